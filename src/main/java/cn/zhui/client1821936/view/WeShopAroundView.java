/*
 * Builds a bar with a district button, a search icon and a search field above a shop list, and
 * keeps the paging and search state that listener, loader and updater classes read and change
 * through the static accessors. bind must run first: it picks the first district, builds the
 * district popup, wires the search field and list listeners, copies the first page of shops into
 * the shared list and runs the updater once on the calling thread. postUpdate puts the updater on
 * the view's handler instead, so it runs on that handler's thread rather than the caller's.
 */
package cn.zhui.client1821936.view;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Handler;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import java.util.ArrayList;

import cn.zhui.client1821936.BaseActivity;
import cn.zhui.client1821936.R;
import unnamed.ActionItem;
import unnamed.AroundCategoryAdapter;
import unnamed.AroundCategoryClickListener;
import unnamed.AroundScrollListener;
import unnamed.AroundSearchClickListener;
import unnamed.AroundSearchEditorListener;
import unnamed.AroundSearchTextWatcher;
import unnamed.AroundShopAdapter;
import unnamed.AroundShopItemClickListener;
import unnamed.AroundShopsLoader;
import unnamed.AroundShopsUpdater;
import unnamed.CityItem;
import unnamed.DialogDismissListener;
import unnamed.ItemBinder;
import unnamed.ShopListResult;

/**
 * The shops near the user (action 200210): the district picker and the keyword search above their
 * list, which pages on as it scrolls; a tap on a shop opens its detail.
 */
public class WeShopAroundView extends LinearLayout {
    /**
     * Static, so all instances share one popup; each bind replaces it, and getCityPopup returns
     * the one made last.
     */
    private static PopupWindow cityPopup;
    /**
     * Looked up in bind; null before that.
     */
    public InputMethodManager inputMethodManager;
    private final Handler handler = new Handler();
    /**
     * Set as the list's scroll listener in bind, and built around an AroundScrollListener for this
     * view.
     */
    private final ItemBinder itemBinder = new ItemBinder(new AroundScrollListener(this));
    private final Runnable loader = new AroundShopsLoader(this);
    /**
     * Starts with the first page's shops from bind; other classes reach it through getShops.
     */
    private final ArrayList shops = new ArrayList();
    private BaseActivity activity;
    private ActionItem actionItem;
    private ArrayList cities;
    private CityItem selectedCity;
    private TextView cityLabel;
    private EditText searchInput;
    private ImageView searchIcon;
    private ListView shopListView;
    private ShopListResult shopResult;
    /**
     * Null until set through setShopAdapter; bind does not create it.
     */
    private AroundShopAdapter shopAdapter;
    /**
     * Starts empty and is changed only through setKeyword.
     */
    private String keyword = "";
    /**
     * Pages count from 1; incrementPage moves it forward by one, setCurrentPage sets it.
     */
    private int currentPage = 1;
    /**
     * 0 until setPageCount is called.
     */
    private int pageCount;
    private int lastFirstVisible;
    /**
     * Starts true and is changed only through setFirstLoad.
     */
    private boolean firstLoad = true;
    private boolean loading;

    public WeShopAroundView(Context context) {
        super(context);
        setOrientation(VERTICAL);
    }

