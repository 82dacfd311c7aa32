/*
 * Empty final class that declares no members and has no behavior.
 */
package com.telnelor.service;

public final class ServiceMarker {
}
