// Stand-in for the maker's camera kit (com.valtaza.camera.kit, not served): marks a receiver of
// altimeter steps. It declares no method: app.util.misc.ListenerAdapter declares its own
// showAltimeterStep without overriding.
package com.valtaza.camera.kit.height;

public interface OnAltimeterStepListener {
}
