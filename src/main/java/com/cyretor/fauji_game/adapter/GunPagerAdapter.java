/*
 * Builds one ViewPager page for each Gun. instantiateItem inflates the gun display layout, loads
 * the gun and arrow images from the app assets with Glide, shows one to three arrows, fills a
 * power bar and starts a spinning sun-rays animation. The fragment field is read by
 * GunDisplayClickListener, which the close button receives, so a page can be dismissed through
 * GunUpgradeFragment. destroyItem removes the view that instantiateItem added, and
 * isViewFromObject treats that view itself as the page key.
 */
package com.cyretor.fauji_game.adapter;

import android.app.Activity;
import android.graphics.Typeface;
import android.net.Uri;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.cyretor.fauji_game.R;
import com.cyretor.fauji_game.model.Gun;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

import java.util.List;

public class GunPagerAdapter extends androidx.viewpager.widget.PagerAdapter {


    List<Gun> guns;
    Activity activity;
    LayoutInflater inflater;
    private Typeface font;
    Fragment fragment;
    boolean loaded = false;

    /**
     * The inflater is created once from the activity and reused for every page, and the font is
     * applied to each page's weapon name.
     */
    public GunPagerAdapter(List<Gun> guns, Activity activity, Typeface font, Fragment fragment) {
        this.guns = guns;
        this.activity = activity;
        inflater = LayoutInflater.from(activity);
        this.font = font;
        this.fragment = fragment;
        Log.e("fjskdfsf", "inside my adapter");
    }

    @Override
    public int getCount() {
        // The page count is the list size with no null check, so guns must be non-null before the
        // pager asks for pages.
        return guns.size();
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View v = inflater.inflate(R.layout.individual_gun_display_layout, container, false);
        ImageView firstArrow, secondArrow, thirdArrow, gunPower, arrowPower, shadow;
        firstArrow = v.findViewById(R.id.first_arrow);
        secondArrow = v.findViewById(R.id.second_arrow);
        thirdArrow = v.findViewById(R.id.third_arrow);
        gunPower = v.findViewById(R.id.gun_power_icon);
        TextView weaponName = v.findViewById(R.id.weapon_name);
        ProgressBar gunPowerProgress = v.findViewById(R.id.gun_power_progress);
        arrowPower = v.findViewById(R.id.arrow_power_icon);
        shadow = v.findViewById(R.id.shadow);
        ImageView closeBtn = v.findViewById(R.id.close);
        closeBtn.setOnClickListener(new GunDisplayClickListener(this));

        ImageView thrower = v.findViewById(R.id.thrower_icon);
        ImageView sun = v.findViewById(R.id.sun_rays);

        Gun gun = guns.get(position);
        // Each image path is assets/image/ plus a name and ".png". For a gun key K, image/K.png
        // goes into both the thrower icon and the gun power icon, and the arrow image name fills
        // all three arrow slots.
        Glide.with(activity).load(Uri.parse("file:///android_asset/image/" + gun.getGunKey() + ".png")).diskCacheStrategy(DiskCacheStrategy.ALL).into(thrower);
        Glide.with(activity).load(Uri.parse("file:///android_asset/image/" + gun.getGunKey() + ".png")).diskCacheStrategy(DiskCacheStrategy.ALL).into(gunPower);
        Glide.with(activity).load(Uri.parse("file:///android_asset/image/" + gun.getArrowImageName() + ".png")).diskCacheStrategy(DiskCacheStrategy.ALL).into(firstArrow);
        Glide.with(activity).load(Uri.parse("file:///android_asset/image/" + gun.getArrowImageName() + ".png")).diskCacheStrategy(DiskCacheStrategy.ALL).into(secondArrow);
        Glide.with(activity).load(Uri.parse("file:///android_asset/image/" + gun.getArrowImageName() + ".png")).diskCacheStrategy(DiskCacheStrategy.ALL).into(thirdArrow);
        // All arrows start visible and are then hidden by count. A count of 1 keeps only the first
        // arrow, 2 keeps the first two, and any other count, including 0 or 3, leaves all three
        // shown.
        firstArrow.setVisibility(View.VISIBLE);
        secondArrow.setVisibility(View.VISIBLE);
        thirdArrow.setVisibility(View.VISIBLE);
        if (gun.getArrowCount() == 1) {
            secondArrow.setVisibility(View.GONE);
            thirdArrow.setVisibility(View.GONE);
        } else if (gun.getArrowCount() == 2) {
            thirdArrow.setVisibility(View.GONE);
        }

        // The bar runs from 0 to 6000 and its fill is the gun count. Below 1500 it gets the red
        // drawable, above 3000 the green one, and 1500 through 3000 keep the layout's own
        // drawable. For example, a count of 2000 fills a third of the bar in the default style.
        gunPowerProgress.setMax(6000);
        if (gun.getAmmo() >= 100) {
            gun.getAmmo();
        }
        gunPowerProgress.setProgress(gun.getGunCount());
        if (gun.getGunCount() < 1500) {
            gunPowerProgress.setProgressDrawable(activity.getResources().getDrawable(R.drawable.red_warning_progress));
        } else if (gun.getGunCount() > 3000) {
            gunPowerProgress.setProgressDrawable(activity.getResources().getDrawable(R.drawable.green_happy_progress));
        }

        // The rotation pivots on the view's centre and makes a full turn every 5000 ms. The linear
        // interpolator keeps the speed constant, so the infinite repeats join without easing.
        Animation rotate = new RotateAnimation(0,360,
                Animation.RELATIVE_TO_SELF, 0.5f,
                Animation.RELATIVE_TO_SELF, 0.5f);
        rotate.setDuration(5000);
        rotate.setRepeatCount(Animation.INFINITE);
        rotate.setInterpolator(new LinearInterpolator());
        sun.startAnimation(rotate);

        weaponName.setText(guns.get(position).getDisplayName());
        weaponName.setTypeface(font);
        // The page must be added to the container before it is returned, because removal in
        // destroyItem takes it back out of the same container.
        container.addView(v);
        setPrimaryItem(container, 2, "");
        Log.e("fjskdfsf", "inside  instantiateItem");
        return v;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // The object here is the view that instantiateItem returned, so casting it back to View
        // and removing it undoes that addView.
        container.removeView((View) object);
    }


    @Override
    public boolean isViewFromObject(View view, Object object) {
        // Because instantiateItem returns the page view itself, a page matches only its own view.
        return view.equals(object);
    }
}
