/*
 * Holds a FirebaseAuthCredentialsProvider behind the V3.a_2 interface; the class keeps that one
 * reference and declares no methods of its own.
 */
package com.google.firebase.firestore.auth;

public final class AuthCredentialsAdapter implements V3.a_2 {
  public final FirebaseAuthCredentialsProvider credentialsProvider;
  
  public AuthCredentialsAdapter(final FirebaseAuthCredentialsProvider credentialsProvider) {
    this.credentialsProvider = credentialsProvider;
  }
}
