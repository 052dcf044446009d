// Stand-in for FastBle 2.4.0 (com.clj.fastble, kept here as lib_ble.fastble): not served by Maven Central; only the members this app calls.
package com.solnerex.lib_ble.fastble.scan;

import java.util.UUID;

public class BleScanRuleConfig {
    private UUID[] serviceUuids;
    /**
     * Default 10000 ms, a 10 s scan when setScanTimeOut is never called.
     */
    private long scanTimeOut = 10000;

    public UUID[] getServiceUuids() {
        // Null unless setServiceUuids was called; the array comes back as stored.
        return serviceUuids;
    }

    /** Milliseconds; 0 or less scans until cancelScan(). */
    public long getScanTimeOut() {
        return scanTimeOut;
    }

    public static class Builder {
        private final BleScanRuleConfig config = new BleScanRuleConfig();

        public Builder setServiceUuids(UUID[] uuids) {
            config.serviceUuids = uuids;
            return this;
        }

        public Builder setScanTimeOut(long millis) {
            config.scanTimeOut = millis;
            return this;
        }

        public BleScanRuleConfig build() {
            // Returns the Builder's own instance, so setters called after build() still change it,
            // and repeated build() calls give the same object.
            return config;
        }
    }
}
