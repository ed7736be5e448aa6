package com.ibm.pdp.pacbase.dialogcommon.designview.contentprovider;

import com.ibm.pdp.framework.interfaces.IDesignLink;
import com.ibm.pdp.mdl.kernel.DataAggregate;
import com.ibm.pdp.mdl.kernel.DataUnit;
import com.ibm.pdp.mdl.pacbase.PacCSLineServerCall;
import com.ibm.pdp.mdl.pacbase.PacDialogServer;
import com.ibm.pdp.mdl.pacbase.PacServer;

import java.util.Map;

/**
 * Design model manager for client/server dialogs. Unlike its superclass, it follows server calls
 * in CS lines, so the segments they use also appear in the design view.
 */
public class CommonClientServerDesignModelMgr extends CommonScreenDesignModelMgr {

	/** The copyright. */
	public static final String copyright = "Licensed Materials - Property of IBM\n5724-T07\n(C) Copyright IBM Corp. 2012.   All rights reserved.\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with IBM Corp."; //$NON-NLS-1$


	/**
	 * Instantiates a new common client server design model mgr.
	 * @param link the link
	 * @param radicalEntityName the radical entity name
	 */
	public CommonClientServerDesignModelMgr(IDesignLink link, String radicalEntityName) {
		super(link, radicalEntityName);
	}

	/**
	 * The dialog server is registered before its common area and CS lines are visited. A missing
	 * common area is skipped, but the CS line list is always walked.
	 */
	protected void visitDialogServer(PacDialogServer dialogServer ) {
	  	register(dialogServer);
	  	// visit of common data
	    DataUnit du = dialogServer.getCommonArea();
	    if (du != null)
			visitDataUnit(du);	
	    // visit of called dialog
	    visitCSLines(dialogServer.getCSLines());
	}	
	
	/**
	 * Left empty, so a server call contributes only its segment. The called server itself is not
	 * visited.
	 */
	protected void visitServer(PacServer server) {	
	}	
	
	/* (non-Javadoc)
	 * @see com.ibm.pdp.pacbase.dialogcommon.designview.contentprovider.CommonScreenDesignModelMgr#processCSLine(com.ibm.pdp.mdl.pacbase.PacCSLineServerCall)
	 */
	protected void processCSLine(PacCSLineServerCall aCSLineServerCall) {
		// treatment of DataUnit linked to this server call
		final DataAggregate da = aCSLineServerCall.getSegment();
		// There is no null check here, unlike the common area above, so a null segment is passed
		// on as is.
		visitDataAggregate(da);
		
		PacServer server = aCSLineServerCall.getServer();
		visitServer(server);
			
	}

	@Override
	protected void computeAllReferencedRadicalEntities(Object object, Map<Object, String> allReferencedRadicalEntities) {
		// Adds nothing to the superclass behaviour.
		super.computeAllReferencedRadicalEntities(object, allReferencedRadicalEntities);
	}

}
