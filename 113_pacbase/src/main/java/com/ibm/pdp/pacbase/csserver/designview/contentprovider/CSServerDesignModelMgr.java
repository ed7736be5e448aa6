/*
 * Builds the design view model of a client/server server by visiting the entities it references.
 * When _methode is 1, the inherited traversal is used as is. Otherwise the traversal visits the
 * generation library first. It then resolves the generation header, which may redirect to another
 * server, and visits that server's CS lines, CP lines and dialog server.
 */
package com.ibm.pdp.pacbase.csserver.designview.contentprovider;

import com.ibm.pdp.framework.interfaces.IDesignLink;
import com.ibm.pdp.mdl.pacbase.PacCSLineLogicalViewCall;
import com.ibm.pdp.mdl.pacbase.PacGenerationHeader;
import com.ibm.pdp.mdl.pacbase.PacServer;
import com.ibm.pdp.pacbase.dialogcommon.designview.contentprovider.CommonClientServerDesignModelMgr;

import java.util.Map;

public class CSServerDesignModelMgr extends CommonClientServerDesignModelMgr {

	public static final String copyright =
			"Licensed Materials - Property of IBM\n" +
			"5724-T07\n" +
			"(C) Copyright IBM Corp. 2012.   All rights reserved.\n" +
			"US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with IBM Corp."; 


	/**
	 * Constructor
	 * 
	 * @param designLink
	 * @param designFileName
	 */
	public CSServerDesignModelMgr(IDesignLink designLink, String designFileName) {
		super(designLink, designFileName);
	}


	/**
	 * Create a LogicalView edge for a CS Line
	 * @param aCSLineLogicalViewCall
	 */
	protected void processCSLine(PacCSLineLogicalViewCall aCSLineLogicalViewCall) {
		// A CS line contributes only its logical view, visited as a data aggregate.
		visitDataAggregate(aCSLineLogicalViewCall.getLogicalView());
	}

	@Override
	protected void computeAllReferencedRadicalEntities(Object object,
			Map<Object, String> allReferencedRadicalEntities) {
		// Mode 1 delegates the whole traversal to the base class and skips the server-specific
		// walk below.
		if (_methode == 1) {
			super.computeAllReferencedRadicalEntities(object, allReferencedRadicalEntities);
			return;
		}
		PacServer server = (PacServer) object;
		// The library is visited from the original server, even when a header later redirects the
		// line visits.
		visitLibrary(server.getGenerationParameter());
		
		PacServer referencedEntity = server;

		PacGenerationHeader pgh = server.getGenerationHeader();
		// With a header present, the lines and dialog are read from the entity the header visit
		// returns, cast to PacServer.
		if (pgh !=  null) {
			referencedEntity = (PacServer) visitGenerationHeader(pgh);
		}
		
		// Lines and dialog come from referencedEntity, which is the server itself when there is no
		// header.
		visitCSLines(referencedEntity.getCSLines());
		visitCPLines(referencedEntity.getCPLines());
		visitDialogServer(referencedEntity.getDialog());
	}
}
