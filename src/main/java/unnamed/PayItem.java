package unnamed;

import android.content.Intent;

import java.util.ArrayList;

/**
 * The trades that a pay screen pays, to whom, the ways offered and the result code that tells the
 * opener they are paid.
 */
public final class PayItem {
	public String tradeIds;
	public long toUid;
	public int resultCode;
	public ArrayList<String> payTypes;

	@SuppressWarnings("unchecked")
	public PayItem(Intent intent) {
		tradeIds = intent.hasExtra("TIDs") ? intent.getStringExtra("TIDs") : String.valueOf(intent.getLongExtra("TID", 0));
		toUid = intent.getLongExtra("toUID", 0);
		resultCode = intent.getIntExtra("ResultCode", 60235);
		payTypes = (ArrayList<String>) intent.getSerializableExtra("PayTypeList");
		if (payTypes == null) {
			payTypes = new ArrayList<String>();
		}
	}
}
