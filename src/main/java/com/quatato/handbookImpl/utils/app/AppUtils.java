/*
 * Static helpers that wrap PackageManager, TelephonyManager, ActivityManager, window flags and
 * implicit intents for the rest of the app. Many methods get their context from Utils: the top
 * activity for package, window and telephony queries, or the application context for starting
 * activities, which is why those intents carry FLAG_ACTIVITY_NEW_TASK. Many methods catch errors
 * and return a fallback value such as null, an empty string, 0 or false, and some also report the
 * error through UMCrash. The two APK installers share apkUri to choose a content or file Uri by
 * API level. The helpers that open other apps first confirm the package with checkAppInstalled.
 */
package com.quatato.handbookImpl.utils.app;

import android.Manifest;
import android.app.Activity;
import android.app.ActivityManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.core.app.ActivityCompat;
import androidx.core.content.FileProvider;

import cn.hutool.core.lang.UUID;

import com.umeng.umcrash.UMCrash;
import com.quatato.handbookImpl.utils.ToastUtils;
import com.quatato.handbookImpl.utils.Utils;

import java.io.File;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * APP工具类
 */
public class AppUtils {

    private static final String TAG = "AppUtils";

    /**
     * The private constructor throws, so even a reflective call cannot create an instance.
     */
    private AppUtils() {
        throw new UnsupportedOperationException("cannot be instantiated");
    }

    /**
     * 获取应用信息列表
     *
     * @param context 上下文
     * @return 应用信息列表
     */
    public static List<AppInfo> getAppInfos(Context context) {
        // The result keeps only packages that are both installed and own a launcher activity, and
        // it leaves out the calling app itself.
        PackageManager pm = context.getPackageManager();
        // 获取系统中安装的所有软件信息
        List<PackageInfo> installedPackages = pm.getInstalledPackages(0);
        List<AppInfo> appInfos = new ArrayList<AppInfo>();
        Intent intent = new Intent(Intent.ACTION_MAIN,null);
        intent.addCategory(Intent.CATEGORY_LAUNCHER);
        List<ResolveInfo> resolveInfos = pm.queryIntentActivities(intent,0);
        // Launcher package names go into a set first, so each installed package is checked in
        // constant time. A package with several launcher activities still yields one entry.
        Set<String> pkgName = new HashSet<>();
        for(ResolveInfo appInfo:resolveInfos){
            pkgName.add(appInfo.activityInfo.packageName);
        }
        for (PackageInfo info : installedPackages) {
            if(pkgName.contains(info.packageName)){
                AppInfo appInfo = new AppInfo();
                String packageName = info.packageName;
                // The app's own package is skipped, and the comparison ignores case.
                if(!packageName.equalsIgnoreCase(context.getPackageName())){
                    appInfo.setPackageName(packageName);
                    appInfo.setIcon(info.applicationInfo.loadIcon(pm));
                    appInfo.setAppName(info.applicationInfo.loadLabel(pm).toString());
                    //判断是否是系统的应用
                    if ((info.applicationInfo.flags & ApplicationInfo.FLAG_SYSTEM) != 0) {
                        appInfo.setUserApp(false);
                    } else {
                        appInfo.setUserApp(true);
                    }
                    appInfos.add(appInfo);
                }
            }
        }
        return appInfos;
    }

    /**
     * 检验支付宝是否安装
     *
     * @return
     */
    public static boolean isAliPayInstalled(Context context) {
        // Installation is detected by resolving a view intent for the app's custom URI scheme
        // rather than by package name. Any activity that handles the scheme gives a non-null
        // ComponentName and so a true result.
        Uri uri = Uri.parse("alipays://platformapi/startApp");
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        ComponentName componentName = intent.resolveActivity(context.getPackageManager());
        return componentName != null;
    }

