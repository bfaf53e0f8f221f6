// Stand-in for the host's callback that hands over a token listener.
package S3;

public interface a_2 {
  void a(Q3.b_2 listener);
}
