/*
 * Generates the SQL access code of a screen or server micro-pattern into builder tags, with no
 * local text of its own. addOtherFragments drives the work: initialization builds the entity
 * generation infos and per-cursor extraction-method lists, getParam fills the cursor, access,
 * method and specific-access fields, and the generation infos for those four values choose the
 * path. With an extract method, addF80Fragments fills an F80 paragraph and may add an F81FI
 * dispatch line; otherwise the access text goes into a declare-cursor tag in PROCEDURE or WORKING,
 * or into an F80 tag. Lists are shared through the processing context under keys built from the
 * cursor code, such as "_SP", "_EX" and "_EXBYCURSOR".
 */
package com.ibm.pdp.pacbase.dialogcommon.extension.micropattern;

import com.ibm.pdp.engine.IBuilderTag;
import com.ibm.pdp.engine.IGenInfoBuilder;
import com.ibm.pdp.engine.IMicroPattern;
import com.ibm.pdp.engine.IMicroPatternProcessingContext;
import com.ibm.pdp.explorer.editor.service.PTEditorService;
import com.ibm.pdp.mdl.kernel.DataAggregate;
import com.ibm.pdp.mdl.pacbase.PacBlockBase;
import com.ibm.pdp.mdl.pacbase.PacScreen;
import com.ibm.pdp.mdl.pacbase.PacScreenSubSchemaValues;
import com.ibm.pdp.mdl.pacbase.PacServer;
import com.ibm.pdp.pacbase.extension.Ebcdic;
import com.ibm.pdp.pacbase.extension.micropattern.AbstractCommonMicroPatternHandler;
import com.ibm.pdp.pacbase.extension.micropattern.SQLMicroPatternHandler;
import com.ibm.pdp.pacbase.extension.micropattern.internal.SQLAndF80Utilities;
import com.ibm.pdp.pacbase.extension.micropattern.internal.SegmentDatasForWF;
import com.ibm.pdp.pacbase.util.PacScreenCsLineRankOrder;
import com.ibm.pdp.pacbase.util.sql.AbstractTPGeneratorInfosForSQL;
import com.ibm.pdp.pacbase.util.sql.AccessGeneratorInfosForSQL;
import com.ibm.pdp.pacbase.util.sql.GeneratorInfosForSQLEntities;
import com.ibm.pdp.pacbase.util.sql.MpSQLExtractionMethod;
import com.ibm.pdp.pacbase.util.sql.ScreenGeneratorInfosForSQL;
import com.ibm.pdp.pacbase.util.sql.ServerGeneratorInfosForSQL;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;

/**
 * handleLocalFragment always returns an empty string, so everything this handler produces is
 * written into builder tags by addOtherFragments.
 */
public class SQLTPMicroPatternHandler extends SQLMicroPatternHandler {

	/**
	 * Static variable holding copyright
	 */
	public static final String copyright = "Licensed Materials - Property of Example Vendor\n" //$NON-NLS-1$

			+ "5725-H03\n" //$NON-NLS-1$

			+ "(C) Copyright Example Vendor 2010, 2019.   All rights reserved.\n" //$NON-NLS-1$

			+ "US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Vendor."; //$NON-NLS-1$

	/**
	 * Prefix of the WORKING declare-cursor tags: for segment code AB10 the cursor tag is SQL-AB10
	 * and its group tag is SQL-AB.
	 */
	public static final String TAG_NAME_SQL = "SQL-"; //$NON-NLS-1$

	/**
	 * Parent of the SQL-xx group tags, created right after WSS-CONTINUATION the first time a
	 * cursor has to be declared in WORKING.
	 */
	public static final String TAG_NAME_SQL_DECLARE_CURSOR = "SQL-DECLARE-CURSOR"; //$NON-NLS-1$

	/**
	 * Set to true at the end of transformWFinCS.
	 */
	protected boolean wfAlreadydone = false;
	/**
	 * These four fields are written only by getParam and passed to getGenInfos and
	 * checkParametersTP, so their values depend on the last list getParam was given.
	 */
	private String access;
	private String cursor;
	private String method;
	private String specificAccess;

