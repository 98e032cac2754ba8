/*
 * Opens the picture panel for a message's picture. On click it searches the history view's picture
 * list for the entry whose id equals the message's pictureId. If it finds one, it sizes and loads
 * the panel image, fills in the title and detail, slides the panel down from one screen height
 * above over 500 ms, and arms the close button with HidePictureClickListener. With no list or no
 * match, nothing happens.
 */
package unnamed;

import android.view.View;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;

import cn.ralrotra.client2966092.view.WeShopMessageHistroyListView;

import java.util.Iterator;

final class ShowPictureClickListener implements View.OnClickListener
{
	final MessageAdapter adapter;
	private MessageItem message;
	
	ShowPictureClickListener(MessageAdapter adapter, MessageItem message)
	{
		this.adapter = adapter;
		this.message = message;
	}
	
	@Override
	public void onClick(View view)
	{
		if (WeShopMessageHistroyListView.getPictures(this.adapter.owner) != null)
		{
			final Iterator iterator = WeShopMessageHistroyListView.getPictures(this.adapter.owner).iterator();
			// The loop ends through the return at the first matching picture, or through the break
			// at the end of the list.
			do
			{
				if (!iterator.hasNext())
				{
					break;
				}
				PictureItem pictureItem = (PictureItem)iterator.next();
				if (pictureItem.id == this.message.pictureId)
				{
					// The image is square at three fifths of the screen width. A 1080-pixel screen
					// gives 648 by 648, which is used for the layout, the image URL and the decode
					// size.
					int size = this.adapter.activity.screenWidth * 3 / 5;
					WeShopMessageHistroyListView.getPictureImage(this.adapter.owner).getLayoutParams().width = size;
					WeShopMessageHistroyListView.getPictureImage(this.adapter.owner).getLayoutParams().height = size;
					WeShopMessageHistroyListView.getPictureImage(this.adapter.owner).setScaleType(ImageView.ScaleType.FIT_XY);
					this.adapter.activity.imageLoader.loadImage(this.adapter.activity, ApiClient.buildImageUrl(this.adapter.activity, pictureItem.imageUrl, size, size), WeShopMessageHistroyListView.getPictureImage(this.adapter.owner), this.adapter.activity.defaultImage, size, size, null, 0);
					WeShopMessageHistroyListView.getPictureTitle(this.adapter.owner).setText(pictureItem.title);
					WeShopMessageHistroyListView.getPictureDetail(this.adapter.owner).setText(pictureItem.detail.getText());
					WeShopMessageHistroyListView.getPicturePanel(this.adapter.owner).setVisibility(View.VISIBLE);
					TranslateAnimation translateAnimation = new TranslateAnimation(0.0F, 0.0F, this.adapter.activity.screenHeight * -1, 0.0F);
					translateAnimation.setAnimationListener(new PictureAnimationListener(this));
					translateAnimation.setDuration(500L);
					WeShopMessageHistroyListView.getPicturePanel(this.adapter.owner).startAnimation(translateAnimation);
					WeShopMessageHistroyListView.getCloseButton(this.adapter.owner).setOnClickListener(new HidePictureClickListener(this));
					return;
				}
			}
			while (true);
		}
	}
}
