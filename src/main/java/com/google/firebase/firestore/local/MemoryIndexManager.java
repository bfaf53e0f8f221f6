/*
 * Tracks collection paths by string; add is true only on a path's first add, so SQLiteSchema
 * inserts each collection once.
 */
package com.google.firebase.firestore.local;

import com.google.firebase.firestore.model.ResourcePath;

import java.util.HashSet;

public final class MemoryIndexManager {
  public static final class MemoryCollectionParentIndex {
    private final HashSet<String> collectionPaths = new HashSet<>();

    public boolean add(ResourcePath collectionPath) {
      return collectionPaths.add(collectionPath.path);
    }
  }
}
