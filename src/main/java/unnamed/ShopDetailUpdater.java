/*
 * Fills the shop detail screen from the shop stored on the detail view. It sets the name and title
 * bar, image, hours, distance, address, phone, embedded web page, discount label and discount
 * badge. It does nothing when no shop is set.
 */
package unnamed;

import android.view.View;

import cn.zhui.client1821936.R;
import cn.zhui.client1821936.view.WeShopAroundDetailView;

public final class ShopDetailUpdater implements Runnable {
    private WeShopAroundDetailView detailView;

    public ShopDetailUpdater(WeShopAroundDetailView detailView) {
        this.detailView = detailView;
    }

    @Override
    public final void run() {
        // With no shop, every view keeps its current content.
        if (WeShopAroundDetailView.getShop(detailView) != null) {
            // An empty name leaves the name view as it is and uses the generic shop string as the
            // title.
            if (!WeShopAroundDetailView.getShop(detailView).name.equals("")) {
                WeShopAroundDetailView.getNameView(detailView).setText(WeShopAroundDetailView.getShop(detailView).name);
                WeShopAroundDetailView.getActivity(detailView).setTitleBar(WeShopAroundDetailView.getActivity(detailView).getTitle().toString(), WeShopAroundDetailView.getShop(detailView).name);
            } else {
                WeShopAroundDetailView.getActivity(detailView).setTitle(R.string.shop);
            }
            // The image is loaded at 70 by 70 and only when a url is present.
            if (!WeShopAroundDetailView.getShop(detailView).imageUrl.equals(""))
                WeShopAroundDetailView.getActivity(detailView).imageLoader.loadImage(WeShopAroundDetailView.getActivity(detailView),
                        WeShopAroundDetailView.getShop(detailView).imageUrl, WeShopAroundDetailView.getImageView(detailView), 70, 70, "", 0);
            // The hours line always shows its prefix, with "暂无" standing in when no hours are
            // given.
            if (!WeShopAroundDetailView.getShop(detailView).openHours.equals(""))
                WeShopAroundDetailView.getHoursView(detailView).setText("营业时间: " + WeShopAroundDetailView.getShop(detailView).openHours);
            else
                WeShopAroundDetailView.getHoursView(detailView).setText("营业时间: " + "暂无");
            // An empty distance or address leaves that view's existing text.
            if (!WeShopAroundDetailView.getShop(detailView).distance.equals(""))
                WeShopAroundDetailView.getDistanceView(detailView).setText(WeShopAroundDetailView.getShop(detailView).distance);
            if (!WeShopAroundDetailView.getShop(detailView).address.equals(""))
                WeShopAroundDetailView.getAddressView(detailView).setText(WeShopAroundDetailView.getShop(detailView).address);
            // An empty phone shows the unspecified_tel string instead.
            if (!WeShopAroundDetailView.getShop(detailView).phone.equals(""))
                WeShopAroundDetailView.getPhoneView(detailView).setText(WeShopAroundDetailView.getShop(detailView).phone);
            else
                WeShopAroundDetailView.getPhoneView(detailView).setText(R.string.unspecified_tel);
            // The embedded web view loads only when a shop web url is present.
            if (!WeShopAroundDetailView.getShop(detailView).webUrl.equals(""))
                WeShopAroundDetailView.getWebView(detailView).loadUrl(WeShopAroundDetailView.getShop(detailView).webUrl);
            if (!WeShopAroundDetailView.getShop(detailView).discountLabel.equals(""))
                WeShopAroundDetailView.getLabelView(detailView).setText(WeShopAroundDetailView.getShop(detailView).discountLabel);
            // Only type 1 shows the badge, with "折" on the yellow skin colour. Any other value
            // makes it INVISIBLE, which keeps its space in the layout.
            switch (WeShopAroundDetailView.getShop(detailView).discountType) {
            case 1:
                WeShopAroundDetailView.getDiscountView(detailView).setText("折");
                WeShopAroundDetailView.getDiscountView(detailView).setBackgroundColor(detailView.getResources().getColor(R.color.skin_yellow));
                break;
            default:
                WeShopAroundDetailView.getDiscountView(detailView).setVisibility(View.INVISIBLE);
                break;
            }
        }
    }
}
