package unnamed;

import android.view.View;

import cn.zhui.client1821936.view.WeShopLogisticView;

import java.util.List;

public final class LogisticSelectClickListener implements View.OnClickListener
{
    final WeShopLogisticView view;

    final ActionItem request;

    private List items;

    public LogisticSelectClickListener(WeShopLogisticView weshoplogisticview, List list, ActionItem actionitem)
    {
        this.view = weshoplogisticview;
        this.items = list;
        this.request = actionitem;
    }

    @Override
    public final void onClick(View v)
    {
        // Clears every item, then marks the clicked one, so only it stays selected.
        for (int i = 0; i < items.size(); i++)
        {
            ((ActionItem) items.get(i)).selected = false;
        }

        request.selected = true;
        // The list is redrawn before the fetch starts, so the selection shows at once.
        view.refreshItems(items, WeShopLogisticView.getLogisticList(view));
        (new Thread(new LogisticFetchRunnable(this))).start();
    }
}
