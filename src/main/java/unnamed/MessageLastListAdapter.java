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
 * Lists message items. Rows are built in getItemView, and the counts read this adapter's own copy
 * of the list.
 */
public final class MessageLastListAdapter extends BaseListAdapter
{
  private WeShopMessageLastListView view;
  BaseActivity activity;
  private LayoutInflater inflater;
  private List items;

  public MessageLastListAdapter(WeShopMessageLastListView paramWeShopMessageLastListView, BaseActivity paramBaseActivity, ListDataSource paramListDataSource, List paramList)
  {
    super(paramBaseActivity, paramListDataSource, paramList);
    this.view = paramWeShopMessageLastListView;
    this.activity = paramBaseActivity;
    this.inflater = LayoutInflater.from(paramBaseActivity);
    this.items = paramList;
  }

  @Override
  public final int getCount()
  {
    return this.items.size();
  }

  @Override
  public final Object getItem(int paramInt)
  {
    return this.items.get(paramInt);
  }

  @Override
  public final long getItemId(int paramInt)
  {
    return paramInt;
  }

  @Override
  public final View getItemView(int paramInt, View paramView, ViewGroup paramViewGroup)
  {
    MessageItem localMessageItem = (MessageItem)this.items.get(paramInt);
    // An item with id 0 gets no row bound. The given view is returned unchanged, or an empty
    // one when there is none.
    if (((MessageItem)this.items.get(paramInt)).id != 0L)
    {
      MessageLastViewHolder localMessageLastViewHolder;
      if ((paramView != null) && (paramView.getTag() != null))
      {
        localMessageLastViewHolder = (MessageLastViewHolder)paramView.getTag();
      }
      else
      {
        paramView = this.inflater.inflate(R.layout.message_last_item, null);
        localMessageLastViewHolder = new MessageLastViewHolder(this.view);
        localMessageLastViewHolder.avatar = ((ImageView)paramView.findViewById(R.id.message_last_avatar));
        localMessageLastViewHolder.title = ((TextView)paramView.findViewById(R.id.message_last_title));
        localMessageLastViewHolder.badge = ((TextView)paramView.findViewById(R.id.message_last_badge));
        localMessageLastViewHolder.subtitle = ((TextView)paramView.findViewById(R.id.message_last_content));
        localMessageLastViewHolder.time = ((TextView)paramView.findViewById(R.id.message_last_time));
        paramView.setTag(localMessageLastViewHolder);
      }
      localMessageLastViewHolder.title.setText(localMessageItem.title);
      // No unread messages hides the badge with INVISIBLE, which keeps its space. Counts above 99
      // are capped, e.g. 150 shows "99+" and 42 shows "42".
      if (localMessageItem.unreadCount == 0)
      {
        localMessageLastViewHolder.badge.setVisibility(View.INVISIBLE);
      }
      else
      {
        localMessageLastViewHolder.badge.setVisibility(View.VISIBLE);
        if (localMessageItem.unreadCount > 99)
          localMessageLastViewHolder.badge.setText("99+");
        else
          localMessageLastViewHolder.badge.setText("" + localMessageItem.unreadCount);
      }
      localMessageLastViewHolder.subtitle.setText(localMessageItem.content);
      localMessageLastViewHolder.time.setText("");
      try
      {
        // The time is reparsed from the source format into the display format. Null, empty or
        // unparsable text leaves the time view empty.
        if ((localMessageItem.timeText != null) && (!localMessageItem.timeText.equals("")))
          localMessageLastViewHolder.time.setText(WeShopMessageLastListView.getDisplayFormat(this.view).format(WeShopMessageLastListView.getSourceFormat(this.view).parse(localMessageItem.timeText)));
      }
      catch (ParseException localParseException)
      {
        // A parse failure is only logged. The avatar and click listener below are still set.
        localParseException.printStackTrace();
      }
      this.activity.imageLoader.loadImage(this.activity, ApiClient.buildImageUrl(this.activity, localMessageItem.avatarUrl, 0, 0), localMessageLastViewHolder.avatar, 0, 0, null, 0);
      paramView.setOnClickListener(new MessageItemClickListener(this, localMessageItem));
    }
    return paramView != null ? paramView : new View(this.activity);
  }
}
