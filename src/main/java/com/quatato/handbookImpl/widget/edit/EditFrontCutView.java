/*
 * Builds the cut-picture edit panel: a four-column grid listing the files in the cut-picture
 * directory. A blank first entry is paired with a free-cut action. onCreate wires the adapter and
 * loads the directory listing at once. setCutPictureList can be called again later to reload it.
 * Taps are forwarded to the optional EditMenuCutPictureListener and leave the panel open.
 */
package com.quatato.handbookImpl.widget.edit;

import android.content.Context;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.hutool.core.util.ObjectUtil;

import com.quatato.handbookImpl.R;
import com.quatato.handbookImpl.listener.EditMenuCutPictureListener;
import com.quatato.handbookImpl.mvp.ui.adapter.HandbookCutAdapter;
import com.quatato.handbookImpl.utils.FileUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class EditFrontCutView extends EditFrontBaseView {
    RecyclerView rvPicture;
    EditMenuCutPictureListener listener;
    HandbookCutAdapter cutAdapter;

    public EditFrontCutView(@NonNull Context context) {
        super(context);
    }

    public void setListener(EditMenuCutPictureListener listener) {
        this.listener = listener;
    }

    @Override
    protected int getEditLayoutId() {
        return R.layout.widget_edit_front_cut;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        rvPicture = findViewById(R.id.rv_picture);
        cutAdapter = new HandbookCutAdapter();
        cutAdapter.setCallback(new HandbookCutAdapter.CutPictureCallback() {
            // Neither callback dismisses the panel, so the listener decides whether to close it.
            @Override
            public void onFreeCutClick() {
                if (ObjectUtil.isNotNull(listener)) {
                    listener.onFreeCutClick();
                }
            }

            @Override
            public void onPictureClick(String path) {
                if (ObjectUtil.isNotNull(listener)) {
                    listener.onCutPictureClick(path);
                }
            }
        });
        // Four columns, with the blank entry in the first cell.
        GridLayoutManager manager = new GridLayoutManager(getContext(), 4);
        rvPicture.setLayoutManager(manager);
        rvPicture.setAdapter(cutAdapter);
        //设置列表
        setCutPictureList();
    }


    //从本地目录加载
    public void setCutPictureList() {
        // Example: a directory with a.png and b.png yields ["", a path, b path]. The empty string
        // fills the first grid slot ahead of the files.
        List<String> pictureList = getAllDataFilePath(FileUtils.getCutPicturePath());
        pictureList.add(0, "");
        // Called before onCreate, the adapter is still null and nothing is shown. onCreate loads
        // the list itself once it runs.
        if (ObjectUtil.isNotNull(cutAdapter)) {
            cutAdapter.setData(pictureList);
        }
    }

    /**
     * 找到某一文件夹下的所有文件的路径
     */
    public ArrayList<String> getAllDataFilePath(String rootPath) {
        ArrayList<String> filelist = new ArrayList<>();
        File file = new File(rootPath);
        // listFiles returns null when the path is not a directory or cannot be read. An empty list
        // is returned then.
        File[] files = file.listFiles();
        if (ObjectUtil.isNull(files)) return filelist;
        // 遍历一个文件夹下的所有文件
        for (File value : files) {
            // Only regular files directly inside the folder are listed. Subfolders are skipped,
            // not searched. The order is whatever listFiles returns.
            if (value.isFile()) {
                Log.e("xxx", "文     件：" + value.getPath());
                filelist.add(value.getPath());
            }
        }

        return filelist;
    }
}
