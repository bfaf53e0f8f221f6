/*
 * Robolectric tests driving the local helpers with hand-built cursors or an in-memory database:
 * rows builds a MatrixCursor from flat values, and feed hands every row to a Consumer, then closes
 * the cursor. Tests cover the token bridge, LocalStore's deferred work, image and upload retries,
 * and index, mutation, document, target, garbage-collection and migration rows.
 */
package com.google.firebase.firestore.local;

import static org.junit.Assert.*;

import android.database.*;
import android.database.sqlite.SQLiteDatabase;
import android.os.Looper;
import android.util.*;
import android.widget.ImageView;

import com.google.firebase.firestore.auth.*;
import com.google.firebase.firestore.bundle.NamedQuery;
import com.google.firebase.firestore.core.Target;
import com.google.firebase.firestore.index.IndexEntry;
import com.google.firebase.firestore.model.*;
import com.google.firebase.firestore.model.mutation.MutationBatch;
import com.google.firebase.firestore.remote.RemoteEvent;
import com.google.firebase.firestore.util.*;

import java.io.File;
import java.nio.file.Files;
import java.util.*;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;

@RunWith(RobolectricTestRunner.class)
public final class LocalJobsTest {
  private final SQLiteDatabase db = SQLiteDatabase.create(null);

  {
    // JUnit makes a new instance per test, so each test starts with empty tables.
    new SQLiteSchema(db).createTables();
  }

  private static Cursor rows(String columns, Object... values) {
    String[] names = columns.split(",");
    MatrixCursor cursor = new MatrixCursor(names);
    // Values fill rows of names.length; a short tail is padded with nulls by copyOfRange.
    for (int i = 0; i < values.length; i += names.length) {
      cursor.addRow(Arrays.copyOfRange(values, i, i + names.length));
    }
    return cursor;
  }

  static void feed(Consumer consumer, Cursor cursor) {
    // The same cursor is passed each time, positioned on the current row.
    while (cursor.moveToNext()) {
      consumer.accept(cursor);
    }
    cursor.close();
  }

  @Test
  public void tokenBridge() {
    AppCheckTokenListener bridge = new AppCheckTokenListener(new FirebaseAppCheckTokenProvider());
    String[] told = new String[1];
    bridge.a(token -> told[0] = token);
    bridge.d(new B4.c_2("t1"));
    // Expects the t1 token given to d to reach the lambda given to a.
    assertEquals("t1", told[0]);
  }

  @Test
  public void localStoreDeferredWork() {
    LocalStore store = new LocalStore(new SQLiteIndexManager());
    TargetData target = new TargetData(new Target("q"), 1, new SnapshotVersion(5));
    n4.f_2 keys = new n4.f_2();
    // Read time 5 equals the target's 5, so no keys are expected; 6 is newer, so this very set
    // should be stored.
    new BackgroundTask(store, new NamedQuery("old", target.snapshotVersion), target, 1, keys, 0).run();
    assertNull(store.targetKeys.get(1));
    new BackgroundTask(store, new NamedQuery("new", new SnapshotVersion(6)), target, 1, keys, 0).run();
    assertSame(keys, store.targetKeys.get(1));

    DocumentKey key = new DocumentKey("rooms/a");
    List writes = List.of(new Pair(key, "x"), new Pair(new DocumentKey("users/c"), "z"));
    // Only rooms/a is requested, so users/c is written but absent from the result.
    assertEquals(Map.of(key, "x"), new LocalDocumentsSupplier(store, new HashSet(List.of(key)), writes, null).get());
    new LocalStoreResultSupplier(store, new RemoteEvent(Map.of(new DocumentKey("rooms/b"), "y")), new SnapshotVersion(7), 0).get();
    // The event's version 7 should now be the last remote version.
    assertEquals(7, ((SnapshotVersion) new LocalStoreSupplier(store, 2).get()).micros);

    store.indexManager.indexes.put(1, new FieldIndex(1, "rooms", 0));
    // Documents are now rooms/a, users/c and rooms/b; two are in rooms, so the first backfill adds
    // 2 and the rerun finds both present and adds 0.
    assertEquals(2, new LocalStoreSupplier(store.indexBackfiller, 3).get());
    assertEquals(0, new LocalStoreSupplier(store.indexBackfiller, 3).get());
  }

  @Test
  public void imageRetry() throws Exception {
    String url = File.createTempFile("image", ".png").toURI().toString();
    ImageView view = new ImageView(RuntimeEnvironment.getApplication());
    boolean[] loaded = new boolean[1];
    BackgroundTask retry = new BackgroundTask(new v1.A_2(), url, view, ok -> loaded[0] = ok, 1);
    // While the tag differs from the URL no load is expected; once it matches, the image should
    // load.
    view.setTag("other");
    retry.run();
    assertFalse(loaded[0]);
    view.setTag(url);
    retry.run();
    assertTrue(loaded[0]);
    assertNotNull(view.getDrawable());
  }

