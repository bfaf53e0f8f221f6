/*
 * Mutable count of documents read, raised per row by SQLiteRemoteDocumentCache.
 */
package com.google.firebase.firestore.local;

public final class QueryContext {
  public int documentReadCount;
}
