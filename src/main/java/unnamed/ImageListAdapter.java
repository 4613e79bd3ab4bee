/*
 * List adapter for the image viewer's menu. Each row is inflated from the menu item layout and
 * reused through a view holder stored in the row's tag. The item's action type chooses the row's
 * icon, label and click handler. Type 100 is home and returns to the main activity, and type 105
 * is more and gets an ImageListSaveClickListener. Other types change nothing, so a recycled row
 * keeps the icon, text and listener of its previous item.
 */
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

public final class ImageListAdapter extends BaseAdapter
{
  /**
   * Package-visible so the click listeners this adapter creates can reach the activity and the
   * context.
   */
  final ImageViewerActivity activity;
  Context context;
  private ArrayList<ActionItem> items;
  private LayoutInflater inflater;

  public ImageListAdapter(ImageViewerActivity activity, Context context, ArrayList<ActionItem> items)
  {
    this.activity = activity;
    this.context = context;
    this.items = items;
    this.inflater = ((LayoutInflater)this.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE));
  }

  public final int getCount()
  {
    return this.items.size();
  }

  public final Object getItem(int position)
  {
    return this.items.get(position);
  }

  public final long getItemId(int position)
  {
    return position;
  }

  public final View getView(int position, View convertView, ViewGroup parent)
  {
    ImageListViewHolder holder;
    // A convert view is reused only when its tag holds a holder. Any other view is replaced by a
    // freshly inflated, tagged row.
    if ((convertView == null) || (convertView.getTag() == null) || (!(convertView.getTag() instanceof ImageListViewHolder)))
    {
      holder = new ImageListViewHolder(this);
      // Inflating with a null parent means the root layout parameters from the XML are not applied
      // to the row.
      convertView = this.inflater.inflate(R.layout.menu_item, null);
      holder.icon = ((ImageView)convertView.findViewById(R.id.menu_icon));
      holder.label = ((TextView)convertView.findViewById(R.id.label));
      convertView.setTag(holder);
    }
    else
    {
      holder = (ImageListViewHolder)convertView.getTag();
    }
    switch (this.items.get(position).actionType)
    {
    case 100:
      holder.icon.setBackgroundDrawable(this.activity.getResources().getDrawable(R.drawable.menu_icon_home));
      holder.label.setText(this.activity.getResources().getString(R.string.menu_home));
      convertView.setOnClickListener(new MainNavigateListener(this));
      break;
    case 105:
      holder.icon.setBackgroundDrawable(this.activity.getResources().getDrawable(R.drawable.menu_icon_more));
      holder.label.setText(this.activity.getResources().getString(R.string.menu_more));
      convertView.setOnClickListener(new ImageListSaveClickListener(this));
      break;
    }
    return convertView;
  }
}
