// Stand-in for Firebase Analytics: Google's service can't be had here, so what it would send is logged.
package com.google.firebase.analytics;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;

public class FirebaseAnalytics {

  private static final String TAG = "FirebaseAnalytics";

  /**
   * A new object each call, unlike Firebase's shared instance.
   */
  public static FirebaseAnalytics getInstance(Context context) {
    return new FirebaseAnalytics();
  }

  public void setUserId(String id) {
    Log.i(TAG, "setUserId " + id);
  }

  public void logEvent(String name, Bundle params) {
    Log.i(TAG, "logEvent " + name + " " + params);
  }
}
