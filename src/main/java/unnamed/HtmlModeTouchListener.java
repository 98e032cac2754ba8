/*
 * Handles drags and taps on the view it is attached to. A drag moves the view vertically together
 * with the footer bar. A tap steps back in the web view's history or, when there is none, asks
 * whether to exit. It shares the start-Y, dragging and scrolled state kept in HtmlModeActivity
 * with HtmlModeFooterTouchListener.
 */
package unnamed;

import android.app.AlertDialog;
import android.view.MotionEvent;
import android.view.View;

import cn.ralrotra.client2966092.R;
import cn.ralrotra.client2966092.HtmlModeActivity;

final class HtmlModeTouchListener implements View.OnTouchListener
{
	final HtmlModeHolder owner;

	HtmlModeTouchListener(HtmlModeHolder owner)
	{
		this.owner = owner;
	}

	public final boolean onTouch(View v, MotionEvent event)
	{
		boolean handled = false;
		switch (event.getAction())
		{
		case MotionEvent.ACTION_DOWN:
			HtmlModeActivity.setTouchY(this.owner.parent.activity, (int)event.getRawY());
			HtmlModeActivity.setDragging(this.owner.parent.activity, true);
			HtmlModeActivity.setScrolled(this.owner.parent.activity, false);
			break;
		case MotionEvent.ACTION_UP:
			// A tap breaks out before the dragging flag is cleared. The next ACTION_DOWN sets that
			// flag again regardless.
			if (!HtmlModeActivity.isScrolled(this.owner.parent.activity))
			{
				if (this.owner.parent.activity.webView.canGoBack())
				{
					this.owner.parent.activity.webView.goBack();
					handled = true;
					break;
				}
				// With no history left, a confirmation dialog opens. Its positive button exits
				// through ExitConfirmListener and its negative button goes to
				// ExitDialogCancelListener.
				new AlertDialog.Builder(this.owner.parent.activity).setIcon(R.drawable.icon).setTitle(R.string.mobile_application_dialogtitle).setMessage(R.string.exit_confirm).setPositiveButton(R.string.mobile_download, new ExitConfirmListener(this)).setNegativeButton(R.string.button_cancel, new ExitDialogCancelListener(this)).show();
				break;
			}
			HtmlModeActivity.setDragging(this.owner.parent.activity, false);
			break;
		case MotionEvent.ACTION_MOVE:
			// Moves this view and the footer bar vertically, kept inside the container
			int delta = (int)event.getRawY() - HtmlModeActivity.getTouchStartY(this.owner.parent.activity);
			int left = v.getLeft();
			int footerLeft = HtmlModeActivity.getFooterBar(this.owner.parent.activity).getLeft();
			int top = v.getTop() + delta;
			int right = v.getRight();
			int footerRight = HtmlModeActivity.getFooterBar(this.owner.parent.activity).getRight();
			int bottom = delta + v.getBottom();
			// Same rules as the footer listener. Moves of 5 px or less are ignored, and the span
			// is clamped between 0 and getMaxBottom while keeping the view's height. The footer
			// bar gets the same top and bottom.
			if ((HtmlModeActivity.isDragging(this.owner.parent.activity)) && ((Math.abs(top - v.getTop()) > 5) || (Math.abs(bottom - v.getBottom()) > 5)))
			{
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
				HtmlModeActivity.getFooterBar(this.owner.parent.activity).layout(footerLeft, top, footerRight, bottom);
				HtmlModeActivity.setTouchY(this.owner.parent.activity, (int)event.getRawY());
				HtmlModeActivity.setScrolled(this.owner.parent.activity, true);
			}
			break;
		default:
			break;
		}
		// Returns true only when the tap navigated back, which consumes the event. Otherwise the
		// view's own handling runs.
		return handled;
	}
}
