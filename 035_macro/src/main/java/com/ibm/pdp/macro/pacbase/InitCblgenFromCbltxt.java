/*
 * Turns COBOL text whose columns 1-6 hold either a line number or an identifier into a
 * PacbaseNodeTree of tags with sort keys and properties. Each entry point builds a tree holding
 * only a Root tag, stores the model and light-mode flag in static fields, and calls createPnt.
 * createPnt groups consecutive lines by identifier and number and hands each group to
 * transformPartOfText, which derives tag name, sort key and LV=/ACTION/REF properties and calls
 * instanciateNodeTag to add a plain tag or a function tag with -BODY and -FN children. In light
 * mode procedure text is buffered in alTexts and attached to memoBodyTag by specialLightVersion.
 */
package com.ibm.pdp.macro.pacbase;

import com.ibm.icu.util.StringTokenizer;
import com.ibm.pdp.engine.IGeneratedInfo;
import com.ibm.pdp.framework.PdpTool;
import com.ibm.pdp.macro.common.merge.Node;
import com.ibm.pdp.macro.common.merge.NodeTag;
import com.ibm.pdp.macro.common.merge.NodeText;
import com.ibm.pdp.macro.pacbase.merge.Merge;
import com.ibm.pdp.macro.pacbase.merge.PacbaseNodeTag;
import com.ibm.pdp.macro.pacbase.merge.PacbaseNodeTree;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Properties;

/**
 * Create IGI from original cobol source
 * 
 */
@SuppressWarnings({ "unchecked", "rawtypes" })
public class InitCblgenFromCbltxt {

	private static String model = null;

	// True only through the four-argument entry point; it makes procedure text accumulate in
	// alTexts instead of producing first-line and sub-function tags.
	private static boolean lightVersion;

	// Procedure text buffered in light mode until specialLightVersion moves it into memoBodyTag as
	// a single text node and replaces the buffer.
	private static StringBuilder alTexts = new StringBuilder(80); 
	// The -BODY tag of the function most recently created in light mode; null means the next
	// procedure group must create a new function before text can be buffered.
	private static PacbaseNodeTag memoBodyTag = null;

	// First characters accepted as an identifier on lines of six or fewer significant characters;
	// createPnt and transformPartOfText also use it to tell identifier lines from plain short
	// lines.
	private static char[] Idents = new char[] { 'B', 'W', 'F', 'I', 'J' };
	// Prefixes tested against trimmed text by NextSentenceNecessary; "GO " and "IF " keep a
	// trailing blank so only the whole word matches, e.g. a name such as IFLAG does not match "IF
	// ".
	private static String[] COBOL_STATEMENTS = { "ORDER", "MOVE", "GO ", "IF ",
			"ELSE", "PERFORM", "EXEC", "ADD", "COMPUTE", "DIVIDE", "MULTIPLY",
			"SUBTRACT", "COPY", "CALL", "CLOSE", "DELETE", "DISPLAY",
			"INITIALIZE", "INSPECT", "GOBACK", "OPEN", "READ", "WRITE",
			"STRING", "UNSTRING", "ACCEPT", "CANCEL", "COMMIT", "CONTINUE",
			"DROP", "ENTER", "EVALUATE", "MERGE", "RELEASE", "RETURN",
			"REWRITE", "ROLLBACK", "SEARCH", "SET", "SORT", "START", "STOP",
			"EXIT", "ACQUIRE", "ALTER", "XML GENERATE", "XML PARSE", "FROM",
			"INTO", "FOR BROWSE ACCESS", "FOR UPDATE", "FOR FETCH ONLY",
			"UNLOCK" };

	public static final String copyright = "Licensed Materials - Property of IBM"
			+ "\n"
			+ "5725-H03"
			+ "\n"
			+ "(C) Copyright IBM Corp. 2012, 2020.   All rights reserved."
			+ "\n"
			+ "US Government Users Restricted Rights - "
			+ "Use, duplication or disclosure restricted by "
			+ "GSA ADP Schedule Contract with IBM Corp.";

	/**
	 * 
	 * @param text
	 * @param mspName
	 * @param mod
	 * @param mergePriority
	 * @return
	 */
	public static final PacbaseNodeTree createStringIGIFromSource(
			String text, String mspName, String mod, String mergePriority) {
		// Light entry point: the tree is built in non-merge mode, and with lightVersion set the
		// text of a function's later procedure groups ends up in its body node instead of in tags
		// of their own.
		PacbaseNodeTree pnt = initializePacbaseNodeTree(mspName,
				mergePriority, false);
		// These statics must be set before createPnt, because computeSort, instanciateNodeTag and
		// the function builders read them while the lines are walked.
		model = mod;
		lightVersion = true;
		// call with lightVersion and not merge
		return createPnt(mspName, pnt, text, false, false);
	}

	/**
	 * 
	 * @param text
	 * @param mspName
	 * @param isMerge
	 * @param mod
	 * @param mergePriority
	 * @return
	 */
	public static final PacbaseNodeTree createStringIGIFromSource(
			String text, String mspName, boolean isMerge, String mod,
			String mergePriority) {
		// Full entry point: lightVersion is cleared so every procedure group gets its own tag and
		// functions also get a first-line tag; isMerge goes both to the tree and to the line walk.
		PacbaseNodeTree pnt = initializePacbaseNodeTree(mspName,
				mergePriority, isMerge);
		model = mod;
		lightVersion = false;
		return createPnt(mspName, pnt, text, isMerge, false);
	}

	/**
	 * idents type valids
	 * 
	 * @param c
	 * @return
	 */
	private static final boolean isValidIdent(char c) {
		// Linear scan of the five accepted letters; e.g. 'F' returns true, '$' and digits return
		// false.
		for (int i = 0; i < Idents.length; i++) {
			if (c == Idents[i]) {
				return true;
			}
		}
		return false;
	}

