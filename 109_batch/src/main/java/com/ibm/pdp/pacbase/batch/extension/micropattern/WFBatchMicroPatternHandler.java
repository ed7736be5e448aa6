/*
 * Places the batch COBOL working-storage contributions of a WF micro-pattern into the generated
 * text, and surrounds SQL organizations with begin and end SQL fragments.
 * generateGlobalContributions is the entry point: it marks the context as global, then inserts
 * index variables, SQL indicator variables and organization variables in that order. For each
 * contribution a text range is first found from named builder tags and then a new tag is added at
 * a point inside it. Placement depends on tag order in the IGenInfoBuilder: tags are found by name
 * and walked with nextTag up to USERS-AREAS, a W-1 tag, LINKAGE or PROCEDURE. The sorted
 * micro-pattern set stored under "listMPOrg" is shared by getSort and searchPreviousSegmentCode,
 * and "firstMacroOrg"/"lastMacroOrg" decide which micro-pattern adds BEGINSQL and ENDSQL.
 */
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
 * Batch variant of the WF handler: it overrides the context, segment generator, organization-T and
 * break-date hooks, and adds the working-storage placement logic below.
 */
public class WFBatchMicroPatternHandler extends WFMicroPatternHandler {

	public static final String copyright = "Licensed Materials - Property of IBM\n" //$NON-NLS-1$
			+ "5725-H03\n" //$NON-NLS-1$
			+ "(C) Copyright IBM Corp. 2010, 2017.   All rights reserved.\n" //$NON-NLS-1$
			+ "US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with IBM Corp."; //$NON-NLS-1$

	/**
	 * get indexes location (cobol level tag)
	 * 
	 * @param genInfoBuilder
	 * @return
	 */
	private ITextArtefactLocation getIndexesLocation(IGenInfoBuilder genInfoBuilder, GenerationContext ctx,
			String newLine) {
		// Only variant '4' can create the INDEXES block itself when none exists; the other
		// variants only locate an existing block.
		if (ctx.getPatternVariant() == '4') {
			IBuilderTag tag = genInfoBuilder.tagFromName("INDEXES"); //$NON-NLS-1$
			if (tag != null) {
				IBuilderTag tagForIndexesAuto = genInfoBuilder.tagFromName("INDEXES-AUTO"); //$NON-NLS-1$
				if (tagForIndexesAuto != null) {
					// An INDEXES-AUTO tag takes precedence over INDEXES as the start of the range,
					// and the range ends at USERS-AREAS.
					return getLocation("INDEXES-AUTO", null, "USERS-AREAS", null, genInfoBuilder, newLine); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
				} else {
					return getLocation("INDEXES", null, "USERS-AREAS", null, genInfoBuilder, newLine); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
				}
			} else {
				// Both offsets stay 0 when their anchor tags are absent, so the new block then
				// begins at offset 0.
				int start = 0;
				int end = 0;
				tag = genInfoBuilder.tagFromName("CONDITIONAL-VARIABLES"); //$NON-NLS-1$
				if (tag != null) {
					start = tag.getEndIndex();
				}
				// The end anchor falls back to USERS-AREAS when FILE-COUNTERS is absent, so the
				// new block sits after the conditional variables and before whichever of the two
				// is found.
				tag = genInfoBuilder.tagFromName("FILE-COUNTERS"); //$NON-NLS-1$
				if (tag == null) {
					tag = genInfoBuilder.tagFromName("USERS-AREAS"); //$NON-NLS-1$
				}
				if (tag != null) {
					end = tag.getBeginIndex();
				}
				// The created INDEXES tag spans start..end and receives the 01-level header built
				// below.
				tag = AddTag(genInfoBuilder, start, end, "INDEXES", "WSS-CONTINUATION"); //$NON-NLS-1$ //$NON-NLS-2$
				StringBuilder sb = new StringBuilder("       01   INDICES COMPUTATIONAL-1."); //$NON-NLS-1$
				sb.append(newLine);
				// The returned location is an empty range just after the new header, computed as
				// the start offset plus the header length. The header is 36 characters, so with
				// a one-character newline and a start of 500 the location is 537..537.
				end = start + sb.length();
				tag.setText(sb);
				return new TextArtefactLocation(end, end);
			}
		} else {
			// When INDEXES-AUTO is missing, the range starts at INDEXES and TALLI is passed as its
			// start text.
			IBuilderTag tagForIndexesAuto = genInfoBuilder.tagFromName("INDEXES-AUTO"); //$NON-NLS-1$
			if (tagForIndexesAuto != null) {
				return getLocation("INDEXES-AUTO", null, "USERS-AREAS", null, genInfoBuilder, newLine); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
			} else {
				return getLocation("INDEXES", new String[] { "TALLI" }, "USERS-AREAS", null, genInfoBuilder, newLine); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$ //$NON-NLS-5$
			}
		}
	}

