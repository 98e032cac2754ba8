/*
 * Builds one shared layout and fills its sliding container with a view chosen from the start
 * intent's extras and the action type. The layout has a title bar with back and cart buttons, the
 * container, and optional tabs and side menu. onCreate reads the screen size, default images and
 * session, and wires the title bar. It then calls showGroup when the group has more than one
 * action, and showData last. The shown views get every touch, activity result and state save
 * through the three listener lists. menuOpen and animating are shared by dispatchTouchEvent,
 * selectTab and slide, and outside code changes the offset through moveBy and setAnimating.
 */
package cn.ralrotra.client2966092;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import java.util.ArrayList;

import cn.ralrotra.client2966092.component.CartView;
import cn.ralrotra.client2966092.component.ImgTxtButton;
import cn.ralrotra.client2966092.component.LayoutRelative;
import cn.ralrotra.client2966092.view.ActionView;
import cn.ralrotra.client2966092.view.CListGridView;
import cn.ralrotra.client2966092.view.CListMapView;
import cn.ralrotra.client2966092.view.CListView;
import cn.ralrotra.client2966092.view.CShakeView;
import cn.ralrotra.client2966092.view.ModulePageView;
import cn.ralrotra.client2966092.view.OrderOperateView;
import cn.ralrotra.client2966092.view.WeShopCartView;
import cn.ralrotra.client2966092.view.WeShopDetailPageView;
import cn.ralrotra.client2966092.view.WeShopFriendDynamicView;
import cn.ralrotra.client2966092.view.WeShopLoginView;
import cn.ralrotra.client2966092.view.WeShopLogisticView;
import cn.ralrotra.client2966092.view.WeShopMessageHistroyListView;
import cn.ralrotra.client2966092.view.WeShopMyOrderView;
import cn.ralrotra.client2966092.view.WeShopOrderCartView;
import cn.ralrotra.client2966092.view.WeShopOrderDetailPage;
import cn.ralrotra.client2966092.view.WeShopOrderSubmitView;
import cn.ralrotra.client2966092.view.WeShopPersonalCenterView;
import cn.ralrotra.client2966092.view.WeShopReceiverAddressAddView;
import cn.ralrotra.client2966092.view.WeShopReceiverAddressMgtView;
import cn.ralrotra.client2966092.view.WeShopSelectCityView;
import cn.ralrotra.client2966092.view.WeShopShopHomeView;
import cn.ralrotra.client2966092.view.WeShopUserInfoView;
import unnamed.ActionItem;
import unnamed.ActivityMotionListener;
import unnamed.ActivityResultListener;
import unnamed.ActivityTouchListener;
import unnamed.ApiClient;
import unnamed.CartClickListener;
import unnamed.CartResult;
import unnamed.CityListResult;
import unnamed.DensityUtil;
import unnamed.FinishClickListener;
import unnamed.FriendDynamicList;
import unnamed.ImageLoader;
import unnamed.InnerItem;
import unnamed.ListResult;
import unnamed.MapList;
import unnamed.MediaScreens;
import unnamed.LogisticResult;
import unnamed.MessageResult;
import unnamed.ModulePage;
import unnamed.Navigator;
import unnamed.OrderCartInfo;
import unnamed.OrderConfirmResult;
import unnamed.OrderInfo;
import unnamed.PageClickListener;
import unnamed.ProgressTask;
import unnamed.ReceiverInfo;
import unnamed.SaveStateCallback;
import unnamed.ShareResponse;
import unnamed.ShopHomeIndex;
import unnamed.SocialPages;
import unnamed.SwipeGestureListener;
import unnamed.TabClickListener;
import unnamed.TouchCallback;
import unnamed.UserInfo;
import unnamed.WeShopItemInfo;

/**
 * The one generic screen that every opened action shows in: it turns the data extra it was
 * started with into the matching view, the same call that an embedded open makes. Opened from a
 * group, it shows the group as tabs and, on a rightward swipe, as a side menu.
 */
