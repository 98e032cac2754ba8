package com.tencent.mm.sdk.openapi;

/**
 * Stand-in for the WeChat API, which no registry serves: WeChat is never installed here, so the
 * app's WeChat share channels show their message.
 */
public final class IWXAPI {

	public boolean isWXAppInstalled() {
		return false;
	}
}
