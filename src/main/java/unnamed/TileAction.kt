package unnamed

/**
 * Go to destinationId (also read as navId) with title and payload (also read as fragmentDependencies).
 * Slots 2 and 4 are always left at their defaults.
 */
class TileAction(
    @JvmField val title: String = "",
    payload: Any? = null,
    @Suppress("UNUSED_PARAMETER") slot2: Any? = null,
    destinationId: Int? = null,
    @Suppress("UNUSED_PARAMETER") slot4: Any? = null
) : NavAction {

    @JvmField val fragmentDependencies: Any? = payload
    @JvmField val navId: Int? = destinationId

    val payload: Any? get() = fragmentDependencies
    val destinationId: Int? get() = navId

    /** The Java form of the defaults: mask bit n set leaves argument n at its default. */
    constructor(title: String?, payload: Any?, slot2: Any?, destinationId: Int?, slot4: Any?, mask: Int) : this(
        if (mask and 1 != 0 || title == null) "" else title,
        if (mask and 2 != 0) null else payload,
        null,
        if (mask and 8 != 0) null else destinationId,
        null
    )
}
