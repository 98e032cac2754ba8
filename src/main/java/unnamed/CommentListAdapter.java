/*
 * Adapter over the comment list view's comments: it inflates one row layout per comment, caches
 * its child views in a CommentViewHolder stored as the row's tag, and binds each field, hiding
 * views whose value is empty. Each bind attaches fresh reply, approve, count card and avatar
 * listeners carrying the adapter, item and position. getCount and getItem read the list object
 * passed in, so changes the view makes to it show after notifyDataSetChanged.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.ralrotra.client2966092.BaseActivity;
import cn.ralrotra.client2966092.R;
import cn.ralrotra.client2966092.component.LayoutImageView;
import cn.ralrotra.client2966092.view.WeShopCommentListView;

import java.util.ArrayList;

public final class CommentListAdapter extends BaseListAdapter {

	final WeShopCommentListView view;
	BaseActivity activity;
	private LayoutInflater inflater;
	ArrayList items;
	/**
	 * Avatar edge in pixels, 40 dp converted for the activity's density; used both to size the
	 * requested image URL and to load it.
	 */
	private int imageSize;
	
	public CommentListAdapter(WeShopCommentListView aView, BaseActivity context,
			ListDataSource dataSource, ArrayList items) {
		super(context, dataSource, items);
		view = aView;
		activity = context;
		inflater = LayoutInflater.from(context);
		this.items = items;
		imageSize = DensityUtil.dpToPx(activity, 40.0F);
	}

	@Override
	public final int getCount() {
		return items.size();
	}

	@Override
	public final long getItemId(int position) {
		// Ids follow the position, not the comment, so a row's id changes when earlier items are
		// removed or inserted.
		return position;
	}

	@Override
	public final Object getItem(int position) {
		return items.get(position);		
	}
	
	
	@Override
	public final View getView(final int position, View convertView, ViewGroup parent) {
		CommentViewHolder holder;
		final CommentItem item = (CommentItem)items.get(position);
		
		// Rows with a null item or null avatar URL are not bound: convertView is returned as
		// passed in, or an empty view when there is none.
		if (item != null && item.avatarUrl != null) {
			// A recycled view without a tag, such as the blank placeholder returned below, is
			// reinflated rather than cast to a holder.
			if (convertView == null || convertView.getTag() == null) {
				convertView = inflater.inflate(R.layout.weshop_item_comment, null);
				
				holder = new CommentViewHolder(view);
				holder.avatar = (ImageView)convertView.findViewById(R.id.comment_avatar);
				holder.name = (TextView)convertView.findViewById(R.id.tv_name);
				holder.statusIcon = (ImageView)convertView.findViewById(R.id.cuid_verify_icon);
				holder.content = (TextView)convertView.findViewById(R.id.comment_body);
				holder.time = (TextView)convertView.findViewById(R.id.comment_time);
				holder.replyButton = (ImageView)convertView.findViewById(R.id.reply_button);
				holder.approveView = (TextView)convertView.findViewById(R.id.comment_reply);
				holder.images = (LayoutImageView)convertView.findViewById(R.id.comment_images);				
				holder.countText = (TextView)convertView.findViewById(R.id.comment_count_text);
				holder.cardLayout = (LinearLayout)convertView.findViewById(R.id.comment_count_layout);
				
				convertView.setTag(holder);
			}
			else {
				holder = (CommentViewHolder)convertView.getTag();
			}		
			
			// Action type 222 shows the count card with the reply count and hides the reply
			// button; any other type does the reverse.
			if (WeShopCommentListView.getRequestParams(view).actionType == 222) {
				holder.cardLayout.setVisibility(View.VISIBLE);
				holder.replyButton.setVisibility(View.GONE);
				holder.countText.setText(activity.getResources().getString(R.string.weshop_item_comment_count) + " " + item.replyCount);
			}
			else {
				holder.replyButton.setVisibility(View.VISIBLE);
				holder.cardLayout.setVisibility(View.GONE);
			}
			
			if (item.images != null && item.images.size() > 0) {				
				holder.images.setVisibility(View.VISIBLE);			
				holder.images.setImageResource(activity, item.images);
			}
			else {
				holder.images.setVisibility(View.GONE);				
			}
			
			// avatarUrl is non-null here by the guard above; nickname, content and time must also
			// be non-null, since equals is called on each of them.
			if (item.avatarUrl.equals("") == false) {
				holder.avatar.setVisibility(View.VISIBLE);
				String avatarUrl = ApiClient.buildImageUrl(activity, item.avatarUrl, imageSize, imageSize);	
				activity.imageLoader.loadImage(activity, avatarUrl, holder.avatar, activity.defaultAvatar, imageSize, imageSize, null, 0);
			}
			else {
				holder.avatar.setVisibility(View.GONE);
			}
			
			if (item.nickname.equals("") == false) {
				holder.name.setVisibility(View.VISIBLE);
				holder.name.setText(item.nickname);
			}
			else {
				holder.name.setVisibility(View.GONE);
			}
			
			// Status 0 hides the badge, 1 uses verify_icon_huaren and any other value verify_icon.
			if (item.status != 0) {
				holder.statusIcon.setVisibility(View.VISIBLE);
				if (item.status == 1) {
					holder.statusIcon.setImageResource(R.drawable.verify_icon_huaren);
				}	
				else {
					holder.statusIcon.setImageResource(R.drawable.verify_icon);					
				}		
			}
			else {
				holder.statusIcon.setVisibility(View.GONE);
			}	
			
			if (item.content.equals("") == false) {
				holder.content.setVisibility(View.VISIBLE);
				holder.content.setText(item.content);
			}
			else {
				holder.content.setVisibility(View.GONE);
			}
			
			if (item.time.equals("") == false) {
				holder.time.setVisibility(View.VISIBLE);
				holder.time.setText(item.time);
			}
			else {
				holder.time.setVisibility(View.GONE);
			}
			
			if (item.approvable) {
				holder.approveView.setVisibility(View.VISIBLE);
				holder.approveView.setOnClickListener(new ApproveClickListener(this, item, position));
			}
			else {
				holder.approveView.setVisibility(View.GONE);
			}
						
			// Listeners are recreated on every bind, because a recycled holder would otherwise
			// point at its previous item and position.
			holder.replyButton.setOnClickListener(new ReplyClickListener(this, item, position));
			holder.cardLayout.setOnClickListener(new CardClickListener(this, item, holder));	
			holder.avatar.setOnClickListener(new UserProfileClickListener(this, item));
		}
		// An unbound row with no convertView gets a blank View, which has no tag and is reinflated
		// if it is recycled later.
		return convertView != null ? convertView : new View(activity);
	}

}
