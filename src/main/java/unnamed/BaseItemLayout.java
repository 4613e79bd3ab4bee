package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.zhui.client1821936.BaseActivity;

public final class BaseItemLayout extends LinearLayout {
	
	public TextView title;
	
	public View divider;

	public BaseItemLayout(BaseActivity activity, Context context) {
		super(context);
		LayoutInflater.from(context).inflate(
				2130903216, this);
		divider = findViewById(2131362538);
		title = (TextView) findViewById(2131362537);
	}
}
