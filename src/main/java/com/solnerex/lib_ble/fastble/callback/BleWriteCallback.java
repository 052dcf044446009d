// Stand-in for FastBle 2.4.0 (com.clj.fastble, kept here as lib_ble.fastble): not served by Maven Central; only the members this app calls.
package com.solnerex.lib_ble.fastble.callback;

import com.solnerex.lib_ble.fastble.exception.BleException;

/**
 * Since current is 1-based, the final packet is the call where current equals total, e.g. 3 of 3.
 */
public abstract class BleWriteCallback {
    /** current is the 1-based packet number of total; justWrite the packet's bytes. */
    public abstract void onWriteSuccess(int current, int total, byte[] justWrite);

    /**
     * Carries only a BleException, with no packet number.
     */
    public abstract void onWriteFailure(BleException exception);
}