	/**
	 * {@inheritDoc}
	 */
	@Override
	protected void addOtherFragments(IMicroPattern microPattern, IGenInfoBuilder genInfoBuilder) {
		// Stays empty on the extract-method path; the other path fills it with writeAccess.
		String text = ""; //$NON-NLS-1$
		// writeExtractMethod saves whatever resolving mode is current and restores it after
		// generating.
		PTEditorService.setResolvingMode(3);
		// Recreated on each call so getParam reads only the values gathered for this
		// micro-pattern.
		paramList = new ArrayList<String>();
		// When checkStatus fails, no tag is touched.
		if (checkStatus(microPattern.getProcessingContext())) {
			this.parametersTable(microPattern);
			initialization(microPattern);
			// Must run after initialization: its loop calls transformWFinCS, which runs getParam
			// on each extraction method's list and overwrites the four fields; this call puts back
			// the values of the current micro-pattern.
			getParam(paramList);
			GeneratorInfosForSQLEntities geninfos = null;
			// The screen or server is passed with the four fields to get the generation infos for
			// this cursor and access.
			if (this.entInfos instanceof ScreenGeneratorInfosForSQL) {
				PacScreen scr = ((ScreenGeneratorInfosForSQL) this.entInfos).getScreen();
				geninfos = this.entInfos.getGenInfos(scr, this.access, this.specificAccess, this.cursor, this.method);
			}
			if (this.entInfos instanceof ServerGeneratorInfosForSQL) {
				PacServer scr = ((ServerGeneratorInfosForSQL) this.entInfos).getServer();
				geninfos = this.entInfos.getGenInfos(scr, this.access, this.specificAccess, this.cursor, this.method);
			}

			// These four values choose the generation path and the tag names below.
			String standardAccess = geninfos.getStandardAccess();
			String cursorCode = geninfos.getCursorCode();
			String nostandardAccess = geninfos.getNoStandardAccess();
			String extractMethod = geninfos.getExtractMethod();

			// Context lists keyed by cursor code, for example AB10_SP and AB10_EX; either may be
			// null.
			List lsSp = (List) microPattern.getProcessingContext().getData(cursorCode + "_SP");//$NON-NLS-1$
			List lsEx = (List) microPattern.getProcessingContext().getData(cursorCode + "_EX");//$NON-NLS-1$

			List lsEx2 = null;

			HashMap<String, MpSQLExtractionMethod> hmEx = new HashMap<String, MpSQLExtractionMethod>();
			if (lsEx != null && !lsEx.isEmpty()) {
				// Criteria are a numeric rank followed by two characters, so a plain EBCDIC
				// compare would put "10RU" before "9RU". When the first criteria sorts lower but
				// is longer, it is forced after, and when it sorts higher but is shorter, it is
				// forced before, which keeps rank 10 after rank 9.
				Collections.sort(lsEx, new Comparator<MpSQLExtractionMethod>() {

					public int compare(MpSQLExtractionMethod object1, MpSQLExtractionMethod object2) {
						// Example: "10RU" against "9RU" compares '1' with '9', giving a negative
						// result, but the first criteria is longer, so the result becomes 1 and
						// rank 10 sorts after rank 9. Criteria of equal length keep the plain
						// EBCDIC order.
						int result = Ebcdic.stringCompare(object1.getCriteria(), object2.getCriteria());
						if (result < 0 && object1.getCriteria().length() > object2.getCriteria().length()) {
							result = 1;
						} else if (result > 0 && object1.getCriteria().length() < object2.getCriteria().length()) {
							result = -1;
						}
						return result;
					}
				});
				// Both names refer to the same list, so the in-place sort also reorders the list
				// held in the processing context.
				lsEx2 = lsEx;
				if (!lsEx2.isEmpty())
					setReferenceTag(lsEx2, lsSp);
			}

			// Only servers get the F80 SSnn tag handling for their SP entries.
			if (lsSp != null && !lsSp.isEmpty() && this.entInfos instanceof ServerGeneratorInfosForSQL) {
				for (int i = 0; i < lsSp.size(); i++) {
					MpSQLExtractionMethod mpex = ((MpSQLExtractionMethod) lsSp.get(i));
					SQLAndF80Utilities.manageTagF80SSnnForSrv(genInfoBuilder, mpex);
				}
			}

			// Each EX entry gets the same SSnn tag handling and is indexed by cursor code, method
			// name, "_" and specific access, for example AB10EXT1_RU. On duplicate keys the first
			// entry in sorted order is kept.
			if (lsEx2 != null && !lsEx2.isEmpty()) {
				for (int i = 0; i < lsEx2.size(); i++) {
					MpSQLExtractionMethod mpex = ((MpSQLExtractionMethod) lsEx2.get(i));
					SQLAndF80Utilities.manageTagF80SSnnForSrv(genInfoBuilder, mpex);
					StringBuffer key = new StringBuffer(mpex.getCursorCode());
					key.append(mpex.getMethodName());
					key.append("_").append(mpex.getSpecificAccess());//$NON-NLS-1$
					if (hmEx.get(key.toString()) == null)
						hmEx.put(key.toString(), mpex);
				}
			}

			// The extract-method path needs a non-blank extract method, a data aggregate and a
			// valid GG in the generation infos; anything else falls to the plain access path.
			if (extractMethod.trim().length() > 0 && this.entInfos.getGenInfos().getDag() != null
					&& this.entInfos.getGenInfos().isValidGG()) {
				MpSQLExtractionMethod mpex = null;
				// With standard access EX the lookup key ends with "_EX", otherwise with "_" and
				// the non-standard access; the result is null when no EX entry has that key.
				if (standardAccess.equals("EX")) {//$NON-NLS-1$
					mpex = hmEx.get(new StringBuilder(String.valueOf(cursorCode)).append(extractMethod).append("_EX").toString());
				}else {
					mpex = hmEx.get(new StringBuilder(String.valueOf(cursorCode)).append(extractMethod).append("_").append(nostandardAccess).toString());
				}
				addF80Fragments(microPattern, genInfoBuilder, mpex);
			} else {
				// Plain access path: the text comes from writeAccess, then its placement depends
				// on the access.
				text = writeAccess(this.entInfos, microPattern);
				// A declare cursor is placed only when text was produced: in PROCEDURE for a DC
				// procedure or a server, otherwise in WORKING.
				if (standardAccess.equals("DC")) {//$NON-NLS-1$
					if (text.length() > 0) {
						if (this.entInfos.getGenInfos().isDcproc() || this.entInfos.getGenInfos().getSrv() != null) {
							addDeclareCursorInProcedure(genInfoBuilder, cursorCode, getFunctionForDC(this.entInfos.getGenInfos().getOrganisation()), text, microPattern.getProcessingContext());
						} else {
							addDeclareCursorInWorking(genInfoBuilder, cursorCode, text, microPattern.getProcessingContext());
						}
					}

				} else {
					// The rank of this cursor's segment among the CS lines, padded to two
					// characters with '0', so rank 3 gives "03".
					PacScreenCsLineRankOrder csLineRO = (PacScreenCsLineRankOrder) microPattern.getProcessingContext().getData("CS_LINE_INFORMATIONS");//$NON-NLS-1$
					int nn = csLineRO.getRankOrderForF80ForSegment(cursorCode);
					String csLineFileRank = FormatString(String.valueOf(nn), 2, '0');
					IBuilderTag tag = null;
					// A non-blank standard access names the tag. With a new label, the tag under
					// the label is used, and the tag under the access name is obtained and removed
					// with its text so only the labelled one holds the generation.
					if (standardAccess.trim().length() > 0) {
						if (this.entInfos.getGenInfos().getSrv() == null) {
							if (this.entInfos.getGenInfos().getNewEtiq().trim().length() == 0) {
								tag = SQLAndF80Utilities.getTagForF80Generation(genInfoBuilder, cursorCode, standardAccess, csLineFileRank, SQLMicroPatternFilter.F80_HIERARCHY_FOR_SQL, false);
							} else {
								tag = SQLAndF80Utilities.getTagForF80Generation(genInfoBuilder, cursorCode, this.entInfos.getGenInfos().getNewEtiq().trim(), csLineFileRank, SQLMicroPatternFilter.F80_HIERARCHY_FOR_SQL, false);
								IBuilderTag tagToDelete = SQLAndF80Utilities.getTagForF80Generation(genInfoBuilder, cursorCode, standardAccess, csLineFileRank, SQLMicroPatternFilter.F80_HIERARCHY_FOR_SQL, false);
								genInfoBuilder.removeTagAndText(tagToDelete);
							}
						} else {
							// Servers take their tag from the SQLSRV hierarchy, with both access
							// values passed.
							tag = SQLAndF80Utilities.getTagForF80SrvGeneration(genInfoBuilder, cursorCode, standardAccess, csLineFileRank, SQLMicroPatternFilter.F80_HIERARCHY_FOR_SQLSRV, microPattern.getProcessingContext(), this.entInfos.getGenInfos().getNoStandardAccess(), this.entInfos.getGenInfos().getStandardAccess());
						}
					} else {
						// With no standard access the specific access names the tag; for screens a
						// cursor-access tag is first got or created under F80 when an F80 tag
						// exists.
						if (this.entInfos.getGenInfos().getSrv() == null) {
							IBuilderTag current80 = genInfoBuilder.tagFromName("F80");
							if (current80 != null)
								SQLAndF80Utilities.getOrCreateTagCursorAccess(genInfoBuilder, cursorCode, nostandardAccess, extractMethod, current80);
							if (this.entInfos.getGenInfos().getNewEtiq().trim().length() == 0) {
								tag = SQLAndF80Utilities.getTagForF80Generation(genInfoBuilder, cursorCode, nostandardAccess, csLineFileRank, SQLMicroPatternFilter.F80_HIERARCHY_FOR_SQL, false);
							} else {
								tag = SQLAndF80Utilities.getTagForF80Generation(genInfoBuilder, cursorCode, this.entInfos.getGenInfos().getNewEtiq().trim(), csLineFileRank, SQLMicroPatternFilter.F80_HIERARCHY_FOR_SQL, false);
								IBuilderTag tagToDelete = SQLAndF80Utilities.getTagForF80Generation(genInfoBuilder, cursorCode, nostandardAccess, csLineFileRank, SQLMicroPatternFilter.F80_HIERARCHY_FOR_SQL, false);
								genInfoBuilder.removeTagAndText(tagToDelete);
							}
						} else {
							tag = SQLAndF80Utilities.getTagForF80SrvGeneration(genInfoBuilder, cursorCode, nostandardAccess, csLineFileRank, SQLMicroPatternFilter.F80_HIERARCHY_FOR_SQLSRV, microPattern.getProcessingContext(), this.entInfos.getGenInfos().getNoStandardAccess(), this.entInfos.getGenInfos().getStandardAccess());
						}
					}
					// The tag is taken from one of the branches above and gets the access text
					// plus an "mp" property holding its own name.
					tag.setText(text);
					tag.setProperty("mp", tag.getName());//$NON-NLS-1$
				}
			}
		}
	}

