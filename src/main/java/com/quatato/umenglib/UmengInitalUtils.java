/*
 * Wraps Umeng analytics, push, tagging and WeChat/QQ sharing setup in static methods that share
 * process-wide state. preInit configures the ACCS client and Umeng pre-initialisation, while init
 * starts analytics, installs the message and click handlers, registers for push, adds vendor push
 * channels in the main process and configures sharing. A click on a custom-action notification
 * parses the raw message into the static pushData and notifies pushListener; jump2Page later reads
 * pushData to open its deep link and then clears it. Tag methods work asynchronously through
 * TagManager callbacks, and recalcDeviceTags chains fetch, delete and add, caching the final list
 * in deviceTags for printPushTag.
 */
package com.quatato.umenglib;

import android.app.Application;
import android.app.Notification;
import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;

import com.google.gson.Gson;
import com.taobao.accs.ACCSClient;
import com.taobao.accs.AccsClientConfig;
import com.taobao.agoo.TaobaoRegister;
import com.tencent.tauth.Tencent;
import com.umeng.analytics.MobclickAgent;
import com.umeng.commonsdk.UMConfigure;
import com.umeng.commonsdk.framework.UMFrUtils;
import com.umeng.commonsdk.utils.UMUtils;
import com.umeng.message.PushAgent;
import com.umeng.message.UmengMessageHandler;
import com.umeng.message.UmengNotificationClickHandler;
import com.umeng.message.api.UPushAliasCallback;
import com.umeng.message.api.UPushRegisterCallback;
import com.umeng.message.common.inter.ITagManager;
import com.umeng.message.entity.UMessage;
import com.umeng.message.tag.TagManager;
import com.umeng.socialize.PlatformConfig;
import com.quatato.umenglib.listener.UmengPushListener;
import com.quatato.umenglib.push.MiFixPushRegister;

import java.util.ArrayList;
import java.util.List;

import org.android.agoo.huawei.HuaWeiRegister;
import org.android.agoo.mezu.MeizuRegister;
import org.android.agoo.oppo.OppoRegister;
import org.android.agoo.vivo.VivoRegister;

public class UmengInitalUtils {
    /**
     * Set by the custom-action click handler and cleared by jump2Page; it stays null until such a
     * click arrives, and jump2Page reads its body without a null check, so callers must make sure
     * it is set first.
     */
    public static UmengPushData pushData;//推送数据体
    /**
     * Optional hook that runs right after pushData is filled; when it is null the click is only
     * logged and stored.
     */
    public static UmengPushListener pushListener;//推送监听
    /**
     * Only read by init here, where it is written to the log.
     */
    public static boolean hasSimCard = false;//是否有sim卡
    /**
     * Replaced by recalcDeviceTags only after the new tags were added successfully, so it stays
     * empty until that chain completes.
     */
    private static List<String> deviceTags = new ArrayList<>();//当前设备Tag信息
    public static final String CUSTOM_PARAM_KEY = "custom";
    private static final String TAG = UmengInitalUtils.class.getSimpleName();

    //无sim卡事件
    public static String EVENT_DONT_HAS_SIM = "Event_DontHasSimCard";

    /**
     * 预初始化
     */
    public static void preInit(Context context, String channel) {
        try {
            // The ACCS app key is the Umeng key prefixed with "umeng:", and the "default" tag must
            // match the tag given to TaobaoRegister on the next line; any exception is caught so
            // that UMConfigure.preInit below still runs.
            ACCSClient.init(context, new AccsClientConfig.Builder().setAppKey("umeng:" + UmengConstants.APP_KEY).setAppSecret(UmengConstants.MESSAGE_SECRET).setTag("default").build());
            TaobaoRegister.setAccsConfigTag(context, "default");
        } catch (Exception e) {
            Log.e(TAG, "preInit: 初始化友盟异常", e);
        }
        Log.e("YYYY", "pre init channel === " + channel);
        UMConfigure.preInit(context, UmengConstants.APP_KEY, channel);
    }

