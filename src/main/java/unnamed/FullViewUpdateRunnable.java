/*
 * Applies a loaded page to a full list view on the main thread. A refresh first empties the
 * accumulated section and image-entry lists. The page's sections, or failing those its image
 * entries, are then appended to the accumulated list and bound to the list view's adapter. It ends
 * by finishing the refresh and clearing the loading flag, which lets the scroll listener request
 * further pages again.
 */
package unnamed;

import android.view.View;

import cn.zhui.client1821936.view.CListFullView;

import java.util.Iterator;

public final class FullViewUpdateRunnable implements Runnable {
    private CListFullView view;

    public FullViewUpdateRunnable(CListFullView view) {
        this.view = view;
    }

    public final void run() {
        // The loading view hides before the data is applied.
        CListFullView.getLoadingView(view).setVisibility(View.GONE);
        ActionListAdapter actionAdapter;
        PageListAdapter pageAdapter;
        // The scroll listener clears this flag before an append, so its page loads keep the
        // accumulated rows.
        if (CListFullView.isRefreshing(view)) {
            CListFullView.getSections(view).clear();
            CListFullView.getImageEntries(view).clear();
        } else {
            // With one page and no refresh, an adapter whose list ends in a placeholder is rebound
            // to the accumulated list.
            if ((CListFullView.getSections(view).size() > 0) && ((CListFullView.getSections(view).get(CListFullView.getSections(view).size() - 1) instanceof FullViewLoadingSection)) && (CListFullView.getPageCount(view) == 1)) {
                actionAdapter = (ActionListAdapter)CListFullView.getListView(view).getAdapter();
                actionAdapter.items = CListFullView.getSections(view);
                actionAdapter.notifyDataSetChanged();
            }
            if ((CListFullView.getImageEntries(view).size() > 0) && ((CListFullView.getImageEntries(view).get(CListFullView.getImageEntries(view).size() - 1) instanceof FullViewLoadingImageEntry)) && (CListFullView.getPageCount(view) == 1)) {
                pageAdapter = (PageListAdapter)CListFullView.getListView(view).getAdapter();
                pageAdapter.items = CListFullView.getImageEntries(view);
                pageAdapter.notifyDataSetChanged();
            }
        }
        // Sections take precedence over image entries, so only one kind is appended per load. Page
        // 1 builds a new adapter. Later pages update the existing one in place, or build one when
        // the list holds another adapter.
        if (CListFullView.getData(view).sections.size() > 0) {
            // The copying happens in the loop's update clause, and the body is empty. The adapter
            // holds this same list object, so notifyDataSetChanged shows the additions.
            for (Iterator iterator = CListFullView.getData(view).sections.iterator() ; iterator.hasNext() ; CListFullView.getSections(view).add((ActionSection)iterator.next()));
            // Page 2 onward reuses the current adapter. For example, after page 1 built an adapter
            // over 10 sections, page 2 appends 10 more and the same adapter is notified over the
            // 20-item list.
            if (CListFullView.getCurrentPage(view) > 1) {
                try {
                    ActionListAdapter actionListAdapter = (ActionListAdapter)CListFullView.getListView(view).getAdapter();
                    actionListAdapter.items = CListFullView.getSections(view);
                    actionListAdapter.notifyDataSetChanged();
                } catch (Exception ex) {
                    // Reached when the current adapter is not an ActionListAdapter, such as the
                    // message adapter a failed load leaves. A fresh adapter over the full list is
                    // set instead.
                    CListFullView.getListView(view).setAdapter(new ActionListAdapter(view, CListFullView.getActivity(view), CListFullView.getImageSize(view), CListFullView.getSections(view)));
                }
            } else {
                CListFullView.getListView(view).setAdapter(new ActionListAdapter(view, CListFullView.getActivity(view), CListFullView.getImageSize(view), CListFullView.getSections(view)));
            }
        } else if (CListFullView.getData(view).imageEntries.size() > 0) {
            // The same update-clause loop as for sections, here for image entries.
            for (Iterator iterator = CListFullView.getData(view).imageEntries.iterator() ; iterator.hasNext() ; CListFullView.getImageEntries(view).add((ImageEntry)iterator.next()));
            if (CListFullView.getCurrentPage(view) > 1) {
                try {
                    PageListAdapter pageListAdapter = (PageListAdapter)CListFullView.getListView(view).getAdapter();
                    pageListAdapter.items = CListFullView.getImageEntries(view);
                    pageListAdapter.notifyDataSetChanged();
                } catch (Exception ex) {
                    // The same fallback as for sections, when the current adapter is not a
                    // PageListAdapter.
                    CListFullView.getListView(view).setAdapter(new PageListAdapter(view, CListFullView.getActivity(view), CListFullView.getImageSize(view), CListFullView.getImageEntries(view)));
                }
            }
            else {
                CListFullView.getListView(view).setAdapter(new PageListAdapter(view, CListFullView.getActivity(view), CListFullView.getImageSize(view), CListFullView.getImageEntries(view)));
            }
        }
        // Runs even when the page had neither sections nor image entries, so an empty page still
        // clears the loading state.
        CListFullView.finishRefresh(view);
        CListFullView.setLoading(view, false);
    }
}
