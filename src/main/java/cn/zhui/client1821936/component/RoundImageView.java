/*
 * An ImageView whose background is an oval and whose drawing is clipped to that background's
 * outline, so the picture shows as an ellipse, or as a circle when the view is square.
 */
package cn.zhui.client1821936.component;

import android.content.Context;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.OvalShape;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * A picture shown round: clipped to the oval of its background.
 */
public class RoundImageView extends ImageView {
    public RoundImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackground(new ShapeDrawable(new OvalShape()));
        setClipToOutline(true);
    }
}
