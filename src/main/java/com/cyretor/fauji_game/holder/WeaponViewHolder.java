/*
 * Binds one weaponry cell from a Gun and sends its tap to GunUpgradeFragment. bind loads the gun
 * image from the app assets by its key and shows the name in the given font. It shows or hides the
 * lock, price and currency icon together according to the unlocked flag, and boxes the selected
 * gun. The listener checks the flag again at tap time: an owned gun is selected and then its page
 * is shown, while a locked one goes to purchaseGun.
 */
package com.cyretor.fauji_game.holder;

import android.app.Activity;
import android.graphics.Typeface;
import android.net.Uri;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.cyretor.fauji_game.AppUtils;
import com.cyretor.fauji_game.R;
import com.cyretor.fauji_game.home.GunUpgradeFragment;
import com.cyretor.fauji_game.model.Gun;

/**
 * One cell of the weaponry grid: the gun's image and name, and for a locked gun the lock and its
 * price (gems when it has a gem price, else coins). A tap on an owned gun selects it and shows its
 * page; a tap on a locked gun buys it.
 */
public class WeaponViewHolder extends RecyclerView.ViewHolder {

    ImageView weaponImage;
    TextView weaponName;
    ImageView lockImage;
    TextView priceText;
    ImageView currencyImage;

    public WeaponViewHolder(View itemView) {
        super(itemView);
        weaponImage = itemView.findViewById(R.id.weapon_item_image);
        weaponName = itemView.findViewById(R.id.weapon_item_name);
        lockImage = itemView.findViewById(R.id.weapon_item_lock);
        priceText = itemView.findViewById(R.id.weapon_item_price);
        currencyImage = itemView.findViewById(R.id.weapon_item_currency);
    }

    public void bind(WeaponViewHolder holder, final Activity activity, final Gun gun, final int position, int category, Typeface font, final Fragment fragment) {
        // The asset path is built from gunKey, so a gun with key k loads image/k.png from the
        // assets into the cell through Glide.
        Glide.with(activity).load(Uri.parse("file:///android_asset/image/" + gun.getGunKey() + ".png")).into(holder.weaponImage);
        holder.weaponName.setText(gun.getDisplayName());
        holder.weaponName.setTypeface(font);
        // Only the value 1 counts as owned; 0 or any other value shows the lock and a price.
        if (gun.getUnlocked() == 1) {
            holder.lockImage.setVisibility(View.GONE);
            holder.priceText.setVisibility(View.GONE);
            holder.currencyImage.setVisibility(View.GONE);
        } else {
            holder.lockImage.setVisibility(View.VISIBLE);
            holder.priceText.setVisibility(View.VISIBLE);
            holder.currencyImage.setVisibility(View.VISIBLE);
            // The same rule as GunUpgradeFragment.purchaseGun: a gem price wins over the coin price.
            if (gun.getDiamondPrice() > 0) {
                // For example, diamondPrice 50 with coinPrice 900 shows "50" with the gem icon.
                // The coin price shows only when diamondPrice is 0 or below.
                holder.priceText.setText("" + gun.getDiamondPrice());
                holder.currencyImage.setImageResource(R.drawable.gem_diamond);
            } else {
                holder.priceText.setText("" + gun.getCoinPrice());
                holder.currencyImage.setImageResource(R.drawable.coin);
            }
        }
        // Both branches set a background, so a recycled cell drops the previous gun's box.
        if (gun.isSelected()) {
            holder.itemView.setBackgroundResource(R.drawable.green_selected_box);
        } else {
            holder.itemView.setBackgroundResource(R.drawable.empty_rectangle);
        }
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AppUtils.playClickSound(activity);
                if (fragment instanceof GunUpgradeFragment) {
                    GunUpgradeFragment upgradeFragment = (GunUpgradeFragment) fragment;
                    // The flag is read from the Gun when tapped, not when bound. A gun whose flag
                    // is set to 1 after binding is therefore selected even before the cell
                    // rebinds.
                    if (gun.getUnlocked() == 1) {
                        upgradeFragment.selectGun(position, gun);
                        upgradeFragment.showPager(position);
                    } else {
                        upgradeFragment.purchaseGun(position, gun);
                    }
                }
            }
        });
    }
}
