/*
 * Bottom popup presenting a relation between the current user (userInfo) and another user (data),
 * with both avatars and names, the relation level and type-specific artwork. The relation type
 * selects every drawable: both frames, the logo, the level background, the icon, the background
 * and the button. These come through OtherUtils helpers and the two static mappers below. The
 * frames and logo appear only once the level reaches the second threshold in data's level list.
 * The button opens relation management and the other user's avatar opens that user's profile; both
 * close the popup.
 */
package com.quatato.handbookImpl.mvp.ui.dialog;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;

import cn.hutool.core.util.ObjectUtil;

import com.lxj.xpopup.core.BottomPopupView;
import com.quatato.handbookImpl.R;
import com.quatato.handbookImpl.helper.GlideHelper;
import com.quatato.handbookImpl.mvp.model.entity.domain.FindResultDo;
import com.quatato.handbookImpl.mvp.model.entity.domain.RelationDo;
import com.quatato.handbookImpl.mvp.ui.activity.OtherInfoActivity;
import com.quatato.handbookImpl.mvp.ui.activity.RelationManagerActivity;
import com.quatato.handbookImpl.utils.OnMultiClickListener;
import com.quatato.handbookImpl.utils.OtherUtils;
import com.quatato.handbookImpl.utils.Utils;
import com.quatato.handbookImpl.widget.CircleImageView;

public class RelationSeePopup extends BottomPopupView {
    CircleImageView civHeadMy;

    CircleImageView civHead;

    ImageView ivKuang1;

    ImageView ivKuang2;

    TextView  tvLevel;

    TextView  tvLevel2;

    ImageView ivLevel;

    ImageView ivLogo;

    ImageView ivIcon;

    TextView  tvMyName;

    TextView  tvOtherName;

    TextView  tvBt;

    ImageView  ivBg;

    /**
     * userInfo supplies the left side's avatar and nickname; data supplies the other user plus the
     * relation type, level and thresholds.
     */
    FindResultDo userInfo;
    RelationDo data;

    public RelationSeePopup(Context context, FindResultDo userInfo, RelationDo data) {
        super(context);
        this.userInfo=userInfo;
        this.data=data;
    }



    @Override
    protected int getImplLayoutId() {
        return R.layout.popup_relation_see;
    }


