package unnamed;

/**
 * Stand-in for the Gimbal SDK's place listener (the location-beacon SDK is not served):
 * told when the device enters a monitored place.
 */
public abstract class PlaceListener {

    public void onVisitStart(final String placeName) {}
}
