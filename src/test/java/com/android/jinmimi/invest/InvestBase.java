package com.android.jinmimi.invest;

import android.support.v4.view.ViewPager;
import android.view.View;

import com.android.jinmimi.AppTest;
import com.android.jinmimi.bean.UserInfoBean;
import com.android.jinmimi.util.UserInfoUtil;

import java.io.IOException;

import host.AppHost;

/** What the tests of the home and investing screens do as the user: turn a pager; a user ready to invest. */
abstract class InvestBase extends AppTest {

    /** Turns the pager to the page and returns the page's view as shown. */
    static View page(ViewPager pager, int position) {
        // Without smooth scrolling the pager jumps straight to the page, so its scroll offset is
        // final once the 200 ms have run.
        pager.setCurrentItem(position, false);
        AppHost.run(200);
        for (int i = 0; i < pager.getChildCount(); i++) {
            // A child's index is not its page position, so the shown page is the child whose left
            // edge lies at the pager's scroll offset.
            if (pager.getChildAt(i).getLeft() == pager.getScrollX()) {
                return pager.getChildAt(i);
            }
        }
        throw new AssertionError("page " + position + " is not shown");
    }

    /**
     * A logged-in user with a real name, a bank card, the pay password PAY_PASSWORD and fen (分) topped up;
     * the app holds the flags as RealNameAuthActivity and SetPayPasswordActivity set them on success.
     */
    static UserInfoBean investor(long fen) throws IOException {
        // The flags are set after richUser, and the app is told of them with updateUserInfo.
        UserInfoBean user = richUser(fen);
        user.setHasCardId(true);
        user.setHasBankCard(true);
        user.setHasTradePassword(true);
        UserInfoUtil.updateUserInfo(user);
        return user;
    }
}
