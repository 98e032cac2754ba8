/*
 * Inflates one info row and exposes its content view and title text as public fields, which the
 * caller fills in after construction.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.ralrotra.client2966092.R;
import cn.ralrotra.client2966092.BaseActivity;

public final class InfoItemLayout extends LinearLayout
{
  public View contentView;
  public TextView titleText;

  public InfoItemLayout(BaseActivity activity, Context context)
  {
    super(context);
    inflate(context, R.layout.module_info_item, this);
    this.contentView = findViewById(R.id.info_content);
    this.titleText = ((TextView)findViewById(R.id.info_title));
  }
}
