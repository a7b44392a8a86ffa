// Stand-in for the maker's sign-in service (com.valtaza.usersys, not served): temporary cloud
// storage credentials.
package com.valtaza.usersys.lib.oss.bean;

public class StsInfo {
}
