// Stand-in for InfiniteCycleViewPager's HorizontalInfiniteCycleViewPager
// (com.github.devlight:infinitecycleviewpager): an androidx ViewPager that pages its adapter's
// pages sideways like any ViewPager, without the cycling and scaling effects. Not the real library.
package com.gigamole.infinitecycleviewpager;

import android.content.Context;
import android.util.AttributeSet;

import androidx.viewpager.widget.ViewPager;

public class HorizontalInfiniteCycleViewPager extends ViewPager {

    public HorizontalInfiniteCycleViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
