/*
 * Exception built with no arguments, always using code 100 and a fixed message.
 */
package com.solnerex.lib_ble.fastble.exception;

/**
 * <p>描述：</p>超时异常
 */
public class TimeoutException extends BleException {

    public TimeoutException() {
        super(100, "Timeout Exception Occurred!");
    }
}
