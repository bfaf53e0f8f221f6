/*
 * Feeds each row cursor into one list through static SQLite helpers: kind 0 adds index keys, kind
 * 1 mutation uids, and any other kind paths.
 */
package com.google.firebase.firestore.local;

import android.database.Cursor;

import com.google.firebase.firestore.util.Consumer;

import java.util.ArrayList;
import java.util.List;

public final class CursorListConsumer implements Consumer {
  // Selects which callback receives the cursor.
  public final int kind;
  public final List list;

  /**
   * The list is kept by reference, so rows accumulate in the caller's ArrayList across calls.
   */
  public CursorListConsumer(int kind, ArrayList list) {
    this.kind = kind;
    this.list = list;
  }

  @Override
  public final void accept(Object value) {
    switch (this.kind) {
      case 0:
        SQLiteIndexManager.addKey((ArrayList) this.list, (Cursor) value);
        break;
      case 1:
        SQLiteMutationQueue.addUid((ArrayList) this.list, (Cursor) value);
        break;
      default:
        SQLiteMutationQueue.addPath((ArrayList) this.list, (Cursor) value);
    }
  }
}