	// Walks the lines once, collecting lines that share the same identifier and line number into
	// alPartText, and flushes each finished group to transformPartOfText before starting the next;
	// the tree is then finalised.
	private static final PacbaseNodeTree createPnt(String mspName,
			PacbaseNodeTree pnt, String text, boolean isMerge, boolean isSkeleton) {

		// Blank or whitespace-only text skips the walk but still runs the final light flush and
		// tree finalisation below.
		if (text.trim().length() > 0) {
			String[] sText = PdpTool.splitTextIntoArrayLines(text);
			// Lines are split without their breaks; every line except the last gets "\r\n" back,
			// and the last only when the input ended with one, so the group texts rebuild the
			// input exactly.
			boolean endSautLigne = text.endsWith("\r\n");
			// transformtion
			String currentNumberLine = null;
			String currentIdent = null;
			String memoNumberLine = null;
			String memoIdent = null;
			// Column of the first "LV=" within the current group, -1 while none has been seen;
			// isComment only treats lines as comments when this is set.
			int memoIndexLV = -1;
			ArrayList<String> alPartText = new ArrayList<String>();
			// True for the first group of each identifier; computeTagName then returns the bare B
			// name (e.g. PROGRAM-ID) and transformPartOfText adds that parent tag.
			boolean isFirst = true;
			for (int i = 0; i < sText.length; i++) {
				StringBuilder sbLine = new StringBuilder();
				sbLine.append(sText[i]);
				if (i < sText.length - 1 || endSautLigne) {
					sbLine.append("\r\n");
				}
				String line = sbLine.toString();
				// Only a non-blank first column carries a prefix; continuation lines starting with
				// a blank keep the previous identifier and number.
				if (line.length() > 0 && line.substring(0, 1).trim().length() > 0) {
					try {
						// A digit in column 1 means a line number: "001230 MOVE A TO B" gives
						// "001230", while a line of six or fewer significant characters uses its
						// whole trimmed text.
						Integer.parseInt(line.substring(0, 1));
						if (line.trim().length() > 6) {
							// numero de ligne
							currentNumberLine = line.substring(0, 6).trim();
						} else {
							currentNumberLine = line.trim();
						}
					} catch (NumberFormatException e) {
						// Non-digit first column: "$" lines and longer lines other than
						// "*ACTION=R" are numbered lines; "F20   *ACTION=R" or a short line such
						// as "F20" sets the identifier; anything else falls back to the first six
						// columns as a number.
						if (line.charAt(0) == '$') {
							// numero de ligne en "$"
							currentNumberLine = line.substring(0, 6).trim();
						} else if (line.trim().length() > 6
								&& line.substring(6).trim().equals("*ACTION=R") == false) {
							// ident et numero de ligne
							currentNumberLine = line.substring(0, 6).trim();
						} else if (line.trim().length() > 6) {
							// identifiant
							currentIdent = line.substring(0, 6).trim();
						} else if (isValidIdent(line.charAt(0))) {
							// identifiant
							currentIdent = line.trim();
						} else {
							// valeur par defaut
							currentNumberLine = line.substring(0, 6).trim();
						}
					}
				}
				if ((memoIdent != null && memoIdent.equals(currentIdent) == false)
						||
						(memoIdent != null && (memoIdent.charAt(0) == 'I' || memoIdent.charAt(0) == 'J') && memoNumberLine != null)

						||
						((memoNumberLine != null || (isProcedure(memoIdent) && alPartText.get(0).trim()
								.length() > 6))
								&& memoNumberLine.equals(currentNumberLine) == false)
								||
								(isProcedure(memoIdent) == false
								&& line.length() > 0
								&& isValidIdent(line.charAt(0)) == false
								&& line.trim().length() <= 6)) {
					// traitement des elements similaires
					if ((memoIdent.charAt(0) == 'I' || memoIdent.charAt(0) == 'J')
							&&
							(line.indexOf(memoIdent + "L") != -1
									|| line.indexOf(memoIdent + "R") != -1 || line
									.indexOf(memoIdent + "M") != -1)) {
						currentIdent = memoIdent;
						if (memoIdent.charAt(0) == 'J') {
							memoNumberLine = currentIdent;
						}
					}
					// Flushes the finished group with the previous line's identifier, number and
					// LV column, since the current line belongs to the next group.
					transformPartOfText(mspName, pnt, alPartText, memoIdent,
							memoNumberLine, isMerge, memoIndexLV, isSkeleton,
							isFirst);
					isFirst = false;
					// The next group records its own LV= column from scratch.
					memoIndexLV = -1;
					// remise a zero pour les variables declarees en meme temps
					// que le preancetre
					if (memoIdent.equals(currentIdent) == false) {
						currentNumberLine = null;
						isFirst = true;
						// Light-mode text buffered for the previous function is attached to its
						// body before tags of the new identifier are created.
						specialLightVersion(pnt);
					}
					// raz de alPartText
					alPartText = new ArrayList<String>();
				}
				// Added after the flush test, so a line that ended a group becomes the first line
				// of the new one.
				alPartText.add(line);

				// cas si c'est une procédure ou s'il y a 6 blanc
				if (isProcedure(memoIdent) == false && line.length() > 0
						&& isValidIdent(line.charAt(0)) == false
						&& line.trim().length() <= 6) {
					// decal du block de 1 colonne
					StringBuilder sb = new StringBuilder(7);
					// The group's first line (the current line itself right after a flush) gets a
					// trailing blank; transformPartOfText drops the last character of such short
					// lines again.
					sb.append(alPartText.get(0));
					sb.append(" ");
					alPartText.set(0, sb.toString());
				}
				// Updated only after the flush decision so the next iteration compares against
				// this line.
				memoIdent = currentIdent;
				memoNumberLine = currentNumberLine;

				// Only the first "LV=" column in a group is kept; later occurrences do not move
				// it.
				if (memoIndexLV == -1) {
					// enregistrement de la premiere occurence dans une partie
					// de texte
					memoIndexLV = line.indexOf("LV=");
				}
			}
			// The last group is flushed after the loop with the same I/J suffix rule, here
			// comparing the previous identifier from its fourth character with the current one's
			// first two.
			if (memoIdent != null) {
				if ((memoIdent.charAt(0) == 'I' || memoIdent.charAt(0) == 'J')
						&&
						(memoIdent.substring(3).equals(currentIdent.substring(0, 2)))) {
					currentIdent = memoIdent;
					if (memoIdent.charAt(0) == 'J') {
						memoNumberLine = currentIdent;
					}
				}
				transformPartOfText(mspName, pnt, alPartText, memoIdent,
						memoNumberLine, isMerge, memoIndexLV, isSkeleton, isFirst);
				memoIndexLV = -1;
			}
		}
		// Finalisation runs for every call, including blank input, after the last light-mode
		// buffer is flushed.
		specialLightVersion(pnt);
		pnt.initializeArrays();
		pnt.cleanWithoutSNT();
		return pnt;
	}

	// Moves the buffered light-mode text into memoBodyTag as its only child, replacing existing
	// children, then clears both statics; outside light mode or with an empty buffer nothing
	// changes.
	private static final PacbaseNodeTree specialLightVersion(PacbaseNodeTree pnt) {
		if (lightVersion && alTexts.toString().length() > 0) {
			ArrayList<Node> aln = new ArrayList<Node>();
			NodeText nText = createNodeText(alTexts.toString());
			nText.setParentNode(memoBodyTag);
			aln.add(nText);
			memoBodyTag.setChildren(aln);
			alTexts = new StringBuilder(80);
			memoBodyTag = null;
		}
		return pnt;
	}

	// Upper-cases letters one at a time, leaving code point 181 and every non-letter as is.
	private static final String toUpperCase(String ident) {
		StringBuilder sb = new StringBuilder(ident.length());
		for (int i = 0; i < ident.length(); i++) {
			if (Character.isLetter(ident.charAt(i)) && ident.charAt(i) != 181) {
				sb.append(ident.substring(i, i + 1).toUpperCase());
			} else {
				sb.append(ident.substring(i, i + 1));
			}
		}
		return sb.toString();
	}

