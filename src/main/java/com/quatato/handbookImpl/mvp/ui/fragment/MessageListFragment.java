/*
 * Shows one kind of message in a pull-to-refresh list, chosen by an integer type that newInstance
 * sets and stores in the arguments. initData reads the type back, picks the adapter and click
 * handlers for it, installs the refresh/load-more listener and requests the first page. Type 7
 * goes through chatMessageList and every other type goes through reciveList. Pages come back
 * through messageList or chatMessages. Follow, unfollow and relation replies each change one row
 * by its position and redraw only that row. All these callbacks share the adapter held by bsrlList
 * and the msgType field.
 */
package com.quatato.handbookImpl.mvp.ui.fragment;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;

import cn.hutool.core.util.ObjectUtil;
import cn.hutool.http.HtmlUtil;

import com.google.gson.Gson;
import com.jess.arms.base.BaseFragment;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;
import com.lxj.xpopup.XPopup;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import com.umeng.umcrash.UMCrash;
import com.quatato.handbookImpl.R;
import com.quatato.handbookImpl.di.component.DaggerMessageListComponent;
import com.quatato.handbookImpl.mvp.contract.MessageListContract;
import com.quatato.handbookImpl.mvp.model.entity.domain.ChatMessageDo;
import com.quatato.handbookImpl.mvp.model.entity.domain.MessageInfoDo;
import com.quatato.handbookImpl.mvp.model.entity.response.RelationApplyMsg;
import com.quatato.handbookImpl.mvp.presenter.MessageListPresenter;
import com.quatato.handbookImpl.mvp.ui.activity.HandbookDetailActivity;
import com.quatato.handbookImpl.mvp.ui.activity.OtherInfoActivity;
import com.quatato.handbookImpl.mvp.ui.activity.PrivateChatActivity;
import com.quatato.handbookImpl.mvp.ui.adapter.MessageChatAdapter;
import com.quatato.handbookImpl.mvp.ui.adapter.MessageCommentAdapter;
import com.quatato.handbookImpl.mvp.ui.adapter.MessageFollowAdapter;
import com.quatato.handbookImpl.mvp.ui.adapter.MessageLikeOrCollectionAdapter;
import com.quatato.handbookImpl.mvp.ui.adapter.MessageRelationAdapter;
import com.quatato.handbookImpl.mvp.ui.adapter.MessageSystemAdapter;
import com.quatato.handbookImpl.mvp.ui.dialog.CurrencyKnowPopup;
import com.quatato.handbookImpl.mvp.ui.dialog.CurrencyPopup;
import com.quatato.handbookImpl.utils.StringUtils;
import com.quatato.handbookImpl.widget.BaseSmartRefreshLayout;

import java.util.List;

public class MessageListFragment extends BaseFragment<MessageListPresenter> implements MessageListContract.View {

    @BindView(R.id.bsrl_list)
    BaseSmartRefreshLayout bsrlList;
    /**
     * Also kept in the fragment arguments, so a fragment the system recreates reads the same
     * type back in initData.
     */
    private int msgType; //1：收藏，2：关注，3：点赞，4：系统消息，5：评论，6：关联，7：聊天


    public static MessageListFragment newInstance(int type) {
        MessageListFragment msgListFragment = new MessageListFragment();
        msgListFragment.msgType = type;
        Bundle args = new Bundle();
        args.putInt("msgType", type);
        msgListFragment.setArguments(args);
        return msgListFragment;
    }

