/*
 * Numbers the context-call lines of a screen, client or server pattern in a depth-first tree
 * order, separately for reception and display, and answers rank and lookup queries over those
 * numbers. initializeDatasForCsLines must run first: it wraps each PacAbstractCSLine in a
 * CSLineStructure, files it under NONE, R or Z by category nature, runs the traversal twice per
 * list, then fills the TreeSet of CSLineF80Order entries. The tree comes from each line's previous
 * segment code. The traversal shares the current-parent field, a stack of parent-plus-index
 * entries and two counters across its recursive methods. The query methods only read the map and
 * the set afterwards.
 */
package com.ibm.pdp.pacbase.util;

import com.ibm.pdp.mdl.pacbase.PacAbstractCSLine;
import com.ibm.pdp.mdl.pacbase.PacCSLineDataElementCall;
import com.ibm.pdp.mdl.pacbase.PacCSLineLogicalViewCall;
import com.ibm.pdp.mdl.pacbase.PacCSLineSegmentCall;
import com.ibm.pdp.mdl.pacbase.PacCSLineServerCall;
import com.ibm.pdp.mdl.pacbase.PacClientDisplayUseValues;
import com.ibm.pdp.mdl.pacbase.PacClientOrganizationValues;
import com.ibm.pdp.mdl.pacbase.PacClientReceptionUseValues;
import com.ibm.pdp.mdl.pacbase.PacScreenCategoryNatureValues;
import com.ibm.pdp.mdl.pacbase.PacScreenDisplayUseValues;
import com.ibm.pdp.mdl.pacbase.PacScreenReceptionUseValues;
import com.ibm.pdp.mdl.pacbase.PacScreenRecordTypeValues;
import com.ibm.pdp.mdl.pacbase.PacServerDisplayUseValues;
import com.ibm.pdp.mdl.pacbase.PacServerOrganizationValues;
import com.ibm.pdp.mdl.pacbase.PacServerReceptionUseValues;
import com.ibm.pdp.mdl.pacbase.util.PacbasePattern;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Stack;
import java.util.TreeSet;

/**
 * Cette classe gère l'ordre des lignes d'appel de contextes et la notion de rang
 */
public class PacScreenCsLineRankOrder {

	public static final String Copyright = "Licensed Materials - Property of Sample Vendor\n5725-H03\n(C) Copyright Sample Vendor 2013, 2020.   All rights reserved.\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Sample Vendor."; //$NON-NLS-1$

	/**
	 * Only used by CSLineStructure.toString to end each line.
	 */
	private static String EOL = System.getProperty("line.separator");

	// Gestion de l'ordre des CSLines
	private String csLines_FIENR = "    ";

	/**
	 * Stack of traversal entries, each a four-character parent segment code followed by the list
	 * index of the last line numbered under that parent, such as "    0" for a top-level line at
	 * index 0; the substring(0, 4) and substring(4) calls below rely on that fixed width.
	 */
	private Stack<String> csLines_al = new Stack<String>();

	/**
	 * Category literal of the most recently built CSLineStructure; the next construction compares
	 * its own category against it, so lines must be wrapped in input order.
	 */
	private String currentCategory;

	/**
	 * Running counters for the current list; each numbered line gets the next value, so the first
	 * numbered line is 1 and unnumbered lines keep 0.
	 */
	private int numberOfCSSegmentCall_Recept = 0;

	private int numberOfCSSegmentCall_Display = 0;

	/**
	 * Filled by initializeDatasForCsLines with exactly the NONE, R and Z keys; every query method
	 * reads it, so none may be called before that method.
	 */
	private HashMap<PacScreenCategoryNatureValues, ArrayList<CSLineStructure>> mapOfCSLinesStructure;

	/**
	 * Chooses which usage and organization values the line structures, the take-into-account test
	 * and the external-name rule read.
	 */
	private PacbasePattern pattern = null;

	/**
	 * Stays null until initializeCSlinesF80 runs, so the F80 query methods need
	 * initializeDatasForCsLines first.
	 */
	private TreeSet<CSLineF80Order> allCSLinesF80 = null;

	/**
	 * @param patternName
	 *            : screen - server - client
	 */
	public PacScreenCsLineRankOrder(PacbasePattern patternName) {
		// The pattern is fixed for the object's life; CSLineStructure reads it in its constructor.
		pattern = patternName;
	}

	/**
	 * Parcours des lignes d'appel de contexte en affichage
	 * 
	 * @param list
	 *            : structure of lines
	 */
	private void csLinesLoop1_Display(ArrayList<CSLineStructure> list) {
		// Scans the list from the start for the first line not yet marked "*" whose previous
		// segment code is the current parent in csLines_FIENR, numbering matching lines as it
		// goes.
		Iterator<CSLineStructure> itLines = list.iterator();
		boolean continuLoop = true;
		while (continuLoop && itLines.hasNext()) {
			CSLineStructure csLine = itLines.next();
			// A "*" marker means the line is already numbered or was marked at construction to be
			// skipped, so it never gets a display number here.
			if ((!(csLine.getUTFIA().equals("*"))) && (csLine.getSegPrec().equals(csLines_FIENR))) {
				numberOfCSSegmentCall_Display++;
				csLine.setNumberDisplay(numberOfCSSegmentCall_Display);
				// A line marked "N" is numbered but not descended into, and the scan continues to
				// its siblings; any other marker makes the line the new parent.
				if (!(csLine.getUTFIA().equals("N"))) {
					csLine.setUTFIA("*");
					// indexOf falls back to identity here, as CSLineStructure.equals does for a
					// CSLineStructure argument, so it gives this line's own index; the entry keeps
					// the old parent and that index so the driver can resume siblings after it.
					csLines_al.push(csLines_FIENR + list.indexOf(csLine));
					csLines_FIENR = csLine.getCSLine().getSegmentCode();
					continuLoop = false;
				} else {
					csLine.setUTFIA("*");
				}
			}
		}
		// Restarts from the top of the list to look for children of the new parent; the recursion
		// stops on a pass that finds no line to descend into.
		if (!continuLoop) {
			csLinesLoop1_Display(list);
		}
	}

