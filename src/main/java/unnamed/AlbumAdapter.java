/*
 * Supplies gallery rows that each show one picture from a URL array, sized and loaded through the
 * owning AlbumActivity. getView reuses a recycled row when its tag holds the ImageView, sizes the
 * image to the activity's width and height, and asks the activity's image loader to fetch a URL
 * built from those dimensions. An empty URL yields a freshly inflated row with no load started.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import cn.ralrotra.client2966092.R;
import cn.ralrotra.client2966092.AlbumActivity;

public final class AlbumAdapter extends BaseAdapter {
    private Context context;
    private LayoutInflater inflater;
    private ImageView imageView;
    private AlbumActivity activity;
    private String[] urls;

    public AlbumAdapter(AlbumActivity activity, Context context, String[] urls) {
        this.activity = activity;
        this.context = context;
        this.urls = urls;
        inflater = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public final int getCount() {
        return urls.length;
    }

    @Override
    public final Object getItem(int position) {
        return urls;
    }

    @Override
    public final long getItemId(int position) {
        return 0;
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        String url = urls[position];
        // For an empty URL, a new row without a picture is returned.
        if (!url.equals("")) {
            View row = null;
            // A recycled row is reused only if it carries the cached ImageView as its tag; rows
            // from the empty-URL branch have no tag and are inflated again.
            if ((convertView != null) && (convertView.getTag() != null)) {
                row = convertView;
                imageView = ((ImageView) convertView.getTag());
            } else {
                row = inflater.inflate(R.layout.album_item, null);
                imageView = ((ImageView) row.findViewById(R.id.album_image));
                row.setTag(imageView);
            }
            // The imageView field is overwritten on each call, so it only refers to the row
            // currently being bound.
            imageView.getLayoutParams().width = activity.imageWidth;
            imageView.getLayoutParams().height = activity.imageHeight;
            activity.imageLoader.loadImage(context, ApiClient.buildImageUrl(context, url, activity.imageWidth, activity.imageHeight),
                    imageView, activity.loadingImage, activity.imageWidth, activity.imageHeight, null, 0);
            return row;
        }
        return inflater.inflate(R.layout.album_item, null);
    }
}
