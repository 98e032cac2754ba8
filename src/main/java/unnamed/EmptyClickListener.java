/*
 * Click listener that does nothing for any view. Its constructor ignores the history view passed
 * in.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client2966092.view.WeShopMessageHistroyListView;

public final class EmptyClickListener implements View.OnClickListener
{
	public EmptyClickListener(WeShopMessageHistroyListView view)
	{
	}
	
	@Override
	public void onClick(View view)
	{
	}
}
