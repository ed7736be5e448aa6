package com.ibm.pdp.pac.migration.help.mia;

import com.ibm.pdp.pacbase.util.EBCDICCompare;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * MIA2 file representation
 */
public class MIA2File extends MIAfile implements MIA2Constants {
	/**
	 * While this stays true, the second close after a paragraph in
	 * procedure_specialDialog_ForMacro_ForF80 is never emitted.
	 */
	protected boolean forMigration = true;

	// Functions and subfunctions met in macros and in specific code
	protected List<String> alFunctionsSubfunctionsInMacro = new ArrayList<String>();
	/**
	 * An end etiquette counts as specific only when its function key is listed here.
	 */
	protected List<String> alFunctionsSubfunctionsInSpecific = new ArrayList<String>();
	
	/**
	 * Set again for each line by setEndEtiquetteForMacro and never carried over from an earlier
	 * line.
	 */
	boolean endEtiquetteForMacro = false;

	boolean line900ForMacro = false;

	/**
	 * The default "D" is not one of IT, F or FM, so the extra close for a changed G5B is skipped.
	 */
	String screenType = "D";

	/**
	 * set EndEtiquetteForMacro at true or not
	 * @param secondLine
	 */
	protected void setEndEtiquetteForMacro(MIA2LineProcedure secondLine) {
		// Reset first so a non-matching line always leaves the flag false.
		endEtiquetteForMacro = false;
		if (secondLine.getMacroCode() == null && isEndEtiquetteLine(secondLine)) {
			StringBuilder sb = new StringBuilder();
			// isEndEtiquetteLine has already found "-FN.", so id is not -1.
			int id = secondLine.getFL11().indexOf("-FN.");
			// The key keeps the leading F, e.g. FL11 "F10-FN." gives "F10".
			sb.append(secondLine.getFL11().substring(0, id));
			// Listing the key as a macro function is not enough; containsTag must also accept it.
			if (alFunctionsSubfunctionsInMacro.indexOf(sb.toString()) != -1 && containsTag(sb.toString())) {
				endEtiquetteForMacro = true;
			}
		}
	}

	/**
	 * set line900ForMacro at true or not
	 * @param secondLine
	 */
	protected void setLine900ForMacro(MIA2LineProcedure secondLine) {
		// Reset first so a non-matching line always leaves the flag false.
		line900ForMacro = false;
		if (secondLine.getMacroCode() == null && isLine900(secondLine)) {
			StringBuilder sb = new StringBuilder();
			int id = secondLine.getFL11().indexOf("-900.");
			sb.append(secondLine.getFL11().substring(0, id));
			if (alFunctionsSubfunctionsInMacro.indexOf(sb.toString()) != -1) {
				line900ForMacro = true;
			}
		}
	}

	/**
	 * Return EndEtiquetteForMacro
	 * @return endEtiquetteForMacro
	 */
	protected boolean isEndEtiquetteForMacro() {
		return endEtiquetteForMacro;
	}

	/**
	 * Return line900ForMacro
	 * @return line900ForMacro
	 */
	private boolean isline900ForMacro() {
		return line900ForMacro;
	}

	/**
	 * Is EndEtiquetteLine
	 * @param line
	 * @return true if the line is an end-etiquette
	 */
	private boolean isEndEtiquetteLine(MIA2LineProcedure line) {
		// End-etiquette or end-etiquette of function if fragmentation
		if (line.getCol7() != '*' && line.getFL11().charAt(0) == 'F' && !line.isCOA() && (
				line.getFL11().substring(3, 7).equals("-FN.") || line.getFL11().substring(4, 8).equals("-FN.")
						|| line.getFL11().substring(5, 9).equals("-FN."))
				) {
			return true;
		}
		return false;
	}
	
	/**
	 * Narrower than isEndEtiquetteLine: "-FN." must sit at offset 3, e.g. "F10-FN.", so "F10A-FN."
	 * is rejected.
	 */
	private boolean isEndFunctionEtiquetteLine(MIA2LineProcedure line) {
		// End-etiquette of function
		if (line.getCol7() != '*' && line.getFL11().charAt(0) == 'F' && !line.isCOA() && (line.getFL11().substring(3, 7).equals("-FN."))) {
			return true;
		}
		return false;
	}
	
