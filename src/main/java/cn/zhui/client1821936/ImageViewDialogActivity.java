package cn.zhui.client1821936;

import android.app.Activity;
import android.os.Bundle;
import android.widget.ImageView;

import unnamed.ImageLoader;
import unnamed.ImageViewDialogClickListener;

/**
 * A picture (the "SourceID" extra, its address) in a dialog; a tap opens it in the viewer.
 */
public class ImageViewDialogActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ImageView image = new ImageView(this);
        image.setAdjustViewBounds(true);
        image.setOnClickListener(new ImageViewDialogClickListener(this));
        setContentView(image);
        new ImageLoader().loadImage(this, getSourceId(this), image, 0, 0, null, 0);
    }

    public static String getSourceId(ImageViewDialogActivity activity) {
        return activity.getIntent().getStringExtra("SourceID");
    }
}
