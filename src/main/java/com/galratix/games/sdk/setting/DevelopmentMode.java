package com.galratix.games.sdk.setting;

public enum DevelopmentMode {
    DEVELOPMENT, RELEASE;

    /**
     * Returns null for null or an unknown name. Names match ignoring case.
     */
    public static DevelopmentMode valueFrom(String name) {
        if (name == null) {
            return null;
        }
        for (DevelopmentMode value : values()) {
            if (value.name().equalsIgnoreCase(name)) {
                return value;
            }
        }
        return null;
    }
}
