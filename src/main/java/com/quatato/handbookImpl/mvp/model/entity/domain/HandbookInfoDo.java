package com.quatato.handbookImpl.mvp.model.entity.domain;

import java.io.Serializable;

import lombok.Data;

@Data
public class HandbookInfoDo implements Serializable {

    /**
     * The explicit no-argument constructor leaves every field at its default, apart from
     * recommend, which starts at 1.
     */
    public HandbookInfoDo() {}
    /**
     * 手帐内容信息 id
     */
    private int id;
    /**
     * 所属文件夹id
     */
    private int folderId;
    /**
     * 手帐封面
     */
    private String textCoverUrl;
    /**
     * 手帐标题
     */
    private String title;
    /**
     * 手帐内容
     */
    private String contentUrl;
    /**
     * 创建手帐时间
     */
    private String createTime;
    /**
     * 是否为草稿  1 草稿
     */
    private int draft;
    /**
     * 收藏数
     */
    private int favNum;
    /**
     * 点赞数
     */
    private int likeNum;
    /**
     * 发布时间
     */
    private String publishTime;
    /**
     * 手帐用户ID
     */
    private String nickId;
    /**
     * 手帐用户名称
     */
    private String nickName;
    /**
     * 手帐用户 id
     */
    private int userId;
    /**
     * 手帐用户头像
     */
    private String avatar;
    /**
     * 头像框 Id
     */
    private long headFrameId;
    /**
     * 用户签名
     */
    private String userSign;
    /**
     * 是否收藏手帐  0 否， 1 是
     */
    private int selfFav;
    /**
     * 是否点赞手帐  0 否， 1 是
     */
    private int selfLike;
    /**
     * 是否关注该作者 0 否，1是
     */
    private int selfFollow;
    /**
     * 手帐状态 1 激活 2 删除 3 待审核
     */
    private int status;
    /**
     * VIP类型
     */
    private int vipType;
    /**
     * 认证类型
     */
    private int officialType;
    /**
     * 城市物料
     */
    private String city;
    /**
     * 是否是推荐作者
     */
    private int recommend = 1;
    /**
     * 手帐关联的物料是否免费
     */
    private int useFree;
}
