// Stand-in for the maker's framework class stark.common.basic.utils.StkFlashUtil (not served).
// The flashlight is a device: this stand-in only keeps the on/off state the app asks for.
package stark.common.basic.utils;

public class StkFlashUtil {
    private static boolean sFlashlightOn;

    public static void setFlashlightStatus(boolean on) {
        sFlashlightOn = on;
    }

    public static boolean isFlashlightOn() {
        return sFlashlightOn;
    }
}
