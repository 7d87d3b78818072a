/*
 * Runs the player's weapon screen: a three-column grid and a hidden carousel of guns loaded from
 * the game database, the selected gun's details, coin and diamond balances, and upgrade buttons
 * with computed prices. onCreateView binds views, restores the stored gun selection and builds
 * both adapters, and those adapters are handed this fragment. Choosing or buying a gun first
 * copies its stats into AppPreferences and only then calls updateGunInfo, because that method
 * reads strengths and the price multiplier back from the preferences. The guns list, selectedIndex
 * and selectedGun are shared state that both selection paths keep in step with the grid adapter.
 */
package com.cyretor.fauji_game.home;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.res.AssetManager;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.cyretor.fauji_game.AppPreferences;
import com.cyretor.fauji_game.AppUtils;
import com.cyretor.fauji_game.Activities.MainActivity;
import com.cyretor.fauji_game.R;
import com.cyretor.fauji_game.adapter.GunPagerAdapter;
import com.cyretor.fauji_game.adapter.WeaponListAdapter;
import com.cyretor.fauji_game.model.Gun;
import com.cyretor.fauji_game.database.GameDatabase;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.gigamole.infinitecycleviewpager.HorizontalInfiniteCycleViewPager;

import java.util.ArrayList;

public class GunUpgradeFragment extends Fragment
{

    private  View overlay;
    private ImageView addRubyButton,addCoinButton,gunIcon,gunSunRays,arrowSunRays;
    private ImageView arrowIcon,arrowIcon1,arrowIcon3,arrowIcon2;
    GameDatabase gunRepository;
    private RelativeLayout gunUpgradeButton,startGameButton,arrowUpgradeButton;
    TextView coinCountText,rubyCountText,gunStrengthText,gunUpgradeText,arrowUpgradeText,arrowStrengthText;
    private TextView gunNameText;
    private LinearLayout gunIntensityTextLayout,arrowSpeedTextLayout;
    AppPreferences playerData;
    TextView upgradeArrowSpeedCoinText,intensityUpgradeCoinText;
    /**
     * Index into guns of the highlighted gun; onCreateView replaces the initial 1 with the stored
     * selection or 0, and the select paths use it to clear the old highlight.
     */
    private int selectedIndex =1;
    private ArrayList<Gun> guns = new ArrayList<>();
    private WeaponListAdapter gunAdapter;
    RelativeLayout gunIntensityButton,arrowSpeedButton;
    private RecyclerView gunRecycler;
    private HorizontalInfiniteCycleViewPager gunPager;
    Gun selectedGun=null;
    float gunIntensityPrice,arrowSpeedPrice;
    /**
     * Set in updateGunInfo; priceMultiplier is the digits taken from the stored selected-gun value
     * and scales the intensity and speed prices.
     */
    int gunUpgradeCost,arrowUpgradeCost,priceMultiplier;
    /**
     * Set together with maxArrowCount in updateGunInfo from the gun's open level: above 740 gives
     * 5 and 30, otherwise 2 and 12. maxArrowCount is static, so every instance shares it.
     */
    int arrowsPerShot =2;
    private static int maxArrowCount =12;
    /**
     * Follows showPager and hidePager, true only while the carousel is shown.
     */
    private boolean pagerVisible;

