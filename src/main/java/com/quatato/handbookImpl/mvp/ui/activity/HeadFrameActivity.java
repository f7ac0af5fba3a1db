/*
 * Lets the user pick and equip an avatar frame. It shows the current avatar with its equipped
 * frame and the nickname from the user info in AppConstant, and lists every configured frame in a
 * three-column grid. Frames are marked unlocked once the presenter returns their ids. Tapping an
 * unlocked frame records its id, tapping a locked one clears the choice and opens a popup, and
 * confirm sends the recorded id to be equipped. After a successful equip the user info is
 * requested again, and the refresh_user_info event redraws the grid.
 */
package com.quatato.handbookImpl.mvp.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.hutool.core.util.ObjectUtil;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;
import com.lxj.xpopup.XPopup;
import com.quatato.handbookImpl.R;
import com.quatato.handbookImpl.R2;
import com.quatato.handbookImpl.app.AppConstant;
import com.quatato.handbookImpl.base.HBBaseActivity;
import com.quatato.handbookImpl.di.component.DaggerHeadFrameComponent;
import com.quatato.handbookImpl.helper.CurrencyQueryHelper;
import com.quatato.handbookImpl.mvp.contract.HeadFrameContract;
import com.quatato.handbookImpl.mvp.model.entity.request.HeadFrameParam;
import com.quatato.handbookImpl.mvp.model.entity.response.HeadFrameDto;
import com.quatato.handbookImpl.mvp.presenter.HeadFramePresenter;
import com.quatato.handbookImpl.mvp.ui.adapter.HeadFrameAdapter;
import com.quatato.handbookImpl.mvp.ui.dialog.HeadFrameBannerPopup;
import com.quatato.handbookImpl.mvp.ui.dialog.HeadFramePopup;
import com.quatato.handbookImpl.utils.OnMultiClickListener;
import com.quatato.handbookImpl.utils.ToastUtils;
import com.quatato.handbookImpl.widget.HeadView;

import java.util.ArrayList;
import java.util.List;

import org.simple.eventbus.Subscriber;

public class HeadFrameActivity extends HBBaseActivity<HeadFramePresenter>
    implements HeadFrameContract.View {

  @BindView(R2.id.tv_name)
  TextView tvName;
  @BindView(R2.id.rv_frame)
  RecyclerView rvFrame;
  @BindView(R2.id.tv_confirm)
  TextView tvConfirm;
  @BindView(R2.id.hv_head)
  HeadView hvHead;

  /**
   * The flag decides whether newly unlocked frames are also fetched. initData treats a missing
   * extra as true.
   */
  public static void startHeadFrameActivity(Context context, boolean isUpdate) {
    Intent intent = new Intent(context, HeadFrameActivity.class);
    intent.putExtra("IS_UPDATE", isUpdate);
    context.startActivity(intent);
  }

  @Override
  public void setupActivityComponent(@NonNull AppComponent appComponent) {
    DaggerHeadFrameComponent
            .builder()
            .appComponent(appComponent)
            .view(this)
            .build()
            .inject(this);
  }

  @Override
  public int initView(@Nullable Bundle savedInstanceState) {
    return R.layout.activity_head_frame;
  }

  @Override
  public void initData(@Nullable Bundle savedInstanceState) {
    boolean isUpdate = getIntent().getBooleanExtra("IS_UPDATE", true);
    String avatar = AppConstant.getInstance().getUserInfo().getAvatar();
    // Looks up the equipped frame by the user's frame id. When there is no match the result is
    // null and the avatar is drawn alone.
    HeadFrameDto headFrame =
        AppConstant.getInstance().getHeadFrameById(AppConstant.getInstance().getUserInfo().getHeadFrameId());
    if (ObjectUtil.isNull(headFrame)) {
      hvHead.setResource(avatar);
    } else {
      hvHead.setResource(avatar, headFrame.getHeadFrameUrl());
    }
    tvName.setText(AppConstant.getInstance().getUserInfo().getNickName());
    adapter = new HeadFrameAdapter();
    adapter.setCallback(new HeadFrameAdapter.FrameCallback() {
      @Override public void onFrameClick(HeadFrameDto data) {
        onItemClick(data);
      }
    });
    rvFrame.setLayoutManager(new GridLayoutManager(this, 3));
    rvFrame.setAdapter(adapter);
    // The frame list is always requested. The newly-unlocked query runs only when isUpdate is
    // true.
    mPresenter.headFrameList();
    if (isUpdate)
      mPresenter.getUnlockHeadFrame();
      // The confirm listener is set whatever isUpdate is, because the if above governs only the
      // single statement after it.
      tvConfirm.setOnClickListener(new OnMultiClickListener() {
        @Override
        public void onMultiClick(View v) {
          // A negative id means no unlocked frame is chosen, so the user gets a toast and no
          // request is sent.
          if (selectId < 0) {
            ToastUtils.showShort("还没有获得该头像框额～");
            return;
          }
          HeadFrameParam param = new HeadFrameParam();
          param.setHeadFrameId(selectId);
          mPresenter.equipHeadFrame(param);
        }
      });
  }
  HeadFrameAdapter adapter;
  /**
   * -1 means no selection. An unlocked tap stores that frame's id, and a locked tap resets the
   * value to -1, which also cancels any earlier choice.
   */
  long selectId = -1;
  public void onItemClick(HeadFrameDto data) {
    if (data.isUnlock()) {
      selectId = data.getId();
    } else {
      selectId = -1;
      HeadFramePopup popup = new HeadFramePopup(this, data);
      new XPopup.Builder(this).asCustom(popup).show();
    }
  }
  @Override
  public void showLoading() {
  }
  @Override
  public void hideLoading() {
  }
  @Override
  public void headFrameListSuccess(List<Long> data) {
    // With no unlocked ids the configured frames are shown as they are.
    if (ObjectUtil.isEmpty(data)) {
      adapter.setData(AppConstant.getInstance().getHeadFrameConfig());
      return;
    }
    // Marks matching config entries unlocked in place. For example, ids [2, 5] flag frames 2 and
    // 5. Flags are only ever set to true here, never cleared.
    for (HeadFrameDto dto : AppConstant.getInstance().getHeadFrameConfig()) {
      if (data.contains(dto.getId())) {
        dto.setUnlock(true);
      }
    }
    adapter.setData(AppConstant.getInstance().getHeadFrameConfig());
  }
  @Override
  public void unlockFrameSuccess(List<Long> data) {
    // Ids with no configured frame are skipped, and the banner is shown only when at least one
    // frame was found.
    if (ObjectUtil.isEmpty(data)) {return;}
    List<HeadFrameDto> list = new ArrayList<>();
    for (Long id : data) {
      HeadFrameDto frame = AppConstant.getInstance().getHeadFrameById(id);
      if (ObjectUtil.isNotNull(frame)) {
        list.add(frame);
      }
    }
    if (ObjectUtil.isEmpty(list)) {return;}
    HeadFrameBannerPopup popup = new HeadFrameBannerPopup(this, list, true);
    new XPopup.Builder(this).asCustom(popup).show();
  }

  @Override
  public void changSuccess() {
    // Requests the user info again after the frame is equipped.
    CurrencyQueryHelper.callUserInfo(null);
  }

  /**
   * Handles events posted under the refresh_user_info tag. The null check covers an event that
   * arrives before initData has created the adapter.
   */
  @Subscriber(tag = "refresh_user_info")
  public void refreshUser(String msg) {
    if (ObjectUtil.isNotNull(adapter)) {
      adapter.notifyDataSetChanged();
    }
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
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
