package unnamed;

/** The kind of an app link in a content page. */
public enum UrlType {
	NONE, ACTION, ACTIONGROUP
}
