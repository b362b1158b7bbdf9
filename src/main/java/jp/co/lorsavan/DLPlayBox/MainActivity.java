package jp.co.lorsavan.DLPlayBox;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.content.res.Resources;
import android.graphics.Rect;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.widget.Toast;

import androidx.core.graphics.Insets;
import androidx.core.view.WindowInsetsCompat;

import com.facebook.react.ReactActivity;
import com.facebook.react.ReactActivityDelegate;
import com.facebook.react.defaults.DefaultNewArchitectureEntryPoint;
import com.facebook.react.defaults.DefaultReactActivityDelegate;

public class MainActivity extends ReactActivity {

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
  }


  /**
   * 检查左侧是否有系统手势区域，并显示 Toast
   *
   * @param insets 用于获取手势导航信息
   * @return 如果左侧有手势区域则返回 true，否则返回 false
   */
  public boolean hasLeftGesture(WindowInsetsCompat insets) {

    if (insets == null) {
      Toast.makeText(this, "insets==null", Toast.LENGTH_LONG).show();
      return false; // insets 为空时返回 false
    }

    boolean hasLeftGesture = false;
    // The systemGestures insets mark edges where a swipe goes to the system; a left inset above 0
    // means a left-edge gesture zone.
    Insets gestures = insets.getInsets(WindowInsetsCompat.Type.systemGestures());
    Toast.makeText(this, "insets==" + gestures.left, Toast.LENGTH_LONG).show();

    if (gestures.left > 0) {
      hasLeftGesture = true;
    }

    return hasLeftGesture; // 左侧有手势区域时返回 true
  }


  /**
   * 判断当前设备是否启用了手势导航模式
   *
   * @param params WindowManager.LayoutParams 用于获取当前窗口的参数
   * @return 返回 true 表示启用了手势导航，返回 false 表示未启用
   */
  public static boolean isUsingGestureNavigation(WindowManager.LayoutParams params) {
    // Depends only on this one window flag bit: a window without FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS
    // reports true.
    return (params.flags & WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS) == 0;
  }


  /**
   * 以 Toast 显示导航栏高度
   *
   * @return 始终返回 false
   */
  public boolean hasNavigationBar(Resources resources) {

    // 获取导航栏的尺寸

    int navigationBarHeight = resources.getDimensionPixelSize(resources.getIdentifier("navigation_bar_height", "dimen", "android"));

    Toast.makeText(this, "size" + navigationBarHeight, Toast.LENGTH_LONG).show();

    // 返回检测结果
    return false;

  }
  public boolean hasNavigationBar() {
    // 获取根视图
    View rootView = getWindow().getDecorView().getRootView();
    // getHeight() is 0 until the first layout pass, so call this after the window has been laid
    // out.
    int rootViewHeight = rootView.getHeight(); // 获取根视图高度
    Rect rect = new Rect();
    rootView.getWindowVisibleDisplayFrame(rect); // 获取可见区域大小
    Toast.makeText(this, "rootViewHeight=" + rootViewHeight, Toast.LENGTH_LONG).show();
    // The visible frame leaves out areas covered by system bars. For example, root 2400 and
    // visible 2280 give a difference of 120, and a bar height of 126 gives false.
    int visibleHeight = rect.bottom - rect.top; // 可见高度
    Toast.makeText(this, "visibleHeight=" + visibleHeight, Toast.LENGTH_LONG).show();
    int heightDifference = rootViewHeight - visibleHeight; // 高度差

    // 获取导航栏高度的资源ID
    Resources resources = getResources();
    // getIdentifier returns 0 when the name is not found, and getDimensionPixelSize then throws
    // Resources.NotFoundException.
    int navigationBarHeightId = resources.getIdentifier("navigation_bar_height", "dimen", "android");
    int navigationBarHeight = resources.getDimensionPixelSize(navigationBarHeightId);

    // 判断高度差是否不小于导航栏高度
    boolean hasNavigationBar = heightDifference >= navigationBarHeight;
    Toast.makeText(this, "heightDiff=" + heightDifference, Toast.LENGTH_LONG).show();
    Toast.makeText(this, "navigationBarHeight=" + navigationBarHeight, Toast.LENGTH_LONG).show();
    return hasNavigationBar;
  }

  @Override
  protected void onStop(){
    super.onStop();

    Log.v("abc", "super.onStop()----------------------------------------------");
  }

  protected void onDestroy(){
    super.onDestroy();

    Log.v("abc", "super.onDestroy()----------------------------------------------");
  }

  public void onTrimMemory (int level){
    super.onTrimMemory(level);

    Log.v("abc", "super.onTrimMemory()----------------------------------------------");
  }

  @Override
  protected String getMainComponentName() {
    // Must match the component name registered on the JavaScript side, or the root view has
    // nothing to mount.
    return "dl_playbox";
  }

  /**
   * Returns the instance of the {@link ReactActivityDelegate}. There the RootView is created and
   * you can specify the renderer you wish to use - the new renderer (Fabric) or the old renderer
   * (Paper).
   */
  @Override
  protected ReactActivityDelegate createReactActivityDelegate() {
    return new DefaultReactActivityDelegate(
        this,
        getMainComponentName(),
        // If you opted-in for the New Architecture, we enable the Fabric Renderer.
        DefaultNewArchitectureEntryPoint.getFabricEnabled(),
        // If you opted-in for the New Architecture, we enable Concurrent React.
        DefaultNewArchitectureEntryPoint.getConcurrentReactEnabled());
  }



  /**
   * The layout flags let content draw under the bar areas. With IMMERSIVE_STICKY, a swipe shows
   * the bars only briefly before they hide again.
   */
  private void hideStatusBar(Activity activity) {
    // 隐藏状态栏
    activity.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE
            | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
            | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
            | View.SYSTEM_UI_FLAG_FULLSCREEN
            | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
            | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
    );
  }


  /**
   * Replacing all flags with HIDE_NAVIGATION alone clears the fullscreen flags that hideStatusBar
   * set, so the status bar comes back. Keep-screen-on is added on every portrait layout.
   */
  private void showStatusBar(Activity activity) {
    // 显示状态栏
    getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
     getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
  }


  public void setupScreenOrientationListener(Activity activity) {
    // SENSOR lets the sensor pick the orientation, which drives the layout checks below.
    activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR);

    // 获取屏幕的宽度和高度
    DisplayMetrics displayMetrics = new DisplayMetrics();
    activity.getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
    int width = displayMetrics.widthPixels;
    int height = displayMetrics.heightPixels;
    int rotation = activity.getWindowManager().getDefaultDisplay().getRotation();

    ViewTreeObserver vto = activity.getWindow().getDecorView().getViewTreeObserver();
    // The listener runs on every layout pass and re-applies the flags each time. Each call
    // registers another listener, and none is removed here.
    vto.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
      @Override
      public void onGlobalLayout() {
        // Only width greater than height counts as landscape. A square decor view is treated as
        // portrait.
        if (activity.getWindow().getDecorView().getMeasuredWidth() > activity.getWindow().getDecorView().getMeasuredHeight()) {
          // 隐藏状态栏和导航栏
          hideStatusBar(activity);
        } else {
          // 显示状态栏
          showStatusBar(activity);
        }
      }
    });
  }


}
