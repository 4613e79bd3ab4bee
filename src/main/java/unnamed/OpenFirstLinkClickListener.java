/*
 * Opens the page named by the application's first source id from the login view, or shows a
 * no-link toast when that id is null or empty.
 */
package unnamed;

import android.view.View;
import android.widget.Toast;

import cn.zhui.client1821936.MyApplication;
import cn.zhui.client1821936.R;
import cn.zhui.client1821936.view.WeShopLoginView;

public final class OpenFirstLinkClickListener implements View.OnClickListener
{
    private WeShopLoginView view;

    public OpenFirstLinkClickListener(WeShopLoginView view)
    {
        this.view = view;
    }

    @Override
    public final void onClick(View v)
    {
        // The null check comes first so equals is never called on null.
        if ((MyApplication.firstSourceId != null) && (!(MyApplication.firstSourceId.equals(""))))
        {
            // Uses the same fixed action id and type as the second-link listener; only the source
            // id differs.
            ActionItem request = new ActionItem();
            request.actionId = 20;
            request.actionType = 10;
            request.sourceId = MyApplication.firstSourceId;
            ActionLauncher.launch(WeShopLoginView.getActivity(view), request, null);
        }
        else
        {
            Toast.makeText(WeShopLoginView.getActivity(view), WeShopLoginView.getActivity(view).getResources().getString(R.string.text_login_no_link), Toast.LENGTH_SHORT).show();
        }
    }
}
