/*
 * Feeds a list view with feed entries. Every row uses one layout, and the five view types come
 * from each entry's type. getView reuses or builds the holder for that type; bind fills the parts
 * every row shares, and showImages and showTexts fill the type's pictures and captions, hiding the
 * views left over. The list recycles rows only within a view type, so a row's tag is always of the
 * holder class its branch casts to. The list passed in is used directly, not copied.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.List;

import cn.ralrotra.client2966092.BaseActivity;
import cn.ralrotra.client2966092.R;
import cn.ralrotra.client2966092.component.LayoutImageView;
import cn.ralrotra.client2966092.component.RoundImageView;
import cn.ralrotra.client2966092.view.WeShopFriendDynamicView;

/**
 * The rows of the friend feed. Every row has the author, time, text and comment count; the entry's
 * type adds its part: 1 up to five pictures with captions, 2 a link, 3 a reply, 4 a picture grid.
 */
public final class FriendDynamicAdapter extends BaseAdapter {
	private final BaseActivity activity;
	private final WeShopFriendDynamicView view;
	private final List<FriendDynamic> items;
	/**
	 * Side of the square avatar request in pixels, worked out once from 40 dp; at density 2.0 it
	 * is 80.
	 */
	private final int avatarSize;

	public FriendDynamicAdapter(BaseActivity activity, WeShopFriendDynamicView view, List<FriendDynamic> items) {
		this.activity = activity;
		this.view = view;
		this.items = items;
		avatarSize = DensityUtil.dpToPx(activity, 40);
	}

	@Override
	public int getCount() {
		return items.size();
	}

	@Override
	public Object getItem(int position) {
		return items.get(position);
	}

	@Override
	public long getItemId(int position) {
		// Ids are positions, so an entry's id changes when entries before it are added or removed.
		return position;
	}

	@Override
	public int getViewTypeCount() {
		// Must exceed every value getItemViewType returns (0 to 4), or the list view cannot
		// recycle rows by type.
		return 5;
	}

	@Override
	public int getItemViewType(int position) {
		int type = items.get(position).type;
		// Types outside 0 to 4 fall back to the text row: a type of 7 or -1 gives 0 and the
		// default branch.
		return type >= 0 && type < 5 ? type : 0;
	}

