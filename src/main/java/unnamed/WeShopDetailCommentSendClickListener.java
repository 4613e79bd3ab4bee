/*
 * The send button handler on the detail page. For a logged-in user, it shows the loading dialog
 * and starts WeShopDetailCommentPostTask on a new thread.
 */
package unnamed;

import android.view.View;

import cn.zhui.client1821936.view.WeShopDetailPageView;

public final class WeShopDetailCommentSendClickListener implements View.OnClickListener
{
    final WeShopDetailPageView view;
    
    public WeShopDetailCommentSendClickListener(WeShopDetailPageView view) 
    {
        this.view = view;
    }
    
    @Override
    public final void onClick(View v) 
    { 
    	// Only a logged-in user can post. The dialog shown here is dismissed by WeShopDetailCommentPostTask on
    	// its worker thread.
    	if (AppUtil.isLoggedIn(WeShopDetailPageView.getActivity(this.view)))
		{
	       	WeShopDetailPageView.getLoadingDialog(this.view).show();
	       	// A logged-out click does nothing at all: it shows no message and no login prompt.
	       	new Thread(new WeShopDetailCommentPostTask(this)).start();
        }
    }
};
