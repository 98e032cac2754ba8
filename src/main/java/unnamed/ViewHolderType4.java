/*
 * Caches the views of one feed_attachment row for OrderItemAdapter's type-4 items, including the
 * check icon, the action layout and the LayoutImageView grid; it is kept in the row's tag, and the
 * constructor ignores its argument.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.ralrotra.client2966092.component.LayoutImageView;
import cn.ralrotra.client2966092.component.RoundImageView;
import cn.ralrotra.client2966092.view.WeShopPersonalCenterView;

public final class ViewHolderType4 {
	RoundImageView	avatar;
	TextView		nameView;
	TextView		detailView;
	TextView		priceView;
	TextView		tagView;
	View			divider;
	ImageView		checkIcon;
	LinearLayout	actionLayout;
    LayoutImageView	imageGrid;
    
    ViewHolderType4(WeShopPersonalCenterView view) {
	}
}
