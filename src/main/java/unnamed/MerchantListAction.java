package unnamed;

/** Payload of a merchant-list tile: the category to show. */
public final class MerchantListAction {

    public final MerchantCategory category;

    public MerchantListAction(final MerchantCategory category) {
        this.category = category;
    }
}
