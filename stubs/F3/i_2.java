// Stand-in for a host interface that the suppliers also carry.
package F3;

public interface i_2 {}
