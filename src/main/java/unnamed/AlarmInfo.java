package unnamed;

import android.content.Intent;

import java.io.Serializable;

/**
 * New content that the polling service found: what to tell and what to open.
 */
public final class AlarmInfo implements Serializable {
	int scId;
	int softId;
	long newLastId;
	public String newContent;
	int zhuiType;
	int zhuiId;

	AlarmInfo(ResponseNode node) {
		scId = node.getInt("SCID");
		softId = node.getInt("SoftID");
		newLastId = node.getLong("NewLastID");
		newContent = node.getString("NewContent");
		zhuiType = node.getInt("ZhuiType");
		zhuiId = node.getInt("ZhuiID");
	}

	/** The content that AlarmOpenListener's extras name, as an action to open. */
	public static ActionItem action(Intent intent) {
		ActionItem item = new ActionItem();
		item.actionType = intent.getIntExtra("ZhuiType", 0);
		item.zid = intent.getIntExtra("ZhuiID", 0);
		item.sourceId = String.valueOf(intent.getIntExtra("SCID", 0));
		item.title = intent.getStringExtra("NewContent");
		return item;
	}
}
