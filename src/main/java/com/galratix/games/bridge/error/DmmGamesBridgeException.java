package com.galratix.games.bridge.error;

/**
 * Base of the bridge errors. The bridges catch it and return it to the game as an ordinary error
 * result, while any other throwable is wrapped in {@link DmmGamesBridgeFatalException}.
 */
public class DmmGamesBridgeException extends RuntimeException {
    public DmmGamesBridgeException(String message) {
        super(message);
    }

    public DmmGamesBridgeException(String message, Throwable cause) {
        super(message, cause);
    }

    public DmmGamesBridgeException(Throwable cause) {
        super(cause);
    }
}
