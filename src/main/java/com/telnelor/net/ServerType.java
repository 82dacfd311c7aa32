/*
 * The two kinds of server a ServerChannel can be tagged with.
 */
package com.telnelor.net;

public enum ServerType {
    ILOOK, ILOOK_IMAGE
}
