// Stand-in for Firebase's FirebaseApp: Google's service can't be had here.
package com.google.firebase;

import android.content.Context;

public class FirebaseApp {

  /**
   * Ignores context; Firebase's reads app options from resources.
   */
  public static FirebaseApp initializeApp(Context context) {
    return new FirebaseApp();
  }
}