	/**
	 * get location before USERS-AREAS by position code
	 * 
	 * @param genInfoBuilder
	 * @param segmentcode
	 *            (position code)
	 * @return
	 */
	private ITextArtefactLocation getBeforeUserAreaLocation(IGenInfoBuilder genInfoBuilder, String segmentcode,
			WFGenerationContext wfCtx) {
		// Candidate start tags are tried in this order and the first one present wins; if none
		// exists, INDEXES with start text TALLI is used instead.
		String[] startTags = { "LABEL", "REPORT-VAR", "CAT-SIZE", "CAT", "CAT-TAB", "STATUS-AREA", "FILE-COUNTERS" }; //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$ //$NON-NLS-5$ //$NON-NLS-6$ //$NON-NLS-7$
		String startTagName = ""; //$NON-NLS-1$
		String[] startTexts = null;
		String endTag = "USERS-AREAS"; //$NON-NLS-1$
		IBuilderTag startTag = null;
		int i = 0;
		while (startTag == null && i < startTags.length) {
			startTag = genInfoBuilder.tagFromName(startTags[i]);
			i++;
		}
		if (startTag != null) {
			startTagName = startTag.getName();
		} else {
			startTagName = "INDEXES"; //$NON-NLS-1$
			startTag = genInfoBuilder.tagFromName(startTagName);
			startTexts = new String[] { "TALLI" }; //$NON-NLS-1$
		}
		if (startTag != null) {
			// Walks forward from the tag after the start until USERS-AREAS or a tag whose name
			// starts with W-1; that stop tag becomes the end of the range.
			startTag = startTag.nextTag();
			// Only the first two characters of the position code take part in the comparison, so
			// segmentcode needs at least two characters.
			String daCode = segmentcode.substring(0, 2);
			while (startTag != null && !startTag.getName().equals("USERS-AREAS") && !startTag.getName().startsWith("W-1")) { //$NON-NLS-1$ //$NON-NLS-2$
				String tagName = startTag.getName();
				// Characters 5 and 6 of a COE tag name hold the report code, and the length test
				// guards the substring: COE01AA gives AA. Position code AB.. compares above AA in
				// EBCDIC order, so the start moves to that tag. Each later match overwrites
				// startTagName, so the last matching COE tag in text order wins.
				if (tagName.startsWith("COE") && tagName.length()>6) { //$NON-NLS-1$
					String reportCode = startTag.getName().substring(5, 7); // 5:7
																			// dm
																			// report
																			// code
					if (EBCDICCompare.stringCompare(daCode, reportCode) > 0) {
						startTagName = startTag.getName();
					}
				}
				startTag = startTag.nextTag();
			}
			// If the walk runs past the last tag without meeting a stop tag, the end stays
			// USERS-AREAS.
			if (startTag != null) {
				endTag = startTag.getName();
			}
		}
		return getLocation(startTagName, startTexts, endTag, "", genInfoBuilder, //$NON-NLS-1$
				AbstractCommonMicroPatternHandler.GetProperty_NEW_LINE(wfCtx.getMicroPattern().getProcessingContext()));
	}

	/**
	 * generate global contributions
	 * 
	 * @param microPattern
	 * @param sg
	 */
	protected void generateGlobalContributions(IMicroPattern microPattern, WFSegmentGenerator sg, String segmentCode,
			IGenInfoBuilder genInfoBuilder, GenerationContext ctx, boolean first, boolean last,
			WFGenerationContext wfCtx) {
		// Tags added by an earlier step are visible to the later searches, because all three steps
		// work on the same builder. The casts require sg to be a WFBatchSegmentGenerator, which
		// implementNewSegmentGenerator supplies.
		wfCtx.setGlobalContrib(true);
		generateIndexes((WFBatchSegmentGenerator) sg, genInfoBuilder, ctx, wfCtx, segmentCode);
		generateDB2Contribution((WFBatchSegmentGenerator) sg, genInfoBuilder, wfCtx, segmentCode);
		generateOtherOrgContribution((WFBatchSegmentGenerator) sg, genInfoBuilder, wfCtx, segmentCode, first, last);
	}

