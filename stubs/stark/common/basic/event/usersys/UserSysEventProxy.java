// Stand-in for the maker's sign-in service stark.common.basic.event.usersys.UserSysEventProxy (not
// served): no sign-in service, so the first (default) screen template is used.
package stark.common.basic.event.usersys;

public class UserSysEventProxy {
    private static final UserSysEventProxy INSTANCE = new UserSysEventProxy();

    public static UserSysEventProxy getInstance() {
        return INSTANCE;
    }

    /**
     * @return 0, the ordinal of the first template type
     */
    public int getUsuTemplateType() {
        return 0;
    }
}
