package com.telnelor.view;

/**
 * Declares no methods. PullToRefreshListView holds one and checks it for null.
 */
public interface OnRefreshListener
{
}
