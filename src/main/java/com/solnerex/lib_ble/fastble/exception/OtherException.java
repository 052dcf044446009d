/*
 * Exception that fixes code 102 and passes the caller's description to BleException.
 */
package com.solnerex.lib_ble.fastble.exception;

/**
 * <p>描述：</p>其他异常
 */
public class OtherException extends BleException {

    public OtherException(String description) {
        super(102, description);
    }
}
