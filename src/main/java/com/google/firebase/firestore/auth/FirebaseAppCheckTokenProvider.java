/*
 * Keeps one token listener, set through setListener, and passes it the token of each result that
 * onTokenChanged receives.
 */
package com.google.firebase.firestore.auth;

public final class FirebaseAppCheckTokenProvider {
  public Q3.b_2 listener;

  static void setListener(FirebaseAppCheckTokenProvider provider, Q3.b_2 listener) {
    provider.listener = listener;
  }

  static void onTokenChanged(FirebaseAppCheckTokenProvider provider, B4.c_2 result) {
    provider.listener.a(result.token);
  }
}
