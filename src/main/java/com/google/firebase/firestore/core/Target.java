/*
 * Wraps a canonical id string, the value SQLiteTargetCache compares to match targets.
 */
package com.google.firebase.firestore.core;

public final class Target {
  public final String canonicalId;

  public Target(String canonicalId) {
    this.canonicalId = canonicalId;
  }
}
