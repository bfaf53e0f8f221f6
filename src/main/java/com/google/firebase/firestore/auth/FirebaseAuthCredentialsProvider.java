/*
 * Declares an empty final class that holds no state and has no methods.
 */
package com.google.firebase.firestore.auth;

public final class FirebaseAuthCredentialsProvider {}
