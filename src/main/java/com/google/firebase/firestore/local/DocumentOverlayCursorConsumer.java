/*
 * Hands each overlay row cursor to SQLiteDocumentOverlayCache.addOverlay, together with the cache,
 * three single-element arrays, a BackgroundQueue and a result map captured at construction. The
 * consumer keeps no state of its own: all progress across rows lives in those objects, which the
 * caller creates and still holds.
 */
package com.google.firebase.firestore.local;

import android.database.Cursor;

import com.google.firebase.firestore.util.BackgroundQueue;
import com.google.firebase.firestore.util.Consumer;

import java.util.HashMap;
import java.util.Map;

public final class DocumentOverlayCursorConsumer implements Consumer {
  public final SQLiteDocumentOverlayCache cache;
  /**
   * The single-element arrays are shared across rows, so each row callback
   * sees the values the earlier rows left.
   */
  public final int[] lastBatchId;
  public final String[] lastCollection;
  public final String[] lastId;
  public final BackgroundQueue backgroundQueue;
  /**
   * Collects results for every row; it is cast back to HashMap for each call, matching the
   * constructor's parameter type.
   */
  public final Map results;

  public DocumentOverlayCursorConsumer(SQLiteDocumentOverlayCache cache, int[] lastBatchId, String[] lastCollection, String[] lastId, BackgroundQueue backgroundQueue, HashMap results) {
    this.cache = cache;
    this.lastBatchId = lastBatchId;
    this.lastCollection = lastCollection;
    this.lastId = lastId;
    this.backgroundQueue = backgroundQueue;
    this.results = results;
  }

  @Override
  public final void accept(Object value) {
    SQLiteDocumentOverlayCache.addOverlay(
      this.cache, this.lastBatchId, this.lastCollection, this.lastId, this.backgroundQueue, (HashMap) this.results, (Cursor) value);
  }
}
