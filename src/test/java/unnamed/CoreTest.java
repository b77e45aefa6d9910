/*
 * Checks that an Event gives out its content once: after getContent returns it, both
 * getContentIfNotHandled and a second getContent return null.
 */
package unnamed;

import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import org.junit.Test;

public class CoreTest {

    @Test
    public void eventHandsItsContentOutOnce() {
        final Object content = new Object();
        final Event<Object> event = new Event<>(content);
        assertSame(content, event.getContent());
        assertNull(event.getContentIfNotHandled());
        assertNull(event.getContent());
    }
}
