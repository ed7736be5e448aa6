package com.ibm.pdp.pacbase.batch.extension.micropattern;

import com.ibm.pdp.engine.IBuilderTag;
import com.ibm.pdp.engine.IGenInfoBuilder;
import com.ibm.pdp.engine.IMicroPattern;
import com.ibm.pdp.engine.IMicroPatternProcessingContext;
import com.ibm.pdp.engine.ITextArtefactLocation;
import com.ibm.pdp.engine.extension.TextArtefactLocation;
import com.ibm.pdp.framework.PdpTool;
import com.ibm.pdp.mdl.kernel.DataAggregate;
import com.ibm.pdp.mdl.kernel.RadicalEntity;
import com.ibm.pdp.mdl.pacbase.PacBlockBase;
import com.ibm.pdp.mdl.pacbase.lal.util.GenerationContext;
import com.ibm.pdp.pacbase.extension.Ebcdic;
import com.ibm.pdp.pacbase.extension.micropattern.AbstractCommonMicroPatternHandler;
import com.ibm.pdp.pacbase.extension.micropattern.WFGenerationContext;
import com.ibm.pdp.pacbase.extension.micropattern.WFGenerationForOrganization;
import com.ibm.pdp.pacbase.extension.micropattern.WFMicroPatternHandler;
import com.ibm.pdp.pacbase.extension.micropattern.WFSegmentGenerator;
import com.ibm.pdp.pacbase.extension.micropattern.internal.SortedWFMicroPattern;
import com.ibm.pdp.pacbase.util.EBCDICCompare;

import java.util.Iterator;
import java.util.TreeSet;

/**
 * Handler of the WF micro-pattern for the BATCH extension of PacBase.
 */
public class WFBatchMicroPatternHandler extends WFMicroPatternHandler {

	public static final String copyright = "Licensed Materials - Property of Example Corp\n"
			+ "5725-H03\n"
			+ "(C) Copyright Example Corp. 2010, 2021.   All rights reserved.\n"
			+ "US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Corp."; //$NON-NLS-1$

	/**
	 * Returns the location where the indexes are generated.
	 */
	private ITextArtefactLocation getIndexesLocation(
			IGenInfoBuilder genInfoBuilder, GenerationContext ctx, String newLine) {

		// for BATCH pattern variant 4, the INDEXES tag is created if missing
		if (ctx.getPatternVariant() == '4') {
			IBuilderTag beforeIndexCommonTag = genInfoBuilder
					.tagFromName("INDEXES"); //$NON-NLS-1$
			// Managed the INDEXES INDICES case
			if (beforeIndexCommonTag != null) {
				// INDEXES exists, so INDEXES-AUTO is preferred as the anchor when it is present.
				beforeIndexCommonTag = genInfoBuilder
						.tagFromName("INDEXES-AUTO"); //$NON-NLS-1$
				if (beforeIndexCommonTag != null) {
					return getLocation("INDEXES-AUTO", null, //$NON-NLS-1$
							"USERS-AREAS", null, genInfoBuilder, newLine); //$NON-NLS-1$
				} else {
					return getLocation("INDEXES", null, //$NON-NLS-1$
							"USERS-AREAS", null, genInfoBuilder, newLine); //$NON-NLS-1$
				}
			}

			// No INDEXES INDICES case
			else {
				// Both bounds stay 0 when their anchor tags are missing.
				int startIndex = 0;
				int endIndex = 0;
				beforeIndexCommonTag = genInfoBuilder
						.tagFromName("CONDITIONAL-VARIABLES"); //$NON-NLS-1$
				if (beforeIndexCommonTag != null) {
					startIndex = beforeIndexCommonTag.getEndIndex();
				}

				beforeIndexCommonTag = genInfoBuilder
						.tagFromName("FILE-COUNTERS"); //$NON-NLS-1$
				// If FILE-COUNTERS is missing, the end bound falls back to USERS-AREAS.
				if (beforeIndexCommonTag == null) {
					beforeIndexCommonTag = genInfoBuilder
							.tagFromName("USERS-AREAS"); //$NON-NLS-1$
				}

				if (beforeIndexCommonTag != null) {
					endIndex = beforeIndexCommonTag.getBeginIndex();
				}

				// INDEXES is created over the span between the end of CONDITIONAL-VARIABLES and
				// the start of FILE-COUNTERS or USERS-AREAS.
				beforeIndexCommonTag = AddTag(genInfoBuilder, startIndex,
						endIndex, "INDEXES", //$NON-NLS-1$
						"WSS-CONTINUATION"); //$NON-NLS-1$

				StringBuilder sb = new StringBuilder(
						"       01   INDICES COMPUTATIONAL-1."); //$NON-NLS-1$
				sb.append(newLine);
				// The location returned is just past the inserted line, so its length is added to
				// the start of the span. For example, with a one-character newline the line is 36
				// + 1 = 37 characters, so an INDEXES tag starting at 500 gives location 537.
				endIndex = startIndex + sb.length();
				beforeIndexCommonTag.setText(sb);
				return new TextArtefactLocation(endIndex, endIndex);
			}
		} else {
			// Other variants: after INDEXES-AUTO if present, otherwise after TALLI in INDEXES
			IBuilderTag afterIndexesCommonTag = genInfoBuilder
					.tagFromName("INDEXES-AUTO"); //$NON-NLS-1$
			if (afterIndexesCommonTag != null) {
				return getLocation("INDEXES-AUTO", null, //$NON-NLS-1$
						"USERS-AREAS", null, genInfoBuilder, newLine); //$NON-NLS-1$
			} else {
				// Without INDEXES-AUTO, new text goes after the TALLI line of INDEXES.
				return getLocation("INDEXES", new String[] { "TALLI" }, //$NON-NLS-1$ //$NON-NLS-2$
						"USERS-AREAS", null, genInfoBuilder, newLine); //$NON-NLS-1$
			}
		}
	}

