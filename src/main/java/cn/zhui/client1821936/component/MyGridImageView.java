/*
 * A plain ImageView made from a BaseActivity, for use as a grid cell.
 */
package cn.zhui.client1821936.component;

import android.widget.ImageView;

import cn.zhui.client1821936.BaseActivity;

/**
 * A picture cell of a grid.
 */
public class MyGridImageView extends ImageView {
    public MyGridImageView(BaseActivity activity, boolean square) {
        super(activity);
    }
}
