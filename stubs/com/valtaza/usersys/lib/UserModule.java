// Stand-in for the maker's sign-in service (com.valtaza.usersys, not served): nobody is ever
// signed in.
package com.valtaza.usersys.lib;

import androidx.lifecycle.LifecycleOwner;

import stark.common.basic.retrofit.INewReqRetCallback;

public class UserModule {
    private static final UserApi USER_API = new UserApi();

    public static UserApi userApi() {
        return USER_API;
    }

    public static class UserApi {

        /**
         * Answers at once with no user.
         */
        public void getUserInfo(LifecycleOwner owner, INewReqRetCallback callback) {
            if (callback != null) {
                callback.onResult(-1, "not signed in", null);
            }
        }

        public void logout() {
        }
    }
}
