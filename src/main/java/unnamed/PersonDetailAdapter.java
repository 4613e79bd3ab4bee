/*
 * Binds a list of PersonCard objects to person rows. Each row shows an avatar, name, subtitle and
 * tag, plus either a large photo or an extra block with its own title, description, photo, date
 * and view count. Rows are recycled through a PersonDetailViewHolder in the view's tag. The
 * avatar, name, subtitle, photo, extra block and tag are each shown or hidden on every bind, so a
 * reused row does not keep another card's visibility. Image taps open a viewer through
 * ItemImageClickListener and SubItemImageClickListener.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.zhui.client1821936.BaseActivity;
import cn.zhui.client1821936.R;
import cn.zhui.client1821936.view.PersonDetailPageView;

import java.util.ArrayList;

public final class PersonDetailAdapter extends BaseAdapter {
	private LayoutInflater inflater;
	/**
	 * Untyped list; getView casts each element to PersonCard and allows null elements.
	 */
	private ArrayList items;
	BaseActivity activity;

	public PersonDetailAdapter(PersonDetailPageView view, BaseActivity activity, ArrayList list) {
		this.items = list;
		this.activity = activity;
		this.inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}

	@Override
	public final int getCount() {
		return this.items.size();
	}

	@Override
	public final Object getItem(int position) {
		return this.items.get(position);
	}

	@Override
	public final long getItemId(int position) {
		return position;
	}

	@Override
	public final View getView(int position, View convertView, ViewGroup parent) {
		PersonCard item = (PersonCard) items.get(position);
		View view = convertView;
		// For a null element, the recycled view, or null, is returned untouched.
		if (item != null) {
			PersonDetailViewHolder holder;
			// The instanceof test rejects recycled views tagged with some other object.
			if (view == null || view.getTag() == null || !(view.getTag() instanceof PersonDetailViewHolder)) {
				holder = new PersonDetailViewHolder(this);
				view = this.inflater.inflate(R.layout.list_item_person, null);
				holder.avatar = (ImageView) view.findViewById(R.id.avatar);
				holder.name = (TextView) view.findViewById(R.id.name);
				holder.subtitle = (TextView) view.findViewById(R.id.subtitle);
				holder.photo = (ImageView) view.findViewById(R.id.photo);
				holder.extraLayout = (RelativeLayout) view.findViewById(R.id.extra_layout);
				holder.extraTitle = (TextView) view.findViewById(R.id.extra_title);
				holder.extraDesc = (TextView) view.findViewById(R.id.extra_desc);
				holder.extraPhoto = (ImageView) view.findViewById(R.id.extra_photo);
				holder.tagView = (TextView) view.findViewById(R.id.tag);
				holder.dateView = (TextView) view.findViewById(R.id.date);
				holder.countView = (TextView) view.findViewById(R.id.view_count);
				view.setTag(holder);
			} else {
				holder = (PersonDetailViewHolder) view.getTag();
			}

			// Each string field is compared with "" and must not be null; an empty value hides its
			// view.
			if (!item.avatarUrl.equals("")) {
				holder.avatar.setVisibility(View.VISIBLE);
				// The avatar is requested at the size AppUtil.dip2px returns for 32, used for both
				// dimensions in the image URL and in the loader.
				int avatarSize = AppUtil.dip2px(activity, 32f);
				String avatarUrl = ApiClient.getImageUrl(activity, item.avatarUrl, avatarSize, avatarSize);
				activity.imageLoader.loadImage(activity, avatarUrl, holder.avatar, activity.defaultImage, avatarSize, avatarSize, null, 0);
			} else {
				holder.avatar.setVisibility(View.GONE);
			}

			if (!item.name.equals("")) {
				holder.name.setVisibility(View.VISIBLE);
				holder.name.setText(item.name);
			} else {
				holder.name.setVisibility(View.GONE);
			}

			if (!item.subtitle.equals("")) {
				holder.subtitle.setVisibility(View.VISIBLE);
				holder.subtitle.setText(item.subtitle);
			} else {
				holder.subtitle.setVisibility(View.GONE);
			}

			// A non-empty photo URL wins over the extra block, which is then hidden; only when
			// there is no photo is a non-null extra shown.
			if (!item.photoUrl.equals("")) {
				holder.photo.setVisibility(View.VISIBLE);
				holder.extraLayout.setVisibility(View.GONE);
				int photoSize = AppUtil.dip2px(activity, 150f);
				String photoUrl = ApiClient.getImageUrl(activity, item.photoUrl, photoSize, photoSize);
				activity.imageLoader.loadImage(activity, photoUrl, holder.photo, activity.defaultImage, photoSize, photoSize, null, 0);
				// The listener holds this card, so a tap opens this row's own photo.
				holder.photo.setOnClickListener(new ItemImageClickListener(this, item));
			} else if (item.extra == null) {
				holder.extraLayout.setVisibility(View.GONE);
				holder.photo.setVisibility(View.GONE);
			} else {
				holder.extraLayout.setVisibility(View.VISIBLE);
				holder.photo.setVisibility(View.GONE);
				if (item.extra != null) {
					PersonExtra extra = item.extra;
					if (!extra.title.equals("")) {
						holder.extraTitle.setVisibility(View.VISIBLE);
						holder.extraTitle.setText(extra.title);
					} else {
						holder.extraTitle.setVisibility(View.GONE);
					}
					if (!extra.desc.equals("")) {
						holder.extraDesc.setVisibility(View.VISIBLE);
						holder.extraDesc.setText(extra.desc);
					} else {
						holder.extraDesc.setVisibility(View.GONE);
					}

					if (!extra.photoUrl.equals("")) {
						holder.extraPhoto.setVisibility(View.VISIBLE);
						int photoSize = AppUtil.dip2px(activity, 150f);
						String extraPhotoUrl = ApiClient.getImageUrl(activity, extra.photoUrl, photoSize, photoSize);
						activity.imageLoader.loadImage(activity, extraPhotoUrl, holder.extraPhoto, activity.defaultImage,
								photoSize, photoSize, null, 0);
						holder.extraPhoto.setOnClickListener(new SubItemImageClickListener(this, extra));
					} else {
						holder.extraPhoto.setVisibility(View.GONE);
					}

					// Date and view count are prefixed with their string resources, for example
					// the um_loginhistory_date text followed by extra.date.
					holder.dateView.setText(activity.getString(R.string.um_loginhistory_date) + extra.date);
					holder.countView.setText(activity.getString(R.string.um_person_viewcount) + extra.viewCount);
				}
			}

			if (!item.tagText.equals("")) {
				holder.tagView.setVisibility(View.VISIBLE);
				holder.tagView.setText(item.tagText);
			} else {
				holder.tagView.setVisibility(View.GONE);
			}
			// Touch handling, background, clickability and the click listener are set again on
			// every bind, so a recycled row acts for the current card.
			view.setOnTouchListener(new PersonTouchListener(this));
			view.setBackgroundColor(view.getResources().getColor(R.color.background_color));
			view.setClickable(true);
			view.setOnClickListener(new PersonClickListener(this, item));
		}

		return view;
	}

}
