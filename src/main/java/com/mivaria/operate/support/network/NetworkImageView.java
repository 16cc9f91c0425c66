/*
 * Plain ImageView subclass that NetworkImageLoader.into fills; it adds no behaviour of its own.
 */
package com.mivaria.operate.support.network;

import android.content.*;
import android.util.*;
import android.widget.*;

public class NetworkImageView extends ImageView {
  public NetworkImageView(Context context, AttributeSet attrs) {
    super(context, attrs);
  }
}
