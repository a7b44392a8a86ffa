/*
 * Records one sent item: name, path, URL, IP address, type, timestamp and a private SendId. Every
 * field but SendId is public final, and equality covers all seven values.
 */
package flc.ast.bean;

import androidx.annotation.Keep;

import java.util.Objects;

public class SendBean {
    @Keep
    private long SendId;
    public final String name;
    public final String path;
    public final String url;
    public final String ip;
    public final int type;
    public final long timestamp;

    public SendBean(String name, String path, String url, int type, String ip, long SendId, long timestamp) {
        this.SendId = SendId;
        this.type = type;
        this.name = name;
        this.path = path;
        this.url = url;
        this.ip = ip;
        this.timestamp = timestamp;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        SendBean fileSendBean = (SendBean) obj;
        // Two records match only when the id, type, timestamp and all four strings agree;
        // Objects.equals lets any of the strings be null.
        return this.SendId == fileSendBean.SendId && this.type == fileSendBean.type && this.timestamp == fileSendBean.timestamp && Objects.equals(this.name, fileSendBean.name) && Objects.equals(this.path, fileSendBean.path) && Objects.equals(this.url, fileSendBean.url) && Objects.equals(this.ip, fileSendBean.ip);
    }

    public int getType() {
        return this.type;
    }

    @Override
    public final int hashCode() {
        // Hashes the same seven values, boxing the longs and the int, so the hash agrees with
        // equals.
        return Objects.hash(Long.valueOf(this.SendId), Integer.valueOf(this.type), this.name, this.path, this.url, this.ip, Long.valueOf(this.timestamp));
    }
}
