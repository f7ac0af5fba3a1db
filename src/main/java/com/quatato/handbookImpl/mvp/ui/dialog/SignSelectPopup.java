/*
 * Lets the user pick how to sign one day: a plain sign button or an ad-backed button, above a
 * horizontal row of that day's rewards. The reward row puts a gold entry first, when rewardGold is
 * positive, followed by the day's item list. onCreate decides which buttons are visible. Clicks go
 * to the owner through SSelectCallback, and the ad path passes a success tip chosen from the ad
 * button's current label.
 */
package com.quatato.handbookImpl.mvp.ui.dialog;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.hutool.core.util.ObjectUtil;

import com.lxj.xpopup.core.CenterPopupView;
import com.quatato.handbookImpl.R;
import com.quatato.handbookImpl.app.AppConstant;
import com.quatato.handbookImpl.mvp.model.entity.domain.SaveRewardDo;
import com.quatato.handbookImpl.mvp.model.entity.response.SignDto;
import com.quatato.handbookImpl.mvp.ui.adapter.SignRewardItemAdapter;
import com.quatato.handbookImpl.utils.OnMultiClickListener;
import com.quatato.handbookImpl.utils.StringUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * @describe 选择签到方式
 */
public class SignSelectPopup extends CenterPopupView {
    TextView tvSign;
    TextView tvAdSign;
    LinearLayout llAdSign;
    View view;
    RecyclerView rvList;
    SignRewardItemAdapter rewardAdapter;
    SignDto data;
    SSelectCallback callback;

    public void setCallback(SSelectCallback callback) {
        this.callback = callback;
    }

    public SignSelectPopup(@NonNull Context context, SignDto data) {
        super(context);
        this.data = data;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.popup_sign_select;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        tvSign = findViewById(R.id.tv_sign);
        tvAdSign = findViewById(R.id.tv_ad_sign);
        llAdSign = findViewById(R.id.ll_ad_sign);
        view = findViewById(R.id.view);
        rvList = findViewById(R.id.rv_list);
        rewardAdapter = new SignRewardItemAdapter();
        rvList.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        rvList.setAdapter(rewardAdapter);

        List<SaveRewardDo> list = new ArrayList<>();
        if(data.getRewardGold() > 0){
            SaveRewardDo srd = new SaveRewardDo();
            // -1 tags this as the gold entry built from rewardGold; its preview holds the amount
            // as text, so 50 becomes "50".
            srd.setId(-1);
            srd.setItemPreview(Integer.toString(data.getRewardGold()));
            list.add(srd);
        }
        if(ObjectUtil.isNotEmpty(data.getItemVoList())){
            for(SaveRewardDo srd : data.getItemVoList()){
                list.add(srd);
            }
        }
        rewardAdapter.setData(list);


        // These visibility rules run in order, and later ones win. A day with items shows only the
        // ad button, labelled to sign. An unsigned day with canSignExtra 0 relabels that button
        // for make-up. If no ad id is set for slot 10, the plain button is forced back and the ad
        // button hidden regardless of the earlier rules.
        if(ObjectUtil.isNotEmpty(data.getItemVoList())){
            tvSign.setVisibility(View.GONE);
            view.setVisibility(View.GONE);
            tvAdSign.setText("签到");
            llAdSign.setVisibility(View.VISIBLE);
        }
        if(data.getIsSigned() == 0 && data.getCanSignExtra() == 0){
            tvSign.setVisibility(View.GONE);
            view.setVisibility(View.GONE);
            tvAdSign.setText("补签");
            llAdSign.setVisibility(View.VISIBLE);
        }
        if(StringUtils.isEmpty(AppConstant.getInstance().getAdId(10))){
            tvSign.setVisibility(View.VISIBLE);
            llAdSign.setVisibility(View.GONE);
            view.setVisibility(View.GONE);
        }
        // The callback is optional, so clicks do nothing until setCallback has been called.
        tvSign.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                if (ObjectUtil.isNotNull(callback)) {
                    callback.onSign();
                }
            }
        });
        llAdSign.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                if (ObjectUtil.isNotNull(callback)) {
                    // The tip follows the label set in onCreate. The sign and make-up labels map
                    // to their own tips, and any other label, such as the layout's own text when
                    // neither rule changed it, gives the third tip. Example: an unsigned day with
                    // canSignExtra 0 carries the make-up label and so sends the make-up tip.
                    String ss = "签到成功";
                    if("签到".equals(tvAdSign.getText())){
                        ss = "签到成功";
                    }else if("补签".equals(tvAdSign.getText())){
                        ss = "补签成功";
                    }else{
                        ss = "双倍奖励获取成功";
                    }
                    callback.onAdSign(ss);
                }
            }
        });

    }

    public interface SSelectCallback {
        void onSign();

        void onAdSign(String tips);
    }
}
