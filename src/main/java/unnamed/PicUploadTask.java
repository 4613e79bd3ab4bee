/*
 * The photo is fixed when the task is made, from the evaluation's pic adapter at the given
 * position; the upload runs in doInBackground, and onPostExecute updates the view on the UI
 * thread, with any exception handed across in error.
 */
package unnamed;

import android.content.ContentUris;
import android.os.AsyncTask;
import android.provider.MediaStore;

import cn.zhui.client1821936.BaseActivity;
import cn.zhui.client1821936.view.WeShopEvaluationView;

/**
 * Uploads a picked photo of the evaluation, read from the device's MediaStore; the server's message
 * shows if it refuses it.
 */
public final class PicUploadTask extends AsyncTask<Void, Void, UploadResult> {
    private final WeShopEvaluationView view;
    private final SelectedPhoto pic;
    private Exception error;

    public PicUploadTask(WeShopEvaluationView view, int position) {
        this.view = view;
        pic = WeShopEvaluationView.getPicAdapter(view).getPic(position);
    }

    @Override
    protected UploadResult doInBackground(Void... params) {
        BaseActivity activity = WeShopEvaluationView.getActivity(view);
        try {
            // pic.id must parse as a long MediaStore id; a bad id, a file that cannot be opened or
            // any exception from the upload ends in the catch with a null result.
            return ApiClient.uploadPicture(activity, activity.getContentResolver().openInputStream(
                    ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, Long.parseLong(pic.id))));
        } catch (Exception e) {
            error = e;
            return null;
        }
    }

    @Override
    protected void onPostExecute(UploadResult result) {
        if (result != null && result.status.success) {
            // Status 100 marks the photo as uploaded, and the result is kept in the view's uploads
            // map under the photo's id.
            pic.status = 100;
            WeShopEvaluationView.getUploads(view).put(pic.id, result);
            WeShopEvaluationView.getPicAdapter(view).notifyDataSetChanged();
        } else {
            WeShopEvaluationView.showAlert(view, WeShopEvaluationView.getActivity(view),
                    result == null ? error.getMessage() : result.status.message);
        }
    }
}
