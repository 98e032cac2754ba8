package unnamed;

import java.io.Serializable;

/**
 * A logistics record: its time ("yyyy-MM-dd HH:mm:ss"), what happened, and the date label its row
 * shows ("" for none).
 */
public final class LogisticItem implements Serializable {
	public String time;
	public String content;
	public String dateLabel = "";

	public LogisticItem(ResponseNode node) {
		time = node.getString("Time");
		content = node.getString("Content");
	}
}
