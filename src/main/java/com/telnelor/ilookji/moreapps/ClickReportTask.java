package com.telnelor.ilookji.moreapps;

import com.telnelor.core.ApiException;
import com.telnelor.ilookji.ServerChannels;
import com.telnelor.ilookji.request.BaseTask;
import com.telnelor.ilookji.moreapps.model.AppClickRequest;

public final class ClickReportTask extends BaseTask {

    AppClickRequest request;

    public ClickReportTask(AppClickRequest request) {
        super(null);
        this.request = request;
    }

    private Void sendReport() {
        try {
            ServerChannels.HttpClient.post("http://203.0.113.10:8599/actg2/?type=202", this.request.toJson().toString());
        } catch (ApiException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    @Override
    public final Object execute() {
        return sendReport();
    }
}
