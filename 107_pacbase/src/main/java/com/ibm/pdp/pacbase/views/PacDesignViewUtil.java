package com.ibm.pdp.pacbase.views;

import com.ibm.pdp.mdl.pacbase.PacAbstractCDLine;
import com.ibm.pdp.mdl.pacbase.PacAbstractCSLine;
import com.ibm.pdp.mdl.pacbase.PacAbstractWLine;
import com.ibm.pdp.mdl.pacbase.PacCDLineDataStructure;
import com.ibm.pdp.mdl.pacbase.PacCommonLineDescription;
import com.ibm.pdp.mdl.pacbase.PacDataStructureCall;
import com.ibm.pdp.mdl.pacbase.PacProgram;
import com.ibm.pdp.mdl.pacbase.PacSegmentCall;
import com.ibm.pdp.mdl.pacbase.PacWLineF;
import com.ibm.pdp.pacbase.extension.Ebcdic;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.emf.common.util.EList;

/**
 * 
 * Some useful treatments for the designView.
 * 
 * 
 */
public class PacDesignViewUtil {

	// The list of 36 alphanumeric characters of pacbase
	private static final char characterSet[] = { 
			'A', 'B', 'C', 'D', 'E', 'F', 'G', 'H', 
			'I', 'J', 'K', 'L', 'M', 'N', 'O', 'P', 'Q', 
			'R', 'S', 'T', 'U', 'V', 'W', 'X', 'Y', 'Z', 
			'0', '1', '2', '3', '4', '5', '6', '7', 
			'8', '9' };

	// Digits, upper case and lower case letters, in ascending code order
	private static final char[] alphanumericSet = "0123456789ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz"
			.toCharArray();

	// Codes of alphanumericSet, used for the binary search
	private static final int[] sortedAlphanumericCodes = new int[alphanumericSet.length];

	static {
		// The binary search needs these codes ascending: digits (48-57), upper case (65-90), then
		// lower case (97-122); reordering alphanumericSet breaks isPurePacbaseAlphanumeric2.
		for (int i = 0; i < alphanumericSet.length; i++) {
			sortedAlphanumericCodes[i] = alphanumericSet[i];
		}
	}

	/**
	 * Finds a 2 characters name used by no CD line and no WF of the program.
	 * 
	 * @param program
	 * @return
	 */
	public static String findANewNameForCDLine(PacProgram program) {
		// Candidates run "AA", "AB", ... "A9", "BA", ... "99": letters before digits, second
		// character fastest, 36*36 = 1296 codes in all.
		int prefix1 = 0;
		int prefix2 = 0;
		int size = characterSet.length;
		String newCDLineName = characterSet[prefix1] + "" + characterSet[prefix2];
		EList<PacAbstractCDLine> cdLineList = program.getCDLines();
		EList<PacAbstractWLine> wfList = program.getWLines();

		// Name of cdLine must be different to the other cdLine and WF
		while (isCDLineNameAlreadyUsed(cdLineList, newCDLineName) || isWLineNameAlreadyUsed(wfList, newCDLineName)) {
			prefix2++;
			if (prefix2 % size == 0) {
				prefix2 = 0;
				prefix1++;
				// Thrown once prefix1 wraps to 36, i.e. all 1296 codes are taken.
				if ((prefix1 % size) == 0) {
					throw new RuntimeException(
							"Unable to create a new CDLine because the number of CDLines in the program exceeds the capacity of 36*36 names.");
				}
			}
			newCDLineName = characterSet[prefix1] + "" + characterSet[prefix2];
		}
		return newCDLineName;
	}
	
	/**
	 * Finds a 2 characters name used by no WF and no CD line of the program.
	 * 
	 * @param program
	 * @return
	 */
	public static String findANewNameForWLineF(PacProgram program) {
		// Same candidate order and 1296-code limit as findANewNameForCDLine.
		int prefix1 = 0;
		int prefix2 = 0;
		int size = characterSet.length;
		String newWLineFName = characterSet[prefix1] + "" + characterSet[prefix2];
		EList<PacAbstractWLine> wfList = program.getWLines();
		EList<PacAbstractCDLine> cdLineList = program.getCDLines();

		// Name of WF must be different to the other WF and CD Line
		while (isWLineNameAlreadyUsed(wfList, newWLineFName) || isCDLineNameAlreadyUsed(cdLineList, newWLineFName)) {
			prefix2++;
			if (prefix2 % size == 0) {
				prefix2 = 0;
				prefix1++;
				if ((prefix1 % size) == 0) {
					throw new RuntimeException(
							"Unable to create a new CDLine because the number of CDLines in the program exceeds the capacity of 36*36 names.");
				}
			}
			newWLineFName = characterSet[prefix1] + "" + characterSet[prefix2];
		}
		return newWLineFName;
	}

