/*
 * Shows one person's page, which loads off the UI thread. setup inflates the layout, wires the
 * menu button and starts the load runnable on a new thread. Once a result is in, the static show
 * and showMenu fill the views or offer a menu of actions. The static accessors hand the view's
 * activity, action, handler, runnable and loaded detail to the listener and task classes that are
 * built with this view.
 */
package cn.ralrotra.client2966092.view;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.ralrotra.client2966092.BaseActivity;
import cn.ralrotra.client2966092.R;
import unnamed.ActionItem;
import unnamed.ApiClient;
import unnamed.ApiResult;
import unnamed.DensityUtil;
import unnamed.PersonActionDialogListener;
import unnamed.PersonDetail;
import unnamed.PersonDetailLoadTask;
import unnamed.PersonMenuClickListener;

/**
 * A person's page (action 1503; params name the person): name, picture and introduction, and the
 * menu of what can be done with the person, which a failed load offers as well, with a retry.
 */
public final class PersonDetailPageView extends LinearLayout {
	private BaseActivity activity;
	private ActionItem actionItem;
	/**
	 * Bound to the main looper, so whatever is posted through getHandler runs on the UI thread.
	 */
	private final Handler handler = new Handler(Looper.getMainLooper());
	/**
	 * A single runnable for the view's whole life, handed out by getLoadRunnable so the same load
	 * can be started again.
	 */
	private final PersonDetailLoadTask loadRunnable = new PersonDetailLoadTask(this);
	private PersonDetail detail;

	public PersonDetailPageView(Context context) {
		super(context);
	}

	public void setup(BaseActivity activity, ActionItem item) {
		this.activity = activity;
		actionItem = item;
		LayoutInflater.from(activity).inflate(R.layout.person_detail, this);
		findViewById(R.id.person_menu).setOnClickListener(new PersonMenuClickListener(this));
		new Thread(loadRunnable).start();
	}

	/** Shows a loaded page, or the menu of a failed one; on the UI thread. */
	public static void show(PersonDetailPageView v, PersonDetail detail) {
		// Kept even when the load failed, so getDetail returns a failed detail as well.
		v.detail = detail;
		if (!detail.status.success) {
			showMenu(v, detail.status);
			return;
		}
		((TextView) v.findViewById(R.id.person_name)).setText(detail.nickname);
		((TextView) v.findViewById(R.id.person_intro)).setText(detail.intro);
		// 64 dp converted to pixels and used as both the requested width and height; at density 2
		// that is 128 px.
		int size = DensityUtil.dpToPx(v.activity, 64);
		v.activity.imageLoader.loadImage(v.activity, ApiClient.buildImageUrl(v.activity, detail.avatarUrl, size, size),
				(ImageView) v.findViewById(R.id.person_avatar), v.activity.defaultAvatar, size, size, null, 0);
	}

	/** The status's actions, then retry unless it hides it, then cancel. */
	public static void showMenu(PersonDetailPageView v, ApiResult status) {
		// The actions come first, then retry and cancel. With 3 actions and no hideRetry there are
		// 5 items, with retry at 3 and cancel at 4; with hideRetry there are 4 items and cancel is
		// at 3.
		int count = status.actionItems.size() + (status.hideRetry ? 1 : 2);
		CharSequence[] items = new CharSequence[count];
		for (int i = 0; i < status.actionItems.size(); i++) {
			items[i] = status.actionItems.get(i).title;
		}
		if (!status.hideRetry) {
			items[count - 2] = v.activity.getString(R.string.retry);
		}
		items[count - 1] = v.activity.getString(android.R.string.cancel);
		// The listener gets the same items array and the status, so it can match a tapped position
		// against them.
		new AlertDialog.Builder(v.activity).setTitle(status.message).setItems(items, new PersonActionDialogListener(v, status, v.activity, items))
				.show();
	}

	public static PersonDetail getDetail(PersonDetailPageView v) {
		return v.detail;
	}

	public static Runnable getLoadRunnable(PersonDetailPageView v) {
		return v.loadRunnable;
	}

	public static BaseActivity getActivity(PersonDetailPageView v) {
		return v.activity;
	}

	public static ActionItem getActionItem(PersonDetailPageView v) {
		return v.actionItem;
	}

	public static Handler getHandler(PersonDetailPageView v) {
		return v.handler;
	}
}
