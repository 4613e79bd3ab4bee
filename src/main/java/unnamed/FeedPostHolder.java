/*
 * Holder with package-access fields only, so code in this package fills and reads the views
 * directly. It has no behaviour of its own.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.zhui.client1821936.component.LayoutImageView;
import cn.zhui.client1821936.component.RoundImageView;
import cn.zhui.client1821936.view.WeShopPersonalCenterView;

/**
 * 个人中心,列表头部引用对象
 *
 */
public final class FeedPostHolder {
	/**
	 * Plain field holder for the views of a post row.
	 */
	LayoutImageView banner;
	RoundImageView avatar;
	ImageView badgeImage;
	TextView nameText;
	TextView levelText;
	TextView pointsText;
	TextView infoText;
	LinearLayout infoLayout;
	/**
	 * A plain View, so only its visibility and layout can be set through it, not any content.
	 */
	View divider;
	TextView tagText;
	TextView subtitleText;
	TextView contentText;
	LinearLayout actionLayout;
	ImageView flagIcon;
	LayoutImageView imageGrid;

	/**
	 * The view argument is not stored, and every field is assigned by the code that builds the
	 * row.
	 */
	FeedPostHolder(WeShopPersonalCenterView view) {
	}
}
