/*
 * Builds the member level screen from two MemberVM streams: level fills the points text, and
 * quanYi supplies per-level privilege details. Each quanYi result rebuilds the GallyBean list and
 * fills levelPrivilegesMap, then calls setupGallery, updateBenefits and updateLevelProgress in
 * that order, all keyed on the shared currentLevel field. Swiping the gallery changes currentLevel
 * and refreshes the benefits list and level icon for the selected card. initViews embeds a
 * MyMemberTaskFragment, and text2 opens MatLibDetailRActivity.
 */
package com.lorleno.sports.user.ui.member.activity;

import android.view.View;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.gyf.immersionbar.ImmersionBar;
import com.lorleno.sports.common.base.BaseRefreshActivity;
import com.lorleno.sports.user.databinding.ActivityProCBinding;
import com.lorleno.sports.user.ui.member.adapter.MemberBenefisAdapter;
import com.lorleno.sports.user.ui.member.adapter.MemberGllayLoopAdapter;
import com.lorleno.sports.user.ui.member.bean.GallyBean;
import com.lorleno.sports.user.ui.member.bean.MemberLevelBean;
import com.lorleno.sports.user.ui.member.bean.MemberQuanYiBean;
import com.lorleno.sports.user.ui.member.fragment.MyMemberTaskFragment;
import com.lorleno.sports.user.ui.member.vm.MemberVM;
import com.lorleno.sports.user.ui.member.weight.gally.GalleryLayoutManager;
import com.lorleno.sports.user.ui.member.weight.gally.ScaleItemTransformer;

import baseres.BaseColorRes;
import res.ColorRes;
import res.DrawableRes;
import app.res.IdRes2;
import app.common.RouteNavigator;
import app.skin.SkinManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import resource.Resource;

@Route(path = "/USER/MyMemberActivity")
public class ProCActivity extends BaseRefreshActivity {//会员页面
    /**
     * Injected from the route extra named ischangeDailyTask in initViews, then passed to
     * MyMemberTaskFragment; stays false when the extra is absent.
     */
    @Autowired(name = "ischangeDailyTask")
    public boolean changeDailyTask = false;
    private ActivityProCBinding binding;
    private MemberVM viewModel;
    private List<GallyBean> gallyBeans;
    private MemberGllayLoopAdapter loopAdapter;
    private MemberBenefisAdapter benefitsAdapter; // 福利列表适配器
    /**
     * Shared by every handler: the level and quanYi observers set it from the server, and the
     * gallery listener sets it to the swiped card's level. It indexes both levelIcons and
     * gallyBeans, so it must stay within both.
     */
    private int currentLevel;
    /**
     * Ten icons, indexed by level 0 to 9, matching the cap of ten privilege entries applied in the
     * quanYi observer.
     */
    private int[] levelIcons = {
            DrawableRes.mc_vip_lv0, DrawableRes.mc_vip_lv1, DrawableRes.mc_vip_lv2,
            DrawableRes.mc_vip_lv3, DrawableRes.mc_vip_lv4, DrawableRes.mc_vip_lv5,
            DrawableRes.mc_vip_lv6, DrawableRes.mc_vip_lv7, DrawableRes.mc_vip_lv8,
            DrawableRes.mc_vip_lv9,};
    /**
     * Holds at most ten entries, and setupGallery uses its size to turn gallery positions into
     * list indexes.
     */
    private List<MemberQuanYiBean.PrivilegeDetailsBean> privilegeDetails; // 保存特权详情列表

    public ProCActivity() {
        currentLevel = 0;
    }

    /**
     * Attaches a GalleryLayoutManager to recyclerView2 and installs a new MemberGllayLoopAdapter
     * over gallyBeans, so it must run after gallyBeans is rebuilt.
     */
    private void setupGallery(MemberQuanYiBean bean) {
        if (bean != null) {
            currentLevel = bean.getCurrentLevel();
        }
        GalleryLayoutManager layoutManager = new GalleryLayoutManager(0);
        // 设置初始位置
        int baseOffset = privilegeDetails != null ? privilegeDetails.size() * 1000 : 0;
        layoutManager.attach(binding.recyclerView2, baseOffset +currentLevel);
        layoutManager.setItemTransformer(new ScaleItemTransformer());

        // 设置选中监听器，自动更新下方文字
        layoutManager.setOnItemSelectedListener(new GalleryLayoutManager.OnItemSelectedListener() {
            @Override
            public void onItemSelected(RecyclerView recyclerView, View item, int position) {
                if (privilegeDetails != null) {
                    // 使用取模运算将position映射到实际的privilegeDetails索引
                    int actualIndex = position % privilegeDetails.size();
                    MemberQuanYiBean.PrivilegeDetailsBean levelBean = privilegeDetails.get(actualIndex);
                    if (levelBean != null) {
                        // The card's level, not its index, becomes currentLevel, so updateBenefits
                        // looks privileges up by that level.
                        currentLevel = levelBean.getLevel();

                    }
                }
                // 选中项改变后更新福利列表
                if (hasScrolled) {
                    // The first selection callback only sets hasScrolled, because the quanYi
                    // handling updates the views itself right after setupGallery. Later callbacks
                    // pass null, which refreshes the benefits list and icon without touching
                    // gallyBeans.
                    updateBenefits(null);
                    updateLevelProgress(null);
                }
                hasScrolled = true;
            }
        });

        loopAdapter = new MemberGllayLoopAdapter(context, gallyBeans);
        binding.recyclerView2.setAdapter(loopAdapter);
    }

