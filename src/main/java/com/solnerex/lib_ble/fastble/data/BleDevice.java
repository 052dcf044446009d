// Stand-in for FastBle 2.4.0 (com.clj.fastble, kept here as lib_ble.fastble): not served by Maven Central; only the members this app calls.
package com.solnerex.lib_ble.fastble.data;

import android.bluetooth.BluetoothDevice;
import java.util.Objects;

/** A scanned or connected device. Equal when the MAC is equal (scan lists and DiffUtil rely on it). */
public class BleDevice {
    /**
     * May be null: getName and getMac then return null, and all such devices compare equal because
     * Objects.equals(null, null) is true.
     */
    private final BluetoothDevice device;
    /**
     * The getter returns this same array, not a copy, so a caller's changes to it show here too.
     */
    private final byte[] scanRecord;
    /**
     * Mutable and outside equals and hashCode, so changing it keeps the device's place in sets and
     * lists.
     */
    private int rssi;
    /** System.currentTimeMillis() of the last advertisement (the scan lists' 3.5 s stale rule). */
    private long timestampNanos;
    private String nickName;
    private int heartTime;
    private int position;

    public BleDevice(BluetoothDevice device, int rssi, byte[] scanRecord, long timestampNanos, String nickName) {
        this.device = device;
        this.rssi = rssi;
        this.scanRecord = scanRecord;
        this.timestampNanos = timestampNanos;
        this.nickName = nickName;
    }

    public BluetoothDevice getDevice() { return device; }

    public String getName() { return device == null ? null : device.getName(); }

    public String getMac() { return device == null ? null : device.getAddress(); }

    public byte[] getScanRecord() { return scanRecord; }

    public int getRssi() { return rssi; }

    public void setRssi(int rssi) { this.rssi = rssi; }

    public long getTimestampNanos() { return timestampNanos; }

    public void setTimestampNanos(long timestampNanos) { this.timestampNanos = timestampNanos; }

    public String getNickName() { return nickName; }

    public void setNickName(String nickName) { this.nickName = nickName; }

    public int getHeartTime() { return heartTime; }

    public void setHeartTime(int heartTime) { this.heartTime = heartTime; }

    public int getPosition() { return position; }

    public void setPosition(int position) { this.position = position; }

    @Override
    public boolean equals(Object o) {
        // Only the MAC counts: two reports of one device with different rssi are equal, and
        // instanceof makes null and other types unequal.
        return o instanceof BleDevice && Objects.equals(getMac(), ((BleDevice) o).getMac());
    }

    @Override
    public int hashCode() {
        // Hashes the same MAC that equals compares, so HashSet and HashMap lookups find a device
        // by address; a null MAC hashes to 0.
        return Objects.hashCode(getMac());
    }
}