    /** Shows the first page of the shops of the first district. */
    public void bind(BaseActivity activity, ArrayList districts, ActionItem item, ShopListResult result) {
        this.activity = activity;
        actionItem = item;
        cities = districts;
        // An empty district list throws here; the first district is the initial choice.
        selectedCity = (CityItem) districts.get(0);
        inputMethodManager = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        ListView cityList = new ListView(activity);
        cityList.setAdapter(new AroundCategoryAdapter(this, activity, districts));
        cityList.setOnItemClickListener(new AroundCategoryClickListener(this));
        // Sized to its content and focusable; the district button's click shows it.
        cityPopup = new PopupWindow(cityList, LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, true);
        LinearLayout bar = new LinearLayout(activity);
        // A Button held as a TextView; its click opens the popup just below it.
        cityLabel = new Button(activity);
        cityLabel.setText(selectedCity.name);
        cityLabel.setOnClickListener(new OnClickListener() {
            public void onClick(View v) {
                cityPopup.showAsDropDown(v);
            }
        });
        bar.addView(cityLabel);
        searchIcon = new ImageView(activity);
        searchIcon.setImageResource(android.R.drawable.ic_menu_search);
        bar.addView(searchIcon);
        searchInput = new EditText(activity);
        searchInput.setHint(R.string.around_search_hint);
        searchInput.setSingleLine();
        // The keyboard's action key becomes search, which the editor listener set below receives.
        searchInput.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
        // The cursor starts hidden; a click on the field goes to AroundSearchClickListener.
        searchInput.setCursorVisible(false);
        searchInput.setOnClickListener(new AroundSearchClickListener(this));
        searchInput.setOnEditorActionListener(new AroundSearchEditorListener(this));
        searchInput.addTextChangedListener(new AroundSearchTextWatcher(this));
        bar.addView(searchInput, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        addView(bar);
        shopListView = new ListView(activity);
        shopListView.setOnScrollListener(itemBinder);
        shopListView.setOnItemClickListener(new AroundShopItemClickListener(this));
        addView(shopListView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        shopResult = result;
        // The first page's shops are appended before the updater runs, so it finds them in the
        // list.
        shops.addAll(result.shops);
        // Runs on the calling thread, unlike postUpdate.
        new AroundShopsUpdater(this).run();
    }

    public static void showError(WeShopAroundView v, BaseActivity activity, String message) {
        // The okay button's listener is given this view.
        new AlertDialog.Builder(activity).setTitle(R.string.prompt).setMessage(message)
                .setPositiveButton(R.string.okay, new DialogDismissListener(v)).show();
    }

    public static void postUpdate(WeShopAroundView v) {
        // Runs the updater on the handler made with this view, so it can be called from other
        // threads.
        v.handler.post(new AroundShopsUpdater(v));
    }

    public static PopupWindow getCityPopup() {
        return cityPopup;
    }

    public static BaseActivity getActivity(WeShopAroundView v) {
        return v.activity;
    }

    public static ActionItem getActionItem(WeShopAroundView v) {
        return v.actionItem;
    }

    public static ArrayList getCities(WeShopAroundView v) {
        return v.cities;
    }

    public static TextView getCityLabel(WeShopAroundView v) {
        return v.cityLabel;
    }

    public static CityItem getSelectedCity(WeShopAroundView v) {
        return v.selectedCity;
    }

    public static void setSelectedCity(WeShopAroundView v, CityItem city) {
        v.selectedCity = city;
    }

    public static int getCurrentPage(WeShopAroundView v) {
        return v.currentPage;
    }

    public static void setCurrentPage(WeShopAroundView v, int page) {
        v.currentPage = page;
    }

    public static void incrementPage(WeShopAroundView v) {
        v.currentPage++;
    }

    public static int getPageCount(WeShopAroundView v) {
        return v.pageCount;
    }

    public static void setPageCount(WeShopAroundView v, int count) {
        v.pageCount = count;
    }

    public static int getLastFirstVisible(WeShopAroundView v) {
        return v.lastFirstVisible;
    }

    public static void setLastFirstVisible(WeShopAroundView v, int first) {
        v.lastFirstVisible = first;
    }

    public static void setFirstLoad(WeShopAroundView v, boolean firstLoad) {
        v.firstLoad = firstLoad;
    }

    public static boolean isLoading(WeShopAroundView v) {
        return v.loading;
    }

    public static void setLoading(WeShopAroundView v, boolean loading) {
        v.loading = loading;
    }

    public static String getKeyword(WeShopAroundView v) {
        return v.keyword;
    }

    public static void setKeyword(WeShopAroundView v, String keyword) {
        v.keyword = keyword;
    }

    public static EditText getSearchInput(WeShopAroundView v) {
        return v.searchInput;
    }

    public static View getSearchIcon(WeShopAroundView v) {
        return v.searchIcon;
    }

    public static ItemBinder getItemBinder(WeShopAroundView v) {
        return v.itemBinder;
    }

    public static Runnable getLoader(WeShopAroundView v) {
        return v.loader;
    }

    public static ArrayList getShops(WeShopAroundView v) {
        return v.shops;
    }

    public static ShopListResult getShopResult(WeShopAroundView v) {
        return v.shopResult;
    }

    public static void setShopResult(WeShopAroundView v, ShopListResult result) {
        v.shopResult = result;
    }

    public static AroundShopAdapter getShopAdapter(WeShopAroundView v) {
        return v.shopAdapter;
    }

    public static void setShopAdapter(WeShopAroundView v, AroundShopAdapter adapter) {
        v.shopAdapter = adapter;
    }

    public static ListView getShopListView(WeShopAroundView v) {
        return v.shopListView;
    }
}
