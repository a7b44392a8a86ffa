// Stand-in for the Kuaishou ad SDK's GroMore adapter (not served): loads a draw ad; the mediation SDK that hears of its rendering is not served.
package ks;

import android.content.Context;
import android.util.Size;
import android.view.View;

import com.kwad.sdk.api.KsDrawAd;

import java.lang.ref.WeakReference;

public class KsDrawAdLoader {
    public KsDrawAd drawAd;
    public WeakReference<Context> contextRef;
    public View drawView;
    /** The slot's width and height. */
    public Size adSlot;

    public void notifyRenderSuccess(int width, int height) {
    }
}
