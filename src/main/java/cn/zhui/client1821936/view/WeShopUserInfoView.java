/*
 * The user center, built in setUserInfo rather than in the constructor, which only sets the
 * vertical orientation; setUserInfo must run first, since the other methods use the activity and
 * views it creates. It adds the picture, name, order button, a row of five hidden count badges
 * beside a progress bar, the homepage, address and options buttons and the optional section. The
 * picture loads through a posted UserAvatarLoader and the order counts through an
 * OrderCountLoadTask thread, and the static getters expose the badges, section and loading view to
 * such helpers.
 */
package cn.zhui.client1821936.view;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Handler;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import java.util.ArrayList;

import cn.zhui.client1821936.BaseActivity;
import cn.zhui.client1821936.OptionListActivity;
import cn.zhui.client1821936.R;
import cn.zhui.client1821936.component.RoundImageView;
import unnamed.UserInfoActionClickListener;
import unnamed.ApiClient;
import unnamed.AppUtil;
import unnamed.GoodsItem;
import unnamed.OrderCountLoadTask;
import unnamed.OrderFilterClickListener;
import unnamed.UserInfoSectionClickListener;
import unnamed.ShopSection;
import unnamed.UserAvatarLoader;
import unnamed.UserInfoResult;
import unnamed.UserInfoResultListener;

/**
 * The user center (action 200140, the "UserInfo" extra): the user's picture and name, the orders with
 * the number in each state, the user's homepage and addresses, the options, and the section of the
 * user's homepage. The screens it opens hand their results to UserInfoResultListener.
 */
public class WeShopUserInfoView extends LinearLayout implements View.OnClickListener {
    /**
     * Null until setUserInfo runs.
     */
    private BaseActivity activity;
    private final Handler handler = new Handler();
    private UserInfoResult userInfo;
    private UserInfoResult shopInfo;
    private ImageView avatarView;
    private View loadingView;
    /**
     * One badge per order state; the R.array.order_states array needs at least five entries, or
     * setUserInfo throws ArrayIndexOutOfBoundsException.
     */
    private final TextView[] countViews = new TextView[5];
    private LinearLayout sectionView;
    /**
     * Only read and written through getCurrentAction and setCurrentAction.
     */
    private int currentAction;

    public WeShopUserInfoView(Context context) {
        super(context);
        setOrientation(VERTICAL);
    }

