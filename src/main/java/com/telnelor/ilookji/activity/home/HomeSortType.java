/*
 * Sort orders a recommend list can load; RecommendLoader maps each to a request code.
 */
package com.telnelor.ilookji.activity.home;

enum HomeSortType {
	Favority, Zan
}
