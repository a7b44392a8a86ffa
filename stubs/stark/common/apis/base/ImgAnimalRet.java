// Stand-in for the maker's framework class stark.common.apis.base.ImgAnimalRet (not served): one
// animal recognition result.
package stark.common.apis.base;

public class ImgAnimalRet {
    public String name;
    public BaikeInfo baike_info;
}
