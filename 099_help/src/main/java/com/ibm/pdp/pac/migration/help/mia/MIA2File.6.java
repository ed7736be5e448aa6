package com.ibm.pdp.pac.migration.help.mia;
import com.ibm.pdp.pacbase.util.EBCDICCompare;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Properties;

public class MIA2File extends MIAfile implements MIA2Constants {

	/** true to activate migration management. */
	protected boolean forMigration = true;
	/** Memorized line number for MIA MACRO */
	protected String memoNbLine = null;

	/** Screen type */
	String screenType = "D";

	boolean isNewSegmentOnF80 = false;

	boolean topFunction = false;

	/** Open sub-functions with their level, closed in addEndEtiquet */
	ArrayList<String> alForTypeF = null;
 
	ArrayList<String> memoDO = new ArrayList<>();
	ArrayList<String> memoDW = new ArrayList<>();
 
	/**
	 * Insert special tags for F80 sub-function.
	 * Create a tag for F8095, F8098 and F8099 with their properties.
	 * 
	 * @param secondLine the line
	 * @param result where special tags will be added
	 */
	private void insertSpecialF80SubFunction(MIA2LineProcedure secondLine, List<MIAinfo> result) {

		// check that exactly 3 tags stay open once the pending close tags are applied :
		Iterator<MIAinfo> itm = result.iterator();
		// Counts the CLOSE_TAGs already queued in result but not yet applied to the tag stack.
		// Example: 5 open tags and 2 queued closes leave 3.
		int nbClo = 0;
		while (itm.hasNext()) {
			if (itm.next().equals(MIAinfo.CLOSE_TAG))
				nbClo++;
		}
		nbClo = getTagsStack().size() - nbClo;
		if (nbClo != 3) return;

		// Only the codes F8095, F8098 and F8099 add a tag. Any other code leaves result unchanged.
		String code = new StringBuilder("F").append(secondLine.getG4()).append(computeSubFunction(secondLine)).toString();

		Properties p = new Properties();
		p.setProperty("level", "09.5");

		if ("F8095".equals(code)) {
			p.setProperty("refMIA", "F80-HELP");
			result.addAll(MIAinfo.CreateATag("F80-HELP", p, this));
		} else if ("F8098".equals(code)) {
			p.setProperty("refMIA", "F80-LE00");
			result.addAll(MIAinfo.CreateATag("F80-LE00", p, this));
		} else if ("F8099".equals(code)) {
			p.setProperty("refMIA", "F80-OKKO");
			result.addAll(MIAinfo.CreateATag("F80-OKKO", p, this));
		}
	}

	/**
	 * Insert close tags if required between two N lines
	 * 
	 * @param firstLine is the first MIA2Line
	 * @param secondLine is the second MIA2Line
	 * @param result is the result list to add in it the generated MIAinfo
	 */
	private void insertCloseTagsBetweenTwoNlines(MIA2LineProcedure firstLine, MIA2LineProcedure secondLine, List<MIAinfo> result) {
		
		if (!firstLine.getCOFON().equals(secondLine.getCOFON())) return;

		if (!firstLine.getCurrentFunction().equals(secondLine.getCurrentFunction())
				&& !isEndEtiquetteLine(firstLine) && !isBufferEnding(firstLine.getCOBOLcontent())
				&& lastTagCreated().getTextOrTagName().contains(firstLine.getCurrentFunction()) 
				&& firstLine.lineContent.length() > 118
				&& secondLine.lineContent.length() > 118) {
			// Columns 118-119 of the raw line hold the level, so both lines must be longer than
			// 118 characters before reading them.
			String firstLev = firstLine.lineContent.substring(117, 119);
			String secondLev = secondLine.lineContent.substring(117, 119);
			String lastLev = lastTagCreated().getProperties().getProperty("level");
			// Plain string comparison, so levels order numerically only when they share a width,
			// e.g. "05" < "10". The last created tag must carry a "level" property.
			if (firstLev.compareTo(secondLev) >= 0 && lastLev.compareTo(secondLev) >= 0) {
				result.add(MIAinfo.CLOSE_TAG);
			}
		}
	}

