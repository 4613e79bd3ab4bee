/*
 * Shows the nickname and user id held in MyApplication as one text view.
 */
package cn.zhui.client1821936;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

/**
 * The logged-in user's name and id.
 */
public class UserInfoActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView text = new TextView(this);
        // The values are read once, at creation; they are empty strings when no login has filled
        // them.
        text.setText(getString(R.string.user_info, MyApplication.nickname, MyApplication.userId));
        setContentView(text);
    }
}
