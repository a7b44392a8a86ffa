/*
 * Holds a final reference to the user centre page, set once in the constructor, for a later logout
 * result to reach.
 */
package com.valtaza.usersysui.lib.base;

/**
 * Carries the user centre page to the logout request's result.
 */
public class UserCenterLogoutListener {
    public final BaseUserCenterFragment userCenterFragment;

    public UserCenterLogoutListener(BaseUserCenterFragment userCenterFragment) {
        this.userCenterFragment = userCenterFragment;
    }
}
