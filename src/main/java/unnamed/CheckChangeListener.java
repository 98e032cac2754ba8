package unnamed;

import android.widget.CompoundButton;

import cn.ralrotra.client2966092.view.ActionView;

/**
 * Keeps checked values per field key as one comma-terminated string, e.g. "a,b,".
 */
public final class CheckChangeListener implements CompoundButton.OnCheckedChangeListener {
	private ActionView view;
	private CheckInfo info;

	public CheckChangeListener(ActionView view, CheckInfo info) {
		this.view = view;
		this.info = info;
	}

	@Override
	public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
		CheckTag checkTag = (CheckTag) compoundButton.getTag();
		if (isChecked) {
			boolean found = false;
			for (int i = 0; i < ActionView.checkValues(view).size(); i++) {
				// An existing entry with this key is extended; presence is a test on whole values.
				if (ActionView.checkValues(view).get(i).key.equals(info.key)) {
					found = true;
					if (("," + ActionView.checkValues(view).get(i).values).indexOf("," + checkTag.value + ",") < 0) {
						ActionView.checkValues(view).get(i).values += (checkTag.value + ",");
					}
				}
			}
			if (!found) {
				// The first check of a key creates its entry.
				ActionView.checkValues(view).add(new CheckValue(view, info.key, checkTag.value + ","));
			}
		} else {
			for (int i = 0; i < ActionView.checkValues(view).size(); i++) {
				if (ActionView.checkValues(view).get(i).key.equals(info.key)) {
					CheckValue checkValue = ActionView.checkValues(view).get(i);
					// Removing ",value," keeps the trailing-comma format and the other values intact.
					checkValue.values = ("," + checkValue.values).replace("," + checkTag.value + ",", ",").substring(1);
				}
			}
		}
	}
}
