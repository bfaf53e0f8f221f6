/*
 * Handles one overlay row: it writes the batch id, collection and document id into one-element
 * arrays, so after the loop they hold the last row's values, and queues putting the overlay under
 * collection/id into the shared map.
 */
package com.google.firebase.firestore.local;

import android.database.Cursor;

import com.google.firebase.firestore.model.DocumentKey;
import com.google.firebase.firestore.util.BackgroundQueue;

import java.util.HashMap;

public final class SQLiteDocumentOverlayCache {
  // row: overlay, largest_batch_id, collection_path, document_id
  static void addOverlay(SQLiteDocumentOverlayCache cache, int[] lastBatchId, String[] lastCollection, String[] lastId, BackgroundQueue queue, HashMap results, Cursor row) {
    String overlay = row.getString(0);
    lastBatchId[0] = row.getInt(1);
    lastCollection[0] = row.getString(2);
    lastId[0] = row.getString(3);
    DocumentKey key = new DocumentKey(lastCollection[0] + "/" + lastId[0]);
    queue.execute(() -> {
      // Queued tasks run on separate threads, hence the lock on the map.
      synchronized (results) {
        results.put(key, overlay);
      }
    });
  }
}
