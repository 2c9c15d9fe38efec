// Stand-in for the ad service's reward (the ad SDK is not served here): what onRewarded receives.
package com.google.android.gms.ads.reward;

public class RewardItem {
}
