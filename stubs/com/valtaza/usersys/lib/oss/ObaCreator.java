// Stand-in for the maker's sign-in service (com.valtaza.usersys, not served): its cloud storage
// client, which is not rebuilt.
package com.valtaza.usersys.lib.oss;

import com.valtaza.usersys.lib.oss.bean.StsInfo;

public class ObaCreator {

    /**
     * Would hand the credentials to owner's storage client; there is none here.
     */
    public static void applyStsInfo(Object owner, StsInfo stsInfo) {
    }
}
