/*
 * Uploads local files to an OSS bucket and turns stored object keys into short-lived signed links.
 * A shared instance owns one OSS client. That client's credential provider fetches temporary STS
 * credentials over a blocking Retrofit call whenever the SDK asks for them. Callers set an upload
 * type, which getObjectKey reads to build per-user key names, and then call uploadFiles. Each file
 * becomes an asynchronous put whose callbacks count results under a lock and report the whole
 * batch once through UploadListener. Stored keys can later go to getTokenUrl to get a viewable
 * link or to deleteFiles for removal.
 */
package com.quatato.handbookImpl.helper;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import cn.hutool.core.util.ObjectUtil;

import com.alibaba.sdk.android.oss.ClientConfiguration;
import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.OSS;
import com.alibaba.sdk.android.oss.OSSClient;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback;
import com.alibaba.sdk.android.oss.callback.OSSProgressCallback;
import com.alibaba.sdk.android.oss.common.auth.OSSCredentialProvider;
import com.alibaba.sdk.android.oss.common.auth.OSSFederationCredentialProvider;
import com.alibaba.sdk.android.oss.common.auth.OSSFederationToken;
import com.alibaba.sdk.android.oss.internal.OSSAsyncTask;
import com.alibaba.sdk.android.oss.model.DeleteMultipleObjectRequest;
import com.alibaba.sdk.android.oss.model.DeleteMultipleObjectResult;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;
import com.google.gson.Gson;
import com.umeng.umcrash.UMCrash;
import com.quatato.handbookImpl.app.AppConstant;
import com.quatato.handbookImpl.app.RequestHandler;
import com.quatato.handbookImpl.app.utils.Md5Utils;
import com.quatato.handbookImpl.mvp.api.Api;
import com.quatato.handbookImpl.mvp.model.entity.ObserverResponse;
import com.quatato.handbookImpl.utils.StringUtils;
import com.quatato.handbookImpl.utils.ToastUtils;
import com.quatato.handbookImpl.utils.Utils;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.concurrent.TimeUnit;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Response;

