/*
 * Extends the generic screen: once BaseActivity's onCreate has built the title bar and sliding
 * container, an AlbumView built with this activity fills that container. The picture size and the
 * loading image are stored in public fields before the view is made. The static getters and
 * setters let other classes keep the urls, gallery, counter and adapter on a given album instance.
 */
package cn.ralrotra.client2966092;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.widget.Gallery;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.util.ArrayList;

import unnamed.AlbumAdapter;
import unnamed.AlbumView;

/**
 * An album: the pictures of the "piclist" extra, one a screen, swiped through with an "n/N" counter.
 */
public class AlbumActivity extends BaseActivity {
	public int imageWidth;
	public int imageHeight;
	public Drawable loadingImage;
	private String[] urls;
	private Gallery gallery;
	private TextView counter;
	private AlbumAdapter adapter;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// These values come from the fields that super.onCreate has just set, so they must stay
		// after that call.
		imageWidth = screenWidth;
		// Pictures get the full width and two thirds of the height; on a 1080 by 1920 screen that
		// is 1080 by 1280 pixels.
		imageHeight = screenHeight * 2 / 3;
		loadingImage = defaultImage;
		slideLayout.addView(new AlbumView(this, this), new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT));
	}

	/** The title bar: the given title, else the action's, else "album". */
	public void load(String title, ArrayList buttons) {
		setTitleBar(title != null ? title : actionItem != null ? actionItem.title : getString(R.string.album));
	}

	public static String[] getUrls(AlbumActivity a) {
		return a.urls;
	}

	public static void setUrls(AlbumActivity a, String[] urls) {
		a.urls = urls;
	}

	public static Gallery getGallery(AlbumActivity a) {
		return a.gallery;
	}

	public static void setGallery(AlbumActivity a, Gallery gallery) {
		a.gallery = gallery;
	}

	public static TextView getCounter(AlbumActivity a) {
		return a.counter;
	}

	public static void setCounter(AlbumActivity a, TextView counter) {
		a.counter = counter;
	}

	public static AlbumAdapter getAdapter(AlbumActivity a) {
		return a.adapter;
	}

	public static void setAdapter(AlbumActivity a, AlbumAdapter adapter) {
		a.adapter = adapter;
	}
}
