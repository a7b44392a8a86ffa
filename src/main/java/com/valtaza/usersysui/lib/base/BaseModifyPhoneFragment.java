package com.valtaza.usersysui.lib.base;

/**
 * Changes the account's phone number. Sign-in is a service that is not rebuilt here: the page is
 * left to a subclass. Once the number is changed, the user is fetched again and the page ends as
 * a sign-in does (app.util.misc.ListenerAdapter kinds 15 and 16).
 */
public abstract class BaseModifyPhoneFragment extends BasePhoneLoginFragment {
}
