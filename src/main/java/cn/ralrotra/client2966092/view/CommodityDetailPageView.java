/*
 * An item's detail page. bind clears the view and inflates the layout again, fills the title,
 * price and summary, rebuilds the thumbnail list from the image URLs and labels, and loads the
 * first image as a square of screen width. It then sets the thumbnail grid's adapter and the buy,
 * open, share and refresh buttons. Helper classes read the thumbnails, actions and context through
 * the static getters, and use loadRunnable to fetch the item again.
 */
package cn.ralrotra.client2966092.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;

import cn.ralrotra.client2966092.BaseActivity;
import cn.ralrotra.client2966092.R;
import unnamed.ActionItem;
import unnamed.ApiClient;
import unnamed.CommodityDetailBinder;
import unnamed.CommodityImageAdapter;
import unnamed.CommodityLoadRunnable;
import unnamed.CommodityRefreshClickListener;
import unnamed.ThumbItem;
import unnamed.WeShopItemInfo;

/**
 * An item's detail page: its picture and thumbnails, title, price and summary, and the buy, open,
 * share and reload buttons.
 */
public class CommodityDetailPageView extends LinearLayout {
	private BaseActivity activity;
	private ActionItem actionItem;
	private WeShopItemInfo info;
	/**
	 * Rebuilt on each bind and exposed through getThumbs.
	 */
	private final ArrayList<ThumbItem> thumbs = new ArrayList<ThumbItem>();
	private final Runnable loadRunnable = new CommodityLoadRunnable(this);

	public CommodityDetailPageView(Context context) {
		super(context);
		setOrientation(VERTICAL);
	}

	public void bind(BaseActivity act, ActionItem action, WeShopItemInfo detail) {
		activity = act;
		actionItem = action;
		info = detail;
		// Removes the previous layout, so a second bind does not stack two copies.
		removeAllViews();
		LayoutInflater.from(act).inflate(R.layout.weshop_commodity_detail, this);
		((TextView) findViewById(R.id.commodity_title)).setText(detail.commodity.title);
		((TextView) findViewById(R.id.commodity_price)).setText("¥" + detail.commodity.price);
		((TextView) findViewById(R.id.commodity_summary)).setText(detail.commodity.summary);
		// Cleared so that rebinding does not duplicate the thumbnails.
		thumbs.clear();
		// The loop runs over imageUrls, so imageLabels must be at least as long, or it throws
		// ArrayIndexOutOfBoundsException.
		for (int i = 0; i < detail.commodity.imageUrls.length; i++) {
			thumbs.add(new ThumbItem(detail.commodity.imageUrls[i], detail.commodity.imageLabels[i]));
		}
		// Only the first image is loaded large; with no images, the image view is left untouched.
		if (thumbs.size() > 0) {
			// Width and height are both the screen width, for example 720 by 720 on a screen 720
			// pixels wide.
			act.imageLoader.loadImage(act, ApiClient.buildImageUrl(act, thumbs.get(0).imageUrl, act.screenWidth, act.screenWidth),
					(ImageView) findViewById(R.id.commodity_image), act.defaultImage, act.screenWidth, act.screenWidth, null, 0);
		}
		((GridView) findViewById(R.id.commodity_thumbs)).setAdapter(new CommodityImageAdapter(this, act));
		// One binder supplies the buy, open and share listeners, all for the same detail.
		CommodityDetailBinder binder = new CommodityDetailBinder(this, act, detail);
		setButton(R.id.commodity_buy, detail.buyAction, binder.buyListener());
		setButton(R.id.commodity_open, detail.commodityAction, binder.openListener());
		findViewById(R.id.commodity_share).setOnClickListener(binder.shareListener());
		findViewById(R.id.commodity_refresh).setOnClickListener(new CommodityRefreshClickListener(this));
	}

	private void setButton(int id, ActionItem action, View.OnClickListener listener) {
		TextView button = (TextView) findViewById(id);
		// A missing action hides its button completely instead of leaving it without a listener.
		if (action == null) {
			button.setVisibility(GONE);
		} else {
			button.setText(action.title);
			button.setOnClickListener(listener);
		}
	}

	public static ArrayList<ThumbItem> getThumbs(CommodityDetailPageView v) {
		return v.thumbs;
	}

	/** Loads the item again; on failure it offers the answer's actions, retry and cancel. */
	public static Runnable getLoadRunnable(CommodityDetailPageView v) {
		return v.loadRunnable;
	}

	public static ActionItem getBuyAction(CommodityDetailPageView v) {
		// Reads info, which is null until bind has run.
		return v.info.buyAction;
	}

	public static ActionItem getCommodityAction(CommodityDetailPageView v) {
		return v.info.commodityAction;
	}

	public static ActionItem getActionItem(CommodityDetailPageView v) {
		return v.actionItem;
	}

	public static BaseActivity getPageContext(CommodityDetailPageView v) {
		return v.activity;
	}
}
