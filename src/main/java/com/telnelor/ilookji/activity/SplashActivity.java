/*
 * Splash screen that counts down about 5.2 seconds, shows one of two splash ads in turn, then
 * opens MainActivity. updateCountdown redraws the whole seconds left and reposts countdownRunnable
 * on the application's main handler every 100 ms. onCountdownTick either passes on the remaining
 * time or, once it has run out, removes the posted runnable and starts the main screen. finish()
 * sets a flag that stops the tick from starting the main screen twice.
 */
package com.telnelor.ilookji.activity;

import android.os.Bundle;
import android.os.Handler;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.qq.e.splash.SplashAd;
import com.telnelor.ilookji.PreferenceStore;
import com.telnelor.ilookji.R;
import com.telnelor.ilookji.ServerUrls;
import com.telnelor.ilookji.ShareApplication;
import com.telnelor.ilookji.activity.home.MainActivity;
import com.telnelor.ilookji.ads.BaiduAdLoader;
import com.telnelor.ilookji.ads.QqSplashListener;
import com.telnelor.ilookji.moreapps.MoreAppStatusTask;

public class SplashActivity extends BaseActivity {

    /**
     * Set by finish(), so a tick arriving after finishing does not start MainActivity again.
     */
    boolean isFinishing = false;
    private TextView countdownView;
    public static long startTime = -1;
    private static int launchCount = 0;

    private void updateCountdown(long time) {
        // The cast binds before the division, so 5200 ms shows 5 and 3900 ms shows 3.
        int second = (int) time / 1000;
        countdownView.setText(String.valueOf(second));

        handler.postDelayed(countdownRunnable, 100);
    }

    // Called on each countdown tick; opens the main screen once the splash time has passed
    static void onCountdownTick(SplashActivity activity) {
        // Example: 1300 ms elapsed leaves 3900, shown as 3. Past 5200 ms the pending runnable is
        // removed before the main screen starts.
        long elapsed = System.currentTimeMillis() - activity.startMillis;
        if (elapsed > 5200L) {
            activity.handler.removeCallbacks(activity.countdownRunnable);
            if (!activity.isFinishing) {
                MainActivity.start(activity);
                activity.finish();
            }
        } else {
            activity.updateCountdown(5200L - elapsed);
        }
    }

    Runnable countdownRunnable = new SplashDelayTask(this);

    long startMillis;
    Handler handler;

    @Override
    public void finish() {
        super.finish();
        isFinishing = true;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_splash);

        ServerUrls.markConfigPending();

        MoreAppStatusTask.updateLastCheck();

        countdownView = (TextView) findViewById(R.id.countdown_view);

        startMillis = System.currentTimeMillis();
        handler = ShareApplication.mainHandler;
        updateCountdown(5200);
        BaiduAdLoader.preloadInterstitial(this);
        
        RelativeLayout container = (RelativeLayout)findViewById(R.id.tt_splash_container);
        // ad_key alternates between launches. A value of 1, which is also the default, switches it
        // to 2 and shows the com.qq.e SplashAd. Any other value shows the Baidu splash and resets
        // it to 1.
        long key = PreferenceStore.getLong("ad_key", 1L);
        if(key == 1L){
            PreferenceStore.putLong("ad_key", 2L);
            new SplashAd(this, container, "YOUR_APP_ID", "YOUR_SPLASH_POS_ID", new QqSplashListener());
        }else{
            BaiduAdLoader.showSplash(this, container);
            PreferenceStore.putLong("ad_key", 1L);
        }
        
        // Static, so the count and the last start time are kept across activity instances within
        // the process.
        launchCount ++;
        startTime = System.currentTimeMillis();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }
}
