/*
 * For every registered FieldIndex and each local document whose collection id equals the index's
 * collection group, adds an entry to the manager's sorted set and returns how many were new.
 */
package com.google.firebase.firestore.local;

import com.google.firebase.firestore.index.IndexEntry;
import com.google.firebase.firestore.model.DocumentKey;
import com.google.firebase.firestore.model.FieldIndex;
import com.google.firebase.firestore.model.ResourcePath;
import com.google.firebase.firestore.util.Supplier;

import java.util.Map;

public final class IndexBackfiller {
  public final Supplier indexManager;
  public final Supplier localDocuments;

  public IndexBackfiller(Supplier indexManager, Supplier localDocuments) {
    this.indexManager = indexManager;
    this.localDocuments = localDocuments;
  }

  static int backfill(IndexBackfiller backfiller) {
    SQLiteIndexManager manager = (SQLiteIndexManager) backfiller.indexManager.get();
    Map<DocumentKey, String> documents = (Map) backfiller.localDocuments.get();
    int added = 0;
    for (FieldIndex index : manager.indexes.values()) {
      for (Map.Entry<DocumentKey, String> document : documents.entrySet()) {
        DocumentKey key = document.getKey();
        // popLast drops the document id and getLastSegment gives the collection id, so rooms/a
        // matches group rooms; add is false for an existing entry, so a rerun over unchanged data
        // adds 0.
        if (new ResourcePath(key.path).popLast().getLastSegment().equals(index.collectionGroup)
            && manager.entries.add(new IndexEntry(index.indexId, key, document.getValue()))) {
          added++;
        }
      }
    }
    return added;
  }
}
