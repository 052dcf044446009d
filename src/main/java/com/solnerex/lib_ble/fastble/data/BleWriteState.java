/*
 * Holds one integer constant, 0x01, for the single write mode.
 */
package com.solnerex.lib_ble.fastble.data;

/**
 * 数据写入状态
 */
public class BleWriteState {
    public static final int DATA_WRITE_SINGLE = 0x01;
}
