/*
 * Immutable index description: id, covered collection group and sequence number, which
 * SQLiteIndexManager sets to 0 when none is known.
 */
package com.google.firebase.firestore.model;

public final class FieldIndex {
  public final int indexId;
  public final String collectionGroup;
  public final long sequenceNumber;

  public FieldIndex(int indexId, String collectionGroup, long sequenceNumber) {
    this.indexId = indexId;
    this.collectionGroup = collectionGroup;
    this.sequenceNumber = sequenceNumber;
  }
}
