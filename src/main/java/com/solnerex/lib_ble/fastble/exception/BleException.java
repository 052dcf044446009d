// Stand-in for FastBle 2.4.0 (com.clj.fastble, kept here as lib_ble.fastble): not served by Maven Central; only the members this app calls.
package com.solnerex.lib_ble.fastble.exception;

import java.io.Serializable;

/**
 * Not a Throwable, so it is handed to failure callbacks rather than thrown; Serializable lets it
 * go into a Bundle or Intent.
 */
public class BleException implements Serializable {
    private final int code;
    private final String description;

    public BleException(int code, String description) {
        this.code = code;
        this.description = description;
    }

    public String getDescription() {
        return description;
    }

    @Override
    public String toString() {
        // Gives e.g. BleException{code=1, description='failed'}; code has no getter, so this text
        // is the only way to read it.
        return "BleException{code=" + code + ", description='" + description + "'}";
    }
}
