/*
 * Turns a list of ReceiverInfo addresses into address_item rows for a list view. getView keeps an
 * AddressItemHolder as each row's tag, so findViewById runs only when a row is first inflated. It
 * then fills the holder's five views from the address at that position and attaches a click
 * listener that carries the position.
 */
package unnamed;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import cn.ralrotra.client2966092.R;
import cn.ralrotra.client2966092.view.WeShopReceiverAddressMgtView;

import java.util.ArrayList;

/**
 * The rows of the address list: name, phone, address, post code and the default mark; a tap edits
 * the address.
 */
public final class AddressAdapterHost extends BaseAdapter {
	final WeShopReceiverAddressMgtView view;
	final Activity context;
	/**
	 * The list is held by reference and read on each call, so the list view must be told when it
	 * changes.
	 */
	public final ArrayList<ReceiverInfo> addresses;

	public AddressAdapterHost(WeShopReceiverAddressMgtView view, Activity context, ArrayList<ReceiverInfo> addresses) {
		this.view = view;
		this.context = context;
		this.addresses = addresses;
	}

	public final int getCount() {
		return addresses.size();
	}

	public final Object getItem(int position) {
		return addresses.get(position);
	}

	public final long getItemId(int position) {
		// Because the position is the id, an address's id shifts when rows are inserted or
		// removed.
		return position;
	}

	public final View getView(int position, View convertView, ViewGroup parent) {
		AddressItemHolder holder;
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(R.layout.address_item, null);
			holder = new AddressItemHolder(view);
			holder.nameView = (TextView) convertView.findViewById(R.id.address_item_name);
			holder.phoneView = (TextView) convertView.findViewById(R.id.address_item_phone);
			holder.addressView = (TextView) convertView.findViewById(R.id.address_item_address);
			holder.postcodeView = (TextView) convertView.findViewById(R.id.address_item_post_code);
			holder.defaultView = (TextView) convertView.findViewById(R.id.address_item_default);
			convertView.setTag(holder);
		} else {
			holder = (AddressItemHolder) convertView.getTag();
		}
		ReceiverInfo address = addresses.get(position);
		holder.nameView.setText(address.name);
		// A non-empty mobile number wins; for example, mobile "" and phone "123" shows "123".
		holder.phoneView.setText(address.mobile.length() > 0 ? address.mobile : address.phone);
		holder.addressView.setText(address.address);
		holder.postcodeView.setText(address.postCode);
		holder.defaultView.setVisibility(address.isDefault ? View.VISIBLE : View.GONE);
		// A recycled row gets a new listener on each bind, so a tap uses the position the row now
		// shows, not an old one.
		convertView.setOnClickListener(new AddressItemClickListener(this, position));
		return convertView;
	}
}
