/*
 * Holds an in-memory local view: documents by key, key sets by target id, named queries, mutation
 * batches and the last remote version. Static helpers change these fields in place, and the
 * IndexBackfiller gets its inputs through two LocalStoreSupplier objects on this store, which
 * backfill casts to the index manager and a document map.
 */
package com.google.firebase.firestore.local;

import android.util.Pair;

import com.google.firebase.firestore.bundle.NamedQuery;
import com.google.firebase.firestore.model.DocumentKey;
import com.google.firebase.firestore.model.SnapshotVersion;
import com.google.firebase.firestore.model.mutation.MutationBatch;
import com.google.firebase.firestore.remote.RemoteEvent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;

public final class LocalStore {
  public final SQLiteIndexManager indexManager;
  public final HashMap<DocumentKey, String> documents = new HashMap<>();
  public final HashMap<Integer, n4.f_2> targetKeys = new HashMap<>();
  public final HashMap<String, NamedQuery> namedQueries = new HashMap<>();
  public final ArrayList<MutationBatch> batches = new ArrayList<>();
  public SnapshotVersion lastRemoteVersion = new SnapshotVersion(0);
  public final IndexBackfiller indexBackfiller;

  public LocalStore(SQLiteIndexManager indexManager) {
    this.indexManager = indexManager;
    indexBackfiller = new IndexBackfiller(new LocalStoreSupplier(this, 0), new LocalStoreSupplier(this, 1));
  }

  public SQLiteIndexManager getIndexManagerForCurrentUser() {
    return indexManager;
  }

  public HashMap<DocumentKey, String> getLocalDocumentsForCurrentUser() {
    return documents;
  }

  static void saveNamedQuery(LocalStore store, NamedQuery query, TargetData targetData, int targetId, n4.f_2 keys) {
    // Keys are stored only for a strictly newer read time, 6 over 5 but not 5 over 5; the query is
    // saved either way, replacing one with the same name.
    if (query.readTime.micros > targetData.snapshotVersion.micros) {
      store.targetKeys.put(targetId, keys);
    }
    store.namedQueries.put(query.name, query);
  }

  static Map writeLocally(LocalStore store, HashSet keys, List mutations, K3.r_2 time) {
    // The id is list size plus one, 4 after 3 batches; each mutation must be a Pair of DocumentKey
    // and String, or the casts throw.
    store.batches.add(new MutationBatch(store.batches.size() + 1, time, mutations));
    for (Object mutation : mutations) {
      Pair write = (Pair) mutation;
      store.documents.put((DocumentKey) write.first, (String) write.second);
    }
    // Null for a requested key with no document.
    HashMap result = new HashMap();
    for (Object key : keys) {
      result.put(key, store.documents.get(key));
    }
    return result;
  }

  static n4.d_2 saveDocuments(LocalStore store, n4.d_2 documents, TargetData targetData) {
    // The target's key set is replaced by these keys, not merged.
    store.documents.putAll(documents);
    n4.f_2 keys = new n4.f_2();
    keys.addAll(documents.keySet());
    store.targetKeys.put(targetData.targetId, keys);
    return documents;
  }

  static Map applyRemoteEvent(LocalStore store, RemoteEvent event, SnapshotVersion version) {
    store.documents.putAll(event.documentUpdates);
    store.lastRemoteVersion = version;
    return event.documentUpdates;
  }

  static SnapshotVersion getLastRemoteVersion(LocalStore store) {
    return store.lastRemoteVersion;
  }
}