	/**
	 * Parcours des lignes d'appel de contexte en réception
	 * 
	 * @param list
	 *            : structure of lines
	 */
	private void csLinesLoop1_Recept(ArrayList<CSLineStructure> list) {
		// Same search as csLinesLoop1_Display, but on the reception marker and reception counter.
		Iterator<CSLineStructure> itLines = list.iterator();
		boolean continuLoop = true;
		while (continuLoop && itLines.hasNext()) {
			CSLineStructure csLine = itLines.next();
			if ((!(csLine.getUTFIR().equals("*"))) && (csLine.getSegPrec().equals(csLines_FIENR))) {
				numberOfCSSegmentCall_Recept++;
				csLine.setNumberRecept(numberOfCSSegmentCall_Recept);
				if (!(csLine.getUTFIR().equals("N"))) {
					csLine.setUTFIR("*");
					csLines_al.push(csLines_FIENR + list.indexOf(csLine));
					csLines_FIENR = csLine.getCSLine().getSegmentCode();
					continuLoop = false;
				} else {
					csLine.setUTFIR("*");
				}
			}
		}
		if (!continuLoop) {
			csLinesLoop1_Recept(list);
		}
	}

	/**
	 * Parcours des lignes d'appel de contexte en affichage
	 * 
	 * @param list
	 *            : structure of lines
	 */
	private void csLinesLoop2_Display(ArrayList<CSLineStructure> list, int index) {
		// Walks the lines after index looking for the next sibling under the parent held in the
		// stack's top entry; lines already marked "*" are skipped.
		while (index + 1 < list.size()) {
			index++;
			CSLineStructure csLine = list.get(index);
			if (!(csLine.getUTFIA().equals("*"))) {
				// An "N" line is numbered here even when its previous segment code names another
				// parent.
				if ((csLine.getSegPrec().equals(csLines_al.peek().substring(0, 4)))
						|| (csLine.getUTFIA().equals("N"))) {
					// The top entry keeps its parent code but takes this index, so the driver sees
					// a change and does not pop it yet.
					String tmpS = csLines_al.pop();
					tmpS = tmpS.substring(0, 4) + index;
					csLines_al.push(tmpS); // {N°4P_N°CSLINE}
					numberOfCSSegmentCall_Display++;
					csLine.setNumberDisplay(numberOfCSSegmentCall_Display);
					// A non-"N" sibling becomes the parent and csLinesLoop1_Display numbers its
					// subtree before anything after it.
					if (!(csLine.getUTFIA().equals("N"))) {
						csLine.setUTFIA("*");
						csLines_FIENR = csLine.getCSLine().getSegmentCode();
						csLinesLoop1_Display(list);
						break;
					} else {
						csLine.setUTFIA("*");
					}
				} else {
					// An unmarked line under another parent is left unnumbered, and the search
					// goes on from the following index through recursion.
					csLinesLoop2_Display(list, index);
					break;
				}
			}
		}
	}

	/**
	 * Parcours des lignes d'appel de contexte en réception
	 * 
	 * @param list
	 *            : structure of lines
	 */
	private void csLinesLoop2_Recept(ArrayList<CSLineStructure> list, int index) {
		// Same sibling search as csLinesLoop2_Display, on the reception marker and counter.
		while (index + 1 < list.size()) {
			index++;
			CSLineStructure csLine = list.get(index);
			if (!(csLine.getUTFIR().equals("*"))) {
				if ((csLine.getSegPrec().equals(csLines_al.peek().substring(0, 4))) || (csLine.getUTFIR().equals("N"))) {
					String tmpS = csLines_al.pop();
					tmpS = tmpS.substring(0, 4) + index;
					csLines_al.push(tmpS); // {N°4P_N°CSLINE}
					numberOfCSSegmentCall_Recept++;
					csLine.setNumberRecept(numberOfCSSegmentCall_Recept);
					if (!(csLine.getUTFIR().equals("N"))) {
						csLine.setUTFIR("*");
						csLines_FIENR = csLine.getCSLine().getSegmentCode();
						csLinesLoop1_Recept(list);
						break;
					} else {
						csLine.setUTFIR("*");
					}
				} else {
					csLinesLoop2_Recept(list, index);
					break;
				}
			}
		}
	}

