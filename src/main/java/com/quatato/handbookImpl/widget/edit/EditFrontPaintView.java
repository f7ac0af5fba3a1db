/*
 * Builds the paint-picking edit panel. It reuses the background panel's layout with a two-column
 * grid of paints and a vertical category menu. onCreate, run once by the base class after
 * construction, wires the adapters and the store button. The owner supplies categories through
 * setClassifyData and paints through setPaintList. Taps go to the optional EditMenuPaintListener.
 * A paint tap also closes the panel.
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
import com.quatato.handbookImpl.listener.EditMenuPaintListener;
import com.quatato.handbookImpl.mvp.model.entity.domain.ItemInfoDo;
import com.quatato.handbookImpl.mvp.model.entity.domain.UserItemClassifyDo;
import com.quatato.handbookImpl.mvp.ui.adapter.CurrencyMenuAdapter;
import com.quatato.handbookImpl.mvp.ui.adapter.HandbookPaintAdapter;
import com.quatato.handbookImpl.utils.OnMultiClickListener;
import com.quatato.handbookImpl.widget.CenterLayoutManager;

import java.util.List;

public class EditFrontPaintView extends EditFrontBaseView {
    ImageView editStoreUn;
    LinearLayout editStickerLayout;
    RecyclerView rvBackground;
    RecyclerView rvMenu;
    RelativeLayout rlBackground;
    private EditMenuPaintListener listener;
    HandbookPaintAdapter paintAdapter;
    CurrencyMenuAdapter menuAdapter;

    public EditFrontPaintView(@NonNull Context context) {
        super(context);
    }

    public void setListener(EditMenuPaintListener listener) {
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
        paintAdapter = new HandbookPaintAdapter();
        paintAdapter.setCallback(new HandbookPaintAdapter.PaintCallback() {
            @Override
            public void onPaintClick(ItemInfoDo data) {
                // Hides the panel before forwarding the chosen paint. With no listener set, a tap
                // only closes the panel.
                dismissView();
                if (ObjectUtil.isNotNull(listener)) listener.onPaintClick(data);
            }
        });
        // Two columns per row.
        rvBackground.setLayoutManager(new GridLayoutManager(getContext(), 2));
        rvBackground.setAdapter(paintAdapter);
        menuAdapter = new CurrencyMenuAdapter();
        menuAdapter.setCallback(new CurrencyMenuAdapter.MenuCallback() {
            @Override
            public void onClick(int position) {
                rvMenu.smoothScrollToPosition(position);
                // The category at the tapped position is read only when a listener is set. The
                // scroll happens either way.
                if (ObjectUtil.isNotNull(listener)) {
                    UserItemClassifyDo userItemClassifyDo = menuAdapter.getData().get(position);
                    listener.onMenuClick(userItemClassifyDo.getId());
                }
            }
        });
        // CenterLayoutManager drives smoothScrollToPosition for the vertical menu.
        rvMenu.setLayoutManager(new CenterLayoutManager(getContext(), RecyclerView.VERTICAL, false));
        rvMenu.setAdapter(menuAdapter);
        menuAdapter.notifyDataSetChanged();

        // The store button leaves the panel open.
        editStoreUn.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                if (ObjectUtil.isNotNull(listener)) listener.onStoreClick();
            }
        });
    }

    @Override
    public View getStoreView() {
        return editStoreUn;
    }

    @Override
    protected void onShow() {
        // Runs when the base class's opening spring ends, then informs the listener.
        super.onShow();
        if (ObjectUtil.isNotNull(listener)) listener.onShow();
    }

    public void setClassifyData(List<UserItemClassifyDo> data) {
        // Both setters use adapters built in onCreate, so they must not be called before the base
        // class's posted onCreate has run.
        menuAdapter.setData(data);
    }

    public void setPaintList(List<ItemInfoDo> data) {
        // Passes the list to the adapter as given, with no placeholder entry, unlike the
        // background panel.
        paintAdapter.setData(data);
    }
}
