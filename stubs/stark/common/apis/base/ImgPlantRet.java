// Stand-in for the maker's framework class stark.common.apis.base.ImgPlantRet (not served): one
// plant recognition result.
package stark.common.apis.base;

public class ImgPlantRet {
    public String name;
    public BaikeInfo baike_info;
}
