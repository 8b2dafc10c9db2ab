// Stand-in for the velderio SSP ad SDK (com.velderio.ssp.ad.listener.RewardVideoAdCallback): what a reward video reports.
package com.velderio.ssp.ad.listener;

import com.velderio.ssp.ad.bean.SSPAd;

public interface RewardVideoAdCallback {
    void loadRewardAdSuc(SSPAd ad);

    void loadRewardAdFail(String msg);

    void loadRewardVideoFail(int code, int reason);

    void playRewardVideoCompleted(int type);

    void onReward(int type);
}
