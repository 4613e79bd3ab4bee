package unnamed;

import android.content.Context;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.zhui.client1821936.RegActivity;

public final class RegFormView extends RelativeLayout {

	final RegActivity activity;

	public RegFormView(RegActivity activity, Context context) {
		super(context);
		this.activity = activity;
		inflate(context, 2130903242, this);
		
		EditText nameEdit = (EditText) findViewById(2131362738);
		EditText phoneEdit = (EditText) findViewById(2131362739);
		EditText passwordEdit = (EditText) findViewById(2131362740);
		EditText captchaEdit = (EditText) findViewById(2131362741);
        
        TextView submitBtn=(TextView)findViewById(2131362742);
        submitBtn.setOnClickListener(new RegSubmitListener(this, activity, nameEdit, phoneEdit, passwordEdit, captchaEdit));
        
        activity.setTitleBar(getResources().getString(2131165628), null);
	}
}
