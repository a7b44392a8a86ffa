// Stand-in for a string helper that no library serves: cuts characters off a string's ends.
package util;

public final class StringCutter {

    /** s without its first fromStart and last fromEnd characters, e.g. (1, 0, "/a/b/") gives "/a/b". */
    public static String cutEnds(int fromEnd, int fromStart, String s) {
        return s.substring(fromStart, s.length() - fromEnd);
    }
}
