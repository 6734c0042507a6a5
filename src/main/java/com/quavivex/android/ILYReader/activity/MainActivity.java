/*
 * Puts the book mall fragment into the window's content view, with no layout of its own.
 */
package com.quavivex.android.ILYReader.activity;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.quavivex.android.ILYReader.fragment.BookMallFragment;

/**
 * The launcher: it shows the book mall.
 */
public class MainActivity extends AppCompatActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// On recreation the fragment manager restores the fragment itself, so adding it again
		// would stack a second copy.
		if (savedInstanceState == null) {
			getSupportFragmentManager().beginTransaction().add(android.R.id.content, BookMallFragment.newInstance()).commit();
		}
	}
}
