package cn.ralrotra.client2966092;

import org.apache.cordova.api.Plugin;
import org.json.JSONArray;

import unnamed.ActionItem;
import unnamed.Navigator;

/**
 * The app's plugin for web host pages: "open" opens an action of the app, from its arguments
 * [ActionType, Title, ActionParam, ModuleUrl], on the main thread.
 */
public class PhoneGapZhuiPlugin extends Plugin implements Runnable {
	private ActionItem item;

	@Override
	public String execute(String action, JSONArray args) throws Exception {
		if (!action.equals("open")) {
			throw new Exception("no action " + action);
		}
		item = new ActionItem();
		item.actionType = args.getInt(0);
		item.title = args.optString(1);
		item.actionParam = args.optString(2);
		item.moduleUrl = args.optString(3);
		((PhoneGap) context).handler.post(this);
		return "ok";
	}

	@Override
	public void run() {
		Navigator.open(context, item, null);
	}
}
