/*
 * Fetches a goods' detail in the background and, once it arrives, builds the whole page inside one
 * vertical layout that is the scroll view's only child. The constructor shows a loading dialog and
 * starts an AsyncTask. On success, show stores the DetailData and appends every section in order,
 * wiring each control to a listener that is given this view. Those listeners, the picture loader
 * and the auto-scroll thread reach the page's widgets and flags through the static accessors, so
 * most of those widgets exist only after show has run. The three tab bodies are kept in one array,
 * and setTab makes one of them visible.
 */
package cn.zhui.client1821936.view;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.AsyncTask;
import android.os.Handler;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import cn.zhui.client1821936.BaseActivity;
import cn.zhui.client1821936.R;
import cn.zhui.client1821936.component.DetailGallery;
import cn.zhui.client1821936.component.MyRange;
import unnamed.WeShopDetailShopActionClickListener;
import unnamed.ActionItem;
import unnamed.ActionLinkClickListener;
import unnamed.AlbumItemClickListener;
import unnamed.AppConfig;
import unnamed.AppUtil;
import unnamed.AutoScrollRunnable;
import unnamed.CancelTasksCallback;
import unnamed.DetailData;
import unnamed.DetailExpandClickListener;
import unnamed.WeShopDetailLoginCheckTask;
import unnamed.DetailLoader;
import unnamed.DetailPicLoadTask;
import unnamed.DetailTouchListener;
import unnamed.FavButtonClickListener;
import unnamed.WeShopDetailCommentSendClickListener;
import unnamed.FirstItemClickListener;
import unnamed.HpUidClickListener;
import unnamed.HpUidShopClickListener;
import unnamed.HttpClient;
import unnamed.LoadImageRunnable;
import unnamed.LoadingDialog;
import unnamed.NetworkGatedDetailClickListener;
import unnamed.OpenPicturesClickListener;
import unnamed.PriceUpdateListener;
import unnamed.SecondItemClickListener;
import unnamed.ShareClickListener;
import unnamed.ShopIdClickListener;
import unnamed.WeShopDetailPicturesTabClickListener;
import unnamed.WeShopDetailRelatedTabClickListener;
import unnamed.ThirdItemClickListener;
import unnamed.ThumbnailAdapter;
import unnamed.WeShopDetailCommentAdapter;
import unnamed.WeShopDetailBuyClickListener;
import unnamed.WeShopDetailImageAdapter;
import unnamed.WeShopDetailCommentsTabClickListener;

/**
 * A goods' detail page (action 200003, "&ItemID=" in its parameters): its pictures, price, buying
 * panel, favourites, shop and links, and three tabs of comments, description pictures and related goods.
 */
public class WeShopDetailPageView extends ScrollView {
    private final BaseActivity activity;
    private final ActionItem actionItem;
    private final Handler handler = new Handler();
    private final ProgressDialog loadingDialog;
    /**
     * Every section is appended to this layout, in the order show builds them.
     */
    private final LinearLayout body;
    private DetailData detail;
    private AsyncTask detailTask;
    private AsyncTask commentTask;
    private DetailPicLoadTask picLoadTask;
    private WeShopDetailLoginCheckTask loginCheckTask;
    private DetailGallery gallery;
    private Thread autoScroll;
    private boolean manualScroll;
    private boolean scrollingBack;
    private boolean animating;
    /**
     * Starts true, matching the buying panel, which show makes invisible when it builds it.
     */
    private boolean detailCollapsed = true;
    private LinearLayout detailPanel;
    private ImageView arrowView;
    private MyRange quantityPicker;
    private TextView totalPriceText;
    private ImageView favoriteIcon;
    private LinearLayout favoritesLayout;
    private GridView favoritesGrid;
    private Button moreFavoritesButton;
    private ThumbnailAdapter thumbnailAdapter;
    private ImageView shopImage;
    /**
     * Filled by show; until then every slot is null, so setTab can't run before show.
     */
    private final View[] tabs = new View[3];
    private final LinearLayout picLayout;
    private ListView commentListView;
    private TextView emptyTextView;
    private EditText commentEdit;
    private WeShopDetailCommentAdapter commentAdapter;
    /**
     * Reply state for the comment box, set and read only through the accessors below.
     */
    private String replyPrefix;
    private long replyCommentId;
    private long replyUserId;

