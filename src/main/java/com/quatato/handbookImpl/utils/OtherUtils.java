/*
 * Static helpers for an Android app: building CDN and asset paths, opening other apps or in-app
 * pages through intents, gating actions behind login, sharing images and web links through the
 * share SDK, rotating tip texts, and turning integer codes into audio, drawable, label and index
 * values. State shared between calls lives on the AppConstant singleton. randomXiaoQiWords stores
 * the tip it shows per page type, and xiaoqiWordsClick reads that same slot back, so a tip must be
 * shown before its click does anything. The webShare and webShareH5 overloads wrap their image
 * argument in a UMImage and pass it to the UMImage overload. That overload opens a share board,
 * and the real share is built only after the user taps a platform.
 */
package com.quatato.handbookImpl.utils;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.style.ClickableSpan;
import android.text.style.URLSpan;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import cn.hutool.core.util.ObjectUtil;

import com.google.gson.Gson;
import com.lxj.xpopup.XPopup;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;
import com.umeng.socialize.shareboard.SnsPlatform;
import com.umeng.socialize.utils.ShareBoardlistener;
import com.umeng.umcrash.UMCrash;
import com.quatato.handbookImpl.R;
import com.quatato.handbookImpl.app.AppConstant;
import com.quatato.handbookImpl.app.RequestHandler;
import com.quatato.handbookImpl.base.HBBaseActivity;
import com.quatato.handbookImpl.helper.CurrencyQueryHelper;
import com.quatato.handbookImpl.listener.Callback;
import com.quatato.handbookImpl.mvp.model.entity.domain.ChannelDo;
import com.quatato.handbookImpl.mvp.model.entity.domain.FromUserDo;
import com.quatato.handbookImpl.mvp.model.entity.domain.InnerAdDo;
import com.quatato.handbookImpl.mvp.model.entity.domain.XiaoQiWordsDo;
import com.quatato.handbookImpl.mvp.model.entity.response.SignDto;
import com.quatato.handbookImpl.mvp.ui.activity.AgreementActivity;
import com.quatato.handbookImpl.mvp.ui.activity.MainActivity;
import com.quatato.handbookImpl.mvp.ui.activity.OtherInfoActivity;
import com.quatato.handbookImpl.mvp.ui.dialog.LoginPopup;
import com.quatato.handbookImpl.utils.app.AppChannelUtil;
import com.quatato.handbookImpl.widget.AtMovementMethod;

import java.io.File;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Random;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 其他通用方法
 */

public class OtherUtils {

    /**
     * 获取网络图片地址
     *
     * @param headUrl
     * @return
     */
    public static String getHttpUrl(String headUrl) {
        // The result is "" for empty input, the input unchanged when it already starts with "http"
        // (so https links also pass through), and otherwise the trimmed relative path appended to
        // the fixed http base and passed through RequestHandler.url. For example "img/a.png"
        // becomes base + "img/a.png". Any exception is sent to the crash log and turns into "".
        try {
            if (StringUtils.isEmpty(headUrl)) return "";
            if (headUrl.startsWith("http")) return headUrl;
            return RequestHandler.url("http://cdn.appfiles.example/" + headUrl.trim());
        } catch (Exception e) {
            e.printStackTrace();
            UMCrash.generateCustomLog(e, "异常");
        }
        return "";
    }

    /**
     * 获取网络图片地址
     *
     * @param headUrl
     * @return
     */
    public static String getHttpsUrl(String headUrl) {
        // Follows the same rules as getHttpUrl; only the scheme of the prefix added to relative
        // paths differs.
        try {
            if (StringUtils.isEmpty(headUrl)) return "";
            if (headUrl.startsWith("http")) return headUrl;
            return RequestHandler.url("https://cdn.appfiles.example/" + headUrl.trim());
        } catch (Exception e) {
            e.printStackTrace();
            UMCrash.generateCustomLog(e, "异常");
        }
        return "";
    }

    /**
     * 获取场景图标地址
     * <p>
     * 场景ID
     *
     * @return
     */
    public static String getSceneIcon(int scen_id, String path) {
        // Negative IDs give "". The path is appended with no separator, so the caller supplies the
        // leading slash and file name: 12 with "/bg.png" gives
        // "handbook/sceneItem/ui_icon/12/bg.png".
        if (scen_id < 0) return "";
        return "handbook/sceneItem/ui_icon/" + scen_id + path;
    }

