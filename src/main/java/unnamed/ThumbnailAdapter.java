/*
 * Supplies favorite thumbnails to the detail page. Each item becomes a square ImageView an eighth
 * of the activity's screen width on each side, loaded by the activity's image loader. Each image
 * gets a ThumbnailClickListener for that item.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import cn.zhui.client1821936.view.WeShopDetailPageView;

import java.util.ArrayList;

public final class ThumbnailAdapter extends BaseAdapter {

	/**
	 * Package-private so that ThumbnailClickListener can reach the page's activity.
	 */
	final WeShopDetailPageView page;
	private ArrayList<FavoriteItem> items;
	
	public ThumbnailAdapter(WeShopDetailPageView page, ArrayList<FavoriteItem> items) {
		this.page = page;
		this.items = items;
	}

	@Override
	public final int getCount() {
		return items.size();
	}

	@Override
	public final Object getItem(int position) {
		return items.get(position);
	}

	@Override
	public final long getItemId(int position) {
		// The position doubles as the item id.
		return position;
	}

	@Override
	public final View getView(int position, View convertView, ViewGroup parent) {
		FavoriteItem item = items.get(position);
		// For a null entry the incoming convertView is returned as is.
		if (item != null) {
			// A new ImageView is built on every call. A screen width of 720 gives 90 by 90 pixels,
			// the same size used for the image request.
			ImageView imageView = new ImageView(WeShopDetailPageView.getActivity(page));
			imageView.setLayoutParams(new AbsListView.LayoutParams(WeShopDetailPageView.getActivity(page).screenWidth/8, WeShopDetailPageView.getActivity(page).screenWidth/8));
			WeShopDetailPageView.getActivity(page).imageLoader.loadImage(WeShopDetailPageView.getActivity(page), item.imageUrl, imageView,
					WeShopDetailPageView.getActivity(page).screenWidth/8, WeShopDetailPageView.getActivity(page).screenWidth/8, null, 0);
			imageView.setOnClickListener(new ThumbnailClickListener(this, item));
			convertView = imageView;
		}
		return convertView;
	}
}
