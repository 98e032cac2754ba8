package unnamed;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * A field of an action form: its key, kind (text, select, check, photo, file), title, first value
 * and the options of a select or check field.
 */
public final class CheckInfo implements Serializable {
	public final String key;
	public final String type;
	public final String title;
	public final String value;
	public final ArrayList<String> options = new ArrayList<String>();

	public CheckInfo(ResponseNode node) {
		key = node.getString("Key");
		type = node.getString("Type");
		title = node.getString("Title");
		value = node.getString("Value");
		if (node.getChild("Options") != null) {
			for (ResponseNode option : node.getChild("Options").getChildren("Option")) {
				options.add(option.text.trim());
			}
		}
	}
}
