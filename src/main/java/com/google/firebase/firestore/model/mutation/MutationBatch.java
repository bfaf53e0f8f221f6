/*
 * Immutable batch of id, local write time and mutations list, held as given; LocalStore fills it
 * with Pairs, the queue with strings.
 */
package com.google.firebase.firestore.model.mutation;

import java.util.List;

public final class MutationBatch {
  public final int batchId;
  public final K3.r_2 localWriteTime;
  public final List mutations;

  public MutationBatch(int batchId, K3.r_2 localWriteTime, List mutations) {
    this.batchId = batchId;
    this.localWriteTime = localWriteTime;
    this.mutations = mutations;
  }
}
