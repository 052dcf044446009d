// Stand-in for FastBle 2.4.0 (com.clj.fastble, kept here as lib_ble.fastble): not served by Maven Central; only the members this app calls.
package com.solnerex.lib_ble.fastble;

import android.app.Application;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.BluetoothProfile;
import android.bluetooth.le.BluetoothLeScanner;
import android.bluetooth.le.ScanCallback;
import android.bluetooth.le.ScanFilter;
import android.bluetooth.le.ScanRecord;
import android.bluetooth.le.ScanResult;
import android.bluetooth.le.ScanSettings;
import android.content.Context;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.os.ParcelUuid;
import com.solnerex.lib_ble.fastble.callback.BleGattCallback;
import com.solnerex.lib_ble.fastble.callback.BleMtuChangedCallback;
import com.solnerex.lib_ble.fastble.callback.BleNotifyCallback;
import com.solnerex.lib_ble.fastble.callback.BleScanCallback;
import com.solnerex.lib_ble.fastble.callback.BleWriteCallback;
import com.solnerex.lib_ble.fastble.data.BleDevice;
import com.solnerex.lib_ble.fastble.data.BleScanState;
import com.solnerex.lib_ble.fastble.exception.BleException;
import com.solnerex.lib_ble.fastble.exception.OtherException;
import com.solnerex.lib_ble.fastble.exception.TimeoutException;
import com.solnerex.lib_ble.fastble.scan.BleScanRuleConfig;
import com.solnerex.lib_ble.fastble.utils.BleLog;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

/**
 * BLE central over android.bluetooth: LE scan, one GATT connection per MAC, and a per-connection queue
 * that runs one GATT operation at a time. Every callback to the app runs on the main looper.
 */
public class BleManager {
    /**
     * Client Characteristic Configuration descriptor; writing the enable or disable value to it
     * switches notifications on or off at the peripheral.
     */
    private static final UUID CCCD = UUID.fromString("00002902-0000-1000-8000-00805f9b34fb");
    /**
     * Each queued operation names the GATT callback that finishes it; `complete()` ignores
     * callbacks whose tag does not match, and 0 is kept for forced completion.
     */
    private static final int AWAIT_WRITE = 1, AWAIT_DESCRIPTOR = 2, AWAIT_MTU = 3;
    private static final BleManager INSTANCE = new BleManager();

    /**
     * All shared state below is read and changed on the main thread; binder-thread callbacks post
     * here first instead of touching it directly.
     */
    private final Handler main = new Handler(Looper.getMainLooper());
    /**
     * Holds at most one `Conn` per MAC, including ones still connecting; insertion order is kept
     * for `disconnectAllDevice`.
     */
    private final Map<String, Conn> conns = new LinkedHashMap<>();
    private final List<BleDevice> scanned = new ArrayList<>();
    /**
     * A single `Runnable` instance, so `removeCallbacks` can cancel exactly this timeout.
     */
    private final Runnable scanTimeout = this::cancelScan;
    private Context context;
    private BleScanRuleConfig scanRule = new BleScanRuleConfig.Builder().build();
    private BleScanState scanState = BleScanState.STATE_IDLE;
    private BleScanCallback scanCallback;
    /**
     * Defaults: 10 s to connect, 5 s between retries, no retries, and 5 s per GATT operation.
     */
    private long connectOverTime = 10000, reConnectInterval = 5000;
    private int reConnectCount, operateTimeout = 5000;

    public static BleManager getInstance() {
        return INSTANCE;
    }

    /**
     * Must precede `connect`, since `connectGatt` uses this context.
     */
    public void init(Application app) {
        context = app;
    }

    public BleManager enableLog(boolean enable) {
        BleLog.isPrint = enable;
        return this;
    }

    public BleManager setConnectOverTime(long millis) {
        connectOverTime = millis;
        return this;
    }

    /**
     * `count` is extra attempts after the first failure, e.g. 2 allows three attempts in total.
     */
    public BleManager setReConnectCount(int count, long intervalMillis) {
        reConnectCount = count;
        reConnectInterval = intervalMillis;
        return this;
    }

