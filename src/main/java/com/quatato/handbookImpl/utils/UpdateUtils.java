package com.quatato.handbookImpl.utils;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.net.Uri;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

public class UpdateUtils {

    public static String wandoujia = "com.wandoujia.phoenix2";

    public static String huawei = "com.huawei.appmarket";

    public static String xiaomi = "com.xiaomi.market";

    public static String yingyongbao = "com.tencent.android.qqdownloader";

    public static String c360 = "com.qihoo.appstore";

    public static String oppo1 = "com.oppo.market";
    public static String oppo2 = "com.heytap.market";

    public static String vivo = "com.bbk.appstore";

    public static String baidu = "com.baidu.appsearch";

    public static String meizu = "com.meizu.mstore";

    public static String rongyao = "com.hihonor.appmarket";


    public static String getStorePackageName(Context context,String marketName){
        String channel = "";
        // Unrecognised names leave channel empty; the two-package market name is resolved in the
        // scan below instead.
        switch (marketName) {
            case "wandoujia":
                channel = wandoujia;
                break;
            case "huawei":
                channel = huawei;
                break;
            case "xiaomi":
                channel = xiaomi;
                break;
            case "yingyongbao":
                channel = yingyongbao;
                break;
            case "c360":
                channel = c360;
                break;
            case "vivo":
                channel = vivo;
                break;
            case "baidu":
                channel = baidu;
                break;
            case "rongyao":
                channel = rongyao;
                break;
            case "meizu":
                channel = meizu;
                break;
        }
        // Flag 0 lists installed packages without extra details; only packageName is read.
        List<PackageInfo> pinfo = context.getPackageManager().getInstalledPackages(0);
        List<String> pName = new ArrayList<String>();

        boolean isFound = false;
        if (pinfo != null) {
            for (int i = 0; i < pinfo.size(); i++) {
                String pn = pinfo.get(i).packageName;
                // With a known channel this is an exact match. With an empty channel only the
                // two-package market name can match, and it records whichever of oppo1 or oppo2
                // appears first in the installed list.
                if (!StringUtils.isEmpty(channel)) {
                    if (channel.equals(pn)) {
                        isFound = true;
                        break;
                    }
                } else {
                    if ("oppo".equals(marketName)) {
                        if (oppo1.equals(pn)) {
                            isFound = true;
                            channel = oppo1;
                            break;
                        } else if (oppo2.equals(pn)) {
                            isFound = true;
                            channel = oppo2;
                            break;
                        }
                    }
                }
            }
        }

        // 未找到对应渠道的商店时，退回到任一已安装的常见应用商店
        if (!isFound) {
            pName.add(yingyongbao);
            pName.add(c360);
            pName.add(baidu);
            pName.add(xiaomi);
            pName.add(wandoujia);
            pName.add(huawei);
            pName.add(oppo1);
            pName.add(oppo2);
            pName.add(vivo);
            pName.add(meizu);
            // Priority follows the installed-package order, not pName: the first installed package
            // that appears anywhere in pName wins, even if it is listed later in pName.
            for (int i = 0; i < pinfo.size(); i++) {
                String pn = pinfo.get(i).packageName;
                for (String channel1 : pName) {
                    if (channel1.equals(pn)) {
                        isFound = true;
                        channel = channel1;
                        break;
                    }
                }
                // The inner break only leaves the pName loop, so this break is what stops the
                // outer scan after a match.
                if (isFound) {
                    break;
                }
            }
        }
        // An empty result means no known store was found; launchAppDetail treats an empty market
        // package as no package restriction.
        return isFound ? channel : "";
    }

    public static boolean launchAppDetail(Context mContext, String appPackageName, String marketPackageName) {
        try {
            if (TextUtils.isEmpty(appPackageName)) {
                return false;
            }

            Uri uri = Uri.parse("market://details?id=" + appPackageName);
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            if (!TextUtils.isEmpty(marketPackageName)) {
                // Setting the package sends the intent only to that store; without it the system
                // resolves the handler itself, possibly through a chooser.
                intent.setPackage(marketPackageName);
            }
            // Required because the context may not be an Activity, and starting an activity from a
            // non-Activity context without this flag throws.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            mContext.startActivity(intent);
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }
}
