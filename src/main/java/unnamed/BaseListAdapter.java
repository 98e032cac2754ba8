package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.List;

/**
 * An adapter over a list of a view's items whose rows are built by getItemView.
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

	public abstract View getItemView(int position, View convertView, ViewGroup parent);

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		return getItemView(position, convertView, parent);
	}
}
