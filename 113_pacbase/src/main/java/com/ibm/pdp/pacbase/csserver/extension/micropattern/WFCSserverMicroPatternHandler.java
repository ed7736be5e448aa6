package com.ibm.pdp.pacbase.csserver.extension.micropattern;

import com.ibm.pdp.engine.IGenInfoBuilder;
import com.ibm.pdp.engine.IMicroPattern;
import com.ibm.pdp.engine.ITextArtefactLocation;
import com.ibm.pdp.framework.cobol.micropattern.internal.MicroPatternConstants;
import com.ibm.pdp.mdl.kernel.DataAggregate;
import com.ibm.pdp.mdl.kernel.RadicalEntity;
import com.ibm.pdp.mdl.pacbase.PacDialogServerTypeValues;
import com.ibm.pdp.mdl.pacbase.impl.PacServerImpl;
import com.ibm.pdp.mdl.pacbase.lal.util.GenerationContext;
import com.ibm.pdp.pacbase.dialogcommon.extension.micropattern.WFScreenMicroPatternHandler;
import com.ibm.pdp.pacbase.extension.micropattern.AbstractCommonMicroPatternHandler;
import com.ibm.pdp.pacbase.extension.micropattern.WFGenerationContext;
import com.ibm.pdp.pacbase.extension.micropattern.WFSegmentGenerator;

/**
 * Work File MicroPattern handler for CS servers
 * @see WFCSserverSegmentGenerator
 */
public class WFCSserverMicroPatternHandler  extends WFScreenMicroPatternHandler implements MicroPatternConstants {
	
	/**
	 * Constants
	 */
	public static final String copyright = "Licensed Materials - Property of Sample Vendor\n" +
	                                       "5725-H03\n" +
	                                       "(C) Copyright Sample Vendor 2010, 2016.   All rights reserved.\n" +
	                                       "US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Sample Vendor.";

    /**
     * Tag name used in two roles for MS dialogs: as the end tag of the after-index location when
     * the builder has it, and as the first start text of the WSS-CONTINUATION location.
     */
    private static final String servComm = "SERV-COMM";
	
	/**
	 * Create a (CS) generation segment generator for a WFSegmentGenerator
	 * @param da the data aggregate
	 * @param ctx the current generation context
	 * @param wfCtx the WorkFile generation context
	 * @return a new instance of a segment generator
	 */                                       
	protected WFSegmentGenerator implementNewSegmentGenerator(DataAggregate da, 
															  GenerationContext ctx,
															  WFGenerationContext wfCtx) {
        // Each call creates a new CS segment generator bound to this handler, so inherited Work
        // File processing uses the CS-specific segment overrides.
        return new WFCSserverSegmentGenerator(da, ctx, wfCtx, this);
    }

	/**
	 * Create a (CS) generation context for a WFSegmentGenerator
	 * @param microPattern the current micro-pattern
	 * @return a new instance of a work file generation context
	 */
	protected WFGenerationContext implementNewWFGenerationContext(IMicroPattern microPattern) {
        // Inherited processing receives a CS-specific Work File context instead of the generic
        // one.
        return new WFCSserverGenerationContext(microPattern);
    }
	
