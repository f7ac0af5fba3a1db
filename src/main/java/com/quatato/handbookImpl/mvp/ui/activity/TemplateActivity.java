/*
 * Shows a two-column, pull-to-refresh list of templates that can be filtered by a row of sub-type
 * tabs, and opens the editor for the template the user picks. initData wires both adapters and the
 * refresh listener, then asks the presenter for class infos. classInfoSuccess passes the sub-types
 * of each entry with type 7 to initTable, which shows the tabs and requests the first page for the
 * selected tab, or an untyped page when there are no tabs. The presenter answers through
 * templateList, which inserts the blank-template and ad entries into refreshed pages and then
 * posts the first-use guide. tablePosition is shared by tab clicks, refresh and load-more, so all
 * of them request the same type.
 */
package com.quatato.handbookImpl.mvp.ui.activity;

import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.hutool.core.util.ObjectUtil;

import com.app.hubert.guide.NewbieGuide;
import com.app.hubert.guide.core.Controller;
import com.app.hubert.guide.listener.OnGuideChangedListener;
import com.app.hubert.guide.listener.OnLayoutInflatedListener;
import com.app.hubert.guide.listener.OnPageChangedListener;
import com.app.hubert.guide.model.GuidePage;
import com.app.hubert.guide.model.HighLight;
import com.app.hubert.guide.model.HighlightOptions;
import com.bumptech.glide.Glide;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import com.umeng.umcrash.UMCrash;
import com.quatato.drawingboard.BoardParams;
import com.quatato.handbookImpl.R;
import com.quatato.handbookImpl.app.AppConstant;
import com.quatato.handbookImpl.app.RequestHandler;
import com.quatato.handbookImpl.base.HBBaseActivity;
import com.quatato.handbookImpl.di.component.DaggerTemplateComponent;
import com.quatato.handbookImpl.helper.DownloadHelper;
import com.quatato.handbookImpl.mvp.contract.TemplateContract;
import com.quatato.handbookImpl.mvp.model.entity.domain.ItemClassifyDo;
import com.quatato.handbookImpl.mvp.model.entity.domain.ItemInfoDo;
import com.quatato.handbookImpl.mvp.model.entity.response.ClassInfosDto;
import com.quatato.handbookImpl.mvp.presenter.TemplatePresenter;
import com.quatato.handbookImpl.mvp.ui.adapter.HBStyleTemplateAdapter;
import com.quatato.handbookImpl.mvp.ui.adapter.SubTypeTableAdapter;
import com.quatato.handbookImpl.utils.AudioUtils;
import com.quatato.handbookImpl.utils.FileUtils;
import com.quatato.handbookImpl.utils.OnMultiClickListener;
import com.quatato.handbookImpl.utils.OtherUtils;
import com.quatato.handbookImpl.utils.ToastUtils;
import com.quatato.handbookImpl.utils.UMEventUtils;
import com.quatato.handbookImpl.widget.BaseSmartRefreshLayout;
import com.quatato.handbookImpl.widget.CenterGridLayoutManager;
import com.quatato.handbookImpl.widget.CenterLayoutManager;

import java.io.File;
import java.util.List;
import java.util.Random;

/**
 * @Des 模板页
 **/
public class TemplateActivity extends HBBaseActivity<TemplatePresenter> implements TemplateContract.View {

    /**
     * Two-column template list with refresh and load-more, filled by templateList; the guide pages
     * also read its attached child views as highlight targets.
     */
    @BindView(R.id.bsrl_list)
    BaseSmartRefreshLayout bsrlList;
    /**
     * Row of sub-type tabs, hidden by initTable when there are no sub-types.
     */
    @BindView(R.id.rv_table)
    RecyclerView rvTable;

