/*
 * Builds the sticker-picking edit panel: a four-column sticker grid under a horizontal category
 * menu that pages in more categories as it is scrolled. The category tapped last is kept and sent
 * along with each sticker pick. setClassifyData replaces or appends menu pages and uses isLoadMore
 * to stop requests once a page comes back empty. Views and adapters are created in onCreate, which
 * the base class runs once after construction. Taps go to the optional EditMenuStickerListener.
 */
package com.quatato.handbookImpl.widget.edit;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.hutool.core.util.ObjectUtil;

import com.quatato.handbookImpl.R;
import com.quatato.handbookImpl.helper.HorizontalLoadMoreListener;
import com.quatato.handbookImpl.listener.EditMenuStickerListener;
import com.quatato.handbookImpl.mvp.model.entity.domain.ItemInfoDo;
import com.quatato.handbookImpl.mvp.model.entity.domain.StickerClassifyDo;
import com.quatato.handbookImpl.mvp.ui.adapter.HandbookStickerAdapter;
import com.quatato.handbookImpl.mvp.ui.adapter.StickerMenuAdapter;
import com.quatato.handbookImpl.utils.OnMultiClickListener;
import com.quatato.handbookImpl.widget.CenterLayoutManager;

import java.util.List;

public class EditFrontStickerView extends EditFrontBaseView {
    ImageView editStoreUn;
    LinearLayout editStickerLayout;
    RecyclerView rvBackground;
    RecyclerView rvMenu;
    RelativeLayout rlBackground;
    private EditMenuStickerListener listener;
    HandbookStickerAdapter stickerAdapter;
    StickerMenuAdapter menuAdapter;
    /**
     * While true, scrolling the menu to its end asks the listener for another page. It is cleared
     * by an empty appended page and set again by a refresh.
     */
    private boolean isLoadMore = true;
    /**
     * Category last tapped in the menu. It stays null until a menu row is tapped.
     */
    StickerClassifyDo classifyDo;

    public EditFrontStickerView(@NonNull Context context) {
        super(context);
    }

    public void setListener(EditMenuStickerListener listener) {
        this.listener = listener;
    }

    @Override
    protected int getEditLayoutId() {
        return R.layout.widget_edit_front_sticker;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        editStoreUn = findViewById(R.id.edit_store_un);
        editStickerLayout = findViewById(R.id.edit_sticker_layout);
        rvBackground = findViewById(R.id.rv_background);
        rvMenu = findViewById(R.id.rv_menu);
        rlBackground = findViewById(R.id.rl_background);
        stickerAdapter = new HandbookStickerAdapter();
        stickerAdapter.setCallback(new HandbookStickerAdapter.StickerCallback() {
            @Override
            public void onStickerClick(ItemInfoDo data) {
                // Closes the panel, then reports the sticker together with the remembered
                // category, which may still be null.
                dismissView();
                if (ObjectUtil.isNotNull(listener))
                    listener.onStickerClick(classifyDo, data);
            }
        });
        // Four stickers per row.
        rvBackground.setLayoutManager(new GridLayoutManager(getContext(), 4));
        rvBackground.setAdapter(stickerAdapter);
        menuAdapter = new StickerMenuAdapter();
        menuAdapter.setCallback(new StickerMenuAdapter.MenuCallback() {
            @Override
            public void onClick(int position) {
                rvMenu.smoothScrollToPosition(position);
                StickerClassifyDo stickerClassifyDo = menuAdapter.getData().get(position);
                // Stored before notifying the listener, so stickers picked after this tap are
                // reported with this category.
                classifyDo = stickerClassifyDo;
                if (ObjectUtil.isNotNull(listener)) {
                    listener.onMenuClick(stickerClassifyDo.getId());
                }
            }
        });
        rvMenu.setLayoutManager(new CenterLayoutManager(getContext(), RecyclerView.HORIZONTAL, false));
        rvMenu.setOnScrollListener(new HorizontalLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // Nothing is requested once isLoadMore is false or no listener is set.
                if (ObjectUtil.isNotNull(listener) && isLoadMore) {
                    listener.onStickerLoadMore();
                }
            }
        });
        rvMenu.setAdapter(menuAdapter);

        editStoreUn.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                if (ObjectUtil.isNotNull(listener)) {
                    listener.onStoreClick();
                }
            }
        });
    }

    @Override
    public View getStoreView() {
        return editStoreUn;
    }

    @Override
    protected void onShow() {
        super.onShow();
        if (ObjectUtil.isNotNull(listener)) listener.onShow();
    }

    public void setClassifyData(List<StickerClassifyDo> data, boolean isRefresh, boolean isError) {
        //如果不是刷新操作且请求出错 则不进行拼接处理
        if (!isRefresh && isError) {
            return;
        }
        if (isRefresh) {
            isLoadMore = true;
            // A null refresh result keeps the current menu but still re-enables loading.
            if (ObjectUtil.isNotNull(data)) menuAdapter.setData(data);
        } else {
            if (ObjectUtil.isNotEmpty(data)) {
                menuAdapter.addData(data);
            } else {
                // Failed appends returned earlier, so this empty or null page is a real end of
                // data.
                isLoadMore = false;
            }
        }
    }

    public void setStickerList(List<ItemInfoDo> data) {
        // Replaces the grid contents. The adapter exists only after onCreate has run.
        stickerAdapter.setData(data);
    }
}
