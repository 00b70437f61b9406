// Stand-in for the com.szx utility library's RegexUtils: mobile number check.
package com.szx.common.utils;

public class RegexUtils {

    /** An 11-digit mainland mobile number starting with 1. */
    public static boolean isPhoneNum(String s) {
        return s != null && s.matches("1[3-9]\\d{9}");
    }
}
