/*
 * Keeps nothing and changes no state on click, so a single instance can serve any dialog.
 */
package unnamed;

import android.content.DialogInterface;

/** The button of the region picker's message dialogs: the dialog closes, nothing else happens. */
final class CityDialogNeutralListener implements DialogInterface.OnClickListener {
    CityDialogNeutralListener(CityLoadTask task) {
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
    }
}