	/**
	 * Test if the new CDLine name is already used by a CD line.
	 * 
	 * @param cdLineList
	 * @param newCDLineName
	 * @return
	 */
	public static boolean isCDLineNameAlreadyUsed(List<PacAbstractCDLine> cdLineList, String newCDLineName) {
		// Exact, case-sensitive match on the code in program.
		int size = cdLineList.size();
		for (int i = 0; i < size; i++) {
			PacAbstractCDLine pacAbstractCDLine = cdLineList.get(i);
			String currentCdLineName = pacAbstractCDLine.getCommonDescription().getCodeInProgram();
			if (currentCdLineName.equals(newCDLineName)) {
				return true;
			}
		}
		return false;
	}

	/**
	 * Linear search of a character among digits and letters.
	 * 
	 * @param alpha
	 * @return
	 */
	public static boolean isPurePacbaseAlphanumeric(char alpha) {
		// Linear counterpart of isPurePacbaseAlphanumeric2; both accept digits and letters of
		// either case.
		for (int i = 0; i < alphanumericSet.length; i++) {
			if (alphanumericSet[i] == alpha) {
				return true;
			}
		}
		return false;
	}

	/**
	 * Binary search of a character among digits and letters.
	 * 
	 * @param alphaSearched
	 * @return
	 */
	public static boolean isPurePacbaseAlphanumeric2(char alphaSearched) {
		int[] in = sortedAlphanumericCodes;
		int ie = in.length - 1;
		int io = 0, im;
		
		boolean trouve = false;
		
		while (io <= ie && !trouve) {
			// No overflow: indexes stay below 62.
			im = (io + ie) / 2;
			if (alphaSearched > in[im]) {
				io = im + 1;
			}
			else if (alphaSearched < in[im]) {
				ie = im - 1;
			}
			else {
					trouve = true;				
			}
		}
		return trouve;
	}

	/**
	 * @param String to Test
	 * @return 
	 */
	public static boolean isPurePacbaseAlphanumeric(String alpha) {
		// An empty string returns true; callers check the length first.
		for (int i = 0; i < alpha.length(); i++) {
			if (!isPurePacbaseAlphanumeric2(alpha.charAt(i))) {
				return false;
			}
		}
		return true;
	}
	
	/**
	 * Test if the name is already used by a WF.
	 * 
	 * @param wLineList
	 * @param newCDLineName
	 * @return
	 */
	public static boolean isWLineNameAlreadyUsed(List<PacAbstractWLine> wLineList, String newCDLineName) {
		int size = wLineList.size();
		for (int i = 0; i < size; i++) {
			PacAbstractWLine pacAbstractWLine = wLineList.get(i);
			// Only PacWLineF lines count, so other W line kinds never block a name; the match
			// ignores case.
			if (pacAbstractWLine instanceof PacWLineF) {
				PacWLineF wLineF = (PacWLineF) pacAbstractWLine;
				String currentWLineFName = wLineF.getCommonDescription().getCodeInProgram();
				if (currentWLineFName.equalsIgnoreCase(newCDLineName)) {
					return true;
				}
			}
		}
		return false;
	}

	/**
	 * Renaming explicit segments call.
	 * 
	 * @param cdLine
	 * @param prefix
	 */
	public static void renameExplicitCallsToSegment(PacCDLineDataStructure cdLine, String prefix) {
		// Replaces the first two characters of each explicit call code with the prefix, e.g. "XY"
		// on "AB01" gives "XY01"; a code shorter than two characters throws. Only explicit calls
		// in the model are touched.
		EList<PacDataStructureCall> dataStructureCalls = cdLine.getDataStructureCalls();
		int size = dataStructureCalls.size();
		for (int i = 0; i < size; i++) {
			EList<PacSegmentCall> segmentCalls = dataStructureCalls.get(i).getSegmentCalls();
			int segmentsCallsSize = segmentCalls.size();
			for (int j = 0; j < segmentsCallsSize; j++) {
				PacSegmentCall pacSegmentCall = segmentCalls.get(j);
				String codeInProgram = pacSegmentCall.getCodeInProgram();
				pacSegmentCall.setCodeInProgram(prefix + codeInProgram.substring(2));
			}
		}
	}

	/**
	 * Renaming explicit segments call.
	 * 
	 * @param wLineF
	 * @param prefix
	 */
	public static void renameExplicitCallsToSegment(PacWLineF wLineF, String prefix) {
		EList<PacSegmentCall> segmentCalls = wLineF.getSegmentCalls();
		int size = segmentCalls.size();
		for (int i = 0; i < size; i++) {
			PacSegmentCall pacSegmentCall = segmentCalls.get(i);
			// Same two-character prefix replacement as the CD line variant.
			pacSegmentCall.setCodeInProgram(prefix + pacSegmentCall.getCodeInProgram().substring(2));
		}
	}

	// Two digits string of a number, with a leading zero under 10
	private static String convertA2digitsNumIntoA2CharsString(int i) {
		// Fixed width makes string comparison follow numeric order: "07" sorts before "12", while
		// unpadded "7" would follow it character by character. Values of 100 or more give three
		// characters.
		return (i < 10) ? "0" + i : "" + i;

	}

