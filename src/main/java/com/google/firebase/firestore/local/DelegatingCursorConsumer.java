/*
 * Passes each row cursor, together with a stored Consumer, to a static helper chosen by kind. Kind
 * 0 forwards sequence numbers through the LRU reference delegate; kinds 1 and above go to
 * SQLiteSchema collection helpers.
 */
package com.google.firebase.firestore.local;

import android.database.Cursor;

import com.google.firebase.firestore.util.Consumer;

public final class DelegatingCursorConsumer implements Consumer {
  // Selects which callback receives the cursor.
  public final int kind;
  public final Consumer delegate;

  public DelegatingCursorConsumer(Consumer delegate, int kind) {
    this.kind = kind;
    this.delegate = delegate;
  }

  @Override
  public final void accept(Object value) {
    Cursor cursor = (Cursor) value;
    switch (this.kind) {
      case 0:
        SQLiteLruReferenceDelegate.forwardSequenceNumber(this.delegate, cursor);
        return;
      case 1:
        // Kinds 1 and above cast the delegate to SchemaCursorConsumer, so any other Consumer type
        // fails there with ClassCastException.
        SQLiteSchema.addDocumentCollection((SchemaCursorConsumer) this.delegate, cursor);
        return;
      default:
        SQLiteSchema.addUserDocumentCollection((SchemaCursorConsumer) this.delegate, cursor);
    }
  }
}
