package com.ibm.pdp.pdppath.stateid;

/**
 * Raised when the contents of a file that no longer exists are requested.
 */
public class FileRemovedException extends RuntimeException {

	private static final long serialVersionUID = 1L;

	public FileRemovedException(String message) {
		super(message);
	}
}
