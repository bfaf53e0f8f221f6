// Stand-in for the host's token listener.
package Q3;

public interface b_2 {
  void a(String token);
}
