// Stand-in for the encyclopedia part of a recognition result of the maker's framework (not served).
package stark.common.apis.base;

public class BaikeInfo {
    public String description;
    public String baike_url;
}
