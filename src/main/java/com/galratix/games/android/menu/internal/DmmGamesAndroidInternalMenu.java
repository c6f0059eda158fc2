package com.galratix.games.android.menu.internal;

import com.galratix.games.android.menu.DmmGamesAndroidMenu;

/**
 * Menu for DmmGamesSdk. (Internal interface.)
 */
public interface DmmGamesAndroidInternalMenu extends DmmGamesAndroidMenu { }
