/*
 * Holds the five views of a message row, so a recycled row skips the view lookups.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

import cn.ralrotra.client2966092.view.WeShopMessageLastListView;

public final class MessageLastViewHolder
{
  ImageView avatar;
  TextView badge;
  TextView time;
  TextView title;
  TextView subtitle;

  MessageLastViewHolder(WeShopMessageLastListView view)
  {
  }
}
