package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.zhui.client1821936.ImageViewerActivity;
import cn.zhui.client1821936.R;

import java.util.ArrayList;

/**
 * Lists ActionItems; only types 100 and 105 get an icon, a label and a click handler.
 */
public final class ImageListAdapter extends BaseAdapter
{
  final ImageViewerActivity activity;
  Context context;
  private ArrayList items;
  private LayoutInflater inflater;

  public ImageListAdapter(ImageViewerActivity paramImageViewerActivity, Context paramContext, ArrayList paramArrayList)
  {
    this.activity = paramImageViewerActivity;
    this.context = paramContext;
    this.items = paramArrayList;
    this.inflater = ((LayoutInflater)this.context.getSystemService("layout_inflater"));
  }

  public final int getCount()
  {
    return this.items.size();
  }

  public final Object getItem(int paramInt)
  {
    return this.items.get(paramInt);
  }

  public final long getItemId(int paramInt)
  {
    // The position is used as the ID, so IDs are not stable across list changes.
    return paramInt;
  }

  public final View getView(int paramInt, View paramView, ViewGroup paramViewGroup)
  {
    ImageListViewHolder localImageListViewHolder;
    // A recycled row is reused only if its tag is this adapter's holder; otherwise a fresh row is
    // inflated.
    if ((paramView == null) || (paramView.getTag() == null) || (!(paramView.getTag() instanceof ImageListViewHolder)))
    {
      localImageListViewHolder = new ImageListViewHolder(this);
      // Inflated without a parent, so the layout's root layout parameters are dropped.
      paramView = this.inflater.inflate(R.layout.menu_item, null);
      localImageListViewHolder.icon = ((ImageView)paramView.findViewById(R.id.menu_icon));
      localImageListViewHolder.label = ((TextView)paramView.findViewById(R.id.label));
      paramView.setTag(localImageListViewHolder);
    }
    else
    {
      localImageListViewHolder = (ImageListViewHolder)paramView.getTag();
    }
    // Any other type keeps whatever a recycled row showed before, including its click listener.
    switch (((ActionItem)this.items.get(paramInt)).actionType)
    {
    case 100:
      localImageListViewHolder.icon.setBackgroundDrawable(this.activity.getResources().getDrawable(R.drawable.menu_icon_home));
      localImageListViewHolder.label.setText(this.activity.getResources().getString(R.string.menu_home));
      // A new listener is created on each bind; neither listener uses the row position.
      paramView.setOnClickListener(new MainNavigateListener(this));
      break;
    case 105:
      localImageListViewHolder.icon.setBackgroundDrawable(this.activity.getResources().getDrawable(R.drawable.menu_icon_more));
      localImageListViewHolder.label.setText(this.activity.getResources().getString(R.string.menu_more));
      paramView.setOnClickListener(new ImageListSaveClickListener(this));
      break;
    }
    return paramView;
  }
}
