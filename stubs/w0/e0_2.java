// Stand-in for the app's image callback.
package w0;

public interface e0_2 {
  void a(boolean loaded);
}