    public int getOperateTimeout() {
        return operateTimeout;
    }

    /**
     * Read when each operation starts, so it affects only operations started later.
     */
    public void setOperateTimeout(int millis) {
        operateTimeout = millis;
    }

    public void initScanRule(BleScanRuleConfig config) {
        scanRule = config;
    }

    public BleScanState getScanSate() {
        return scanState;
    }

    /**
     * Null when there is no adapter or it is off; callers treat null as failure.
     */
    private BluetoothLeScanner scanner() {
        BluetoothAdapter a = BluetoothAdapter.getDefaultAdapter();
        return a != null && a.isEnabled() ? a.getBluetoothLeScanner() : null;
    }

    public void scan(BleScanCallback callback) {
        BluetoothLeScanner s = scanner();
        // A second scan while one runs is refused without disturbing the running scan's callback.
        if (s == null || scanState == BleScanState.STATE_SCANNING) {
            callback.onScanStarted(false);
            return;
        }
        // Null filters scan everything; otherwise one filter per service UUID, and a result
        // matching any filter is delivered.
        List<ScanFilter> filters = null;
        UUID[] uuids = scanRule.getServiceUuids();
        if (uuids != null && uuids.length > 0) {
            filters = new ArrayList<>();
            for (UUID u : uuids) filters.add(new ScanFilter.Builder().setServiceUuid(new ParcelUuid(u)).build());
        }
        // Cleared so the finished list holds only this scan's devices.
        scanned.clear();
        scanCallback = callback;
        // State is set before `startScan`, so any nested `scan` call is refused.
        scanState = BleScanState.STATE_SCANNING;
        s.startScan(filters, new ScanSettings.Builder().setScanMode(ScanSettings.SCAN_MODE_LOW_LATENCY).build(), leScan);
        BleLog.i("scan started");
        callback.onScanStarted(true);
        // A timeout of 0 or less leaves the scan running until `cancelScan`.
        if (scanRule.getScanTimeOut() > 0) main.postDelayed(scanTimeout, scanRule.getScanTimeOut());
    }

    public void cancelScan() {
        // Removed first so a stale timeout cannot end a later scan.
        main.removeCallbacks(scanTimeout);
        if (scanState != BleScanState.STATE_SCANNING) return;
        scanState = BleScanState.STATE_IDLE;
        BluetoothLeScanner s = scanner();
        if (s != null) s.stopScan(leScan);
        // The callback is cleared before it is called, so results still in flight are dropped, and
        // the app receives a copy of the list.
        BleScanCallback cb = scanCallback;
        scanCallback = null;
        if (cb != null) cb.onScanFinished(new ArrayList<>(scanned));
    }

    /**
     * One instance is kept so `stopScan` is handed the same callback `startScan` got.
     */
    private final ScanCallback leScan = new ScanCallback() {
        @Override
        public void onScanResult(int callbackType, ScanResult result) {
            // Posted to the main thread, where a null `scanCallback` means the scan has ended and
            // the result is discarded.
            main.post(() -> {
                BleScanCallback cb = scanCallback;
                if (cb == null) return;
                ScanRecord record = result.getScanRecord();
                BleDevice d = new BleDevice(result.getDevice(), result.getRssi(),
                        record == null ? null : record.getBytes(), System.currentTimeMillis(), null);
                // `onScanning` fires once per device, as judged by `BleDevice` equality;
                // `onLeScan` fires for every advertisement.
                if (!scanned.contains(d)) {
                    scanned.add(d);
                    cb.onScanning(d);
                }
                cb.onLeScan(d);
            });
        }

        @Override
        public void onScanFailed(int errorCode) {
            BleLog.e("scan failed: " + errorCode);
            // A failed scan ends like a normal one, with `onScanFinished` and whatever was found,
            // not with an error.
            main.post(BleManager.this::cancelScan);
        }
    };

