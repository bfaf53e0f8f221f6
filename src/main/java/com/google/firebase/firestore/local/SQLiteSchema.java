/*
 * Creates the four local tables and supplies migration row callbacks: two pass a document's
 * collection path to a consumer, one inserts a collection-parent row only for a collection not
 * seen before, one fills path_length, and one deletes a user's batch.
 */
package com.google.firebase.firestore.local;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import com.google.firebase.firestore.model.ResourcePath;
import com.google.firebase.firestore.util.Consumer;

public final class SQLiteSchema {
  public final SQLiteDatabase db;

  public SQLiteSchema(SQLiteDatabase db) {
    this.db = db;
  }

  public void createTables() {
    // No column types are declared, so SQLite keeps whatever values are bound.
    db.execSQL("CREATE TABLE targets (target_id, canonical_id, snapshot_version)");
    db.execSQL("CREATE TABLE remote_documents (path, contents, path_length)");
    db.execSQL("CREATE TABLE mutations (uid, batch_id, local_write_time, mutations)");
    db.execSQL("CREATE TABLE collection_parents (collection_id, parent)");
  }

  // row: path of a document
  static void addDocumentCollection(Consumer addEntry, Cursor row) {
    // popLast turns rooms/a into rooms.
    addEntry.accept(new ResourcePath(row.getString(0)).popLast());
  }

  // row: uid, path of a document
  static void addUserDocumentCollection(Consumer addEntry, Cursor row) {
    addEntry.accept(new ResourcePath(row.getString(1)).popLast());
  }

  static void addCollectionParent(MemoryIndexManager.MemoryCollectionParentIndex parentIndex, SQLiteStatement insert, ResourcePath collectionPath) {
    // rooms/a/notes gives the row (notes, rooms/a); top-level rooms gives rooms with an empty
    // parent.
    if (parentIndex.add(collectionPath)) {
      insert.bindString(1, collectionPath.getLastSegment());
      insert.bindString(2, collectionPath.popLast().path);
      insert.execute();
    }
  }

  // row: path; the update takes the path's length, then the path.
  static void updatePathLength(boolean[] seen, SQLiteStatement update, Cursor row) {
    // Set first so the caller can tell at least one row was read.
    seen[0] = true;
    String path = row.getString(0);
    // rooms/a/notes/c binds 4.
    update.bindLong(1, new ResourcePath(path).length());
    update.bindString(2, path);
    update.execute();
  }

  // row: batch_id
  static void removeBatch(SQLiteSchema schema, String uid, Cursor row) {
    schema.db.delete("mutations", "uid = ? AND batch_id = ?", new String[] {uid, row.getString(0)});
  }
}
