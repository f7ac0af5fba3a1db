/*
 * Builds the background-picking edit panel: a three-column grid of backgrounds beside a vertical
 * category menu, inside the frame supplied by EditFrontBaseView. Views and adapters are set up in
 * onCreate, which the base class runs once after construction. The owner then feeds categories
 * through setClassifyData and backgrounds through setBackgroundData. Taps on tiles, menu rows and
 * the store button are forwarded to the optional EditMenuBackgroundListener. A tile tap also
 * closes the panel.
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
import com.quatato.handbookImpl.listener.EditMenuBackgroundListener;
import com.quatato.handbookImpl.mvp.model.entity.domain.ItemInfoDo;
import com.quatato.handbookImpl.mvp.model.entity.domain.UserItemClassifyDo;
import com.quatato.handbookImpl.mvp.ui.adapter.CurrencyMenuAdapter;
import com.quatato.handbookImpl.mvp.ui.adapter.HandbookBackgroundAdapter;
import com.quatato.handbookImpl.utils.OnMultiClickListener;
import com.quatato.handbookImpl.widget.CenterLayoutManager;

import java.util.List;

public class EditFrontBackgroundView extends EditFrontBaseView {
    ImageView editStoreUn;
    LinearLayout editStickerLayout;
    RecyclerView rvBackground;
    RecyclerView rvMenu;
    RelativeLayout rlBackground;
    private EditMenuBackgroundListener listener;
    HandbookBackgroundAdapter backgroundAdapter;
    CurrencyMenuAdapter menuAdapter;

    public EditFrontBackgroundView(@NonNull Context context) {
        super(context);
    }

    public void setListener(EditMenuBackgroundListener listener) {
        this.listener = listener;
    }

    @Override
    protected int getEditLayoutId() {
        return R.layout.widget_edit_front_currency;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        editStoreUn = findViewById(R.id.edit_store_un);
        editStickerLayout = findViewById(R.id.edit_sticker_layout);
        rvBackground = findViewById(R.id.rv_background);
        rvMenu = findViewById(R.id.rv_menu);
        rlBackground = findViewById(R.id.rl_background);
        backgroundAdapter = new HandbookBackgroundAdapter();
        // Each tile callback hides the panel first and then forwards the choice. The listener is
        // optional, so with none set a tile tap only closes the panel.
        backgroundAdapter.setCallback(new HandbookBackgroundAdapter.BackgroundCallback() {
            @Override
            public void onColorBgClick() {
                dismissView();
                if (ObjectUtil.isNotNull(listener)) listener.onColorBgClick();
            }

            @Override
            public void onCustomBgClick() {
                dismissView();
                if (ObjectUtil.isNotNull(listener)) listener.onCustomBgClick();
            }

            @Override
            public void onBackgroundClick(ItemInfoDo data) {
                dismissView();
                if (ObjectUtil.isNotNull(listener)) listener.onBackgroundClick(data);
            }
        });
        // Three columns per row. The first cell holds the placeholder that setBackgroundData
        // inserts.
        rvBackground.setLayoutManager(new GridLayoutManager(getContext(), 3));
        rvBackground.setAdapter(backgroundAdapter);
        menuAdapter = new CurrencyMenuAdapter();
        menuAdapter.setCallback(new CurrencyMenuAdapter.MenuCallback() {
            @Override
            public void onClick(int position) {
                // Turns a menu row into a category id. It scrolls the row into view, reads the
                // UserItemClassifyDo at that adapter position and passes its id on. The position
                // must lie within the adapter's current data.
                rvMenu.smoothScrollToPosition(position);
                UserItemClassifyDo userItemClassifyDo = menuAdapter.getData().get(position);
                if (ObjectUtil.isNotNull(listener)) {
                    listener.onMenuClick(userItemClassifyDo.getId());
                }
            }
        });
        rvMenu.setLayoutManager(new CenterLayoutManager(getContext(), RecyclerView.VERTICAL, false));
        rvMenu.setAdapter(menuAdapter);

        // The store button notifies the listener but leaves the panel open, unlike the tile taps.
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
        // The base class calls this when the opening spring animation ends, so the listener hears
        // onShow only after the panel has settled.
        super.onShow();
        if (ObjectUtil.isNotNull(listener)) listener.onShow();
    }

    public void setClassifyData(List<UserItemClassifyDo> data) {
        // The adapters exist only after onCreate has run. The base class posts onCreate to the
        // looper, so this setter and setBackgroundData must not be called before that posted call
        // has run.
        menuAdapter.setData(data);
    }

    public void setBackgroundData(List<ItemInfoDo> data) {
        // Inserts a blank ItemInfoDo into the caller's own list, so the list must be mutable. That
        // blank entry fills the first cell and shifts the real backgrounds by one: a list of 5
        // becomes 6, with the originals at positions 1 to 5. Passing the same list twice leaves
        // two blanks at the front.
        data.add(0, new ItemInfoDo());//占位显示自定义背景
        backgroundAdapter.setData(data);
    }
}
