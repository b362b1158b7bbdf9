/*
 * Bridges JavaScript calls to native Android features, and the exposed methods reply through a
 * callback with a string. The constructor initializes Firebase and builds one analytics instance
 * and one Gson parser, which the methods share for the module's lifetime. getData reports whether
 * a secure system setting enables gesture navigation, and getCurStatus returns a build-time
 * constant. setFirebaseUserId and sendCustomEvent forward values to Firebase Analytics, the latter
 * after parsing a JSON object of string pairs into event parameters.
 */
package jp.co.lorsavan.DLPlayBox.module;

import android.app.Activity;
import android.os.Bundle;
import android.provider.Settings;

import com.facebook.react.bridge.Callback;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;
import com.google.firebase.FirebaseApp;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import jp.co.lorsavan.DLPlayBox.BuildConfig;

import java.lang.reflect.Type;
import java.util.Map;
import java.util.Objects;

public class MyCustomModule extends ReactContextBaseJavaModule {

  private FirebaseAnalytics mFirebaseAnalytics;


  /**
   * The anonymous TypeToken subclass keeps the Map<String, String> type argument at runtime, so
   * Gson parses JSON objects into maps with string values.
   */
  Type type = new TypeToken<Map<String, String>>() {
  }.getType();

  Gson gson;


  // 构造函数，接收一个 ReactApplicationContext
  public MyCustomModule(ReactApplicationContext reactContext) {
    super(reactContext);

    // Initializes the default Firebase app before getInstance, so the analytics instance has an
    // app to attach to.
    FirebaseApp.initializeApp(reactContext);
    mFirebaseAnalytics = FirebaseAnalytics.getInstance(reactContext);

    gson = new Gson();
  }


  // 定义模块的名称
  @Override
  public String getName() {
    return "MyCustomModule";
  }

  /**
   * Without an attached activity, the app's context reads the setting. A missing setting reads as
   * 0, so only an explicit 1 counts.
   */
  public boolean isUsingGestureNavigation() {
    // 获取当前 Activity
    Activity activity = getCurrentActivity();

    // 检查系统设置：是否启用手势导航
    int swipeToSwitchAppsEnabled = Settings.Secure.getInt((activity != null ? activity : getReactApplicationContext()).getContentResolver(),
            "swipe_up_to_switch_apps_enabled", 0);

    return swipeToSwitchAppsEnabled == 1; // 如果返回值为 1，则表示启用了手势导航
  }

  // 用 @ReactMethod 注解定义一个方法
  @ReactMethod
  public void getData(Callback callback) {

    String data = this.isUsingGestureNavigation() ? "Data from Android isUsingGestureNavigation" : "Data from Android not isUsingGestureNavigation";

    // 使用回调函数将数据返回给 JavaScript
    callback.invoke(data);
  }

  @ReactMethod
  public void getCurStatus(Callback callback) {

    // 使用回调函数将数据返回给 JavaScript
    callback.invoke(BuildConfig.status);
  }

  @ReactMethod
  public void setFirebaseUserId(String userId, Callback callback) {

    mFirebaseAnalytics.setUserId(userId);

    callback.invoke("setFirebaseUserId OK ");
  }


  @ReactMethod
  public void sendCustomEvent(String eventJson, Callback callback) {

    // Empty input gives a null map; without an "event" nothing is logged.
    Map<String, String> dataMap = gson.fromJson(eventJson, type);
    if (dataMap == null || dataMap.get("event") == null) {
      callback.invoke("sendCustomEvent no event ");
      return;
    }
    Bundle eventData = new Bundle();

    // Copies every pair except "event" into the bundle, skipping null keys or values; for example
    // {"event":"play","id":"7"} logs event play with one parameter id=7.
    dataMap.entrySet().stream().filter(entry -> entry.getKey() != null && entry.getValue() != null && !entry.getKey().equals("event")).forEach(entry -> eventData.putString(entry.getKey(), entry.getValue()));
    mFirebaseAnalytics.logEvent(Objects.requireNonNull(dataMap.get("event")), eventData);

    callback.invoke("sendCustomEvent OK ");
  }


}