    public WeShopDetailPageView(BaseActivity activity, ActionItem item) {
        super(activity);
        this.activity = activity;
        this.actionItem = item;
        body = new LinearLayout(activity);
        body.setOrientation(LinearLayout.VERTICAL);
        addView(body);
        // Built in the constructor, before the detail loads, but added to the body only by show,
        // as tab 1.
        picLayout = new LinearLayout(activity);
        picLayout.setOrientation(LinearLayout.VERTICAL);
        loadingDialog = LoadingDialog.create(activity);
        // Shown before the request starts and dismissed in onPostExecute whatever the outcome.
        loadingDialog.show();
        detailTask = new AsyncTask<Object, Object, DetailData>() {
            protected DetailData doInBackground(Object... params) {
                // Runs on a worker thread; any failure, in the request or in turning its answer
                // into DetailData, returns null instead of throwing.
                try {
                    // The address is the base url, then /weshop/item/WsItemDetail. with
                    // AppConfig.pageExt, then ? followed by the action's parameters and the common
                    // parameters.
                    return new DetailData(HttpClient.request(WeShopDetailPageView.this.activity, AppConfig.getBaseUrl(
                            WeShopDetailPageView.this.activity, "") + "/weshop/item/WsItemDetail." + AppConfig.pageExt + "?"
                            + actionItem.actionParam + AppConfig.getCommonParams(WeShopDetailPageView.this.activity), 0, true, false));
                } catch (Exception e) {
                    e.printStackTrace();
                    return null;
                }
            }

            // Runs on the UI thread, so it can touch the dialog and build views.
            protected void onPostExecute(DetailData data) {
                loadingDialog.dismiss();
                // A null result shows the generic request_failed text and a failed status shows
                // the server's own message; either way the page stays empty.
                if (data == null || !data.status.success) {
                    Toast.makeText(getContext(), data == null ? getContext().getString(R.string.request_failed)
                            : data.status.message, Toast.LENGTH_LONG).show();
                } else {
                    show(data);
                }
            }
        }.execute();
    }

