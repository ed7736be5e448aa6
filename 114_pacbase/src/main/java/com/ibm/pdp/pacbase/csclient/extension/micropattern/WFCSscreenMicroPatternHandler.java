/*
 * Customizes the screen micro-pattern handler for this dialog variant: it supplies its own segment
 * generator and generation context, turns off the specific-description pass, and finds where
 * generated text is placed in the target source. Each location is found through the inherited
 * getLocation, from start texts and an end tag, with the new-line property read from the
 * micro-pattern's processing context. The break-date option is forced off for any non-blank ORG
 * parameter outside a fixed set of codes; for the rest, the parent decides.
 */
package com.ibm.pdp.pacbase.csclient.extension.micropattern;

import com.ibm.pdp.engine.IBuilderTag;
import com.ibm.pdp.engine.IGenInfoBuilder;
import com.ibm.pdp.engine.IMicroPattern;
import com.ibm.pdp.engine.ITextArtefactLocation;
import com.ibm.pdp.engine.extension.TextArtefactLocation;
import com.ibm.pdp.mdl.kernel.DataAggregate;
import com.ibm.pdp.mdl.kernel.RadicalEntity;
import com.ibm.pdp.mdl.pacbase.PacDialogTypeValues;
import com.ibm.pdp.mdl.pacbase.impl.PacScreenImpl;
import com.ibm.pdp.mdl.pacbase.lal.util.GenerationContext;
import com.ibm.pdp.pacbase.dialogcommon.extension.micropattern.WFScreenMicroPatternHandler;
import com.ibm.pdp.pacbase.extension.micropattern.AbstractCommonMicroPatternHandler;
import com.ibm.pdp.pacbase.extension.micropattern.WFGenerationContext;
import com.ibm.pdp.pacbase.extension.micropattern.WFSegmentGenerator;

public class WFCSscreenMicroPatternHandler extends WFScreenMicroPatternHandler  {

	public static final String copyright = "Licensed Materials - Property of Examplesoft\n" + //$NON-NLS-1$
	"5725-H03\n" + //$NON-NLS-1$
	"(C) Copyright Examplesoft 2010, 2016.   All rights reserved.\n" + //$NON-NLS-1$
	"US Government Users Restricted Rights - Use, duplication or disclosure "  //$NON-NLS-1$
			+ "restricted by GSA ADP Schedule Contract with Examplesoft."; //$NON-NLS-1$

	/**
	 * Factory hook: each data aggregate gets a WFCSscreenSegmentGenerator that keeps this handler
	 * and the same WFGenerationContext, so the generator reads the ORG, DES and LEV parameters
	 * that this handler read.
	 */
	protected WFSegmentGenerator implementNewSegmentGenerator(
			DataAggregate da, GenerationContext ctx, WFGenerationContext wfCtx) {
		return new WFCSscreenSegmentGenerator(da, ctx, wfCtx, this);
	}
	
	@Override
	protected WFGenerationContext implementNewWFGenerationContext(
			IMicroPattern microPattern) {
		return new WFCSscreenGenerationContext(microPattern);
	}
	
	@Override
	protected boolean isSpecificDescGeneration(WFGenerationContext wfCtx) {
		return false;
	}
	
	@Override
	protected ITextArtefactLocation getAfterIndexLocation(
			IGenInfoBuilder genInfoBuilder, GenerationContext ctx, WFGenerationContext wfCtx, String tagName, RadicalEntity re) {
		// Default markers; the start text and end text are replaced together for the MC dialog
		// type, so the two cases never mix markers.
		String startTexts[] = {"K50M"}; //$NON-NLS-1$
		String endText = "05   LTH"; //$NON-NLS-1$
		// The cast requires the entity to be a PacScreenImpl; any other RadicalEntity throws
		// ClassCastException here.
		PacScreenImpl pscreen = (PacScreenImpl) re;
		if (pscreen.getDialogType().equals(PacDialogTypeValues._MC_LITERAL)) {
			startTexts[0] = "5-MONS-LENGTH"; //$NON-NLS-1$
			endText = " 7-TYAPP"; //$NON-NLS-1$
		}
		return getLocation(getIndexTag(genInfoBuilder).getName(), startTexts, "LINKAGE", endText, genInfoBuilder, AbstractCommonMicroPatternHandler.GetProperty_NEW_LINE(wfCtx.getMicroPattern().getProcessingContext())); //$NON-NLS-1$
	}
	
	@Override
	protected ITextArtefactLocation getWssContinuationLocation(
			IGenInfoBuilder genInfoBuilder, GenerationContext ctx, WFGenerationContext wfCtx, RadicalEntity re) {
		String startTexts[] = {"05    V-INFO-COMMIT"}; //$NON-NLS-1$
		String endTag = "LINKAGE"; //$NON-NLS-1$
		// When a DFHAID tag exists, its name bounds the search instead of "LINKAGE"; the null
		// check below relies on that tag lookup.
		IBuilderTag tag = genInfoBuilder.tagFromName("DFHAID"); //$NON-NLS-1$
		if (tag != null) {
			endTag = tag.getName();
		}
		ITextArtefactLocation loc = getLocation("WSS-CONTINUATION", startTexts, endTag, null, genInfoBuilder, AbstractCommonMicroPatternHandler.GetProperty_NEW_LINE(wfCtx.getMicroPattern().getProcessingContext())); //$NON-NLS-1$
		// Without DFHAID, the result keeps loc's start but ends at the begin index of the first
		// child of WSS-CONTINUATION whose name starts with "W"; if no child matches, loc's end is
		// kept.
		if (tag == null) {
			IBuilderTag wssTag = genInfoBuilder.tagFromName("WSS-CONTINUATION"); //$NON-NLS-1$
			IBuilderTag tgt = wssTag.firstSon();
			int startIndex = loc.getBeginIndex();
			int endIndex = loc.getEndIndex();
			// The loop stops when no tag is left, so every tag in the chain is tested.
			while (tgt != null) {
				if (tgt.getName().startsWith("W")) { //$NON-NLS-1$
					endIndex = tgt.getBeginIndex();	
					break;
				}
				tgt = tgt.nextTag();
			}
			return new TextArtefactLocation(startIndex, endIndex);
		}
		return loc;
	}
	
	@Override
	protected void processBreakDateOption(WFGenerationContext wfCtx) {
		// Only the blank check trims. Example: ORG "P" is non-blank and not listed, so break-date
		// is set false; ORG "G" or "   " goes to super; " G" with a space counts as non-blank and
		// unlisted, so it is set false.
		if (wfCtx.getParam_ORG().trim().length() > 0 &&
				!wfCtx.getParam_ORG().equals("G") && //$NON-NLS-1$
				!wfCtx.getParam_ORG().equals("D") && //$NON-NLS-1$
				!wfCtx.getParam_ORG().equals("9") && //$NON-NLS-1$
				!wfCtx.getParam_ORG().equals("M") && //$NON-NLS-1$
				!wfCtx.getParam_ORG().equals("N") && //$NON-NLS-1$
				!wfCtx.getParam_ORG().equals("Q")) { //$NON-NLS-1$
			wfCtx.setBreakDateOption(false);
		}
		else {
			super.processBreakDateOption(wfCtx);
		}
	}
}
