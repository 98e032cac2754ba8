/*
 * Ends the approval fade-out: when the animation finishes it removes the approved item from the
 * view's comment list and notifies the adapter; start and repeat events are ignored.
 */
package unnamed;

import android.view.animation.Animation;

import cn.ralrotra.client2966092.view.WeShopCommentListView;

final class FadeAnimationListener implements Animation.AnimationListener {

	private CommentFadeOutRunnable parent;
	
	FadeAnimationListener(CommentFadeOutRunnable aParent) {
		super();
		this.parent = aParent;
	}
	
	@Override
	public final void onAnimationStart(Animation animation) {					
	}
	
	@Override
	public final void onAnimationEnd(Animation animation) {
		// Removal is by object, so it still finds the item if its position shifted meanwhile.
		WeShopCommentListView.getComments(parent.parent.parent.adapter.view).remove(parent.parent.parent.item);
		WeShopCommentListView.getCommentAdapter(parent.parent.parent.adapter.view).notifyDataSetChanged();
	}
	
	@Override
	public final void onAnimationRepeat(Animation animation) {	
	}
	
}
