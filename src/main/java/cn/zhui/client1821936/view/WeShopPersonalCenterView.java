/*
 * Shows a user's homepage: a header with picture, name, fans and follow button, a two-tab row with
 * a sliding indicator, and one list. The constructor only sets the orientation; setData must be
 * called once to build the views, fill them from the first result and register the view as the
 * activity's detailCallback. The goods are regrouped into pairs for PairAdapter and the sections
 * are copied for ProfileFeedAdapter. Both adapters keep these same lists, so show clears and
 * refills them in place and notifies both. The follow, unfollow, refresh, indicator and
 * hide-progress tasks reach the view through the static accessors, and onReady reloads only after
 * setNeedRefresh(true).
 */
package cn.zhui.client1821936.view;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import java.util.ArrayList;

import cn.zhui.client1821936.BaseActivity;
import cn.zhui.client1821936.R;
import cn.zhui.client1821936.component.RoundImageView;
import unnamed.ActionItem;
import unnamed.ApiClient;
import unnamed.AppUtil;
import unnamed.DetailCallback;
import unnamed.HomePageResult;
import unnamed.ItemPair;
import unnamed.PairAdapter;
import unnamed.PersonalCenterHideProgressTask;
import unnamed.PersonalCenterFollowTask;
import unnamed.PersonalCenterUnfollowTask;
import unnamed.PersonalCenterRefreshTask;
import unnamed.ProfileFeedAdapter;
import unnamed.PersonalCenterIndicatorTask;

/**
 * A user's homepage (action 200009, "&hpUid=" in its parameters names the user, the reader without it;
 * the "HomePage" extra): picture, name, fans and the follow button, then the user's goods two a row or
 * the user's feed, a tab each. When a screen opened from it returns, it loads the page again.
 */
public class WeShopPersonalCenterView extends LinearLayout implements View.OnClickListener, DetailCallback {
    private BaseActivity activity;
    private ActionItem item;
    private HomePageResult userInfo;
    private final Handler handler = new Handler();
    private View progressView;
    private TextView nameText;
    private TextView fansCountText;
    private TextView followButton;
    private TextView goodsTab;
    private View indicator;
    private ListView listView;
    /**
     * Each list is handed to its adapter once in setData, so it is changed in place and never
     * replaced.
     */
    private final ArrayList<ItemPair> pairs = new ArrayList<>();
    private final ArrayList sections = new ArrayList();
    private PairAdapter pairAdapter;
    private ProfileFeedAdapter feedAdapter;
    /**
     * Set by other classes; onReady clears it before reloading, so one request gives one reload.
     */
    private boolean needRefresh;

    public WeShopPersonalCenterView(Context context) {
        super(context);
        setOrientation(VERTICAL);
    }

