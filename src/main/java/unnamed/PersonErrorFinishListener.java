/*
 * Button on the person page's error dialog that finishes the activity reached through the error
 * task's load task's page view.
 */
package unnamed;

import android.content.DialogInterface;

import cn.zhui.client1821936.view.PersonDetailPageView;

final class PersonErrorFinishListener implements DialogInterface.OnClickListener {
    private PersonErrorRunnable errorTask;

    PersonErrorFinishListener(PersonErrorRunnable errorTask) {
        this.errorTask = errorTask;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        PersonDetailPageView.getActivity(errorTask.loadTask.pageView).finish();
    }
}