	/**
	 * Procedure to create list of 2 MIA2Line G0=blanks, G2=blanks, G4!=blanks and  COBOL content!=blanks.
	 * 
	 * @param firstLine the first line MIA
	 * @param secondLine the second line MIA
	 * @param result the insertion mainly of tags and text.
	 */
	private void procedure_F51BE(MIA2LineProcedure firstLine, MIA2LineProcedure secondLine, List<MIAinfo> result) {

		if (secondLine.getMacroCode() == null) // Other than MACRO
		{

			if (isBreakOnG5(firstLine, secondLine) || isBufferEnding(firstLine.getCOBOLcontent())) {
				// Insert an F tag
				insertCloseTagsBetweenTwoNlines(firstLine, secondLine, result);
				result.addAll(MIAinfo.CreateATag(
						new StringBuilder("F").append(secondLine.getG4()).append(secondLine.getG5B()).toString(),
						getLevelFrom(secondLine, null), this));

				// add an N tag with properties
				String tn = new StringBuilder("N").append(secondLine.getG4()).append(secondLine.getG5B()).toString();
				secondLine.tagName = tn;
				result.addAll(createATagFromMIAline(secondLine));

			} else if (getNextProcedureLine().getCol7() == '*')
				result.addAll(MIAinfo.InsertText(secondLine.getCOBOLcontent(), this));
			if (getNextProcedureLine().getCol7() != '*') {
				// Add text
				result.addAll(MIAinfo.InsertText(secondLine.getCOBOLcontent(), this));
				// Closes only an N tag, so an F tag opened earlier stays open.
				if (lastTagCreated().getTextOrTagName().startsWith("N"))
					result.add(MIAinfo.CLOSE_TAG);
			}

		} else  { // MACRO
			// Not in %BUFFER
			if (!isInBuffer()) {
				// continue in a sub function ?
				String secondSubFunction = computeSubFunction(secondLine);
				if ((!secondLine.getG4().equals("80") && isBreakOnGA(firstLine, secondLine))
						|| (secondLine.getG4().equals("80") && isBreakOnGB1(firstLine, secondLine)))
				{
					// special case to close F80
					if (secondLine.getG4().equals("80")) {
						// Only a blank G9B under an open F80- segment closes the tags here.
						if (secondLine.getG9B().trim().length() == 0) {
							if (lastTagCreated().getTextOrTagName().startsWith("F80-"))
								result.addAll(closeTagsUntil(3));
						}
					}

					// Case for the tag (see after for the N tag)
					if (isNewSegmentOnF80) {
						result.addAll(MIAinfo.CreateATag(
								new StringBuilder("F80-").append(firstLine.getCOBOLcontent().substring(20, 24)).toString(), this));
						isNewSegmentOnF80 = false;
					}

					insertSpecialTagsForDialogFunction(firstLine, secondLine, result);

					// for a top function, close all tags until the BODY
					result.addAll(closeTagsUntilBODY());

					insertRefIfPossible(secondLine);
					secondLine.addProperty("level", secondLine.getLevelValue(new StringBuilder(String.valueOf(secondLine.getG4())).append(secondSubFunction).toString().trim()));
					// Must run before the close tags below are queued, because it counts the
					// CLOSE_TAGs already in result.
					if ("80".equals(secondLine.getG4())) insertSpecialF80SubFunction(secondLine, result);
					insertCloseTagsBetweenTwoNlines(firstLine, secondLine, result);
					result.addAll(
							MIAinfo.CreateATag(new StringBuilder("F").append(secondLine.getG4()).append(secondSubFunction).toString(),
									secondLine.getProperties(), this));

					// The level was added only for the F tag. Removing it keeps it out of tags
					// later built from secondLine's properties.
					secondLine.removeProperty("level");
					topFunction = true;
					if (!isBreakOnG5(firstLine, secondLine)) {
						// A non-blank MSP number on the first line lets computeLineNumberForMacro
						// detect a number going back.
						if (firstLine.getnbLineMsp() != null && firstLine.getnbLineMsp().trim().length() > 0) {
							secondLine
							.tagName = new StringBuilder("N").append(secondLine.getG4()).append(secondSubFunction)
							.append(computeLineNumberForMacro(secondLine, firstLine.getnbLineMsp(), secondLine.getnbLineMsp()))
							.toString();
						} else {
							secondLine
							.tagName = new StringBuilder("N").append(secondLine.getG4()).append(secondSubFunction)
							.append(computeLineNumberForMacro(secondLine, null, secondLine.getnbLineMsp())).toString();
						}
					} else {
						secondLine.tagName = new StringBuilder("N").append(secondLine.getG4()).append(secondSubFunction)
								.append(computeLineNumberForMacro(secondLine, null, secondLine.getnbLineMsp())).toString();
					}
					result.addAll(createATagFromMIAline(secondLine));

				}
				else if (isBreakOnGB(firstLine, secondLine)
						&& (!secondLine.getG4().equals("80") || isBreakOnGB1(firstLine, secondLine))) // Break on new GB
				{
					if (!isBreakOnG5(firstLine, secondLine)) {
						secondLine
						.tagName = new StringBuilder("F").append(secondLine.getG4()).append(secondSubFunction)
						.append(computeLineNumberForMacro(secondLine, firstLine.getnbLineMsp(), secondLine.getnbLineMsp()))
						.toString();
					} else {
						secondLine
						.tagName = new StringBuilder("F").append(secondLine.getG4()).append(secondSubFunction)
						.append(computeLineNumberForMacro(secondLine, null, secondLine.getnbLineMsp())).toString();
					}
					
					result.addAll(createATagFromMIAline(secondLine));

				}
				else {
					// Opens a new F tag when the MSP line number or the condition/treatment flag
					// changes (except on an end label), or on a begin label. firstLine's MSP
					// number must not be null here.
					if (((firstLine.getnbLineMsp().equals(secondLine.getnbLineMsp()) == false
	                || firstLine.getConditionOrTreatment() != secondLine.getConditionOrTreatment())
	                              && isEndEtiquetteLine(secondLine) == false)
	                		||	isBeginEtiquetteLine(secondLine) == true) {
						if (firstLine.getnbLineMsp() != null && firstLine.getnbLineMsp().trim().length() > 0) {
							secondLine.tagName = new StringBuilder("F").append(secondLine.getCOFON()).append(secondLine.getCOFSO())
									.append(computeLineNumberForMacro(secondLine, firstLine.getnbLineMsp(), secondLine.getnbLineMsp()))
									.toString();
						} else {
							secondLine.tagName = new StringBuilder("F").append(secondLine.getCOFON()).append(secondLine.getCOFSO())
									.append(computeLineNumberForMacro(secondLine, null, secondLine.getnbLineMsp())).toString();
						}
						result.addAll(createATagFromMIAline(secondLine));
						
					// Closes the tag just opened if the next line changes G4, GA+GB1 or the MSP
					// number, or is an end label.
					if (!getNextProcedureLine().getG4().equals(secondLine.getG4())
	                      || !new StringBuilder(String.valueOf(secondLine.getGA())).append(secondLine.getGB1()).toString().trim()
	                          .equals(new StringBuilder(String.valueOf(getNextProcedureLine().getGA())).append(getNextProcedureLine().getGB1())
	                                  .toString().trim())
	                      || (getNextProcedureLine().getnbLineMsp() != null
	                              && !getNextProcedureLine().getnbLineMsp().equals(secondLine.getnbLineMsp()))
	                      || isEndEtiquetteLine(getNextProcedureLine()))
						{
							result.add(MIAinfo.CLOSE_TAG);
						}
						// Returning skips the text insertion below, so this line's COBOL content
						// is not added as text.
						return;
					}
	              else {
				if (getNextProcedureLine().getCol7() == '*')
					result.addAll(MIAinfo.InsertText(secondLine.getCOBOLcontent(), this));
				}
				}
				// Lines starting with "      *@SC" add neither text nor a close tag.
				if(secondLine.getCOBOLcontent().startsWith("      *@SC") == true) return;
	
				if (getNextProcedureLine().getCol7() != '*') {
					// Add text
					if (!(isBreakOnGB(firstLine, secondLine) || isBeginEtiquetteLine(getNextProcedureLine())))
						result.addAll(MIAinfo.InsertText(secondLine.getCOBOLcontent(), this));
					result.add(MIAinfo.CLOSE_TAG);
				}

				// Operator precedence: !forMigration guards only the first group. The other three
				// conditions close the tag on their own.
				if (!forMigration && (isEndEtiquetteLine(getNextProcedureLine()) && isDialogFunction(secondLine))
						|| (getNextProcedureLine().getCol7() == '*' && isBreakOnNulim(secondLine, getNextProcedureLine()))
						|| (isBufferBeginning(getNextProcedureLine().getCOBOLcontent())
								&& getNextProcedureLine().getMacroCode() == null)
						|| (isBeginEtiquetteLine(getNextProcedureLine()) && isDialogFunction(secondLine)
								&& isBreakOnG9B(secondLine, getNextProcedureLine())))
				{
					result.add(MIAinfo.CLOSE_TAG);
					if (!getNextProcedureLine().getG5B().equals(secondLine.getG5B()) && isDialogFunction(secondLine)
							&& !forMigration && !secondLine.getG4().equals("30")) {
						result.add(MIAinfo.CLOSE_TAG);
					}
				}
			} else {
				// Inside %BUFFER, MACRO lines pass through as plain text.
				result.addAll(MIAinfo.InsertText(secondLine.getCOBOLcontent(), this));
			}
		}
	}