    /**
     * Starts with an empty list; updateBenefits fills it once privileges arrive.
     */
    private void setupBenefitsList() {
        binding.recyclerView1.setLayoutManager(new LinearLayoutManager(context));
        benefitsAdapter = new MemberBenefisAdapter(new ArrayList<>(), this);
        binding.recyclerView1.setAdapter(benefitsAdapter);
    }

    /**
     * Shows the privileges stored for currentLevel, first adopting the server's level when a bean
     * is given. A level missing from levelPrivilegesMap leaves the current rows in place.
     */
    private void updateBenefits(MemberQuanYiBean bean) {
        if (bean != null) {
            currentLevel = bean.getCurrentLevel();

        }
        List<MemberQuanYiBean.PrivilegeDetailsBean.PrivilegeNameToValuesBean> privilegeNameToValuesBeans = levelPrivilegesMap.get(currentLevel);
        if (privilegeNameToValuesBeans != null) {
            benefitsAdapter.setNewData(privilegeNameToValuesBeans);
        }


    }

    // Map to store privileges for each level, key: level, value: list of privileges
    HashMap<Integer, List<MemberQuanYiBean.PrivilegeDetailsBean.PrivilegeNameToValuesBean>> levelPrivilegesMap = new HashMap<>();

    /**
     * Stays false until the first gallery selection callback; see the listener in setupGallery.
     */
    private boolean hasScrolled = false; // 标记是否已滚动

    /**
     * With null it only swaps the level icon for currentLevel. With a bean it also marks each
     * card: levels up to currentLevel as reached at full progress and higher ones as not reached
     * at zero. It then overwrites the current card with its own progress and the remaining points.
     */
    private void updateLevelProgress(MemberQuanYiBean bean) {
        if (bean != null) {
            currentLevel = bean.getCurrentLevel();
        }
        binding.filterImage.setImageResource(levelIcons[currentLevel]);

        if (bean != null) {
            for (int i = 0; i < gallyBeans.size(); i++) {
                if (i <= currentLevel) {
                    gallyBeans.get(i).setGetThisLevel(2);
                    gallyBeans.get(i).setCurrentProgress(100);
                } else {
                    gallyBeans.get(i).setGetThisLevel(1);
                    gallyBeans.get(i).setCurrentProgress(0);
                }
            }
            // Stays 100 if reading the values throws. Otherwise progress is the share of the
            // current band covered: value 150 in a band from 100 to 300 gives (150 - 100) / (300 -
            // 100) * 100 = 25.
            int progress = 100;
            try {
                int currentValue = bean.getCurrentLevelValue();
                int minValue = bean.getCurrentLevelMinValue();
                progress = (int) (((float)(currentValue - minValue) /
                        (bean.getNextLevelMinValue()-minValue)) * 100);
            } catch (Exception ignored) {}
            // The current card is relabelled after the loop, so its state 0 replaces the 2 the
            // loop gave it.
            gallyBeans.get(currentLevel).setCurrentProgress(progress);
            gallyBeans.get(currentLevel).setToNextVlue(bean.getRemainValue());
            gallyBeans.get(currentLevel).setGetThisLevel(0);
            // The last card counts as the top level. It gets the top-level message and full
            // progress, whatever progress was computed.
            if (currentLevel == gallyBeans.size() - 1) {
                gallyBeans.get(currentLevel).setDwonString("您已是最高等级会员啦！！");
                gallyBeans.get(currentLevel).setCurrentProgress(100);
            } else {
                gallyBeans.get(currentLevel).setDwonString("加油! 还有" + bean.getRemainValue() + "分升为更高级会员");
            }
            // Redraws every card because any of them may have changed state. This needs the
            // adapter that setupGallery installed.
            binding.recyclerView2.getAdapter().notifyDataSetChanged();
        }
    }

    @Override
    public View createContentView() {
        binding = ActivityProCBinding.inflate(getInflater());
        return binding.getRoot();
    }

