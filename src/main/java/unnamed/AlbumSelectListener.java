/*
 * Reacts to gallery selection by letting the activity's slide layout take touches only when the
 * first picture is selected, and by setting the counter to a one-based position over the total,
 * e.g. position 2 of 5 URLs shows "3/5".
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;

import cn.ralrotra.client2966092.AlbumActivity;

final class AlbumSelectListener implements AdapterView.OnItemSelectedListener {
    private AlbumView owner;

    AlbumSelectListener(AlbumView view, AlbumActivity activity) {
        owner = view;
    }

    @Override
    public final void onItemSelected(AdapterView parent, View view, int position, long id) {
        if (position == 0) {
            owner.activity.slideLayout.setTouchable(true);
        } else {
            owner.activity.slideLayout.setTouchable(false);
        }
        AlbumActivity.getCounter(owner.activity).setText((position + 1) + "/" + AlbumActivity.getUrls(owner.activity).length);
    }

    @Override
    public final void onNothingSelected(AdapterView parent) {
    }
}
