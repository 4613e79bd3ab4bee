/*
 * Runs on the page's handler after a successful comment load and appends the fetched comments to
 * one of two list adapters, chosen by the page's load type: 1 for the first list, 2 for the
 * second. Each branch swaps the trailing row for the new comments. When more comments exist, it
 * re-adds a load-more row and advances the page, then refreshes the adapter and resizes the list
 * view. The loading dialog is closed on every path.
 */
package unnamed;

import cn.zhui.client1821936.R;
import cn.zhui.client1821936.view.WeiboDetailPageView;

import java.util.ArrayList;

final class WeiboListUpdateTask implements Runnable {
    private WeiboDetailLoader loader;
    
    WeiboListUpdateTask(WeiboDetailLoader loader) {
        super();
        this.loader = loader;
    }
    
    @Override
    public final void run() {
        switch (WeiboDetailPageView.getLoadType(this.loader.view)) {
            case 1:
                // An empty page changes nothing, so the existing rows, including the load-more
                // row, stay as they are.
                if (WeiboDetailPageView.getResult(this.loader.view).detail.comments.items.size() > 0) {
                    try {
                        // drop the trailing "load more" row before appending
                        WeiboDetailPageView.getFirstAdapter(this.loader.view).items.remove(-1 + WeiboDetailPageView.getFirstAdapter(this.loader.view).getCount());
                        // For example, rows c1, c2 and load-more, plus three new comments with
                        // next set, become c1, c2, the three comments and a new load-more row: six
                        // rows.
                        for (Comment item : (ArrayList<Comment>) WeiboDetailPageView.getResult(this.loader.view).detail.comments.items) {
                            WeiboDetailPageView.getFirstAdapter(this.loader.view).items.add(item);
                        }
                        // A non-null next marks that more comments exist, and the page to request
                        // next is the returned page index plus one, so index 2 sets page 3.
                        // Without it no load-more row is added and the page number stays put.
                        if (WeiboDetailPageView.getResult(this.loader.view).detail.comments.next != null) {
                            WeiboDetailPageView.getFirstAdapter(this.loader.view).items.add(new LoadingItem(WeiboDetailPageView.getActivity(this.loader.view).getString(R.string.load_list_more)));
                            WeiboDetailPageView.setFirstPage(this.loader.view, 1 + WeiboDetailPageView.getResult(this.loader.view).pageInfo.pageIndex);
                        }
                        WeiboDetailPageView.getFirstAdapter(this.loader.view).notifyDataSetChanged();
                        this.loader.view.setListViewHeightBasedOnChildren(WeiboDetailPageView.getListView(this.loader.view));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                break;
            case 2:
                if (WeiboDetailPageView.getResult(this.loader.view).detail.comments.items.size() > 0) {
                    try {
                        // drop the trailing "load more" row before appending
                        WeiboDetailPageView.getSecondAdapter(this.loader.view).items.remove(-1 + WeiboDetailPageView.getSecondAdapter(this.loader.view).getCount());
                        for (Comment item : (ArrayList<Comment>) WeiboDetailPageView.getResult(this.loader.view).detail.comments.items) {
                            WeiboDetailPageView.getSecondAdapter(this.loader.view).items.add(item);
                        }
                        if (WeiboDetailPageView.getResult(this.loader.view).detail.comments.next != null) {
                            WeiboDetailPageView.getSecondAdapter(this.loader.view).items.add(new LoadingItem(WeiboDetailPageView.getActivity(this.loader.view).getString(R.string.load_list_more)));
                            WeiboDetailPageView.setSecondPage(this.loader.view, 1 + WeiboDetailPageView.getResult(this.loader.view).pageInfo.pageIndex);
                        }
                        WeiboDetailPageView.getSecondAdapter(this.loader.view).notifyDataSetChanged();
                        this.loader.view.setListViewHeightBasedOnChildren(WeiboDetailPageView.getListView(this.loader.view));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                break;
            default:
                break;
        }
        WeiboDetailPageView.getLoadingDialog(this.loader.view).dismiss();
    }
}
