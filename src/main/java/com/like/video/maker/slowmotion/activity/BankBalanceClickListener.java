/*
 * Home tile listener that opens R.string.link_bank_balance through HomeLinkClickListener.
 */
package com.like.video.maker.slowmotion.activity;

import com.like.video.maker.slowmotion.R;

class BankBalanceClickListener extends HomeLinkClickListener {
    BankBalanceClickListener(HomeActivity activity) {
        super(activity, R.string.link_bank_balance);
    }
}