    public void setData(BaseActivity activity, ActionItem item, HomePageResult result) {
        this.activity = activity;
        this.item = item;
        progressView = new ProgressBar(activity);
        // Hidden until onReady starts a reload.
        progressView.setVisibility(GONE);
        addView(progressView);
        LinearLayout header = new LinearLayout(activity);
        // 60 dp turned into pixels; used both for the avatar's layout and for the image request.
        int size = AppUtil.dip2px(activity, 60);
        RoundImageView avatar = new RoundImageView(activity, null);
        header.addView(avatar, new LayoutParams(size, size));
        LinearLayout texts = new LinearLayout(activity);
        texts.setOrientation(VERTICAL);
        nameText = new TextView(activity);
        texts.addView(nameText);
        fansCountText = new TextView(activity);
        texts.addView(fansCountText);
        header.addView(texts, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        followButton = AppUtil.button(activity, R.string.follow, this);
        header.addView(followButton);
        addView(header);
        LinearLayout tabs = new LinearLayout(activity);
        goodsTab = AppUtil.button(activity, R.string.tab_goods, this);
        tabs.addView(goodsTab, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        tabs.addView(AppUtil.button(activity, R.string.tab_posts, this), new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        addView(tabs);
        indicator = new View(activity);
        indicator.setBackgroundResource(R.color.tab_indicator);
        // Half the screen wide and 3 dp high, starting under the goods tab, the left half of the
        // row.
        addView(indicator, new LayoutParams(activity.screenWidth / 2, AppUtil.dip2px(activity, 3)));
        listView = new ListView(activity);
        addView(listView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        pairAdapter = new PairAdapter(this, activity, pairs);
        feedAdapter = new ProfileFeedAdapter(this, activity, sections);
        // The goods list is shown first, to match the indicator's starting place.
        listView.setAdapter(pairAdapter);
        show(result);
        activity.imageLoader.loadImage(activity, ApiClient.getImageUrl(activity, result.user.avatarUrl, size), avatar, size, size, null, 0);
        // Registered last, so onReady cannot arrive before the views and adapters exist.
        activity.detailCallback = this;
    }

    private void show(HomePageResult result) {
        userInfo = result;
        nameText.setText(result.user.name);
        fansCountText.setText(activity.getString(R.string.fans) + " " + result.fansCount);
        // When the user is not followed, the follow text is shown with "TA" added.
        followButton.setText(result.followed ? activity.getString(R.string.followed) : activity.getString(R.string.follow) + "TA");
        pairs.clear();
        // Five goods give the pairs (0,1), (2,3) and (4,null): with an odd count the last right
        // side stays null.
        for (int i = 0; i < result.goods.size(); i += 2) {
            ItemPair pair = new ItemPair(this);
            pair.left = result.goods.get(i);
            pair.right = i + 1 < result.goods.size() ? result.goods.get(i + 1) : null;
            pairs.add(pair);
        }
        sections.clear();
        sections.addAll(result.sections);
        pairAdapter.notifyDataSetChanged();
        feedAdapter.notifyDataSetChanged();
    }

    /** The follow button follows or unfollows; a tab shows its list and moves the mark under it. */
    public void onClick(View v) {
        if (v == followButton) {
            new Thread(userInfo.followed ? new PersonalCenterUnfollowTask(this) : new PersonalCenterFollowTask(this)).start();
        } else if ((v == goodsTab) != (listView.getAdapter() == pairAdapter)) {
            listView.setAdapter(v == goodsTab ? pairAdapter : feedAdapter);
            int step = AppUtil.dip2px(activity, 10);
            // The task gets half the screen width and a 10 dp step, negative for the move back to
            // the goods tab and positive for the move to the posts tab.
            new PersonalCenterIndicatorTask(this).execute(activity.screenWidth / 2, v == goodsTab ? -step : step);
        }
    }

    public void onReady() {
        if (needRefresh) {
            needRefresh = false;
            progressView.setVisibility(VISIBLE);
            new Thread(new PersonalCenterRefreshTask(this)).start();
        }
    }

    /** Loads the page again and shows it; off the UI thread. */
    public static void refresh(final WeShopPersonalCenterView v) {
        try {
            // Uses the same action parameters as the first load, so the same user's page comes
            // back.
            final HomePageResult result = ApiClient.getHomePage(v.activity, v.item.actionParam, 1, 20);
            // A failed status keeps the content already shown.
            if (result.status.success) {
                v.handler.post(new Runnable() {
                    public void run() {
                        v.show(result);
                    }
                });
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Posted after success, failure and exceptions alike, so the progress bar is always hidden
        // again.
        v.handler.post(new PersonalCenterHideProgressTask(v));
    }

    public static void moveIndicator(WeShopPersonalCenterView v, int distance) {
        // Adds to the current offset, so repeated calls add up.
        v.indicator.setTranslationX(v.indicator.getTranslationX() + distance);
    }

    public static void setNeedRefresh(WeShopPersonalCenterView v, boolean needRefresh) {
        v.needRefresh = needRefresh;
    }

    public static Activity getHostActivity(WeShopPersonalCenterView v) {
        return v.activity;
    }

    public static Handler getHandler(WeShopPersonalCenterView v) {
        return v.handler;
    }

    public static HomePageResult getUserInfo(WeShopPersonalCenterView v) {
        return v.userInfo;
    }

    public static TextView getFansCountText(WeShopPersonalCenterView v) {
        return v.fansCountText;
    }

    public static TextView getFollowButton(WeShopPersonalCenterView v) {
        return v.followButton;
    }

    public static View getProgressView(WeShopPersonalCenterView v) {
        return v.progressView;
    }

    public static int getScreenWidth(WeShopPersonalCenterView v) {
        return v.activity.screenWidth;
    }
}
