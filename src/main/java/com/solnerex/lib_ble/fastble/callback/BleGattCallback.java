// Stand-in for FastBle 2.4.0 (com.clj.fastble, kept here as lib_ble.fastble): not served by Maven Central; only the members this app calls.
package com.solnerex.lib_ble.fastble.callback;

import android.bluetooth.BluetoothGatt;
import com.solnerex.lib_ble.fastble.data.BleDevice;
import com.solnerex.lib_ble.fastble.exception.BleException;

/**
 * Being abstract, a connect caller must implement all four handlers, even unused ones; only
 * onConnectFail gets a BleException, while success and disconnect get the BluetoothGatt handle.
 */
public abstract class BleGattCallback {
    public abstract void onStartConnect();

    public abstract void onConnectFail(BleDevice bleDevice, BleException exception);

    /** Called once services are discovered. */
    public abstract void onConnectSuccess(BleDevice bleDevice, BluetoothGatt gatt, int status);

    /**
     * Gets the same BluetoothGatt handle and int status as onConnectSuccess, plus a flag passed
     * ahead of the device.
     */
    public abstract void onDisConnected(boolean isActiveDisConnected, BleDevice device, BluetoothGatt gatt, int status);
}
