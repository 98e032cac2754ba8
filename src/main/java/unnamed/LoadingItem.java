package unnamed;

/** The "loading" cell at the end of a gallery's items while its next page loads. */
public final class LoadingItem {
}
