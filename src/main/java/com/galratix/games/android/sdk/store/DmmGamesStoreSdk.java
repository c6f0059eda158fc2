package com.galratix.games.android.sdk.store;

import com.galratix.games.android.menu.DmmGamesAndroidMenu;

/**
 * SDK that intended to be used in Application.
 */
public class DmmGamesStoreSdk {
    /**
     * Return menu.
     * @return DmmGamesAndroidMenu instance.
     */
    public DmmGamesAndroidMenu getMenu() {
        return menu;
    }

    /**
     * Package-private, so only this package can install the menu. getMenu returns null until this
     * is called.
     */
    void setMenu(DmmGamesAndroidMenu menu) {
        this.menu = menu;
    }

    private DmmGamesAndroidMenu menu;
}
