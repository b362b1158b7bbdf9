// Stand-in for React Native's ReactActivity: the real one runs the JavaScript bundle on native libraries that this JVM can't load.
package com.facebook.react;

import android.app.Activity;
import android.os.Bundle;

/**
 * Only create and resume reach the delegate, unlike React Native's.
 */
public abstract class ReactActivity extends Activity {

  private final ReactActivityDelegate mDelegate = createReactActivityDelegate();

  protected abstract String getMainComponentName();

  protected abstract ReactActivityDelegate createReactActivityDelegate();

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    mDelegate.onCreate(savedInstanceState);
  }

  @Override
  protected void onResume() {
    super.onResume();
    mDelegate.onResume();
  }
}
