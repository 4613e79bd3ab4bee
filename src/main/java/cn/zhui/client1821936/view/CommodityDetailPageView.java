/*
 * Sets the activity's title from the response and fills this frame with a WeShopDetailPageView
 * built for the item; init must follow construction, which leaves the frame empty.
 */
package cn.zhui.client1821936.view;

import android.content.Context;
import android.widget.FrameLayout;

import cn.zhui.client1821936.BaseActivity;
import unnamed.ActionItem;
import unnamed.HtmlPageResponse;

/** A commodity's content page (showType 2): its title over the goods' detail page. */
public class CommodityDetailPageView extends FrameLayout {
    public CommodityDetailPageView(Context context) {
        super(context);
    }

    public void init(BaseActivity activity, ActionItem item, HtmlPageResponse response) {
        activity.setTitle(response.content.title);
        addView(new WeShopDetailPageView(activity, item));
    }
}
