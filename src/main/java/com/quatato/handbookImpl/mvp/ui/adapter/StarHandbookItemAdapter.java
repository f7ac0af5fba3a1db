/*
 * Lists SquareHBDo handbook cards in a feed that can also hold one inner-ad banner at position 1
 * and one native feed ad at adIndex. getItemViewType chooses the row type for each position and
 * onCreateViewHolder builds the matching holder. Every position, ad rows included, is backed by an
 * entry in getData(): onBindViewHolder reads that entry before checking the holder type, and
 * closing the ad deletes the entry. Card taps on the cover, like, favourite and from-user areas go
 * to SquareHBCallback, and a banner tap calls onVipBannerClick. squareId, width, adIndex and
 * adHelper are read while binding, so set them before the list is shown.
 */
package com.quatato.handbookImpl.mvp.ui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import cn.hutool.core.util.ObjectUtil;

import com.quatato.gmorelib.ReturnEnum;
import com.quatato.gmorelib.RewardAdCallback;
import com.quatato.gmorelib.config.TTFeedAdHelper;
import com.quatato.handbookImpl.R;
import com.quatato.handbookImpl.app.AppConstant;
import com.quatato.handbookImpl.helper.AdManagerHelper;
import com.quatato.handbookImpl.helper.GlideHelper;
import com.quatato.handbookImpl.mvp.model.entity.domain.FromUserDo;
import com.quatato.handbookImpl.mvp.model.entity.domain.SquareHBDo;
import com.quatato.handbookImpl.mvp.ui.holder.AdNativeHolder;
import com.quatato.handbookImpl.mvp.ui.holder.InnerAdHolder;
import com.quatato.handbookImpl.utils.CalculationUtils;
import com.quatato.handbookImpl.utils.OnMultiClickListener;
import com.quatato.handbookImpl.utils.OtherUtils;
import com.quatato.handbookImpl.utils.StringUtils;
import com.quatato.handbookImpl.utils.Utils;
import com.quatato.handbookImpl.utils.app.AppChannelUtil;
import com.quatato.handbookImpl.widget.CircleImageView;
import com.quatato.handbookImpl.widget.ProportionLayout;
import com.quatato.handbookImpl.widget.RoundishImageView;

public class StarHandbookItemAdapter extends BaseAdapter<RecyclerView.ViewHolder, SquareHBDo> {
    /**
     * Null until setCallback is called; every click handler checks it before calling.
     */
    private SquareHBCallback callback;
    /**
     * Passed to OtherUtils.getAdPost to find the inner-ad slot, and compared with 5 to decide
     * whether the recommend badge may show.
     */
    private int squareId;
    /**
     * Target width handed to GlideHelper.matrixShow for each cover; it is zero until setWidth is
     * called.
     */
    private int width;
    /**
     * Position of the native ad row. -1 means there is none, and 0 is also never treated as an ad
     * because getItemViewType requires a value above zero. It is reset to -1 when the ad closes or
     * fails.
     */
    private int adIndex = -1;
    /**
     * While this is non-null, loadNative returns without loading a feed ad.
     */
    AdManagerHelper adHelper;

    /**
     * The caller must also place an entry in getData() at this index, since the ad row is counted
     * and later removed as a list entry.
     */
    public void setAdIndex(int adIndex) {
        this.adIndex = adIndex;
    }

    public void setAdHelper(AdManagerHelper adHelper) {
        this.adHelper = adHelper;
    }

    public AdManagerHelper getAdHelper() {
        return adHelper;
    }

    public class StarVipHolder extends RecyclerView.ViewHolder{
        RoundishImageView rivVip;
        public StarVipHolder(View itemView) {
            super(itemView);
            rivVip = itemView.findViewById(R.id.riv_vip);
            // A banner tap does not depend on the row's data, so no position lookup is done.
            rivVip.setOnClickListener(new OnMultiClickListener() {
                @Override
                public void onMultiClick(View v) {
                    if (ObjectUtil.isNotNull(callback))
                        callback.onVipBannerClick();
                }
            });
        }
    }

