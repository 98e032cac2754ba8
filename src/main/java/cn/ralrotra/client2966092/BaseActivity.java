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
import cn.ralrotra.client2966092.view.OrderOperateView;
import cn.ralrotra.client2966092.view.WeShopCartView;
import cn.ralrotra.client2966092.view.WeShopDetailPageView;
import cn.ralrotra.client2966092.view.WeShopLoginView;
import cn.ralrotra.client2966092.view.WeShopLogisticView;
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
import unnamed.ActivityResultListener;
import unnamed.CartResult;
import unnamed.CityListResult;
import unnamed.FinishClickListener;
import unnamed.ImageLoader;
import unnamed.InnerItem;
import unnamed.ListResult;
import unnamed.LogisticResult;
import unnamed.OrderCartInfo;
import unnamed.OrderConfirmResult;
import unnamed.ReceiverInfo;
import unnamed.ShopHomeIndex;
import unnamed.UserInfo;
import unnamed.WeShopItemInfo;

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
		if (intent.hasExtra("WeShopLogin")) {
			WeShopLoginView v = new WeShopLoginView(this);
			v.setup(this);
			slideLayout.addView(v, new RelativeLayout.LayoutParams(-1, -1));
			return;
		}
		if (intent.hasExtra("UserCenter")) {
			WeShopUserInfoView v = new WeShopUserInfoView(this);
			v.setup(this, intent.getStringExtra("UserCenter"));
			slideLayout.addView(v, new RelativeLayout.LayoutParams(-1, -1));
			return;
		}
		if (intent.hasExtra("HomePage")) {
			WeShopPersonalCenterView v = new WeShopPersonalCenterView(this);
			v.init(this, actionItem, (ListResult) intent.getSerializableExtra("HomePage"));
			slideLayout.addView(v, new RelativeLayout.LayoutParams(-1, -1));
			return;
		}
		// shop
		if (intent.hasExtra("ShopHomeIndex")) {
			WeShopShopHomeView v = new WeShopShopHomeView(this);
			v.setup(this, actionItem, (ShopHomeIndex) intent.getSerializableExtra("ShopHomeIndex"));
			slideLayout.addView(v, new RelativeLayout.LayoutParams(-1, -1));
			return;
		}
		if (intent.hasExtra("WeShopItemInfo")) {
			WeShopDetailPageView v = new WeShopDetailPageView(this);
			v.bind(this, actionItem, (WeShopItemInfo) intent.getSerializableExtra("WeShopItemInfo"));
			slideLayout.addView(v, new RelativeLayout.LayoutParams(-1, -1));
			return;
		}
		if (intent.hasExtra("ShopCartListInfo")) {
			WeShopCartView v = new WeShopCartView(this);
			v.setCartInfo(this, (CartResult) intent.getSerializableExtra("ShopCartListInfo"));
			slideLayout.addView(v, new RelativeLayout.LayoutParams(-1, -1));
			return;
		}
		if (intent.hasExtra("OrderCartInfo")) {
			WeShopOrderCartView v = new WeShopOrderCartView(this);
			v.setCartInfo(this, (OrderCartInfo) intent.getSerializableExtra("OrderCartInfo"));
			slideLayout.addView(v, new RelativeLayout.LayoutParams(-1, -1));
			return;
		}
		if (intent.hasExtra("WsOrderInfo")) {
			WeShopOrderSubmitView v = new WeShopOrderSubmitView(this);
			v.setOrderInfo(this, (OrderConfirmResult) intent.getSerializableExtra("WsOrderInfo"));
			slideLayout.addView(v, new RelativeLayout.LayoutParams(-1, -1));
			return;
		}
		// after the purchase
		// after the purchase: the city picker, logistics, the address list (210), an address to edit
		// (200004) or a new one (211), my orders (10), an order's detail (1400), an order operation (1402)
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
			v.setup(this, (ReceiverInfo) intent.getSerializableExtra("ReceiverInfo"));
			purchaseView = v;
		} else if (purchaseCode == 10) {
			WeShopMyOrderView v = new WeShopMyOrderView(this);
			v.setup(this, null);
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
		if (purchaseView != null) {
			slideLayout.addView(purchaseView, new RelativeLayout.LayoutParams(-1, -1));
			return;
		}
		// social
		// content, media and web
		// maps
		if (intent.hasExtra("MapList")) {
			cn.ralrotra.client2966092.view.CListMapView v = new cn.ralrotra.client2966092.view.CListMapView(this);
			v.setup(this, (unnamed.MapList) intent.getSerializableExtra("MapList"));
			slideLayout.addView(v, new android.widget.RelativeLayout.LayoutParams(-1, -1));
			return;
		}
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