	/**
	 * Returns the location before the user area, ordered by the report code for COE tags.
	 * 
	 * @param genInfoBuilder
	 * @param segmentcode
	 * @param wfCtx
	 */
	private ITextArtefactLocation getBeforeUserAreaLocation(
			IGenInfoBuilder genInfoBuilder, String segmentcode,
			WFGenerationContext wfCtx) {
		String[] beforeWSTagNames = { "LABEL", "REPORT-VAR", "CAT-SIZE", "CAT", //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$
				"CAT-TAB", "STATUS-AREA", "FILE-COUNTERS" //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
		};
		String beforeWSTagName = ""; //$NON-NLS-1$
		String[] beforeTexts = null;
		String afterWSTagName = "USERS-AREAS"; //$NON-NLS-1$
		IBuilderTag beforeWSTag = null;
		// The first tag found, in list order, becomes the anchor.
		for (int i = 0; beforeWSTag == null && i < beforeWSTagNames.length; i++) {
			beforeWSTag = genInfoBuilder.tagFromName(beforeWSTagNames[i]);
		}
		if (beforeWSTag != null) {
			beforeWSTagName = beforeWSTag.getName();
		} else {
			// When none of those tags exist, the text after TALLI in INDEXES is used as the
			// anchor.
			beforeWSTagName = "INDEXES"; //$NON-NLS-1$
			beforeWSTag = genInfoBuilder.tagFromName(beforeWSTagName);
			beforeTexts = new String[] { "TALLI" }; //$NON-NLS-1$
		}
		if (beforeWSTag != null) {
			beforeWSTag = beforeWSTag.nextTag();
			// The segment code needs at least two characters here.
			String daCode = segmentcode.substring(0, 2);
			while (beforeWSTag != null
					&& !beforeWSTag.getName().equals("USERS-AREAS") //$NON-NLS-1$
					&& !beforeWSTag.getName().startsWith("W-1")) { //$NON-NLS-1$
				String beforeWSTagNextTagName = beforeWSTag.getName();
				if (beforeWSTagNextTagName.startsWith("COE") //$NON-NLS-1$
						&& beforeWSTagNextTagName.length() > 6) {
					// The length > 6 check guarantees that substring(5, 7) exists. The two
					// characters taken are compared in EBCDIC order with the first two characters
					// of the segment code. The anchor moves past every COE tag whose report code
					// sorts lower, so contributions stay ordered by report code.
					String reportCode = beforeWSTag.getName().substring(5, 7);
					if (EBCDICCompare.stringCompare(daCode, reportCode) > 0) {
						beforeWSTagName = beforeWSTag.getName();
					}
				}
				beforeWSTag = beforeWSTag.nextTag();
			}
			// The tag that ended the scan, USERS-AREAS or a W-1 tag, bounds the location. If the
			// tag chain ran out, the bound stays USERS-AREAS.
			if (beforeWSTag != null) {
				afterWSTagName = beforeWSTag.getName();
			}
		}

		return getLocation(beforeWSTagName, beforeTexts, afterWSTagName, "", //$NON-NLS-1$
				genInfoBuilder, AbstractCommonMicroPatternHandler.GetProperty_NEW_LINE(wfCtx.getMicroPattern()
						.getProcessingContext()));
	}

