/*
 * Names the two kinds of account identifier: Phone and Email.
 */
package com.telnelor.ilookji.activity.user;

enum AccountType {
	Phone, Email;
}
