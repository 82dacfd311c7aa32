/*
 * Sends one click report for a promoted app to the game server in the background, using the
 * AppClickRequest that MoreAppOpener builds and submits after opening a download link.
 */
package com.telnelor.ilookji.moreapps;

import com.telnelor.common.ApiException;
import com.telnelor.ilookji.ServerChannels;
import com.telnelor.ilookji.ServerUrls;
import com.telnelor.ilookji.task.BaseTask;
import com.telnelor.ilookji.moreapps.model.AppClickRequest;

public final class ClickReportTask extends BaseTask {

    AppClickRequest request;

    public ClickReportTask(AppClickRequest request) {
        super(null);
        this.request = request;
    }

    private Void sendReport() {
        try {
            // The body is the client info JSON plus app id and device key; errors are only
            // printed, so a failed report is dropped without a retry.
            ServerChannels.HttpClient.post(ServerUrls.GAME_URL + "actg2/?type=202", this.request.toJson().toString());
        } catch (ApiException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    @Override
    public final Object doInBackground() {
        return sendReport();
    }
}
