/*
 * Single-method mapping that turns one value into another.
 */
package com.google.firebase.firestore.util;

public interface Function<F, T> {
  T apply(F input);
}