	/**
	 * @param paramList
	 */
	protected void getParam(ArrayList<String> paramList) {
		// Character.forDigit gives '2', '3' or '4' only for those list sizes; any other size,
		// including 0, 1 or ten and more, reaches default and leaves all four fields unchanged.
		char nbparam = Character.forDigit(paramList.size(), 10);
		switch (nbparam) {
			// Four values: cursor, access, then a third value longer than two characters is a
			// method name, otherwise a specific access; the fourth value is not read. Example:
			// [AB10, R, EXT1, X] gives method EXT1 and an empty specific access.
			case '4' :
				this.cursor = paramList.get(0);
				this.access = paramList.get(1);
				if (paramList.get(2).trim().length() > 2) {
					this.method = paramList.get(2);
					this.specificAccess = "";//$NON-NLS-1$
				} else {
					this.method = "";//$NON-NLS-1$
					this.specificAccess = paramList.get(2);
				}
				break;
			// Three values: as with four, but access EX makes the third value a method even when
			// short, so [AB10, EX, M1] gives method M1.
			case '3' :
				this.cursor = paramList.get(0);
				this.access = paramList.get(1);
				if (paramList.get(2).trim().length() > 2 || this.access.equals("EX")) {//$NON-NLS-1$
					this.method = paramList.get(2);
					this.specificAccess = "";//$NON-NLS-1$
				} else {
					this.method = "";//$NON-NLS-1$
					this.specificAccess = paramList.get(2);
				}
				break;
			// Two values: method and specific access are cleared; a cursor code that is not four
			// characters long also clears the access and stops here.
			case '2' :
				this.cursor = paramList.get(0);
				this.access = paramList.get(1);
				this.method = "";//$NON-NLS-1$
				this.specificAccess = "";//$NON-NLS-1$
				if (paramList.get(0).length() != 4) {
					this.access = "";//$NON-NLS-1$
					break;
				}
				int indequ = this.access.indexOf('=');
				if (indequ != -1) {
					String newstd = this.access.substring(indequ + 1);
					this.access = newstd;
				}
				// A second value found in this list is a specific access too, so [AB10, RU] ends
				// with access RU and specific access RU.
				final String[] lsAuthorizedAccess = {"DC", "R", "RU", "RN", "W", "RW", "D", "CL", "P", "RA" };//$NON-NLS-1$ 
				boolean isRealST = false;
				for (int i = 0; i < lsAuthorizedAccess.length; i++) {
					String acc = lsAuthorizedAccess[i];
					if (paramList.get(1).equals(acc)) {
						isRealST = true;
						break;
					}
				}
				if (isRealST) {
					this.specificAccess = paramList.get(1);
				} else {
					this.access = paramList.get(1);
				}

				break;
			default :
				break;
		}
	}

	/**
	 * Add reference tag for others entries
	 * 
	 * @param lsEx2
	 * @param lsSp
	 */
	private void setReferenceTag(List lsEx2, List lsSp) {
		// Gives each EX entry, in sorted order, the name of the tag its generation is referenced
		// to. The numeric rank in front of the criteria splits the cases: ranks under 9 follow the
		// segment tag or the previous entry, ranks of 9 and more follow the last SP entry or the
		// last standard access.
		for (int i = 0; i < lsEx2.size(); i++) {
			MpSQLExtractionMethod mpex = ((MpSQLExtractionMethod) lsEx2.get(i));
			// Segment tag name, for example F80-AB10 for cursor AB10.
			String sfseg = new StringBuilder("F80-").append(mpex.getCursorCode()).toString(); //$NON-NLS-1$
			String criteria = mpex.getCriteria();
			int order = 0;
			// The criteria must be at least two characters long with a numeric prefix; "12RU"
			// gives 12, anything else throws.
			order = Integer.parseInt(criteria.substring(0, criteria.length() - 2));
			// First entry: a rank under 9 is referenced to the segment tag itself; a higher rank
			// goes after the last SP entry, for example F80-AB10-RU, or to the entry's last
			// standard access when there is no SP entry.
			if (i == 0) {
				if (order < 9) {
					mpex.setReferenceTagName(sfseg);
				} else {
					String ssfct = "";//$NON-NLS-1$
					if (lsSp != null && !lsSp.isEmpty()) {
						MpSQLExtractionMethod mpexLastSp = (MpSQLExtractionMethod) lsSp.get(lsSp.size() - 1);
						ssfct = new StringBuilder(sfseg).append("-").append(mpexLastSp.getSpecificAccess()).toString(); //$NON-NLS-1$
						mpex.setReferenceTagName(ssfct);
					} else {
						mpex.setReferenceTagName(mpex.getLastStandardAccess());
					}
				}
			} else {
				MpSQLExtractionMethod mpexPrev = (MpSQLExtractionMethod) lsEx2.get(i - 1);
				// Later entries under rank 9 follow the previous entry's tag: F80-AB10-RU-EXT1, or
				// F80-AB10-RU with no method, or F80-AB10-EX-EXT1 when the previous declaration
				// contains " EX ".
				if (order < 9) {
					String ssfct = "";//$NON-NLS-1$
					if (!mpexPrev.getDeclaration().contains(" EX ")) { //$NON-NLS-1$ 
						if (mpexPrev.getMethodName().trim().length() > 0) {
							ssfct = new StringBuilder(sfseg).append("-").append(mpexPrev.getSpecificAccess()).append("-").append(mpexPrev.getMethodName()).toString(); //$NON-NLS-1$
						} else {
							ssfct = new StringBuilder(sfseg).append("-").append(mpexPrev.getSpecificAccess()).toString(); //$NON-NLS-1$ 
						}						
					} else {
						ssfct = new StringBuilder(sfseg).append("-EX-").append(mpexPrev.getMethodName()).toString(); //$NON-NLS-1$ 
					}
					mpex.setReferenceTagName(ssfct);
				} else {
					String ssfct = "";//$NON-NLS-1$
					// Rank 9, or a previous entry referenced to the segment tag, starts the group
					// of higher ranks after the last SP entry, the last standard access, or else
					// the previous entry's EX tag.
					if (order == 9 || mpexPrev.getReferenceTagName().equals(sfseg)) {
						if (lsSp != null && !lsSp.isEmpty()) {
							MpSQLExtractionMethod mpexLastSp = (MpSQLExtractionMethod) lsSp.get(lsSp.size() - 1);
							ssfct = new StringBuilder(sfseg).append("-").append(mpexLastSp.getSpecificAccess()).toString(); //$NON-NLS-1$
							mpex.setReferenceTagName(ssfct);
						} else {
							if (mpex.getLastStandardAccess().trim().length() > 0) {
								mpex.setReferenceTagName(mpex.getLastStandardAccess());
							} else {
								ssfct = new StringBuilder(sfseg).append("-EX-").append(mpexPrev.getMethodName()).toString(); //$NON-NLS-1$ 
								mpex.setReferenceTagName(ssfct);
							}
						}
					} else {
						// Otherwise the entry follows the previous one, built as in the
						// rank-under-9 case.
						if (!mpexPrev.getDeclaration().contains(" EX ")) { //$NON-NLS-1$ 
							if (mpexPrev.getMethodName().trim().length() > 0) {
								ssfct = new StringBuilder(sfseg).append("-").append(mpexPrev.getSpecificAccess()).append("-").append(mpexPrev.getMethodName()).toString(); //$NON-NLS-1$
							} else {
								ssfct = new StringBuilder(sfseg).append("-").append(mpexPrev.getSpecificAccess()).toString(); //$NON-NLS-1$ 
							}							
						} else {
							ssfct = new StringBuilder(sfseg).append("-EX-").append(mpexPrev.getMethodName()).toString(); //$NON-NLS-1$ 
						}
						mpex.setReferenceTagName(ssfct);
					}
				}
			}
		}
	}

