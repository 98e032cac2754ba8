/*
 * Turns a list of content items into image tiles with an optional HTML title. Each tile is sized
 * from the page width, the configured column count and an aspect ratio code. Tile size is fixed in
 * the constructor. getView inflates and sizes a tile only when no recycled view is given. On every
 * bind it picks the picture, requests it at tile size from the page layout's image loader, and
 * refreshes the title.
 */
package unnamed;

import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.ralrotra.client2966092.R;
import cn.ralrotra.client2966092.component.ModulePageLayout;

import java.util.ArrayList;

public final class ImageItemAdapter extends BaseAdapter {


	private ModulePageLayout pageLayout;

	/**
	 * Holds the tile's image and title views in the row's tag, so recycled rows skip findViewById.
	 */
	private class ImageItemHolder {
		ImageView image;
		
		TextView title;		
	}

	private int style = 0;
	private ArrayList items;
	private LayoutInflater inflater;
	private Context context;
	private ModuleConfig config;
	private int itemWidth; // item width depends on how many items in a row
	private int itemHeight; // item height follows from itemWidth and the configured aspect ratio

	public ImageItemAdapter(ModulePageLayout pageLayout, Context context, ArrayList items, int style, ModuleConfig config) {
		this.pageLayout = pageLayout;
		this.items = items;
		this.context = context;
		this.inflater = (LayoutInflater) (context.getSystemService(Context.LAYOUT_INFLATER_SERVICE));
		this.config = config;
		
		// For example, a 720 pixel page with 3 columns gives 240 pixel tiles. A column count of
		// zero or less makes each tile the full page width.
		if (config.columnCount > 0)
			itemWidth = ModulePageLayout.getPageWidth(pageLayout) / config.columnCount;
		else
			itemWidth = ModulePageLayout.getPageWidth(pageLayout);
		
		// Height uses integer arithmetic on the ratio code. With a width of 240, codes 0 and 5
		// give 240*1000/1618 = 148, code 2 gives 180, 3 gives 120, 4 gives 135, 6 gives 40 and 7
		// gives 80. Unknown codes fall back to 180, like code 2.
		switch (config.imageRatio) {
		case 0: 
			itemHeight = itemWidth * 1000 / 1618; break;
		case 1: 
			itemHeight = itemWidth; break;
		case 2: 
			itemHeight = itemWidth * 3 / 4; break;
		case 3: 
			itemHeight = itemWidth / 2; break;
		case 4: 
			itemHeight = itemWidth * 9 / 16; break;
		case 5: 
			itemHeight = itemWidth * 1000 / 1618; break;
		case 6: 
			itemHeight = itemWidth / 6; break;
		case 7: 
			itemHeight = itemWidth / 3; break;
		default: 
			itemHeight = itemWidth * 3 / 4; break;
		}
		
		
		this.style = style;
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

	/**
	 * Returns the width fixed in the constructor; it never changes afterwards.
	 */
	public int getItemWidth() {
		return itemWidth;
	}

	public View getView(int position, View convertView, ViewGroup parent) {
		ContentItem item = (ContentItem) items.get(position);
		ImageItemHolder holder;
		
		if (convertView == null) {
			holder = new ImageItemHolder();
			convertView = this.inflater.inflate(R.layout.module_imageitem, null);
			
			holder.image = (ImageView) convertView.findViewById(R.id.image);
			holder.image.getLayoutParams().width = itemWidth;
			holder.image.getLayoutParams().height = itemHeight;
		
			holder.title = (TextView) convertView.findViewById(R.id.title);
			
			// for styles 0, 1, & 3 set  width to itemWidth
			// for style 2 hide
			switch (style) {
			case 0:
				if (!config.hideTitle) {
					holder.title.setVisibility(View.VISIBLE);
					holder.title.getLayoutParams().width = itemWidth;
				} else {
					holder.title.setVisibility(View.GONE);
				}
				break;
			case 1:
				if (!config.hideTitle) {
					holder.title.setVisibility(View.VISIBLE);
					holder.title.getLayoutParams().width = itemWidth;
				} else {
					holder.title.setVisibility(View.GONE);
				}
				break;
			case 2:
				holder.title.setVisibility(View.GONE);
				break;
			case 3:
				if (!config.hideTitle) {
					holder.title.setVisibility(View.VISIBLE);
					holder.title.getLayoutParams().width = itemWidth;
				} else {
					holder.title.setVisibility(View.GONE);
				}
				break;
			}
			
			// Sizing and title setup happen only here, on first inflation; recycled rows keep what
			// they were given.
			convertView.setTag(holder);
	
		} else {
			holder = (ImageItemHolder) convertView.getTag();
		}
		
		
		String pic = "";
		// For a type 2 link with an article and no image of its own, the gallery cover is
		// preferred, then the article's image. Otherwise the item's own image is used.
		if (item.link.type == 2 && item.link.article != null && item.image.equals("")) {
			if (item.link.article.gallery != null) { 
				pic = item.link.article.gallery.cover;
			} else {
				pic = item.link.article.image;
			}
		} else {
			pic = item.image;
		}
		
		// An empty picture skips the load request.
		if (!pic.equals("")) {
			ModulePageLayout.getImageLoader(pageLayout).loadImage(context, ApiClient.buildImageUrl(context, pic, itemWidth, itemHeight), holder.image, ModulePageLayout.getImageHandler(pageLayout), itemWidth, itemHeight, null, 0);
		}
		
		// Styles that show a title (0, 1 and 3) refresh its text per item.
		if ((style <= 1 || style == 3) && !config.hideTitle) {
			if (!item.title.equals("")) {
				holder.title.setVisibility(View.VISIBLE);
				holder.title.setText(Html.fromHtml(item.title));
			} else 
				holder.title.setVisibility(View.GONE);
		}
		
		
		return convertView;
	}


}
