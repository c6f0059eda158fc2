/*
 * A bridge error built from a message, a cause or both; the cause-only form takes the cause's
 * toString as its message.
 */
package com.galratix.games.bridge.error;

public class DmmGamesBridgeJsonFormatException extends DmmGamesBridgeException {
    public DmmGamesBridgeJsonFormatException(String message) {
        super(message);
    }

    public DmmGamesBridgeJsonFormatException(String message, Throwable cause) {
        super(message, cause);
    }

    public DmmGamesBridgeJsonFormatException(Throwable cause) {
        super(cause);
    }
}
