package unnamed;

/** LaunchAction's sections under the names MenuItemRouter builds them by: one value under two names. */
public final class ActionType {

    public static final LaunchAction.Section UPGRADE_TO_PREMIUM = LaunchAction.Section.UPGRADE;
    public static final LaunchAction.Section CALL_CUSTOMER_SERVICE = LaunchAction.Section.CALL_CUSTOMER_SERVICE;
    public static final LaunchAction.Section EMAIL_CUSTOMER_SERVICE = LaunchAction.Section.EMAIL_CUSTOMER_SERVICE;

    private ActionType() {}
}