	/**
	 * generation of specific SQL contribution for Batch microPattern
	 * 
	 * @param microPattern
	 * @param sg
	 * @param segmentCode
	 * @param genInfoBuilder
	 * @param ctx
	 * @param first
	 * @param last
	 * @param wfCtx
	 */
	protected void generateGlobalContributions(IMicroPattern microPattern,
			WFSegmentGenerator sg, String segmentCode,
			IGenInfoBuilder genInfoBuilder, GenerationContext ctx, boolean first,
			boolean last, WFGenerationContext wfCtx) {

		wfCtx.setGlobalContrib(true);
		// The prefix is stripped by length only, without checking its characters. A SIP of 1 to 10
		// characters then replaces the whole code. For example, PFX "X" turns "XAB10" into "AB10",
		// and SIP "CUST" turns it into "CUST".
		String segmentCodeWithoutPrefix = segmentCode;
		if (wfCtx.getParam_PFX() != null && !"".equals(wfCtx.getParam_PFX())) { //$NON-NLS-1$
			segmentCodeWithoutPrefix = segmentCodeWithoutPrefix.substring(wfCtx
							.getParam_PFX().length());
		}

		if (wfCtx.getParam_SIP() != null && !"".equals(wfCtx.getParam_SIP()) //$NON-NLS-1$
				&& wfCtx.getParam_SIP().length() <= 10) {
			segmentCodeWithoutPrefix = wfCtx.getParam_SIP();
		}

		// Indexes generation.
		generateIndexes((WFBatchSegmentGenerator) sg, genInfoBuilder, ctx, wfCtx);

		// DB2Contribution.
		generateDB2Contribution((WFBatchSegmentGenerator) sg, genInfoBuilder, wfCtx,
				segmentCodeWithoutPrefix);

		// SQL Contribution for other Organization
		generateOtherOrgContribution((WFBatchSegmentGenerator) sg, genInfoBuilder, wfCtx,
				segmentCodeWithoutPrefix, first, last);
	}

