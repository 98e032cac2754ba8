package org.apache.cordova.api;

import android.content.Context;

import org.json.JSONArray;

/**
 * Stand-in for the PhoneGap (Cordova) web host library, which no registry serves here: a plugin
 * that a page calls by its service name, run in the host screen's context.
 */
public abstract class Plugin {
	public Context context;

	/** Runs an action; the answer goes back to the page. */
	public abstract String execute(String action, JSONArray args) throws Exception;
}
