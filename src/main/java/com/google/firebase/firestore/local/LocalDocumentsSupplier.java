package com.google.firebase.firestore.local;

import com.google.firebase.firestore.util.Supplier;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

public final class LocalDocumentsSupplier implements Supplier {
  public final LocalStore store;
  public final Set set;
  public final List list;
  public final K3.r_2 localWriteTime;

  public LocalDocumentsSupplier(LocalStore store, HashSet set, List list, K3.r_2 localWriteTime) {
    this.store = store;
    this.set = set;
    this.list = list;
    this.localWriteTime = localWriteTime;
  }

  @Override
  public final Object get() {
    // Defers the LocalStore call until get(), passing the same set, list and local write time.
    return LocalStore.writeLocally(this.store, (HashSet) this.set, this.list, this.localWriteTime);
  }
}
