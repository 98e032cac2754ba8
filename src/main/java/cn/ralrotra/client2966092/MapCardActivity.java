/*
 * Shows the card of one map place. showData reads the place from the intent, sets the title and
 * adds the card layout to the base activity's slide layout. loadCard fetches the card on a new
 * worker thread using the place id. The fetched card and the card's views are held in fields that
 * layout and loader code reach only through the static getters and setters. The picture's size is
 * derived from the screen width.
 */
package cn.ralrotra.client2966092;

import android.content.Intent;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import unnamed.MapCard;
import unnamed.MapCardLayout;
import unnamed.MapCardLoader;
import unnamed.MapItem;

/**
 * The card of a place tapped on a map ("mapitem"): its picture, name, address, summary and phone,
 * loaded from the server; the call button opens the dialer.
 */
public class MapCardActivity extends BaseActivity {
	/**
	 * Set only in showData; loadCard reads its placeId, so showData must run before any load.
	 */
	private MapItem.MapInfo mapInfo;
	private MapCard card;
	private ImageView imageView;
	private TextView nameText;
	private TextView addressText;
	private TextView summaryText;
	private TextView phoneText;
	private RelativeLayout callButton;

	@Override
	public void showData(Intent intent) {
		// The intent must carry a MapItem.MapInfo under "mapitem"; both the title and the later
		// load read from it.
		mapInfo = (MapItem.MapInfo) intent.getSerializableExtra("mapitem");
		setTitleBar(mapInfo.title);
		slideLayout.addView(new MapCardLayout(this, this), new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT));
	}

	/** Loads the card on a worker thread; MapCardRunnable then shows it. */
	public static void loadCard(MapCardActivity a) {
		// Each call starts a fresh thread; nothing here stops a second load from running alongside
		// the first.
		new Thread(new MapCardLoader(a, a.mapInfo.placeId)).start();
	}

	public static MapCard getCardInfo(MapCardActivity a) {
		// Null until setCardInfo stores a card.
		return a.card;
	}

	public static void setCardInfo(MapCardActivity a, MapCard card) {
		a.card = card;
	}

	/** The picture fills the width at 8:5. */
	public static int getImageWidth(MapCardActivity a) {
		return a.screenWidth;
	}

	public static int getImageHeight(MapCardActivity a) {
		// Multiplying before dividing keeps precision, and integer division truncates: a width of
		// 720 gives 450, and 1001 gives 5005 / 8 = 625.
		return a.screenWidth * 5 / 8;
	}

	public static ImageView getImageView(MapCardActivity a) {
		// These view fields stay null until the card layout stores its views through the setters.
		return a.imageView;
	}

	public static void setImageView(MapCardActivity a, ImageView view) {
		a.imageView = view;
	}

	public static TextView getNameText(MapCardActivity a) {
		return a.nameText;
	}

	public static void setNameText(MapCardActivity a, TextView view) {
		a.nameText = view;
	}

	public static TextView getAddressText(MapCardActivity a) {
		return a.addressText;
	}

	public static void setAddressText(MapCardActivity a, TextView view) {
		a.addressText = view;
	}

	public static TextView getSummaryText(MapCardActivity a) {
		return a.summaryText;
	}

	public static void setSummaryText(MapCardActivity a, TextView view) {
		a.summaryText = view;
	}

	public static TextView getPhoneText(MapCardActivity a) {
		return a.phoneText;
	}

	public static void setPhoneText(MapCardActivity a, TextView view) {
		a.phoneText = view;
	}

	public static RelativeLayout getCallButton(MapCardActivity a) {
		return a.callButton;
	}

	public static void setCallButton(MapCardActivity a, RelativeLayout view) {
		a.callButton = view;
	}
}
