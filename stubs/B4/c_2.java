// Stand-in for the host's app-check token result.
package B4;

public final class c_2 {
  public final String token;

  public c_2(String token) {
    this.token = token;
  }
}
