/*
 * Hosts a three-tab pager of status lists: new videos, new images and saved statuses, with tab
 * titles taken from string resources. onCreateView inflates the layout, binds its views and then
 * builds the pager adapter over the child fragment manager, so the pages belong to this fragment.
 */
package com.galrorel.secretchatingapp.noseen.nolastseen.hidenchat.status;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.galrorel.secretchatingapp.R;

public class StatusesFragment extends Fragment {
  @BindView(R.id.container)
  ViewPager mViewPager;
  @BindView(R.id.tabs)
  TabLayout tabLayout;
  Unbinder unbinder;
  private StatusPagerAdapter mSectionsPagerAdapter;
  @BindView(R.id.appbar)
  AppBarLayout appbar;
  private static final int MY_STORAGE = 213;

  @Nullable
  @Override
  public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
    View view=inflater.inflate(R.layout.activity_statuses, container,false);
    ButterKnife.bind(this, view);
    // Reassigns the same two views that bind has just set, looked up by the same ids.
    mViewPager=view.findViewById(R.id.container);
    tabLayout=view.findViewById(R.id.tabs);
    initTabs();
    return view;
  }
  private void initTabs() {
    mSectionsPagerAdapter = new StatusPagerAdapter(getChildFragmentManager());
    // Keeps the tabs and pages in step in both directions; setupWithViewPager runs before
    // setAdapter, and TabLayout follows the adapter change to build its tabs once the adapter is
    // set.
    mViewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tabLayout));
    tabLayout.addOnTabSelectedListener(new TabLayout.ViewPagerOnTabSelectedListener(mViewPager));
    tabLayout.setupWithViewPager(mViewPager);
    mViewPager.setAdapter(mSectionsPagerAdapter);
    mViewPager.setCurrentItem(0);
  }
  public class StatusPagerAdapter extends FragmentPagerAdapter {

    StatusPagerAdapter(FragmentManager fm) {
      super(fm);}

    @Override
    public Fragment getItem(int position) {
      // Any position other than 0 or 1 gives the saved list, which with getCount at 3 means
      // position 2; empty strings are passed as both factory arguments.
      if (position==0)return NewVideoStatusFragment.newInstance("", "");
      else if (position==1)return NewImageStatusFragment.newInstance("", "");
      else return SavedStatusFragment.newInstance("","");
    }

    @Override
    public CharSequence getPageTitle(int position) {
      if (position==0){
        return getString(R.string.status_video);
      }else if (position==1){
        return getResources().getString(R.string.status_images);
      }else if (position==2){
        return getResources().getString(R.string.saved);
      }
      // Reached only for positions outside 0 to 2, where PagerAdapter's default returns null.
      return super.getPageTitle(position);
    }
    @Override
    public int getCount() {
      return 3;
    }
  }
}
