package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import cn.ralrotra.client2966092.AlbumActivity;
import cn.ralrotra.client2966092.BaseActivity;
import cn.ralrotra.client2966092.HtmlModeActivity;
import cn.ralrotra.client2966092.ImageViewDialogActivity;
import cn.ralrotra.client2966092.MediaPlayerActivity;
import cn.ralrotra.client2966092.PhoneGap;
import cn.ralrotra.client2966092.component.LayoutRelative;
import cn.ralrotra.client2966092.view.CListGalleryView;
import cn.ralrotra.client2966092.view.ContentShowView;
import cn.ralrotra.client2966092.view.InnerWebView;

/**
 * Opens the content, media and web actions: 1600 content page, 1601 gallery list and 1607 web
 * page (views that load themselves, in a BaseActivity or embedded), 1602 image source, 1603 album
 * (ActionParam: its pictures, comma-separated), 1604 media player (ModuleUrl: the file), 1605 HTML
 * mode, 1606 web host (ModuleUrl: the start page).
 */
public final class MediaScreens {

	public static void open(Context context, ActionItem item, int mode, InnerItem innerItem, LayoutRelative container,
			RelativeLayout.LayoutParams params) {
		int type = item.actionType;
		if (mode < 0 && (type == 1600 || type == 1601 || type == 1607)) {
			container.addView(view((BaseActivity) context, item), params != null ? params : new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
			return;
		}
		Intent intent = new Intent(context, type == 1602 ? ImageViewDialogActivity.class : type == 1603 ? AlbumActivity.class
				: type == 1604 ? MediaPlayerActivity.class : type == 1605 ? HtmlModeActivity.class : type == 1606 ? PhoneGap.class
				: BaseActivity.class);
		intent.putExtra("ActionItem", item);
		intent.putExtra("InnerItem", innerItem);
		intent.putExtra("SourceID", item.sourceId);
		intent.putExtra("url", ApiClient.buildImageUrl(context, item.moduleUrl, 0));
		if (type == 1603) {
			intent.putExtra("piclist", item.actionParam.split(","));
		}
		if (mode == 1) {
			((Activity) context).startActivityForResult(intent, 60234);
		} else {
			intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			context.startActivity(intent);
		}
	}

	/** The view of a content page, gallery list or web page action, set up; null for other actions. */
	public static View view(BaseActivity activity, ActionItem item) {
		if (item.actionType == 1600) {
			ContentShowView view = new ContentShowView(activity);
			view.setup(activity, item);
			return view;
		} else if (item.actionType == 1601) {
			CListGalleryView view = new CListGalleryView(activity);
			view.setup(activity, item);
			return view;
		} else if (item.actionType == 1607) {
			InnerWebView view = new InnerWebView(activity);
			view.setup(activity, item);
			return view;
		}
		return null;
	}
}
