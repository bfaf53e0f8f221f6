/*
 * Wraps a document path; equality and hashing use only the path, so separately built keys with
 * equal paths match in maps.
 */
package com.google.firebase.firestore.model;

public final class DocumentKey {
  public final String path;

  public DocumentKey(String path) {
    this.path = path;
  }

  @Override
  public boolean equals(Object other) {
    return other instanceof DocumentKey && path.equals(((DocumentKey) other).path);
  }

  @Override
  public int hashCode() {
    return path.hashCode();
  }
}
