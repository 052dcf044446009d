// Stand-in for FastBle 2.4.0 (com.clj.fastble, kept here as lib_ble.fastble): not served by Maven Central; only the members this app calls.
package com.solnerex.lib_ble.fastble.callback;

import com.solnerex.lib_ble.fastble.data.BleDevice;
import java.util.List;

/**
 * Since BleDevice compares by MAC, a repeat seen in onLeScan equals the copy first reported by
 * onScanning, so a list can find that entry and update its rssi and timestamp.
 */
public abstract class BleScanCallback {
    public abstract void onScanStarted(boolean success);

    /** A device seen for the first time in this scan. */
    public abstract void onScanning(BleDevice bleDevice);

    /** Every advertisement received, repeats included. */
    public abstract void onLeScan(BleDevice bleDevice);

    public abstract void onScanFinished(List<BleDevice> scanResultList);
}