	/**
	 * Generation of indexes code
	 * @param sgb
	 * @param genInfoBuilder
	 * @param ctx
	 * @param wfCtx
	 */
	private void generateIndexes(WFBatchSegmentGenerator sgb,
			IGenInfoBuilder genInfoBuilder, GenerationContext ctx,
			WFGenerationContext wfCtx) {

		final String newLine = AbstractCommonMicroPatternHandler.GetProperty_NEW_LINE(wfCtx.getMicroPattern()
				.getProcessingContext());
		String segmentCodeWithoutPrefix = sgb.getSegmentCode();

		if (wfCtx.getParam_PFX() != null && !"".equals(wfCtx.getParam_PFX())) { //$NON-NLS-1$
			segmentCodeWithoutPrefix = segmentCodeWithoutPrefix
					.substring(wfCtx.getParam_PFX().length());
		}

		if (wfCtx.getParam_SIP() != null && !"".equals(wfCtx.getParam_SIP()) //$NON-NLS-1$
				&& wfCtx.getParam_SIP().length() <= 10) {
			segmentCodeWithoutPrefix = wfCtx.getParam_SIP();
		}

		StringBuilder contrib = sgb.generateIndexesVariables(
				"L", segmentCodeWithoutPrefix); //$NON-NLS-1$
		// A blank contribution creates no tags.
		if (contrib.toString().trim().length() > 0) {
			ITextArtefactLocation loc = getIndexesLocation(genInfoBuilder,
					ctx, newLine);
			String afterIndexText = new StringBuilder(genInfoBuilder
					.getText().subSequence(loc.getBeginIndex(),
							loc.getEndIndex())).toString();
			String[] afterIndexLines = PdpTool.splitTextIntoArrayLines(afterIndexText);
			String tagName = new StringBuilder("I") //$NON-NLS-1$
					.append(segmentCodeWithoutPrefix).toString();

			ITextArtefactLocation newLoc = getLocationForMPMacro(
					afterIndexLines, contrib, loc, true, newLine);

			// Only a result with a nonzero begin and a zero end is acted on; any other result
			// leaves the text unchanged.
			if (newLoc.getBeginIndex() > 0 && newLoc.getEndIndex() == 0) {
				// The L, R and M tags are chained, each starting at the end of the previous one,
				// so they appear in that order. Each tag is created only if the previous one was
				// added.
				IBuilderTag tagL = AddTag(genInfoBuilder, newLoc.getBeginIndex(),
						newLoc.getBeginIndex(),
						new StringBuilder(tagName)
								.append("L") //$NON-NLS-1$
								.toString());
				if (tagL != null) {
					tagL.setText(contrib);
					IBuilderTag tagR = AddTag(genInfoBuilder, tagL.getEndIndex(),
							tagL.getEndIndex(),
							new StringBuilder(tagName)
									.append("R") //$NON-NLS-1$
									.toString());
					if (tagR != null) {
						contrib = sgb.generateIndexesVariables("R", segmentCodeWithoutPrefix); //$NON-NLS-1$
						tagR.setText(contrib);
						IBuilderTag tagM = AddTag(genInfoBuilder, tagR.getEndIndex(),
								tagR.getEndIndex(),
								new StringBuilder(tagName)
										.append("M") //$NON-NLS-1$
										.toString());
						if (tagM != null) {
							contrib = sgb.generateIndexesVariables("M", segmentCodeWithoutPrefix); //$NON-NLS-1$
							tagM.setText(contrib);
						}
					}
				}
			}
		}
	}

	/**
	 * DB2Contribution generation.
	 * 
	 * @param sgb
	 * @param genInfoBuilder
	 * @param wfCtx
	 * @param segmentCode
	 */
	private void generateDB2Contribution(WFBatchSegmentGenerator sgb,
			IGenInfoBuilder genInfoBuilder, WFGenerationContext wfCtx,
			String segmentCode) {

		final String newLine = AbstractCommonMicroPatternHandler.GetProperty_NEW_LINE(wfCtx.getMicroPattern()
				.getProcessingContext());

		StringBuilder contrib = sgb.generateSQLVariables();

		if (contrib.toString().trim().length() > 0) {
			ITextArtefactLocation loc = getBeforeUserAreaLocation(
					genInfoBuilder, segmentCode, wfCtx);
			String beforeUserAreaText = genInfoBuilder.getText().subSequence(loc.getBeginIndex(), loc.getEndIndex()).toString();
			String[] beforeUserAreaLines = PdpTool.splitTextIntoArrayLines(beforeUserAreaText);
			String tagName = new StringBuilder("V") //$NON-NLS-1$
					.append(wfCtx.getSQLSegmentPrefixDash()).append(segmentCode)
					.append("-SQL-INDICATORS").toString(); //$NON-NLS-1$

			ITextArtefactLocation newLoc = getLocationForMPMacro(beforeUserAreaLines,
					contrib, loc, true, newLine);
			if (newLoc.getBeginIndex() > 0 && newLoc.getEndIndex() == 0) {
				IBuilderTag tag = AddTag(genInfoBuilder, newLoc.getBeginIndex(),
						newLoc.getBeginIndex(), tagName, "WSS-CONTINUATION"); //$NON-NLS-1$
				tag.setText(contrib);
			}
		}
	}

