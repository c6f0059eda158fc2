/*
 * Holds only a cause, so Throwable takes the cause's toString as the message.
 */
package com.galratix.games.bridge.error;

public class DmmGamesBridgeFatalException extends DmmGamesBridgeException {
    public DmmGamesBridgeFatalException(Throwable cause) {
        super(cause);
    }
}
