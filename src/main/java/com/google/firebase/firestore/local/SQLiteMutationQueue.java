/*
 * Decodes mutation rows into MutationBatch objects and appends them, either every row,
 * deduplicated by batch id or filtered by path length, with helpers that collect uids and paths.
 */
package com.google.firebase.firestore.local;

import android.database.Cursor;

import com.google.firebase.firestore.model.ResourcePath;
import com.google.firebase.firestore.model.mutation.MutationBatch;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;

public final class SQLiteMutationQueue {
  // row: batch_id, local_write_time, mutations (one a line)
  public MutationBatch decode(Cursor row) {
    // Mutations are the third column split at newlines, so a\nb gives a and b.
    return new MutationBatch(row.getInt(0), new K3.r_2(row.getLong(1)), Arrays.asList(row.getString(2).split("\n")));
  }

  static void b(SQLiteMutationQueue queue, ArrayList batches, Cursor row) {
    batches.add(queue.decode(row));
  }

  static void h(SQLiteMutationQueue queue, ArrayList batches, Cursor row) {
    batches.add(queue.decode(row));
  }

  static void addNewBatch(SQLiteMutationQueue queue, HashSet batchIds, ArrayList batches, Cursor row) {
    // add is false for an id already seen, so a repeated batch id 4 is skipped.
    if (batchIds.add(row.getInt(0))) {
      batches.add(queue.decode(row));
    }
  }

  // row: as decode, then a document path
  static void addBatchAtPathLength(SQLiteMutationQueue queue, ArrayList batches, int pathLength, Cursor row) {
    // With pathLength 2, rooms/a passes and rooms/a/notes/b, 4 segments, does not.
    if (new ResourcePath(row.getString(3)).length() == pathLength) {
      batches.add(queue.decode(row));
    }
  }

  static void addUid(ArrayList uids, Cursor row) {
    uids.add(row.getString(0));
  }

  static void addPath(ArrayList paths, Cursor row) {
    paths.add(new ResourcePath(row.getString(0)));
  }
}
