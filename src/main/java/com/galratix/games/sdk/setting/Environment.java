package com.galratix.games.sdk.setting;

public enum Environment {
    SANDBOX, PRODUCTION;

    /**
     * Returns null for null or an unknown name. Names match ignoring case.
     */
    public static Environment valueFrom(String name) {
        if (name == null) {
            return null;
        }
        for (Environment value : values()) {
            if (value.name().equalsIgnoreCase(name)) {
                return value;
            }
        }
        return null;
    }
}
