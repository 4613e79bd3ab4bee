/*
 * Fetches a district list for a shop location request in the background. When the server reports
 * success with at least one entry, it hands that list to a ShopListLoadTask starting at page 1. A
 * loading dialog is shown as soon as the task is built and is dismissed in onPostExecute. Failures
 * and server errors appear as dialogs.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.os.AsyncTask;
import android.widget.RelativeLayout;

import cn.zhui.client1821936.R;
import cn.zhui.client1821936.component.LayoutRelative;

public final class DistrictLoadTask extends AsyncTask<Object, Void, CityListResponse>
{
  private Context context;
  private ActionItem request;
  private InnerItem filter;
  private int launchMode;
  private int page;
  private CityListResponse result;
  private LoadingDialog dialog;
  private LayoutRelative container;
  private RelativeLayout.LayoutParams params;

  public DistrictLoadTask(Context context, ActionItem request, int launchMode, int unused, InnerItem filter, LayoutRelative container, RelativeLayout.LayoutParams params)
  {
    this.request = request;
    this.context = context;
    this.launchMode = launchMode;
    this.filter = filter;
    this.page = 1;
    this.container = container;
    this.params = params;
    this.dialog = LoadingDialog.create(context);
    this.dialog.show();
  }

  protected final CityListResponse doInBackground(Object... params)
  {
    return loadDistricts();
  }

  private CityListResponse loadDistricts()
  {
    try
    {
      if (AppUtil.isNetworkAvailable(this.context))
      {
        // The URL is built from the base URL, the wsdistricts path with the configured page
        // extension, then '?' followed by the request's actionParam and the common parameters.
        this.result = new CityListResponse(HttpClient.request(this.context, AppConfig.getBaseUrl(this.context, "") + "/weshop/shoploc/wsdistricts."
            + AppConfig.pageExt + "?" + this.request.actionParam + AppConfig.getCommonParams(this.context), 0, true, false));
      }
      else
      {
        ActionLauncher.showDialog((Activity)this.context, this.context.getString(R.string.error_no_network), null);
      }
    }
    catch (Exception e)
    {
      e.printStackTrace();
      this.dialog.dismiss();
    }
    // When the network is unavailable or the request throws, result stays null, so onPostExecute
    // takes the request-failed branch.
    return this.result;
  }

  protected final void onPostExecute(CityListResponse response)
  {
    // Reads the result field rather than the parameter; both hold the value returned by
    // loadDistricts.
    if (this.result != null)
    {
      if (this.result.status.success)
      {
        // A successful response with no cities ends here without loading shops.
        if (this.result.cities.size() > 0)
          new ShopListLoadTask(this.context, this.request, this.launchMode, this.result.cities, this.page, this.filter, this.container, this.params).execute();
      }
      else
      {
        ActionLauncher.showDialog((Activity)this.context, this.result.status.message, this.result.status);
      }
    }
    else
    {
      ActionLauncher.showDialog((Activity)this.context, this.context.getString(R.string.request_failed), null);
    }
    this.dialog.dismiss();
    super.onPostExecute(response);
  }
}
