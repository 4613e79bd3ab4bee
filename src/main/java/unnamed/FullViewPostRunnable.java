package unnamed;

import android.widget.SimpleAdapter;

import cn.zhui.client1821936.R;
import cn.zhui.client1821936.view.CListFullView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * Runs on the view's handler after the server reports a failed load.
 */
final class FullViewPostRunnable implements Runnable {
    private ApiResult info;
    private String text;
    private FullViewLoadRunnable owner;

    FullViewPostRunnable(FullViewLoadRunnable owner, ApiResult info, String text) {
        this.owner = owner;
        this.info = info;
        this.text = text;
    }

    /**
     * Reports the failure, then replaces the list with a single row showing the server message
     * under the key "text".
     */
    public final void run() {
        this.owner.view.onLoadFailed(this.info);

        ArrayList _contentAdapterDatas = new ArrayList();
        Map _contentAdapterData = new HashMap();
        _contentAdapterData.put("text", this.text);
        _contentAdapterDatas.add(_contentAdapterData);
        SimpleAdapter _contentAdapter = new SimpleAdapter(CListFullView.getActivity(this.owner.view), _contentAdapterDatas,
                R.layout.message_item, new String[]{"text"}, new int[]{R.id.message_text});
        CListFullView.getListView(this.owner.view).setAdapter(_contentAdapter);
    }
}
