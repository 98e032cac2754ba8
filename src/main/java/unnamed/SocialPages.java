package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import cn.ralrotra.client2966092.BaseActivity;
import cn.ralrotra.client2966092.component.LayoutRelative;
import cn.ralrotra.client2966092.view.PersonDetailPageView;
import cn.ralrotra.client2966092.view.WeShopCommentListView;
import cn.ralrotra.client2966092.view.WeShopMessageLastListView;
import cn.ralrotra.client2966092.view.WeiboDetailPageView;

/**
 * Opens the social screens whose views load their own data: 222 shop and 1500 item comments, 1504
 * the recent conversations, 1502 a post, 1503 a person's page; embedded into a container, else in a
 * BaseActivity that builds the view from the action.
 */
public final class SocialPages {

	/** The view of the action, set up; null when the action is none of these. */
	public static View create(BaseActivity activity, ActionItem item) {
		switch (item == null ? 0 : item.actionType) {
		case 222:
		case 1500:
			WeShopCommentListView comments = new WeShopCommentListView(activity);
			comments.setup(activity, item);
			return comments;
		case 1504:
			WeShopMessageLastListView conversations = new WeShopMessageLastListView(activity);
			conversations.setup(activity);
			return conversations;
		case 1502:
			WeiboDetailPageView post = new WeiboDetailPageView(activity);
			post.setup(activity, item);
			return post;
		case 1503:
			PersonDetailPageView person = new PersonDetailPageView(activity);
			person.setup(activity, item);
			return person;
		default:
			return null;
		}
	}

	static void open(Context context, ActionItem item, int mode, InnerItem innerItem, LayoutRelative container, RelativeLayout.LayoutParams params) {
		if (mode < 0) {
			container.addView(create((BaseActivity) context, item), params != null ? params : new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
			return;
		}
		Intent intent = new Intent(context, BaseActivity.class);
		intent.putExtra("ActionItem", item);
		intent.putExtra("InnerItem", innerItem);
		if (mode == 1) {
			((Activity) context).startActivityForResult(intent, 60234);
		} else {
			intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			context.startActivity(intent);
		}
	}
}
