package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.zhui.client1821936.MapCardActivity;

public final class MapCardLayout extends LinearLayout {

    public MapCardLayout(MapCardActivity activity, Context context) {
        super(context);
        LayoutInflater.from(context).inflate(2130903109, this);
        MapCardActivity.setImageView(activity, (ImageView) findViewById(2131362080));
        MapCardActivity.setNameView(activity, (TextView) findViewById(2131362008));
        MapCardActivity.setSummaryView(activity, (TextView) findViewById(2131362085));
        MapCardActivity.setDetailView(activity, (TextView) findViewById(2131362083));
        MapCardActivity.setPhoneView(activity, (TextView) findViewById(2131362089));
        MapCardActivity.setDialView(activity, (RelativeLayout) findViewById(2131362087));
        MapCardActivity.startLoading(activity);
    }
}
