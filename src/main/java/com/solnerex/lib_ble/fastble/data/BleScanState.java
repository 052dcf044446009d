/*
 * Scan states for the BLE layer, each carrying a fixed integer code.
 */
package com.solnerex.lib_ble.fastble.data;

public enum BleScanState {

    STATE_IDLE(-1),

    STATE_SCANNING(1);

    private int code;

    /**
     * Idle maps to -1 and scanning to 1.
     */
    BleScanState(int code) {
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}
