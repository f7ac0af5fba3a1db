/*
 * Address form that starts empty or is prefilled from the AddressDto passed in, and that
 * AddressDto also sets the title. save trims the four fields, checks them in order and stops with
 * a toast at the first failure, then builds one AddressParam. A new address goes out in an
 * AddressParamDto through saveUserAddress; an edit goes out in an AddressEditParamDto, carrying
 * the original id, through editUserAddress. saveSuccess returns RESULT_OK to the caller and closes
 * the screen.
 */
package com.quatato.handbookImpl.mvp.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.hutool.core.util.ObjectUtil;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;
import com.quatato.handbookImpl.R;
import com.quatato.handbookImpl.R2;
import com.quatato.handbookImpl.base.HBBaseActivity;
import com.quatato.handbookImpl.di.component.DaggerAddressEditComponent;
import com.quatato.handbookImpl.mvp.contract.AddressEditContract;
import com.quatato.handbookImpl.mvp.model.entity.domain.AddressDo;
import com.quatato.handbookImpl.mvp.model.entity.request.AddressParam;
import com.quatato.handbookImpl.mvp.model.entity.response.AddressDto;
import com.quatato.handbookImpl.mvp.model.entity.response.AddressEditParamDto;
import com.quatato.handbookImpl.mvp.model.entity.response.AddressParamDto;
import com.quatato.handbookImpl.mvp.presenter.AddressEditPresenter;
import com.quatato.handbookImpl.utils.OnMultiClickListener;
import com.quatato.handbookImpl.utils.OtherUtils;
import com.quatato.handbookImpl.utils.StringUtils;
import com.quatato.handbookImpl.utils.ToastUtils;

/**
 * 收货地址: a new address, or the one handed over (AddressDto) edited. Name, phone, region and
 * street are all required and the phone must be a mobile number; on success the caller reloads.
 */
public class AddressEditActivity extends HBBaseActivity<AddressEditPresenter> implements AddressEditContract.View {

    @BindView(R2.id.et_name)
    EditText etName;
    @BindView(R2.id.et_phone)
    EditText etPhone;
    @BindView(R2.id.et_content)
    EditText etContent;
    @BindView(R2.id.et_address)
    EditText etAddress;
    @BindView(R2.id.iv_default)
    ImageView ivDefault;
    @BindView(R2.id.tv_save)
    TextView tvSave;

    /**
     * null for a new address; otherwise it sets the title, the prefilled fields and the id of the
     * edit request.
     */
    AddressDto address;

    /**
     * address null adds a new one; requestCode comes back to the caller's onActivityResult.
     */
    public static void startAddressEditActivity(Activity activity, AddressDto address, int requestCode) {
        Intent intent = new Intent(activity, AddressEditActivity.class);
        // Put in as a Serializable extra and read back with getSerializableExtra in initData.
        intent.putExtra("ADDRESS", address);
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        DaggerAddressEditComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_addressedit;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // null when the caller passed no address.
        address = (AddressDto) getIntent().getSerializableExtra("ADDRESS");
        if (toolbar != null) {
            toolbar.setTitle(ObjectUtil.isNull(address) ? "新增收货地址" : "编辑收货地址");
        }
        // An address without addrVo keeps the fields empty but still saves as an edit of its id.
        if (ObjectUtil.isNotNull(address) && ObjectUtil.isNotNull(address.getAddrVo())) {
            AddressDo vo = address.getAddrVo();
            etName.setText(vo.getName());
            etPhone.setText(vo.getPhone());
            etContent.setText(vo.getAddr());
            etAddress.setText(vo.getDetailAddr());
            // Only an isDefault of 1 preselects the default toggle; any other value leaves it off.
            ivDefault.setSelected(address.getIsDefault() == 1);
        }
        ivDefault.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The toggle's selected state is the only record of the default choice; save reads
                // it back.
                ivDefault.setSelected(!ivDefault.isSelected());
            }
        });
        tvSave.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                save();
            }
        });
    }

    private void save() {
        // Trimmed, so a field of only spaces counts as empty.
        String name = etName.getText().toString().trim();
        String phone = etPhone.getText().toString().trim();
        String addr = etContent.getText().toString().trim();
        String detail = etAddress.getText().toString().trim();
        // Checked in a fixed order; for example, an empty name and a bad phone show only the name
        // toast.
        if (StringUtils.isEmpty(name)) {
            ToastUtils.showShort("请填写收货人");
            return;
        }
        // Unlike the other fields, the phone gets no empty check of its own; it must pass
        // OtherUtils.isMobileNO.
        if (!OtherUtils.isMobileNO(phone)) {
            ToastUtils.showShort("请填写正确的手机号码");
            return;
        }
        if (StringUtils.isEmpty(addr)) {
            ToastUtils.showShort("请填写所在地区");
            return;
        }
        if (StringUtils.isEmpty(detail)) {
            ToastUtils.showShort("请填写详细地址");
            return;
        }
        AddressParam param = new AddressParam();
        param.setName(name);
        param.setPhone(phone);
        param.setAddr(addr);
        param.setDetailAddr(detail);
        // Selected becomes 1 and unselected 0, matching the 1 that initData reads back.
        int isDefault = ivDefault.isSelected() ? 1 : 0;
        // The two requests wrap the same AddressParam under different setters: addBo for a new
        // address, addrVo plus the original id for an edit.
        if (ObjectUtil.isNull(address)) {
            AddressParamDto dto = new AddressParamDto();
            dto.setAddBo(param);
            dto.setIsDefault(isDefault);
            mPresenter.saveUserAddress(dto);
        } else {
            AddressEditParamDto dto = new AddressEditParamDto();
            dto.setAddrVo(param);
            dto.setIsDefault(isDefault);
            dto.setId(address.getId());
            mPresenter.editUserAddress(dto);
        }
    }

    @Override
    public void saveSuccess() {
        ToastUtils.showShort("保存成功");
        // RESULT_OK goes back under the requestCode given to startAddressEditActivity.
        setResult(RESULT_OK);
        finish();
    }

    /**
     * Empty, so no progress indicator shows during the request.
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
