/*
 * Lets the footer bar be dragged vertically together with the toolbar. A tap on it shows the web
 * panel. The touch state (start Y, dragging flag, scrolled flag) is kept in HtmlModeActivity and
 * is shared with HtmlModeTouchListener, which works the same way.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import cn.ralrotra.client2966092.HtmlModeActivity;

final class HtmlModeFooterTouchListener
  implements View.OnTouchListener
{
  private HtmlModeHolder owner;

  HtmlModeFooterTouchListener(HtmlModeHolder owner)
  {
    this.owner = owner;
  }

  public final boolean onTouch(View v, MotionEvent event)
  {
    switch (event.getAction())
    {
    // A new gesture records its raw start Y and clears the scrolled flag, so the matching
    // ACTION_UP counts as a tap unless a move crosses the threshold first.
    case MotionEvent.ACTION_DOWN:
      HtmlModeActivity.setTouchY(this.owner.parent.activity, (int)event.getRawY());
      HtmlModeActivity.setScrolled(this.owner.parent.activity, false);
      HtmlModeActivity.setDragging(this.owner.parent.activity, true);
      break;
    case MotionEvent.ACTION_UP:
      // On a tap, the web panel is shown and both bars are hidden. If the panel is already
      // visible, nothing changes.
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
      int delta = (int)event.getRawY() - HtmlModeActivity.getTouchStartY(this.owner.parent.activity);
      int toolbarLeft = HtmlModeActivity.getToolbar(this.owner.parent.activity).getLeft();
      int left = v.getLeft();
      int top = v.getTop() + delta;
      int toolbarRight = HtmlModeActivity.getToolbar(this.owner.parent.activity).getRight();
      int right = v.getRight();
      int bottom = delta + v.getBottom();
      // Both differences equal the delta, so a move needs more than 5 px to act. For example, top
      // 100 and bottom 160 with a delta of 20 become 120 and 180.
      if ((HtmlModeActivity.isDragging(this.owner.parent.activity)) && ((Math.abs(top - v.getTop()) > 5) || (Math.abs(bottom - v.getBottom()) > 5)))
      {
        // Clamping keeps the view's height. With height 60, a move that would put top at -20 pins
        // the span to 0..60. A bottom of 520 against a getMaxBottom of 500 becomes 440..500.
        if (top < 0)
        {
          bottom = v.getHeight() + 0;
          top = 0;
        }
        if (bottom > HtmlModeActivity.getMaxBottom(this.owner.parent.activity))
        {
          bottom = HtmlModeActivity.getMaxBottom(this.owner.parent.activity);
          top = bottom - v.getHeight();
        }
        v.layout(left, top, right, bottom);
        // The toolbar keeps its own left and right but takes the same top and bottom as this view.
        HtmlModeActivity.getToolbar(this.owner.parent.activity).layout(toolbarLeft, top, toolbarRight, bottom);
        // Resetting the start Y makes the next delta relative to this position. Setting the
        // scrolled flag stops ACTION_UP from treating the gesture as a tap.
        HtmlModeActivity.setTouchY(this.owner.parent.activity, (int)event.getRawY());
        HtmlModeActivity.setScrolled(this.owner.parent.activity, true);
      }
      break;
    default:
      break;
    }
    // Returning false leaves the event unconsumed, so the view's own touch handling still runs.
    return false;
  }
}
