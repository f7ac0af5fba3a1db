/*
 * Shows the handbooks in one folder as a list that can be refreshed and paged, and lets the user
 * open, share or batch-delete them. The static starter puts the folder id and title into the
 * intent. initData reads them back, wires the adapter callbacks and list listeners, then asks the
 * presenter for the first page. The presenter answers through userTextList, which replaces the
 * list on refresh and appends on load-more, and through deleteSuccess, which drops the selected
 * items locally. One edit flag drives both the edit bar's visibility and the adapter's selection
 * mode, and opening a handbook first downloads its content file before the editor starts.
 */
package com.quatato.handbookImpl.mvp.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.hutool.core.util.ObjectUtil;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.shareboard.SnsPlatform;
import com.umeng.socialize.utils.ShareBoardlistener;
import com.umeng.umcrash.UMCrash;
import com.quatato.drawingboard.BoardParams;
import com.quatato.handbookImpl.R;
import com.quatato.handbookImpl.R2;
import com.quatato.handbookImpl.app.RequestHandler;
import com.quatato.handbookImpl.base.HBBaseActivity;
import com.quatato.handbookImpl.di.component.DaggerHandbookFolderInfoComponent;
import com.quatato.handbookImpl.helper.DownloadHelper;
import com.quatato.handbookImpl.mvp.contract.HandbookFolderInfoContract;
import com.quatato.handbookImpl.mvp.model.entity.domain.HandbookDo;
import com.quatato.handbookImpl.mvp.presenter.HandbookFolderInfoPresenter;
import com.quatato.handbookImpl.mvp.ui.adapter.HBStyleSimpleAdapter;
import com.quatato.handbookImpl.utils.FileUtils;
import com.quatato.handbookImpl.utils.OnMultiClickListener;
import com.quatato.handbookImpl.utils.OtherUtils;
import com.quatato.handbookImpl.utils.ToastUtils;
import com.quatato.handbookImpl.widget.BaseSmartRefreshLayout;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.simple.eventbus.EventBus;