    public static boolean isWeixinAvilible(Context context) {// 判断是否安装微信
        final PackageManager packageManager = context.getPackageManager();// 获取packagemanager
        // This linearly scans every installed package for an exact, case-sensitive name match. It
        // returns false when the list is null or nothing matches.
        List<PackageInfo> pinfo = packageManager.getInstalledPackages(0);// 获取所有已安装程序的包信息
        if (pinfo != null) {
            for (int i = 0; i < pinfo.size(); i++) {
                String pn = pinfo.get(i).packageName;
                if (pn.equals("com.tencent.mm")) {
                    return true;
                }
            }
        }
        return false;

    }
    /**
     * <p>软/硬件 隐藏底部按钮</p>
     */
    public static void setUiVisibilityN() {
        try {
            // Flags are applied to the top activity's decor view. On API 11 and below neither
            // branch runs, so nothing changes.
            if (android.os.Build.VERSION.SDK_INT > 11 && Build.VERSION.SDK_INT < 19) { // lower api
                View v = Utils.getTopActivity().getWindow().getDecorView();
                v.setSystemUiVisibility(View.GONE);
            } else if (Build.VERSION.SDK_INT >= 19) {
                //for new api versions.
                View decorView = Utils.getTopActivity().getWindow().getDecorView();
                // LAYOUT_* flags let content lay out behind the bars so it does not jump when they
                // hide. IMMERSIVE keeps the navigation bar hidden until the user swipes from the
                // edge.
                int uiOptions = View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                        | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                        | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                        | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                        | View.SYSTEM_UI_FLAG_IMMERSIVE;
                decorView.setSystemUiVisibility(uiOptions);
            }
        } catch (Exception e) {
            // Any exception from the top-activity lookup or the view call is logged and reported
            // to UMCrash instead of being thrown.
            Log.e(TAG, "setUiVisibilityN: ", e);
            UMCrash.generateCustomLog(e,"setUiVisibilityN");
        }
    }

    /**
     * This undoes setUiVisibilityN. From API 19 it keeps LAYOUT_STABLE, LAYOUT_FULLSCREEN and
     * IMMERSIVE but drops both HIDE_NAVIGATION flags, so the navigation bar returns while the
     * layout stays full screen. On API 12–18, View.VISIBLE (0) clears every flag.
     */
    public static void setUiVisibilityS() {
        try {
            if (android.os.Build.VERSION.SDK_INT > 11 && Build.VERSION.SDK_INT < 19) { // lower api
                View v = Utils.getTopActivity().getWindow().getDecorView();
                v.setSystemUiVisibility(View.VISIBLE);
            } else if (Build.VERSION.SDK_INT >= 19) {
                //for new api versions.
                View decorView = Utils.getTopActivity().getWindow().getDecorView();
                int uiOptions =  View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                        | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_IMMERSIVE;
                decorView.setSystemUiVisibility(uiOptions);
            }
        } catch (Exception e) {
            Log.e(TAG, "setUiVisibilityS: ", e);
            UMCrash.generateCustomLog(e,"setUiVisibilityN");
        }
    }
    /**
     * 获取App名称
     *
     * @return App名称
     */
    public static String getAppName() {
        // The label is resolved through the labelRes resource id of the app's own ApplicationInfo.
        // If the manifest label is a literal string, labelRes is 0 and getString throws, so the
        // method logs the error and returns null.
        try {
            PackageManager pm = Utils.getTopActivity().getPackageManager();
            PackageInfo pkgInfo = pm.getPackageInfo(Utils.getTopActivity().getPackageName(), 0);
            int stringId = pkgInfo.applicationInfo.labelRes;
            return Utils.getTopActivity().getResources().getString(stringId);
        } catch (Exception e) {
            Log.e(TAG, "getAppName: ", e);
            UMCrash.generateCustomLog(e,"getAppName");
        }
        return null;
    }

    /**
     * 获取App版本号
     *
     * @return App版本号
     */
    public static String getVersionName() {
        // The result is null when the manifest sets no versionName, and an empty string when the
        // lookup throws. Callers can tell these two cases apart.
        String versionName = null;
        try {
            PackageManager pm = Utils.getTopActivity().getPackageManager();
            PackageInfo pkgInfo = pm.getPackageInfo(Utils.getTopActivity().getPackageName(), 0);
            versionName = pkgInfo.versionName;
        } catch (Exception e) {
            Log.e(TAG, "getVersionName: ", e);
            UMCrash.generateCustomLog(e,TAG);
            versionName = "";
        }

        return versionName;
    }