	/**
	 * Priority: a non-blank G5B, then GA+GB1 for function 80, else G0+GA.
	 */
	protected String computeSubFunction(MIA2LineProcedure secondLine) {

		// Global sub function
		if (secondLine.getG5B().trim().length() > 0)
			return secondLine.getG5B();

		// For F80
		if (secondLine.getG4().equals("80"))
			return new StringBuilder(String.valueOf(secondLine.getGA())).append(secondLine.getGB1()).toString();

		// All others
		return new StringBuilder(String.valueOf(secondLine.getG0())).append(secondLine.getGA()).toString();

	}

	/**
	 * Builds the N/F tag suffix from the MSP line numbers, compared in EBCDIC order. A number that
	 * goes back is prefixed by the number it fell below, and that number is memorized in
	 * memoNbLine. Example: "120" then "010" gives "120010"; a following "020" gives "120020". A
	 * number above the memo clears it.
	 */
	protected String computeLineNumberForMacro(MIA2LineProcedure currentLine, String nblFirst, String nblSecond) {

		String s = null;

		// When the line number goes back, prefix it with the memorized line number
		if ((nblSecond != null && nblFirst != null && EBCDICCompare.stringCompare(nblSecond, nblFirst) < 0)
				|| (memoNbLine != null && EBCDICCompare.stringCompare(nblSecond, memoNbLine) <= 0))
		{
			if (memoNbLine == null) {
				s = new StringBuilder(String.valueOf(nblFirst)).append(nblSecond).toString();
				memoNbLine = nblFirst;
			}
			else
			{
				s = new StringBuilder(String.valueOf(memoNbLine)).append(nblSecond).toString();
			}
		} else {
			
			// Outside a run of decreasing numbers, a line whose flag is neither blank nor 'C' gets
			// its number doubled, e.g. "050" gives "050050". A 'C' or blank flag keeps it as is.
			if (currentLine.getConditionOrTreatment() != ' ') {
				if(currentLine.getConditionOrTreatment() != 'C') {
					s = new StringBuilder(String.valueOf(nblSecond)).append(nblSecond).toString();
				}
				else {
					s = nblSecond;
				}
			}
			else {
				s = nblSecond;
			}
			
			memoNbLine = null;
		}

		return s;
	}


