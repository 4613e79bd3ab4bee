/*
 * Makes the clicked logistic entry the only selected one in the shared list, redraws the list,
 * then fetches that entry's details on a new thread.
 */
package unnamed;

import android.view.View;

import cn.zhui.client1821936.view.WeShopLogisticView;

import java.util.List;

public final class LogisticSelectClickListener implements View.OnClickListener
{
    final WeShopLogisticView view;

    final ActionItem item;

    private List<ActionItem> items;

    public LogisticSelectClickListener(WeShopLogisticView view, List<ActionItem> items, ActionItem item)
    {
        this.view = view;
        this.items = items;
        this.item = item;
    }

    @Override
    public final void onClick(View v)
    {
        // Clearing every flag first leaves exactly one item selected, provided item belongs to
        // items.
        for (int i = 0; i < items.size(); i++)
        {
            items.get(i).selected = false;
        }

        item.selected = true;
        view.refreshItems(items, WeShopLogisticView.getLogisticList(view));
        (new Thread(new LogisticFetchRunnable(this))).start();
    }
}
