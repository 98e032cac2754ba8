package unnamed;

import android.view.MotionEvent;
import android.view.View;

import cn.ralrotra.client2966092.HtmlModeActivity;

final class HtmlModeFooterTouchListener
  implements View.OnTouchListener
{
  private HtmlModeHolder owner;

  HtmlModeFooterTouchListener(HtmlModeHolder paramHtmlModeHolder)
  {
    this.owner = paramHtmlModeHolder;
  }

  public final boolean onTouch(View paramView, MotionEvent paramMotionEvent)
  {
    switch (paramMotionEvent.getAction())
    {
    case MotionEvent.ACTION_DOWN:
      HtmlModeActivity.setTouchY(this.owner.parent.activity, (int)paramMotionEvent.getRawY());
      HtmlModeActivity.setScrolled(this.owner.parent.activity, false);
      HtmlModeActivity.setDragging(this.owner.parent.activity, true);
      break;
    case MotionEvent.ACTION_UP:
      if ((!HtmlModeActivity.isScrolled(this.owner.parent.activity)) && (HtmlModeActivity.getWebPanel(this.owner.parent.activity).getVisibility() != View.VISIBLE))
      {
        HtmlModeActivity.getWebPanel(this.owner.parent.activity).setVisibility(View.VISIBLE);
        HtmlModeActivity.getToolbar(this.owner.parent.activity).setVisibility(View.GONE);
        HtmlModeActivity.getFooterBar(this.owner.parent.activity).setVisibility(View.GONE);
      }
      HtmlModeActivity.setDragging(this.owner.parent.activity, false);
      break;
    case MotionEvent.ACTION_MOVE:
      // Moves this view and the toolbar vertically, kept inside the container
      int delta = (int)paramMotionEvent.getRawY() - HtmlModeActivity.getTouchStartY(this.owner.parent.activity);
      int toolbarLeft = HtmlModeActivity.getToolbar(this.owner.parent.activity).getLeft();
      int left = paramView.getLeft();
      int top = paramView.getTop() + delta;
      int toolbarRight = HtmlModeActivity.getToolbar(this.owner.parent.activity).getRight();
      int right = paramView.getRight();
      int bottom = delta + paramView.getBottom();
      if ((HtmlModeActivity.isDragging(this.owner.parent.activity)) && ((Math.abs(top - paramView.getTop()) > 5) || (Math.abs(bottom - paramView.getBottom()) > 5)))
      {
        if (top < 0)
        {
          bottom = paramView.getHeight() + 0;
          top = 0;
        }
        if (bottom > HtmlModeActivity.getMaxBottom(this.owner.parent.activity))
        {
          bottom = HtmlModeActivity.getMaxBottom(this.owner.parent.activity);
          top = bottom - paramView.getHeight();
        }
        paramView.layout(left, top, right, bottom);
        HtmlModeActivity.getToolbar(this.owner.parent.activity).layout(toolbarLeft, top, toolbarRight, bottom);
        HtmlModeActivity.setTouchY(this.owner.parent.activity, (int)paramMotionEvent.getRawY());
        HtmlModeActivity.setScrolled(this.owner.parent.activity, true);
      }
      break;
    default:
      break;
    }
    return false;
  }
}
