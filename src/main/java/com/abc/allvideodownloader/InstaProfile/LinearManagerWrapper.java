/*
 * A vertical RecyclerView layout manager that turns off predictive item animations and, when child
 * layout throws an IndexOutOfBoundsException, logs it instead of letting it propagate.
 */
package com.abc.allvideodownloader.InstaProfile;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class LinearManagerWrapper extends LinearLayoutManager {
	
	public LinearManagerWrapper(Context context) {
		super(context, LinearLayoutManager.VERTICAL, false);
	}
	
	@Override
	public boolean supportsPredictiveItemAnimations() {
		return false;
	}

	public LinearManagerWrapper(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
		super(context, attrs, defStyleAttr, defStyleRes);
	}

	@Override
	public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
		try {
			super.onLayoutChildren(recycler, state);
		} catch (IndexOutOfBoundsException e) {
			Log.e("probe", "meet a IOOBE in RecyclerView");
		}
	}

}
