package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.widget.RelativeLayout;

import cn.ralrotra.client2966092.BaseActivity;
import cn.ralrotra.client2966092.MyApplication;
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
		// module pages
		// 1000 a module page (moduleUrl: the server path of its blocks). Shown by BaseActivity
		// itself: 1002 a content list and 1003 a content grid (moduleUrl pages them), 1004 the
		// shake screen (a shake opens moduleUrl).
		case 1000:
			new ModuleOpenTask(context, item, suffix, mode, innerItem, container, params).execute();
			break;
		// account
		case 260: // the user center, or the shop login before it; the suffix "1"/"0" hides/shows the options' account row
			Intent center = new Intent(context, BaseActivity.class).putExtra("ActionItem", item).putExtra("InnerItem", innerItem)
					.putExtra(MyApplication.weshopLoggedIn ? "UserCenter" : "WeShopLogin", suffix);
			if (mode == 1) {
				((Activity) context).startActivityForResult(center, 60234);
			} else {
				context.startActivity(center.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
			}
			break;
		case 200009: // a user's home page, "&hpUid=" in the action's parameters
			new PersonalCenterOpenTask(context, item, mode, innerItem, container, params).execute();
			break;
		// shop
		// 1300 shop home, 1301 item detail, 1302 cart, 1303 buy now, 1304 pay, 1305 add to the cart, 1306 checkout
		case 1300:
			new ShopHomeLoadTask(context, item, mode, innerItem, container, params).execute();
			break;
		case 1301:
			new ItemDetailTask(context, item, mode, innerItem, container, params).execute();
			break;
		case 250: // the home's cart row, which shows the cart count (CartCountTask)
		case 1302:
			new ShopCartTask(context, item, mode, innerItem, container, params).execute();
			break;
		case 1303:
			new OrderSubmitTask(context, item, mode, innerItem, container, params).execute();
			break;
		case 1304:
			new PayTask(context, item).execute();
			break;
		case 1305:
			new CartAddTask(context, item).execute();
			break;
		case 1306:
			new OrderCartTask(context, item, mode, innerItem, container, params).execute();
			break;
		// orders and addresses: 1401 an order's logistics ("OID=.."), 210 the receiver addresses and 200005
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
		// 222 shop and 1500 item comments, 1504 recent conversations, 1502 a post, 1503 a person's page
		// (SocialPages); 1501 a chat; 262 the friend feed
		case 222:
		case 1500:
		case 1504:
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
		case 1600:
		case 1601:
		case 1602:
		case 1603:
		case 1604:
		case 1605:
		case 1606:
		case 1607:
			MediaScreens.open(context, item, mode, innerItem, container, params);
			break;
		// maps
		// 1700: a map list on a Baidu map (CListMapView in BaseActivity); 1701: on a Google map (CListGMapView)
		case 1700:
			new MapListTask(context, item, mode, innerItem, container, params).execute();
			break;
		case 1701: {
			Intent map = new Intent(context, cn.ralrotra.client2966092.view.CListGMapView.class).putExtra("ActionItem", item);
			if (mode == 1) {
				((Activity) context).startActivityForResult(map, 60234);
			} else {
				context.startActivity(map.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
			}
			break;
		}
		default:
			Intent intent = new Intent(context, BaseActivity.class);
			intent.putExtra("ActionItem", item);
			intent.putExtra("InnerItem", innerItem);
			if (mode < 0) {
				// Embedded: the host screen shows it in its container.
				((BaseActivity) context).showData(intent);
			} else if (mode == 1) {
				((Activity) context).startActivityForResult(intent, 60234);
			} else {
				intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				context.startActivity(intent);
			}
		}
	}
}
