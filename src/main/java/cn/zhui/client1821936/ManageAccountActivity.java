/*
 * Account management screen: a title activity whose whole content is a ManageAccountLayout built
 * with this activity as both context and owner.
 */
package cn.zhui.client1821936;

import android.os.Bundle;
import android.widget.ListView;

import unnamed.ManageAccountLayout;

public class ManageAccountActivity extends TitleActivity {
    public ListView listView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(new ManageAccountLayout(this, this));
    }
}