	/**
	 * Parcours des lignes d'appel de contexte en réception et en affichage
	 * 
	 * @param csLinesIterator
	 *            : lines to order
	 */
	public HashMap<PacScreenCategoryNatureValues, ArrayList<CSLineStructure>> initializeDatasForCsLines(
			Iterator<PacAbstractCSLine> csLinesIterator) {
		// The map is rebuilt before the lines are wrapped, because the screen-pattern constructor
		// of CSLineStructure already looks up earlier lines through it.
		mapOfCSLinesStructure = new HashMap<PacScreenCategoryNatureValues, ArrayList<CSLineStructure>>();
		mapOfCSLinesStructure.put(PacScreenCategoryNatureValues._NONE_LITERAL, new ArrayList<CSLineStructure>());
		mapOfCSLinesStructure.put(PacScreenCategoryNatureValues._R_LITERAL, new ArrayList<CSLineStructure>());
		mapOfCSLinesStructure.put(PacScreenCategoryNatureValues._Z_LITERAL, new ArrayList<CSLineStructure>());

		// "Nothing" matches no category literal, so the first wrapped line always counts as a
		// change of category; the caller's value comes back after the loop.
		String currentCategoryBefore = currentCategory;
		currentCategory = "Nothing";
		while (csLinesIterator.hasNext()) {
			PacAbstractCSLine csLine = csLinesIterator.next();
			// The structure is built before add runs, so during construction only the earlier
			// lines of that category are in the list.
			mapOfCSLinesStructure.get(csLine.getCategoryNature()).add(new CSLineStructure(csLine));
			// ---------- traitement du S dans la 0 : on le met dans R et Z (pas dans
			// A car on est déjà dans le NONE)
			if (pattern == PacbasePattern.SERVER && csLine.getLineNumber() == 0
					&& csLine.getServerUsageAndOrganization().getOrganization()
							.equals(PacServerOrganizationValues._S_LITERAL)) {
				// The copies are separate structures, so they get their own numbers in the R and Z
				// lists; a list the line already belongs to is skipped so it is not counted twice.
				if (!csLine.getCategoryNature().equals(PacScreenCategoryNatureValues._R_LITERAL)) {
					mapOfCSLinesStructure.get(PacScreenCategoryNatureValues._R_LITERAL)
							.add(new CSLineStructure(csLine));
				}
				if (!csLine.getCategoryNature().equals(PacScreenCategoryNatureValues._Z_LITERAL)) {
					mapOfCSLinesStructure.get(PacScreenCategoryNatureValues._Z_LITERAL)
							.add(new CSLineStructure(csLine));
				}
			}
		}
		currentCategory = currentCategoryBefore;
		// ==============================================================
		// Calcul - Reception - Display
		numberOfCSSegmentCall_Display = 0;
		// Both counters start again from zero for the NONE list; the later lists do not reset
		// them, so R and Z numbers carry on from the last value of the list before.
		numberOfCSSegmentCall_Recept = 0;

		// Each of the six passes resets the parent to the four-space top level and starts a new
		// stack before its first csLinesLoop1 call.
		ArrayList<CSLineStructure> list = mapOfCSLinesStructure.get(PacScreenCategoryNatureValues._NONE_LITERAL);

		csLines_FIENR = "    ";
		csLines_al = new Stack<String>();
		csLinesLoop1_Recept(list);
		// The driver resumes sibling searches from the top entry until the stack empties; an entry
		// whose index did not change found no further sibling and is popped. Trace with SG01 at
		// top level, SG02 under SG01 and SG03 at top level, none "N": loop1 numbers SG01=1 and
		// SG02=2, pushing "    0" and "SG011". Then "SG011" finds no sibling and is popped. "
		// 0" finds SG03=3 and becomes "    2", and after that it is popped.
		while (!csLines_al.empty()) {
			String lastPoste = csLines_al.peek();
			int index = Integer.parseInt(lastPoste.substring(4));
			csLinesLoop2_Recept(list, index);
			if (csLines_al.peek().equals(lastPoste)) {
				csLines_al.pop();
			}
		}

		// Same traversal for display numbers on the same NONE list; the reception pass set only
		// the UTFIR markers, so the UTFIA markers are untouched.
		list = mapOfCSLinesStructure.get(PacScreenCategoryNatureValues._NONE_LITERAL);

		csLines_FIENR = "    ";
		csLines_al = new Stack<String>();
		csLinesLoop1_Display(list);
		while (!csLines_al.empty()) {
			String lastPoste = csLines_al.peek();
			int index = Integer.parseInt(lastPoste.substring(4));
			csLinesLoop2_Display(list, index);
			if (csLines_al.peek().equals(lastPoste)) {
				csLines_al.pop();
			}
		}

		// Reception pass over the R list.
		list = mapOfCSLinesStructure.get(PacScreenCategoryNatureValues._R_LITERAL);

		csLines_FIENR = "    ";
		csLines_al = new Stack<String>();
		csLinesLoop1_Recept(list);
		while (!csLines_al.empty()) {
			String lastPoste = csLines_al.peek();
			int index = Integer.parseInt(lastPoste.substring(4));
			csLinesLoop2_Recept(list, index);
			if (csLines_al.peek().equals(lastPoste)) {
				csLines_al.pop();
			}
		}
		// Display pass over the R list.
		list = mapOfCSLinesStructure.get(PacScreenCategoryNatureValues._R_LITERAL);

		csLines_FIENR = "    ";
		csLines_al = new Stack<String>();
		csLinesLoop1_Display(list);
		while (!csLines_al.empty()) {
			String lastPoste = csLines_al.peek();
			int index = Integer.parseInt(lastPoste.substring(4));
			csLinesLoop2_Display(list, index);
			if (csLines_al.peek().equals(lastPoste)) {
				csLines_al.pop();
			}
		}
		// Reception pass over the Z list.
		list = mapOfCSLinesStructure.get(PacScreenCategoryNatureValues._Z_LITERAL);

		csLines_FIENR = "    ";
		csLines_al = new Stack<String>();
		csLinesLoop1_Recept(list);
		while (!csLines_al.empty()) {
			String lastPoste = csLines_al.peek();
			int index = Integer.parseInt(lastPoste.substring(4));
			csLinesLoop2_Recept(list, index);
			if (csLines_al.peek().equals(lastPoste)) {
				csLines_al.pop();
			}
		}
		// Display pass over the Z list.
		list = mapOfCSLinesStructure.get(PacScreenCategoryNatureValues._Z_LITERAL);

		csLines_FIENR = "    ";
		csLines_al = new Stack<String>();
		csLinesLoop1_Display(list);
		while (!csLines_al.empty()) {
			String lastPoste = csLines_al.peek();
			int index = Integer.parseInt(lastPoste.substring(4));
			csLinesLoop2_Display(list, index);
			if (csLines_al.peek().equals(lastPoste)) {
				csLines_al.pop();
			}
		}

		// gère une liste de toutes les CStemplateline ordonnees par F80 (external
		// name, segment code, categ, numberRecept)
		initializeCSlinesF80();
		// The returned map is the object's own, so changes made by the caller are seen by the
		// query methods.
		return mapOfCSLinesStructure;
	}

