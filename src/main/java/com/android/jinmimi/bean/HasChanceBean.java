package com.android.jinmimi.bean;

import com.android.jinmimi.base.BaseResponseBean;

/**
 * 抽奖机会（resultCode "0" 活动中，"1" 不在活动时间内；resultData 为剩余抽奖次数）
 */
public class HasChanceBean extends BaseResponseBean<Integer> {
}
