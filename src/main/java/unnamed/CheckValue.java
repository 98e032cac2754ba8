package unnamed;

import cn.ralrotra.client2966092.view.ActionView;

/**
 * The checked values of one check field, each followed by a comma: "a,b,".
 */
public final class CheckValue {
	public String key;
	public String values;

	public CheckValue(ActionView view, String key, String values) {
		this.key = key;
		this.values = values;
	}
}
