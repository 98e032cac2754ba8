/*
 * Holds the text views of one address row. The constructor ignores its view argument, so each
 * field stays null until it is assigned.
 */
package unnamed;

import android.widget.TextView;

import cn.ralrotra.client2966092.view.WeShopReceiverAddressMgtView;

public final class AddressItemHolder
{
	TextView nameView;
	TextView phoneView;
	TextView addressView;
	TextView postcodeView;
	TextView defaultView;

	AddressItemHolder(WeShopReceiverAddressMgtView view) {}
}
