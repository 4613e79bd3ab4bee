/*
 * Shows the grid view's image entries as square tiles sized by the grid's item size. Each tile
 * loads its picture through the activity's image loader, and a tap filters the grid through
 * GridEntryClickListener. The entries list is read from the grid at construction; for later pages
 * ListGridRefresher replaces it and calls notifyDataSetChanged.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import cn.zhui.client1821936.BaseActivity;
import cn.zhui.client1821936.component.MyGridImageView;
import cn.zhui.client1821936.view.CListGridView;

import java.util.ArrayList;

public final class GridEntryAdapter extends BaseAdapter {
	final CListGridView gridView;
	private BaseActivity activity;
	ArrayList entries;

	GridEntryAdapter(CListGridView gridView, BaseActivity activity) {
		this.gridView = gridView;
		entries = CListGridView.getEntries(gridView);
		this.activity = activity;
	}

	@Override
	public final int getCount() {
		return entries.size();
	}

	@Override
	public final Object getItem(int position) {
		return entries.get(position);
	}

	@Override
	public final long getItemId(int position) {
		return position;
	}

	@Override
	public final View getView(int position, View convertView, ViewGroup parent) {
		MyGridImageView gridImage = null;
		ImageEntry entry;
		// Only a new tile gets layout params, fixed bounds and CENTER scaling; a recycled tile
		// keeps them and is only rebound below.
		if (convertView == null) {
			entry = (ImageEntry) entries.get(position);
			if (entry == null) {
				return gridImage;
			}
			gridImage = new MyGridImageView(activity, true);
			gridImage.setLayoutParams(new AbsListView.LayoutParams(
					CListGridView.getItemSize(gridView), CListGridView.getItemSize(gridView)));
			gridImage.setAdjustViewBounds(false);
			gridImage.setScaleType(ImageView.ScaleType.CENTER);
		} else {
			gridImage = (MyGridImageView) convertView;
		}

		entry = (ImageEntry) entries.get(position);
		String imageUrl = ApiClient.getImageUrl(activity, entry.imageUrl,
				CListGridView.getItemSize(gridView));
		activity.imageLoader.loadImage(activity, imageUrl, gridImage,
				activity.defaultImage, CListGridView.getItemSize(gridView), 0, null, 0);
		gridImage.setClickable(true);
		// The listener is replaced on each bind, so it holds the entry now at this position, not
		// the one the tile showed before.
		gridImage.setOnClickListener(new GridEntryClickListener(this, entry));

		return gridImage;
	}
}
