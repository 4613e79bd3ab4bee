/*
 * Detail callback that asks the page view's activity to render the page's stored data once it is
 * ready.
 */
package unnamed;

import cn.zhui.client1821936.view.PersonDetailPageView;

public final class PersonRefreshCallback implements DetailCallback {
    private PersonDetailPageView pageView;

    public PersonRefreshCallback(PersonDetailPageView pageView) {
        this.pageView = pageView;
    }

    @Override
    public final void onReady() {
        PersonDetailPageView.getActivity(pageView).render(PersonDetailPageView.getData(pageView));
    }
}
