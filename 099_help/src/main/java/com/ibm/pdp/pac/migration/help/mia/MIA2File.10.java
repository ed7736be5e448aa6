package com.ibm.pdp.pac.migration.help.mia;

import java.util.Collections;
import java.util.List;

/**
 * Working-storage handlers that turn COBOL working lines into tags,
 * based on group breaks between the current and next lines.
 */
public class MIA2File extends MIAfile implements MIA2Constants {

	protected boolean topF34 = false;
	
	private boolean topSQL = false;
	
	private boolean topNIV01 = false;
	private int carTop = 0;
	
	private int topF71 = 0;
	
	private boolean topCommonArea = false;
	
	String screenType = "D";
	
	private void working_F50GK(MIA2LineWorking lp,MIA2LineWorking lps, List<MIAinfo> v) {
		if (isBreakOnG4(lp, lps)){
			lps.tagName = "FD-"+lps.getG4();
			v.addAll(createATagFromMIAline(lps));
		}else{
			v.addAll(MIAinfo.InsertText(lps.getCOBOLcontent(), this));
		}

		if (isBreakOnG4(lps, getNextWorkingLine()) && "F".equals(getNextWorkingLine().getG3()) ){
			v.add(MIAinfo.CLOSE_TAG);
		}
		// A next G3 of "G" closes the tag whether or not G4 breaks.
		if ("G".equals(getNextWorkingLine().getG3()) ){
			v.add(MIAinfo.CLOSE_TAG);
		}
	}

	private void working_F50IB(MIA2LineWorking lp,MIA2LineWorking lps, List<MIAinfo> v) {
		lps.tagName = "WORKING";
		v.addAll(createATagFromMIAline(lps));		
	}

	private void working_F50IE(MIA2LineWorking lp,MIA2LineWorking lps, List<MIAinfo> v) {
		// A G0 of "1" with a blank G8 opens two tags, GENERATED-WORKING and WSS-BEGIN.
		if ("1".equals(lps.getG0()) && lps.getG8().trim().length()==0 ){
			v.addAll(MIAinfo.CreateATag("GENERATED-WORKING", this));
			lps.tagName = "WSS-BEGIN";
			v.addAll(createATagFromMIAline(lps));
			return;
		}

		// A next G8 of "B" ends the block opened above.
		if ("B".equals(getNextWorkingLine().getG8())){
			v.addAll(MIAinfo.InsertText(lps.getCOBOLcontent(), this));
			v.add(MIAinfo.CLOSE_TAG);
		}else{
			v.addAll(MIAinfo.InsertText(lps.getCOBOLcontent(), this));
		}
	}
	protected void working_F50II(MIA2LineWorking lp,MIA2LineWorking lps, List<MIAinfo> v){

		// compareTo is lexicographic, so any G0 sorting at or after "1" is dropped unless the next
		// line begins the AA group.
		if ("1".compareTo(lps.getG0()) <= 0 && !"AA".equals(getNextWorkingLine().getG4()))
			return;

		if (lps.getG0().trim().length() == 0 && lps.getGA().trim().length() == 0) {
			lps.tagName = "CONSTANTS";
			v.addAll(createATagFromMIAline(lps));
			topF34 = false;
			return;
		}

		if ("0".equals(getNextWorkingLine().getG0()) && "9".equals(getNextWorkingLine().getGA())){
			// Under JUNIT_IN_PROGRESS, constant text is replaced so test output does not depend on
			// the constant values.
			if (System.getProperty("JUNIT_IN_PROGRESS") != null){
				lps.setCOBOLContent("CONSTANTES ECRASEES POUR TEST JUNIT\r\n");
			}
			v.addAll(MIAinfo.InsertText(lps.getCOBOLcontent(), this));
			v.add(MIAinfo.CLOSE_TAG);
			// topF34 records that the constants block was already closed, so the AA test below
			// does not close it a second time.
			topF34 = true;
			return;
		}
		if ("0".equals(lps.getG0()) && "9".equals(lps.getGA())){
			lps.tagName = "WSS-CONTINUATION";
			v.addAll(createATagFromMIAline(lps));
			return;
		}

		if ("AA".equals(getNextWorkingLine().getG4()) && !topF34){
			v.addAll(MIAinfo.InsertText(lps.getCOBOLcontent(), this));
			v.add(MIAinfo.CLOSE_TAG);
			return;
		}

		if (System.getProperty("JUNIT_IN_PROGRESS") != null && !lps.getCOBOLcontent().contains(" PICTURE ")){
			lps.setCOBOLContent("CONSTANTES ECRASEES POUR TEST JUNIT\r\n");
		}	
		v.addAll(MIAinfo.InsertText(lps.getCOBOLcontent(), this));
	}

