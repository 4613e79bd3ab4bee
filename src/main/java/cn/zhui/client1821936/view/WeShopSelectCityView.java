/*
 * A list for one level of the region picker, set up entirely from the launching intent: the level
 * number, the regions already chosen and a CityListResponse whose cities fill a CityListAdapter.
 * The adapter and the activity's new result listener are both handed this view, and the static
 * getters let such outside classes read its state.
 */
package cn.zhui.client1821936.view;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.widget.ListView;

import java.util.ArrayList;

import cn.zhui.client1821936.BaseActivity;
import unnamed.CityListAdapter;
import unnamed.CityListResponse;
import unnamed.CitySelectResultListener;
import unnamed.LoadingDialog;

/**
 * One level of the region picker (action 200005): the regions chosen so far ("preCity", as many as
 * the "level"), then those of "cityListInfo" under them.
 */
public class WeShopSelectCityView extends ListView {
    private final BaseActivity activity;
    private final int level;
    private final ArrayList preCities;
    private final Dialog progressDialog;

    public WeShopSelectCityView(BaseActivity activity) {
        super(activity);
        this.activity = activity;
        Intent intent = activity.getIntent();
        level = intent.getIntExtra("level", 0);
        ArrayList chosen = intent.getParcelableArrayListExtra("preCity");
        // A missing "preCity" extra gives an empty list, so getPreCities never returns null.
        preCities = chosen != null ? chosen : new ArrayList();
        progressDialog = LoadingDialog.create(activity);
        activity.resultListener = new CitySelectResultListener(this);
        // The "cityListInfo" extra is required: without it the cast yields null and reading cities
        // throws a NullPointerException.
        setAdapter(new CityListAdapter(this, activity, ((CityListResponse) intent.getSerializableExtra("cityListInfo")).cities));
    }

    public static Activity getActivity(WeShopSelectCityView v) {
        return v.activity;
    }

    public static int getLevel(WeShopSelectCityView v) {
        return v.level;
    }

    public static ArrayList getPreCities(WeShopSelectCityView v) {
        return v.preCities;
    }

    public static Dialog getProgressDialog(WeShopSelectCityView v) {
        return v.progressDialog;
    }
}
