/*
 * An empty final class that declares no fields or methods.
 */
package com.telnelor.service.helper;

public final class ServiceHelper {
}
