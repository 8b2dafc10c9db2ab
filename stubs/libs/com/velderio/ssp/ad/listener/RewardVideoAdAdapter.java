// Stand-in for the velderio SSP ad SDK (com.velderio.ssp.ad.listener.RewardVideoAdAdapter): a RewardVideoAdCallback to subclass.
package com.velderio.ssp.ad.listener;

import com.velderio.ssp.ad.bean.SSPAd;

public class RewardVideoAdAdapter implements RewardVideoAdCallback {
    @Override
    public void loadRewardAdSuc(SSPAd ad) { }

    @Override
    public void loadRewardAdFail(String msg) { }

    @Override
    public void loadRewardVideoFail(int code, int reason) { }

    @Override
    public void playRewardVideoCompleted(int type) { }

    @Override
    public void onReward(int type) { }
}
