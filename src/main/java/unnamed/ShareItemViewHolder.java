/*
 * Holds one share item's icon and label views; the constructor ignores its ShareActivity argument.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

import cn.ralrotra.client2966092.ShareActivity;

public final class ShareItemViewHolder
{

    ImageView icon;
    TextView label;

    ShareItemViewHolder(ShareActivity activity)
    {
    }
}
