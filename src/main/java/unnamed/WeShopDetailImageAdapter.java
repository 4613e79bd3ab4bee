/*
 * Feeds the detail page's image list. Each row holds one ImageView sized to the screen width and
 * 73.9% of that width in height, cropped to fill. The ImageView is stored as the row's tag, so
 * recycled rows skip the lookup. Each bind asks the loader for the image at exactly that size.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import cn.zhui.client1821936.R;
import cn.zhui.client1821936.view.WeShopDetailPageView;

import java.util.List;

/**
 * Shows each image URL full-width at a fixed aspect ratio.
 */
public final class WeShopDetailImageAdapter extends BaseAdapter
{
    private WeShopDetailPageView pageView;
    private List<String> items;
    private LayoutInflater inflater;

    public WeShopDetailImageAdapter(WeShopDetailPageView pageView, List<String> items)
    {
        this.pageView = pageView;
        this.items = items;
        inflater = LayoutInflater.from(WeShopDetailPageView.getActivity(pageView));
    }

    @Override
    public final int getCount()
    {
        return items.size();
    }

    @Override
    public final Object getItem(int position)
    {
        return items.get(position);
    }

    @Override
    public final long getItemId(int position)
    {
        return position;
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent)
    {
        ImageView imageView;
        if (convertView == null)
        {
            convertView = inflater.inflate(R.layout.item_weshop_image, null);
            imageView = (ImageView) convertView.findViewById(R.id.image);
            // The size is set only when a row is inflated; recycled rows keep the size they
            // already have.
            imageView.getLayoutParams().width = WeShopDetailPageView.getActivity(pageView).screenWidth;
            // Integer division truncates: a 1080-pixel-wide screen gives 1080 * 739 / 1000 =
            // 798120 / 1000 = 798 pixels.
            imageView.getLayoutParams().height = (WeShopDetailPageView.getActivity(pageView).screenWidth * 739) / 1000;
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            convertView.setTag(imageView);
        }
        else
        {
            imageView = (ImageView) convertView.getTag();
        }
        // The same width and height are used to build the image URL and as the loader's target
        // size, so the requested image matches the view.
        WeShopDetailPageView.getActivity(pageView).imageLoader.loadImage(WeShopDetailPageView.getActivity(pageView), ApiClient.getImageUrl(WeShopDetailPageView.getActivity(pageView), items.get(position), WeShopDetailPageView.getActivity(pageView).screenWidth, (WeShopDetailPageView.getActivity(pageView).screenWidth * 739) / 1000), imageView, WeShopDetailPageView.getActivity(pageView).defaultImage, WeShopDetailPageView.getActivity(pageView).screenWidth, (WeShopDetailPageView.getActivity(pageView).screenWidth * 739) / 1000, null, 0);
        return convertView;
    }
}
