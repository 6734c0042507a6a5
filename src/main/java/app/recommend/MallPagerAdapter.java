/*
 * Pager adapter over two lists that are set after construction, with fragment i shown under title
 * i.
 */
package app.recommend;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.List;

/**
 * The mall's pages, each under the title at its index.
 */
public class MallPagerAdapter extends FragmentPagerAdapter {

	private String[] titles;
	private List<Fragment> fragments;

	public MallPagerAdapter(FragmentManager fm) {
		super(fm);
	}

	public void setTitles(String[] titles) {
		this.titles = titles;
	}

	public void setFragments(List<Fragment> fragments) {
		this.fragments = fragments;
	}

	/**
	 * setFragments must run before the pager queries this adapter, and setTitles before titles are
	 * asked for; the page count comes from fragments alone, so titles needs at least as many
	 * entries.
	 */
	@Override
	public Fragment getItem(int position) {
		return fragments.get(position);
	}

	@Override
	public int getCount() {
		return fragments.size();
	}

	@Override
	public CharSequence getPageTitle(int position) {
		return titles[position];
	}
}
