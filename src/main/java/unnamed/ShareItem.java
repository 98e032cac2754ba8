package unnamed;

import cn.ralrotra.client2966092.ShareActivity;

public final class ShareItem
{

    Integer iconRes;
    String label;
    int shareType;

    public ShareItem(ShareActivity shareactivity, Integer integer, String s, int i)
    {
        iconRes = integer;
        label = s;
        shareType = i;
    }
}
