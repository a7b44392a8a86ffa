/*
 * Supplies the details of a report: host, URL, version, headers, the common and extra maps, and
 * attachments.
 */
package npth;

import java.util.List;
import java.util.Map;

public interface NpthInfo {
    Map getCommon();

    String getHost();

    Map getExtras();

    String getUrl();

    String getVersion();

    Map getHeaders();

    List getAttachments();
}
