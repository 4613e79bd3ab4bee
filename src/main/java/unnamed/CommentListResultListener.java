/*
 * Refreshes the comment list when a started activity returns result code 222. Any other result
 * code is ignored, and the request code and returned intent are never read.
 */
package unnamed;

import android.content.Intent;

import cn.zhui.client1821936.view.WeShopCommentListView;

public final class CommentListResultListener implements ActivityResultListener {

    private WeShopCommentListView commentListView;

    public CommentListResultListener(final WeShopCommentListView commentListView) {
        this.commentListView = commentListView;
    }

    @Override
    public final void onActivityResult(final int requestCode,
            final int resultCode, final Intent data) {
        if (resultCode == 222) {
            WeShopCommentListView.refreshComments(this.commentListView);
        }
    }

}
