/*
 * Shows the detail screen for one relation between the signed-in user and another user, built
 * entirely from the RelationDo passed in the "RELATION_INFO" intent extra. initData reads that
 * object and fills in the avatars, names, relation value and level texts. It shows the avatar
 * frames and logo only from the second level threshold on, builds the privilege grid, then wires
 * the click handlers. Removing the relation takes two popups before the presenter is asked to
 * delete it. On success, deleteSuccess drops the matching entry from the shared relation list in
 * AppConstant, posts a "relation_delete" event and closes the screen.
 */
package com.quatato.handbookImpl.mvp.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;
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
import com.quatato.handbookImpl.di.component.DaggerRelationInfoComponent;
import com.quatato.handbookImpl.helper.GlideHelper;
import com.quatato.handbookImpl.mvp.contract.RelationInfoContract;
import com.quatato.handbookImpl.mvp.model.entity.domain.RelationDo;
import com.quatato.handbookImpl.mvp.model.entity.response.RelationTequanBean;
import com.quatato.handbookImpl.mvp.presenter.RelationInfoPresenter;
import com.quatato.handbookImpl.mvp.ui.adapter.RelationTequanAdapter;
import com.quatato.handbookImpl.mvp.ui.dialog.CurrencyPopup;
import com.quatato.handbookImpl.mvp.ui.dialog.DeleteRelationPopup;
import com.quatato.handbookImpl.utils.OnMultiClickListener;
import com.quatato.handbookImpl.utils.OtherUtils;
import com.quatato.handbookImpl.utils.ToastUtils;
import com.quatato.handbookImpl.widget.CircleImageView;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.simple.eventbus.EventBus;

/*
 * 用途：亲密度详情
 */
public class RelationInfoActivity extends HBBaseActivity<RelationInfoPresenter> implements RelationInfoContract.View {
    @BindView(R2.id.iv_back)
    ImageView ivBack;
    @BindView(R2.id.iv_opt)
    ImageView ivOpt;

    @BindView(R2.id.civ_head)
    CircleImageView civHead;
    @BindView(R2.id.rl_head)
    RelativeLayout rlHead;
    @BindView(R2.id.iv_logo)
    ImageView ivLogo;
    @BindView(R2.id.iv_kuang_1)
    ImageView ivKuang1;
    @BindView(R2.id.iv_kuang_2)
    ImageView ivKuang2;

    @BindView(R2.id.ll_qm)
    LinearLayout llQm;
    @BindView(R2.id.tv_qm)
    TextView tvQm;
    @BindView(R2.id.iv_level)
    ImageView ivLevel;
    @BindView(R2.id.tv_level)
    TextView tvLevel;
    @BindView(R2.id.tv_level2)
    TextView tvLevel2;

    @BindView(R2.id.iv_icon)
    ImageView ivIcon;


    @BindView(R2.id.ll_name)
    LinearLayout llName;
    @BindView(R2.id.tv_my_name)
    TextView tvMyName;
    @BindView(R2.id.civ_head_my)
    CircleImageView civHeadMy;
    @BindView(R2.id.tv_other_name)
    TextView tvOtherName;

    @BindView(R2.id.tv_need)
    TextView tvNeed;
    @BindView(R2.id.tv_day)
    TextView tvDay;

    @BindView(R2.id.rv_tequan)
    RecyclerView rvTequan;

    Typeface typeFace;
    /**
     * The relation shown here. It is set once in initData and read by every later handler,
     * including the delete callbacks.
     */
    RelationDo relationInfo;



    /**
     * Sends the relation under "RELATION_INFO". initData reads it back with getSerializableExtra
     * under the same key, so both keys must match and RelationDo must be Serializable for the cast
     * to succeed.
     */
    public static void startRelationInfoActivity(Activity activity,RelationDo rDo){
        Intent intent = new Intent(activity, RelationInfoActivity.class);
        intent.putExtra("RELATION_INFO",rDo);
        activity.startActivity(intent);
    }


    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        // Builds the Dagger component from the app-wide component and this view, then injects it,
        // which sets mPresenter through RelationInfoActivity_MembersInjector.
        DaggerRelationInfoComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_relationinfo; //如果你不需要框架帮你设置 setContentView(id) 需要自行设置,请返回 0
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        relationInfo = (RelationDo) getIntent().getSerializableExtra("RELATION_INFO");
        // Without a relation nothing below can be filled, so the screen closes at once. The return
        // keeps initTequan and initClick from running on a null relation.
        if(ObjectUtil.isNull(relationInfo)){
            finish();
            return;
        }

        typeFace = ResourcesCompat.getFont(this, R.font.number);
        tvQm.setTypeface(typeFace);
        tvLevel.setTypeface(typeFace);


        // The own avatar and nickname come from the user info held in AppConstant, not from the
        // relation, so that user info must be loaded before this screen opens.
        GlideHelper.show(AppConstant.getInstance().getUserInfo().getAvatar(),civHeadMy);
        GlideHelper.show(relationInfo.getToUserAvatar(),civHead);
        tvQm.setText("" + relationInfo.getRelationValue());
        tvLevel.setText("" + relationInfo.getRelationLevel());

