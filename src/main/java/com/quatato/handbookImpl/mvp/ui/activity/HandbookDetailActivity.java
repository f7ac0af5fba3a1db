/*
 * Shows one handbook with its comment thread and lets the user like, favourite, follow the author,
 * comment, reply, mention users and use the handbook as a template; staff accounts can also
 * feature, withdraw, ban and screen. The activity is the view half of an MVP pair: it resolves the
 * handbook id, asks the presenter for the handbook info and the first comment page, and the
 * presenter answers through the contract methods such as textInfo, commentList and the success
 * callbacks. Those first two replies can arrive in either order, so totalCount and the comments
 * buffer hold whichever comes first until the adapter can be filled. After each successful action
 * the local handbookInfo or adapter data is patched and redrawn rather than reloaded, with list
 * rows offset by one from adapter data indexes.
 */
package com.quatato.handbookImpl.mvp.ui.activity;

import com.quatato.handbookImpl.app.RequestHandler;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.hutool.core.util.ObjectUtil;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;
import com.lxj.xpopup.XPopup;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import com.umeng.umcrash.UMCrash;
import com.quatato.drawingboard.BoardParams;
import com.quatato.handbookImpl.R;
import com.quatato.handbookImpl.R2;
import com.quatato.handbookImpl.app.AppConstant;
import com.quatato.handbookImpl.base.HBBaseActivity;
import com.quatato.handbookImpl.di.component.DaggerHandbookDetailComponent;
import com.quatato.handbookImpl.helper.DownloadHelper;
import com.quatato.handbookImpl.listener.CommentSecondAddMoreListener;
import com.quatato.handbookImpl.listener.CommentSecondDeleteListener;
import com.quatato.handbookImpl.listener.CommentSecondInterdictionListener;
import com.quatato.handbookImpl.mvp.contract.HandbookDetailContract;
import com.quatato.handbookImpl.mvp.model.entity.domain.CommentDo;
import com.quatato.handbookImpl.mvp.model.entity.domain.CommentSecondDo;
import com.quatato.handbookImpl.mvp.model.entity.domain.FindResultDo;
import com.quatato.handbookImpl.mvp.model.entity.domain.FromUserDo;
import com.quatato.handbookImpl.mvp.model.entity.domain.HandbookDo;
import com.quatato.handbookImpl.mvp.model.entity.domain.HandbookInfoDo;
import com.quatato.handbookImpl.mvp.model.entity.request.InterdictionParam;
import com.quatato.handbookImpl.mvp.model.entity.request.SendCommentParam;
import com.quatato.handbookImpl.mvp.model.entity.response.SendCommentDto;
import com.quatato.handbookImpl.mvp.model.entity.response.TaskRewardDto;
import com.quatato.handbookImpl.mvp.presenter.HandbookDetailPresenter;
import com.quatato.handbookImpl.mvp.ui.adapter.HandbookDetailAdapter;
import com.quatato.handbookImpl.mvp.ui.dialog.CurrencyPopup;
import com.quatato.handbookImpl.mvp.ui.dialog.InterdictionEditPopup;
import com.quatato.handbookImpl.mvp.ui.dialog.ReportHandbookPopup;
import com.quatato.handbookImpl.mvp.ui.dialog.SendCommentAtListPopup;
import com.quatato.handbookImpl.mvp.ui.dialog.SendCommentPopup;
import com.quatato.handbookImpl.mvp.ui.dialog.TaskRewardPopup;
import com.quatato.handbookImpl.utils.DateUtils;
import com.quatato.handbookImpl.utils.FileUtils;
import com.quatato.handbookImpl.utils.OnMultiClickListener;
import com.quatato.handbookImpl.utils.OtherUtils;
import com.quatato.handbookImpl.utils.StringUtils;
import com.quatato.handbookImpl.utils.ToastUtils;
import com.quatato.handbookImpl.widget.BaseSmartRefreshLayout;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Every staff-only branch tests officialType 1 or 3 from the logged-in user's info; other users
 * get a report action instead of the three staff actions.
 */
public class HandbookDetailActivity extends HBBaseActivity<HandbookDetailPresenter> implements HandbookDetailContract.View {

    @BindView(R2.id.bsrl_list)
    BaseSmartRefreshLayout bsrlList;
    @BindView(R2.id.rl_bottom)
    RelativeLayout rlBottom;
    @BindView(R2.id.tv_use)
    TextView tvUse;
    @BindView(R2.id.iv_like)
    ImageView ivLike;
    @BindView(R2.id.tv_like_count)
    TextView tvLikeCount;
    @BindView(R2.id.rl_like)
    RelativeLayout rlLike;
    @BindView(R2.id.iv_fav)
    ImageView ivFav;
    @BindView(R2.id.tv_fav_count)
    TextView tvFavCount;
    @BindView(R2.id.rl_fav)
    RelativeLayout rlFav;
    @BindView(R2.id.tv_comment)
    TextView tvComment;