    /**
     * 获取App版本码
     *
     * @return App版本码
     */
    public static int getVersionCode() {
        // This reads the int versionCode field. On failure it only logs, and the initial 0 is
        // returned.
        int versionCode = 0;
        try {
            PackageManager pm = Utils.getTopActivity().getPackageManager();
            PackageInfo pkgInfo = pm.getPackageInfo(Utils.getTopActivity().getPackageName(), 0);
            versionCode = pkgInfo.versionCode;
        } catch (Exception e) {
            Log.e(TAG, "getVersionCode: ", e);
        }

        return versionCode;
    }

    /**
     * 清除此应用内部缓存
     * <p>/data/data/com.xxx.xxx/cache</p>
     */
    public static void cleanInternalCache() {
        // Only the contents of the cache directory are removed. The directory itself stays.
        deleteFilesByDirectory(Utils.getApp().getApplicationContext().getCacheDir());
    }

    /**
     * 清除此应用所有数据库
     * <p>/data/data/com.xxx.xxx/databases</p>
     */
    public static void cleanDatabases() {
        // The path is built from the fixed /data/data/ prefix plus the package name. The files
        // inside the databases directory are deleted, but the directory is kept.
        deleteFilesByDirectory(new File("/data/data/"
                + Utils.getApp().getApplicationContext().getPackageName() + "/databases"));
    }

    /**
     * 清除此应用SharedPreference
     * <p>/data/data/com.xxx.xxx/shared_prefs</p>
     */
    public static void cleanSharedPreference() {
        // Deleting the XML files does not clear SharedPreferences objects already loaded in
        // memory, so values read earlier in this process can still be returned.
        deleteFilesByDirectory(new File("/data/data/"
                + Utils.getApp().getApplicationContext().getPackageName() + "/shared_prefs"));
    }

    /**
     * 按目录删除文件
     *
     * @param directory 目录
     */
    private static void deleteFilesByDirectory(File directory) {
        // A null, missing or non-directory argument does nothing.
        if (directory != null && directory.exists() && directory.isDirectory()) {
            // Subdirectories are emptied first so File.delete can remove them, and failures are
            // ignored.
            File[] items = directory.listFiles();
            // listFiles returns null on an I/O error. Returning here avoids iterating over null.
            if (items == null) return;
            for (File item : items) {
                if (item.isDirectory()) deleteFilesByDirectory(item);
                item.delete();
            }
        }
    }

