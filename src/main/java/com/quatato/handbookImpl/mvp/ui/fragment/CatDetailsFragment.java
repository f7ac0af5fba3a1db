/*
 * Shows one of four handbook lists in a two-column grid, chosen by viewType. newInstance stores
 * the type in the arguments. initData restores it, and initPage builds the matching adapter and
 * click callbacks, then requests the first page. The presenter answers through mySquareList,
 * myLikeList, myFavList or userDraftList: each one stops the refresh or load-more indicator on
 * error, and otherwise replaces or appends the rows. deleteDraft removes a row after the presenter
 * confirms a draft deletion. A click on a draft downloads its template JSON and then opens the
 * editor.
 */
package com.quatato.handbookImpl.mvp.ui.fragment;

import com.quatato.handbookImpl.app.RequestHandler;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;

import butterknife.BindView;

import cn.hutool.core.util.ObjectUtil;

import com.jess.arms.base.BaseFragment;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;
import com.lxj.xpopup.XPopup;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import com.umeng.umcrash.UMCrash;
import com.quatato.drawingboard.BoardParams;
import com.quatato.handbookImpl.R;
import com.quatato.handbookImpl.di.component.DaggerCatDetailsComponent;
import com.quatato.handbookImpl.helper.DownloadHelper;
import com.quatato.handbookImpl.mvp.contract.CatDetailsContract;
import com.quatato.handbookImpl.mvp.model.entity.domain.FromUserDo;
import com.quatato.handbookImpl.mvp.model.entity.domain.HandbookDo;
import com.quatato.handbookImpl.mvp.model.entity.domain.SquareHBDo;
import com.quatato.handbookImpl.mvp.model.entity.domain.UserHandbookDo;
import com.quatato.handbookImpl.mvp.presenter.CatDetailsPresenter;
import com.quatato.handbookImpl.mvp.ui.activity.HandbookDetailActivity;
import com.quatato.handbookImpl.mvp.ui.activity.HandbookEditActivity;
import com.quatato.handbookImpl.mvp.ui.activity.OtherInfoActivity;
import com.quatato.handbookImpl.mvp.ui.adapter.HBStyleVerticalAdapter;
import com.quatato.handbookImpl.mvp.ui.adapter.StarHandbookItemUserAdapter;
import com.quatato.handbookImpl.mvp.ui.adapter.UserHandbookItemAdapter;
import com.quatato.handbookImpl.mvp.ui.dialog.CurrencyPopup;
import com.quatato.handbookImpl.utils.FileUtils;
import com.quatato.handbookImpl.utils.ToastUtils;
import com.quatato.handbookImpl.utils.UMEventUtils;
import com.quatato.handbookImpl.widget.BaseSmartRefreshLayout;

import java.io.File;
import java.util.List;

public class CatDetailsFragment extends BaseFragment<CatDetailsPresenter> implements CatDetailsContract.View {

    @BindView(R.id.bsrl_list)
    BaseSmartRefreshLayout bsrlList;

    /**
     * One value per fragment instance; any other value builds no adapter and makes request send
     * nothing.
     */
    public static final int HB_STAR = 1;        //广场
    public static final int HB_LIKE = 2;        //喜欢
    public static final int HB_COLLECTION = 3;  //收藏
    public static final int HB_DRAFT = 4;       //草稿

    /**
     * Only the HB_STAR branch stores its adapter here; the other types keep their adapter in a
     * local variable.
     */
    StarHandbookItemUserAdapter itemAdapter;

    int viewType;

    /**
     * The type also goes into the arguments because a fragment the system re-creates loses the
     * field value; initData reads it back from there.
     */
    public static CatDetailsFragment newInstance(int viewType) {
        CatDetailsFragment fragment = new CatDetailsFragment();
        fragment.viewType = viewType;
        Bundle args = new Bundle();
        args.putInt("viewType", viewType);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Builds the component with the app component and this view, and injection sets mPresenter
     * through CatDetailsFragment_MembersInjector.
     */
    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
        DaggerCatDetailsComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public View initView(@Nullable LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_catdetails, container, false);
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        if (getArguments() != null) {
            // The field's current value is the fallback when the argument is absent.
            viewType = getArguments().getInt("viewType", viewType);
        }
        initPage();
    }