	@Override
	public View getView(int position, View row, ViewGroup parent) {
		FriendDynamic entry = items.get(position);
		// Every type inflates the same layout; the branches differ only in which of its views they
		// fetch, fill and make visible.
		if (row == null) {
			row = LayoutInflater.from(activity).inflate(R.layout.friend_dynamic_item, parent, false);
		}
		switch (getItemViewType(position)) {
		case 1:
			// A recycled row of this type already carries this holder; a fresh row gets a new one,
			// which the block below fills and sets as the tag last, so getTag is still null inside
			// it.
			FriendDynamicHolderImages images = row.getTag() != null ? (FriendDynamicHolderImages) row.getTag() : new FriendDynamicHolderImages(view);
			if (row.getTag() == null) {
				images.avatarView = (RoundImageView) row.findViewById(R.id.fd_avatar);
				images.nameView = (TextView) row.findViewById(R.id.fd_name);
				images.timeView = (TextView) row.findViewById(R.id.fd_time);
				images.contentView = (TextView) row.findViewById(R.id.fd_content);
				images.commentCountView = (TextView) row.findViewById(R.id.fd_comment_count);
				images.contentLayout = (LinearLayout) row.findViewById(R.id.fd_content_layout);
				images.imageView1 = (ImageView) row.findViewById(R.id.fd_image1);
				images.imageView2 = (ImageView) row.findViewById(R.id.fd_image2);
				images.imageView3 = (ImageView) row.findViewById(R.id.fd_image3);
				images.imageView4 = (ImageView) row.findViewById(R.id.fd_image4);
				images.imageView5 = (ImageView) row.findViewById(R.id.fd_image5);
				images.textView1 = (TextView) row.findViewById(R.id.fd_text1);
				images.textView2 = (TextView) row.findViewById(R.id.fd_text2);
				images.textView3 = (TextView) row.findViewById(R.id.fd_text3);
				row.setTag(images);
			}
			// Five picture views and three caption views: an entry with two pictures and one
			// caption shows images 1 and 2 and text 1, and the rest are gone.
			bind(entry, images.avatarView, images.nameView, images.timeView, images.contentView, images.commentCountView);
			showImages(entry, images.imageView1, images.imageView2, images.imageView3, images.imageView4, images.imageView5);
			showTexts(entry, images.textView1, images.textView2, images.textView3);
			images.contentLayout.findViewById(R.id.fd_images).setVisibility(View.VISIBLE);
			break;
		case 2:
			FriendDynamicHolderLinks links = row.getTag() != null ? (FriendDynamicHolderLinks) row.getTag() : new FriendDynamicHolderLinks(view);
			if (row.getTag() == null) {
				links.avatarView = (RoundImageView) row.findViewById(R.id.fd_avatar);
				links.nameView = (TextView) row.findViewById(R.id.fd_name);
				links.timeView = (TextView) row.findViewById(R.id.fd_time);
				links.contentView = (TextView) row.findViewById(R.id.fd_content);
				links.commentCountView = (TextView) row.findViewById(R.id.fd_comment_count);
				links.contentLayout = (LinearLayout) row.findViewById(R.id.fd_content_layout);
				links.imageView1 = (ImageView) row.findViewById(R.id.fd_image1);
				links.imageView2 = (ImageView) row.findViewById(R.id.fd_image2);
				links.imageView3 = (ImageView) row.findViewById(R.id.fd_image3);
				links.linkLayout = (LinearLayout) row.findViewById(R.id.fd_link_layout);
				row.setTag(links);
			}
			bind(entry, links.avatarView, links.nameView, links.timeView, links.contentView, links.commentCountView);
			// A link row shows up to three pictures, then puts its first text, the link title,
			// into the link layout's first child.
			showImages(entry, links.imageView1, links.imageView2, links.imageView3);
			links.contentLayout.findViewById(R.id.fd_images).setVisibility(View.VISIBLE);
			links.linkLayout.setVisibility(View.VISIBLE);
			// With one view, an entry that has no texts hides the title view; the cast needs the
			// layout's first child to be a TextView.
			showTexts(entry, (TextView) links.linkLayout.getChildAt(0));
			break;
		case 3:
			FriendDynamicHolderSimple simple = row.getTag() != null ? (FriendDynamicHolderSimple) row.getTag() : new FriendDynamicHolderSimple(view);
			if (row.getTag() == null) {
				simple.avatarView = (RoundImageView) row.findViewById(R.id.fd_avatar);
				simple.nameView = (TextView) row.findViewById(R.id.fd_name);
				simple.timeView = (TextView) row.findViewById(R.id.fd_time);
				simple.contentView = (TextView) row.findViewById(R.id.fd_content);
				simple.commentCountView = (TextView) row.findViewById(R.id.fd_comment_count);
				simple.contentLayout = (LinearLayout) row.findViewById(R.id.fd_content_layout);
				simple.replyLayout = (LinearLayout) row.findViewById(R.id.fd_reply_layout);
				simple.imageView = (ImageView) row.findViewById(R.id.fd_image);
				simple.timeLabelView = (TextView) row.findViewById(R.id.fd_time_label);
				row.setTag(simple);
			}
			bind(entry, simple.avatarView, simple.nameView, simple.timeView, simple.contentView, simple.commentCountView);
			// A reply shows its time under the replied text, not beside the name.
			simple.timeView.setVisibility(View.GONE);
			// The time label is filled from the same time field that bind already put in the
			// hidden view.
			simple.timeLabelView.setVisibility(View.VISIBLE);
			simple.timeLabelView.setText(entry.time);
			simple.replyLayout.setVisibility(View.VISIBLE);
			((TextView) simple.replyLayout.getChildAt(0)).setText(entry.reply);
			// Only the first picture, if there is one, is shown with the reply.
			showImages(entry, simple.imageView);
			break;
		case 4:
			FriendDynamicHolderLayoutImage grid = row.getTag() != null ? (FriendDynamicHolderLayoutImage) row.getTag()
					: new FriendDynamicHolderLayoutImage(view);
			if (row.getTag() == null) {
				grid.avatarView = (RoundImageView) row.findViewById(R.id.fd_avatar);
				grid.nameView = (TextView) row.findViewById(R.id.fd_name);
				grid.timeView = (TextView) row.findViewById(R.id.fd_time);
				grid.contentView = (TextView) row.findViewById(R.id.fd_content);
				grid.commentCountView = (TextView) row.findViewById(R.id.fd_comment_count);
				grid.contentLayout = (LinearLayout) row.findViewById(R.id.fd_content_layout);
				grid.imageLayout = (LinearLayout) row.findViewById(R.id.fd_image_layout);
				grid.imageView = (ImageView) row.findViewById(R.id.fd_image);
				grid.layoutImageView = (LayoutImageView) row.findViewById(R.id.fd_layout_image);
				row.setTag(grid);
			}
			bind(entry, grid.avatarView, grid.nameView, grid.timeView, grid.contentView, grid.commentCountView);
			// The first picture large, all of them in the grid below it.
			showImages(entry, grid.imageView);
			grid.imageLayout.setVisibility(View.VISIBLE);
			grid.layoutImageView.setImageResource(activity, entry.images);
			break;
		default:
			FriendDynamicHolderBasic basic = row.getTag() != null ? (FriendDynamicHolderBasic) row.getTag() : new FriendDynamicHolderBasic(view);
			if (row.getTag() == null) {
				basic.avatarView = (RoundImageView) row.findViewById(R.id.fd_avatar);
				basic.nameView = (TextView) row.findViewById(R.id.fd_name);
				basic.timeView = (TextView) row.findViewById(R.id.fd_time);
				basic.contentView = (TextView) row.findViewById(R.id.fd_content);
				basic.commentCountView = (TextView) row.findViewById(R.id.fd_comment_count);
				basic.contentLayout = (LinearLayout) row.findViewById(R.id.fd_content_layout);
				basic.iconView = (ImageView) row.findViewById(R.id.fd_icon);
				basic.moreView = (TextView) row.findViewById(R.id.fd_more);
				row.setTag(basic);
			}
			bind(entry, basic.avatarView, basic.nameView, basic.timeView, basic.contentView, basic.commentCountView);
			// A text entry has its kind's icon; a long one shows its first lines and "more".
			basic.iconView.setVisibility(View.VISIBLE);
			// Text over 140 characters is cut to four lines and the "more" view is shown: 141
			// characters gives 4 lines, 140 gives no limit. Both lines set a value in both cases,
			// so a recycled row never keeps the limit of the entry it showed before.
			basic.contentView.setMaxLines(entry.content.length() > 140 ? 4 : Integer.MAX_VALUE);
			basic.moreView.setVisibility(entry.content.length() > 140 ? View.VISIBLE : View.GONE);
		}
		return row;
	}

