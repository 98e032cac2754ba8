package unnamed;

import android.view.View;

import cn.ralrotra.client2966092.R;
import cn.ralrotra.client2966092.view.WeShopMessageHistroyListView;

final class LoadMoreClickListener implements View.OnClickListener
{
	private MessageAdapter adapter;
	
	LoadMoreClickListener(MessageAdapter adapter)
	{
		this.adapter = adapter;
	}
	
	@Override
	public void onClick(View view)
	{
		// Progress shows at once. The page is advanced before the worker starts, so the loader
		// reads the new page number.
		view.findViewById(R.id.listitemLoadmoreProgress).setVisibility(View.VISIBLE);//点击加载更多后显示进度
		WeShopMessageHistroyListView.nextPage(this.adapter.owner);
		new Thread(WeShopMessageHistroyListView.getLoadRunnable(this.adapter.owner)).start();
	}
}
