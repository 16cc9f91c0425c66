/*
 * Base dialog that keeps a Builder holding a layout name and one action's text and click listener,
 * for subclasses to read when they build their views.
 */
package com.mivaria.operate.support.app;

import android.app.*;
import android.view.*;

public abstract class AbsDialog extends Dialog {
  final Builder builder;
  public AbsDialog(Activity activity, Builder builder) {
    super(activity);
    this.builder = builder;
  }
  public static class Builder {
    String layout, actionText;
    View.OnClickListener action;
    public Builder setLayout(String layout) { this.layout = layout; return this; }
    /**
     * Setters return the builder so that calls chain, as QuitGame does.
     */
    public Builder setAction(String text, View.OnClickListener listener) { actionText = text; action = listener; return this; }
  }
}
