/*
 * Groups the credential strings that UmengInitalUtils passes to Umeng configuration, the ACCS
 * client, WeChat and QQ sharing, and the Xiaomi, Meizu and OPPO push channels; interface fields
 * are implicitly public static final.
 */
package com.quatato.umenglib;

public interface UmengConstants {
    String APP_KEY = "YOUR_UMENG_APP_KEY";
    String MESSAGE_SECRET = "YOUR_UMENG_MESSAGE_SECRET";

    String WX_KEY = "YOUR_WX_APP_ID";
    String WX_VALUEY = "YOUR_WX_APP_SECRET";

    String QQ_KEY = "YOUR_QQ_APP_ID";
    String QQ_Value = "YOUR_QQ_APP_KEY";

    String MI_ID = "YOUR_MI_APP_ID";
    String MI_KEY = "YOUR_MI_APP_KEY";

    String MEI_ZU_ID = "YOUR_MEIZU_APP_ID";
    String MEI_ZU_KEY = "YOUR_MEIZU_APP_KEY";

    String OPPO_KEY = "YOUR_OPPO_APP_KEY";
    String OPPO_SECRET = "YOUR_OPPO_APP_SECRET";
}
