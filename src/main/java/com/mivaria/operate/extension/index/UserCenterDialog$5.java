/*
 * Keeps the dialog's window fitted to the screen when the display changes.
 */
package com.mivaria.operate.extension.index;

import com.mivaria.operate.support.ActivityExt;
import com.mivaria.operate.support.AlChecker;

class UserCenterDialog$5 extends UserCenterNewHandler.CustomDisplayListener {
  public final UserCenterDialog dialog;

  public UserCenterDialog$5(UserCenterDialog dialog) {
    this.dialog = dialog;
  }
  
  @Override
  public void onDisplayChanged(int displayId) {
    super.onDisplayChanged(displayId);
    // The window layout is only reapplied while the owner activity is still valid.
    if (AlChecker.isActivityValid(this.dialog.getOwnerActivity())) {
      UserCenterNewHandler.applyWindowLayout(this.dialog.getWindow());
    }
    // Navigation expansion runs whether or not the layout check above passed.
    ActivityExt.expandVirtualNavigation(this.dialog.getWindow());
  }
}
