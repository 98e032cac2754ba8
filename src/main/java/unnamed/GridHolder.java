/*
 * Caches the left and right card views of one two-column goods row, kept in the row's tag by
 * GridItemAdapter; the constructor ignores its argument.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.ralrotra.client2966092.view.WeShopPersonalCenterView;

public final class GridHolder {
	LinearLayout	leftCard;
	LinearLayout	rightCard;
	ImageView		leftImage;
	ImageView		rightImage;
	TextView		leftName;
	TextView		rightName;
	TextView		leftPrice;
	TextView		rightPrice;

    GridHolder(WeShopPersonalCenterView view) {
	}
}
