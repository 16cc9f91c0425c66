/*
 * Resolves resource ids by name at run time against the host package, so layouts, ids and strings
 * can be referred to by string. init must run first to store the context, and a name that does not
 * exist resolves to 0.
 */
package com.mivaria.operate.support;

import android.content.*;

public class Res {
  static Context context;
  /**
   * Stores the application context rather than the one passed in, so an activity given to init is
   * not retained here.
   */
  public static void init(Context context) { Res.context = context.getApplicationContext(); }
  public static int id(String name) { return find(name, "id"); }
  public static int string(String name) { return find(name, "string"); }
  public static int drawable(String name) { return find(name, "drawable"); }
  public static int layout(String name) { return find(name, "layout"); }
  public static String getString(int resId) { return context.getString(resId); }
  /**
   * getIdentifier searches by name on every call, which is slower than a compiled resource
   * reference.
   */
  static int find(String name, String type) {
    return context.getResources().getIdentifier(name, type, context.getPackageName());
  }
}
