package unnamed;

import com.GalneVio.RNSTRewards.R;

/** Demo-account presets; the demo settings screen stores the chosen id as "DEMO_LOGIN_ACCOUNT_SETTING". */
public enum DemoLoginSettingsOptions {
    EXPERIAN_DEMO(1, R.string.demo_username, R.string.demo_password),
    DEV_DEV_DEMO_1(2, R.string.demo_username, R.string.demo_password),
    DEV_RELEASE_DEMO_1(3, R.string.demo_username, R.string.demo_password),
    DEV_DEV_DEMO_2(4, R.string.demo_username, R.string.demo_password);

    public final int id;
    /** String resources of the username and the password. */
    public final int username;
    public final int password;

    DemoLoginSettingsOptions(final int id, final int username, final int password) {
        this.id = id;
        this.username = username;
        this.password = password;
    }
}
