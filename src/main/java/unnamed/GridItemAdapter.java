/*
 * Shows the grid view's sections as square image tiles, and a tap on a tile goes to
 * GridItemClickListener with that tile's section. The sections list is taken from the grid at
 * construction; on later pages ListGridRefresher puts the grown list in and notifies the adapter.
 * Both sides of the tile and of the requested image come from the grid's item size.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;

import cn.zhui.client1821936.BaseActivity;
import cn.zhui.client1821936.component.MyGridImageView;
import cn.zhui.client1821936.view.CListGridView;

import java.util.ArrayList;

public final class GridItemAdapter extends BaseAdapter {
	ArrayList items;
	BaseActivity activity;
	private CListGridView gridView;

	GridItemAdapter(CListGridView gridView, BaseActivity activity) {
		this.gridView = gridView;
		items = CListGridView.getSections(gridView);
		this.activity = activity;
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
		return position;
	}

	@Override
	public final View getView(int position, View convertView, ViewGroup parent) {
		MyGridImageView gridImage = null;
		final ActionSection section = (ActionSection) items.get(position);
		// Only new tiles get layout params and fixed bounds, and no scale type is set here; a
		// recycled tile keeps its setup.
		if (convertView == null) {
			if (section == null) {
				return gridImage;
			}
			gridImage = new MyGridImageView(activity, true);
			gridImage.setLayoutParams(new AbsListView.LayoutParams(
					CListGridView.getItemSize(gridView), CListGridView.getItemSize(gridView)));
			gridImage.setAdjustViewBounds(false);
		} else {
			gridImage = (MyGridImageView) convertView;
		}

		String imageUrl = ApiClient.getImageUrl(activity, section.imageUrl,
				CListGridView.getItemSize(gridView), CListGridView.getItemSize(gridView));
		activity.imageLoader.loadImage(activity, imageUrl, gridImage,
				activity.defaultImage, CListGridView.getItemSize(gridView), CListGridView.getItemSize(gridView), null,
				0);
		gridImage.setClickable(true);
		// A fresh listener on each bind keeps a recycled tile tied to the section at its current
		// position.
		gridImage.setOnClickListener(new GridItemClickListener(this, section));

		return gridImage;
	}
}