	// Converts one line group into tags: it splits comment lines from code lines, takes tag name
	// and sort from the prefixed lines (the last one processed wins), reads LV=/ACTION annotations
	// into hmReferences, and finally instantiates the tags.
	private static final void transformPartOfText(String mspName,
			PacbaseNodeTree pnt, ArrayList<String> alPartText, String ident,
			String numberLine, boolean isMerge, int indexLV, boolean isSkeleton, boolean isFirst) {
		String tagName = null;
		String sort = null;
		StringBuilder sbText = new StringBuilder();
		String tagNameComment = null;
		String sortComment = null;
		StringBuilder sbTextComment = new StringBuilder();
		HashMap<String, String> hmReferences = null;
		String virtualText = null;
		String ref = null;
		String specialIJ = null;

		// compute => remot-alias
		if (numberLine != null && numberLine.length() < 3) {
			for (int i = numberLine.length(); i < 3; i++) {
				numberLine = numberLine + " ";
			}
		}
		if (ident.charAt(0) == 'I' || ident.charAt(0) == 'J') {
			ref = numberLine;

			if (alPartText.get(alPartText.size() - 1).indexOf(
					ident + "L") != -1) {
				specialIJ = "L";
			}
			if (alPartText.get(alPartText.size() - 1).indexOf(
					ident + "M") != -1) {
				specialIJ = "M";
			}
			if (alPartText.get(alPartText.size() - 1).indexOf(
					ident + "R") != -1) {
				specialIJ = "R";
			}
		}

		for (int i = 0; i < alPartText.size(); i++) {
			String line = alPartText.get(i);
			// A line counts as a comment when column 7 is '*' and column 8 is not '!', the group
			// has an LV= line, and the line itself has none.
			Boolean isComment = isComment(line, indexLV);
			if (line.length() > 0) {
				// Names are computed for prefixed lines and for comments; light mode skips F
				// comments unless the trimmed number is three characters long.
				if ((line.substring(0, 1).trim().length() > 0
						|| (line.length() > 7 && isComment))
						&& (lightVersion == false || ident.charAt(0) != 'F'
								|| isComment == false || numberLine.trim().length() == 3)) {
					if (isComment) {
						tagNameComment = computeTagName(ident, numberLine,
								true, indexLV, isSkeleton, specialIJ, false);
					} else {
						// Code tags use the upper-cased identifier while comment tags keep its
						// original case.
						tagName = computeTagName(toUpperCase(ident), numberLine,
								false, indexLV, isSkeleton, specialIJ, false);
					}
					if (tagName != null) {
						sort = computeSort(tagName, ref);
					}
					if (tagNameComment != null) {
						sortComment = computeSort(tagNameComment, ref);
					}
				}
				// The annotation is read from column 8 on; resetting indexLV means later lines in
				// the group are no longer comments and later F names get the number appended.
				if (line.indexOf("LV=") != -1
						|| line.indexOf("*ACTION=R") != -1) {
					hmReferences = computeReferences(
							line.substring(7).trim(), ident);
					indexLV = -1;
				}
				// Short lines of procedure tags or of identifier lines are kept when they start
				// with "$", a blank, a digit or are a bare line break; any other such line becomes
				// virtual text outside merge mode.
				if (Merge.trimRight(line).length() <= 6 && (isProcedure(tagName) || isValidIdent(line.charAt(0)))) {
					// type paragraphe ou 6 espaces => on conserve
					if ("$".equals(line.substring(0, 1)) || " ".equals(line.substring(0, 1)) 
							|| line.equals("\r\n")) {
						sbText.append(line);
					} else {
						try {
							Integer.parseInt(line.substring(0, 1));
							sbText.append(line);
						} catch (NumberFormatException e) {
							// mets dans la zone DECTOT
							// si pas en merge
							if (isMerge == false) {
								virtualText = line;
							}
						}
					}
				} else {
					// Comment lines are collected with columns 1-6 replaced by six blanks; the
					// comment tag later puts the line number back.
					if (isComment(line, indexLV)) { // est comment
						sbTextComment.append("      ");
						sbTextComment.append(line.substring(6));
					} else {
						// si est une ligne de commentaire en fin de fonction
						// et pas de procedure ajout espace apres
						// le dernier
						sbText.append(line);

						if (isProcedure(tagName) == false
								&& isValidIdent(line.charAt(0)) == false
								&& Merge.trimRight(line).length() < 6) {
							// on decale de 1
							sbText = new StringBuilder();
							// For short non-procedure lines the builder is restarted with this
							// line minus its last character, which removes the blank createPnt
							// appended and drops earlier text of the group.
							sbText.append(line.substring(0, line.length() - 1));
						}
					}
				}
			}
		}

		// gestion spécifique a la reprise de SPA
		if (hmReferences != null && !ident.substring(1, 3).equals("80")
				&& hmReferences.get("action") != null
				&& hmReferences.get("action").equals("*C")
				&& hmReferences.get("level") != null
				&& !hmReferences.get("level").equals("05")
				&& hmReferences.get("ref") != null
				&& hmReferences.get("ref").indexOf("USER ") == -1) {
			hmReferences.remove("action");
			hmReferences.remove("ref");
		}

		// linkage section comme pere des éléments de
		// niveau 1 de la linkage section
		if (sbText.toString().trim().length() > 6 &&
				(IsLinkageSectionStarting(sbText.toString().substring(7)) ||
				sbText.toString().trim().substring(7).startsWith("PROCEDURE DIVISION"))) {
			boolean isComment = false;

			// cas ou la linkage section est en commentaire
			int index = sbText.toString().toUpperCase().indexOf("LINKAGE SECTION");
			if (index != -1) {
				int idx = PdpTool.getLineStartOffset(sbText, index);
				String l = sbText.substring(idx, index);
				// l runs from the start of the keyword's line to the keyword, so index 6 is column
				// 7, the COBOL comment indicator.
				isComment = l.charAt(6) == '*';
			}
			if ( !isComment ) {
				// cas ou la procedure division est en commentaire
				index = sbText.toString().toUpperCase().indexOf("PROCEDURE DIVISION");
				if (index != -1) {
					int idx = PdpTool.getLineStartOffset(sbText, index);
					String l = sbText.substring(idx, index);
					isComment = l.charAt(6) == '*';
				}
			}

			if ( !isComment ) {
				// The extra tag reuses the first six sort characters plus a blank; passing it as
				// "REF=" stores it as the reference, with computeHmReference adding a trailing
				// blank.
				String specialSort = sort.substring(0, 6) + " ";
				String specialTagName = "LINKAGE";
				if (sbText.indexOf("PROCEDURE DIVISION") != -1) {
					specialTagName = "PROCEDURE-DIVISION";
				}
				HashMap<String, String> specialHmReferences = computeHmReference(
						new HashMap(), "REF=" + specialSort, ident);
				instanciateNodeTag(mspName, pnt, specialTagName, specialSort, null,
						specialHmReferences, null, null, null, null, null, isSkeleton,
						isMerge);
			}
		}
		if ((tagName != null && sort != null)
				|| (tagNameComment != null && sortComment != null)) {

			// First group of a B identifier: a parent tag with the bare name is created before the
			// numbered one, e.g. B__10 with number "000100" adds PROGRAM-ID with sort "I  10   "
			// ahead of PROGRAM-ID000100.
			if (ident.startsWith("B") && isFirst) {
				// creation du ident similaire au preainter Pac
				String parentTagName = computeTagName(ident.toUpperCase(), numberLine, false,
						indexLV, isSkeleton, specialIJ, isFirst);
				if ( !tagName.equals(parentTagName)) {
					String sort1 = computeSort(parentTagName, ref);
					instanciateNodeTag(mspName, pnt, parentTagName, sort1, null, null, null,
							null, null, null, null, isSkeleton, isMerge);
				}
			}
			instanciateNodeTag(mspName, pnt, tagName, sort, sbText,
					hmReferences, tagNameComment, sortComment, sbTextComment,
					virtualText, numberLine, isSkeleton, isMerge);
		}
	}
	
	// True when the first two whitespace-separated tokens are LINKAGE and SECTION, ignoring case
	// and allowing a final period, e.g. "linkage section." is true while "LINKAGE-SECTION" is
	// false.
	public static final boolean IsLinkageSectionStarting(String cobolContent) {
		if (cobolContent.trim().length() > 0) {
			StringTokenizer st = new StringTokenizer( cobolContent );
			if ( st.hasMoreTokens() && "LINKAGE".equalsIgnoreCase(st.nextToken()) ) {
				if ( st.hasMoreTokens() ) {
					String next = st.nextToken();
					if ("SECTION".equalsIgnoreCase(next) || "SECTION.".equalsIgnoreCase(next)) {
						return true;
					}
				}
			}
		}
		return false;
	}

