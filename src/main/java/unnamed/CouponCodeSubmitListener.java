/*
 * Handles the submit button of the coupon-code dialog. When the field holds text, it starts a draw
 * for that code through the activity, then closes the dialog.
 */
package unnamed;

import android.app.Dialog;
import android.view.View;
import android.widget.EditText;

import cn.zhui.client1821936.MyCouponActivity;

/**
 * 提交优惠券代码的点击监听器
 */
public final class CouponCodeSubmitListener implements
		View.OnClickListener {

	// 所属Activity
	private MyCouponActivity activity;

	// 编辑框
	private EditText codeField;

	// 编辑窗口
	private Dialog dialog;

	public CouponCodeSubmitListener(MyCouponActivity activity,
			EditText codeField, Dialog dialog) {
		this.activity = activity;
		this.codeField = codeField;
		this.dialog = dialog;
	}

	/**
	 * 领取优惠券
	 */
	@Override
	public final void onClick(View v) {
		// An empty field skips the draw, but the dialog is dismissed either way.
		if (codeField.getText().length() > 0
				&& !codeField.getText().equals("")) {
			MyCouponActivity.drawCoupon(activity,
					codeField.getText().toString());
		}
		dialog.dismiss();
	}
}
