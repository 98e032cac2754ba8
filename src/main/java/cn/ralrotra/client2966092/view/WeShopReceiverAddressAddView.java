package cn.ralrotra.client2966092.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.ralrotra.client2966092.BaseActivity;
import cn.ralrotra.client2966092.R;
import unnamed.AddressAddClickListener;
import unnamed.AddressCityClickListener;
import unnamed.AddressCityResultListener;
import unnamed.LoadingDialog;
import unnamed.ReceiverInfo;

/**
 * The form of a receiver address, new or to edit: name, phones, post code, the region from the city
 * picker and the street; saved at the server.
 */
public final class WeShopReceiverAddressAddView extends LinearLayout {
	public LoadingDialog loadingDialog;
	public BaseActivity activity;
	/** The address edited (id 0 for a new one). */
	private ReceiverInfo address;

	public WeShopReceiverAddressAddView(Context context) {
		super(context);
	}

	/** Shows the form, filled from the address to edit (null for a new one). */
	public void setup(BaseActivity activity, ReceiverInfo address) {
		this.activity = activity;
		this.address = address == null ? new ReceiverInfo() : address;
		LayoutInflater.from(activity).inflate(R.layout.weshop_address_add, this);
		loadingDialog = LoadingDialog.create(activity);
		text(R.id.address_name).setText(this.address.name);
		text(R.id.address_mobile).setText(this.address.mobile);
		text(R.id.address_phone).setText(this.address.phone);
		text(R.id.address_post_code).setText(this.address.postCode);
		text(R.id.address_region).setText(this.address.region);
		text(R.id.address_street).setText(this.address.street);
		((CheckBox) findViewById(R.id.address_default)).setChecked(this.address.isDefault);
		text(R.id.address_region).setOnClickListener(new AddressCityClickListener(activity));
		findViewById(R.id.address_save).setOnClickListener(new AddressAddClickListener(this));
		activity.addResultListener(new AddressCityResultListener(this));
	}

	/** Takes the region chosen in the city picker. */
	public void setRegion(int cityId, String region) {
		address.cityId = cityId;
		text(R.id.address_region).setText(region);
	}

	/** The address as the form shows it. */
	public ReceiverInfo readForm() {
		ReceiverInfo form = new ReceiverInfo();
		form.id = address.id;
		form.cityId = address.cityId;
		form.name = text(R.id.address_name).getText().toString().trim();
		form.mobile = text(R.id.address_mobile).getText().toString().trim();
		form.phone = text(R.id.address_phone).getText().toString().trim();
		form.postCode = text(R.id.address_post_code).getText().toString().trim();
		form.street = text(R.id.address_street).getText().toString().trim();
		form.isDefault = ((CheckBox) findViewById(R.id.address_default)).isChecked();
		return form;
	}

	private TextView text(int id) {
		return (TextView) findViewById(id);
	}
}
