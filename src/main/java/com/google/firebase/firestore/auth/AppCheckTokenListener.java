/*
 * Adapts two callback interfaces onto a FirebaseAppCheckTokenProvider. A registered listener goes
 * to the provider's static setListener, and each token result goes to its static onTokenChanged.
 */
package com.google.firebase.firestore.auth;

import B4.c_2;

public final class AppCheckTokenListener implements S3.a_2, B4.a_2 {
  public final FirebaseAppCheckTokenProvider provider;

  public AppCheckTokenListener(final FirebaseAppCheckTokenProvider provider) {
    this.provider = provider;
  }

  @Override
  public void a(final Q3.b_2 listener) {
    FirebaseAppCheckTokenProvider.setListener(provider, listener);
  }

  @Override
  public void d(final c_2 result) {
    FirebaseAppCheckTokenProvider.onTokenChanged(provider, result);
  }
}
