/*
 * Walks a client screen or dialog through inherited visit methods so the design view can gather
 * the entities it references, and uses the parent's walk instead when the inherited _methode field
 * equals 1. A screen gets its generation-parameter library visited, then its generation header if
 * present, then its CE, CS and CP lines and finally its dialog. A dialog gets its library, its
 * header, and its CS and CP lines.
 */
package com.ibm.pdp.pacbase.csclient.designview.contentprovider;

import com.ibm.pdp.framework.interfaces.IDesignLink;
import com.ibm.pdp.mdl.pacbase.PacDialog;
import com.ibm.pdp.mdl.pacbase.PacGenerationHeader;
import com.ibm.pdp.mdl.pacbase.PacScreen;
import com.ibm.pdp.pacbase.dialogcommon.designview.contentprovider.CommonClientServerDesignModelMgr;

import java.util.Map;

public class CSClientDesignModelMgr extends CommonClientServerDesignModelMgr {

	public static final String copyright = "Licensed Materials - Property of IBM\n5724-T07\n(C) Copyright IBM Corp. 2012.   All rights reserved.\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with IBM Corp.";
	
	/**
	 * Constructor
	 * 
	 */
	public CSClientDesignModelMgr(IDesignLink designLink, String designFileName) {
		super(designLink, designFileName);
	}
	
	/**
	 * Only screens and dialogs are accepted on the non-parent path; any other type ends in a
	 * RuntimeException naming the class.
	 */
	@Override
	protected void computeAllReferencedRadicalEntities (Object entity, Map<Object, String> allReferencedRadicalEntities) {
		if (_methode == 1) {
			super.computeAllReferencedRadicalEntities(entity, allReferencedRadicalEntities);
		}
		else {
			PacScreen pacScreen;
			PacDialog pacDialog;
			
			Object referencedEntity;

			if (entity instanceof PacScreen) {
				pacScreen = (PacScreen) entity;
				visitLibrary(pacScreen.getGenerationParameter());
				referencedEntity = pacScreen;
				PacGenerationHeader pgh = pacScreen.getGenerationHeader();
				if (pgh != null) {
					// The header visit returns the entity whose lines are read next, so it must be
					// a screen here and a dialog in the branch below, or the casts fail.
					referencedEntity = visitGenerationHeader(pgh);
				} 

				visitCELines(((PacScreen)referencedEntity).getCELines());
				visitCSLines(((PacScreen)referencedEntity).getCSLines());
				visitCPLines(((PacScreen)referencedEntity).getCPLines());
				
				visitDialog(((PacScreen)referencedEntity).getDialog());
				
			} else if (entity instanceof PacDialog) {		
				pacDialog = (PacDialog) entity;
				visitLibrary(pacDialog.getGenerationParameter());
				referencedEntity = pacDialog;
				PacGenerationHeader pgh = pacDialog.getGenerationHeader();
				if (pgh != null) {
					referencedEntity = visitGenerationHeader(pgh);
				} 

				
				visitCSLines(((PacDialog)referencedEntity).getCSLines());
				visitCPLines(((PacDialog)referencedEntity).getCPLines());

			} else {
				// A null entity never reaches this message, because getClass throws a
				// NullPointerException first.
				throw new RuntimeException("Type not supported : " + entity.getClass().getName());
			}
		}
	}
}
