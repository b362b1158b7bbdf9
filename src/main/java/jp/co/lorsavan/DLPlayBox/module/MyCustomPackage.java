/*
 * Registers the app's native module: each call makes one new MyCustomModule bound to the given
 * React context and returns it as the only entry of a fixed-size list.
 */
package jp.co.lorsavan.DLPlayBox.module;

import com.facebook.react.ReactPackage;
import com.facebook.react.bridge.NativeModule;
import com.facebook.react.bridge.ReactApplicationContext;

import java.util.Arrays;
import java.util.List;

public class MyCustomPackage implements ReactPackage {

  @Override
  public List<NativeModule> createNativeModules(ReactApplicationContext reactContext) {
    return Arrays.asList(new MyCustomModule(reactContext));
  }
}