    /**
     * 点击QQ群号
     *
     * @param context
     * @param qqgroup 群号
     */
    public static void toQQGroup(Context context, String qqgroup) {
        // The group number is inserted into the mqqapi URI without encoding. When no installed app
        // handles the URI, startActivity throws ActivityNotFoundException; it is caught here and
        // turned into a toast asking the user to check the install.
        try {
            String url = "mqqapi://card/show_pslcard?src_type=internal&version=1&uin=" + qqgroup + "&card_type=group&source=qrcode";
            context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
        } catch (Exception e) {
            e.printStackTrace();
            ToastUtils.showShort("请检查是否安装QQ");
        }

    }

    /**
     * 检查是否登陆
     */
    public static void toCheckLogin(Activity activity, String data, Callback callback) {
        // The analytics event on this path is sent with the null activity itself. When the user is
        // logged in, the callback runs at once. Otherwise the login popup is shown with data, and
        // the callback is not invoked on that path; nothing here resumes it after login.
        if (ObjectUtil.isNull(activity)) {
            UMEventUtils.umEventSend(activity, "event_login_check_activity_null");
            return;
        }
        if (AppConstant.getInstance().isLogin()) {
            UMEventUtils.umEventSend(activity, "event_login_check_is_login");
            if (ObjectUtil.isNotNull(callback)) callback.onCallback();
        } else {
            LoginPopup popup = new LoginPopup(activity, data);
            new XPopup.Builder(activity).asCustom(popup).show();
        }
    }

    /**
     * 检查是否为今天
     * true 今天
     * false 不是今天
     */
    public static boolean isToday(SignDto data) {
        boolean isToday = false;
        // The day is taken from the server time held in the channel info, not from the device
        // clock. The result stays false when the channel info or its sysConfig is missing.
        ChannelDo channelDo = AppConstant.getInstance().getChannelInfo();
        if (ObjectUtil.isNotNull(channelDo) && ObjectUtil.isNotNull(channelDo.getSysConfig())) {
            long curServerTime = channelDo.getSysConfig().getCurServerTime();
            // This is true only when DateUtils.getDayOfWeek and SignDto.getDay use the same
            // weekday numbering.
            if (DateUtils.getDayOfWeek(new Date(curServerTime)) == data.getDay()) {
                isToday = true;
            }
        }

        return isToday;
    }