    public void connect(String mac, BleGattCallback callback) {
        BluetoothAdapter a = BluetoothAdapter.getDefaultAdapter();
        if (a == null || !a.isEnabled() || !BluetoothAdapter.checkBluetoothAddress(mac)) {
            callback.onConnectFail(null, new OtherException("Bluetooth off or bad address: " + mac));
            return;
        }
        callback.onStartConnect();
        Conn c = conns.get(mac);
        // An existing live connection is reused, and its callback is replaced, so later disconnect
        // events go to the new caller.
        if (c != null && c.connected) {
            c.callback = callback;
            callback.onConnectSuccess(c.device, c.gatt, BluetoothGatt.GATT_SUCCESS);
            return;
        }
        // An unfinished or dead attempt for this MAC is closed before a new one starts.
        if (c != null) c.close();
        new Conn(new BleDevice(a.getRemoteDevice(mac), 0, null, System.currentTimeMillis(), null), callback, reConnectCount).open();
    }

    /**
     * True only after service discovery has succeeded, not merely after the link is up.
     */
    public boolean isConnected(String mac) {
        Conn c = conns.get(mac);
        return c != null && c.connected;
    }

    /**
     * Null for a null device, an unknown MAC, or a connection still being set up; every GATT call
     * fails through this.
     */
    private Conn conn(BleDevice d) {
        Conn c = d == null ? null : conns.get(d.getMac());
        return c != null && c.connected ? c : null;
    }

    public void notify(BleDevice device, String serviceUuid, String charUuid, BleNotifyCallback callback) {
        Conn c = conn(device);
        BluetoothGattCharacteristic ch = c == null ? null : c.characteristic(serviceUuid, charUuid);
        BluetoothGattDescriptor cccd = ch == null ? null : ch.getDescriptor(CCCD);
        // Needs the descriptor, the notify property, and local registration to succeed before
        // anything is queued; unlike `write`, this runs on the caller's thread.
        if (cccd == null || (ch.getProperties() & BluetoothGattCharacteristic.PROPERTY_NOTIFY) == 0
                || !c.gatt.setCharacteristicNotification(ch, true)) {
            callback.onNotifyFailure(new OtherException("this characteristic not support notify!"));
            return;
        }
        // Registered before the descriptor write, so values arriving early are delivered; removed
        // again if the write fails.
        c.notifiers.put(ch.getUuid(), callback);
        c.enqueue(new Op(AWAIT_DESCRIPTOR) {
            boolean start(BluetoothGatt g) {
                return cccd.setValue(BluetoothGattDescriptor.ENABLE_NOTIFICATION_VALUE) && g.writeDescriptor(cccd);
            }

            boolean end(BleException e) {
                if (e == null) {
                    callback.onNotifySuccess();
                } else {
                    c.notifiers.remove(ch.getUuid());
                    callback.onNotifyFailure(e);
                }
                return false;
            }
        });
    }

    public void stopNotify(BleDevice device, String serviceUuid, String charUuid) {
        Conn c = conn(device);
        BluetoothGattCharacteristic ch = c == null ? null : c.characteristic(serviceUuid, charUuid);
        if (ch == null) return;
        // Incoming values are dropped right away, before the descriptor write completes; the
        // write's outcome is not reported.
        c.notifiers.remove(ch.getUuid());
        c.gatt.setCharacteristicNotification(ch, false);
        BluetoothGattDescriptor cccd = ch.getDescriptor(CCCD);
        if (cccd != null) c.enqueue(new Op(AWAIT_DESCRIPTOR) {
            boolean start(BluetoothGatt g) {
                return cccd.setValue(BluetoothGattDescriptor.DISABLE_NOTIFICATION_VALUE) && g.writeDescriptor(cccd);
            }

            boolean end(BleException e) {
                return false;
            }
        });
    }

