package unnamed;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.ralrotra.client2966092.BaseActivity;

public final class InfoItemLayout extends LinearLayout
{
  public View contentView;
  public TextView titleText;

  public InfoItemLayout(BaseActivity paramBaseActivity, Context paramContext)
  {
    super(paramContext);
    inflate(paramContext, 2130903201, this);
    this.contentView = findViewById(2131362480);
    this.titleText = ((TextView)findViewById(2131362479));
  }
}