	private void bind(FriendDynamic entry, RoundImageView avatar, TextView name, TextView time, TextView content, TextView commentCount) {
		// The avatar is requested as a square of avatarSize through ApiClient.buildImageUrl, and
		// the activity's default avatar is passed to the loader.
		activity.imageLoader.loadImage(activity, ApiClient.buildImageUrl(activity, entry.avatarUrl, avatarSize, avatarSize), avatar,
				activity.defaultAvatar, avatarSize, avatarSize, null, 0);
		name.setText(entry.nickname);
		time.setText(entry.time);
		content.setText(entry.content);
		// Label and count are joined by one space: the label, then " 3" for three comments.
		commentCount.setText(activity.getString(R.string.weshop_item_comment_count) + " " + entry.commentCount);
	}

	/** The entry's pictures in the given views, in order; views without a picture are hidden. */
	private void showImages(FriendDynamic entry, ImageView... views) {
		for (int i = 0; i < views.length; i++) {
			// Visibility is set on every view on each call, so a recycled row never keeps the
			// picture count of its earlier entry.
			views[i].setVisibility(i < entry.images.size() ? View.VISIBLE : View.GONE);
			if (i < entry.images.size()) {
				// The request is square, sized by the view's layout width, so the layout must give
				// these views a width in pixels.
				int size = views[i].getLayoutParams().width;
				activity.imageLoader.loadImage(activity, ApiClient.buildImageUrl(activity, entry.images.get(i).url, size, size), views[i],
						activity.defaultImage, size, size, null, 0);
			}
		}
	}

	/** The entry's captions in the given views, in order; views without one are hidden. */
	private void showTexts(FriendDynamic entry, TextView... views) {
		for (int i = 0; i < views.length; i++) {
			views[i].setVisibility(i < entry.texts.size() ? View.VISIBLE : View.GONE);
			// Hidden views also get empty text, so no caption from a recycled row remains.
			views[i].setText(i < entry.texts.size() ? entry.texts.get(i) : "");
		}
	}
}