	/**
	 * @return the allCsLinesF80Order
	 */
	public TreeSet<CSLineF80Order> getAllCsLinesF80Order() {
		return allCSLinesF80;
	}

	/**
	 * get the number of the segment for the program touched by a change
	 * 
	 * @param csLine
	 *            we are looking for
	 * @param isReception
	 *            : true for Transfer In - false for Transfer Out
	 * @return the rank of the program in the screen 0 to n
	 */
	public int getRankOrderForSegmentCode(PacAbstractCSLine csLine, boolean isReception) {
		// searching the correct structure containing the category list
		String categ = "A"; // pgm call Nature A
		// The category nature picks the list to search: R, Z, or the NONE list, called "A" here.
		if (csLine.getCategoryNature() == PacScreenCategoryNatureValues._R_LITERAL) {
			categ = "R";
		} else if (csLine.getCategoryNature() == PacScreenCategoryNatureValues._Z_LITERAL) {
			categ = "Z";
		}
		// searching the correct structure of tree containing the category list
		List<CSLineStructure> list = null;
		// The list is a new copy of the chosen list.
		list = new ArrayList<CSLineStructure>();
		if ("Z".equals(categ)) {
			list.addAll(mapOfCSLinesStructure.get(PacScreenCategoryNatureValues._Z_LITERAL));
		} else if ("R".equals(categ)) {
			list.addAll(mapOfCSLinesStructure.get(PacScreenCategoryNatureValues._R_LITERAL));
		} else if ("A".equals(categ)) {
			list.addAll(mapOfCSLinesStructure.get(PacScreenCategoryNatureValues._NONE_LITERAL));
		} else {
			list.addAll(mapOfCSLinesStructure.get(PacScreenCategoryNatureValues._NONE_LITERAL));
			list.addAll(mapOfCSLinesStructure.get(PacScreenCategoryNatureValues._R_LITERAL));
			list.addAll(mapOfCSLinesStructure.get(PacScreenCategoryNatureValues._Z_LITERAL));
		}

		CSLineStructure csls = null;
		Iterator<CSLineStructure> it = list.iterator();
		while (it.hasNext()) {
			csls = it.next();
			// Matches by identity of the wrapped line, not by segment code.
			if (csls.getCSLine() == csLine) {
				if (isReception) {
					// A number of 0 means the traversal never reached this line, for example a
					// line marked "*" at construction, so the search falls back to the segment
					// code.
					if (csls.getNumberRecept() != 0) {
						return csls.getNumberRecept();
					}
				} else {
					if (csls.getNumberDisplay() != 0) {
						return csls.getNumberDisplay();
					}
				}
				break; // exit the iteration but the rank number is not calculated
						// so we have to try with the called segment
			}
		}
		// ------------- not found :
		// we try with the called segment for other CS lines in the list
		String segmentCode = csLine.getSegmentCode();
		// Gives the rank of another line of the same category that calls the same segment.
		return getRankOrderForSegmentCode(segmentCode, categ, isReception);
	}

	/**
	 * get the number of the segment for the program touched by a change
	 * 
	 * @param segmentCode
	 * @param category
	 * @param isReception
	 *            : true for Transfer In - false for Transfer out
	 * @return the rank of the program in the screen 0 to n
	 */
	public int getRankOrderForSegmentCode(String segmentCode, String category, boolean isReception) {
		List<CSLineStructure> list = null;
		// A copy, so the sort below leaves the stored lists in the order the traversal's indexes
		// refer to.
		list = new ArrayList<CSLineStructure>();
		if ("Z".equals(category)) {
			list.addAll(mapOfCSLinesStructure.get(PacScreenCategoryNatureValues._Z_LITERAL));
		} else if ("R".equals(category)) {
			list.addAll(mapOfCSLinesStructure.get(PacScreenCategoryNatureValues._R_LITERAL));
		} else if ("A".equals(category)) {
			list.addAll(mapOfCSLinesStructure.get(PacScreenCategoryNatureValues._NONE_LITERAL));
		} else {
			list.addAll(mapOfCSLinesStructure.get(PacScreenCategoryNatureValues._NONE_LITERAL));
			list.addAll(mapOfCSLinesStructure.get(PacScreenCategoryNatureValues._R_LITERAL));
			list.addAll(mapOfCSLinesStructure.get(PacScreenCategoryNatureValues._Z_LITERAL));
		}

		CSLineStructure csls = null;
		// ----------- sort the list according to the number rank order
		Collections.sort(list, new Comparator<CSLineStructure>() {
			@Override
			public int compare(CSLineStructure o1, CSLineStructure o2) {
				// keep null CS at the END
				if (o1.getSegPrec().trim().length() > 0) {
					if (o2.getSegPrec().trim().length() == 0) {
						return -1;
					}
				} else if (o2.getSegPrec().trim().length() > 0) {
					return 1;
				}
				if (isReception) {
					return (o1.getNumberRecept() - o2.getNumberRecept());
				}
				return (o1.getNumberDisplay() - o2.getNumberDisplay());
			}
		});
		
		Iterator<CSLineStructure> it = list.iterator();
		// Holds the number of the first matching line that is not taken into account but has a
		// non-zero number, and serves only when no matching line is taken into account.
		int numberIfNothingFound = -1;
		while (it.hasNext()) {
			csls = it.next();
			if (segmentCode.equals(csls.getCSLine().getSegmentCode())) {
				// The first matching line that passes the test decides the result, even if its
				// number is 0.
				if (isLineToTakeIntoAccount(csls, isReception)) {
					// correct CS line
					if (isReception) {
						return csls.getNumberRecept();
					}
					return csls.getNumberDisplay();
				}
				// not correct CS line, we store the number 1st found but we do not exit since the number 1st found is not necessarily the correct one
				if (numberIfNothingFound == -1) {
					if (isReception) {
						if (csls.getNumberRecept() != 0) {
							numberIfNothingFound = csls.getNumberRecept();
						}
					} else if (csls.getNumberDisplay() != 0) {
						numberIfNothingFound = csls.getNumberDisplay();
					}
				}
			}
		}
		// A result of 0 means no line calls the segment or none of the matches has a number.
		if (numberIfNothingFound != -1) {
			return numberIfNothingFound;
		}
		// ------------- not found : 0
		return 0;
	}

