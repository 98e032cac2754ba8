package unnamed;

import android.view.MotionEvent;
import android.view.View;

import cn.ralrotra.client2966092.HtmlModeActivity;

final class HtmlTouchListener
  implements View.OnTouchListener
{
  private HtmlModeHolder holder;

  HtmlTouchListener(HtmlModeHolder holder)
  {
    this.holder = holder;
  }

  @Override
  public final boolean onTouch(View view, MotionEvent event)
  {
    // In full screen, any touch hides the web panel and shows the floating back and menu bars
    // again (0 is VISIBLE, 8 is GONE).
    if ((this.holder.parent.activity.pageConfig.fullScreen) && (HtmlModeActivity.getWebPanel(this.holder.parent.activity).getVisibility() == 0))
    {
      HtmlModeActivity.getWebPanel(this.holder.parent.activity).setVisibility(8);
      HtmlModeActivity.getFooterBar(this.holder.parent.activity).setVisibility(0);
      HtmlModeActivity.getToolbar(this.holder.parent.activity).setVisibility(0);
    }
    switch (event.getAction())
    {
    // Down (0) and up (1) give the view focus if it lacks it.
    case 0:
    case 1:
      if (!view.hasFocus())
        view.requestFocus();
      break;
    default:
      break;
    }
    // Returning false lets the view still handle the touch.
    return false;
  }
}
