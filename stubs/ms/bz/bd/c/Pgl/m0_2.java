// Stand-in for the Volcengine security SDK (not served): a log setting; a of -1 turns forwarding off, b goes with each message.
package ms.bz.bd.c.Pgl;

public class m0_2 {
    public int a = -1;
    public Object b;
}
