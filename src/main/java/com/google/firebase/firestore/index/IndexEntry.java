/*
 * Index row of index id, document key and value, ordered by id, then value, then key path.
 */
package com.google.firebase.firestore.index;

import com.google.firebase.firestore.model.DocumentKey;

public final class IndexEntry implements Comparable<IndexEntry> {
  public final int indexId;
  public final DocumentKey documentKey;
  public final String value;

  public IndexEntry(int indexId, DocumentKey documentKey, String value) {
    this.indexId = indexId;
    this.documentKey = documentKey;
    this.value = value;
  }

  @Override
  public int compareTo(IndexEntry other) {
    int result = Integer.compare(indexId, other.indexId);
    if (result == 0) {
      result = value.compareTo(other.value);
    }
    // Entries equal in all three compare as 0, so a TreeSet treats them as duplicates and keeps
    // the first one added.
    return result != 0 ? result : documentKey.path.compareTo(other.documentKey.path);
  }
}