public class HandbookFolderInfoActivity extends HBBaseActivity<HandbookFolderInfoPresenter>
    implements HandbookFolderInfoContract.View {

  @BindView(R2.id.ll_edit)
  LinearLayout llEdit;
  @BindView(R2.id.tv_cancel)
  TextView tvCancel;
  @BindView(R2.id.tv_confirm)
  TextView tvConfirm;
  @BindView(R2.id.bsrl_list)
  BaseSmartRefreshLayout bsrlList;
  /**
   * Created in initData. Every row click, share, selection flag and the list data that delete
   * works on go through this adapter.
   */
  HBStyleSimpleAdapter simpleAdapter;
  /**
   * The extra keys here must match the ones initData reads. A missing id falls back to 0 there.
   */
  public static void startHandbookFolderInfoActivity(Activity context,int id,String title) {
    Intent intent = new Intent(context, HandbookFolderInfoActivity.class);
    intent.putExtra("FOLDER_ID",id);
    intent.putExtra("FOLDER_TITLE",title);
    context.startActivity(intent);
  }
  /**
   * Folder whose handbooks are requested. It is sent with every first-page and next-page request,
   * is set once in initData, and stays 0 when the extra is absent.
   */
  int folderId = 0;
  @Override
  public void setupActivityComponent(@NonNull AppComponent appComponent) {
    // Builds the component from the app component and this view, then injects the presenter that
    // initData and the click handlers reach through mPresenter.
    DaggerHandbookFolderInfoComponent
        .builder()
        .appComponent(appComponent)
        .view(this)
        .build()
        .inject(this);
  }
  @Override
  public int initView(@Nullable Bundle savedInstanceState) {
    return R.layout.activity_handbookfolderinfo;
  }
  @Override
  public void initData(@Nullable Bundle savedInstanceState) {
    folderId = getIntent().getIntExtra("FOLDER_ID",0);
    String title = getIntent().getStringExtra("FOLDER_TITLE");
    toolbar.setTitle(title);
    simpleAdapter = new HBStyleSimpleAdapter();
    // A book click goes to downLoadFile, so the editor opens only after its file has been fetched.
    // Share opens a board limited to four platforms and, once one is picked, shares the cover
    // image of that same item.
    simpleAdapter.setCallback(new HBStyleSimpleAdapter.BookCallback() {
      @Override public void onBookClick(HandbookDo data) {
        downLoadFile(data);
      }
      @Override public void onShareClick(HandbookDo data) {
        new ShareAction(HandbookFolderInfoActivity.this)
            .withText("分享")
            .setDisplayList(SHARE_MEDIA.WEIXIN, SHARE_MEDIA.WEIXIN_CIRCLE, SHARE_MEDIA.QQ, SHARE_MEDIA.QZONE)
            .setShareboardclickCallback(new ShareBoardlistener() {
              @Override
              public void onclick(SnsPlatform snsPlatform, SHARE_MEDIA share_media) {
                // What gets shared is the cover URL passed through getHttpUrl, not the book's
                // content.
                OtherUtils.shareImage(HandbookFolderInfoActivity.this, OtherUtils.getHttpUrl(data.getTextCoverUrl()), share_media);
              }
            })
            .open();
      }
    });
    bsrlList.setAdapter(simpleAdapter);
    // Both gestures call the same presenter method. The boolean tells it whether this is a refresh
    // (true) or a next-page request (false).
    bsrlList.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
      @Override public void onLoadMore(RefreshLayout refreshLayout) {
        mPresenter.getUserText(folderId,false);
      }
      @Override public void onRefresh(RefreshLayout refreshLayout) {
        mPresenter.getUserText(folderId,true);
      }
    });
    // The first load is requested as a refresh so its result replaces whatever the adapter holds.
    mPresenter.getUserText(folderId,true);
    initClick();
  }
  private void initClick() {
    toolbar.setRight1OnClick(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        // Edit mode cannot be entered while the list is empty, because there would be nothing to
        // select.
        if (simpleAdapter.getData().size() <= 0) {
          return;
        }
        // The flag, the edit bar and the adapter's edit mode are changed together so they never
        // disagree.
        isEdit = !isEdit;
        llEdit.setVisibility(isEdit ? View.VISIBLE : View.GONE);
        simpleAdapter.setEdit(isEdit);
      }
    });
    tvCancel.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        // Cancel always leaves edit mode. With isEdit false, the next line always resolves to
        // GONE.
        isEdit = false;
        llEdit.setVisibility(!isEdit ? View.GONE : View.VISIBLE);
        simpleAdapter.setEdit(isEdit);
      }
    });
    tvConfirm.setOnClickListener(new OnMultiClickListener() {
      @Override
      public void onMultiClick(View v) {
        // Collects the ids of the rows flagged as selected. For example, with three rows and only
        // the second selected, the list holds just that row's id. An empty selection returns
        // without sending a request.
        List<Integer> array = new ArrayList<>();
        for (HandbookDo hd : simpleAdapter.getData()) {
          if (hd.isSelect()) {
            array.add(hd.getId());
          }
        }
        if (ObjectUtil.isEmpty(array)) {
          return;
        }
        mPresenter.deleteText(array);
      }
    });
  }
  @Override
  public void showLoading() {
  }
  @Override
  public void hideLoading() {
  }
  @Override
  public void userTextList(List<HandbookDo> dto, boolean isRefresh, boolean isError) {
    // Returns when the bound list view is null, so a response that arrives after the views are
    // cleared does nothing.
    if (ObjectUtil.isNull(bsrlList)) {return;}
    // On error only the matching refresh or load-more indicator is stopped, and the rows already
    // shown are kept.
    if (isError) {
      if (isRefresh) {
        bsrlList.finishRefresh();
      } else {
        bsrlList.finishLoadMore();
      }
      return;
    }
    // A refresh replaces the rows, while a next page is appended to them.
    if (isRefresh) {
      bsrlList.setData(dto);
    } else {
      bsrlList.addData(dto);
    }
  }
  /**
   * Edit-mode flag shared by the toolbar toggle, the cancel button and deleteSuccess.
   */
  boolean isEdit = false;
  @Override
  public void deleteSuccess() {
    // Removes the rows still flagged as selected, relying on the flags being unchanged since
    // confirm was pressed. The rows are gathered first and removed with removeAll afterwards,
    // because removing them inside the for-each loop would throw ConcurrentModificationException.
    List<HandbookDo> list = new ArrayList<>();
    List<HandbookDo> data = simpleAdapter.getData();
    for (HandbookDo hd : data) {
      if (hd.isSelect()) {
        list.add(hd);
      }
    }
    data.removeAll(list);
    // When nothing is left, the list switches to its empty state.
    if (data.size()==0) {
      bsrlList.setEmpty();
    }
    // A successful delete always leaves edit mode, just as cancel does.
    isEdit = false;
    llEdit.setVisibility(View.GONE);
    simpleAdapter.setEdit(isEdit);
    // Posts an empty string under the refresh_query_handbook tag so that subscribers to that tag
    // can reload.
    EventBus.getDefault().post("","refresh_query_handbook");
  }
  /**
   * The content URL is appended to a fixed base and passed through RequestHandler.url. The file is
   * saved as temp.json inside UserCache/<id> under the template path, so book id 42 lands at
   * UserCache/42/temp.json.
   */
  private void downLoadFile(HandbookDo book) {
    try {
      // 0.本地路径与下载路径
      String temp = book.getContentUrl();
      String downUrl = RequestHandler.url("http://static.handbook.example/" + temp);
      String PATH = FileUtils.getTemplatePath() + "UserCache/" + book.getId();
      File path = new File(PATH + "/" + "temp.json");
      DownloadHelper downloadHelper = new DownloadHelper(this);
        downloadHelper.setDownUrl(downUrl).setSaveDir(PATH).setLocalFile(path).setCallBack(new DownloadHelper.DownloadCallBack() {
          @Override
          public void onFinish() {
            // The helper is destroyed on both success and failure before anything else happens.
            downloadHelper.destroy();
            // The editor is started for a result with default board parameters marked as not
            // blank, together with the clicked book.
            BoardParams boardParams = new BoardParams().defaultParams().isNotBlank();
            HandbookEditActivity.startActivityForResult(HandbookFolderInfoActivity.this, boardParams, book);
          }
          @Override
          public void onFail(String msg) {
            downloadHelper.destroy();
            ToastUtils.showShort(msg);
          }
        }).templateStart(this);
    } catch (Exception e) {
      e.printStackTrace();
      UMCrash.generateCustomLog(e, "异常");
    }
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
  protected void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    ButterKnife.bind(this);
  }
}