	/**
	 * determines if the cs line has to be taken into account : None - N usage <> pgm nature
	 */
	protected boolean isLineToTakeIntoAccount(CSLineStructure csl, boolean isReception) {
		// ----------------------------------------------------
		// screen
		// ----------------------------------------------------
		if (pattern == PacbasePattern.DIALOG) {
			// For the screen pattern, a reception or display use of NONE or N excludes the line
			// from the chosen direction.
			if (isReception) {
				if (csl.getCSLine().getReceptionUse() == PacScreenReceptionUseValues._NONE_LITERAL
						|| csl.getCSLine().getReceptionUse() == PacScreenReceptionUseValues._N_LITERAL) {
					return false;
				}
			} else if (csl.getCSLine().getDisplayUse() == PacScreenDisplayUseValues._NONE_LITERAL
					|| csl.getCSLine().getDisplayUse() == PacScreenDisplayUseValues._N_LITERAL) {
				return false;
			}
			// ----------------------------------------------------
			// client
			// ----------------------------------------------------
		} else if (pattern == PacbasePattern.CLIENT) {
			// Same test on the client usage values.
			if (isReception) {
				if (csl.getCSLine().getClientUsageAndOrganization()
						.getReceptionUse() == PacClientReceptionUseValues._NONE_LITERAL
						|| csl.getCSLine().getClientUsageAndOrganization()
								.getReceptionUse() == PacClientReceptionUseValues._N_LITERAL) {
					return false;
				}
			} else if (csl.getCSLine().getClientUsageAndOrganization()
					.getDisplayUse() == PacClientDisplayUseValues._NONE_LITERAL
					|| csl.getCSLine().getClientUsageAndOrganization()
							.getDisplayUse() == PacClientDisplayUseValues._N_LITERAL) {
				return false;
			}
			// ----------------------------------------------------
			// server
			// ----------------------------------------------------
		} else if (pattern == PacbasePattern.SERVER) {
			// Same test on the server usage values.
			if (isReception) {
				if (csl.getCSLine().getServerUsageAndOrganization()
						.getReceptionUse() == PacServerReceptionUseValues._NONE_LITERAL
						|| csl.getCSLine().getServerUsageAndOrganization()
								.getReceptionUse() == PacServerReceptionUseValues._N_LITERAL) {
					return false;
				}
			} else if (csl.getCSLine().getServerUsageAndOrganization()
					.getDisplayUse() == PacServerDisplayUseValues._NONE_LITERAL
					|| csl.getCSLine().getServerUsageAndOrganization()
							.getDisplayUse() == PacServerDisplayUseValues._N_LITERAL) {
				return false;
			}
		}
		// Patterns other than these three always take the line into account.
		return true;
	}

	/**
	 * get the CStemplateLine structure for a CSline
	 * 
	 * @param category
	 * @param segmentCode
	 *            we are looking for
	 * @return CSLineStructure found
	 */
	public CSLineStructure getCSlineStructureForSegment(PacScreenCategoryNatureValues category, String segmentCode) {
		// Returns the first structure in list order whose line calls segmentCode. The
		// CSLineStructure constructor uses it while the list is still being filled, so there null
		// means the segment code has not appeared yet in that category.
		List<CSLineStructure> list = mapOfCSLinesStructure.get(category);
		Iterator<CSLineStructure> itcs = list.iterator();
		while (itcs.hasNext()) {
			CSLineStructure csl = itcs.next();
			if (segmentCode.equals(csl.getCSLine().getSegmentCode())) {
				return csl; // exist
			}
		}
		return null; // not exist
	}

	/**
	 * looking for a CS line Segment for segmentCode in the categories A R
	 * 
	 * @param segmentCode
	 *            we are looking for
	 * @return true if exist
	 */
	public boolean isCSlineSegmentcallForDataEltCall(String segmentCode) {
		// Only segment-call lines of the NONE and R lists count; the Z list and other line kinds
		// are ignored.
		List<CSLineStructure> list = mapOfCSLinesStructure.get(PacScreenCategoryNatureValues._NONE_LITERAL);
		Iterator<CSLineStructure> itcs = list.iterator();
		while (itcs.hasNext()) {
			CSLineStructure csl = itcs.next();
			if (csl.getCSLine() instanceof PacCSLineSegmentCall) {
				if (segmentCode.equals(csl.getCSLine().getSegmentCode())) {
					return true; // exist
				}
			}
		}
		list = mapOfCSLinesStructure.get(PacScreenCategoryNatureValues._R_LITERAL);
		itcs = list.iterator();
		while (itcs.hasNext()) {
			CSLineStructure csl = itcs.next();
			if (csl.getCSLine() instanceof PacCSLineSegmentCall) {
				if (segmentCode.equals(csl.getCSLine().getSegmentCode())) {
					return true; // exist
				}
			}
		}
		return false; // not exist
	}

