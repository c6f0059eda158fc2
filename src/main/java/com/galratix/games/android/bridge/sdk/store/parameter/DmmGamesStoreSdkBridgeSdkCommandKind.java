/*
 * Maps an sdkCommand string to a command kind by comparing it, ignoring case, with each constant's
 * name and then its aliases. For example isinit and isInitialized both give IS_INITIALIZED,
 * open_payment and openPayment give OPEN_PAYMENT, and null or unknown text gives null.
 */
package com.galratix.games.android.bridge.sdk.store.parameter;

public enum DmmGamesStoreSdkBridgeSdkCommandKind {

    INIT,
    IS_INITIALIZED("isInitialized", "isInit"),
    MENU,
    OPEN_PAYMENT("openPayment"),
    GET_DMM_GAMES_ID("getGamesId");

    private final String[] allowValues;

    private DmmGamesStoreSdkBridgeSdkCommandKind(final String... values) {
        allowValues = values;
    }

    public static DmmGamesStoreSdkBridgeSdkCommandKind valueFrom(
            final String value) {
        if (value == null) {
            return null;
        }

        for (final DmmGamesStoreSdkBridgeSdkCommandKind command : DmmGamesStoreSdkBridgeSdkCommandKind
                .values()) {
            if (value.equalsIgnoreCase(command.name())) {
                return command;
            }

            // A constant declared without arguments gets an empty alias array, so only its name
            // matches; INIT matches only init in any case.
            if (command.allowValues == null
                    || command.allowValues.length == 0) {
                continue;
            }
            for (final String allowValue : command.allowValues) {
                if (value.equalsIgnoreCase(allowValue)) {
                    return command;
                }
            }
        }

        return null;
    }
}
