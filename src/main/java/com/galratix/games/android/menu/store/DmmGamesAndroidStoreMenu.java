/*
 * Handles menu requests for the store build: openMenuItem acts only on the APPLICATION_UPDATE kind
 * by opening the app's download page, read from a string resource, through a view intent for that
 * URL. Every other kind is ignored.
 */
package com.galratix.games.android.menu.store;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.galratix.games.android.menu.DmmGamesAndroidMenu;
import com.galratix.games.android.menu.internal.DmmGamesAndroidInternalMenu;

import jp.galratix.kingandroid.R;

/**
 * Store SDK Menu. (Internal use only.)
 */
public class DmmGamesAndroidStoreMenu implements DmmGamesAndroidInternalMenu {
    @Override
    public void openMenuItem(Context context, DmmGamesAndroidMenu.Kind kind) {
        if (context == null) return;
        // Switching on a null kind throws NullPointerException.
        switch (kind) {
            case APPLICATION_UPDATE:
                openUpdateView(context);
                break;

            default:
                break;
        }
    }

    protected void openUpdateView(Context context) {
        String downloadUrl = context.getString(R.string.app_download_page);
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(downloadUrl));

        context.startActivity(intent);
    }
}
