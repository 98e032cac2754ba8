package unnamed;

/**
 * The answer of the update check: its status and the newer version, its notes and download URL.
 */
final class UpdateInfo {
	final ApiResult status;
	final String version;
	final String notes;
	final String downloadUrl;

	UpdateInfo(ResponseNode root) {
		status = new ApiResult(root.getChild("StatusInfo"));
		version = root.getString("Version");
		notes = root.getString("Notes");
		downloadUrl = root.getString("DownloadUrl");
	}
}
