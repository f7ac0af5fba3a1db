/*
 * Row holder for a RecyclerView that exposes the ProportionLayout with id pl_ad, so an adapter can
 * place native ad content inside it.
 */
package com.quatato.handbookImpl.mvp.ui.holder;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.quatato.handbookImpl.R;
import com.quatato.handbookImpl.widget.ProportionLayout;

public class AdNativeHolder extends RecyclerView.ViewHolder {

    public ProportionLayout plAd;

    public AdNativeHolder(View itemView) {
        super(itemView);
        plAd = itemView.findViewById(R.id.pl_ad);
    }
}
