/*
 * Presenter for the handbook editor. It loads item classes, item lists, sticker pages and the
 * user's folders from the model and passes each result to the view. It also saves a handbook as a
 * chain of uploads: save, then uploadCover, then uploadSticker, then uploadJson, and each step
 * starts the next from its upload-complete listener. The steps share three pieces of state: temp
 * is the template being saved, aliList collects the remote URLs, and param receives the cover URL,
 * the content URL and the URL list. A failed step shows a toast, hides loading and runs the
 * caller's callback, and no later step runs.
 */
package com.quatato.handbookImpl.mvp.presenter;

import android.app.Application;
import android.graphics.Bitmap;

import cn.hutool.core.util.ObjectUtil;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.umeng.umcrash.UMCrash;
import com.quatato.drawingboard.entity.SerializeData;
import com.quatato.drawingboard.entity.TemplateData;
import com.quatato.handbookImpl.app.AppConstant;
import com.quatato.handbookImpl.app.utils.RxHelper;
import com.quatato.handbookImpl.base.ErrorHandleSubscriberHelper;
import com.quatato.handbookImpl.helper.UploadOSSHelper;
import com.quatato.handbookImpl.mvp.contract.HandbookEditContract;
import com.quatato.handbookImpl.mvp.model.entity.domain.HandbookFolderDo;
import com.quatato.handbookImpl.mvp.model.entity.domain.ItemInfoDo;
import com.quatato.handbookImpl.mvp.model.entity.domain.StickerClassifyDo;
import com.quatato.handbookImpl.mvp.model.entity.domain.UserItemClassifyDo;
import com.quatato.handbookImpl.mvp.model.entity.request.HandbookParam;
import com.quatato.handbookImpl.mvp.model.entity.request.UserTaskParam;
import com.quatato.handbookImpl.mvp.model.entity.response.ClassInfosDto;
import com.quatato.handbookImpl.mvp.model.entity.response.TaskRewardDto;
import com.quatato.handbookImpl.utils.BitmapUtils;
import com.quatato.handbookImpl.utils.FileUtils;
import com.quatato.handbookImpl.utils.StringUtils;
import com.quatato.handbookImpl.utils.ToastUtils;

import java.io.File;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

@ActivityScope
public class HandbookEditPresenter extends BasePresenter<HandbookEditContract.Model, HandbookEditContract.View> {
    @Inject
    RxErrorHandler mErrorHandler;
    @Inject
    Application mApplication;
    @Inject
    ImageLoader mImageLoader;
    @Inject
    AppManager mAppManager;
    /**
     * Request body sent by addText or editText. It must be assigned before save, because the
     * upload listeners write the cover URL, content URL and OSS path list into it.
     */
    public HandbookParam param;
    /**
     * Template being saved. save sets it, uploadSticker fills in the URLs of its image entries,
     * and uploadJson serializes it.
     */
    private TemplateData temp;
    /**
     * Fixed temp path of the most recent cover image. It is also the key used to look up the cover
     * URL in the upload result map.
     */
    public String coverLocalPath;


    int itemPage = 1;
    /**
     * Next sticker page to request. It resets to 1 on refresh and advances only after a successful
     * load, so a failed load retries the same page.
     */
    int stickerPage = 1;
    int pageSize = 20;

    /**
     * Remote URLs gathered during one save: the cover, the reused or newly uploaded sticker
     * images, and the JSON. save clears it, and uploadJson hands it to param.setOssPaths.
     */
    List<String> aliList = new ArrayList<>();

    @Inject
    public HandbookEditPresenter(HandbookEditContract.Model model, HandbookEditContract.View rootView) {
        super(model, rootView);
    }

    /**
     * Drops the injected references after base teardown so they are not held past the presenter's
     * lifetime.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mImageLoader = null;
        this.mApplication = null;
    }

    public void getClassInfos() {
        Type type = new TypeToken<ClassInfosDto>() {
        }.getType();
        mModel.getClassInfos().compose(RxHelper.observableIO2Main(true, mRootView))
                .subscribe(new ErrorHandleSubscriberHelper<ClassInfosDto>(mErrorHandler, type) {
                    @Override
                    public void success(ClassInfosDto classInfosDtos) {

                    }
                });
    }

    /**
     * classInfoId is passed back to the view with the result so the view can match the response to
     * the class it asked for.
     */
    public void getUserItemType(int classInfoId) {
        Type type = new TypeToken<List<UserItemClassifyDo>>() {
        }.getType();
        mModel.getUserItemType(classInfoId).compose(RxHelper.observableIO2Main(true, mRootView))
                .subscribe(new ErrorHandleSubscriberHelper<List<UserItemClassifyDo>>(mErrorHandler, type) {
                    @Override
                    public void success(List<UserItemClassifyDo> userItemClassifyDos) {
                        mRootView.itemClassify(classInfoId, userItemClassifyDos);
                    }
                });
    }

