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
		// Only while pages remain and no load runs; loading is set here, so a second tap starts
		// no second load.
		if (WeShopMessageHistroyListView.getPage(this.adapter.owner) >= WeShopMessageHistroyListView.getPageCount(this.adapter.owner) || WeShopMessageHistroyListView.isLoading(this.adapter.owner))
		{
			return;
		}
		WeShopMessageHistroyListView.setLoading(this.adapter.owner, true);
		// Progress shows at once. The page is advanced before the worker starts, so the loader
		// reads the new page number.
		view.findViewById(R.id.listitemLoadmoreProgress).setVisibility(View.VISIBLE);//点击加载更多后显示进度
		WeShopMessageHistroyListView.nextPage(this.adapter.owner);
		new Thread(WeShopMessageHistroyListView.getLoadRunnable(this.adapter.owner)).start();
	}
}