    /** May be called from any thread. With split, data goes out in packets of the connection's MTU payload (MTU - 3). */
    public void write(BleDevice device, String serviceUuid, String charUuid, byte[] data, boolean split, BleWriteCallback callback) {
        // Posted so connection state is read on the same thread as the GATT callbacks.
        main.post(() -> {
            Conn c = conn(device);
            BluetoothGattCharacteristic ch = c == null ? null : c.characteristic(serviceUuid, charUuid);
            int props = ch == null ? 0 : ch.getProperties();
            // A missing connection or characteristic leaves `props` at 0, so it reports the same
            // unsupported-write failure.
            if (data == null || data.length == 0 || (props & (BluetoothGattCharacteristic.PROPERTY_WRITE
                    | BluetoothGattCharacteristic.PROPERTY_WRITE_NO_RESPONSE)) == 0) {
                callback.onWriteFailure(new OtherException(data == null || data.length == 0
                        ? "the data to be written is empty" : "this characteristic not support write!"));
                return;
            }
            // Packet size uses the MTU at posting time, e.g. MTU 23 gives 20 bytes, and 45 bytes
            // make (45+19)/20 = 3 packets of 20, 20 and 5.
            int size = split ? c.mtu - 3 : data.length, total = (data.length + size - 1) / size;
            // Acknowledged writes are preferred when the characteristic allows them.
            int type = (props & BluetoothGattCharacteristic.PROPERTY_WRITE) != 0
                    ? BluetoothGattCharacteristic.WRITE_TYPE_DEFAULT : BluetoothGattCharacteristic.WRITE_TYPE_NO_RESPONSE;
            // While packets remain, `end` returns true and `complete()` restarts this same
            // operation, so no other operation runs between packets.
            c.enqueue(new Op(AWAIT_WRITE) {
                int packet;

                byte[] part() {
                    return Arrays.copyOfRange(data, packet * size, Math.min(data.length, (packet + 1) * size));
                }

                boolean start(BluetoothGatt g) {
                    ch.setWriteType(type);
                    return ch.setValue(part()) && g.writeCharacteristic(ch);
                }

                boolean end(BleException e) {
                    if (e != null) {
                        callback.onWriteFailure(e);
                        return false;
                    }
                    // `packet` is still the index just sent, so progress reads 1-based, e.g. 1 of
                    // 3.
                    callback.onWriteSuccess(packet + 1, total, part());
                    return ++packet < total;
                }
            });
        });
    }

    public void setMtu(BleDevice device, int mtu, BleMtuChangedCallback callback) {
        Conn c = conn(device);
        // Refuses values outside 23–517 before asking the stack.
        if (c == null || mtu < 23 || mtu > 517) {
            callback.onSetMTUFailure(new OtherException("needs a connected device and 23 <= mtu <= 517"));
            return;
        }
        c.enqueue(new Op(AWAIT_MTU) {
            boolean start(BluetoothGatt g) {
                return g.requestMtu(mtu);
            }

            boolean end(BleException e) {
                // `onMtuChanged` posts the new MTU before `gattDone` posts completion, and the
                // main handler runs them in order, so `c.mtu` is already updated here.
                if (e == null) callback.onMtuChanged(c.mtu);
                else callback.onSetMTUFailure(e);
                return false;
            }
        });
    }

    public void disconnect(BleDevice device) {
        Conn c = device == null ? null : conns.get(device.getMac());
        if (c == null) return;
        // An attempt still connecting is dropped without any disconnect callback.
        if (!c.connected) {
            c.close();
            return;
        }
        // Marks the disconnect as requested, so `onDisConnected` reports true; cleanup waits for
        // the state-change callback.
        c.active = true;
        c.gatt.disconnect();
    }

    public void disconnectAllDevice() {
        // Iterates a copy because `disconnect` may close a pending `Conn` and remove it from the
        // map.
        for (Conn c : new ArrayList<>(conns.values())) disconnect(c.device);
    }

    /** Stops scanning and drops every connection without disconnect callbacks. */
    public void destroy() {
        cancelScan();
        // A copy again, since each `close()` removes its entry.
        for (Conn c : new ArrayList<>(conns.values())) c.close();
    }

    /** A queued GATT operation; end() returning true runs start() again (next packet). */
    private abstract static class Op {
        /**
         * Tag naming the callback that finishes this operation.
         */
        final int await;

        Op(int await) {
            this.await = await;
        }

        /**
         * Returns false when the request could not be issued; it then fails at once with no
         * timeout.
         */
        abstract boolean start(BluetoothGatt gatt);

