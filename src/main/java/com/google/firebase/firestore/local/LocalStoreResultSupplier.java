package com.google.firebase.firestore.local;

import com.google.firebase.firestore.model.SnapshotVersion;
import com.google.firebase.firestore.remote.RemoteEvent;
import com.google.firebase.firestore.util.Supplier;

public final class LocalStoreResultSupplier implements Supplier {
  // Selects which LocalStore callback get() runs.
  public final int kind;
  public final LocalStore store;
  public final Object first;
  public final Object second;

  public LocalStoreResultSupplier(LocalStore store, Object first, Object second, int kind) {
    this.kind = kind;
    this.store = store;
    this.first = first;
    this.second = second;
  }

  @Override
  public final Object get() {
    // Any nonzero kind takes the saveDocuments path and needs an n4.d_2 and a TargetData; only
    // kind 0 takes a RemoteEvent and version.
    if (this.kind != 0) {
      return LocalStore.saveDocuments(this.store, (n4.d_2) this.first, (TargetData) this.second);
    } else {
      return LocalStore.applyRemoteEvent(this.store, (RemoteEvent) this.first, (SnapshotVersion) this.second);
    }
  }
}
