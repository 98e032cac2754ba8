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
    // In full screen, any touch hides the floating menu and shows the title and tool bars again (0
    // is VISIBLE, 8 is GONE).
    if ((this.holder.parent.activity.pageConfig.fullScreen) && (HtmlModeActivity.getFloatingMenu(this.holder.parent.activity).getVisibility() == 0))
    {
      HtmlModeActivity.getFloatingMenu(this.holder.parent.activity).setVisibility(8);
      HtmlModeActivity.getTitleBar(this.holder.parent.activity).setVisibility(0);
      HtmlModeActivity.getToolBar(this.holder.parent.activity).setVisibility(0);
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