	/**
	 * Generates the SQL contribution placed after the user area, depending on the organization.
	 * 
	 * @param sgb
	 *            the segment generator
	 * @param genInfoBuilder
	 *            BuilderProduct
	 * @param wfCtx
	 *            The generation context
	 * @param segmentCode
	 *            the segment code
	 * @param first
	 * @param last
	 */
	private void generateOtherOrgContribution(WFBatchSegmentGenerator sgb,
			IGenInfoBuilder genInfoBuilder, WFGenerationContext wfCtx,
			String segmentCode, boolean first, boolean last) {
		
		final String newLine = AbstractCommonMicroPatternHandler.GetProperty_NEW_LINE(wfCtx.getMicroPattern()
				.getProcessingContext());
		// Variables in the indexes section (after the user zone)
		StringBuilder contrib = sgb.generateVariablesAfterUserTag();

		if (contrib.toString().trim().length() > 0) {
			ITextArtefactLocation loc = null;
			// getParam_ORG() must not be null here.
			if (wfCtx.getParam_ORG().equals("M")) { //$NON-NLS-1$
				IBuilderTag tag = null;
				loc = getBeforeUserAreaLocation(genInfoBuilder, segmentCode, wfCtx);
				String beforeUserAreaText = genInfoBuilder.getText().subSequence(loc.getBeginIndex(), loc.getEndIndex()).toString();
				String[] beforeUserAreaLines = PdpTool.splitTextIntoArrayLines(beforeUserAreaText);
				String tagName = new StringBuilder("V") //$NON-NLS-1$
						.append(wfCtx.getSQLSegmentPrefixDash()).append(segmentCode)
						.append("-SQL-INDICATORS").toString(); //$NON-NLS-1$

				ITextArtefactLocation newLoc = getLocationForMPMacro(beforeUserAreaLines,
						contrib, loc, true, newLine);
				if (newLoc.getBeginIndex() > 0 && newLoc.getEndIndex() == 0) {
					tag = AddTag(genInfoBuilder, newLoc.getBeginIndex(),
							newLoc.getBeginIndex(), tagName, "WSS-CONTINUATION"); //$NON-NLS-1$
					tag.setText(contrib);
				}
				// EXEC section
				if (tag != null) {
					StringBuilder sb = new StringBuilder();

					// With first set, the text is EXEC begin, newline, contrib. With last set, it
					// is contrib (unless already written), EXEC end, newline. When both are set, a
					// single block holds begin, contrib and end. Other segments keep the plain
					// contrib set above.
					if (first) {
						sb.append(generateExecBeginSql());
						sb.append(newLine);
						sb.append(contrib);
					}
					if (last) {
						if (!first) {
							sb.append(contrib);
						}
						sb.append(generateExecEndSql());
						sb.append(newLine);						
					}
					if (first || last) {
						tag.setText(sb);
					}
				}
			} else {
				// Start from the SQL-INDICATORS tag of the previous segment,
				// not the current one
				String previousSegtCode = searchPreviousSegmentCode(wfCtx.getMicroPattern());
				String previousSegtCodeWithoutPrefix = previousSegtCode;
				if (wfCtx.getParam_PFX() != null
						&& !"".equals(wfCtx.getParam_PFX()) //$NON-NLS-1$
						&& previousSegtCodeWithoutPrefix != null) {
					previousSegtCodeWithoutPrefix = previousSegtCodeWithoutPrefix.substring(wfCtx
									.getParam_PFX().length());
				}

				if (wfCtx.getParam_SIP() != null
						&& !"".equals(wfCtx.getParam_SIP()) //$NON-NLS-1$
						&& wfCtx.getParam_SIP().length() <= 10
						&& previousSegtCodeWithoutPrefix != null) {
					previousSegtCodeWithoutPrefix = wfCtx.getParam_SIP();
				}
				String startTagName = "USERS-AREAS"; //$NON-NLS-1$
				// Without a segment code, the search starts from USERS-AREAS.
				if (previousSegtCodeWithoutPrefix != null) {
					startTagName = new StringBuilder("V") //$NON-NLS-1$
							.append(previousSegtCodeWithoutPrefix)
							.append("-SQL-INDICATORS").toString(); //$NON-NLS-1$
				}
				IBuilderTag tag = genInfoBuilder.tagFromName(startTagName);
				
				if (tag != null) {
					// The insertion index starts at the end of the start tag. It moves to the end
					// of each tag passed, and stops before the first tag whose SORT begins with
					// "7" and sorts after this micro-pattern's key over its first 3 characters. If
					// no such tag exists, the index ends at the end of the last tag before LINKAGE
					// or PROCEDURE.
					int index = tag.getEndIndex();
					boolean searchTag = true;
					while (searchTag && tag != null) {
						if (tag.getName() != null
								&& (tag.getName().equals("LINKAGE") || tag //$NON-NLS-1$
										.getName().equals("PROCEDURE"))) { //$NON-NLS-1$
							// stop at the end of the working storage
							break;
						}
						
						// Stop at the first tag sorted after the current micro-pattern
						String sort = tag.getProperty("SORT"); //$NON-NLS-1$
						if (sort != null && sort.startsWith("7") //$NON-NLS-1$
								&& Ebcdic.stringCompare(sort.substring(0, 3),
										getSort(wfCtx.getMicroPattern())) > 0) {
							searchTag = false;
						}

						if (searchTag) {
							index = tag.getEndIndex();
							tag = tag.nextTag();
						}
					}

					String segmentCodeWithoutPrefix = segmentCode;
					if (wfCtx.getParam_PFX() != null
							&& !"".equals(wfCtx.getParam_PFX()) //$NON-NLS-1$
							&& segmentCodeWithoutPrefix.length() != 4) {
						segmentCodeWithoutPrefix = segmentCodeWithoutPrefix
								.substring(wfCtx.getParam_PFX().length());
					}

					if (wfCtx.getParam_SIP() != null
							&& !"".equals(wfCtx.getParam_SIP()) //$NON-NLS-1$
							&& wfCtx.getParam_SIP().length() <= 10
							&& segmentCodeWithoutPrefix.length() != 4) {
						segmentCodeWithoutPrefix = wfCtx.getParam_SIP();
					}

					// This uses the same name format as the start tag built above, so the lookup
					// made for a following segment finds this tag.
					String tagName = new StringBuilder("V") //$NON-NLS-1$
							.append(segmentCodeWithoutPrefix)
							.append("-SQL-INDICATORS").toString(); //$NON-NLS-1$
					IBuilderTag newTag = AddTag(genInfoBuilder, index, index,
							tagName, "WSS-CONTINUATION"); //$NON-NLS-1$
					newTag.setText(contrib);
					// The SORT key is stored on the tag so that later segments' insertion loops
					// can place themselves relative to it.
					newTag.setProperty("SORT", getSort(wfCtx.getMicroPattern())); //$NON-NLS-1$
				}
			}
		}
	}

