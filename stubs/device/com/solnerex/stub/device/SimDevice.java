// Stand-in for the Bluetooth EMS pull device (GATT service FFE0): a simulated peripheral on Robolectric's Bluetooth shadows, for tests.
package com.solnerex.stub.device;

import static org.robolectric.Shadows.shadowOf;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.BluetoothProfile;
import android.bluetooth.le.BluetoothLeScanner;
import android.bluetooth.le.ScanFilter;
import android.bluetooth.le.ScanRecord;
import android.bluetooth.le.ScanResult;
import android.bluetooth.le.ScanSettings;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.time.DateTimeException;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import org.robolectric.shadows.ShadowBluetoothGatt;
import org.robolectric.shadows.ShadowBluetoothLeScanner;

/**
 * One simulated device. It advertises service FFE0 to every active LE scan (ShadowBluetoothLeScanner.getActiveScans),
 * answers connectGatt through ShadowBluetoothDevice's connection interceptor, and sits between the shadow GATT and
 * the app's BluetoothGattCallback to see writes, CCCD writes and MTU requests. Frames: 0x54 app to device, 0x53
 * device to app, LEN = whole frame, CS makes all bytes sum to 0 mod 256. Everything runs on the main looper, so tests
 * drive it with ShadowLooper idling. While connected it sends its heartbeat and its sport frame every second, and a
 * sport frame on each pull. Precondition: shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true).
 */
public class SimDevice {
    public static final UUID SERVICE = UUID.fromString("0000FFE0-0000-1000-8000-00805f9b34fb");
    public static final UUID NOTIFY = UUID.fromString("0000FFE1-0000-1000-8000-00805f9b34fb");
    public static final UUID WRITE = UUID.fromString("0000FFE2-0000-1000-8000-00805f9b34fb");
    private static final UUID CCCD = UUID.fromString("00002902-0000-1000-8000-00805f9b34fb");
    /** One pull: 60 cm of rope, 2 s of work. */
    private static final int PULL_CM = 60, PULL_SECONDS = 2;
    private static final Map<String, SimDevice> DEVICES = new LinkedHashMap<>();

    /** An offline training record: distance in cm, energy in J (the app shows J x 0.2389 / 1000 as kcal). */
    public static class Record {
        public final LocalDate date;
        public int pulls, distance, energy, seconds;

        public Record(LocalDate date, int pulls, int distance, int energy, int seconds) {
            this.date = date;
            this.pulls = pulls;
            this.distance = distance;
            this.energy = energy;
            this.seconds = seconds;
        }
    }

    private final Handler main = new Handler(Looper.getMainLooper());
    private final Runnable advertiseTick = this::advertise, heartbeatTick = this::heartbeat, updateDone = this::finishUpdate;
    private final String name, mac;
    private final BluetoothDevice device;
    private final int maxStrength;
    private String serial;
    private boolean on = true, boot, notifying;
    private int battery = 80, motorTem = 30, boardTem = 30, batteryTem = 30, workState = 1;
    private int mainVersion = 1, subVersion = 0;
    private int strength = 10;
    private int[] curve;
    private int pulls, distance, energy, time;
    private int totalPulls, pulls10kg, totalDistance, totalEnergy, runTime;
    private LocalDateTime clock = LocalDateTime.of(2000, 1, 1, 0, 0);
    private long clockSetAt = SystemClock.uptimeMillis();
    private final List<Record> records = new ArrayList<>();
    private Record openRecord;
    private int preferredMtu = 247, mtu = 23, chunkSize;
    private BluetoothGatt gatt;
    private Link link;
    private BluetoothGattCharacteristic notifyChar;
    private final ByteArrayOutputStream input = new ByteArrayOutputStream(), image = new ByteArrayOutputStream();

    /** Creates a powered-on, advertising device; name "715p0..." or "YS_pA...": char 4 'p', char 5 sets the max strength. */
    public static SimDevice add(String name, String mac) {
        SimDevice old = DEVICES.get(mac);
        if (old != null) old.goAway();
        SimDevice d = new SimDevice(name, mac);
        DEVICES.put(mac, d);
        return d;
    }