	/**
	 * get the CSline in the F80 order for a segment
	 * 
	 * @param segment
	 *            we are looking for
	 * @return CSline found
	 */
	public PacCSLineSegmentCall getCSlinesF80orderForSegment(String segment) {
		// Walks the set in compareTo order, so when several entries share the segment code, the
		// first segment-call entry in that order is returned; null if none.
		Iterator iterator = allCSLinesF80.iterator();
		while (iterator.hasNext()) {
			CSLineF80Order tmpCSLine = (CSLineF80Order) iterator.next();
			if (tmpCSLine.getSegmentCode().equals(segment) && tmpCSLine.getCSLine() instanceof PacCSLineSegmentCall) {
				return (PacCSLineSegmentCall) tmpCSLine.getCSLine();
			}
		}
		return null;
	}

	/**
	 * get the rank of the segment in the F80 order
	 * 
	 * @param segmentCode
	 * @return the rank 1 to n, -1 if not found
	 */
	public int getRankOrderForF80ForSegment(String segmentCode) {
		// The position counts every entry, including server calls, so the third entry in sort
		// order gives 3.
		CSLineF80Order csls = null;
		Iterator<CSLineF80Order> it = getAllCsLinesF80Order().iterator();
		int nn = 0;
		while (it.hasNext()) {
			csls = it.next();
			nn++;
			if (csls.getSegmentCode().equals(segmentCode)) {
				return nn;
			}
		}
		return -1;
	}

	/**
	 * initialize the f80 order sorted TreeSet
	 */
	private void initializeCSlinesF80() {

		// A new set on each initialization.
		allCSLinesF80 = new TreeSet<CSLineF80Order>();

		initF80ForCategory(mapOfCSLinesStructure.get(PacScreenCategoryNatureValues._NONE_LITERAL));
		initF80ForCategory(mapOfCSLinesStructure.get(PacScreenCategoryNatureValues._R_LITERAL));
		initF80ForCategory(mapOfCSLinesStructure.get(PacScreenCategoryNatureValues._Z_LITERAL));
	}

	/**
	 * @param list
	 *            : storing all CS lines for a category
	 */
	private void initF80ForCategory(ArrayList<CSLineStructure> list) {
		// Only segment-call and server-call lines enter the F80 order, and each takes its
		// reception number as numero.
		for (CSLineStructure tmpCSLineStructure : list) {
			PacAbstractCSLine tmpCSLine = tmpCSLineStructure.getCSLine();
			if ((tmpCSLine instanceof PacCSLineSegmentCall) || (tmpCSLine instanceof PacCSLineServerCall)) {
				PacAbstractCSLine realCSLine = tmpCSLine;
				CSLineF80Order aCSlineF80 = new CSLineF80Order();
				String externName = GetRealExternalName(realCSLine, pattern);
				aCSlineF80.setExternalName(externName);
				aCSlineF80.setCSLine(realCSLine);
				aCSlineF80.setSegmentCode(realCSLine.getSegmentCode());
				aCSlineF80.setCategory(realCSLine.getCategoryNature().getLiteral());
				aCSlineF80.setNumero(tmpCSLineStructure.getNumberRecept());
				allCSLinesF80.add(aCSlineF80);
			}
		}
	}

	public static String GetRealExternalName(PacAbstractCSLine csLine, PacbasePattern pattern) {
		// Defaults to the line's own external name.
		String externalName = csLine.getExternalName();

		// for some organizations the block base name (plus the record type) is used
		boolean takeIntoAccountBloc = false;
		switch (pattern) {
		case DIALOG:
			// The block base rule applies when the organization's name occurs as a substring of
			// the listed string.
			takeIntoAccountBloc = "_C_D_I_M_N_O_P_Q_R_S_2_4_7".indexOf(csLine.getOrganization().getName()) != -1;
			break;
		case SERVER:
			takeIntoAccountBloc = "_H_D".indexOf(csLine.getServerUsageAndOrganization().getOrganization().getName()) != -1;
			break;
		case CLIENT:
			takeIntoAccountBloc = (PacClientOrganizationValues._H_LITERAL == csLine.getClientUsageAndOrganization().getOrganization());
			break;
		default:
			break;
		}

		// When the rule applies and the external name equals the block base name, the record
		// type's name minus its first character is appended, unless the record type is NONE.
		if (takeIntoAccountBloc && csLine.getBlockBase() != null
				&& csLine.getExternalName().equals(csLine.getBlockBase().getName())) {
			externalName = csLine.getBlockBase().getName();
			if (csLine.getRecordTypeValue() != PacScreenRecordTypeValues._NONE_LITERAL) {
				externalName = externalName + csLine.getRecordTypeValue().getName().substring(1);
			}
		} else if (externalName.trim().length() == 0 && csLine.getBlockBase() != null) {
			externalName = csLine.getBlockBase().getName();
		}
		return externalName;
	}

	/**
	 * storing call segment lines informations to make the tree and so calculate the rank order
	 * 
	 */
	public class CSLineStructure {

		/**
		 * The wrapped line; hashCode delegates to it and both rank lookups match against it.
		 */
		private PacAbstractCSLine currentCSLine;

		/**
		 * Reception and display markers read by the traversal: "*" means skip (set at
		 * construction, or once numbered), "N" means number without descending; any other value
		 * lets the line become a parent. They stay empty for an unknown pattern.
		 */
		private String UTFIR = "";

		private String UTFIA = "";

		/**
		 * Previous segment code, with a blank one stored as four spaces so that it equals the
		 * traversal's top-level parent value.
		 */
		private String segPrec = "";

		/**
		 * Both numbers stay 0 until the traversal reaches the line in that direction.
		 */
		private int numberRecept = 0;

		private int numberDisplay = 0;

		/*
		 * constructor
		 */
		public CSLineStructure(PacAbstractCSLine aCSLine) {
			// An inner class: construction reads the outer pattern, the outer map and
			// currentCategory, and updates currentCategory.
			currentCSLine = aCSLine;
			switch (pattern) {
			case DIALOG:
				initializeScreenLine();
				break;
			case SERVER:
				initializeServerLine();
				break;
			case CLIENT:
				initializeClientLine();
				break;
			default:
				break;
			}
		}

