// Stand-in for the maker's camera kit (com.valtaza.camera.kit, not served): one result row (name
// and value).
package com.valtaza.camera.kit.height;

public class AltimeterRetItem {
    public String name;
    public String value;
}
