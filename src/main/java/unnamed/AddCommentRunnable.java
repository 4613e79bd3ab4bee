/*
 * Resets the detail page's comment box and puts the comment carried by result into the page's
 * comment list, then selects tab 0. All state lives on the page view reached through
 * task.owner.view, and the runnable only reads the comment from result. When the list already has
 * entries it is changed in place and the adapter is notified. When the list is null or empty it is
 * rebuilt with a new adapter.
 */
package unnamed;

import android.view.View;

import cn.zhui.client1821936.R;
import cn.zhui.client1821936.view.WeShopDetailPageView;

import java.util.ArrayList;

final class AddCommentRunnable implements Runnable {
    private WeShopDetailCommentPostTask task;
    private SubmitResult result;

    AddCommentRunnable(WeShopDetailCommentPostTask task, SubmitResult result) {
        this.task = task;
        this.result = result;
    }

    @Override
    public final void run() {
        WeShopDetailPageView.getCommentEdit(this.task.owner.view).setText("");
        // The keyboard is hidden with the edit box's own window token, so the box must still be
        // attached to a window when this runs.
        WeShopDetailPageView.getInputMethodManager(this.task.owner.view).hideSoftInputFromWindow(WeShopDetailPageView.getCommentEdit(this.task.owner.view).getWindowToken(), 0);
        WeShopDetailPageView.getCommentEdit(this.task.owner.view).setBackgroundResource(R.drawable.comment_input);
        WeShopDetailPageView.getCommentEdit(this.task.owner.view).clearFocus();
        // A null list and an empty list both take the rebuild branch below.
        if ((WeShopDetailPageView.getDetail(this.task.owner.view).comments.list != null) && (WeShopDetailPageView.getDetail(this.task.owner.view).comments.list.size() > 0)) {
            // The new comment goes first; with more than two shown, the third is dropped before
            if ((WeShopDetailPageView.getDetail(this.task.owner.view).comments.list.size() > 0) && (WeShopDetailPageView.getDetail(this.task.owner.view).comments.list.size() <= 2)) {
                WeShopDetailPageView.getDetail(this.task.owner.view).comments.list.add(0, this.result.comment);
                WeShopDetailPageView.getCommentAdapter(this.task.owner.view).notifyDataSetChanged();
            } else {
                // Example: with three entries, removing index 2 leaves two, and the insert at 0
                // brings the count back to three. With one or two entries the list simply grows by
                // one.
                WeShopDetailPageView.getDetail(this.task.owner.view).comments.list.remove(2);
                WeShopDetailPageView.getDetail(this.task.owner.view).comments.list.add(0, this.result.comment);
                WeShopDetailPageView.getCommentAdapter(this.task.owner.view).notifyDataSetChanged();
            }
        } else {
            WeShopDetailPageView.getDetail(this.task.owner.view).comments.list = new ArrayList<>();
            WeShopDetailPageView.getCommentListView(this.task.owner.view).setVisibility(View.VISIBLE);
            WeShopDetailPageView.getDetail(this.task.owner.view).comments.list.add(this.result.comment);
            // A new adapter is built because the list object was just replaced, and the adapter is
            // constructed over a specific list.
            WeShopDetailPageView.setCommentAdapter(this.task.owner.view, new WeShopDetailCommentAdapter(this.task.owner.view, WeShopDetailPageView.getDetail(this.task.owner.view).comments.list));
            WeShopDetailPageView.getCommentListView(this.task.owner.view).setAdapter(WeShopDetailPageView.getCommentAdapter(this.task.owner.view));
        }
        this.task.owner.view.setTab(0);
    }
}