	/**
	 * Add F80-xxxxx for extract method
	 * 
	 * @param microPattern
	 * @param genInfoBuilder
	 * @param mpex The Extract Method
	 */
	private void addF80Fragments(IMicroPattern microPattern, IGenInfoBuilder genInfoBuilder, MpSQLExtractionMethod mpex) {
		// All names and accesses are read again from the generation infos; mpex is used only to
		// rank the F81FI line.
		String text = "";//$NON-NLS-1$
		String cursorCode = this.entInfos.getGenInfos().getCursorCode();
		String extractMethod = this.entInfos.getGenInfos().getExtractMethod();
		String specificAccess = this.entInfos.getGenInfos().getNoStandardAccess();
		String standardAccess = this.entInfos.getGenInfos().getStandardAccess();
		String tagNameEX = "";//$NON-NLS-1$
		// The tag is named by the specific access when there is one, else by the standard access:
		// cursor AB10, method EXT1 and specific RU give F80-AB10-RU-EXT1, and its text comes from
		// the specific generators.
		if (specificAccess.trim().length() > 0) {
			tagNameEX = formatTagName(cursorCode, extractMethod, specificAccess);
			text = writeExtractMethod(this.entInfos, false, standardAccess);
		} else {
			tagNameEX = formatTagName(cursorCode, extractMethod, standardAccess);
			text = writeExtractMethod(this.entInfos, true, standardAccess);
		}
		// The tag is looked up, not created, so it must already exist in the builder.
		IBuilderTag tag = genInfoBuilder.tagFromName(tagNameEX);
		tag.setText(text);
		tag.setProperty("mp", tag.getName());//$NON-NLS-1$

		// Add F81FI-xxxxx for TECH-EXTNAM
		if ((specificAccess.trim().length() > 0 && standardAccess.equals("CL")) || standardAccess.equals("EX")) { //$NON-NLS-1$ 
			if (!isFunctionInSpecific(genInfoBuilder, "F81FI")) { //$NON-NLS-1$
				text = writeF81FI(extractMethod, cursorCode, specificAccess, microPattern.getProcessingContext());
				// Cursor group F81FI-AB10 and method tag F81FI-AB10-EXT1; nothing is added when
				// the method tag already exists. The group falls back to F81FI itself.
				String tagName81FICursor = new StringBuilder("F81FI-").append(cursorCode).toString(); //$NON-NLS-1$
				String tagNameExtMeth = new StringBuilder(tagName81FICursor).append("-").append(extractMethod).toString();
				IBuilderTag tagfi = genInfoBuilder.tagFromName(tagName81FICursor);
				IBuilderTag tagfiext = null;
				if (genInfoBuilder.tagFromName(tagNameExtMeth) == null) {
					if (tagfi == null) {
						tagfi = genInfoBuilder.tagFromName("F81FI"); //$NON-NLS-1$
					}
					if (tagfi != null) {
						boolean isTagBefore = false;
						// Children are scanned while they carry MPSQL_RANK; the first one ranked
						// above this entry gets the new tag before it. Otherwise it goes after the
						// first unranked child or after the last child. Example: ranks 3 and 12
						// with this rank 10 put it before the rank 12 tag.
						if (tagfi.hasSon()) {
							IBuilderTag tmpTag = tagfi.firstSon();
							String tagName = tmpTag.getName();
							for (; (tmpTag != null); tmpTag = tmpTag.nextTag()) {
								tagName = tmpTag.getName();
								if (tmpTag.getProperty("MPSQL_RANK") == null) {
									break;
								}
								if (Integer.parseInt(tmpTag.getProperty("MPSQL_RANK")) > Integer.parseInt((getRank(mpex.getCriteria())))) {
									isTagBefore = true;
									break;
								}
								isTagBefore = false;
							}
							if (!isTagBefore) {
								tagfiext = genInfoBuilder.addTagAfter(tagNameExtMeth, tagName);
							} else {
								tagfiext = genInfoBuilder.addTagBefore(tagNameExtMeth, tagName);
							}
							tagfiext.setText(text);
						} else {
							// With no children the tag is added at the end offset of the parent's
							// range.
							int index = tagfi.getBeginIndex() + tagfi.getLength();
							tagfiext = AbstractCommonMicroPatternHandler.AddTag(genInfoBuilder, index, index, tagNameExtMeth, tagName81FICursor);
							tagfiext.setText(text);
						}
						// "mp" links the dispatch line to the F80 tag's name, and MPSQL_RANK lets
						// later inserts order against it.
						tagfiext.setProperty("mp", tag.getName());//$NON-NLS-1$
						tagfiext.setProperty("MPSQL_RANK", getRank(mpex.getCriteria())); //$NON-NLS-1$ 
					}
				}
			}
		}
	}

	/**
	 * Check if function code is in specific
	 * 
	 * @param giBuilder
	 * @param functionCode
	 * @return
	 */
	protected boolean isFunctionInSpecific(IGenInfoBuilder giBuilder, String functionCode) {
		// True when the function tag exists and either has an "msp" property or is a syntactic tag
		// of category pac_function; false when the tag is absent.
		IBuilderTag tag = giBuilder.tagFromName(functionCode);
		if (tag == null) {
			return false;
		}
		if (tag.getProperty("msp") != null) {
			return true;
		}
		if (tag.getProperty("+SyntacticTag") != null && tag.getProperty("+category") != null && "true".equals(tag.getProperty("+SyntacticTag")) && "pac_function".equals(tag.getProperty("+category"))) { //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$
			return true;
		}
		return false;
	}

	/**
	 * Get criteria for rank
	 * 
	 * @param criteria
	 * @return
	 */
	private String getRank(String criteria) {
		// Drops the two trailing access characters: "12RU" gives "12". Criteria shorter than two
		// characters throw.
		return criteria.substring(0, (criteria.length() - 2));
	}

	/**
	 * Get the text for F81FI-xxxxxx for TECH-EXTNAM
	 * 
	 * @param accessMethod
	 * @param cursorCode
	 * @param specificAccess
	 * @return
	 */
	private String writeF81FI(String accessMethod, String cursorCode, String specificAccess, IMicroPatternProcessingContext context) {
		// Writes two lines: IF cursor-FST = '0' AND TECH-EXTNAM = 'method', then a PERFORM of the
		// F80 paragraph THRU F80-FN. With no specific access the paragraph uses CL, so AB10 and
		// EXT1 give PERFORM F80-AB10-CL-EXT1 THRU F80-FN.
		StringBuilder sb = new StringBuilder();
		sb.append(new StringBuilder("                  IF  ").append(cursorCode).append("-FST = '0' AND TECH-EXTNAM = '").append(accessMethod).append("'").toString()); //$NON-NLS-1$
		sb.append(GetProperty_NEW_LINE(context));
		if (specificAccess.trim().length() > 0) {
			sb.append(new StringBuilder("                  PERFORM F80-").append(cursorCode).append("-").append(specificAccess).append("-").append(accessMethod).append(" THRU F80-FN.").toString()); //$NON-NLS-1$ //$NON-NLS-2$
		} else {
			sb.append(new StringBuilder("                  PERFORM F80-").append(cursorCode).append("-CL").append("-").append(accessMethod).append(" THRU F80-FN.").toString()); //$NON-NLS-1$ //$NON-NLS-2$
		}
		sb.append(GetProperty_NEW_LINE(context));

		return sb.toString();
	}