	// Three paths: procedure tags whose sort ends in A build a full function; other procedure tags
	// in light mode either start a synthetic function or only add text to the buffer; everything
	// else becomes a plain tag.
	private static final void instanciateNodeTag(String mspName,
			PacbaseNodeTree pnt, String tagName, String sort,
			StringBuilder sbText, HashMap<String, String> hmReferences,
			String tagNameComment, String sortComment,
			StringBuilder sbTextComment, String virtualText, String numberLine, 
			boolean isSkeleton, boolean isMerge) {
		if (isProcedure(tagName) && sort.endsWith("A")) {
			instanciateNodeTagForFunction(mspName, pnt, tagName, sort, sbText, hmReferences,
					tagNameComment, sortComment, sbTextComment, virtualText, numberLine, isSkeleton, false, isMerge);
		} else if (lightVersion && isProcedure(tagName)) { // PERF VERSION LEGERE
			if (memoBodyTag == null) {
				hmReferences = new HashMap<String, String>();
				String newTagName = null;
				// Non-blank sort characters 5-6 mark a sub-function: "9200AB10" gives level 10,
				// name F20AB and sort "9200ABA", while "9200  100" gives level 05, name F20 and
				// sort "9200  A".
				if( sort.substring(4,6).trim().length() > 0) {
					hmReferences.put("level", "10");
					// prendre en compte les labels sur plus de 3 caracteres
					newTagName = tagName.substring(0,5);
				} else {
					hmReferences.put("level", "05");
					newTagName = tagName.substring(0,3);
				}
					
				StringBuilder sb = new StringBuilder(7);
				sb.append(sort.substring(0,6));
				sb.append("A");
				
				instanciateNodeTagForFunction(mspName, pnt, newTagName,sb.toString(), 
						sbText, hmReferences, tagNameComment, sortComment, sbTextComment, virtualText, numberLine, isSkeleton,  false, isMerge);
				
				// instanciateNodeTagForFunction set memoBodyTag because lightVersion is on and the
				// level was supplied, so its parent is the new function tag that gets the
				// LightEditor marker.
				Properties properties = memoBodyTag.getParentNode().getProperties();
				properties.setProperty("LightEditor", "LightEditor");
				memoBodyTag.getParentNode().setProperties(properties);
			} else {
				// While a body is remembered, later procedure groups add only their text to the
				// buffer and create no tags.
				if (sbText != null)
					alTexts.append(sbText.toString());
			}
		} else {
			NodeTag nTagFS = null;
			// FILESEC groups without *ACTION=R first get a FILESEC tag under Root with the fixed
			// sort "19999  0", the same value computeSort gives the bare name.
			if(sbText != null && sbText.indexOf("*ACTION=R") == -1 && tagName.length() > 6 && tagName.substring( 0, 7 ).equals( "FILESEC" )) {
				nTagFS = createNodeTag(mspName, pnt, "FILESEC", "19999  0", false, hmReferences, false, isSkeleton, hmReferences != null && hmReferences.get("action") != null && hmReferences.get("action").equals("R"));
				nTagFS.setParentNode(pnt.getRootTag());
				pnt.updateNode(pnt.getRootTag(), nTagFS, false);

			}
			// The action property is forced to "R" when the references carry action R.
			NodeTag nTag = createNodeTag(mspName, pnt, tagName, sort, false, hmReferences, false, isSkeleton, hmReferences != null && hmReferences.get("action") != null && hmReferences.get("action").equals("R"));
			// Text containing FILE SECTION. is parented to the FILESEC tag made just above; all
			// other tags hang under Root.
			if(sbText != null && sbText.indexOf("FILE SECTION.") != -1) { //$NON-NLS-1$
				nTag.setParentNode(nTagFS);
			} else {
				nTag.setParentNode(pnt.getRootTag());
			}

			ArrayList<Node> aln = new ArrayList<Node>();
			// Virtual text goes before the group text, so it is the first child of the tag.
			if (virtualText != null) {
				NodeText virtualNodeText = createNodeText(virtualText);
				virtualNodeText.setParentNode(nTag);
				aln.add(virtualNodeText);
			}
			if (sbText != null) {
				if (sbText.length() > 0) {
					NodeText nText = createNodeText(sbText.toString());
					nText.setParentNode(nTag);
					aln.add(nText);
				} else if (virtualText == null) {
					// pour être identifiable pour la construction des
					// enfants
					NodeText nText = createNodeText(tagName.substring(5));
					nText.setParentNode(nTag);
					aln.add(nText);
				}
			}
			nTag.setChildren(aln);
			pnt.updateNode(pnt.getRootTag(), nTag, false);
		}
	}

	// Returns false when isCol7 is set or when the trimmed text starts with a listed statement,
	// true otherwise; e.g. "  MOVE A TO B" gives false and "A." gives true.
	public static final boolean NextSentenceNecessary(String s, boolean isCol7) {
		if (isCol7 == true) {
			return false;
		} else {
			for (int i = 0; i < COBOL_STATEMENTS.length; i++) {
				if (s.trim().startsWith(COBOL_STATEMENTS[i])) {
					return false;
				}
			}
		}
		return true;
	}

	// Creates a tag through the tree, removes the first inner blank of its name and fills its
	// properties: sort always, msp unless skeleton, and level, action, ref and categ from the
	// references when present.
	private static final NodeTag createNodeTag(String mspName, PacbaseNodeTree pnt, String tagName,
			String sort, boolean fixedTag, HashMap<String, String> hmReferences, boolean isTechnicTag, boolean isSkeleton, boolean actionR) {
		NodeTag nTag = pnt.instanciateNodeTag();

		// pour supprimer le blanc entre le nom de la macro et le parametre
		// exem: FONCTION <MACRO-SOC> au lieu de <MACROSOC>
		String newTagName = tagName;
		// The blank is searched in the trimmed name, e.g. "F20 AB" becomes "F20AB".
		int index = newTagName.trim().indexOf(" ");
		if (index != -1) {
			StringBuilder sb = new StringBuilder(newTagName.length() - 1);
			sb.append(newTagName.substring(0, index));
			sb.append(newTagName.substring(index + 1));
			newTagName = sb.toString();
		}
		nTag.setName(newTagName);

		Properties properties = new Properties();
		properties.setProperty("sort", sort);
		if(isTechnicTag) {
			properties.setProperty("technicTag", "true");
		}
		if (isSkeleton == false) {
			properties.setProperty("msp", mspName); //$NON-NLS-1$
		}
		if (hmReferences != null) {
			String level = hmReferences.get("level");
			String action = hmReferences.get("action");
			String ref = hmReferences.get("ref");
			String categ = hmReferences.get("categ");
			if (isProcedure(tagName)) {
				if (level != null) {
					properties.setProperty("level", level);
				} else {
					// Procedure tags without a level get 05 for three-character names and 10
					// otherwise.
					if (tagName.trim().length() == 3) {
						properties.setProperty("level", "05");

					} else {
						properties.setProperty("level", "10");
					}
				}
			}
			if (action != null) {
				properties.setProperty("action", action);
				// A *R action without a reference gets a fixed reference for three specific
				// function sorts.
				if (action.equals("*R") && ref == null) {
					if(sort.equals("980095A")) {
						properties.setProperty("ref", "HELP");
					}
					if(sort.equals("980098A")) {
						properties.setProperty("ref", "LE00");
					}
					if(sort.equals("980099A")) {
						properties.setProperty("ref", "OKKO");
					}
				}
				// For *C with a two-word reference whose second word is longer than one character,
				// not starting with "$", and first word not USER, only the second word's first
				// character is kept, e.g. "ABCD XY " becomes "ABCD X".
				if (action.equals("*C") && ref != null) {
					// cas des services techniques ou erreur decalage de 1
					if (ref.trim().indexOf(" ") != -1) {
						String[] refDetail = ref.trim().split(" ");

						if (refDetail[1].length() > 1
								&& refDetail[1].charAt(0) != '$'
								&& refDetail[0].equals("USER") == false) {
							StringBuilder sb = new StringBuilder(6);
							sb.append(refDetail[0]);
							sb.append(" ");
							sb.append(refDetail[1].substring(0, 1));
							ref = sb.toString();
						}
					}
				}
			}
			if (ref != null) {
				properties.setProperty("ref", ref);
			}
			if (categ != null) {
				properties.setProperty("categ", categ);
			}
			if (hmReferences.get("functionNotEmpty") != null) {
				properties.setProperty("functionNotEmpty", "true"); //$NON-NLS-1$
			}
		}
		// actionR overrides any action taken from the references.
		if (actionR) {
			properties.setProperty("action", "R");
		}
		nTag.setFixedTag(fixedTag);
		nTag.setProperties(properties);
		return nTag;
	}

	private static final NodeText createNodeText(String text) {
		NodeText nText = new NodeText();
		// Text ending in CRLF loses all trailing whitespace, blank lines included, and gets
		// exactly one CRLF back, e.g. "  MOVE A.   \r\n\r\n" becomes "  MOVE A.\r\n".
		if (text.endsWith("\r\n")) {
			nText.setInitContent(text.replaceAll("\\s+$", "") + "\r\n");	
		} else {
			nText.setInitContent(text);
		}
		return nText;
	}

	// remplace le type apres le dernier "*." du commentaire par le type de boucle
	private static final StringBuilder TransformCommentWhenLoop(
			HashMap<String, String> hmReferences, StringBuilder sbTextComment) {
		// Only DO, DU, DW, IT and EL types apply: the two characters after the last "*." are
		// replaced by the type, e.g. "*.XX rest" becomes "*.DO rest".
		int ind = sbTextComment.lastIndexOf("*.");
		if (ind != -1 && hmReferences != null) {
			String type = hmReferences.get("type");
			if ("DO".equals(type) || "DU".equals(type) || "DW".equals(type)
					|| "IT".equals(type) || "EL".equals(type)) {
				StringBuilder newSbTextComment = new StringBuilder().append(sbTextComment.toString()
						.substring(0, ind + 2));
				String end = sbTextComment.substring(ind + 4);
				newSbTextComment.append(type);
				newSbTextComment.append(end);
				sbTextComment = newSbTextComment;
			}
		}
		return sbTextComment;
	}

