package cn.zhui.client1821936;

import android.os.Bundle;

import unnamed.ChangePasswordLayout;

public class ChangePasswordActivity extends TitleActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(new ChangePasswordLayout(this, this));
    }
}