	/**
	 * Is line 900
	 * @param line
	 * @return true if the line is a 900 line
	 */
	protected boolean isLine900(MIA2LineProcedure line) {
		if (line.getCol7() != '*' && line.getFL11().charAt(0) == 'F'
				&& (line.getFL74().substring(4, 12).equals("-900.") || line.getFL74().substring(6, 14).equals("-900. GO"))) {
			return true;
		}

		return false;
	}

	/**
	 * Is micro pattern whose annotations must be kept
	 * @param mpID
	 * @return boolean
	 */
	@Override
	public boolean isMicroPatternAnnotationsToKeep(String mpID) {
		// Any ID starting with AD matches, all others only by exact value; mpID must not be null.
		if ((mpID.startsWith("AD"))||
			("WI".equals(mpID))||
			("WE".equals(mpID))||
			("WS".equals(mpID))||
			("WF".equals(mpID))||
			("GF".equals(mpID))||
			("TIM".equals(mpID))||
			("TIF".equals(mpID))||
			("DAO".equals(mpID))||
			("DAD".equals(mpID))||
			("DCD".equals(mpID))||
			("DCF".equals(mpID))||
			("DID".equals(mpID))||
			("DIF".equals(mpID))||
			("DVD".equals(mpID))||
			("DVF".equals(mpID))||
			("PCB".equals(mpID))||
			("OSC".equals(mpID))||
			("OSD".equals(mpID))||
			("XR".equals(mpID))||
			("XP".equals(mpID))||
			("XP1".equals(mpID))||
			("XRN".equals(mpID))||
			("XD".equals(mpID))||
			("XRU".equals(mpID))||
			("XW".equals(mpID))||
			("XRW".equals(mpID))||
			("XUN".equals(mpID))||
			("MCI".equals(mpID))||
			("ERR".equals(mpID))||
			("ERU".equals(mpID))||
			("SQL".equals(mpID))
		){
			return true;
		}
		return false;
	}
	
	/**
	 * Is special micro pattern that are not generated in code in particular case
	 * 
	 * @param microPatternID
	 * @return boolean
	 */
	@Override
	protected boolean isSpecialMicroPatternNotTogenerate(String microPatternID){
		// SQL is suppressed while any tag named exactly "F80" is on the tags stack; every other
		// case goes to the superclass.
		if ("SQL".equals(microPatternID)){
			for (Iterator<MIAinfo> it = getTagsStack().iterator(); it.hasNext();) {
				MIAinfo tmp = it.next();
				if (tmp.getTextOrTagName().equals("F80")){
					return true;
				}							
			}			
		}
		return super.isSpecialMicroPatternNotTogenerate(microPatternID);
	}

	protected boolean isSpecificLine(MIA2LineProcedure secondLine) {
		// A line is specific when it is outside a macro with a non-blank line number, or when it
		// is an end etiquette.
		if ((secondLine.getMacroCode() == null && secondLine.getnbLineMsp() != null
				&& secondLine.getnbLineMsp().trim().length() > 0)
				|| isEndEtiquetteLine(secondLine)) {
			// case of specific line
			if (secondLine.getCol7() == '*') {
				return true;
			} else if (!isEndEtiquetteLine(secondLine)) {
				return true;
			} else {
				// case of an end etiquette for specific
				StringBuilder sb = new StringBuilder();
				int id = secondLine.getFL74().indexOf("-FN.");
				// Unlike the FL11 keys, this key is read from FL74 starting at index 1.
				sb.append(secondLine.getFL74().substring(1, id));
				if (alFunctionsSubfunctionsInSpecific.indexOf(sb.toString()) != -1) {
					return true;
				}
			}
		}
		return false;
	}

