/*
 * Builds image URLs for promoted apps and opens an app's download link with an ACTION_VIEW intent,
 * then submits a click report. A static pair of last URL and last time blocks quick repeat taps on
 * the same link.
 */
package com.telnelor.ilookji.moreapps.model;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.telnelor.ilookji.ServerUrls;
import com.telnelor.ilookji.task.RequestManager;
import com.telnelor.ilookji.moreapps.ClickReportTask;
import com.telnelor.util.ToastUtil;

public final class MoreAppOpener {

    private static long lastOpenTime = 0L;

    private static String lastOpenUrl = null;

    public static String buildUrl(int appId, String fileId) {
        StringBuilder sb = new StringBuilder();
        // Example: appId 12 and fileId abc give APP_URL followed by /game/12/abc.
        sb.append(ServerUrls.APP_URL).append("/").append("game").append("/").append(appId).append("/").append(fileId);
        return sb.toString();
    }

    public static void open(Context context, MoreAppInfo app) {
        try {
            long now = System.currentTimeMillis();
            long diff = Math.abs(now - lastOpenTime);
            // A tap is refused only when it comes within 5000 ms of the last successful open and
            // targets the same download URL. A different app opens at once.
            if (diff < 5 * 1000 && lastOpenUrl != null && lastOpenUrl.equals(app.downloadUrl)) {
                ToastUtil.show(context, "你点得太快了， 休息一下吧");
            } else {
                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.setData(Uri.parse(app.downloadUrl));
                context.startActivity(intent);
                // The time and URL are recorded only after startActivity returns, so an open that
                // throws leaves the throttle unchanged and sends no report.
                lastOpenTime = now;
                lastOpenUrl = app.downloadUrl;
                AppClickRequest request = new AppClickRequest();
                request.setAppId(app.appId);
                RequestManager.getInstance().submit(new ClickReportTask(request));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
