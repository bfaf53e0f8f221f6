// Stand-in for the host's sign-in token listener.
package V3;

public interface a_2 {}
