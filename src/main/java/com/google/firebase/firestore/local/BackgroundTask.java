/*
 * Packs a deferred call and its arguments into one Runnable: the constructor stores an owner, up
 * to three object arguments and an int, and run() casts them back by kind and makes the matching
 * call. Kind 0 saves a named query through LocalStore, kind 1 calls b on a v1.A_2 for an
 * ImageView, and any other kind calls w on the owner. Each field's type must match what run()
 * casts it to for that kind, or run() throws ClassCastException.
 */
package com.google.firebase.firestore.local;

import H1.i_2;

import android.widget.ImageView;

import com.google.firebase.firestore.bundle.NamedQuery;
import com.google.firebase.storage.g_2;

import java.util.Objects;

import w0.e0_2;

public final class BackgroundTask implements Runnable {
  // Selects which deferred call run() performs.
  public final int kind;
  public final Object owner;
  public final Object first;
  public final Object second;
  /**
   * Kind 0 passes this value unchanged; every other kind treats it as the previous attempt and
   * passes number + 1.
   */
  public final int number;
  public final Object last;

  public BackgroundTask(Object owner, Object first, Object second, int number, Object last, int kind) {
    this.kind = kind;
    this.owner = owner;
    this.first = first;
    this.second = second;
    this.number = number;
    this.last = last;
  }

  @Override
  public final void run() {
    switch (kind) {
      case 0:
        {
          LocalStore.saveNamedQuery(
            (LocalStore) this.owner,
            (NamedQuery) this.first,
            (TargetData) this.second,
            this.number,
            (n4.f_2) this.last);
          return;
        }
      case 1:
        {
          v1.A_2 loader = (v1.A_2) this.owner;
          Objects.requireNonNull(loader);
          ImageView imageView = (ImageView) this.second;
          // The call is made only while the view's tag still equals the stored string; a view
          // whose tag has since changed, or is null, is left alone.
          if (((String) this.first).equals(imageView.getTag())) {
            int attempt = this.number + 1;
            loader.b(imageView, (String) this.first, (e0_2) this.last, attempt);
          }

          return;
        }
      default:
        {
          // With number 2, w receives attempt 3.
          int attempt = this.number + 1;
          ((i_2) this.owner).w((g_2) this.first, (byte[]) this.second, attempt, (d5.g_2) this.last);
        }
    }
  }

  /**
   * Shortcut for kind 1 with its own argument order (tag, view, last, number); it fills the same
   * fields the general constructor does, so run() reads them the same way.
   */
  public BackgroundTask(v1.A_2 owner, String tag, ImageView imageView, e0_2 last, int number) {
    this.kind = 1;
    this.owner = owner;
    this.first = tag;
    this.second = imageView;
    this.last = last;
    this.number = number;
  }
}
