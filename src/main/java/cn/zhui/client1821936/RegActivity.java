/*
 * Registration screen: a title activity whose whole content is a RegFormView built with this
 * activity.
 */
package cn.zhui.client1821936;

import android.os.Bundle;

import unnamed.RegFormView;

public class RegActivity extends TitleActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(new RegFormView(this, this));
    }
}
