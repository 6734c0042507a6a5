/*
 * Feeds a FragmentFrameLayout: for each tab position it builds a new RankBookFragment from the
 * stored rank and that position.
 */
package app.recommend;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

import com.quavivex.android.ILYReader.base.FragmentFrameLayout;
import com.quavivex.android.ILYReader.fragment.RankBookFragment;

/**
 * The tabs of the gift rank: 0 打赏, 1 月票, 2 鲜花, each listing its books.
 */
public class GiftRankFrameAdapter extends FragmentFrameLayout.FrameAdapter {

	private String rank;

	public GiftRankFrameAdapter(FragmentManager fragmentManager, String rank) {
		super(fragmentManager);
		this.rank = rank;
	}

	@Override
	public Fragment getItem(int position) {
		// Nothing is cached, so every call, and so every tab switch, creates a fresh fragment.
		return RankBookFragment.newInstance(rank, position);
	}
}
