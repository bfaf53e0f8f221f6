package com.google.firebase.firestore.local;

import android.database.Cursor;

import com.google.firebase.firestore.util.Consumer;

import java.util.ArrayList;
import java.util.List;

public final class MutationListCursorConsumer implements Consumer {
  public final SQLiteMutationQueue queue;
  public final List list;
  public final int pathLength;

  public MutationListCursorConsumer(SQLiteMutationQueue queue, ArrayList list, int pathLength) {
    this.queue = queue;
    this.list = list;
    this.pathLength = pathLength;
  }

  @Override
  public final void accept(Object value) {
    // Forwards each row cursor with the same list and path length, so every row of a query adds to
    // one shared list.
    SQLiteMutationQueue.addBatchAtPathLength(this.queue, (ArrayList) this.list, this.pathLength, (Cursor) value);
  }
}