    /**
     * Each call appends every section to the body again and starts new image and auto-scroll
     * threads, so it runs once per loaded detail, on the UI thread.
     */
    private void show(DetailData data) {
        detail = data;
        gallery = new DetailGallery(activity);
        gallery.setAdapter(new WeShopDetailImageAdapter(this, data.pictureInfo.pictures));
        gallery.setOnItemClickListener(new AlbumItemClickListener(this));
        body.addView(gallery);
        body.addView(text(data.item.title + "  " + data.item.price.format()));
        LinearLayout row = row();
        favoriteIcon = new ImageView(activity);
        // The icon shows whether the goods was already a favourite when the detail loaded.
        favoriteIcon.setImageResource(data.item.favorited ? R.drawable.weshopfavorites : R.drawable.favorite2);
        favoriteIcon.setOnClickListener(new FavButtonClickListener(this));
        row.addView(favoriteIcon);
        button(row, R.string.share, new ShareClickListener(this));
        button(row, R.string.item_link, new ActionLinkClickListener(this));
        button(row, R.string.pictures, new OpenPicturesClickListener(this));
        favoritesLayout = new LinearLayout(activity);
        favoritesGrid = new GridView(activity);
        favoritesGrid.setNumColumns(6);
        // The grid takes six eighths of the screen width, leaving the rest of the row for the More
        // button: on a 720 px screen that is 720 * 6 / 8 = 540 px. Multiplying first keeps the
        // integer division from dropping the fraction early.
        favoritesLayout.addView(favoritesGrid, new LinearLayout.LayoutParams(activity.screenWidth * 6 / 8, LinearLayout.LayoutParams.WRAP_CONTENT));
        moreFavoritesButton = button(favoritesLayout, R.string.more, null);
        // Six columns fill one row, so More appears only when the favourite count exceeds them: 7
        // shows it, 6 hides it.
        moreFavoritesButton.setVisibility(data.item.favoriteCount > 6 ? VISIBLE : GONE);
        body.addView(favoritesLayout);
        // With no favourite items the whole row is hidden and no adapter is set, so
        // thumbnailAdapter stays null until setThumbnailAdapter gives it one.
        if (data.item.favoriteItems.isEmpty()) {
            favoritesLayout.setVisibility(GONE);
        } else {
            favoritesGrid.setAdapter(thumbnailAdapter = new ThumbnailAdapter(this, data.item.favoriteItems));
        }
        row = row();
        row.addView(text(activity.getString(R.string.buy_panel)));
        arrowView = new ImageView(activity);
        arrowView.setImageResource(R.drawable.category_arrow_open);
        arrowView.setOnClickListener(new DetailExpandClickListener(this));
        row.addView(arrowView);
        button(row, R.string.buy, new WeShopDetailBuyClickListener(this));
        // The buying panel is itself a row appended to the body, so it sits right under the Buy
        // row.
        detailPanel = row();
        // INVISIBLE rather than GONE keeps the panel's space in the layout while it is collapsed.
        detailPanel.setVisibility(INVISIBLE);
        quantityPicker = new MyRange(activity);
        quantityPicker.setQuantityListener(new PriceUpdateListener(this));
        detailPanel.addView(quantityPicker);
        // Starts at the formatted unit price.
        totalPriceText = text(data.item.price.format());
        detailPanel.addView(totalPriceText);
        row = row();
        shopImage = new ImageView(activity);
        shopImage.setOnClickListener(new WeShopDetailShopActionClickListener(this));
        // A 48 dp square, converted to pixels for the screen's density.
        row.addView(shopImage, new LinearLayout.LayoutParams(AppUtil.dip2px(activity, 48), AppUtil.dip2px(activity, 48)));
        row.addView(text(data.shop.name));
        row = row();
        button(row, R.string.shop_home, new ShopIdClickListener(this));
        button(row, R.string.shop_owner, new HpUidClickListener(this));
        button(row, R.string.shop_keeper, new HpUidShopClickListener(this));
        button(row, R.string.shop_link, new NetworkGatedDetailClickListener(this));
        row = row();
        button(row, R.string.tab_comments, new WeShopDetailCommentsTabClickListener(this));
        button(row, R.string.tab_pictures, new WeShopDetailPicturesTabClickListener(this));
        button(row, R.string.tab_related, new WeShopDetailRelatedTabClickListener(this));
        LinearLayout comments = new LinearLayout(activity);
        comments.setOrientation(LinearLayout.VERTICAL);
        commentEdit = new EditText(activity);
        comments.addView(commentEdit);
        button(comments, R.string.send, new WeShopDetailCommentSendClickListener(this));
        emptyTextView = text(activity.getString(R.string.message_empty));
        comments.addView(emptyTextView);
        commentListView = new ListView(activity);
        // A ListView shows its empty view while its adapter is null or empty, so the message
        // appears when no adapter is set below.
        commentListView.setEmptyView(emptyTextView);
        // A fixed height of six 48 dp rows, so the list's height doesn't depend on the number of
        // comments: at a density of 2 that is 96 * 6 = 576 px.
        comments.addView(commentListView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, AppUtil.dip2px(activity, 48) * 6));
        if (!data.comments.list.isEmpty()) {
            // An empty list gets no adapter, so commentAdapter stays null until setCommentAdapter
            // is called.
            commentListView.setAdapter(commentAdapter = new WeShopDetailCommentAdapter(this, data.comments.list));
        }
        LinearLayout related = new LinearLayout(activity);
        related.setOrientation(LinearLayout.VERTICAL);
        // One listener per position; the loop below pairs related item i with listener i.
        View.OnClickListener[] relatedListeners = {new FirstItemClickListener(this), new SecondItemClickListener(this),
                new ThirdItemClickListener(this)};
        // Math.min bounds the loop by both the three listeners and the related list: two related
        // items give two buttons, five give three.
        for (int i = 0; i < Math.min(3, data.relatedItems.size()); i++) {
            // Passing 0 skips the string resource, and the button's text is then set to the item's
            // title.
            button(related, 0, relatedListeners[i]).setText(data.relatedItems.get(i).title);
        }
        tabs[0] = comments;
        tabs[1] = picLayout;
        tabs[2] = related;
        // Added after the tab buttons, in array order, so the tab bodies stack there with only one
        // visible at a time.
        for (View tab : tabs) {
            body.addView(tab);
        }
        // The comments tab is the one shown first.
        setTab(0);
        new Thread(new LoadImageRunnable(this)).start();
        // Unlike the image thread, this one is kept in a field so getAutoScroll can reach it.
        autoScroll = new Thread(new AutoScrollRunnable(this));
        autoScroll.start();
        // Both callbacks replace whatever the activity held before, tying its touch handling and
        // its cancelling to this page.
        activity.touchCallback = new DetailTouchListener(this);
        activity.cancelable = new CancelTasksCallback(this);
        // Runs last, once every widget and thread above exists.
        new DetailLoader(this, data).onReady();
    }

    private LinearLayout row() {
        // Appends the new row to the body at once, so rows appear in the order they are made and
        // each later section comes after them.
        LinearLayout row = new LinearLayout(activity);
        body.addView(row);
        return row;
    }

    private TextView text(String text) {
        TextView view = new TextView(activity);
        view.setText(text);
        // The padding is in pixels, not dp.
        view.setPadding(10, 10, 10, 10);
        return view;
    }

    /**
     * A text of 0 means no string resource is set, and a null listener leaves the button with no
     * click handler, as for More.
     */
    private Button button(LinearLayout parent, int text, View.OnClickListener listener) {
        Button button = new Button(activity);
        if (text != 0) {
            button.setText(text);
        }
        button.setOnClickListener(listener);
        parent.addView(button);
        return button;
    }

    /** Shows the tab: 0 the comments, 1 the description pictures, 2 the related goods. */
    public void setTab(int tab) {
        // Any value outside 0 to 2, such as -1, hides all three tabs.
        for (int i = 0; i < tabs.length; i++) {
            tabs[i].setVisibility(i == tab ? VISIBLE : GONE);
        }
    }

    public static void showMessage(WeShopDetailPageView v, BaseActivity activity, String message) {
        Toast.makeText(activity, message, Toast.LENGTH_LONG).show();
    }

    public static void scrollDetailBy(WeShopDetailPageView v, int by) {
        v.scrollBy(0, by);
    }

    /**
     * Clears the drawable rather than choosing another one.
     */
    public static void resetFavoriteIcon(WeShopDetailPageView v) {
        v.favoriteIcon.setImageDrawable(null);
    }

    public static boolean isGalleryShown(WeShopDetailPageView v) {
        // gallery is null until show runs, so this is false while the detail is still loading.
        return v.gallery != null && v.gallery.isShown();
    }

    public static double getUnitPrice(WeShopDetailPageView v) {
        // detail is set only by show, so this and the other detail readers below need a page whose
        // detail has loaded.
        return v.detail.item.price.amount;
    }

    public static InputMethodManager getInputMethodManager(WeShopDetailPageView v) {
        return (InputMethodManager) v.activity.getSystemService(Context.INPUT_METHOD_SERVICE);
    }

    public static long getCommentTarget(WeShopDetailPageView v) {
        // The target is the item id from the loaded detail.
        return v.detail.itemId;
    }

    public static BaseActivity getActivity(WeShopDetailPageView v) {
        return v.activity;
    }

    public static DetailData getDetail(WeShopDetailPageView v) {
        return v.detail;
    }

    public static ActionItem getActionItem(WeShopDetailPageView v) {
        return v.actionItem;
    }

    public static Handler getHandler(WeShopDetailPageView v) {
        return v.handler;
    }

    public static ProgressDialog getLoadingDialog(WeShopDetailPageView v) {
        return v.loadingDialog;
    }

    public static DetailGallery getGallery(WeShopDetailPageView v) {
        return v.gallery;
    }

    public static void setManualScroll(WeShopDetailPageView v, boolean manual) {
        v.manualScroll = manual;
    }

    public static boolean isScrollingBack(WeShopDetailPageView v) {
        return v.scrollingBack;
    }

    public static void setScrollingBack(WeShopDetailPageView v, boolean back) {
        v.scrollingBack = back;
    }

    public static LinearLayout getPicLayout(WeShopDetailPageView v) {
        return v.picLayout;
    }

    public static DetailPicLoadTask getPicLoadTask(WeShopDetailPageView v) {
        return v.picLoadTask;
    }

    public static void setPicLoadTask(WeShopDetailPageView v, DetailPicLoadTask task) {
        v.picLoadTask = task;
    }

    public static WeShopDetailLoginCheckTask getLoginCheckTask(WeShopDetailPageView v) {
        return v.loginCheckTask;
    }

    public static void setLoginCheckTask(WeShopDetailPageView v, WeShopDetailLoginCheckTask task) {
        v.loginCheckTask = task;
    }

    public static Thread getAutoScroll(WeShopDetailPageView v) {
        return v.autoScroll;
    }

    public static AsyncTask getDetailTask(WeShopDetailPageView v) {
        return v.detailTask;
    }

    public static AsyncTask getCommentTask(WeShopDetailPageView v) {
        return v.commentTask;
    }

    public static boolean isAnimating(WeShopDetailPageView v) {
        return v.animating;
    }

    public static void setAnimating(WeShopDetailPageView v, boolean animating) {
        v.animating = animating;
    }

    public static boolean isDetailCollapsed(WeShopDetailPageView v) {
        return v.detailCollapsed;
    }

    public static void setDetailCollapsed(WeShopDetailPageView v, boolean collapsed) {
        v.detailCollapsed = collapsed;
    }

    public static LinearLayout getDetailPanel(WeShopDetailPageView v) {
        return v.detailPanel;
    }

    public static ImageView getArrowView(WeShopDetailPageView v) {
        return v.arrowView;
    }

    public static String getSkuId(WeShopDetailPageView v) {
        return v.detail.skuId;
    }

    public static MyRange getQuantityPicker(WeShopDetailPageView v) {
        return v.quantityPicker;
    }

    public static TextView getTotalPriceText(WeShopDetailPageView v) {
        return v.totalPriceText;
    }

    public static ImageView getFavoriteIcon(WeShopDetailPageView v) {
        return v.favoriteIcon;
    }

    public static LinearLayout getFavoritesLayout(WeShopDetailPageView v) {
        return v.favoritesLayout;
    }

    public static GridView getFavoritesGrid(WeShopDetailPageView v) {
        return v.favoritesGrid;
    }

    public static Button getMoreFavoritesButton(WeShopDetailPageView v) {
        return v.moreFavoritesButton;
    }

    public static ThumbnailAdapter getThumbnailAdapter(WeShopDetailPageView v) {
        return v.thumbnailAdapter;
    }

    public static void setThumbnailAdapter(WeShopDetailPageView v, ThumbnailAdapter adapter) {
        v.thumbnailAdapter = adapter;
    }

    public static ImageView getShopImage(WeShopDetailPageView v) {
        return v.shopImage;
    }

    public static WeShopDetailCommentAdapter getCommentAdapter(WeShopDetailPageView v) {
        return v.commentAdapter;
    }

    public static void setCommentAdapter(WeShopDetailPageView v, WeShopDetailCommentAdapter adapter) {
        v.commentAdapter = adapter;
    }

    public static ListView getCommentListView(WeShopDetailPageView v) {
        return v.commentListView;
    }

    public static TextView getEmptyTextView(WeShopDetailPageView v) {
        return v.emptyTextView;
    }

    public static EditText getCommentEdit(WeShopDetailPageView v) {
        return v.commentEdit;
    }

    public static String getReplyPrefix(WeShopDetailPageView v) {
        return v.replyPrefix;
    }

    public static void setReplyPrefix(WeShopDetailPageView v, String prefix) {
        v.replyPrefix = prefix;
    }

    public static long getReplyCommentId(WeShopDetailPageView v) {
        return v.replyCommentId;
    }

    public static void setReplyCommentId(WeShopDetailPageView v, long id) {
        v.replyCommentId = id;
    }

    public static long getReplyUserId(WeShopDetailPageView v) {
        return v.replyUserId;
    }

    public static void setReplyUserId(WeShopDetailPageView v, long id) {
        v.replyUserId = id;
    }
}
