package jp.co.lorsavan.DLPlayBox.module;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.provider.Settings;

import com.facebook.react.bridge.Callback;
import com.facebook.react.bridge.ReactApplicationContext;

import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

import jp.co.lorsavan.DLPlayBox.MainActivityTest;
import jp.co.lorsavan.DLPlayBox.MainApplication;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class MyCustomModuleTest {

  private final List<Object> answers = new ArrayList<>();
  /**
   * Only the first argument of each invoke is kept. An invoke with no arguments would throw
   * ArrayIndexOutOfBoundsException.
   */
  private final Callback callback = args -> answers.add(args[0]);
  private MyCustomModule module;

  @Before
  public void setUp() throws ClassNotFoundException {
    MainActivityTest.launch();
    MainApplication app = (MainApplication) RuntimeEnvironment.getApplication();
    // The lookup goes by getName, so this relies on the module naming itself MyCustomModule. A
    // failed lookup gives null, and the first call on it throws NullPointerException.
    module = (MyCustomModule) app.getReactNativeHost().getReactInstanceManager().getNativeModule("MyCustomModule");
  }

  private List<String> analyticsLog() {
    return ShadowLog.getLogsForTag("FirebaseAnalytics").stream().map(log -> log.msg).collect(Collectors.toList());
  }

  @Test
  public void getDataTellsGestureNavigation() {
    module.getData(callback);
    // Setting swipe_up_to_switch_apps_enabled to 1 flips the answer. The third call, on a fresh
    // module whose context no activity has resumed, answers the same way.
    Settings.Secure.putInt(RuntimeEnvironment.getApplication().getContentResolver(), "swipe_up_to_switch_apps_enabled", 1);
    module.getData(callback);
    new MyCustomModule(new ReactApplicationContext(RuntimeEnvironment.getApplication())).getData(callback);
    assertEquals(List.of("Data from Android not isUsingGestureNavigation", "Data from Android isUsingGestureNavigation",
        "Data from Android isUsingGestureNavigation"), answers);
  }

  @Test
  public void getCurStatus() {
    module.getCurStatus(callback);
    assertEquals(List.of("formal"), answers);
  }

  @Test
  public void setFirebaseUserId() {
    module.setFirebaseUserId("user-7", callback);
    assertEquals(List.of("setFirebaseUserId OK "), answers);
    assertEquals(List.of("setUserId user-7"), analyticsLog());
  }

  @Test
  public void sendCustomEvent() {
    // The event key becomes the event name, not a parameter, and the null skip entry is left out.
    // The regex accepts song and level in either order, since Bundle prints in its map's iteration
    // order.
    module.sendCustomEvent("{\"event\":\"play\",\"song\":\"a\",\"level\":\"2\",\"skip\":null}", callback);
    assertEquals(List.of("sendCustomEvent OK "), answers);
    assertEquals(1, analyticsLog().size());
    assertTrue(analyticsLog().get(0).matches("logEvent play Bundle\\[\\{(song=a, level=2|level=2, song=a)}]"));

    module.sendCustomEvent("{\"song\":\"a\"}", callback);
    // With no event key, or an empty string, the module answers "no event" and logs nothing, so
    // the analytics log still holds one line.
    module.sendCustomEvent("", callback);
    assertEquals(List.of("sendCustomEvent OK ", "sendCustomEvent no event ", "sendCustomEvent no event "), answers);
    assertEquals(1, analyticsLog().size());
  }
}
