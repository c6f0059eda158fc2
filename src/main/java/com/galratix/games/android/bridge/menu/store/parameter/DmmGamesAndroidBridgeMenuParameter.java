/*
 * Holds the menu kind read from the bridge JSON key menuKind and turns that string into a menu
 * kind code when asked.
 */
package com.galratix.games.android.bridge.menu.store.parameter;

import com.galratix.games.android.menu.DmmGamesAndroidMenu;
import com.google.gson.annotations.SerializedName;

/**
 * 汎用メニュー表示用パラメータクラスです。
 *
 */
public class DmmGamesAndroidBridgeMenuParameter {

    /**
     * メニュー種別を設定します。
     *
     */
    @SerializedName("menuKind")
    private String menuKind;

    /**
     * メニュー種別定義文字列を返却します。
     *
     */
    public String getMenuKind() {
        return menuKind;
    }

    /**
     * メニュー種別コードを返却します。
     *
     */
    public DmmGamesAndroidMenu.Kind getAndroidMenuKind() {
        // The string is converted again through Kind.valueFrom on every call, and nothing is
        // cached.
        return DmmGamesAndroidMenu.Kind.valueFrom(getMenuKind());
    }
}
