// Stand-in for the PhotoView library's uk.co.senab.photoview.PhotoView (outside code no registry
// serves), written from its callers adapter/PhotoHolder and PhotoPagerAdapter: a plain ImageView.
package uk.co.senab.photoview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

public class PhotoView extends ImageView {

	public PhotoView(Context context) {
		super(context);
	}

	public PhotoView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
}
