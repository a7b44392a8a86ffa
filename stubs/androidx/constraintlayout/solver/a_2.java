// Stand-in for an obfuscated name (not in any constraintlayout artifact): cuts characters off a string's ends.
package androidx.constraintlayout.solver;

public final class a_2 {

    /** s without its first fromStart and last fromEnd characters, e.g. (1, 0, "/a/b/") gives "/a/b". */
    public static String i(int fromEnd, int fromStart, String s) {
        return s.substring(fromStart, s.length() - fromEnd);
    }
}
