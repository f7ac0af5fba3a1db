/*
 * Top-level fields of a raw push message, filled by Gson through matching JSON key names.
 */
package com.quatato.umenglib;

public class UmengPushData {
    public String display_type;
    public String msg_id;
    public String task_id;
    public UmengPushBody body;
}