	/**
	 * Format tag name for F80s with extract methods
	 * 
	 * @param cursorCode
	 * @param extractmethod
	 * @param access
	 * @return
	 */
	private String formatTagName(String cursorCode, String extractmethod, String access) {
		// Gives F80-cursor-access-method, for example F80-AB10-RU-EXT1.
		StringBuilder sb = new StringBuilder();
		sb.append("F80-"); //$NON-NLS-1$
		sb.append(cursorCode);
		sb.append("-");
		sb.append(access);
		sb.append("-");
		sb.append(extractmethod);
		return sb.toString();
	}

	/**
	 * Get the text for access methods
	 *
	 * @param entityToGenerateInfos
	 * @param isStandard
	 * @param standardAccess
	 * @return
	 */
	protected String writeExtractMethod(AccessGeneratorInfosForSQL entityToGenerateInfos, boolean isStandard, String standardAccess) {
		// A fresh MPALine is installed in the generation infos and the generators' result is read
		// back from it. The standard case runs DC, CL, P and RN in that order; the specific case
		// runs only the one matching standardAccess, and for any other access none of them is
		// called.
		StringBuilder contrib = new StringBuilder();
		GeneratorInfosForSQLEntities.MPALine contribution = new GeneratorInfosForSQLEntities.MPALine();
		entityToGenerateInfos.getGenInfos().setMpaline(contribution);
		int resolMode = PTEditorService.getResolvingMode();
		if (isStandard) {
			SQLAndF80Utilities.generateSpecificDC(entityToGenerateInfos);
			SQLAndF80Utilities.generateStandardCL(entityToGenerateInfos);
			SQLAndF80Utilities.generateStandardP(entityToGenerateInfos);
			SQLAndF80Utilities.generateStandardRN(entityToGenerateInfos);
		} else {
			if (standardAccess.equals("DC")) {//$NON-NLS-1$
				SQLAndF80Utilities.generateSpecificDC(entityToGenerateInfos);
			}
			if (standardAccess.equals("CL")) {//$NON-NLS-1$
				SQLAndF80Utilities.generateSpecificCL(entityToGenerateInfos);
			}
			if (standardAccess.equals("RN")) {//$NON-NLS-1$
				SQLAndF80Utilities.generateSpecificRN(entityToGenerateInfos);
			}
			if (standardAccess.equals("P")) {//$NON-NLS-1$
				SQLAndF80Utilities.generateSpecificP(entityToGenerateInfos);
			}
		}
		// Retrieval of clauses for each access method contributions
		contrib.append(entityToGenerateInfos.getGenInfos().getMpaline().toString());
		// The resolving mode read before generating is put back.
		PTEditorService.setResolvingMode(resolMode);
		return contrib.toString();
	}

	@Override
	protected void initialization(IMicroPattern microPattern) {
		// The referenced entity decides whether screen or server infos are built; neither leaves
		// entInfos as it was.
		if (searchReference(microPattern) instanceof PacScreen)
			this.entInfos = new ScreenGeneratorInfosForSQL((PacScreen) searchReference(microPattern));
		if (searchReference(microPattern) instanceof PacServer)
			this.entInfos = new ServerGeneratorInfosForSQL((PacServer) searchReference(microPattern));
		// SQLTOT holds every extraction method and must not be null; a new per-cursor list is
		// started whenever the cursor code changes from the previous entry, so entries are
		// expected grouped by cursor.
		List<MpSQLExtractionMethod> sortedListExByCursor = new ArrayList<MpSQLExtractionMethod>();
		List lsEXTotal = (List) microPattern.getProcessingContext().getData("SQLTOT"); //$NON-NLS-1$
		for (int i = 0; i < lsEXTotal.size(); i++) {
			MpSQLExtractionMethod mpex = ((MpSQLExtractionMethod) lsEXTotal.get(i));
			if (i > 0) {
				MpSQLExtractionMethod mpexPrev = ((MpSQLExtractionMethod) lsEXTotal.get(i - 1));
				if (!mpexPrev.getCursorCode().equals(mpex.getCursorCode()))
					sortedListExByCursor = new ArrayList<MpSQLExtractionMethod>();
			}
			// The parameter list holds the cursor code followed by each non-blank access and
			// method, so blank values do not shift positions.
			ArrayList<String> prmList = new ArrayList<String>();
			prmList.add(mpex.getCursorCode());
			if (mpex.getStandardAccess().trim().length() > 0)
				prmList.add(mpex.getStandardAccess());
			if (mpex.getSpecificAccess().trim().length() > 0)
				prmList.add(mpex.getSpecificAccess());
			if (mpex.getMethodName().trim().length() > 0)
				prmList.add(mpex.getMethodName());
			HashMap<String, SegmentDatasForWF> lsSegWF = (HashMap<String, SegmentDatasForWF>) microPattern.getProcessingContext().getData("WF_DATAS_SEGMENT_ID"); //$NON-NLS-1$
			// This overwrites the four fields through getParam, so they describe the current entry
			// when checkParametersTP runs.
			this.transformWFinCS(lsSegWF, this.entInfos, prmList);
			((AbstractTPGeneratorInfosForSQL) this.entInfos).checkParametersTP(prmList, this.access, this.specificAccess, this.cursor, this.method);
			GeneratorInfosForSQLEntities currentGeninfos;
			// Only servers build the per-cursor extraction lists.
			if (entInfos.getGenInfos().getSrv() != null) {
				PacServer scr = ((ServerGeneratorInfosForSQL) entInfos).getServer();
				currentGeninfos = entInfos.getGenInfos(scr, mpex.getStandardAccess(), mpex.getSpecificAccess(), mpex.getCursorCode(), mpex.getMethodName());
				// A DC entry with an extract method and a specific access gets criteria "0" plus
				// its specific access, for example "0RU", so it ranks first when sorted.
				if (currentGeninfos.getExtractMethod().trim().length() > 0 && currentGeninfos.getNoStandardAccess().trim().length() > 0 && currentGeninfos.getStandardAccess().equals("DC"))//$NON-NLS-1$
					mpex.setCriteria(new StringBuilder(Integer.toString(0)).append(mpex.getSpecificAccess()).toString());
				if (currentGeninfos.getExtractMethod().trim().length() > 0)
					sortedListExByCursor.add(mpex);
				// The list is stored only once per cursor; because the stored object is the same
				// list, entries added later for that cursor still show up in it.
				List lsExOld = (List) microPattern.getProcessingContext().getData(mpex.getCursorCode() + "_EXBYCURSOR");//$NON-NLS-1$
				if (lsExOld == null)
					microPattern.getProcessingContext().setData(mpex.getCursorCode() + "_EXBYCURSOR", sortedListExByCursor);//$NON-NLS-1$
			}
		}

	}

	@Override
	protected String handleLocalFragment(IMicroPattern microPattern, IGenInfoBuilder genInfoBuilder) {
		// No local text is ever produced, and the empty result is declared allowed.
		setAllowedToHaveEmptyLocalContribution(microPattern, true);
		return "";//$NON-NLS-1$
	}