	/**
	 * @param microPattern
	 * @return a sort key for the given micropattern
	 */
	private String getSort(IMicroPattern microPattern) {
		String sort = null;
		TreeSet<SortedWFMicroPattern> listMPs = extractedSortedWFMicroPattern(microPattern);
		Iterator<SortedWFMicroPattern> keys = listMPs.iterator();
		SortedWFMicroPattern sortedMP = null;

		while (keys.hasNext()) {
			sortedMP = keys.next();
			if (sortedMP.getMicroPattern().equals(microPattern)) {
				// The key is "7" followed by the placement; for example, placement "05" gives
				// "705". The loop does not stop at a match, so the last match wins. The result is
				// null when the micro-pattern is not in the set.
				sort = new StringBuilder("7").append(sortedMP.getPlacement()) //$NON-NLS-1$
						.toString();
			}
		}
		return sort;
	}

	/**
	 * @param microPattern
	 * @return the sorted micro-patterns stored in the processing context
	 */
	@SuppressWarnings("unchecked")
	private TreeSet<SortedWFMicroPattern> extractedSortedWFMicroPattern(
			IMicroPattern microPattern) {
		// The processing context must hold a TreeSet under "listMPOrg"; the callers iterate over
		// the result directly.
		return (TreeSet<SortedWFMicroPattern>) microPattern
				.getProcessingContext().getData("listMPOrg"); //$NON-NLS-1$
	}

	/**
	 * Returns the segment code of the given micro-pattern, or else the one of the previous sorted micro-pattern.
	 * 
	 * @param microPattern
	 *            The current microPattern
	 * @return the segment code found, or null
	 */
	private String searchPreviousSegmentCode(IMicroPattern microPattern) {
		TreeSet<SortedWFMicroPattern> listMPs = extractedSortedWFMicroPattern(microPattern);
		Iterator<SortedWFMicroPattern> keys = listMPs.iterator();
		SortedWFMicroPattern sortedMP = null;

		while (keys.hasNext()) {
			sortedMP = keys.next();
			if (sortedMP.getMicroPattern().equals(microPattern)) {
				if (sortedMP.getSegmentCode() != null) {
					return sortedMP.getSegmentCode();
				}
				// lower() returns the greatest element strictly below this one in the set's order;
				// its segment code may itself be null.
				SortedWFMicroPattern prev = listMPs.lower(sortedMP);
				if (prev != null) {
					return prev.getSegmentCode();
				}
				return null;
			}
		}
		return null;
	}

