/*
 * Lays out a list of image items as rows of three square cells, each a quarter of the screen wide,
 * and asks the activity's image loader to fill each cell.
 */
package cn.zhui.client1821936.component;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;

import java.util.ArrayList;

import cn.zhui.client1821936.BaseActivity;
import unnamed.ApiClient;
import unnamed.ImageItem;

/**
 * The pictures of a comment or a post, three a row.
 */
public class LayoutImageView extends LinearLayout {
    public LayoutImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    public void setImageResource(BaseActivity activity, ArrayList images) {
        removeAllViews();
        // A quarter of the width, so three cells leave a quarter of the row free; on a 1080-pixel
        // screen each cell is 270 pixels square.
        int size = activity.screenWidth / 4;
        LinearLayout row = null;
        for (int i = 0; i < images.size(); i++) {
            // A new row starts at indexes 0, 3, 6 and so on, so seven images give rows of 3, 3 and
            // 1; an empty list adds no rows at all.
            if (i % 3 == 0) {
                row = new LinearLayout(activity);
                addView(row);
            }
            ImageView image = new ImageView(activity);
            image.setScaleType(ImageView.ScaleType.CENTER_CROP);
            image.setPadding(2, 2, 2, 2);
            row.addView(image, new LayoutParams(size, size));
            String url = ((ImageItem) images.get(i)).url;
            // The picture is asked for at the cell's own size.
            activity.imageLoader.loadImage(activity, ApiClient.getImageUrl(activity, url, size), image, size, size, null, 0);
        }
    }
}
