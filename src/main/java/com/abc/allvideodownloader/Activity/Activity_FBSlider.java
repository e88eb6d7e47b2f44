package com.abc.allvideodownloader.Activity;

import android.app.Activity;
import android.app.Fragment;
import android.app.FragmentManager;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.fragment.app.k_2;
import androidx.fragment.app.q_2;

import com.abc.allvideodownloader.AdsManager;
import com.smarteist.autoimageslider.SliderView;
import com.videoplay.videodownloader.downloadstatus.allvideodownloader.R;

import app.click.UiActionRunner;
import listener.FbSliderBackListener;

import i.h_2;

import java.util.Objects;

import n3.p_2;

import u3.j_2;

public class Activity_FBSlider extends h_2 {

    /**
     * The slide count is imageIds.length, and each position indexes that array directly.
     */
    public class FbImageSliderAdapter extends y9.c_2 {
        public int[] imageIds;

        public class FbImageViewHolder extends y9.c_2.a_2 {
            public ImageView image;
            public ImageView overlay;
            public View itemView;

            public FbImageViewHolder(View itemView) {
                super(itemView);
                image = itemView.findViewById(R.id.iv_auto_image_slider);
                overlay = itemView.findViewById(R.id.tv_auto_image_slider);
                this.itemView = itemView;
            }
        }

        public FbImageSliderAdapter(Context context, int[] imageIds) {
            this.imageIds = imageIds;
        }

        @Override
        public y9.c_2.a_2 p(ViewGroup parent) {
            // It is inflated without a parent, so root layout params in the item layout are not
            // applied.
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_image_slider_layout, null);
            return new FbImageViewHolder(view);
        }

        @Override
        public void o(y9.c_2.a_2 holder, int position) {
            FbImageViewHolder viewHolder = (FbImageViewHolder) holder;
            View view = viewHolder.itemView;
            // The retriever is resolved from the item view's own Context, not the adapter's.
            p_2 retriever = v2.b_2.c(view.getContext());
            v2.g_2 requestManager;
            // Pick the request manager of the view's host: support fragment, framework fragment or activity
            if (!j_2.h()) {
                Objects.requireNonNull(view.getContext(),
                        "Unable to obtain a request manager for a view without a Context");
                Activity activity = p_2.a(view.getContext());
                if (activity != null) {
                    if (activity instanceof b1.g_2) {
                        b1.g_2 fragmentActivity = (b1.g_2) activity;
                        // Clear the map before filling it, so entries from an earlier bind cannot
                        // match.
                        retriever.l.clear();
                        p_2.c(fragmentActivity.G().L(), retriever.l);
                        View content = fragmentActivity.findViewById(android.R.id.content);
                        k_2 supportFragment = null;
                        // Walk up from the item view. The loop stops at the content view, at the
                        // first view mapped to a fragment, or when the parent is not a View.
                        for (; !view.equals(content); view = (View) view.getParent()) {
                            supportFragment = retriever.l.getOrDefault(view, null);
                            if (supportFragment != null || !(view.getParent() instanceof View)) {
                                break;
                            }
                        }
                        // Clear it again after the search, so no fragment or view stays referenced
                        // between binds.
                        retriever.l.clear();
                        if (supportFragment != null) {
                            // A fragment that is detached or destroyed has no Context here and
                            // fails with this message.
                            Objects.requireNonNull(supportFragment.l(),
                                    "You cannot start a load on a fragment before it is attached or after it is destroyed");
                            // When j_2.h() is true, the application context is used instead of the
                            // fragment.
                            if (j_2.h()) {
                                requestManager = retriever.f(supportFragment.l().getApplicationContext());
                            } else {
                                if (supportFragment.h() != null) {
                                    retriever.o.a(supportFragment.h());
                                }
                                q_2 childFragmentManager = supportFragment.k();
                                Context context = supportFragment.l();
                                View fragmentView;
                                boolean visible;
                                // Visible needs the two fragment checks to pass and the fragment
                                // view to be non-null, attached to a window (it has a window
                                // token) and VISIBLE (0).
                                if (supportFragment.E() && !supportFragment.F && (fragmentView = supportFragment.L) != null
                                        && fragmentView.getWindowToken() != null
                                        && supportFragment.L.getVisibility() == 0) {
                                    visible = true;
                                } else {
                                    visible = false;
                                }
                                requestManager = retriever.k(context, childFragmentManager, supportFragment, visible);
                            }
                        } else {
                            // With no fragment found, the request is scoped to the activity
                            // itself.
                            requestManager = retriever.g(fragmentActivity);
                        }
                    } else {
                        // The framework-fragment path repeats the same walk with the second map.
                        retriever.m.clear();
                        retriever.b(activity.getFragmentManager(), retriever.m);
                        View content = activity.findViewById(android.R.id.content);
                        Fragment fragment = null;
                        for (; !view.equals(content); view = (View) view.getParent()) {
                            fragment = retriever.m.getOrDefault(view, null);
                            if (fragment != null || !(view.getParent() instanceof View)) {
                                break;
                            }
                        }
                        retriever.m.clear();
                        // No framework fragment was found, so this uses the activity.
                        if (fragment == null) {
                            requestManager = retriever.e(activity);
                        } else {
                            // A framework fragment without an activity is rejected before any
                            // request is made.
                            if (fragment.getActivity() == null) {
                                throw new IllegalArgumentException("You cannot start a load on a fragment before it is attached");
                            }
                            if (!j_2.h()) {
                                if (fragment.getActivity() != null) {
                                    retriever.o.a(fragment.getActivity());
                                }
                                FragmentManager childFragmentManager = fragment.getChildFragmentManager();
                                requestManager = retriever.d(fragment.getActivity(), childFragmentManager, fragment, fragment.isVisible());
                            } else {
                                requestManager = retriever.f(fragment.getActivity().getApplicationContext());
                            }
                        }
                    }
                } else {
                    // A Context that does not resolve to an Activity falls back to the application
                    // context.
                    requestManager = retriever.f(view.getContext().getApplicationContext());
                }
            } else {
                requestManager = retriever.f(view.getContext().getApplicationContext());
            }
            ((com.bumptech.glide.b_2) requestManager.l(imageIds[position]).f()).B(viewHolder.image);
            // A new listener is attached on every bind.
            viewHolder.overlay.setOnClickListener(new FbSlideClickListener(this));
        }

        @Override
        public int c() {
            return imageIds.length;
        }
    }

    public static final int DEFAULT_FLAG = 0;

    /**
     * Order here is slide order; an out-of-range position would throw in o().
     */
    public int[] imageIds = {
            R.drawable.fb1,
            R.drawable.more1,
            R.drawable.copy,
            R.drawable.fb4
    };

    public SliderView slider;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_slider);

        AdsManager.AdsHelper.loadNative(this);

        slider = findViewById(R.id.imageSlider);
        findViewById(R.id.back).setOnClickListener(new FbSliderBackListener(this));

        slider.setIndicatorAnimation(ea.e_2.WORM);
        slider.setSliderTransformAnimation(com.smarteist.autoimageslider.a_2.DEPTHTRANSFORMATION);
        slider.setAutoCycleDirection(2);
        slider.setSliderAdapter(new FbImageSliderAdapter(this, imageIds));
        // This is in milliseconds: one second per transition.
        slider.setSliderAnimationDuration(1000);

    }

    @Override
    public void onBackPressed() {

        AdsManager.AdsHelper.showExitAd(this, new UiActionRunner(this));

    }

    @Override
    public void onResume() {
        super.onResume();
    }
}