	/**
	 * generate indexes
	 * 
	 * @param sgb
	 * @param genInfoBuilder
	 */
	private void generateIndexes(WFBatchSegmentGenerator sgb, IGenInfoBuilder genInfoBuilder, GenerationContext ctx,
			WFGenerationContext wfCtx, String segmentCode) {
		String newLine = AbstractCommonMicroPatternHandler.GetProperty_NEW_LINE(wfCtx.getMicroPattern().getProcessingContext());
		// The L variables decide whether anything is placed: when they are blank, the R and M
		// variables are not generated at all.
		StringBuilder contrib = sgb.generateIndexesVariables("L"); //$NON-NLS-1$
		if (contrib.toString().trim().length() > 0) {
			ITextArtefactLocation loc = getIndexesLocation(genInfoBuilder, ctx, newLine);
			// The text of the located range is copied and split into lines so
			// getLocationForMPMacro can pick an insertion point within it.
			String afterIndexText = new StringBuilder((CharSequence) genInfoBuilder.getText().subSequence(
					loc.getBeginIndex(), loc.getEndIndex())).toString();
			String[] afterIndexLines = PdpTool.splitTextIntoArrayLines(afterIndexText);
			// Tag names are I, then the segment code, then a suffix: segment code AB01 yields
			// IAB01L, IAB01R and IAB01M.
			String tagName = new StringBuilder("I").append(segmentCode).toString(); //$NON-NLS-1$
			ITextArtefactLocation newLoc = getLocationForMPMacro(afterIndexLines, contrib, loc, true, newLine);
			// Only a result with a positive begin and an end of 0 counts as an insertion point;
			// any other result leaves the text unchanged.
			if (newLoc.getBeginIndex() > 0 && newLoc.getEndIndex() == 0) {
				// chained L, R and M index tags
				IBuilderTag tagL = AddTag(genInfoBuilder, newLoc.getBeginIndex(), newLoc.getBeginIndex(),
						new StringBuilder(tagName).append("L").toString()); //$NON-NLS-1$
				if (tagL != null) {
					tagL.setText(contrib);
					// Each later tag is added at the end offset of the one before it, so the
					// blocks appear in L, R, M order; a null from AddTag stops the chain.
					IBuilderTag tagR = AddTag(genInfoBuilder, tagL.getEndIndex(), tagL.getEndIndex(),
							new StringBuilder(tagName).append("R").toString()); //$NON-NLS-1$
					if (tagR != null) {
						contrib = sgb.generateIndexesVariables("R"); //$NON-NLS-1$
						tagR.setText(contrib);
						IBuilderTag tagM = AddTag(genInfoBuilder, tagR.getEndIndex(), tagR.getEndIndex(),
								new StringBuilder(tagName).append("M").toString()); //$NON-NLS-1$
						if (tagM != null) {
							contrib = sgb.generateIndexesVariables("M"); //$NON-NLS-1$
							tagM.setText(contrib);
						}
					}
				}
			}
		}
	}

	/**
	 * generate sql variables
	 * 
	 * @param sgb
	 * @param genInfoBuilder
	 */
	private void generateDB2Contribution(WFBatchSegmentGenerator sgb, IGenInfoBuilder genInfoBuilder,
			WFGenerationContext wfCtx, String segmentCode) {
		String newLine = AbstractCommonMicroPatternHandler.GetProperty_NEW_LINE(wfCtx.getMicroPattern().getProcessingContext());
		// Same placement scheme as the indexes, but the range comes from
		// getBeforeUserAreaLocation.
		StringBuilder contrib = sgb.generateSQLVariables();
		if (contrib.toString().trim().length() > 0) {
			ITextArtefactLocation loc = getBeforeUserAreaLocation(genInfoBuilder, segmentCode, wfCtx);
			String beforeUserAreaText = genInfoBuilder.getText().subSequence(loc.getBeginIndex(), loc.getEndIndex())
					.toString();
			String[] beforeUserAreaLines = PdpTool.splitTextIntoArrayLines(beforeUserAreaText);
			// With an empty prefix and segment code AB01 the name is VAB01-SQL-INDICATORS. The
			// non-M branch of generateOtherOrgContribution looks up names of this shape, built
			// without the prefix.
			String tagName = new StringBuilder("V").append(wfCtx.getSQLSegmentPrefixDash()).append(segmentCode).append("-SQL-INDICATORS").toString(); //$NON-NLS-1$ //$NON-NLS-2$
			ITextArtefactLocation newLoc = getLocationForMPMacro(beforeUserAreaLines, contrib, loc, true, newLine);
			if (newLoc.getBeginIndex() > 0 && newLoc.getEndIndex() == 0) {
				IBuilderTag tag = AddTag(genInfoBuilder, newLoc.getBeginIndex(), newLoc.getBeginIndex(), tagName,
						"WSS-CONTINUATION"); //$NON-NLS-1$
				tag.setText(contrib);
			}
		}
	}

