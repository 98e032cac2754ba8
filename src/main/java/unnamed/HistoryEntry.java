package unnamed;

/** A page visited in a content view: its address, whether it reloads content, whether it is a web page. */
public final class HistoryEntry {
	public final String url;
	public final boolean reload;
	public final boolean orgUrl;

	public HistoryEntry(String url, boolean reload, boolean orgUrl) {
		this.url = url;
		this.reload = reload;
		this.orgUrl = orgUrl;
	}
}
