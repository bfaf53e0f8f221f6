/*
 * Forwards each row cursor, with a mutation queue and a shared list, to one of two static
 * SQLiteMutationQueue methods: b for kind 0 and h for any other kind.
 */
package com.google.firebase.firestore.local;

import android.database.Cursor;

import com.google.firebase.firestore.util.Consumer;

import java.util.ArrayList;
import java.util.List;

public final class MutationQueueCursorConsumer implements Consumer {
  // Selects which SQLiteMutationQueue callback receives the cursor.
  public final int kind;
  public final SQLiteMutationQueue queue;
  public final List list;

  /**
   * Any kind other than 0 takes the h path, so kinds 1 and 7 behave alike.
   */
  public MutationQueueCursorConsumer(SQLiteMutationQueue queue, ArrayList list, int kind) {
    this.kind = kind;
    this.queue = queue;
    this.list = list;
  }

  @Override
  public final void accept(Object value) {
    Cursor cursor = (Cursor) value;
    switch (this.kind) {
      case 0:
        SQLiteMutationQueue.b(queue, (ArrayList) list, cursor);
        return;
      default:
        SQLiteMutationQueue.h(queue, (ArrayList) list, cursor);
    }
  }
}
