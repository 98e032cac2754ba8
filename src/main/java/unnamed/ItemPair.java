/*
 * Pairs the left and right goods shown in one grid row; the constructor ignores its argument.
 */
package unnamed;

import cn.ralrotra.client2966092.view.WeShopPersonalCenterView;

public final class ItemPair {
	public GoodsItem				leftItem;
	public GoodsItem				rightItem;

	public ItemPair(WeShopPersonalCenterView view) {
	}
}
