package cn.ralrotra.client2966092.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

/**
 * The list of a shop's items; it knows whether it shows the last page.
 */
public final class ShopItemListView extends ListView {
	public boolean lastPage;

	public ShopItemListView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
}