	/**
	 * Procedure to create list of 2 MIA2Line G0=blanks, G2=!=blanks <> M, G4!=blanks and COBOL content!=blanks.
	 * 
	 * @param firstLine the first line MIA
	 * @param secondLine the second line MIA
	 * @param result the insertion mainly of tags and text.
	 */
	private void procedure_F51FC(MIA2LineProcedure firstLine, MIA2LineProcedure secondLine, List<MIAinfo> result) {

		// Use case only for special 'G99'
		if ("25".equals(secondLine.getG4()) && !"G99".equals(secondLine.getG5())
				&& (!"MV".equals(screenType) && !"IT".equals(screenType) 
				&& !"F".equals(screenType) && !"FM".equals(screenType))) return;


		// Special case for function 60 or 65 G
		if (("60".equals(secondLine.getG4()) || "65".equals(secondLine.getG4()))
				&& (("G  ".equals(secondLine.getG5()) || secondLine.isHelp()) &&
						!("IT".equals(screenType) || "F".equals(screenType) || "FM".equals(screenType))))
			return;

		// No check for G5B
		if ((secondLine.getG5B().trim().length() == 0)
				&& (("IT".equals(screenType) || "F".equals(screenType) || "FM".equals(screenType)) ||
						!("25".equals(secondLine.getG4()) || "60".equals(secondLine.getG4())
								|| "65".equals(secondLine.getG4()))))
		{
			procedure_F51FF(firstLine, secondLine, result);
		}

		else // With check on G5B
		if (secondLine.getG5B().trim().length() > 0)
			procedure_F51HH(firstLine, secondLine, result);
	}

