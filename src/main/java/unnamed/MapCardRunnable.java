/*
 * Fills the map card views from the activity's current card. It loads the card image, sets the
 * name, summary, detail and phone text, makes the dial area open the dialer and uses the card name
 * as the title. It reads the views through MapCardActivity's static getters, so MapCardLayout must
 * have registered them first.
 */
package unnamed;

import cn.zhui.client1821936.MapCardActivity;

public final class MapCardRunnable implements Runnable {
	
	final MapCardActivity activity;
	
	public MapCardRunnable(MapCardActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public final void run() {
		// The same width and height are used both to build the image URL and as the size passed to
		// the loader.
		activity.imageLoader.loadImage(activity, ApiClient.getImageUrl(activity, MapCardActivity.getCard(activity).imageUrl, MapCardActivity.getImageWidth(activity), MapCardActivity.getImageHeight(activity)), 
				MapCardActivity.getImageView(activity), activity.defaultImage, MapCardActivity.getImageWidth(activity), MapCardActivity.getImageHeight(activity), null, 0);
		MapCardActivity.getNameView(activity).setText(MapCardActivity.getCard(activity).name);
		MapCardActivity.getSummaryView(activity).setText(MapCardActivity.getCard(activity).summary);
		MapCardActivity.getDetailView(activity).setText(MapCardActivity.getCard(activity).detail);
		MapCardActivity.getPhoneView(activity).setText(MapCardActivity.getCard(activity).phone);
		MapCardActivity.getDialView(activity).setOnClickListener(new MapCardDialClickListener(this));
		activity.setTitleBar(MapCardActivity.getCard(activity).name, null);
	}
}
