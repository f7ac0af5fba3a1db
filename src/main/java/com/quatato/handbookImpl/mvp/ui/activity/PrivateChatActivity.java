package com.quatato.handbookImpl.mvp.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.hutool.core.util.ObjectUtil;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.quatato.handbookImpl.R;
import com.quatato.handbookImpl.R2;
import com.quatato.handbookImpl.app.AppConstant;
import com.quatato.handbookImpl.base.HBBaseActivity;
import com.quatato.handbookImpl.di.component.DaggerPrivateChatComponent;
import com.quatato.handbookImpl.mvp.contract.PrivateChatContract;
import com.quatato.handbookImpl.mvp.model.entity.domain.ChatItemDo;
import com.quatato.handbookImpl.mvp.model.entity.request.PrivateChatMessageParam;
import com.quatato.handbookImpl.mvp.presenter.PrivateChatPresenter;
import com.quatato.handbookImpl.mvp.ui.adapter.ChatMessageAdapter;
import com.quatato.handbookImpl.utils.OnMultiClickListener;
import com.quatato.handbookImpl.utils.StringUtils;
import com.quatato.handbookImpl.utils.ToastUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * 私信: the conversation with one user. The list runs newest first in a reversed RecyclerView, so
 * the newest message sits at the bottom and pulling down at the top loads older pages. The polling
 * for new messages ends in onDestroy: BaseActivity calls mPresenter.onDestroy, which clears the
 * presenter's handler.
 */
public class PrivateChatActivity extends HBBaseActivity<PrivateChatPresenter> implements PrivateChatContract.View {

    /**
     * Chat messages are sent with type 7, the type under which MessageListPresenter lists chats.
     */
    private static final int MSG_TYPE_CHAT = 7;

    public static void startPrivateChatActivity(Activity context, int userId, String nickName, String avatar, long headFrameId) {
        Intent intent = new Intent(context, PrivateChatActivity.class);
        intent.putExtra("USER_ID", userId);
        intent.putExtra("NICK_NAME", nickName);
        intent.putExtra("AVATAR", avatar);
        intent.putExtra("HEAD_FRAME_ID", headFrameId);
        context.startActivity(intent);
    }

    @BindView(R2.id.srl_refresh)
    SmartRefreshLayout srlRefresh;
    @BindView(R2.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R2.id.et_content)
    EditText etContent;
    @BindView(R2.id.tv_send)
    TextView tvSend;

    private int userId;
    private ChatMessageAdapter adapter;

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        DaggerPrivateChatComponent.builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_privatechat;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        userId = getIntent().getIntExtra("USER_ID", 0);
        String nickName = getIntent().getStringExtra("NICK_NAME");
        if (ObjectUtil.isNotNull(toolbar)) {
            toolbar.setTitle(nickName);
        }
        adapter = new ChatMessageAdapter();
        // The other user's avatar and frame are drawn on every row that is not mine.
        adapter.setAvatar(getIntent().getStringExtra("AVATAR"), getIntent().getLongExtra("HEAD_FRAME_ID", 0));
        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, true));
        recyclerView.setAdapter(adapter);

        srlRefresh.setEnableLoadMore(false);
        srlRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Pulling at the top asks for the next older page.
                mPresenter.getChatMsgs(userId, false);
            }
        });

        tvSend.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                String content = etContent.getText().toString().trim();
                if (StringUtils.isEmpty(content)) {
                    ToastUtils.showShort("请输入内容");
                    return;
                }
                PrivateChatMessageParam param = new PrivateChatMessageParam();
                param.setContent(content);
                param.setFromUserId(AppConstant.getInstance().getUserInfo().getId());
                param.setToUserId(userId);
                param.setType(MSG_TYPE_CHAT);
                mPresenter.userMsg(param);
            }
        });

        // Page 1 also starts the presenter's polling for new messages.
        mPresenter.getChatMsgs(userId, true);
    }

    @Override
    public void sendSuccess(ChatItemDo chatItemDo) {
        etContent.setText("");
        if (ObjectUtil.isNull(chatItemDo)) {
            return;
        }
        adapter.addDataTop(Collections.singletonList(chatItemDo));
        recyclerView.scrollToPosition(0);
    }

    /**
     * Page 1 replaces the list; older pages are appended at the end, which the reversed layout
     * shows at the top. An empty older page means the history is complete, so pulling stops.
     */
    @Override
    public void chatList(List<ChatItemDo> list, boolean isRefresh, boolean isError) {
        if (ObjectUtil.isNull(srlRefresh)) {
            return;
        }
        srlRefresh.finishRefresh();
        if (isError) {
            return;
        }
        if (isRefresh) {
            adapter.setData(ObjectUtil.isNull(list) ? new ArrayList<>() : list);
            recyclerView.scrollToPosition(0);
        } else if (ObjectUtil.isEmpty(list)) {
            srlRefresh.setEnableRefresh(false);
        } else {
            adapter.addData(list);
        }
    }

    /**
     * New messages from polling, newest first. Messages sent from this screen are already shown,
     * so rows whose id is on screen are skipped.
     */
    @Override
    public void refreshMessages(List<ChatItemDo> chatItemDos) {
        if (ObjectUtil.isNull(recyclerView) || ObjectUtil.isEmpty(chatItemDos)) {
            return;
        }
        List<ChatItemDo> fresh = new ArrayList<>();
        for (ChatItemDo item : chatItemDos) {
            boolean shown = false;
            for (ChatItemDo old : adapter.getData()) {
                if (old.getId() == item.getId()) {
                    shown = true;
                    break;
                }
            }
            if (!shown) {
                fresh.add(item);
            }
        }
        if (fresh.size() > 0) {
            adapter.addDataTop(fresh);
            recyclerView.scrollToPosition(0);
        }
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showMessage(@NonNull String message) {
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
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }
}
