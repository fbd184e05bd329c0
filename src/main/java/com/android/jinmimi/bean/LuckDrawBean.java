/*
 * Response whose payload says which prize a draw landed on.
 */
package com.android.jinmimi.bean;

import com.android.jinmimi.base.BaseResponseBean;

/**
 * 抽奖结果
 */
public class LuckDrawBean extends BaseResponseBean<LuckDrawBean.ResultData> {

    /**
     * 抽中的奖品
     */
    public static class ResultData {

        /**
         * Example: index 2 is the third slot on the wheel.
         */
        private int index;//奖品在转盘上的位置（0 起）
        private String name;//奖品名称

        public int getIndex() {
            return index;
        }

        public String getName() {
            return name;
        }
    }
}
