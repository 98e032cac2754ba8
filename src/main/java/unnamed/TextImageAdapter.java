/*
 * Binds content items to text rows with an optional icon, title and summary. The icon's pixel size
 * is fixed in the constructor from a size code. getView reuses a row's tagged holder when one is
 * present and otherwise inflates a new row. It then shows or hides each part for the current item.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.ralrotra.client2966092.R;
import cn.ralrotra.client2966092.component.ModulePageLayout;

import java.util.ArrayList;

public final class TextImageAdapter extends BaseAdapter {

	private ModulePageLayout pageLayout;

	private LayoutInflater inflater;
	private ArrayList items;
	private Context context;
	private int iconSize;
	private ModuleConfig config;

	public TextImageAdapter(ModulePageLayout pageLayout, Context context, ArrayList items, ModuleConfig config) {
		this.pageLayout = pageLayout;
		this.context = context;
		this.items = items;
		this.inflater = (LayoutInflater) this.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		this.config = config;
		// Code 1 gives 32 dp, code 2 gives 64 dp, and code 3 or any other gives 96 dp. The value
		// is converted once to pixels for the screen density.
		switch (config.iconSize) {
		case 1:
			iconSize = DensityUtil.dpToPx(this.context, 32.0F);
			break;
		case 2:
			iconSize = DensityUtil.dpToPx(this.context, 64.0F);
			break;
		case 3:
			iconSize = DensityUtil.dpToPx(this.context, 96.0F);
			break;
		default:
			iconSize = DensityUtil.dpToPx(this.context, 96.0F);
		}
	}

	public int getCount() {
		return items.size();
	}

	public Object getItem(int position) {
		return items.get(position);
	}

	public long getItemId(int position) {
		return position;
	}

	public View getView(int position, View convertView, ViewGroup parent) {
		ContentItem item = (ContentItem) items.get(position);
		TextItemHolder holder;
		
		// A recycled view without a holder tag is treated like no view and replaced by a fresh
		// inflation.
		if (convertView != null && convertView.getTag() != null)
			holder = (TextItemHolder) convertView.getTag();
		else {
			holder = new TextItemHolder(this);
			convertView = this.inflater.inflate(R.layout.module_textitem, null);
			
			holder.title = (TextView) convertView.findViewById(R.id.title);
			holder.summary = (TextView) convertView.findViewById(R.id.summary);
			holder.icon = (ImageView) convertView.findViewById(R.id.icon);
			
			convertView.setTag(holder);
			
		} 

		// An empty image string hides the icon. Otherwise an image URL is built for the icon size
		// and loaded into the row.
		if (!item.image.equals("")) {
			holder.icon.setVisibility(View.VISIBLE);
			ModulePageLayout.getImageLoader(pageLayout).loadImage(context, ApiClient.buildImageUrl(context, item.image, iconSize), holder.icon, ModulePageLayout.getImageHandler(pageLayout), iconSize, 0, null, 0);
		} else 
			holder.icon.setVisibility(View.GONE);
		
		// The title and summary are each hidden when null or empty. Their colors are reapplied
		// from the config on every bind.
		if (item.title == null || item.title.equals(""))
			holder.title.setVisibility(View.GONE);
		else {
			holder.title.setVisibility(View.VISIBLE);
			holder.title.setText(item.title);
			holder.title.setTextColor(config.titleColor);
		}
		
		if (item.summary == null || item.summary.equals(""))
			holder.summary.setVisibility(View.GONE);
		else {
			holder.summary.setVisibility(View.VISIBLE);
			holder.summary.setText(item.summary);
			holder.summary.setTextColor(config.summaryColor);
		}
		
		return convertView;
	}


}