    public static SimDevice get(String mac) {
        return DEVICES.get(mac);
    }

    /** Powers off and forgets every device (call between tests). */
    public static void reset() {
        for (SimDevice d : DEVICES.values()) d.goAway();
        DEVICES.clear();
    }

    private SimDevice(String name, String mac) {
        this.name = name;
        this.mac = mac;
        int c = name.length() > 4 && name.charAt(3) == 'p' ? Character.digit(name.charAt(4), 36) % 5 : 0;
        maxStrength = c == 1 || c == 2 ? 10 : 20;
        serial = "SN" + mac.replace(":", "").substring(6);
        device = BluetoothAdapter.getDefaultAdapter().getRemoteDevice(mac);
        shadowOf(device).setName(name);
        shadowOf(device).setGattConnectionInterceptor(this::onNewGatt);
        main.post(advertiseTick);
    }

    // ---- test hooks ----

    public void pull() {
        pull(40);
    }

    /** One pull at the given speed (over 100 makes the app show "too fast"). Offline pulls go into a record. */
    public void pull(int speed) {
        if (!on) return;
        int load = curve == null ? strength : average(curve);
        int joules = Math.round(load / 10f * 9.81f * PULL_CM / 100f);
        totalPulls++;
        if (load >= 100) pulls10kg++;
        totalDistance += PULL_CM;
        totalEnergy += joules;
        runTime += PULL_SECONDS;
        if (isConnected()) {
            pulls++;
            distance += PULL_CM;
            energy += joules;
            time += PULL_SECONDS;
            send(sport(PULL_CM, speed));
            return;
        }
        LocalDate today = getClock().toLocalDate();
        if (openRecord == null || !openRecord.date.equals(today)) records.add(openRecord = new Record(today, 0, 0, 0, 0));
        openRecord.pulls++;
        openRecord.distance += PULL_CM;
        openRecord.energy += joules;
        openRecord.seconds += PULL_SECONDS;
    }

    /** Temperatures in degrees C; the app warns from battery 47 / motor 97 / board 87 up. */
    public void setTemperature(int motor, int board, int battery) {
        motorTem = motor;
        boardTem = board;
        batteryTem = battery;
    }

    /** Heartbeat work state: 1 ready, 0 and 2..5 the app's device_state_N. */
    public void fault(int workState) {
        this.workState = workState;
    }

    public void setBattery(int percent) {
        battery = percent;
    }

    public void setSerial(String serial) {
        this.serial = serial;
    }

    public void setVersion(int main, int sub) {
        mainVersion = main;
        subVersion = sub;
    }

    /** The ATT MTU this device offers; it starts the exchange on connect when above 23. Longer notifications are cut. */
    public void setPreferredMtu(int mtu) {
        preferredMtu = mtu;
    }

    public void addRecord(LocalDate date, int pulls, int distanceCm, int energyJ, int seconds) {
        records.add(new Record(date, pulls, distanceCm, energyJ, seconds));
    }

    /** Power off: stops advertising and heartbeats, drops the link. */
    public void goAway() {
        on = false;
        main.removeCallbacks(advertiseTick);
        if (gatt != null) shadowOf(gatt).notifyDisconnection(mac);
        dropped(gatt);
    }

    public void powerOn() {
        if (on) return;
        on = true;
        main.post(advertiseTick);
    }

    // ---- state ----

    public String getName() { return name; }

    public String getMac() { return mac; }

    public BluetoothDevice getDevice() { return device; }

    /** kg, from the name as the app's getDeviceStrength derives it. */
    public int getMaxStrength() { return maxStrength; }

    /** Constant strength in 0.1 kg. */
    public int getStrength() { return strength; }

    /** Curve points in 0.1 kg, or null in constant mode. */
    public int[] getCurve() { return curve == null ? null : curve.clone(); }

    public LocalDateTime getClock() { return clock.plus(SystemClock.uptimeMillis() - clockSetAt, ChronoUnit.MILLIS); }

    public int getMainVersion() { return mainVersion; }

    public int getSubVersion() { return subVersion; }

