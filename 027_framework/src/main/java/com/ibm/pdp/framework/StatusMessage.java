/*
 * Pairs an integer status code with a message text. Both are set once in the constructor and only
 * read through getters; the status value is stored as given, without any range check.
 */
package com.ibm.pdp.framework;

import com.ibm.pdp.framework.interfaces.IStatusMessage;

public class StatusMessage implements IStatusMessage {

	private int _messageStatus;
	private String _text;
	public static final String copyright = "Licensed Materials - Property of Acme Software\n"//$NON-NLS-1$
		+ "5724-T07\n"//$NON-NLS-1$
		+ "(C) Copyright Acme Software 2010.   All rights reserved.\n"//$NON-NLS-1$
		+ "US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Acme Software";
	
	public StatusMessage(int messageStatus, String text) {
		super();
		_messageStatus = messageStatus;
		_text = text;
	}
	
	@Override
	public int getMessageStatus() {
		return _messageStatus;
	}
	
	@Override
	public String getText() {
		return _text;
	}

}