        /**
         * Receives null on success.
         */
        abstract boolean end(BleException e);
    }

    /**
     * One `Conn` per attempt; it serves as that attempt's GATT callback, and a retry builds a new
     * `Conn` whose predecessor's late callbacks `current()` filters out.
     */
    private class Conn extends BluetoothGattCallback {
        final BleDevice device;
        /**
         * Keyed by characteristic UUID alone, so equal UUIDs under different services share one
         * entry.
         */
        final Map<UUID, BleNotifyCallback> notifiers = new HashMap<>();
        /**
         * Waiting operations; `op` is the one in flight.
         */
        final ArrayDeque<Op> ops = new ArrayDeque<>();
        /**
         * Both timeouts are fields so `removeCallbacks` can cancel them; the operation timeout
         * completes with tag 0.
         */
        final Runnable connectTimeout = () -> failConnect(new TimeoutException());
        final Runnable opTimeout = () -> complete(0, new TimeoutException());
        BleGattCallback callback;
        BluetoothGatt gatt;
        /**
         * `connected` turns true only after service discovery; `active` marks a requested
         * disconnect.
         */
        boolean connected, active;
        /**
         * 23 is the default ATT MTU until an exchange succeeds; `retries` counts attempts left.
         */
        int mtu = 23, retries;
        Op op;

        Conn(BleDevice device, BleGattCallback callback, int retries) {
            this.device = device;
            this.callback = callback;
            this.retries = retries;
        }

        void open() {
            // Registered before `connectGatt`, so the callbacks' `current()` checks pass for this
            // attempt.
            conns.put(device.getMac(), this);
            main.postDelayed(connectTimeout, connectOverTime);
            BluetoothDevice d = device.getDevice();
            // On API 23+ the LE transport is forced for devices that also support classic
            // Bluetooth.
            gatt = Build.VERSION.SDK_INT >= Build.VERSION_CODES.M ? d.connectGatt(context, false, this, BluetoothDevice.TRANSPORT_LE)
                    : d.connectGatt(context, false, this);
            // A null handle counts as a failed attempt and may be retried.
            if (gatt == null) failConnect(new OtherException("connectGatt failed"));
        }

        boolean current() {
            // Identity comparison, so a closed or replaced `Conn` ignores later events.
            return conns.get(device.getMac()) == this;
        }

        void close() {
            main.removeCallbacks(connectTimeout);
            main.removeCallbacks(opTimeout);
            // Only removes itself, never a newer `Conn` registered for the same MAC.
            if (current()) conns.remove(device.getMac());
            connected = false;
            // State is cleared before the dropped operations are ended, so a late timeout or
            // callback finds nothing to complete, and each dropped operation gets one "connection
            // closed" error.
            List<Op> dropped = new ArrayList<>();
            if (op != null) dropped.add(op);
            dropped.addAll(ops);
            ops.clear();
            op = null;
            if (gatt != null) {
                gatt.disconnect();
                gatt.close();
            }
            for (Op o : dropped) o.end(new OtherException("connection closed"));
        }

        void failConnect(BleException e) {
            close();
            // Post-decrement checks the old count, e.g. 2 gives retries with 1 and then 0, and the
            // third failure reports `onConnectFail`; the new `Conn` only registers after the
            // delay.
            if (retries-- > 0) main.postDelayed(() -> new Conn(device, callback, retries).open(), reConnectInterval);
            else callback.onConnectFail(device, e);
        }

        BluetoothGattCharacteristic characteristic(String serviceUuid, String charUuid) {
            // Null until services are discovered; malformed UUID strings throw from
            // `UUID.fromString`.
            BluetoothGattService s = gatt.getService(UUID.fromString(serviceUuid));
            return s == null ? null : s.getCharacteristic(UUID.fromString(charUuid));
        }

        void enqueue(Op o) {
            ops.add(o);
            next();
        }

        void next() {
            // Starts work only when nothing is in flight; a start that fails synchronously
            // completes and moves on to the next operation.
            while (op == null && !ops.isEmpty()) {
                op = ops.poll();
                run();
            }
        }

