/*
 * Passes a finished region selection back up through the selection screens. For request 60234,
 * result 10000 passes the returned chain on as this activity's own result and closes it, result
 * 10001 only closes it, and any other code is ignored.
 */
package unnamed;

import android.content.Intent;

import cn.zhui.client1821936.view.WeShopSelectCityView;

public final class CitySelectResultListener
        implements ActivityResultListener {

    private WeShopSelectCityView cityView;

    public CitySelectResultListener(WeShopSelectCityView cityView) {
        this.cityView = cityView;
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        if ((requestCode == 60234) && (resultCode == 10000)) {
            WeShopSelectCityView.getActivity(cityView).setResult(10000, data);
            WeShopSelectCityView.getActivity(cityView).finish();
        }
        else if ((requestCode == 60234) && (resultCode == 10001)) {
            WeShopSelectCityView.getActivity(cityView).finish();
        }
    }
}
