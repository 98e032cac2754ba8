package cn.ralrotra.client2966092;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.util.ArrayList;

import cn.ralrotra.client2966092.component.LayoutRelative;
import cn.ralrotra.client2966092.view.WeShopFriendDynamicView;
import cn.ralrotra.client2966092.view.WeShopMessageHistroyListView;
import unnamed.ActionItem;
import unnamed.ActivityResultListener;
import unnamed.FinishClickListener;
import unnamed.FriendDynamicList;
import unnamed.ImageLoader;
import unnamed.InnerItem;
import unnamed.MessageResult;
import unnamed.SocialPages;
import unnamed.UserInfo;

/**
 * The one generic screen that every opened action shows in: it turns the data extra it was
 * started with into the matching view, the same call that an embedded open makes.
 */
public class BaseActivity extends Activity {
	public final ImageLoader imageLoader = new ImageLoader();
	public int screenWidth;
	public int screenHeight;
	public Drawable defaultImage;
	public Drawable defaultAvatar;
	/** The shop user, or an empty one (user id 0) before a phone login. */
	public UserInfo session;
	public ActionItem actionItem;
	public InnerItem innerItem;
	/** The view of the screen goes in here; it slides when a swipe may move the screen. */
	public LayoutRelative slideLayout;
	/** A popup shown over the screen (a menu), hidden by a touch elsewhere. */
	public View popupView;
	/** The page result that the shown view handed over last. */
	public Object pageResult;
	private final ArrayList<ActivityResultListener> resultListeners = new ArrayList<ActivityResultListener>();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		DisplayMetrics metrics = getResources().getDisplayMetrics();
		screenWidth = metrics.widthPixels;
		screenHeight = metrics.heightPixels;
		defaultImage = getResources().getDrawable(R.drawable.default_image);
		defaultAvatar = getResources().getDrawable(R.drawable.default_avatar);
		session = MyApplication.userInfo != null ? MyApplication.userInfo : new UserInfo();
		setContentView(R.layout.base_activity);
		slideLayout = (LayoutRelative) findViewById(R.id.base_container);
		findViewById(R.id.base_back).setOnClickListener(new FinishClickListener(this));
		Intent intent = getIntent();
		actionItem = (ActionItem) intent.getSerializableExtra("ActionItem");
		innerItem = (InnerItem) intent.getSerializableExtra("InnerItem");
		setTitleBar(actionItem == null ? "" : actionItem.title);
		showData(intent);
	}

	/** Shows the view that matches the data extra. */
	protected void showData(Intent intent) {
		// screen host and module pages
		// account
		// shop
		// after the purchase
		// social
		View socialPage = SocialPages.create(this, actionItem);
		if (socialPage != null) {
			slideLayout.addView(socialPage, new RelativeLayout.LayoutParams(-1, -1));
			return;
		}
		if (intent.hasExtra("Message")) {
			WeShopMessageHistroyListView chat = new WeShopMessageHistroyListView(this);
			chat.setup(this, (MessageResult) intent.getSerializableExtra("Message"), actionItem);
			slideLayout.addView(chat, new RelativeLayout.LayoutParams(-1, -1));
			return;
		}
		if (intent.hasExtra("FriendDynamicList")) {
			WeShopFriendDynamicView feed = new WeShopFriendDynamicView(this);
			feed.setData(this, (FriendDynamicList) intent.getSerializableExtra("FriendDynamicList"));
			slideLayout.addView(feed, new RelativeLayout.LayoutParams(-1, -1));
			return;
		}
		// content, media and web
		// maps
	}

	/** A view hands over the page result it shows. */
	public void applyResult(Object result) {
		pageResult = result;
	}

	public void hidePopup() {
		if (popupView != null) {
			popupView.setVisibility(View.GONE);
		}
	}

	public void setTitleBar(String title) {
		((TextView) findViewById(R.id.base_title)).setText(title);
	}

	public void addResultListener(ActivityResultListener listener) {
		resultListeners.add(listener);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		for (ActivityResultListener listener : new ArrayList<ActivityResultListener>(resultListeners)) {
			listener.onActivityResult(requestCode, resultCode, data);
		}
	}
}
