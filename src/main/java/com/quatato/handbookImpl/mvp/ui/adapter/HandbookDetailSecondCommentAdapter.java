/*
 * Renders the list of second-level replies under a comment: each row shows the avatar with its
 * frame, name, time and city, badges, and the reply text, and forwards taps to a SecondCallback.
 * onBindViewHolder fills the row from the CommentSecondDo at that position and hands the text to
 * setContent. setContent parses the text as HTML and tints the nickname being replied to. The
 * holder wires four listeners, and each one looks up the item at click time. Callers set the
 * callback and the author id through the two setters before binding.
 */
package com.quatato.handbookImpl.mvp.ui.adapter;

import android.text.Html;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.text.style.URLSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import cn.hutool.core.util.ObjectUtil;

import com.quatato.handbookImpl.R;
import com.quatato.handbookImpl.app.AppConstant;
import com.quatato.handbookImpl.listener.Callback;
import com.quatato.handbookImpl.mvp.model.entity.domain.CommentSecondDo;
import com.quatato.handbookImpl.utils.DateUtils;
import com.quatato.handbookImpl.utils.OnMultiClickListener;
import com.quatato.handbookImpl.utils.OtherUtils;
import com.quatato.handbookImpl.utils.StringUtils;
import com.quatato.handbookImpl.widget.HeadView;

public class HandbookDetailSecondCommentAdapter extends BaseAdapter<RecyclerView.ViewHolder, CommentSecondDo> {

  private SecondCallback callback;
  /**
   * Id compared with each comment's author id to decide whether the author tag is shown; it stays
   * 0 until setSetParentId is called.
   */
  private int authorId;

  public void setCallback(SecondCallback callback) {
    this.callback = callback;
  }

  /**
   * Stores the id that drives the tvAuthor tag in onBindViewHolder; it does not rebind rows that
   * are already shown.
   */
  public void setSetParentId(int id) {
    this.authorId = id;
  }