    /**
     * Shown when a purchase can't be afforded; isDiamond picks the gem pack icon, otherwise the
     * coin pack icon is used.
     */
    void showCurrencyPurchaseDialog(Activity activity, boolean isDiamond){

        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(activity);
        LayoutInflater inflater = activity.getLayoutInflater();
        @SuppressLint("InflateParams") View dialogView = inflater.inflate(R.layout.currency_purchase_dialog, null);

        ImageView dismissDialog = dialogView.findViewById(R.id.close_dialog);
        ImageView sunRay = dialogView.findViewById(R.id.sun_ray);
        ImageView currencyIcon = dialogView.findViewById(R.id.icon_currency);
        RelativeLayout goToStore = dialogView.findViewById(R.id.open_store);
        int iconId=R.drawable.gem__pack_6;
        if(!isDiamond){
            iconId = R.drawable.coin_pack_6;
        }
        currencyIcon.setImageResource(iconId);
        dialogBuilder.setView(dialogView);
        AlertDialog currentDialog = dialogBuilder.create();
        // A transparent window background lets only the inflated layout's own shapes show instead
        // of the default dialog frame.
        currentDialog.getWindow().setBackgroundDrawable(
                new ColorDrawable(Color.TRANSPARENT));
        // Back presses and outside taps no longer close it; closing goes through the two listeners
        // below, which receive the dialog.
        currentDialog.setCancelable(false);

        // One full turn every 5 seconds about the view's centre (0.5 of its own width and height),
        // repeated forever; the linear interpolator keeps the speed steady with no easing.
        RotateAnimation rotate = new RotateAnimation(0,360,Animation.RELATIVE_TO_SELF,0.5f,Animation.RELATIVE_TO_SELF,0.5f);
        rotate.setDuration(5000);
        rotate.setRepeatCount(Animation.INFINITE);
        rotate.setInterpolator(new LinearInterpolator());
        sunRay.startAnimation(rotate);

        goToStore.setOnClickListener(new ConfirmClickListener(this,currentDialog));
        dismissDialog.setOnClickListener(new DialogDismissListener(this,currentDialog));
        currentDialog.show();

    }
    private void bindViews(View view){

        gunIntensityButton = view.findViewById(R.id.gun_fire_intensity);
        gunIntensityTextLayout = view.findViewById(R.id.gun_fire_intensity_text);
        intensityUpgradeCoinText = view.findViewById(R.id.intensity_upgrade_coin);

        arrowSpeedButton = view.findViewById(R.id.arrow_speed);
        arrowSpeedTextLayout =view.findViewById(R.id.arrow_speed_txt);
        upgradeArrowSpeedCoinText = view.findViewById(R.id.upgrade_arrow_speed_coin);

        startGameButton = view.findViewById(R.id.start_game);
        rubyCountText = view.findViewById(R.id.ruby_obtain);
        addRubyButton = view.findViewById(R.id.add_more_ruby);
        coinCountText = view.findViewById(R.id.coin_obtain);
        addCoinButton = view.findViewById(R.id.add_more_coin);
        gunNameText = view.findViewById(R.id.gun_name);
        gunSunRays = view.findViewById(R.id.sun_rays);
        gunIcon =  view.findViewById(R.id.thrower_icon);
        gunStrengthText = view.findViewById(R.id.gun_strength);
        gunUpgradeButton = view.findViewById(R.id.gun_upgrade_btn);
        gunUpgradeText = view.findViewById(R.id.gun_upgrade_text);
        arrowSunRays  = view.findViewById(R.id.arrow_sun_rays);
        arrowIcon = view.findViewById(R.id.arrow_icon);

        arrowIcon1 =view.findViewById(R.id.arrow_1);
        arrowIcon2 =view.findViewById(R.id.arrow_2);
        arrowIcon3 = view.findViewById(R.id.arrow_3);

        arrowStrengthText = view.findViewById(R.id.arrow_strength);
        arrowUpgradeButton = view.findViewById(R.id.arrow_upgrade_btn);
        arrowUpgradeText = view.findViewById(R.id.arrow_upgrade_text);
        overlay =view.findViewById(R.id.overlay);
        // The overlay starts hidden and appears only together with the carousel in showPager.
        overlay.setVisibility(View.GONE);
        gunPager = view.findViewById(R.id.gun_show);

        gunRecycler = view.findViewById(R.id.recycler_view);

    }

    public void hidePager(){
        pagerVisible=false;
        gunPager.setVisibility(View.GONE);
        overlay.setVisibility(View.GONE);
    }
    /**
     * The overlay has a click listener from setClickListeners, which makes it clickable, so taps
     * over it stop there instead of reaching the views beneath.
     */
    public void showPager(int selectedIndex){
        overlay.setVisibility(View.VISIBLE);
        gunPager.setVisibility(View.VISIBLE);
        gunPager.setCurrentItem(selectedIndex);
        pagerVisible=true;
    }