    public class StarHBHolder extends RecyclerView.ViewHolder{
        RoundishImageView rivTemplate;
        TextView tvTitle;
        CircleImageView civHead;
        TextView tvAuthor;
        TextView tvLike;
        TextView tvCollection;
        ImageView ivRecommend;
        LinearLayout llLike;
        LinearLayout llCollection;
        ProportionLayout plView;
        LinearLayout llFromUser;
        TextView tvFromUser;
        CircleImageView civFromUser;
        public StarHBHolder(View itemView) {
            super(itemView);
            rivTemplate = itemView.findViewById(R.id.riv_template);
            tvTitle = itemView.findViewById(R.id.tv_title);
            civHead = itemView.findViewById(R.id.civ_head);
            tvAuthor = itemView.findViewById(R.id.tv_author);
            tvLike = itemView.findViewById(R.id.tv_like);
            tvCollection = itemView.findViewById(R.id.tv_collection);
            ivRecommend = itemView.findViewById(R.id.iv_recommend);
            llLike = itemView.findViewById(R.id.ll_like);
            llCollection = itemView.findViewById(R.id.ll_collection);
            plView = itemView.findViewById(R.id.pl_view);
            llFromUser  = itemView.findViewById(R.id.ll_from_user);
            tvFromUser = itemView.findViewById(R.id.tv_from_user);
            civFromUser = itemView.findViewById(R.id.civ_from_head);

            rivTemplate.setOnClickListener(new OnMultiClickListener() {
                @Override
                public void onMultiClick(View v) {
                    // A negative position means the holder is not laid out, so the tap is dropped.
                    int position =getLayoutPosition();
                    if (position<0)
                        return;
                    SquareHBDo squareHBDo = getData().get(position);
                    if (ObjectUtil.isNotNull(callback))
                        callback.onTemplateClick(squareHBDo,position);
                }
            });
            llLike.setOnClickListener(new OnMultiClickListener() {
                @Override
                public void onMultiClick(View v) {
                    int position =getLayoutPosition();
                    if (position<0)
                        return;
                    SquareHBDo squareHBDo = getData().get(position);
                    if (ObjectUtil.isNotNull(callback))
                        callback.onLikeClick(squareHBDo,position);
                }
            });
            llCollection.setOnClickListener(new OnMultiClickListener() {
                @Override
                public void onMultiClick(View v) {
                    int position =getLayoutPosition();
                    if (position<0)
                        return;
                    SquareHBDo squareHBDo = getData().get(position);
                    if (ObjectUtil.isNotNull(callback))
                        callback.onFavClick(squareHBDo,position);
                }
            });
            llFromUser.setOnClickListener(new OnMultiClickListener() {
                @Override
                public void onMultiClick(View v) {
                    int position =getLayoutPosition();
                    if (position<0)
                        return;
                    SquareHBDo squareHBDo = getData().get(position);
                    // The from-user string is parsed on each tap with the same call used when
                    // binding. The callback receives only the parsed FromUserDo, not the position.
                    FromUserDo fromUserDo =OtherUtils.string2FromUser(squareHBDo.getFromUser());
                    if (ObjectUtil.isNotNull(callback))
                        callback.onFromUserClick(fromUserDo);
                }
            });

        }
    }
    /**
     * View type ids returned by getItemViewType and matched in onCreateViewHolder.
     */
    private static int TYPE_HB =0;
    private static int TYPE_VIP =1;
    private static int TYPE_AD =2;
    @Override
    public int getItemViewType(int position) {
        // The inner-ad check runs first, so if adIndex is also 1 that row becomes the banner, not
        // the feed ad. For example, with an inner ad and adIndex 4, position 1 is TYPE_VIP,
        // position 4 is TYPE_AD and every other position is TYPE_HB.
        if (position == 1 &&AppConstant.getInstance().isHaveInnerAd(OtherUtils.getAdPost(squareId)))
            return TYPE_VIP;
        if (adIndex>0 && position == adIndex)
            return TYPE_AD;
        return TYPE_HB;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == TYPE_VIP){
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_star_handbook_item_vip,parent,false);
            // InnerAdHolder gets the ad post for the current squareId, the same value
            // getItemViewType checked.
            return new InnerAdHolder(view, OtherUtils.getAdPost(squareId));
        }else if (viewType == TYPE_AD){
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_star_handbook_item_ad,parent,false);
            return new AdNativeHolder(view);
        }
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_star_handbook_item,parent,false);
        StarHBHolder holder = new StarHBHolder(view);
        return holder;
    }


    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The entry is read for every row type, so banner and ad positions still need an entry in
        // the list even though only cards use it.
        SquareHBDo shbd = getData().get(position);
        if (holder instanceof  StarHBHolder){
            StarHBHolder holder1 = (StarHBHolder)holder;
            holder1.tvTitle.setText(shbd.getTitle());
            holder1.tvAuthor.setText(shbd.getNickName());
            GlideHelper.matrixShow(shbd.getTextCoverUrl(),holder1.rivTemplate,width);
            GlideHelper.show(shbd.getAvatar(),holder1.civHead);
            holder1.tvLike.setText(CalculationUtils.getNumberRange(shbd.getLikeNum()));
            holder1.tvCollection.setText(CalculationUtils.getNumberRange(shbd.getFavNum()));
            // A self-like or self-favourite value of 0 marks the area as selected, and any other
            // value clears it.
            holder1.llLike.setSelected(shbd.getSelfLike()==0?true:false);
            holder1.llCollection.setSelected(shbd.getSelfFav()==0?true:false);
            // On the huawei and rongyao channels, read from the UMENG_CHANNEL meta-data, ad pass
            // mode always hides the recommend badge. Otherwise, as on every other channel, the
            // badge shows only when getRecommend() is 0 and squareId is not 5.
            if ("huawei".equals(AppChannelUtil.getMetaData(holder1.ivRecommend.getContext(),"UMENG_CHANNEL"))
                    ||"rongyao".equals(AppChannelUtil.getMetaData(holder1.ivRecommend.getContext(),"UMENG_CHANNEL")))
            {
                if (AppConstant.getInstance().isAdPassMode()){
                    holder1.ivRecommend.setVisibility(View.GONE);
                }else {
                    holder1.ivRecommend.setVisibility(shbd.getRecommend()==0&&squareId!=5?View.VISIBLE:View.GONE);
                }
            }else {
                holder1.ivRecommend.setVisibility(shbd.getRecommend()==0&&squareId!=5?View.VISIBLE:View.GONE);
            }
            // An empty from-user value hides the row. Otherwise the value is parsed into a
            // FromUserDo, whose name follows "模板提供：" and whose avatar is loaded beside it.
            if (ObjectUtil.isEmpty(shbd.getFromUser())){
                holder1.llFromUser.setVisibility(View.GONE);
            }else {
                FromUserDo fromUserDo =OtherUtils.string2FromUser(shbd.getFromUser());
                holder1.llFromUser.setVisibility(View.VISIBLE);
                holder1.tvFromUser.setText("模板提供："+fromUserDo.getFromUserName());
                GlideHelper.show(fromUserDo.getFromUserHead(),holder1.civFromUser);
            }
        }else if(holder instanceof  AdNativeHolder){
            AdNativeHolder holder2 = (AdNativeHolder)holder;
            // A feed ad load is started on each bind of the ad row, into the holder's plAd frame.
            loadNative(holder2.plAd);
        }else if (holder instanceof InnerAdHolder){
            InnerAdHolder holder3 = (InnerAdHolder)holder;
            holder3.showCover();
        }
    }

    public void setWidth(int width) {
        this.width = width;
    }

    private void loadNative(FrameLayout view){
        // An empty ad id for slot 9 means no feed ad is configured, so nothing loads.
        String adId = AppConstant.getInstance().getAdId(9);
        if (StringUtils.isEmpty(adId)){
            return;
        }
        // Returns whenever an adHelper has been set, so the feed ad below loads only while
        // adHelper is null.
        if (ObjectUtil.isNotNull(adHelper)){
            return;
        }
        // The ad is created against the top activity and renders into the given frame.
        TTFeedAdHelper adHandler = new TTFeedAdHelper(Utils.getTopActivity(), view);
        adHandler.setCallback(new RewardAdCallback() {
            @Override
            public void onReturn(ReturnEnum back) {
                switch (back){
                    case ON_CLOSE:
                    case ON_ERROR:
                        // This guard stops a second close or error after the row was already
                        // removed; without it, another list entry would be removed.
                        if (adIndex < 0)
                            break;
                        getData().remove(adIndex);
                        // The index is copied and adIndex is cleared before notifyItemRemoved. As
                        // a result, when rows rebind, getItemViewType no longer reports an ad at
                        // the old position where a card now sits. For example, with adIndex 4,
                        // entry 4 is removed, the card from position 5 moves to 4, and it is bound
                        // as TYPE_HB.
                        int index = adIndex;
                        adIndex = -1;
                        notifyItemRemoved(index);
                        break;
                }
            }
        });
        // Requests an ad sized to the frame's current width and height, which are zero if the
        // frame has not been laid out yet.
        adHandler.loadFeedAd(adId,view.getWidth(),view.getHeight());
    }

    public void setSquareId(int squareId) {
        this.squareId = squareId;
    }

    public void setCallback(SquareHBCallback callback) {
        this.callback = callback;
    }

    /**
     * Template, like and favourite taps carry the tapped entry and its layout position, the
     * from-user tap carries only the parsed user, and the banner tap carries nothing.
     */
    public interface SquareHBCallback{
        void onVipBannerClick();
        void onTemplateClick(SquareHBDo squareHBDo,int position);
        void onLikeClick(SquareHBDo squareHBDo,int position);
        void onFavClick(SquareHBDo squareHBDo,int position);
        void onFromUserClick(FromUserDo fromUserDo);
    }
}
