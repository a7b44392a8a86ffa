// Stand-in for the Volcengine security SDK (not served): the base of the pay bridge and of its delegate.
package ms.bz.bd.c.Pgl;

public class pblu {

    public static class pgla {
    }
}
