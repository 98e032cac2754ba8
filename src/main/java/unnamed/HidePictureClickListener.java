/*
 * Closes the picture panel that ShowPictureClickListener opened. It slides the panel up by one
 * screen height over 500 ms and hides it, reaching the panel through the parent listener's adapter
 * and that adapter's owner view.
 */
package unnamed;

import android.view.View;
import android.view.animation.TranslateAnimation;

import cn.ralrotra.client2966092.view.WeShopMessageHistroyListView;

final class HidePictureClickListener implements View.OnClickListener
{
	private ShowPictureClickListener parent;
	
	HidePictureClickListener(ShowPictureClickListener parent)
	{
		this.parent = parent;
	}
	
	@Override
	public void onClick(View view)
	{
		TranslateAnimation translateAnimation = new TranslateAnimation(0.0F, 0.0F, 0.0F, this.parent.adapter.activity.screenHeight * -1);
		translateAnimation.setDuration(500L);
		WeShopMessageHistroyListView.getPicturePanel(this.parent.adapter.owner).startAnimation(translateAnimation);
		WeShopMessageHistroyListView.getPicturePanel(this.parent.adapter.owner).setVisibility(View.GONE);
	}
}
