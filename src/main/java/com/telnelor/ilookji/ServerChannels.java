package com.telnelor.ilookji;

import com.telnelor.net.ServerChannel;
import com.telnelor.net.ServerType;

/**
 * Shared channels to the look server and the image server, created once per process when the class
 * loads.
 */
public final class ServerChannels {
	/**
	 * channel for look server
	 */
	public static ServerChannel lookConnection = new ServerChannel(ServerType.ILOOK);

	public static ServerChannel lookImageConnection = new ServerChannel(ServerType.ILOOK_IMAGE);
}
