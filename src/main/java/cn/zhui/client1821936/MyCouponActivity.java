/*
 * Coupon list screen. onCreate posts CouponReloadRunnable to CouponHandler, and loadCoupons resets
 * to page one and starts a worker thread. Worker results come back through the static setters, and
 * updateList shows them on the main thread. The "usable" mode uses CouponLoadRunnable and never
 * pages. In the other mode, scrolling to the bottom loads the next page until pageCount is
 * reached. Entering a code starts CouponDrawRunnable behind the progress dialog.
 */
package cn.zhui.client1821936;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.AbsListView;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;

import cn.zhui.client1821936.component.LoadMoreListView;
import unnamed.AppUtil;
import unnamed.CouponAdapter;
import unnamed.CouponCodeSubmitListener;
import unnamed.CouponDialogDismissListener;
import unnamed.CouponDrawRunnable;
import unnamed.CouponHandler;
import unnamed.CouponItem;
import unnamed.CouponItemClickListener;
import unnamed.CouponListResponse;
import unnamed.CouponLoadRunnable;
import unnamed.CouponPageLoadRunnable;
import unnamed.CouponReloadRunnable;
import unnamed.DialogDismissClickListener;
import unnamed.LoadingDialog;

/**
 * The user's coupons, paged as the list scrolls, or with "usable" only those that can be used now;
 * a code claims a coupon, a coupon given to the user is accepted or rejected, a tap opens one.
 */
public class MyCouponActivity extends Activity implements AbsListView.OnScrollListener {
    /**
     * Handler for the results of the worker threads, bound to the thread that creates the
     * activity.
     */
    private final Handler handler = new CouponHandler(this);
    private LoadingDialog progressDialog;
    private LoadMoreListView listView;
    private TextView emptyView;
    private CouponAdapter adapter;
    /**
     * Set by the loaders through setCouponList; the adapter is built over this list, so later
     * pages must change the same list for notifyDataSetChanged to show them.
     */
    private ArrayList<CouponItem> coupons;
    private CouponListResponse couponResponse;
    private boolean usable;
    /**
     * One-based; pageCount comes from the server response.
     */
    private int currentPage = 1;
    private int pageCount;
    private int totalCount;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        usable = getIntent().getBooleanExtra("usable", false);
        progressDialog = LoadingDialog.create(this);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        listView = new LoadMoreListView(this);
        // The claim button sits as a header, so it scrolls with the list and counts as a list
        // position.
        listView.addHeaderView(AppUtil.button(this, R.string.claim_coupon, new View.OnClickListener() {
            public void onClick(View view) {
                askCode();
            }
        }));
        listView.setOnItemClickListener(new CouponItemClickListener(this));
        listView.setOnScrollListener(this);
        root.addView(listView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1));
        emptyView = new TextView(this);
        emptyView.setText(R.string.no_coupons);
        emptyView.setVisibility(View.GONE);
        root.addView(emptyView);
        setContentView(root);
        // The first load is posted rather than run, so it starts after onCreate has finished.
        handler.post(new CouponReloadRunnable(this));
    }

    private void askCode() {
        LinearLayout form = new LinearLayout(this);
        EditText code = new EditText(this);
        code.setHint(R.string.coupon_code);
        form.addView(code, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        Dialog dialog = new AlertDialog.Builder(this).setTitle(R.string.claim_coupon).setView(form).show();
        // The buttons are added after show() because their listeners need the dialog in order to
        // close it.
        form.addView(AppUtil.button(this, R.string.ok, new CouponCodeSubmitListener(this, code, dialog)));
        form.addView(AppUtil.button(this, R.string.cancel, new DialogDismissClickListener(this, dialog)));
    }

    public void onScroll(AbsListView view, int first, int visible, int total) {
        // Pages only after a first load has built the adapter, when the last row is in view and
        // pages remain. With first 5, visible 5 and total 10 on page 1 of 3, the condition holds
        // and page 2 loads.
        if (!usable && adapter != null && first + visible >= total && !listView.lastPage && currentPage < pageCount) {
            // The page is counted before the thread starts, because the loader reads currentPage.
            currentPage++;
            new Thread(new CouponPageLoadRunnable(this)).start();
        }
    }

    public void onScrollStateChanged(AbsListView view, int state) {
    }

    /** Loads the coupons from the first page. */
    public static void loadCoupons(MyCouponActivity a) {
        a.currentPage = 1;
        // Clearing the adapter makes the next updateList build a fresh one. It also stops onScroll
        // from paging until that happens.
        a.adapter = null;
        new Thread(a.usable ? new CouponLoadRunnable(a) : new CouponPageLoadRunnable(a)).start();
    }

    public static void drawCoupon(MyCouponActivity a, String code) {
        // The dialog opens on the calling thread before the draw request starts.
        a.progressDialog.show();
        new Thread(new CouponDrawRunnable(a, code)).start();
    }

    /** Shows the coupon won; closing it shows the coupons again. */
    public static void showDrawnCoupon(MyCouponActivity a, CouponItem coupon) {
        LinearLayout card = new LinearLayout(a);
        TextView text = new TextView(a);
        text.setText(coupon.value + "  " + coupon.title + "\n" + coupon.expire);
        card.addView(text, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        Dialog dialog = new AlertDialog.Builder(a).setTitle(R.string.coupon_won).setView(card).show();
        // Added after show() so the listener holds the dialog it closes.
        card.addView(AppUtil.button(a, R.string.close, new CouponDialogDismissListener(a, dialog)));
    }

    /** Shows the coupons loaded. */
    public static void updateList(MyCouponActivity a) {
        // Reverses the empty-state view that the loaders may have shown.
        a.listView.setVisibility(View.VISIBLE);
        a.emptyView.setVisibility(View.GONE);
        // First page: a new adapter over the list; later pages: the same adapter is told its list
        // grew.
        if (a.adapter == null) {
            a.adapter = new CouponAdapter(a, a, a.coupons);
            a.listView.setAdapter(a.adapter);
        } else {
            a.adapter.notifyDataSetChanged();
        }
    }

    public static Context getContext(MyCouponActivity a) {
        return a;
    }

    public static Handler getHandler(MyCouponActivity a) {
        return a.handler;
    }

    public static LoadingDialog getProgressDialog(MyCouponActivity a) {
        return a.progressDialog;
    }

    public static LoadMoreListView getListView(MyCouponActivity a) {
        return a.listView;
    }

    public static TextView getEmptyView(MyCouponActivity a) {
        return a.emptyView;
    }

    public static ArrayList<CouponItem> getCouponList(MyCouponActivity a) {
        return a.coupons;
    }

    public static void setCouponList(MyCouponActivity a, ArrayList<CouponItem> coupons) {
        a.coupons = coupons;
    }

    public static CouponListResponse getCouponResponse(MyCouponActivity a) {
        return a.couponResponse;
    }

    public static void setCouponResponse(MyCouponActivity a, CouponListResponse response) {
        a.couponResponse = response;
    }

    public static int getCurrentPage(MyCouponActivity a) {
        return a.currentPage;
    }

    public static int getPageCount(MyCouponActivity a) {
        return a.pageCount;
    }

    public static void setPageCount(MyCouponActivity a, int count) {
        a.pageCount = count;
    }

    public static void setTotalCount(MyCouponActivity a, int count) {
        a.totalCount = count;
    }
}
