/*
 * Builds an evaluation form: a five-star rating, then a grid of picked photos, and under it an
 * add-photos button, a text box with its length text, and a submit button. The activity's result
 * listener and detail callback are set to handlers that are given this view. Those handlers, the
 * click listeners and the word counter reach the form's widgets and lists through the static
 * accessors. Picked photos are kept in selectedPics, while uploads keeps each finished upload by
 * photo id, and getUploadedPics joins the two.
 */
package cn.zhui.client1821936.view;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Handler;
import android.os.Parcelable;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.HashMap;

import cn.zhui.client1821936.BaseActivity;
import cn.zhui.client1821936.R;
import unnamed.ActionItem;
import unnamed.ActivityResultHandler;
import unnamed.AppUtil;
import unnamed.CommentWordCounter;
import unnamed.DismissDialogListener;
import unnamed.EvalPicAdapter;
import unnamed.EvaluationCallback;
import unnamed.EvaluationPicClickListener;
import unnamed.EvaluationSubmitClickListener;
import unnamed.PhotoAlbum;
import unnamed.SelectedPhoto;
import unnamed.UploadResult;

/**
 * The evaluation of an order (its parameters in the action's): a rating, a text and photos from the
 * device's albums, each uploaded once picked. It ends the order, or with the action's
 * UseCommentApi posts a comment.
 */
public class WeShopEvaluationView extends LinearLayout {
    private final BaseActivity activity;
    private final ActionItem item;
    private final Handler uiHandler = new Handler();
    private final RatingBar ratingBar;
    private final GridView picGrid;
    private final LinearLayout contentLayout;
    private final View addPicView;
    private final EditText commentInput;
    private final TextView lengthText;
    /**
     * The device's albums, read once when the view is built.
     */
    private final ArrayList<PhotoAlbum> coverInfos;
    /** The uploads of the photos, by their ids. */
    private final HashMap<String, UploadResult> uploads = new HashMap<String, UploadResult>();
    /**
     * Starts with one SelectedPhoto entry before any photo is picked; setSelectedPics can replace
     * the whole list.
     */
    private ArrayList<Parcelable> selectedPics = new ArrayList<Parcelable>();
    private EvalPicAdapter picAdapter;

    public WeShopEvaluationView(BaseActivity activity, ActionItem item) {
        super(activity);
        this.activity = activity;
        this.item = item;
        setOrientation(VERTICAL);
        coverInfos = PhotoAlbum.load(activity);
        selectedPics.add(new SelectedPhoto());
        ratingBar = new RatingBar(activity);
        ratingBar.setNumStars(5);
        // A step of 1 allows only whole stars, from 0 to 5.
        ratingBar.setStepSize(1);
        addView(ratingBar, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        RelativeLayout box = new RelativeLayout(activity);
        picGrid = new GridView(activity);
        picGrid.setId(R.id.product_comment_pic_gv);
        picGrid.setNumColumns(4);
        box.addView(picGrid, new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT));
        contentLayout = new LinearLayout(activity);
        contentLayout.setOrientation(VERTICAL);
        addPicView = AppUtil.button(activity, R.string.add_photos, new EvaluationPicClickListener(this));
        contentLayout.addView(addPicView);
        commentInput = new EditText(activity);
        // Attached before the setText below, so that call already runs it.
        commentInput.addTextChangedListener(new CommentWordCounter(this));
        contentLayout.addView(commentInput);
        lengthText = new TextView(activity);
        contentLayout.addView(lengthText);
        contentLayout.addView(AppUtil.button(activity, R.string.submit, new EvaluationSubmitClickListener(this, item)));
        box.addView(contentLayout, new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT));
        addView(box);
        // Runs the word counter once, so the length text is filled before the first keystroke.
        commentInput.setText("");
        // Both replace what the activity held, so its results and callbacks reach this form.
        activity.resultListener = new ActivityResultHandler(this);
        activity.detailCallback = new EvaluationCallback(this);
    }

    /** Shows the grid of the picked photos while there are any. */
    public static void restoreState(WeShopEvaluationView v, ArrayList<Parcelable> pics) {
        // A list holding a single entry hides the grid, and two or more entries show it.
        v.picGrid.setVisibility(pics.size() > 1 ? VISIBLE : GONE);
    }

    public static void showAlert(WeShopEvaluationView v, Context context, String message) {
        // The OK button's listener is given this view.
        new AlertDialog.Builder(context).setTitle(R.string.prompt).setMessage(message)
                .setPositiveButton(R.string.ok, new DismissDialogListener(v)).show();
    }

    public static boolean isRated(WeShopEvaluationView v) {
        // True once at least one star is set.
        return v.ratingBar.getRating() > 0;
    }

    /** The uploads of the photos picked now. */
    public static ArrayList<UploadResult> getUploadedPics(WeShopEvaluationView v) {
        ArrayList<UploadResult> uploaded = new ArrayList<UploadResult>();
        // Every entry must be a SelectedPhoto, or the cast throws. The result follows the
        // selection's order and leaves out uploads of photos no longer selected: selected ids a
        // and b with uploads for a and c give only a's upload.
        for (Parcelable pic : v.selectedPics) {
            if (v.uploads.containsKey(((SelectedPhoto) pic).id)) {
                uploaded.add(v.uploads.get(((SelectedPhoto) pic).id));
            }
        }
        return uploaded;
    }

    public static HashMap<String, UploadResult> getUploads(WeShopEvaluationView v) {
        return v.uploads;
    }

    public static String getOrderParams(WeShopEvaluationView v) {
        // The action's parameter string, returned as given.
        return v.item.actionParam;
    }

    public static BaseActivity getActivity(WeShopEvaluationView v) {
        return v.activity;
    }

    public static Handler getUiHandler(WeShopEvaluationView v) {
        return v.uiHandler;
    }

    public static InputMethodManager getInputManager(WeShopEvaluationView v) {
        return (InputMethodManager) v.activity.getSystemService(Context.INPUT_METHOD_SERVICE);
    }

    public static View getAddPicView(WeShopEvaluationView v) {
        return v.addPicView;
    }

    public static GridView getPicGrid(WeShopEvaluationView v) {
        return v.picGrid;
    }

    public static View getContentLayout(WeShopEvaluationView v) {
        return v.contentLayout;
    }

    public static EvalPicAdapter getPicAdapter(WeShopEvaluationView v) {
        return v.picAdapter;
    }

    public static void setPicAdapter(WeShopEvaluationView v, EvalPicAdapter adapter) {
        v.picAdapter = adapter;
    }

    public static ArrayList<Parcelable> getSelectedPics(WeShopEvaluationView v) {
        return v.selectedPics;
    }

    public static void setSelectedPics(WeShopEvaluationView v, ArrayList<Parcelable> pics) {
        // Replaces the list object itself, so later reads through getSelectedPics see the new
        // list.
        v.selectedPics = pics;
    }

    public static EditText getCommentInput(WeShopEvaluationView v) {
        return v.commentInput;
    }

    public static TextView getLengthText(WeShopEvaluationView v) {
        return v.lengthText;
    }

    public static ArrayList<PhotoAlbum> getCoverInfos(WeShopEvaluationView v) {
        return v.coverInfos;
    }
}
