package unnamed;

import com.google.gson.JsonObject;

/** The payload of a TileAction to activation: the member who must activate the account. */
public final class ActivationPayload {

    public final JsonObject activation;

    public ActivationPayload(final JsonObject activation) {
        this.activation = activation;
    }
}