        void run() {
            // The timeout is armed only after a successful start, and an operation on a dead link
            // fails immediately.
            if (connected && op.start(gatt)) main.postDelayed(opTimeout, operateTimeout);
            else complete(0, new OtherException("gatt operation could not start"));
        }

        /** await 0 finishes whatever runs (failures and timeouts). */
        void complete(int await, BleException e) {
            // Mismatched tags are ignored, e.g. an MTU exchange started by the peripheral during a
            // write does not finish the write.
            if (op == null || (await != 0 && op.await != await)) return;
            main.removeCallbacks(opTimeout);
            // A successful step that asks to repeat sends its next packet; otherwise the queue
            // moves on.
            if (op.end(e) && e == null) {
                run();
                return;
            }
            op = null;
            next();
        }

        void gattDone(int await, int status) {
            main.post(() -> {
                // Posted and checked with `current()`, so a closed connection's callbacks cannot
                // finish a newer connection's operation.
                if (current()) complete(await, status == BluetoothGatt.GATT_SUCCESS ? null : new OtherException("gatt status " + status));
            });
        }

        @Override
        public void onConnectionStateChange(BluetoothGatt g, int status, int newState) {
            main.post(() -> {
                if (!current()) return;
                // The link is up, but `connected` stays false and the connect timeout keeps
                // running until discovery finishes.
                if (newState == BluetoothProfile.STATE_CONNECTED && status == BluetoothGatt.GATT_SUCCESS) {
                    if (!g.discoverServices()) failConnect(new OtherException("discoverServices failed"));
                } else if (connected) {
                    // A live connection that drops is closed first, failing queued operations, and
                    // then reported with whether it was requested.
                    close();
                    callback.onDisConnected(active, device, g, status);
                } else if (newState == BluetoothProfile.STATE_DISCONNECTED) {
                    // A drop during setup counts as a failed attempt and may be retried; other
                    // intermediate states are ignored.
                    failConnect(new OtherException("connect failed, gatt status " + status));
                }
            });
        }

        @Override
        public void onServicesDiscovered(BluetoothGatt g, int status) {
            main.post(() -> {
                // A repeated discovery on a live connection is ignored.
                if (!current() || connected) return;
                if (status != BluetoothGatt.GATT_SUCCESS) {
                    failConnect(new OtherException("service discovery failed, gatt status " + status));
                    return;
                }
                // The connect timeout stops only here, so discovery counts toward the connect time
                // limit.
                main.removeCallbacks(connectTimeout);
                connected = true;
                callback.onConnectSuccess(device, g, status);
            });
        }

        @Override
        public void onCharacteristicWrite(BluetoothGatt g, BluetoothGattCharacteristic c, int status) {
            gattDone(AWAIT_WRITE, status);
        }

        @Override
        public void onDescriptorWrite(BluetoothGatt g, BluetoothGattDescriptor d, int status) {
            gattDone(AWAIT_DESCRIPTOR, status);
        }

        /** Also called when the peripheral starts the MTU exchange. */
        @Override
        public void onMtuChanged(BluetoothGatt g, int newMtu, int status) {
            // The MTU is stored on the main thread, and only on success.
            if (status == BluetoothGatt.GATT_SUCCESS) main.post(() -> mtu = newMtu);
            gattDone(AWAIT_MTU, status);
        }

        @Override
        public void onCharacteristicChanged(BluetoothGatt g, BluetoothGattCharacteristic c, byte[] value) {
            // Copied on the binder thread so the posted task keeps this value even if the array is
            // later reused.
            byte[] v = value.clone();
            main.post(() -> {
                BleNotifyCallback n = current() ? notifiers.get(c.getUuid()) : null;
                if (n != null) n.onCharacteristicChanged(v);
            });
        }

        @SuppressWarnings("deprecation")
        @Override
        public void onCharacteristicChanged(BluetoothGatt g, BluetoothGattCharacteristic c) {
            // The older overload reads the characteristic's value at callback time and forwards it
            // to the three-argument method, which copies it.
            onCharacteristicChanged(g, c, c.getValue());
        }
    }
}