  @Override
  public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    View contentView  = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_handbook_detail_comment_second, parent, false);
    return new CommentHolder(contentView);
  }

  @Override
  public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
    CommentHolder cHolder = (CommentHolder) holder;
    CommentSecondDo commentDo = getData().get(position);
    // The frame URL is looked up from the comment's head frame id and passed to HeadView along
    // with the avatar.
    cHolder.hvHead.setResource(commentDo.getAuthorAvatar(), AppConstant.getInstance().getFrameUrlById(commentDo.getHeadFrameId()));
    cHolder.tvName.setText(commentDo.getAuthorNickName());
    String time = DateUtils.getTimeString(commentDo.getCreateTime());
    // The city is appended with a fixed label only when it is non-empty, so rows without a city
    // show the formatted time alone.
    if (!StringUtils.isEmpty(commentDo.getFromCity())) {
      time = time + " · 来自" + commentDo.getFromCity();
    }
    cHolder.tvTime.setText(time);
    setContent(commentDo, cHolder, position);

    // Hidden first on every bind because holders are reused; without this reset a recycled row
    // could keep the button from another user's comment.
    cHolder.tvOpt.setVisibility(View.GONE);
    // The option button appears only for a logged-in user whose id equals the comment's author id.
    if(AppConstant.getInstance().isLogin() && AppConstant.getInstance().getUserInfo().getId() == commentDo.getAuthorId()){
      cHolder.tvOpt.setVisibility(View.VISIBLE);
    }
    // The official badge takes priority over VIP. For example, officialType 2 with vipType 1 shows
    // the official icon and hides the VIP icon.
    if (commentDo.getOfficialType() > 0) {
      cHolder.ivOfficial.setVisibility(View.VISIBLE);
      cHolder.ivVip.setVisibility(View.GONE);
      cHolder.ivOfficial.setImageDrawable(ContextCompat.getDrawable(cHolder.ivOfficial.getContext(), OtherUtils.getOfficialIcon(commentDo.getOfficialType())));
    } else {
      cHolder.ivOfficial.setVisibility(View.GONE);
      cHolder.ivVip.setVisibility(commentDo.getVipType() > 0 ? View.VISIBLE : View.GONE);
    }
    // Marks replies written by the id stored through setSetParentId.
    cHolder.tvAuthor.setVisibility(commentDo.getAuthorId() == authorId ? View.VISIBLE : View.GONE);
  }

  /**
   * Chooses the displayed text from the status: 0 shows the parsed content, and any other value
   * shows a fixed replacement message.
   */
  private void setContent(CommentSecondDo commentDo, CommentHolder cHolder, int position) {
    if (commentDo.getStatus() == 0) {
      SpannableString spanText;
      // A plain comment with no reply target is parsed as HTML as it is, so any markup in the
      // content becomes spans.
      if (StringUtils.isEmpty(commentDo.getReplayToNickName())) {
        String content = commentDo.getContent() + "\t";
        spanText = new SpannableString(Html.fromHtml(content));
      } else {
        String atContent = commentDo.getReplayToNickName();
        // The nickname is HTML-escaped so that characters such as < in it appear literally and are
        // not parsed as markup, while the content after it is still parsed as HTML.
        String content = "回复 " + Html.escapeHtml(atContent) + "：" + commentDo.getContent() + "\t";
        spanText = new SpannableString(Html.fromHtml(content));
        // Tints the nickname that follows the 3-character reply prefix. For example, the nickname
        // "Ann" gives the span 3 to 6, which covers exactly "Ann" in the parsed text.
        spanText.setSpan(new ForegroundColorSpan(ContextCompat.getColor(cHolder.tvContent.getContext(), R.color.color_text_ccc)), 3, 3 + atContent.length(),
            Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
      }
      // Link spans that come from the parsed HTML decide which path is taken. With links, the text
      // and its spans are passed to OtherUtils.at2Jump instead of being set directly.
      URLSpan[] urlSpans = spanText.getSpans(0, spanText.length(), URLSpan.class);
      if (urlSpans.length > 0) {
        // This click callback uses the position captured at bind time, whereas the holder's
        // listeners read getLayoutPosition when clicked.
        OtherUtils.at2Jump(spanText, urlSpans, cHolder.tvContent, new Callback() {
          @Override
          public void onCallback() {
            if (ObjectUtil.isNotNull(callback)) {
              callback.onCommentClick(position, commentDo);
            }
          }
        });
      } else {
        cHolder.tvContent.setText(spanText);
      }
    } else {
      cHolder.tvContent.setText("该评论已违规处理");
    }
  }

  /**
   * Holds the row views and attaches the listeners once, when the holder is created, so they work
   * across rebinds.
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
    TextView tvOpt;

    public CommentHolder(View itemView) {
      super(itemView);
      hvHead = itemView.findViewById(R.id.hv_head);
      tvName = itemView.findViewById(R.id.tv_name);
      tvAuthor = itemView.findViewById(R.id.tv_author);
      ivVip = itemView.findViewById(R.id.iv_vip);
      ivOfficial = itemView.findViewById(R.id.iv_official);
      tvContent = itemView.findViewById(R.id.tv_content);
      tvTime = itemView.findViewById(R.id.tv_time);
      rlComment = itemView.findViewById(R.id.rl_comment);
      tvOpt = itemView.findViewById(R.id.tv_opt);

      hvHead.setOnClickListener(new OnMultiClickListener() {
        @Override
        public void onMultiClick(View v) {
          // A negative value means the holder currently has no laid-out position, such as during
          // removal, so the click is ignored.
          int position = getLayoutPosition();
          if (position < 0) {
            return;
          }
          CommentSecondDo commentDo = getData().get(position);
          if (ObjectUtil.isNotNull(callback)) {
            callback.onHeadClick(position, commentDo);
          }
        }
      });

      rlComment.setOnClickListener(new OnMultiClickListener() {
        @Override
        public void onMultiClick(View v) {
          int position = getLayoutPosition();
          if (position < 0) {
            return;
          }
          CommentSecondDo commentDo = getData().get(position);
          if (ObjectUtil.isNotNull(callback)) {
            callback.onCommentClick(position, commentDo);
          }
        }
      });

      // The long press reports the item to the callback.
      rlComment.setOnLongClickListener(new View.OnLongClickListener() {
        @Override
        public boolean onLongClick(View v) {
          int position = getLayoutPosition();
          if (position < 0) {
            return false;
          }
          CommentSecondDo commentDo = getData().get(position);
          if (ObjectUtil.isNotNull(callback)) {
            callback.onCommentLongClick(position, commentDo);
          }
          // Returning false reports the long press as not consumed, so Android may still deliver
          // the normal click when the finger lifts.
          return false;
        }
      });

      // The option button is visible only on the user's own comments and routes to onDeleteClick.
      tvOpt.setOnClickListener(new OnMultiClickListener() {
        @Override
        public void onMultiClick(View v) {
          int position = getLayoutPosition();
          if (position < 0) {
            return;
          }
          CommentSecondDo commentDo = getData().get(position);
          if (ObjectUtil.isNotNull(callback)) {
            callback.onDeleteClick(position, commentDo);
          }
        }
      });
    }
  }

  /**
   * Each method receives the row position and the item.
   */
  public interface SecondCallback {

    void onHeadClick(int position, CommentSecondDo commentDo);

    void onCommentClick(int position, CommentSecondDo commentDo);

    void onCommentLongClick(int position, CommentSecondDo commentDo);

    void onDeleteClick(int position, CommentSecondDo commentDo);
  }
}
