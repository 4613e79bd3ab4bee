package cn.zhui.client1821936;

import android.os.Bundle;
import android.widget.ScrollView;

import java.util.ArrayList;

import cn.zhui.client1821936.component.LayoutImageView;
import unnamed.ImageItem;

/**
 * Shows the pictures of a goods ("piclist"), which its detail page's gallery opens.
 */
public class AlbumActivity extends BaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ArrayList<ImageItem> pictures = new ArrayList<ImageItem>();
        for (String url : getIntent().getStringArrayExtra("piclist")) {
            ImageItem picture = new ImageItem();
            picture.url = url;
            pictures.add(picture);
        }
        LayoutImageView grid = new LayoutImageView(this, null);
        grid.setImageResource(this, pictures);
        ScrollView scroll = new ScrollView(this);
        scroll.addView(grid);
        container.addView(scroll);
    }
}
