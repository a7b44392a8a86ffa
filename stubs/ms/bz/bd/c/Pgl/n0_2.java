// Stand-in for the Volcengine security SDK (not served): holds the log listener type.
package ms.bz.bd.c.Pgl;

public class n0_2 {

    /** Hears one log message. */
    public interface pgla {
        void a(String message);
    }
}