	/**
	 * @return true if the 00-generation is enabled; false otherwise
	 */
	public boolean is00Generated(WFGenerationContext wfctx) {
		// Only DES 0 enables the 00-generation.
		if (wfctx.getParam_DES() == 0) {
			return true;
		}
		return false;
	}

	/**
	 * create a new Context for the WF pattern
	 * 
	 * @param microPattern
	 *            the microPattern
	 * @return the new context
	 */
	protected WFGenerationContext implementNewWFGenerationContext(IMicroPattern microPattern) {
		return new WFBatchGenerationContext(microPattern);
	}

	/**
	 * create a new instance of WFGenerationForOrganization Takes in account the organization or type of call
	 * 
	 * @param wfCtx
	 *            The generation context for the WF pattern
	 * @return a new instance.
	 */
	@Override
	protected WFGenerationForOrganization implementNewWFGenerationForOrg(WFGenerationContext wfCtx) {
		// The constant-first equals also handles a null organization, which falls through to the
		// superclass.
		if ("T".equals(wfCtx.getParam_ORG())) { //$NON-NLS-1$
			return new WFBatchGenerationForOrganizationT(wfCtx);
		}
		return super.implementNewWFGenerationForOrg(wfCtx);
	}

	/**
	 * Creates a new instance of WFSegmentGenerator for Batch case. <br>
	 * 
	 * @param da
	 *            the DA to use
	 * @param ctx
	 *            the main Generation context
	 * @param wfCtx
	 *            the context for the WF micro pattern
	 * @return the new instance
	 */
	protected WFSegmentGenerator implementNewSegmentGenerator(DataAggregate da,
			GenerationContext ctx, WFGenerationContext wfCtx) {
		return new WFBatchSegmentGenerator(da, ctx, wfCtx, this);
	}

	/**
	 * Returns EXEC INCLUDE SQLCA END-EXEC instruction
	 * 
	 * @return String
	 */
	private String generateExecIncludeSql() {
		return "                 EXEC SQL INCLUDE SQLCA         END-EXEC."; //$NON-NLS-1$
	}

	/**
	 * Returns SQL declaration of user id and password
	 * 
	 * @param newLine
	 *            The new line separator
	 * @return String
	 */
	private String generateUseridSql(String newLine) {
		StringBuilder beginSQLText = new StringBuilder();
		beginSQLText
				.append("       01                USERID        PICTURE X(20)."); //$NON-NLS-1$
		beginSQLText.append(newLine);
		beginSQLText
				.append("       01                S-PASSWO      PICTURE X(20)."); //$NON-NLS-1$
		return beginSQLText.toString();
	}

