/*
 * Passes each network state change on to the page loaded in the dialog's web view, through the
 * JavaScript function fabJsApi.networkChange.
 */
package com.mivaria.operate.extension.index;

class UserCenterDialog$4 implements NetworkChange.NetStateChangeObserver {
  public final UserCenterDialog dialog;

  public UserCenterDialog$4(UserCenterDialog dialog) {
    this.dialog = dialog;
  }
  
  @Override
  public void onNetworkChanged(String action) {
    // When no web view exists, the change is dropped rather than queued.
    if (UserCenterDialog.getJsWebView(this.dialog) != null) {
      UserCenterDialog.getJsBridge(this.dialog).invokeJsMethod("fabJsApi.networkChange", action);
    }
  }
}
