/*
 * Thin wrapper that holds a CShakeView and forwards shake calls to it.
 */
package unnamed;

import cn.zhui.client1821936.view.CShakeView;

public class CShakeHelper {
    public final CShakeView view;

    public CShakeHelper(CShakeView view) {
        this.view = view;
    }
    public void shake() {
    	this.view.shake();
    }
}