    /**
     * 调用系统分享文本
     */
    public static void showSystemShareOption(
            final String title,
            final String url) {
        // The subject gets a fixed prefix, and the body is the title, a space, then the url. For
        // example, title "A" and url "b" give "A b". A null title turns into the text "null"
        // through concatenation.
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_SUBJECT, "分享：" + title);
        intent.putExtra(Intent.EXTRA_TEXT, title + " " + url);
        // The application context is not an activity, so starting an activity from it needs a
        // new-task flag, which is set on the chooser intent.
        Intent chooser = Intent.createChooser(intent, "选择分享");
        chooser.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        Utils.getApp().getApplicationContext().startActivity(chooser);
    }

    /**
     * 安装APK文件
     */
    public static void installAPK(File file) {
        // Nothing happens for a null or missing file. ActivityNotFoundException is not caught
        // here, so it reaches the caller.
        if (file != null && file.exists()) {
            Intent intent = new Intent();
            // FLAG_GRANT_READ_URI_PERMISSION lets the installer read the content Uri that apkUri
            // returns from API 24 on.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION);
            //执行动作
            intent.setAction(Intent.ACTION_VIEW);
            //执行的数据类型
            intent.setDataAndType(apkUri(file), "application/vnd.android.package-archive");
            Utils.getApp().getApplicationContext().startActivity(intent);
        }
    }

    /**
     * From build level 24 a file Uri may not leave the app: the installer is given the file
     * through the manifest's FileProvider (包名.provider), as AppUploadPopup does.
     */
    private static Uri apkUri(File file) {
        Context context = Utils.getApp().getApplicationContext();
        // The authority must match the provider declared in the manifest. getUriForFile throws
        // IllegalArgumentException for a file outside the provider's configured paths.
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.N
                ? FileProvider.getUriForFile(context, context.getPackageName() + ".provider", file)
                : Uri.fromFile(file);
    }

    /**
     * 判断app是否安装
     */
    public static boolean isPkgInstalled(String pkgName) {
        // getPackageInfo throws NameNotFoundException for an absent package. That is caught and
        // logged, leaving packageInfo null and the result false, so every miss writes an error
        // log.
        PackageInfo packageInfo = null;
        try {
            PackageManager pm = Utils.getApp().getApplicationContext().getPackageManager();
            packageInfo = pm.getPackageInfo(pkgName, 0);
        } catch (Throwable e) {
            Log.e(TAG, "isPkgInstalled: ", e);
        }
        return packageInfo != null;
    }

    /**
     * 通过路径安装apk
     *
     * @param apkPath apk路径
     * @return true成功 false失败
     */
    public static boolean installApkByPath(String apkPath) {
        // Unlike installAPK, this does not check that the file exists. True only means the install
        // screen was started without throwing, not that installation finished.
        if (TextUtils.isEmpty(apkPath)) return false;
        try {
            Intent install = new Intent(Intent.ACTION_VIEW);
            Uri uri = apkUri(new File(apkPath));
            install.setDataAndType(uri, "application/vnd.android.package-archive");
            install.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION);
            Utils.getApp().getApplicationContext().startActivity(install);
            return true;
        } catch (Throwable e) {
            Log.e(TAG, "installApkByPath: ", e);
            return false;
        }
    }

    /**
     * 卸载应用
     *
     * @param pkgName 应用包名
     */
    public static void uninstallNormal(String pkgName) {
        // Null or empty names are ignored. ACTION_DELETE takes the target as a package: URI and
        // shows the system uninstall prompt.
        if (pkgName == null || pkgName.length() == 0) return;
        Intent intent = new Intent(Intent.ACTION_DELETE, Uri.parse("package:" + pkgName));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        Utils.getApp().getApplicationContext().startActivity(intent);
    }

    /**
     * 发送邮件
     *
     * @param subject 主题
     * @param content 内容
     * @param emails  收件地址
     */
    public static void sendEmail(final String subject, final String content, final String... emails) {
        try {
            Intent intent = new Intent(Intent.ACTION_SEND);
            intent.setType("message/rfc822");
            // EXTRA_EMAIL expects a String array, which the varargs already provide. With no
            // addresses it is an empty array.
            intent.putExtra(Intent.EXTRA_EMAIL, emails);
            intent.putExtra(Intent.EXTRA_SUBJECT, subject);
            intent.putExtra(Intent.EXTRA_TEXT, content);
            // No chooser is set; any failure to start is only logged.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            Utils.getApp().getApplicationContext().startActivity(intent);
        } catch (Exception e) {
            Log.e(TAG, "sendEmail: ", e);
        }
    }
    /**
     * 打电话
     */
    public static void openDial(String number) {
        // ACTION_DIAL only opens the dialer with the number filled in and does not place the call.
        // A null number becomes the text "null".
        Uri uri = Uri.parse("tel:" + number);
        Intent intent = new Intent(Intent.ACTION_DIAL,uri);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        Utils.getApp().getApplicationContext().startActivity(intent);
    }

    /**
     * 跳转到短信发送界面
     * @param context
     * @param body    短信内容
     */
    public static void openSMS(Context context, String body, String tel) {
        // No FLAG_ACTIVITY_NEW_TASK is added, so the context passed in is expected to be an
        // activity. The sms_body extra pre-fills the message text.
        Uri smsToUri = Uri.parse("smsto:" + tel);
        Intent intent = new Intent(Intent.ACTION_SENDTO, smsToUri);
        intent.putExtra("sms_body", body);
        context.startActivity(intent);
    }
    /**
     * 去应用市场评分
     */
    public static void openScore() {
        try {
            // The market: scheme is handled by an installed store app. If none is present,
            // startActivity throws and the catch shows a short toast and logs the error.
            Uri uri = Uri.parse("market://details?id=" + Utils.getApp().getPackageName());
            Intent handleIntent = new Intent(Intent.ACTION_VIEW, uri);
            handleIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            Utils.getApp().startActivity(handleIntent);
        }catch (Exception e){
            ToastUtils.showShort("");
            Log.e(TAG, "openScore: ", e);
        }
    }
    /**
     * 获取手机唯一标识
     * @return
     */
    public static String getXWDeviceId(){
        // Returns null when the service is unavailable, when no device id is reported, or when
        // getDeviceId throws, for example a SecurityException without READ_PHONE_STATE.
        TelephonyManager tm = (TelephonyManager) Utils.getContext().getSystemService(
                Context.TELEPHONY_SERVICE);
        // 取得序列号
        String serial = null;
        if (tm != null) {
            try {
                serial = tm.getDeviceId();
            } catch (Exception e) {
                Log.e(TAG, "getXWDeviceId: ", e);
            }
        }
        return serial;
    }
    /**
     * 获得手机的IMEI
     * @return
     */
    public static String getIMEI()    {
        // Only SecurityException is caught, and in that case the result is null.
        TelephonyManager tm = (TelephonyManager)Utils.getTopActivity().getSystemService(Context.TELEPHONY_SERVICE);
         try {
             return tm.getDeviceId();
         } catch (SecurityException e) {
             Log.e(TAG, "getIMEI: ", e);
             return null;
         }
    }
    /**
     * 获得手机IMSI
     * @return
     */
    public static String getIMSI(Context context)    {
        // From API 29 the ANDROID_ID setting is returned in place of the subscriber ID. Below
        // that, a missing READ_PHONE_STATE permission returns an empty string at once.
        String IMSI = null;
        try {
            TelephonyManager mTelephonyMgr = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            if (Build.VERSION.SDK_INT >= 29) {
                IMSI = android.provider.Settings.System.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
            } else {
                if (ActivityCompat.checkSelfPermission(context, Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED) {
                    return "";
                }
                IMSI = mTelephonyMgr.getSubscriberId();
            }
        } catch (Exception e) {
            Log.e(TAG, "getIMSI: ", e);
        }
        // Null, empty and exception cases all end as an empty string, so callers never get null.
        if (IMSI == null || "".equals(IMSI)) {
            return "";
        } else {
            return IMSI;
        }
    }
    /**
     * 获取SIM卡信息
     */
    public static void getDrvice(){
        // Reads several SIM and device identifiers and only writes them to the error log under tag
        // Q_M. It returns nothing.
        TelephonyManager manager = (TelephonyManager)Utils.getTopActivity().getSystemService(Context.TELEPHONY_SERVICE);
        try {
        //读取运营商名字
        String MOBILENAME = manager.getSimOperatorName();
        //读取IMEI
        String IMEL = manager.getDeviceId();
        //读取电话号码
        String NUMBER = manager.getLine1Number();
        //读取IMSI
        String IMSI = manager.getSubscriberId();
        //读取ICCID
        String ICCID = manager.getSimSerialNumber();
        Log.e("Q_M", "运行商名字--"+MOBILENAME);
        Log.e("Q_M", "IMEI--"+IMEL);
        Log.e("Q_M", "IMSI--"+IMSI);
        Log.e("Q_M", "ICCID--"+ICCID);
        Log.e("Q_M", "getDeviceId()--"+getDeviceId());
        } catch (SecurityException e) {
            Log.e(TAG, "getDrvice: ", e);
        }
    }
    /**
     * 获取设备运营商
     */
    public static String getSimOperator(){
        String substring;
        TelephonyManager mTelephonyMgr = (TelephonyManager) Utils.getTopActivity().getSystemService(Context.TELEPHONY_SERVICE);
        // getSimOperator gives the operator code as a digit string. It is compared exactly, so
        // "46001" maps to the second label, and any other code, including an empty string with no
        // SIM, gives "unknown".
        String simOperator = mTelephonyMgr.getSimOperator();
        if (simOperator != null) {
            if (simOperator.equals("46000") || simOperator.equals("46002")|| simOperator.equals("46007")) {
                substring = "中国移动";
            } else if (simOperator.equals("46001")) {
                substring = "中国联通";
            } else if (simOperator.equals("46003")) {
                substring = "中国电信";
            } else {
                substring = "unknown";
            }
        }else{
            substring = "unknown";
        }
        return substring;
    }
    /**
     * 获取设备运营商编号
     */
    public static String getSimOperatorNum(){
        // Returns the raw operator code with no mapping, or an empty string if the call throws.
        String mPhoneNumber = "";
        TelephonyManager mTelephonyMgr = (TelephonyManager) Utils.getTopActivity().getSystemService(Context.TELEPHONY_SERVICE);
        try {
            mPhoneNumber = mTelephonyMgr.getSimOperator();
        } catch (Exception e) {
            Log.e(TAG, "getSimOperatorNum: ",e);
        }

        return mPhoneNumber;
    }
    /**
     * 获取手机唯一标识
     * @return
     */
    public static String getIMEI(Context context){
        // This follows the same branches as getIMSI, with getDeviceId below API 29. Unlike the
        // no-argument getIMEI, it returns an empty string rather than null on every failure.
        String serial = null;
        try {
            //获取Context.TELEPHONY_SERVICE服务，返回一个TelephonyManager对象
            TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            if (Build.VERSION.SDK_INT >= 29) {
                serial = android.provider.Settings.System.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
            } else {
                if (ActivityCompat.checkSelfPermission(context, Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED) {
                    return "";
                }
                serial = tm.getDeviceId();
            }
        } catch (Exception e) {
            Log.e(TAG, "getIMEI: ", e);
        }
        if (serial == null || "".equals(serial)) {
            return "";
        } else {
            return serial;
        }
    }
    /**
     * 获取设备标识（随机UUID）
     * @return
     */
    public static String getDeviceId()    {//BOARD：主板   CPU_ABI:CPU指令集   DEVICE: 设备参数   DISPLAY: 显示屏参数
        int BOARD_iNum = Build.BOARD.length()%10;
        int BRAND_iNum = Build.BRAND.length()%10;
        int CPU_ABI_iNum = Build.CPU_ABI.length()%10;
        int DEVICE_iNum = Build.DEVICE.length()%10;
        int DISPLAY_iNum = Build.DISPLAY.length()%10;
        int HOST_iNum = Build.HOST.length()%10;
        int ID_iNum = Build.ID.length()%10;
        int MANUFACTURER_iNum = Build.MANUFACTURER.length()%10;
        int MODEL_iNum = Build.MODEL.length()%10;
        int PRODUCT_iNum = Build.PRODUCT.length()%10;
        int TAGS_iNum = Build.TAGS.length()%10;
        int TYPE_iNum = Build.TYPE.length()%10;
        int USER_iNum = Build.USER.length()%10;
        String serial = null;
        try {
            if (Build.VERSION.SDK_INT >= 26) {
                if (ActivityCompat.checkSelfPermission(Utils.getContext(), android.Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED) {
                    serial = Build.getSerial();//硬件序列号
                }
            } else {
                serial = Build.SERIAL;//硬件序列号
            }
        } catch (Exception e) {
            Log.e(TAG, "getDeviceId: ", e);
        }

        // Each call returns a new random UUID, so the value differs between calls. A caller that
        // needs the same id later has to store it.
        return UUID.randomUUID().toString();
    }
    //获取手机型号
    public static String getDeviceModel(){
        return Build.MODEL; // 手机型号
    }
    //获取手机系统版本号
    public static String getDeviceAndroidVersion(){
        return Build.VERSION.RELEASE; // 版本号
    }
    /**
     * 获取Android SDK版本号
     */
    public static String getDeviceAndroidSDK(){
        int deviceAndroidSDK = Build.VERSION.SDK_INT; // 版本号
        // Concatenation turns the level into decimal text, for example 33 becomes "33".
        return "" + deviceAndroidSDK;
    }
    /**
     * 设置屏幕常亮
     */
    public static void keepScreenLongLight(Activity activity, boolean isOpenLight) {
        // FLAG_KEEP_SCREEN_ON holds only while this window is visible and needs no wake-lock
        // permission. Clearing the flag lets the screen time out again.
        Window window = activity.getWindow();
        if (isOpenLight) {
            window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        } else {
            window.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        }
    }
    /**
     * 获取应用签名
     * @return
     */
    public static String getSigntires(String mPackageName)
    {
        try {
            // Only the first signing certificate is used. Its bytes are hashed with MD5 and
            // returned as 32 lowercase hex characters.
            PackageInfo p = Utils.getTopActivity().getPackageManager().getPackageInfo(mPackageName,
                    PackageManager.GET_SIGNATURES);
            final byte[] byteSignature =  p.signatures[0].toByteArray();
            return getSignValidString(byteSignature);
        } catch (Exception e) {
            Log.e(TAG, "getSigntires: ", e);
        }
        return "";
    }
    private static String getSignValidString(final byte[] paramArrayOfByte) throws NoSuchAlgorithmException {
        // MD5 yields a 16-byte digest, so toHexString produces 32 characters.
        MessageDigest localMessageDigest = MessageDigest.getInstance("MD5");
        localMessageDigest.update(paramArrayOfByte);
        return toHexString(localMessageDigest.digest());
    }

    /**
     * 转数组为String.
     *
     * @param bytes the param array of byte
     * @return String
     */
    public static String toHexString(final byte[] bytes) {
        // Null input gives null, and an empty array gives an empty string.
        if (bytes == null) {
            return null;
        }
        final StringBuilder hex = new StringBuilder(
                2 * bytes.length);
        // The loop has no condition. It exits only through the return once i reaches the array
        // length.
        for (int i = 0;; ++i) {
            if (i >= bytes.length) {
                return hex.toString();
            }
            // Masking with 0xFF turns the signed byte into 0–255 before base-16 formatting. For
            // example, byte -1 becomes 255, which is "ff".
            String str = Integer.toString(bytes[i] & 0xFF, 16);
            // Single digits are padded, so byte 10 becomes "a" and then "0a", which keeps every
            // byte at two characters.
            if (str.length() == 1) {
                str = "0" + str;
            }
            hex.append(str);
        }
    }
    /**
     * 获取指定pid的进程名
     * @param cxt
     * @param pid
     * @return
     */
    public static String getProcessName(Context cxt, int pid) {
        // On current Android versions the list holds only the caller's own processes, so a match
        // is expected only for this app's pids. No match or a null list gives null.
        ActivityManager am = (ActivityManager) cxt.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> runningApps = am.getRunningAppProcesses();
        if (runningApps == null) {
            return null;
        }
        for (ActivityManager.RunningAppProcessInfo procInfo : runningApps) {
            if (procInfo.pid == pid) {
                return procInfo.processName;
            }
        }
        return null;
    }
    /*
     获取正在后台run的app应用
     */
    public static void getRunningAppProcesses(Context context){
        // Only logs the package names of each listed process under tag "1". It returns nothing.
        ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> appProcesses = activityManager
                .getRunningAppProcesses();

        // 遍历所有正在运行的程序
        for (ActivityManager.RunningAppProcessInfo appProcess : appProcesses) {
            String[] packageList = appProcess.pkgList;
            for (int i = 0; i < packageList.length; i++) {
                Log.e("1", "packageName " + packageList[i]);
            }
        }
    }
    /**
     * 判断应用是否安装
     * @param pkgName
     * @return
     */
    public static boolean checkAppInstalled(Context context,String pkgName) {
        // Null or empty names return false before the package list is fetched. Matching is exact
        // and case-sensitive.
        if (pkgName == null || pkgName.isEmpty()) {
            return false;
        }
        final PackageManager packageManager = context.getPackageManager();
        List<PackageInfo> info = packageManager.getInstalledPackages(0);
        if(info == null || info.isEmpty())
            return false;
        for ( int i = 0; i < info.size(); i++ ) {
            if(pkgName.equals(info.get(i).packageName)) {
                return true;
            }
        }
        return false;
    }

    /**
     * 抖音
     */
    public static void openTikTok(Context context,String userID) {
        // The user id is placed unescaped between the profile path and a fixed query string. The
        // intent carries data only, so it is matched by the target app's filter for that scheme.
        if (checkAppInstalled(context,"com.ss.android.ugc.aweme")){
            try {
                Intent intent = new Intent();
                intent.setData(Uri.parse("snssdk1128://user/profile/"+userID+
                        "?refer=web&gd_label=click_wap_profile_bottom&type=need_follow&needlaunchlog=1"));
                context.startActivity(intent);
            }catch (Exception e){
                // A failure to start is printed and swallowed. No toast is shown in this case,
                // unlike when the package is missing.
                e.printStackTrace();
            }
        }else {
            ToastUtils.showShort("未安装此应用");
        }
    }
    /**
     * 抖音
     */
    public static void openTikTokUrl(Context context,String dyUrl) {
        // The whole link comes from the caller and is parsed as is. It is opened only when the
        // package is installed.
        if (checkAppInstalled(context,"com.ss.android.ugc.aweme")){
            try {
                Intent intent = new Intent();
                intent.setData(Uri.parse(dyUrl));
                context.startActivity(intent);
        }catch (Exception e){
            e.printStackTrace();
        }
        }else {
            ToastUtils.showShort("未安装此应用");
        }
    }
    /**
     * 快手
     * @param userID
     */
    public static void openKSAI(Context context,String userID) {
        // The user id is appended to the profile path of the app's custom scheme without escaping.
        if (checkAppInstalled(context,"com.smile.gifmaker")){
            try {
                Intent intent = new Intent();
                intent.setData(Uri.parse("kwai://profile/"+userID));
                context.startActivity(intent);
            }catch (Exception e){
                e.printStackTrace();
            }
        }else {
            ToastUtils.showShort("未安装此应用");
        }
    }
    /**
     * 快手
     * @param ksUrl
     */
    public static void openKSAIUrl(Context context,String ksUrl) {
        // Same flow as openTikTokUrl, gated on a different package name.
        if (checkAppInstalled(context, "com.smile.gifmaker")) {
            try {
                Intent intent = new Intent();
                intent.setData(Uri.parse(ksUrl));
                context.startActivity(intent);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            ToastUtils.showShort("未安装此应用");
        }
    }
    /**
     * 小红书
     * @param userID
     */
    public static void openXHS(Context context,String userID) {
        // The user id is appended unescaped to the user path of the app's custom scheme.
        if (checkAppInstalled(context,"com.xingin.xhs")){
            try {
                Intent intent = new Intent();
                intent.setData(Uri.parse("xhsdiscover://user/"+userID));
                context.startActivity(intent);
            }catch (Exception e){
                e.printStackTrace();
            }
        }else {
            ToastUtils.showShort("未安装此应用");
        }
    }
    /**
     * 小红书
     * @param redUrl
     */
    public static void openXHSUrl(Context context,String redUrl) {
        // The caller's link is opened as given, and start failures are only printed.
        if (checkAppInstalled(context,"com.xingin.xhs")){
            try {
                Intent intent = new Intent();
                intent.setData(Uri.parse(redUrl));
                context.startActivity(intent);
            }catch (Exception e){
                e.printStackTrace();
            }
        }else {
            ToastUtils.showShort("未安装此应用");
        }
    }
}
