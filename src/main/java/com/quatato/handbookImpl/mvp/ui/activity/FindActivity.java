/*
 * Lets the user search either for other users, by ID or nickname, or for handbooks by title, and
 * shows the hits in one refreshable list. The search kind is kept in findType, which is chosen at
 * launch and changed through a drop-down menu. findType decides the hint, the menu label, which
 * adapter and layout manager initAdapter installs, and which presenter call findRequest makes. The
 * typed text is stored in findContent when the keyboard's search action fires, and every later
 * refresh or load-more reuses it. The presenter replies through searchResult or
 * searchHandbookResult with hits, and through the like and favourite callbacks, which update
 * single rows in place.
 */
package com.quatato.handbookImpl.mvp.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.hutool.core.util.ObjectUtil;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;
import com.lxj.xpopup.XPopup;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import com.quatato.handbookImpl.R;
import com.quatato.handbookImpl.base.HBBaseActivity;
import com.quatato.handbookImpl.di.component.DaggerFindComponent;
import com.quatato.handbookImpl.mvp.contract.FindContract;
import com.quatato.handbookImpl.mvp.model.entity.domain.FindResultDo;
import com.quatato.handbookImpl.mvp.model.entity.domain.FromUserDo;
import com.quatato.handbookImpl.mvp.model.entity.domain.SquareHBDo;
import com.quatato.handbookImpl.mvp.model.entity.response.TaskRewardDto;
import com.quatato.handbookImpl.mvp.presenter.FindPresenter;
import com.quatato.handbookImpl.mvp.ui.adapter.FindUserItemAdapter;
import com.quatato.handbookImpl.mvp.ui.adapter.StarHandbookItemUserAdapter;
import com.quatato.handbookImpl.mvp.ui.dialog.FindMenuPopup;
import com.quatato.handbookImpl.mvp.ui.dialog.TaskRewardPopup;
import com.quatato.handbookImpl.utils.DensityUtils;
import com.quatato.handbookImpl.utils.StringUtils;
import com.quatato.handbookImpl.utils.ToastUtils;
import com.quatato.handbookImpl.widget.BaseSmartRefreshLayout;

import java.util.List;

/**
 * 查找其他
 */
public class FindActivity extends HBBaseActivity<FindPresenter> implements FindContract.View {
    /**
     * Search kinds used both as the FIND_TYPE extra and as findType values. The two user searches
     * share one adapter, and the handbook search uses another.
     */
    public static final int FIND_ID = 1;
    public static final int FIND_NAME = 2;
    public static final int FIND_HANDBOOK = 3;

    public static void startFindActivity(Activity activity, int findType) {
        Intent intent = new Intent(activity, FindActivity.class);
        intent.putExtra("FIND_TYPE", findType);
        activity.startActivity(intent);
    }

    @BindView(R.id.et_find)
    EditText etFind;
    @BindView(R.id.bsrl_list)
    BaseSmartRefreshLayout bsrlList;
    @BindView(R.id.tv_find_menu)
    TextView tvFindMenu;

