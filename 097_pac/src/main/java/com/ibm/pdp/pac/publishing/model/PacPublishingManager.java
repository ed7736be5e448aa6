package com.ibm.pdp.pac.publishing.model;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds the session being built (Add to Session) and the sessions already published.
 */
public class PacPublishingManager {

	public static final String copyright = "Licensed Materials - Property of Example Corp\\n5725-H03\\n(C) Copyright Example Corp. 2014, 2021.   All rights reserved.\\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Corp."; //$NON-NLS-1$

	private static PacPublishingSession _session;

	private static List<PacPublishingSession> _sessions = new ArrayList<PacPublishingSession>();

	/**
	 * The current session, created on first use.
	 */
	public static PacPublishingSession getSession() {
		if (_session == null) {
			_session = new PacPublishingSession();
		}
		return _session;
	}

	/**
	 * The published sessions (history).
	 */
	public static List<PacPublishingSession> getSessions() {
		return _sessions;
	}
}