    public List<Record> getRecords() { return Collections.unmodifiableList(records); }

    public String getSerial() { return serial; }

    public int getTotalPulls() { return totalPulls; }

    /** The last firmware image received. */
    public byte[] getFirmwareImage() { return image.toByteArray(); }

    /** Linked with notifications enabled. */
    public boolean isConnected() { return gatt != null && notifying; }

    // ---- radio ----

    private void advertise() {
        if (!on || gatt != null) return;
        main.postDelayed(advertiseTick, 500);
        BluetoothAdapter a = BluetoothAdapter.getDefaultAdapter();
        BluetoothLeScanner s = a.isEnabled() ? a.getBluetoothLeScanner() : null;
        if (s == null) return;
        byte[] n = name.getBytes(StandardCharsets.UTF_8);
        byte[] adv = new byte[9 + n.length];
        System.arraycopy(new byte[] {2, 1, 6, 3, 3, (byte) 0xE0, (byte) 0xFF, (byte) (n.length + 1), 9}, 0, adv, 0, 9);
        System.arraycopy(n, 0, adv, 9, n.length);
        // Every scan result reports a fixed RSSI of -60 dBm, while a real radio's RSSI changes
        // with range.
        ScanResult r = new ScanResult(device, ScanRecord.parseFromBytes(adv), -60, SystemClock.elapsedRealtimeNanos());
        for (ShadowBluetoothLeScanner.ScanParams p : new ArrayList<>(shadowOf(s).getActiveScans())) {
            List<ScanFilter> f = p.scanFilters();
            if (p.scanCallback() != null && (f == null || f.isEmpty() || f.stream().anyMatch(x -> x.matches(r)))) {
                p.scanCallback().onScanResult(ScanSettings.CALLBACK_TYPE_ALL_MATCHES, r);
            }
        }
    }

    private void onNewGatt(BluetoothGatt g) {
        if (!on || gatt != null) return;
        ShadowBluetoothGatt sg = shadowOf(g);
        BluetoothGattService service = new BluetoothGattService(SERVICE, BluetoothGattService.SERVICE_TYPE_PRIMARY);
        notifyChar = new BluetoothGattCharacteristic(NOTIFY, BluetoothGattCharacteristic.PROPERTY_NOTIFY,
                BluetoothGattCharacteristic.PERMISSION_READ);
        notifyChar.addDescriptor(new BluetoothGattDescriptor(CCCD,
                BluetoothGattDescriptor.PERMISSION_READ | BluetoothGattDescriptor.PERMISSION_WRITE));
        service.addCharacteristic(notifyChar);
        service.addCharacteristic(new BluetoothGattCharacteristic(WRITE, BluetoothGattCharacteristic.PROPERTY_WRITE
                | BluetoothGattCharacteristic.PROPERTY_WRITE_NO_RESPONSE, BluetoothGattCharacteristic.PERMISSION_WRITE));
        sg.addDiscoverableService(service);
        sg.allowCharacteristicNotification(notifyChar);
        link = new Link(sg.getGattCallback());
        sg.setGattCallback(link);
        gatt = g;
        mtu = 23;
        notifying = boot = false;
        openRecord = null;
        input.reset();
        main.postDelayed(() -> {
            if (gatt != g) return;
            if (sg.isClosed()) {
                dropped(g);
                return;
            }
            sg.notifyConnection(mac);
            if (preferredMtu > 23) link.onMtuChanged(g, Math.min(517, preferredMtu), BluetoothGatt.GATT_SUCCESS);
        }, 50);
    }

    private void dropped(BluetoothGatt g) {
        if (g == null || g != gatt) return;
        gatt = null;
        link = null;
        notifying = boot = false;
        main.removeCallbacks(heartbeatTick);
        main.removeCallbacks(updateDone);
        if (on) {
            main.removeCallbacks(advertiseTick);
            main.post(advertiseTick);
        }
    }

    /** Between the shadow GATT and the app's callback. */
    private class Link extends BluetoothGattCallback {
        final BluetoothGattCallback app;

        Link(BluetoothGattCallback app) {
            this.app = app;
        }

