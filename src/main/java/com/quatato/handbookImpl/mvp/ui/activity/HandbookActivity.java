/*
 * Shows the user's handbook folders in a two-column grid and guards private folders with the book
 * password. The presenter loads the folders when the screen starts and again whenever
 * "refresh_query_handbook" is posted. folderList copies them and adds the "add" tile at the end.
 * The password and phone live in AppConstant's user info: getBookPwd reads them, and the presenter
 * callbacks setPwdSuccess, changePsd and bindSuccess write them back only after the request
 * succeeds. changingPwd carries the new password from the change popup to changePsd.
 */
package com.quatato.handbookImpl.mvp.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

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
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.shareboard.SnsPlatform;
import com.umeng.socialize.utils.ShareBoardlistener;
import com.quatato.handbookImpl.R;
import com.quatato.handbookImpl.R2;
import com.quatato.handbookImpl.app.AppConstant;
import com.quatato.handbookImpl.base.HBBaseActivity;
import com.quatato.handbookImpl.di.component.DaggerHandbookComponent;
import com.quatato.handbookImpl.mvp.contract.HandbookContract;
import com.quatato.handbookImpl.mvp.model.entity.domain.HandbookFolderDo;
import com.quatato.handbookImpl.mvp.presenter.HandbookPresenter;
import com.quatato.handbookImpl.mvp.ui.adapter.HomeHandbookItemAdapter;
import com.quatato.handbookImpl.mvp.ui.dialog.BindPhonePopup;
import com.quatato.handbookImpl.mvp.ui.dialog.ChangePasswordPopup;
import com.quatato.handbookImpl.mvp.ui.dialog.InitPasswordPopup;
import com.quatato.handbookImpl.mvp.ui.dialog.SetPasswordPopup;
import com.quatato.handbookImpl.utils.OnMultiClickListener;
import com.quatato.handbookImpl.utils.OtherUtils;
import com.quatato.handbookImpl.utils.StringUtils;
import com.quatato.handbookImpl.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

import org.simple.eventbus.Subscriber;

/**
 * 喵喵本: the user's handbook folders as a grid, closed by an "add" tile (id -99). Private
 * folders (folderType other than 1) ask for the 4-digit book password when one is set; the
 * toolbar's right text sets the password or changes it by SMS code, binding a phone first.
 */
public class HandbookActivity extends HBBaseActivity<HandbookPresenter> implements HandbookContract.View {

    @BindView(R2.id.recycler_view)
    RecyclerView recyclerView;

