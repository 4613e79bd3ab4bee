/*
 * Backs two lists with one adapter: the action menu of a CListGridView and the sections of a
 * CListFullView. The constructor fixes the mode, since gridView is null only in the section mode,
 * and getView branches on that. In menu mode each row is an action_menu_item reused through an
 * ActionViewHolder tag, colored by whether it is the grid's selected index, with its label tap
 * handled by ActionClickListener. In section mode each row is inflated afresh and loads its
 * picture through the activity's image loader.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.zhui.client1821936.BaseActivity;
import cn.zhui.client1821936.R;
import cn.zhui.client1821936.view.CListFullView;
import cn.zhui.client1821936.view.CListGridView;

import java.util.ArrayList;

public final class ActionListAdapter extends BaseAdapter {
	/**
	 * Holds ActionItem objects in menu mode and ActionSection objects in section mode, and getView
	 * casts by mode, so an item of the other type fails with a ClassCastException.
	 */
	ArrayList items;
	private LayoutInflater inflater;
	final CListGridView gridView;
	/**
	 * activity and imageSize are set only by the section constructor and are used only by
	 * getSectionView.
	 */
	private BaseActivity activity;
	private int imageSize;


	public ActionListAdapter(CListGridView gridView, ArrayList items) {
		this.gridView = gridView;
		this.items = items;
		inflater = (LayoutInflater) CListGridView.getActivity(gridView).getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}

	/** The full list's sections: each its picture, title and summary; a tap opens its first action. */
	public ActionListAdapter(CListFullView view, BaseActivity activity, int imageSize, ArrayList items) {
		gridView = null;
		this.items = items;
		this.activity = activity;
		this.imageSize = imageSize;
		inflater = LayoutInflater.from(activity);
	}

	/**
	 * Rows are not recycled here: each call inflates a new row, sized imageSize on both sides for
	 * the picture, and a tap launches the section's first action.
	 */
	private View getSectionView(final ActionSection section) {
		View row = inflater.inflate(R.layout.gallery_picture_news_item_layout, null);
		activity.imageLoader.loadImage(activity, ApiClient.getImageUrl(activity, section.imageUrl, imageSize),
				(ImageView) row.findViewById(R.id.image), imageSize, imageSize, null, 0);
		((TextView) row.findViewById(R.id.title)).setText(section.title);
		((TextView) row.findViewById(R.id.summary)).setText(section.summary);
		row.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				ActionLauncher.launch(activity, section.actions.get(0), null);
			}
		});
		return row;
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
		if (gridView == null) {
			return getSectionView((ActionSection) items.get(position));
		}
		ActionViewHolder holder = null;
		ActionItem item = (ActionItem) items.get(position);
		if (item != null) {
			// A recycled view with no tag is inflated anew, so only rows built here get reused.
			if (convertView == null || convertView.getTag() == null) {
				holder = new ActionViewHolder(this);
				convertView = inflater.inflate(R.layout.action_menu_item, null);

				holder.label = (TextView) convertView.findViewById(R.id.action_menu_label);
				holder.icon = (ImageView) convertView.findViewById(R.id.action_menu_icon);
				convertView.setTag(holder);
			} else {
				holder = (ActionViewHolder) convertView.getTag();
			}

			// highlight the selected row
			if (CListGridView.getSelectedIndex(gridView) == position) {
				holder.label.setTextColor(gridView.getResources().getColor(
						R.color.action_menu_selected));
			} else {
				holder.label.setTextColor(gridView.getResources().getColor(
						R.color.action_menu_normal));
			}
			// An icon shows only for iconType 10 and 11.
			if (item.iconType == 10) {
				holder.icon.setImageResource(R.drawable.action_menu_icon_normal);
			} else if (item.iconType == 11) {
				holder.icon.setImageResource(R.drawable.action_menu_icon_selected);
			} else {
				holder.icon.setImageDrawable(null);
			}
			holder.label.setText(item.title);
			// A new listener is set on every bind, so a recycled row launches the item now at its
			// position.
			holder.label.setOnClickListener(new ActionClickListener(this, item));
		}
		return convertView;
	}
}
