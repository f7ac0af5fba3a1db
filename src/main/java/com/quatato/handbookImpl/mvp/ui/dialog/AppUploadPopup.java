/*
 * Shows an update dialog for the version described by a ChannelDo, then either sends the user to
 * an app store or downloads and installs the new APK. Tapping tv_down tries a store first when
 * getChannelPassMode() is 0. It falls through to downloading getChannelUpgradeUrl() when no store
 * package is found or the store launch fails. The popup is its own DownloadListener: DownHelper
 * reports start, progress, failure and finish back to it. Those callbacks swap the button for the
 * progress bar and, on finish, start the system installer. Any dismissal notifies the optional
 * UploadCallback.
 */
package com.quatato.handbookImpl.mvp.ui.dialog;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.text.Html;
import android.text.Spanned;
import android.text.method.ScrollingMovementMethod;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.core.content.FileProvider;

import cn.hutool.core.util.ObjectUtil;

import com.lxj.xpopup.core.CenterPopupView;
import com.umeng.umcrash.UMCrash;
import com.quatato.handbookImpl.R;
import com.quatato.handbookImpl.download.DownHelper;
import com.quatato.handbookImpl.download.DownloadListener;
import com.quatato.handbookImpl.mvp.model.entity.domain.ChannelDo;
import com.quatato.handbookImpl.utils.FileUtils;
import com.quatato.handbookImpl.utils.OnMultiClickListener;
import com.quatato.handbookImpl.utils.StringUtils;
import com.quatato.handbookImpl.utils.ToastUtils;
import com.quatato.handbookImpl.utils.UpdateUtils;
import com.quatato.handbookImpl.utils.app.AppChannelUtil;

import java.io.File;

public class AppUploadPopup extends CenterPopupView implements DownloadListener {

    private static final String TAG = AppUploadPopup.class.getSimpleName();

    ImageView ivClose;
    TextView tvContent;
    ChannelDo channelVo;
    TextView tvTitle;
    TextView tvDown;
    ProgressBar progress;
    UploadCallback callback;
    Context context;
    DownHelper mDownloadHelper;

