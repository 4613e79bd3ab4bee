/*
 * Turns the index chosen in the post page's menu dialog into an action. The dialog's entries must
 * list the result's actions first, in order, with the reload entry right after them.
 */
package unnamed;

import android.content.Context;
import android.content.DialogInterface;

import cn.zhui.client1821936.view.WeiboDetailPageView;

/**
 * Maps a dialog choice to an action. Choices below the action count launch that action, and the
 * next choice reloads unless complete is set.
 */
public final class WeiboDetailClickListener implements DialogInterface.OnClickListener {
    /**
     * Its actions list and complete flag decide what each index does.
     */
    private ApiResult result;
    private Context context;
    private CharSequence[] items;
    private WeiboDetailPageView view;
    
    public WeiboDetailClickListener(WeiboDetailPageView view, ApiResult result, Context context, CharSequence[] items) {
        super();
        this.view = view;
        this.result = result;
        this.context = context;
        this.items = items;
    }
    
    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // With 3 actions, choices 0 to 2 launch actions, and choice 3 reloads.
        if (which < this.result.actions.size()) {
            ActionLauncher.launch(this.context, this.result.actions.get(which), null);
        } else if ((which == this.result.actions.size()) && (!this.result.complete)) {
            // the entry right after the actions reloads the page
            new Thread(WeiboDetailPageView.getDetailLoader(this.view)).start();
        }
    }
}
