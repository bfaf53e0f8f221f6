/*
 * Sends each value, together with two objects fixed at construction, to one of five static index,
 * schema or target-cache helpers chosen by kind. Kinds 0, 1, 3 and the default treat the value as
 * a Cursor, while kind 2 treats it as a ResourcePath. The caller must therefore feed the type that
 * matches the kind, or accept throws ClassCastException.
 */
package com.google.firebase.firestore.local;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.google.firebase.firestore.model.ResourcePath;
import com.google.firebase.firestore.util.Consumer;

import java.util.HashMap;

public final class SchemaCursorConsumer implements Consumer {
  // Selects which callback receives the value.
  public final int kind;
  public final Object first;
  public final Object second;

  /**
   * Unlike the other consumers here, kind comes first in the argument list.
   */
  public SchemaCursorConsumer(int kind, Object first, Object second) {
    this.kind = kind;
    this.first = first;
    this.second = second;
  }

  @Override
  public final void accept(Object value) {
    switch (this.kind) {
      case 0:
        SQLiteIndexManager.addIndex((SQLiteIndexManager) this.first, (HashMap) this.second, (Cursor) value);
        break;
      case 1:
        // For kind 1, first must be a boolean array shared with the caller and second an
        // SQLiteStatement.
        SQLiteSchema.updatePathLength((boolean[]) this.first, (SQLiteStatement) this.second, (Cursor) value);
        break;
      case 2:
        SQLiteSchema.addCollectionParent((MemoryIndexManager.MemoryCollectionParentIndex) this.first, (SQLiteStatement) this.second, (ResourcePath) value);
        break;
      case 3:
        SQLiteSchema.removeBatch((SQLiteSchema) this.first, (String) this.second, (Cursor) value);
        break;
      default:
        SQLiteTargetCache.forwardTargetData((SQLiteTargetCache) this.first, (Consumer) this.second, (Cursor) value);
    }
  }
}
