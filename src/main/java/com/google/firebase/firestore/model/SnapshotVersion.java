/*
 * Wraps a microsecond count; LocalStore compares versions by this raw value.
 */
package com.google.firebase.firestore.model;

public final class SnapshotVersion {
  public final long micros;

  public SnapshotVersion(long micros) {
    this.micros = micros;
  }
}