	/**
	 * generate other organization contribution
	 * 
	 * @param sgb
	 * @param genInfoBuilder
	 * @param wfCtx
	 */
	private void generateOtherOrgContribution(WFBatchSegmentGenerator sgb, IGenInfoBuilder genInfoBuilder,
			WFGenerationContext wfCtx, String segmentCode, boolean first, boolean last) {
		String newLine = AbstractCommonMicroPatternHandler.GetProperty_NEW_LINE(wfCtx.getMicroPattern().getProcessingContext());
		StringBuilder contrib = sgb.generateVariablesAfterUserTag();
		if (contrib.toString().trim().length() > 0) {
			ITextArtefactLocation loc = null;
			// Organization M places its variables like the SQL indicators and then wraps them in
			// EXEC SQL lines. Other organizations insert after the indicator block of the previous
			// segment, following the SORT order.
			if (wfCtx.getParam_ORG().equals("M")) { //$NON-NLS-1$
				IBuilderTag tag = null;
				loc = getBeforeUserAreaLocation(genInfoBuilder, segmentCode, wfCtx);
				String beforeUserAreaText = genInfoBuilder.getText().subSequence(loc.getBeginIndex(), loc.getEndIndex())
						.toString();
				String[] beforeUserAreaLines = PdpTool.splitTextIntoArrayLines(beforeUserAreaText);
				String tagName = new StringBuilder("V").append(wfCtx.getSQLSegmentPrefixDash()).append(segmentCode).append("-SQL-INDICATORS").toString(); //$NON-NLS-1$ //$NON-NLS-2$
				ITextArtefactLocation newLoc = WFMicroPatternHandler.getLocationForMPMacro(beforeUserAreaLines, contrib,
						loc, true, newLine);
				if (newLoc.getBeginIndex() > 0 && newLoc.getEndIndex() == 0) {
					tag = AddTag(genInfoBuilder, newLoc.getBeginIndex(), newLoc.getBeginIndex(), tagName,
							"WSS-CONTINUATION"); //$NON-NLS-1$
					tag.setText(contrib);
				}
				// tag is null when no insertion point was found, and then no wrapping is done.
				if (tag != null) {
					StringBuilder sb = new StringBuilder();
					// first only gives begin line and contrib; last only gives contrib and end
					// line; both give begin, contrib, end; neither keeps the text set above.
					if (first) {
						sb.append(generateExecBeginSql()).append(newLine);
						sb.append(contrib);
					}
					if (last) {
						if (!first) {
							sb.append(contrib);
						}
						sb.append(generateExecEndSql()).append(newLine);
					}
					if (first || last) {
						tag.setText(sb);
					}
				}
			} else {
				// Starts from the indicator tag of this micro-pattern's own segment code, or of
				// the previous one in sorted order, or from USERS-AREAS when no code is found.
				String previousSegtCode = searchPreviousSegmentCode(wfCtx.getMicroPattern());
				String startTagName = "USERS-AREAS"; //$NON-NLS-1$
				if (previousSegtCode != null) {
					startTagName = new StringBuilder("V").append(previousSegtCode).append("-SQL-INDICATORS").toString(); //$NON-NLS-1$ //$NON-NLS-2$
				}
				IBuilderTag tag = genInfoBuilder.tagFromName(startTagName);
				if (tag != null) {
					int index = tag.getEndIndex();
					boolean searchTag = true;
					// Records the end offset of each tag passed. It stops at LINKAGE or PROCEDURE,
					// or at the first tag whose SORT starts with 7 and sorts above this
					// micro-pattern's sort in EBCDIC order. With own sort 720, a tag with SORT 730
					// stops the walk and one with 710 is passed, so the new block lands before the
					// 730 tag.
					while (searchTag && tag != null) {
						// Tags without a name are passed like any other tag that is not a stop
						// tag.
						if (tag.getName() == null
								|| !(tag.getName().equals("LINKAGE") || tag.getName().equals("PROCEDURE"))) { //$NON-NLS-1$ //$NON-NLS-2$
							String sort = tag.getProperty("SORT"); //$NON-NLS-1$
							if (sort != null
									&& sort.startsWith("7") && Ebcdic.stringCompare(sort.substring(0, 3), getSort(wfCtx.getMicroPattern())) > 0) { //$NON-NLS-1$
								searchTag = false;
							}
							if (searchTag) {
								index = tag.getEndIndex();
								tag = tag.nextTag();
							}
						} else {
							// stop at the end of the working storage
							searchTag = false;
						}
					}
					String tagName = new StringBuilder("V").append(segmentCode).append("-SQL-INDICATORS").toString(); //$NON-NLS-1$ //$NON-NLS-2$
					IBuilderTag newTag = AddTag(genInfoBuilder, index, index, tagName,
							"WSS-CONTINUATION"); //$NON-NLS-1$
					newTag.setText(contrib);
					// Storing SORT on the new tag lets the walks of later micro-patterns stop
					// before it or pass it.
					newTag.setProperty("SORT", getSort(wfCtx.getMicroPattern())); //$NON-NLS-1$
				}
			}
		}
	}

