// Stand-in for the app's uploader: stores, or retries up to 3 attempts.
package H1;

import android.os.Handler;
import android.os.Looper;

import com.google.firebase.firestore.local.BackgroundTask;
import com.google.firebase.storage.g_2;

import java.io.IOException;

public final class i_2 {
  public void w(g_2 reference, byte[] bytes, int attempt, d5.g_2 callback) {
    try {
      reference.a(bytes);
      callback.a(true);
    } catch (IOException e) {
      if (attempt < 3) {
        new Handler(Looper.getMainLooper()).postDelayed(new BackgroundTask(this, reference, bytes, attempt, callback, 2), 1000);
      } else {
        callback.a(false);
      }
    }
  }
}