	// Builds a function tag under Root whose children are optional virtual text, an optional
	// comment tag, a -BODY tag and a -FN tag; in merge mode it rewrites the first text line into a
	// paragraph header and records the tag in the tree's lists.
	private static final void instanciateNodeTagForFunction(String mspName,
			PacbaseNodeTree pnt, String tagName, String sort,
			StringBuilder sbText, HashMap<String, String> hmReferences,
			String tagNameComment, String sortComment,
			StringBuilder sbTextComment, String virtualText, String numberLine, 
			boolean isSkeleton, boolean actionR, boolean isMerge) {
		// Without a level in the references nothing is created.
		if (hmReferences != null && hmReferences.containsKey("level")) {
			// The comment type is only rewritten for sub-functions, i.e. sorts with non-blank
			// characters 5-6.
			if (isMerge && sort.substring(4, 6).trim().length() > 0) {
				sbTextComment = TransformCommentWhenLoop(hmReferences,
						sbTextComment);
			}

			StringBuilder sb = new StringBuilder();
			NodeTag nTag = createNodeTag(mspName, pnt, tagName, sort, false,
					hmReferences, false, isSkeleton, actionR);
			nTag.setParentNode(pnt.getRootTag());

			if (sbText.length() > 0 || sbTextComment.length() > 0
					|| hmReferences != null) {
				ArrayList<Node> aln = new ArrayList<Node>();

				if (isMerge) {
					// Typed functions get a header shaped by their loop type; untyped ones get a
					// plain paragraph header.
					if (hmReferences == null || hmReferences.get("type") != null) {
						if (hmReferences != null && hmReferences.get("type") != null
								&& hmReferences.get("type").equals("EL")) {
							// EL and DO replace the original first line by "       NAME." and keep
							// the remaining lines; EL tags are recorded as else tags, DO tags as
							// do tags.
							sb.append("       " + tagName + "."); //$NON-NLS-1$ //$NON-NLS-2$
							String[] sText = PdpTool.splitTextIntoArrayLines(
									sbText.toString());
							for (int i = 1; i < sText.length; i++) {
								sb.append("\r\n"); //$NON-NLS-1$
								sb.append(sText[i]);
							}
							sbText = sb;
							pnt.getTreeTagsWithElse().add(nTag);
						} else if (hmReferences != null && hmReferences.get("type") != null
								&& hmReferences.get("type").equals("DO")) {
							sb.append("       " + tagName + "."); //$NON-NLS-1$ //$NON-NLS-2$
							String[] sText = PdpTool.splitTextIntoArrayLines(
									sbText.toString());
							for (int i = 1; i < sText.length; i++) {
								sb.append("\r\n"); //$NON-NLS-1$
								sb.append(sText[i]);
							}
							sbText = sb;
							pnt.getTreeTagsWithDo().add(nTag);
						} else if (hmReferences != null && hmReferences.get("type") != null
								&& hmReferences.get("type").equals("DW")) {
							pnt.getTreeTagsWithIf().add(nTag);
							sb.append("       " + tagName + "."); //$NON-NLS-1$ //$NON-NLS-2$
							// DW puts "    IF    " and the trimmed second line on the header line,
							// and the tag is recorded both as an if tag and a DW tag.
							sb.append("    IF" + "    "); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
							String[] sText = PdpTool.splitTextIntoArrayLines(
									sbText.toString());
							for (int i = 1; i < sText.length; i++) {
								if (i == 1) {
									sb.append(sText[i].trim());

								} else {
									sb.append("\r\n"); //$NON-NLS-1$
									sb.append(sText[i]);
								}
							}
							sbText = sb;

							pnt.getTreeTagsWithDw().add(nTag);

						} else if (hmReferences != null && hmReferences.get("type") != null
								&& hmReferences.get("type").equals("DU")) {
							// DU builds "NAME. ... GO TO NAME-B." and, unless the second line
							// already contains "IF ", prefixes it with 17 blanks and "IF    ".
							sb.append("       " + tagName
									+ ".                       GO TO     "
									+ tagName + "-B."); //$NON-NLS-1$ //$NON-NLS-2$
							String[] sText = PdpTool.splitTextIntoArrayLines(
									sbText.toString());
							for (int i = 1; i < sText.length; i++) {
								sb.append("\r\n"); //$NON-NLS-1$
								int index = sText[i].indexOf("IF ");
								if (i == 1 && index == -1) {
									// ajout des 17 blancs devant le if
									StringBuilder sbIfLine = new StringBuilder(
											sText[i].length());
									sbIfLine.append("                 "); //$NON-NLS-1$
									sbIfLine.append("IF    ");
									sbIfLine.append(sText[i].trim());
									sb.append(sbIfLine.toString());
								} else {
									sb.append(sText[i]);
								}
							}
							sbText = sb;
							pnt.getTreeTagsWithDu().add(nTag);
						} else {// autres types, dont IT
							sb.append("       " + tagName + "."); //$NON-NLS-1$ //$NON-NLS-2$
							String[] sText = PdpTool.splitTextIntoArrayLines(
									sbText.toString());
							for (int i = 1; i < sText.length; i++) {
								if (i == 1) {
									// Only IT adds the IF prefix and records the tag as an if tag;
									// other types just join the trimmed second line to the header.
									if (hmReferences != null && hmReferences.get("type") != null
											&& hmReferences.get("type").equals("IT")) {
										pnt.getTreeTagsWithIf().add(nTag);
										sb.append("    IF" + "    ");
									}
									sb.append(sText[i].trim());
								} else {
									sb.append("\r\n"); //$NON-NLS-1$
									sb.append(sText[i]);
								}
							}
							sbText = sb;
						}
					} else {
						// Untyped functions whose text holds one of the !DC, !DI or !DV markers
						// are recorded; the header then replaces everything before the first line
						// break.
						if (sbText.indexOf("!DCD") != -1 || sbText.indexOf("!DCF") != -1
								|| sbText.indexOf("!DID") != -1 || sbText.indexOf("!DIF") != -1
								|| sbText.indexOf("!DVD") != -1 || sbText.indexOf("!DVF") != -1) {
							pnt.getTreeTagsWithDCDIDV().add(nTag);
						}
						sb.append("       " + tagName + "."); //$NON-NLS-1$ //$NON-NLS-2$
						if (sbText.indexOf("\r\n") != -1) {
							sb.append(sbText.substring(sbText.indexOf("\r\n")));
						}
						sbText = sb;
					}
					// services utilisateur
					if(hmReferences != null && 
							hmReferences.get("action") != null && 
							hmReferences.get("action").equals("*C")	&& 
							hmReferences.get("ref") != null && 
							hmReferences.get("ref").trim().indexOf("USER ") != -1) {
						// *C actions whose reference contains "USER " are recorded as user
						// services.
						pnt.getUserServices().add(nTag);
					}
				}
				if (virtualText != null) {
					NodeText virtualNodeText = createNodeText(virtualText);
					virtualNodeText.setParentNode(nTag);
					aln.add(virtualNodeText);
				}
				if (tagNameComment != null && tagNameComment.length() > 0) {
					NodeTag nTagComment = createNodeTag(mspName, pnt, tagNameComment,
							sortComment, true, null, false, isSkeleton, actionR);
					nTagComment.setParentNode(nTag);
					ArrayList<Node> alnComment = new ArrayList<Node>();
					// Comment text is stored with six leading blanks, so dropping three and
					// prefixing the padded number restores it, e.g. "100" gives "100   *...".
					NodeText nText = createNodeText(numberLine
							+ sbTextComment.substring(3).toString());
					nText.setParentNode(nTagComment);
					alnComment.add(nText);
					nTagComment.setChildren(alnComment);
					aln.add(nTagComment);
				}

				// The body sort replaces the last sort character by B, e.g. "9200ABA" becomes
				// "9200ABB".
				NodeTag nTagBody = createNodeTag(mspName, pnt, tagName + "-BODY",
						sort.substring(0, sort.length() - 1) + "B", true, null,
						true, isSkeleton, actionR);
				nTagBody.setParentNode(nTag);
				aln.add(nTagBody);

				// The -FN sort is "9", the function digits, "9" and either "999" or characters
				// 4-5: F20 gives "9209999" and F20AB gives "9209AB", matching computeSort for
				// F20-FN and F20AB-FN.
				StringBuilder sortFN = new StringBuilder();
				sortFN.append("9");
				sortFN.append(tagName.substring(1, 3));

				sortFN.append("9");
				if (tagName.length() == 3) {
					sortFN.append("999");
				} else {
					sortFN.append(tagName.substring(3, 5));
				}

				NodeTag nTagFn = createNodeTag(mspName, pnt, tagName + "-FN",
						sortFN.toString(), true,
						null, virtualText != null, isSkeleton, actionR);
				nTagFn.setParentNode(nTag);

				if (virtualText == null) {
					ArrayList<Node> alnFn = new ArrayList<Node>();
					NodeText nText = createNodeText("       " + tagName
							+ "-FN. EXIT.");
					nText.setParentNode(nTagFn);
					alnFn.add(nText);
					nTagFn.setChildren(alnFn);
				}
				aln.add(nTagFn);

				nTag.setChildren(aln);
				if (lightVersion) {
					// Remembered so specialLightVersion and later groups can put buffered text
					// into this body.
					memoBodyTag = (PacbaseNodeTag) nTagBody;
				}
			}
			pnt.updateNode(pnt.getRootTag(), nTag, false);

			// After the function tag is in the tree, its original first line is added as a
			// separate tag, except F8099 in the client model.
			if ((sbText.length() > 0 || sbTextComment.length() > 0 || hmReferences != null)
					&&
					// pas de tag de premiere ligne pour F8099 en modele client
					(tagName.equals("F8099") == false || "client".equals(model) == false)
					) {
				instanciateNodeTagForFistLineOfFunction(mspName, pnt, tagName, sort,
						sbText, numberLine, isSkeleton, actionR);
			}
		}
	}

