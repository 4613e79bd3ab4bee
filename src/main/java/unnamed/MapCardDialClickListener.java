/*
 * Opens the phone dialer with the current card's phone number, read from the activity on each
 * click; for example, 12345 becomes the URI tel:12345. ACTION_DIAL shows the number without
 * placing the call.
 */
package unnamed;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import cn.zhui.client1821936.MapCardActivity;

final class MapCardDialClickListener implements View.OnClickListener {
	private MapCardRunnable parent;
	
	MapCardDialClickListener(MapCardRunnable parent) {
		this.parent = parent;
	}
	
	@Override
	public final void onClick(View view) {
		Uri uri = Uri.parse("tel:" + MapCardActivity.getCard(this.parent.activity).phone);  
        Intent intent = new Intent(Intent.ACTION_DIAL, uri);  
        this.parent.activity.startActivity(intent);
	}
}