        // Yields a label such as "恋人2级" for type 3, level 2, or an empty string for a type outside
        // 1 to 5.
        tvLevel2.setText(getLevelByType(relationInfo.getRelationType(),relationInfo.getRelationLevel()));



        ivIcon.setImageDrawable(ContextCompat.getDrawable(this,OtherUtils.getIconByType(relationInfo.getRelationType())));


        tvMyName.setText(AppConstant.getInstance().getUserInfo().getNickName());
        tvOtherName.setText(relationInfo.getToUserNickName());


        // For a nextLevelValue of 30 this reads "还需30亲密度升级".
        tvNeed.setText("还需"+relationInfo.getNextLevelValue()+"亲密度升级");
        tvDay.setText(OtherUtils.getRelationText(relationInfo.getRelationType())+"第"+relationInfo.getRelationDay()+"天");

        // The second entry of levels is the threshold for the decorations, so levels needs at
        // least two entries. With levels [1, 5], level 5 shows the frames and logo and level 4
        // hides them.
        if(relationInfo.getRelationLevel() >= relationInfo.getLevels().get(1)){
            ivLogo.setVisibility(View.VISIBLE);
            ivKuang1.setVisibility(View.VISIBLE);
            ivKuang2.setVisibility(View.VISIBLE);

            // Types 4 and 5 take fixed drawables for the first frame instead of the OtherUtils
            // lookup, while the second frame and the logo always use the lookup.
            if(relationInfo.getRelationType() == 4){
                ivKuang1.setImageDrawable(ContextCompat.getDrawable(this,R.drawable.avatar_chongtu));
            }else if(relationInfo.getRelationType() == 5){
                ivKuang1.setImageDrawable(ContextCompat.getDrawable(this,R.drawable.avatar_liangshi));
            }else{
                ivKuang1.setImageDrawable(ContextCompat.getDrawable(this,OtherUtils.getHeadKuangByType(relationInfo.getRelationType())));
            }

            ivKuang2.setImageDrawable(ContextCompat.getDrawable(this,OtherUtils.getHeadKuangByType(relationInfo.getRelationType())));
            ivLogo.setImageDrawable(ContextCompat.getDrawable(this,OtherUtils.getLogoByType(relationInfo.getRelationType())));
        }else{
            ivLogo.setVisibility(View.GONE);
            ivKuang1.setVisibility(View.GONE);
            ivKuang2.setVisibility(View.GONE);
        }

        // The level badge background is set whatever the level, unlike the frames above.
        ivLevel.setImageDrawable(ContextCompat.getDrawable(this,OtherUtils.getLevelBgByType(relationInfo.getRelationType())));



        initTequan();

