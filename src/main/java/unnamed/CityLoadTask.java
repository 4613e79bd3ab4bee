/*
 * Loads the sub-regions of a tapped region on a worker thread and opens the next selection level
 * with them. It reads the adapter, row position and selection view through the
 * CityItemClickListener that started it. Dialogs are shown through runOnUiThread because the
 * request runs off the UI thread. Each path, including an exception, ends by dismissing the
 * progress dialog that the click listener showed.
 */
package unnamed;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;

import cn.zhui.client1821936.BaseActivity;
import cn.zhui.client1821936.R;
import cn.zhui.client1821936.view.WeShopSelectCityView;

import java.util.ArrayList;

final class CityLoadTask
        implements Runnable {
    private CityItemClickListener listener;

    CityLoadTask(CityItemClickListener listener) {

        this.listener = listener;
    }

    public final void run() {
        try {
            // The request is keyed by the id of the tapped CityItem.
            CityListResponse resp = ApiClient.getCityList(WeShopSelectCityView.getActivity(listener.adapter.cityView),
                    ((CityItem) listener.adapter.cities.get(listener.position)).id);
            // A failed status shows the server's message in a dialog, which the UI thread shows.
            if (!resp.status.success) {
                // The builder is set up on this thread; only its show call runs on the UI thread,
                // through the method reference.
                WeShopSelectCityView.getActivity(listener.adapter.cityView).runOnUiThread(new AlertDialog.Builder(WeShopSelectCityView.getActivity(listener.adapter.cityView)).
                        setIcon(R.drawable.dialog_alert).setTitle(R.string.prompt).setMessage(resp.status.message)
                        .setNeutralButton(R.string.okay, new CityDialogNeutralListener(this))::show);
            } else if (resp.hasCities) {
                // Open the next level, passing along the cities chosen so far.
                WeShopSelectCityView.getPreCities(listener.adapter.cityView).add(listener.adapter.cities.get(listener.position));
                Intent intent = new Intent(WeShopSelectCityView.getActivity(listener.adapter.cityView), BaseActivity.class);
                Bundle bundle = new Bundle();
                // Prepending the chosen chain makes the next screen's leading rows the chosen
                // regions; e.g. at level 0 with no prior choice, tapping A gives cities [A, c1,
                // c2, ...] and level 1, so CityListAdapter highlights row 0.
                resp.cities.addAll(0, WeShopSelectCityView.getPreCities(listener.adapter.cityView));
                bundle.putSerializable("cityListInfo", resp);
                bundle.putInt("level", 1 + WeShopSelectCityView.getLevel(listener.adapter.cityView));
                // The clone is what travels; the next line removes the tapped region again, so
                // this screen's chain is as before if the user comes back to it.
                bundle.putParcelableArrayList("preCity", (ArrayList) WeShopSelectCityView.getPreCities(listener.adapter.cityView).clone());
                WeShopSelectCityView.getPreCities(listener.adapter.cityView).remove(-1 + WeShopSelectCityView.getPreCities(listener.adapter.cityView).size());
                intent.putExtras(bundle);
                ActionItem actionItem = new ActionItem();
                actionItem.actionType = 200005;
                intent.putExtra("ActionItem", actionItem);
                // Request code 60234 is the one CitySelectResultListener checks for the 10000 and
                // 10001 answers.
                WeShopSelectCityView.getActivity(listener.adapter.cityView).startActivityForResult(intent, 60234);
            } else {
                // A successful reply without sub-regions shows the no_sub_region prompt and opens
                // nothing.
                WeShopSelectCityView.getActivity(listener.adapter.cityView).runOnUiThread(new AlertDialog.Builder(WeShopSelectCityView.getActivity(listener.adapter.cityView)).setIcon(R.drawable.dialog_alert).setTitle(R.string.prompt).setMessage(R.string.no_sub_region).setNeutralButton(R.string.okay, new CityDialogNeutralListener(this))::show);
            }
            WeShopSelectCityView.getProgressDialog(listener.adapter.cityView).dismiss();
        } catch (Exception e) {
            WeShopSelectCityView.getProgressDialog(listener.adapter.cityView).dismiss();
            // Errors are only logged; no message is shown.
            e.printStackTrace();
        }
    }
}
