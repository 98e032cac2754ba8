package unnamed;

/**
 * The view whose data a BaseListAdapter shows.
 */
public interface ListDataSource {
}
