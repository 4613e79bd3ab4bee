package unnamed;

import android.view.View;

/**
 * Starts an update check on a new background thread for each click, passing itself so the check's
 * result runnables can reach the settings owner's activity.
 */
final class UpdateItemListener implements View.OnClickListener {
    final SettingsItemListener owner;

    UpdateItemListener(SettingsItemListener owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View view) {
        new Thread(new UpdateCheckRunnable(this)).start();
    }
}
