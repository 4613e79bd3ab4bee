/*
 * Runs on the view's handler after an unsuccessful load. It reports the failed result to the view,
 * then replaces the list's adapter with a one-row SimpleAdapter that shows the message in the
 * message item layout.
 */
package unnamed;

import android.widget.SimpleAdapter;

import cn.zhui.client1821936.R;
import cn.zhui.client1821936.view.CListFullView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

final class FullViewPostRunnable implements Runnable {
    private ApiResult result;
    private String text;
    private FullViewLoadRunnable owner;

    FullViewPostRunnable(FullViewLoadRunnable owner, ApiResult result, String text) {
        this.owner = owner;
        this.result = result;
        this.text = text;
    }

    public final void run() {
        this.owner.view.onLoadFailed(this.result);

        ArrayList rows = new ArrayList();
        Map row = new HashMap();
        // The key "text" must match the from-array passed to the adapter below.
        row.put("text", this.text);
        rows.add(row);
        CListFullView.getListView(this.owner.view).setAdapter(new SimpleAdapter(CListFullView.getActivity(this.owner.view), rows,
                R.layout.message_item, new String[]{"text"}, new int[]{R.id.message_text}));
    }
}
