/*
 * Binds each MoreAppInfo to a row of the more-apps list: title, description, a size line built
 * from a string resource, an icon, and optionally a strip of cover images. Rows are recycled
 * through ViewHolder, which is stored as the view tag and handles clicks for the item last bound
 * to it. Image URLs come from MoreAppOpener.buildUrl and are loaded by ImageLoader with the file
 * id passed alongside.
 */
package com.telnelor.ilookji.moreapps.model;

import android.content.Context;
import android.content.res.Resources;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.telnelor.ilookji.R;
import com.telnelor.ilookji.adapter.BaseListAdapter;
import com.telnelor.ilookji.network.image.ImageLoader;

import java.util.ArrayList;
import java.util.List;

public final class MoreAppAdapter extends BaseListAdapter<MoreAppInfo> {

    /**
     * Filled with the version name and then the app size, in that order.
     */
    String sizeFormat;

    int padding;

    public MoreAppAdapter(Context context, List<MoreAppInfo> data) {
        super(context, data);
        this.sizeFormat = context.getResources().getString(R.string.more_app_item_size);
        Resources resources = context.getResources();
        DisplayMetrics dm = resources.getDisplayMetrics();
        // 3 dp converted to pixels for this screen, for example 6 px at density 2.0. It is used as
        // the left and right padding of each cover image.
        this.padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 3, dm);
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            LayoutInflater inflater = LayoutInflater.from(this.context);
            convertView = inflater.inflate(R.layout.item_more_app, parent, false);
        }
        // A recycled view keeps its holder in the tag, so the findViewById lookups and listener
        // binding run once per row view.
        ViewHolder holder = (ViewHolder) convertView.getTag();
        if (holder == null) {
            holder = new ViewHolder(this);
            holder.icon = (ImageView) convertView.findViewById(R.id.more_app_icon);
            holder.title = (TextView) convertView.findViewById(R.id.more_app_title);
            holder.sizeText = (TextView) convertView.findViewById(R.id.more_app_size);
            holder.describeText = (TextView) convertView.findViewById(R.id.more_app_describe);
            holder.coversContainer = (LinearLayout) convertView.findViewById(R.id.covers_container);
            holder.actionButton = (Button) convertView.findViewById(R.id.more_app_action_btn);
            holder.placeholder = convertView.findViewById(R.id.more_app_placeholder);
            holder.root = convertView;
            holder.bindListeners();
            convertView.setTag(holder);
        }
        MoreAppInfo info = this.items.get(position);
        holder.title.setText(info.appName);
        holder.describeText.setText(info.describe);
        // The old bitmap is cleared so a recycled row does not keep showing the previous app's
        // icon.
        holder.icon.setImageBitmap(null);
        // The item is replaced on each bind, so a click acts on the app the row currently shows.
        holder.item = info;
        String sizeText = String.format(this.sizeFormat, info.versionName, info.appSize);
        holder.sizeText.setText(sizeText);
        String iconUrl = MoreAppOpener.buildUrl(info.appId, info.iconId);
        ImageLoader.load(iconUrl, info.iconId, holder.icon);
        // Covers are shown only when the server flag is positive and at least one id survived
        // parsing. Otherwise the strip and the action button are hidden and the placeholder is
        // shown.
        if (info.isCoversShown() && info.covers.size() > 0) {
            LinearLayout container = holder.coversContainer;
            // Old children are removed first, because a recycled row would otherwise keep the
            // previous app's covers and then add more.
            container.removeAllViews();
            container.setVisibility(View.VISIBLE);
            ArrayList<String> covers = info.covers;
            for (int i = 0; i < covers.size(); i++) {
                ImageView imageView = new ImageView(this.context);
                ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(
                        ViewGroup.LayoutParams.WRAP_CONTENT,
                        ViewGroup.LayoutParams.MATCH_PARENT
                );
                imageView.setLayoutParams(params);
                imageView.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
                imageView.setPadding(this.padding, 0, this.padding, 0);
                container.addView(imageView);
                String coverId = covers.get(i);
                String coverUrl = MoreAppOpener.buildUrl(info.appId, coverId);
                ImageLoader.load(coverUrl, coverId, imageView);
            }
            holder.placeholder.setVisibility(View.GONE);
            holder.actionButton.setVisibility(View.VISIBLE);
        } else {
            holder.coversContainer.setVisibility(View.GONE);
            holder.actionButton.setVisibility(View.GONE);
            holder.placeholder.setVisibility(View.VISIBLE);
        }
        return convertView;
    }
}
