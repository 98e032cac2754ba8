package org.apache.cordova;

import android.content.Context;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * Stand-in for the PhoneGap (Cordova) web host library, which no registry serves here: a web view
 * that loads its pages itself, with JavaScript on, whose pages reach the registered plugins
 * through the "PhoneGap" object (PhoneGap.exec(service, action, jsonArgs)).
 */
public class CordovaWebView extends WebView {
	public final PluginManager pluginManager;

	public CordovaWebView(Context context) {
		super(context);
		pluginManager = new PluginManager(context);
		getSettings().setJavaScriptEnabled(true);
		setWebViewClient(new WebViewClient());
		addJavascriptInterface(pluginManager, "PhoneGap");
	}
}
