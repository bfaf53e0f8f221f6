/*
 * Passes each row cursor to SQLiteLruReferenceDelegate.removeDocument, together with the delegate,
 * an int array, a list and a ResourcePath array captured at construction.
 */
package com.google.firebase.firestore.local;

import android.database.Cursor;

import com.google.firebase.firestore.model.ResourcePath;
import com.google.firebase.firestore.util.Consumer;

import java.util.ArrayList;
import java.util.List;

public final class LruReferenceCursorConsumer implements Consumer {
  public final SQLiteLruReferenceDelegate delegate;
  /**
   * Held as an array, so the static callback can change values that the caller still references
   * after the rows are processed.
   */
  public final int[] counter;
  public final List list;
  public final ResourcePath[] paths;

  public LruReferenceCursorConsumer(SQLiteLruReferenceDelegate delegate, int[] counter, ArrayList list, ResourcePath[] paths) {
    this.delegate = delegate;
    this.counter = counter;
    this.list = list;
    this.paths = paths;
  }

  @Override
  public final void accept(Object value) {
    SQLiteLruReferenceDelegate.removeDocument(
      this.delegate, this.counter, (ArrayList) this.list, this.paths, (Cursor) value);
  }
}
