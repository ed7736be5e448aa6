/*
 * Holds a numeric generation state and the status messages added to it. The message list is
 * created only when the first non-null message is added.
 */
package com.ibm.pdp.skeleton.framework.pattern;

import com.ibm.pdp.framework.interfaces.IGenStatus;
import com.ibm.pdp.framework.interfaces.IStatusMessage;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class SkeletonGenStatus implements IGenStatus {
	
	public static final String copyright = "Licensed Materials - Property of Example Vendor\n5725-H03\n(C) Copyright Example Vendor 2014.   All rights reserved.\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Vendor.";
	
	private List<IStatusMessage> statusMessages = null;

	private int state = 0;

	public SkeletonGenStatus(int state) {
		this.state = state;
	}

	public int getState() {
		return state;
	}

	public Iterator<IStatusMessage> getMessages() {
		// Until a message has been added, this returns null rather than an empty iterator.
		return statusMessages == null ? null : statusMessages.iterator();
	}

	@Override
	public void addMessage(IStatusMessage statusMessage) {
		// Null messages are ignored, so they never create the list.
		if (statusMessage == null)
			return;
		if (statusMessages == null)
			statusMessages = new ArrayList<IStatusMessage>();
		statusMessages.add(statusMessage);
	}
}
