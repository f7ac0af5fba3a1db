// Stand-in for the Taobao ACCS client used by Umeng push: logs and does nothing else.
package com.taobao.accs;

import android.content.Context;
import android.util.Log;

public class ACCSClient {

    public static void init(Context context, AccsClientConfig config) {
        Log.d("ACCSClient", "init: no ACCS connection here");
    }
}
