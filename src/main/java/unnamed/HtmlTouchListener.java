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
    // again.
    if ((this.holder.parent.activity.pageConfig.fullScreen) && (HtmlModeActivity.getWebPanel(this.holder.parent.activity).getVisibility() == View.VISIBLE))
    {
      HtmlModeActivity.getWebPanel(this.holder.parent.activity).setVisibility(View.GONE);
      HtmlModeActivity.getFooterBar(this.holder.parent.activity).setVisibility(View.VISIBLE);
      HtmlModeActivity.getToolbar(this.holder.parent.activity).setVisibility(View.VISIBLE);
    }
    switch (event.getAction())
    {
    // Down and up give the view focus if it lacks it.
    case MotionEvent.ACTION_DOWN:
    case MotionEvent.ACTION_UP:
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
