package cn.zhui.client1821936;

import android.os.Bundle;

import unnamed.ChangeUsernameLayout;

public class ChangeUsernameActivity extends TitleActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(new ChangeUsernameLayout(this, this));
    }
}
