/*
 * A callback that receives auto-click content for a device identified by a long address.
 */
package app.connect.callback;

import com.torvenix.connectdevice.bean.AutoClickContentBean;

public interface AutoClickListener {
  void onAutoClickContent(long deviceAddress, AutoClickContentBean contentBeans);
}
