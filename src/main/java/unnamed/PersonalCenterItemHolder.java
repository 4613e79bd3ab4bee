/*
 * Holds the views of one personal-center list row, split into a left cell and a right cell, each
 * with an image, title and price. The constructor sets nothing, so callers assign every field.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.zhui.client1821936.view.WeShopPersonalCenterView;

/**
 * 个人中心列表项的引用对象
 *
 */
public final class PersonalCenterItemHolder {
	LinearLayout leftCell;
	LinearLayout rightCell;
	ImageView leftImage;
	ImageView rightImage;
	TextView leftTitle;
	TextView rightTitle;
	TextView leftPrice;
	TextView rightPrice; 

	PersonalCenterItemHolder(WeShopPersonalCenterView view) {
	}
}
