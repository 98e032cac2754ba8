/*
 * Backs the share option list. Each row is inflated from share_item and shows the ShareItem's icon
 * and label. Rows are reused through convertView, with a ShareItemViewHolder stored as the view's
 * tag, so the two child lookups happen only when a row is first created.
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
import cn.ralrotra.client2966092.ShareActivity;

import java.util.List;

public final class ShareItemAdapter extends BaseAdapter
{

    private ShareActivity activity;
    private Context context;
    private LayoutInflater inflater;
    /**
     * A raw list whose elements all have to be ShareItem, because getView casts them. The adapter
     * reads the list live rather than copying it.
     */
    private List items;

    public ShareItemAdapter(ShareActivity activity, Context context, List items)
    {
        super();
        this.activity = activity;
        this.context = context;
        this.items = items;
        inflater = LayoutInflater.from(context);
    }

    public final int getCount()
    {
        return items.size();
    }

    public final Object getItem(int position)
    {
        return items.get(position);
    }

    public final long getItemId(int position)
    {
        // The position doubles as the id, so ids change when items are inserted or removed.
        return (long)position;
    }

    public final View getView(int position, View convertView, ViewGroup parent)
    {
        ShareItemViewHolder holder;
        if(convertView == null)
        {
            holder = new ShareItemViewHolder(activity);
            // Inflating with a null parent drops the layout params of the layout's root view.
            convertView = inflater.inflate(R.layout.share_item, null);
            holder.icon = (ImageView)convertView.findViewById(R.id.share_item_icon);
            holder.label = (TextView)convertView.findViewById(R.id.share_item_label);
            convertView.setTag(holder);
        } else
        {
            holder = (ShareItemViewHolder)convertView.getTag();
        }
        // iconRes must be non-null, because intValue unboxes it.
        holder.icon.setImageResource(((ShareItem)items.get(position)).iconRes.intValue());
        holder.label.setText(((ShareItem)items.get(position)).label);
        return convertView;
    }
}