	// Outside light mode adds a tag named tag name plus number whose sort swaps the final
	// character for the number, e.g. F20, "9200  A", "100" gives F20100 with "9200  100"; in light
	// mode the text goes to the buffer instead.
	private static final void instanciateNodeTagForFistLineOfFunction(String mspName,
			PacbaseNodeTree pnt, String tagName, String sort,
			StringBuilder sbText, String numberLine, boolean isSkeleton, boolean actionR) {
		if (lightVersion == false) {
			NodeTag nTag = createNodeTag(mspName, pnt, tagName + numberLine, sort.substring(0,
					sort.length() - 1) + numberLine, false, null, false, isSkeleton, actionR);
			nTag.setParentNode(pnt.getRootTag());

			ArrayList<Node> aln = new ArrayList<Node>();
			NodeText nText = createNodeText(sbText.toString());
			nText.setParentNode(nTag);
			aln.add(nText);
			nTag.setChildren(aln);
			pnt.updateNode(pnt.getRootTag(), nTag, false);
		} else {
			alTexts.append(sbText.toString());
		}
	}

	// True for names starting with F other than FDCLAUSE and FILESEC ones; null gives false.
	private static final boolean isProcedure(String ident) {
		if (ident != null && ident.charAt(0) == 'F' && ident.indexOf("FDCLAUSE") == -1 && ident.indexOf("FILESEC") == -1) {
			return true;
		}
		return false;
	}

	private static final boolean isComment(String line, int indexLV) {
		if (line.length() > 7 && line.substring(6, 7).equals("*") // //$NON-NLS-1$
				&& line.substring(7, 8).equals("!") == false // //$NON-NLS-1$
				&& indexLV != -1 && line.indexOf("LV=") == -1) {//$NON-NLS-1$
			return true;
		}
		return false;
	}

	// Minimal generated-info XML with an empty Root tag; cblgencode is written only for a non-null
	// name, while mergePriority is always written, a null value appearing as "null".
	private static final StringBuilder initIGI(String macroName, String mergePriority) {
		StringBuilder sb = new StringBuilder();
		sb.append("<GeneratedInfo ignoreCase=\"true\" freeFormatting=\"true\">");
		sb.append("<Text><tag name=\"Root\""); //$NON-NLS-1$
		if(macroName != null) {
			sb.append(" cblgencode=\"");
			sb.append(macroName);
			sb.append("\"");
		}
		sb.append(" mergePriority=\"");
		sb.append(mergePriority);
		sb.append("\"");
		sb.append("></tag name=\"Root\"></Text></GeneratedInfo>"); //$NON-NLS-1$
		return sb;
	}

	private static final PacbaseNodeTree initializePacbaseNodeTree(String mspName, String mergePriority, boolean isMerge) {
		// getBytes uses the platform default charset.
		InputStream is = new ByteArrayInputStream(initIGI(mspName, mergePriority).toString().getBytes());
		IGeneratedInfo iGenInfo = PdpMacroPacbasePlugin.newEnginefactory().readGeneratedInfo(is);
		return new PacbaseNodeTree(iGenInfo, isMerge);
	}

	// Splits the annotation on single blanks, turning a first token without "=" into a type, then
	// rejoins tokens without "=" to the preceding key so values may contain blanks: "DO LV=10
	// REF=ABCD XY" yields type=DO, LV=10 and REF=ABCD XY.
	private static final HashMap<String, String> computeReferences(
			String references, String ident) {
		ArrayList<String> as = new ArrayList();
		boolean isType = false;
		int indSpace = references.indexOf(" ");
		if ((indSpace != -1 && references.substring(0, indSpace).indexOf("=") == -1)
				|| (indSpace == -1 && references.indexOf("=") == -1)) {
			isType = true;
		}
		StringBuilder sbRef = new StringBuilder();
		for (int i = 0; i < references.length(); i++) {
			if (references.charAt(i) != ' ') {
				sbRef.append(references.charAt(i));
			} else {
				if (isType) {
					as.add("type=" + sbRef.toString()); //$NON-NLS-1$
					isType = false;
				} else {
					as.add(sbRef.toString());
				}
				sbRef = new StringBuilder();
			}
		}
		if (isType) {
			as.add("type=" + sbRef.toString()); //$NON-NLS-1$
			isType = false;
		} else {
			as.add(sbRef.toString());
		}

		HashMap<String, String> hmReferences = new HashMap<String, String>();
		sbRef = new StringBuilder();
		for (int i = 0; i < as.size(); i++) {
			// A key=value token closes the pending group; the first token only starts it.
			if (as.get(i).indexOf("=") != -1 && sbRef.length() > 0) {
				computeHmReference(hmReferences, sbRef.toString(), ident);

				sbRef = new StringBuilder();
				sbRef.append(as.get(i));
			} else {
				if (sbRef.length() > 0) {
					sbRef.append(" ");
				}
				sbRef.append(as.get(i));
			}
		}
		// The last group is flushed here; empty input yields only an empty type.
		computeHmReference(hmReferences, sbRef.toString(), ident);
		return hmReferences;
	}

	// Keys are chosen by the first character only (t, L, A, R, f), so any word starting with those
	// letters maps to that key; keyless text is ignored.
	private static final HashMap<String, String> computeHmReference(
			HashMap<String, String> hmReferences, String ref, String ident) {
		int indice = ref.indexOf("=");
		if (indice != -1) {
			if (ref.charAt(0) == 't') {
				hmReferences.put("type", ref.substring(indice + 1));
			}
			if (ref.charAt(0) == 'L') {
				hmReferences.put("level", ref.substring(indice + 1));
			}
			if (ref.charAt(0) == 'A') {
				hmReferences.put("action", ref.substring(indice + 1));
			}
			if (ref.charAt(0) == 'R') {
				// The category can only be derived if ACTION came before REF in the annotation,
				// since it reads the stored action.
				hmReferences.put("ref", ref.substring(indice + 1) + " ");
				String function = ident.substring(1, 3);
				String action  = hmReferences.get("action");
				if (action != null && action.charAt(0) == '*'
						&& !action.equals("*C")
						&& !function.equals("20")) {
					// Characters 2-3 of the identifier select the function: a one-word reference
					// keeps everything after "REF=" (e.g. "REF=ABCD" gives "ABCD", or only "A" for
					// 65); with two words functions 30 and 65 keep one character and others keep
					// the second word.
					if (ref.trim().indexOf(" ") == -1) {
						// compute => categ de la référence
						hmReferences.put("categ", ref.substring(4));
						// pour la fonction 65
						if (function.equals("65")) {
							hmReferences.put("categ", ref.substring(4, 5));
						}
					} else {
						// si services systemes ou fonction RETURN
						if (function.equals("30")
								|| function.equals("65")) {
							hmReferences.put("categ", ref.substring(4, 5));
						} else {
							hmReferences.put("categ",
									ref.substring(ref.trim()
											.indexOf(" ") + 1));
						}
					}
				}
			}
			if (ref.charAt(0) == 'f') {
				hmReferences.put("functionNotEmpty", "true"); //$NON-NLS-1$
			}
		}
		return hmReferences;
	}