    /**
     * userItemTypeId goes back to the view with the list, the same way getUserItemAll does, so
     * both fill the same itemList slot.
     */
    public void getUserItem(int userItemTypeId, int classInfoId) {
        Type type = new TypeToken<List<ItemInfoDo>>() {
        }.getType();
        mModel.getUserItem(userItemTypeId, classInfoId).compose(RxHelper.observableIO2Main(true, mRootView))
                .subscribe(new ErrorHandleSubscriberHelper<List<ItemInfoDo>>(mErrorHandler, type) {
                    @Override
                    public void success(List<ItemInfoDo> itemInfoDos) {
                        mRootView.itemList(userItemTypeId,itemInfoDos);
                    }
                });
    }

    /**
     * Same view callback as getUserItem, but the request is filtered by item type alone.
     */
    public void getUserItemAll(int userItemTypeId) {
        Type type = new TypeToken<List<ItemInfoDo>>() {
        }.getType();
        mModel.getUserItemAll(userItemTypeId).compose(RxHelper.observableIO2Main(true, mRootView))
                .subscribe(new ErrorHandleSubscriberHelper<List<ItemInfoDo>>(mErrorHandler, type) {
                    @Override
                    public void success(List<ItemInfoDo> itemInfoDos) {
                        mRootView.itemList(userItemTypeId,itemInfoDos);
                    }
                });
    }

    /**
     * Paged sticker loading. Example: a refresh requests page 1, and on success stickerPage
     * becomes 2, so the next non-refresh call requests page 2.
     */
    public void getUserSticker(boolean isRefresh) {
        if (isRefresh) {
            this.stickerPage = 1;
        }
        Type type = new TypeToken<List<StickerClassifyDo>>() {
        }.getType();
        mModel.getUserSticker(stickerPage, pageSize).compose(RxHelper.observableIO2Main(true, mRootView))
                .subscribe(new ErrorHandleSubscriberHelper<List<StickerClassifyDo>>(mErrorHandler, type) {
                    @Override
                    public void success(List<StickerClassifyDo> stickerClassifyDos) {
                        mRootView.stickerClassifyList(stickerClassifyDos, isRefresh, false);
                        stickerPage++;
                    }

                    @Override
                    public void errorMessage(String msg) {
                        super.errorMessage(msg);
                        // On failure the view gets a null list with the error flag set, so it can
                        // end its refresh or load-more state.
                        mRootView.stickerClassifyList(null, isRefresh, true);
                    }
                });
    }

    public void getStickerInfo(int stickerClassId) {
        Type type = new TypeToken<List<ItemInfoDo>>() {
        }.getType();
        mModel.getStickerInfo(stickerClassId).compose(RxHelper.observableIO2Main(true, mRootView))
                .subscribe(new ErrorHandleSubscriberHelper<List<ItemInfoDo>>(mErrorHandler, type) {
                    @Override
                    public void success(List<ItemInfoDo> itemInfoDos) {
                        mRootView.stickerList(itemInfoDos);
                    }
                });
    }

    /**
     * Carries the bitmap, template and runnable through to the view's folderList. On failure the
     * runnable runs at once, so the caller does not wait for a folder choice that never comes.
     */
    public void getUserFolder(Bitmap doodleBitmap, TemplateData templateData, Runnable runnable) {
        Type type = new TypeToken<List<HandbookFolderDo>>() {
        }.getType();
        mModel.getUserFolder().compose(RxHelper.observableIO2Main(true, mRootView))
                .subscribe(new ErrorHandleSubscriberHelper<List<HandbookFolderDo>>(mErrorHandler, type) {
                    @Override
                    public void success(List<HandbookFolderDo> handbookFolderDos) {
                        mRootView.folderList(handbookFolderDos, doodleBitmap, templateData, runnable);
                    }

                    @Override
                    public void errorMessage(String msgError) {
                        super.errorMessage(msgError);
                        runnable.run();
                    }
                });
    }

    /**
     * Overload with no save context; it only passes the folder list to the view.
     */
    public void getUserFolder() {
        Type type = new TypeToken<List<HandbookFolderDo>>() {
        }.getType();
        mModel.getUserFolder().compose(RxHelper.observableIO2Main(true, mRootView))
                .subscribe(new ErrorHandleSubscriberHelper<List<HandbookFolderDo>>(mErrorHandler, type) {
                    @Override
                    public void success(List<HandbookFolderDo> handbookFolderDos) {
                        mRootView.folderList(handbookFolderDos);
                    }
                });
    }

