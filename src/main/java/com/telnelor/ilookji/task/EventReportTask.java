/*
 * Sends an app event report to the look server in the background. Both submit overloads wrap the
 * result of event.copy() in a task and queue it with RequestManager; the second also sets value to
 * the given name. When the task runs, send may replace value with the logged-in user's name, then
 * posts the event as JSON. The task is built with a null callback, and send returns null.
 */
package com.telnelor.ilookji.task;

import com.telnelor.ilookji.ServerChannels;
import com.telnelor.ilookji.ServerUrls;
import com.telnelor.ilookji.UserSession;
import com.telnelor.ilookji.model.KeyValue;
import com.telnelor.ilookji.model.UserInfo;

import org.json.JSONException;

/**
 * 应用运行事件上报
 *  ：事件上报
 */
public final class EventReportTask extends BaseTask {
    /**
     * Set from event.copy() by both submit overloads; send writes its value field before posting.
     */
    private KeyValue event;

    private EventReportTask(KeyValue event) {
        super(null);
        this.event = event;
    }

    public static void submit(KeyValue event){
        RequestManager.getInstance().submit(new EventReportTask(event.copy()));
    }

    public static void submit(KeyValue event, String name){
        // The parameter is reassigned first, so value is set on what copy() returned rather than
        // on the caller's reference.
        event = event.copy();
        event.value = name;
        RequestManager.getInstance().submit(new EventReportTask(event));
    }

    private Void send(){
        // Only these three types have value replaced, and only when a user is logged in; every
        // other type is posted with the value it was submitted with.
        switch (this.event.type) {
            case 10002:
            case 10003:
            case 10004:
                // 需要设置用户登录名
                UserInfo user = UserSession.currentUser;
                if (user != null) {
                    this.event.value = user.name;
                }
                break;
        }

        try {
            ServerChannels.lookConnection.post(ServerUrls.LOOK_URL + "actilook/?type=269", this.event.toJson().toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return null;
    }

    @Override
    public Object doInBackground() {
        return send();
    }

}
