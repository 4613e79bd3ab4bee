/*
 * Fetches the cart and hands it to the cart view. On success the result is stored in the view and
 * showCart is called. On a failure status, an error dialog with the server's message is shown on
 * the UI thread. Exceptions are only printed.
 */
package unnamed;

import android.app.AlertDialog;

import cn.zhui.client1821936.R;
import cn.zhui.client1821936.view.WeShopCartView;

public final class CartLoadTask implements Runnable
{   
    private WeShopCartView view;
      
    public CartLoadTask(WeShopCartView view)
    {
        this.view = view;
    }
    
    @Override
    public final void run()
    {
        try 
        {
            // Blocking network call. If it returns null or throws, reading status fails inside the
            // try and the catch only prints the trace.
            CartResult response = ApiClient.getCart(WeShopCartView.getActivity(view));
            if (response.status.success)
            {
                WeShopCartView.setCartResult(view, response);
                WeShopCartView.showCart(view);
            }
            else
            {
                // Shown on the UI thread: this task runs on a worker thread, where no dialog can be built.
                WeShopCartView.getActivity(view).runOnUiThread(new Runnable()
                {
                    public void run()
                    {
                        // Its only button uses CartDialogDismissListener, which just closes the
                        // dialog.
                        new AlertDialog.Builder(WeShopCartView.getActivity(view))
                        .setIcon(R.drawable.error)
                        .setTitle(R.string.load_error)
                        .setMessage(response.status.message)
                        .setNeutralButton(R.string.ok, new CartDialogDismissListener(view)).show();
                    }
                });
            }
        } 
        catch (Exception e) 
        {
            // No dialog is shown for exceptions, so a failed request leaves the screen as it was.
            e.printStackTrace();
        }
    }
}
