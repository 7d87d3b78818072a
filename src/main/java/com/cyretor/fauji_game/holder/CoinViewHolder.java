/*
 * Binds one store row to a CoinPack and sends its tap to the hosting fragment. bind fills the
 * image, amount and price from the pack. It then sets a click listener that plays the click sound
 * and, when the given fragment is a StoreShopFragment, calls onProductClicked with the pack and
 * its adapter position.
 */
package com.cyretor.fauji_game.holder;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.cyretor.fauji_game.AppUtils;
import com.cyretor.fauji_game.R;
import com.cyretor.fauji_game.home.StoreShopFragment;
import com.cyretor.fauji_game.model.CoinPack;

/**
 * One row of the store: the pack's image, amount and price. A tap hands the pack to the store
 * fragment, which starts the purchase.
 */
public class CoinViewHolder extends RecyclerView.ViewHolder {

    ImageView packImage;
    TextView amountText;
    TextView priceText;

    public CoinViewHolder(View itemView) {
        super(itemView);
        packImage = itemView.findViewById(R.id.coin_pack_image);
        amountText = itemView.findViewById(R.id.coin_pack_amount);
        priceText = itemView.findViewById(R.id.coin_pack_price);
    }

    /**
     * The views filled are those of the holder argument, which need not be this. The pack,
     * position and fragment are final so the listener can still read them when the row is tapped.
     */
    public void bind(CoinViewHolder holder, final Activity activity, final CoinPack coinPack, final int position, final Fragment fragment) {
        holder.packImage.setImageResource(coinPack.getImage());
        holder.amountText.setText("" + coinPack.getAmount());
        // The price is a ready-made string and is shown as given.
        holder.priceText.setText(coinPack.getPrice());
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AppUtils.playClickSound(activity);
                // Any other fragment type gets only the click sound.
                if (fragment instanceof StoreShopFragment) {
                    ((StoreShopFragment) fragment).onProductClicked(coinPack, position);
                }
            }
        });
    }
}
