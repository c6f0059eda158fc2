/*
 * A message-only bridge error; BridgeJobsTest shows an unknown sdkCommand reported with this class
 * name.
 */
package com.galratix.games.bridge.error;

public class DmmGamesBridgeParameterException extends DmmGamesBridgeException {
    public DmmGamesBridgeParameterException(String message) {
        super(message);
    }

    public DmmGamesBridgeParameterException(String message, Throwable cause) {
        super(message, cause);
    }
}
