package com.quatato.handbookImpl.mvp.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.hutool.core.util.ObjectUtil;

import com.google.android.material.tabs.TabLayout;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;
import com.quatato.handbookImpl.R;
import com.quatato.handbookImpl.R2;
import com.quatato.handbookImpl.base.HBBaseActivity;
import com.quatato.handbookImpl.di.component.DaggerMessageComponent;
import com.quatato.handbookImpl.helper.TabLayoutHelper;
import com.quatato.handbookImpl.listener.TabSelectedListener;
import com.quatato.handbookImpl.mvp.contract.MessageContract;
import com.quatato.handbookImpl.mvp.model.entity.domain.MessageCountDo;
import com.quatato.handbookImpl.mvp.presenter.MessagePresenter;
import com.quatato.handbookImpl.mvp.ui.adapter.FragmentAdapter;
import com.quatato.handbookImpl.mvp.ui.fragment.MessageListFragment;
import com.quatato.handbookImpl.utils.OnMultiClickListener;
import com.quatato.handbookImpl.widget.TabView;

import java.util.ArrayList;
import java.util.List;

/**
 * 消息中心: one MessageListFragment per message type with an unread badge on each tab. The
 * toolbar's "一键已读" marks the shown type as read.
 */
public class MessageActivity extends HBBaseActivity<MessagePresenter> implements MessageContract.View {

    /**
     * MainActivity refreshes its unread dot only when this screen returns this result code.
     */
    public static final int MESSAGE_BACK = 8321;

    /**
     * Message type of each tab (1 收藏, 2 关注, 3 点赞, 4 系统, 5 评论, 6 关联, 7 聊天), with the
     * title at the same index.
     */
    private static final int[] MSG_TYPES = {1, 2, 3, 4, 5, 6, 7};
    private static final String[] TAB_TITLES = {"收藏", "关注", "点赞", "系统", "评论", "关联", "聊天"};

    @BindView(R2.id.tab_item)
    TabLayout tabItem;
    @BindView(R2.id.vp_detail)
    ViewPager vpDetail;

    List<Fragment> fragments = new ArrayList<>();
    List<TabView> tabViews = new ArrayList<>();
    private int selectTab;

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        DaggerMessageComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_message;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // Set up front, so every way of leaving (back, toolbar back, finish) reports it.
        setResult(MESSAGE_BACK);
        if (ObjectUtil.isNotNull(toolbar)) {
            toolbar.setTitle("消息");
            toolbar.setRightText1("一键已读");
            toolbar.setRight1OnClick(new OnMultiClickListener() {
                @Override
                public void onMultiClick(View v) {
                    mPresenter.oneKeyRead(MSG_TYPES[selectTab], selectTab);
                }
            });
        }
        for (int type : MSG_TYPES) {
            fragments.add(MessageListFragment.newInstance(type));
        }
        vpDetail.setAdapter(new FragmentAdapter(getSupportFragmentManager(), fragments, TAB_TITLES));
        tabItem.setupWithViewPager(vpDetail);
        new TabLayoutHelper().initTabView(tabItem, new TabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                selectTab = tab.getPosition();
            }

            @Override
            public View getTabView(int position) {
                TabView view = new TabView(MessageActivity.this);
                view.setTvTab(TAB_TITLES[position]);
                view.setSelect(false);
                view.setCount(0);
                tabViews.add(view);
                return view;
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Opening a list reads its messages on the server, so the badges are fetched again on
        // every return to this screen.
        mPresenter.msgUnreadCount();
    }

    @Override
    public void messageCount(MessageCountDo messageCountDo) {
        if (ObjectUtil.isNull(messageCountDo) || tabViews.size() < MSG_TYPES.length) {
            return;
        }
        for (int i = 0; i < MSG_TYPES.length; i++) {
            tabViews.get(i).setCount(getCount(messageCountDo, MSG_TYPES[i]));
        }
    }

    /**
     * The unread counter of one message type.
     */
    private int getCount(MessageCountDo count, int type) {
        switch (type) {
            case 1:
                return count.getUnreadFavCount();
            case 2:
                return count.getUnreadFollowCount();
            case 3:
                return count.getUnreadLikeCount();
            case 4:
                return count.getUnreadSysMsgCount();
            case 5:
                return count.getUnreadCommentCount();
            case 6:
                return count.getUnreadRelationMsgCount();
            case 7:
                return count.getUnreadChatMsgCount();
            default:
                return 0;
        }
    }

    /**
     * type is the tab index passed to oneKeyRead; only that tab's badge is cleared.
     */
    @Override
    public void oneKeyReadSuccess(int type) {
        if (type >= 0 && type < tabViews.size()) {
            tabViews.get(type).setCount(0);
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
