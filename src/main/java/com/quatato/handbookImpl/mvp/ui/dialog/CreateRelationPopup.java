/*
 * Bottom sheet for choosing a relation type to create with another user. The constructor stores
 * the target user and copies the given list into rList. onCreate shows both avatars, fills a
 * horizontal list through RelationCreateAdapter and records the tapped position in selectIndex.
 * Each tap updates the create button's selected state and label depending on whether that entry is
 * full. The create handler checks fullness again, then passes the chosen bean to the callback and
 * dismisses.
 */
package com.quatato.handbookImpl.mvp.ui.dialog;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.hutool.core.util.ObjectUtil;

import com.lxj.xpopup.core.BottomPopupView;
import com.quatato.handbookImpl.R;
import com.quatato.handbookImpl.app.AppConstant;
import com.quatato.handbookImpl.helper.GlideHelper;
import com.quatato.handbookImpl.mvp.model.entity.RelationBean;
import com.quatato.handbookImpl.mvp.model.entity.domain.FindResultDo;
import com.quatato.handbookImpl.mvp.ui.adapter.RelationCreateAdapter;
import com.quatato.handbookImpl.utils.OnMultiClickListener;
import com.quatato.handbookImpl.utils.ToastUtils;
import com.quatato.handbookImpl.widget.CircleImageView;

import java.util.ArrayList;
import java.util.List;

public class CreateRelationPopup extends BottomPopupView {

    RecyclerView rvList;
    TextView tvCreate;
    CircleImageView civHeadMy;
    CircleImageView civHead;
    RelativeLayout rlHead;
    ImageView ivClose;
    /**
     * Starts at 0, so if no entry is tapped the first one is used. Because the create handler
     * reads rList.get(selectIndex), the list must hold at least one entry.
     */
    int selectIndex = 0;
    List<RelationBean> rList = new ArrayList<>();
    private CreateCallback callback;
    FindResultDo user;

    public CreateRelationPopup(Context context, FindResultDo user, List<RelationBean> list){
        super(context);
        this.user = user;
        // addAll copies the element references into this popup's own list, so later adds or
        // removes on the caller's list do not shift the indexes used here.
        rList.addAll(list);
    }

    public void setCallback(CreateCallback callback) {
        this.callback = callback;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.popup_create_relation;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        rvList = findViewById(R.id.rv_list);
        tvCreate = findViewById(R.id.tv_create);
        civHeadMy = findViewById(R.id.civ_head_my);
        civHead = findViewById(R.id.civ_head);
        rlHead = findViewById(R.id.rl_head);
        ivClose = findViewById(R.id.iv_close);

        GlideHelper.show(AppConstant.getInstance().getUserInfo().getAvatar(),civHeadMy);
        GlideHelper.show(user.getAvatar(),civHead);

        RelationCreateAdapter adapter = new RelationCreateAdapter();
        adapter.setCallback(new RelationCreateAdapter.CreateCallback() {
            @Override
            public void onClick(int position) {
                // The adapter position is used directly as an index into rList. This works because
                // the adapter was given the same list through setData.
                selectIndex = position;
                RelationBean bean = rList.get(selectIndex);
                // An entry is full when count equals total, e.g. count 3 of total 3. Full marks
                // the button selected and changes its label to say no more can be created.
                if(bean.getCount() == bean.getTotal()){
                    tvCreate.setSelected(true);
                    tvCreate.setText("无法建立更多哟");
                }else{
                    tvCreate.setSelected(false);
                    tvCreate.setText("建立亲密关系");
                }
            }
        });
        rvList.setLayoutManager(new LinearLayoutManager(getContext(),RecyclerView.HORIZONTAL,false));
        rvList.setAdapter(adapter);
        adapter.setData(rList);

        ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });

        tvCreate.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                // Both checks are needed: the selected flag changes only after a tap, so a full
                // first entry with no tap yet is caught only by the count test.
                if(tvCreate.isSelected() || rList.get(selectIndex).getCount() == rList.get(selectIndex).getTotal()){
                    ToastUtils.showShort("无法建立更多哟");
                    return;
                }
                if(ObjectUtil.isNotNull(callback)){
                    // The bean is the instance from rList, so the callback gets the same object
                    // the adapter displayed.
                    callback.onCreate(rList.get(selectIndex));
                }
                dismiss();
            }
        });

    }

    @Override
    protected void onDismiss() {
        super.onDismiss();
    }

    public interface CreateCallback{
        void onCreate(RelationBean bean);
    }
}