	/**
	 * Intermediary method to compare objects (CDLines, CSLines and WLines).
	 * 
	 * @param o1
	 * @param o2
	 * @return
	 */
	private static int compare(Object o1, Object o2) {
		//Comparing 2 WLine
		if (o1 instanceof PacAbstractWLine && o2 instanceof PacAbstractWLine) {
			PacAbstractWLine dataStructElem1 = (PacAbstractWLine) o1;
			PacAbstractWLine dataStructElem2 = (PacAbstractWLine) o2;

			// Key is the COBOL position followed by the line number, ordered by
			// Ebcdic.stringCompare rather than String.compareTo.
			String elem1 = dataStructElem1.getCobolPosition() + dataStructElem1.getLineNumber();
			String elem2 = dataStructElem2.getCobolPosition() + dataStructElem2.getLineNumber();

			return Ebcdic.stringCompare(elem1, elem2);
		} else if (o1 instanceof PacAbstractCDLine && o2 instanceof PacAbstractCDLine) {
			//Comparing 2 CDLines
			PacCommonLineDescription commonDescription1 = ((PacAbstractCDLine) o1).getCommonDescription();
			PacCommonLineDescription commonDescription2 = ((PacAbstractCDLine) o2).getCommonDescription();
			String elem1 = commonDescription1.getCodeInProgram();
			String elem2 = commonDescription2.getCodeInProgram();
			return Ebcdic.stringCompare(elem1, elem2);
		} else if (o1 instanceof PacAbstractCSLine && o2 instanceof PacAbstractCSLine) {
			//Comparing 2 Segments
			PacAbstractCSLine dataStructElem1 = (PacAbstractCSLine) o1;
			PacAbstractCSLine dataStructElem2 = (PacAbstractCSLine) o2;

			// Key is category nature name, segment code, then two-digit line number, so lines
			// group by category, then by segment.
			String es1 = dataStructElem1.getCategoryNature().getName() + dataStructElem1.getSegmentCode()
					+ convertA2digitsNumIntoA2CharsString(dataStructElem1.getLineNumber());
			String es2 = dataStructElem2.getCategoryNature().getName() + dataStructElem2.getSegmentCode()
					+ convertA2digitsNumIntoA2CharsString(dataStructElem2.getLineNumber());
			return Ebcdic.stringCompare(es1, es2);
		} else {
			// Mixed kinds or other types throw, so an array given to sort must hold a single kind.
			throw new RuntimeException(
					"Comparison between this kind of object is not supported");
		}
	}

	/**
	 * Sort methods for objects (CDLines, CSLines and WLines).
	 * 
	 * @param array
	 */
	public static void sort(Object[] array) {
		// Bubble sort, O(n²); only a strictly greater pair is swapped, so equal keys keep their
		// order.
		int length = array.length;

		//if the array is less than 2, it's already sorted.
		if (length < 2) {
			return;
		}
		Object elem1, elem2;
		// Bubble sort method

		boolean isSortIncomplete = true;
		int s = length - 1;
		while (isSortIncomplete) {
			isSortIncomplete = false;
			for (int i = 0; i < s; i++) {
				elem1 = array[i];
				elem2 = array[i + 1];
				int compareResult = compare(elem1, elem2);
				if (compareResult > 0) {
					//Swap these 2 elements
					array[i] = elem2;
					array[i + 1] = elem1;
					isSortIncomplete = true;
				}
			}
			// Each pass leaves the largest remaining element at index s, so the next pass stops
			// one earlier; the loop ends after a pass with no swap.
			s--;
		}
	}

	/**
	 * Sorts the CD lines of the program.
	 * 
	 * @param program
	 */
	@SuppressWarnings("unused")
	private static void sortCdLines(PacProgram program) {
		EList<PacAbstractCDLine> cdLines = program.getCDLines();
		// The lines are copied out because the list is cleared before being refilled in sorted
		// order.
		PacAbstractCDLine[] arrayToSort = new PacAbstractCDLine[cdLines.size()];
		for (int i = 0; i < cdLines.size(); i++) {
			arrayToSort[i] = cdLines.get(i);
		}
		PacDesignViewUtil.sort(arrayToSort);
		program.getCDLines().clear();
		for (int i = 0; i < arrayToSort.length; i++) {
			program.getCDLines().add(arrayToSort[i]);
		}
	}

	/**
	 * Replaces the W lines of the program by its WFs, sorted.
	 * 
	 * @param program
	 */
	@SuppressWarnings("unused")
	private static void sortWLines(PacProgram program) {
		// Only WFs are kept; other W line kinds leave the program with the clear below.
		EList<PacAbstractWLine> wLines = program.getWLines();
		List<PacWLineF> WFList = new ArrayList<PacWLineF>();
		for (int i = 0; i < wLines.size(); i++) {
			PacAbstractWLine pacAbstractWLine = wLines.get(i);
			if (pacAbstractWLine instanceof PacWLineF) {
				WFList.add((PacWLineF) pacAbstractWLine);
			}
		}
		PacWLineF[] arrayToSort = new PacWLineF[WFList.size()];
		for (int i = 0; i < WFList.size(); i++) {
			arrayToSort[i] = WFList.get(i);
		}

		PacDesignViewUtil.sort(arrayToSort);
		program.getWLines().clear();
		for (int i = 0; i < arrayToSort.length; i++) {
			program.getWLines().add(arrayToSort[i]);
		}
	}
}
