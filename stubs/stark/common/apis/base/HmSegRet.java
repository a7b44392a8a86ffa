// Stand-in for the maker's framework class stark.common.apis.base.HmSegRet (not served): the
// result of a human segmentation request, only handed on.
package stark.common.apis.base;

public class HmSegRet {
}