	/**
	 * get sort property
	 * 
	 * @param microPattern
	 * @return
	 */
	private String getSort(IMicroPattern microPattern) {
		// Scans the whole set and returns 7 followed by the matching entry's placement, e.g.
		// placement 20 gives 720. Returns null when the micro-pattern is not in the set.
		TreeSet<SortedWFMicroPattern> listMPs = extractedSortedWFMicroPattern(microPattern);
		Iterator<SortedWFMicroPattern> keys = listMPs.iterator();
		SortedWFMicroPattern sortedMP = null;
		String sort = null;
		while (keys.hasNext()) {
			sortedMP = keys.next();
			if (sortedMP.getMicroPattern().equals(microPattern)) {
				sort = new StringBuilder("7").append(sortedMP.getPlacement()).toString(); //$NON-NLS-1$
			}
		}
		return sort;
	}

	/**
	 * get listMPOrg data
	 * 
	 * @param microPattern
	 * @return
	 */
	private TreeSet<SortedWFMicroPattern> extractedSortedWFMicroPattern(IMicroPattern microPattern) {
		// Unchecked cast of whatever the processing context holds under listMPOrg, shared with
		// searchPreviousSegmentCode.
		return (TreeSet<SortedWFMicroPattern>) microPattern.getProcessingContext().getData(
				"listMPOrg"); //$NON-NLS-1$
	}

	/**
	 * search previous segment code
	 * 
	 * @param microPattern
	 * @return
	 */
	private String searchPreviousSegmentCode(IMicroPattern microPattern) {
		TreeSet<SortedWFMicroPattern> listMPs = extractedSortedWFMicroPattern(microPattern);
		Iterator<SortedWFMicroPattern> keys = listMPs.iterator();
		SortedWFMicroPattern sortedMP = null;
		while (keys.hasNext()) {
			sortedMP = keys.next();
			if (sortedMP.getMicroPattern().equals(microPattern)) {
				// A micro-pattern with its own segment code returns it. Otherwise the element just
				// below it in the set's ordering supplies the code, and that code may itself be
				// null.
				if (sortedMP.getSegmentCode() != null) {
					return sortedMP.getSegmentCode();
				} else {
					// search previous
					SortedWFMicroPattern prev = listMPs.lower(sortedMP);
					if (prev != null) {
						return prev.getSegmentCode();
					} else
						// no previous
						return null;
				}
			}
		}
		// Reached when the micro-pattern is not in the set.
		return null;
	}

