// Stand-in for React Native's ReactActivityDelegate: it mounts an empty root view where the real one runs JavaScript.
package com.facebook.react;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;
import android.widget.FrameLayout;

public class ReactActivityDelegate {

  private final Activity mActivity;
  private final String mMainComponentName;

  public ReactActivityDelegate(Activity activity, String mainComponentName) {
    mActivity = activity;
    mMainComponentName = mainComponentName;
  }

  private ReactInstanceManager getReactInstanceManager() {
    return ((ReactApplication) mActivity.getApplication()).getReactNativeHost().getReactInstanceManager();
  }

  public void onCreate(Bundle savedInstanceState) {
    // The root view carries the name of the component that it mounts.
    FrameLayout rootView = new FrameLayout(mActivity);
    rootView.setTag(mMainComponentName);
    Log.i("ReactNative", "Running \"" + mMainComponentName + "\"");
    mActivity.setContentView(rootView);
  }

  public void onResume() {
    getReactInstanceManager().onHostResume(mActivity);
  }
}
