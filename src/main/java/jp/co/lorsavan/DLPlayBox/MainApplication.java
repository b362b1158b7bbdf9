/*
 * Sets up the React Native host for the app. One host is created with the application and returned
 * on every call. Its package list holds only MyCustomPackage, so MyCustomModule is the only native
 * module it registers. onCreate passes that host's instance manager to ReactNativeFlipper after
 * the base Application setup.
 */
package jp.co.lorsavan.DLPlayBox;

import android.app.Application;

import com.facebook.react.ReactApplication;
import com.facebook.react.ReactNativeHost;
import com.facebook.react.ReactPackage;

import java.util.Arrays;
import java.util.List;

import jp.co.lorsavan.DLPlayBox.module.MyCustomPackage;

public class MainApplication extends Application implements ReactApplication {

  private final ReactNativeHost mReactNativeHost = new ReactNativeHost(this) {
    @Override
    protected List<ReactPackage> getPackages() {
      return Arrays.asList(new MyCustomPackage());
    }
  };

  @Override
  public ReactNativeHost getReactNativeHost() {
    return mReactNativeHost;
  }

  @Override
  public void onCreate() {
    super.onCreate();
    ReactNativeFlipper.initializeFlipper(this, getReactNativeHost().getReactInstanceManager());
  }
}
