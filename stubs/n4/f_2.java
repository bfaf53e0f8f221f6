// Stand-in for the host's immutable set.
package n4;

public class f_2 extends java.util.HashSet {}
