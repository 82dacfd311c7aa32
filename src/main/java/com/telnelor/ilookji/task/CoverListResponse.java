package com.telnelor.ilookji.task;

import com.telnelor.ilookji.model.Picture;

import java.util.ArrayList;

/**
 * One page of covers as the server sends it. total is the number of pages.
 */
public final class CoverListResponse {
	public int page;
	public int pageSize;
	public int total;
	public boolean hasMore;
	public ArrayList<Picture> items = new ArrayList<Picture>();
}
