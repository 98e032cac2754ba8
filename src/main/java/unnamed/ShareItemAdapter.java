package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.ralrotra.client2966092.R;
import cn.ralrotra.client2966092.ShareActivity;

import java.util.List;

public final class ShareItemAdapter extends BaseAdapter
{

    private ShareActivity activity;
    private Context context;
    private LayoutInflater inflater;
    private List items;

    public ShareItemAdapter(ShareActivity shareactivity, Context context1, List list)
    {
        super();
        activity = shareactivity;
        context = context1;
        items = list;
        inflater = LayoutInflater.from(context);
    }

    public final int getCount()
    {
        return items.size();
    }

    public final Object getItem(int i)
    {
        return items.get(i);
    }

    public final long getItemId(int i)
    {
        return (long)i;
    }

    public final View getView(int i, View view, ViewGroup viewgroup)
    {
        ShareItemViewHolder shareitemviewholder;
        if(view == null)
        {
            shareitemviewholder = new ShareItemViewHolder(activity);
            view = inflater.inflate(R.layout.share_item, null);
            shareitemviewholder.icon = (ImageView)view.findViewById(R.id.share_item_icon);
            shareitemviewholder.label = (TextView)view.findViewById(R.id.share_item_label);
            view.setTag(shareitemviewholder);
        } else
        {
            shareitemviewholder = (ShareItemViewHolder)view.getTag();
        }
        shareitemviewholder.icon.setImageResource(((ShareItem)items.get(i)).iconRes.intValue());
        shareitemviewholder.label.setText(((ShareItem)items.get(i)).label);
        return view;
    }
}
