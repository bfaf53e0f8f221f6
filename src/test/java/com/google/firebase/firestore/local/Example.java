/*
 * Runs the local helpers end to end on an in-memory database: target and document rows go through
 * CursorConsumer, documents land in a LocalStore via a background queue, and a rooms index is
 * registered before printing the target id, document count and backfill result.
 */
package com.google.firebase.firestore.local;

import android.database.sqlite.SQLiteDatabase;

import com.google.firebase.firestore.core.Target;
import com.google.firebase.firestore.model.FieldIndex;
import com.google.firebase.firestore.util.BackgroundQueue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Run with: mvn test -Dtest=Example */
@RunWith(RobolectricTestRunner.class)
public final class Example {
  @Test
  public void run() {
    // Null is the cursor factory; create gives a memory-backed database.
    SQLiteDatabase db = SQLiteDatabase.create(null);
    new SQLiteSchema(db).createTables();
    db.execSQL("INSERT INTO targets VALUES (?, ?, ?), (?, ?, ?)", new Object[] {1, "rooms", 5, 2, "users", 7});
    db.execSQL("INSERT INTO remote_documents (path, contents) VALUES (?, ?), (?, ?)", new Object[] {"rooms/a", "A".getBytes(), "users/b", "B".getBytes()});
    SQLiteTargetCache.TargetDataHolder holder = new SQLiteTargetCache.TargetDataHolder();
    LocalJobsTest.feed(new CursorConsumer(new SQLiteTargetCache(db), new Target("users"), holder, 4), db.rawQuery("SELECT * FROM targets", null));
    LocalStore store = new LocalStore(new SQLiteIndexManager());
    BackgroundQueue queue = new BackgroundQueue();
    LocalJobsTest.feed(new CursorConsumer(new SQLiteRemoteDocumentCache(), queue, store.documents, 2), db.rawQuery("SELECT * FROM remote_documents", null));
    // Drain before reading documents, since rows are stored on other threads.
    queue.drain();
    // Of the two documents, only rooms/a is in collection group rooms.
    store.indexManager.indexes.put(1, new FieldIndex(1, "rooms", 0));
    System.out.println("target 'users': id " + holder.targetData.targetId + "; documents read: " + store.documents.size()
        + "; backfilled entries: " + new LocalStoreSupplier(store.indexBackfiller, 3).get());
    db.close();
  }
}