    /**
     * Copies data as plain text under the label "Label". A toast is shown only when tips is
     * non-empty. Any failure, such as a null context, is printed and otherwise ignored, so the
     * caller gets no signal.
     */
    public static void copyClip(Context context, String data, String tips) {
        try {
            ClipboardManager clipboard = (ClipboardManager) context
                    .getSystemService(Context.CLIPBOARD_SERVICE);
            ClipData clip = ClipData.newPlainText("Label", data);
            clipboard.setPrimaryClip(clip);
            if (!StringUtils.isEmpty(tips)) {
                ToastUtils.showShort(tips);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 分享图片
     *
     * @param activity
     * @param url
     * @param shareMedia
     */
    public static void shareImage(Activity activity, String url, SHARE_MEDIA shareMedia) {
        // Any url that does not start with "http" is treated as a local file path. The share goes
        // straight to shareMedia, with no platform board.
        UMImage image = null;
        if (url.startsWith("http")) {
            image = new UMImage(activity, url);//网络图片
        } else {
            File file = new File(url);
            image = new UMImage(activity, file);//本地图片
        }
        image.compressStyle = UMImage.CompressStyle.SCALE;//大小压缩，默认为大小压缩，适合普通很大的图
        image.compressStyle = UMImage.CompressStyle.QUALITY;//质量压缩，适合长图的分享
        if (shareMedia == SHARE_MEDIA.WEIXIN) {
            image.compressFormat = Bitmap.CompressFormat.PNG;//用户分享透明背景的图片
        }
        ShareAction shareAction = new ShareAction(activity).setPlatform(shareMedia)
                .withMedia(image);
        // Only HBBaseActivity exposes shareListener. From any other activity the share runs with
        // no result callback.
        if (activity instanceof HBBaseActivity) {
            shareAction.setCallback(((HBBaseActivity) activity).shareListener);
        }

        shareAction.share();

        //任务
        CurrencyQueryHelper.userTask(3, 1);
    }

    /**
     * 分享H5
     *
     * @param activity 上下文
     */
    public static void webShare(Activity activity, String imgUrl) {
        // Builds the thumbnail from a network URL and leaves the link, title and description to
        // webShare(Activity, UMImage).
        UMImage image = new UMImage(activity, imgUrl);//网络图片
        image.compressStyle = UMImage.CompressStyle.SCALE;//大小压缩，默认为大小压缩，适合普通很大的图
        image.compressStyle = UMImage.CompressStyle.QUALITY;//质量压缩，适合长图的分享
        webShare(activity, image);
    }

    /**
     * Like webShare, except the caller supplies the link, title and description that are passed on
     * to the UMImage overload of webShareH5.
     */
    public static void webShareH5(Activity activity, String imgUrl, String title, String desc, String url) {
        UMImage image = new UMImage(activity, imgUrl);//网络图片
        image.compressStyle = UMImage.CompressStyle.SCALE;//大小压缩，默认为大小压缩，适合普通很大的图
        image.compressStyle = UMImage.CompressStyle.QUALITY;//质量压缩，适合长图的分享
        webShareH5(activity, image, title, desc, url);
    }

    /**
     * Bitmap variant that follows the same steps as the URL overload: wrap the bitmap, set
     * compression, and delegate.
     */
    public static void webShare(Activity activity, Bitmap icon) {
        UMImage image = new UMImage(activity, icon);//位图
        image.compressStyle = UMImage.CompressStyle.SCALE;//大小压缩，默认为大小压缩，适合普通很大的图
        image.compressStyle = UMImage.CompressStyle.QUALITY;//质量压缩，适合长图的分享
        webShare(activity, image);
    }

    public static void webShareH5(Activity activity, UMImage image, String title, String desc, String url) {
        // The outer action only drives the board, which is limited to four platforms. Nothing is
        // shared until a platform is tapped; onclick then builds a UMWeb from the given url, title
        // and desc and starts a second ShareAction for that platform.
        new ShareAction(activity).withText("分享")
                .setDisplayList(SHARE_MEDIA.WEIXIN, SHARE_MEDIA.WEIXIN_CIRCLE, SHARE_MEDIA.QQ, SHARE_MEDIA.QZONE)
                .setShareboardclickCallback(new ShareBoardlistener() {
                    @Override
                    public void onclick(SnsPlatform snsPlatform, SHARE_MEDIA share_media) {
                        // The captured image is the same object on every tap, so after a WEIXIN
                        // tap its format stays PNG for later taps on this board as well.
                        if (share_media == SHARE_MEDIA.WEIXIN) {
                            image.compressFormat = Bitmap.CompressFormat.PNG;//用户分享透明背景的图片
                        }
                        UMWeb web = new UMWeb(url);
                        web.setTitle(title);//标题
                        web.setThumb(image);  //缩略图
                        web.setDescription(desc);//描述

                        ShareAction shareAction = new ShareAction(activity).setPlatform(share_media)
                                .withMedia(web);
                        if (activity instanceof HBBaseActivity) {
                            shareAction.setCallback(((HBBaseActivity) activity).shareListener);
                        }

                        shareAction.share();
                    }
                }).open();
    }

    public static void webShare(Activity activity, UMImage image) {
        // Works like webShareH5, but the link, title and description come from app state at the
        // moment a platform is tapped, not when the board opens.
        new ShareAction(activity).withText("分享")
                .setDisplayList(SHARE_MEDIA.WEIXIN, SHARE_MEDIA.WEIXIN_CIRCLE, SHARE_MEDIA.QQ, SHARE_MEDIA.QZONE)
                .setShareboardclickCallback(new ShareBoardlistener() {
                    @Override
                    public void onclick(SnsPlatform snsPlatform, SHARE_MEDIA share_media) {
                        if (share_media == SHARE_MEDIA.WEIXIN) {
                            image.compressFormat = Bitmap.CompressFormat.PNG;//用户分享透明背景的图片
                        }

                        // AppConstant's share URL is the fallback. It is replaced by sysConfig's
                        // share URL whenever the channel info and its sysConfig both exist.
                        String defaultUrl = AppConstant.getInstance().getShareUrl();
                        if (ObjectUtil.isNotNull(AppConstant.getInstance().getChannelInfo())
                                && ObjectUtil.isNotNull(AppConstant.getInstance().getChannelInfo().getSysConfig())) {
                            defaultUrl = AppConstant.getInstance().getChannelInfo().getSysConfig().getShareAppUrl();
                        }
                        UMWeb web = new UMWeb(defaultUrl);
                        web.setTitle(activity.getResources().getString(R.string.app_name));//标题
                        web.setThumb(image);  //缩略图
                        // The description formats share_desc with the current user's nickname, so
                        // user info must be present when a platform is tapped.
                        web.setDescription(String.format(activity.getResources().getString(R.string.share_desc), AppConstant.getInstance().getUserInfo().getNickName()));//描述

                        ShareAction shareAction = new ShareAction(activity).setPlatform(share_media)
                                .withMedia(web);
                        if (activity instanceof HBBaseActivity) {
                            shareAction.setCallback(((HBBaseActivity) activity).shareListener);
                        }

                        shareAction.share();
                    }
                }).open();
    }

    /**
     * 首页底部提示语
     *
     * @param type 1:首页 2：商店 3：我的 4：超能星球
     */
    public static void randomXiaoQiWords(int type, TextView tvXiaoqi) {
        // type 1 to 4 selects both the list to draw from and the AppConstant slot where the choice
        // is remembered. Any other type leaves the empty local list in place and returns without
        // touching the TextView.
        if (ObjectUtil.isNull(tvXiaoqi)) return;
        List<XiaoQiWordsDo> xiaoQiWordsDos = new ArrayList<>();
        if (type == 1) {
            xiaoQiWordsDos = AppConstant.getInstance().xiaoQiPosWordsOfIndex;
        } else if (type == 2) {
            xiaoQiWordsDos = AppConstant.getInstance().xiaoQiPosWordsOfShop;
        } else if (type == 3) {
            xiaoQiWordsDos = AppConstant.getInstance().xiaoQiPosWordsOfMe;
        } else if (type == 4) {
            xiaoQiWordsDos = AppConstant.getInstance().xiaoQiPosWordsOfStar;
        }

        // ObjectUtil.isEmpty is also true for null, which covers a list on AppConstant that was
        // never filled.
        if (ObjectUtil.isEmpty(xiaoQiWordsDos)) return;

        // The index is uniform in [0, size): with 3 entries, pos is 0, 1 or 2.
        int pos = new Random().nextInt(xiaoQiWordsDos.size());
        XiaoQiWordsDo wordsDo = xiaoQiWordsDos.get(pos);

        // A null entry returns before setText, so the old text and the previously remembered entry
        // both stay.
        if (ObjectUtil.isNull(wordsDo)) return;

        tvXiaoqi.setText(wordsDo.getContent());

        // The remembered entry is what xiaoqiWordsClick acts on for the same type.
        if (type == 1) {
            AppConstant.getInstance().xiaoqiIndex = wordsDo;
        } else if (type == 2) {
            AppConstant.getInstance().xiaoqiShop = wordsDo;
        } else if (type == 3) {
            AppConstant.getInstance().xiaoqiMe = wordsDo;
        } else if (type == 4) {
            AppConstant.getInstance().xiaoqiStar = wordsDo;
        }
    }

    /**
     * 首页点击事件
     *
     * @param activity
     */
    public static void xiaoqiWordsClick(Activity activity, int type, String path) {
        // Reads the entry that randomXiaoQiWords last stored for the same type. If none was shown
        // yet, the click does nothing.
        XiaoQiWordsDo xiaoQiWordsDo = null;
        if (type == 1) {
            xiaoQiWordsDo = AppConstant.getInstance().xiaoqiIndex;
        } else if (type == 2) {
            xiaoQiWordsDo = AppConstant.getInstance().xiaoqiShop;
        } else if (type == 3) {
            xiaoQiWordsDo = AppConstant.getInstance().xiaoqiMe;
        } else if (type == 4) {
            xiaoQiWordsDo = AppConstant.getInstance().xiaoqiStar;
        }
        if (ObjectUtil.isNull(xiaoQiWordsDo))
            return;
        // A jump happens only when the jump URL is non-empty and the user is logged in. The QQ
        // step below runs either way, so a single click can do both.
        if (ObjectUtil.isNotEmpty(xiaoQiWordsDo.getJumpUrl()) && AppConstant.getInstance().isLogin()) {
            Uri uri = Uri.parse(xiaoQiWordsDo.getJumpUrl());
            // When the URI path equals path, the link is handled in-app: the activity is cast to
            // MainActivity and given the URI. Any other path goes to an ACTION_VIEW intent in a
            // new task, and a missing handler is only printed.
            if (uri.getPath().equals(path)) {
                MainActivity mainActivity = (MainActivity) activity;
                mainActivity.handlePush(uri);
            } else {
                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                try {
                    activity.startActivity(intent);
                } catch (ActivityNotFoundException e) {
                    e.printStackTrace();
                }
            }
        }

        String content = xiaoQiWordsDo.getContent();
        // The match is on the plain substrings "QQ" or "qq" anywhere in the content.
        if (!StringUtils.isEmpty(content) && (content.contains("QQ") || content.contains("qq"))) {
            // The stored group number is the fallback. sysConfig's number wins whenever the
            // channel info and its sysConfig exist.
            String qqGroup = AppConstant.getInstance().getQqGroup();
            ChannelDo channelDo = AppConstant.getInstance().getChannelInfo();
            if (ObjectUtil.isNotNull(channelDo) && ObjectUtil.isNotNull(channelDo.getSysConfig())) {
                qqGroup = channelDo.getSysConfig().getQq();
            }
            toQQGroup(activity, qqGroup);

        }


    }

    /**
     * 主程序指引音频
     *
     * @param step
     * @return
     */
    public static int getMainSoundRes(int step) {
        // Steps 1 and 2 map to guide_main_3 and guide_main_2, in that order. Any step outside 0 to
        // 5, including negatives, falls back to guide_main_1.
        int res;
        switch (step) {
            case 0:
                res = R.raw.guide_main_1;
                break;

            case 1:
                res = R.raw.guide_main_3;
                break;

            case 2:
                res = R.raw.guide_main_2;
                break;

            case 3:
                res = R.raw.guide_main_4;
                break;

            case 4:
                res = R.raw.guide_main_5;
                break;

            case 5:
                res = R.raw.guide_main_6;
                break;

            default:
                res = R.raw.guide_main_1;
                break;
        }
        return res;
    }


    /**
     * 模版指引音频
     *
     * @param step
     * @return
     */
    public static int getTemplateSoundRes(int step) {
        // Only steps 0 and 1 are mapped. Every other step reuses the first template clip.
        int res;
        switch (step) {
            case 0:
                res = R.raw.guide_template_1;
                break;

            case 1:
                res = R.raw.guide_template_2;
                break;

            default:
                res = R.raw.guide_template_1;
                break;
        }
        return res;
    }


    /**
     * 编辑引导音频
     *
     * @param step
     * @return
     */
    public static int getEditSoundRes(int step) {
        // Steps 0 to 2 are mapped. Every other step reuses guide_edit_1.
        int res;
        switch (step) {
            case 0:
                res = R.raw.guide_edit_1;
                break;

            case 1:
                res = R.raw.guide_edit_2;
                break;

            case 2:
                res = R.raw.guide_edit_3;
                break;


            default:
                res = R.raw.guide_edit_1;
                break;
        }
        return res;
    }

    /**
     * 编辑保存引导音频
     *
     * @param step
     * @return 无音频时返回-1
     */
    public static int getSaveSoundRes(int step) {
        // Step 2 returns -1 instead of a resource ID, so callers must check for -1 before loading
        // the clip. Steps 3 and 4 map to guide_edit_7 and guide_edit_8, and unknown steps fall
        // back to guide_edit_5.
        int res;
        switch (step) {
            case 0:
                res = R.raw.guide_edit_5;
                break;

            case 1:
                res = R.raw.guide_edit_6;
                break;

            case 2:
                res = -1;
                break;

            case 3:
                res = R.raw.guide_edit_7;
                break;

            case 4:
                res = R.raw.guide_edit_8;
                break;

            default:
                res = R.raw.guide_edit_5;
                break;
        }
        return res;
    }

    /**
     * 处理@符号点击事件
     *
     * @param spanned  需要处理的内容
     * @param spans    @ Span结合
     * @param textView 显示的textView
     * @param callback 回调(点击普通文本时)
     */
    public static void at2Jump(SpannableString spanned, URLSpan[] spans, TextView textView, Callback callback) {
        // Each URLSpan whose URL does not start with "http" is replaced by a ClickableSpan over
        // the same range, with the same flags; http spans are left as they are. The text is then
        // set and AtMovementMethod is installed, and its plain-text click listener runs the
        // callback.
        for (final URLSpan span : spans) {
            // Range and flags are read before removeSpan, because a span that is no longer
            // attached reports -1 for its start and end.
            int start = spanned.getSpanStart(span);
            int end = spanned.getSpanEnd(span);
            int flags = spanned.getSpanFlags(span);


            if (!span.getURL().startsWith("http")) {
                ClickableSpan clickable = new ClickableSpan() {
                    @Override
                    public void onClick(View widget) {
                        // Making the highlight transparent keeps the tapped span from showing the
                        // default selection color.
                        if (widget instanceof TextView) {
                            ((TextView) widget).setHighlightColor(ContextCompat.getColor(textView.getContext(), R.color.transparent));
                        }
                        try {
                            // The span URL is parsed as an integer user ID, so "1024" opens
                            // OtherInfoActivity for 1024. A non-numeric URL throws, the exception
                            // is caught, and the tap does nothing. The page is opened from the
                            // current top activity, not from the TextView's context.
                            OtherInfoActivity.startOtherInfoActivity(Utils.getTopActivity(), Integer.parseInt(span.getURL()));

                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void updateDrawState(TextPaint ds) {
                        // Draws the span in the theme color with no underline, so mentions look
                        // different from ordinary links.
                        ds.setColor(ContextCompat.getColor(textView.getContext(), R.color.theme));
                        ds.setUnderlineText(false);
                    }
                };


                spanned.removeSpan(span);
                spanned.setSpan(clickable, start, end, flags);
            }

        }
        // The spans are rewritten before setText, so the view receives the clickable versions.
        textView.setText(spanned);
        AtMovementMethod atMovementMethod = new AtMovementMethod();
        atMovementMethod.setOnTextClickListener(new AtMovementMethod.TextClickedListener() {
            @Override
            public void onTextClicked() {
                if (ObjectUtil.isNotNull(callback)) callback.onCallback();
            }
        });
        textView.setMovementMethod(atMovementMethod);
    }


    public static void innerAdOnClick(Context context, int position) {
        // Does nothing when no ad exists at this position or its URL is empty. URLs starting with
        // "http" open in the in-app AgreementActivity using the given context.
        InnerAdDo inner = AppConstant.getInstance().getInnerAd(position);
        if (ObjectUtil.isNull(inner) || ObjectUtil.isEmpty(inner.getInnerAdUrl())) return;
        String url = inner.getInnerAdUrl();

        if (url.startsWith("http")) {
            //内嵌浏览器
            AgreementActivity.startAgreementActivity(context, url);
        } else {
            //其他跳转
            Uri uri = Uri.parse(url);

            // A "/main" link is handled only when the top activity is a MainActivity; otherwise it
            // is dropped. Other links are started from the top activity, skipped when there is
            // none, and a missing handler is only printed.
            if (uri.getPath().equals("/main")) {
                Activity activity = Utils.getTopActivity();
                if (activity instanceof MainActivity) {
                    MainActivity mainActivity = (MainActivity) activity;
                    mainActivity.handlePush(uri);
                }
            } else {
                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                Activity topActivity = Utils.getTopActivity();
                if (topActivity != null) {
                    try {
                        topActivity.startActivity(intent);
                    } catch (ActivityNotFoundException e) {
                        e.printStackTrace();
                    }
                }
            }
        }
    }

    /**
     * 获取用户身份图标
     *
     * @param oType
     * @return
     */
    public static int getOfficialIcon(int oType) {
        // Codes 1 to 3 map to badge drawables. Any other code returns 0, which is not a valid
        // resource ID, so callers treat 0 as no badge.
        int res = 0;
        switch (oType) {
            case 1:
                res = R.drawable.guanfang;
                break;
            case 2:
                res = R.drawable.icon_daren;
                break;
            case 3:
                res = R.drawable.xiaozhushou;
                break;
            default:
                break;
        }


        return res;
    }

    public static void closeKeybord(Activity activity) {
        // Uses the decor view's window token, so the keyboard is hidden whichever view holds
        // focus.
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(activity.getWindow().getDecorView().getWindowToken(), 0);
        }
    }

    /**
     * 验证手机号码
     * <p>
     * mobiles 手机号码
     */
    public static boolean isMobileNO(String mobiles) {
        // Accepts exactly 11 digits that start with "1": the group takes "1" plus two digits and
        // \d{8} adds eight more. Spaces, a "+" or a country code cause a failure.
        return macth("^(1[0-9][0-9])\\d{8}$", mobiles);
    }

    /**
     * 正则匹配
     *
     * @param regx
     * @param str
     * @return
     */
    private static boolean macth(String regx, String str) {
        // Null or empty input is false. The pattern is compiled again on every call, and matches()
        // requires the whole string to match.
        if (TextUtils.isEmpty(str)) {
            return false;
        }
        Pattern p = Pattern.compile(regx);
        Matcher m = p.matcher(str);
        return m.matches();
    }

    public static String getPrivacyUrl(Context mContext) {
        // The two listed UMENG_CHANNEL meta-data values select an alternate privacy page; every
        // other channel, including a missing value, gets the default page.
        if ("huawei".equals(AppChannelUtil.getMetaData(mContext, "UMENG_CHANNEL"))
                || "rongyao".equals(AppChannelUtil.getMetaData(mContext, "UMENG_CHANNEL"))) {
            return "http://cdn.appfiles.example/html/ys2_hw.html";
        }
        return "http://cdn.appfiles.example/html/ys2.html";

    }

    public static int getTqIcon2ByType(int tq_type) {
        // Uses the same relation codes 1 to 5 as getRelationText. Any other code keeps the initial
        // value, which is the code-1 drawable.
        int res = R.drawable.tq_guimi;
        switch (tq_type) {
            case 1:
                res = R.drawable.tq_guimi;
                break;
            case 2:
                res = R.drawable.tq_gemen;
                break;
            case 3:
                res = R.drawable.tq_lianren;
                break;
            case 4:
                res = R.drawable.tq_liangshi;
                break;
            case 5:
                res = R.drawable.tq_chongtu;
                break;
        }
        return res;
    }

    public static int getLevelBgByType(int tq_type) {
        // Codes 1 to 5 as in getTqIcon2ByType. Unknown codes fall back to the code-1 background.
        int res = R.drawable.icon_level_guimi;
        switch (tq_type) {
            case 1:
                res = R.drawable.icon_level_guimi;
                break;
            case 2:
                res = R.drawable.icon_level_gemen;
                break;
            case 3:
                res = R.drawable.icon_level_lianren;
                break;
            case 4:
                res = R.drawable.icon_level_liangshi;
                break;
            case 5:
                res = R.drawable.icon_level_chongtu;
                break;
        }
        return res;
    }

    public static int getIconByType(int tq_type) {
        // Unlike the other relation-type lookups, an unknown code here returns the code-2 icon,
        // r_icon_gemen, because of the initial value.
        int res = R.drawable.r_icon_gemen;
        switch (tq_type) {
            case 1:
                res = R.drawable.r_icon_guimi;
                break;
            case 2:
                res = R.drawable.r_icon_gemen;
                break;
            case 3:
                res = R.drawable.r_icon_lianren;
                break;
            case 4:
                res = R.drawable.r_icon_liangshi;
                break;
            case 5:
                res = R.drawable.r_icon_chongtu;
                break;
        }
        return res;
    }

    public static int getHeadKuangByType(int tq_type) {
        // Returns from each case directly. Unknown codes get the code-1 frame from the final
        // return.
        switch (tq_type) {
            case 1:
                return R.drawable.avatar_guimi;
            case 2:
                return R.drawable.avatar_gemen;
            case 3:
                return R.drawable.avatar_qinglv;
            case 4:
                return R.drawable.avatar_liangshi;
            case 5:
                return R.drawable.avatar_chongtu;
        }
        return R.drawable.avatar_guimi;
    }

    public static int getLogoByType(int tq_type) {
        // Codes 1 to 5 map to logos. Unknown codes fall back to the code-1 logo.
        int res = R.drawable.r_s_logo_guimi;
        switch (tq_type) {
            case 1:
                res = R.drawable.r_s_logo_guimi;
                break;
            case 2:
                res = R.drawable.r_s_logo_gemen;
                break;
            case 3:
                res = R.drawable.r_s_logo_lianren;
                break;
            case 4:
                res = R.drawable.r_s_logo_liangshi;
                break;
            case 5:
                res = R.drawable.r_s_logo_chongtu;
                break;
        }
        return res;
    }

    /**
     * 设置用户在线状态
     *
     * @param view
     * @param state 1禁用 2在线 3离线
     */
    public static void setStatus(TextView view, int state) {
        // States 1 to 3 set the label and background and make the view visible. Any other state
        // hides it with GONE, so callers need no separate visibility handling.
        if (ObjectUtil.isNull(view)) return;

        switch (state) {
            case 1:
                view.setText("禁用");
                view.setBackground(ContextCompat.getDrawable(view.getContext(), R.drawable.shape_state_disable_bg));
                view.setVisibility(View.VISIBLE);
                break;

            case 2:
                view.setText("在线");
                view.setBackground(ContextCompat.getDrawable(view.getContext(), R.drawable.shape_state_online_bg));
                view.setVisibility(View.VISIBLE);
                break;

            case 3:
                view.setText("离线");
                view.setBackground(ContextCompat.getDrawable(view.getContext(), R.drawable.shape_state_offline_bg));
                view.setVisibility(View.VISIBLE);
                break;

            default:
                view.setVisibility(View.GONE);
                break;
        }
    }


    public static String fromUser2String(FromUserDo fromUserDo) {
        // A new Gson is made on each call. A null argument serializes to the text "null".
        Gson gson = new Gson();
        return gson.toJson(fromUserDo);
    }

    public static FromUserDo string2FromUser(String fromJson) {
        // A null or empty string gives null, while malformed JSON throws Gson's
        // JsonSyntaxException, which is not caught here.
        Gson gson = new Gson();
        return gson.fromJson(fromJson, FromUserDo.class);
    }

    /**
     * 根据模版类型获取广告位ID
     *
     * @param item_type
     * @return
     */
    public static int getAdPointWithItemType(int item_type) {
        // Maps 1 to 5, 2 to 7 and 3 to 6; every other value gives 3. For example, item_type 2
        // returns 7.
        int item = 6;
        switch (item_type) {
            case 1:
                item = 5;
                break;

            case 2:
                item = 7;
                break;

            case 3:
                item = 6;
                break;

            default:
                item = 3;
                break;
        }
        return item;
    }

    public static int getAdPost(int adType) {
        // Maps 5 to 3, 1 to 4, 2 to 5 and -1 to 6. Every other value also gives 3, so 5 and an
        // unknown type cannot be told apart from the result.
        int item = 6;
        switch (adType) {
            case 5:
                item = 3;
                break;

            case 1:
                item = 4;
                break;

            case 2:
                item = 5;
                break;

            case -1:
                item = 6;
                break;

            default:
                item = 3;
                break;
        }
        return item;
    }

    public static String getAuthString(int state) {
        // States 1 and 2 give the owned and obtained labels. Every other state keeps the default
        // "获取" label. getSelectAuth is true for exactly these two states.
        String text = "获取";
        switch (state) {
            case 1:
                text = "已拥有";
                break;

            case 2:
                text = "已获得";
                break;

        }
        return text;
    }

    public static String getDayByInt(int day) {
        // 1 to 7 map to Monday through Sunday. Any other value, including 0, returns the Monday
        // label.
        String text = "星期一";
        switch (day) {
            case 1:
                text = "星期一";
                break;
            case 2:
                text = "星期二";
                break;
            case 3:
                text = "星期三";
                break;
            case 4:
                text = "星期四";
                break;
            case 5:
                text = "星期五";
                break;
            case 6:
                text = "星期六";
                break;
            case 7:
                text = "星期日";
                break;
        }
        return text;
    }

    public static String getHomeOptIconUrl(int optId) {
        // Maps home operation IDs 100 to 107 to a relative asset name with a leading slash; for
        // example 101 gives "/icon_task.png". ID 105 maps to a Lottie JSON file, not an image.
        // Unknown IDs give "".
        String icon_url = "";
        switch (optId) {
            case 100:
                icon_url = "/icon_sigin.png";
                break;
            case 103:
                icon_url = "/icon_exchange.png";
                break;
            case 104:
                icon_url = "/icon_backroom.png";
                break;
            case 106:
                icon_url = "/icon_medal.png";
                break;
            case 107:
                icon_url = "/icon_happy.png";
                break;
            case 105:
                icon_url = "/lottie-change-scene.json";
                break;
            case 102:
                icon_url = "/icon_rank.png";
                break;
            case 101:
                icon_url = "/icon_task.png";
                break;
            default:
                icon_url = "";
                break;
        }
        return icon_url;
    }

    /**
     * 关系类型
     *
     * @param type 1闺蜜2哥们3恋人4良师5宠徒
     * @return
     */
    public static String getRelationText(int type) {
        // Codes 1 to 5 give the relation names listed above. Any other code gives "", so callers
        // can test for empty.
        String text = "";
        switch (type) {
            case 1:
                text = "闺蜜";
                break;

            case 2:
                text = "哥们";
                break;

            case 3:
                text = "恋人";
                break;

            case 4:
                text = "良师";
                break;

            case 5:
                text = "宠徒";
                break;

            default:
                text = "";
        }
        return text;
    }

    public static boolean getSelectAuth(int auth) {
        // True exactly for the two states that getAuthString labels as owned or obtained.
        if (auth == 1 || auth == 2) return true;
        return false;
    }

    /**
     * 商店标签页下标
     *
     * @param type
     * @return
     */
    public static int getStoreTabIndex(int type) {
        // Maps 1 to tab 3, 2 to tab 2, 3 to tab 1 and 6 to tab 0. Any other type, such as 4 or 5,
        // also lands on tab 0.
        int index = 0;
        switch (type) {
            case 1:
                index = 3;
                break;

            case 2:
                index = 2;
                break;

            case 3:
                index = 1;
                break;
            case 6:
                index = 0;
                break;
        }
        return index;
    }
}
