/*
 * Baidu map SDK listener that logs its network and permission callbacks through ApiClient.log,
 * with the error code in the message. Both callbacks can show a long toast built from a string
 * resource read through MyApplication.instance. Network-state callbacks toast on every call,
 * whatever the code.
 */
package unnamed;

import android.widget.Toast;

import cn.ralrotra.client2966092.MyApplication;

import com.baidu.mapapi.MKGeneralListener;

public final class MapGeneralListener
  implements MKGeneralListener
{
  @Override
  public final void onGetNetworkState(int error)
  {
    ApiClient.log("MyGeneralListener", "onGetNetworkState error is " + error);
    Toast.makeText(MyApplication.instance.getApplicationContext(), MyApplication.instance.getString(2131165376), 1).show();
  }

  @Override
  public final void onGetPermissionState(int error)
  {
    ApiClient.log("MyGeneralListener", "onGetPermissionState error is " + error);
    // Any code but 0 (Baidu's success) shows the toast and clears keyAuthorized.
    if (error != 0)
    {
      Toast.makeText(MyApplication.instance.getApplicationContext(), MyApplication.instance.getString(2131165376), 1).show();
      MyApplication.instance.keyAuthorized = false;
    }
  }
}
