/*
 * Holds one share option: its icon resource, its display label, and the share type code sent with
 * the share request.
 */
package unnamed;

import cn.ralrotra.client2966092.ShareActivity;

public final class ShareItem
{

    Integer iconRes;
    String label;
    int shareType;

    public ShareItem(ShareActivity activity, Integer iconRes, String label, int shareType)
    {
        this.iconRes = iconRes;
        this.label = label;
        this.shareType = shareType;
    }
}
