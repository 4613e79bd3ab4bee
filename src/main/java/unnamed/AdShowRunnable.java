/*
 * Builds the popup ad on screen. A full-screen, centered, vertical layout coloured from adConfig
 * is placed into the content layout. For display types 0 and 1 an ImageView is added to it and
 * AdImageLoadTask starts loading adConfig.imageUrl into that view.
 */
package unnamed;

import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import cn.zhui.client1821936.PhoneGap;

final class AdShowRunnable implements Runnable {
	
	final AdPopupRunnable parent;

	AdShowRunnable(AdPopupRunnable parent) {
		this.parent = parent;
	}
	
	public final void run() {
		parent.phoneGap.setContentView(PhoneGap.getContentLayout(parent.phoneGap));
		parent.phoneGap.adLayout = new LinearLayout(parent.phoneGap);
		parent.phoneGap.adLayout.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.FILL_PARENT));
		parent.phoneGap.adLayout.setGravity(Gravity.CENTER);
		parent.phoneGap.adLayout.setOrientation(LinearLayout.VERTICAL);
		parent.phoneGap.adLayout.setBackgroundColor(parent.phoneGap.adConfig.backgroundColor);
		// With touchToClose set, any touch on the layout closes the ad.
		if (parent.phoneGap.adConfig.touchToClose)
			parent.phoneGap.adLayout.setOnTouchListener(new AdTouchListener(this));
		// Other display types add no layout and start no image load.
		switch (parent.phoneGap.adConfig.displayType) {
			case 0:
			case 1:
				parent.phoneGap.adImage = new ImageView(parent.phoneGap);
				parent.phoneGap.adImage.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
				parent.phoneGap.adLayout.addView(parent.phoneGap.adImage);
				PhoneGap.getContentLayout(parent.phoneGap).addView(parent.phoneGap.adLayout);
				new AdImageLoadTask(parent.phoneGap, parent.phoneGap, parent.phoneGap.adImage, parent.phoneGap.adConfig.actions).execute(new String[]{parent.phoneGap.adConfig.imageUrl});
				break;
			default:
				break;
		}
		
	}
}