    /**
     * Finishes a purchase: marks the gun unlocked in the database by its key, makes it the
     * selected gun in preferences and on screen, then refreshes balances because purchaseGun
     * already deducted the price. The parameter selectedIndex hides the field, so
     * this.selectedIndex still holds the old selection until the last assignment.
     */
    private void unlockGun(Gun gunProps,int selectedIndex){
        GameDatabase database = new GameDatabase(getActivity());
        database.updateGunUnlocked(gunProps.getGunKey(),1);
        Log.e("kjdfhkjdsfs","updated row number");
        // Preferences are written before updateGunInfo, which reads throw power, arrow power and
        // the selected-gun value from them.
        playerData.setSelectedGunId(gunProps.getGunId());
        playerData.setCurrentSelectedDart(gunProps.getArrowImageName(),gunProps.getAmmo());
        playerData.setCurrentSelectedGun(gunProps.getGunKey(),gunProps.getGunCount());
        playerData.setMaxThrowPower(gunProps.getMaxThrowPower());
        playerData.setArrowMaxPower(gunProps.getArrowMaxPower());
        int currentUnlockedLevel =gunProps.getOpenLevel();
        playerData.setCurrentGunOpenLevel(currentUnlockedLevel);
        Log.e("jkdhfsfsdf","this is current gun unlocked level "+currentUnlockedLevel);
         selectedGun= gunProps;
        updateGunInfo();
        Log.e("kdsfjsks","gun arrow count "+selectedGun.getArrowCount());
        // Clear the old highlight before the field moves; the in-memory unlocked flag lets the
        // grid show the change without reloading from the database.
        guns.get(this.selectedIndex).setSelected(false);
        guns.get(selectedIndex).setSelected(true);
        guns.get(selectedIndex).setUnlocked(1);
        gunAdapter.notifyDataSetChanged();
        this.selectedIndex =selectedIndex;
        updateCurrencyLabels();

    }
    private void setClickListeners(){

        startGameButton.setOnClickListener(new BackToMainClickListener(this));
        addRubyButton.setOnClickListener(new RubyStoreClickListener(this));
        addCoinButton.setOnClickListener(new StoreButtonClickListener(this));
        gunIntensityButton.setOnClickListener(new IntensityUpgradeClickListener(this));
         arrowSpeedButton.setOnClickListener(new SpeedUpgradeClickListener(this));
        gunUpgradeButton.setOnClickListener(new PowerUpgradeClickListener(this));
        arrowUpgradeButton.setOnClickListener(new ArrowUpgradeClickListener(this));
        overlay.setOnClickListener(new NoOpClickListener(this));

    }

