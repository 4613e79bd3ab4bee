/*
 * Built once per grid section; a tap launches that section's first action in the adapter's
 * activity, with no extra data.
 */
package unnamed;

import android.view.View;

/**
 * Tapping a section of the grid opens its first action.
 */
final class GridItemClickListener implements View.OnClickListener {
    private final GridItemAdapter adapter;
    private final ActionSection section;

    GridItemClickListener(GridItemAdapter adapter, ActionSection section) {
        this.adapter = adapter;
        this.section = section;
    }

    @Override
    public final void onClick(View v) {
        // get(0) throws IndexOutOfBoundsException if the section has no actions.
        ActionLauncher.launch(adapter.activity, section.actions.get(0), null);
    }
}
