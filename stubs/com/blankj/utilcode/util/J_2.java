// Stand-in for an obfuscated utilcodex name (not in utilcodex 1.31.1): a span builder whose pieces are made by SpanUtils.
package com.blankj.utilcode.util;

import android.widget.TextView;

public final class J_2 {
    /** The text built so far. */
    public G_2 s;
    /** Text of the pending piece. */
    public CharSequence b;
    /** Kind of the pending piece: -1 none, 0 text, 1 image. */
    public int u = -1;
    /** The view the text is meant for. */
    public TextView a;
    /** Foreground colour of the pending text. */
    public int d;
    /** Drawable resource of the pending image. */
    public int q;
    /** Set once the text is complete. */
    public boolean t;

    /** Resets the pending piece's settings. */
    public void c() {
        d = 0xFEFFFFFF;
        q = -1;
    }

    /** Adds the pending piece to s, then resets its settings. */
    public void b() {
        if (u == 0) {
            SpanUtils piece = new SpanUtils().append(b);
            if (d != 0xFEFFFFFF) {
                piece.setForegroundColor(d);
            }
            s.append(piece.create());
        } else if (u == 1) {
            s.append(new SpanUtils().appendImage(q).create());
        }
        c();
    }

    /** Adds the pending piece and starts a text piece. */
    public void a(CharSequence text) {
        b();
        u = 0;
        b = text;
    }
}