    /**
     * Id of the shown handbook; 0 means no intent extra was given, which makes initData look in
     * the opened Uri instead.
     */
    int textId;
    /**
     * Comment total from the last first-page load; it stays -1 until commentList runs, which lets
     * textInfo tell whether the comments arrived first. sendSuccess and deleteRecommend move it by
     * one and push it to the adapter.
     */
    int totalCount = -1;
    /**
     * Null until textInfo delivers it; the toolbar and bottom-bar clicks check it first, while the
     * success callbacks and adapter callbacks use it directly.
     */
    HandbookInfoDo handbookInfo;
    /**
     * Comments from the first-page load, kept so textInfo can fill the list when the info arrives
     * after them.
     */
    List<CommentDo> comments = new ArrayList<>();

    HandbookDetailAdapter detailAdapter;
    /**
     * Single comment input popup, created lazily and reused; showSendPopup replaces its callback
     * on each call.
     */
    SendCommentPopup sendPopup;
    /**
     * Mention picker; atListSuccess swaps in a new instance whenever this one is not showing.
     */
    SendCommentAtListPopup sendCommentAtListPopup;
    /**
     * Kept in a field so addBlackSuccess can dismiss it after a ban.
     */
    InterdictionEditPopup interdictionEditPopup;
    /**
     * Kept in a field so reportSuccess can dismiss it once the report is accepted.
     */
    ReportHandbookPopup reportHandbookPopup;