  @Test
  public void uploadRetry() throws Exception {
    // The parent folder is missing, so the first write throws IOException and H1.i_2 posts a retry
    // 1000 ms later.
    File folder = new File(Files.createTempDirectory("upload").toFile(), "missing");
    boolean[] uploaded = new boolean[1];
    new H1.i_2().w(new com.google.firebase.storage.g_2(new File(folder, "f")), new byte[1], 1, ok -> uploaded[0] = ok);
    assertFalse(uploaded[0]);
    folder.mkdir();
    // Idling the main looper for 2 seconds runs that retry, which now finds the folder.
    Shadows.shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(2));
    assertTrue(uploaded[0]);
  }

  @Test
  public void indexRows() {
    TreeSet<IndexEntry> entries = new TreeSet();
    // Rows arrive as v2 then v1, but the sorted set puts v1 first.
    feed(new CursorConsumer(entries, new FieldIndex(1, "rooms", 0), new DocumentKey("rooms/a"), 0), rows("value", "v2", "v1"));
    assertEquals("v1", entries.first().value);
    SQLiteIndexManager manager = new SQLiteIndexManager();
    // The map gives index 1 sequence number 9, which should be used.
    feed(new SchemaCursorConsumer(0, manager, new HashMap(Map.of(1, 9L))), rows("index_id,collection_group", 1, "rooms"));
    assertEquals(9, manager.indexes.get(1).sequenceNumber);
  }

  @Test
  public void mutationRows() {
    SQLiteMutationQueue queue = new SQLiteMutationQueue();
    ArrayList<MutationBatch> batches = new ArrayList<>();
    // Two rows share batch id 4, so one batch is expected, its mutations split at the newline into
    // a and b.
    feed(new CursorConsumer(queue, new HashSet(), batches, 1), rows("batch_id,local_write_time,mutations", 4, 1, "a\nb", 4, 1, "a\nb"));
    assertEquals(1, batches.size());
    assertEquals(List.of("a", "b"), batches.get(0).mutations);
    batches.clear();
    // Only rooms/a has 2 segments; rooms/a/notes/b has 4, so only batch 5 is expected.
    feed(new MutationListCursorConsumer(queue, batches, 2), rows("batch_id,local_write_time,mutations,path", 5, 1, "m", "rooms/a", 6, 1, "m", "rooms/a/notes/b"));
    assertEquals(1, batches.size());
    assertEquals(5, batches.get(0).batchId);
  }

  @Test
  public void documentRows() {
    BackgroundQueue queue = new BackgroundQueue();
    HashMap results = new HashMap();
    QueryContext context = new QueryContext();
    // The filter drops the document whose contents are drop.
    Function<String, Boolean> filter = document -> !document.equals("drop");
    feed(new RemoteDocumentCursorConsumer(new SQLiteRemoteDocumentCache(), queue, results, filter, context),
        rows("path,contents", "rooms/a", "keep".getBytes(), "rooms/b", "drop".getBytes()));
    // Wait for the background inserts before comparing.
    queue.drain();
    assertEquals(Map.of(new DocumentKey("rooms/a"), "keep"), results);
    // Both rows count as read, the dropped one included.
    assertEquals(2, context.documentReadCount);
  }

  @Test
  public void targetRows() {
    db.execSQL("INSERT INTO targets (target_id) VALUES (?), (?)", new Object[] {1, 2});
    SparseArray<String> active = new SparseArray<>();
    active.put(1, "q");
    int[] removed = {0};
    // Target 1 is active and 2 is not, so one row should be deleted, leaving 1.
    feed(new CursorConsumer(new SQLiteTargetCache(db), active, removed, 3), db.rawQuery("SELECT target_id FROM targets", null));
    assertEquals(1, removed[0]);
    assertEquals(1, DatabaseUtils.longForQuery(db, "SELECT target_id FROM targets", null));
  }

  @Test
  public void garbageCollectionRows() {
    db.execSQL("INSERT INTO remote_documents (path) VALUES (?)", new Object[] {"rooms/a"});
    ResourcePath[] lastPath = new ResourcePath[1];
    feed(new LruReferenceCursorConsumer(new SQLiteLruReferenceDelegate(db), new int[1], new ArrayList(), lastPath),
        db.rawQuery("SELECT path FROM remote_documents", null));
    // Expects the row gone and its path kept as the last one.
    assertEquals(0, DatabaseUtils.queryNumEntries(db, "remote_documents"));
    assertEquals("rooms/a", lastPath[0].path);
  }

  @Test
  public void migrationRows() {
    SchemaCursorConsumer addEntry = new SchemaCursorConsumer(2, new MemoryIndexManager.MemoryCollectionParentIndex(),
        db.compileStatement("INSERT INTO collection_parents VALUES (?, ?)"));
    // rooms/a and rooms/b share collection rooms, inserted once with an empty parent;
    // rooms/a/notes/c adds notes under rooms/a.
    feed(new DelegatingCursorConsumer(addEntry, 1), rows("path", "rooms/a", "rooms/b", "rooms/a/notes/c"));
    assertEquals("rooms:,notes:rooms/a",
        DatabaseUtils.stringForQuery(db, "SELECT group_concat(collection_id || ':' || parent) FROM collection_parents", null));
  }
}