	/**
	 * return true if 00 is generated
	 * 
	 * @param wfctx
	 * @return
	 */
	public boolean is00Generated(WFGenerationContext wfctx) {
		// The 00 level counts as generated only when the DES parameter is 0.
		if (wfctx.getParam_DES() == 0) {
			return true;
		}
		return false;
	}

	/**
	 * Implemented by concrete subclasses to create a specific
	 * WFGenerationContext for batch
	 * 
	 * @param microPattern
	 *            the current microPattern
	 * @return the matching WFGenerationContext
	 */
	protected WFGenerationContext implementNewWFGenerationContext(IMicroPattern microPattern) {
		return new WFBatchGenerationContext(microPattern);
	}

	/**
	 * Implemented by concrete subclasses to create a specific
	 * WFGenerationForOrganization for batch when organization is T
	 * 
	 * @param wfCtx
	 *            the current wf generation context
	 * @return the matching WFGenerationForOrganization
	 */
	@Override
	protected WFGenerationForOrganization implementNewWFGenerationForOrg(WFGenerationContext wfCtx) {
		// Only organization T gets the batch organization generator; every other value uses the
		// inherited factory.
		if ("T".equals(wfCtx.getParam_ORG())) //$NON-NLS-1$
			return new WFBatchGenerationForOrganizationT(wfCtx);
		return super.implementNewWFGenerationForOrg(wfCtx);
	}

	/**
	 * Implemented by concrete subclasses to create a specific
	 * WFSegmentGenerator for batch
	 * 
	 * @param da
	 *            the kernel DataAggregate
	 * @param ctx
	 *            the GenerationContext
	 * @param wfCtx
	 *            the WFGenerationContext
	 * @return the matching WFSegmentGenerator
	 */
	protected WFSegmentGenerator implementNewSegmentGenerator(DataAggregate da, GenerationContext ctx,
			WFGenerationContext wfCtx) {
		// The handler passes itself to the generator; generateGlobalContributions relies on this
		// concrete type in its casts.
		return new WFBatchSegmentGenerator(da, ctx, wfCtx, this);
	}

	/**
	 * generate the EXEC SQL INCLUDE SQLCA line
	 * 
	 * @return
	 */
	private String generateExecIncludeSql() {
		// Fixed COBOL columns; the caller appends the newline.
		return "                 EXEC SQL INCLUDE SQLCA         END-EXEC."; //$NON-NLS-1$
	}

	/**
	 * Two 01-level declarations joined by newLine, with no trailing newline, which the caller
	 * appends.
	 */
	private String generateUseridSql(String newLine) {
		StringBuilder beginSQLText = new StringBuilder();
		beginSQLText.append("       01                USERID        PICTURE X(20)."); //$NON-NLS-1$
		beginSQLText.append(newLine);
		beginSQLText.append("       01                S-PASSWO      PICTURE X(20)."); //$NON-NLS-1$
		return beginSQLText.toString();
	}

