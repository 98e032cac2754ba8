/*
 * Turns the history view's arrow to 180 degrees when the picture panel's slide-in starts and to
 * 360 when it ends. Both turns happen only on Honeycomb and later, where View.setRotation exists.
 */
package unnamed;

import android.os.Build;
import android.view.animation.Animation;

import cn.ralrotra.client2966092.view.WeShopMessageHistroyListView;

final class PictureAnimationListener implements Animation.AnimationListener
{
	private ShowPictureClickListener parent;
	
	PictureAnimationListener(ShowPictureClickListener parent)
	{
		this.parent = parent;
	}
	
	@Override
	public void onAnimationStart(Animation animation)
	{
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB)
		{
			WeShopMessageHistroyListView.getArrowView(this.parent.adapter.owner).setRotation(180);//设置旋转角度
		}
	}
	
	@Override
	public void onAnimationEnd(Animation animation)
	{
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB)
		{
			WeShopMessageHistroyListView.getArrowView(this.parent.adapter.owner).setRotation(360);
		}
	}
	
	@Override
	public void onAnimationRepeat(Animation animation)
	{
	}
}
