// Stand-in for the Umeng push Huawei channel: logs and does nothing else.
package org.android.agoo.huawei;

import android.app.Application;
import android.util.Log;

public class HuaWeiRegister {

    /**
     * Umeng's HuaWeiRegister registers the device for Huawei push instead.
     */
    public static void register(Application application) {
        Log.d("HuaWeiRegister", "register: no Huawei push here");
    }
}
