/*
 * Inflates the builder's layout by name and wires the thee_ope_dialog_action view to the builder's
 * text and listener, then lets the subclass fill in the rest through initContent.
 */
package com.mivaria.operate.support.app;

import android.app.*;
import android.os.*;
import android.view.*;
import android.widget.*;
import com.mivaria.operate.support.*;

public abstract class ActionDialog extends AbsDialog {
  public ActionDialog(Activity activity, Builder builder) { super(activity, builder); }
  @Override
  protected void onCreate(Bundle savedInstanceState) {
    setContentView(Res.layout(builder.layout));
    TextView action = findViewById(Res.id("thee_ope_dialog_action"));
    action.setText(builder.actionText);
    action.setOnClickListener(v -> {
      // Dismisses before running the action, so the action runs with the dialog already closing;
      // setAction must have been called, or the click throws NullPointerException.
      dismiss();
      builder.action.onClick(v);
    });
    // Runs last, so subclasses can find views in the inflated layout.
    initContent();
  }
  public abstract void initContent();
  public void setClickListener(int id, View.OnClickListener listener) { findViewById(id).setOnClickListener(listener); }
}
