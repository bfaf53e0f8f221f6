/*
 * Slash-separated path string giving segment count, parent and last segment.
 */
package com.google.firebase.firestore.model;

public final class ResourcePath {
  public final String path;

  public ResourcePath(String path) {
    this.path = path;
  }

  public int length() {
    return path.isEmpty() ? 0 : path.split("/").length;
  }

  public ResourcePath popLast() {
    // Without a slash, Math.max turns -1 into 0, giving the empty path.
    return new ResourcePath(path.substring(0, Math.max(path.lastIndexOf('/'), 0)));
  }

  public String getLastSegment() {
    return path.substring(path.lastIndexOf('/') + 1);
  }
}
