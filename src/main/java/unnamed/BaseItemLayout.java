/*
 * Item view that inflates base_item_layout into itself and exposes its title text and divider as
 * public fields so callers can set them directly; the activity argument is not used.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.zhui.client1821936.BaseActivity;
import cn.zhui.client1821936.R;

public final class BaseItemLayout extends LinearLayout {
	
	public TextView title;
	
	public View divider;

	public BaseItemLayout(BaseActivity activity, Context context) {
		super(context);
		LayoutInflater.from(context).inflate(
				R.layout.base_item_layout, this);
		divider = findViewById(R.id.item_divider);
		title = (TextView) findViewById(R.id.item_title);
	}
}
