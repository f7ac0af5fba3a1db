/*
 * Keeps a scene configuration as JSON in the single file at FileUtils.getScreenPath():
 * downSceneConfig downloads a remote copy into it, loadingSceneInfo parses it synchronously on the
 * calling thread, and saveSceneInfo writes it and uploads it. All three use that one path, so a
 * download or a save replaces what the next load returns.
 */
package com.quatato.handbookImpl.helper;

import cn.hutool.core.util.ObjectUtil;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.umeng.umcrash.UMCrash;
import com.quatato.handbookImpl.listener.Callback;
import com.quatato.handbookImpl.listener.SaveCallback;
import com.quatato.handbookImpl.mvp.model.entity.SceneInfo;
import com.quatato.handbookImpl.utils.FileUtils;
import com.quatato.handbookImpl.utils.OtherUtils;
import com.quatato.handbookImpl.utils.ToastUtils;
import com.quatato.handbookImpl.utils.Utils;

import java.io.File;
import java.io.FileReader;
import java.io.Reader;
import java.util.List;
import java.util.Map;

public class SceneHelper {

    /**
     * The callback runs only after a finished download; on failure a toast is shown and the
     * callback is not called. The helper is destroyed in both cases.
     */
    public static void downSceneConfig(String url, Callback callback) {
        String configPath = FileUtils.getScreenPath();
        File configFile = new File(configPath);
        DownloadHelper downHelper = new DownloadHelper(Utils.getTopActivity());
        downHelper.setDownUrl(OtherUtils.getHttpUrl(url)).setLocalFile(configFile).setCallBack(new DownloadHelper.DownloadCallBack() {
            @Override
            public void onFinish() {
                downHelper.destroy();
                callback.onCallback();
            }

            @Override
            public void onFail(String e) {
                downHelper.destroy();
                ToastUtils.showShort("下载失败，稍后再试");
            }
        }).fileStartCover(Utils.getTopActivity());
    }

    /**
     * Returns null after a toast and a UMCrash log when the file is missing or cannot be parsed;
     * Gson also returns null for an empty file.
     */
    public static SceneInfo loadingSceneInfo() {
        try {
            Reader reader = new FileReader(FileUtils.getScreenPath());
            final SceneInfo configuration = new Gson().fromJson(reader, new TypeToken<SceneInfo>() {}.getType());
            reader.close();
            return configuration;
        } catch (Exception e) {
            e.printStackTrace();
            UMCrash.generateCustomLog(e, "场景加载错误");
            ToastUtils.showShort("场景加载失败");
            return null;
        }
    }

    /**
     * A failed create or write shows a toast and returns before any upload. Otherwise the file is
     * uploaded, and on success the callback gets the value stored in successMap under the local
     * file path.
     */
    public static void saveSceneInfo(String objectKey, SceneInfo sceneInfo, SaveCallback callback) {
        final String json = new Gson().toJson(sceneInfo);
        File file = new File(FileUtils.getScreenPath());
        if (!FileUtils.createFile(file)) {
            ToastUtils.showShort("保存失败");
            return;
        }
        if (!FileUtils.writeFile(file, json)) {
            ToastUtils.showShort("保存失败");
            return;
        }
        UploadOSSHelper.getInstance().setUploadType(UploadOSSHelper.TYPE_SCREEN_CONFIG).uploadFiles(file.getPath(), "", new UploadOSSHelper.UploadListener() {
            @Override
            public void onUploadComplete(Map<String, Object> successMap, List<String> failedList, List<String> successObjectKeyList) {
                // Any failed entry shows a toast and skips the callback.
                if (failedList.size() > 0) {
                    ToastUtils.showShort("文件上传失败，请稍后再试");
                    return;
                }
                final String object = (String) successMap.get(file.getPath());
                if (ObjectUtil.isNotNull(callback)) {
                    callback.onCallback(object);
                }
            }
        });
    }
}
