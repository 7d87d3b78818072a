// Stand-in for Google Mobile Ads' RewardItem (the reward of a watched rewarded video); not the
// real SDK.
package com.google.android.gms.ads.reward;

public interface RewardItem {
}
