/*
 * Shows the logged-in shop user's center. It loads the user's data on a background thread, then,
 * on the handler, fills in the name, the avatar and the entry titles and wires each entry's click
 * listener with that data. Every touch first passes through dispatchTouchEvent to a pull state
 * that is told whether the scroll view is at its top. moveHeader shifts the header's top margin,
 * and the listeners reach the hint, the header and the pull state through the static accessors.
 * setup must run first, because refresh uses the activity and the hint that it sets.
 */
package cn.ralrotra.client2966092.view;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import java.io.IOException;

import cn.ralrotra.client2966092.BaseActivity;
import cn.ralrotra.client2966092.R;
import cn.ralrotra.client2966092.component.RoundImageView;
import unnamed.ActivityResultListener;
import unnamed.ApiClient;
import unnamed.OrderItem;
import unnamed.UserInfoActionListener;
import unnamed.UserInfoAvatarLoader;
import unnamed.UserInfoDialogDismissListener;
import unnamed.UserInfoFilterListener3;
import unnamed.UserInfoFilterListener4;
import unnamed.UserInfoFilterListener5;
import unnamed.UserInfoFilterListener6;
import unnamed.UserInfoFilterListener8;
import unnamed.UserInfoFirstEntryListener;
import unnamed.UserInfoHomepageListener;
import unnamed.UserInfoOptionsListener;
import unnamed.UserInfoSecondDetailListener;
import unnamed.UserInfoSecondEntryListener;
import unnamed.UserInfoThirdEntryListener;
import unnamed.UserInfoTouchListener;

/**
 * The shop user's center ("my"): avatar and name, three entries, the home page, the friend feed,
 * the orders by state and the options; refreshed by a pull from its top.
 */
public final class WeShopUserInfoView extends LinearLayout {
	/**
	 * Created with no looper, so it is bound to the thread that builds the view; runnables posted
	 * to it from the load thread run there.
	 */
	private final Handler handler = new Handler();
	private final WeShopPersonalCenterView.PullState pullState = new WeShopPersonalCenterView.PullState();
	private BaseActivity activity;
	private String hideAccountFlag;
	/** The action opened last from here. */
	private int currentAction;
	private View header;
	private View refreshHint;
	private ScrollView scrollView;

	public WeShopUserInfoView(Context context) {
		super(context);
	}

	/** The flag is "1" or "0" when the options are to hide or show their account row. */
	public void setup(final BaseActivity activity, String hideAccountFlag) {
		this.activity = activity;
		this.hideAccountFlag = hideAccountFlag;
		inflate(activity, R.layout.weshop_user_info, this);
		header = findViewById(R.id.uc_header);
		refreshHint = findViewById(R.id.uc_hint);
		scrollView = (ScrollView) findViewById(R.id.uc_scroll);
		scrollView.setOnTouchListener(new UserInfoTouchListener(this));
		findViewById(R.id.uc_friends).setOnClickListener(new UserInfoActionListener(this));
		findViewById(R.id.uc_filter3).setOnClickListener(new UserInfoFilterListener3(this));
		findViewById(R.id.uc_filter4).setOnClickListener(new UserInfoFilterListener4(this));
		findViewById(R.id.uc_filter5).setOnClickListener(new UserInfoFilterListener5(this));
		findViewById(R.id.uc_filter6).setOnClickListener(new UserInfoFilterListener6(this));
		findViewById(R.id.uc_filter8).setOnClickListener(new UserInfoFilterListener8(this));
		findViewById(R.id.uc_options).setOnClickListener(new UserInfoOptionsListener(this));
		// The options' shop logout answers 10099: the center of the logged-out user closes.
		activity.addResultListener(new ActivityResultListener() {
			@Override
			public void onActivityResult(int requestCode, int resultCode, Intent data) {
				// Only the result code is checked, so any request that ends with 10099 closes the
				// activity.
				if (resultCode == 10099) {
					activity.finish();
				}
			}
		});
		refresh(this);
	}

	/** Loads the user and its entries. */
	public static void refresh(final WeShopUserInfoView view) {
		// The pull hint is hidden as soon as a load begins.
		view.refreshHint.setVisibility(GONE);
		new Thread(new Runnable() {
			@Override
			public void run() {
				try {
					// The network call runs on the worker thread, and both its result and any
					// failure are posted back to the handler, since the views may only be changed
					// on their own thread.
					final OrderItem info = ApiClient.getUserCenter(view.activity);
					view.handler.post(new Runnable() {
						@Override
						public void run() {
							view.show(info);
						}
					});
				} catch (final Exception e) {
					view.handler.post(new Runnable() {
						@Override
						public void run() {
							// An IOException shows the generic load-failure text, and any other
							// exception shows its own message; the button's listener is given this
							// view.
							new AlertDialog.Builder(view.activity).setTitle(R.string.mobile_application_dialogtitle)
									.setMessage(e instanceof IOException ? view.activity.getString(R.string.load_fail) : e.getMessage())
									.setPositiveButton(R.string.mobile_download, new UserInfoDialogDismissListener(view)).show();
						}
					});
				}
			}
		}).start();
	}

	private void show(OrderItem info) {
		// The avatar loader is posted, not run here, so it runs after the text below has been set.
		handler.post(new UserInfoAvatarLoader(this, info, (RoundImageView) findViewById(R.id.uc_avatar)));
		((TextView) findViewById(R.id.uc_name)).setText(info.user.nickname);
		// The first and third entries take their title from their action, and the second takes it
		// from its detail action, which also has a separate click target.
		showEntry(R.id.uc_first, info.firstEntry.action.title, new UserInfoFirstEntryListener(this, info));
		showEntry(R.id.uc_second, info.secondEntry.detailAction.title, new UserInfoSecondEntryListener(this, info));
		findViewById(R.id.uc_second_detail).setOnClickListener(new UserInfoSecondDetailListener(this, info));
		showEntry(R.id.uc_third, info.thirdEntry.action.title, new UserInfoThirdEntryListener(this, info));
		findViewById(R.id.uc_homepage).setOnClickListener(new UserInfoHomepageListener(this, info));
	}

	private void showEntry(int id, String title, OnClickListener listener) {
		TextView entry = (TextView) findViewById(id);
		entry.setText(title);
		entry.setOnClickListener(listener);
	}

	@Override
	public boolean dispatchTouchEvent(MotionEvent event) {
		// Every event is tracked before normal dispatch, even one a child goes on to consume, with
		// at-top true only while the scroll offset is 0.
		pullState.track(event, scrollView.getScrollY() == 0);
		return super.dispatchTouchEvent(event);
	}

	public static void moveHeader(WeShopUserInfoView view, int dy) {
		LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) view.header.getLayoutParams();
		// The margin adds up: a positive dy moves the header down and a negative one moves it up,
		// so two moves of 30 add 60.
		params.topMargin += dy;
		view.header.setLayoutParams(params);
	}

	public static BaseActivity getActivity(WeShopUserInfoView view) {
		return view.activity;
	}

	public static void setCurrentAction(WeShopUserInfoView view, int actionType) {
		view.currentAction = actionType;
	}

	public static String getHideAccountFlag(WeShopUserInfoView view) {
		return view.hideAccountFlag;
	}

	public static WeShopPersonalCenterView.PullState getPullState(WeShopUserInfoView view) {
		return view.pullState;
	}

	public static View getRefreshHint(WeShopUserInfoView view) {
		return view.refreshHint;
	}

	public static View getHeaderView(WeShopUserInfoView view) {
		return view.header;
	}
}
