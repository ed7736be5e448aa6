/*
 * Builds the design-view tree for a screen or a dialog, using the inherited tree building and a
 * client label provider. For client-server lines it also adds a node for their client usage and
 * organization. The inherited node count is reset at the start of each build.
 */
package com.ibm.pdp.pacbase.csclient.designview.contentprovider;

import com.ibm.pdp.framework.interfaces.IDesignViewNode;
import com.ibm.pdp.mdl.pacbase.PacAbstractCSLine;
import com.ibm.pdp.mdl.pacbase.PacClientUsageAndOrganization;
import com.ibm.pdp.mdl.pacbase.PacDialog;
import com.ibm.pdp.mdl.pacbase.PacScreen;
import com.ibm.pdp.pacbase.csclient.designview.labelprovider.CSClientModelLabelProvider;
import com.ibm.pdp.pacbase.dialogcommon.designview.contentprovider.CommonClientServerModelAdapter;

public class CSClientModelAdapter extends CommonClientServerModelAdapter {

	public static final String copyright = "Licensed Materials - Property of IBM\n" //
		+ "5724-T07\n" //
		+ "(C) Copyright IBM Corp. 2010, 2011.   All rights reserved.\n"
		+ "US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with IBM Corp."; //$NON-NLS-1$

	public CSClientModelAdapter() {
		// Label provider
		super(new CSClientModelLabelProvider());
	}

	/**
	 * A line without client usage and organization gets no node. When it has them, a USAGE_AND_ORG
	 * node is created under parent and their attributes are added beneath that node.
	 */
	protected void processCSLineOrganisationAndUsage(PacAbstractCSLine abstractCSLine, IDesignViewNode parent) {
		PacClientUsageAndOrganization usageAndOrg = abstractCSLine.getClientUsageAndOrganization();
		if (usageAndOrg != null) {
			IDesignViewNode node = createNode(USAGE_AND_ORG, usageAndOrg, parent, true);
			processAttributes(usageAndOrg, node, false);
		}
	}

	public IDesignViewNode createTreeRootFor(Object object) {
		// The count starts from zero so each new tree counts only its own nodes.
		_nbOfNodesCreated = 0;
		if (object instanceof PacScreen) {
			return buildTreeForPacScreen((PacScreen) object);
		} else if (object instanceof PacDialog) {
			return buildTreeForPacDialog((PacDialog) object);
		} else {
			// Only screens and dialogs are accepted. A null object throws NullPointerException
			// from getClass rather than this exception.
			throw new RuntimeException("Type not supported : " + object.getClass().getName());
		}

	}
}
