/*
 * Attached popup listing inner-ad entries 7, 8 and 9 as cover images in a horizontal RecyclerView.
 * Tapping an entry forwards its id to OtherUtils.innerAdOnClick and then dismisses the popup.
 * Which entries appear is decided once, at creation, from AppConstant: entry 7 whenever that ad
 * exists, and entries 8 and 9 only when ad-pass mode is off.
 */
package com.quatato.handbookImpl.mvp.ui.dialog;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lxj.xpopup.core.HorizontalAttachPopupView;
import com.quatato.handbookImpl.R;
import com.quatato.handbookImpl.app.AppConstant;
import com.quatato.handbookImpl.mvp.model.entity.HomeOptBean;
import com.quatato.handbookImpl.mvp.ui.adapter.OptItem2Adapter;
import com.quatato.handbookImpl.utils.OtherUtils;

import java.util.ArrayList;
import java.util.List;

public class OptPopup extends HorizontalAttachPopupView {
  RecyclerView rvOpt;
  public OptPopup(Context context) {
    super(context);
  }

  @Override
  protected int getImplLayoutId() {
    return R.layout.popup_opt;
  }




  @Override
  protected void onCreate() {

    rvOpt=findViewById(R.id.rv_opt);

    OptItem2Adapter adapter = new OptItem2Adapter();
    adapter.setCallback(new OptItem2Adapter.OptCallback() {
      @Override
      public void onItemClick(HomeOptBean data, View view) {

        // Ids other than 7, 8 and 9 skip the ad handler but still dismiss.
        if(data.getId()==7){
          OtherUtils.innerAdOnClick(getContext(),7);
        }else if(data.getId()==8){
          OtherUtils.innerAdOnClick(getContext(),8);
        }else if(data.getId()==9){
          OtherUtils.innerAdOnClick(getContext(),9);
        }
        dismiss();


      }
    });
    rvOpt.setLayoutManager(new LinearLayoutManager(getContext(),LinearLayoutManager.HORIZONTAL,false));
    rvOpt.setAdapter(adapter);

    // Each entry is inserted at index 0, so the final order is the reverse of the checks: with all
    // three ads present the list reads 9, 8, 7.
    List<HomeOptBean> optBeans = new ArrayList<>();

    if(AppConstant.getInstance().isHaveInnerAd(7)){
      // The title is left empty; only the cover from the stored inner ad is displayed.
      optBeans.add(0,new HomeOptBean(7,"",AppConstant.getInstance().getInnerAd(7).getInnerAdCover()));
    }

    if(!AppConstant.getInstance().isAdPassMode()){
      if(AppConstant.getInstance().isHaveInnerAd(8)){
        optBeans.add(0,new HomeOptBean(8,"",AppConstant.getInstance().getInnerAd(8).getInnerAdCover()));
      }
    }

    if(!AppConstant.getInstance().isAdPassMode()){
      if(AppConstant.getInstance().isHaveInnerAd(9)){
        optBeans.add(0,new HomeOptBean(9,"",AppConstant.getInstance().getInnerAd(9).getInnerAdCover()));
      }
    }
    adapter.setData(optBeans);
  }
}
