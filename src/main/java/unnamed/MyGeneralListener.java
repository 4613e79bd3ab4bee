/*
 * General listener for the map SDK. It logs the network and permission codes and shows a long
 * toast saying the map is unavailable. Every network callback shows the toast. A permission
 * callback shows the toast and clears the application's permission flag only when its code is 0.
 */
package unnamed;

import android.widget.Toast;

import cn.zhui.client1821936.MyApplication;
import cn.zhui.client1821936.R;

import com.baidu.mapapi.MKGeneralListener;

public final class MyGeneralListener
  implements MKGeneralListener
{
  public final void onGetNetworkState(int paramInt)
  {
    ApiClient.log("MyGeneralListener", "onGetNetworkState error is " + paramInt);
    Toast.makeText(MyApplication.instance.getApplicationContext(), MyApplication.instance.getString(R.string.map_unavailable), Toast.LENGTH_LONG).show();
  }

  public final void onGetPermissionState(int paramInt)
  {
    ApiClient.log("MyGeneralListener", "onGetPermissionState error is " + paramInt);
    if (paramInt == 0)
    {
      Toast.makeText(MyApplication.instance.getApplicationContext(), MyApplication.instance.getString(R.string.map_unavailable), Toast.LENGTH_LONG).show();
      MyApplication.instance.permissionGranted = false;
    }
  }
}
