/*
 * Enumerates the API result codes, each pairing a fixed integer code with a Chinese user-facing
 * message. Constants fall into ranges: HTTP-style values below 1000, 4000 for login, the 5000s for
 * generic system and request errors, and 10001 to 10029 for album-service business errors.
 * getApiCode maps a raw integer back to its constant by scanning every value, and falls back to
 * SUCCESS when nothing matches.
 */
package com.quatato.handbookImpl.mvp.model.entity;

public enum ApiCode {

    /**
     * Also what getApiCode returns for any integer that matches no constant.
     */
    SUCCESS(200, "操作成功"),
    UNAUTHORIZED(401, "非法访问"),
    NOT_PERMISSION(403,"没有权限"),
    NOT_FOUND(404, "你请求的资源不存在"),
    FAIL(500, "操作失败"),
    TOO_FAST(501,"操作频繁"),
    /**
     * 4000 sits apart from both the HTTP-style values and the 5000 range.
     */
    LOGIN_EXCEPTION(4000,"登录失败"),
    //------------------ 基础错误码 --------------------//
    SYSTEM_EXCEPTION(5000, "系统异常"),
    PARAMETER_EXCEPTION(5001, "请求参数校验异常"),
    PARAMETER_PARSE_EXCEPTION(5002, "请求参数解析异常"),
    HTTP_MEDIA_TYPE_EXCEPTION(5003, "HTTP内容类型异常"),
    YSHOP_SYSTEM_EXCEPTION(5100, "系统处理异常"),
    BUSINESS_EXCEPTION(5101, "业务处理异常"),
    DAO_EXCEPTION(5102, "数据库处理异常"),
    VERIFICATION_CODE_EXCEPTION(5103, "验证码校验异常"),
    AUTHENTICATION_EXCEPTION(5104, "登录授权异常"),
    /**
     * 5105 and 5106 carry identical message text, so a message does not identify a constant; only
     * the code does.
     */
    UNAUTHENTICATED_EXCEPTION(5105, "没有访问权限"),
    UNAUTHORIZED_EXCEPTION(5106, "没有访问权限"),
    JWTDECODE_EXCEPTION(5107, "Token解析异常"),
    HTTP_REQUEST_METHOD_NOT_SUPPORTED_EXCEPTION(5108,"METHOD NOT SUPPORTED"),
    BAD_LIMIT_EXCEPTION(5109, "访问次数受限制"),
    //------------------ 相册服务业务错误代码 --------------------//
    //文件夹已经存在
    APP_CODE_ALBUM_FOLDER_EXIST(10001, "相册已存在"),
    //文件夹超过最大配置
    APP_CODE_ALBUM_FOLDER_MAX(10002, "相册数量超出限制"),
    //相册数据不在用户名下（包括不存在）
    APP_CODE_ALBUM_FOLDER_ID_ERROR(10003, "相册不属于您"),
    //相片数据不在用户名下（包括不存在）
    APP_CODE_ALBUM_FILE_ID_ERROR(10004, "相片不属于您"),
    //单个相册相片数量超出限制
    APP_CODE_ALBUM_FILE_OUT_OF_FOLDER(10005, "单个相册相片数量超出限制"),
    //申请上传凭证未成功
    APP_CODE_ALBUM_APPLY_STS_ERROR(10006, "申请上传凭证失败,请反馈给客服"),
    //云空间已满
    APP_CODE_ALBUM_APPLY_COULD_SIZE_NOT_ENGOUGH_ERROR(10007, "云空间已满"),
    //商品ID已失效
    APP_CODE_ALBUM_GOODS_ID_ERROR(10008, "商品ID已失效"),
    //创建订单失败
    APP_CODE_ALBUM_ORDER_CREATE_ERROR(10009, "创建订单失败"),
    //未找到订单
    APP_CODE_ALBUM_ORDER_ID_ERROR(10010, "订单ID错误"),
    //用户无权限
    APP_CODE_ALBUM_NO_RIGHT_ERROR(10011, "用户无权限"),
    //验证码发送频繁
    APP_CODE_ALBUM_SMS_TOO_FAST_ERROR(10012, "短信验证码发送频繁"),
    //IP验证码额度超过阈值
    APP_CODE_ALBUM_SMS_IP_ERROR(10013, "当前IP发送验证码超过阈值"),
    //验证码已失效
    APP_CODE_ALBUM_ACCOUNT_ERROR(10014, "验证码已失效"),
    //验证码错误
    APP_CODE_ALBUM_VERIFY_CODE_ERROR(10015, "验证码错误"),
    //手机号格式错误
    APP_CODE_ALBUM_PHONE_FORMAT_ERROR(10016, "手机号码格式错误"),
    //用户状态异常，已被冻结
    APP_CODE_ALBUM_USER_STATUS_ERROR(10017, "账号已被冻结"),
    //手机号认证失败
    APP_CODE_ALBUM_CMCC_VERIFY_ERROR(10018, "号码认证失败"),
    //渠道错误
    APP_CODE_ALBUM_CHANNEL_ERROR(10019, "渠道不存在"),
    //无特殊商品推荐
    APP_CODE_ALBUM_GOODS_SPECIAL_ERROR(10020, "暂无特殊商品推荐"),
    //IP发送号码验证额度超过阈值
    APP_CODE_ALBUM_CMCC_VERIFY_IP_ERROR(10021, "当前IP发送号码验证超过阈值"),
    //照片已在该相册中
    APP_CODE_ALBUM_FOLDER_SAME_ERROR(10022, "照片已在该相册中"),
    //相册不可删除，因为有照片
    APP_CODE_ALBUM_FOLDER_DELETE_COUNT_ERROR(10023, "相册中有照片不可删除"),
    //文件已在云端备份
    APP_CODE_ALBUM_FILE_CLOUD_EXIST_ERROR(10024, "文件已在云端备份"),
    //请先上传缩略图
    APP_CODE_ALBUM_OSS_ORDER_ERROR(10025, "请先上传缩略图"),
    //用户无大文件备份权限
    APP_CODE_ALBUM_NO_RIGHT_BIG_FILE_ERROR(10026, "用户无大文件备份权限"),
    //系统配置错误
    APP_CODE_ALBUM_SYSTEM_CONFIG_ERROR(10027, "系统配置错误"),
    //用户已经是该索引值
    APP_CODE_ALBUM_INDEX_SAME_ERROR(10028,"当前已是该索引值"),
    //TOKEN失效，请重新登录
    APP_CODE_ALBUM_TOKEN_INVALID_ERROR(10029,"登录已失效,请重新登录");

    /**
     * Every declared code is distinct, so getApiCode finds at most one match.
     */
    private final int code;
    private final String message;

    ApiCode(final int code, final String message) {
        this.code = code;
        this.message = message;
    }

    //code 转 ApiCode，未匹配时返回 SUCCESS
    public static ApiCode getApiCode(int code) {
        // Linear scan over values(), which allocates a fresh array on each call; for example,
        // 10003 yields APP_CODE_ALBUM_FOLDER_ID_ERROR after the earlier constants are checked in
        // declaration order.
        for (ApiCode apiCode: ApiCode.values()) {
            if(apiCode.getCode() == code) {
                return apiCode;
            }
        }
        // An unknown code such as 999 ends here, and the returned constant reports 200, so the
        // input number cannot be recovered from the result.
        return ApiCode.SUCCESS;
    }

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }
}
