// Stand-in for the app's upload callback.
package d5;

public interface g_2 {
  void a(boolean uploaded);
}
