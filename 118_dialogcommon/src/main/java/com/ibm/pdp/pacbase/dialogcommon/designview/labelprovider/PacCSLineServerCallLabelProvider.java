package com.ibm.pdp.pacbase.dialogcommon.designview.labelprovider;

import com.ibm.pdp.mdl.pacbase.PacCSLineServerCall;
import com.ibm.pdp.mdl.pacbase.PacServer;

/**
 * LabelProvider for the server call CS lines: the CS line text, then the server name in brackets.
 */
public class PacCSLineServerCallLabelProvider extends PacAbstractCSLineLabelProvider {

	public String getText(PacCSLineServerCall aCall) {
		PacServer server = aCall.getServer();
		return super.getText(aCall) + " (" + (server == null ? "" : server.getName()) + ")"; //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
	}
}
