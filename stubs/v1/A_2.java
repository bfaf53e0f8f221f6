// Stand-in for the app's image loader: loads, or retries up to 3 attempts.
package v1;

import android.graphics.BitmapFactory;
import android.widget.ImageView;

import com.google.firebase.firestore.local.BackgroundTask;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;

import w0.e0_2;

public final class A_2 {
  public void b(ImageView view, String url, e0_2 callback, int attempt) {
    try (InputStream in = new URL(url).openStream()) {
      view.setImageBitmap(BitmapFactory.decodeStream(in));
      callback.a(true);
    } catch (IOException e) {
      if (attempt < 3) {
        view.postDelayed(new BackgroundTask(this, url, view, callback, attempt), 1000);
      } else {
        callback.a(false);
      }
    }
  }
}