    private void initPage() {
        if (viewType == HB_STAR) {
            itemAdapter = new StarHandbookItemUserAdapter();
            itemAdapter.setCallback(new StarHandbookItemUserAdapter.SquareHBCallback() {
                @Override
                public void onTemplateClick(SquareHBDo data, int pos) {
                    UMEventUtils.umHomeClick(getActivity(), "喵本喵喵星手帖点击");
                    HandbookDetailActivity.startHandbookDetailActivity(getActivity(), data.getId());
                }

                @Override
                public void onFromUserClick(FromUserDo item) {
                    OtherInfoActivity.startOtherInfoActivity(getActivity(), item.getFromUserId());
                }

                @Override
                public void onLikeClick(SquareHBDo data, int pos) {

                }

                @Override
                public void onFavClick(SquareHBDo data, int pos) {

                }
            });
            bsrlList.setLayoutManager(new GridLayoutManager(getContext(), 2));
            // Each cell gets half the physical screen width to match the span of 2, so a
            // 1080-pixel display gives 540.
            int width = Resources.getSystem().getDisplayMetrics().widthPixels / 2;
            itemAdapter.setWidth(width);
            bsrlList.setAdapter(itemAdapter);
        } else if (viewType == HB_LIKE) {
            UserHandbookItemAdapter adapter = new UserHandbookItemAdapter();
            adapter.setCallback(new UserHandbookItemAdapter.UserHBCallback() {
                @Override
                public void onTemplateClick(UserHandbookDo data) {
                    UMEventUtils.umHomeClick(getActivity(), "喵本喵喜欢手帖点击");
                    HandbookDetailActivity.startHandbookDetailActivity(getActivity(), data.getId());
                }
            });
            bsrlList.setLayoutManager(new GridLayoutManager(getContext(), 2));
            int width = Resources.getSystem().getDisplayMetrics().widthPixels / 2;
            adapter.setWidth(width);
            bsrlList.setAdapter(adapter);
        } else if (viewType == HB_COLLECTION) {
            UserHandbookItemAdapter adapter = new UserHandbookItemAdapter();
            adapter.setCallback(new UserHandbookItemAdapter.UserHBCallback() {
                @Override
                public void onTemplateClick(UserHandbookDo data) {
                    UMEventUtils.umHomeClick(getActivity(), "喵本喵收藏手帖点击");
                    HandbookDetailActivity.startHandbookDetailActivity(getActivity(), data.getId());
                }
            });
            bsrlList.setLayoutManager(new GridLayoutManager(getContext(), 2));
            int width = Resources.getSystem().getDisplayMetrics().widthPixels / 2;
            adapter.setWidth(width);
            bsrlList.setAdapter(adapter);
        } else if (viewType == HB_DRAFT) {
            HBStyleVerticalAdapter adapter = new HBStyleVerticalAdapter();
            adapter.setCallback(new HBStyleVerticalAdapter.BookCallback() {
                @Override
                public void onBookClick(HandbookDo data) {
                    UMEventUtils.umHomeClick(getActivity(), "喵本喵草稿点击");
                    template2Edit(data);
                }

                @Override
                public void onDelete(HandbookDo data, int position) {
                    UMEventUtils.umHomeClick(getActivity(), "喵本喵草稿删除");
                    // Deletion happens only on confirm. The row position is passed along so
                    // deleteDraft can remove that row once the presenter reports back; cancel does
                    // nothing here.
                    CurrencyPopup currencyPopup = new CurrencyPopup(getContext());
                    currencyPopup.setCancelText("不了")
                            .setConfirmText("删除")
                            .setContent("删除后该草稿文件将无法找回额～")
                            .setCallback(new CurrencyPopup.CurrencyCallback() {
                                @Override
                                public void onConfirm() {
                                    mPresenter.deleteText(data.getId(), position);
                                    currencyPopup.dismiss();
                                }

                                @Override
                                public void onCancel() {

                                }
                            });

                    new XPopup.Builder(getContext()).asCustom(currencyPopup).show();
                }
            });
            bsrlList.setLayoutManager(new GridLayoutManager(getContext(), 2));
            int width = Resources.getSystem().getDisplayMetrics().widthPixels / 2;
            adapter.setWidth(width);
            bsrlList.setAdapter(adapter);
        }
        // Refresh is switched off on the list; the request(true) at the end of this method loads
        // the first page, and refresh() can reload it later.
        bsrlList.setEnableRefresh(false);
        bsrlList.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                request(false);
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                request(true);
            }
        });
        request(true);
    }

    /**
     * isRefresh true asks for the first page and false for the next one. The presenter's answer
     * arrives in the matching list callback with the same flag.
     */
    private void request(boolean isRefresh) {
        // Returns without a request if the presenter has not been injected yet.
        if (ObjectUtil.isNull(mPresenter)) {
            return;
        }
        if (viewType == HB_STAR) {
            mPresenter.getSquare(3, isRefresh);
        } else if (viewType == HB_LIKE) {
            mPresenter.getLikeList(isRefresh);
        } else if (viewType == HB_COLLECTION) {
            mPresenter.getFavList(isRefresh);
        } else if (viewType == HB_DRAFT) {
            mPresenter.getUserDraft(isRefresh);
        }
    }

    /**
     * Public entry for reloading the current list from its first page.
     */
    public void refresh() {
        request(true);
    }

    public void setEmpty() {
        // Guards against a call made before the view is bound or after it is cleared.
        if (ObjectUtil.isNull(bsrlList)) {
            return;
        }
        bsrlList.setEmpty();
    }

    /**
     * Downloads the draft's content JSON to the template directory plus the draft id plus
     * "/temp.json". On success it frees the helper and opens the editor for result with default
     * board params and the draft. On failure it frees the helper and shows the error text.
     */
    public void template2Edit(HandbookDo data) {
        String url = RequestHandler.url("http://static.example/" + data.getContentUrl());
        try {
            Log.e("down", "json url === " + url);
            String saveDir = FileUtils.getTemplatePath() + data.getId();
            File file = new File(saveDir + "/temp.json");
            DownloadHelper downloadHelper = new DownloadHelper(getActivity());
            downloadHelper.setDownUrl(url)
                    .setSaveDir(saveDir)
                    .setLocalFile(file)
                    .setCallBack(new DownloadHelper.DownloadCallBack() {
                        @Override
                        public void onFinish() {
                            downloadHelper.destroy();
                            BoardParams boardParams = new BoardParams().defaultParams().isNotBlank();
                            HandbookEditActivity.startActivityForResult(getActivity(), boardParams, data);
                        }

                        @Override
                        public void onFail(String e) {
                            downloadHelper.destroy();
                            ToastUtils.showShort(e);
                        }
                    }).templateStart(getActivity());
        } catch (Exception e) {
            e.printStackTrace();
            UMCrash.generateCustomLog(e, "异常");
        }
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

    @Override
    public void showMessage(@NonNull String message) {
        // Throws if the message is null before a snackbar is attempted.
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
    public void mySquareList(List<SquareHBDo> data, boolean isRefresh, boolean isError) {
        if (ObjectUtil.isNull(bsrlList)) {
            return;
        }
        if (isError) {
            if (isRefresh) {
                bsrlList.finishRefresh();
            } else {
                bsrlList.finishLoadMore();
            }
            return;
        }

        if (isRefresh) {
            bsrlList.setData(data);
        } else {
            bsrlList.addData(data);
        }
    }

    @Override
    public void myLikeList(List<UserHandbookDo> Data, boolean isRefresh, boolean isError) {
        if (ObjectUtil.isNull(bsrlList)) {
            return;
        }
        if (isError) {
            if (isRefresh) {
                bsrlList.finishRefresh();
            } else {
                bsrlList.finishLoadMore();
            }
            return;
        }

        if (isRefresh) {
            bsrlList.setData(Data);
        } else {
            bsrlList.addData(Data);
        }
    }

    @Override
    public void myFavList(List<UserHandbookDo> data, boolean isRefresh, boolean isError) {
        if (ObjectUtil.isNull(bsrlList)) {
            return;
        }
        if (isError) {
            if (isRefresh) {
                bsrlList.finishRefresh();
            } else {
                bsrlList.finishLoadMore();
            }
            return;
        }
        if (isRefresh) {
            bsrlList.setData(data);
        } else {
            bsrlList.addData(data);
        }
    }

    @Override
    public void userDraftList(List<HandbookDo> Data, boolean isRefresh, boolean isError) {
        if (ObjectUtil.isNull(bsrlList)) {
            return;
        }
        if (isError) {
            if (isRefresh) {
                bsrlList.finishRefresh();
            } else {
                bsrlList.finishLoadMore();
            }
            return;
        }
        if (isRefresh) {
            bsrlList.setData(Data);
        } else {
            bsrlList.addData(Data);
        }
    }

    @Override
    public void deleteDraft(int position) {
        // Same null check on the list view as the other result callbacks.
        if (ObjectUtil.isNull(bsrlList)) {
            return;
        }
        // The bounds check ignores an out-of-date position: with 3 rows, position 3 is skipped.
        // notifyItemRemoved updates that one row instead of rebinding the whole list.
        List list = bsrlList.getAdapter().getData();
        if (ObjectUtil.isNotEmpty(list) && list.size() > position) {
            list.remove(position);
            bsrlList.getAdapter().notifyItemRemoved(position);
        }
        // The empty state is also shown when the list was already empty before the call.
        if (ObjectUtil.isEmpty(list)) {
            bsrlList.setEmpty();
        }
    }
}
