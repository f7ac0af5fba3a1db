/*
 * Medal wall built from AppConstant's medal config. initData asks the presenter for the user's
 * unlocked ids, and also for newly unlocked medals when IS_UPDATE is set, while a three-column
 * grid shows the config. medalListSuccess flags unlocked entries in the shared config and hands it
 * to the adapter, and unlockMedalSuccess shows a banner of new medals. A grid tap sets selectId
 * and the confirm button sends it in equipMedal. changSuccess reloads the user, so the
 * refresh_user_info event redraws the grid.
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
import com.quatato.handbookImpl.di.component.DaggerAchievementComponent;
import com.quatato.handbookImpl.helper.CurrencyQueryHelper;
import com.quatato.handbookImpl.mvp.contract.AchievementContract;
import com.quatato.handbookImpl.mvp.model.entity.request.MedalParam;
import com.quatato.handbookImpl.mvp.model.entity.response.MedalDto;
import com.quatato.handbookImpl.mvp.presenter.AchievementPresenter;
import com.quatato.handbookImpl.mvp.ui.adapter.MedalImageAdapter;
import com.quatato.handbookImpl.mvp.ui.dialog.MedalBannerPopup;
import com.quatato.handbookImpl.mvp.ui.dialog.MedalPopup;
import com.quatato.handbookImpl.utils.OnMultiClickListener;
import com.quatato.handbookImpl.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

import org.simple.eventbus.Subscriber;

/**
 * Shows all configured medals, greyed while locked, marks the one in use and equips the selected
 * unlocked medal. The mirror of HeadFrameActivity for medals.
 */
public class AchievementActivity extends HBBaseActivity<AchievementPresenter>
        implements AchievementContract.View {

    @BindView(R2.id.tv_name)
    TextView tvName;
    @BindView(R2.id.rv_medal)
    RecyclerView rvMedal;
    @BindView(R2.id.tv_confirm)
    TextView tvConfirm;

    /**
     * Created in initData; refreshUser checks it for null in case the event arrives earlier.
     */
    MedalImageAdapter adapter;

    /**
     * -1 means no unlocked medal is selected.
     */
    long selectId = -1;

    /**
     * isUpdate true also makes the screen ask for newly unlocked medals and show them in a banner.
     */
    public static void startAchievementActivity(Context context, boolean isUpdate) {
        Intent intent = new Intent(context, AchievementActivity.class);
        intent.putExtra("IS_UPDATE", isUpdate);
        context.startActivity(intent);
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        DaggerAchievementComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_achievement;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // A missing extra counts as true, as on the head frame screen.
        boolean isUpdate = getIntent().getBooleanExtra("IS_UPDATE", true);
        if (toolbar != null) {
            toolbar.setTitle("我的成就");
        }
        tvName.setText(AppConstant.getInstance().getUserInfo().getNickName());
        adapter = new MedalImageAdapter();
        adapter.setCallback(new MedalImageAdapter.MedalCallback() {
            @Override
            public void onMedalClick(MedalDto medalDto) {
                onItemClick(medalDto);
            }
        });
        // Three medals per row.
        rvMedal.setLayoutManager(new GridLayoutManager(this, 3));
        rvMedal.setAdapter(adapter);
        // The adapter gets its data only in medalListSuccess.
        mPresenter.medalList();
        if (isUpdate) {
            mPresenter.getUnlockMedal();
        }
        tvConfirm.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                // A negative value means no unlocked medal is selected: either nothing was tapped
                // or the last tap hit a locked medal.
                if (selectId < 0) {
                    ToastUtils.showShort("还没有获得该勋章额～");
                    return;
                }
                // Only an unlocked medal's id can reach this request, since onItemClick stores no
                // other.
                MedalParam param = new MedalParam();
                param.setMedalId(selectId);
                mPresenter.equipMedal(param);
            }
        });
    }

    /**
     * An unlocked medal becomes the selection; a locked one clears it and shows how to unlock it.
     */
    public void onItemClick(MedalDto data) {
        // For example, tapping unlocked medal 7 sets selectId to 7; tapping a locked one then
        // resets it to -1, so confirm shows the toast instead of equipping 7.
        if (data.isUnlock()) {
            selectId = data.getId();
        } else {
            selectId = -1;
            new XPopup.Builder(this).asCustom(new MedalPopup(this, data)).show();
        }
    }

    @Override
    public void medalListSuccess(List<Long> unlockMedalIdList) {
        List<MedalDto> config = AppConstant.getInstance().getMedalConfig();
        // Marks the shared config objects, so other readers of the config see the unlock state too.
        if (ObjectUtil.isNotEmpty(unlockMedalIdList)) {
            for (MedalDto dto : config) {
                // Flags are only ever set to true here, so a medal stays unlocked in the config.
                // For example, ids [2, 5] against config ids 1 to 6 flag 2 and 5 and leave the
                // rest as they were.
                if (unlockMedalIdList.contains(dto.getId())) {
                    dto.setUnlock(true);
                }
            }
        }
        // Passed even when the id list is null or empty, so the grid still shows every configured
        // medal.
        adapter.setData(config);
    }

    @Override
    public void unlockMedalSuccess(List<Long> unlockAllMedalIdList) {
        // Ids with no configured medal are dropped; the banner opens only if one is left.
        if (ObjectUtil.isEmpty(unlockAllMedalIdList)) {
            return;
        }
        // For example, ids [3, 99] with no medal configured for 99 give a one-item list that holds
        // medal 3.
        List<MedalDto> list = new ArrayList<>();
        for (Long id : unlockAllMedalIdList) {
            MedalDto medal = AppConstant.getInstance().getMedalById(id);
            if (ObjectUtil.isNotNull(medal)) {
                list.add(medal);
            }
        }
        if (ObjectUtil.isEmpty(list)) {
            return;
        }
        new XPopup.Builder(this).asCustom(new MedalBannerPopup(this, list, true)).show();
    }

    @Override
    public void changSuccess() {
        // The grid's "using" mark follows user.medalId, refreshed through "refresh_user_info".
        CurrencyQueryHelper.callUserInfo(null);
    }

    /**
     * Redraws from the data already in the adapter; the medal list is not fetched again.
     */
    @Subscriber(tag = "refresh_user_info")
    public void refreshUser(String msg) {
        if (ObjectUtil.isNotNull(adapter)) {
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Empty, so no progress indicator shows while requests run.
     */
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
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the @BindView fields to this activity's views.
        ButterKnife.bind(this);
    }
}
