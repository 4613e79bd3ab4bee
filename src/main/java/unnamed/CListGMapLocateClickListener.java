/*
 * Click handler for the locate button of CListGMapView; it hands a MapLocateRunnable, which holds
 * this listener and so the map view, to the view's handler.
 */
package unnamed;

import android.view.View;

import cn.zhui.client1821936.view.CListGMapView;

/**
 * 地图定位按钮的事件响应类
 */
public final class CListGMapLocateClickListener implements View.OnClickListener {
    final CListGMapView mapView;
    public CListGMapLocateClickListener(CListGMapView mapView) {
        this.mapView = mapView;
    }


    @Override
    public final void onClick(View v) {
        // Posted to the map view's handler, so the toggle runs later and not inside the click
        // itself.
        mapView.handler.post(new MapLocateRunnable(this));//异步回调
    }
}
