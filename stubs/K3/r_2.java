// Stand-in for the host's timestamp.
package K3;

public final class r_2 {
  public final long seconds;

  public r_2(long seconds) {
    this.seconds = seconds;
  }
}
