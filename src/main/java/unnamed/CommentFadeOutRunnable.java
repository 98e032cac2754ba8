/*
 * Fades the approved row out over 500 ms; FadeAnimationListener removes its item when the fade
 * ends.
 */
package unnamed;

import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;

import cn.ralrotra.client2966092.view.WeShopCommentListView;

final class CommentFadeOutRunnable implements Runnable {

	final ApprovalRunnable parent;
	
	CommentFadeOutRunnable(ApprovalRunnable aParent) {
		super();
		this.parent = aParent;
	}

	@Override
	public final void run() {
		Animation animation = new AlphaAnimation(1.0F, 0.0F);
		animation.setDuration(500L);
		animation.setAnimationListener(new FadeAnimationListener(this));
		// ListView children cover only visible rows, so position 12 with first visible 10 is child
		// 2.
		WeShopCommentListView.getListView(parent.parent.adapter.view).getChildAt(
				parent.parent.position - WeShopCommentListView.getListView(parent.parent.adapter.view).getFirstVisiblePosition()).startAnimation(animation);	
	}
}