    /**
     * Creates a new handbook. The view receives the server's TaskRewardDto together with the param
     * that was sent.
     */
    public void addText(HandbookParam param) {
        Type type = new TypeToken<TaskRewardDto>() {
        }.getType();
        mModel.addText(param).compose(RxHelper.observableIO2Main(true, mRootView))
                .subscribe(new ErrorHandleSubscriberHelper<TaskRewardDto>(mErrorHandler, type) {
                    @Override
                    public void success(TaskRewardDto taskRewardDto) {
                        mRootView.saveSuccess(taskRewardDto, param);
                    }
                });
    }

    /**
     * Updates an existing handbook. The server's string reply is not used, and the view receives a
     * null reward with the param.
     */
    public void editText(HandbookParam param) {
        Type type = new TypeToken<String>() {
        }.getType();
        mModel.editText(param).compose(RxHelper.observableIO2Main(true, mRootView))
                .subscribe(new ErrorHandleSubscriberHelper<String>(mErrorHandler, type) {
                    @Override
                    public void success(String s) {
                        mRootView.saveSuccess(null, param);
                    }

                });
    }

    /**
     * Reports a task with its id and the isSeeAd flag as watchAd. The view's taskFinish runs on
     * both success and error, and only success shows the toast.
     */
    public void userTask(int taskId, int isSeeAd) {
        UserTaskParam.UserTaskParamBuilder builder = UserTaskParam.builder();
        builder.taskId(taskId).watchAd(isSeeAd);
        Type type = new TypeToken<String>() {
        }.getType();
        mModel.userTask(builder.build()).compose(RxHelper.observableIO2Main(true, mRootView))
                .subscribe(new ErrorHandleSubscriberHelper<String>(mErrorHandler, type) {
                    @Override
                    public void success(String s) {
                        mRootView.taskFinish();
                        ToastUtils.showShort("获取成功");
                    }

                    @Override
                    public void errorMessage(String msg) {
                        super.errorMessage(msg);
                        mRootView.taskFinish();
                    }
                });
    }

    /**
     * temp must be set and aliList cleared before the chain starts, because every later step reads
     * temp and appends to aliList.
     */
    public void save(Bitmap bitmap, TemplateData temp, Runnable callback) {
        this.temp = temp;
        aliList.clear();
        mRootView.showLoading();
        uploadCover(bitmap, callback);
    }

    public void uploadCover(Bitmap bitmap, Runnable callback) {
        // Each save overwrites the same temp file name, so only the latest cover exists on disk.
        String path = FileUtils.getTempPath() + "temp_cover_icon.png";
        coverLocalPath = path;
        if (BitmapUtils.saveCoverBitmap(bitmap, path)) {
            UploadOSSHelper.getInstance().setUploadType(UploadOSSHelper.TYPE_HANDBOOK_COVER).uploadFiles(coverLocalPath, "", new UploadOSSHelper.UploadListener() {
                @Override
                public void onUploadComplete(Map<String, Object> map, List<String> failedList, List<String> successList) {
                    // Any failed file stops the chain: the toast shows, loading hides and the
                    // callback runs.
                    if (failedList.size() > 0) {
                        ToastUtils.showShort("封面上传失败，请稍后再试");
                        mRootView.hideLoading();
                        callback.run();
                    } else {
                        // If the map lacks the cover path, no cover URL is set on param, but the
                        // chain still goes on to the stickers.
                        if (map.containsKey(coverLocalPath)) {
                            String url = (String) map.get(coverLocalPath);
                            aliList.add(url);
                            param.setTextCoverUrl(url);
                        }
                        uploadSticker(callback);
                    }
                }
            });
        } else {
            ToastUtils.showShort("封面图片保存失败");
            mRootView.hideLoading();
            callback.run();
        }

    }

