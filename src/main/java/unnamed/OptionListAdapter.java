/*
 * List adapter for the OptionListActivity menu. Each OptionItem becomes a row with its title, an
 * icon looked up by name through DensityUtil.getDrawableId, and a click handler chosen by the
 * item's id. Each row also gets an OptionTouchListener bound to its position. Rows are recycled
 * through a ViewHolder kept in the view's tag. Icon names are icon_menu plus a number, and the
 * numbering is shifted when the activity's altIcons flag is set.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.ralrotra.client2966092.OptionListActivity;
import cn.ralrotra.client2966092.R;

import java.util.ArrayList;

public final class OptionListAdapter extends BaseAdapter
{
  final OptionListActivity activity;
  private LayoutInflater inflater;
  ArrayList items =  new ArrayList();

  public OptionListAdapter(OptionListActivity activity, Context context, ArrayList items)
  {
    this.activity = activity;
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
    // The row id is the item's own id, not its position; the settings row, for example, reports 2.
    return ((OptionItem)this.items.get(position)).id;
  }

  @Override
  public final View getView(int position, View view, ViewGroup parent)
  {
    OptionItem item = (OptionItem)this.items.get(position);
    // A null item returns the passed-in view untouched.
    if (item != null)
    {
      ViewHolder holder;
      // Any non-null tag is taken to be a ViewHolder.
      if ((view != null) && (view.getTag() != null))
      {
        holder = (ViewHolder)view.getTag();
      }
      else
      {
        holder = new ViewHolder(this);
        view = this.inflater.inflate(R.layout.option_item, null);
        holder.title = ((TextView)view.findViewById(R.id.option_title));
        holder.icon = ((ImageView)view.findViewById(R.id.option_icon));
        view.setTag(holder);
      }
      holder.title.setText(item.title);
      if (this.activity.altIcons)
      {
        // Alternative icon set: rows after the first skip one icon number
        switch (position)
        {
        // Example: position 0 loads icon_menu0, position 1 loads icon_menu2 and position 5 loads
        // icon_menu6, so icon_menu1 is not used in this mode. Positions past 5 get no new icon.
        case 0:
          holder.icon.setImageResource(DensityUtil.getDrawableId(this.activity, "icon_menu" + position));
          break;
        case 1:
          holder.icon.setImageResource(DensityUtil.getDrawableId(this.activity, "icon_menu" + (position + 1)));
          break;
        case 2:
          holder.icon.setImageResource(DensityUtil.getDrawableId(this.activity, "icon_menu" + (position + 1)));
          break;
        case 3:
          holder.icon.setImageResource(DensityUtil.getDrawableId(this.activity, "icon_menu" + (position + 1)));
          break;
        case 4:
          holder.icon.setImageResource(DensityUtil.getDrawableId(this.activity, "icon_menu" + (position + 1)));
          break;
        case 5:
          holder.icon.setImageResource(DensityUtil.getDrawableId(this.activity, "icon_menu" + (position + 1)));
          break;
        default:
          break;
        }
      }
      else
      {
        // In the default set, row n uses icon_menu followed by n; row 3, for example, uses
        // icon_menu3.
        holder.icon.setImageResource(DensityUtil.getDrawableId(this.activity, "icon_menu" + position));
      }
      // Ids 1 to 7 each map to one handler; any other id sets no click listener on this bind.
      switch (item.id)
      {
      case 1:
        view.setOnClickListener(new AboutClickListener(this));
        break;
      case 2:
        view.setOnClickListener(new OpenSettingsClickListener(this));
        break;
      case 3:
        view.setOnClickListener(new UpdateClickListener(this));
        break;
      case 4:
        view.setOnClickListener(new ShareClickListener(this));
        break;
      case 5:
        view.setOnClickListener(new AccountClickListener(this));
        break;
      case 6:
        view.setOnClickListener(new ExitClickListener(this));
        break;
      case 7:
        view.setOnClickListener(new ShopLogoutClickListener(this));
        break;
      default:
        break;
      }
      // The touch listener needs the current position, so a new one is set on every bind as well.
      view.setOnTouchListener(new OptionTouchListener(this, position));
      // Each bind also sets the option list's background drawable.
      this.activity.listView.setBackgroundResource(R.drawable.option_list_bg);
    }
    return view;
  }
}
