/*
 * Base for action-bar screens. From onCreate to onDestroy each activity turns its remote handler
 * on and registers its remote listener with the shared RemoteNotifier, so subclasses overriding
 * those hooks must call super. It enables the Up arrow and routes it to onBackPressed. It also
 * offers loading-view, title and share-toast helpers, and onRemote is an empty hook for
 * subclasses.
 */
package com.telnelor.ilookji.activity;

import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.app.ActionBarActivity;
import android.view.MenuItem;
import android.view.View;
import android.widget.Toast;

import com.telnelor.event.RemoteHandler;
import com.telnelor.ilookji.R;
import com.telnelor.ilookji.notify.RemoteNotifier;
import com.telnelor.service.Remote;
import com.telnelor.service.RemoteCallback;
import com.telnelor.util.Logger;

public class BaseActionBarActivity extends ActionBarActivity {
	
    
	private boolean destroyed = false;
	
	
    /**
     * Built as a field initializer before onCreate runs, holding this activity. remoteListener
     * below is built the same way.
     */
    private RemoteHandler remoteHandler = new BaseActionBarRemoteHandler(this);

    
    protected static void init() {}
    
    
    static void prepare() {}
    
    
    static void handleNotice() {}
    
    
	public void onRemote(Remote remote) {}
	
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		remoteHandler.setActive(true);
		RemoteNotifier.getInstance().addListener(remoteListener);
		
		ActionBar actionBar = getSupportActionBar();
		// The support action bar is not null-checked, so the theme must supply one or this line
		// throws.
		actionBar.setDisplayHomeAsUpEnabled(true);
	}
	
    
    RemoteCallback remoteListener = new BaseActionBarReadyListener(this);

    
    @Override
    protected void onDestroy() {
    	super.onDestroy();
    	Logger.info("ui", "activity: " + getClass().getSimpleName() + " onDestroy()");
    	remoteHandler.setActive(false);
    	// Removing the listener on destroy keeps the shared notifier from holding on to this
    	// activity.
    	RemoteNotifier.getInstance().removeListener(remoteListener);
    	destroyed = true;
    }
    
    
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
    	switch (item.getItemId()) {
        case android.R.id.home:
            // Respond to the action bar's Up/Home button
            onBackPressed();
            return true;
        }
    	return super.onOptionsItemSelected(item);
    }
    
   
    private View loadingView;
	/**
	 * The loading view is looked up once and then cached. If the layout has no view with id
	 * loading, this and hideLoading do nothing and retry the lookup on the next call.
	 */
	protected final void showLoading() {
		if (loadingView == null) {
			loadingView = findViewById(R.id.loading);
		}
		if (loadingView != null) {
			loadingView.setVisibility(View.VISIBLE);
		}
	}
	

	public final void hideLoading() {
		if (loadingView == null) {
			loadingView = findViewById(R.id.loading);
		}
		if (loadingView != null) {
			loadingView.setVisibility(View.GONE);
		}
	}
	
	
	public final void setActionBarTitle(String title) {
		ActionBar actionBar = getSupportActionBar();
		actionBar.setTitle(title);
	}
	
	
	protected final void showCannotShareToast() {
		Toast.makeText(this, R.string.prompt_cannot_share, Toast.LENGTH_SHORT).show();
	}	
	
	
	@Override
	public void setTitle(int titleId) {
		ActionBar actionBar = getSupportActionBar();
		actionBar.setTitle(titleId);
	}
	
	
}