    /**
     * 初始化统计、推送和分享
     */
    public static void init(Context context, String channel) {
        Log.e("YYYY", "init channel === " + channel);
        UMConfigure.setLogEnabled(false);

        // Passing MESSAGE_SECRET together with the app key is what enables the push part of the
        // SDK, alongside the analytics started here.
        UMConfigure.init(context, UmengConstants.APP_KEY, channel, UMConfigure.DEVICE_TYPE_PHONE, UmengConstants.MESSAGE_SECRET);
        MobclickAgent.setPageCollectionMode(MobclickAgent.PageMode.AUTO);

        //注册推送服务
        Log.i(TAG, "init: 是否有sim卡:" + hasSimCard);
        PushAgent mPushAgent = PushAgent.getInstance(context);
        // The message and click handlers are installed before register so that they are already in
        // place once registration succeeds.
        pushAdvancedFunction(context);
        mPushAgent.setPackageListenerEnable(false);
        // Registration is asynchronous; the returned device token is only logged and kept nowhere
        // in this class.
        mPushAgent.register(new UPushRegisterCallback() {
            @Override
            public void onSuccess(String deviceToken) {
                Log.e(TAG, "deviceToken --> " + deviceToken);
            }

            @Override
            public void onFailure(String code, String desc) {
                Log.e(TAG, "register failure：--> code:" + code + ",desc:" + desc);
            }
        });
        // Vendor channels are registered only in the main process, so secondary processes that
        // call init skip them.
        if (isMainProcess(context)) {
            registerDeviceChannel(context);
        }
        initWxAndQQ("com.quatato.handbook.fileprovider");
        // Declares to the QQ SDK, unconditionally, that permission has been granted.
        Tencent.setIsPermissionGranted(true);
    }


    /**
     * 是否主进程
     */
    public static boolean isMainProcess(Context context) {
        return UMUtils.isMainProgress(context);
    }


    /**
     * True in the main process or in a process whose name ends with ":channel"; for example
     * "com.app:channel" gives true, while "com.app:remote" or a null name gives false.
     */
    private static boolean shouldInitPush(Context context) {
        if (isMainProcess(context)) {
            return true;
        } else {
            String processName = UMFrUtils.getCurrentProcessName(context);
            if (processName != null && processName.endsWith(":channel")) {
                return true;
            }
            return false;
        }
    }

    public static boolean isInit() {
        return UMConfigure.isInit;
    }

    /**
     * 初始化微信和qq分享和登录
     */
    private static void initWxAndQQ(String fileProvider) {
        PlatformConfig.setFileProvider(fileProvider);
        PlatformConfig.setWeixin(UmengConstants.WX_KEY, UmengConstants.WX_VALUEY);
        PlatformConfig.setQQZone(UmengConstants.QQ_KEY, UmengConstants.QQ_Value);
    }

    /**
     * 华为、小米、魅族、OPPO、VIVO 厂商通道适配
     */
    private static void registerDeviceChannel(Context context) {
        //小米通道
        MiFixPushRegister.register(context, UmengConstants.MI_ID, UmengConstants.MI_KEY);
        //华为通道
        HuaWeiRegister.register((Application) context.getApplicationContext());
        //魅族通道
        MeizuRegister.register(context, UmengConstants.MEI_ZU_ID, UmengConstants.MEI_ZU_KEY);
        //OPPO通道
        OppoRegister.register(context, UmengConstants.OPPO_KEY, UmengConstants.OPPO_SECRET);
        //VIVO通道
        VivoRegister.register(context);
    }


    /**
     * 添加友盟自定义推送别名
     */
    public static void addAlias(String deviceId, Context context, UmengTagListener tagListener) {
        //设置别名
        PushAgent.getInstance(context).setAlias(deviceId, "customizedcast_alias_type", new UPushAliasCallback() {
            // The alias type "customizedcast_alias_type" groups this alias; tagListener gets null
            // and is called only on success, and it has no null check, so it must be non-null.
            @Override
            public void onMessage(boolean b, String s) {
                Log.i(TAG, "setAlias " + b + " msg:" + s);
                if (b) {
                    tagListener.onSuccess(null);
                }
            }
        });
    }

