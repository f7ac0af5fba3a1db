/*
 * Drives a RecyclerView that shows one post header followed by its comments. Row 0 is the header,
 * bound from a HandbookInfoDo and a total comment count that the setters push in; every later row
 * maps to getData() at its position minus one. The header downloads a cover file through Glide,
 * reads its size and shows it in a SubsamplingScaleImageView scaled to the screen width. Clicks
 * and long presses in both holders only forward to the CommentCallback. Reply results come back
 * through listeners that update the stored comment and, while it is still on screen, its
 * CommentSecondView.
 */
package com.quatato.handbookImpl.mvp.ui.adapter;

import android.graphics.BitmapFactory;
import android.graphics.Point;
import android.graphics.PointF;
import android.net.Uri;
import android.text.Html;
import android.text.SpannableString;
import android.text.style.URLSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import cn.hutool.core.util.ObjectUtil;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.davemorrissey.labs.subscaleview.ImageSource;
import com.davemorrissey.labs.subscaleview.ImageViewState;
import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView;
import com.quatato.handbookImpl.app.AppConstant;
import com.quatato.handbookImpl.app.RequestHandler;
import com.quatato.handbookImpl.listener.Callback;
import com.quatato.handbookImpl.listener.CommentSecondAddMoreListener;
import com.quatato.handbookImpl.listener.CommentSecondDeleteListener;
import com.quatato.handbookImpl.listener.CommentSecondInterdictionListener;
import com.quatato.handbookImpl.mvp.model.entity.domain.CommentDo;
import com.quatato.handbookImpl.mvp.model.entity.domain.CommentSecondDo;
import com.quatato.handbookImpl.mvp.model.entity.domain.HandbookInfoDo;
import com.quatato.handbookImpl.utils.DateUtils;
import com.quatato.handbookImpl.utils.OnMultiClickListener;
import com.quatato.handbookImpl.utils.OtherUtils;
import com.quatato.handbookImpl.utils.StringUtils;
import com.quatato.handbookImpl.utils.Utils;
import com.quatato.handbookImpl.widget.CommentSecondView;
import com.quatato.handbookImpl.widget.HeadView;

import java.io.File;
import java.util.List;

/**
 * Each comment sits one row below its index in getData(), so every lookup subtracts one from the
 * adapter position. For example, adapter position 3 reads comment 2.
 */
public class HandbookDetailAdapter extends BaseAdapter<RecyclerView.ViewHolder, CommentDo> {
    /**
     * Stays null until setInfo is called. The header binds nothing while it is null, and comment
     * rows then compare authors against 0.
     */
    private HandbookInfoDo info;
    /**
     * Only read when the header binds, to build its total-comments label.
     */
    private int totalCount;
    /**
     * May be null. Every use checks it at click time, so a callback set after the holders exist
     * still receives their events.
     */
    private CommentCallback callback;

    private static final int TYPE_HEAD = 0;
    private static final int TYPE_ITEM = 1;

    public void setCallback(CommentCallback callback) {
        this.callback = callback;
    }

    /**
     * Rebinds every row rather than just the header, because comment rows also read info for the
     * author label and the reply view.
     */
    public void setInfo(HandbookInfoDo info, int total) {
        this.info = info;
        this.totalCount = total;
        notifyDataSetChanged();
    }

    /**
     * Only the header is rebound here. Comment rows pick up the new info the next time they bind.
     */
    public void setInfo(HandbookInfoDo info) {
        this.info = info;
        notifyItemChanged(0);
    }

    /**
     * Updates the count without touching info and rebinds only the header row that shows it.
     */
    public void refreshTotalCount(int totalCount) {
        this.totalCount = totalCount;
        notifyItemChanged(0);
    }

    @Override
    public int getItemCount() {
        // Position 0 is always the header; with info null onBindViewHolder leaves it unbound
        // until the info arrives.
        return this.getData().size() + 1;
    }

