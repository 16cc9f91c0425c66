/*
 * Formats the message with String.format and logs it at verbose level under the tag Operate.
 */
package com.mivaria.operate.support;

import android.util.*;

public class AlLog {
  public static void v(String format, Object... args) {
    Log.v("Operate", String.format(format, args));
  }
}
