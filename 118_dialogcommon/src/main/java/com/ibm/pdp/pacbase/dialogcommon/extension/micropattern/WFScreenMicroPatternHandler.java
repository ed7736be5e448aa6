/*
 * Adds the screen-specific parts of a micro-pattern handler that writes generated COBOL variables
 * into a builder's tagged text. It creates the screen versions of the segment generator, the
 * generation context and, for organization "T", the organization generator. It also finds the text
 * ranges in working storage where variables go. generateGlobalContributions marks the context as
 * global and writes the length variables into the index area. When a segment generator is given,
 * it then inserts SQL variables under an AA351 tag and PF-key variables under WSS-CONTINUATION.
 * Runs of organization "M" blocks are bracketed with BEGINSQL and ENDSQL tags.
 */
package com.ibm.pdp.pacbase.dialogcommon.extension.micropattern;

import com.ibm.pdp.engine.IBuilderTag;
import com.ibm.pdp.engine.IGenInfoBuilder;
import com.ibm.pdp.engine.IMicroPattern;
import com.ibm.pdp.engine.ITextArtefactLocation;
import com.ibm.pdp.engine.extension.TextArtefactLocation;
import com.ibm.pdp.framework.PdpTool;
import com.ibm.pdp.framework.cobol.micropattern.internal.MicroPatternConstants;
import com.ibm.pdp.mdl.kernel.DataAggregate;
import com.ibm.pdp.mdl.kernel.DataUnit;
import com.ibm.pdp.mdl.kernel.RadicalEntity;
import com.ibm.pdp.mdl.pacbase.PacScreen;
import com.ibm.pdp.mdl.pacbase.lal.util.GenerationContext;
import com.ibm.pdp.mdl.pacbase.util.PacScreenWrapper;
import com.ibm.pdp.pacbase.extension.micropattern.AbstractCommonMicroPatternHandler;
import com.ibm.pdp.pacbase.extension.micropattern.WFGenerationContext;
import com.ibm.pdp.pacbase.extension.micropattern.WFGenerationForOrganization;
import com.ibm.pdp.pacbase.extension.micropattern.WFMicroPatternHandler;
import com.ibm.pdp.pacbase.extension.micropattern.WFSegmentGenerator;

import java.util.List;

/**
 * CICS Screen SPP Handler.
 */
