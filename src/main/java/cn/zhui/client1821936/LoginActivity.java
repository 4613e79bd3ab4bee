/*
 * Login screen: a title activity whose whole content is a LoginLayout built with this activity.
 */
package cn.zhui.client1821936;

import android.os.Bundle;

import unnamed.LoginLayout;

public class LoginActivity extends TitleActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(new LoginLayout(this, this));
    }
}
