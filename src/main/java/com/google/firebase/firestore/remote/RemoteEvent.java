package com.google.firebase.firestore.remote;

import java.util.Map;

public final class RemoteEvent {
  // Document key to its new contents.
  public final Map documentUpdates;

  /**
   * LocalStore merges this map into its documents and returns it.
   */
  public RemoteEvent(Map documentUpdates) {
    this.documentUpdates = documentUpdates;
  }
}
