package com.GalneVio.core.constants;

/** The Plaid Link (bank sign-in) environments. */
public enum PlaidEnvironment {
    PRODUCTION,
    DEVELOPMENT,
    SANDBOX
}