	private void initialize_specialMacroforF80(MIA2LineProcedure firstLine, MIA2LineProcedure secondLine,
			List<MIAinfo> result) {

		boolean is_special_function_F80_already_exists = false;

		if (secondLine.getG4().equals("80")
				&& (getNextProcedureLine().getF80Info().trim().length() > 0 || secondLine.getF80Info().trim().length() > 0)) {

			int number_of_closed_tag = 0;

			if (isBreakOnG9A(firstLine, secondLine)) {

				// The count is the stack size minus the entries closeTagsUntil produced, e.g. 5
				// tags and 2 entries give 3; it is only right when result is empty on entry.
				number_of_closed_tag = getTagsStack().size();
				result.addAll( closeTagsUntil( 3 ) );
				number_of_closed_tag -= result.size();

				String tagNameToCreate = "";
				// The next line's F80 info is preferred over the current line's.
				if (getNextProcedureLine().getF80Info().trim().length() > 0) {
					tagNameToCreate = "F80-" + getNextProcedureLine().getF80Info();
				} else if (secondLine.getF80Info().trim().length() > 0) {
					tagNameToCreate = "F80-" + secondLine.getF80Info();
				}

				if (!containsTag(tagNameToCreate)) {
					result.addAll( MIAinfo.CreateATag(tagNameToCreate, getLevelFrom("09.5"), this ) );
				}
			}

			// Create the F80 function only if not already created and if its name holds more than one '-'
			String tagNameToCreate = getNextProcedureLine().getFullF80Info();
			// lastTagCreated must not be null here, unlike the check made further down.
			is_special_function_F80_already_exists = lastTagCreated().getTextOrTagName().equals(tagNameToCreate);

			// More than one '-' means indexOf and lastIndexOf differ, e.g. "F80-A-B" is created
			// but "F80-A" is not.
			if (!is_special_function_F80_already_exists && tagNameToCreate.indexOf('-') != tagNameToCreate.lastIndexOf('-')) {
				result.addAll( closeTagsUntil(4 + number_of_closed_tag) );
				result.addAll( MIAinfo.CreateATag( getNextProcedureLine().getFullF80Info(), this) );
			}
		} else if (secondLine.isArtificialCreate()) {
			String levelValue = secondLine.getLevelValue(null);
			// When the line reaches this length, the two characters at indexes 117 and 118 replace
			// the computed level.
			if (secondLine.lineContent.length() > 118){
				levelValue = secondLine.lineContent.substring(117, 119);
			}
			// With no level the function is taken as existing; otherwise only a level sorting
			// after "10" counts, e.g. "15" but not "10".
			is_special_function_F80_already_exists = true;
			if (levelValue != null){
				is_special_function_F80_already_exists = levelValue.compareTo("10") > 0;
			}
		}

		// Fallback closing runs only when nothing was emitted above.
		if (result.isEmpty() && !is_special_function_F80_already_exists) {
			int number_of_closed_tag = 0;
			if (lastTagCreated() != null && lastTagCreated().getTextOrTagName().startsWith("F80-")) {
				if (lastTagCreated().getTextOrTagName().indexOf("-") != lastTagCreated().getTextOrTagName().lastIndexOf("-")) {
					result.add(MIAinfo.CLOSE_TAG);
					// A two-dash F80 tag is closed here and counted, so the following
					// closeTagsUntil level is raised by one.
					number_of_closed_tag++;
				}
				if (isBreakOnG9A(firstLine, secondLine)) {
					result.addAll(closeTagsUntil(3 + number_of_closed_tag));
				}
			}
		}
	}

	private void procedureSpecialSQL(MIA2LineProcedure firstLine, MIA2LineProcedure secondLine, List<MIAinfo> result) {
		if (isBreakOnG3(firstLine, secondLine)) {
			result.addAll(closeTagsUntil( 2 ));
			result.addAll(MIAinfo.CreateATag( "FSQL", this));
			result.addAll(MIAinfo.InsertText(secondLine.getCOBOLcontent(), this));
			// Returning here skips the FSQL-FN. check below for this line.
			return;
		} else if (secondLine.getG4A5().trim().length() == 0) {
			if (isBreakOnG8(firstLine, secondLine)) {
				result.addAll(closeTagsUntil( 3 ));
				result.addAll(MIAinfo.CreateATag( "FSQL-WHENEVER", this));
				result.addAll(MIAinfo.InsertText(secondLine.getCOBOLcontent(), this));
				return;
			} else {
				result.addAll(MIAinfo.InsertText(secondLine.getCOBOLcontent(), this));
				if (secondLine.getG8().trim().length() != 0) {
					if (isBreakOnG8(secondLine, getNextProcedureLine())){
						result.add(MIAinfo.CLOSE_TAG);
					}
				}
			}
		} else {
			if (isBreakOnG5(firstLine, secondLine)) {
				result.addAll(closeTagsUntil(3));
				String segmentCode = secondLine.getG4A5().trim();
				String tagName = "SQL-CURSR-" + segmentCode;
				result.addAll(MIAinfo.CreateATag( "F" + tagName, this));
				if (secondLine.getCol7() == '*') {
					result.addAll(MIAinfo.CreateATag( "N" + tagName, this));
				}
			}

			// The N tag opened for comment lines is closed at the first non-comment line.
			if (lastTagCreated().getTextOrTagName().charAt(0) == 'N' && secondLine.getCol7() != '*') {
				result.add(MIAinfo.CLOSE_TAG);
			}
			result.addAll(MIAinfo.InsertText(secondLine.getCOBOLcontent(), this));
		}

		if (isBreakOnG3(secondLine, getNextProcedureLine())) {
			// The FSQL-FN. EXIT paragraph is emitted before the FSQL tag is closed.
			result.addAll(MIAinfo.InsertText("       FSQL-FN. EXIT.\r\n", this));
			result.add(MIAinfo.CLOSE_TAG);
		}
	}
	
