/*
 * Assigns reception and display ranks to the CS lines of a dialog, server or client description,
 * and builds a sorted set of its segment calls. initializeDatasForCsLines wraps each line in a
 * CSLineStructure, whose constructor sets reception and display flags from the line's usages, and
 * files it under its category: none, R or Z. For each category, first for reception and then for
 * display, the loop methods walk the lines as a tree linked by previous segment code. They number
 * the lines depth first, keeping a stack of open parents in shared fields. The ranked lines then
 * feed a TreeSet of CSLineF80Order entries, which the lookup methods read, so those lookups need
 * initializeDatasForCsLines to have run first.
 */
package com.ibm.pdp.mdl.pacbase.util;

import com.ibm.pdp.mdl.pacbase.PacAbstractCSLine;
import com.ibm.pdp.mdl.pacbase.PacCSLineLogicalViewCall;
import com.ibm.pdp.mdl.pacbase.PacCSLineSegmentCall;
import com.ibm.pdp.mdl.pacbase.PacCSLineServerCall;
import com.ibm.pdp.mdl.pacbase.PacClientDisplayUseValues;
import com.ibm.pdp.mdl.pacbase.PacClientReceptionUseValues;
import com.ibm.pdp.mdl.pacbase.PacScreenCategoryNatureValues;
import com.ibm.pdp.mdl.pacbase.PacScreenDisplayUseValues;
import com.ibm.pdp.mdl.pacbase.PacScreenReceptionUseValues;
import com.ibm.pdp.mdl.pacbase.PacServerDisplayUseValues;
import com.ibm.pdp.mdl.pacbase.PacServerOrganizationValues;
import com.ibm.pdp.mdl.pacbase.PacServerReceptionUseValues;
import com.ibm.pdp.pacbase.util.EBCDICCompare;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Stack;
import java.util.TreeSet;

public class PacScreenCsLineRankOrder {

	/**
	 * Define the copyright statement
	 */
	public static final String Copyright = "Licensed Materials - Property of Example Vendor\n" + //$NON-NLS-1$
			"5725-H03\n" + //$NON-NLS-1$
			"(C) Copyright Example Vendor 2013, 2014.   All rights reserved.\n" + //$NON-NLS-1$
			"US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Vendor."; //$NON-NLS-1$

	/**
	 * Sort key for one segment call line: its external name, segment code, category literal and
	 * reception rank as text. The line itself is carried alongside but is not compared.
	 */
	public static class CSLineF80Order implements Comparable<CSLineF80Order> {
		String externalName;
		PacAbstractCSLine cSLine;
		String segmentCode;
		String category;
		String numero;

		/**
		 * Compares the external name, then the segment code, then the category with
		 * EBCDICCompare.stringCompare, then the rank text by length, and only on equal length with
		 * EBCDICCompare; the first non-zero result wins. A TreeSet keeps one entry per equal key,
		 * so two lines matching on all four fields are stored once.
		 */
		public int compareTo(CSLineF80Order other) {
			int compar = EBCDICCompare.stringCompare(getExternalName(), other.getExternalName());
			if (compar == 0) {
				compar = EBCDICCompare.stringCompare(getSegmentCode(), other.getSegmentCode());
				if (compar == 0) {
					compar = EBCDICCompare.stringCompare(getCategory(), other.getCategory());
					if (compar == 0) {
						// Example: numero "9" against "12" gives 1 - 2 = -1 before any character
						// is compared.
						compar = getNumero().length() - other.getNumero().length();
						if (compar == 0) {
							compar = EBCDICCompare.stringCompare(getNumero(), other.getNumero());
						}
					}
				}
			}
			return compar;
		}

		public String getExternalName() {
			return externalName;
		}

		/**
		 * toString method: creates a String representation of the object
		 * 
		 * @return the String representation
		 * 
		 * @see java.lang.Object#toString()
		 * 
		 */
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

