// Stand-in for the maker's camera kit (com.valtaza.camera.kit, not served): hears the altimeter's
// current measuring step (app.util.misc.ListenerAdapter shows its tip image).
package com.valtaza.camera.kit.height;

public interface OnAltimeterStepListener {
    void showAltimeterStep(AltimeterStep step);
}