import retrofit2.Call;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class UploadOSSHelper {

    private static String TAG = UploadOSSHelper.class.getSimpleName();

    public static final int TYPE_HANDBOOK_FOLDER_COVER = 1; //旅行手帐文件夹封面
    public static final int TYPE_HANDBOOK_STICKER = 2; //表情气泡
    public static final int TYPE_HANDBOOK_COVER = 3; //旅行手帐封面
    public static final int TYPE_HANDBOOK_JSON = 4; //图片和文字
    public static final int TYPE_USER_HEAD = 5; //头像
    public static final int TYPE_USER_CUT_PICTURE = 6; //裁剪后的图片
    public static final int TYPE_SCREEN_CONFIG = 7; //截图配置信息

    public static String BUCKET_NAME = "onlineshhandbook"; //存储空间
    public static String END_POINT = "oss-cn-shanghai.aliyuncs.com"; //绑定的OSS域名
    /**
     * Bucket-prefixed host that getTokenUrl finds inside a signed URL and swaps for CDN_URL, so
     * links point at the CDN host while keeping the signature query.
     */
    public static String OSS_URL = UploadOSSHelper.BUCKET_NAME + "." + UploadOSSHelper.END_POINT; //完整的带bucket的oss域名
    public static String OSS_ROOT_URL = "handbook/"; //OSS根目录
    public static String OSS_USER_TEMP_URL = "oss_user_temp/"; //OSS用户临时上传文件夹

    public static String CDN_URL = "cdn.notes-service.example";
    public static String HANDBOOK_COVER = "handbook_folder/";

    /**
     * Read by getObjectKey on every call, so on the shared instance it must be set before
     * uploadFiles, and it stays in force for later callers until changed.
     */
    private int uploadType = TYPE_HANDBOOK_FOLDER_COVER;

    /**
     * Holds only the tasks of the latest uploadFiles call, since that call clears the list first;
     * cancelTasks works on this list.
     */
    List<OSSAsyncTask> ossAsyncTasks = new ArrayList<>(); //上传任务

    public static UploadOSSHelper uploadOSSHelper;
    Context mContext;
    OSS oss;

    /**
     * Builds the single OSS client used by every upload, signing, existence check and delete in
     * this class.
     */
    public UploadOSSHelper(Context context){
        mContext = context;
        ClientConfiguration conf = new ClientConfiguration();
        conf.setConnectionTimeout(20000); //连接超时
        conf.setSocketTimeout(20000);  //Socket超时
        conf.setMaxConcurrentRequest(9); //最大并行请求数量
        conf.setMaxErrorRetry(3); //失败后重试次数
        // credetialProvider is declared further down, but instance field initializers run before
        // the constructor body, so it is already set here. The client fetches temporary STS
        // credentials through it on demand.
        // The SDK puts "http://" before an endpoint without a scheme; the server setting may move it.
        oss = new OSSClient(mContext, RequestHandler.url("http://" + END_POINT), credetialProvider, conf);
    }

    /**
     * Lazily creates the shared instance with double-checked locking, using the context from
     * Utils.getContext rather than any caller's context.
     */
    public static UploadOSSHelper getInstance() {

        if (ObjectUtil.isNull(uploadOSSHelper)) {
            synchronized (UploadOSSHelper.class) {
                if (ObjectUtil.isNull(uploadOSSHelper)) {
                    uploadOSSHelper = new UploadOSSHelper(Utils.getContext());
                }
            }
        }
        return uploadOSSHelper;
    }




    /**
     * Returns this so a call such as
     * getInstance().setUploadType(TYPE_HANDBOOK_COVER).uploadFiles(...) can be chained.
     */
    public UploadOSSHelper setUploadType(int type){
        uploadType = type;
        return this;
    }

    /**
     * Returns an empty string when no user is logged in, which uploadFiles treats as a reason to
     * stop. Otherwise the name ends in a digest of the nick id, the current milliseconds and eight
     * random characters, so two calls in one batch get different keys. Example: nick id "42" with
     * TYPE_HANDBOOK_COVER gives "handbook/user/42/cover_<digest>.jpg", while an upload type
     * outside 1 to 7 leaves the bare folder "handbook/user/42/".
     */
    public String getObjectKey() {

        if (ObjectUtil.isNull(AppConstant.getInstance().getUserInfo())) {
            return "";
        }

        String nikeId = AppConstant.getInstance().getUserInfo().getNickId();
        String objectKey = OSS_ROOT_URL + "user/" + nikeId + "/";
        String suffix = Md5Utils.digest(nikeId + System.currentTimeMillis() + getRandomString(8));

        if (uploadType == TYPE_HANDBOOK_STICKER) {
            objectKey = OSS_ROOT_URL + "user/" + nikeId + "/sticker_" + suffix + ".jpg";
        }else if(uploadType == TYPE_HANDBOOK_FOLDER_COVER){
            objectKey = OSS_ROOT_URL + "user/" + nikeId + "/folder_cover_" + suffix + ".jpg";
        }else if(uploadType == TYPE_HANDBOOK_COVER){
            objectKey = OSS_ROOT_URL + "user/" + nikeId + "/cover_" + suffix + ".jpg";
        }else if(uploadType == TYPE_HANDBOOK_JSON){
            objectKey = OSS_ROOT_URL + "user/" + nikeId + "/text_" + suffix + ".json";
        }else if(uploadType == TYPE_USER_HEAD){
            objectKey = OSS_ROOT_URL + "user/" + nikeId + "/head_" + suffix + ".jpg";
        }else if(uploadType == TYPE_USER_CUT_PICTURE){
            objectKey = OSS_ROOT_URL + "user/" + nikeId + "/cut_picture_" + suffix + ".jpg";
        }else if(uploadType == TYPE_SCREEN_CONFIG){
            objectKey = OSS_ROOT_URL + "user/" + nikeId + "/screen_" + suffix + ".json";
        }

        return objectKey;

    }

    /**
     * Only keys under OSS_ROOT_URL are signed. Empty input gives "", and full http or https URLs,
     * other relative paths, or a missing client return the input unchanged.
     */
    public String getTokenUrl(String path) {

        String temp_path = "";
        if (ObjectUtil.isEmpty(path)) {
            Log.i(TAG, "getTokenUrl: 获取url错误， path为空");
            return temp_path;
        }

        if(isHttpUrl(path)){
            return path;
        }

        if(!path.startsWith(OSS_ROOT_URL)){
            return path;
        }

        if(ObjectUtil.isNull(oss)){
            return path;
        }

        // 1800 seconds, so a link stays valid for thirty minutes and must be requested again after
        // that.
        long expireSeconds = 1800; //设置过期时间
        try {
            temp_path = oss.presignConstrainedObjectURL(BUCKET_NAME, path, expireSeconds);
            temp_path = temp_path.replace(OSS_URL, CDN_URL);
        } catch (Exception e) {
            Log.e(TAG, "getTokenUrl: ",e );
            UMCrash.generateCustomLog(e,"getTokenUrl");
            ToastUtils.showShort(path + "获取地址异常");
        }

        return temp_path;

    }


    //上传到OSS同前缀文件夹
    public void uploadFiles(final List<String> paths, UploadListener uploadListener) {
        // Passing an empty objKey makes the three-argument overload generate a fresh key per file
        // from the current upload type.
        uploadFiles(paths, "", uploadListener);
    }

    //上传到指定文件夹
    public void uploadFiles(String path, String objectKey, UploadListener uploadListener) {
        // Wraps the one path in a fixed-size list so a single file goes through the same batch
        // logic and callback.
        List<String> paths = Arrays.asList(path);
        uploadFiles(paths, objectKey, uploadListener);
    }

    /**
     * 上传文件到OSS,并返回结果
     *
     * @param paths    文件路径
     * @param objKey 指定的objectKey，为空时自动生成
     */
    public void uploadFiles(final List<String> paths, String objKey, final UploadListener listener) {

        // Clearing here means cancelTasks can no longer reach tasks from an earlier batch. The
        // listener fires once, when the callback count reaches paths.size(), so an empty list
        // starts no task and the listener is never called. count is a one-element array so the
        // anonymous callbacks can increment it.
        ossAsyncTasks.clear();
        final int[] count = {0};
        // record lets a callback map its request's object key back to the local path it came from.
        final Map<String, String> record = new HashMap<>(); //objectKey为key， 值为完整的本地url
        final Map<String, Object> success = new HashMap<>(); //本地url为key，值为ossUrl
        final List<String> failure = new ArrayList<>(); //失败的文件
        final List<String> successObjectKey = new ArrayList<>(); //上传成功的objectKey

        for(String p : paths){

            File file = new File(p);
            String objectKey = getObjectKey();
            // A non-empty objKey overrides the generated key for every file in the list.
            if(!StringUtils.isEmpty(objKey)){
                objectKey = objKey;
            }
            Log.e("UPLOAD", "objectName === " + objectKey);

            // An empty key means there is no user info. The method returns without calling the
            // listener, so the caller gets no result for this batch.
            if(StringUtils.isEmpty(objectKey)){
                ToastUtils.showShort("地址获取失败，请尝试重新启动");
                return;
            }

            // Callbacks for earlier files may already be reading record on SDK threads, so writes
            // take the same lock.
            synchronized (record) {
                record.put(objectKey, file.getPath());
            }

            PutObjectRequest request = new PutObjectRequest(BUCKET_NAME, objectKey, file.getPath());

            request.setProgressCallback(new OSSProgressCallback<PutObjectRequest>() {
                @Override
                public void onProgress(PutObjectRequest request, long currentSize, long totalSize) {

                }
            });


            // Callbacks run on SDK worker threads, not the caller's thread, so listener code that
            // touches the UI must switch threads itself.
            OSSAsyncTask<PutObjectResult> asyncTask = oss.asyncPutObject(request, new OSSCompletedCallback<PutObjectRequest, PutObjectResult>() {
                @Override
                public void onSuccess(PutObjectRequest putObjectRequest, PutObjectResult result) {

                    // The stored value is the bare object key, not a full URL; getTokenUrl turns
                    // it into a link.
                    String uri = formAliPath(putObjectRequest);
                    boolean done;
                    synchronized (record) {
                        count[0]++;

                        if (record.containsKey(putObjectRequest.getObjectKey())) {
                            success.put(record.get(putObjectRequest.getObjectKey()), uri);
                            successObjectKey.add(putObjectRequest.getObjectKey());
                        }

                        Log.e("OSS", "success number = " + count[0] + " paths = " + paths.size());
                        // Deciding done inside the lock lets exactly one callback, the last to
                        // finish, see the count equal the batch size; the listener is then called
                        // outside the lock.
                        done = count[0] == paths.size();
                    }

                    if (done) {
                        listener.onUploadComplete(success, failure, successObjectKey);
                    }
                }

                @Override
                public void onFailure(PutObjectRequest putObjectRequest, ClientException e, ServiceException e1) {
                    // 两个异常中任意一个可能为null
                    if (e != null) {
                        e.printStackTrace();
                        UMCrash.generateCustomLog(e,"异常");
                    }
                    if (e1 != null) {
                        e1.printStackTrace();
                    }

                    boolean done;
                    synchronized (record) {
                        // Failures count toward the same total, so a batch with failed files still
                        // completes and reports their local paths in failure.
                        count[0]++;

                        if (record.containsKey(putObjectRequest.getObjectKey())) {
                            failure.add(record.get(putObjectRequest.getObjectKey()));
                        }

                        Log.e("OSS", "failure number = " + count[0] + " paths = " + paths.size());
                        done = count[0] == paths.size();
                    }

                    if (done) {
                        listener.onUploadComplete(success, failure, successObjectKey);
                    }
                }
            });

            ossAsyncTasks.add(asyncTask);

        }

    }

    //取消上传
    public void cancelTasks() {

        // Tasks that already finished are skipped, and the rest of the latest batch are cancelled.
        for (OSSAsyncTask task : ossAsyncTasks) {

            if (task.isCompleted()) {
                continue;
            }

            task.cancel();

        }
    }

    //表示批量上传的结果，其中success表示成功地址，failure表示失败地址
    public interface UploadListener {
        /**
         * success maps each uploaded local path to its object key, failure lists the local paths
         * that failed, and successObjectKey lists the stored keys. All three are filled on SDK
         * threads and handed over once per batch.
         */
        public void onUploadComplete(Map<String, Object> success, List<String> failure, List<String> successObjectKey);
    }


    /**
     * 阿里云认证
     * */
    public class AliAuthRes{
        /**
         * Gson fills these fields from the token response by field name, so they must match the
         * JSON names in its data object.
         */
        private String accessKeyId;
        private String accessKeySecret;
        private String securityToken;
        private String expiration;
        public String getSecurityToken(){
            return securityToken;
        }
        public void setSecurityToken(String securityToken){
        }
        public String getAccessKeyId(){
            return accessKeyId;
        }
        public void setAccessKeyId(String accessKeyId){
        }
        public String getAccessKeySecret(){
            return accessKeySecret;
        }
        public void setAccessKeySecret(String accessKeySecret){
        }
        public String getExpiration(){
            return expiration;
        }

        public void setExpiration(String expiration){
        }

    }


    /**
     * Returns true as soon as any character falls in the range checked by isChinese(char); null or
     * empty input gives false.
     */
    public static boolean isChinese(String str) {
        if (str == null) {
            return false;
        }
        for (char c : str.toCharArray()) {
            if (isChinese(c)) {
                return true;
            }
        }
        return false;
    }

    public static boolean isChinese(char c) {
        // The range lies inside the CJK Unified Ideographs block, so "a中" gives true for the
        // string check while "abc" gives false.
        return c >= 0x4E00 && c <= 0x9FA5;
    }

    public String getRandomString(int length){
        String str="abcdefghijklmnopqrstuvwxyz0123456789";
        Random random = new Random();
        StringBuffer sb = new StringBuffer();
        for(int i = 0; i < length; i++){
            // nextInt(36) yields 0 to 35, matching the 26 letters plus 10 digits in str, so every
            // character is a lowercase letter or a digit.
            int number = random.nextInt(36);
            sb.append(str.charAt(number));
        }
        return sb.toString();
    }


    private String formAliPath(PutObjectRequest putObjectRequest) {

        return putObjectRequest.getObjectKey();
    }

    /**
     * 判断文件是否存在
     * */
    private boolean isExist(String objectkey){
        // exist stays false on client or service errors, so a false result does not prove the
        // object is absent. The SDK call is synchronous, so this must not run on the main thread.
        boolean exist = false;
        try {
            //判断是否有该文件
            exist = oss.doesObjectExist(BUCKET_NAME, objectkey);
            if (exist) {
                Log.d("doesObjectExist", "object exist.");
            } else {
                Log.d("doesObjectExist", "object does not exist.");
            }
        } catch (ClientException e) {
            // 本地异常，如网络异常等
            e.printStackTrace();
            UMCrash.generateCustomLog(e,"异常");
        } catch (ServiceException e) {

            // 服务异常
            Log.e("ErrorCode", e.getErrorCode());
            Log.e("RequestId", e.getRequestId());
            Log.e("HostId", e.getHostId());
            Log.e("RawMessage", e.getRawMessage());
        }
        return  exist;
    }

    /**
     * 刪除文件
     * @param objectKeys
     */
    public void deleteFiles(List<String> objectKeys) {

        // The true flag requests quiet mode, in which the response lists only the keys that failed
        // to delete. Callers receive no result; both outcomes are only logged.
        DeleteMultipleObjectRequest request = new DeleteMultipleObjectRequest(BUCKET_NAME, objectKeys , true);
        oss.asyncDeleteMultipleObject(request, new OSSCompletedCallback<DeleteMultipleObjectRequest, DeleteMultipleObjectResult>(){

            @Override
            public void onSuccess(DeleteMultipleObjectRequest request, DeleteMultipleObjectResult result) {

                Log.i("DeleteMultipleObject", "success");

            }

            @Override
            public void onFailure(DeleteMultipleObjectRequest request, ClientException clientExcepion, ServiceException serviceException) {
                // 请求异常
                if (clientExcepion != null) {
                    clientExcepion.printStackTrace();
                }
                if (serviceException != null) {
                    Log.e("ErrorCode", serviceException.getErrorCode());
                    Log.e("RequestId", serviceException.getRequestId());
                    Log.e("HostId", serviceException.getHostId());
                    Log.e("RawMessage", serviceException.getRawMessage());
                }

            }

        });

    }


    /**
     * 获取oss认证
     * */
    private AliAuthRes getSecurityToken(){

        // Runs synchronously on the thread where the SDK asks for credentials, so execute() blocks
        // there, and a new client is built for each call. The interceptor lets RequestHandler
        // rewrite each request before it is sent.
        OkHttpClient client = new OkHttpClient.Builder()
                .connectTimeout(10, TimeUnit.SECONDS)
                .readTimeout(10, TimeUnit.SECONDS)
                .addInterceptor(new Interceptor() {
                    @Override
                    public Response intercept(Chain chain) throws IOException {
                        return chain.proceed(RequestHandler.getInstance().request(chain));
                    }
                })
                .writeTimeout(10, TimeUnit.SECONDS)
                .build();
        final Retrofit retrofit = new Retrofit.Builder()
                .baseUrl("https://api.notes-service.example/")
                .client(client)
                .addConverterFactory(GsonConverterFactory.create())
                .build();

        Call<ObserverResponse> createRequest = retrofit.create(Api.class).applyOssToken();

        try {
            ObserverResponse response = createRequest.execute().body();
            if (response != null) {
                // data arrives as a generic object, so it is written back to JSON and parsed again
                // into AliAuthRes.
                String json = new Gson().toJson(response.getData());
                return new Gson().fromJson(json,AliAuthRes.class);
            }
        } catch (IOException e) {
            e.printStackTrace();
            UMCrash.generateCustomLog(e,"异常");
        }
        // Reached after a network error or when the body is empty.
        return null;
    }

    /**
     * Invoked by the OSS client whenever it needs credentials. Returns null when the token call
     * returns nothing or throws.
     */
    OSSCredentialProvider credetialProvider = new OSSFederationCredentialProvider() {
        @Override
        public OSSFederationToken getFederationToken() {
            try {
                AliAuthRes res = getSecurityToken();
                if (res != null) {
                    return new OSSFederationToken(res.getAccessKeyId(), res.getAccessKeySecret(), res.getSecurityToken(), res.getExpiration());
                }
            } catch (Exception e) {
                e.printStackTrace();
                UMCrash.generateCustomLog(e,"异常");
            }
            return null;
        }
    };

    public static boolean isHttpUrl(String url) {
        if (TextUtils.isEmpty(url)) {
            return false;
        }

        String content = url.toLowerCase();
        if (content.startsWith("http://") || content.startsWith("https://")) {
            return true;
        }

        return false;
    }

}
