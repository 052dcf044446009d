// Stand-in for FastBle 2.4.0 (com.clj.fastble, kept here as lib_ble.fastble): not served by Maven Central; only the members this app calls.
package com.solnerex.lib_ble.fastble.callback;

import com.solnerex.lib_ble.fastble.exception.BleException;

/**
 * The result of an MTU request arrives either as the granted MTU as an int or as a BleException
 * whose description can be logged.
 */
public abstract class BleMtuChangedCallback {
    public abstract void onSetMTUFailure(BleException exception);

    public abstract void onMtuChanged(int mtu);
}
