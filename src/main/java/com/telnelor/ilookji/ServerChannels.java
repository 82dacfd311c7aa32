package com.telnelor.ilookji;

import com.telnelor.common.ApiException;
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

	/**
	 * Posts to the game server (more apps, version, ad status); no reply is an ApiException.
	 */
	public static final class HttpClient {
		public static String post(String url, String body) throws ApiException {
			String response = lookConnection.post(url, body);
			if (response == null) {
				throw new ApiException("no reply from " + url);
			}
			return response;
		}
	}
}