        @Override
        public void onConnectionStateChange(BluetoothGatt g, int status, int newState) {
            if (newState == BluetoothProfile.STATE_DISCONNECTED) dropped(g);
            app.onConnectionStateChange(g, status, newState);
        }

        @Override
        public void onServicesDiscovered(BluetoothGatt g, int status) {
            app.onServicesDiscovered(g, status);
        }

        @Override
        public void onCharacteristicWrite(BluetoothGatt g, BluetoothGattCharacteristic c, int status) {
            byte[] v = c.getValue() == null ? null : c.getValue().clone();
            app.onCharacteristicWrite(g, c, status);
            if (v != null && WRITE.equals(c.getUuid())) main.post(() -> { if (gatt == g) received(v); });
        }

        @Override
        public void onDescriptorWrite(BluetoothGatt g, BluetoothGattDescriptor d, int status) {
            boolean enable = Arrays.equals(d.getValue(), BluetoothGattDescriptor.ENABLE_NOTIFICATION_VALUE);
            app.onDescriptorWrite(g, d, status);
            if (CCCD.equals(d.getUuid())) main.post(() -> { if (gatt == g) notifyEnabled(enable); });
        }

        /** Negotiated MTU = the smaller of the two sides' offers. */
        @Override
        public void onMtuChanged(BluetoothGatt g, int requested, int status) {
            int m = Math.max(23, Math.min(requested, preferredMtu));
            if (g == gatt) mtu = m;
            app.onMtuChanged(g, m, status);
        }
    }

    private void notifyEnabled(boolean enable) {
        notifying = enable;
        main.removeCallbacks(heartbeatTick);
        if (!enable) return;
        pulls = distance = energy = time = 0;
        send(sport(0, 0));
        main.post(heartbeatTick);
    }

    private void heartbeat() {
        if (!isConnected() || boot) return;
        send(new Frame(0x02).b(workState, motorTem + 21, boardTem + 21, batteryTem + 21, battery, mainVersion, subVersion).done());
        send(sport(0, 0));
        main.postDelayed(heartbeatTick, 1000);
    }

