package com.galratix.games.android.menu;

import android.content.Context;

/**
 * Menu that the game opens through the menu bridge.
 */
public interface DmmGamesAndroidMenu {

    void openMenuItem(Context context, Kind kind);

    enum Kind {
        APPLICATION_UPDATE;

        /**
         * Returns null for null or an unknown name. Names match ignoring case.
         */
        public static Kind valueFrom(String name) {
            if (name == null) {
                return null;
            }
            for (Kind kind : values()) {
                if (kind.name().equalsIgnoreCase(name)) {
                    return kind;
                }
            }
            return null;
        }
    }
}
