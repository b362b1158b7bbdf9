/*
 * A static initializer taking a context and an instance manager; it ignores both and returns.
 */
package jp.co.lorsavan.DLPlayBox;

import android.content.Context;

import com.facebook.react.ReactInstanceManager;

/**
 * No-op Flipper initializer.
 */
public class ReactNativeFlipper {
  public static void initializeFlipper(Context context, ReactInstanceManager reactInstanceManager) {
  }
}