	// Derives the sort key from the tag name prefix; each branch pads or shapes the key to the
	// fixed widths the other sorts use, and null means no tag is created.
	private static final String computeSort(String tagName, String ref) {
		StringBuilder sb = new StringBuilder();
		if (tagName.startsWith("F")) {
			if (tagName.startsWith("FILESEC")) {
				sb.append("19999"); //$NON-NLS-1$
				if (tagName.substring(7).length() > 0) {
					sb.append(tagName.substring(7));
				} else {
					sb.append("  0"); //$NON-NLS-1$
				}
				return sb.toString();
			} else if (tagName.startsWith("FDCLAUSE-")) {
				sb.append("2");
				sb.append(tagName.substring(9, 11));
				if (tagName.length() > 11) {
					sb.append(tagName.substring(11));
				} else {
					sb.append("  0"); //$NON-NLS-1$
				}
				return sb.toString();
			} else if (tagName.length() < 3
					|| (tagName.length() == 4)) {
				return null;
			} else {
				sb.append("9");
				sb.append(tagName.substring(1, 3));
				
				if(tagName.endsWith("-FN")) {
					sb.append("9");
					if (tagName.length() == 6) {
						sb.append("999");
					} else {
						sb.append(tagName.substring(3, 5));
					}

					return sb.toString();
				}
				// Names containing -900 use "8" in place of the function marker, followed by
				// characters 4-5.
				if(tagName.contains("-900")) {
					sb.append("8");
					sb.append(tagName.substring(3, 5));

					return sb.toString();
				}
				sb.append("0");

				// Examples: F20 gives "9200  A", F20-BODY "9200  B", F20AB-BODY "9200ABB", F20100
				// "9200  100", F20AB "9200ABA", F20AB100 "9200AB100".
				if (tagName.length() == 3) {
					sb.append("  A"); //$NON-NLS-1$
					return sb.toString();
				} else if (tagName.endsWith("-BODY")) {
					if (tagName.length() == 8) {
						sb.append("  ");
					} else {
						sb.append(tagName.substring(3, 5));
					}
					sb.append("B");
					return sb.toString();
				} else {
					// A name ending in a $x$ pattern, with '$' second and fourth from the end,
					// does not get the two blank columns.
					boolean specialParameters = tagName.charAt(tagName.length() - 2) == '$'
						&& tagName.charAt(tagName.length() - 4) == '$';

					if ((tagName.length() == 6 || tagName.length() == 9)
								// cas particulier avec macro forçant des paramètres entre $ $
							&& specialParameters == false) {
						sb.append("  ");
						sb.append(tagName.substring(3));
						return sb.toString();
					} else {
						if (tagName.length() == 5) {
							sb.append(tagName.substring(3));
							sb.append("A");
							return sb.toString();
						} else {
							sb.append(tagName.substring(3));
							return sb.toString();
						}
					}
				}
			}
		} else if(tagName.equals("LINKAGE")) {
			sb.append(ref);
			for (int i = sb.length(); i < 7; i++) {
				sb.append(" "); //$NON-NLS-1$
			}
			return sb.toString();
		} else if(tagName.startsWith("API-COBOL")) {
			sb.append("I");
			sb.append("  01");
			sb.append(tagName.substring(9));
			for (int i = sb.length(); i < 8; i++) {
				sb.append(" "); //$NON-NLS-1$
			}
			return sb.toString();
		} else if(tagName.startsWith("BATCH")) {
			sb.append("I");
			sb.append("  05");
			sb.append(tagName.substring(5));
			for (int i = sb.length(); i < 8; i++) {
				sb.append(" "); //$NON-NLS-1$
			}
			return sb.toString();
		} else if(tagName.startsWith("PROGRAM-ID")) {
			sb.append("I");
			sb.append("  10");
			sb.append(tagName.substring(10));
			for (int i = sb.length(); i < 8; i++) {
				sb.append(" "); //$NON-NLS-1$
			}
			return sb.toString();
		} else if(tagName.startsWith("AUTHOR")) {
			sb.append("I");
			sb.append("  20");
			// AUTHOR-ID is nine characters long, so the suffix starts at index 9.
			sb.append(tagName.substring(9));
			for (int i = sb.length(); i < 8; i++) {
				sb.append(" "); //$NON-NLS-1$
			}
			return sb.toString();
		}  else if(tagName.startsWith("DATE-COMPILED")) {
			sb.append("I");
			sb.append("  30");
			if (tagName.length() > 13) {
				sb.append(tagName.substring(13));
			}
			
			for (int i = sb.length(); i < 8; i++) {
				sb.append(" "); //$NON-NLS-1$
			}
			return sb.toString();
		} else if(tagName.startsWith("ENVIRONMENTDIV")) {
			sb.append("I");
			sb.append("  40");
			if (tagName.length() > 14) {
				sb.append(tagName.substring(14));
			} else {
				sb.append("  0");
			}
			
			for (int i = sb.length(); i < 8; i++) {
				sb.append(" "); //$NON-NLS-1$
			}
			return sb.toString();
		} else if(tagName.startsWith("CONFIGURATION")) {
			sb.append("100");
			sb.append("  ");
			sb.append(tagName.substring(13));
			for (int i = sb.length(); i < 8; i++) {
				sb.append(" "); //$NON-NLS-1$
			}
			return sb.toString();
		} else if(tagName.startsWith("SOURCE")) {
			sb.append("10000");
			sb.append(tagName.substring(6));
			for (int i = sb.length(); i < 8; i++) {
				sb.append(" "); //$NON-NLS-1$
			}
			return sb.toString();
		} else if(tagName.startsWith("OBJECT")) {
			sb.append("10010");
			sb.append(tagName.substring(6));
			for (int i = sb.length(); i < 8; i++) {
				sb.append(" "); //$NON-NLS-1$
			}
			return sb.toString();
		} else if(tagName.startsWith("SPECIAL-NAMES")) {
			sb.append("10020");
			sb.append(tagName.substring(13));
			for (int i = sb.length(); i < 8; i++) {
				sb.append(" "); //$NON-NLS-1$
			}
			return sb.toString();
		} else if(tagName.startsWith("IOSEC-FILECTRL")) {
			sb.append("101");
			sb.append("  ");
			sb.append(tagName.substring(14));
			for (int i = sb.length(); i < 8; i++) {
				sb.append(" "); //$NON-NLS-1$
			}
			return sb.toString();
		} else if(tagName.startsWith("SELECT-")) {
			sb.append("101");
			if (tagName.length() > 11) {
				sb.append(tagName.substring(7));
			} else {
				sb.append(tagName.substring(7,8));
				if (tagName.charAt(7) != '$') {
					sb.append(" ");
				}
				sb.append(tagName.substring(8));
			}
			for (int i = sb.length(); i < 8; i++) {
				sb.append(" "); //$NON-NLS-1$
			}
			return sb.toString();
		} else if(tagName.startsWith("IO-CONTROL")) {
			sb.append("10100");
			sb.append(tagName.substring(10));
			for (int i = sb.length(); i < 8; i++) {
				sb.append(" "); //$NON-NLS-1$
			}
			return sb.toString();
		} else if(tagName.startsWith("RECEIVE-CTRL")) {
			sb.append("10190");
			sb.append(tagName.substring(12));
			for (int i = sb.length(); i < 8; i++) {
				sb.append(" "); //$NON-NLS-1$
			}
			return sb.toString();
		} else if(tagName.startsWith("DATADIV")) {
			sb.append("160");
			sb.append("  ");
			if (tagName.length() > 7) {
				sb.append(tagName.substring(7));
			} else {
				sb.append("  0");
			}
			for (int i = sb.length(); i < 8; i++) {
				sb.append(" "); //$NON-NLS-1$
			}
			return sb.toString();
		} else if(tagName.startsWith("W-")) {
			// em is the two characters after "W-"; batch models rank letter pairs 3 and others 7,
			// online models rank a leading digit 7 and others 3, e.g. W-AB100 in batch gives
			// "3AB100D".
			String em = tagName.substring(2,4);
			
			if (Merge.isBatchModel(model)) {
				// Pacbase batch
				if (Character.isLetter(em.charAt(0))
						&& Character.isLetter(em.charAt(1))) {
					
					sb.append("3");
				} else {
					sb.append("7");
				}
			} else { // Pacbase OnLine
				if (Character.isDigit(em.charAt(0))) {
					sb.append("7");
				} else {
					sb.append("3");
				}
			}
			sb.append(em);
			sb.append(tagName.substring(4));
			sb.append("D");
			return sb.toString();
		} else if(tagName.startsWith("PROCEDURE-DIVISION")) {
			sb.append(ref);
			for (int i = sb.length(); i < 7; i++) {
				sb.append(" ");
			}
			return sb.toString();
		} else if(tagName.startsWith("J")) {
			// J sorts depend on the model: batch uses "4" plus characters 2-5 and a blank, the
			// server models and all others use different fixed prefixes.
			if (Merge.isBatchModel(model)) {
				sb.append("4");
				sb.append(tagName.substring(1,5));
				sb.append(" ");
				return sb.toString();
			} else if ("server".equals(model) || "server_monit".equals(model) || "folder_monit".equals(model)) {
				sb.append("3AA200DE ");
				sb.append(tagName.substring(1,5));
				return sb.toString();
			}
			sb.append("3AA200DE5");
			sb.append(tagName.substring(1,5));
			return sb.toString();
		} else if(tagName.startsWith("I") && tagName.substring(1,3).trim().length() > 0) {
			String y = "";
			// The L, R or M suffix added by computeTagName becomes 1, 2 or 3 in the sort; other
			// endings add nothing.
			char lastIndex = tagName.charAt(tagName.length() - 1);
			if (lastIndex == 'L') {
				y = "1";
			} else if (lastIndex == 'R') {
				y = "2";
			} else if (lastIndex == 'M') {
				y = "3";
			}
			if (Merge.isBatchModel(model)) {
				sb.append("4");
				sb.append(tagName.substring(1, tagName.length() - 1));
				sb.append(y);
				return sb.toString();
			} else if ("server".equals(model) || "server_monit".equals(model) || "folder_monit".equals(model)) {
				sb.append("3AA200DE");
				sb.append(tagName.substring(1,3) + ref);
				sb.append(y);
				sb.append(tagName.substring(1, tagName.length() - 1));
				return sb.toString();
			}
			sb.append("3AA200DE ");
			sb.append(ref); // root de dei
			sb.append(y);
			sb.append(tagName.substring(1, tagName.length() - 1));
			return sb.toString();
		} else if(tagName.startsWith("N")) {
			sb.append("9");
			sb.append(tagName.substring(1, 3));
			sb.append("0");
			if(tagName.length() > 6) {
				sb.append(tagName.substring(3, 5));
			} else {
				sb.append("  ");
			}
			sb.append("A*");
			if(tagName.length() > 6) {
				sb.append(tagName.substring(5));
			} else {
				sb.append(tagName.substring(3));
			}
			return sb.toString();
		} else if(ref != null && ref .equals("FILESEC")) {
			sb.append(tagName.substring(0, 5));
			sb.append("  0");
			return sb.toString();
		} else if(tagName.startsWith("B")) {
			//cas particulier ou l'apb confondait le tag* fct ou ssfct avec les tags B
			if (tagName.contains("_")){
				sb.append("I  ").append(tagName.substring(3));
				return sb.toString();
			} 
			if (tagName.startsWith("B9*")) {
				sb.append("2").append(tagName.substring(1));
			} else {
				sb.append("1").append(tagName.substring(1));
			}
			return sb.toString();
		}
		// Any other name is its own sort, padded to eight characters.
		sb.append(tagName);
		for (int i = sb.length(); i < 8; i++) {
			sb.append(" "); //$NON-NLS-1$
		}
		return sb.toString();
	}