		/*
		 * InitializeLine for screen
		 */
		private void initializeScreenLine() {
			// True when this is the first line of its category nature that calls this segment,
			// since the map does not yet hold this structure.
			boolean newSegmentCode = (getCSlineStructureForSegment(currentCSLine.getCategoryNature(),
					currentCSLine.getSegmentCode()) == null);
			boolean newDataEltCode = false;
			// Only for a data-element call in R or Z whose segment appears there for the first
			// time; it is flagged when a segment-call line for that segment exists in NONE or R.
			if (newSegmentCode && currentCSLine.getCategoryNature() != PacScreenCategoryNatureValues._NONE_LITERAL) {
				if (currentCSLine instanceof PacCSLineDataElementCall) {
					newDataEltCode = isCSlineSegmentcallForDataEltCall(currentCSLine.getSegmentCode());
				}
			}

			if (currentCSLine.getReceptionUse().equals(PacScreenReceptionUseValues._NONE_LITERAL)) {
				if (currentCSLine.getDisplayUse().equals(PacScreenDisplayUseValues._NONE_LITERAL)) {
					// With no reception or display use, the line is still numbered ("N") when it
					// is a segment call, starts a new category, is the first call of its segment
					// in NONE, or is the data-element case above; otherwise both markers are "*"
					// and it is never numbered.
					if ((currentCSLine instanceof PacCSLineSegmentCall)
							|| (!currentCSLine.getCategoryNature().getLiteral().equals(currentCategory))
							|| ((newSegmentCode
									&& currentCSLine.getCategoryNature() == PacScreenCategoryNatureValues._NONE_LITERAL))
							|| newDataEltCode) {
						UTFIR = "N"; //$NON-NLS-1$
						UTFIA = "N"; //$NON-NLS-1$
					} else {
						UTFIR = "*"; //$NON-NLS-1$
						UTFIA = "*"; //$NON-NLS-1$
					}
				} else {
					UTFIR = "N"; //$NON-NLS-1$
					// The marker is the use literal without its first character.
					UTFIA = currentCSLine.getDisplayUse().getLiteral().substring(1);
				}
			} else {
				UTFIR = currentCSLine.getReceptionUse().getLiteral().substring(1);
				if (currentCSLine.getDisplayUse().equals(PacScreenDisplayUseValues._NONE_LITERAL)) {
					UTFIA = "N"; //$NON-NLS-1$
				} else {
					UTFIA = currentCSLine.getDisplayUse().getLiteral().substring(1);
				}
			}
			// The next line built compares its category against this value.
			currentCategory = currentCSLine.getCategoryNature().getLiteral();

			// A blank previous code becomes four spaces so that the line matches the top-level
			// parent.
			segPrec = (currentCSLine.getPreviousSegmentCode().trim().length() == 0) ? "    "
					: currentCSLine.getPreviousSegmentCode();
		}

		/*
		 * InitializeLine for client
		 */
		private void initializeClientLine() {
			if (currentCSLine.getClientUsageAndOrganization().getReceptionUse()
					.equals(PacClientReceptionUseValues._NONE_LITERAL)) {
				if (currentCSLine.getClientUsageAndOrganization().getDisplayUse()
						.equals(PacClientDisplayUseValues._NONE_LITERAL)) {
					// Unlike the screen rule, server calls also stay numbered, and there is no
					// first-occurrence test.
					if ((currentCSLine instanceof PacCSLineServerCall) || (currentCSLine instanceof PacCSLineSegmentCall)
							|| (!currentCSLine.getCategoryNature().getLiteral().equals(currentCategory))) {
						UTFIR = "N"; //$NON-NLS-1$
						UTFIA = "N"; //$NON-NLS-1$
					} else {
						UTFIR = "*"; //$NON-NLS-1$
						UTFIA = "*"; //$NON-NLS-1$
					}
				} else {
					UTFIR = "N"; //$NON-NLS-1$
					UTFIA = currentCSLine.getClientUsageAndOrganization().getDisplayUse().getLiteral().substring(1);
				}
			} else {
				UTFIR = currentCSLine.getClientUsageAndOrganization().getReceptionUse().getLiteral().substring(1);
				if (currentCSLine.getClientUsageAndOrganization().getDisplayUse()
						.equals(PacClientDisplayUseValues._NONE_LITERAL)) {
					UTFIA = "N"; //$NON-NLS-1$
				} else {
					UTFIA = currentCSLine.getClientUsageAndOrganization().getDisplayUse().getLiteral().substring(1);
				}
			}
			currentCategory = currentCSLine.getCategoryNature().getLiteral();

			segPrec = (currentCSLine.getPreviousSegmentCode().trim().length() == 0) ? "    "
					: currentCSLine.getPreviousSegmentCode();
		}