	/**
	 * Adds the BEGINSQL and ENDSQL fragments around the SQL organization micro-patterns.
	 * 
	 * @param microPattern
	 * @param genInfoBuilder
	 */
	protected void addOtherFragments(IMicroPattern microPattern,
			IGenInfoBuilder genInfoBuilder) {

		WFGenerationContext wfCtx = getGenerationContextForMP(microPattern);
		final String newLine = AbstractCommonMicroPatternHandler.GetProperty_NEW_LINE(microPattern
				.getProcessingContext());
		// Nothing is added when the parameters are in error.
		if (wfCtx.getErrorOnParameters()) {
			return;
		}

		if (wfCtx.getParam_ORG().equals("P") //$NON-NLS-1$
				|| wfCtx.getParam_ORG().equals("9") //$NON-NLS-1$
				|| wfCtx.getParam_ORG().equals("M") //$NON-NLS-1$
				|| wfCtx.getParam_ORG().equals("Q") //$NON-NLS-1$
				|| wfCtx.getParam_ORG().equals("N")) { //$NON-NLS-1$
			IMicroPatternProcessingContext mpContext = microPattern.getProcessingContext();
			IMicroPattern mp = (IMicroPattern) mpContext.getData("firstMacroOrg"); //$NON-NLS-1$
			// The identity check means only the first organization micro-pattern writes BEGINSQL.
			if (mp != null && mp == microPattern) {
				IBuilderTag tag = genInfoBuilder.tagFromName("BEGINSQL"); //$NON-NLS-1$
				// the existing BEGINSQL tag is too far (program DA)
				if (tag != null && tag.getBeginIndex() > microPattern.getLocation().getBeginIndex()) {
					genInfoBuilder.removeTagAndText(tag);
					tag = null;
				}
				if (tag == null) {
					tag = genInfoBuilder.addTag(microPattern.getLocation().getBeginIndex(), 
							microPattern.getLocation().getBeginIndex(), "BEGINSQL"); //$NON-NLS-1$
					StringBuilder beginSQLText = new StringBuilder(generateExecBeginSql());
					beginSQLText.append(newLine);
					// The USERID and S-PASSWO declarations are omitted for organizations M and N.
					if (!wfCtx.getParam_ORG().equals("M") && !wfCtx.getParam_ORG().equals("N")) { //$NON-NLS-1$ //$NON-NLS-2$
						beginSQLText.append(generateUseridSql(newLine));
						beginSQLText.append(newLine);
					}
					tag.setText(beginSQLText);
					tag.setProperty("mp", tag.getName()); //$NON-NLS-1$
				}
			}
			mp = (IMicroPattern) mpContext.getData("lastMacroOrg"); //$NON-NLS-1$
			if (mp != null && mp == microPattern) {
				boolean includeSQL = false;
				IBuilderTag tag = genInfoBuilder.tagFromName("ENDSQL"); //$NON-NLS-1$
				// the existing ENDSQL tag is too far (program DA)
				if (tag != null && tag.getBeginIndex() < microPattern.getLocation().getBeginIndex()) {
					includeSQL = tag.getText().toString().indexOf("INCLUDE") != -1 && tag.getText().toString().indexOf("SQLCA")  != -1; //$NON-NLS-1$ //$NON-NLS-2$
					genInfoBuilder.removeTagAndText(tag);
					tag = null;
				}
				if (tag == null) {
					IBuilderTag tagMP = genInfoBuilder.tagFromName(getDefaultTagName(microPattern, IsInSpecificCode(microPattern)));
					if (tagMP != null) {
						// ENDSQL is placed at the end of the micro-pattern's default tag, under
						// the same parent.
						tag = genInfoBuilder.addTag(tagMP.getEndIndex(), tagMP.getEndIndex(), "ENDSQL", tagMP.getParent().getName()); //$NON-NLS-1$
						StringBuilder endSQLText = new StringBuilder(generateExecEndSql());
						endSQLText.append(newLine);
						// INCLUDE SQLCA is written when it was carried over, or when the
						// organization is not M, Q or N.
						if (includeSQL || (!wfCtx.getParam_ORG().equals("M") && !wfCtx.getParam_ORG().equals("Q") //$NON-NLS-1$ //$NON-NLS-2$
								&& !wfCtx.getParam_ORG().equals("N"))) { //$NON-NLS-1$
							endSQLText.append(generateExecIncludeSql());
							endSQLText.append(newLine);
						}
						tag.setText(endSQLText);
						tag.setProperty("mp", tag.getName()); //$NON-NLS-1$
					}
				}
			}
		}
	}

	/**
	 * Computes the break date option, reading the database block options for organizations 2 and H.
	 * 
	 * @param wfCtx
	 */
	@Override
	protected void processBreakDateOption(WFGenerationContext wfCtx) {
		// A blank organization defers to the superclass.
		if (wfCtx.getParam_ORG().trim().length() > 0) {
			RadicalEntity re = (RadicalEntity) searchReference(wfCtx.getMicroPattern());
			// The option is reset first. Only organizations 2 and H with a non-blank BLC read the
			// base options, and only when the block is found.
			wfCtx.setBreakDateOption(false);
			if (wfCtx.getParam_BLC().trim().length() > 0
					&& (wfCtx.getParam_ORG().equals("2") || wfCtx.getParam_ORG().equals("H"))) { //$NON-NLS-1$ //$NON-NLS-2$
				
				RadicalEntity database = searchRadicalEntity(re.getProject(), re.getPackage(), 
										wfCtx.getParam_BLC(),"pacblockbase", wfCtx.getMicroPattern().getProcessingContext()); //$NON-NLS-1$
				if (database != null) {
					searchBaseOptions(wfCtx, (PacBlockBase) database, re);
				}
			}
		} else {
			super.processBreakDateOption(wfCtx);
		}
	}

}
