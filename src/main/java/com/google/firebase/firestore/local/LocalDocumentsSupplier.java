package com.google.firebase.firestore.local;

import com.google.firebase.firestore.util.Supplier;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

public final class LocalDocumentsSupplier implements Supplier {
  public final LocalStore store;
  public final Set set;
  public final List list;
  public final K3.r_2 argument;

  public LocalDocumentsSupplier(LocalStore store, HashSet set, List list, K3.r_2 argument) {
    this.store = store;
    this.set = set;
    this.list = list;
    this.argument = argument;
  }

  @Override
  public final Object get() {
    // Defers the LocalStore call until get(), passing the same set, list and argument.
    return LocalStore.writeLocally(this.store, (HashSet) this.set, this.list, this.argument);
  }
}
