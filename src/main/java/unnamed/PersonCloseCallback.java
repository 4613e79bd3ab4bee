package unnamed;

import cn.zhui.client1821936.view.PersonDetailPageView;

/**
 * Page callback that sets the page view's activity again to the one it holds.
 */
public final class PersonCloseCallback implements PageCallback {
    private PersonDetailPageView pageView;

    public PersonCloseCallback(PersonDetailPageView pageView) {
        this.pageView = pageView;
    }

    @Override
    public final void onCallback() {
        PersonDetailPageView.setActivity(pageView, PersonDetailPageView.getActivity(pageView));
    }
}
