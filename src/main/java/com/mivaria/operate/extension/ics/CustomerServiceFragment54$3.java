/*
 * Reacts to every global layout pass of the fragment's view tree. On each pass it expands the
 * virtual navigation on the host activity and then lets the fragment handle the layout change.
 */
package com.mivaria.operate.extension.ics;

import android.view.ViewTreeObserver;

import com.mivaria.operate.support.ActivityExt;

class CustomerServiceFragment54$3 implements ViewTreeObserver.OnGlobalLayoutListener {
  public final CustomerServiceFragment54 fragment;

  public CustomerServiceFragment54$3(CustomerServiceFragment54 fragment) {
    this.fragment = fragment;
  }
  
  @Override
  public void onGlobalLayout() {
    // A global layout callback can fire many times, so this runs again after each relayout.
    ActivityExt.expandVirtualNavigation(this.fragment.getActivity());
    CustomerServiceFragment54.onGlobalLayoutChanged(this.fragment);
  }
}
