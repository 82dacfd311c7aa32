/*
 * Shared KeyValue constants with sequential codes 10001 to 10009; some are named by purpose and
 * the rest by position.
 */
package com.telnelor.ilookji.util;

import com.telnelor.ilookji.model.KeyValue;

public final class RequestCodes {
    /**
     * Each constant is a separate KeyValue instance, created when the class is first loaded.
     */
    public static KeyValue LOGIN_CLICK = new KeyValue(10001);
    public static KeyValue code2 = new KeyValue(10002);
    public static KeyValue code3 = new KeyValue(10003);
    public static KeyValue code4 = new KeyValue(10004);
    public static KeyValue REGISTER = new KeyValue(10005);
    public static KeyValue LINK_EVENT = new KeyValue(10006);
    public static KeyValue code7 = new KeyValue(10007);
    public static KeyValue code8 = new KeyValue(10008);
    public static KeyValue code9 = new KeyValue(10009);
}