    /**
     * The view type from getItemViewType picks the layout: the header layout for type 0 and the
     * comment layout for everything else.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == TYPE_HEAD) {
            View view = LayoutInflater.from(parent.getContext()).inflate(com.quatato.handbookImpl.R.layout.adapter_handbook_detail_head, parent, false);
            return new HeadHolder(view);
        } else {
            View view = LayoutInflater.from(parent.getContext()).inflate(com.quatato.handbookImpl.R.layout.adapter_handbook_detail_comment, parent, false);
            return new CommentHolder(view);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // A header holder that arrives while info is null falls through both branches and keeps
        // whatever it showed before.
        if (holder instanceof HeadHolder && ObjectUtil.isNotNull(info)) {
            HeadHolder hHolder = (HeadHolder) holder;
            // The try only wraps starting the Glide request. The sizing work in onResourceReady
            // runs later, when the file is ready.
            try {
                Glide.with(hHolder.ivCover.getContext())
                        .load(RequestHandler.url("http://static.cdn.example/" + info.getTextCoverUrl()))
                        .downloadOnly(new SimpleTarget<File>() {
                            @Override
                            public void onResourceReady(@NonNull File resource, @Nullable Transition<? super File> transition) {
                                BitmapFactory.Options op = new BitmapFactory.Options();
                                // With inJustDecodeBounds set, decodeFile fills only outWidth and
                                // outHeight and allocates no bitmap.
                                op.inJustDecodeBounds = true;
                                BitmapFactory.decodeFile(resource.getAbsolutePath(), op);
                                int w = op.outWidth;
                                int h = op.outHeight;
                                // Without a WindowManager the Point keeps its default (0, 0), so
                                // dw and the scale both come out as 0.
                                WindowManager wm = ContextCompat.getSystemService(hHolder.ivCover.getContext(), WindowManager.class);
                                Point point = new Point();
                                if (ObjectUtil.isNotNull(wm)) {
                                    wm.getDefaultDisplay().getSize(point);
                                }
                                int dw = point.x;
                                // The image is fitted to the display width. For example, a
                                // 540x2000 file on a 1080-pixel-wide screen gives a scale of 2.0
                                // and a view height of 4000.
                                float scale = dw / (float) w; // 真正具体缩放比例

                                // The cast requires the cover's parent in the header layout to be
                                // a RelativeLayout.
                                RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) hHolder.ivCover.getLayoutParams();
                                lp.width = dw;
                                lp.height = (int) (h * scale);
                                hHolder.ivCover.setLayoutParams(lp);
                                // Posting delays setImage to a later pass of the main loop, after
                                // the new layout params have been requested.
                                hHolder.ivCover.post(new Runnable() {
                                    @Override public void run() {
                                        // Starts the view at the computed scale, centred on the
                                        // source origin, with orientation 0.
                                        hHolder.ivCover.setImage(ImageSource.uri(Uri.fromFile(resource)), new ImageViewState(scale, new PointF(0, 0), 0));
                                    }
                                });
                            }
                        });
            } catch (Exception e) {
                e.printStackTrace();
            }

            // The frame id is boxed to a Long for AppConstant's frame lookup. The resulting URL is
            // shown together with the avatar.
            hHolder.hvHead.setResource(info.getAvatar(), AppConstant.getInstance().getFrameUrlById(Long.valueOf(info.getHeadFrameId())));
            hHolder.tvName.setText(info.getNickName());
            // The publish time can be followed by a separator and the city. For example, a city of
            // Shanghai yields the time string plus " · 编辑于Shanghai", and an empty city leaves just
            // the time.
            String time = DateUtils.getTimeString(info.getPublishTime());
            if (!StringUtils.isEmpty(info.getCity())) {
                time += " · 编辑于" + info.getCity();
            }
            hHolder.tvTime.setText(time);
            // Every badge view is set on each bind because holders are recycled. An official type
            // takes precedence and hides the VIP badge; otherwise the VIP badge shows only for a
            // positive vipType.
            if (info.getOfficialType() > 0) {
                hHolder.ivOfficial.setVisibility(View.VISIBLE);
                hHolder.ivVip.setVisibility(View.GONE);
                hHolder.ivOfficial.setImageDrawable(ContextCompat.getDrawable(hHolder.ivOfficial.getContext(), OtherUtils.getOfficialIcon(info.getOfficialType())));
            } else {
                hHolder.ivOfficial.setVisibility(View.GONE);
                hHolder.ivVip.setVisibility(info.getVipType() > 0 ? View.VISIBLE : View.GONE);
            }

            // Defaults for a recycled header: the recommend icon is hidden and the follow button
            // is shown. The login checks below may override both.
            hHolder.ivTuijian.setVisibility(View.GONE);
            hHolder.tvFav.setVisibility(View.VISIBLE);
            // A selfFollow of 0 selects the button and gives it the first label. Any other value
            // clears the selection and shows the second label.
            if (info.getSelfFollow() == 0) {
                hHolder.tvFav.setSelected(true);
                hHolder.tvFav.setText("已关注");
            } else {
                hHolder.tvFav.setSelected(false);
                hHolder.tvFav.setText("关注");
            }
            // Anonymous users keep the defaults. A logged-in viewer who wrote the post loses the
            // follow button, and a viewer with official type 1 sees the recommend icon while the
            // post's recommend flag is 0.
            if (AppConstant.getInstance().isLogin()) {
                if (AppConstant.getInstance().getUserInfo().getId() == info.getUserId()) {
                    hHolder.tvFav.setVisibility(View.GONE);
                }
                if (AppConstant.getInstance().getUserInfo().getOfficialType() == 1 &&
                        info.getRecommend() == 0) {
                    hHolder.ivTuijian.setVisibility(View.VISIBLE);
                }
            }
            hHolder.tvTotal.setText("共有" + this.totalCount + "条评论");
        } else if (holder instanceof CommentHolder) {
            CommentHolder holder1 = (CommentHolder) holder;
            // Adapter position minus one gives the comment index, since row 0 is the header.
            CommentDo commentDo = this.getData().get(position - 1);

            holder1.hvHead.setResource(commentDo.getAuthorAvatar(), AppConstant.getInstance().getFrameUrlById(Long.valueOf(commentDo.getHeadFrameId())));
            holder1.tvName.setText(commentDo.getAuthorNickName());
            // Only status 0 renders the comment body. Any other status replaces it with a fixed
            // notice.
            if (commentDo.getStatus() == 0) {
                // The content is parsed as HTML, with a tab appended first, so any links it holds
                // become URLSpans.
                SpannableString content = new SpannableString(Html.fromHtml(commentDo.getContent() + "\t"));
                URLSpan[] spans = content.getSpans(0, content.length(), URLSpan.class);
                // When links are present, OtherUtils.at2Jump sets up the text view. Its callback
                // reports the comment index captured at this bind, not one read at click time.
                if (spans.length > 0) {
                    OtherUtils.at2Jump(content, spans, holder1.tvContent, new Callback() {
                        @Override
                        public void onCallback() {
                            if (ObjectUtil.isNotNull(callback)) {
                                callback.onCommentClick(position - 1, commentDo);
                            }
                        }
                    });
                } else {
                    holder1.tvContent.setText(content);
                    // Clears any movement method a recycled text view may still carry from an
                    // earlier link-bearing comment.
                    holder1.tvContent.setMovementMethod(null);
                }
            } else {
                holder1.tvContent.setText("该评论已违规处理");
            }
            String time = DateUtils.getTimeString(commentDo.getCreateTime());
            if (!StringUtils.isEmpty(commentDo.getFromCity())) {
                time += " · 来自" + commentDo.getFromCity();
            }
            holder1.tvTime.setText(time);

            // Without reply data the nested reply view is hidden. With it, the view gets the
            // comment id, the post author's id (0 while info is null), the replies and their total
            // count.
            if (ObjectUtil.isNotNull(commentDo.getSecondComment())) {
                holder1.secondView.setVisibility(View.VISIBLE);
                holder1.secondView.initData(commentDo.getId(), ObjectUtil.isNotNull(info) ? info.getUserId() : 0, commentDo.getSecondComment(), commentDo.getSecondCommentNum());
            } else {
                holder1.secondView.setVisibility(View.GONE);
            }

            // The option button is hidden by default and shown only when the logged-in user wrote
            // this comment.
            holder1.tvOpt.setVisibility(View.GONE);
            if (AppConstant.getInstance().isLogin() && AppConstant.getInstance().getUserInfo().getId() == commentDo.getAuthorId()) {
                holder1.tvOpt.setVisibility(View.VISIBLE);
            }

            if (commentDo.getOfficialType() > 0) {
                holder1.ivOfficial.setVisibility(View.VISIBLE);
                holder1.ivVip.setVisibility(View.GONE);
                holder1.ivOfficial.setImageDrawable(ContextCompat.getDrawable(holder1.ivOfficial.getContext(), OtherUtils.getOfficialIcon(commentDo.getOfficialType())));
            } else {
                holder1.ivOfficial.setVisibility(View.GONE);
                holder1.ivVip.setVisibility(commentDo.getVipType() > 0 ? View.VISIBLE : View.GONE);
            }
            // Marks the comment when its author is the post's author. While info is null the
            // comparison is made against 0.
            holder1.tvAuthor.setVisibility(commentDo.getAuthorId() == (ObjectUtil.isNotNull(info) ? info.getUserId() : 0) ? View.VISIBLE : View.GONE);
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Only position 0 is the header, whatever the data holds.
        if (position == 0) {
            return TYPE_HEAD;
        }
        return TYPE_ITEM;
    }

    /**
     * Views are looked up once per holder. Its listeners read the outer adapter's info and
     * callback fields when an event fires, so they always see the latest values.
     */
    public class HeadHolder extends RecyclerView.ViewHolder {
        SubsamplingScaleImageView ivCover;
        HeadView hvHead;
        TextView tvName;
        TextView tvTime;
        TextView tvFav;
        RelativeLayout rlUser;
        TextView tvTotal;
        ImageView ivVip;
        ImageView ivOfficial;
        ImageView ivTuijian;

