/*
 * Tracks which ShowSource values are marked as showing: onShow adds a value and onCancel removes
 * it, and EnumSet keeps one entry per value however often onShow runs.
 */
package com.mivaria.operate.extension.fab;

import java.util.*;

public class FabController {
  public final Set<ShowSource> showing = EnumSet.noneOf(ShowSource.class);
  public void onShow(ShowSource source) { showing.add(source); }
  public void onCancel(ShowSource source) { showing.remove(source); }
  public enum ShowSource { USER_CENTER }
}
