/*
 * Gives a grid one square cell per entry of a shared list. An entry of type 1 shows its photo, and
 * any other entry shows the camera picture, whose tap goes to the evaluation view. Every entry is
 * cast to SelectedPhoto, so the list must hold only that type.
 */
package unnamed;

import android.os.Parcelable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import java.util.ArrayList;

import cn.zhui.client1821936.BaseActivity;
import cn.zhui.client1821936.R;
import cn.zhui.client1821936.view.WeShopEvaluationView;

/**
 * The picked photos of an evaluation, faint until uploaded, then the cell that adds more.
 */
public final class EvalPicAdapter extends BaseAdapter {
    private final WeShopEvaluationView view;
    private final ArrayList<Parcelable> pics;

    public EvalPicAdapter(WeShopEvaluationView view, ArrayList<Parcelable> pics) {
        this.view = view;
        this.pics = pics;
    }

    public int getCount() {
        return pics.size();
    }

    public Object getItem(int position) {
        return pics.get(position);
    }

    public long getItemId(int position) {
        return position;
    }

    public SelectedPhoto getPic(int position) {
        return (SelectedPhoto) pics.get(position);
    }

    public View getView(int position, View convertView, ViewGroup parent) {
        BaseActivity activity = WeShopEvaluationView.getActivity(view);
        ImageView image = new ImageView(activity);
        // The side is a quarter of the screen width, e.g. 180 px on a 720-px screen.
        image.setLayoutParams(new AbsListView.LayoutParams(activity.screenWidth / 4, activity.screenWidth / 4));
        image.setScaleType(ImageView.ScaleType.CENTER_CROP);
        SelectedPhoto pic = getPic(position);
        if (pic.type == 1) {
            // Status 100 is drawn fully opaque, and any other status is drawn at 0.4 opacity.
            image.setAlpha(pic.status == 100 ? 1f : 0.4f);
            // The photo's id is handed to the loader as its source, with zero width and height.
            activity.imageLoader.loadImage(activity, pic.id, image, null, 0, 0, null, 5);
        } else {
            image.setImageResource(R.drawable.album_camera);
            image.setOnClickListener(new EvaluationPicClickListener(view));
        }
        return image;
    }
}