	/**
	 * Add BEGINSQL and ENDSQL tags for organizations P, 9, M, Q and N
	 * 
	 * @param microPattern
	 * @param genInfoBuilder
	 * 
	 */
	protected void addOtherFragments(IMicroPattern microPattern, IGenInfoBuilder genInfoBuilder) {
		WFGenerationContext wfCtx = (WFGenerationContext) getGenerationContextForMP(microPattern);
		String newLine = AbstractCommonMicroPatternHandler.GetProperty_NEW_LINE(microPattern.getProcessingContext());
		// Nothing is added when the parameters were flagged as erroneous.
		if (wfCtx.getErrorOnParameters())
			return;
		if (wfCtx.getParam_ORG().equals("P")|| wfCtx.getParam_ORG().equals("9") || wfCtx.getParam_ORG().equals("M") || wfCtx.getParam_ORG().equals("Q") || wfCtx.getParam_ORG().equals("N")) { //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$ //$NON-NLS-5$
			IMicroPatternProcessingContext mpContext = microPattern.getProcessingContext();
			// Only the micro-pattern stored as firstMacroOrg adds BEGINSQL, matched by identity
			// (==) rather than equals.
			IMicroPattern mp = (IMicroPattern) mpContext.getData("firstMacroOrg"); //$NON-NLS-1$
			// add BEGINSQL
			if (mp != null && mp == microPattern) {
				IBuilderTag tag = genInfoBuilder.tagFromName("BEGINSQL"); //$NON-NLS-1$
				// An existing BEGINSQL found after this micro-pattern's start is removed and
				// rebuilt at that start; one at or before it is kept.
				if (tag != null && (tag.getBeginIndex() > microPattern.getLocation().getBeginIndex())) {
					genInfoBuilder.removeTagAndText(tag);
					tag = null;
				}
				if (tag == null) {
					tag = genInfoBuilder.addTag(microPattern.getLocation().getBeginIndex(), microPattern.getLocation()
							.getBeginIndex(), "BEGINSQL"); //$NON-NLS-1$
					StringBuilder beginSQLText = new StringBuilder(generateExecBeginSql());
					beginSQLText.append(newLine);
				// M and N get only the begin line; P, 9 and Q also get the USERID and S-PASSWO
				// declarations.
				if (!wfCtx.getParam_ORG().equals("M") && !wfCtx.getParam_ORG().equals("N")) { //$NON-NLS-1$ //$NON-NLS-2$
					beginSQLText.append(generateUseridSql(newLine));
					beginSQLText.append(newLine);
					}
					tag.setText(beginSQLText);
					tag.setProperty("mp", tag.getName()); //$NON-NLS-1$
				}
			}
			// add ENDSQL
			mp = (IMicroPattern) mpContext.getData("lastMacroOrg"); //$NON-NLS-1$
			if (mp != null && mp == microPattern) {
				boolean includeSQL = false;
				IBuilderTag tag = genInfoBuilder.tagFromName("ENDSQL"); //$NON-NLS-1$
				// An ENDSQL that lies before this micro-pattern is removed. The code first notes
				// whether its text held both INCLUDE and SQLCA, so the rebuilt tag keeps the
				// include line.
				if (tag != null && (tag.getBeginIndex() < microPattern.getLocation().getBeginIndex())) {
					includeSQL = (tag.getText().toString().indexOf("INCLUDE") != -1 && (tag.getText() //$NON-NLS-1$
							.toString().indexOf("SQLCA") != -1)); //$NON-NLS-1$
					genInfoBuilder.removeTagAndText(tag);
					tag = null;
				}
				if (tag == null) {
					// The new ENDSQL goes right after the end of this micro-pattern's default tag,
					// under the same parent; without that tag nothing is added.
					IBuilderTag tagMP = genInfoBuilder.tagFromName(getDefaultTagName(microPattern, IsInSpecificCode(microPattern)));
					if (tagMP != null) {
						tag = genInfoBuilder.addTag(tagMP.getEndIndex(), tagMP.getEndIndex(), "ENDSQL", tagMP //$NON-NLS-1$
								.getParent().getName());
						StringBuilder endSQLText = new StringBuilder(generateExecEndSql());
						endSQLText.append(newLine);
						// The INCLUDE SQLCA line is always added for P and 9. For M, Q and N it is
						// added only when the removed ENDSQL had it.
						if (includeSQL || (!((wfCtx.getParam_ORG().equals("M") || wfCtx.getParam_ORG().equals("Q") || wfCtx.getParam_ORG().equals("N"))))) {  //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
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
	 * When an organization is set, the break date option is reset and, for
	 * organizations 2 and H with a BLC, taken from the options of that
	 * database block. Otherwise the inherited break date processing applies.
	 * 
	 * @param wfCtx
	 *            the wf generation context
	 */
	@Override
	protected void processBreakDateOption(WFGenerationContext wfCtx) {
		// A non-blank ORG resets the break date option. Options are reloaded only for ORG 2 or H
		// with a non-blank BLC, from the pacblockbase entity named by BLC in the referenced
		// entity's project and package.
		if (wfCtx.getParam_ORG().trim().length() > 0) {
			RadicalEntity re = (RadicalEntity) searchReference(wfCtx.getMicroPattern());
			wfCtx.setBreakDateOption(false);
			if ((wfCtx.getParam_BLC().trim().length()) > 0
					&& (wfCtx.getParam_ORG().equals("2") || wfCtx.getParam_ORG().equals("H"))) {
				RadicalEntity database = searchRadicalEntity(re.getProject(), re.getPackage(), wfCtx.getParam_BLC(),
						"pacblockbase", wfCtx.getMicroPattern().getProcessingContext());
				if (database != null) {
					searchBaseOptions(wfCtx, (PacBlockBase) database, re);
				}
			}
		} else
			super.processBreakDateOption(wfCtx);
	}
}
