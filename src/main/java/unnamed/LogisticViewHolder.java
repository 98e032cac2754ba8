/*
 * Plain widget holder that its user fills in. The constructor keeps nothing from the view passed
 * in, so every field starts as null.
 */
package unnamed;

import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.ralrotra.client2966092.view.WeShopLogisticView;

//物流列表项的控件缓存
public final class LogisticViewHolder
{
	TextView titleText;//标题
	TextView contentText;
	TextView timeText;
	RelativeLayout container;
	
	LogisticViewHolder(WeShopLogisticView view)
	{
	}
}
