/*
 * Declares an empty final subclass of pblu.pgla with no members of its own.
 */
package pay.bridge;

import ms.bz.bd.c.Pgl.pblu;

public final class PayGlaAdapter extends pblu.pgla {}