	protected IBuilderTag searchWhereToInsertMPTag(IBuilderTag startTag, String tagName) {

		// Walks the children of startTag for the place of tagName in EBCDIC order among F-tags.
		// result is startTag until the loop moves past the first child, so a stop on the first
		// child returns startTag.
		IBuilderTag currentTag = startTag.firstSon();
		IBuilderTag result = startTag;
		String currentFct = null;
		boolean found = false;
		boolean end = false;
		while (!found && null != currentTag) {
			currentFct = currentTag.getName();
			// end is set when the next tag is HELP, LE00, EM00 or OKKO, so the search never moves
			// past into them.
			if (null != currentTag.nextTag()) {
				String nxtName = currentTag.nextTag().getName();
				if (nxtName.equals("F80-HELP") || nxtName.equals("F80-LE00")//$NON-NLS-1$//$NON-NLS-2$
						|| nxtName.equals("F80-EM00") || nxtName.equals("F80-OKKO")) {//$NON-NLS-1$//$NON-NLS-2$
					end = true;
				}
			}
			// Reaching one of these closing tags, or OK, returns the tag before the current
			// position.
			if ("F80-HELP".equals(currentFct) || "F80-LE00".equals(currentFct) || "F80-EM00".equals(currentFct) || "F80-OKKO".equals(currentFct) || "F80-OK".equals(currentFct)) { //$NON-NLS-1$//$NON-NLS-2$//$NON-NLS-3$//$NON-NLS-4$//$NON-NLS-5$
				return result.previousTag();
			}
			if (currentFct.charAt(0) == 'F') {
				String currentNN = SQLAndF80Utilities.getNNforTag(currentTag);
				if ("00".equals(currentNN)) { //$NON-NLS-1$
					// this tag cannot have father
					return result;
				}
				if ("-1".equals(currentNN)) {//$NON-NLS-1$ 
					// A match needs tagName to sort after the current tag; if it also sorts after
					// the next tag and the closing tags are not next, the walk advances, otherwise
					// the current position is returned.
					found = (Ebcdic.stringCompare(tagName, currentFct) > 0);
					if (found) {
						if (!end && currentTag.nextTag() != null && Ebcdic.stringCompare(tagName, currentTag.nextTag().getName()) > 0) {
							found = false;
							currentTag = currentTag.nextTag();
							result = currentTag;
							continue;
						} else {
							return result;
						}
					}
				}
			}
			currentTag = currentTag.nextTag();
			result = currentTag;
		}
		return result;
	}

	protected IBuilderTag searchWhereToInsertMP(IBuilderTag startTag, String tagName) {

		// Same walk as searchWhereToInsertMPTag, with three differences: OK is not a closing tag,
		// a -1 tag without '-' as fourth character ends the search, and a match returns the tag
		// after the position.
		IBuilderTag currentTag = startTag.firstSon();
		IBuilderTag result = startTag;
		String currentFct = null;
		boolean found = false;
		boolean end = false;
		while (!found && null != currentTag) {
			currentFct = currentTag.getName();
			if (null != currentTag.nextTag()) {
				String nxtName = currentTag.nextTag().getName();
				if (nxtName.equals("F80-HELP") || nxtName.equals("F80-LE00")//$NON-NLS-1$ //$NON-NLS-2$
						|| nxtName.equals("F80-EM00") || nxtName.equals("F80-OKKO")) {//$NON-NLS-1$ //$NON-NLS-2$
					end = true;
				}
			}
			if ("F80-HELP".equals(currentFct) || "F80-LE00".equals(currentFct) || "F80-EM00".equals(currentFct) || "F80-OKKO".equals(currentFct)) { //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$
				return result.previousTag();
			}
			if (currentFct.charAt(0) == 'F') {
				String currentNN = SQLAndF80Utilities.getNNforTag(currentTag);
				if ("00".equals(currentNN)) { //$NON-NLS-1$
					// this tag cannot have father
					return result;
				}
				if ("-1".equals(currentNN)) { //$NON-NLS-1$
					if (currentFct.charAt(3) != '-') {
						return result;
					}
					found = Ebcdic.stringCompare(tagName, currentFct) > 0;
					if (found) {
						if (!end && currentTag.nextTag() != null && Ebcdic.stringCompare(tagName, currentTag.nextTag().getName()) > 0) {
							found = false;
							currentTag = currentTag.nextTag();
							result = currentTag;
							continue;
						} else {
							return result.nextTag();
						}
					} else {
						// tagName sorts before this -1 tag, so the current position is returned.
						return result;
					}
				}
			}
			currentTag = currentTag.nextTag();
			result = currentTag;
		}
		return result;
	}

	/**
	 * Get the NN tag property
	 *
	 * @param tag
	 * @return
	 */
	private String getNNforTagOld(IBuilderTag tag) {
		// Null or "ZZ" for refInPgm gives "-1", a non-numeric value gives "00", any number is
		// returned as is.
		String currentNN = tag.getProperty("refInPgm"); //$NON-NLS-1$
		if (null == currentNN || "ZZ".equals(currentNN)) { //$NON-NLS-1$
			return "-1"; //$NON-NLS-1$
		}
		try {
			Integer.parseInt(currentNN);
		} catch (NumberFormatException e) {
			// the NN for a global tag is not a Number
			return "00";
		}
		return currentNN;
	}

