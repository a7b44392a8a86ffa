// Stand-in for the maker's framework class stark.common.basic.media.bean.AudioBean (not served):
// one audio row of the MediaStore.
package stark.common.basic.media.bean;

public class AudioBean {
    private final String uri;
    private final String name;
    private final String path;
    private final long size;
    private final long duration;

    /**
     * @param duration in milliseconds
     */
    public AudioBean(String uri, String name, String path, long size, long duration) {
        this.uri = uri;
        this.name = name;
        this.path = path;
        this.size = size;
        this.duration = duration;
    }

    public String getUri() {
        return uri;
    }

    public String getName() {
        return name;
    }

    public String getPath() {
        return path;
    }

    public long getSize() {
        return size;
    }

    public long getDuration() {
        return duration;
    }
}
