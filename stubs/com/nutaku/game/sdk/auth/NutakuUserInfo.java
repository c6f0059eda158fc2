/*
 * Stand-in for the payment platform's signed-in user. signIn and signOut play the platform's
 * login: only a run or test that plays the user calls them.
 */
package com.nutaku.game.sdk.auth;

public final class NutakuUserInfo {
    private static volatile String userId;

    private NutakuUserInfo() {}

    /** The signed-in user's id; null while nobody is signed in. */
    public static String getUserId() {
        return userId;
    }

    public static void signIn(String signedInUserId) {
        userId = signedInUserId;
    }

    public static void signOut() {
        userId = null;
    }
}
