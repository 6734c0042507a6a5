/*
 * The gift rank adapter keyed by a numeric rank, which it passes on as its decimal string.
 */
package app.recommend;

import android.support.v4.app.FragmentManager;

/**
 * The tabs of rank 1 or 2: 0 男频, 1 女频, each listing its books.
 */
public class RankFrameAdapter extends GiftRankFrameAdapter {

	public RankFrameAdapter(FragmentManager fragmentManager, int rank) {
		super(fragmentManager, String.valueOf(rank));
	}
}
