/*
 * Builds a RedDotProvider$3 from this provider, the activity and the url, and shows it.
 */
package com.mivaria.operate.extension.fab;

import android.app.*;

public class RedDotProvider {
  public void showUserCenter(Activity activity, String url) { new RedDotProvider$3(this, activity, url).show(); }
}