	private void procedure_specialDialog_ForMacro_ForF80(MIA2LineProcedure firstLine, MIA2LineProcedure secondLine, List<MIAinfo> result) {
		// special tag creation
		if (secondLine.getFL11().charAt(0) == 'N'  && 
			isBeginEtiquetteLine(getNextProcedureLine())) {
			initialize_specialMacroforF80(firstLine, secondLine, result);
			insertRefIfPossible(secondLine);
			// The level property is attached only for this tag and removed straight after, so
			// later tags from this line do not carry it.
			secondLine.addProperty("level", secondLine.getLevelValue(null));
			result.addAll(MIAinfo.CreateATag( "F" + (secondLine.getCOFON() + secondLine.getCOFSO()).trim(), secondLine.getProperties(), this));
			secondLine.removeProperty("level");
			secondLine.tagName = "N" + secondLine.getCOFON() + secondLine.getCOFSO()+secondLine.getnbLineMsp();
			result.addAll(createOneTagFromMIAline(secondLine));	
		} else if (isBeginEtiquetteLine(secondLine)) {
			// if the function already exists, it is not duplicated
			if ((isEndEtiquetteLine(firstLine))
					|| ((!firstLine.getG5B().equals(secondLine.getG5B()))
							|| (!lastTagCreated().getTextOrTagName()
									.equals("F" + (secondLine.getCOFON() + secondLine.getCOFSO()).trim())
							|| (!(firstLine.getG0() + firstLine.getGA()).equals(secondLine.getG0() + secondLine.getGA()))))) {
				
				initialize_specialMacroforF80(firstLine, secondLine, result);
				
				// create function
				secondLine.addProperty("level", secondLine.getLevelValue(null));
				result.addAll(MIAinfo.CreateATag( "F" + (secondLine.getCOFON() + secondLine.getCOFSO()).trim(), secondLine.getProperties(), this));
				secondLine.removeProperty("level");
			}
			
			// if it is a piece of function 
			if (isBeginEtiquetteLine(secondLine) && secondLine.getG5B().trim().length() > 0
					&&  (firstLine.getCol7() != '*' || firstLine.getFL11().charAt(0) != 'N')) {
				createArtificialCreateTagAndTextIfNeeded(secondLine, result);
			} else {
				// otherwise, create the paragraph/section
				secondLine.tagName = "F" + (secondLine.getCOFON() + secondLine.getCOFSO() + secondLine.getnbLineMsp()).trim();
				// An "AAA" line number returns here, so none of the closing logic below runs.
				if (("AAA").equals(secondLine.getnbLineMsp().trim())) {
					createArtificialCreateTagAndTextIfNeeded(secondLine, result);
					return;
				}
				result.addAll(createATagFromMIAline(secondLine));
			}
			
			// When this holds, the paragraph stays open for the next fragment.
			if ( ((getNextProcedureLine().getG4().equals(secondLine.getG4()) 
				&& getNextProcedureLine().getG5B().equals(secondLine.getG5B())
				&& (secondLine.getG0() + secondLine.getGA()).equals(getNextProcedureLine().getG0() + getNextProcedureLine().getGA()))
				&& (getNextProcedureLine().getnbLineMsp() == null 
					|| (getNextProcedureLine().getnbLineMsp().equals(secondLine.getnbLineMsp())
						|| (isBeginEtiquetteLine(secondLine) && secondLine.getG5B().trim().length() > 0 
							&&  (firstLine.getCol7() != '*' || firstLine.getFL11().charAt(0) != 'N')))))
				&& !(secondLine.getConditionOrTreatment() == 'C' && getNextProcedureLine().getConditionOrTreatment() != 'C' && !("AAA").equals(secondLine.getnbLineMsp()))
				&& !(isEndEtiquetteLine(getNextProcedureLine()))
				&& !(getNextProcedureLine().getnbLineMsp() != null && getNextProcedureLine().getnbLineMsp().equals(secondLine.getnbLineMsp()) 
						&& getNextProcedureLine().getnbLineMsp().equals("000")
						&& (!getNextProcedureLine().getCOFON().equals(secondLine.getCOFON()) || !getNextProcedureLine().getCOFSO().equals(secondLine.getCOFSO())))
				) {
				// case of macro fragment
			} else {
				// closing tag for the paragraph
				result.add(MIAinfo.CLOSE_TAG);

				if ((isEndEtiquetteLine(getNextProcedureLine())
						|| !secondLine.getG4().equals(getNextProcedureLine().getG4())
						|| (!secondLine.getG5B().equals(getNextProcedureLine().getG5B())
								&& secondLine.getLEVEL() >= getNextProcedureLine().getLEVEL())
						|| !(secondLine.getG0() + secondLine.getGA())
								.equals(getNextProcedureLine().getG0() + getNextProcedureLine().getGA()))
						&& (!forMigration && !secondLine.getG4().equals("30") && !isBeginEtiquetteLine(secondLine))) {
					result.add(MIAinfo.CLOSE_TAG);
				}
			}
		} else if (isLine900(secondLine)) {
			// Tags created with a level property are function tags and stay open; anything else on
			// top is closed first.
			if (!((MIAinfo) getTagsStack().peek()).getProperties().containsKey("level")) {
				result.add(MIAinfo.CLOSE_TAG);
			}
			// FL11 must contain a '.'; e.g. "F10-900." gives the tag name "F10-900".
			String tagName = secondLine.getFL11().trim().substring(0, secondLine.getFL11().trim().indexOf("."));
			secondLine.tagName = tagName;
			// A 900 line takes the macro code of the line before it.
			if (firstLine.getMacroCode() != null) {
				secondLine.setMacroCode(firstLine.getMacroCode());
			}
			result.addAll(createATagFromMIAline(secondLine));
			if (getNextProcedureLine().getG4().equals(secondLine.getG4())
					&& getNextProcedureLine().getG5B().equals(secondLine.getG5B())
					&& (new StringBuilder(String.valueOf(secondLine.getGA())).append(secondLine.getGB1()).toString())
							.trim()
							.equals(new StringBuilder(String.valueOf(getNextProcedureLine().getGA()))
									.append(getNextProcedureLine().getGB1()).toString().trim())
					&& (getNextProcedureLine().getnbLineMsp() == null
							|| getNextProcedureLine().getnbLineMsp().equals(secondLine.getnbLineMsp()))
					&& !isEndEtiquetteLine(getNextProcedureLine())) {
				// case of macro fragment
			} else {
				result.add(MIAinfo.CLOSE_TAG);
			}
		} else if ((firstLine.getnbLineMsp() != null && isBreakOnNumberLineOrCondition(firstLine, secondLine)
				&& !isEndEtiquetteLine(secondLine) && !isLine900(secondLine)) || isBeginEtiquetteLine(secondLine)) {
			// create tag
			if (firstLine.getnbLineMsp() != null && firstLine.getnbLineMsp().trim().length() > 0) {
				secondLine.tagName = "F" + secondLine.getCOFON() + secondLine.getCOFSO()
						+ computeLineNumberForMacro(secondLine, firstLine.getnbLineMsp() , secondLine.getnbLineMsp());
			} else {
				secondLine.tagName = "F" + secondLine.getCOFON() + secondLine.getCOFSO()
						+ computeLineNumberForMacro(secondLine, null,secondLine.getnbLineMsp());
			}
			
			// A tag with the same name as the last one is continued with text instead of being
			// opened again.
			if (lastTagCreated().getTextOrTagName().equals(secondLine.tagName)) {
				// It is a piece of function
				result.addAll(MIAinfo.InsertText(secondLine.getCOBOLcontent(), this));
			} else {
				result.addAll(createATagFromMIAline(secondLine));
			}

			if (getNextProcedureLine().getG4().equals(secondLine.getG4()) 
					&& (new StringBuilder(String.valueOf(secondLine.getGA())).append(secondLine.getGB1()).toString())
							.trim()
							.equals(new StringBuilder(String.valueOf(getNextProcedureLine().getGA()))
									.append(getNextProcedureLine().getGB1()).toString().trim())

					&& (getNextProcedureLine().getnbLineMsp() == null
							|| getNextProcedureLine().getnbLineMsp().equals(secondLine.getnbLineMsp()))
					&& !(secondLine.getConditionOrTreatment() == 'C'
							&& getNextProcedureLine().getConditionOrTreatment() != 'C')
					&& !isLine900(getNextProcedureLine())
					&& !isEndEtiquetteLine(getNextProcedureLine())
					&& (getNextProcedureLine().isFromMacro()
							|| !isBufferBeginning(getNextProcedureLine().getCOBOLcontent()))) {
			} else {
				result.add(MIAinfo.CLOSE_TAG);
				if (!isEndEtiquetteLine(secondLine)) {
					// real paragraph
					if (!getNextProcedureLine().getG5B().equals(secondLine.getG5B())) {
						// arrange to separate macro-label
						if (("IT").equals(screenType) || ("F").equals(screenType) || ("FM").equals(screenType)) {
							result.add(MIAinfo.CLOSE_TAG);
						}
					}
				}
			}
		} else {
			// NON nppp
			result.addAll(MIAinfo.InsertText(secondLine.getCOBOLcontent(), this));
			// verifying the closing tag of the function
			if (!getNextProcedureLine().getG4().equals(secondLine.getG4())) {
				// End of function
				result.addAll(closeTagsUntil(2));
			} else {
				// The next line is nested when its level sorts after this one, e.g. "15" after
				// "10"; both levels must be non-null.
				boolean imbricFct = getNextProcedureLine().getLevelValue(null)
						.compareTo(secondLine.getLevelValue(null)) > 0;

				if ((!imbricFct && (!getNextProcedureLine().getG5B().equals(secondLine.getG5B())
						|| !(new StringBuilder(String.valueOf(secondLine.getGA())).append(secondLine.getGB1())
								.toString()).trim()
										.equals((new StringBuilder(String.valueOf(getNextProcedureLine().getGA()))
												.append(getNextProcedureLine().getGB1()).toString()).trim())))
						|| (getNextProcedureLine().getnbLineMsp() != null
								&& !getNextProcedureLine().getnbLineMsp().equals(secondLine.getnbLineMsp()))
						|| (secondLine.getConditionOrTreatment() == 'C'
								&& getNextProcedureLine().getConditionOrTreatment() != 'C')
						|| isEndEtiquetteLine(getNextProcedureLine())
						|| isLine900(getNextProcedureLine())) {
					result.add(MIAinfo.CLOSE_TAG);
					// A nested function never gets the extra close.
					if (!imbricFct && isCloseTagNeeded(secondLine, result)){
						// for specific in macros
						result.add(MIAinfo.CLOSE_TAG);
					}
				}
			}
		}
	}

