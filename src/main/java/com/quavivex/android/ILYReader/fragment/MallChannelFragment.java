/*
 * Carries its channel to MallMainFragment in the arguments bundle; the no-argument constructor
 * leaves none, which means channel 1.
 */
package com.quavivex.android.ILYReader.fragment;

import android.os.Bundle;

/**
 * The recommend sections of channel 2, 3 or 4.
 */
public class MallChannelFragment extends MallMainFragment {

	public MallChannelFragment() {
	}

	public MallChannelFragment(int channel) {
		Bundle args = new Bundle();
		args.putInt("channel", channel);
		setArguments(args);
	}
}
