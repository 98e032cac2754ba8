package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.widget.RelativeLayout;

import cn.ralrotra.client2966092.BaseActivity;
import cn.ralrotra.client2966092.component.LayoutRelative;

/**
 * Opens an action: the screen code picks the task that loads its data and shows it, else the
 * action opens in a BaseActivity. From an Activity a screen opens for result (60234); into a
 * container it is embedded.
 */
public final class Navigator {

	public static void open(Context context, ActionItem item, InnerItem innerItem) {
		open(context, item, null, innerItem, null);
	}

	public static void open(Context context, ActionItem item, LayoutRelative container, RelativeLayout.LayoutParams params, InnerItem innerItem) {
		dispatch(context, item, "", innerItem, container, params);
	}

	/** The suffix is appended to the action's parameters. */
	public static void open(Context context, ActionItem item, String suffix, InnerItem innerItem, LayoutRelative container) {
		dispatch(context, item, suffix == null ? "" : suffix, innerItem, container, null);
	}

	private static void dispatch(Context context, ActionItem item, String suffix, InnerItem innerItem, LayoutRelative container,
			RelativeLayout.LayoutParams params) {
		int mode = container != null ? -1 : context instanceof Activity ? 1 : 0;
		switch (item.actionType) {
		// screen host and module pages
		// options
		// account
		// shop
		// after the purchase
		// social
		// 222 shop and 1500 item comments, 250 recent conversations, 1502 a post, 1503 a person's page
		// (SocialPages); 1501 a chat; 262 the friend feed
		case 222:
		case 1500:
		case 250:
		case 1502:
		case 1503:
			SocialPages.open(context, item, mode, innerItem, container, params);
			break;
		case 1501:
			new MessageLoadTask(context, item, mode, innerItem, container, params).execute();
			break;
		case 262:
			new OpenFriendDynamicTask(context, item, mode, innerItem, container, params).execute();
			break;
		// content, media and web
		// maps
		default:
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
}