    /**
     * Current search kind. It starts as FIND_ID and is then replaced by the launch extra in
     * initData and later by menu choices.
     */
    int findType = FIND_ID;
    /**
     * Last submitted search text. It is null until the first search, which is why refresh and
     * load-more stay disabled until then.
     */
    String findContent;

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        DaggerFindComponent.builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_find;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // A missing extra falls back to FIND_ID.
        findType = getIntent().getIntExtra("FIND_TYPE", FIND_ID);
        tvFindMenu.setText(getFindTypeTitle());
        if (findType == FIND_HANDBOOK) {
            etFind.setHint("搜小主感兴趣的手帐标题吧～");
        } else {
            etFind.setHint("搜小主感兴趣的其他小主吧～");
        }
        // Places the drop-down icon after the menu label with a 4 dp gap, converted to pixels.
        tvFindMenu.setCompoundDrawablePadding(DensityUtils.dp2px(4));
        tvFindMenu.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, ContextCompat.getDrawable(this, R.drawable.drop_down), null);
        initAdapter();
        // Both gestures stay off until a search is submitted, so no request can go out with a null
        // findContent.
        bsrlList.setEnableRefresh(false);
        bsrlList.setEnableLoadMore(false);
        bsrlList.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                findRequest(false);
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                findRequest(true);
            }
        });

        etFind.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
                // Other IME actions are ignored. Empty input shows a toast and sends nothing.
                // Otherwise the text is stored, both gestures are enabled and the first page is
                // requested.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    if (StringUtils.isEmpty(etFind.getText().toString())) {
                        ToastUtils.showShort("请输入搜索内容");
                        return false;
                    }
                    findContent = etFind.getText().toString();
                    bsrlList.setEnableRefresh(true);
                    bsrlList.setEnableLoadMore(true);
                    findRequest(true);
                }
                // Returning false leaves the editor's own handling of the action in place.
                return false;
            }
        });

        tvFindMenu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                FindMenuPopup popup = new FindMenuPopup(FindActivity.this);
                popup.setCallback(new FindMenuPopup.FMenuCallback() {
                    @Override
                    public void onMenuClick(int type) {
                        // The adapter is rebuilt only when the switch crosses between user search
                        // and handbook search. With kinds 1, 2 and 3, the sums 1+3=4 and 2+3=5
                        // exceed 3, while 1+2=3 does not, so moving between ID and nickname keeps
                        // the current adapter and its rows. Picking the kind already selected
                        // changes nothing but the label refresh.
                        if (findType != type && findType + type > 3) {
                            findType = type;
                            initAdapter();
                        } else {
                            findType = type;
                        }
                        tvFindMenu.setText(getFindTypeTitle());
                    }
                });
                // Anchors the menu at the label and centres it horizontally on it.
                new XPopup.Builder(FindActivity.this).atView(tvFindMenu).isCenterHorizontal(true).asCustom(popup).show();
            }
        });
    }

    /**
     * Installs a new adapter and layout manager matching findType and resets the hint. This lets
     * it be called again after a menu switch as well as at start-up.
     */
    public void initAdapter(){
        if (findType == FIND_HANDBOOK) {
            etFind.setHint("搜小主感兴趣的手帐标题吧～");
            StarHandbookItemUserAdapter adapter = new StarHandbookItemUserAdapter();
            adapter.setCallback(new StarHandbookItemUserAdapter.SquareHBCallback() {
                @Override
                public void onTemplateClick(SquareHBDo data, int position) {
                    HandbookDetailActivity.startHandbookDetailActivity(FindActivity.this,data.getId());
                }

                @Override
                public void onLikeClick(SquareHBDo data, int position) {
                    // getSelfLike 0 means the handbook is already liked, since addLikeSuccess sets
                    // 0. A tap on such a row removes the like, and any other value adds one.
                    if(data.getSelfLike() == 0){
                        mPresenter.removeLike(data.getId(),position);
                    }else{
                        mPresenter.addLike(data.getId(),position);
                    }
                }

                @Override
                public void onFavClick(SquareHBDo data, int position) {
                    // Favourites use the same convention: 0 means already saved, so a tap removes
                    // the favourite.
                    if(data.getSelfFav() == 0){
                        mPresenter.removeFav(data.getId(),position);
                    }else{
                        mPresenter.addFav(data.getId(),position);
                    }
                }

                @Override
                public void onFromUserClick(FromUserDo fromUser) {
                    OtherInfoActivity.startOtherInfoActivity(FindActivity.this,fromUser.getFromUserId());
                }
            });
            // Two-column grid in which each cell gets half the display width in pixels; a 1080 px
            // wide display gives 540 per cell.
            bsrlList.setLayoutManager(new GridLayoutManager(this, 2));
            adapter.setWidth(Resources.getSystem().getDisplayMetrics().widthPixels / 2);
            bsrlList.setAdapter(adapter);
        } else {
            etFind.setHint("搜小主感兴趣的其他小主吧～");
            FindUserItemAdapter adapter = new FindUserItemAdapter();
            adapter.setCallback(new FindUserItemAdapter.FindCallback() {
                @Override
                public void onItemClick(FindResultDo data, int position) {
                    OtherInfoActivity.startOtherInfoActivity(FindActivity.this,data.getId());
                }
            });
            // User results are shown as a single-column list.
            bsrlList.setLayoutManager(new LinearLayoutManager(this));
            bsrlList.setAdapter(adapter);
        }
    }

    /**
     * findType is passed along, so the presenter can tell an ID search from a nickname search even
     * though both go through findUser. Every page reuses the same findContent.
     */
    public void findRequest(boolean isRefresh) {
        if (findType == FIND_HANDBOOK) {
            mPresenter.findHandbook(findType, findContent, isRefresh);
        } else {
            mPresenter.findUser(findType, findContent, isRefresh);
        }
    }

    /**
     * Maps findType to the menu label; any value other than FIND_NAME or FIND_HANDBOOK gets the ID
     * label.
     */
    public String getFindTypeTitle() {
        String title = "搜ID";
        switch (findType) {
            case FIND_NAME:
                title = "搜昵称";
                break;
            case FIND_HANDBOOK:
                title = "搜手帐";
                break;
            case FIND_ID:
            default:
                title = "搜ID";
                break;
        }
        return title;
    }

    @Override
    public void searchResult(List<FindResultDo> list, boolean isRefresh, boolean isError) {
        // bsrlList is set to null when the bindings are cleared, so late replies stop here.
        if(ObjectUtil.isNull(bsrlList)){
            return;
        }
        // A result for the other search kind (the menu switched while it was out) is dropped.
        if (isError || !(bsrlList.getAdapter() instanceof FindUserItemAdapter)) {
            if (isRefresh) {
                bsrlList.finishRefresh();
            } else {
                bsrlList.finishLoadMore();
            }
        } else {
            ((FindUserItemAdapter) bsrlList.getAdapter()).setStrKey(findContent);
            // A refresh replaces all rows, and a load-more appends to them.
            if (isRefresh) {
                bsrlList.setData(list);
            } else {
                bsrlList.addData(list);
            }
        }
    }

    @Override
    public void searchHandbookResult(List<SquareHBDo> list, boolean isRefresh, boolean isError) {
        // Same late-reply guard as in searchResult.
        if(ObjectUtil.isNull(bsrlList)){
            return;
        }
        // A result for the other search kind (the menu switched while it was out) is dropped.
        if (isError || !(bsrlList.getAdapter() instanceof StarHandbookItemUserAdapter)) {
            if (isRefresh) {
                bsrlList.finishRefresh();
            } else {
                bsrlList.finishLoadMore();
            }
        } else {
            // Same replace-or-append rule as for user results.
            if (isRefresh) {
                bsrlList.setData(list);
            } else {
                bsrlList.addData(list);
            }
        }
    }

    @Override
    public void addLikeSuccess(TaskRewardDto dto, int id, int position) {
        // The row is updated only while the handbook adapter is installed. If the menu has
        // switched away, no row changes, but the reward popup below still opens.
        if(ObjectUtil.isNotNull(bsrlList) && bsrlList.getAdapter() instanceof StarHandbookItemUserAdapter){
            StarHandbookItemUserAdapter adapter = (StarHandbookItemUserAdapter) bsrlList.getAdapter();
            SquareHBDo shbd = adapter.getData().get(position);
            shbd.setSelfLike(0);
            // A successful like sets the flag to 0 and raises the count by one, so 7 likes become
            // 8.
            shbd.setLikeNum(shbd.getLikeNum() + 1);
            adapter.notifyItemChanged(position);
        }
        // Shows the reward data returned with the like.
        TaskRewardPopup.openTaskRewardPopup(this,13,dto);
    }

    @Override
    public void removeLikeSuccess(int id, int position) {
        if(ObjectUtil.isNotNull(bsrlList) && bsrlList.getAdapter() instanceof StarHandbookItemUserAdapter){
            StarHandbookItemUserAdapter adapter = (StarHandbookItemUserAdapter) bsrlList.getAdapter();
            SquareHBDo shbd = adapter.getData().get(position);
            // Undoing a like sets the flag back to 1 and lowers the count by one.
            shbd.setSelfLike(1);
            shbd.setLikeNum(shbd.getLikeNum() - 1);
            adapter.notifyItemChanged(position);
        }
    }

    @Override
    public void addFavSuccess(int id, int position) {
        if(ObjectUtil.isNotNull(bsrlList) && bsrlList.getAdapter() instanceof StarHandbookItemUserAdapter){
            StarHandbookItemUserAdapter adapter = (StarHandbookItemUserAdapter) bsrlList.getAdapter();
            SquareHBDo shbd = adapter.getData().get(position);
            // Saving a favourite sets the flag to 0 and adds one to favNum.
            shbd.setSelfFav(0);
            shbd.setFavNum(shbd.getFavNum() + 1);
            adapter.notifyItemChanged(position);
        }
    }

    @Override
    public void removeFavSuccess(int id, int position) {
        if(ObjectUtil.isNotNull(bsrlList) && bsrlList.getAdapter() instanceof StarHandbookItemUserAdapter){
            StarHandbookItemUserAdapter adapter = (StarHandbookItemUserAdapter) bsrlList.getAdapter();
            SquareHBDo shbd = adapter.getData().get(position);
            // Removing a favourite sets the flag to 1 and subtracts one from favNum.
            shbd.setSelfFav(1);
            shbd.setFavNum(shbd.getFavNum() - 1);
            adapter.notifyItemChanged(position);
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
        // Binds etFind, bsrlList and tvFindMenu through FindActivity_ViewBinding.
        ButterKnife.bind(this);
    }
}