        initClick();

    }





    /**
     * Fills a three-column grid with one cell per entry of levels, plus a final "更多特权" cell with
     * level -1. The first entry is titled "关系展示" and uses the type icon from getTqIconByType;
     * later ones are titled "特权装饰" and use the OtherUtils icon. Levels [1, 5] therefore gives
     * three cells, at levels 1, 5 and -1.
     */
    private void initTequan(){
        RelationTequanAdapter adapter = new RelationTequanAdapter();
        rvTequan.setLayoutManager(new GridLayoutManager(this, 3));
        rvTequan.setAdapter(adapter);


        List<RelationTequanBean> list = new ArrayList<>();
        for(int i=0;i<relationInfo.getLevels().size();i++){
            RelationTequanBean bean = new RelationTequanBean();
            bean.setType(relationInfo.getRelationType());
            bean.setLevel(relationInfo.getLevels().get(i));
            bean.setTitle(i == 0 ? "关系展示" : "特权装饰");
            bean.setIcon(i == 0 ? getTqIconByType(relationInfo.getRelationType()) : OtherUtils.getTqIcon2ByType(relationInfo.getRelationType()));
            list.add(bean);
        }
        RelationTequanBean bean = new RelationTequanBean();
        bean.setType(relationInfo.getRelationType());
        bean.setLevel(-1);
        bean.setTitle("更多特权");
        bean.setIcon(R.drawable.icon_miao_small);
        list.add(bean);


        adapter.setData(list);
    }





    /**
     * Attaches all click handlers. It is called from initData after relationInfo is set, since the
     * avatar and delete handlers read it.
     */
    public void initClick(){

        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });


        // Deletion takes two steps: this popup's onDelete only opens the confirmation in
        // deleteCheck, which is where the presenter is actually called.
        ivOpt.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                DeleteRelationPopup dr = new DeleteRelationPopup(RelationInfoActivity.this);
                dr.setCallback(new DeleteRelationPopup.DeleteCallback() {
                    @Override
                    public void onDelete() {
                        deleteCheck();
                    }
                });
                new XPopup.Builder(RelationInfoActivity.this)
                        .asCustom(dr)
                        .show();
            }
        });


        civHead.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                // Opens the other user's profile by the relation's toUserId.
                OtherInfoActivity.startOtherInfoActivity2(RelationInfoActivity.this,relationInfo.getToUserId());
            }
        });

        // The value area opens an explanation of how relation points are earned, with a single
        // confirm button that only dismisses it.
        llQm.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                CurrencyPopup cPopup = new CurrencyPopup(RelationInfoActivity.this);

                cPopup.setOnlyConfirm()
                        .setConfirmText("我知道了")
                        .setContent("1：每日登录获得亲密度+5，喵大人额外获得3点亲密度，双方均完成登录额外获得5点亲密度；<br /><br />"+
                                "2：双方互动获得亲密度，拜访主页+2，点赞作品+2，评论作品+2；<br /><br />"+
                                "3：其他获取亲密度的任务小柒正在用心研发中心，请各位小主用心期待更多互动方式。")
                        .setCallback(new CurrencyPopup.CurrencyCallback() {
                            @Override
                            public void onConfirm() {
                                cPopup.dismiss();
                            }

                            @Override
                            public void onCancel() {
                            }
                        });


                new XPopup.Builder(RelationInfoActivity.this)
                        .asCustom(cPopup)
                        .show();
            }
        });
    }






    /**
     * Asks for final confirmation, naming the relation kind from OtherUtils.getRelationText.
     * Cancel does nothing; confirm sends the relation id to the presenter and closes the popup.
     * The result arrives later in deleteSuccess.
     */
    private void deleteCheck(){
        CurrencyPopup currencyPopup = new CurrencyPopup(this);
        currencyPopup.setCancelText("取消")
                .setConfirmText("确定")
                .setContent("你确定解除"+ OtherUtils.getRelationText(relationInfo.getRelationType())+"关系吗？解除后无法恢复额！")
                .setCallback(new CurrencyPopup.CurrencyCallback() {
                    @Override
                    public void onConfirm() {
                        // Guards the id read below. On a null relation only a toast is shown and
                        // the popup stays open.
                        if(ObjectUtil.isNull(relationInfo)){
                            ToastUtils.showShort("数据错误，请稍后重试");
                            return;
                        }
                        mPresenter.deleteRelation(relationInfo.getId());
                        currencyPopup.dismiss();
                    }

                    @Override
                    public void onCancel() {

                    }
                });
        new XPopup.Builder(this)
                .asCustom(currencyPopup)
                .show();
    }




    /**
     * Builds the level label from the relation type and level; for example, type 1 with level 3
     * gives "闺蜜3级". Unmatched types fall through to the empty string.
     */
    public String getLevelByType(int type,int level){
        String levelStr = "";
        switch (type){
            case 1:
                levelStr  = "闺蜜"+level+"级";
                break;
            case 2:
                levelStr  = "哥们"+level+"级";
                break;
            case 3:
                levelStr  = "恋人"+level+"级";
                break;
            case 4:
                levelStr  = "良师"+level+"级";
                break;
            case 5:
                levelStr  = "宠徒"+level+"级";
                break;
        }
        return levelStr;
    }

    /**
     * Picks the small icon for the first privilege cell. Types outside 1 to 5 keep the type-1 icon
     * set as the default.
     */
    public int getTqIconByType(int type){
        int icon = R.drawable.icon_guimi_small;
        switch (type){
            case 1:
                icon  = R.drawable.icon_guimi_small;
                break;
            case 2:
                icon  = R.drawable.icon_gemen_small;
                break;
            case 3:
                icon  = R.drawable.icon_lianren_small;
                break;
            case 4:
                icon  = R.drawable.icon_liangshi_small;
                break;
            case 5:
                icon  = R.drawable.icon_chongtu_small;
                break;
        }
        return icon;
    }


    /**
     * Called by the presenter after the delete request succeeds. The matching entry in the shared
     * relation list is found by id first and removed only after the loop, because removing inside
     * the for-each would throw ConcurrentModificationException. An empty or null list is skipped
     * by isNotEmpty. The empty-string event tagged "relation_delete" is posted before this screen
     * finishes.
     */
    @Override
    public void deleteSuccess() {
        ToastUtils.showShort("解除关系成功");

        if(ObjectUtil.isNotEmpty(AppConstant.getInstance().getRelationList())){
            RelationDo delete = null;
            for (RelationDo rd : AppConstant.getInstance().getRelationList()){
                if(rd.getId() == relationInfo.getId()){
                    delete = rd;
                    break;
                }
            }
            if(ObjectUtil.isNotNull(delete)){
                AppConstant.getInstance().getRelationList().remove(delete);
            }
        }

        EventBus.getDefault().post("","relation_delete");
        finish();
    }





    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showMessage(@NonNull String message) {
        // A null message throws here before any snackbar is shown.
        Preconditions.checkNotNull(message);
        ArmsUtils.snackbarText(message);
    }

    @Override
    public void launchActivity(@NonNull Intent intent) {
        // Applies the same null check to the intent, then starts it through the framework helper.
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
        // ButterKnife.bind fills the @BindView fields from this activity's view once the
        // superclass creation has run.
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }
}
