package cn.ralrotra.client2966092.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.ListView;

import cn.ralrotra.client2966092.BaseActivity;
import cn.ralrotra.client2966092.R;
import unnamed.AddressAdapterHost;
import unnamed.AddressNewClickListener;
import unnamed.AddressResultListener;
import unnamed.LoadingDialog;
import unnamed.ReceiverInfo;

/**
 * The user's receiver addresses: a tap edits one, the button adds one; the address saved goes back
 * to the screen that opened the list (the checkout takes it as its receiver).
 */
public final class WeShopReceiverAddressMgtView extends LinearLayout {
	private LoadingDialog loadingDialog;
	private AddressAdapterHost addressAdapter;

	public WeShopReceiverAddressMgtView(Context context) {
		super(context);
	}

	public void bindReceiverInfo(BaseActivity activity, ReceiverInfo info) {
		LayoutInflater.from(activity).inflate(R.layout.weshop_address_list, this);
		loadingDialog = LoadingDialog.create(activity);
		addressAdapter = new AddressAdapterHost(this, activity, info.addresses);
		((ListView) findViewById(R.id.address_list)).setAdapter(addressAdapter);
		findViewById(R.id.address_new).setOnClickListener(new AddressNewClickListener(activity));
		activity.addResultListener(new AddressResultListener(activity));
	}

	public static LoadingDialog getLoadingDialog(WeShopReceiverAddressMgtView v) {
		return v.loadingDialog;
	}

	public static AddressAdapterHost getAddressAdapter(WeShopReceiverAddressMgtView v) {
		return v.addressAdapter;
	}
}