    /**
     * 获取所有自定义推送tag
     */
    public static void getAllTags(Context context, final List<String> result, final UmengTagListener listener) {
        // Appends the fetched tags to the caller's list without clearing it first, e.g. result
        // ["a"] plus fetched ["b","c"] gives ["a","b","c"]; on failure the listener is never
        // called.
        TagManager mTagManager = PushAgent.getInstance(context).getTagManager();
        mTagManager.getTags(new TagManager.TagListCallBack() {
            @Override
            public void onMessage(boolean isSuccess, List<String> result1) {
                // result1 may be null when fetching fails, so it is logged without being dereferenced.
                Log.i(TAG, "onMessage: 获取所有tag isSuccess:" + isSuccess + " result:" + result1);
                if (isSuccess) {
                    // Relies on result1 being non-null whenever isSuccess is true.
                    result.addAll(result1);
                    if (listener != null) {
                        listener.onSuccess(result);
                    }
                }
            }
        });
    }

    /**
     * 添加友盟自定义推送tag
     */
    public static void addTags(Context context, final List<String> tagList, final UmengTagListener listener) {
        TagManager tm = PushAgent.getInstance(context).getTagManager();
        // The list is copied into an array of exactly its size because addTags takes varargs.
        String[] sArray = new String[tagList.size()];
        tagList.toArray(sArray);
        tm.addTags(new TagManager.TCallBack() {
            @Override
            public void onMessage(final boolean isSuccess, final ITagManager.Result result) {
                Log.i(TAG, "onMessage: 添加tag isSuccess:" + isSuccess + " result:" + (result == null ? null : result.jsonString));
                for (String s : tagList) {
                    Log.i(TAG, "onMessage: " + s);
                }
                // A failed add reports nothing to the listener; on success the listener receives
                // the original tagList, not the server's result.
                if (isSuccess) {
                    if (listener != null) {
                        listener.onSuccess(tagList);
                    }
                }
            }
        }, sArray);
    }

    /**
     * 重新记算Tag
     */
    public static void recalcDeviceTags(Context context, final List<String> newTagList) {
        // Chains three asynchronous calls: fetch the server tags into allTags, delete them, then
        // add newTagList. For example, server tags [a,b] and new list [c] delete a and b, add c,
        // and leave deviceTags as [c]. A failed fetch stops the chain; a failed delete does not,
        // because deleteTags always calls back.
        final List<String> allTags = new ArrayList<>();
        getAllTags(context, allTags, new UmengTagListener() {
            @Override
            public void onSuccess(List<String> list) {
                deleteTags(context, allTags, new UmengTagListener() {
                    @Override
                    public void onSuccess(List<String> list) {
                        // The fetched list is no longer needed once deletion has called back, so
                        // it is emptied before the add starts.
                        allTags.clear();
                        addTags(context, newTagList, new UmengTagListener() {
                            @Override
                            public void onSuccess(List<String> list) {
                                deviceTags.clear();
                                // Copies the contents, so later changes to newTagList do not alter
                                // deviceTags.
                                deviceTags.addAll(newTagList);
                            }
                        });
                    }
                });
            }
        });
    }

    /**
     * 删除友盟自定义推送tag
     */
    public static void deleteTags(Context context, final List<String> tagList, final UmengTagListener listener) {
        TagManager tm = PushAgent.getInstance(context).getTagManager();
        String[] sArray = new String[tagList.size()];
        tagList.toArray(sArray);
        // The listener is called with null whether or not the delete succeeded, which lets
        // recalcDeviceTags move on to its add step even after a failure.
        tm.deleteTags(new TagManager.TCallBack() {
            @Override
            public void onMessage(final boolean isSuccess, final ITagManager.Result result) {
                Log.i(TAG, "onMessage: 删除tag" + (result == null ? null : result.jsonString));
                for (String s : tagList) {
                    Log.i(TAG, "onMessage: " + s);
                }
                if (listener != null) {
                    listener.onSuccess(null);
                }
            }
        }, sArray);
    }


