/*
 * Routes each row cursor from a query to one of five static SQLite callbacks chosen by kind,
 * together with three objects captured at construction. Kind 0 adds an index entry, 1 a new
 * mutation batch, 2 a remote document, 3 removes an inactive target, and any other kind matches a
 * target. The captured objects must have the types the chosen branch casts them to, or accept
 * throws ClassCastException.
 */
package com.google.firebase.firestore.local;

import android.database.Cursor;
import android.util.SparseArray;

import com.google.firebase.firestore.core.Target;
import com.google.firebase.firestore.model.DocumentKey;
import com.google.firebase.firestore.model.FieldIndex;
import com.google.firebase.firestore.util.BackgroundQueue;
import com.google.firebase.firestore.util.Consumer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.TreeSet;

public final class CursorConsumer implements Consumer {
  // Selects which callback receives the cursor.
  public final int kind;
  public final Object first;
  public final Object second;
  public final Object third;

  /**
   * Argument order is fixed per kind: for kind 3, third must be an int array, and for the default
   * branch it must be a TargetDataHolder.
   */
  public CursorConsumer(Object first, Object second, Object third, int kind) {
    this.kind = kind;
    this.first = first;
    this.second = second;
    this.third = third;
  }

  @Override
  public final void accept(Object value) {
    // The value is cast before the switch, so every kind must be fed Cursor values.
    Cursor cursor = (Cursor) value;
    switch (this.kind) {
      case 0:
        SQLiteIndexManager.addEntry((TreeSet) this.first, (FieldIndex) this.second, (DocumentKey) this.third, cursor);
        return;
      case 1:
        SQLiteMutationQueue.addNewBatch((SQLiteMutationQueue) this.first, (HashSet) this.second, (ArrayList) this.third, cursor);
        return;
      case 2:
        SQLiteRemoteDocumentCache.addDocument(
          (SQLiteRemoteDocumentCache) this.first, (BackgroundQueue) this.second, (HashMap) this.third, cursor);
        return;
      case 3:
        SQLiteTargetCache.removeInactiveTarget((SQLiteTargetCache) this.first, (SparseArray) this.second, (int[]) this.third, cursor);
        return;
      default:
        SQLiteTargetCache.matchTarget((SQLiteTargetCache) this.first, (Target) this.second, (SQLiteTargetCache.TargetDataHolder) this.third, cursor);
    }
  }
}
