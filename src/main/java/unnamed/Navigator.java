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
		// after the purchase: 1401 an order's logistics ("OID=.."), 210 the receiver addresses and 200005
		// the city picker load first; 10 my orders (actionId 20, sourceId: the user center's entries), 1400
		// an order's detail ("OID=.."), 1402 an order operation ("Op=refund|confirm&OID=..") and 211 a
		// new address show BaseActivity screens that load for themselves (the default below).
		case 1401:
			new LogisticTask(context, item, mode, innerItem, container, params).execute();
			break;
		case 210:
			new ReceiverInfoTask(context, item, mode, innerItem, container, params).execute();
			break;
		case 200005:
			new CityListTask(context, item, mode, innerItem, container, params).execute();
			break;
		// social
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
