/*
 * A user-center dialog that reports its own visibility to the floating-button controller, tagged
 * with the USER_CENTER source. Each notice is sent after the base dialog has shown or cancelled.
 */
package com.mivaria.operate.extension.fab;

import android.app.Activity;

import com.mivaria.operate.extension.index.UserCenterDialog;
import com.mivaria.operate.provider.OperateProvider;

class RedDotProvider$3 extends UserCenterDialog {
  public final RedDotProvider provider;

  public RedDotProvider$3(RedDotProvider provider,
      Activity activity, String url) {
    super(activity, url);
    this.provider = provider;
  }
  
  @Override
  public void cancel() {
    super.cancel();
    // Reporting cancel lets the controller react to the dialog going away, as the show report
    // below does for it appearing.
    OperateProvider.getInstance().getFabController().onCancel(FabController.ShowSource.USER_CENTER);
  }

  @Override
  public void show() {
    super.show();
    OperateProvider.getInstance().getFabController().onShow(FabController.ShowSource.USER_CENTER);
  }
  
}