		public String getNumero() {
			return numero;
		}

		public void setNumero(String numero) {
			this.numero = numero;
		}
	}

	// rank order
	private String csLines_FIENR = "    ";
	/**
	 * Path stack used while ranking. Each entry is a four-character parent code (csLines_FIENR at
	 * push time) followed by the list index of the last line ranked under that parent. The index
	 * is read back with substring(4), so the encoding relies on every pushed code being four
	 * characters long.
	 */
	private Stack<String> csLines_al = new Stack<String>();
	// used to avoid useless comparisons
	// it is initialized with the first category at "Nothing" and changed by each new
	// category
	private String currentCategory;
	// position number of cs segment call for reception
	private int numberOfCSSegmentCall_Recept = 0;
	// position number of cs segment call for Display
	private int numberOfCSSegmentCall_Display = 0;

	/**
	 * Lines per category, keyed only by the none, R and Z values. It is rebuilt by each
	 * initializeDatasForCsLines call and read by getCSlineStructureForSegment, including from the
	 * CSLineStructure constructor while the map is still being filled.
	 */
	private HashMap<PacScreenCategoryNatureValues, ArrayList<CSLineStructure>> mapOfCSLinesStructure;

	/**
	 * Selects which initializer the CSLineStructure constructor runs and whether server extra
	 * lines are added.
	 */
	private PacbasePattern pattern = null;
	/**
	 * Null until initializeDatasForCsLines has run.
	 */
	private TreeSet<CSLineF80Order> allCSLinesF80 = null;

	/**
	 * Per-line ranking state. UTFIR and UTFIA are the reception and display flags: "*" means
	 * nothing left to rank, "N" means rank the line without descending from it, and any other
	 * value means rank it and then rank the lines whose previous segment is its code. numberRecept
	 * and numberDisplay hold the ranks and stay 0 while unranked.
	 */
	public class CSLineStructure {

		private PacAbstractCSLine currentCSLine;
		private String UTFIR = "";
		private String UTFIA = "";
		private String segPrec = "";
		private int numberRecept = 0;
		private int numberDisplay = 0;

