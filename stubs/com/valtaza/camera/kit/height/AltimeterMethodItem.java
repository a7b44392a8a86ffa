// Stand-in for the maker's camera kit (com.valtaza.camera.kit, not served): one measuring method
// row (name and icon).
package com.valtaza.camera.kit.height;

public class AltimeterMethodItem {
    public String name;
    public int iconRes;
}