    /**
     * 友盟推送高级功能
     */
    private static void pushAdvancedFunction(Context context) {
        PushAgent mPushAgent = PushAgent.getInstance(context);
        /*设置是否显示通知数目*/
        mPushAgent.setDisplayNotificationNumber(0);

        //消息到达的回调处理
        UmengMessageHandler messageHandler = new UmengMessageHandler() {
            @Override
            public void dealWithNotificationMessage(Context context, UMessage uMessage) {
                // Calls super first so the SDK still shows the notification as usual; the override
                // only adds logging.
                super.dealWithNotificationMessage(context, uMessage);
                Log.i(TAG, "notification receiver:" + uMessage.getRaw().toString());
            }

            @Override
            public Notification getNotification(Context context, UMessage uMessage) {
                // Returns the SDK's default notification unchanged.
                return super.getNotification(context, uMessage);
            }

            @Override
            public void dealWithCustomMessage(Context context, UMessage uMessage) {
                super.dealWithCustomMessage(context, uMessage);
                Log.i(TAG, "custom receiver:" + uMessage.getRaw().toString());
            }
        };

        UmengNotificationClickHandler notificationClickHandler = new UmengNotificationClickHandler() {
            @Override
            public void openActivity(Context context, UMessage msg) {
                super.openActivity(context, msg);
                Log.i(TAG, "click openActivity: " + msg.getRaw().toString());
            }

            @Override
            public void launchApp(Context context, UMessage msg) {
                super.launchApp(context, msg);
                Log.i(TAG, "click launchApp: " + msg.getRaw().toString());
            }

            @Override
            public void dismissNotification(Context context, UMessage msg) {
                super.dismissNotification(context, msg);
                Log.i(TAG, "click dismissNotification: " + msg.getRaw().toString());
            }

            @Override
            public void dealWithCustomAction(Context context, UMessage msg) {
                // Calls super first so the SDK still runs its default custom-action handling
                // before the message is stored.
                super.dealWithCustomAction(context, msg);
                Log.i(TAG, "click dealWithCustomAction: " + msg.getRaw().toString());
                pushData = new Gson().fromJson(msg.getRaw().toString(), UmengPushData.class);
                // Called after pushData is set so the listener can go straight to jump2Page.
                if (pushListener != null) {
                    pushListener.dealWithCustomActionListener();
                }
            }
        };


        mPushAgent.setMessageHandler(messageHandler);
        mPushAgent.setNotificationClickHandler(notificationClickHandler);
    }

    /**
     * 推送深链跳转
     */
    public static void jump2Page(Context context) {
        // Needs both pushData and its body to be non-null.
        String customAction = pushData.body.custom;
        Log.i(TAG, "jump2Page: 深链跳转地址:" + customAction);
        // A null or empty link returns early and leaves pushData in place, unlike the normal path
        // below.
        if (customAction == null || customAction.length() == 0) {
            return;
        }
        Intent intent = new Intent("android.intent.action.VIEW", Uri.parse(customAction));
        // FLAG_ACTIVITY_NEW_TASK lets the VIEW intent start from a non-Activity context such as
        // the Application.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            e.printStackTrace();
        }
        pushData = null;
    }

    /**
     * 跳转首页
     */
    public static void toMainActivity(Context context) {
        Intent intent = new Intent();
        // Unlike toSplashActivity, no FLAG_ACTIVITY_NEW_TASK is set, so the context passed in
        // should be an Activity.
        intent.setComponent(new ComponentName(context, "com.quatato.handbookImpl.mvp.ui.activity.MainActivity"));
        context.startActivity(intent);
    }


    /**
     * 跳转启动页
     */
    public static void toSplashActivity(Context context) {
        Intent intent = new Intent();
        intent.setComponent(new ComponentName(context, "com.quatato.handbook.SplashActivity"));
        // The new-task flag allows this launch from a non-Activity context.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /**
     * 打印当前设备推送Tag信息
     */
    public static void printPushTag() {
        // Prints nothing until a recalcDeviceTags chain has completed successfully in this
        // process.
        for (String s : deviceTags) {
            Log.i(TAG, "onMessage printDevideTag: " + s);
        }
    }


}