    /**
     * Collects image entries from the custom backgrounds and from views of type 2. An entry whose
     * imageUrl contains the current user's nickId counts as already uploaded and goes into
     * aliList. An entry with some other non-empty URL is left alone. An entry with an empty URL is
     * queued for upload.
     */
    public void uploadSticker(Runnable callback) {
        List<SerializeData> stickers = new ArrayList<>();
        for (SerializeData serializeData : temp.getCustomBackground()) {
            if (!StringUtils.isEmpty(serializeData.getImageUrl())) {
                if (serializeData.getImageUrl().contains(AppConstant.getInstance().getUserInfo().getNickId())) {
                    aliList.add(serializeData.getImageUrl());
                }
            } else {
                stickers.add(serializeData);
            }
        }
        for (SerializeData serializeData : temp.getViews()) {
            if (serializeData.getType() == 2) {
                if (!StringUtils.isEmpty(serializeData.getImageUrl())) {
                    if (serializeData.getImageUrl().contains(AppConstant.getInstance().getUserInfo().getNickId())) {
                        aliList.add(serializeData.getImageUrl());
                    }
                } else {
                    stickers.add(serializeData);
                }
            }
        }

        // Only queued entries with a local resource path are uploaded; entries without one keep
        // their empty URL.
        List<String> list = new ArrayList<>();
        for (SerializeData serializeData : stickers) {
            if (StringUtils.isEmpty(serializeData.getResLocalPath())) {
                continue;
            }
            list.add(serializeData.getResLocalPath());
        }
        // With nothing to upload the chain goes straight to the JSON step.
        if (list.size() == 0) {
            uploadJson(callback);
        } else {
            UploadOSSHelper.getInstance().setUploadType(UploadOSSHelper.TYPE_HANDBOOK_STICKER).uploadFiles(list, new UploadOSSHelper.UploadListener() {
                @Override
                public void onUploadComplete(Map<String, Object> map, List<String> failedList, List<String> successList) {
                    if (failedList.size() > 0) {
                        ToastUtils.showShort("文件上传失败，请稍后再试");
                        mRootView.hideLoading();
                        callback.run();
                    } else {
                        // Writes each returned URL back into its SerializeData before uploadJson
                        // runs, so the serialized template points at the remote images and not at
                        // local paths.
                        for (SerializeData serializeData : stickers) {
                            if (map.containsKey(serializeData.getResLocalPath())) {
                                String url = (String) map.get(serializeData.getResLocalPath());
                                serializeData.setImageUrl(url);
                                aliList.add(url);
                            }
                        }
                        uploadJson(callback);
                    }
                }
            });
        }
    }


    public void uploadJson(Runnable callback) {
        try {
            String local = "";
            // Serializes temp after uploadSticker has filled in the image URLs.
            String json = new Gson().toJson(temp);
            File file = new File(FileUtils.getTempPath() + "temp.json");
            // A failure to create or write the temp file ends the save the same way an upload
            // failure does.
            if (!FileUtils.createFile(file)) {
                ToastUtils.showShort("保存失败");
                mRootView.hideLoading();
                callback.run();
                return;
            }
            if (!FileUtils.writeFile(file, json)) {
                ToastUtils.showShort("保存失败");
                mRootView.hideLoading();
                callback.run();
                return;
            }
            UploadOSSHelper.getInstance().setUploadType(UploadOSSHelper.TYPE_HANDBOOK_JSON).uploadFiles(file.getPath(), "", new UploadOSSHelper.UploadListener() {
                @Override
                public void onUploadComplete(Map<String, Object> map, List<String> failedList, List<String> successList) {
                    if (failedList.size() > 0) {
                        ToastUtils.showShort("文件上传失败，请稍后再试");
                        mRootView.hideLoading();
                        callback.run();
                    } else {
                        // The uploaded URL is looked up by the same file path that was uploaded.
                        String url = (String) map.get(file.getPath());
                        aliList.add(url);
                        param.setContentUrl(url);
                        param.setOssPaths(aliList);
                        // The callback runs before the add or edit request is sent, so the caller
                        // goes on without waiting for the server's reply.
                        callback.run();
                        // A positive id means an existing handbook and editText; a null or
                        // non-positive id means a new one and addText. For example, id 0 goes to
                        // addText.
                        if (ObjectUtil.isNotNull(param.getId()) && param.getId() > 0) {
                            editText(param);
                        } else {
                            addText(param);
                        }
                    }
                }
            });
            // The local copy below runs right after the upload starts and does not wait for its
            // result.
            if (param == null) {
                return;
            }
            // Also keep a local copy of the json in the cache or draft folder of an existing handbook
            if (Objects.equals(param.getDraft(), 1)) {
                if (ObjectUtil.isNotNull(param.getId()) && !Objects.equals(param.getId(), 0)) {
                    local = FileUtils.getTemplatePath() + "UserCache/" + param.getId() + "/" + "temp.json";
                }
            } else {
                if (ObjectUtil.isNotNull(param.getId()) && !Objects.equals(param.getId(), 0)) {
                    local = FileUtils.getDraftPath() + param.getId() + "/" + "temp.json";
                }
            }

            if (!StringUtils.isEmpty(local)) {
                File f = new File(local);
                // Any existing file is deleted and recreated so the write starts from an empty
                // file. A failed write shows a toast and hides loading but does not run the
                // callback, since the upload is already under way.
                if (FileUtils.isFileExists(local)) {
                    FileUtils.deleteFile(f);
                }
                FileUtils.createFile(f);
                if (!FileUtils.writeFile(f, json)) {
                    ToastUtils.showShort("保存失败");
                    mRootView.hideLoading();
                }
            }
        } catch (Exception e) {
            // Any exception from serialization or file handling is printed, sent as a custom crash
            // log and ends the loading state; the callback is not run here.
            e.printStackTrace();
            UMCrash.generateCustomLog(e, "异常");
            mRootView.hideLoading();
        }
    }
}
