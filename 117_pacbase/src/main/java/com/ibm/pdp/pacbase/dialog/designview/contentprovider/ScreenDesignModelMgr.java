package com.ibm.pdp.pacbase.dialog.designview.contentprovider;

import com.ibm.pdp.framework.interfaces.IDesignLink;
import com.ibm.pdp.mdl.pacbase.PacDialog;
import com.ibm.pdp.mdl.pacbase.PacGenerationHeader;
import com.ibm.pdp.mdl.pacbase.PacScreen;
import com.ibm.pdp.pacbase.dialogcommon.designview.contentprovider.CommonScreenDesignModelMgr;

import java.util.Map;

/**
 * A model for a screen design
 */
public class ScreenDesignModelMgr extends CommonScreenDesignModelMgr {

	/**
	 * The copyright string
	 */
	public static final String copyright = 
		"Licensed Materials - Property of Example Vendor\n5724-T07\n(C) Copyright Example Vendor Corp. 2012.   All rights reserved.\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Vendor Corp.";

	/**
	 * ctor
	 */
	public ScreenDesignModelMgr(IDesignLink iDesignLink, String designFileName) {
		super(iDesignLink, designFileName);
	}

	/**
	 * fills the given map with entities referenced by the model
	 */
	@Override
	protected void computeAllReferencedRadicalEntities (Object radicalEntity, 
			Map<Object, String> allReferencedRadicalEntities) {

		// When _methode is 1 the inherited computation is used unchanged; any other value walks
		// the screen or dialog here and only accepts those two types.
		if (_methode == 1) {
			super.computeAllReferencedRadicalEntities(radicalEntity, allReferencedRadicalEntities);
		}
		else {
			Object referencedEntity = null;
			if (radicalEntity instanceof PacScreen) {
				
				PacScreen pacRadicalEntity = (PacScreen) radicalEntity;
				//Add the library
				visitLibrary(pacRadicalEntity.getGenerationParameter());
				referencedEntity = pacRadicalEntity;
				
				//If the model is a Local Screen, add the Generation header
				PacGenerationHeader pgh = pacRadicalEntity.getGenerationHeader();
				if (pgh != null) {
					// With a generation header, the lines below are read from the entity returned
					// by visitGenerationHeader, not from the radical entity itself. The cast
					// throws ClassCastException if that entity is not a PacScreen.
					referencedEntity = (PacScreen)visitGenerationHeader(pgh);
				}
				
				//find entities in PacScreen using visit pattern
				visitCELines(((PacScreen)referencedEntity).getCELines());
				visitCSLines(((PacScreen)referencedEntity).getCSLines());
				visitCPLines(((PacScreen)referencedEntity).getCPLines());
				visitDialog(((PacScreen)referencedEntity).getDialog());										
			}
			else if (radicalEntity instanceof PacDialog) {
				
				PacDialog pacRadicalEntity = (PacDialog) radicalEntity;
				//Add the library
				visitLibrary(pacRadicalEntity.getGenerationParameter());
				referencedEntity = pacRadicalEntity;
				
				//If the model has a Generation header, add it
				PacGenerationHeader pgh = pacRadicalEntity.getGenerationHeader();
				if (pgh != null) {
					referencedEntity = (PacDialog)visitGenerationHeader(pgh);
				}
				
				//find entities in PacDialog using visit pattern
				visitCSLines(((PacDialog)referencedEntity).getCSLines());
				visitCPLines(((PacDialog)referencedEntity).getCPLines());
			}
			else {
				// A null radicalEntity also lands here, and getClass() then throws
				// NullPointerException instead of this exception.
				throw new RuntimeException("Type not supported : " + radicalEntity.getClass().getName());
			}

		}
	}

}
