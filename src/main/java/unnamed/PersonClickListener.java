/*
 * Launches the card's action from the adapter's activity with a null third argument, the same call
 * menu rows make.
 */
package unnamed;

import android.view.View;

/** A tap on a person card opens its action. */
final class PersonClickListener implements View.OnClickListener {
    private final PersonDetailAdapter adapter;
    private final PersonCard card;

    PersonClickListener(PersonDetailAdapter adapter, PersonCard card) {
        this.adapter = adapter;
        this.card = card;
    }

    public void onClick(View row) {
        ActionLauncher.launch(adapter.activity, card.action, null);
    }
}
