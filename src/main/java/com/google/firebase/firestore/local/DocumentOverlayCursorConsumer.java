package com.google.firebase.firestore.local;

import android.database.Cursor;

import com.google.firebase.firestore.util.BackgroundQueue;
import com.google.firebase.firestore.util.Consumer;

import java.util.HashMap;
import java.util.Map;

public final class DocumentOverlayCursorConsumer implements Consumer {
  public final SQLiteDocumentOverlayCache cache;
  /**
   * The single-element counter and the string arrays are shared across rows, so each row callback
   * sees the values the earlier rows left.
   */
  public final int[] counter;
  public final String[] firstValues;
  public final String[] secondValues;
  public final BackgroundQueue backgroundQueue;
  public final Map results;

  public DocumentOverlayCursorConsumer(SQLiteDocumentOverlayCache cache, int[] counter, String[] firstValues, String[] secondValues, BackgroundQueue backgroundQueue, HashMap results) {
    this.cache = cache;
    this.counter = counter;
    this.firstValues = firstValues;
    this.secondValues = secondValues;
    this.backgroundQueue = backgroundQueue;
    this.results = results;
  }

  @Override
  public final void accept(Object value) {
    // All rows of one query write into the same results map.
    SQLiteDocumentOverlayCache.addOverlay(
      this.cache, this.counter, this.firstValues, this.secondValues, this.backgroundQueue, (HashMap) this.results, (Cursor) value);
  }
}
