package org.apache.cordova;

import android.content.Context;
import android.webkit.JavascriptInterface;

import org.apache.cordova.api.Plugin;
import org.json.JSONArray;

import java.util.HashMap;

/**
 * Stand-in for the PhoneGap (Cordova) web host library, which no registry serves here: the
 * plugins by service name; a page's call makes the service's plugin (once) and runs its action.
 */
public final class PluginManager {
	private final Context context;
	private final HashMap<String, String> services = new HashMap<String, String>();
	private final HashMap<String, Plugin> plugins = new HashMap<String, Plugin>();

	PluginManager(Context context) {
		this.context = context;
	}

	/** Registers the plugin class that serves a service name. */
	public void addService(String service, String className) {
		services.put(service, className);
	}

	/** Runs a plugin's action with its arguments (a JSON array); answers its result or the error. */
	@JavascriptInterface
	public String exec(String service, String action, String args) {
		try {
			Plugin plugin = plugins.get(service);
			if (plugin == null) {
				plugin = (Plugin) Class.forName(services.get(service)).newInstance();
				plugin.context = context;
				plugins.put(service, plugin);
			}
			return plugin.execute(action, new JSONArray(args));
		} catch (Exception e) {
			return "error: " + e;
		}
	}
}