    /**
     * Passes the id as the TEXT_ID extra that initData reads; an id of 0 would be treated as
     * absent.
     */
    public static void startHandbookDetailActivity(Activity activity, int textId) {
        Intent intent = new Intent(activity, HandbookDetailActivity.class);
        intent.putExtra("TEXT_ID", textId);
        activity.startActivity(intent);
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        // Builds the Dagger component with this activity as the contract view and injects the
        // presenter.
        DaggerHandbookDetailComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        // Layout that holds the views bound by the BindView fields.
        return R.layout.activity_handbookdetail;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // The intent extra wins; only when it is missing or 0 is the Uri's textId query parameter
        // used, so a Uri ending in ?textId=42 opens handbook 42.
        textId = getIntent().getIntExtra("TEXT_ID", 0);
        if (textId == 0) {
            Uri uri = getIntent().getData();
            if (ObjectUtil.isNull(uri)) {
                // Without an id there is nothing to load, so the screen closes before any view
                // setup.
                finish();
                return;
            }
            String id = uri.getQueryParameter("textId");
            if (StringUtils.isEmpty(id)) {
                finish();
                return;
            }
            // Integer.parseInt accepts only a decimal integer string; anything else throws
            // NumberFormatException here.
            textId = Integer.parseInt(id);
        }


        detailAdapter = new HandbookDetailAdapter();
        // The adapter reports header and comment-row clicks back through commentCallback.
        detailAdapter.setCallback(commentCallback);
        bsrlList.setAdapter(detailAdapter);
        // Pull-to-refresh is off; only load-more is used, which fetches the next page with
        // isRefresh false so commentList appends it.
        bsrlList.setEnableRefresh(false);
        bsrlList.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {

            }

            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                mPresenter.getToplist(textId, false);
            }
        });
        // Toolbar texts depend on login and staff status and match the three slots whose clicks
        // initClick wires next.
        officialInit();
        initClick();

        // Both requests go out together; the totalCount check in textInfo and the handbookInfo
        // check in commentList cope with either reply coming first.
        mPresenter.getTextInfo(textId);
        mPresenter.getToplist(textId, true);

        // Created up front so atListSuccess can call isShow on it before the first mention search.
        sendCommentAtListPopup = new SendCommentAtListPopup(HandbookDetailActivity.this);
    }

    /**
     * Guests and non-staff get only a report action in slot 1; staff get feature, delete and ban
     * in slots 1 to 3, matching the staff branches in initClick.
     */
    private void officialInit() {
        if (!AppConstant.getInstance().isLogin()) {
            toolbar.setRightText1("举报");
            return;
        }
        int officialType = AppConstant.getInstance().getUserInfo().getOfficialType();
        if (officialType == 1 || officialType == 3) {
            toolbar.setRightText1("精品");
            toolbar.setRightText2("删除");
            toolbar.setRightText3("封号");
        } else {
            toolbar.setRightText1("举报");
        }
    }

    private void initClick() {
        // Starts a top-level comment: the builder gets only the handbook id, and the CommentDo is
        // prefilled with the current user's profile, time and an empty reply list so sendSuccess
        // can insert it at the top without reloading. Position -1 marks it as tied to no existing
        // row.
        tvComment.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                if (ObjectUtil.isNull(handbookInfo)) {
                    ToastUtils.showShort("手帐不存在");
                    return;
                }
                SendCommentParam.SendCommentParamBuilder sendBuilder = SendCommentParam.builder();
                sendBuilder.textId(handbookInfo.getId());
                CommentDo comment = new CommentDo();
                comment.setAuthorAvatar(AppConstant.getInstance().getUserInfo().getAvatar());
                comment.setAuthorId(AppConstant.getInstance().getUserInfo().getId());
                comment.setAuthorNickName(AppConstant.getInstance().getUserInfo().getNickName());
                comment.setHeadFrameId(AppConstant.getInstance().getUserInfo().getHeadFrameId());
                comment.setCreateTime(DateUtils.longToDateStr(System.currentTimeMillis(), "yyyy-MM-dd HH:mm:ss"));
                comment.setSecondComment(new ArrayList<>());
                comment.setSecondCommentNum(0);
                comment.setTextId(handbookInfo.getId());
                comment.setVipType(AppConstant.getInstance().getUserInfo().getVipType());
                comment.setOfficialType(AppConstant.getInstance().getUserInfo().getOfficialType());
                showSendPopup("善言结善缘, 恶言伤人心～", sendBuilder, comment, -1);
            }
        });

        // selfLike 0 means the user already likes it, so the tap removes the like; any other value
        // adds one. The icon and count change only in the success callbacks.
        rlLike.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                if (ObjectUtil.isNull(handbookInfo)) {
                    ToastUtils.showShort("手帐不存在");
                    return;
                }
                if (handbookInfo.getSelfLike() == 0) {
                    mPresenter.removeLike(handbookInfo.getId());
                } else {
                    mPresenter.addLike(handbookInfo.getId());
                }
            }
        });

        // Same convention for favourites: selfFav 0 means already favourited, so the tap removes
        // it.
        rlFav.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                if (ObjectUtil.isNull(handbookInfo)) {
                    ToastUtils.showShort("手帐不存在");
                    return;
                }
                if (handbookInfo.getSelfFav() == 0) {
                    mPresenter.removeFav(handbookInfo.getId());
                } else {
                    mPresenter.addFav(handbookInfo.getId());
                }
            }
        });

        // Staff go straight to the template download. For others, useFree 1 blocks use with an
        // info popup; otherwise selfFollow 1, meaning not yet following, offers to follow the
        // author first; only when both pass is template2Edit called.
        tvUse.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                if (ObjectUtil.isNull(handbookInfo)) {
                    ToastUtils.showShort("手帐不存在");
                    return;
                }

                int officialType = AppConstant.getInstance().getUserInfo().getOfficialType();
                if (officialType == 1 || officialType == 3) {
                    // 管理员
                    template2Edit();
                    return;
                }
                if (handbookInfo.getUseFree() == 1) {
                    //不可使用额
                    CurrencyPopup cPopup = new CurrencyPopup(HandbookDetailActivity.this);
                    cPopup.setConfirmText("知道了").setOnlyConfirm().setContent("该小主将这篇手帐为不可使用额～")
                            .setCallback(new CurrencyPopup.CurrencyCallback() {
                                @Override
                                public void onConfirm() {
                                    cPopup.dismiss();
                                }

                                @Override
                                public void onCancel() {
                                }
                            });
                    new XPopup.Builder(HandbookDetailActivity.this).asCustom(cPopup).show();
                } else if (handbookInfo.getSelfFollow() == 1) {
                    //未关注
                    CurrencyPopup cPopup = new CurrencyPopup(HandbookDetailActivity.this);
                    cPopup.setConfirmText("关注").setCancelText("不了").setContent("必须先关注他，才能下载使用额～ 使用时请修改图文内容！")
                            .setCallback(new CurrencyPopup.CurrencyCallback() {
                                @Override
                                public void onConfirm() {
                                    cPopup.dismiss();
                                    // Following does not continue into the download; the user taps
                                    // again once followSuccess has set selfFollow to 0.
                                    mPresenter.follow(handbookInfo.getUserId());
                                }

                                @Override
                                public void onCancel() {
                                }
                            });
                    new XPopup.Builder(HandbookDetailActivity.this).asCustom(cPopup).show();
                } else {
                    template2Edit();
                }
            }
        });

        // Slot 1 is feature for staff and report for everyone else, matching the labels set in
        // officialInit.
        toolbar.setRight1OnClick(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                if (ObjectUtil.isNull(handbookInfo)) {
                    return;
                }
                int officialType = AppConstant.getInstance().getUserInfo().getOfficialType();
                if (officialType == 1 || officialType == 3) {
                    // 管理员
                    CurrencyPopup currencyPopup = new CurrencyPopup(HandbookDetailActivity.this);
                    currencyPopup.setContent("确认精品喵喵星么？").setCancelText("不了").setConfirmText("确定")
                            .setCallback(new CurrencyPopup.CurrencyCallback() {
                                @Override
                                public void onCancel() {
                                    currencyPopup.dismiss();
                                }

                                @Override
                                public void onConfirm() {
                                    mPresenter.recommend(handbookInfo.getId());
                                    currencyPopup.dismiss();
                                }
                            });
                    new XPopup.Builder(HandbookDetailActivity.this).asCustom(currencyPopup).show();
                } else {
                    reportHandbookPopup = new ReportHandbookPopup(HandbookDetailActivity.this, handbookInfo);
                    reportHandbookPopup.setCallback(new ReportHandbookPopup.ReportCallback() {
                        @Override
                        public void onReportCallback(String content) {
                            // The popup stays open until reportSuccess dismisses it through the
                            // field.
                            mPresenter.reportHandbook(handbookInfo.getId(), content);
                        }
                    });
                    new XPopup.Builder(HandbookDetailActivity.this).asCustom(reportHandbookPopup).show();
                }
            }
        });

        // Slot 2 withdraws the handbook for staff after confirmation; for other users a tap does
        // nothing.
        toolbar.setRight2OnClick(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                if (ObjectUtil.isNull(handbookInfo)) {
                    return;
                }
                int officialType = AppConstant.getInstance().getUserInfo().getOfficialType();
                if (officialType == 1 || officialType == 3) {
                    // 管理员
                    CurrencyPopup currencyPopup = new CurrencyPopup(HandbookDetailActivity.this);
                    currencyPopup.setContent("确认撤出喵喵星么？").setCancelText("不了").setConfirmText("确定")
                            .setCallback(new CurrencyPopup.CurrencyCallback() {
                                @Override
                                public void onCancel() {
                                    currencyPopup.dismiss();
                                }

                                @Override
                                public void onConfirm() {
                                    mPresenter.rollback2Folder(handbookInfo.getId());
                                    currencyPopup.dismiss();
                                }
                            });
                    new XPopup.Builder(HandbookDetailActivity.this).asCustom(currencyPopup).show();
                }
            }
        });

        // A ban from the toolbar uses mode 1 with the handbook itself; position -1 tells
        // addBlackSuccess there is no comment row to update.
        toolbar.setRight3Onclick(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                if (ObjectUtil.isNull(handbookInfo)) {
                    return;
                }
                int officialType = AppConstant.getInstance().getUserInfo().getOfficialType();
                if (officialType == 1 || officialType == 3) {
                    // 管理员
                    interdictionEditPopup = new InterdictionEditPopup(HandbookDetailActivity.this, 1, handbookInfo);
                    interdictionEditPopup.setCallback(new InterdictionEditPopup.InterdictionCallback() {
                        @Override
                        public void onCallback(InterdictionParam param) {
                            mPresenter.addBlack(param, -1, null);
                        }

                        @Override
                        public void onScreenCallback(InterdictionParam param) {
                        }
                    });
                    new XPopup.Builder(HandbookDetailActivity.this).asCustom(interdictionEditPopup).show();
                }
            }
        });
    }

    /**
     * Redraws the title, like and favourite selection and both counts from handbookInfo, which
     * must be non-null. Selection follows the 0 value, so selfLike 0 with likeNum 5 shows a
     * selected like icon and 5.
     */
    private void initInfo() {
        toolbar.setTitle(handbookInfo.getTitle());
        rlLike.setSelected(handbookInfo.getSelfLike() == 0);
        rlFav.setSelected(handbookInfo.getSelfFav() == 0);
        tvLikeCount.setText(handbookInfo.getLikeNum() + "");
        tvFavCount.setText(handbookInfo.getFavNum() + "");
    }

    @Override
    public void textInfo(HandbookInfoDo handbookInfo) {
        this.handbookInfo = handbookInfo;
        if (totalCount != -1) {
            detailAdapter.setInfo(handbookInfo, totalCount);
            if (totalCount > 0) {
                bsrlList.setData(comments);
            }
        }
        if (ObjectUtil.isNotNull(this.handbookInfo)) {
            initInfo();
        }
    }

    @Override
    public void commentList(List<CommentDo> comments, long totalCount, boolean isRefresh, boolean isError) {
        // The bound view may already be gone when the reply arrives, so the result is dropped.
        if (ObjectUtil.isNull(bsrlList)) return;
        // On error only the refresh or load-more indicator is stopped; counts and data stay
        // unchanged.
        if (isError) {
            if (isRefresh) {
                bsrlList.finishRefresh();
            } else {
                bsrlList.finishLoadMore();
            }
            return;
        }
        // Narrowed from long to int for the adapter and the later one-step changes.
        this.totalCount = (int) totalCount;
        if (isRefresh) {
            // Buffered for textInfo in case the info is not there yet; the list is filled here
            // only when it already is.
            this.comments.addAll(comments);
            if (ObjectUtil.isNotNull(handbookInfo)) {
                detailAdapter.setInfo(handbookInfo, this.totalCount);
                // With zero comments setData is skipped, leaving only what setInfo shows.
                if (totalCount > 0) {
                    bsrlList.setData(comments);
                }
            }
        } else {
            // Later pages are appended directly to the list.
            bsrlList.addData(comments);
        }
    }

    @Override
    public void commentSecondList(boolean isRefresh, List<CommentSecondDo> cSeconds, CommentSecondAddMoreListener cb) {
        // Second-level pages go back to the listener that asked for them in addMoreOnClick, not
        // into the adapter.
        cb.onAddMore(isRefresh, cSeconds);
    }

    @Override
    public void sendSuccess(SendCommentDto dto, Object object, int position) {
        // The object is the local comment built before sending; it gets the server id and is shown
        // without a reload.
        if (object instanceof CommentDo) {
            CommentDo comment = (CommentDo) object;
            comment.setId(dto.getId());
            // Top level: the count rises by one and the comment goes to data index 0, which is
            // list row 1 because rows are offset by one from data indexes.
            detailAdapter.refreshTotalCount(++totalCount);
            detailAdapter.getData().add(0, comment);
            detailAdapter.notifyItemRangeInserted(1, 1);
            bsrlList.getRecyclerView().smoothScrollToPosition(1);
        } else if (object instanceof CommentSecondDo) {
            CommentSecondDo comments = (CommentSecondDo) object;
            comments.setId(dto.getId());
            // Reply: position is the parent's data index; the reply is appended to its list,
            // creating a mutable one if there is none, the parent's count rises by one and row
            // position + 1 is redrawn, so a reply under data index 2 refreshes row 3.
            List<CommentSecondDo> list = detailAdapter.getData().get(position).getSecondComment();
            if (ObjectUtil.isNull(list)) {
                detailAdapter.getData().get(position).setSecondComment(new ArrayList<>(Arrays.asList(comments)));
            } else {
                list.add(comments);
            }
            detailAdapter.getData().get(position).setSecondCommentNum(detailAdapter.getData().get(position).getSecondCommentNum() + 1);
            detailAdapter.notifyItemChanged(position + 1);
            bsrlList.getRecyclerView().smoothScrollToPosition(position + 1);
        }
        // Lets the input popup react to the successful send before the reward popup opens.
        if (ObjectUtil.isNotNull(sendPopup)) {
            sendPopup.sendSuccess();
        }
        TaskRewardPopup.openTaskRewardPopup(HandbookDetailActivity.this, 10, dto.getReward());
    }

    @Override
    public void followSuccess() {
        // selfFollow 0 means following; the adapter header is refreshed from the changed info.
        handbookInfo.setSelfFollow(0);
        detailAdapter.setInfo(handbookInfo);
        //关注成功
    }

    @Override
    public void removeFollowSuccess() {
        // Back to 1, meaning not following, and the header is refreshed again.
        handbookInfo.setSelfFollow(1);
        detailAdapter.setInfo(handbookInfo);
        //取消关注成功
    }

    @Override
    public void addFavSuccess() {
        // Flag and count change locally and are redrawn; removeFavSuccess mirrors this with 1 and
        // minus one.
        handbookInfo.setSelfFav(0);
        handbookInfo.setFavNum(handbookInfo.getFavNum() + 1);
        initInfo();
    }

    @Override
    public void removeFavSuccess() {
        handbookInfo.setSelfFav(1);
        handbookInfo.setFavNum(handbookInfo.getFavNum() - 1);
        initInfo();
    }

    @Override
    public void reportSuccess() {
        ToastUtils.showShort("举报成功");
        if (ObjectUtil.isNotNull(reportHandbookPopup)) {
            reportHandbookPopup.dismiss();
        }
    }

    @Override
    public void addLikeSuccess(TaskRewardDto dto) {
        // Like flag and count change locally and are redrawn, then the reward popup opens with the
        // returned dto.
        handbookInfo.setSelfLike(0);
        handbookInfo.setLikeNum(handbookInfo.getLikeNum() + 1);
        initInfo();
        TaskRewardPopup.openTaskRewardPopup(HandbookDetailActivity.this, 13, dto);
    }

    @Override
    public void removeLikeSuccess() {
        handbookInfo.setSelfLike(1);
        handbookInfo.setLikeNum(handbookInfo.getLikeNum() - 1);
        initInfo();
    }

    @Override
    public void atListSuccess(List<FindResultDo> list, boolean isRefresh, boolean isHaveAt, boolean isError) {
        // A new picker is made whenever the old one is closed; while it is open, the same one
        // receives each further page of results.
        if (!sendCommentAtListPopup.isShow()) {
            sendCommentAtListPopup = new SendCommentAtListPopup(HandbookDetailActivity.this);
        }
        // The callback is reattached each time because it captures this call's isHaveAt, which
        // later searches and mentions pass on.
        sendCommentAtListPopup.setCallback(new SendCommentAtListPopup.AtListCallback() {
            @Override
            public void onSearch(String search, boolean isRefresh) {
                mPresenter.atList(search, isRefresh, isHaveAt);
            }

            @Override
            public void onAtUser(FindResultDo user) {
                // The chosen user goes into the comment input; with no input popup nothing
                // happens.
                if (ObjectUtil.isNotNull(sendPopup)) {
                    sendPopup.setAtContent(user, isHaveAt);
                }
            }

            @Override
            public void onDismiss() {
                // Closing the picker gives the keyboard back to the comment input if that is still
                // open.
                if (ObjectUtil.isNotNull(sendPopup) && sendPopup.isShow()) {
                    sendPopup.showKeyboard();
                }
            }
        });
        // Shown only when not already open, so paging does not stack popups; drag and moving up
        // with the keyboard are off.
        if (!sendCommentAtListPopup.isShow()) {
            new XPopup.Builder(HandbookDetailActivity.this)
                    .enableDrag(false)
                    .moveUpToKeyboard(false)
                    .asCustom(sendCommentAtListPopup)
                    .show();
        }
        // setList is queued through the picker's view, so it runs on the UI thread after this call
        // returns, also for a picker just created.
        sendCommentAtListPopup.post(new Runnable() {
            @Override
            public void run() {
                sendCommentAtListPopup.setList(list, isRefresh, isError);
            }
        });
    }

    // 提示删除
    public void deleteCommentPopup(int id, int position, CommentSecondDeleteListener callback) {
        // Asks before deleting; callback is null for a top-level comment or the reply listener for
        // a reply, which deleteRecommend uses to pick the removal path.
        CurrencyPopup cPopup = new CurrencyPopup(HandbookDetailActivity.this);
        cPopup.setContent("确定删除本条评论？").setCancelText("取消").setConfirmText("确定")
                .setCallback(new CurrencyPopup.CurrencyCallback() {
                    @Override
                    public void onConfirm() {
                        mPresenter.deleteComment(id, position, callback);
                        cPopup.dismiss();
                    }

                    @Override
                    public void onCancel() {
                    }
                });
        new XPopup.Builder(HandbookDetailActivity.this).asCustom(cPopup).show();
    }

    /**
     * @return 获取自己的评论信息
     */
    public CommentSecondDo getNewComment() {
        // Builds a reply object with the current user's profile and time for the local insert in
        // sendSuccess; it reads handbookInfo.getId(), so handbookInfo must already be set.
        CommentSecondDo comments = new CommentSecondDo();
        comments.setAuthorAvatar(AppConstant.getInstance().getUserInfo().getAvatar());
        comments.setAuthorId(AppConstant.getInstance().getUserInfo().getId());
        comments.setAuthorNickName(AppConstant.getInstance().getUserInfo().getNickName());
        comments.setHeadFrameId(AppConstant.getInstance().getUserInfo().getHeadFrameId());
        comments.setCreateTime(DateUtils.longToDateStr(System.currentTimeMillis(), "yyyy-MM-dd HH:mm:ss"));
        comments.setTextId(handbookInfo.getId());
        comments.setVipType(AppConstant.getInstance().getUserInfo().getVipType());
        comments.setOfficialType(AppConstant.getInstance().getUserInfo().getOfficialType());
        return comments;
    }

    // 显示评论发送框
    public void showSendPopup(String hint, SendCommentParam.SendCommentParamBuilder param, Object newComment, int positon) {
        // One popup instance is reused; the callback is replaced on each call so sending uses this
        // call's builder, comment object and position.
        if (ObjectUtil.isNull(sendPopup)) {
            sendPopup = new SendCommentPopup(HandbookDetailActivity.this);
        }
        sendPopup.setHintText(hint);
        sendPopup.setCallBack(new SendCommentPopup.SendCallback() {
            @Override
            public void sendClick(String content, String atId) {
                // The text is copied into the local comment too, so the row that sendSuccess
                // inserts shows what was just sent.
                if (newComment instanceof CommentDo) {
                    ((CommentDo) newComment).setContent(content);
                } else if (newComment instanceof CommentSecondDo) {
                    ((CommentSecondDo) newComment).setContent(content);
                }
                // build() runs on each send, after content and atUserId are set on this call's
                // builder.
                param.content(content);
                param.atUserId(atId);
                mPresenter.sendComment(param.build(), newComment, positon);
            }

            @Override
            public void onAtClick(boolean isHaveAt) {
                // Opens the mention search with an empty query as a first page; results arrive in
                // atListSuccess.
                mPresenter.atList("", true, isHaveAt);
            }
        });
        new XPopup.Builder(HandbookDetailActivity.this)
                .autoOpenSoftInput(true)
                .asCustom(sendPopup)
                .show();
    }

    public void template2Edit() {
        // The template JSON address comes from the handbook's contentUrl and is passed through
        // RequestHandler.url.
        String uri = RequestHandler.url("http://static.app.example/" + handbookInfo.getContentUrl());
        try {
            Log.e("down", "json url === " + uri);
            // The file is saved as temp.json in a folder named after the handbook id under the
            // template path.
            String pathDir = FileUtils.getTemplatePath() + handbookInfo.getId();
            File templateFile = new File(pathDir + "/temp.json");
            DownloadHelper downloadHelper = new DownloadHelper(this);
            downloadHelper.setDownUrl(uri).setSaveDir(pathDir).setLocalFile(templateFile).setCallBack(new DownloadHelper.DownloadCallBack() {
                @Override
                public void onFinish() {
                    // The helper is destroyed in both outcomes and is not used again.
                    downloadHelper.destroy();
                    // On success the editor opens with default board params and a HandbookDo whose
                    // fromUser string records the handbook author's id, name and avatar.
                    BoardParams boardParams = new BoardParams().defaultParams().isNotBlank();
                    FromUserDo fromUserDo = new FromUserDo();
                    fromUserDo.setFromUserId(handbookInfo.getUserId());
                    fromUserDo.setFromUserName(handbookInfo.getNickName());
                    fromUserDo.setFromUserHead(handbookInfo.getAvatar());
                    HandbookDo handbook = new HandbookDo();
                    handbook.setFromUser(OtherUtils.fromUser2String(fromUserDo));
                    // original is 0 when the board params report blank and 1 otherwise.
                    handbook.setOriginal(boardParams.isBlank ? 0 : 1);
                    HandbookEditActivity.startActivityForResult(HandbookDetailActivity.this, boardParams, handbook);
                }

                @Override
                public void onFail(String error) {
                    downloadHelper.destroy();
                    ToastUtils.showShort(error);
                }
            }).templateStart(this);
        } catch (Exception e) {
            // Any exception while setting up the download is printed and sent as a custom crash
            // log, and the screen stays open.
            e.printStackTrace();
            UMCrash.generateCustomLog(e, "异常");
        }
    }

    @Override
    public void deleteRecommend(int position, CommentSecondDeleteListener callback) {
        // A null callback means a top-level comment: the count drops by one, data index position
        // is removed and row position + 1 is notified. Otherwise the reply listener removes its
        // own item.
        if (ObjectUtil.isNull(callback)) {
            detailAdapter.refreshTotalCount(--totalCount);
            detailAdapter.getData().remove(position);
            detailAdapter.notifyItemRemoved(position + 1);
        } else {
            callback.onSecondDelete(position);
        }
    }

    @Override
    public void addBlackSuccess(int position, CommentSecondInterdictionListener callback) {
        ToastUtils.showShort("封号成功");
        if (ObjectUtil.isNotNull(interdictionEditPopup)) {
            interdictionEditPopup.dismiss();
        }
        // Position -1 comes from the toolbar ban, which has no row to update. For a comment, a
        // null callback marks the top-level comment with status 1 and redraws its row; otherwise
        // the reply listener updates itself.
        if (position >= 0) {  //ui层刷新
            if (ObjectUtil.isNull(callback)) {
                detailAdapter.getData().get(position).setStatus(1);
                detailAdapter.notifyItemChanged(position + 1);
            } else {
                callback.onSecondInterdiction(position);
            }
        }
    }

    @Override
    public void showLoading() {
        // loadingDialog may be absent, so both show and hide check it first.
        if (ObjectUtil.isNotNull(loadingDialog)) {
            loadingDialog.showDialog();
        }
    }

    @Override
    public void hideLoading() {
        if (ObjectUtil.isNotNull(loadingDialog)) {
            loadingDialog.hideDialog();
        }
    }

    @Override
    public void showMessage(String message) {
        // A null message fails at once through Preconditions instead of reaching the snackbar.
        Preconditions.checkNotNull(message);
        ArmsUtils.snackbarText(message);
    }

    @Override
    public void launchActivity(Intent intent) {
        // A null intent fails at once through Preconditions.
        Preconditions.checkNotNull(intent);
        ArmsUtils.startActivity(intent);
    }

    @Override
    public void killMyself() {
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the BindView fields after the base onCreate has run.
        ButterKnife.bind(this);
    }

    @Override
    public void rollbackSuccess() {
        ToastUtils.showShort("撤出成功!");
    }

    @Override
    public void recommendSuccess() {
        ToastUtils.showShort("精品成功!");
    }

    /**
     * Handles clicks coming from the adapter's header and comment rows.
     */
    HandbookDetailAdapter.CommentCallback commentCallback = new HandbookDetailAdapter.CommentCallback() {
        @Override
        public void onFavClick() {
            // Toggles following the author: selfFollow 1 follows directly, while unfollowing asks
            // for confirmation first.
            if (handbookInfo.getSelfFollow() == 1) {
                mPresenter.follow(handbookInfo.getUserId());
            } else {
                CurrencyPopup popup = new CurrencyPopup(HandbookDetailActivity.this);
                popup.setContent("是否取消关注").setCancelText("不了").setConfirmText("确定").setCallback(new CurrencyPopup.CurrencyCallback() {
                    @Override
                    public void onCancel() {
                        popup.dismiss();
                    }

                    @Override
                    public void onConfirm() {
                        mPresenter.removeFollow(handbookInfo.getUserId());
                        popup.dismiss();
                    }
                });

                new XPopup.Builder(HandbookDetailActivity.this).asCustom(popup).show();
            }
        }

        @Override
        public void onUserClick() {
            // Opens the handbook author's profile; onHeadClick opens any comment author's profile
            // by id.
            OtherInfoActivity.startOtherInfoActivity(HandbookDetailActivity.this, handbookInfo.getUserId());
        }

        @Override
        public void onHeadClick(int userId) {
            OtherInfoActivity.startOtherInfoActivity(HandbookDetailActivity.this, userId);
        }

        @Override
        public void onDeleteCommentClick(int position, int id) {
            // A null callback marks this as a top-level comment for deleteRecommend.
            deleteCommentPopup(id, position, null);
        }

        @Override
        public void onSecondDeleteCommentClick(int position, int id, CommentSecondDeleteListener callback) {
            deleteCommentPopup(id, position, callback);
        }

        @Override
        public void onCommentClick(int position, CommentDo comment) {
            // 一级评论
            SendCommentParam.SendCommentParamBuilder sendBuilder = SendCommentParam.builder();
            // Reply to a top-level comment: it is addressed to that comment's author under that
            // comment's id.
            sendBuilder.replayToUserId(comment.getAuthorId()).parentCommentId(comment.getId()).textId(handbookInfo.getId());
            String sendText = "回复 @" + comment.getAuthorNickName();
            showSendPopup(sendText, sendBuilder, getNewComment(), position);
        }

        @Override
        public void onSecondClick(int position, CommentDo comment, CommentSecondDo second) {
            // 二级评论
            SendCommentParam.SendCommentParamBuilder sendBuilder = SendCommentParam.builder();
            // Reply to a reply: it is addressed to the reply's author but still filed under the
            // top-level parent, and the local object records the reply target for display.
            sendBuilder.replayToUserId(second.getAuthorId()).parentCommentId(comment.getId()).textId(handbookInfo.getId());
            String sendText = "回复 @" + second.getAuthorNickName();
            CommentSecondDo cd = getNewComment();
            cd.setReplayToNickName(second.getAuthorNickName());
            cd.setReplayToUserId(second.getAuthorId());
            showSendPopup(sendText, sendBuilder, cd, position);
        }

        @Override
        public void onCommentLongClick(int position, CommentDo com, CommentSecondDo second, CommentSecondInterdictionListener callback) {
            // 编辑屏蔽
            int officialType = AppConstant.getInstance().getUserInfo().getOfficialType();
            // Only staff get the ban and screen popup on long press; for others nothing happens.
            // Mode 2 passes both the comment and the reply.
            if (officialType == 1 || officialType == 3) {
                // 管理员
                interdictionEditPopup = new InterdictionEditPopup(HandbookDetailActivity.this, 2, com, second);
                interdictionEditPopup.setCallback(new InterdictionEditPopup.InterdictionCallback() {
                    @Override
                    public void onCallback(InterdictionParam param) {
                        mPresenter.addBlack(param, position, callback);
                    }

                    @Override
                    public void onScreenCallback(InterdictionParam param) {
                        // The screened id is the top-level comment's when given, else the reply's;
                        // with neither, 0 is sent.
                        int id = 0;
                        if (ObjectUtil.isNotNull(com)) {
                            id = com.getId();
                        } else if (ObjectUtil.isNotNull(second)) {
                            id = second.getId();
                        }
                        mPresenter.screenComment(id, position, callback);
                    }
                });
                new XPopup.Builder(HandbookDetailActivity.this).asCustom(interdictionEditPopup).show();
            }
        }

        @Override
        public void addMoreOnClick(int commentId, int position, CommentSecondAddMoreListener cb) {
            // Loads more replies for one comment; the listener comes back through
            // commentSecondList.
            mPresenter.getSecondlist(textId, commentId, cb);
        }
    };
}
