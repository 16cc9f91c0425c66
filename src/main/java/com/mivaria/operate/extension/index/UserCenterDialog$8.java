/*
 * Clears the page shown in the dialog's content web view by loading a blank page.
 */
package com.mivaria.operate.extension.index;

class UserCenterDialog$8 implements Runnable {
  public final UserCenterDialog dialog;

  public UserCenterDialog$8(UserCenterDialog dialog) {
    this.dialog = dialog;
  }
  
  @Override
  public void run() {
    UserCenterDialog.getContentWebView(this.dialog).loadUrl("about:blank");
  }
}
