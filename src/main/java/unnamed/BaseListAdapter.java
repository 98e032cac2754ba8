package unnamed;

import android.content.Context;
import android.widget.BaseAdapter;

import java.util.List;

/**
 * An adapter over a list of a view's items.
 */
public abstract class BaseListAdapter extends BaseAdapter {
	protected final Context context;
	protected final ListDataSource dataSource;
	protected final List items;

	public BaseListAdapter(Context context, ListDataSource dataSource, List items) {
		this.context = context;
		this.dataSource = dataSource;
		this.items = items;
	}
}
