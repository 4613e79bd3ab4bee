/*
 * Supplies cart rows to an Android list, drawing each either as a product row with an editable
 * quantity or as a group row with count, amount, promotion, discount and points details. A row
 * whose name is non-null uses the order_cart_item layout, and a row with a null name uses
 * order_cart_group. Group rows read their promotion and discount lists from the cart view, keyed
 * by group id. They also call back into the cart view to record the selected discount or lay out
 * the promotion list. selectedPosition picks the one quantity box that asks for focus when rows
 * are bound.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.zhui.client1821936.BaseActivity;
import cn.zhui.client1821936.R;
import cn.zhui.client1821936.view.WeShopOrderCartView;

import java.util.ArrayList;

public final class CartListAdapter extends BaseAdapter {
    /**
     * Read by CartGroupClickListener to reach the promotion and discount lists, and used here for
     * the currency symbol and those same lists.
     */
    final WeShopOrderCartView cartView;
    private LayoutInflater inflater;
    /**
     * The constructor replaces this initial list with the caller's list itself, not a copy.
     */
    private ArrayList<CartProductItem> items = new ArrayList<CartProductItem>();
    private BaseActivity activity;
    /**
     * Position of the product row whose quantity box should take focus, or -1 for none.
     */
    int selectedPosition = -1;

    public CartListAdapter(final WeShopOrderCartView cartView, ArrayList<CartProductItem> items,
                           BaseActivity activity) {
        this.cartView = cartView;
        this.activity = activity;
        this.items = items;
        inflater = LayoutInflater.from(this.activity);
    }

    public final int getCount() {
        return items.size();
    }

    public final Object getItem(int pos) {
        return items.get(pos);
    }

    /**
     * The row id is the position, so ids shift when rows are inserted or removed.
     */
    public final long getItemId(int pos) {
        return pos;
    }

    /**
     * Builds or reuses a row view, then binds it. A recycled view of the other row kind is dropped
     * and a fresh layout is inflated, because its holder lacks the child views this row needs.
     */
    public final View getView(int pos, View convertView, ViewGroup parent) {
        CartItemViewHolder holder;
        if (convertView == null) {
            // A non-null name selects the product layout.
            if (this.items.get(pos).name != null
                    && !equals(this.items.get(pos).name)) {
                holder = new CartItemViewHolder(this.cartView);
                convertView = inflater.inflate(R.layout.order_cart_item, null);
                holder.nameView = (TextView) convertView.findViewById(R.id.cartItemName);
                holder.priceView = (TextView) convertView.findViewById(R.id.cartItemPrice);
                holder.quantityInput = (EditText) convertView.findViewById(R.id.cartItemQuantity);
            } else {
                holder = new CartItemViewHolder(this.cartView);
                convertView = inflater.inflate(R.layout.order_cart_group, null);
                holder.titleView = (TextView) convertView.findViewById(R.id.cartItemGroupTitle);
                holder.countView = (TextView) convertView.findViewById(R.id.cartItemGroupCount);
                holder.subtitleView = (TextView) convertView.findViewById(R.id.cartItemGroupSubTitle);
                holder.extraView = (TextView) convertView.findViewById(R.id.cartItemGroupExtra);
                convertView.findViewById(R.id.cartItemAdd);
                convertView.findViewById(R.id.cartItemMinus);
                holder.discountView = (TextView) convertView.findViewById(R.id.info);
                holder.pointsView = (TextView) convertView.findViewById(R.id.points);
                holder.promotionLayout = (LinearLayout) convertView
                        .findViewById(R.id.activity_item);
                holder.discountLayout = (RelativeLayout) convertView.findViewById(R.id.item_info);
                holder.giftLayout = (RelativeLayout) convertView.findViewById(R.id.item_coupon);
                holder.promotionText = (TextView) convertView.findViewById(R.id.info_activity);
                holder.giftText = (TextView) convertView.findViewById(R.id.info_coupon);
            }
            // The holder rides on the view as its tag, so a recycled view can be rebound without
            // new lookups.
            convertView.setTag(holder);
        } else {
            holder = (CartItemViewHolder) convertView.getTag();
            // A recycled group view has a null nameView, so a product row needs a new product
            // layout; the next branch handles the reverse case.
            if (this.items.get(pos).name != null
                    && holder.nameView == null) {
                holder = new CartItemViewHolder(this.cartView);
                convertView = inflater.inflate(R.layout.order_cart_item, null);
                holder.nameView = (TextView) convertView.findViewById(R.id.cartItemName);
                holder.priceView = (TextView) convertView.findViewById(R.id.cartItemPrice);
                holder.quantityInput = (EditText) convertView.findViewById(R.id.cartItemQuantity);
                convertView.setTag(holder);
            } else if (this.items.get(pos).name == null
                    && holder.titleView == null) {
                holder = new CartItemViewHolder(this.cartView);
                convertView = inflater.inflate(R.layout.order_cart_group, null);
                holder.titleView = (TextView) convertView.findViewById(R.id.cartItemGroupTitle);
                holder.countView = (TextView) convertView.findViewById(R.id.cartItemGroupCount);
                holder.subtitleView = (TextView) convertView.findViewById(R.id.cartItemGroupSubTitle);
                holder.extraView = (TextView) convertView.findViewById(R.id.cartItemGroupExtra);
                convertView.findViewById(R.id.cartItemAdd);
                convertView.findViewById(R.id.cartItemMinus);
                holder.discountView = (TextView) convertView.findViewById(R.id.info);
                holder.pointsView = (TextView) convertView.findViewById(R.id.points);
                holder.promotionLayout = (LinearLayout) convertView
                        .findViewById(R.id.activity_item);
                holder.discountLayout = (RelativeLayout) convertView.findViewById(R.id.item_info);
                holder.giftLayout = (RelativeLayout) convertView.findViewById(R.id.item_coupon);
                holder.promotionText = (TextView) convertView.findViewById(R.id.info_activity);
                holder.giftText = (TextView) convertView.findViewById(R.id.info_coupon);
                convertView.setTag(holder);
            }
        }
        final CartProductItem itemInfo = this.items.get(pos);
        // Same test as at inflation, so the holder reaching this branch has its product views set.
        if (this.items.get(pos).name != null
                && !equals(this.items.get(pos).name)) {
            holder.nameView.setText(itemInfo.name);
            // Price is the currency symbol plus two decimals: 12.5 shows the symbol followed by
            // 12.50. String.format uses the default locale, which can change the decimal mark.
            holder.priceView.setText(WeShopOrderCartView.getCurrencySymbol(this.cartView)
                    + String.format("%.2f", itemInfo.price));
            holder.quantityInput.setOnTouchListener(new QuantityTouchListener(this, pos));
            // Detaches the watcher from this view's previous binding before adding one for the
            // current item. Otherwise a recycled box would keep a watcher tied to the item it
            // showed before.
            holder.quantityInput.removeTextChangedListener(holder.quantityWatcher);
            holder.quantityWatcher = new QuantityTextWatcher(this, itemInfo);
            holder.quantityInput.addTextChangedListener(holder.quantityWatcher);
            // Every product row drops focus when bound, and only the row at selectedPosition asks
            // for it back, so focus follows selectedPosition rather than whichever recycled view
            // last held it.
            holder.quantityInput.clearFocus();
            if (selectedPosition != -1) {
                if (selectedPosition == pos) {
                    holder.quantityInput.requestFocus();
                }
            }

        } else {
            holder.titleView.setText(itemInfo.title);
            // Count text is the number, the unit string and two spaces: a count of 3 gives 3, then
            // the unit, then two spaces.
            holder.countView.setText(itemInfo.count
                    + this.activity.getResources().getString(R.string.unit_piece) + "  ");
            holder.subtitleView.setText(itemInfo.subtitle);
            holder.extraView.setText(itemInfo.amount.format());
            boolean promotionFlag;
            int discountCount;
            int i;
            // Promotion details show only for groups flagged hasPromotion. For those groups the
            // promotion list must be non-empty, because its first entry names the gift line.
            if (itemInfo.hasPromotion) {
                holder.giftLayout.setVisibility(View.VISIBLE);
                holder.giftText.setText(this.cartView.promotionGroups.get(itemInfo.groupId).get(0).name);
                holder.promotionLayout.setVisibility(View.VISIBLE);
                promotionFlag = false;
                // A group with promotions also needs an entry in discountGroups, since its size is
                // read without a null check.
                discountCount = this.cartView.discountGroups.get(itemInfo.groupId).size();
                if (discountCount > 0) {
                    holder.discountLayout.setVisibility(View.VISIBLE);
                    // Each selected discount overwrites the text and the selected discount id, so
                    // when several are selected the last one in the list wins.
                    for (i = 0; i < this.cartView.discountGroups.get(itemInfo.groupId).size(); i++) {
                        OrderDiscountItem discountInfo = this.cartView.discountGroups
                                .get(itemInfo.groupId).get(i);

                        if (discountInfo.selected) {
                            switch (discountInfo.type) {
                                // Type 1 hides the promotion list and shows the discount text with
                                // the over suffix.
                                case 1:
                                    holder.promotionLayout.setVisibility(View.GONE);
                                    holder.promotionText.setText(discountInfo.discount.text
                                            + this.activity.getResources().getString(
                                            R.string.discount_over_suffix));
                                    WeShopOrderCartView.setSelectedDiscount(this.cartView, discountInfo.id);
                                    promotionFlag = true;
                                    break;
                                // Type 3 does the same but with the off suffix.
                                case 3:
                                    holder.promotionLayout.setVisibility(View.GONE);
                                    holder.promotionText.setText(discountInfo.discount.text
                                            + this.activity.getResources().getString(
                                            R.string.discount_off_suffix));
                                    WeShopOrderCartView.setSelectedDiscount(this.cartView, discountInfo.id);
                                    promotionFlag = true;
                                    break;
                                // Type 0 shows the promotion list heading, lays out every
                                // promotion of the group and sets the selected discount to -1.
                                case 0:
                                    holder.promotionText.setText(this.activity
                                            .getResources().getString(
                                                    R.string.promotion_list));
                                    holder.promotionLayout.setVisibility(View.VISIBLE);
                                    this.cartView.showPromotions(this.cartView.promotionGroups.get(itemInfo.groupId),
                                            holder.promotionLayout);
                                    WeShopOrderCartView.setSelectedDiscount(this.cartView, -1);
                                    promotionFlag = true;
                                    break;
                                // Any other selected type only sets the flag, which still stops
                                // the fallback text below.
                                default:
                                    promotionFlag = true;
                                	break;
                            }
                        }
                    }
                } else {
                    // Without discounts the promotion layout stays visible and the flag stays
                    // false, so the fallback below sets its text.
                    holder.discountLayout.setVisibility(View.GONE);
                }
                // Reached when no discount is selected. Two promotions with no selection show the
                // list heading plus the laid-out promotions; a single promotion shows the
                // one-promotion text instead.
                if (!promotionFlag) {
                    if (this.cartView.promotionGroups.get(itemInfo.groupId).size() > 1) {
                        holder.promotionText.setText(this.activity.getResources().getString(
                                R.string.promotion_list));
                        this.cartView.showPromotions(this.cartView.promotionGroups.get(itemInfo.groupId),
                                holder.promotionLayout);
                    } else {
                        holder.promotionText.setText(this.activity
                                .getResources().getString(R.string.promotion_one));
                    }
                }
            } else {
                // Hides all three sections, since a recycled group view may still show them from
                // another group.
                holder.promotionLayout.setVisibility(View.GONE);
                holder.giftLayout.setVisibility(View.GONE);
                holder.discountLayout.setVisibility(View.GONE);
            }
            // Attached on every group row, including rows whose discount layout is hidden.
            holder.discountLayout
                    .setOnClickListener(new CartGroupClickListener(this, itemInfo));
            // A flag of 0 hides the points text and any other value shows pointsText; discountFlag
            // below follows the same rule. Both are set on every bind because views are reused.
            if (itemInfo.pointsFlag == 0) {
                holder.pointsView.setVisibility(View.GONE);
            } else {
                holder.pointsView.setVisibility(View.VISIBLE);
                holder.pointsView.setText(itemInfo.pointsText);
            }
            if (itemInfo.discountFlag == 0) {
                holder.discountView.setVisibility(View.GONE);
            } else {
                holder.discountView.setVisibility(View.VISIBLE);
                holder.discountView.setText(itemInfo.discountText);
            }
        }
        // Returns the newly inflated view, not the one passed in, when the recycled view was of
        // the other kind.
        return convertView;
    }
}
