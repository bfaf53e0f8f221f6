/*
 * Single-method source that returns a value when asked.
 */
package com.google.firebase.firestore.util;

public interface Supplier<T> {
  T get();
}