		/**
		 * Reads and then updates the outer currentCategory, so lines must be constructed in list
		 * order. Any pattern other than the three cases leaves both flags and segPrec as empty
		 * strings.
		 */
		public CSLineStructure(PacAbstractCSLine aCSLine) {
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

		/**
		 * Dialog rule: a usage value sets its flag to its literal without the first character.
		 * With neither usage, the line gets "*" only when it is not a segment call, keeps the
		 * previous line's category, and either its segment code already appeared earlier in this
		 * category's list or the category is not the none value; otherwise both flags are "N".
		 */
		private void initializeScreenLine() {

			// Sees only lines already filed, since this line is added to the map after its
			// constructor returns; needs mapOfCSLinesStructure to exist.
			boolean newSegmentCode = getCSlineStructureForSegment(currentCSLine.getCategoryNature(),
					currentCSLine.getSegmentCode()) == null; // segment never seen before

			if (currentCSLine.getReceptionUse().equals(PacScreenReceptionUseValues._NONE_LITERAL)) {
				if (currentCSLine.getDisplayUse().equals(PacScreenDisplayUseValues._NONE_LITERAL)) {
					// in_db is not computable because there is no data
					if (!(currentCSLine instanceof PacCSLineSegmentCall)
							&& currentCSLine.getCategoryNature().getLiteral().equals(currentCategory)
							&& (!newSegmentCode || currentCSLine.getCategoryNature() != PacScreenCategoryNatureValues._NONE_LITERAL))
					// on segment call by categorie and local instruction
					{
						UTFIR = "*";
						UTFIA = "*";
					} else {
						// segment call or new category
						UTFIR = "N";
						UTFIA = "N";
					}
				} else {
					// in_db computable (partial calculation)
					UTFIR = "N";
					UTFIA = currentCSLine.getDisplayUse().getLiteral().substring(1);
				}
			} else {
				// database calculated and loaded
				UTFIR = currentCSLine.getReceptionUse().getLiteral().substring(1);

				if (currentCSLine.getDisplayUse().equals(PacScreenDisplayUseValues._NONE_LITERAL)) {
					UTFIA = "N";
				} else {
					UTFIA = currentCSLine.getDisplayUse().getLiteral().substring(1);
				}
			}

			// last category and segment code
			currentCategory = currentCSLine.getCategoryNature().getLiteral();
			// A blank previous segment is normalised to four blanks, so it matches the initial
			// csLines_FIENR and marks a top-level line.
			segPrec = currentCSLine.getPreviousSegmentCode().trim().length() == 0 ? "    "
					: currentCSLine.getPreviousSegmentCode();
		}

		/**
		 * Same rule as the dialog one but on the client usages, with server calls also kept out of
		 * "*" and no check on whether the segment code is new.
		 */
		private void initializeClientLine() {

			if (currentCSLine.getClientUsageAndOrganization().getReceptionUse().equals(PacClientReceptionUseValues._NONE_LITERAL)) {
				if (currentCSLine.getClientUsageAndOrganization().getDisplayUse().equals(PacClientDisplayUseValues._NONE_LITERAL)) {
					// in_db is not computable
					if (!(currentCSLine instanceof PacCSLineServerCall)
							&& !(currentCSLine instanceof PacCSLineSegmentCall)
							&& currentCSLine.getCategoryNature().getLiteral().equals(currentCategory))
					// on segment call by categorie and local instruction
					{
						UTFIR = "*";
						UTFIA = "*";
					} else {
						// segment call or new category
						UTFIR = "N";
						UTFIA = "N";
					}
				} else {
					// in_db computable (partial calculation)
					UTFIR = "N";
					UTFIA = currentCSLine.getClientUsageAndOrganization().getDisplayUse().getLiteral().substring(1);
				}
			} else {
				// database calculated and loaded
				UTFIR = currentCSLine.getClientUsageAndOrganization().getReceptionUse().getLiteral().substring(1);

				if (currentCSLine.getClientUsageAndOrganization().getDisplayUse()
						.equals(PacClientDisplayUseValues._NONE_LITERAL)) {
					UTFIA = "N";
				} else {
					UTFIA = currentCSLine.getClientUsageAndOrganization().getDisplayUse().getLiteral().substring(1);
				}
			}
			// last category and segment code
			currentCategory = currentCSLine.getCategoryNature().getLiteral();
			segPrec = currentCSLine.getPreviousSegmentCode().trim().length() == 0 ? "    "
					: currentCSLine.getPreviousSegmentCode();
		}

		/**
		 * Server rule: like the client one, but with logical view calls instead of server calls
		 * kept out of "*". A line numbered 0 with organization S is not normal use: without usages
		 * and outside the "*" case it gets "A" for reception and "L" for display, and it leaves
		 * currentCategory unchanged.
		 */
		private void initializeServerLine() {
			/**
			 * RG to calculate values segment call line number 0 add extra line
			 * to category R and Z
			 */
			boolean normalUse = true;

			// Example: line number 0 with organization S gives false; line number 0 with another
			// organization, or any other line number, gives true.
			normalUse = !(currentCSLine.getLineNumber() == 0)
					|| !currentCSLine.getServerUsageAndOrganization().getOrganization()
							.equals(PacServerOrganizationValues._S_LITERAL);

			if (currentCSLine.getServerUsageAndOrganization().getReceptionUse()
					.equals(PacServerReceptionUseValues._NONE_LITERAL)) {
				if (currentCSLine.getServerUsageAndOrganization().getDisplayUse()
						.equals(PacServerDisplayUseValues._NONE_LITERAL)) {
					// in_db is not computable
					if (!(currentCSLine instanceof PacCSLineSegmentCall)
							&& !(currentCSLine instanceof PacCSLineLogicalViewCall)
							&& currentCSLine.getCategoryNature().getLiteral().equals(currentCategory)) {
						UTFIR = "*";
						UTFIA = "*";
					} else {
						// segment call or logical view call or new category
						if (normalUse) {
							UTFIR = "N";
							UTFIA = "N";
						} else {
							// add extra lines for category R
							UTFIR = "A";
							UTFIA = "L";
						}
					}
				} else {
					// db Dms Summary with display ("four" L by example)
					UTFIR = "N";
					UTFIA = currentCSLine.getServerUsageAndOrganization().getDisplayUse().getLiteral().substring(1);
				}
			} else {
				// db Dms Summary with reception
				UTFIR = currentCSLine.getServerUsageAndOrganization().getReceptionUse().getLiteral().substring(1);

				if (currentCSLine.getServerUsageAndOrganization().getDisplayUse()
						.equals(PacServerDisplayUseValues._NONE_LITERAL)) {
					UTFIA = "N";
				} else {
					UTFIA = currentCSLine.getServerUsageAndOrganization().getDisplayUse().getLiteral().substring(1);
				}
			}

			// last category and segment code
			if (normalUse) {
				// if add extra line for category R, change the current category
				// value
				// to avoid to jump over the lines for category Z
				currentCategory = currentCSLine.getCategoryNature().getLiteral();
			}
			// A line marked "*" on both sides gets a blank predecessor, whatever its own previous
			// segment is.
			if (UTFIA.equals("*") && UTFIR.equals("*")) {
				segPrec = "    ";
			} else {
				segPrec = currentCSLine.getPreviousSegmentCode().trim().length() == 0 ? "    "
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

		/**
		 * Tests the raw previous segment code, not the normalised segPrec; true when it has any
		 * non-blank character.
		 */
		public boolean isSegPrec() {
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

		/**
		 * Hashes like the wrapped line, so a structure and its line land in the same bucket.
		 */
		public int hashCode() {
			if (getCSLine() != null) {
				return getCSLine().hashCode();
			}
			return super.hashCode();
		}

		/**
		 * Equal to a PacAbstractCSLine that equals the wrapped line; any other object, including
		 * another structure around the same line, falls back to Object identity.
		 */
		public boolean equals(Object o) {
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

		public String toString() {
			return "R=" + UTFIR + " " + numberRecept + " D=" + UTFIA + " " + numberDisplay + " CS : " + segPrec
					+ "\r\n";
		}

	}

	/**
	 * A new instance has no map and no F80 set until initializeDatasForCsLines is called.
	 */
	public PacScreenCsLineRankOrder(PacbasePattern patternName) {
		pattern = patternName;
	}

	/**
	 * Scans the list from the start for lines not yet "*" whose segPrec equals csLines_FIENR. An
	 * "N" line is ranked, marked "*", and the scan goes on. Any other flag ranks the line, pushes
	 * the current parent with the line's index, makes the line's code the new parent and restarts
	 * the scan from the top, so children are numbered before later siblings. The method returns
	 * once a full scan finds nothing to descend into.
	 */
	private void csLinesLoop1_Display(ArrayList<CSLineStructure> list) {
		boolean continuLoop = true;
		Iterator<CSLineStructure> itLines = list.iterator();
		while (continuLoop && itLines.hasNext()) {
			CSLineStructure csLine = itLines.next();
			if (!csLine.getUTFIA().equals("*")) {
				if (csLine.getSegPrec().equals(csLines_FIENR)) {
					// take this one
					numberOfCSSegmentCall_Display += 1;
					csLine.setNumberDisplay(numberOfCSSegmentCall_Display);
					if (!csLine.getUTFIA().equals("N")) {
						csLine.setUTFIA("*");

						// segment in line priority
						csLines_al.push(csLines_FIENR + String.valueOf(list.indexOf(csLine)));

						// From here on, only lines whose previous segment is this line's code
						// match the scan.
						csLines_FIENR = csLine.getCSLine().getSegmentCode();
						continuLoop = false;
					} else {
						csLine.setUTFIA("*");
					}
				} else {
					// segment not in line
				}
			} else {
				// line ok : *
				// nothing to do
			}
		}

		if (!continuLoop) {
			csLinesLoop1_Display(list);
		}

	}

	/**
	 * Same walk as csLinesLoop1_Display, on the reception flag and counter.
	 */
	private void csLinesLoop1_Recept(ArrayList<CSLineStructure> list) {
		Iterator<CSLineStructure> itLines = list.iterator();
		boolean continuLoop = true;
		while (continuLoop && itLines.hasNext()) {
			CSLineStructure csLine = itLines.next();
			if (!csLine.getUTFIR().equals("*")) {
				if (csLine.getSegPrec().equals(csLines_FIENR)) {
					// take this one
					numberOfCSSegmentCall_Recept += 1;
					csLine.setNumberRecept(numberOfCSSegmentCall_Recept);
					if (!csLine.getUTFIR().equals("N")) {
						csLine.setUTFIR("*");

						// segment in line priority
						csLines_al.push(csLines_FIENR + String.valueOf(list.indexOf(csLine)));

						csLines_FIENR = csLine.getCSLine().getSegmentCode();
						continuLoop = false;
					} else {
						csLine.setUTFIR("*");
					}
				} else {
					// segment not in line
				}
			} else {
				// line ok : *
				// nothing to do
			}
		}
		if (!continuLoop) {
			csLinesLoop1_Recept(list);
		}
	}

	/**
	 * Resumes after index, the last line ranked under the parent on top of the stack. The next
	 * non-"*" line is taken when its segPrec is that parent or its flag is "N": the top entry's
	 * index moves to it and it gets the next rank. A non-"N" line also becomes the new parent and
	 * csLines_FIENR for a fresh csLinesLoop1_Display. A line matching neither test is skipped by
	 * recursing from its index, which has the same effect as continuing the loop.
	 */
	private void csLinesLoop2_Display(ArrayList<CSLineStructure> list, int index) {

		while (index + 1 < list.size()) {
			index += 1;
			CSLineStructure csLine = list.get(index);
			if (!csLine.getUTFIA().equals("*")) {
				if (csLine.getSegPrec().equals(csLines_al.peek().substring(0, 4)) || csLine.getUTFIA().equals("N")) {
					String tmpS = csLines_al.pop();
					// Replaces only the index part, so the caller sees a changed top and resumes
					// from here instead of popping.
					tmpS = tmpS.substring(0, 4) + String.valueOf(index);
					csLines_al.push(tmpS);

					numberOfCSSegmentCall_Display += 1;
					csLine.setNumberDisplay(numberOfCSSegmentCall_Display);

					if (!csLine.getUTFIA().equals("N")) {
						// start loop 1
						csLine.setUTFIA("*");
						csLines_FIENR = csLine.getCSLine().getSegmentCode();

						csLinesLoop1_Display(list);
						break;
					} else {
						csLine.setUTFIA("*");
					}
				} else {
					// segment not in line
					// next
					csLinesLoop2_Display(list, index);
					break;
				}
			} else {
				// line ok : *
				// next line
			}
		}

	}

	/**
	 * Reception twin of csLinesLoop2_Display, using UTFIR and the reception counter.
	 */
	private void csLinesLoop2_Recept(ArrayList<CSLineStructure> list, int index) {

		while (index + 1 < list.size()) {
			index += 1;
			CSLineStructure csLine = list.get(index);
			if (!csLine.getUTFIR().equals("*")) {
				if (csLine.getSegPrec().equals(csLines_al.peek().substring(0, 4)) || csLine.getUTFIR().equals("N")) {
					// change last poste last segment
					String tmpS = csLines_al.pop();
					tmpS = tmpS.substring(0, 4) + String.valueOf(index);
					csLines_al.push(tmpS);

					numberOfCSSegmentCall_Recept += 1;
					csLine.setNumberRecept(numberOfCSSegmentCall_Recept);

					if (!csLine.getUTFIR().equals("N")) {
						// start loop 1
						csLine.setUTFIR("*");
						csLines_FIENR = csLine.getCSLine().getSegmentCode();

						csLinesLoop1_Recept(list);
						break;
					} else {
						csLine.setUTFIR("*");
					}
				} else {
					// segment not in line
					// next
					csLinesLoop2_Recept(list, index);
					break;
				}
			} else {
				// line ok : *
				// next line
			}
		}

	}

	/**
	 * initialize datas for CsLines (Recept and Display ranks)
	 * 
	 * @param csLinesIterator
	 *            : iterator of cs lines
	 * @return : list of lines for each category
	 */
	public HashMap<PacScreenCategoryNatureValues, ArrayList<CSLineStructure>> initializeDatasForCsLines(
			Iterator<PacAbstractCSLine> csLinesIterator) {

		// Each call starts from fresh lists, so structures from an earlier call are not reused.
		// Every line's category must be one of the three keys below, or the get in the loop
		// returns null.
		mapOfCSLinesStructure = new HashMap<PacScreenCategoryNatureValues, ArrayList<CSLineStructure>>();

		// initialize arrays
		mapOfCSLinesStructure.put(PacScreenCategoryNatureValues._NONE_LITERAL, new ArrayList<CSLineStructure>());
		mapOfCSLinesStructure.put(PacScreenCategoryNatureValues._R_LITERAL, new ArrayList<CSLineStructure>());
		mapOfCSLinesStructure.put(PacScreenCategoryNatureValues._Z_LITERAL, new ArrayList<CSLineStructure>());

		String currentCategoryBefore = currentCategory;
		// No category literal equals "Nothing", so the first line can never take the same-category
		// "*" case; the earlier value is restored after filing.
		currentCategory = "Nothing";
		CSLineStructure csLine;

		while (csLinesIterator.hasNext()) {
			PacAbstractCSLine tmpL = csLinesIterator.next();
			csLine = new CSLineStructure(tmpL);
			mapOfCSLinesStructure.get(tmpL.getCategoryNature()).add(csLine);

			// add extra line for segment call with line number = 0
			if (pattern == PacbasePattern.SERVER && tmpL.getLineNumber() == 0
					&& tmpL.getServerUsageAndOrganization().getOrganization().equals(PacServerOrganizationValues._S_LITERAL)) {
				// The copy goes only into the R or Z list the line is not already in, so each list
				// holds the line at most once. Each copy is a separate structure with its own
				// flags and ranks.
				if (!tmpL.getCategoryNature().equals(PacScreenCategoryNatureValues._R_LITERAL)) {
					mapOfCSLinesStructure.get(PacScreenCategoryNatureValues._R_LITERAL).add(new CSLineStructure(tmpL));
				}

				if (!tmpL.getCategoryNature().equals(PacScreenCategoryNatureValues._Z_LITERAL)) {
					mapOfCSLinesStructure.get(PacScreenCategoryNatureValues._Z_LITERAL).add(new CSLineStructure(tmpL));
				}
			}
		}

		// initialize rank order
		currentCategory = currentCategoryBefore;
		// Counters are reset once here and not between categories, so ranks continue across the
		// none, R and Z lists. For example, with two ranked reception lines in the none list, the
		// first ranked R line gets reception rank 3.
		numberOfCSSegmentCall_Display = 0;
		numberOfCSSegmentCall_Recept = 0;
		ArrayList<CSLineStructure> list;
		int index;
		String lastPoste;

		list = mapOfCSLinesStructure.get(PacScreenCategoryNatureValues._NONE_LITERAL);
		csLines_FIENR = "    ";
		csLines_al = new Stack<String>();
		// Example with four-character codes: index 0 is AA10 at top level with flag L, index 1 is
		// BB10 after AA10 with flag L, and index 2 is CC10 at top level with flag N. The first
		// pass ranks AA10 as 1 and BB10 as 2, leaving stack entries "    0" and "AA101". The loop
		// below resumes after index 1, takes CC10 as 3 because of its "N" flag, and pops each
		// entry once a resume changes nothing.
		csLinesLoop1_Recept(list);
		while (!csLines_al.empty()) {
			lastPoste = csLines_al.peek();
			// index computed else when call is changed
			index = Integer.parseInt(lastPoste.substring(4));
			csLinesLoop2_Recept(list, index);
			// change last poste last segment
			if (csLines_al.peek().equals(lastPoste)) {
				csLines_al.pop();
			}
		}

		// Display ranks repeat the same walk on UTFIA. The "*" marks set by the reception pass
		// live in UTFIR only, so they do not affect it.
		list = mapOfCSLinesStructure.get(PacScreenCategoryNatureValues._NONE_LITERAL);
		csLines_FIENR = "    ";
		csLines_al = new Stack<String>();
		csLinesLoop1_Display(list);
		while (!csLines_al.empty()) {
			lastPoste = csLines_al.peek();
			// index computed else when call is changed
			index = Integer.parseInt(lastPoste.substring(4));
			csLinesLoop2_Display(list, index);
			// change last poste last segment
			if (csLines_al.peek().equals(lastPoste)) {
				csLines_al.pop();
			}
		}

		// The R and Z lists get the same two passes in turn.
		list = mapOfCSLinesStructure.get(PacScreenCategoryNatureValues._R_LITERAL);
		csLines_FIENR = "    ";
		csLines_al = new Stack<String>();
		csLinesLoop1_Recept(list);
		while (!csLines_al.empty()) {
			lastPoste = csLines_al.peek();
			// index computed else when call is changed
			index = Integer.parseInt(lastPoste.substring(4));
			csLinesLoop2_Recept(list, index);
			// change last poste last segment
			if (csLines_al.peek().equals(lastPoste)) {
				csLines_al.pop();
			}
		}

		list = mapOfCSLinesStructure.get(PacScreenCategoryNatureValues._R_LITERAL);
		csLines_FIENR = "    ";
		csLines_al = new Stack<String>();
		csLinesLoop1_Display(list);
		while (!csLines_al.empty()) {
			lastPoste = csLines_al.peek();
			// index computed else when call is changed
			index = Integer.parseInt(lastPoste.substring(4));
			csLinesLoop2_Display(list, index);
			// change last poste last segment
			if (csLines_al.peek().equals(lastPoste)) {
				csLines_al.pop();
			}
		}

		list = mapOfCSLinesStructure.get(PacScreenCategoryNatureValues._Z_LITERAL);
		csLines_FIENR = "    ";
		csLines_al = new Stack<String>();
		csLinesLoop1_Recept(list);
		while (!csLines_al.empty()) {
			lastPoste = csLines_al.peek();
			// index computed else when call is changed
			index = Integer.parseInt(lastPoste.substring(4));
			csLinesLoop2_Recept(list, index);
			// change last poste last segment
			if (csLines_al.peek().equals(lastPoste)) {
				csLines_al.pop();
			}
		}

		list = mapOfCSLinesStructure.get(PacScreenCategoryNatureValues._Z_LITERAL);
		csLines_FIENR = "    ";
		csLines_al = new Stack<String>();
		csLinesLoop1_Display(list);
		while (!csLines_al.empty()) {
			lastPoste = csLines_al.peek();
			// index computed else when call is changed
			index = Integer.parseInt(lastPoste.substring(4));
			csLinesLoop2_Display(list, index);
			// change last poste last segment
			if (csLines_al.peek().equals(lastPoste)) {
				csLines_al.pop();
			}
		}

		// Runs last because it reads the reception ranks just assigned.
		initializeCSlinesF80();

		return mapOfCSLinesStructure;
	}

	/**
	 * Null until initializeDatasForCsLines has run; the caller gets the field's set itself.
	 */
	public TreeSet<CSLineF80Order> getAllCsLinesF80Order() {
		return allCSLinesF80;

	}

	/**
	 * Returns the first structure in the category's list with that segment code, or null when none
	 * matches. A category outside the three keys gives a null list here.
	 */
	public CSLineStructure getCSlineStructureForSegment(PacScreenCategoryNatureValues category, String segmentCode) {
		List<CSLineStructure> list = mapOfCSLinesStructure.get(category);
		Iterator<CSLineStructure> itcs = list.iterator();
		CSLineStructure csl;
		while (itcs.hasNext()) {
			csl = itcs.next();
			if (segmentCode.equals(csl.getCSLine().getSegmentCode())) {
				return csl;
			}
		}
		return null;
	}

	/**
	 * Walks the set in sort order and returns the line of the first entry with that segment code,
	 * or null. The cast holds because only segment call lines are put in the set.
	 */
	public PacCSLineSegmentCall getCSlinesF80orderForSegment(String segment) {
		Iterator it = allCSLinesF80.iterator();
		CSLineF80Order tmpCSLine;
		while (it.hasNext()) {
			tmpCSLine = (CSLineF80Order) it.next();
			if (tmpCSLine.getSegmentCode().equals(segment))
				return (PacCSLineSegmentCall) tmpCSLine.getCSLine();

		}
		return null;
	}

	/**
	 * Fills a new set from the none, R and Z lists; the set's ordering, not the insertion order,
	 * decides iteration order.
	 */
	private void initializeCSlinesF80() {
		allCSLinesF80 = new TreeSet<PacScreenCsLineRankOrder.CSLineF80Order>();
		initF80ForCategory(mapOfCSLinesStructure.get(PacScreenCategoryNatureValues._NONE_LITERAL));
		initF80ForCategory(mapOfCSLinesStructure.get(PacScreenCategoryNatureValues._R_LITERAL));
		initF80ForCategory(mapOfCSLinesStructure.get(PacScreenCategoryNatureValues._Z_LITERAL));

	}

	/**
	 * Only segment call lines become entries; a line never ranked for reception carries "0" as its
	 * rank.
	 */
	private void initF80ForCategory(ArrayList<CSLineStructure> list) {
		for (CSLineStructure tmpCSLineStructure : list) {
			CSLineF80Order aCSlineF80;
			PacAbstractCSLine tmpCSLine = tmpCSLineStructure.getCSLine();
			if (tmpCSLine instanceof PacCSLineSegmentCall) {
				PacCSLineSegmentCall realCSLine = (PacCSLineSegmentCall) tmpCSLine;
				aCSlineF80 = new CSLineF80Order();
				String externName = realCSLine.getExternalName();
				// A blank external name falls back to the block base name when there is a block
				// base; otherwise the blank name is kept.
				if (externName.trim().length() == 0 && realCSLine.getBlockBase() != null) {
					externName = realCSLine.getBlockBase().getName();
				}
				aCSlineF80.setExternalName(externName);
				aCSlineF80.setCSLine(realCSLine);
				aCSlineF80.setSegmentCode(realCSLine.getSegmentCode());
				aCSlineF80.setCategory(realCSLine.getCategoryNature().getLiteral());
				// The reception rank is stored as text; compareTo orders it by length first, so by
				// numeric value.
				aCSlineF80.setNumero(String.valueOf(tmpCSLineStructure.getNumberRecept()));
				allCSLinesF80.add(aCSlineF80);
			}
		}

	}

}
