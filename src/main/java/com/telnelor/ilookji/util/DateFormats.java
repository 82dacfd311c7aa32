/*
 * Formats a user's VIP expiry as yyyy-MM-dd by adding the paid days, in milliseconds, to the
 * purchase time.
 */
package com.telnelor.ilookji.util;

import com.telnelor.util.DateUtils;
import com.telnelor.ilookji.model.UserInfo;

public final class DateFormats {
    public static String format(UserInfo model) {
        // For example, 30 paid days add 2,592,000,000 ms to payVipTimeL.
        long endTime = model.payVipTimeL + model.payVipDays * 24 * 60 * 60 * 1000L;
        return DateUtils.formatDate(endTime, "yyyy-MM-dd");
    }
}
