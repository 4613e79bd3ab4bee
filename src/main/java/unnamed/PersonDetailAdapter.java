package unnamed;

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

/**
 * Rows of PersonCard entries. A row shows either the main photo or the extra block, never both.
 */
public final class PersonDetailAdapter extends BaseAdapter {
	private LayoutInflater inflater;
	private ArrayList items;
	BaseActivity activity;

	public PersonDetailAdapter(PersonDetailPageView view, BaseActivity context, ArrayList list) {
		this.items = list;
		this.activity = context;
		this.inflater = (LayoutInflater) context.getSystemService("layout_inflater");
	}

	@Override
	public final int getCount() {
		return this.items.size();
	}

	@Override
	public final Object getItem(int index) {
		return this.items.get(index);
	}

	@Override
	public final long getItemId(int index) {
		return index;
	}

	@Override
	public final View getView(int index, View view, ViewGroup group) {
		PersonCard item = (PersonCard) items.get(index);
		View view2 = view;
		// A null entry returns the recycled view as it is, which may be null.
		if (item != null) {
			PersonDetailViewHolder holder;
			PersonDetailViewHolder viewholder;
			// Reuses a recycled view only when its tag is a PersonDetailViewHolder. Any other view
			// is inflated anew.
			if (view2 == null || view2.getTag() == null || !(view2.getTag() instanceof PersonDetailViewHolder)) {
				viewholder = new PersonDetailViewHolder(this, (byte) 0);
				view2 = this.inflater.inflate(R.layout.list_item_person, null);
				viewholder.avatar = ((ImageView) view2.findViewById(R.id.avatar));
				viewholder.name = ((TextView) view2.findViewById(R.id.name));
				viewholder.subtitle = ((TextView) view2.findViewById(R.id.subtitle));
				viewholder.photo = ((ImageView) view2.findViewById(R.id.photo));
				viewholder.extraLayout = ((RelativeLayout) view2.findViewById(R.id.extra_layout));
				viewholder.extraTitle = ((TextView) view2.findViewById(R.id.extra_title));
				viewholder.extraDesc = ((TextView) view2.findViewById(R.id.extra_desc));
				viewholder.extraPhoto = ((ImageView) view2.findViewById(R.id.extra_photo));
				viewholder.tagView = ((TextView) view2.findViewById(R.id.tag));
				viewholder.dateView = ((TextView) view2.findViewById(R.id.date));
				viewholder.countView = ((TextView) view2.findViewById(R.id.view_count));
				view2.setTag(viewholder);
				holder = viewholder;
			} else {
				viewholder = (PersonDetailViewHolder) view2.getTag();
				holder = viewholder;
			}

			// Every field is compared with equals, so none may be null. Each branch sets
			// visibility explicitly because a recycled row keeps the state of the row it showed
			// before.
			if (!item.avatarUrl.equals("")) {
				holder.avatar.setVisibility(View.VISIBLE);
				// The same pixel size is passed as width and height, both to build the URL and to
				// load, so the avatar is requested square.
				int w = AppUtil.dip2px(activity, 32f);
				String avatarUrl = ApiClient.getImageUrl(activity, item.avatarUrl, w, w);
				activity.imageLoader.loadImage(activity, avatarUrl, holder.avatar, activity.defaultImage, w, w, null, 0);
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

			// A non-empty photoUrl wins: the extra block stays hidden even when extra is set.
			if (!item.photoUrl.equals("")) {
				holder.photo.setVisibility(View.VISIBLE);
				holder.extraLayout.setVisibility(View.GONE);
				int temp2 = AppUtil.dip2px(activity, 150f);
				String photoUrl = ApiClient.getImageUrl(activity, item.photoUrl, temp2, temp2);
				activity.imageLoader.loadImage(activity, photoUrl, holder.photo, activity.defaultImage, temp2, temp2, null, 0);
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
						// Uses the same 150 dp square as the main photo.
						int temp = AppUtil.dip2px(activity, 150f);
						String extraPhotoUrl = ApiClient.getImageUrl(activity, extra.photoUrl, temp, temp);
						activity.imageLoader.loadImage(activity, extraPhotoUrl, holder.extraPhoto, activity.defaultImage,
								temp, temp, null, 0);
						holder.extraPhoto.setOnClickListener(new SubItemImageClickListener(this, extra));
					} else {
						holder.extraPhoto.setVisibility(View.GONE);
					}

					// Date and view count get no empty check. The label strings always come first.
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
			// Listeners are attached on every bind, so a recycled row acts on its current item.
			view2.setOnTouchListener(new PersonTouchListener(this));
			view2.setBackgroundColor(view2.getResources().getColor(R.color.background_color));
			view2.setClickable(true);
			view2.setOnClickListener(new PersonClickListener(this, item));
		}

		return view2;
	}

}
