/*
 * Shows scene templates with a preview image, a name, an "in use" marker and an auth marker. An
 * item with id -99 is a "more" entry: it shows a fixed drawable with no title or markers and
 * ignores clicks. The in-use marker compares each item with the scene id from AppConstant at bind
 * time. selectScene holds the last template chosen by a click, by initView or through the setter.
 * initView needs the data and the callback already in place to preselect the current scene and
 * report it.
 */
package com.quatato.handbookImpl.mvp.ui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import cn.hutool.core.util.ObjectUtil;

import com.quatato.handbookImpl.R;
import com.quatato.handbookImpl.app.AppConstant;
import com.quatato.handbookImpl.helper.GlideHelper;
import com.quatato.handbookImpl.mvp.model.entity.domain.SceneTemplateDo;
import com.quatato.handbookImpl.utils.OnMultiClickListener;
import com.quatato.handbookImpl.widget.ProportionLayout;
import com.quatato.handbookImpl.widget.RoundishImageView;

public class SceneTemplateAdapter extends BaseAdapter<SceneTemplateAdapter.HBVerticalHolder, SceneTemplateDo> {

    private SceneCallback callback;

    /**
     * Not read by onBindViewHolder; the in-use marker comes from AppConstant, so changing this
     * field does not move the marker.
     */
    private SceneTemplateDo selectScene;

    public void setCallback(SceneCallback callback) {
        this.callback = callback;
    }

    public SceneTemplateDo getSelectScene() {
        return selectScene;
    }

    public void setSelectScene(SceneTemplateDo selectScene) {
        this.selectScene = selectScene;
    }

    /**
     * Scans the data for the first template whose id equals the current scene id; with no match,
     * selectScene keeps its previous value and no callback fires.
     */
    public void initView(){
        int sceneId = AppConstant.getInstance().getSceneId();
        for (SceneTemplateDo std : getData()) {
            if (sceneId == std.getId()){
                selectScene = std;
                if (ObjectUtil.isNotNull(callback)) {
                    callback.onClick(std);
                }
                break;
            }
        }
    }

    @Override
    public HBVerticalHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate( R.layout.adapter_scene_template, parent, false);
        return new HBVerticalHolder(view);
    }

    @Override
    public void onBindViewHolder(HBVerticalHolder holder, int position) {
        SceneTemplateDo std = getData().get(position);
        int id = std.getId();
        // -99 marks the "more" entry rather than a real template.
        if (id == -99){
            // 显示更多
            holder.rivScene.setImageDrawable(ContextCompat.getDrawable(holder.rivScene.getContext(), R.drawable.scene_more));
            // Markers are hidden and the title cleared explicitly because the holder may have
            // shown a real template before.
            holder.ivUsing.setVisibility(View.GONE);
            holder.ivAuth.setVisibility(View.GONE);
            holder.tvTitle.setText("");
        } else {
            GlideHelper.show(std.getScenePreview(), holder.rivScene);
            holder.tvTitle.setText(std.getName());

            // Read on every bind, so the marker follows the global scene id only after the row is
            // rebound.
            int sceneId = AppConstant.getInstance().getSceneId();
            holder.ivUsing.setVisibility(sceneId == std.getId()? View.VISIBLE:View.GONE);
            // Only auth type 3 shows the auth marker; every other value hides it.
            holder.ivAuth.setVisibility(std.getAuthType() == 3? View.VISIBLE:View.GONE);
        }

    }

    public class HBVerticalHolder extends RecyclerView.ViewHolder {
        ProportionLayout plView;
        RoundishImageView rivScene;
        ImageView ivUsing;
        ImageView ivAuth;
        TextView tvTitle;

        public HBVerticalHolder(View itemView) {
            super(itemView);
            plView = itemView.findViewById(R.id.pl_view);
            rivScene = itemView.findViewById(R.id.riv_scene);
            ivUsing = itemView.findViewById(R.id.iv_using);
            ivAuth = itemView.findViewById(R.id.iv_auth);
            tvTitle = itemView.findViewById(R.id.tv_title);

            plView.setOnClickListener(new OnMultiClickListener() {

                @Override
                public void onMultiClick(View view) {
                    int position = getLayoutPosition();
                    if (position < 0) {
                        return;
                    }
                    SceneTemplateDo std = getData().get(position);
                    // The "more" entry neither changes selectScene nor reaches the callback.
                    if (std.getId() == -99){
                        return;
                    }
                    // Stored before the callback runs, so getSelectScene inside the callback
                    // already returns the clicked template.
                    selectScene = std;
                    if (ObjectUtil.isNotNull(callback)) {
                        callback.onClick(std);
                    }
                }
            });



        }
    }

    public interface SceneCallback {

        /**
         * 点击场景
         * @param bean 场景
         */
        void onClick(SceneTemplateDo bean);
    }


}
