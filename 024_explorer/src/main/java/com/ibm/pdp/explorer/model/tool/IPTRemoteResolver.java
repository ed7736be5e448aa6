package com.ibm.pdp.explorer.model.tool;

/**
 * Gives the contents of design artifacts held on a server, by stream and artifact id. A server
 * contributor hands it in.
 */
public interface IPTRemoteResolver {

	/**
	 * @return The contents of the artifact in the stream, or null when the artifact is unknown.
	 */
	public byte[] getContents(String streamID, String artifactId);
}
