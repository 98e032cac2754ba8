package unnamed;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * A module page: the blocks it shows, from top to bottom.
 */
public final class ModulePage implements Serializable {
	public final ApiResult status;
	public final ArrayList<ModuleConfig> modules = new ArrayList<ModuleConfig>();

	public ModulePage(ResponseNode root) {
		status = new ApiResult(root.getChild("StatusInfo"));
		ResponseNode list = root.getChild("Modules");
		if (list != null) {
			for (ResponseNode node : list.getChildren("Module")) {
				modules.add(new ModuleConfig(node));
			}
		}
	}
}
