/*
 * Row callbacks for garbage collection: one hands each row's sequence number to a consumer, the
 * other deletes the row's document from remote_documents and records it in outputs the caller
 * owns.
 */
package com.google.firebase.firestore.local;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.google.firebase.firestore.model.DocumentKey;
import com.google.firebase.firestore.model.ResourcePath;
import com.google.firebase.firestore.util.Consumer;

import java.util.ArrayList;

public final class SQLiteLruReferenceDelegate {
  public final SQLiteDatabase db;

  public SQLiteLruReferenceDelegate(SQLiteDatabase db) {
    this.db = db;
  }

  // row: sequence_number
  static void forwardSequenceNumber(Consumer consumer, Cursor row) {
    consumer.accept(row.getLong(0));
  }

  // row: path of a document to remove
  static void removeDocument(SQLiteLruReferenceDelegate delegate, int[] removed, ArrayList keys, ResourcePath[] lastPath, Cursor row) {
    String path = row.getString(0);
    // After the exact-path delete, the one-element arrays hold a running count and, after the
    // loop, the final row's path.
    delegate.db.delete("remote_documents", "path = ?", new String[] {path});
    removed[0]++;
    keys.add(new DocumentKey(path));
    lastPath[0] = new ResourcePath(path);
  }
}
