/*
 * Single-method callback that takes a value and returns nothing.
 */
package com.google.firebase.firestore.util;

public interface Consumer<T> {
  void accept(T value);
}
