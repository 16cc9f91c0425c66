/*
 * Platform progress dialog that the user cannot dismiss with back or an outside touch.
 */
package com.mivaria.operate.support.app;

import android.content.*;

public class ProgressDialog extends android.app.ProgressDialog {
  public ProgressDialog(Context context) {
    super(context);
    setCancelable(false);
  }
}