    @Override
    protected void initListeners() {

        // Only records the level and shows the current points in text1. The quanYi observer also
        // sets currentLevel, so whichever result arrives last decides it.
        viewModel.level.observe(this, new Observer<Resource<MemberLevelBean>>() {
            @Override
            public void onChanged(Resource<MemberLevelBean> resource) {
                if (resource != null) {
                    try {
                        MemberLevelBean bean = resource.getData();
                        if (bean != null) {
                            currentLevel = bean.getCurrentLevel();

                            binding.text1.setText(bean.getCurrentLevelValue() + "");
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        });
        viewModel.quanYi.observe(this, new Observer<Resource<MemberQuanYiBean>>() {
            @Override
            public void onChanged(Resource<MemberQuanYiBean> memberQuanYiBeanResource) {
                try {
                    // A new list on each result, so cards from an earlier result are dropped;
                    // setupGallery hands this list to the gallery adapter.
                    gallyBeans = new ArrayList<>();
                    MemberQuanYiBean bean = memberQuanYiBeanResource.getData();
                    if (bean != null) {
                        List<MemberQuanYiBean.PrivilegeDetailsBean> privilegeDetailsBeans = bean.getPrivilegeDetails();


                        // Order below matters: gallyBeans and levelPrivilegesMap are filled first,
                        // then setupGallery installs the adapter that updateLevelProgress
                        // notifies.
                        if (privilegeDetailsBeans != null && privilegeDetailsBeans.size() > 0) {
                            // Save privilegeDetails for later use
                            if (privilegeDetailsBeans.size() > 10) {
                                // Capped at ten so that levels fit levelIcons; subList is a view
                                // over the bean's own list.
                                privilegeDetailsBeans = privilegeDetailsBeans.subList(0, 10);
                            }

                            privilegeDetails = privilegeDetailsBeans;

                            // Build levelPrivilegesMap
                            for (MemberQuanYiBean.PrivilegeDetailsBean levelBean : privilegeDetails) {
                                // Keyed by level, so a repeated level overwrites the earlier
                                // entry. Entries from earlier results remain in the map.
                                levelPrivilegesMap.put(levelBean.getLevel(), levelBean.getPrivilegeNameToValues());
                                GallyBean gb = new GallyBean();
                                gb.setLevel("V" + levelBean.getLevel());
                                gb.setCurrentProgress(0);
                                gb.setNeedValue(levelBean.getLevelMinValue());
                                gb.setGetThisLevel(1); // 0: current level, 1: not achieved, 2: achieved
                                gallyBeans.add(gb);
                            }

                            // Setup gallery with current level
                            setupGallery(bean);

                            // Update benefits list for current level
                            updateBenefits(bean);

                            // Update level progress UI
                            updateLevelProgress(bean);

                        }
                    }
                } catch (Exception e) {
                    // Any failure, a null Resource included, is only logged, and none of the view
                    // updates after the failing step run for this result.
                    e.printStackTrace();
                }

            }
        });
        binding.imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        binding.text2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the level detail screen registered by MatLibDetailRActivity.
                RouteNavigator.navigate(ProCActivity.this, "/USER/MatLibDetailRActivity");
            }
        });

    }

    @Override
    protected void applyStatusBar() {
        (SkinManager.getInstance().isDefaultSkin()
                ? ImmersionBar.with(this).statusBarDarkFont(false, 0.5F)
                : ImmersionBar.with(this).statusBarColor(getStatusBarColor()))
                .statusBarColor(ColorRes.transparent)
                .navigationBarColor(BaseColorRes.transparent)
                .init();
    }

    @Override
    public int getLayoutId() {
        return 0;
    }

    @Override
    protected boolean isRefreshEnabled() {
        // Pull-to-refresh is off, so data comes only from loadData.
        return false;
    }

    @Override
    protected void loadData() {
        // The two requests are independent, and each observer handles its own result in whatever
        // order they arrive.
        viewModel.loadLevel();
        viewModel.loadQuanYi();
    }

    @Override
    protected void initViewModel() {
        viewModel = getViewModel(MemberVM.class);
    }

    @Override
    protected void initViews() {
        // Injection must come first so that changeDailyTask holds the route value when it is
        // passed to the fragment.
        RouteNavigator.INSTANCE.inject(this);
 // commitAllowingStateLoss lets the commit go through even after state has been saved, at the cost
 // of not restoring it.
 getSupportFragmentManager().beginTransaction()
                .replace(IdRes2.member_task_container, MyMemberTaskFragment.newInstance(changeDailyTask))
                .commitAllowingStateLoss();
        // Must run before a quanYi result reaches updateBenefits, which uses benefitsAdapter.
        setupBenefitsList();

    }


}