	/**
	 * Implement 900 paragraph
	 * 
	 * @param function is the function
	 * @param firstSF is the first sub-function
	 * @param secondSF is the second sub-function
	 * @param result is the list of Mia to complete 
	 * @param isDO tells if DO or not
	 */
	private void implement900 (String function, String firstSF, String secondSF, List<MIAinfo> result , boolean isDO)
	{
		// Example: function "20", firstSF "AB", secondSF "AC", isDO false gives "       F20AB-900.
		// GO TO F20AC-FN." followed by CRLF. With isDO true the target ends in "-A." instead.
		StringBuilder sb900 = new StringBuilder(30);
		sb900.append("       F");
		sb900.append(function);
		sb900.append(firstSF);
		sb900.append("-900. GO TO F");
		sb900.append(function);
		sb900.append(secondSF);
		if (isDO) sb900.append("-A.");
		else sb900.append("-FN.");
		sb900.append("\r\n");

		result.addAll(MIAinfo.InsertText(sb900.toString(), this));
	}

	 /**
	 * Add end of each level of program 
	 * 
	 * @param firstLine is first line to be read
	 * @param secondLine is second line to be read
	 * @param result is the list of the Mia published
	 * @param isLastLine true if secondline is the last line
	 */
	private void addEndEtiquet (MIA2LineProcedure firstLine, MIA2LineProcedure secondLine, List<MIAinfo> result
			, boolean isLastLine){
		
		// Runs when a label line changes COFSO, or is an end label not following another end
		// label, and on the last line.
		if (((secondLine.isEtiquette()) && 
				!isEndEtiquetteLine(firstLine) && (!firstLine.getCOFSO().equals(secondLine.getCOFSO())
						|| isEndEtiquetteLine(secondLine))) || isLastLine)
		{
			// DO and DW labels are remembered as COFON+COFSO so their 900 paragraph is written
			// when the label is closed.
			if (secondLine.getTYPST().equals("DO")){
					StringBuilder sb = new StringBuilder(4);
					sb.append(secondLine.getCOFON());
					sb.append(secondLine.getCOFSO());
					memoDO.add(sb.toString());
			}
			
			if (secondLine.getTYPST().equals("DW")){
				StringBuilder sb = new StringBuilder(4);
				sb.append(secondLine.getCOFON());
				sb.append(secondLine.getCOFSO());
				memoDW.add(sb.toString());
		}
			// A blank COFSO on the first line starts a new stack of open sub-functions. A deeper
			// level met before any such reset finds alForTypeF null.
			if (firstLine.getCOFSO().trim().length() == 0 ) {
				alForTypeF = new ArrayList<String>();
			}
			else
			if (secondLine.getLEVEL() ==  firstLine.getLEVEL() && (!isLastLine)) {
					// An EL at the same level jumps from this sub-function's 900 paragraph to the
					// new sub-function's exit.
					if (secondLine.getTYPST().equals("EL")){
						implement900(firstLine.getCOFON(), firstLine.getCOFSO(), secondLine.getCOFSO() ,result, false);
					}
					StringBuilder sb = new StringBuilder(4);
					sb.append(firstLine.getCOFON());
					sb.append(firstLine.getCOFSO());
					if (memoDO.indexOf(sb.toString()) != -1) {
						implement900(firstLine.getCOFON(), firstLine.getCOFSO(), firstLine.getCOFSO() ,result, true);
					}
					if (memoDW.indexOf(sb.toString()) != -1) {
						implement900(firstLine.getCOFON(), firstLine.getCOFSO(), firstLine.getCOFSO() ,result, false);
					}
					sb = new StringBuilder(30);
					sb.append("       F");
					sb.append(firstLine.getCOFON());
					sb.append(firstLine.getCOFSO());
					sb.append("-FN.      EXIT.");
					sb.append("\r\n");
					result.addAll(MIAinfo.InsertText(sb.toString(), this));
					if (isBeginEtiquetteLine(firstLine))
					result.add(MIAinfo.CLOSE_TAG); 
				}
				else
				if (secondLine.getLEVEL() < firstLine.getLEVEL() || isLastLine) {
					
					StringBuilder sb = new StringBuilder(4);
					sb.append(firstLine.getCOFON());
					sb.append(firstLine.getCOFSO());
					if (memoDO.indexOf(sb.toString()) != -1) {
						implement900(firstLine.getCOFON(), firstLine.getCOFSO(), firstLine.getCOFSO() ,result, true);
					}
					if (memoDW.indexOf(sb.toString()) != -1){
						implement900(firstLine.getCOFON(), firstLine.getCOFSO(), firstLine.getCOFSO() ,result, false);
					}
					
					sb = new StringBuilder(30);
					sb.append("       F");
					sb.append(firstLine.getCOFON());
					sb.append(firstLine.getCOFSO());
					sb.append("-FN.      EXIT.");
					sb.append("\r\n");
					result.addAll(MIAinfo.InsertText(sb.toString(), this));
					ArrayList<String> alDelete = new ArrayList<String>(4);
					if (alForTypeF != null) {
						// Walks the stack from the most recent entry. It closes every sub-function
						// at or below the new level, or every one on the last line.
						for (int i = alForTypeF.size(); i > 0; i-- ) {
							// Entries are COFSO (2 characters) followed by the level, e.g. "AB5"
							// gives sf "AB" and level 5.
							String sf = alForTypeF.get(i -1) .substring(0,2);
							int level = Integer.parseInt(alForTypeF.get(i -1).substring(2));
							if (secondLine.getLEVEL() <= level ||  isLastLine) {
								result.add(MIAinfo.CLOSE_TAG);
								
								if (secondLine.getTYPST().equals("EL") && secondLine.getLEVEL() == level){
									implement900(firstLine.getCOFON(), sf, secondLine.getCOFSO() ,result, false);
								}
								sb = new StringBuilder(4);
								sb.append(firstLine.getCOFON());
								sb.append(sf);
								if (memoDO.indexOf(sb.toString()) != -1) {
									implement900(firstLine.getCOFON(), sf, sf ,result, true);
								}
								if (memoDW.indexOf(sb.toString()) != -1){
									implement900(firstLine.getCOFON(), sf, sf ,result, false);
								}
								
								sb = new StringBuilder(30);
								sb.append("       F");
								sb.append(firstLine.getCOFON());
								sb.append(sf);
								sb.append("-FN.      EXIT.");
								sb.append("\r\n");
								result.addAll(MIAinfo.InsertText(sb.toString(), this));
								alDelete.add(alForTypeF.get(i -1));
							}
						}
					}
					// One more close when the begin label closed sub-functions, or when the next
					// line is an end label.
					if ((isBeginEtiquetteLine(firstLine) && alDelete.size() > 0) || isEndEtiquetteLine(secondLine))
							result.add(MIAinfo.CLOSE_TAG);
					// Entries are removed after the walk, by value, so indexes stay valid during
					// the loop.
					Iterator<String> it = alDelete.iterator();
					while (it.hasNext()) {
						String s = it.next();
						alForTypeF.remove(s);
					}
				}
				else {
					StringBuilder sb = new StringBuilder(4);
					sb.append(firstLine.getCOFSO());
					sb.append(firstLine.getLEVEL());
					// Add in memo for future comparison
						alForTypeF.add(sb.toString());
				}
				

		}
	}

}