public class WFScreenMicroPatternHandler extends WFMicroPatternHandler
		implements MicroPatternConstants {

	public static final String copyright = "Licensed Materials - Property of Example Corp.\n0000-X00\n(C) Copyright Example Corp. 2010, 2017.   All rights reserved.\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Corp."; //$NON-NLS-1$

	/**
	 * Gets the location of the specific area for variables with COMMON entity.
	 * 
	 * @param genInfoBuilder
	 * @param ctx
	 * @param wfCtx
	 * @return the location of the area before which the variables are generated
	 */
	protected ITextArtefactLocation getWssContinuationLocation(
			IGenInfoBuilder genInfoBuilder, GenerationContext ctx,
			WFGenerationContext wfCtx, RadicalEntity re) {
		// Scans the direct children of WSS-CONTINUATION. Each AA200, PFKEYS-TABLE,
		// TABLE-OF-ATTRIBUTES, FIRST-ON-SEGMENT or STOP-FIELDS tag moves the start to its own end
		// and clears the end, so the range always begins after the last such marker.
		IBuilderTag wssTag = genInfoBuilder.tagFromName("WSS-CONTINUATION"); //$NON-NLS-1$
		IBuilderTag tgt = wssTag.firstSon();
		int startIndex = wssTag.getBeginIndex();
		int endIndex = 0;
		while (tgt != null) {
			if (tgt.getName().equals("AA200") || //$NON-NLS-1$
					tgt.getName().equals("PFKEYS-TABLE") || //$NON-NLS-1$
					tgt.getName().equals("TABLE-OF-ATTRIBUTES") || //$NON-NLS-1$
					tgt.getName().equals("FIRST-ON-SEGMENT") || //$NON-NLS-1$
					tgt.getName().equals("STOP-FIELDS")) { //$NON-NLS-1$
				startIndex = tgt.getEndIndex();
				endIndex = 0;
			}
			// By operator precedence, a W-prefixed tag sets the end only while no end has been set
			// since the last marker. DFHAID or COMMUNICATION-MONITOR set it every time. With
			// children AA200, W1, DFHAID, the end is first W1's begin and then DFHAID's begin.
			if (endIndex == 0 && tgt.getName().startsWith("W") || //$NON-NLS-1$
					tgt.getName().equals("DFHAID") || //$NON-NLS-1$
					tgt.getName().equals("COMMUNICATION-MONITOR")) { //$NON-NLS-1$
				endIndex = tgt.getBeginIndex();
			}
			tgt = tgt.nextTag();
		}
		
		// An end of 0 means no closing tag was found, so the range runs up to the start of the
		// LINKAGE tag.
		if (endIndex == 0) {
			IBuilderTag linkTag = genInfoBuilder.tagFromName("LINKAGE");
			endIndex = linkTag.getBeginIndex();
		}

		return new TextArtefactLocation(startIndex, endIndex);
	}
	
	/**
	 * Gets the pf key specific area for variables with COMMON entity.
	 * 
	 * @param genInfoBuilder
	 * @param ctx
	 * @param wfCtx
	 * @return the location of the area before which the variables are generated
	 */
	protected ITextArtefactLocation getPfkeyLocation(
			IGenInfoBuilder genInfoBuilder, GenerationContext ctx,
			WFGenerationContext wfCtx, RadicalEntity re) {
		// PF-key variables use the same working-storage range as the other common variables.
		return getWssContinuationLocation(genInfoBuilder,ctx,wfCtx,re);
	}
	
	/**
	 * Gets the location of the area after the index area for variables with XCOM entity.
	 * 
	 * @param genInfoBuilder
	 * @param ctx
	 * @param wfCtx
	 * @param tagName
	 * @return the location of the area after the index area
	 */
	protected ITextArtefactLocation getAfterIndexLocation(
			IGenInfoBuilder genInfoBuilder, GenerationContext ctx,
			WFGenerationContext wfCtx, String tagName,RadicalEntity re) {
		return null;
	}

	/**
	 * Implements the creation of the specific WFSegmentGenerator.
	 * 
	 * @param da
	 * @param ctx
	 * @return WFSegmentGenerator
	 */
	protected WFSegmentGenerator implementNewSegmentGenerator(DataAggregate da,
			GenerationContext ctx, WFGenerationContext wfCtx) {
		// The handler passes itself so the screen segment generator can call back into it.
		return new WFScreenSegmentGenerator(da, ctx, wfCtx, this);
	}

	/**
	 * Implements the instanciation of the specific WFGenerationContext.
	 * 
	 * @param microPattern
	 * @return WFGenerationContext
	 */
	protected WFGenerationContext implementNewWFGenerationContext(
			IMicroPattern microPattern) {
		return new WFScreenGenerationContext(microPattern);
	}

	/*
	 * (non-Javadoc)
	 * @see
	 * com.ibm.pdp.pacbase.extension.micropattern.WFMicroPatternHandler#implementNewWFGenerationForOrg
	 * (com.ibm.pdp.pacbase.extension.micropattern.WFGenerationContext)
	 */
	@Override
	protected WFGenerationForOrganization implementNewWFGenerationForOrg(
			WFGenerationContext wfCtx) {
		// Only organization "T" gets the screen-specific generator. Every other value, including
		// null, goes to the inherited choice.
		if ("T".equals(wfCtx.getParam_ORG())) { //$NON-NLS-1$
			return new WFScreenGenerationForOrganizationT(wfCtx);
		}
		return super.implementNewWFGenerationForOrg(wfCtx);
	}
	
	protected boolean isCommonStructureEditable(String selection){
		// A blank selection, or one that is00Selected accepts, leaves the common structure
		// editable. Any other non-blank selection makes it read-only.
		if (selection.trim().length() > 0 &&
			! WFGenerationContext.is00Selected(selection)){
			return false;
		}
		return true;
	}

	/**
	 * Check if empty SD generated.
	 * <ul>
	 * <li>Screen: always "00".
	 * </ul>
	 * 
	 * @param daFirstCode
	 * @return
	 */
	protected boolean isEmptySdGenerated(String daFirstCode) {
		// The constant is compared first, so a null code gives false instead of throwing.
		return "00".equals(daFirstCode); //$NON-NLS-1$
	}
	
	@Override
	protected boolean isSpecificDescGeneration(WFGenerationContext wfCtx) {
		// Organizations "P" and "9" always need a specific description. Other values defer to the
		// parent rule.
		if (wfCtx.getParam_ORG().equals("P") || //$NON-NLS-1$
				wfCtx.getParam_ORG().equals("9")) { //$NON-NLS-1$
			return true;
		}
		return super.isSpecificDescGeneration(wfCtx);
	}
	
	protected boolean isRenamePossible() {
		return true;
	}

	/*
	 * (non-Javadoc)
	 * @see	com.ibm.pdp
	 * .pacbase.extension.micropattern.WFMicroPatternHandler#getIndexTag(com.ibm
	 * .pdp.engine.IGenInfoBuilder)
	 */
	protected IBuilderTag getIndexTag(IGenInfoBuilder genInfoBuilder) {
		// Prefers AFTER-INDEX and falls back to AA200. The result is null when neither tag exists.
		IBuilderTag tag = genInfoBuilder.tagFromName("AFTER-INDEX"); //$NON-NLS-1$
		if (tag != null) {
			return tag;
		}
		return genInfoBuilder.tagFromName("AA200"); //$NON-NLS-1$
	}
	
	private int getLthValue(String text) {
		// Reads the signed length literal that follows the PICTURE S9(4) VALUE + clause, up to the
		// next period. For "... PICTURE S9(4) VALUE +0120." the digits are "0120", which gives
		// 120.
		int ind1 = text.indexOf(" PICTURE S9(4) VALUE +") + //$NON-NLS-1$
				" PICTURE S9(4) VALUE +".length(); //$NON-NLS-1$
		text = text.substring(ind1, ind1 + text.substring(ind1).indexOf(".")); //$NON-NLS-1$
		int lth = 0;
		try {
			lth = Integer.parseInt(text);
		} catch (NumberFormatException e) {
			// A non-numeric literal gives length 0.
			lth = 0;
		}
		return lth;
	}

	private String getLthValueToGenerate(int lth) {
		// Left-pads with zeros and keeps the last four characters: 120 becomes "000120" and then
		// "0120". A value of 12345 keeps only "2345".
		String length = "000"; //$NON-NLS-1$
		String newValue = length + String.valueOf(lth);
		newValue = newValue.substring(newValue.length() - 4);
		return newValue;
	}
	
	/**
	 * Specific method for screen : 
	 * - need to add the index length if there are more than one dialog data structure
	 * - generate also the pf-key length in the common index
	 */
	protected void generateGlobalContributions(IMicroPattern microPattern,
			WFSegmentGenerator sg, String segmentCode,
			IGenInfoBuilder genInfoBuilder, GenerationContext ctx,
			boolean first, boolean last, WFGenerationContext wfCtx) {
		// Flags the context as producing global contributions before any text is generated.
		wfCtx.setGlobalContrib(true);
		int lth =0;
		// Without a segment generator the length contribution is built with length 0.
		if (sg != null) {
			lth = sg.getLength();
		}
			
		RadicalEntity re = (RadicalEntity)searchReference(microPattern);
		generateLengthVariables(genInfoBuilder, wfCtx, ctx, lth, segmentCode,re);
		// The SQL and PF-key contributions need generator output, so they run only when a
		// generator exists.
		if (sg != null) {
			generateDB2Contribution(genInfoBuilder, wfCtx, ctx, segmentCode,re,sg);
			generateOtherOrgContribution(genInfoBuilder, wfCtx, ctx, segmentCode,re,sg);
		}
	}

	private void generateDB2Contribution(IGenInfoBuilder genInfoBuilder,
			WFGenerationContext wfCtx, GenerationContext ctx,
			String segmentCode,RadicalEntity re, WFSegmentGenerator sg) {
		String newLine = AbstractCommonMicroPatternHandler.GetProperty_NEW_LINE(wfCtx.getMicroPattern()
				.getProcessingContext());
		// The cast requires the generator to be the screen subclass, which
		// implementNewSegmentGenerator creates.
		StringBuilder contrib = ((WFScreenSegmentGenerator)sg).generateVariablesInWSSContinuationTag();
		// Blank generated text leaves the builder untouched.
		if (contrib.toString().trim().length() > 0) {
			ITextArtefactLocation loc ;
			String parentTagName = "WSS-CONTINUATION";
			IBuilderTag db2Tag = genInfoBuilder.tagFromName("AA351"); //$NON-NLS-1$
			String wssContinuationText ;
			// Without an AA351 block, the variables are placed in the computed working-storage
			// range. Once AA351 exists, its own range and text are searched and it becomes the
			// parent.
			if (db2Tag == null){
				loc = getWssContinuationLocation(genInfoBuilder, ctx, wfCtx,re);
				wssContinuationText = genInfoBuilder.getText()
						.subSequence(loc.getBeginIndex(), loc.getEndIndex())
						.toString();
			}else{
				parentTagName = "AA351"; //$NON-NLS-1$
				loc = new TextArtefactLocation(db2Tag.getBeginIndex(),db2Tag.getEndIndex());
				wssContinuationText = db2Tag.getText().toString();
			}
			String[] wssContinuationLines = PdpTool
					.splitTextIntoArrayLines(wssContinuationText);
			String tagName = "V" + wfCtx.getSQLSegmentPrefixDash() + segmentCode;
			ITextArtefactLocation newLoc = getLocationForMPMacro(wssContinuationLines,
					contrib, loc, true, newLine);
			// Only a positive begin with a zero end is treated as a fresh insertion point. Any
			// other result inserts nothing.
			if (newLoc.getBeginIndex() > 0 && newLoc.getEndIndex() == 0) {
				// On the first SQL contribution, an empty AA351 tag is created at the insertion
				// point under WSS-CONTINUATION, so the segment tag can be nested inside it.
				if (db2Tag == null) {
					db2Tag = AddTag(genInfoBuilder, newLoc.getBeginIndex(),
							newLoc.getBeginIndex(), "AA351", parentTagName); //$NON-NLS-1$
				}
				IBuilderTag tag = AddTag(genInfoBuilder, newLoc.getBeginIndex(),
						newLoc.getBeginIndex(), tagName, "AA351"); //$NON-NLS-1$
				if (tag != null) {
					tag.setText(contrib);
				}
			}
		}
	}
	
	private void generateOtherOrgContribution(IGenInfoBuilder genInfoBuilder,
			WFGenerationContext wfCtx, GenerationContext ctx,
			String segmentCode,RadicalEntity re, WFSegmentGenerator sg) {
		String newLine = AbstractCommonMicroPatternHandler.GetProperty_NEW_LINE(wfCtx.getMicroPattern()
				.getProcessingContext());
		// The PF-key variables come from the screen segment generator and go through the same
		// insertion test as the SQL variables.
		StringBuilder contrib = ((WFScreenSegmentGenerator)sg).generateVariablesInPFkeyTag();
		if (contrib.toString().trim().length() > 0) {
			ITextArtefactLocation loc = getPfkeyLocation(genInfoBuilder,
					ctx, wfCtx,re);
			String pkKeyText = genInfoBuilder.getText()
					.subSequence(loc.getBeginIndex(), loc.getEndIndex())
					.toString();
			String[] pfKeyLines = PdpTool
					.splitTextIntoArrayLines(pkKeyText);
			String tagName = "V" + wfCtx.getSQLSegmentPrefixDash() + segmentCode;
			IBuilderTag tag = null;
			ITextArtefactLocation newLoc = getLocationForMPMacro(pfKeyLines,
					contrib, loc, true, newLine);
			// The inserted tag records its organization in the ORG property, which neighbouring
			// tags read below.
			if (newLoc.getBeginIndex() > 0 && newLoc.getEndIndex() == 0) {
				tag = AddTag(genInfoBuilder, newLoc.getBeginIndex(), newLoc
						.getBeginIndex(), tagName, "WSS-CONTINUATION"); //$NON-NLS-1$
				if (tag != null) {
					tag.setText(contrib);
					tag.setProperty("ORG", wfCtx.getParam_ORG());
				}
			}
			// For organization "M", consecutive M tags share a single BEGINSQL/ENDSQL pair. A tag
			// with no previous M tag opens the run, and a tag with no following M tag closes it.
			if (wfCtx.getParam_ORG().equals("M")) { //$NON-NLS-1$
				if (tag != null) {
					if (tag.previousTag() == null
							|| (tag.previousTag() != null && 
									(tag.previousTag().getProperty("ORG") == null || 
									!tag.previousTag().getProperty("ORG").equals("M")))) { //$NON-NLS-1$
						// control management begin SQL
						IBuilderTag beginTag = genInfoBuilder
								.tagFromName("BEGINSQL"); //$NON-NLS-1$
						// Only one BEGINSQL tag exists at a time: the old one is removed with its
						// text before a new one is placed at this tag's begin.
						if (beginTag != null) {
							genInfoBuilder.removeTagAndText(beginTag);
						}
						beginTag = genInfoBuilder.addTag(tag.getBeginIndex(), tag
								.getBeginIndex(), "BEGINSQL"); //$NON-NLS-1$
						beginTag.setText(generateExecBeginSql() + newLine);
						beginTag.setProperty("ORG", wfCtx.getParam_ORG());
					}
					// For example, with tags P, new M and then one with no ORG, the new tag opens
					// and closes the run, so BEGINSQL goes at its begin and ENDSQL at its end.
					if (tag.nextTag() == null
							|| (tag.nextTag() != null && 
									(tag.nextTag().getProperty("ORG") == null || 
									!tag.nextTag().getProperty("ORG").equals("M")))) { //$NON-NLS-1$
						// control management end SQL
						IBuilderTag endTag = genInfoBuilder.tagFromName("ENDSQL"); //$NON-NLS-1$
						if (endTag != null) {
							genInfoBuilder.removeTagAndText(endTag);
						}
						endTag = genInfoBuilder.addTag(tag.getEndIndex(), tag
								.getEndIndex(), "ENDSQL"); //$NON-NLS-1$
						endTag.setText(generateExecEndSql() + newLine);
						endTag.setProperty("ORG", wfCtx.getParam_ORG());
					}
				}
			}
		}
	}
	
	private void generateLengthVariables(IGenInfoBuilder genInfoBuilder,
			WFGenerationContext wfCtx, GenerationContext ctx,
			int lth,String segmentCode,RadicalEntity re) {
		String newLine = AbstractCommonMicroPatternHandler.GetProperty_NEW_LINE(wfCtx.getMicroPattern()
				.getProcessingContext());
		// The screen generation context may return several length contributions for one call, and
		// each is placed separately.
		List<StringBuilder> contribs = ((WFScreenGenerationContext)wfCtx).generateVariablesInIndexTag(segmentCode,lth);
		for (int i = 0; i < contribs.size(); i++) {
			StringBuilder contrib = contribs.get(i);
			if (contrib.toString().trim().length() > 0) {
				String segment = segmentCode;
				
				// When "5-" occurs past the first character, the four characters after it become
				// the segment code. For "...5-AB10-LTH" that gives "AB10". Otherwise the passed
				// segment code is used.
				int ind = contrib.indexOf("5-");
				if (ind > 0) {
					segment = contrib.substring(ind+2,ind+6);
				}
				
				String tagName = new StringBuilder("5-").append(segment).toString();
				ITextArtefactLocation loc = getAfterIndexLocation(
						genInfoBuilder, ctx, wfCtx, tagName,re);
				// get text for mp handling
				String afterIndexText = genInfoBuilder.getText()
						.subSequence(loc.getBeginIndex(), loc.getEndIndex())
						.toString();
				String[] afterIndexLines = PdpTool
						.splitTextIntoArrayLines(afterIndexText);
	
				tagName = tagName + "-LTH"; //$NON-NLS-1$
				// A tag named like "5-AB10-LTH" that already exists is rewritten in place, and no
				// new location is computed.
				IBuilderTag tag = genInfoBuilder.tagFromName(tagName);
				if (tag == null) {
					ITextArtefactLocation newLoc = getLocationForMPMacro(afterIndexLines,
							contrib, loc, true, newLine);
					// A zero end marks an insertion point, so a zero-width tag is added under the
					// index tag.
					if (newLoc.getEndIndex() == 0) {
						tag = AddTag(genInfoBuilder, newLoc.getBeginIndex(), newLoc
								.getBeginIndex(), tagName, getIndexTag(genInfoBuilder).getName());
					} else if (newLoc.getBeginIndex() >= 0 && newLoc.getEndIndex() > 0) {
						//Don't add the length of the rpp if it changes the length of the corresponding common dialog
						if (re.eClass().getClassifierID() == 70) {
							PacScreenWrapper currentScreen = new PacScreenWrapper((PacScreen)re);
							DataUnit du = currentScreen.getDialog().getCommonArea();
							// The adjustment applies only to segments of the dialog's common area
							// that LINKAGE names as segmentCode followed by a period, with LINKAGE
							// starting after the matched text.
							if (du != null && segmentCode.startsWith(du.getName())) {
								IBuilderTag tagLinkage = genInfoBuilder.tagFromName("LINKAGE"); //$NON-NLS-1$
								if (tagLinkage != null && tagLinkage.getBeginIndex() > newLoc.getBeginIndex()) {
									int index = tagLinkage.getText().toString().indexOf(new StringBuilder(segmentCode).append(".").toString());
									if (index > 0) {
										// Puts the existing four-digit length in place of the
										// generated one. If the generated value is +0150 and the
										// text holds +0120, "0150" becomes "0120", so the common
										// area length stays the same.
										String lthRppS = getLthValueToGenerate(getLthValue(contrib.toString()));
										String lthPacS = getLthValueToGenerate(getLthValue(genInfoBuilder.getText()
												.subSequence(newLoc.getBeginIndex(), newLoc.getEndIndex()).toString()));
										int ind1 = contrib.indexOf(lthRppS);
										contrib = contrib.replace(ind1, ind1 + 4, lthPacS);
									}
								}
							}
						}
						tag = AddTag(genInfoBuilder, newLoc.getBeginIndex(), newLoc
								.getEndIndex(), tagName, getIndexTag(genInfoBuilder).getName());
					}
				} else {
					// A pre-existing tag not yet owned by this handler keeps its own name in the
					// "mp" property before it is taken over.
					if (tag.getProperty("Handler") == null) { //$NON-NLS-1$
						tag.setProperty("mp", tag.getName()); //$NON-NLS-1$
					}
				}
				// Every tag found or created is marked as handler-owned and receives the generated
				// text.
				if (tag != null) {
					tag.setProperty("Handler", "true"); //$NON-NLS-1$
					tag.setText(contrib);
				}
			}
		}
	}

}
