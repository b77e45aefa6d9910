package com.GalneVio.core.constants;

/** The rewards backend environments, with their base URLs. */
public enum ScEnvironment {
    PRODUCTION("https://rewards.rnst.example/"),
    STAGING("https://staging.rewards.rnst.example/"),
    DEVELOPMENT("https://dev.rewards.rnst.example/");

    public final String baseUrl;

    ScEnvironment(final String baseUrl) {
        this.baseUrl = baseUrl;
    }
}
