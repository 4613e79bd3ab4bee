/*
 * Opens ImageViewDialogActivity for the photo in a person card's extra block, passing the extra's
 * photoUrl as stored under "SourceID" rather than the resized URL shown in the row.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import cn.zhui.client1821936.ImageViewDialogActivity;

final class SubItemImageClickListener implements View.OnClickListener {
	private PersonDetailAdapter adapter;
	private PersonExtra cardExtra;

	SubItemImageClickListener(PersonDetailAdapter adapter, PersonExtra cardExtra) {
		this.adapter = adapter;
		this.cardExtra = cardExtra;
	}

	@Override
	public final void onClick(View view) {
		Intent intent = new Intent(this.adapter.activity, ImageViewDialogActivity.class);
		intent.putExtra("SourceID", cardExtra.photoUrl);
		this.adapter.activity.startActivity(intent);
	}

}
