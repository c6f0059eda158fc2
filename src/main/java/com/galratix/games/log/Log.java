package com.galratix.games.log;

import java.io.PrintStream;

public final class Log {

    private Log() {}

    /**
     * The stream that debug lines are printed to.
     */
    public static PrintStream debug() {
        return System.out;
    }
}
