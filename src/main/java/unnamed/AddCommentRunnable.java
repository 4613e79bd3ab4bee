package unnamed;

import android.view.View;

import cn.zhui.client1821936.R;
import cn.zhui.client1821936.view.WeShopDetailPageView;

import java.util.ArrayList;

/**
 * Runs after a comment is posted. It resets the input box, puts the new comment at the top of the
 * detail's comment list and ends on tab 0.
 */
final class AddCommentRunnable implements Runnable {
    private WeShopDetailCommentPostTask holder;
    private SubmitResult comment;

    AddCommentRunnable(WeShopDetailCommentPostTask paramItemLoadTask, SubmitResult paramSubmitResult) {
        this.holder = paramItemLoadTask;
        this.comment = paramSubmitResult;
    }

    @Override
    public final void run() {
        WeShopDetailPageView.getCommentEdit(this.holder.owner.view).setText("");
        WeShopDetailPageView.getInputMethodManager(this.holder.owner.view).hideSoftInputFromWindow(WeShopDetailPageView.getCommentEdit(this.holder.owner.view).getWindowToken(), 0);
        WeShopDetailPageView.getCommentEdit(this.holder.owner.view).setBackgroundResource(R.drawable.comment_input);
        WeShopDetailPageView.getCommentEdit(this.holder.owner.view).clearFocus();
        // A null or empty list has no adapter to update. The else branch creates the list, makes
        // the list view visible and binds a new adapter.
        if ((WeShopDetailPageView.getDetail(this.holder.owner.view).comments.list != null) && (WeShopDetailPageView.getDetail(this.holder.owner.view).comments.list.size() > 0)) {
            // The new comment goes first; with more than two shown, the third is dropped before
            if ((WeShopDetailPageView.getDetail(this.holder.owner.view).comments.list.size() > 0) && (WeShopDetailPageView.getDetail(this.holder.owner.view).comments.list.size() <= 2)) {
                WeShopDetailPageView.getDetail(this.holder.owner.view).comments.list.add(0, this.comment.comment);
                WeShopDetailPageView.getCommentAdapter(this.holder.owner.view).notifyDataSetChanged();
            } else {
                // This branch needs a size of at least 3, so index 2 exists. Removing one and
                // adding one keeps the size: 5 becomes 4, then 5.
                WeShopDetailPageView.getDetail(this.holder.owner.view).comments.list.remove(2);
                WeShopDetailPageView.getDetail(this.holder.owner.view).comments.list.add(0, this.comment.comment);
                WeShopDetailPageView.getCommentAdapter(this.holder.owner.view).notifyDataSetChanged();
            }
        } else {
            WeShopDetailPageView.getDetail(this.holder.owner.view).comments.list = new ArrayList<>();
            WeShopDetailPageView.getCommentListView(this.holder.owner.view).setVisibility(View.VISIBLE);
            WeShopDetailPageView.getDetail(this.holder.owner.view).comments.list.add(this.comment.comment);
            WeShopDetailPageView.setCommentAdapter(this.holder.owner.view, new WeShopDetailCommentAdapter(this.holder.owner.view, WeShopDetailPageView.getDetail(this.holder.owner.view).comments.list));
            WeShopDetailPageView.getCommentListView(this.holder.owner.view).setAdapter(WeShopDetailPageView.getCommentAdapter(this.holder.owner.view));
        }
        // Runs on both branches after the list change.
        this.holder.owner.view.setTab(0);
    }
}
