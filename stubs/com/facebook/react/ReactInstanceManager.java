// Stand-in for React Native's ReactInstanceManager: it holds the native modules by the names that JavaScript calls them.
package com.facebook.react;

import android.app.Activity;
import android.content.Context;

import com.facebook.react.bridge.NativeModule;
import com.facebook.react.bridge.ReactApplicationContext;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ReactInstanceManager {

  private final ReactApplicationContext mReactContext;
  private final Map<String, NativeModule> mNativeModules = new HashMap<>();

  ReactInstanceManager(Context context, List<ReactPackage> packages) {
    mReactContext = new ReactApplicationContext(context);
    for (ReactPackage reactPackage : packages) {
      for (NativeModule module : reactPackage.createNativeModules(mReactContext)) {
        mNativeModules.put(module.getName(), module);
      }
    }
  }

  /**
   * Never null here, unlike React Native's, which returns null until the context is built.
   */
  public ReactApplicationContext getCurrentReactContext() {
    return mReactContext;
  }

  public NativeModule getNativeModule(String moduleName) {
    return mNativeModules.get(moduleName);
  }

  public void onHostResume(Activity activity) {
    mReactContext.onHostResume(activity);
  }
}
