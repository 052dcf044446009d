package com.solnerex.baselibrary.utils;

import java.util.TimeZone;

public class AppDateMgr {
    public static TimeZone getPhoneTimeZone() {
        return TimeZone.getDefault();
    }
}
