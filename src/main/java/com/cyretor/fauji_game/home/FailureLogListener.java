/*
 * Failure callback for a store task: it logs the exception's message at error level twice, under
 * two tags with different prefixes. It shows nothing to the user and does not retry.
 */
package com.cyretor.fauji_game.home;

import android.util.Log;

import com.google.android.gms.tasks.OnFailureListener;

class FailureLogListener implements OnFailureListener {
    final StoreShopFragment owner;

    FailureLogListener(StoreShopFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onFailure(Exception exception) {
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("this is error ");
        stringBuilder.append(exception.getMessage());
        Log.e("djflksfsdf", stringBuilder.toString());
        StringBuilder stringBuilder2 = new StringBuilder();
        stringBuilder2.append("task is error ");
        stringBuilder2.append(exception.getMessage());
        Log.e("sdfskfsdsf", stringBuilder2.toString());
    }
}