    HBStyleTemplateAdapter templateAdapter;
    SubTypeTableAdapter tableAdapter;

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        DaggerTemplateComponent //如找不到该类,请编译一下项目
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_template; //如果你不需要框架帮你设置 setContentView(id) 需要自行设置,请返回 0
    }

    /**
     * Index into tableAdapter's data of the selected tab; it starts at 0, so the first tab is
     * loaded first, and only tab clicks change it.
     */
    int tablePosition = 0;

    @Override
    public void initData(Bundle savedInstanceState) {

        tableAdapter = new SubTypeTableAdapter();
        tableAdapter.setCallback(new SubTypeTableAdapter.TableCallback() {
            @Override
            public void onClick(int position) {
                // The tab is scrolled into view and stored before the request, so later refresh
                // and load-more calls use the same tab; true makes the response replace the
                // current items.
                rvTable.smoothScrollToPosition(position);
                tablePosition = position;
                mPresenter.getItemList(tableAdapter.getData().get(tablePosition).getType(), true);
            }
        });
        rvTable.setAdapter(tableAdapter);

        templateAdapter = new HBStyleTemplateAdapter();
        templateAdapter.setCallback(new HBStyleTemplateAdapter.TemplateCallback() {
            @Override
            public void onTemplateClick(ItemInfoDo data) {

                try {
                    // Analytics failures are caught so that a reporting error never stops the
                    // template from opening; entries with id -99 are reported as the blank
                    // template.
                    UMEventUtils.umHomeClick(TemplateActivity.this, data.getId() == -99 ? "空白模板" : "模板");
                    UMEventUtils.umEventCollect(TemplateActivity.this, "event_template_use", "templateId", Integer.toString(data.getId()));
                } catch (Exception e) {
                    e.printStackTrace();
                }

                // Id -99 is the blank entry that templateList puts at the head of refreshed pages;
                // it opens the editor straight after the permission request, while every other
                // template is downloaded first by template2Edit.
                if (data.getId() == -99) {
                    //新建
                    DownloadHelper.getPermission(TemplateActivity.this, new DownloadHelper.OnPermissionListener() {
                        @Override
                        public void accept(Boolean grant) {
                            // Unlike template2Edit, isNotBlank is not applied to these default
                            // params.
                            BoardParams boardParams = new BoardParams().defaultParams();
                            HandbookEditActivity.startActivityForResult(TemplateActivity.this, boardParams);
                        }
                    });
                } else {
                    template2Edit(data);
                }
            }

            @Override
            public void onVipBannerClick() {

                UMEventUtils.umHomeClick(TemplateActivity.this, "模板页vip入口");
                VipActivity.startVipActivity(TemplateActivity.this, "模版页vip入口");
            }
        });


        //两列滑动配置
        bsrlList.setLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));
        // Each column gets half the display width taken from the system resources, so a 1080 px
        // wide screen gives each item 540 px.
        int width = Resources.getSystem().getDisplayMetrics().widthPixels / 2;
        templateAdapter.setWidth(width);
        bsrlList.setAdapter(templateAdapter);


        bsrlList.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Stops when the stored tab index lies past the current tab list; with no tabs at
                // all, the untyped request is used instead.
                if (tableAdapter.getData().size() > 0 && tablePosition >= tableAdapter.getData().size()) return;
                if (tableAdapter.getData().size() > 0) {
                    mPresenter.getItemList(tableAdapter.getData().get(tablePosition).getType(), false);
                } else {
                    mPresenter.getItemList(false);
                }
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Same tab choice as load-more, but true asks for a first page that replaces the
                // list.
                if (tableAdapter.getData().size() > 0 && tablePosition >= tableAdapter.getData().size()) return;
                if (tableAdapter.getData().size() > 0) {
                    mPresenter.getItemList(tableAdapter.getData().get(tablePosition).getType(), true);
                } else {
                    mPresenter.getItemList(true);
                }
            }
        });

        // Starts the chain class infos, classInfoSuccess, initTable, first list request; until it
        // completes the list stays empty.
        mPresenter.getClassInfos();

    }

    /**
     * 初始化表格
     */
    private void initTable(List<ItemClassifyDo> data) {

        // A null or empty list hides the tab row and loads an untyped first page instead.
        if (ObjectUtil.isEmpty(data)) {
            rvTable.setVisibility(View.GONE);
            mPresenter.getItemList(true);
        } else {
            rvTable.setVisibility(View.VISIBLE);
            // More than 7 tabs are laid out in two horizontal rows, so 8 tabs give 4 per row; 7 or
            // fewer stay in a single scrolling row.
            if (data.size() > 7) {
                rvTable.setLayoutManager(new CenterGridLayoutManager(this, 2, CenterGridLayoutManager.HORIZONTAL, false));
            } else {
                rvTable.setLayoutManager(new CenterLayoutManager(this, CenterGridLayoutManager.HORIZONTAL, false));
            }
            tableAdapter.setData(data);
            // Guards against a tablePosition left over from an earlier, longer tab list.
            if (tablePosition >= tableAdapter.getData().size()) return;
            mPresenter.getItemList(tableAdapter.getData().get(tablePosition).getType(), true);
        }
    }

    @Override
    public void templateList(int type, List<ItemInfoDo> listData, boolean isRefresh, boolean isError) {

        // The field is null once the bindings are cleared, so responses that arrive after the
        // views are gone are dropped.
        if (ObjectUtil.isNull(bsrlList)) return;

        // On error only the matching indicator is stopped; the items already shown stay unchanged.
        if (isError) {
            if (isRefresh) {
                bsrlList.finishRefresh();
            } else {
                bsrlList.finishLoadMore();
            }
            return;
        }

        if (isRefresh) {
            // Only refreshed pages of type 15 or -1 start with the blank entry.
            if (type == 15 || type == -1) {
                listData.add(0, new ItemInfoDo(-99));//手帐页面默认空白模板
            }
            // A placeholder entry built with no arguments is put at index 1, right after the blank
            // entry when one was added; it is skipped when the page has one item or fewer.
            if (listData.size() > 1 && AppConstant.getInstance().isHaveInnerAd(2)) {
                listData.add(1, new ItemInfoDo());
            }

            String id = AppConstant.getInstance().getAdId(9);
            // A second ad entry goes at a random index from 5 to 9, since nextInt(5) yields 0 to
            // 4. Requiring more than 10 items keeps that index inside the list: 11 items and a
            // draw of 4 put the ad at index 9. Any earlier ad helper is cleared before the new
            // index is set.
            if (listData.size() > 10 && ObjectUtil.isNotEmpty(id)) {
                int ad = new Random().nextInt(5) + 5;
                if (ObjectUtil.isNotNull(templateAdapter.getAdHelper())) {
                    templateAdapter.getAdHelper().clear();
                    templateAdapter.setAdHelper(null);
                }
                templateAdapter.setAdIndex(ad);
                listData.add(ad, new ItemInfoDo());
            }
            // A refresh replaces the data, while load-more appends pages as received, with no
            // blank or ad entries inserted.
            bsrlList.setData(listData);
        } else {
            bsrlList.addData(listData);
        }

        // Posted so that the guide runs after the list has laid out the new items, because the
        // guide pages look up child views 0 and 2; it is posted after every successful page.
        bsrlList.post(new Runnable() {
            @Override
            public void run() {
                initGuide();
            }
        });
    }

    @Override
    public void classInfoSuccess(List<ClassInfosDto> data) {

        // Entries with other types are ignored, and when no entry has type 7, no list request is
        // made from here.
        for (ClassInfosDto item : data) {
            if (item.getType() == 7) {
                initTable(item.getSubTypes());
            }
        }
    }

    /**
     * 模板绘画
     */
    public void template2Edit(ItemInfoDo data) {
        // The download address is the item URL appended to a fixed base and then passed through
        // RequestHandler.url.
        String down = RequestHandler.url("https://static.templates.example/" + data.getItemUrl());
        try {
            Log.e("down", "json url === " + down);
            // Each template gets its own folder named after its id, and the JSON is stored there
            // as temp.json.
            String path = FileUtils.getTemplatePath() + data.getId();
            File local = new File(path + "/temp.json");
            DownloadHelper downloadHelper = new DownloadHelper(this);
            downloadHelper.setDownUrl(down).setSaveDir(path).setLocalFile(local).setCallBack(new DownloadHelper.DownloadCallBack() {
                @Override
                public void onFinish() {
                    // The helper is destroyed on both outcomes before the result is handled.
                    downloadHelper.destroy();
                    BoardParams boardParams = new BoardParams().defaultParams().isNotBlank();
                    HandbookEditActivity.startActivityForResult(TemplateActivity.this, boardParams);
                }

                @Override
                public void onFail(String erro) {
                    downloadHelper.destroy();
                    ToastUtils.showShort(erro);
                }
            })
                    .templateStart(this);
        } catch (Exception e) {
            e.printStackTrace();
            // Any exception while setting up the download is written to the crash log, and the
            // user stays on this page.
            UMCrash.generateCustomLog(e, "异常");
        }
    }

    @Override
    public void showMessage(String message) {
        // Rejects a null message before it reaches the snackbar.
        Preconditions.checkNotNull(message);
        ArmsUtils.snackbarText(message);
    }

    @Override
    public void launchActivity(Intent intent) {
        // Rejects a null intent before it is started.
        Preconditions.checkNotNull(intent);
        ArmsUtils.startActivity(intent);
    }

    @Override
    public void killMyself() {
        finish();
    }


    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills bsrlList and rvTable from this activity's window once super.onCreate has returned.
        ButterKnife.bind(this);
    }

    /**
     * Controller from the latest initGuide call. The highlight click listeners read this field,
     * not the callback parameter, and skip it while it is null, because the pages are built before
     * show() returns and assigns it.
     */
    Controller controller;

    private void initGuide() {
        try {
            // setShowCounts(1) under this label limits the guide to one showing, so the calls that
            // templateList makes after each page do not show it again.
            controller = NewbieGuide.with(this)
                    .setLabel("guide_template")
                    .setShowCounts(1)//设置闯将显示引导层的次数，默认1次
                    .alwaysShow(false)//总是显示，调试时可以打开
                    .addGuidePage(guidePage1())
                    .addGuidePage(guidePage2())
                    .setOnPageChangedListener(new OnPageChangedListener() {
                        @Override
                        public void onPageChanged(int page) {
                            // Each page plays its own sound from getTemplateSoundRes, and reaching
                            // page 1, the second page, records the finish event.
                            AudioUtils.playGuideSound(OtherUtils.getTemplateSoundRes(page));
                            if (page >= 1) {
                                UMEventUtils.umGuideFinish(TemplateActivity.this, "完成模版手帐引导");
                            }
                        }
                    })
                    .setOnGuideChangedListener(new OnGuideChangedListener() {
                        @Override
                        public void onShowed(Controller controller) {

                        }

                        @Override
                        public void onRemoved(Controller controller) {

                        }
                    })
                    .show();
        } catch (Exception e) {
            e.printStackTrace();
            UMCrash.generateCustomLog(e, "异常");
        }
    }

    /**
     * 获取Guide Page 1
     */
    public GuidePage guidePage1() {
        // Page one highlights the first attached child of the list and, through its click
        // listener, moves on to the next page.
        GuidePage guidePage = GuidePage.newInstance()
                .setLayoutRes(R.layout.guide_template_steep1)
                .setEverywhereCancelable(true)
                .setOnLayoutInflatedListener(new OnLayoutInflatedListener() {
                    @Override
                    public void onLayoutInflated(View view, Controller controller) {

                        Log.e("xxx", "Inflated === 1");
                        ImageView iv_cat = view.findViewById(R.id.iv_cat);
                        Glide.with(TemplateActivity.this).asGif().load(R.drawable.cat_gif_right).into(iv_cat);

                        TextView tv_out = view.findViewById(R.id.tv_out);
                        tv_out.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Closes the whole guide, not only this page.
                                controller.remove();
                            }
                        });
                        try {
                            // The arrow sits just right of the first child and is centred on it
                            // vertically. A child at (0, 300) that is 540 wide and 400 high, with
                            // a 60 px arrow, gives leftMargin 540 and topMargin 300 + 200 - 30 =
                            // 470. Failures such as a missing child or other layout params are
                            // caught, so the page still shows.
                            View childAt = bsrlList.getRecyclerView().getChildAt(0);
                            int[] rt = new int[2];
                            childAt.getLocationInWindow(rt);
                            ImageView iv_arrow = view.findViewById(R.id.iv_arrow);
                            Glide.with(TemplateActivity.this).asGif().load(R.drawable.arrow).into(iv_arrow);
                            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) iv_arrow.getLayoutParams();
                            layoutParams.leftMargin = rt[0] + childAt.getWidth();
                            layoutParams.topMargin = rt[1] + childAt.getHeight() / 2 - layoutParams.height / 2;

                            iv_arrow.setLayoutParams(layoutParams);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                })
                .addHighLightWithOptions(bsrlList.getRecyclerView().getChildAt(0), HighLight.Shape.ROUND_RECTANGLE, 20, 10,
                        new HighlightOptions.Builder()
                                .setOnClickListener(new OnMultiClickListener() {
                                    @Override
                                    public void onMultiClick(View v) {
                                        // The controller may still be null if the click comes
                                        // before initGuide has assigned it.
                                        if (ObjectUtil.isNotNull(controller)) {
                                            controller.showNextPage();
                                        }
                                    }
                                })
                                .build());
        return guidePage;
    }

    /**
     * 获取Guide Page 2
     */
    public GuidePage guidePage2() {
        // Page two has the same structure as page one but targets the third attached child of the
        // list.
        GuidePage guidePage = GuidePage.newInstance()
                .setLayoutRes(R.layout.guide_template_steep2)
                .setEverywhereCancelable(true)
                .setOnLayoutInflatedListener(new OnLayoutInflatedListener() {
                    @Override
                    public void onLayoutInflated(View view, Controller controller) {
                        ImageView iv_cat = view.findViewById(R.id.iv_cat);
                        Glide.with(TemplateActivity.this).asGif().load(R.drawable.main_cat).into(iv_cat);

                        TextView tv_out = view.findViewById(R.id.tv_out);
                        tv_out.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                controller.remove();
                            }
                        });
                        try {
                            // The arrow is placed to the left of the third child: a child at x 540
                            // with a 60 px wide arrow gives leftMargin 480, and the vertical
                            // centring is the same as on page one.
                            View childAt = bsrlList.getRecyclerView().getChildAt(2);
                            int[] rt = new int[2];
                            childAt.getLocationInWindow(rt);
                            ImageView iv_arrow = view.findViewById(R.id.iv_arrow);
                            Glide.with(TemplateActivity.this).asGif().load(R.drawable.arrow).into(iv_arrow);

                            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) iv_arrow.getLayoutParams();
                            layoutParams.leftMargin = rt[0] - layoutParams.width;
                            layoutParams.topMargin = rt[1] + childAt.getHeight() / 2 - layoutParams.height / 2;
                            iv_arrow.setLayoutParams(layoutParams);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                })
                .addHighLightWithOptions(bsrlList.getRecyclerView().getChildAt(2), HighLight.Shape.ROUND_RECTANGLE, 20, 10,
                        new HighlightOptions.Builder()
                                .setOnClickListener(new OnMultiClickListener() {
                                    @Override
                                    public void onMultiClick(View v) {
                                        if (ObjectUtil.isNotNull(controller)) {
                                            controller.showNextPage();
                                        }
                                    }
                                })
                                .build());
        return guidePage;
    }

}
