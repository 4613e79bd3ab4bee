/*
 * Caches the child views of one cart row. Product rows fill the name, price and quantity fields
 * and group rows fill the rest, so which ones are null tells the adapter which layout a recycled
 * view holds.
 */
package unnamed;

import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.zhui.client1821936.view.WeShopOrderCartView;

/** 组组件容器 **/
public final class CartItemViewHolder {
	/** 名称 **/
	TextView nameView;
	/** 单价 **/
	TextView priceView;
	/** 数量输入框 **/
	EditText quantityInput;
	/**
	 * The watcher currently attached to quantityInput, kept so the next bind can detach it first.
	 */
	QuantityTextWatcher quantityWatcher;
	/** 标题 **/
	TextView titleView;
	/** 数量 **/
	TextView countView;
	TextView subtitleView;
	TextView extraView;
	/** 优惠 **/
	TextView discountView;
	/** 产品积分 **/
	TextView pointsView;
	/** 组合促销视图 **/
	LinearLayout promotionLayout;
	/** 优惠项 **/
	RelativeLayout discountLayout;
	/** 优惠内容 **/
	TextView promotionText;
	/** 优惠赠卷信息 **/
	RelativeLayout giftLayout;
	/** 优惠赠卷 **/
	TextView giftText;

	CartItemViewHolder(final WeShopOrderCartView view) {
	}
}
