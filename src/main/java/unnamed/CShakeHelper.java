package unnamed;

import cn.zhui.client1821936.view.CShakeView;

public class CShakeHelper {
    public final CShakeView view;

    public CShakeHelper(CShakeView demoview) {
        this.view = demoview;
    }
    public void shake() {
    	this.view.shake();
    }
}