	/**
	 * Insert a generation in PROCEDURE DIVISION
	 *
	 * @param genInfoBuilder
	 * @param segmentCodeInScreen
	 * @param function
	 * @param text
	 * @param context
	 */
	private void addDeclareCursorInProcedure(IGenInfoBuilder genInfoBuilder, String segmentCodeInScreen, String function, String text, IMicroPatternProcessingContext context) {
		// Cursor paragraph name is the function followed by the segment code, for example F0CAB10;
		// its group is the function plus the first two characters, F0CAB, so the segment code must
		// have at least two characters.
		String tagName = new StringBuilder(function).append(segmentCodeInScreen).toString();
		IBuilderTag tag = genInfoBuilder.tagFromName(tagName);
		if (null == tag) { // the tag has to be created
			String name = new StringBuilder(function).append(segmentCodeInScreen.substring(0, 2)).toString();
			tag = genInfoBuilder.tagFromName(name);
			if (tag == null) {
				int index;
				// With no group, the function tag or else PROCEDURE is the anchor, and a function
				// paragraph of level under 10 just before the insertion point may replace it as
				// parent.
				tag = genInfoBuilder.tagFromName(function);
				if (tag == null) {
					tag = genInfoBuilder.tagFromName("PROCEDURE"); //$NON-NLS-1$
				}
				index = getIndexForInsertion(tag, name);
				IBuilderTag tag1 = searchParentTag(genInfoBuilder.includingTag(index - 1, index), function);
				if (tag1 != null && tag1 != tag) {
					tag = tag1;
					index = getIndexForInsertion(tag, name);
				}
				// Group and cursor tags are added at the same index; the cursor tag holds the text
				// framed by the group's paragraph header and its -FN EXIT line.
				IBuilderTag newTag = AbstractCommonMicroPatternHandler.AddTag(genInfoBuilder, index, index, name, tag.getName());
				IBuilderTag newTag1 = AbstractCommonMicroPatternHandler.AddTag(genInfoBuilder, index, index, tagName, newTag.getName());
				newTag1.setText(text);
				newTag1.setProperty("mp", newTag1.getName()); //$NON-NLS-1$
				newTag1.setTextBefore(new StringBuilder("       ") //$NON-NLS-1$
						.append(name).append(".").append(GetProperty_NEW_LINE(context)).toString()); //$NON-NLS-1$
				newTag1.setTextAfter(new StringBuilder("       ") //$NON-NLS-1$
						.append(name).append("-FN.    EXIT.").append(GetProperty_NEW_LINE(context)).toString()); //$NON-NLS-1$
			} else {
				// An existing group only needs the cursor tag at its sorted place inside it.
				int index = getIndexForInsertion(tag, tagName);
				IBuilderTag newTag = AbstractCommonMicroPatternHandler.AddTag(genInfoBuilder, index, index, tagName, tag.getName());
				newTag.setText(text);
				newTag.setProperty("mp", newTag.getName()); //$NON-NLS-1$
			}
		} else {
			// At this point we have the tag
			if (this.entInfos.getGenInfos().getSrv() != null) {
				// Servers keep the existing tag and add a child named after it with -SQLDCMP,
				// holding the text framed by the tag's own paragraph header and EXIT line. The
				// child spans from the end of the first child, or the tag's start, to the tag's
				// end.
				StringBuilder sb = new StringBuilder();
				sb.append("       ").append(tag.getName()).append(new StringBuilder(".").append(GetProperty_NEW_LINE(context)).toString()); //$NON-NLS-1$//$NON-NLS-2$
				sb.append(text);
				sb.append("       ").append(tag.getName()).append(new StringBuilder("-FN.    EXIT.").append(GetProperty_NEW_LINE(context)).toString()); //$NON-NLS-1$ //$NON-NLS-2$
				int startIndex = tag.getBeginIndex();
				if (tag.firstSon() != null)
					startIndex = tag.firstSon().getEndIndex();
				IBuilderTag newTag = AbstractCommonMicroPatternHandler.AddTag(genInfoBuilder, startIndex, tag.getEndIndex(), new StringBuilder(tag.getName()).append("-").append("SQLDCMP").toString(), tag.getName()); //$NON-NLS-1$//$NON-NLS-2$
				newTag.setText(sb.toString());
				tag.setProperty("SQLDCMP", tag.getName()); //$NON-NLS-1$
			} else {
				// Screens simply replace the existing tag's text.
				tag.setText(text);
				tag.setProperty("mp", tag.getName()); //$NON-NLS-1$
			}
		}
	}

	/**
	 * Search parent tag for generation
	 *
	 * @param previousTag
	 * @param function
	 * @return
	 */
	private IBuilderTag searchParentTag(IBuilderTag previousTag, String function) {
		// Accepts the tag only when its first three characters equal the function and its +level,
		// or else level, property is under 10; a function longer than three characters never
		// matches, and the result is null.
		IBuilderTag tag = null;
		if (previousTag != null) {
			String functionName = previousTag.getName().length() > 3 ? previousTag.getName().substring(0, 3) : previousTag.getName();
			if (functionName.equals(function)) {
				String level = previousTag.getProperty("+level"); //$NON-NLS-1$
				level = level != null ? level : previousTag.getProperty("level"); //$NON-NLS-1$
				if (level != null && level.length() > 0) {
					float lev = getLevel(level);
					if (lev < 10) {
						tag = previousTag;
					}
				}
			}
		}
		return tag;
	}

	/**
	 * Null or unparseable text gives -1, which searchParentTag treats as a level under 10; "2"
	 * gives 2.0.
	 */
	public float getLevel(String level) {
		if (level == null)
			return -1;
		try {
			return Float.parseFloat(level);
		} catch (NumberFormatException e) {
		}
		return -1;
	}

	/**
	 * Get the index for insertion
	 *
	 * @param startTag
	 * @param tagName
	 * @return
	 */
	protected int getIndexForInsertion(IBuilderTag startTag, String tagName) {
		// Returns the start of the first child, not named PROCEDURE..., that sorts after tagName
		// in EBCDIC order; otherwise the end of the last child, or of startTag when it has none.
		// Example: children F0CAA and F0CAC with F0CAB give the start of F0CAC.
		IBuilderTag currentTag = startTag.firstSon();
		IBuilderTag result = startTag;
		String currentFct = null;
		while (null != currentTag) {
			currentFct = currentTag.getName();
			if (!currentFct.startsWith("PROCEDURE") && (Ebcdic.stringCompare(currentFct, tagName) > 0)) { //$NON-NLS-1$
				return currentTag.getBeginIndex();
			}
			result = currentTag;
			currentTag = currentTag.nextTag();
		}
		return result.getEndIndex();
	}

	/**
	 * Get the fucntion for F0x
	 *
	 * @param org
	 * @return
	 */
	protected String getFunctionForDC(String org) {
		// Screens use F0A for organisation Q and F0C for every other value; servers always use
		// FSQL-CURSR-.
		if (this.entInfos.getGenInfos().getSrv() == null) {
			if (org.equals("Q")) {//$NON-NLS-1$
				return "F0A"; //$NON-NLS-1$
			} else if (org.equals("S"+"'")) {//$NON-NLS-1$//$NON-NLS-2$
				return "F0C"; //$NON-NLS-1$
			}
			return "F0C"; //$NON-NLS-1$
		} else {
			return "FSQL-CURSR-"; //$NON-NLS-1$
		}

	}

	/**
	 * Insertion for Working
	 *
	 * @param genInfoBuilder
	 * @param segmentCodeInScreen
	 * @param text
	 * @param context
	 */
	private void addDeclareCursorInWorking(IGenInfoBuilder genInfoBuilder, String segmentCodeInScreen, String text, IMicroPatternProcessingContext context) {
		String tagName = new StringBuilder(TAG_NAME_SQL).append(segmentCodeInScreen).toString();
		IBuilderTag tag = genInfoBuilder.tagFromName(tagName);
		// A cursor tag that already holds text is left as it is, so the declaration is generated
		// once.
		if (null != tag && tag.getText().length() > 0) {
			// the tag exists only generate once
			return;
		}
		String tempTagName = new StringBuilder("W-").append(segmentCodeInScreen).toString();//$NON-NLS-1$
		// Any of the tags W-AB100, W-AB102 or W-AB109 for segment AB10 stops generation.
		if (null != genInfoBuilder.tagFromName(new StringBuilder(tempTagName).append("0").toString()) || null != genInfoBuilder ///$NON-NLS-1$
				.tagFromName(new StringBuilder(tempTagName).append("2").toString()) || null != genInfoBuilder//$NON-NLS-1$
				.tagFromName(new StringBuilder(tempTagName).append("9").toString())) {//$NON-NLS-1$
			// the SQL declare cursor has to be commented.
			return;
		}
		if (null == tag) { // the tag has to be created
			// Search the index of generation
			int index = searchIndexForDeclareCursor(genInfoBuilder, segmentCodeInScreen, context);
			if (index == 0)
				return;
			if (index > 0) {
				tag = genInfoBuilder.includingTag(index, index);
				tag = AbstractCommonMicroPatternHandler.AddTag(genInfoBuilder, index, index, new StringBuilder(TAG_NAME_SQL).append(segmentCodeInScreen).toString(), tag.getName());
			} else {
				// With no comment line, the group tag SQL-AB is used, or else built with the
				// cursor tag first inside it under SQL-DECLARE-CURSOR; each new tag is marked
				// MP_SQL.
				String name = new StringBuilder(TAG_NAME_SQL).append(segmentCodeInScreen.substring(0, 2)).toString();
				tag = genInfoBuilder.tagFromName(name);
				if (null == tag) {
					IBuilderTag dcTag = genInfoBuilder.tagFromName(TAG_NAME_SQL_DECLARE_CURSOR);
					if (null == dcTag) {
						IBuilderTag wssTag = genInfoBuilder.tagFromName("WSS-CONTINUATION"); //$NON-NLS-1$
						dcTag = AbstractCommonMicroPatternHandler.AddTag(genInfoBuilder, wssTag.getEndIndex(), wssTag.getEndIndex(), TAG_NAME_SQL_DECLARE_CURSOR, "WSS-CONTINUATION"); //$NON-NLS-1$
						dcTag.setProperty("MP_SQL", "true"); //$NON-NLS-1$ //$NON-NLS-2$
					}
					tag = AbstractCommonMicroPatternHandler.AddTag(genInfoBuilder, dcTag.getBeginIndex(), dcTag.getBeginIndex(), name, TAG_NAME_SQL_DECLARE_CURSOR);
					tag.setProperty("MP_SQL", "true"); //$NON-NLS-1$ //$NON-NLS-2$
					tag = AbstractCommonMicroPatternHandler.AddTag(genInfoBuilder, tag.getBeginIndex(), tag.getBeginIndex(), tagName, tag.getName());
					tag.setProperty("MP_SQL", "true"); //$NON-NLS-1$ //$NON-NLS-2$
				} else if (null != tag.getProperty("MP_SQL")) { //$NON-NLS-1$
					// tag created by the SQL micro-pattern: insert the cursor tag inside it
					int ind = getIndexForInsertion(tag, tagName);
					tag = AbstractCommonMicroPatternHandler.AddTag(genInfoBuilder, ind, ind, tagName, tag.getName());
				}
			}

		}
		// An existing but empty cursor tag reaches here too and receives the text.
		tag.setProperty("mp", tag.getName()); //$NON-NLS-1$
		tag.setText(text);
	}