	/**
	 * Calculate text location after the index tag
	 * @param genInfoBuilder a generation info builder
	 * @param ctx the current generation context
	 * @param wfCtx the WorkFile generation context
	 * @param tagName the tag name
	 * @param re the entity of the current Work File
	 * @return a location defined by two tags
	 */
	@SuppressWarnings("deprecation")
	protected ITextArtefactLocation getAfterIndexLocation(IGenInfoBuilder genInfoBuilder, 
														  GenerationContext ctx,
														  WFGenerationContext wfCtx, 
														  String tagName, 
														  RadicalEntity re) {
		
		// Defaults for non-MS dialogs; variants 3, 4 and Q switch to another start text. The MS
		// block below runs afterwards and replaces both choices, so its checks must stay after
		// these.
		String[] startTexts = new String [] {"05    KEYLTH"};	
		// Pattern variants 3, 4 and Q
		if (ctx.getPatternVariant() == '3' ||
			ctx.getPatternVariant() == '4' ||
			ctx.getPatternVariant() == 'Q') {
			startTexts = new String[] {"05    K50D"};
		}
		// Getting server entity
		String endTag = "V-INFO";
		// The entity is cast without a check, so any RadicalEntity other than a server throws
		// ClassCastException here.
		PacServerImpl pserver = (PacServerImpl) re;
		// MS dialog type
		if (pserver.getDialogType().equals(PacDialogServerTypeValues._MS_LITERAL)) {
			startTexts = new String [] {"5-MONI-LENGTH"};
			// Pattern variants 3, 4 and Q
			if (ctx.getPatternVariant() == '3' ||
				ctx.getPatternVariant() == '4' ||
				ctx.getPatternVariant() == 'Q') {
				startTexts = new String[] {"05      K01"};
			}
			// End tag
			if (genInfoBuilder.tagFromName(servComm) == null) {
				// Falls back to LINKAGE when the generated source has no SERV-COMM tag.
				endTag = "LINKAGE";
			} else {
				endTag = servComm;
			}
		}
        // The search starts from the index tag, whatever tagName is passed.
        return getLocation(getIndexTag(genInfoBuilder).getName(), startTexts, endTag, null, genInfoBuilder, AbstractCommonMicroPatternHandler.GetProperty_NEW_LINE(wfCtx.getMicroPattern().getProcessingContext()));
    }
	
	/**
	 * Calculates the location where to put the PFKEY definitions
	 * @param genInfoBuilder a generation info builder
	 * @param ctx the current generation context
	 * @param wfCtx the WorkFile generation context
	 * @param re the entity of the current Work File
	 * @return a location defined by two tags
	 */
	protected ITextArtefactLocation getPfkeyLocation(IGenInfoBuilder genInfoBuilder, 
													 GenerationContext ctx, 
													 WFGenerationContext wfCtx,
													 RadicalEntity re) {
        // Passing a null tag name is accepted because getAfterIndexLocation never reads it, so
        // PFKEY definitions share the after-index location.
        return getAfterIndexLocation(genInfoBuilder, ctx, wfCtx, null, re);
    }
	
	/**
	 * Calculates the location where to insert variables related to WSS-CONTINUATION tag
	 * @param genInfoBuilder a generation info builder
	 * @param ctx the current generation context
	 * @param wfCtx the WorkFile generation context
	 * @param re the entity of the current Work File
	 * @return a location defined by two tags
	 */
	protected ITextArtefactLocation getWssContinuationLocation(IGenInfoBuilder genInfoBuilder, GenerationContext ctx, WFGenerationContext wfCtx, RadicalEntity re) {
		// Two start-text slots. MS dialogs replace the first with SERV-COMM. Other dialog types
		// keep V-ERR-SERVER and fill the second slot with a CH- line.
		String[] startTexts = new String [] {"10 V-ERR-SERVER",""};
		String endTag = "LINKAGE";
		// Getting server entity
		PacServerImpl pserver = (PacServerImpl) re;
		// MS dialog type
		if (pserver.getDialogType().equals(PacDialogServerTypeValues._MS_LITERAL)) {
			// Start tag
			startTexts[0] = servComm;
		} else {
			// Start tag
			startTexts[1] = "15      CH-";
		}
		
        // The end tag is LINKAGE for every dialog type.
        return getLocation("WSS-CONTINUATION", startTexts, endTag, null, genInfoBuilder, AbstractCommonMicroPatternHandler.GetProperty_NEW_LINE(wfCtx.getMicroPattern().getProcessingContext()));
    }
	
	/**
	 * Process Break-Date option
	 * Disabled for the SQL organization
	 */
	@Override
    protected void processBreakDateOption(WFGenerationContext wfCtx) {
		// SQL organization
        if (wfCtx.getParam_ORG().trim().length() > 0 &&
        	wfCtx.getParam_ORG().equals("H")) {
			// Break Date => Forced to N
			wfCtx.setBreakDateOption(false);
        } else {
        	// Only the H organization forces Break Date off; any other value, including a blank
        	// one, keeps the inherited processing.
        	super.processBreakDateOption(wfCtx);
        }
    }
}
