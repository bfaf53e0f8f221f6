/*
 * Passes each row cursor to SQLiteRemoteDocumentCache.addMatchingDocument with the cache, a
 * BackgroundQueue, a result map, a filter Function and a QueryContext. All of these are fixed at
 * construction, so every row of one query shares them.
 */
package com.google.firebase.firestore.local;

import android.database.Cursor;

import com.google.firebase.firestore.util.BackgroundQueue;
import com.google.firebase.firestore.util.Consumer;
import com.google.firebase.firestore.util.Function;

import java.util.HashMap;
import java.util.Map;

public final class RemoteDocumentCursorConsumer implements Consumer {
  public final SQLiteRemoteDocumentCache cache;
  public final BackgroundQueue backgroundQueue;
  /**
   * The HashMap from the constructor, cast back to HashMap for each call.
   */
  public final Map results;
  /**
   * Handed unchanged to addMatchingDocument on every row; this class never applies it itself.
   */
  public final Function filter;
  public final QueryContext context;

  public RemoteDocumentCursorConsumer(SQLiteRemoteDocumentCache cache, BackgroundQueue backgroundQueue, HashMap results, Function filter, QueryContext context) {
    this.cache = cache;
    this.backgroundQueue = backgroundQueue;
    this.results = results;
    this.filter = filter;
    this.context = context;
  }

  @Override
  public final void accept(Object value) {
    SQLiteRemoteDocumentCache.addMatchingDocument(this.cache, this.backgroundQueue, (HashMap) this.results, this.filter, this.context, (Cursor) value);
  }
}
