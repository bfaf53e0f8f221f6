/*
 * Loads remote document rows: path and content bytes are read from the cursor at once, while UTF-8
 * decoding, optional filtering and the insert into the shared map run on a BackgroundQueue.
 */
package com.google.firebase.firestore.local;

import android.database.Cursor;

import com.google.firebase.firestore.model.DocumentKey;
import com.google.firebase.firestore.util.BackgroundQueue;
import com.google.firebase.firestore.util.Function;

import java.nio.charset.StandardCharsets;
import java.util.HashMap;

public final class SQLiteRemoteDocumentCache {
  // row: path, contents
  public void processRowInBackground(BackgroundQueue queue, HashMap results, Cursor row, Function filter) {
    // Values are copied out first since the task may run after the cursor has moved on.
    DocumentKey key = new DocumentKey(row.getString(0));
    byte[] contents = row.getBlob(1);
    queue.execute(() -> {
      String document = new String(contents, StandardCharsets.UTF_8);
      // A null filter keeps every document.
      if (filter == null || (Boolean) filter.apply(document)) {
        synchronized (results) {
          results.put(key, document);
        }
      }
    });
  }

  static void addDocument(SQLiteRemoteDocumentCache cache, BackgroundQueue queue, HashMap results, Cursor row) {
    cache.processRowInBackground(queue, results, row, null);
  }

  static void addMatchingDocument(SQLiteRemoteDocumentCache cache, BackgroundQueue queue, HashMap results, Function filter, QueryContext context, Cursor row) {
    cache.processRowInBackground(queue, results, row, filter);
    // Counts every row, even ones the filter later drops.
    if (context != null) {
      context.documentReadCount++;
    }
  }
}