	private boolean isCloseTagNeeded(MIA2LineProcedure line, List<MIAinfo> result) {
		if (line.getMacroCode() != null && isBreakOnG9A(line, getNextProcedureLine())) {
			// Macro codes of at most six characters take the EBCDIC branch; longer ones take the
			// F80 stack check.
			if (line.getMacroCode().trim().length() <= 6 && !getNextProcedureLine().getCOBOLcontent().startsWith("       F80-FN.")) {
				if (!isEndEtiquetteLine(getNextProcedureLine())) {
					String lastTagName = lastTagCreated().getTextOrTagName().substring(1);
					String nextFctCode = new StringBuilder(String.valueOf(getNextProcedureLine().getG4()))
							.append(getNextProcedureLine().getG5B()).toString().trim();
					// In EBCDIC order digits sort after letters, so this can differ from
					// String.compareTo.
					if (EBCDICCompare.stringCompare(lastTagName, nextFctCode) > 0) {
						return true;
					}
				}
			} else {
				// to ignore MACRO beginning with F80
				Iterator<MIAinfo> it = getTagsStack().iterator();
				// The stack must not be empty; its first entry is skipped, then the next three
				// must be PROCEDURE, F80 and an F80- tag.
				it.next();
				if (it.hasNext() && it.next().getTextOrTagName().equals("PROCEDURE")){
					if (it.hasNext() && it.next().getTextOrTagName().equals("F80")){
						if (it.hasNext() && it.next().getTextOrTagName().startsWith("F80-")){
							return true;
						}
					}
				}
			}
			return false;
		}
		return false;
	}
}
