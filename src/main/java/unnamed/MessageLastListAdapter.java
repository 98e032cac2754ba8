/*
 * Binds message items into rows that show an avatar, a title, an unread badge, the content and a
 * reformatted time. Each bound row gets a click listener holding its item. The parsing and display
 * date formats come from the WeShopMessageLastListView, and images load through the activity's
 * image loader.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import cn.ralrotra.client2966092.BaseActivity;
import cn.ralrotra.client2966092.R;
import cn.ralrotra.client2966092.view.WeShopMessageLastListView;

import java.text.ParseException;
import java.util.List;

/**
 * Lists message items. Rows are built in getView, and the counts read this adapter's own copy
 * of the list.
 */
public final class MessageLastListAdapter extends BaseListAdapter
{
  private WeShopMessageLastListView view;
  BaseActivity activity;
  private LayoutInflater inflater;
  /**
   * The list given to the constructor, which is also passed to the base class; getView reads its
   * elements as MessageItem.
   */
  private List items;

  public MessageLastListAdapter(WeShopMessageLastListView view, BaseActivity activity, ListDataSource dataSource, List items)
  {
    super(activity, dataSource, items);
    this.view = view;
    this.activity = activity;
    this.inflater = LayoutInflater.from(activity);
    this.items = items;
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
    return position;
  }

  @Override
  public final View getView(int position, View convertView, ViewGroup parent)
  {
    MessageItem item = (MessageItem)this.items.get(position);
    // An item with id 0 gets no row bound. The given view is returned unchanged, or an empty
    // one when there is none.
    if (item.id != 0L)
    {
      MessageLastViewHolder holder;
      // The tag check also catches the empty View returned for id-0 items, which carries no
      // holder, so such a view is replaced by a newly inflated row.
      if ((convertView != null) && (convertView.getTag() != null))
      {
        holder = (MessageLastViewHolder)convertView.getTag();
      }
      else
      {
        convertView = this.inflater.inflate(R.layout.message_last_item, null);
        holder = new MessageLastViewHolder(this.view);
        holder.avatar = ((ImageView)convertView.findViewById(R.id.message_last_avatar));
        holder.title = ((TextView)convertView.findViewById(R.id.message_last_title));
        holder.badge = ((TextView)convertView.findViewById(R.id.message_last_badge));
        holder.subtitle = ((TextView)convertView.findViewById(R.id.message_last_content));
        holder.time = ((TextView)convertView.findViewById(R.id.message_last_time));
        convertView.setTag(holder);
      }
      holder.title.setText(item.title);
      // A count of 0 hides the badge with INVISIBLE, which keeps its space in the row. Above 99
      // the badge shows 99+: a count of 150 gives 99+ and a count of 7 gives 7.
      if (item.unreadCount == 0)
      {
        holder.badge.setVisibility(View.INVISIBLE);
      }
      else
      {
        holder.badge.setVisibility(View.VISIBLE);
        if (item.unreadCount > 99)
          holder.badge.setText("99+");
        else
          holder.badge.setText("" + item.unreadCount);
      }
      holder.subtitle.setText(item.content);
      // Cleared first so a recycled row never keeps the previous item's time.
      holder.time.setText("");
      try
      {
        // The time is reparsed from the source format into the display format. Null, empty or
        // unparsable text leaves the time view empty.
        if ((item.timeText != null) && (!item.timeText.equals("")))
          holder.time.setText(WeShopMessageLastListView.getDisplayFormat(this.view).format(WeShopMessageLastListView.getSourceFormat(this.view).parse(item.timeText)));
      }
      catch (ParseException e)
      {
        e.printStackTrace();
      }
      // The activity's image loader fills the avatar from the URL built for avatarUrl.
      this.activity.imageLoader.loadImage(this.activity, ApiClient.buildImageUrl(this.activity, item.avatarUrl, 0, 0), holder.avatar, 0, 0, null, 0);
      // A new listener on each bind, so a recycled row acts on its current item.
      convertView.setOnClickListener(new MessageItemClickListener(this, item));
    }
    return convertView != null ? convertView : new View(this.activity);
  }
}