	/**
	 * Service to get the index for insertion in WORKING
	 *
	 * @param genInfoBuilder
	 * @param segmentCodeInScreen
	 * @param context
	 * @return
	 */
	private int searchIndexForDeclareCursor(IGenInfoBuilder genInfoBuilder, String segmentCodeInScreen, IMicroPatternProcessingContext context) {
		// WSS-CONTINUATION must exist; its text is searched for the comment line "
		// *SQL-DECLARE-CURSOR-" plus the segment code, and indexOf gives -1 when absent.
		IBuilderTag tag = genInfoBuilder.tagFromName("WSS-CONTINUATION"); //$NON-NLS-1$
		String text = tag.getText().toString();
		// Looks for the comment line "      *SQL-DECLARE-CURSOR-<segment>" and examines the three
		// lines after it.
		int startIndex = text.indexOf(new StringBuilder("      *").append(TAG_NAME_SQL_DECLARE_CURSOR).append("-").append(segmentCodeInScreen).toString());//$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
		if (startIndex >= 0) {
			// Moves past the comment line, then takes the next three lines as the place where a
			// declaration would be.
			startIndex = startIndex + text.substring(startIndex).indexOf(GetProperty_NEW_LINE(context)) + GetProperty_NEW_LINE(context).length();
			int endIndex = startIndex;
			for (int i = 0; i < 3; i++) {
				endIndex = endIndex + text.substring(endIndex).indexOf(GetProperty_NEW_LINE(context)) + GetProperty_NEW_LINE(context).length();
			}
			String newText = text.substring(startIndex, endIndex);
			// Those lines must contain DECLARE, the segment code and CURSOR for the declaration to
			// count as present.
			if ((newText.indexOf("DECLARE") > 0) && //$NON-NLS-1$
					(newText.indexOf(segmentCodeInScreen) > 0) && (newText.indexOf("CURSOR") > 0)) {//$NON-NLS-1$ 
				return 0;
			}
			// The offset within the text is converted to a builder position by adding the tag's
			// begin index.
			return tag.getBeginIndex() + startIndex;
		}
		return startIndex;
	}

	public void transformWFinCS(HashMap<String, SegmentDatasForWF> lsSegWF, AccessGeneratorInfosForSQL entInfos2, ArrayList<String> paramList) {
		// Overwrites the four fields from the given list before the CS lines are built.
		this.getParam(paramList);
		AbstractTPGeneratorInfosForSQL scrInfos = (AbstractTPGeneratorInfosForSQL) this.entInfos;
		String project = "";//$NON-NLS-1$
		String pack = "";//$NON-NLS-1$
		String cursorCode = "";//$NON-NLS-1$
		if (this.entInfos instanceof ScreenGeneratorInfosForSQL) {

			project = ((ScreenGeneratorInfosForSQL) this.entInfos).getScreen().getProject();
			pack = ((ScreenGeneratorInfosForSQL) this.entInfos).getScreen().getPackage();
			cursorCode = ((ScreenGeneratorInfosForSQL) this.entInfos).getCursorCode();

		}
		if (this.entInfos instanceof ServerGeneratorInfosForSQL) {

			project = ((ServerGeneratorInfosForSQL) this.entInfos).getServer().getProject();
			pack = ((ServerGeneratorInfosForSQL) this.entInfos).getServer().getPackage();
			cursorCode = ((ServerGeneratorInfosForSQL) this.entInfos).getCursorCode();

		}
		if (lsSegWF != null && !lsSegWF.isEmpty()) {
			// Segment data for workfile use is looked up by the entity's cursor code; nothing
			// changes when there is none.
			SegmentDatasForWF segWF = lsSegWF.get(scrInfos.getCursorCode());
			if (segWF != null) {
				Iterator<String> it = segWF.getSegmentInLibrary().iterator();
				while (it.hasNext()) {
					String segInLib = it.next();
					AccessGeneratorInfosForSQL.CSLineInScrOrSrv csline = new AccessGeneratorInfosForSQL.CSLineInScrOrSrv();
					// The block base and the library segment are resolved in the entity's project
					// and package.
					PacBlockBase pbb = (PacBlockBase) PTEditorService.resolveSharedResource(project, pack, segWF.getBlockBaseCode(), "pacblockbase");//$NON-NLS-1$
					DataAggregate dag = (DataAggregate) PTEditorService.resolveSharedResource(project, pack, segInLib, "dataaggregate");//$NON-NLS-1$
					csline.setOrganisation(segWF.getOrg());
					csline.setSubschema(PacScreenSubSchemaValues.get("_" + segWF.getSsSchema()));//$NON-NLS-1$
					csline.setSeg(dag);
					String blockOrganization = "CIMNPQRS2";//$NON-NLS-1$
					// Only organisations whose letter is in CIMNPQRS2 get a block base and a map
					// entry; each qualifying segment is put under the same cursor code, so the
					// last one stays.
					if (blockOrganization.contains(segWF.getOrg())) {
						csline.setBbase(pbb);
						((AbstractTPGeneratorInfosForSQL)this.entInfos).getCslinesMap().put(cursorCode, csline);
					} 
				}

			}
		}
		this.wfAlreadydone = true;
	}

	@Override
	protected LinkedHashMap<String, String> convertToParameters(IMicroPattern microPattern, String operandes) {
		// A null result from the SQL-TP conversion is passed on as is; otherwise the normal
		// parameters are added, and on equal keys their values replace the SQL-TP ones.
		LinkedHashMap<String, String> result = super.convertToSQLTPParameters(microPattern, operandes);
		if (result == null)
			return result;
		// process other normal parameters
		result.putAll(super.convertToParameters(microPattern, operandes));
		return result;
	}

}