	protected void working_F50IL(MIA2LineWorking lp,MIA2LineWorking lps, List<MIAinfo> v) {
	}

	protected void working_F50IP(MIA2LineWorking lp,MIA2LineWorking lps, List<MIAinfo> v) {
		v.addAll(MIAinfo.InsertText(lps.getCOBOLcontent(), this));
	}

	private void working_F50IT(MIA2LineWorking lp,MIA2LineWorking lps, List<MIAinfo> v) {
		if ("A".equals(lps.getG6()) && lps.getG7().trim().length() == 0 && lps.getG8().trim().length() == 0) {
			lps.tagName = "CONFIGURATIONS";
			v.addAll(createATagFromMIAline(lps));
		}

		if ("B".equals(lps.getG6()) || ("A".equals(lps.getG6()) && "1 ".equals(lps.getG7()))){
			v.addAll(MIAinfo.InsertText(lps.getCOBOLcontent(), this));
		}

		// Closes when the next line has a G5 or a G6 sorting after "B".
		if (getNextWorkingLine().getG5().trim().length() > 0 || "B".compareTo(getNextWorkingLine().getG6())<0){
			v.add(MIAinfo.CLOSE_TAG);
		}
	}

	private void working_F50IZ(MIA2LineWorking lp,MIA2LineWorking lps, List<MIAinfo> v) {
		if (isBreakOnG7(lp, lps) && lps.getG7().trim().length() != 0){
			lps.tagName = "SEG-"+lps.getG7();
			v.addAll(createATagFromMIAline(lps));
		}else{
			v.addAll(MIAinfo.InsertText(lps.getCOBOLcontent(), this));
		}

		if (isBreakOnG7(lps, getNextWorkingLine()) && lps.getG7().trim().length() != 0){
			v.add(MIAinfo.CLOSE_TAG);		
		}
	}

	private void working_F50JA(MIA2LineWorking lp,MIA2LineWorking lps, List<MIAinfo> v) {
		if (isBreakOnG7(lp, lps)){
			lps.tagName = "SEG-"+lps.getG6()+lps.getG7();
			v.addAll(createATagFromMIAline(lps));
		}else{
			v.addAll(MIAinfo.InsertText(lps.getCOBOLcontent(), this));
		}

		if (isBreakOnG7(lps, getNextWorkingLine())){
			v.add(MIAinfo.CLOSE_TAG);		
		}		
	}

	private void working_F50JD(MIA2LineWorking lp,MIA2LineWorking lps, List<MIAinfo> v) {
		topNIV01 = false;
		if (" 01".equals(lps.getFL74().substring(0,3))){
			// topF71 is reset at each 01 and set to 1 after its close, so a 01 group is closed at
			// most once even when several break tests match.
			topF71 = 0;
			StringBuilder tn = new StringBuilder();
			// The bound is the trimmed length, but indexes run on the untrimmed FL74 from position
			// 4. Every non-blank character other than '.' is kept, up to 35, with no stop at a
			// blank. For example, " 01  WS-A." gives "WS-A".
			for (int i=4; i< lps.getFL74().trim().length(); i++){
				if (lps.getFL74().charAt(i) != ' ' && lps.getFL74().charAt(i)!= '.' && tn.length()<35){
					tn.append(lps.getFL74().charAt(i));
					topNIV01 = true;
				}
			}
			lps.tagName = tn.toString();
			v.addAll(createATagFromMIAline(lps));
			// substring(8,24) assumes the next line's FL74 has at least 24 characters; a shorter
			// one throws StringIndexOutOfBoundsException. The SQL INCLUDE break only counts when
			// screenType is "S".
			if ((" 01".equals(getNextWorkingLine().getFL74().substring(0,3)) || 
					("EXEC SQL INCLUDE".equals(getNextWorkingLine().getFL74().substring(8,24)) && "S".equals(screenType)))
					&& topF71 == 0){
				v.add(MIAinfo.CLOSE_TAG);
				topF71 = 1;			
			}
		}else{
			v.addAll(MIAinfo.InsertText(lps.getCOBOLcontent(), this));	
		}
		if (((" 01".equals(getNextWorkingLine().getFL74().substring(0,3)) 
				|| "EXEC SQL INCLUDE".equals(getNextWorkingLine().getFL74().substring(8,24)) && "S".equals(screenType))) 
				&& (topNIV01 || topF71==0)){
			v.add(MIAinfo.CLOSE_TAG);		
		}				
	}

