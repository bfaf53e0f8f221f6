// Stand-in for the host's immutable map.
package n4;

public class d_2 extends java.util.HashMap {}