    /**
     * Kept so that folderList can replace the grid's data after each load.
     */
    HomeHandbookItemAdapter adapter;
    /**
     * The bind and change popups are kept in fields so the success callbacks can dismiss them.
     */
    BindPhonePopup bindPhonePopup;
    ChangePasswordPopup changePasswordPopup;
    /**
     * New password sent with resetBookPwd; stored once changePsd reports success.
     */
    private String changingPwd;

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        DaggerHandbookComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_handbook;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // The title and password button are set only when the screen has a toolbar.
        if (ObjectUtil.isNotNull(toolbar)) {
            toolbar.setTitle("喵喵本");
            toolbar.setRightText1("密码");
            toolbar.setRight1OnClick(new OnMultiClickListener() {
                @Override
                public void onMultiClick(View v) {
                    onPasswordClick();
                }
            });
        }
        adapter = new HomeHandbookItemAdapter();
        adapter.setCallback(new HomeHandbookItemAdapter.HandbookCallback() {
            @Override
            public void onShareClick(HandbookFolderDo folder) {
                shareFolder(folder);
            }

            @Override
            public void onFolderClick(HandbookFolderDo folder) {
                // -99 is the add tile that folderList appends. It opens the folder screen without
                // "FOLDER_INFO", unlike the settings button below.
                if (folder.getId() == -99) {
                    startActivity(new Intent(HandbookActivity.this, HandbookFolderActivity.class));
                    return;
                }
                openFolder(folder);
            }

            @Override
            public void onSettingClick(HandbookFolderDo folder) {
                Intent intent = new Intent(HandbookActivity.this, HandbookFolderActivity.class);
                // The settings button passes the folder to edit as "FOLDER_INFO".
                intent.putExtra("FOLDER_INFO", folder);
                startActivity(intent);
            }
        });
        recyclerView.setLayoutManager(new GridLayoutManager(this, 2));
        recyclerView.setAdapter(adapter);
        // The first load; the result arrives in folderList.
        mPresenter.getUserFolder();
    }

    /**
     * A public folder, or any folder while no password is set, opens at once; otherwise the
     * entered code must equal the stored book password.
     */
    private void openFolder(HandbookFolderDo folder) {
        // The password is read once and captured by the popup listener, so input is compared with
        // the value stored when the popup opened.
        String pwd = getBookPwd();
        if (folder.getFolderType() == 1 || StringUtils.isEmpty(pwd)) {
            HandbookFolderInfoActivity.startHandbookFolderInfoActivity(this, folder.getId(), folder.getFolderName());
            return;
        }
        SetPasswordPopup popup = new SetPasswordPopup(this, new SetPasswordPopup.OnInputListener() {
            @Override
            public void inputFinish(String result) {
                // If the stored password is "1234", entering "1234" opens the folder; "4321" only
                // shows the error toast.
                if (pwd.equals(result)) {
                    HandbookFolderInfoActivity.startHandbookFolderInfoActivity(HandbookActivity.this, folder.getId(), folder.getFolderName());
                } else {
                    ToastUtils.showShort("密码错误");
                }
            }

            @Override
            public void forgetPwd() {
                // A forgotten password leads to the same change-by-code flow as the toolbar
                // button.
                toChangePassword();
            }
        });
        new XPopup.Builder(this).asCustom(popup).show();
    }

    /**
     * Without a password the user sets one; with one the change-by-code flow starts.
     */
    private void onPasswordClick() {
        if (StringUtils.isEmpty(getBookPwd())) {
            InitPasswordPopup popup = new InitPasswordPopup(this, "设置密码", new InitPasswordPopup.OnInputListener() {
                @Override
                public void inputFinish(String result) {
                    // The password is stored locally only in setPwdSuccess, once the presenter
                    // confirms it.
                    mPresenter.setHandbookPassword(result);
                }
            });
            new XPopup.Builder(this).asCustom(popup).show();
        } else {
            toChangePassword();
        }
    }

    /**
     * The reset code goes to the user's phone, so an account without one binds a phone first;
     * bindSuccess then continues here.
     */
    private void toChangePassword() {
        // The phone is read from the local user info, which bindSuccess updates.
        if (StringUtils.isEmpty(AppConstant.getInstance().getUserInfo().getPhone())) {
            bindPhonePopup = new BindPhonePopup(this, "绑定手机号");
            bindPhonePopup.setCallback(new BindPhonePopup.BindListener() {
                @Override
                public void bindPhone(String phone, String code) {
                    // The presenter sends the phone and SMS code; a successful bind arrives in
                    // bindSuccess.
                    mPresenter.bindPhone(phone, code);
                }
            });
            new XPopup.Builder(this).asCustom(bindPhonePopup).show();
            return;
        }
        changePasswordPopup = new ChangePasswordPopup(this);
        changePasswordPopup.setCallback(new ChangePasswordPopup.ChangePwdListener() {
            @Override
            public void changePassword(String code, String pwd) {
                // Saved before the request because changePsd receives no argument and must store
                // this value.
                changingPwd = pwd;
                mPresenter.resetBookPwd(pwd, code);
            }
        });
        new XPopup.Builder(this).asCustom(changePasswordPopup).show();
    }

    private void shareFolder(HandbookFolderDo folder) {
        // The share board offers four platforms. The one picked shares the folder's cover image,
        // with its address passed through getHttpUrl.
        new ShareAction(this)
                .withText("分享")
                .setDisplayList(SHARE_MEDIA.WEIXIN, SHARE_MEDIA.WEIXIN_CIRCLE, SHARE_MEDIA.QQ, SHARE_MEDIA.QZONE)
                .setShareboardclickCallback(new ShareBoardlistener() {
                    @Override
                    public void onclick(SnsPlatform snsPlatform, SHARE_MEDIA share_media) {
                        OtherUtils.shareImage(HandbookActivity.this, OtherUtils.getHttpUrl(folder.getFolderCoverUrl()), share_media);
                    }
                })
                .open();
    }

    private String getBookPwd() {
        return AppConstant.getInstance().getUserInfo().getBookPwd();
    }

    /**
     * Posted after handbooks are deleted from a folder (and by the folder editor), so the counts
     * and covers reload.
     */
    @Subscriber(tag = "refresh_query_handbook")
    public void refreshQueryHandbook(String str) {
        // The string payload is not used; any post simply reloads the folders.
        mPresenter.getUserFolder();
    }

    @Override
    public void folderList(List<HandbookFolderDo> data) {
        // The answer can arrive after the views are gone; it is then ignored.
        if (ObjectUtil.isNull(recyclerView)) {
            return;
        }
        // A fresh list, so a null answer still yields the add tile alone. With three folders the
        // grid shows four tiles, the add tile last.
        List<HandbookFolderDo> folders = new ArrayList<>();
        if (ObjectUtil.isNotNull(data)) {
            folders.addAll(data);
        }
        folders.add(new HandbookFolderDo(-99));
        adapter.setData(folders);
    }

    @Override
    public void bindSuccess(String phone) {
        // The phone is written locally so that the call to toChangePassword below no longer asks
        // for a bind.
        AppConstant.getInstance().getUserInfo().setPhone(phone);
        if (ObjectUtil.isNotNull(bindPhonePopup)) {
            bindPhonePopup.dismiss();
        }
        ToastUtils.showShort("绑定成功");
        // Continues straight to the change-password popup now that a phone exists.
        toChangePassword();
    }

    @Override
    public void changePsd() {
        // Stores the password kept in changingPwd when the change request was sent.
        AppConstant.getInstance().getUserInfo().setBookPwd(changingPwd);
        if (ObjectUtil.isNotNull(changePasswordPopup)) {
            changePasswordPopup.dismiss();
        }
        ToastUtils.showShort("密码修改成功");
    }

    @Override
    public void setPwdSuccess(String pwd) {
        // Stores the password the presenter reports as set; from then on openFolder asks for it on
        // private folders.
        AppConstant.getInstance().getUserInfo().setBookPwd(pwd);
        ToastUtils.showShort("密码设置成功");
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
        // Throws on a null message before the snackbar is shown.
        ArmsUtils.snackbarText(message);
    }

    @Override
    public void launchActivity(@NonNull Intent intent) {
        Preconditions.checkNotNull(intent);
        ArmsUtils.startActivity(intent);
    }

    @Override
    public void killMyself() {
        // Lets the presenter close this screen.
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds recyclerView after super.onCreate.
        ButterKnife.bind(this);
    }
}
