/*
 * Returns a LocalStore or IndexBackfiller value on demand, chosen by kind: 0 gives the current
 * user's index manager, 1 the current user's local documents, 2 the last remote version, and any
 * other kind runs a backfill.
 */
package com.google.firebase.firestore.local;

import F3.i_2;

import com.google.firebase.firestore.util.Supplier;

public final class LocalStoreSupplier implements i_2, Supplier {
  // Selects which value get() returns.
  public final int kind;
  public final Object owner;

  public LocalStoreSupplier(Object owner, int kind) {
    this.kind = kind;
    this.owner = owner;
  }

  @Override
  public final Object get() {
    return this.kind != 0 ? (this.kind != 1 ? (this.kind != 2 ? IndexBackfiller.backfill((IndexBackfiller) this.owner) : LocalStore.getLastRemoteVersion((LocalStore) this.owner)) : ((LocalStore) this.owner).getLocalDocumentsForCurrentUser()) : ((LocalStore) this.owner).getIndexManagerForCurrentUser();
  }
}
