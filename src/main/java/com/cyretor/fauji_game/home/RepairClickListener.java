/*
 * Loads the gun from GameDatabase. If the player has enough diamonds, it deducts the cost, marks
 * the gun unlocked, copies the gun's stats into the game data and hides the repair layout. With
 * too few diamonds it opens the currency purchase dialog instead. If the gun is missing from the
 * database, it only hides the repair layout.
 */
package com.cyretor.fauji_game.home;

import android.view.View;
import android.widget.Toast;

import com.cyretor.fauji_game.model.Gun;
import com.cyretor.fauji_game.database.GameDatabase;

/**
 * Repair listener for the gun with id 420; it costs repairCost rubies and equips the gun in the
 * stored game data.
 */
class RepairClickListener implements View.OnClickListener {

    final HomeFragment fragment;

    RepairClickListener(HomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        GameDatabase gameDatabase = new GameDatabase(fragment.getActivity());
        Gun gun = gameDatabase.getGun("420");
        if (gun != null) {
            // For example, with 500 diamonds and a repairCost of 200, the balance becomes 300 and
            // the ruby text shows "300". With 150 diamonds the purchase dialog opens and nothing
            // is charged.
            if (fragment.gameData.getUserObtainDiamond() >= fragment.repairCost) {
                fragment.gameData.setUserObtainDiamond(fragment.gameData.getUserObtainDiamond() - fragment.repairCost);
                int updated = gameDatabase.updateGunUnlocked(gun.getGunKey(), 1);
                // Only the success toast depends on the update count. The diamonds are already
                // deducted, and the gun is equipped even when no row was updated.
                if (updated > 0) {
                    Toast.makeText(fragment.getActivity(), "Gun repaired successfully, Now you can select Agnahi Prachadam", Toast.LENGTH_SHORT).show();
                }
                fragment.showWeaponLaunchedDialog(fragment.getActivity());
                fragment.gameData.setSelectedGunId(gun.getGunId());
                fragment.gameData.setCurrentSelectedDart(gun.getArrowImageName(), gun.getAmmo());
                fragment.gameData.setCurrentSelectedGun(gun.getGunKey(), gun.getGunCount());
                fragment.gameData.setGunUpdateCount(gun.getGunUpdateCount());
                fragment.gameData.setArrowUpdateCount(gun.getArrowUpdateCount());
                fragment.gameData.setCurrentGunOpenLevel(gun.getOpenLevel());
                fragment.repairGunLayout.setVisibility(View.GONE);
                fragment.rubyText.setText("" + fragment.gameData.getUserObtainDiamond());
            } else {
                fragment.showCurrencyPurchaseDialog(fragment.getActivity(), true);
            }
        } else {
            fragment.repairGunLayout.setVisibility(View.GONE);
        }

    }

}
