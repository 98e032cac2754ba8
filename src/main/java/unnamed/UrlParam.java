package unnamed;

/**
 * What a link of a content page asks for (ApiClient.parseUrl): a web page, another content page
 * (its url and NavID), or an action or action group by index.
 */
public final class UrlParam {
	public boolean isOrgUrl;
	public boolean reload;
	public String url = "";
	public String navId = "";
	public String value = "";
	public UrlType type = UrlType.NONE;
}
