/*
 * Represents a line calling a server, over a wrapped PacCSLineServerCall, giving access to the
 * referenced segment and server. Each is resolved through getRadicalElement the first time it is
 * present in the model and then served from its own field.
 */
package com.ibm.pdp.maf.rpp.pac.common.dialog.impl;

import com.ibm.pdp.maf.rpp.pac.dialogserver.Server;
import com.ibm.pdp.maf.rpp.pac.segment.AbstractSegment;
import com.ibm.pdp.mdl.pacbase.PacCSLineServerCall;

/**
 * Implementation of {@link com.ibm.pdp.maf.rpp.pac.common.dialog.ServerCallCSLine}.
 */
public class ServerCallCSLine extends AbstractCSLine implements com.ibm.pdp.maf.rpp.pac.common.dialog.ServerCallCSLine {
	
	/** segment. */
	AbstractSegment abstractSegment = null;
	
	/** server. */
	Server server = null;
	
	/** Copyright notice. */
	public static final String copyright = "Licensed Materials - Property of IBM\n" //$NON-NLS-1$
			+ "5724-T07\n" //$NON-NLS-1$
			+ "(C) Copyright IBM Corp. 2011.   All rights reserved.\n" //$NON-NLS-1$
			+ "US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with IBM Corp."; //$NON-NLS-1$
	
	/**
	 * {@inheritDoc}
	 */
	@Override
	public AbstractSegment getSegment() {
		// The segment is cast to AbstractSegment and cached apart from the server.
		if (abstractSegment == null && ((PacCSLineServerCall) getWrapperObject()).getSegment() != null) {
			abstractSegment = (AbstractSegment) getRadicalElement(((PacCSLineServerCall) getWrapperObject()).getSegment());
		}
		return abstractSegment;
	}
	
	/**
	 * {@inheritDoc}
	 */
	public Server getServer() {
		// While the model has no server, null is returned and nothing is cached, so each call
		// checks the model again. A cached Server is not refreshed if the model reference changes.
		if (server == null && ((PacCSLineServerCall) getWrapperObject()).getServer() != null) {
			server = (Server) getRadicalElement(((PacCSLineServerCall) getWrapperObject()).getServer());
		}
		return server;
	}
}
