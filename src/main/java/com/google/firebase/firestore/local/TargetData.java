/*
 * Immutable record tying a Target to its numeric id and snapshot version; LocalStore keys sets by
 * the id and compares the version with named queries.
 */
package com.google.firebase.firestore.local;

import com.google.firebase.firestore.core.Target;
import com.google.firebase.firestore.model.SnapshotVersion;

public final class TargetData {
  public final Target target;
  public final int targetId;
  public final SnapshotVersion snapshotVersion;

  public TargetData(Target target, int targetId, SnapshotVersion snapshotVersion) {
    this.target = target;
    this.targetId = targetId;
    this.snapshotVersion = snapshotVersion;
  }
}
