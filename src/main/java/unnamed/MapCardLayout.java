/*
 * Builds the map card screen: it inflates map_card into itself, passes the image, name, summary,
 * detail, phone and dial views to MapCardActivity through its static setters, then starts loading.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.zhui.client1821936.MapCardActivity;
import cn.zhui.client1821936.R;

public final class MapCardLayout extends LinearLayout {

    public MapCardLayout(MapCardActivity activity, Context context) {
        super(context);
        LayoutInflater.from(context).inflate(R.layout.map_card, this);
        MapCardActivity.setImageView(activity, (ImageView) findViewById(R.id.card_image));
        MapCardActivity.setNameView(activity, (TextView) findViewById(R.id.card_name));
        MapCardActivity.setSummaryView(activity, (TextView) findViewById(R.id.card_summary));
        MapCardActivity.setDetailView(activity, (TextView) findViewById(R.id.card_detail));
        MapCardActivity.setPhoneView(activity, (TextView) findViewById(R.id.card_phone));
        MapCardActivity.setDialView(activity, (RelativeLayout) findViewById(R.id.card_dial));
        // startLoading comes last because the card data is later written into the views registered
        // above, which MapCardRunnable reads back through the matching getters.
        MapCardActivity.startLoading(activity);
    }
}
