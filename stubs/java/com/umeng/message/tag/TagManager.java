// Stand-in for the Umeng push SDK's TagManager: no push service here; every call answers with a failure.
package com.umeng.message.tag;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.umeng.message.common.inter.ITagManager;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class TagManager {
    private static final String TAG = "TagManager";
    private static final String NO_SERVICE = "{\"success\":\"fail\",\"msg\":\"no push service\"}";

    public interface TagListCallBack {
        void onMessage(boolean isSuccess, List<String> result);
    }

    public interface TCallBack {
        void onMessage(boolean isSuccess, ITagManager.Result result);
    }

    /**
     * Answers on the main looper with onMessage(false, empty list).
     */
    public void getTags(final TagListCallBack callBack) {
        Log.d(TAG, "getTags: no push service");
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                callBack.onMessage(false, new ArrayList<String>());
            }
        });
    }

    /**
     * Answers on the main looper with onMessage(false, result); no tag is stored.
     */
    public void addTags(TCallBack callBack, String... tags) {
        Log.d(TAG, "addTags " + Arrays.toString(tags) + ": no push service");
        fail(callBack);
    }

    /**
     * Answers on the main looper with onMessage(false, result).
     */
    public void deleteTags(TCallBack callBack, String... tags) {
        Log.d(TAG, "deleteTags " + Arrays.toString(tags) + ": no push service");
        fail(callBack);
    }

    private void fail(final TCallBack callBack) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                callBack.onMessage(false, new ITagManager.Result(NO_SERVICE));
            }
        });
    }
}
