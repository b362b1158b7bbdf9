/*
 * Robolectric tests of MainActivity, each run on an activity that setUp starts from the manifest's
 * launcher intent and drives to the resumed state. The tests read back what the activity shows or
 * logs: its root view tag and the React context's current activity, the toasts it raises while
 * deciding on gestures and the navigation bar, the system UI flags it sets as the decor view
 * changes shape, and the log lines of its lifecycle callbacks. launch is public so other tests can
 * start the app the same way before asking the host for modules.
 */
package jp.co.lorsavan.DLPlayBox;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentCallbacks2;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Resources;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.core.graphics.Insets;
import androidx.core.view.WindowInsetsCompat;

import java.util.List;
import java.util.stream.Collectors;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

  private ActivityController<? extends Activity> controller;
  private MainActivity activity;

  /** Starts the launcher activity that the manifest names, as the host does. */
  public static ActivityController<? extends Activity> launch() throws ClassNotFoundException {
    Application app = RuntimeEnvironment.getApplication();
    // getLaunchIntentForPackage returns null when no launcher activity is declared, and the next
    // line would then throw NullPointerException.
    Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
    // The named class is loaded by reflection and must be an Activity, or asSubclass throws
    // ClassCastException. setup() then drives it through create, start, resume and visible.
    return Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent).setup();
  }

  @Before
  public void setUp() throws ClassNotFoundException {
    controller = launch();
    // The cast assumes that the launcher is MainActivity. Any other launcher makes every test here
    // fail with ClassCastException.
    activity = (MainActivity) controller.get();
  }

  private int navigationBarHeight() {
    Resources resources = activity.getResources();
    // Reads the platform dimension by name. getIdentifier gives 0 if the name is not defined, and
    // getDimensionPixelSize then throws Resources.NotFoundException.
    return resources.getDimensionPixelSize(resources.getIdentifier("navigation_bar_height", "dimen", "android"));
  }

  @Test
  public void start() {
    MainApplication app = (MainApplication) RuntimeEnvironment.getApplication();
    // The first child of the content frame is the view that the React delegate mounted, tagged
    // with the main component name.
    View rootView = ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
    assertEquals("dl_playbox", rootView.getTag());
    // Resuming the activity in setUp must have made it the React context's current activity.
    assertSame(activity, app.getReactNativeHost().getReactInstanceManager().getCurrentReactContext().getCurrentActivity());
  }

  @Test
  public void hasLeftGesture() {
    // A 30 px left system-gesture inset counts as a left gesture. Each call toasts the inset it
    // saw, so every case can be checked.
    assertTrue(activity.hasLeftGesture(new WindowInsetsCompat.Builder()
        .setInsets(WindowInsetsCompat.Type.systemGestures(), Insets.of(30, 0, 0, 0)).build()));
    assertEquals("insets==30", ShadowToast.getTextOfLatestToast());
    // Empty insets and null both give false, and null still raises its own toast.
    assertFalse(activity.hasLeftGesture(new WindowInsetsCompat.Builder().build()));
    assertEquals("insets==0", ShadowToast.getTextOfLatestToast());
    assertFalse(activity.hasLeftGesture(null));
    assertEquals("insets==null", ShadowToast.getTextOfLatestToast());
  }

  @Test
  public void isUsingGestureNavigation() {
    Window window = activity.getWindow();
    // The answer comes from the window attributes, and between the two calls only the
    // FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS bit changes: set gives false, cleared gives true.
    window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
    assertFalse(MainActivity.isUsingGestureNavigation(window.getAttributes()));
    window.clearFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
    assertTrue(MainActivity.isUsingGestureNavigation(window.getAttributes()));
  }

  @Test
  public void hasNavigationBarToastsTheBarHeight() {
    // The emulated device defines a non-zero bar height, yet the Resources overload answers false
    // and toasts "size" followed by that height.
    assertTrue(navigationBarHeight() > 0);
    assertFalse(activity.hasNavigationBar(activity.getResources()));
    assertEquals("size" + navigationBarHeight(), ShadowToast.getTextOfLatestToast());
  }

  @Test
  public void hasNavigationBarComparesTheLaidOutWindow() {
    View rootView = activity.getWindow().getDecorView();
    Rect frame = new Rect();
    rootView.getWindowVisibleDisplayFrame(frame);
    // The expected answer is true exactly when the decor view is taller than the visible frame by
    // at least the bar height. For example, decor 1920, frame 1794 and bar 126 give heightDiff
    // 126, which is true.
    int heightDiff = rootView.getHeight() - frame.height();
    assertTrue(rootView.getHeight() > 0);
    assertEquals(heightDiff >= navigationBarHeight(), activity.hasNavigationBar());
    // showedToast searches every toast shown, not just the latest, so the order of these four
    // messages is not checked.
    for (String toast : List.of("rootViewHeight=" + rootView.getHeight(), "visibleHeight=" + frame.height(),
        "heightDiff=" + heightDiff, "navigationBarHeight=" + navigationBarHeight())) {
      assertTrue(toast, ShadowToast.showedToast(toast));
    }
  }

  private void layOut(View decorView, int width, int height) {
    // EXACTLY specs force the decor view to the given size. dispatchOnGlobalLayout then calls the
    // listeners registered on the view tree observer directly, without a real layout pass.
    decorView.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
        View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
    decorView.getViewTreeObserver().dispatchOnGlobalLayout();
  }

  @Test
  public void setupScreenOrientationListener() {
    View decorView = activity.getWindow().getDecorView();
    // Installing the listener also requests sensor-driven orientation.
    activity.setupScreenOrientationListener(activity);
    assertEquals(ActivityInfo.SCREEN_ORIENTATION_SENSOR, activity.getRequestedOrientation());

    // A wide 800 x 400 decor gets the full immersive flag set.
    layOut(decorView, 800, 400);
    assertEquals(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
        | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_FULLSCREEN
        | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY, decorView.getSystemUiVisibility());

    // A square 400 x 400 decor leaves only HIDE_NAVIGATION, and by then the window keeps the
    // screen on.
    layOut(decorView, 400, 400);
    assertEquals(View.SYSTEM_UI_FLAG_HIDE_NAVIGATION, decorView.getSystemUiVisibility());
    assertTrue((activity.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON) != 0);
  }

  @Test
  public void lifecycleLogs() {
    // Pause and stop run before the trim-memory call, and destroy runs last, so the expected lines
    // follow that order. The list has exactly three entries, so create, start, resume and pause
    // log nothing under this tag. Dashes are stripped before comparing.
    controller.pause().stop();
    activity.onTrimMemory(ComponentCallbacks2.TRIM_MEMORY_UI_HIDDEN);
    controller.destroy();
    List<String> lines = ShadowLog.getLogsForTag("abc").stream().map(log -> log.msg.replace("-", "")).collect(Collectors.toList());
    assertEquals(List.of("super.onStop()", "super.onTrimMemory()", "super.onDestroy()"), lines);
  }
}
