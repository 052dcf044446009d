// Stand-in for FastBle 2.4.0 (com.clj.fastble, kept here as lib_ble.fastble): not served by Maven Central; only the members this app calls.
package com.solnerex.lib_ble.fastble.callback;

import com.solnerex.lib_ble.fastble.exception.BleException;

/**
 * Two methods report whether notifications were enabled; onCharacteristicChanged hands over each
 * update's raw bytes, which the implementation must parse itself.
 */
public abstract class BleNotifyCallback {
    public abstract void onNotifySuccess();

    public abstract void onNotifyFailure(BleException exception);

    public abstract void onCharacteristicChanged(byte[] data);
}
