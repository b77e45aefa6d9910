package unnamed;

/** Which merchants the merchant list shows. */
public enum MerchantCategory {
    LOCAL, ONLINE, CAR_RENTAL, RECREATION, FAVORITES
}