		/*
		 * InitializeLine for server
		 */
		private void initializeServerLine() {
			boolean normalUse = true;
			normalUse = (currentCSLine.getLineNumber() != 0) || (!currentCSLine.getServerUsageAndOrganization()
					.getOrganization().equals(PacServerOrganizationValues._S_LITERAL));
			if (currentCSLine.getServerUsageAndOrganization().getReceptionUse()
					.equals(PacServerReceptionUseValues._NONE_LITERAL)) {
				if (currentCSLine.getServerUsageAndOrganization().getDisplayUse()
						.equals(PacServerDisplayUseValues._NONE_LITERAL)) {
					if ((currentCSLine instanceof PacCSLineSegmentCall)
							|| (currentCSLine instanceof PacCSLineLogicalViewCall)
							|| (currentCSLine instanceof PacCSLineServerCall)
							|| (!currentCSLine.getCategoryNature().getLiteral().equals(currentCategory))) {
						// With no usage, such a line gets markers "A" and "L" instead of "N", so
						// the traversal may descend into it in both directions.
						if (normalUse) {
							UTFIR = "N"; //$NON-NLS-1$
							UTFIA = "N"; //$NON-NLS-1$
						} else {
							UTFIR = "A"; //$NON-NLS-1$
							UTFIA = "L"; //$NON-NLS-1$
						}
					} else {
						UTFIR = "*"; //$NON-NLS-1$
						UTFIA = "*"; //$NON-NLS-1$
					}
				} else {
					UTFIR = "N"; //$NON-NLS-1$
					UTFIA = currentCSLine.getServerUsageAndOrganization().getDisplayUse().getLiteral().substring(1);
				}
			} else {
				UTFIR = currentCSLine.getServerUsageAndOrganization().getReceptionUse().getLiteral().substring(1);
				if (currentCSLine.getServerUsageAndOrganization().getDisplayUse()
						.equals(PacServerDisplayUseValues._NONE_LITERAL)) {
					UTFIA = "N"; //$NON-NLS-1$
				} else {
					UTFIA = currentCSLine.getServerUsageAndOrganization().getDisplayUse().getLiteral().substring(1);
				}
			}
			if (normalUse) {
				currentCategory = currentCSLine.getCategoryNature().getLiteral();
			}
			// A line skipped in both directions is given a top-level parent value.
			if (UTFIA.equals("*") && UTFIR.equals("*")) {
				segPrec = "    ";
			} else {
				segPrec = (currentCSLine.getPreviousSegmentCode().trim().length() == 0) ? "    "
						: currentCSLine.getPreviousSegmentCode();
			}
		}

		public String getUTFIR() {
			return UTFIR;
		}

		public String getUTFIA() {
			return UTFIA;
		}

		public String getSegPrec() {
			return segPrec;
		}

		public boolean isSegPrec() {
			// Reads the wrapped line directly, so it is true for any non-blank previous code
			// whatever segPrec holds.
			if (currentCSLine.getPreviousSegmentCode().trim().length() != 0) {
				return true;
			}
			return false;
		}

		public PacAbstractCSLine getCSLine() {
			return currentCSLine;
		}

		public void setUTFIR(String utfir) {
			UTFIR = utfir;
		}

		public void setUTFIA(String utfia) {
			UTFIA = utfia;
		}

		@Override
		public int hashCode() {
			// Delegates to the wrapped line, the value the map lookups compare against.
			if (getCSLine() != null) {
				return getCSLine().hashCode();
			}
			return super.hashCode();
		}

		@Override
		public boolean equals(Object o) {
			// A bare PacAbstractCSLine argument is compared with the wrapped line; anything else
			// falls back to identity.
			if (o instanceof PacAbstractCSLine) {
				return getCSLine().equals(o);
			}
			return super.equals(o);
		}

		public int getNumberRecept() {
			return numberRecept;
		}

		public void setNumberRecept(int numberRecept) {
			this.numberRecept = numberRecept;
		}

		public int getNumberDisplay() {
			return numberDisplay;
		}

		public void setNumberDisplay(int numberDisplay) {
			this.numberDisplay = numberDisplay;
		}

		/*
		 * (non-Javadoc)
		 * 
		 * @see java.lang.Object#toString()
		 */
		@Override
		public String toString() {
			// One debug line: segment, line number, reception marker and number, display marker
			// and number, and previous segment.
			return getCSLine().getSegmentCode() + " _ " + getCSLine().getLineNumber() + " : " + "R=" + UTFIR + " "
					+ numberRecept + " " + "D=" + UTFIA + " " + numberDisplay + " " + "CS : " + segPrec + EOL;
		}
	}

	/**
	 * Gère les données nécessaires au tri des call segments associé aux f80 d'un écran
	 */
	public static class CSLineF80Order implements Comparable<CSLineF80Order> {
		String externalName;

		PacAbstractCSLine cSLine;

		String segmentCode;

		String category;

		int numero;

		@Override
		public int compareTo(CSLineF80Order arg0) {
			// Ordered by external name, segment code and category through
			// EBCDICCompare.stringCompare, then by numero in descending order.
			int compar = EBCDICCompare.stringCompare(getExternalName(), arg0.getExternalName());
			if (compar == 0) {
				compar = EBCDICCompare.stringCompare(getSegmentCode(), arg0.getSegmentCode());
				if (compar == 0) {
					compar = EBCDICCompare.stringCompare(getCategory(), arg0.getCategory());
					if (compar == 0) {
						// Reversed operands: with numeros 3 and 5, comparing the 3 entry to the 5
						// entry gives 2, so the 5 entry sorts first.
						compar = arg0.getNumero() - getNumero();
					}
				}
			}
			return compar;
		}

		public String getExternalName() {
			return externalName;
		}

		/*
		 * (non-Javadoc)
		 * 
		 * @see java.lang.Object#toString()
		 */
		@Override
		public String toString() {
			return externalName + " " + segmentCode + " " + category + " " + numero;
		}

		public String getSegmentCode() {
			return segmentCode;
		}

		public String getCategory() {
			return category;
		}

		public void setExternalName(String externalName) {
			this.externalName = externalName;
		}

		public PacAbstractCSLine getCSLine() {
			return cSLine;
		}

		public void setCSLine(PacAbstractCSLine cSLine) {
			this.cSLine = cSLine;
		}

		public void setSegmentCode(String segmentCode) {
			this.segmentCode = segmentCode;
		}

		public void setCategory(String category) {
			this.category = category;
		}

		public int getNumero() {
			return numero;
		}

		public void setNumero(int numero) {
			this.numero = numero;
		}
	}
}
