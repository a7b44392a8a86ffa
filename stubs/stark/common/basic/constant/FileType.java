// Stand-in for the maker's framework enum stark.common.basic.constant.FileType (not served): the
// kind of a file sent between phones.
package stark.common.basic.constant;

public enum FileType {
    IMAGE, VIDEO, AUDIO, APK
}