    public AppUploadPopup(Context context, ChannelDo channelVo, UploadCallback callback) {
        super(context);
        // The helper gets a fixed base URL and this popup as its listener. Its callbacks use
        // tvDown and progress, which onCreate assigns. Downloads start only from the click handler
        // set up in onCreate, so both fields are set by then.
        this.mDownloadHelper = new DownHelper("https://api.vendor.example/", this);
        this.context = context;
        this.channelVo = channelVo;
        this.callback = callback;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.popup_app_upload;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        tvContent = findViewById(R.id.tv_content);
        tvDown = findViewById(R.id.tv_down);
        tvTitle = findViewById(R.id.tv_title);
        ivClose = findViewById(R.id.iv_close);
        progress = findViewById(R.id.progress);
        // R.string.find_version is a format string, and the version name fills its placeholder.
        tvTitle.setText(String.format(getResources().getString(R.string.find_version),channelVo.getChannelVersionName()));
        if(ObjectUtil.isNotEmpty(channelVo.getUpgradeDesc())) {
            // The upgrade description is parsed as HTML, and scrolling is enabled so long notes
            // fit the text view. When the description is empty, the layout's default text stays.
            Spanned spanned = Html.fromHtml(channelVo.getUpgradeDesc());
            tvContent.setText(spanned);
            tvContent.setMovementMethod(ScrollingMovementMethod.getInstance());
        }
        ivClose.setVisibility(channelVo.getIsForce() == 1 ? View.VISIBLE : View.GONE);
        ivClose.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                dismiss();
            }
        });
        tvDown.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Mode 0 prefers a store, looked up from the UMENG_CHANNEL manifest meta-data
                // value. Only a successful store launch returns early. An empty store package, or
                // a failed launch (which also shows a toast), falls through to the direct download
                // below.
                if (channelVo.getChannelPassMode() == 0) {
                    //去商店
                    String pkg = AppChannelUtil.getMetaData(context, "UMENG_CHANNEL");
                    String marketPackageName = UpdateUtils.getStorePackageName(context, pkg);
                    if(!StringUtils.isEmpty(marketPackageName)) {
                        boolean b = UpdateUtils.launchAppDetail(context, context.getPackageName(), marketPackageName);
                        if (b) {
                            return;
                        } else {
                            ToastUtils.showShort("自动跳转应用商店失败，建议手动打开应用商店更新");
                        }
                    }
                }
                //自动下载应用
                if(ObjectUtil.isNotEmpty(channelVo.getChannelUpgradeUrl())) {
                    String urlName = FileUtils.getUrlName(channelVo.getChannelUpgradeUrl());
                    if(ObjectUtil.isNotEmpty(urlName)) {
                        mDownloadHelper.downloadFile(channelVo.getChannelUpgradeUrl(), FileUtils.getDownApkPath(), urlName);
                    } else {
                        ToastUtils.showShort("自更新失败，建议手动打开应用商店更新");
                    }
                }
            }
        });
    }

    public static void installApk(Context context, File file) {
        try {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            Uri fileUri;
            // From Android N on, file URIs cannot be handed to other apps, so the APK is shared
            // through a FileProvider. Its authority is the package name plus .provider, which must
            // match the provider declared in the manifest. Older versions use a plain file URI.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                fileUri = FileProvider.getUriForFile(context, context.getApplicationContext().getPackageName() + ".provider", file); //包名.provider
                context.grantUriPermission(context.getPackageName(), fileUri, Intent.FLAG_GRANT_WRITE_URI_PERMISSION | Intent.FLAG_GRANT_READ_URI_PERMISSION);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_WRITE_URI_PERMISSION | Intent.FLAG_GRANT_READ_URI_PERMISSION);
                intent.setDataAndType(fileUri, "application/vnd.android.package-archive");
            } else {
                fileUri = Uri.fromFile(file);
                intent.setDataAndType(fileUri, "application/vnd.android.package-archive");
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            context.startActivity(intent);
        } catch (Exception e) {
            // A SecurityException on Android O or later, when the app may not request package
            // installs, opens the settings screen for installing unknown apps. Every exception,
            // that one included, is also logged as a custom crash report.
            if (e instanceof SecurityException && Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && !context.getPackageManager().canRequestPackageInstalls()) {
                startInstallPermissionSettingActivity(context);
            }
            UMCrash.generateCustomLog(e, "异常");
        }
    }

    //跳到设置-允许安装未知来源-页面
    private static void startInstallPermissionSettingActivity(Context c) {
        Intent intent = new Intent(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        c.startActivity(intent);
    }

    @Override
    public void onStartDownload() {
        ToastUtils.showShort("开始更新");
        // Hiding the button while the bar shows keeps the download from being started twice from
        // this dialog; onFail reverses both changes.
        tvDown.setVisibility(View.GONE);
        progress.setVisibility(View.VISIBLE);
    }

    @Override
    public void onProgress(int progress) {
        this.progress.setProgress(progress);
    }

    @Override
    public void onFinishDownload(File apkFile) {
        // Starts the system installer for the saved file; nothing here dismisses the dialog.
        installApk((Activity) context, apkFile);
    }

    @Override
    public void onFail(Throwable th) {
        Log.e(TAG, "onFail: ", th);
        UMCrash.generateCustomLog(th, "更新失败，请稍后重试");
        ToastUtils.showShort("更新失败，请稍后重试");
        tvDown.setVisibility(View.VISIBLE);
        progress.setVisibility(View.GONE);
    }

    @Override
    protected void onDismiss() {
        // Runs on every dismissal, whether from the close icon or elsewhere, and then notifies the
        // callback if one was given.
        super.onDismiss();
        if (ObjectUtil.isNotNull(callback)) {
            callback.onDismiss();
        }
    }

    public interface UploadCallback {

        void onDismiss();
    }
}
