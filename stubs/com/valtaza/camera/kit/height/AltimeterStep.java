// Stand-in for the maker's camera kit (com.valtaza.camera.kit, not served): the altimeter's
// measuring steps.
package com.valtaza.camera.kit.height;

public enum AltimeterStep {
    GROUND, BOTTOM, TOP
}