    @Override
    protected void onCreate() {
        super.onCreate();
        civHeadMy=findViewById(R.id.civ_head_my);
        civHead =findViewById(R.id.civ_head);
        ivKuang1=findViewById(R.id.iv_kuang1);
        ivKuang2=findViewById(R.id.iv_kuang2);
        tvLevel=findViewById(R.id.tv_level);
        tvLevel2=findViewById(R.id.tv_level_2);
        ivLevel=findViewById(R.id.iv_level);
        ivLogo=findViewById(R.id.iv_logo);
        ivIcon=findViewById(R.id.iv_icon);
        tvMyName=findViewById(R.id.tv_my_name);
        tvOtherName=findViewById(R.id.tv_other_name);
        tvBt=findViewById(R.id.tv_bt);
        ivBg=findViewById(R.id.iv_bg);
        // The bundled number font is applied only to the numeric level, not to the text label
        // below it.
        Typeface tfInfo = ResourcesCompat.getFont(getContext(), R.font.number);
        tvLevel.setTypeface(tfInfo);
        GlideHelper.show(userInfo.getAvatar(),civHeadMy);
        GlideHelper.show(data.getToUserAvatar(),civHead);
        // The threshold is the second entry of the level list. Example: with levels [1, 5, 10],
        // level 5 shows the frames and level 4 hides them. A null list or one with fewer than two
        // entries always hides them.
        if(ObjectUtil.isNotNull(data.getLevels())
                && (data.getLevels().size()>1)
                && (data.getRelationLevel()>=data.getLevels().get(1))) {
            ivKuang1.setVisibility(View.VISIBLE);
            ivKuang2.setVisibility(View.VISIBLE);
            ivLogo.setVisibility(View.VISIBLE);
            // Types 4 and 5 use fixed frame drawables for the first avatar; every other type gets
            // the same frame as the second avatar.
            if(data.getRelationType()==4) {
                ivKuang1.setImageDrawable(ContextCompat.getDrawable(
                        getContext(),
                        R.drawable.avatar_chongtu));
            }else if(data.getRelationType()==5) {
                ivKuang1.setImageDrawable(ContextCompat.getDrawable(
                        getContext(),
                        R.drawable.avatar_liangshi));
            }else {
                ivKuang1.setImageDrawable(ContextCompat.getDrawable(
                        getContext(),
                        OtherUtils.getHeadKuangByType(data.getRelationType())));
            }
            ivKuang2.setImageDrawable(ContextCompat.getDrawable(
                    getContext(),
                    OtherUtils.getHeadKuangByType(data.getRelationType())));
            ivLogo.setImageDrawable(ContextCompat.getDrawable(
                    getContext(),
                    OtherUtils.getLogoByType(data.getRelationType()))
            );
        }else{
            ivKuang1.setVisibility(View.GONE);
            ivKuang2.setVisibility(View.GONE);
            ivLogo.setVisibility(View.GONE);
        }

        // The level background, number, label and icon are set whether or not the frames are
        // shown.
        ivLevel.setImageDrawable(ContextCompat.getDrawable(
                getContext(),
                OtherUtils.getLevelBgByType(data.getRelationType()))
        );
        // Concatenating with an empty string turns the int level into text.
        tvLevel.setText(""+data.getRelationLevel());

        // The label is the relation text for the type followed by the level and a level suffix;
        // for example, level 3 yields that text plus "3级".
        tvLevel2.setText(OtherUtils.getRelationText(data.getRelationType())+data.getRelationLevel()+"级");
        ivIcon.setImageDrawable(ContextCompat.getDrawable(
                getContext(),
                OtherUtils.getIconByType(data.getRelationType()))
        );

        tvMyName.setText(userInfo.getNickName());
        tvOtherName.setText(data.getToUserNickName());
        // The background and button drawables come from the static mappers below, keyed by the
        // same relation type.
        ivBg.setImageDrawable(ContextCompat.getDrawable(
                getContext(),
                getBgByType(data.getRelationType())));
        tvBt.setBackground(ContextCompat.getDrawable(
                getContext(),
                getBtByType(data.getRelationType())));

        tvBt.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                Intent intent = new Intent(getContext(), RelationManagerActivity.class);
                // Starts relation management using the popup's own context, then closes the popup.
                getContext().startActivity(intent);
                dismiss();

            }
        });

        civHead.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                // The profile is launched from the top activity returned by Utils rather than from
                // the popup's context.
                OtherInfoActivity.startOtherInfoActivity2(Utils.getTopActivity(), data.getToUserId());
                dismiss();
            }
        });

    }


    public interface SeeCallback{

        void onConfirm();
    }


    /**
     * Maps relation types 1 to 5 to a button drawable; any other value falls back to the same
     * drawable as type 1. Example: 3 returns r_s_bt_lianren, and 0 returns r_s_bt_guimi.
     */
    public static int getBtByType(int type){
        int ret= R.drawable.r_s_bt_guimi;
        switch (type) {
            case 5:
                ret= R.drawable.r_s_bt_chongtu;
                break;
            case 4:
                ret= R.drawable.r_s_bt_liangshi;
                break;
            case 3:
                ret= R.drawable.r_s_bt_lianren;
                break;
            case 2:
                ret= R.drawable.r_s_bt_gemen;
                break;
            case 1:
                ret= R.drawable.r_s_bt_guimi;
                break;
        }
        return ret;
    }



    /**
     * Same mapping scheme for the background drawable, with unknown types defaulting to
     * r_s_bg_guimi, as type 1 does.
     */
    public static int getBgByType(int type){
        int ret= R.drawable.r_s_bg_guimi;
        switch (type) {
            case 5:
                ret= R.drawable.r_s_bg_chongtu;
                break;
            case 4:
                ret= R.drawable.r_s_bg_liangshi;
                break;
            case 3:
                ret= R.drawable.r_s_bg_lianren;
                break;
            case 2:
                ret= R.drawable.r_s_bg_gemen;
                break;
            case 1:
                ret= R.drawable.r_s_bg_guimi;
                break;
        }
        return ret;
    }


    @Override
    protected void onDismiss() {
        super.onDismiss();
    }
}
