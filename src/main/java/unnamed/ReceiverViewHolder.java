/*
 * Caches the five text views of one address row, so recycled rows skip findViewById; the
 * constructor argument is not kept.
 */
package unnamed;

import android.widget.TextView;

import cn.zhui.client1821936.view.WeShopReceiverAddressMgtView;

public final class ReceiverViewHolder
{
    TextView nameView;
    TextView phoneView;
    TextView postcodeView;
    TextView addressView;
    TextView defaultLabel;

    ReceiverViewHolder(WeShopReceiverAddressMgtView view)
    {
    }
}
