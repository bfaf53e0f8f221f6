/*
 * Keeps registered field indexes by id and a sorted set of index entries shared with
 * IndexBackfiller, with row callbacks that fill them or a key list.
 */
package com.google.firebase.firestore.local;

import android.database.Cursor;

import com.google.firebase.firestore.index.IndexEntry;
import com.google.firebase.firestore.model.DocumentKey;
import com.google.firebase.firestore.model.FieldIndex;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.TreeSet;

public final class SQLiteIndexManager {
  public final Map<Integer, FieldIndex> indexes = new HashMap<>();
  public final TreeSet<IndexEntry> entries = new TreeSet<>();

  // row: index value
  static void addEntry(TreeSet entries, FieldIndex index, DocumentKey key, Cursor row) {
    // Every row becomes an entry; the set orders them, so rows v2 then v1 leave v1 first.
    entries.add(new IndexEntry(index.indexId, key, row.getString(0)));
  }

  static void addKey(ArrayList keys, Cursor row) {
    keys.add(new DocumentKey(row.getString(0)));
  }

  // row: index_id, collection_group
  static void addIndex(SQLiteIndexManager manager, HashMap sequenceNumbers, Cursor row) {
    int indexId = row.getInt(0);
    // An id missing from the map gets sequence number 0.
    long sequenceNumber = (Long) sequenceNumbers.getOrDefault(indexId, 0L);
    manager.indexes.put(indexId, new FieldIndex(indexId, row.getString(1), sequenceNumber));
  }
}