	private void working_F50KA(MIA2LineWorking lp,MIA2LineWorking lps, List<MIAinfo> v) {
		// carTop marks that a name character was taken, so it must start at 0 for every line.
		carTop =0;
		if ("AA".equals(lps.getG4()) && "005".equals(lps.getG5()) && "EXEC SQL  DECLARE".equals(lps.getFL74().substring(8,25))){																								
			lps.tagName = "W-AA005";
			v.addAll(createOneTagFromMIAline(lps));
			return;
		}
		//traitement du 01
		if (
				(" 01".equals(lps.getFL74().substring(0,3)) && (isBreakOnG5(lp,lps)))
				|| "COPY DFHAID.".equals(lps.getFL74().substring(6,18))
				|| (" 02".equals(lps.getFL74().substring(5,8)) && isBreakOnG5(lp,lps))
				|| (("***  SPA ".equals(lps.getFL74().substring(8,17)) && isBreakOnG5(lp,lps)) && lps.getCol7() == '*' ) 
		 		){
			//raz top de fin du 01
			topF71 =0;
			
			StringBuilder tn = new StringBuilder();

			if ("COPY DFHAID.".equals(lps.getFL74().substring(6,18))){
				tn.append("DFHAID");
			}else if (!" 01".equals(lps.getFL74().substring(0,3))){
				tn.append(lps.getG4());
				tn.append(lps.getG5());
			}

			if (" 01".equals(lps.getFL74().substring(0,3))){
				// Unlike F50JD, this loop stops at the first blank after a kept character. For
				// example, " 01  ZONE-A  PIC X." gives "ZONE-A".
				for (int i=4; i< lps.getFL74().trim().length(); i++){
					//construit le nom à partir du col 4 et s'arréte au premier blanc précédé d'un non blanc
					if (lps.getFL74().charAt(i) != ' ' && 
							lps.getFL74().charAt(i)!= '.' && 
							tn.length()<35){
						tn.append(lps.getFL74().charAt(i));
						carTop = 1;
					}
					if (lps.getFL74().charAt(i) == ' ' && carTop == 1){
						// sortie
						break;
					}
				} // for
			} // if 01

			if (
					(" 01".equals(lps.getFL74().substring(0,3)) && "AA351".equals(lps.getG4A5()))
					){
				lps.tagName = "AA351";
			}else{
				lps.tagName = tn.toString();
			}
			
			// test top creation d'un inner
			if ("COMMON-AREA".equals(lps.getTagName())){
				topCommonArea = true;
			}else{
				topCommonArea = false;
			}
			
			// test creation d'un inner avec F32 genre AA351C7
			if (" 01".equals(lps.getFL74().substring(0,3)) && lps.getG4A5().startsWith("AA35") && isBreakOnG7(lp,lps)){
				// Ca c'est pour faire rentré le premier niveau 01 dans un tag
				if ("AA351".equals(lps.getG4A5())){
					v.addAll(MIAinfo.CreateATag("AA351", this));					
				}
				// Takes the first word after column 4. Without a blank, the last character is
				// dropped as the period, so " 01  AA351C7." gives "AA351C7".
				String s = lps.getFL74().substring(4).trim();
				int ix = s.indexOf(" ");
				if (ix != -1){
					s = s.substring(0, ix);
				}else{
					s = s.substring(0,s.length() - 1);
				}
				lps.tagName = s;
			}
			v.addAll(createATagFromMIAline(lps));

			if (" 01".equals(lps.getFL74().substring(0,3)) && lps.getG4A5().startsWith("AA35") ){
				if (lps.getG7().trim().length() > 0 && isBreakOnG7(lps, getNextWorkingLine())) {
					v.add(MIAinfo.CLOSE_TAG);
				}
			}
			

			if (
					((" 01".equals(lps.getFL74().substring(0,3)) || " 02".equals(lps.getFL74().substring(5,8))) && isBreakOnG5(lps, getNextWorkingLine())) || 
					(isBreakOnG4(lps, getNextWorkingLine())) 
					) { 
				if (topF71 == 0){
					v.add(MIAinfo.CLOSE_TAG);
					topF71 = 1;
				}
			}

			
			// When the next line starts the 99999 group, four levels are closed at once and
			// nothing else is emitted for this line.
			if (isBreakOnG4(lps, getNextWorkingLine()) && "99999".equals(getNextWorkingLine().getG4A5())){
				v.add(MIAinfo.CLOSE_TAG);
				v.add(MIAinfo.CLOSE_TAG);
				v.add(MIAinfo.CLOSE_TAG);
				v.add(MIAinfo.CLOSE_TAG);				
				return;
			}

			// Before LINKAGE SECTION, three levels are closed and the method returns.
			if (isBreakOnG5(lps, getNextWorkingLine()) && "LINKAGE SECTION.".equals(getNextWorkingLine().getLICOB().trim())){
				v.add(MIAinfo.CLOSE_TAG);
				v.add(MIAinfo.CLOSE_TAG);
				v.add(MIAinfo.CLOSE_TAG);					
				return;
			}

			if (!isBreakOnG4(lps, getNextWorkingLine()) || topF71 == 1){
				return;
			}

		}
		
		// creation d'inner avec AA350 ou AA351 genre AA350C7 0ou AA350AHAVEHE
		if (" 01".equals(lps.getFL74().substring(0,3)) && (
				lps.getG4A5().startsWith("AA350") && isBreakOnG5(lp,lps) || 
				lps.getG4A5().startsWith("AA351") && isBreakOnG7(lp,lps) 
				)
				){
			// Assumes the name starts at column 13 and the line ends with one character to drop,
			// normally the period.
			String s = lps.getFL74().substring(13).trim();
			s = s.substring(0,s.length() - 1);
			lps.tagName = s;			
			
			v.addAll(createATagFromMIAline(lps));
			
		}else{
			v.addAll(MIAinfo.InsertText(lps.getCOBOLcontent(), this));			
		}
		
		if (lps.getG4A5().equals("AA351")){
			if (lps.getG7().trim().length() > 0 && isBreakOnG7(lps, getNextWorkingLine())) {
				v.add(MIAinfo.CLOSE_TAG);
			}
		}
		
		if (
				(isBreakOnG5(lps, getNextWorkingLine())&& !topCommonArea) || (topCommonArea && (getNextWorkingLine().getCol7()=='*' || " 01".equals(getNextWorkingLine().getFL74().substring(0,3)))) 
				) 				
				{ 
			if (topF71 == 0){
				v.add(MIAinfo.CLOSE_TAG);
				topF71 = 1;
			}
		}

		if (
				(isBreakOnG5(lps, getNextWorkingLine())&& topF71 == 0) && (topCommonArea) 
				) 				
				{ 
				v.add(MIAinfo.CLOSE_TAG);
				topF71 = 1;
		}
		
		if (getNextWorkingLine() != null && isBreakOnG5(lps, getNextWorkingLine()) && 
				("LINKAGE SECTION.".equals(getNextWorkingLine().getLICOB().trim()) 
						|| "99999".equals(getNextWorkingLine().getG4A5()))){					
			v.add(MIAinfo.CLOSE_TAG);
			v.add(MIAinfo.CLOSE_TAG);
			v.add(MIAinfo.CLOSE_TAG);
		}

		if (getNextWorkingLine() != null && "99999".equals(getNextWorkingLine().getG4A5())){					
			v.add(MIAinfo.CLOSE_TAG);
		}
	}

