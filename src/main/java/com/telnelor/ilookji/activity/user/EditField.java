/*
 * Lists four editable user fields: Email, Phone, Nickname and Passwd.
 */
package com.telnelor.ilookji.activity.user;

enum EditField {
	Email, Phone, Nickname, Passwd;
}
