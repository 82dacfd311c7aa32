/*
 * Shows the installed version on an about screen with a banner ad, and runs update checks against
 * the game server. checkUpdate is public and static so other activities can call it too. A manual
 * check first shows the caller's loading view. An automatic check stops early when the stored
 * check date equals today's date. Otherwise the client info is posted as JSON, and a
 * VersionCheckCallback built from the auto flag, the activity and the view receives the response.
 * The check button is marked selected before a check starts, and a selected button ignores further
 * taps.
 */
package com.telnelor.ilookji.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.telnelor.ilookji.PreferenceStore;
import com.telnelor.ilookji.R;
import com.telnelor.ilookji.ServerUrls;
import com.telnelor.ilookji.ShareApplication;
import com.telnelor.ilookji.model.ClientInfo;
import com.telnelor.ilookji.model.VersionInfo;
import com.telnelor.ilookji.util.ActivityHelper;
import com.telnelor.util.DateUtils;
import com.telnelor.util.HttpClient;

import org.json.JSONException;

public class AboutActivity extends AdBaseActionBarActivity
  implements View.OnClickListener
{
  static VersionInfo dataCache = null;
  Button updateButton;
  View v_feedback;

  static String getAppString(int resId)
  {
    return ShareApplication.getInstance().getString(resId);
  }

  /**
   * Only a manual call (auto false) shows a loading view, and only when the activity derives from
   * BaseActivity or BaseActionBarActivity. Any other activity gets no loading view but is still
   * checked.
   */
  public static void checkUpdate(Activity activity, boolean auto, final View view)
  {
    if (!auto)
    {
      if ((activity instanceof BaseActivity))
        ((BaseActivity)activity).showLoading();
      else if ((activity instanceof BaseActionBarActivity))
        ((BaseActionBarActivity)activity).showLoading();
    }

    VersionCheckCallback callback = new VersionCheckCallback(auto, activity, view);

    try
    {
      if (auto)
      {
        // Automatic checks are skipped when the stored date is today
        String lastCheck = PreferenceStore.getString("vsr_c_update2");

        if (DateUtils.formatNow("yyyyMMdd").equals(lastCheck))
          return;
      }

      // If building the client JSON throws, no request is sent and the exception is only printed.
      HttpClient.post(ServerUrls.GAME_URL + "actg2/?type=102", new ClientInfo().toJson().toString(), callback);
      return;
    }
    catch (JSONException e)
    {
      e.printStackTrace();
    }
  }

  public static void launch(Context context)
  {
    context.startActivity(new Intent(context, AboutActivity.class));
  }

  @Override
  public void onClick(View v)
  {
    switch (v.getId())
    {
    default:
      return;
    case R.id.check:
      // The selected state marks a check already started from this button, so a second tap sends
      // nothing.
      if (v.isSelected())
        return;
      v.setSelected(true);
      checkUpdate(this, false, v);
      return;
    case R.id.qcard:
      // v_feedback holds the mask view, so this reveals the mask, and the mask_view case hides it
      // again on its next tap.
      this.v_feedback.setVisibility(View.VISIBLE);
      return;
    case R.id.mask_view:
      v.setVisibility(View.GONE);
    }

  }

  @Override
  protected void onCreate(Bundle savedInstanceState)
  {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.layout_about);
    this.updateButton = ((Button)findViewById(R.id.check));
    this.updateButton.setOnClickListener(this);
    this.v_feedback = findViewById(R.id.mask_view);
    this.v_feedback.setOnClickListener(this);
    ActivityHelper.setOnClickListeners(this, R.id.back, R.id.qcard);
    String format = getString(R.string.format_version);
    TextView versionView = (TextView)findViewById(R.id.version_info);
    try
    {
      // A failed package lookup leaves the version text unset and is only printed. The ad below is
      // shown in either case.
      PackageInfo packageInfo = getPackageManager().getPackageInfo(getPackageName(), 0);
      versionView.setText(String.format(format, packageInfo.versionName));
    }
    catch (Exception e)
    {
      e.printStackTrace();
    }
    showAd();
  }
}
