/*
 * Specialises MIA2File's conversion of COBOL lines into a tag tree for the
 * "com.ibm.pdp.pacbase.csclient" pattern. The working-section and procedure handlers append
 * MIAinfo tag openings, text insertions and CLOSE_TAG markers to the caller's result list. Those
 * handlers read and change inherited state (topF34, screenType, forMigration, the ALCARE flag and
 * the saved CORUB), so what they emit depends on the order in which lines are fed. main runs the
 * whole transform on one file and prints the serialised result.
 */
package com.ibm.pdp.pac.migration.help.mia;

import com.ibm.pdp.engine.IGeneratedInfo;
import com.ibm.pdp.engine.turbo.EngineFactory;
import com.ibm.pdp.mdl.kernel.RadicalEntity;

import java.io.ByteArrayOutputStream;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MIA3File extends MIA2File {
	public static final String copyright = "Licensed Materials - Property of IBM\n5725-H03\n(C) Copyright IBM Corp. 2014, 2016.   All rights reserved.\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with IBM Corp.";

	/**
	 * Passes a new, empty map as the filtered labels.
	 */
	public MIA3File(RadicalEntity cobolRadical) {
		super (cobolRadical,new HashMap<String, Boolean>());
		
	}

	
	public MIA3File(RadicalEntity cobolRadical,Map<String, Boolean> filteredLabels) {
		super (cobolRadical,filteredLabels);
		
	}
	
  /** 
	 * Get name of the pattern name
	 */
	@Override
	public String getPatternName() {
		return  "com.ibm.pdp.pacbase.csclient";
	}

	@Override
	public boolean isMicroPatternAnnotationsToKeep(String mpID){
		
		// Micro-pattern annotations whose id starts with 'X' are never kept
		if (mpID.charAt(0)=='X'){
			return false;
		} else {
			return super.isMicroPatternAnnotationsToKeep(mpID);
		}
		
	}
	
	@Override
	protected String computeSubFunction(MIA2LineProcedure line) {
		// If G4 = 80, the sub-function is GA + first char of GB, or else G5B
		if (line.getG4().trim().length() > 0 && "80".equals(line.getG4())) {
			String ssfct = line.getGA() + line.getGB().substring(0, 1);
			
			if (ssfct.trim().length() > 0) {
				return ssfct;
			}
			else {
				if(line.getG5B().trim().length() > 0)
				return line.getG5B().trim();
			}
		}
		return super.computeSubFunction(line);
	}
	
	/** 
	 * Opens the WSS-CONTINUATION tag when the next line breaks the working section
	 */
	@Override
	protected void working_F50IL(MIA2LineWorking firstLine, MIA2LineWorking secondLine, List<MIAinfo> result) {
		// If G0 & GA & GB are empty generate "CONSTANTS" Atag
		if (secondLine.getG0().trim().length() == 0 && secondLine.getGA().trim().length() == 0
				&& secondLine.getGB().trim().length() == 0) {
			// A line whose G0, GA and GB are all blank becomes a CONSTANTS tag rather than plain
			// text.
			secondLine.tagName = MIAConstants.TAG_CONSTANTS;
			result.addAll(createATagFromMIAline(secondLine));
		}
		else	{
			if (!topF34) {
				boolean mustOpentagWSS = false;
				// The WSS-CONTINUATION tag is opened in any of three cases: there is no next
				// working line, the screen type is "C" and the next line's G0 is non-blank, or the
				// screen type is "MC" and G8 breaks.
				if (getNextWorkingLine() == null) {
					mustOpentagWSS = true;
				}
				else {
					if (getNextWorkingLine().getG0().trim().length() > 0 && "C".equals(screenType)) {
						mustOpentagWSS = true;
					}
					else {
						if ("MC".equals(screenType) && isBreakOnG8(secondLine, getNextWorkingLine())) {
							mustOpentagWSS = true;
						}
					}
				}
				
				if (mustOpentagWSS) {
					// Setting topF34 makes later calls skip this block, so WSS-CONTINUATION is
					// opened at most once until topF34 is reset. The current line's text is
					// written before the enclosing tag is closed.
					topF34 = true;
					result.addAll(MIAinfo.InsertText(secondLine.getCOBOLcontent(), this));
					result.add(MIAinfo.CLOSE_TAG);
					result.addAll(MIAinfo.CreateATag(MIAConstants.TAG_WSS_CONTINUATION, this));
					return;
				}
			}
			result.addAll(MIAinfo.InsertText(secondLine.getCOBOLcontent(), this));
		}
	}


	@Override
	protected void procedure_F51HV(MIA2LineProcedure firstLine, MIA2LineProcedure secondLine, List<MIAinfo> result) {
		// Check if we have to close a next level
		if (isBreakOnG4(firstLine, secondLine)) {
			// A G4 change closes open tags down to level 2 before the new group is opened.
			result.addAll(closeTagsUntil(2));
		}
		
		// Example: G4 "80", G5B "A", G7 "10" opens "F80A" and then tags the line "F80A10".
		String tn = "F" + secondLine.getG4() + secondLine.getG5B();
		result.addAll(MIAinfo.CreateATag(tn, this));
		secondLine.tagName = "F" + secondLine.getG4() + secondLine.getG5B() + secondLine.getG7();
		result.addAll(createATagFromMIAline(secondLine));
	}

	@Override
	protected void procedure_F52ID(MIA2LineProcedure firstLine, MIA2LineProcedure secondLine, List<MIAinfo> result) {
		// Nothing is emitted while a buffer is active.
		if (!isInBuffer() ) {
			String endFL11 = null;

			// FL11 needs at least 11 characters. If index 10 is '.', the suffix is the single
			// character at index 9; otherwise it is indices 9–10. Example: "…5." gives "5", and
			// "…12" gives "12".
			if (secondLine.getFL11().charAt(10) == '.') {
				endFL11 = secondLine.getFL11().substring(9, 10);
			}
			else {
				endFL11 = secondLine.getFL11().substring(9, 11);
			}
			
			// A G7 break with a non-blank GB, or with G5 characters 1–2 "HE" and G7 "LP", opens a
			// group at the level derived from "09.5" and remembers CORUB. The ALCARE flag is
			// cleared.
			if (isBreakOnG7(firstLine, secondLine) && ((secondLine.getGB().trim().length() > 0) ||
					("HE".equals(secondLine.getG5().substring(1, 3)) && "LP".equals(secondLine.getG7())))) {
				setTopALCARE(false);
				result.addAll(closeTagsUntil(3));
				result.addAll(MIAinfo.CreateATag("F80-" + secondLine.getCORUB(), getLevelFrom("09.5"), this));
				setSaveCorub(secondLine.getCORUB());
				
				// Outside migration, two tags are opened: "F80-CORUB-suffix" and
				// "F80-G7B-suffix-BODY". In migration, one tag "F80-CORUB-suffix" is opened,
				// carrying a level property computed from the name without its leading F. Example:
				// CORUB "AB", suffix "12" gives "F80-AB-12", and the level is taken from
				// "80-AB-12".
				if (forMigration == false) {
					result.addAll(MIAinfo.CreateATag("F80-" + getSaveCorub() + "-" + endFL11, this));
					String tn = "F" + "80" + "-" + secondLine.getG7B() + "-" + endFL11 + "-BODY";
					secondLine.tagName = tn;
					result.addAll(createATagFromMIAline(secondLine));
				}
				
				else {
					String tn = "F" + "80" + "-" +getSaveCorub() + "-" + endFL11;
					secondLine.tagName = tn;
					secondLine.addProperty("level", secondLine.getLevelValue(tn.substring(1)));
					result.addAll(createATagFromMIAline(secondLine));
				}
			}

			if ("C".equals(screenType)) {
				if (isBreakOnG7(firstLine, secondLine) && secondLine.getGB().trim().length() == 0 && !"HE".equals(secondLine.getG5().substring(1, 3))) {
					if (!"LP".equals(secondLine.getG7())) {
						// On a "C" screen, a G7 break with blank GB, no "HE" and G7 other than
						// "LP" opens the same group, but sets ALCARE.
						setTopALCARE(true);
						result.addAll(closeTagsUntil(3));
						result.addAll(MIAinfo.CreateATag("F80-" + secondLine.getCORUB(), getLevelFrom("09.5"), this));
						setSaveCorub(secondLine.getCORUB());
						
						if (forMigration == false) {
							result.addAll(MIAinfo.CreateATag("F80-" + getSaveCorub() + "-" + endFL11, this));
							String tn = "F" + "80" + "-" + secondLine.getG7B() + "-" + endFL11 + "-BODY";
							secondLine.tagName = tn;
							result.addAll(createATagFromMIAline(secondLine));
						}
						
						else {
							String tn = "F" + "80" + "-" + getSaveCorub() + "-" + endFL11;
							secondLine.tagName = tn;
							secondLine.addProperty("level", secondLine.getLevelValue(tn.substring(1)));
							result.addAll(createATagFromMIAline(secondLine));
						}
					}
				}
			}
			if (isBreakOnG9B(firstLine, secondLine)) {
				// A G9B break inside the same G7, where the next line's G9B is not "H", closes
				// tags down to level 4 and reopens the body under the saved CORUB.
				if (!getNextProcedureLine().getG9B().equals("H") && !isBreakOnG7(firstLine, secondLine)) {
					if (!isTopALCARE() && (((secondLine.getGB().substring(0, 1).trim().length()) == 0) || 
							("HE".equals(secondLine.getG5().substring(1, 3)) && "LP".equals(secondLine.getG7())))) {
							result.addAll(closeTagsUntil(4));
							if (forMigration == false) {
								result.addAll(MIAinfo.CreateATag("F80-" + getSaveCorub() + "-" + endFL11, this));
								String tn = "F" + "80" + "-" + secondLine.getG7B() + "-" + endFL11 + "-BODY";
								secondLine.tagName = tn;
								result.addAll(createATagFromMIAline(secondLine));
							}
							
							else {
								String tn = "F" + "80" + "-" + getSaveCorub() + "-" + endFL11;
								secondLine.tagName = tn;
								secondLine.addProperty("level", secondLine.getLevelValue(tn.substring(1)));
								result.addAll(createATagFromMIAline(secondLine));
							}
					}
				}
			}

			// && binds tighter than ||, so this reads as "-FN." OR (G9B break, next G9B not "H",
			// blank GB1, no open ALCARE group). One close ends the body, one more is added on a G7 break, and one more
			// outside migration for the extra F80 level.
			if ("-FN.".equals(getNextProcedureLine().getFL11().substring(5, 9))
					|| isBreakOnG9B(secondLine, getNextProcedureLine()) && !getNextProcedureLine().getG9B().equals("H")
					&& !(secondLine.getGB1().trim().length() != 0) && !isTopALCARE()) {
				result.addAll(MIAinfo.InsertText(secondLine.getCOBOLcontent(), this));
				result.add(MIAinfo.CLOSE_TAG);
				if (isBreakOnG7(secondLine, getNextProcedureLine())) {
					result.add(MIAinfo.CLOSE_TAG);
				}
				if (forMigration == false) {
					result.add(MIAinfo.CLOSE_TAG);
				}
			}
			
			// If the next line breaks G9A while an ALCARE group is open on a "C" screen, the
			// line's text is written and two tags are closed: the body and the group.
			if (isBreakOnG9A(secondLine, getNextProcedureLine())) {
				if ("C".equals(screenType)) {
					if (isTopALCARE()) {
						result.addAll(MIAinfo.InsertText(secondLine.getCOBOLcontent(), this));		
						result.add(MIAinfo.CLOSE_TAG);
						result.add(MIAinfo.CLOSE_TAG);
						setTopALCARE(false);
					}
				}
			}
	
			// Plain text is written only when the next line does not end a function and neither
			// side of the line breaks G9A or G9B. A G9B break still allows text if the next line's
			// G9B is "H".
			if (!"-FN.".equals(getNextProcedureLine().getFL11().substring(5, 9))) {
				if (!isBreakOnG9A(firstLine, secondLine)) {
					if (!isBreakOnG9B(firstLine, secondLine) || isBreakOnG9A(firstLine, secondLine) || getNextProcedureLine().getG9B().equals("H")) {
						if (!isBreakOnG9A(secondLine, getNextProcedureLine())) {
							if (!isBreakOnG9B(secondLine, getNextProcedureLine())|| isBreakOnG9A(secondLine, getNextProcedureLine()) || getNextProcedureLine().getG9B().equals("H")) {
								result.addAll(MIAinfo.InsertText(secondLine.getCOBOLcontent(), this));
							}
						}
					}
				}
			}
	
			if ("C".equals(screenType)) {
				if (isTopALCARE()) {
					// With ALCARE open, text is also written on G9B breaks that do not coincide
					// with a G7 break.
					if (isBreakOnG9B(firstLine, secondLine) && !isBreakOnG7(firstLine, secondLine)
							|| isBreakOnG9B(secondLine, getNextProcedureLine()) && !isBreakOnG7(secondLine, getNextProcedureLine())) {
						result.addAll(MIAinfo.InsertText(secondLine.getCOBOLcontent(), this));		
					}
				}
			}
		}	
	}

	public static void main(String[] args) throws Exception {
		// Builds the converter with a null radical, analyses a fixed local file path, serialises
		// the generated info into memory and prints it using the platform's default charset.
		MIAfile m = new MIA3File(null);
		String fileName = "D:\\noBackup\\ICMB10.cbl";
		m.setFileToAnalyse(fileName,null,null);
		
		IGeneratedInfo gi = m.transformToGeneratedInfo();
		ByteArrayOutputStream baos = new ByteArrayOutputStream();

		EngineFactory ef = new EngineFactory();
		ef.writeGeneratedInfo(gi, baos);

		System.out.println(new String(baos.toByteArray()));
	}


}