    @SuppressWarnings("deprecation")
    private void send(byte[] frame) {
        main.postDelayed(() -> {
            if (!isConnected()) return;
            byte[] v = frame.length > mtu - 3 ? Arrays.copyOf(frame, mtu - 3) : frame;
            notifyChar.setValue(v);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) link.app.onCharacteristicChanged(gatt, notifyChar, v);
            else link.app.onCharacteristicChanged(gatt, notifyChar);
        }, 10);
    }

    // ---- protocol ----

    /** Reassembles frames split over several writes; in boot mode every write is a raw firmware chunk. */
    private void received(byte[] v) {
        if (boot) {
            firmwareChunk(v);
            return;
        }
        input.write(v, 0, v.length);
        byte[] b = input.toByteArray();
        int p = 0;
        while (b.length - p >= 2) {
            int len = b[p + 1] & 0xFF;
            if ((b[p] & 0xFF) != 0x54 || len < 4) {
                p++;
                continue;
            }
            if (b.length - p < len) break;
            byte[] f = Arrays.copyOfRange(b, p, p + len);
            p += len;
            if (sum(f, len) == 0) command(f);
        }
        input.reset();
        input.write(b, p, b.length - p);
    }

    private void command(byte[] f) {
        int op = f[2] & 0xFF, arg = f.length > 4 ? f[3] & 0xFF : -1;
        if (op == 0x02 && arg == 0x01 && f.length == 6) {
            strength = clampStrength(f[4]);
            curve = null;
        } else if (op == 0x02 && arg == 0x02 && f.length > 5) {
            curve = new int[f.length - 5];
            for (int i = 0; i < curve.length; i++) curve[i] = clampStrength(f[4 + i]);
        } else if (op == 0x03 && arg == 0x01) {
            send(new Frame(0x10).b(serial.getBytes(StandardCharsets.US_ASCII)).b(0, 0, 0).done());
            send(new Frame(0x30).le(totalPulls, 3).le(pulls10kg, 3).le(totalDistance, 4).le(totalEnergy, 4).le(runTime, 3).done());
            return;
        } else if (op == 0x03 && arg == 0x02) {
            if (records.isEmpty()) send(new Frame(0x20).b(new byte[14]).done());
            for (int i = 0; i < records.size(); i++) {
                Record r = records.get(i);
                send(new Frame(0x20).b(bcd(r.date.getYear() - 2000), bcd(r.date.getMonthValue()), bcd(r.date.getDayOfMonth()))
                        .le(r.pulls, 2).le(r.distance, 2).le(r.energy, 3).le(r.seconds, 2).b(i + 1, records.size()).done());
            }
            return;
        } else if (op == 0x03 && arg == 0x00) {
            records.clear();
            openRecord = null;
        } else if (op == 0x04 && arg == 0x01 && f.length == 11) {
            int[] t = new int[6];
            for (int i = 0; i < 6; i++) {
                int x = f[4 + i] & 0xFF;
                if (x >> 4 > 9 || (x & 15) > 9) return;
                t[i] = (x >> 4) * 10 + (x & 15);
            }
            try {
                clock = LocalDateTime.of(2000 + t[0], t[1], t[2], t[3], t[4], t[5]);
                clockSetAt = SystemClock.uptimeMillis();
            } catch (DateTimeException e) {
                return;
            }
        } else if (op == 0x01 && arg == 0x01) {
            boot = true;
            chunkSize = 0;
            image.reset();
            send(new Frame(0x01).b(0, 0).done());
            return;
        } else {
            return;
        }
        send(new Frame(0xFF).b(op, arg).done());
    }

    /** Each chunk is ACKed with FF 03 03; a short chunk (or 1 s without one) ends the image, then the device reboots
     *  into it and reports the image's version, its first two bytes (main, sub). */
    private void firmwareChunk(byte[] v) {
        image.write(v, 0, v.length);
        if (chunkSize == 0) chunkSize = v.length;
        send(new Frame(0xFF).b(0x03, 0x03).done());
        main.removeCallbacks(updateDone);
        main.postDelayed(updateDone, v.length < chunkSize ? 100 : 1000);
    }

    private void finishUpdate() {
        if (!boot) return;
        boot = false;
        byte[] b = image.toByteArray();
        if (b.length >= 2) {
            mainVersion = b[0];
            subVersion = b[1];
        }
        main.removeCallbacks(heartbeatTick);
        main.postDelayed(heartbeatTick, 500);
    }

    private byte[] sport(int ropeLength, int speed) {
        return new Frame(0x03).b(curve == null ? 0 : 1, ropeLength, speed).le(pulls, 2).le(distance, 2).le(energy, 3).le(time, 2).done();
    }

    private int clampStrength(byte b) {
        return Math.max(10, Math.min(b & 0xFF, maxStrength * 10));
    }

    private static int average(int[] v) {
        int s = 0;
        for (int x : v) s += x;
        return v.length == 0 ? 0 : s / v.length;
    }

    private static int bcd(int v) {
        return v / 10 % 10 << 4 | v % 10;
    }

    private static int sum(byte[] b, int n) {
        int s = 0;
        for (int i = 0; i < n; i++) s += b[i] & 0xFF;
        return s & 0xFF;
    }

    /** 53 LEN KIND payload CS; multi-byte fields little-endian. */
    private static final class Frame {
        private final ByteArrayOutputStream out = new ByteArrayOutputStream();

        Frame(int kind) {
            b(0x53, 0, kind);
        }

        Frame b(int... v) {
            for (int x : v) out.write(x);
            return this;
        }

        Frame b(byte[] v) {
            out.write(v, 0, v.length);
            return this;
        }

        Frame le(long v, int bytes) {
            for (int i = 0; i < bytes; i++) out.write((int) (v >> 8 * i));
            return this;
        }

        byte[] done() {
            byte[] f = Arrays.copyOf(out.toByteArray(), out.size() + 1);
            f[1] = (byte) f.length;
            f[f.length - 1] = (byte) -sum(f, f.length - 1);
            return f;
        }
    }
}