	// Maps an identifier and line number to a tag name: B codes become COBOL header names, bare
	// when isFirst, W and I/J keep their identifier, and F gives N names for comments.
	private static final String computeTagName(String ident,
			String numberLine, boolean isComment, int indexLV, boolean isSkeleton,
			String specialIJ, boolean isFirst) {
		if (numberLine == null) {
			numberLine = "";
		}
		if (ident.charAt(0) == 'B') {
			if (ident.equals("B__01")) {
				return (isFirst) ? "API-COBOL" : "API-COBOL" + numberLine;
			} else if (ident.equals("B__05")) {
				return (isFirst) ? "BATCH" : "BATCH" + numberLine;
			} else if (ident.equals("B__10")) {
				return (isFirst) ? "PROGRAM-ID" : "PROGRAM-ID" + numberLine;
			} else if (ident.equals("B__20")) {
				return (isFirst) ? "AUTHOR-ID" : "AUTHOR-ID" + numberLine;
			} else if (ident.equals("B__30")) {
				return (isFirst) ? "DATE-COMPILED" : "DATE-COMPILED" + numberLine;
			} else if (ident.equals("B__40")) {
				return "ENVIRONMENTDIV";
			} else if (ident.equals("B400")) {
				return "ENVIRONMENTDIV" + numberLine;
			} else if (ident.equals("B00")) {
				return (isFirst) ? "CONFIGURATION" : "CONFIGURATION" + numberLine; 
			} else if (ident.equals("B0000")) {
				return (isFirst) ? "SOURCE" : "SOURCE" + numberLine; 
			} else if (ident.equals("B0010")) {
				return (isFirst) ? "OBJECT" : "OBJECT" + numberLine; 
			} else if (ident.equals("B0020")) {
				return (isFirst) ? "SPECIAL-NAMES" : "SPECIAL-NAMES" + numberLine; 
			} else if (ident.startsWith("B01")) {
				if (ident.trim().length() == 3) {
					return "IOSEC-FILECTRL" + numberLine; 
				} else {
					return "SELECT-" + ident.substring(3) + numberLine; 
				}
			} else if (ident.equals("B0100")) {
				return (isFirst) ? "IO-CONTROL" : "IO-CONTROL" + numberLine; 				
			} else if (ident.equals("B0190")) {
				return (isFirst) ? "IO-CONTROL" : "IO-CONTROL" + numberLine;
			} else if (ident.equals("B60")) {
				return (isFirst) ? "DATADIV" : "DATADIV" + numberLine;
			} else if (ident.equals("B9999")) {
				return "FILESEC" + numberLine; 
			} else if (ident.startsWith("B9*")) {
				String name = "FDCLAUSE-" + ident.substring(3);
				return (isFirst) ? name : name + numberLine;
			}
		}
		if (ident.charAt(0) == 'W') {
			return "W-" + ident.substring(1) + numberLine; 			
		}
		if (ident.charAt(0) == 'F') {
			if ( isComment ) {
				return ("N" + ident.substring(1) + numberLine);
			} else {
				// Code F names carry the number only when the group has no pending LV= column and
				// the tree is not a skeleton.
				if( indexLV == -1 && isSkeleton == false ) {
					return ident + numberLine;
				} else {
					return ident;
				}
			}
		}
		if (ident.charAt(0) == 'I' || ident.charAt(0) == 'J') {
			if (numberLine.length() > 0 && specialIJ != null) {
			return (ident + specialIJ);
			}
		}
		return (ident + numberLine);
	}
}
