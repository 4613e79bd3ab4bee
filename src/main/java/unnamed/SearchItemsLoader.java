/*
 * Fetches one page of shop search results, merges them into the home view's state and then posts a
 * UI task through the view's handler. Success posts SearchLoadSuccessTask, a failed status posts
 * SearchLoadFailureTask with the response, and any exception posts SearchLoadErrorTask. Category,
 * tag and keywords are fixed at construction, while the page number is read from the view at run
 * time.
 */
package unnamed;

import cn.zhui.client1821936.BaseActivity;
import cn.zhui.client1821936.view.WeShopShopHomeView;

import java.net.URLEncoder;

public final class SearchItemsLoader
    implements Runnable
{
    private long categoryId;
    private String keywords;
    private String tag;
    final WeShopShopHomeView homeView;
    
    public SearchItemsLoader(WeShopShopHomeView homeView, long categoryId, String tag, String keywords)
    {
        this.homeView = homeView;
        this.categoryId = categoryId;
        this.tag = tag;
        this.keywords = keywords;
    }
    
    @Override
    public final void run()
    {
        try
        {
            BaseActivity activity = WeShopShopHomeView.getActivity(this.homeView);
            String actionParam = WeShopShopHomeView.getAction(this.homeView).actionParam;
            int currentPage = WeShopShopHomeView.getCurrentPage(this.homeView);
            // Page size is fixed at 20 and keywords are URL-encoded; for example cid 5, tag t,
            // keywords "red shoe" and page 0 give
            // ...&cid=5&tag=t&keywords=red+shoe&CurrentPage=0&PageSize=20, followed by the common
            // params.
            String url = AppConfig.getBaseUrl(activity, "") + "/weshop/shop/WsSearchItems." + AppConfig.pageExt + "?" + actionParam + "&cid=" + categoryId + "&tag=" + tag + "&keywords=" + URLEncoder.encode(keywords) + "&CurrentPage=" + currentPage + "&PageSize=20" + AppConfig.getCommonParams(activity);
            ShopSearchResponse response = new ShopSearchResponse(HttpClient.request(activity, url, 0, true, false));
            if (response.status.success)
            {
                WeShopShopHomeView.getItems(this.homeView).addAll(response.items);
                // The full item list always receives the new page. On the first load the display
                // rows are built from that whole list; later loads build rows only from this
                // page's items, so earlier rows are not added twice.
                if (WeShopShopHomeView.isFirstLoad(this.homeView))
                {
                    WeShopShopHomeView.addDisplayItems(this.homeView, WeShopShopHomeView.buildItems(this.homeView, WeShopShopHomeView.getItems(this.homeView)));
                    WeShopShopHomeView.setFirstLoad(this.homeView, false);
                }
                else
                {
                    WeShopShopHomeView.addDisplayItems(this.homeView, WeShopShopHomeView.buildItems(this.homeView, response.items));
                }
                WeShopShopHomeView.setPageCount(this.homeView, response.pageInfo.pageCount);
                WeShopShopHomeView.setTotalCount(this.homeView, response.pageInfo.totalCount);
                // Flags the list as on its last page when the current page equals the page count.
                if (WeShopShopHomeView.getCurrentPage(this.homeView) == WeShopShopHomeView.getPageCount(this.homeView))
                    WeShopShopHomeView.getListView(this.homeView).lastPage = true;
                else
                    WeShopShopHomeView.getListView(this.homeView).lastPage = false;
                WeShopShopHomeView.setFirstLoad(this.homeView, false);
                WeShopShopHomeView.getHandler(this.homeView).post(new SearchLoadSuccessTask(this));
            }
            else
            {
                WeShopShopHomeView.getHandler(this.homeView).post(new SearchLoadFailureTask(this, response));
            }
        }
        catch (Exception e)
        {
            // Network, parsing or null-field exceptions post the error task, which only dismisses
            // the loading dialog and shows no message.
            WeShopShopHomeView.getHandler(this.homeView).post(new SearchLoadErrorTask(this));
            e.printStackTrace();
        }
    }
}
