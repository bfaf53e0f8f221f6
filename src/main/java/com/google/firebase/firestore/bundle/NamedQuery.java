/*
 * Immutable name and read-time pair; LocalStore stores it under its name and compares the read
 * time with a target's version.
 */
package com.google.firebase.firestore.bundle;

import com.google.firebase.firestore.model.SnapshotVersion;

public final class NamedQuery {
  public final String name;
  public final SnapshotVersion readTime;

  public NamedQuery(String name, SnapshotVersion readTime) {
    this.name = name;
    this.readTime = readTime;
  }
}
