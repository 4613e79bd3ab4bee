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
 * Shows each image full-width at a fixed aspect ratio. items must hold Strings, because getView
 * casts each entry.
 */
public final class WeShopDetailImageAdapter extends BaseAdapter
{
    private WeShopDetailPageView pageView;
    private List items;
    private LayoutInflater inflater;

    public WeShopDetailImageAdapter(WeShopDetailPageView pageview, List list)
    {
        this.pageView = pageview;
        this.items = list;
        inflater = LayoutInflater.from(WeShopDetailPageView.getActivity(pageview));
    }

    @Override
    public final int getCount()
    {
        return items.size();
    }

    @Override
    public final Object getItem(int pos)
    {
        return items.get(pos);
    }

    @Override
    public final long getItemId(int pos)
    {
        return pos;
    }

    @Override
    public final View getView(int pos, View view, ViewGroup descendant)
    {
        ImageView imageView;
        if (view == null)
        {
            view = inflater.inflate(R.layout.item_weshop_image, null);
            imageView = (ImageView) view.findViewById(R.id.image);
            // Sizes are set only when a row is inflated. Recycled rows keep the size they were
            // given.
            imageView.getLayoutParams().width = WeShopDetailPageView.getActivity(pageView).screenWidth;
            // The height is 73.9% of the screen width using integer division. For example, 1080 px
            // wide gives 798 px.
            imageView.getLayoutParams().height = (WeShopDetailPageView.getActivity(pageView).screenWidth * 739) / 1000;
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            view.setTag(imageView);
        }
        else
        {
            imageView = (ImageView) view.getTag();
        }
        // The same width and height go to both the server URL and the loader, so the fetched image
        // matches the cell.
        WeShopDetailPageView.getActivity(pageView).imageLoader.loadImage(WeShopDetailPageView.getActivity(pageView), ApiClient.getImageUrl(WeShopDetailPageView.getActivity(pageView), (String) items.get(pos), WeShopDetailPageView.getActivity(pageView).screenWidth, (WeShopDetailPageView.getActivity(pageView).screenWidth * 739) / 1000), imageView, WeShopDetailPageView.getActivity(pageView).defaultImage, WeShopDetailPageView.getActivity(pageView).screenWidth, (WeShopDetailPageView.getActivity(pageView).screenWidth * 739) / 1000, null, 0);
        return view;
    }
}