	private void working_F50KK(MIA2LineWorking lp,MIA2LineWorking lps, List<MIAinfo> v) {
		int rated =0;
		if (isBreakOnG5(lp, lps)){
			topSQL = true;
			if ("B".equals(lps.getG0())){
				v.addAll(closeTagsUntil(5));
				// frequency counts every CLOSE_TAG in v, including any added before this call, not
				// only those from closeTagsUntil.
				rated =Collections.frequency(v, MIAinfo.CLOSE_TAG);
				v.addAll(MIAinfo.CreateATag("SQL-"+lps.getG4A5().substring(0, 4), this));				
			}
			v.addAll(createATagFromMIAline(lps));
		}else{
			v.addAll(MIAinfo.InsertText(lps.getCOBOLcontent(), this));
		}

		if (isBreakOnG5(lps, getNextWorkingLine())){		
			v.add(MIAinfo.CLOSE_TAG);
			rated++;
			// A "Z" line ends the SQL group as well as its own tag, hence the second close.
			if ("Z".equals(lps.getG0())){
				v.add(MIAinfo.CLOSE_TAG);
				rated++;
				topSQL = false;				
			}
		}

		if (getNextWorkingLine() != null && "LINKAGE SECTION.".equals(getNextWorkingLine().getLICOB().trim())){
			v.addAll(closeTagsUntil(2+rated));			
		}		
	}

	protected void working_F50KM(MIA2LineWorking lp,MIA2LineWorking lps, List<MIAinfo> v) {
	}

	
}
