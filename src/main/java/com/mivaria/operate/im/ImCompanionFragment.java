/*
 * Shows the content in an alert dialog and calls the static dismissListener on any dismissal;
 * dismissListener must be set beforehand, or the dismissal throws NullPointerException.
 */
package com.mivaria.operate.im;

import android.app.*;

public class ImCompanionFragment {
  public static DismissListener dismissListener;
  public static void show(Activity activity, String content) {
    new AlertDialog.Builder(activity).setMessage(content)
        .setOnDismissListener(dialog -> dismissListener.onDismiss()).show();
  }
  public interface DismissListener {
    void onDismiss();
  }
}
