package com.ibm.pdp.resources;

/**
 * Tells that the workspace is out of step with the design links while they are rebuilt; the
 * rebuild of the mapping between designs and generated files reports it to the user.
 */
public class DesynchronizedWorkspaceException extends RuntimeException {

	private static final long serialVersionUID = 1L;
}
