/*
 * List adapter for the image viewer's action rows. Each ActionItem's actionType picks the icon,
 * title and click handler of its row: 100 gives a home row that opens main, and 105 gives a reload
 * row that starts a new image load. Row views are reused through an ImageViewHolder kept in the
 * view's tag.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.ralrotra.client2966092.R;
import cn.ralrotra.client2966092.ImageViewerActivity;

import java.util.ArrayList;

public final class ImageListAdapter extends BaseAdapter
{
  final ImageViewerActivity activity;
  Context context;
  private LayoutInflater inflater;
  private ArrayList items;

  public ImageListAdapter(ImageViewerActivity activity, Context context, ArrayList items)
  {
    this.activity = activity;
    this.context = context;
    this.items = items;
    this.inflater = ((LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE));
  }

  @Override
  public final int getCount()
  {
    return this.items.size();
  }

  @Override
  public final Object getItem(int position)
  {
    return this.items.get(position);
  }

  @Override
  public final long getItemId(int position)
  {
    // The position itself serves as the row id.
    return position;
  }

  @Override
  public final View getView(int position, View view, ViewGroup parent)
  {
    ImageViewHolder holder;
    // A passed-in view is reused only when its tag is an ImageViewHolder. Otherwise a fresh row is
    // inflated and given a holder holding its icon and title views.
    if ((view != null) && (view.getTag() != null) && ((view.getTag() instanceof ImageViewHolder)))
    {
      holder = (ImageViewHolder)view.getTag();
    }
    else
    {
      holder = new ImageViewHolder(this);
      view = this.inflater.inflate(R.layout.image_list_item, null);
      holder.icon = ((ImageView)view.findViewById(R.id.image_list_icon));
      holder.title = ((TextView)view.findViewById(R.id.title));
      view.setTag(holder);
    }
    // Types other than 100 and 105 change nothing in the row.
    switch (((ActionItem)this.items.get(position)).actionType)
    {
    case 100:
      holder.icon.setBackgroundDrawable(this.activity.getResources().getDrawable(R.drawable.viewer_home));
      holder.title.setText(this.activity.getResources().getString(R.string.home_page));
      // A new listener is set on every bind, replacing whatever the recycled view carried from an
      // earlier position.
      view.setOnClickListener(new OpenMainClickListener(this));
      break;
    case 105:
      holder.icon.setBackgroundDrawable(this.activity.getResources().getDrawable(R.drawable.viewer_reload));
      holder.title.setText(this.activity.getResources().getString(R.string.reload_images));
      view.setOnClickListener(new ExecuteClickListener(this));
      break;
    default:
      break;
    }
    return view;
  }
}
