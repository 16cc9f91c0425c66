/*
 * Widens the dialog's content to fill its parent's width.
 */
package com.mivaria.operate.extension.index;

import android.widget.RelativeLayout;

class UserCenterDialog$7 implements Runnable {
  public final UserCenterDialog dialog;

  public UserCenterDialog$7(UserCenterDialog dialog) {
    this.dialog = dialog;
  }
  
  @Override
  public void run() {
    // The cast needs the content view's parent to be a RelativeLayout.
    RelativeLayout.LayoutParams layoutParams =
        (RelativeLayout.LayoutParams)UserCenterDialog.getContentView(this.dialog).getLayoutParams();
    // Only the width changes, so the height already in the params is kept.
    layoutParams.width = RelativeLayout.LayoutParams.MATCH_PARENT;
    UserCenterDialog.getContentLayout(this.dialog).setLayoutParams(layoutParams);
  }
}