        public HeadHolder(View itemView) {
            super(itemView);

            ivCover = itemView.findViewById(com.quatato.handbookImpl.R.id.iv_cover);
            hvHead = itemView.findViewById(com.quatato.handbookImpl.R.id.hv_head);
            tvName = itemView.findViewById(com.quatato.handbookImpl.R.id.tv_name);
            tvTime = itemView.findViewById(com.quatato.handbookImpl.R.id.tv_time);
            tvFav = itemView.findViewById(com.quatato.handbookImpl.R.id.tv_fav);
            rlUser = itemView.findViewById(com.quatato.handbookImpl.R.id.rl_user);
            tvTotal = itemView.findViewById(com.quatato.handbookImpl.R.id.tv_total);
            ivVip = itemView.findViewById(com.quatato.handbookImpl.R.id.iv_vip);
            ivOfficial = itemView.findViewById(com.quatato.handbookImpl.R.id.iv_official);
            ivTuijian = itemView.findViewById(com.quatato.handbookImpl.R.id.iv_tuijian);

            tvFav.setOnClickListener(new OnMultiClickListener() {
                @Override
                public void onMultiClick(View v) {
                    if (ObjectUtil.isNotNull(callback)) {
                        callback.onFavClick();
                    }
                }
            });
            hvHead.setOnClickListener(new OnMultiClickListener() {
                @Override
                public void onMultiClick(View v) {
                    if (ObjectUtil.isNotNull(callback)) {
                        callback.onUserClick();
                    }
                }
            });
            // A long press on the user area copies the post id to the clipboard with a fixed
            // notice. It returns false, leaving the long press unconsumed, and does nothing while
            // info is null.
            rlUser.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View view) {
                    if (info == null) return false;
                    OtherUtils.copyClip(Utils.getContext(), "" + info.getId(), "手帖ID已复制到剪贴板");
                    return false;
                }
            });
        }
    }

    /**
     * Each listener recomputes the comment index from getLayoutPosition() at event time instead of
     * capturing it at bind, so it follows rows that have moved since binding.
     */
    public class CommentHolder extends RecyclerView.ViewHolder {
        HeadView hvHead;
        TextView tvName;
        TextView tvAuthor;
        ImageView ivVip;
        ImageView ivOfficial;
        TextView tvContent;
        TextView tvTime;
        RelativeLayout rlComment;
        CommentSecondView secondView;
        HandbookDetailSecondCommentAdapter secondCommentAdapter;
        TextView tvOpt;

        public CommentHolder(View itemView) {
            super(itemView);
            hvHead = itemView.findViewById(com.quatato.handbookImpl.R.id.hv_head);
            tvName = itemView.findViewById(com.quatato.handbookImpl.R.id.tv_name);
            tvAuthor = itemView.findViewById(com.quatato.handbookImpl.R.id.tv_author);
            ivVip = itemView.findViewById(com.quatato.handbookImpl.R.id.iv_vip);
            ivOfficial = itemView.findViewById(com.quatato.handbookImpl.R.id.iv_official);
            tvContent = itemView.findViewById(com.quatato.handbookImpl.R.id.tv_content);
            tvTime = itemView.findViewById(com.quatato.handbookImpl.R.id.tv_time);
            rlComment = itemView.findViewById(com.quatato.handbookImpl.R.id.rl_comment);
            secondView = itemView.findViewById(com.quatato.handbookImpl.R.id.cv_second);
            tvOpt = itemView.findViewById(com.quatato.handbookImpl.R.id.tv_opt);

            rlComment.setOnClickListener(new OnMultiClickListener() {
                @Override
                public void onMultiClick(View v) {
                    // Subtracting one maps the row to its comment. The guard stops the header row,
                    // and an unplaced holder whose layout position is -1 (giving -2), from
                    // indexing the list.
                    int pPosition = CommentHolder.this.getLayoutPosition() - 1;
                    if (pPosition < 0) return;
                    CommentDo _commentDo = getData().get(pPosition);
                    if (ObjectUtil.isNotNull(callback)) {
                        callback.onCommentClick(pPosition, _commentDo);
                    }
                }
            });
            rlComment.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View view) {
                    int pPosition = CommentHolder.this.getLayoutPosition() - 1;
                    if (pPosition < 0) return false;
                    CommentDo _commentDo = getData().get(pPosition);
                    if (ObjectUtil.isNotNull(callback)) {
                        // A long press on the top-level comment passes no reply and no ban
                        // listener. Only reply long presses supply those.
                        callback.onCommentLongClick(pPosition, _commentDo, null, null);
                    }
                    return false;
                }
            });
            hvHead.setOnClickListener(new OnMultiClickListener() {
                @Override
                public void onMultiClick(View v) {
                    int pPosition = CommentHolder.this.getLayoutPosition() - 1;
                    if (pPosition < 0) return;
                    CommentDo _commentDo = getData().get(pPosition);
                    if (ObjectUtil.isNotNull(callback)) {
                        // A tap on the avatar reports only the author id, not the comment or its
                        // index.
                        callback.onHeadClick(_commentDo.getAuthorId());
                    }
                }
            });
            tvOpt.setOnClickListener(new OnMultiClickListener() {
                @Override
                public void onMultiClick(View v) {
                    int pPosition = CommentHolder.this.getLayoutPosition() - 1;
                    if (pPosition < 0) return;
                    CommentDo _commentDo = getData().get(pPosition);
                    if (ObjectUtil.isNotNull(callback)) {
                        // Deleting a top-level comment reports its index and id. Updating the list
                        // afterwards is left to the callback's implementer.
                        callback.onDeleteCommentClick(pPosition, _commentDo.getId());
                    }
                }
            });

            // Reply events from the nested view come back with the reply's index within this
            // comment's getSecondComment() list. They are resolved against the comment at the
            // holder's current position.
            secondView.setCallBack(new CommentSecondView.SecondCallBack() {
                @Override
                public void addMoreOnClick(int parentId) {
                    int pPosition = CommentHolder.this.getLayoutPosition() - 1;
                    if (pPosition < 0) return;
                    if (ObjectUtil.isNotNull(callback)) {
                        // The comment is captured now; the listener later writes into that
                        // comment, wherever it sits in the list when the result arrives.
                        CommentDo _commentDo = getData().get(pPosition);
                        // The parent comment's index is passed along with the id so the host can
                        // locate it. The listener carries the loaded replies back.
                        callback.addMoreOnClick(parentId, pPosition, new CommentSecondAddMoreListener() {
                            @Override
                            public void onAddMore(boolean isRefresh, List<CommentSecondDo> secondDoList) {
                                // A refresh replaces both the stored replies and the view's list,
                                // and a load-more appends to both, keeping the model and the view
                                // in step while this holder still shows the comment.
                                boolean shown = CommentHolder.this.getLayoutPosition() - 1 == getData().indexOf(_commentDo);
                                // Whether the change reaches the view depends on shown, computed
                                // above. If the holder has been rebound to another comment, only
                                // the stored list changes.
                                if (isRefresh) {
                                    _commentDo.getSecondComment().clear();
                                    _commentDo.getSecondComment().addAll(secondDoList);
                                    if (shown) secondView.setData(secondDoList);
                                } else {
                                    _commentDo.getSecondComment().addAll(secondDoList);
                                    if (shown) secondView.addData(secondDoList);
                                }
                            }
                        });
                    }
                }

                @Override
                public void onHeadClick(int point) {
                    int pPosition = CommentHolder.this.getLayoutPosition() - 1;
                    if (pPosition < 0) return;
                    CommentDo _commentDo = getData().get(pPosition);
                    if (ObjectUtil.isNotNull(callback)) {
                        // point indexes the reply list of the comment currently at this row. Only
                        // that reply's author id is passed on.
                        CommentSecondDo secondDo = _commentDo.getSecondComment().get(point);
                        callback.onHeadClick(secondDo.getAuthorId());
                    }
                }

                @Override
                public void onItemOnClick(int point) {
                    int pPosition = CommentHolder.this.getLayoutPosition() - 1;
                    if (pPosition < 0) return;
                    CommentDo _commentDo = getData().get(pPosition);
                    if (ObjectUtil.isNotNull(callback)) {
                        CommentSecondDo secondDo = _commentDo.getSecondComment().get(point);
                        // Passes both the parent comment and the chosen reply, with the parent's
                        // index.
                        callback.onSecondClick(pPosition, _commentDo, secondDo);
                    }
                }

                @Override
                public void onItemOnLongClick(int position) {
                    int pPosition = CommentHolder.this.getLayoutPosition() - 1;
                    if (pPosition < 0) return;
                    CommentDo _commentDo = getData().get(pPosition);
                    if (ObjectUtil.isNotNull(callback)) {
                        CommentSecondDo secondDo = _commentDo.getSecondComment().get(position);
                        // For replies, the position argument is the reply's index and the comment
                        // argument is null. This is the reverse of the top-level long press above.
                        callback.onCommentLongClick(position, null, secondDo, new CommentSecondInterdictionListener() {
                            @Override
                            public void onSecondInterdiction(int position) {
                                // The reply is marked in the comment captured at the tap, wherever
                                // it sits when the ban result returns; the view follows while this
                                // holder still shows that comment.
                                _commentDo.getSecondComment().get(position).setStatus(1);
                                if (CommentHolder.this.getLayoutPosition() - 1 == getData().indexOf(_commentDo)) {
                                    secondView.interdictionSuccess(position);
                                }
                            }
                        });
                    }
                }

                @Override
                public void onDeleteClick(int position, int id) {
                    int pPosition = CommentHolder.this.getLayoutPosition() - 1;
                    if (pPosition < 0) return;
                    if (ObjectUtil.isNotNull(callback)) {
                        CommentDo _commentDo = getData().get(pPosition);
                        // Passes the reply index and id. The parent comment is captured here for
                        // the listener to update once the delete completes.
                        callback.onSecondDeleteCommentClick(position, id, new CommentSecondDeleteListener() {
                            @Override
                            public void onSecondDelete(int position) {
                                // The reply is removed from the comment captured at the tap; the
                                // view follows while this holder still shows that comment.
                                _commentDo.getSecondComment().remove(position);
                                // The stored reply count is lowered together with the removal, so
                                // a later rebind shows the same total as the live view.
                                _commentDo.setSecondCommentNum(_commentDo.getSecondCommentNum() - 1);
                                if (CommentHolder.this.getLayoutPosition() - 1 == getData().indexOf(_commentDo)) {
                                    // The total is updated before deleteSuccess is called with the
                                    // removed index.
                                    secondView.setTotalCount(_commentDo.getSecondCommentNum());
                                    secondView.deleteSuccess(position);
                                }
                            }
                        });
                    }
                }
            });
        }
    }

    /**
     * The hooks the host screen implements. The three that take a listener hand it over so the
     * host can report a finished reply load, ban or delete back to this adapter.
     */
    public interface CommentCallback {
        void onFavClick();
        void onUserClick();
        void onHeadClick(int userId);
        void onCommentClick(int position, CommentDo commentDo);
        /**
         * commentDo is null when a reply was pressed, and secondDo and listener are null when the
         * top-level comment was pressed.
         */
        void onCommentLongClick(int position, @Nullable CommentDo commentDo, @Nullable CommentSecondDo secondDo,
                                @Nullable CommentSecondInterdictionListener listener);
        void onSecondClick(int commentPosition, CommentDo commentDo, CommentSecondDo secondDo);
        void onDeleteCommentClick(int position, int id);
        void onSecondDeleteCommentClick(int position, int id, CommentSecondDeleteListener listener);
        /**
         * parentId comes from the reply view and position is the parent comment's index in
         * getData().
         */
        void addMoreOnClick(int parentId, int position, CommentSecondAddMoreListener listener);
    }
}
