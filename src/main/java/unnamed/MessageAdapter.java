/*
 * Backs the message history list. Each MessageItem becomes a left or right bubble row, depending
 * on whether it came from the other side, and an item with id 0 becomes the load-more placeholder
 * row. Bubble rows cache their widgets in a MessageViewHolder stored as the row tag, load the
 * avatar through the activity's image loader, and wire new avatar and picture click listeners on
 * every bind. The owner view's loading flag decides whether the placeholder shows the tappable
 * load-more row or an empty view. Tapping that row pages onward through LoadMoreClickListener.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.ralrotra.client2966092.BaseActivity;
import cn.ralrotra.client2966092.R;
import cn.ralrotra.client2966092.view.WeShopMessageHistroyListView;

import java.util.ArrayList;

public final class MessageAdapter extends BaseAdapter
{
	final WeShopMessageHistroyListView owner;
	ArrayList messages;
	BaseActivity activity;
	private LayoutInflater inflater;
	private int typeLeft = 0;
	private int typeRight = 1;
	/**
	 * Avatar edge in pixels, converted once from 48 dp. It is used both for the requested image
	 * URL size and for the decode size.
	 */
	private int avatarSize;
	
	public MessageAdapter(WeShopMessageHistroyListView owner, BaseActivity activity, ArrayList messages)
	{
		super();
		this.owner = owner;
		this.activity = activity;
		this.messages = messages;
		inflater = LayoutInflater.from(this.activity);
		avatarSize = DensityUtil.dpToPx(activity, 48.0F);
	}

	@Override
	public int getCount()
	{
		return messages.size();
	}

	@Override
	public Object getItem(int index)
	{
		return messages.get(index);
	}

	@Override
	public long getItemId(int index)
	{
		return index;
	}

	@Override
	public int getItemViewType(int index)
	{
		// Returns type 0 for messages from the other side and 1 for own messages, matching
		// getViewTypeCount of 2, so a recycled row comes back with the matching bubble layout.
		return ((MessageItem)messages.get(index)).fromOther ? typeLeft : typeRight;
	}
	
	@Override
	public int getViewTypeCount()
	{
		return 2;
	}
	
	//每次有一条记录要显示的时候，都会调用这个方法，这个方法一次只获取一条记录用于显示
	@Override
	public View getView(int index, View convertView, ViewGroup listView)
	{
		View view;
		MessageViewHolder viewHolder;
		MessageItem message = (MessageItem)messages.get(index);
		if (message.id != 0)
		{
			// A reused row with no tag is the load-more row or the plain empty view, and neither
			// carries a holder. A fresh bubble is therefore inflated instead of reading a null
			// tag.
			if (convertView == null || convertView.getTag() == null)
			{
				viewHolder = new MessageViewHolder(this.owner);
				if (message.fromOther)
				{
					view = View.inflate(activity, R.layout.message_history_left_item, null);
				}
				else
				{
					view = View.inflate(activity, R.layout.message_history_right_item, null);
				}
				viewHolder.timeView = (TextView)view.findViewById(R.id.messageHistoryItemTime);
				viewHolder.avatarView = (ImageView)view.findViewById(R.id.messageHistoryItemAvatar);
				view.findViewById(R.id.MessageHistoryItemBeforeIcon);
				viewHolder.contentView = (TextView)view.findViewById(R.id.messageHistoryItemText);
				view.findViewById(R.id.MessageHistoryItemAfterIcon);
				viewHolder.pictureView = (ImageView)view.findViewById(R.id.messageHistoryItemPicture);
				view.setTag(viewHolder);
			}
			else
			{
				view = convertView;
				viewHolder = (MessageViewHolder)convertView.getTag();
			}
			// The avatar is requested at avatarSize by avatarSize, and the activity's default
			// avatar shows until it loads.
			activity.imageLoader.loadImage(activity, ApiClient.buildImageUrl(activity, message.avatarUrl, avatarSize, avatarSize), viewHolder.avatarView, activity.defaultAvatar, avatarSize, avatarSize, null, 0);
			// A new listener on each bind means a recycled row always acts on the message it now
			// shows.
			viewHolder.avatarView.setOnClickListener(new AvatarClickListener(this, message));
		
			if (message.content != null && !message.content.equals(""))
			{
				viewHolder.contentView.setVisibility(View.VISIBLE);
				// Bubble text is capped at half the screen width. For example, a 1080-pixel screen
				// makes it wrap at 540 pixels.
				viewHolder.contentView.setMaxWidth(activity.screenWidth * 1 / 2);
				viewHolder.contentView.setText(message.content);
			}
			else
			{
				viewHolder.contentView.setVisibility(View.GONE);
			}
			// The refresh and update runnables blank timeText when a message is under 20 minutes
			// from the previous time stamp. That hides the time line here.
			if (message.timeText.equals(""))
			{
				viewHolder.timeView.setVisibility(View.GONE);
			}
			else
			{
				viewHolder.timeView.setVisibility(View.VISIBLE);
				viewHolder.timeView.setText(message.timeText);
			}
			// A pictureId of 0 means the message has no picture. Otherwise the click listener
			// looks this id up in the view's picture list.
			if (message.pictureId == 0)
			{
				viewHolder.pictureView.setVisibility(View.GONE);
			}
			else
			{
				viewHolder.pictureView.setVisibility(View.VISIBLE);
				viewHolder.pictureView.setOnClickListener(new ShowPictureClickListener(this, message));
			}
			return view;
		}
		else
		{
			// While a load runs, an empty row stands in for the placeholder.
			if (!WeShopMessageHistroyListView.isLoading(this.owner))//正在加载时不显示点击加载更多
			{
				// This row is inflated anew on every call rather than recycled, and only its
				// progress indicator is left visible.
				View loadMoreRow = this.inflater.inflate(R.layout.listitem_loadmore, null);
				loadMoreRow.findViewById(R.id.listitemLoadmoreProgress).setVisibility(View.VISIBLE);
				loadMoreRow.findViewById(R.id.listitemLoadmoreText).setVisibility(View.GONE);
				loadMoreRow.findViewById(R.id.listitemLoadmoreNodataProgress).setVisibility(View.GONE);
				loadMoreRow.findViewById(R.id.listitemLoadmoreNodataText).setVisibility(View.GONE);
				loadMoreRow.findViewById(R.id.listitemLoadmoreNodataIconImageView).setVisibility(View.GONE);
				loadMoreRow.findViewById(R.id.listitemLoadmoreContent).setVisibility(View.GONE);
				loadMoreRow.setOnClickListener(new LoadMoreClickListener(this));
				return loadMoreRow;
			}
			else
			{
				return new View(activity);
			}
		}
	}
}