public class BaseActivity extends Activity {
	/**
	 * Loads the tab icons in showGroup; it is public, so any code holding this activity can reach
	 * the same loader.
	 */
	public final ImageLoader imageLoader = new ImageLoader();
	/**
	 * Pixel size of the display when onCreate ran; the menu width here and AlbumActivity's picture
	 * size are derived from it.
	 */
	public int screenWidth;
	public int screenHeight;
	public Drawable defaultImage;
	public Drawable defaultAvatar;
	/** The shop user, or an empty one (user id 0) before a phone login. */
	public UserInfo session;
	/**
	 * The action from the "ActionItem" extra. When it is null the title is empty and showData's
	 * purchase code is 0.
	 */
	public ActionItem actionItem;
	/**
	 * From the "InnerItem" extra; its group decides whether tabs and the side menu are built.
	 */
	public InnerItem innerItem;
	/** The view of the screen goes in here; it slides when a swipe may move the screen. */
	public LayoutRelative slideLayout;
	/** A popup shown over the screen (a menu), hidden by a touch elsewhere. */
	public View popupView;
	/** The page result that the shown view handed over last. */
	public Object pageResult;
	/** The title bar's cart button. */
	public CartView cartView;
	/** The state saved before the screen was recreated, or null. */
	public Bundle savedState;
	/**
	 * Filled by addResultListener; onActivityResult tells each one in the order they were added.
	 */
	private final ArrayList<ActivityResultListener> resultListeners = new ArrayList<ActivityResultListener>();
	/**
	 * Filled by addTouchCallback; the first entry is the ActivityMotionListener added in onCreate.
	 */
	private final ArrayList<TouchCallback> touchCallbacks = new ArrayList<TouchCallback>();
	private final ArrayList<SaveStateCallback> saveStateCallbacks = new ArrayList<SaveStateCallback>();
	/**
	 * Stays null unless showGroup ran, and selectTab reads it without a check, so only grouped
	 * screens may call selectTab.
	 */
	private LinearLayout tabs;
	private GestureDetector swipeDetector;
	/**
	 * Two thirds of the screen width. It is both the width of each menu row and the x beyond which
	 * a press closes the open menu; 1080 px gives 720.
	 */
	private int menuWidth;
	/**
	 * The state a slide is heading to: slide sets it before its animation starts.
	 */
	private boolean menuOpen;
	/**
	 * Set from outside through setAnimating; while it is true, neither a swipe nor a press beside
	 * the menu starts another slide.
	 */
	private boolean animating;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		DisplayMetrics metrics = getResources().getDisplayMetrics();
		screenWidth = metrics.widthPixels;
		screenHeight = metrics.heightPixels;
		defaultImage = getResources().getDrawable(R.drawable.default_image);
		defaultAvatar = getResources().getDrawable(R.drawable.default_avatar);
		// An empty UserInfo stands in when no user is stored, so session is not null after
		// onCreate.
		session = MyApplication.userInfo != null ? MyApplication.userInfo : new UserInfo();
		savedState = savedInstanceState;
		// The layout must be set before any findViewById below, because slideLayout and the title
		// views come from it.
		setContentView(R.layout.base_activity);
		slideLayout = (LayoutRelative) findViewById(R.id.base_container);
		findViewById(R.id.base_back).setOnClickListener(new FinishClickListener(this));
		findViewById(R.id.base_title_bar).setOnTouchListener(new ActivityTouchListener(this));
		cartView = (CartView) findViewById(R.id.base_cart);
		cartView.setOnClickListener(new CartClickListener(this));
		// Added before any view exists, so this is the first callback each touch reaches.
		addTouchCallback(new ActivityMotionListener(this));
		// A slide moves base_main, the container's target, rather than the container itself;
		// moveBy reads this target back.
		LayoutRelative.setSlideTarget(slideLayout, findViewById(R.id.base_main));
		swipeDetector = new GestureDetector(this, new SwipeGestureListener(slideLayout));
		menuWidth = screenWidth * 2 / 3;
		Intent intent = getIntent();
		actionItem = (ActionItem) intent.getSerializableExtra("ActionItem");
		innerItem = (InnerItem) intent.getSerializableExtra("InnerItem");
		// The title is set before showData, so a view or selectTab may replace it later.
		setTitleBar(actionItem == null ? "" : actionItem.title);
		// A group with a single action gets no tabs or menu. With two or more, showGroup runs
		// before showData, so tab 0 is marked while the intent's own view fills the container.
		if (innerItem != null && innerItem.group != null && innerItem.group.items.size() > 1) {
			showGroup();
		}
		showData(intent);
	}

	/** The group's actions as tabs and as the side menu's rows. */
	private void showGroup() {
		tabs = (LinearLayout) findViewById(R.id.base_tabs);
		LinearLayout menu = (LinearLayout) findViewById(R.id.base_menu);
		// Each action gets a tab and a menu row with the same index i, which the click listeners
		// pass back to select it.
		for (int i = 0; i < innerItem.group.items.size(); i++) {
			ActionItem item = (ActionItem) innerItem.group.items.get(i);
			ImgTxtButton tab = new ImgTxtButton(this);
			tab.text.setText(item.title);
			// 24 dp in pixels is used both as the requested image size and as the view size; at
			// density 2 that is 48 px.
			int icon = DensityUtil.dpToPx(this, 24);
			imageLoader.loadImage(this, ApiClient.buildImageUrl(this, item.iconUrl, icon, icon), tab.image, icon, icon, null, 0);
			tab.setOnClickListener(new TabClickListener(this, i));
			// A width of 0 with weight 1 gives every tab an equal share of the bar.
			tabs.addView(tab, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
			TextView row = new TextView(this);
			row.setText(item.title);
			row.setPadding(24, 24, 24, 24);
			row.setOnClickListener(new PageClickListener(this, i));
			menu.addView(row, new LinearLayout.LayoutParams(menuWidth, ViewGroup.LayoutParams.WRAP_CONTENT));
		}
		tabs.setVisibility(View.VISIBLE);
		menu.setVisibility(View.VISIBLE);
		// Container sliding is switched on only here, so only grouped screens enable it.
		slideLayout.slideEnabled = true;
		// Marks the first tab without opening it, because showData fills the container from the
		// intent right after.
		selectTab(0, false);
	}

	/** Marks a tab of the group; open shows its action in place of the screen's view. */
	public void selectTab(int position, boolean open) {
		// Recolours every tab, so only the tab at position shows the current colour.
		for (int i = 0; i < tabs.getChildCount(); i++) {
			((ImgTxtButton) tabs.getChildAt(i)).text.setTextColor(getResources().getColor(i == position ? R.color.TabFontColor_Current : R.color.TabFontColor));
		}
		// A pick made while the side menu is open closes it first.
		if (menuOpen) {
			slide(false);
		}
		if (open) {
			ActionItem item = (ActionItem) innerItem.group.items.get(position);
			setTitleBar(item.title);
			// The old view is removed so the newly opened action is the container's only child.
			slideLayout.removeAllViews();
			Navigator.open(this, item, slideLayout, new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT), innerItem);
		}
	}

	/** Opens a server path as a module page. */
	public void runAction(String url, InnerItem inner) {
		// The item is built here rather than read from an intent; type 1000 and moduleUrl carry
		// the path to Navigator, and the other fields keep their defaults.
		ActionItem item = new ActionItem();
		item.actionType = 1000;
		item.moduleUrl = url;
		item.keepHistory = true;
		Navigator.open(this, item, inner);
	}

	/** Shows the view that matches the data extra. */
	public void showData(Intent intent) {
		// module pages
		if (intent.hasExtra("ModulePage")) {
			// The first matching check wins and returns. The page is bound to the intent's
			// "ActionItem" extra, read again here rather than taken from the actionItem field.
			ModulePageView view = new ModulePageView(this);
			view.bind(this, (ActionItem) intent.getSerializableExtra("ActionItem"), (ModulePage) intent.getSerializableExtra("ModulePage"));
			slideLayout.addView(view, new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
			return;
		}
		if (intent.hasExtra("ApiFormShowList")) {
			ActionView view = new ActionView(this);
			view.setup(this, (ShareResponse) intent.getSerializableExtra("ApiFormShowList"));
			// The action view is wrapped in a ScrollView, so a form taller than the screen can
			// scroll.
			ScrollView scroll = new ScrollView(this);
			scroll.addView(view);
			slideLayout.addView(scroll, new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
			return;
		}
		// Content lists, grids and the shake screen are checked after the module page and form
		// extras but before all other extras. So an action of type 1002 to 1004 ignores any
		// account, shop or order extras.
		if (showScreen((ActionItem) intent.getSerializableExtra("ActionItem"))) {
			return;
		}
		// account
		if (intent.hasExtra("WeShopLogin")) {
			WeShopLoginView v = new WeShopLoginView(this);
			v.setup(this);
			slideLayout.addView(v, new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
			return;
		}
		if (intent.hasExtra("UserCenter")) {
			WeShopUserInfoView v = new WeShopUserInfoView(this);
			v.setup(this, intent.getStringExtra("UserCenter"));
			slideLayout.addView(v, new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
			return;
		}
		if (intent.hasExtra("HomePage")) {
			WeShopPersonalCenterView v = new WeShopPersonalCenterView(this);
			v.init(this, actionItem, (ListResult) intent.getSerializableExtra("HomePage"));
			slideLayout.addView(v, new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
			return;
		}
		// shop
		if (intent.hasExtra("ShopHomeIndex")) {
			WeShopShopHomeView v = new WeShopShopHomeView(this);
			v.setup(this, actionItem, (ShopHomeIndex) intent.getSerializableExtra("ShopHomeIndex"));
			slideLayout.addView(v, new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
			return;
		}
		if (intent.hasExtra("WeShopItemInfo")) {
			WeShopDetailPageView v = new WeShopDetailPageView(this);
			v.bind(this, actionItem, (WeShopItemInfo) intent.getSerializableExtra("WeShopItemInfo"));
			slideLayout.addView(v, new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
			return;
		}
		if (intent.hasExtra("ShopCartListInfo")) {
			WeShopCartView v = new WeShopCartView(this);
			v.setCartInfo(this, (CartResult) intent.getSerializableExtra("ShopCartListInfo"));
			slideLayout.addView(v, new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
			return;
		}
		if (intent.hasExtra("OrderCartInfo")) {
			WeShopOrderCartView v = new WeShopOrderCartView(this);
			v.setCartInfo(this, (OrderCartInfo) intent.getSerializableExtra("OrderCartInfo"));
			slideLayout.addView(v, new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
			return;
		}
		if (intent.hasExtra("WsOrderInfo")) {
			WeShopOrderSubmitView v = new WeShopOrderSubmitView(this);
			v.setOrderInfo(this, (OrderConfirmResult) intent.getSerializableExtra("WsOrderInfo"));
			slideLayout.addView(v, new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
			return;
		}
		// orders and addresses: the city picker, logistics, the address list (210), an address to edit
		// (200004) or a new one (211), my orders (10) or those in a state (232, ListLoadTask), an order's
		// detail (1400), an order operation (1402)
		int purchaseCode = actionItem == null ? 0 : actionItem.actionType;
		View purchaseView = null;
		if (intent.hasExtra("cityListInfo")) {
			WeShopSelectCityView v = new WeShopSelectCityView(this);
			v.setup(this, (CityListResult) intent.getSerializableExtra("cityListInfo"), intent.getIntExtra("level", 0),
					intent.getParcelableArrayListExtra("preCity"));
			purchaseView = v;
		} else if (intent.hasExtra("LogisticResult")) {
			WeShopLogisticView v = new WeShopLogisticView(this);
			v.setup(this, (LogisticResult) intent.getSerializableExtra("LogisticResult"));
			purchaseView = v;
		} else if (intent.hasExtra("ReceiverInfo") && purchaseCode == 210) {
			WeShopReceiverAddressMgtView v = new WeShopReceiverAddressMgtView(this);
			v.bindReceiverInfo(this, (ReceiverInfo) intent.getSerializableExtra("ReceiverInfo"));
			purchaseView = v;
		} else if (purchaseCode == 200004 || purchaseCode == 211) {
			WeShopReceiverAddressAddView v = new WeShopReceiverAddressAddView(this);
			// When the "ReceiverInfo" extra is missing, getSerializableExtra returns null and the
			// view is set up with null.
			v.setup(this, (ReceiverInfo) intent.getSerializableExtra("ReceiverInfo"));
			purchaseView = v;
		} else if (purchaseCode == 10 || purchaseCode == 232) {
			WeShopMyOrderView v = new WeShopMyOrderView(this);
			v.setup(this, null, (OrderInfo) intent.getSerializableExtra("OrderInfo"));
			purchaseView = v;
		} else if (purchaseCode == 1400) {
			WeShopOrderDetailPage v = new WeShopOrderDetailPage(this);
			v.setup(this, actionItem);
			purchaseView = v;
		} else if (purchaseCode == 1402) {
			OrderOperateView v = new OrderOperateView(this);
			v.setup(this, actionItem);
			purchaseView = v;
		}
		// One addView serves every branch of the chain above; a null view means none matched, and
		// the search goes on.
		if (purchaseView != null) {
			slideLayout.addView(purchaseView, new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
			return;
		}
		// social
		View socialPage = SocialPages.create(this, actionItem);
		if (socialPage != null) {
			slideLayout.addView(socialPage, new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
			return;
		}
		if (intent.hasExtra("Message")) {
			WeShopMessageHistroyListView chat = new WeShopMessageHistroyListView(this);
			chat.setup(this, (MessageResult) intent.getSerializableExtra("Message"), actionItem);
			slideLayout.addView(chat, new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
			return;
		}
		if (intent.hasExtra("FriendDynamicList")) {
			WeShopFriendDynamicView feed = new WeShopFriendDynamicView(this);
			feed.setData(this, (FriendDynamicList) intent.getSerializableExtra("FriendDynamicList"));
			slideLayout.addView(feed, new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
			return;
		}
		// content, media and web
		View media = actionItem == null ? null : MediaScreens.view(this, actionItem);
		if (media != null) {
			slideLayout.addView(media, new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
			return;
		}
		// maps
		if (intent.hasExtra("MapList")) {
			CListMapView v = new CListMapView(this);
			v.setup(this, (MapList) intent.getSerializableExtra("MapList"));
			slideLayout.addView(v, new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
			return;
		}
	}

	/** The screens that load their own data: a content list (1002) or grid (1003), the shake screen (1004). */
	private boolean showScreen(ActionItem item) {
		// Type 1002 builds a CListView and 1003 a CListGridView; both are held as a CListView and
		// get the same setup call.
		if (item != null && (item.actionType == 1002 || item.actionType == 1003)) {
			CListView view = item.actionType == 1002 ? new CListView(this) : new CListGridView(this);
			view.setup(item);
			slideLayout.addView(view, new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
			return true;
		}
		if (item != null && item.actionType == 1004) {
			CShakeView view = new CShakeView(this);
			view.setup(item);
			slideLayout.addView(view, new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
			return true;
		}
		// False lets showData go on to the views chosen by extras.
		return false;
	}

	/** A view hands over the page result it shows. */
	public void applyResult(Object result) {
		pageResult = result;
	}

	public void hidePopup() {
		// Does nothing when no popup was set.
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

	/** Told of every touch on the screen. */
	public void addTouchCallback(TouchCallback callback) {
		touchCallbacks.add(callback);
	}

	public void addSaveStateCallback(SaveStateCallback callback) {
		saveStateCallbacks.add(callback);
	}

	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		// Each callback writes into the same bundle, after the framework's own state and in the
		// order the callbacks were added.
		for (SaveStateCallback callback : saveStateCallbacks) {
			callback.onSaveInstanceState(outState);
		}
	}

	/** Hands each touch to the callbacks; a rightward swipe opens the side menu, a touch beside it closes it. */
	@Override
	public boolean dispatchTouchEvent(MotionEvent event) {
		// A copy is iterated, so a callback that adds another during a touch does not break the
		// loop; the new one first sees the next event.
		for (TouchCallback callback : new ArrayList<TouchCallback>(touchCallbacks)) {
			callback.onTouch(event);
		}
		// Only a fresh press to the right of the menu width closes the open menu, and the event is
		// consumed so the views get nothing. With a 720 px menu, a press at x 800 closes it, while
		// one at x 500 reaches a menu row.
		if (menuOpen && !animating && event.getAction() == MotionEvent.ACTION_DOWN && event.getX() > menuWidth) {
			slide(false);
			return true;
		}
		// Every event that gets here reaches the detector. The menu opens only when it reports a
		// gesture while the menu is shut and no slide is running.
		if (swipeDetector.onTouchEvent(event) && !menuOpen && !animating) {
			slide(true);
		}
		// The container's touch-down flag is cleared on release, after the detector has seen the
		// event.
		if (event.getAction() == MotionEvent.ACTION_UP) {
			LayoutRelative.setTouchDown(slideLayout, false);
		}
		// The event still goes on to the views, so the swipe that opens the menu reaches them too.
		return super.dispatchTouchEvent(event);
	}

	private void slide(boolean open) {
		// The flag changes before the animation runs, so it holds the target state, not the
		// current position.
		menuOpen = open;
		// ProgressTask gets the menu width and a signed step of 24 dp in pixels, positive to open
		// and negative to close. On a 1080 px screen at density 2, that is 720 and +48 or -48.
		int step = DensityUtil.dpToPx(this, 24);
		new ProgressTask(this).execute(menuWidth, open ? step : -step);
	}

	/** Moves the sliding screen sideways. */
	public static void moveBy(BaseActivity activity, int step) {
		View target = LayoutRelative.getSlideTarget(activity.slideLayout);
		// Adds to the current offset rather than setting it, so repeated calls accumulate; nothing
		// here limits the offset.
		target.setTranslationX(target.getTranslationX() + step);
	}

	public static void setAnimating(BaseActivity activity, boolean animating) {
		activity.animating = animating;
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// A copy is iterated, so listeners may add more while being told; each listener gets every
		// result, whatever its request code.
		for (ActivityResultListener listener : new ArrayList<ActivityResultListener>(resultListeners)) {
			listener.onActivityResult(requestCode, resultCode, data);
		}
	}
}
