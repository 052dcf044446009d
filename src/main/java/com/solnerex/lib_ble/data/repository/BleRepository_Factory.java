/*
 * Supplies BleRepository objects to Dagger: create returns one shared factory kept in a nested
 * holder class until first use, while get and newInstance each build a new repository.
 */
package com.solnerex.lib_ble.data.repository;

import dagger.internal.Factory;

public final class BleRepository_Factory implements Factory<BleRepository> {
    @Override
    public BleRepository get() {
        return newInstance();
    }

    public static BleRepository_Factory create() {
        return InstanceHolder.INSTANCE;
    }

    public static BleRepository newInstance() {
        return new BleRepository();
    }

    private static final class InstanceHolder {
        private static final BleRepository_Factory INSTANCE = new BleRepository_Factory();
    }
}