    public void setUserInfo(BaseActivity activity, UserInfoResult info, String plusParams) {
        this.activity = activity;
        userInfo = info;
        // 70 dp in pixels, used for both sides of the round picture.
        int size = AppUtil.dip2px(activity, 70);
        avatarView = new RoundImageView(activity, null);
        addView(avatarView, new LayoutParams(size, size));
        TextView name = new TextView(activity);
        name.setText(info.nickName);
        addView(name);
        addView(AppUtil.button(activity, R.string.my_orders, new OrderFilterClickListener(this)));
        LinearLayout counts = new LinearLayout(activity);
        loadingView = new ProgressBar(activity);
        // The progress bar sits in the same row as the state cells, left of them.
        counts.addView(loadingView);
        String[] states = getResources().getStringArray(R.array.order_states);
        for (int i = 0; i < countViews.length; i++) {
            LinearLayout cell = new LinearLayout(activity);
            cell.setOrientation(VERTICAL);
            cell.setGravity(Gravity.CENTER_HORIZONTAL);
            TextView state = new TextView(activity);
            state.setText(states[i]);
            cell.addView(state);
            countViews[i] = new TextView(activity);
            countViews[i].setBackgroundResource(R.drawable.order_badge);
            countViews[i].setTextColor(Color.WHITE);
            // Hidden at first; getFirstCountView to getFifthCountView expose them for filling.
            countViews[i].setVisibility(GONE);
            cell.addView(countViews[i]);
            // Width 0 with weight 1 gives each of the five cells an equal share of the row.
            counts.addView(cell, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        }
        addView(counts);
        // The listeners carry the action ids 200009 (homepage) and 200150 (addresses).
        addView(AppUtil.button(activity, R.string.my_homepage, new UserInfoActionClickListener(this, 200009)));
        addView(AppUtil.button(activity, R.string.receiver_addresses, new UserInfoActionClickListener(this, 200150)));
        addView(AppUtil.button(activity, R.string.menu_options, this));
        sectionView = new LinearLayout(activity);
        addView(sectionView);
        // Shown only when the user info carries a section.
        sectionView.setVisibility(info.section == null ? GONE : VISIBLE);
        if (info.section != null) {
            showSection(info.section, info.section.items);
        }
        activity.resultListener = new UserInfoResultListener(this);
        handler.post(new UserAvatarLoader(this));
        // The counts start loading as soon as the layout is built.
        reloadOrders(this);
    }

    /** The options, whose logout closes the user center. */
    public void onClick(View v) {
        // Marks the options as opened from the user center; 60234 is the request code their result
        // comes back with.
        activity.startActivityForResult(new Intent(activity, OptionListActivity.class).putExtra("isFromUserInfo", true), 60234);
    }

    /** Shows the section of the user's homepage: its subtitle and its goods' pictures; a tap opens its content. */
    public void showSection(ShopSection section, ArrayList items) {
        // Cleared first, so a later call replaces the shown section rather than adding to it.
        sectionView.removeAllViews();
        TextView title = new TextView(activity);
        title.setText(section.subtitle);
        sectionView.addView(title);
        int size = AppUtil.dip2px(activity, 50);
        // Each item must be a GoodsItem with at least one picture URL, or the cast or get(0)
        // throws.
        for (Object item : items) {
            ImageView image = new ImageView(activity);
            sectionView.addView(image, new LayoutParams(size, size));
            // Asks for a picture sized to the 50 dp square and loads it into the view.
            activity.imageLoader.loadImage(activity, ApiClient.getImageUrl(activity, ((GoodsItem) item).imageUrls.get(0), size),
                    image, size, size, null, 0);
        }
        sectionView.setOnClickListener(new UserInfoSectionClickListener(this, section));
    }

    /** Loads the numbers of orders again. */
    public static void reloadOrders(WeShopUserInfoView v) {
        // The progress bar is shown before the thread starts.
        v.loadingView.setVisibility(VISIBLE);
        new Thread(new OrderCountLoadTask(v)).start();
    }

    /** Shows the message on the UI thread; the loading threads call it. */
    public static void showMessage(WeShopUserInfoView v, final BaseActivity activity, final String message) {
        // The handler was made with the view, so the message is shown on that thread rather than
        // the caller's.
        v.handler.post(new Runnable() {
            public void run() {
                activity.showMessage(message, null);
            }
        });
    }

    public static BaseActivity getActivity(WeShopUserInfoView v) {
        return v.activity;
    }

    public static Handler getUiHandler(WeShopUserInfoView v) {
        return v.handler;
    }

    public static UserInfoResult getUserInfo(WeShopUserInfoView v) {
        return v.userInfo;
    }

    public static ImageView getAvatarView(WeShopUserInfoView v) {
        return v.avatarView;
    }

    public static int getCurrentAction(WeShopUserInfoView v) {
        return v.currentAction;
    }

    public static void setCurrentAction(WeShopUserInfoView v, int action) {
        v.currentAction = action;
    }

    public static UserInfoResult getShopInfo(WeShopUserInfoView v) {
        return v.shopInfo;
    }

    public static void setShopInfo(WeShopUserInfoView v, UserInfoResult info) {
        v.shopInfo = info;
    }

    public static View getSectionView(WeShopUserInfoView v) {
        return v.sectionView;
    }

    public static View getLoadingView(WeShopUserInfoView v) {
        return v.loadingView;
    }

    public static TextView getFirstCountView(WeShopUserInfoView v) {
        return v.countViews[0];
    }

    public static TextView getSecondCountView(WeShopUserInfoView v) {
        return v.countViews[1];
    }

    public static TextView getThirdCountView(WeShopUserInfoView v) {
        return v.countViews[2];
    }

    public static TextView getFourthCountView(WeShopUserInfoView v) {
        return v.countViews[3];
    }

    public static TextView getFifthCountView(WeShopUserInfoView v) {
        return v.countViews[4];
    }
}
