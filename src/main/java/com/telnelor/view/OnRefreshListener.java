package com.telnelor.view;

/**
 * Declares no methods. PullToRefreshListView holds one in its refreshListener field.
 */
public interface OnRefreshListener
{
}
