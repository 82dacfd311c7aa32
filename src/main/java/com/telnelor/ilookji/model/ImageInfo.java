package com.telnelor.ilookji.model;

import java.io.Serializable;

/**
 * Download progress of one picture, in KB, sent from the downloader to the preview.
 */
public final class ImageInfo implements Serializable {
	private static final long serialVersionUID = 3383526367409574510L;

	public String url;
	public int progress;
	public int total;

	public ImageInfo(String url, int total, int progress) {
		this.url = url;
		this.total = total;
		this.progress = progress;
	}
}
