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
    public final void onActivityResult(int paramInt1, int paramInt2, Intent paramIntent) {
        // Result 10000 from a deeper level is passed up unchanged, so the chosen cities reach the
        // first caller. Result 10001 only closes this level.
        if ((paramInt1 == 60234) && (paramInt2 == 10000)) {
            WeShopSelectCityView.getActivity(cityView).setResult(10000, paramIntent);
            WeShopSelectCityView.getActivity(cityView).finish();
        }
        else if ((paramInt1 == 60234) && (paramInt2 == 10001)) {
            WeShopSelectCityView.getActivity(cityView).finish();
        }
    }
}
