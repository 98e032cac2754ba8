/*
 * Builds the album screen: inflates the album layout into itself, then fills the activity's URL
 * array, gallery, counter and adapter through AlbumActivity's static setters, and finally calls
 * load on the activity. The URL array must be set before the counter and adapter read it, and the
 * gallery must be found before the adapter and selection listener are attached to it.
 */
package unnamed;

import android.content.Context;
import android.widget.Gallery;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.ralrotra.client2966092.R;
import cn.ralrotra.client2966092.AlbumActivity;

public final class AlbumView extends RelativeLayout {
    final AlbumActivity activity;

    public AlbumView(AlbumActivity activity, Context context) {
        super(context);
        this.activity = activity;
        inflate(context, R.layout.album, this);
        AlbumActivity.setUrls(activity, activity.getIntent().getStringArrayExtra("piclist"));
        AlbumActivity.setGallery(activity, (Gallery) findViewById(R.id.album_gallery));
        AlbumActivity.setCounter(activity, (TextView) findViewById(R.id.album_counter));
        AlbumActivity.getCounter(activity).setText("1/" + AlbumActivity.getUrls(activity).length);
        AlbumActivity.setAdapter(activity, new AlbumAdapter(activity, activity, AlbumActivity.getUrls(activity)));
        AlbumActivity.getGallery(activity).setSpacing(-1);
        AlbumActivity.getGallery(activity).setAdapter(AlbumActivity.getAdapter(activity));
        AlbumActivity.getGallery(activity).setOnItemSelectedListener(new AlbumSelectListener(this, activity));
        activity.load(null, null);
    }
}
