// Stand-in for the OAID SDK's ZUI com.zui.deviceidservice.IDeviceidInterface type (not served).
package zui;

public interface DeviceIdInterface {
}