    /**
     * Injects mPresenter, which initData, the listener and every click handler below call.
     */
    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
        DaggerMessageListComponent.builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_messagelist, container, false);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        if (getArguments() != null) {
            // getInt falls back to the current field value, so a bundle without the key keeps the
            // type the field already holds.
            msgType = getArguments().getInt("msgType", msgType);
        }
        // The adapter for this type has to be attached before the first request, so the first
        // reply fills the right adapter.
        initView();
        // chatMessageList takes no type, while reciveList receives msgType. The initial request is
        // always a refresh.
        if (msgType == 7) {
            mPresenter.chatMessageList(true);
        } else {
            mPresenter.reciveList(msgType, true);
        }
    }

    /**
     * Maps 4 to system, 3 to like, 1 to collection, 2 to follow, 5 to comment, 6 to relation and 7
     * to chat. Any other value attaches no adapter, but the listener is still installed.
     */
    private void initView() {
        if (msgType == 4) {
            initSystemMsg();
        } else if (msgType == 3) {
            initLikeMsg();
        } else if (msgType == 1) {
            initCollectionMsg();
        } else if (msgType == 2) {
            initFansMsg();
        } else if (msgType == 5) {
            initConnectMsg();
        } else if (msgType == 6) {
            initRelationMsg();
        } else if (msgType == 7) {
            initChatMsg();
        }
        // Repeats the 7-versus-other split for later requests: load-more passes false so rows are
        // appended, and pull-to-refresh passes true so they are replaced.
        bsrlList.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                if (msgType == 7) {
                    mPresenter.chatMessageList(false);
                } else {
                    mPresenter.reciveList(msgType, false);
                }
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                if (msgType == 7) {
                    mPresenter.chatMessageList(true);
                } else {
                    mPresenter.reciveList(msgType, true);
                }
            }
        });

    }

    /**
     * Tapping a system message opens a dialog whose content has its HTML tags removed. When extra
     * is non-empty, the confirm button gets the second label and opens extra as a URI.
     */
    private void initSystemMsg() {
        MessageSystemAdapter messageSystemAdapter = new MessageSystemAdapter();
        messageSystemAdapter.setCallback(new MessageSystemAdapter.MessageCallback() {
            @Override
            public void onMessageClick(MessageInfoDo data, int pos) {
                CurrencyKnowPopup ckPopup = new CurrencyKnowPopup(getContext());
                ckPopup.setTitle("系统消息");
                ckPopup.setContent(HtmlUtil.cleanHtmlTag(data.getContent()));
                ckPopup.setConfirm(StringUtils.isEmpty(data.getExtra()) ? "我知道了" : "前往查看");
                ckPopup.setCallback(new CurrencyKnowPopup.ExplainCallback() {
                    @Override
                    public void onConfirm() {
                        // The dialog closes first. When extra is empty, nothing else happens.
                        ckPopup.dismiss();
                        if (StringUtils.isEmpty(data.getExtra())) return;
                        // Uri.parse does little checking, so a failure shows up at startActivity,
                        // for example when no app can handle the URI. The exception is caught,
                        // printed and sent to UMCrash as a custom log.
                        try {
                            Uri uri = Uri.parse(data.getExtra());
                            Intent it = new Intent(Intent.ACTION_VIEW, uri);
                            startActivity(it);
                        } catch (Exception e) {
                            e.printStackTrace();
                            UMCrash.generateCustomLog(e, "异常");
                        }
                    }

                    @Override
                    public void onDismiss() {

                    }
                });
                new XPopup.Builder(getContext()).asCustom(ckPopup).show();
            }
        });
        bsrlList.setAdapter(messageSystemAdapter);
    }

    /**
     * Tapping the avatar opens the sender's profile. Tapping the handbook part opens the detail
     * page for the number in extra. Tapping the message body does nothing.
     */
    private void initLikeMsg() {
        MessageLikeOrCollectionAdapter msgAdapter = new MessageLikeOrCollectionAdapter();
        msgAdapter.setCallback(new MessageLikeOrCollectionAdapter.MessageCallback() {
            @Override
            public void onMsgClick(MessageInfoDo data, int pos) {

            }

            @Override
            public void onHeadClick(MessageInfoDo data, int pos) {
                OtherInfoActivity.startOtherInfoActivity(getActivity(), data.getFromUserId());
            }

            @Override
            public void onHBClick(MessageInfoDo data, int pos) {
                // Only a non-empty extra is parsed. For example, an extra of "42" opens the detail
                // page with 42.
                if (!StringUtils.isEmpty(data.getExtra())) {
                    HandbookDetailActivity.startHandbookDetailActivity(getActivity(), Integer.parseInt(data.getExtra()));
                }
            }
        });
        bsrlList.setAdapter(msgAdapter);

    }

    /**
     * Uses the same adapter class and the same three handlers as initLikeMsg, so these two types
     * behave alike.
     */
    private void initCollectionMsg() {
        MessageLikeOrCollectionAdapter msgAdapter = new MessageLikeOrCollectionAdapter();
        msgAdapter.setCallback(new MessageLikeOrCollectionAdapter.MessageCallback() {
            @Override
            public void onMsgClick(MessageInfoDo data, int pos) {

            }

            @Override
            public void onHeadClick(MessageInfoDo data, int pos) {
                OtherInfoActivity.startOtherInfoActivity(getActivity(), data.getFromUserId());
            }

            @Override
            public void onHBClick(MessageInfoDo data, int pos) {
                if (!StringUtils.isEmpty(data.getExtra())) {
                    HandbookDetailActivity.startHandbookDetailActivity(getActivity(), Integer.parseInt(data.getExtra()));
                }
            }
        });
        bsrlList.setAdapter(msgAdapter);
    }

    /**
     * The follow button's action depends on the row's isWatch value.
     */
    private void initFansMsg() {
        MessageFollowAdapter msgAdapter = new MessageFollowAdapter();
        msgAdapter.setCallback(new MessageFollowAdapter.MessageCallback() {
            @Override
            public void onMsgClick(MessageInfoDo data, int pos) {

            }

            @Override
            public void onHeadClick(MessageInfoDo data, int pos) {
                OtherInfoActivity.startOtherInfoActivity(getActivity(), data.getFromUserId());
            }

            @Override
            public void onFavClick(MessageInfoDo data, int pos) {
                // 0：已关注 ; 1：未关注 ;
                if (data.getIsWatch() == 0) {
                    // The already-following case asks for confirmation before removeFollow. The
                    // not-following case calls follow at once with no dialog.
                    CurrencyPopup popup = new CurrencyPopup(getContext());
                    popup.setContent("是否取消关注").setCancelText("不了").setConfirmText("确定")
                            .setCallback(new CurrencyPopup.CurrencyCallback() {
                                @Override
                                public void onCancel() {
                                    popup.dismiss();
                                }

                                @Override
                                public void onConfirm() {
                                    // pos is passed along so removeFollowSuccess can update this
                                    // same row. The request is sent before the popup closes.
                                    mPresenter.removeFollow(data.getFromUserId(), pos);
                                    popup.dismiss();
                                }
                            });
                    new XPopup.Builder(getContext()).asCustom(popup).show();
                } else {
                    // The reply arrives through followSuccess with this pos.
                    mPresenter.follow(data.getFromUserId(), pos);
                }
            }
        });
        bsrlList.setAdapter(msgAdapter);

    }

    /**
     * Comment messages use the same avatar and handbook handlers as the like type. Tapping the
     * body shows the comment in a dialog instead.
     */
    private void initConnectMsg() {
        MessageCommentAdapter msgAdapter = new MessageCommentAdapter();
        msgAdapter.setCallback(new MessageCommentAdapter.MessageCallback() {
            @Override
            public void onHeadClick(MessageInfoDo data, int pos) {
                OtherInfoActivity.startOtherInfoActivity(getActivity(), data.getFromUserId());
            }

            @Override
            public void onMessageClick(MessageInfoDo data, int pos) {
                CurrencyKnowPopup ckPopup = new CurrencyKnowPopup(getContext());
                ckPopup.setTitle("评论内容");
                ckPopup.setContent(HtmlUtil.cleanHtmlTag(data.getContent()));
                ckPopup.setConfirm(StringUtils.isEmpty(data.getExtra()) ? "我知道了" : "前往查看");
                ckPopup.setCallback(new CurrencyKnowPopup.ExplainCallback() {
                    @Override
                    public void onConfirm() {
                        ckPopup.dismiss();
                        if (StringUtils.isEmpty(data.getExtra())) return;
                        try {
                            // This local pos hides the row position. It holds the number parsed
                            // from extra, which is passed to the detail page. A parse failure is
                            // caught and logged as in the system-message case.
                            int pos = Integer.parseInt(data.getExtra());
                            HandbookDetailActivity.startHandbookDetailActivity(getActivity(), pos);
                        } catch (Exception e) {
                            e.printStackTrace();
                            UMCrash.generateCustomLog(e, "异常");
                        }
                    }

                    @Override
                    public void onDismiss() {

                    }
                });
                new XPopup.Builder(getContext()).asCustom(ckPopup).show();
            }

            @Override
            public void onHBClick(MessageInfoDo data, int pos) {
                if (!StringUtils.isEmpty(data.getExtra())) {
                    HandbookDetailActivity.startHandbookDetailActivity(getActivity(), Integer.parseInt(data.getExtra()));
                }
            }
        });
        bsrlList.setAdapter(msgAdapter);

    }

    /**
     * Relation messages show the body in a dialog with a single fixed confirm label. Tapping the
     * handbook part opens an accept/reject popup for the request.
     */
    private void initRelationMsg() {
        MessageRelationAdapter msgRelationAdapter = new MessageRelationAdapter();
        msgRelationAdapter.setCallback(new MessageRelationAdapter.MessageCallback() {

            @Override
            public void onMsgClick(MessageInfoDo data, int pos) {
                CurrencyKnowPopup ckPopup = new CurrencyKnowPopup(getContext());
                // Unlike the system and comment dialogs, confirming here only closes the dialog
                // and never reads extra.
                ckPopup.setTitle("互动消息");
                ckPopup.setContent(HtmlUtil.cleanHtmlTag(data.getContent()));
                ckPopup.setConfirm("我知道了");
                ckPopup.setCallback(new CurrencyKnowPopup.ExplainCallback() {
                    @Override
                    public void onConfirm() {
                        ckPopup.dismiss();
                    }

                    @Override
                    public void onDismiss() {

                    }
                });
                new XPopup.Builder(getContext()).asCustom(ckPopup).show();
            }

            @Override
            public void onHeadClick(MessageInfoDo data, int pos) {
                OtherInfoActivity.startOtherInfoActivity(getActivity(), data.getFromUserId());
            }


            @Override
            public void onHBClick(MessageInfoDo data, int pos) {
                CurrencyPopup popup = new CurrencyPopup(getContext());
                // The title becomes the prompt. Each button calls applyRelation and then closes
                // the popup itself.
                popup.setContent(data.getTitle()).setCancelText("拒绝").setConfirmText("同意")
                        .setAutoDismiss(false).setCallback(new CurrencyPopup.CurrencyCallback() {
                            @Override
                            public void onCancel() {
                                // Reject sends 1 and accept sends 0, along with the row's id and
                                // position. relationOptBack later updates that position.
                                mPresenter.applyRelation(1, data.getId(), pos);
                                popup.dismiss();
                            }

                            @Override
                            public void onConfirm() {
                                mPresenter.applyRelation(0, data.getId(), pos);
                                popup.dismiss();
                            }
                        });
                new XPopup.Builder(getContext()).asCustom(popup).show();

            }
        });
        bsrlList.setAdapter(msgRelationAdapter);

    }

    /**
     * Tapping a chat row opens the private chat with the sender's id, nickname, avatar and head
     * frame. Tapping the avatar opens the sender's profile.
     */
    private void initChatMsg() {
        MessageChatAdapter msgChatAdapter = new MessageChatAdapter();
        msgChatAdapter.setCallback(new MessageChatAdapter.MessageCallback() {
            @Override
            public void onMessageClick(ChatMessageDo data, int pos) {
                PrivateChatActivity.startPrivateChatActivity(getActivity(),
                        data.getFromUserId(),
                        data.getFromUserNickName(),
                        data.getFromUserAvatar(),
                        data.getHeadFrameId());
            }

            @Override
            public void onHeadClick(ChatMessageDo data, int pos) {
                OtherInfoActivity.startOtherInfoActivity(getActivity(), data.getFromUserId());
            }
        });
        bsrlList.setAdapter(msgChatAdapter);
    }

    @Override
    public void messageList(List<MessageInfoDo> messageInfoDos, boolean refresh, boolean erro) {
        if (ObjectUtil.isNull(bsrlList)) {
            return;
        }
        if (erro) {
            if (refresh) {
                bsrlList.finishRefresh();
            } else {
                bsrlList.finishLoadMore();
            }
            return;
        }
        if (refresh) {
            bsrlList.setData(messageInfoDos);
        } else {
            bsrlList.addData(messageInfoDos);
        }
    }

    @Override
    public void chatMessages(List<ChatMessageDo> messageInfoDos, boolean refresh, boolean erro) {
        if (ObjectUtil.isNull(bsrlList)) {
            return;
        }
        if (erro) {
            if (refresh) {
                bsrlList.finishRefresh();
            } else {
                bsrlList.finishLoadMore();
            }
            return;
        }
        if (refresh) {
            bsrlList.setData(messageInfoDos);
        } else {
            bsrlList.addData(messageInfoDos);
        }
    }

    /**
     * Sets isWatch to 0, the value onFavClick treats as already following, so the next tap on this
     * row asks to unfollow. Only this row is redrawn.
     */
    @Override
    public void followSuccess(int pos) {
        ((MessageInfoDo) bsrlList.getAdapter().getData().get(pos)).setIsWatch(0);
        bsrlList.getAdapter().notifyItemChanged(pos);
    }

    @Override
    public void removeFollowSuccess(int pos) {
        ((MessageInfoDo) bsrlList.getAdapter().getData().get(pos)).setIsWatch(1);
        bsrlList.getAdapter().notifyItemChanged(pos);
    }

    @Override
    public void relationOptBack(int type, int pos) {
        List list = bsrlList.getAdapter().getData();
        if (ObjectUtil.isNotEmpty(list) && list.size() > pos) {
            MessageInfoDo m = (MessageInfoDo) list.get(pos);
            if (ObjectUtil.isNotEmpty(m.getExtra())) {
                // extra holds a RelationApplyMsg as JSON. It is parsed, its status is changed and
                // it is written back, so the adapter redraws from the updated string.
                RelationApplyMsg relationApplyMsg = new Gson().fromJson(m.getExtra(), RelationApplyMsg.class);
                // A type of 1 gives status 2, and any other type gives status 3.
                relationApplyMsg.setApplyStatus(type == 1 ? 2 : 3);
                m.setExtra(new Gson().toJson(relationApplyMsg));
                bsrlList.getAdapter().notifyItemChanged(pos);
            }
        }
    }

    @Override
    public void showMessage(@NonNull String message) {
        // A null message throws here before it reaches the snackbar.
        Preconditions.checkNotNull(message);
        ArmsUtils.snackbarText(message);
    }

    @Override
    public void launchActivity(@NonNull Intent intent) {
        Preconditions.checkNotNull(intent);
        ArmsUtils.startActivity(intent);
    }

    @Override
    public void killMyself() {
    }

    @Override
    public void setData(@Nullable Object data) {
    }

    @Override
    public void showLoading() {
    }

    @Override
    public void hideLoading() {
    }

}
