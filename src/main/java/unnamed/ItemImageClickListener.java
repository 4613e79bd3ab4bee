/*
 * Opens ImageViewDialogActivity for a person card's photo, passing the card's photoUrl as stored
 * under "SourceID" rather than the resized URL the adapter loads into the row.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import cn.zhui.client1821936.ImageViewDialogActivity;

final class ItemImageClickListener implements View.OnClickListener {
	private PersonDetailAdapter adapter;
	private PersonCard card;

	ItemImageClickListener(PersonDetailAdapter adapter, PersonCard card) {
		this.adapter = adapter;
		this.card = card;
	}

	@Override
	public final void onClick(View view) {
		Intent intent = new Intent(this.adapter.activity, ImageViewDialogActivity.class);
		intent.putExtra("SourceID", card.photoUrl);
		this.adapter.activity.startActivity(intent);
	}
}
