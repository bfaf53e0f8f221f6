/*
 * Decodes target rows into TargetData and supplies row callbacks that look a target up by
 * canonical id, delete targets not in an active set, or hand each decoded target to a consumer.
 */
package com.google.firebase.firestore.local;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.SparseArray;

import com.google.firebase.firestore.core.Target;
import com.google.firebase.firestore.model.SnapshotVersion;
import com.google.firebase.firestore.util.Consumer;

public final class SQLiteTargetCache {
  public final SQLiteDatabase db;

  public SQLiteTargetCache(SQLiteDatabase db) {
    this.db = db;
  }

  // row: target_id, canonical_id, snapshot_version
  public TargetData decode(Cursor row) {
    // Id is column 0 and canonical id column 1, unlike the constructor's order.
    return new TargetData(new Target(row.getString(1)), row.getInt(0), new SnapshotVersion(row.getLong(2)));
  }

  static void matchTarget(SQLiteTargetCache cache, Target target, TargetDataHolder holder, Cursor row) {
    TargetData targetData = cache.decode(row);
    // A later match overwrites an earlier one; with no match the holder keeps whatever it held.
    if (targetData.target.canonicalId.equals(target.canonicalId)) {
      holder.targetData = targetData;
    }
  }

  // row: target_id
  static void removeInactiveTarget(SQLiteTargetCache cache, SparseArray active, int[] removed, Cursor row) {
    int targetId = row.getInt(0);
    // Active means a non-null value under the id; other rows are deleted and counted.
    if (active.get(targetId) == null) {
      cache.db.delete("targets", "target_id = ?", new String[] {String.valueOf(targetId)});
      removed[0]++;
    }
  }

  static void forwardTargetData(SQLiteTargetCache cache, Consumer consumer, Cursor row) {
    consumer.accept(cache.decode(row));
  }

  public static final class TargetDataHolder {
    public TargetData targetData;
  }
}
