/*
 * Shows the book mall as six tabbed pages in a ViewPager. onCreateView inflates the layout once
 * and keeps it in mView. onViewCreated then looks up the pager and tabs and builds the page
 * adapter. Page order in setupPager must match the order of titles, because the adapter is given
 * both lists separately.
 */
package com.quavivex.android.ILYReader.fragment;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import app.recommend.MallPagerAdapter;

import com.quavivex.android.ILYReader.R;

import java.util.ArrayList;
import java.util.List;

public class BookMallFragment extends Fragment {

    private View mView;
    private ViewPager bookmall_pager;
    private TabLayout bookmall_tabs;
    private String[] titles = {"首页", "男频", "女频", "出版", "排行","分类"};
    private MallPagerAdapter mallPagerAdapter;
    private List<Fragment> fragments;

    public BookMallFragment() {
        // Required empty public constructor
    }

    public static BookMallFragment newInstance() {
        return new BookMallFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Later calls return the same cached view instead of inflating a new one.
        if (mView == null) {
            mView = inflater.inflate(R.layout.fragment_bookmall, container, false);
        }
        return mView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initViews();
        // initViews must run first, because setupPager uses bookmall_pager and bookmall_tabs.
        setupPager();
    }

    private void initViews() {
        bookmall_pager = mView.findViewById(R.id.bookmall_pager);
        bookmall_tabs = mView.findViewById(R.id.bookmall_tabs);
    }

    private void setupPager(){
        // Each call builds a new list and adapter, so the pages are recreated each time the view
        // is created.
        fragments = new ArrayList<>();
        fragments.add(new MallMainFragment());    //首页
        // i takes the values 2, 3 and 4. That gives three channel pages at positions 1 to 3,
        // matching titles[1] to titles[3].
        for (int i = 2; i < 5; i++) {
            fragments.add(new MallChannelFragment(i));
        }
        fragments.add(new MallRankFragment());
        fragments.add(new MallSortFragment());
        // The child fragment manager is used because the pages are nested inside this fragment.
        mallPagerAdapter = new MallPagerAdapter(getChildFragmentManager());
        mallPagerAdapter.setTitles(titles);
        mallPagerAdapter.setFragments(fragments);
        bookmall_pager.setAdapter(mallPagerAdapter);
        // A limit of 6 covers the five pages beside the current one, so all six pages stay loaded.
        bookmall_pager.setOffscreenPageLimit(6);
        bookmall_tabs.setupWithViewPager(bookmall_pager);
    }

}
