/*
 * Bottom sheet for picking a user to mention in a comment; it searches and pages but fetches
 * nothing itself. A key submitted from the keyboard is saved in findKey and sent through
 * AtListCallback.onSearch with isNew true. Load-more sends the same saved key with isNew false.
 * The owner answers by calling setList with the matching isNew flag, so the list is either
 * replaced or extended. Picking a row reports the user and dismisses, and every dismissal is
 * reported through onDismiss.
 */
package com.quatato.handbookImpl.mvp.ui.dialog;

import android.content.Context;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.hutool.core.util.ObjectUtil;

import com.lxj.xpopup.core.BottomPopupView;
import com.lxj.xpopup.util.KeyboardUtils;
import com.lxj.xpopup.util.XPopupUtils;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import com.quatato.handbookImpl.R;
import com.quatato.handbookImpl.mvp.model.entity.domain.FindResultDo;
import com.quatato.handbookImpl.mvp.ui.adapter.FindUserItemAdapter;
import com.quatato.handbookImpl.widget.BaseSmartRefreshLayout;

import java.util.List;

public class SendCommentAtListPopup extends BottomPopupView {

    EditText etFind;
    BaseSmartRefreshLayout bsrlList;
    LinearLayout llList;

    /**
     * Holds the key of the last submitted search, not the live field text, so later pages use the
     * same query even after edits; it starts empty, so load-more before any search asks with an
     * empty key.
     */
    String findKey = "";
    AtListCallback callback;

    public void setCallback(AtListCallback callback) {
        this.callback = callback;
    }

    public SendCommentAtListPopup(Context context) {
        super(context);
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.popup_send_comment_at_list;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        etFind = findViewById(R.id.et_find);
        bsrlList = findViewById(R.id.bsrl_list);
        llList = findViewById(R.id.ll_list);

        final FindUserItemAdapter adapter = new FindUserItemAdapter();
        adapter.setCallback(new FindUserItemAdapter.FindCallback() {
            @Override
            public void onItemClick(FindResultDo data, int position) {
                if (ObjectUtil.isNotNull(callback)) {
                    callback.onAtUser(data);
                }
                dismiss();
            }
        });
        bsrlList.setAdapter(adapter);
        // Only paging is driven from the list itself; a fresh result set comes from the search
        // action, which is why onRefresh is left empty.
        bsrlList.setEnableRefresh(false);
        bsrlList.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
            }

            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                if (ObjectUtil.isNotNull(callback)) {
                    callback.onSearch(findKey, false);
                }
            }
        });
        etFind.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    findKey = etFind.getText().toString();
                    if (ObjectUtil.isNotNull(callback)) {
                        callback.onSearch(findKey, true);
                    }
                    KeyboardUtils.hideSoftInput(SendCommentAtListPopup.this);
                }
                // Returning false leaves the editor action to its default handling after the
                // search has been sent.
                return false;
            }
        });
        // Posted so it runs after layout, when llList has layout params to change; the cast
        // requires its parent to be a RelativeLayout. Height is 90% of the screen, matching
        // getMaxHeight, e.g. 2000 px gives 1800 px.
        llList.post(new Runnable() {
            @Override
            public void run() {
                RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) llList.getLayoutParams();
                layoutParams.height = (int) (XPopupUtils.getScreenHeight(getContext()) * 0.9f);
                llList.setLayoutParams(layoutParams);
                KeyboardUtils.hideSoftInput(SendCommentAtListPopup.this);
            }
        });
    }

    @Override
    protected int getMaxHeight() {
        return (int) (XPopupUtils.getScreenHeight(getContext()) * 0.9f);
    }

    public void setList(List<FindResultDo> data, boolean isNew, boolean isError) {
        // Results can arrive before onCreate has bound the list, and in that case they are
        // dropped.
        if (ObjectUtil.isNull(bsrlList)) {
            return;
        }
        // On failure only the pending refresh or load-more indicator is stopped, and the rows
        // already shown are kept.
        if (isError) {
            if (isNew) {
                bsrlList.finishRefresh();
            } else {
                bsrlList.finishLoadMore();
            }
            return;
        }
        if (isNew) {
            bsrlList.setData(data);
        } else {
            bsrlList.addData(data);
        }
    }

    @Override
    protected void onDismiss() {
        super.onDismiss();
        if (ObjectUtil.isNotNull(callback)) {
            callback.onDismiss();
        }
    }

    public interface AtListCallback {
        void onSearch(String key, boolean isNew);

        void onAtUser(FindResultDo user);

        void onDismiss();
    }
}
