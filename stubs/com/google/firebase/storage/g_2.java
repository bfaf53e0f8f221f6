// Stand-in for a cloud storage reference: stores to a local file.
package com.google.firebase.storage;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;

public final class g_2 {
  public final File file;

  public g_2(File file) {
    this.file = file;
  }

  public void a(byte[] bytes) throws IOException {
    Files.write(file.toPath(), bytes);
  }
}
