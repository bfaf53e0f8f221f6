// Stand-in for the host's app-check token listener.
package B4;

public interface a_2 {
  void d(c_2 result);
}
