/*
 * Holds the mock setting for one backend call. The method name is fixed, while the response name
 * and the active flag can change. PostmanMocksRepository stores these keyed by method name and
 * saves them with Gson.
 */
package unnamed;

/** One mockable backend call: which mock response it gets and whether the mock is on. */
public final class PostmanMock {

    /**
     * The key under which PostmanMocksRepository maps this mock.
     */
    private final String methodName;
    private String mockResponseName;
    private boolean active;

    public PostmanMock(final String methodName, final String mockResponseName, final boolean active) {
        this.methodName = methodName;
        this.mockResponseName = mockResponseName;
        this.active = active;
    }

    public String getMethodName() {
        return methodName;
    }

    public String getMockResponseName() {
        return mockResponseName;
    }

    public void setMockResponseName(final String mockResponseName) {
        this.mockResponseName = mockResponseName;
    }

    public boolean isActive() {
        return active;
    }

    public void setActive(final boolean active) {
        this.active = active;
    }
}