  /**
   * Plays the click sound, then switches to the store only when hosted by MainActivity.
   */
  final void openStore(){

          FragmentActivity activity = getActivity();
          AppUtils.playClickSound(getContext());
          if(activity instanceof MainActivity){
              StoreShopFragment storePanel = new StoreShopFragment();
              ((MainActivity)activity).switchScreen(storePanel,"store","store");
          }

  }
    private void updateCurrencyLabels() {

        // Balances come from preferences each time, so calling this after a deduction shows the
        // new amounts.
        String coinLabel = ""+ playerData.getUserObtainCoin();
        coinCountText.setText(coinLabel);
        String rubyLabel = "" + playerData.getUserObtainDiamond();
        rubyCountText.setText(rubyLabel);
    }
    /**
     * Redraws the gun panel from selectedGun and preferences: icons, arrow count, strengths,
     * upgrade costs, the two upgrade prices and the lock look of their buttons.
     */
    private void updateGunInfo(){

        Glide.with(getActivity()).load(Uri.parse("file:///android_asset/image/"+selectedGun.getGunKey()+".png")).diskCacheStrategy(DiskCacheStrategy.ALL).into(gunIcon);
        Glide.with(getActivity()).load(Uri.parse("file:///android_asset/image/"+selectedGun.getArrowImageName()+".png")).diskCacheStrategy(DiskCacheStrategy.ALL).into(arrowIcon);
        Glide.with(getActivity()).load(Uri.parse("file:///android_asset/image/"+selectedGun.getArrowImageName()+".png")).diskCacheStrategy(DiskCacheStrategy.ALL).into(arrowIcon1);
        Glide.with(getActivity()).load(Uri.parse("file:///android_asset/image/"+selectedGun.getArrowImageName()+".png")).diskCacheStrategy(DiskCacheStrategy.ALL).into(arrowIcon2);
        Glide.with(getActivity()).load(Uri.parse("file:///android_asset/image/"+selectedGun.getArrowImageName()+".png")).diskCacheStrategy(DiskCacheStrategy.ALL).into(arrowIcon3);
        if(selectedGun.getOpenLevel()>740){
            maxArrowCount=30;
            arrowsPerShot=5;
        }
        else{
            maxArrowCount=12;
            arrowsPerShot=2;
        }
        // All three icons are reset to visible before hiding, so a gun shown earlier with fewer
        // arrows leaves none hidden; a count of 1 shows one icon, 2 shows two, any other count
        // shows three.
        arrowIcon1.setVisibility(View.VISIBLE);
        arrowIcon2.setVisibility(View.VISIBLE);
        arrowIcon3.setVisibility(View.VISIBLE);
        if(selectedGun.getArrowCount()==1){

            arrowIcon2.setVisibility(View.GONE);
            arrowIcon3.setVisibility(View.GONE);
        }
        else if(selectedGun.getArrowCount()==2){
            arrowIcon3.setVisibility(View.GONE);
        }

        gunStrengthText.setText(playerData.getMaxThrowPower()+"");
        arrowStrengthText.setText(playerData.getArrowMaxPower()+"");
        gunNameText.setText(selectedGun.getDisplayName());
        // Integer math, truncating: arrow power 150 gives 1500/100 = 15 coins, while power 15
        // gives 1 and is raised to the floor of 2 below.
        arrowUpgradeCost = 10*playerData.getArrowMaxPower()/100;

        // Throw power 200 gives 5000/100 = 50; power 30 gives 7, lifted to the minimum of 10.
        gunUpgradeCost = 25*playerData.getMaxThrowPower()/100;
        if(gunUpgradeCost<10){
            gunUpgradeCost =10;
        }
        if(arrowUpgradeCost<2){
            arrowUpgradeCost=2;
        }
        Log.e("sdjhfjasfas","coin need arrow power "+arrowUpgradeCost+" current gun power "+gunUpgradeCost);
        Log.e("sdjhfjasfas","current gun power "+selectedGun.getGunCount()+" current arrow power "+selectedGun.getAmmo());
        String selectedGunString = playerData.getCurrentSelectedGun();
        String selectedNum = AppUtils.extractDigits(selectedGunString);
        // The multiplier is re-read from preferences, so it reflects the gun the callers just
        // stored.
        priceMultiplier = Integer.parseInt(selectedNum);

        arrowUpgradeText.setText(""+arrowUpgradeCost);
        gunUpgradeText.setText(""+gunUpgradeCost);



        //increase intensity button
        playerData.setCurrentGunArrowCount(selectedGun.getArrowCount());
        // The price grows as intensity falls below 450: intensity 250 with multiplier 2 gives
        // 200*3 = 600, /4 = 150, *2 = 300 coins.
        gunIntensityPrice = (450- selectedGun.getIntensity())*3/4*priceMultiplier;
        long intensityUpgradeCoin = Math.round(gunIntensityPrice);
        intensityUpgradeCoinText.setText("" + AppUtils.formatCompactNumber(intensityUpgradeCoin));
        playerData.setArrowCurrIntensity((float)selectedGun.getIntensity());


        //increase arrow speed button
        arrowSpeedPrice =selectedGun.getSpeed()*priceMultiplier/15;
        // Speed 300 with multiplier 2 gives 600/15 = 40 coins; the price rises with speed, and
        // Math.round turns it into the whole-coin label.
        long arrowSpeedCoin = Math.round(arrowSpeedPrice);
        upgradeArrowSpeedCoinText.setText("" + AppUtils.formatCompactNumber(arrowSpeedCoin));
        playerData.setArrowCurrSpeed((float)selectedGun.getSpeed());

        // The values just stored decide the look: speed at or above 500, or intensity at or below
        // 50, gets the locked drawable, the rest the green one.
        if(playerData.getArrowCurrSpeed()>=500)
        {
            arrowSpeedButton.setBackgroundResource(R.drawable.locked_medium_btn);
        }
        else{
            arrowSpeedButton.setBackgroundResource(R.drawable.medium_green_btn);
        }

        if(playerData.getArrowCurrIntensity()<=50){
            gunIntensityButton.setBackgroundResource(R.drawable.locked_medium_btn);
        }
        else{
            gunIntensityButton.setBackgroundResource(R.drawable.medium_green_btn);
        }


    }
    /**
     * Acts only on locked guns; a positive diamond price makes it a diamond purchase, otherwise
     * coins are used. The balance is deducted before unlockGun runs, and a short balance opens the
     * matching currency dialog instead.
     */
    public void purchaseGun(int position, Gun gun){
        if(gun.getUnlocked()==0) {

            if(gun.getDiamondPrice()>0){
                if(gun.getDiamondPrice() <= playerData.getUserObtainDiamond()){
                  playerData.setUserObtainDiamond(playerData.getUserObtainDiamond()-gun.getDiamondPrice());

                    unlockGun(gun,position);
                }
                else{
                    //INSUFFICIENT FUNDS
                    showCurrencyPurchaseDialog(getActivity(),true);
                }
            }
            else{
                if(gun.getCoinPrice()<= playerData.getUserObtainCoin()){
                    playerData.setUserObtainCoin(playerData.getUserObtainCoin()-gun.getCoinPrice());

                    unlockGun(gun,position);
                }
                else{

                    showCurrencyPurchaseDialog(getActivity(),false);
                }
            }
        }
    }
    /**
     * Switches to an already owned gun: same preference writes and redraw as unlockGun, without
     * the database write or balance refresh.
     */
    public void selectGun(int selectGunIndex,Gun gun){
        playerData.setSelectedGunId(gun.getGunId());
        playerData.setCurrentSelectedDart(gun.getArrowImageName(),gun.getAmmo());
        playerData.setCurrentSelectedGun(gun.getGunKey(),gun.getGunCount());

        int currentUnlockedLevel =gun.getOpenLevel();
        playerData.setCurrentGunOpenLevel(currentUnlockedLevel);
        playerData.setMaxThrowPower(gun.getMaxThrowPower());
        playerData.setArrowMaxPower(gun.getArrowMaxPower());
        selectedGun= gun;
        updateGunInfo();
        Log.e("kdsfjsks"," gun arrow count "+selectedGun.getArrowCount());
        // Unhighlight the previous gun before selectedIndex is replaced, or its highlight would
        // remain in the grid.
        guns.get(selectedIndex).setSelected(false);
        guns.get(selectGunIndex).setSelected(true);
        gunAdapter.notifyDataSetChanged();
        selectedIndex = selectGunIndex;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // A null parent means no layout params come from the container; the fragment attaches the
        // returned view itself.
        View view = inflater.inflate(R.layout.activity_home_screen,null);
        playerData = new AppPreferences(getActivity());
        bindViews(view);
        setClickListeners();
        AssetManager assets = getActivity().getAssets();
        // The asset font is applied to the gun name and passed to the carousel adapter.
        Typeface typeface = Typeface.createFromAsset(assets, "fonts/blkcherry.ttf");
        updateCurrencyLabels();
        RotateAnimation rotate = new RotateAnimation(0,360,Animation.RELATIVE_TO_SELF,0.5f,Animation.RELATIVE_TO_SELF,0.5f);
        rotate.setDuration(5000);
        rotate.setRepeatCount(Animation.INFINITE);
        rotate.setInterpolator(new LinearInterpolator());
        gunSunRays.startAnimation(rotate);

        RotateAnimation rotate2 = new RotateAnimation(0,360,Animation.RELATIVE_TO_SELF,0.5f,Animation.RELATIVE_TO_SELF,0.5f);
        rotate2.setDuration(4000);
        rotate2.setRepeatCount(Animation.INFINITE);
        rotate2.setInterpolator(new LinearInterpolator());
        arrowSunRays.startAnimation(rotate2);
        gunNameText.setTypeface(typeface);
        gunRepository = new GameDatabase(getActivity());
        guns = gunRepository.getAllGuns();

        // Picks the gun whose id matches the stored selection and records its position.
        for(int i=0;i<guns.size();i++){
            if(playerData.getSelectedGunId()==guns.get(i).getGunId()){
                 selectedGun = guns.get(i);
                guns.get(i).setSelected(true);
                selectedIndex =i;
                break;
            }

        }

        // With no match the first gun is used, which needs the database to return at least one
        // gun.
        if(selectedGun==null){
            selectedGun = guns.get(0);
            guns.get(0).setSelected(true);
            selectedIndex =0;
        }
        updateGunInfo();


        String selectedGunString = playerData.getCurrentSelectedGun();
        String selectedNum = AppUtils.extractDigits(selectedGunString);
        priceMultiplier = Integer.parseInt(selectedNum);

        gunRecycler.setHasFixedSize(true);
        gunRecycler.setItemViewCacheSize(20);
        // The adapter gets the shared guns list, the stored id minus one as its starting position,
        // and this fragment.
        gunAdapter = new WeaponListAdapter(getActivity(),guns,playerData.getSelectedGunId()-1,this);
        gunRecycler.setLayoutManager(new GridLayoutManager(getActivity(), 3));
        gunRecycler.setAdapter(gunAdapter);
        gunAdapter.notifyDataSetChanged();

        // The carousel shares the same guns list and typeface and stays hidden until showPager.
        GunPagerAdapter pagerAdapter = new GunPagerAdapter(guns,getActivity(),typeface,this);
        gunPager.setAdapter(pagerAdapter);
        gunPager.setVisibility(View.GONE);




        return view;
    }


    /**
     * Only logs and defers to Fragment.
     */
    @Override
    public void onDestroy() {

        Log.e("kjdfhskfs","on destroy is called ");
        super.onDestroy();

    }

    @Override
    public void onDestroyView() {
        Log.e("kjdfhskfs","on destroy view is called ");
        super.onDestroyView();
    }
}
