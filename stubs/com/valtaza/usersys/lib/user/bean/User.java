// Stand-in for the maker's sign-in service (com.valtaza.usersys, not served): a signed-in user.
package com.valtaza.usersys.lib.user.bean;

public class User {
}
