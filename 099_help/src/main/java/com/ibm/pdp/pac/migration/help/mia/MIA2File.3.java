package com.ibm.pdp.pac.migration.help.mia;
import com.ibm.pdp.pacbase.extension.Ebcdic;
import com.ibm.pdp.pacbase.util.EBCDICCompare;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

public class MIA2File extends MIAfile implements MIA2Constants {

	private boolean topSQL = false;
	protected boolean topAVIND = false;
	protected boolean topAPIND = false;
	private int topF71 = 0;
	/**
	 * Only the values 0, 1 and 2 are tested in this class.
	 */
	private int topLINK = 0;
	private boolean topALCARE = false;
	private String SaveCorub = null;
	/**
	 * Defaults to "D"; the tag-naming and tag-closing rules above depend on this value.
	 */
	String screenType = "D";
	boolean topIndiceMsp = false;

	public List<MIAinfo> compareMIA2LinesWorking(MIA2LineWorking firstLine,
			MIA2LineWorking secondLine, List<MIAinfo> result) {

		// The buffer start is tested before isInBuffer, so the opening line of a buffer gets the
		// tag, not plain text.
		if (isBufferBeginning(secondLine.getCOBOLcontent())) {
			if (topSQL){
				topSQL = false;
				result.add(MIAinfo.CLOSE_TAG);
			} else if (containsTag("WSS-CONTINUATION") && !lastTagCreated().getTextOrTagName().equals("WSS-CONTINUATION")){
				result.add(MIAinfo.CLOSE_TAG);
			}
			result.addAll(createATagBeforeBufferFromMIAline(secondLine));
			
		} 
		else if (isBufferEnding(secondLine.getCOBOLcontent())) {
			result.addAll(MIAinfo.InsertText(secondLine.getCOBOLcontent(),
					this));
		} 
		else if (isInBuffer()) {
			result.addAll(MIAinfo.InsertText(secondLine.getCOBOLcontent(),
				this));
			} 
		else if (!isInBuffer()
					&& secondLine.isFromMacro()
					&& !"C".equals(secondLine.getG3())
					&& !"E".equals(secondLine.getG3())
					&& !"LINKAGE SECTION.".equals(secondLine.getLICOB().trim())) {
			if (secondLine.getG4().equals("AA")
					&& secondLine.getG5().equals("200")) {
				// This reads as D, or C/MC with G7A "E", because && binds tighter than ||.
				if ("D".equals(screenType)
						|| (("C".equals(screenType) || "MC".equals(screenType))) && "E".equals(secondLine.getG7A())) {
					// The tag name is taken from columns 3-8 of the trimmed FL74, so the trimmed
					// text must be at least 9 characters long.
					String tn = secondLine.getFL74().trim().substring(3, 9).trim();					
					secondLine.tagName = tn;
				}
				if ("E".equals(screenType) 
						|| "S".equals(screenType) || "MS".equals(screenType) || "MV".equals(screenType) 
						|| "IT".equals(screenType) || "FM".equals(screenType)
						|| "F".equals(screenType)
						) {
					if ("D".equals(secondLine.getG7B())) {
						// G7B "D" takes the name from columns 6-11 of the trimmed FL74, and G7B
						// "E" takes it from columns 3-8.
						String tn = secondLine.getFL74().trim().substring(6, 12).trim();					
						secondLine.tagName = tn;
					}
					if ("E".equals(secondLine.getG7B())) {
						String tn = secondLine.getFL74().trim().substring(3, 9).trim();					
						secondLine.tagName = tn;
					}
			
				}
				// For IT, FM and F, a change anywhere up to G7 closes the previous tag, except
				// when the previous G7B is "D" or this G7B is "E".
				if (("IT".equals(screenType) || "FM".equals(screenType) || "F".equals(screenType))
						&& isBreakOnG7(firstLine, secondLine)
						&& ! "D".equals(firstLine.getG7B())
						&& ! "E".equals(secondLine.getG7B())) {
					result.add(MIAinfo.CLOSE_TAG);
				}
				this.topIndiceMsp = true;
				
			} 
			else if (! topAPIND 
					&& ! topAVIND 
					&& topF71 == 0
					&& ! lastTagCreated().getTextOrTagName().equals("WSS-CONTINUATION")){
					result.add(MIAinfo.CLOSE_TAG);
			}

			result.addAll(createOneTagFromMIAline(secondLine));
			// Fermeture du plus bas niveau de dialog, lorsque c'est le
			// dernier AA200
			if (secondLine.getG4A5().equals("AA200") && !secondLine.getG4A5().equals(getNextWorkingLine().getG4A5())) {
				result.add(MIAinfo.CLOSE_TAG);
			}

		} else {

			// Several handlers below can fire for the same line and all append to the shared
			// result, so their order is the order of the output.
			if ("C".equals(secondLine.getG3())
					&& secondLine.getG4().trim().length() == 0) {
				working_F50CB(firstLine, secondLine, result);
			}

			if ("C".equals(secondLine.getG3()) 
					&& "00".equals(secondLine.getG4())
					&& secondLine.getG5().trim().length() == 0) {
				working_F50DF(firstLine, secondLine, result);
			}

			if ("C".equals(secondLine.getG3())
					&& "00".equals(secondLine.getG4())
					&& "00 ".equals(secondLine.getG5())) {
				working_F50DI(firstLine, secondLine, result);
			}

			if ("C".equals(secondLine.getG3())
					&& "00".equals(secondLine.getG4())
					&& "10 ".equals(secondLine.getG5())) {
				working_F50DO(firstLine, secondLine, result);
			}

			if ("C".equals(secondLine.getG3())
					&& "00".equals(secondLine.getG4())
					&& "20 ".equals(secondLine.getG5())) {
				working_F50DS(firstLine, secondLine, result);
			}
			
			if ("C".equals(secondLine.getG3())
					&& "01".equals(secondLine.getG4())) {
				working_F50EE(firstLine, secondLine, result);
			}
			
			// Relies on every C handler above having added nothing, so it must stay after them and
			// before any handler that writes to result.
			if ("C".equals(secondLine.getG3())
					&& result.isEmpty()
					&& secondLine.isFromMacro()) {
				result.addAll(createOneTagFromMIAline(secondLine));
			}
			

			if ("E".equals(secondLine.getG3())
					&& "60".equals(secondLine.getG4())
					&& secondLine.getG5().trim().length() == 0) {
				working_F50FF(firstLine, secondLine, result);
			}

			if ("E".equals(secondLine.getG3())
					&& "99".equals(secondLine.getG4())
					&& "99".equals(secondLine.getG5().substring(0, 2))) {
				working_F50GF(firstLine, secondLine, result);
			}

			if ("F".equals(secondLine.getG3())){
				 working_F50GK( firstLine,  secondLine,  result);
			}
			
			if ("G".equals(secondLine.getG3())
					&& secondLine.get18c().trim().length() == 0) {
				working_F50IB(firstLine, secondLine, result);
			}

			if ("G".equals(secondLine.getG3())
					&& secondLine.get7c().trim().length() == 0
					&& (("1".equals(secondLine.getG0()) && secondLine.getG8().trim().length() == 0) 
							|| "A".equals(secondLine.getG8()))) {
				working_F50IE(firstLine, secondLine, result);

			}
			
			// Traitement specifique des indices MSP redefinis.
			if ("G".equals(secondLine.getG3())
					&& secondLine.get7c().trim().length() == 0
					&& "B".equals(secondLine.getG8())) {

				if (!"D".equals(screenType)
						&& !"E".equals(screenType)
						&& !"S".equals(screenType)
						&& !"MS".equals(screenType)
						&& !"MV".equals(screenType)
						&& !"F".equals(screenType)
						&& !"FM".equals(screenType)
						&& !"IT".equals(screenType)) {
					working_F50IL(firstLine, secondLine, result);
				} else {
					if ("1".equals(secondLine.getG9B())) {
						// indices MSP redefinis (F50ii)
						working_F50II(firstLine, secondLine, result);
					}
				}
			}

			if ("G".equals(secondLine.getG3())
					&& secondLine.get7c().trim().length() == 0
					&& (
					"D".equals(secondLine.getG8())
							|| "E".equals(secondLine.getG8())
							|| "F".equals(secondLine.getG8())
							|| "G".equals(secondLine.getG8())
							|| "C".equals(secondLine.getG8())
							// condition si MSP
							|| (("D".equals(screenType)) 
									//F50IP
									&& "B".equals(secondLine.getG8())
									//F50IP
									&& "0".compareTo(secondLine.getG0()) < 0
									//F50JC
									&& !"AA".equals(getNextWorkingLine().getG4()))				
						)
					) {

				working_F50IP(firstLine, secondLine, result);

			}

			if ("G".equals(secondLine.getG3())
					&& secondLine.getG4().trim().length() == 0
					&& secondLine.getG5().trim().length() == 0
					&& secondLine.getG6().trim().length() > 0
					&& !"C".equals(secondLine.getG6())) {

				working_F50IT(firstLine, secondLine, result);

			}

			if ("G".equals(secondLine.getG3())
					&& secondLine.getG4().trim().length() == 0
					&& "000".equals(secondLine.getG5())) {

				if (secondLine.getG6().trim().length() == 0) {
					working_F50IZ(firstLine, secondLine, result);
				} else {
					working_F50JA(firstLine, secondLine, result);
				}

			}

			String nextFL74 = secondLine.getFL74();
			if ("G".equals(secondLine.getG3())
					&& secondLine.getG4().trim().length() == 0
					&& !"000".equals(secondLine.getG5())
					&& (secondLine.getG5().trim().length() > 0 || "C".equals(secondLine
							.getG6()))
					&& ((nextFL74.length() <= 23) 
							|| (!"EXEC SQL INCLUDE".equals(nextFL74.substring(8,
									24))) 
							|| (!"S".equals(screenType)))) {

				working_F50JD(firstLine, secondLine, result);
			}

			// EBCDIC puts letters before digits, so G4 strictly between "AA" and "00" means a
			// letter code above "AA", for example "AB" or "ZZ"; the whole test also requires
			// topLINK 0.
			if ("G".equals(secondLine.getG3())
					&& (("AA".equals(secondLine.getG4()) 
						&& !"200".equals(secondLine.getG5()))
					|| ("00".equals(secondLine.getG4())
							 && topLINK == 0
							 && !"LINKAGE SECTION.".equals(secondLine.getLICOB().trim()))
					|| (
							EBCDICCompare.stringCompare("AA", secondLine.getG4()) < 0
							&& EBCDICCompare.stringCompare("00", secondLine.getG4()) > 0
							&& !"EXEC SQL".equals(nextFL74.substring(8, 16)) 
							&& !topSQL
							&& !"LINKAGE SECTION.".equals(secondLine.getLICOB().trim())
						)
					)
				&&	topLINK == 0) {

				working_F50KA(firstLine, secondLine, result);
			} 
			// This uses Java ordering, where digits sort before letters, so "AA" would pass and is
			// excluded explicitly; "10" or "AB" pass.
			if ("G".equals(secondLine.getG3())
					&& !"AA".equals(secondLine.getG4()) 
					&& secondLine.getG4().trim().length() != 0
					&& "00".compareTo(secondLine.getG4()) < 0) {
				if ("EXEC SQL".equals(secondLine.getFL74().substring(8, 16)) || topSQL) {
					working_F50KK(firstLine, secondLine, result);
					// Returns at once when F50KK produced output, so the LINKAGE and F50ND
					// handlers below never see this line.
					if (!result.isEmpty()) {
						return result;
					}
				}
			}

			if ("G".equals(secondLine.getG3())
					&& secondLine.getG4().trim().length() == 0
					&& "99999 ZD ".equals(secondLine.getG8()
							+ secondLine.getG9() + secondLine.getG9B()
							+ secondLine.getGA() + secondLine.getGB())
					&& "EXEC SQL INCLUDE".equals(secondLine
							.getFL74().substring(8, 24))
					&& "S".equals(screenType)) {

				working_F50KM(firstLine, secondLine, result);

			}

			if ("G".equals(secondLine.getG3())
					&& "AA".equals(secondLine.getG4())
					&& "200".equals(secondLine.getG5())) {

				working_F50KP(firstLine, secondLine, result);

			}

			if ("LINKAGE SECTION.".equals(secondLine.getLICOB().trim())
					|| topLINK == 1) {
				working_F50LS(firstLine, secondLine, result);
			}
			
			// Java binds && tighter than ||, so this is three alternatives: a non-macro G line
			// with G4 sorting after two spaces and GC "U", or topLINK 1 on a line that is neither
			// G4A5 "99999" nor the LINKAGE SECTION header, or topLINK 2 on any line whose G4A5 is
			// not "99999".
			if ( ((! secondLine.isFromMacro())
					&& "G".equals(secondLine.getG3())
					&& "  ".compareTo(secondLine.getG4()) < 0)
				&& "U".equals(secondLine.getGC())
					 ||
				(topLINK == 1 && !"99999".equals(secondLine.getG4A5())
						&& !"LINKAGE SECTION.".equals(secondLine.getLICOB().trim())
				)
				||			
				(topLINK == 2 && !"99999".equals(secondLine.getG4A5()) 
				)
				) 
			{

				working_F50ND(firstLine, secondLine, result);
			}

		}
		return result;
	}

	public List<MIAinfo> firstMIA2LineProcedure(MIA2LineWorking firstLine,
			MIA2LineProcedure secondLine, List<MIAinfo> result) {
		// Leaving working storage: LINKAGE mode is reset and all tags above level 1 are closed
		// before PROCEDURE opens.
		topLINK = 0;
		result.addAll(closeTagsUntil(1));
		result.addAll(MIAinfo.CreateATag("PROCEDURE", this));
		if (secondLine.getGB1().equals("A")) {
			secondLine.tagName = "PROCEDURE-DIVISION";
			if (isBreakOnG3(secondLine, getNextProcedureLine())) {
				result.addAll(createOneTagFromMIAline(secondLine));
			} else {
				result.addAll(createATagFromMIAline(secondLine));
			}
		} else {
			result.addAll(MIAinfo.CreateATag("PROCEDURE-DIVISION", this));
			// Columns 11-38, trimmed, must match exactly; the tag is then named "W-" followed by
			// G4A5.
			if (secondLine.lineContent.substring(11, 39).trim()
					.equals("G99999            U00")) {
				secondLine.tagName = "W-"+secondLine.getG4A5();
				// When the next line is not a procedure line or has a different G3, the one-tag
				// form is used instead of an open tag.
				if (isBreakOnG3(secondLine, getNextProcedureLine())) {
					result.addAll(createOneTagFromMIAline(secondLine));
				} else {
					result.addAll(createATagFromMIAline(secondLine));
				}
			} else {
				result.addAll(MIAinfo.InsertText(secondLine.getCOBOLcontent(),
						this));
			}
		}
		return result;
	}
	
	@Override
	protected List<MIALineImpl> fnLinesOrganization(MIALineImpl line) {
		// Clears the four pending fields and reorganizes nothing for this file kind.
		ffnnToAdd = null;
		ffnnToAddBefore = null;
		ffToAdd = null;
		ffToAddBefore = null;
		return Collections.emptyList();
	}

	@Override
	public int getMinimumLineLength() {
		return 32;
	}

	/**
	 * Returns null when the next line is of the other kind or there is none.
	 */
	public MIA2LineProcedure getNextProcedureLine() {
		if (this.getNextLine() instanceof MIA2LineProcedure) {
			return(MIA2LineProcedure) this.getNextLine();
		} else {
			return null;
		}
	}

	public MIA2LineWorking getNextWorkingLine() {
		if (this.getNextLine() instanceof MIA2LineWorking) {
			return(MIA2LineWorking) this.getNextLine();
		} else {
			return null;
		}
	}

	@Override
	public String getPatternName() {
		return "com.ibm.pdp.pacbase.dialog";
	}

    protected String getSaveCorub() {
		return SaveCorub;
	}
	

	protected boolean isTopALCARE() {
		return topALCARE;
	}

	protected void setSaveCorub(String saveCorub) {
		SaveCorub = saveCorub;
	}

	protected void setTopALCARE(boolean topALCARE) {
		this.topALCARE = topALCARE;
	}

	@Override
	public MIALineImpl instanciateMIAline(String lineContent) {
		if (!isLineOk(lineContent)) {
			return null;
		}
		MIALineImpl line = null;
		// Columns 11-16 compared in EBCDIC order: "G99999" and above become procedure lines,
		// everything below becomes working lines.
		if (Ebcdic.stringCompare(lineContent.substring(11, 17), "G99999") >= 0) {
			line = new MIA2LineProcedure(this, lineContent);
			modifyFNLine((MIA2LineProcedure) line);
			storeLevel((MIA2LineProcedure) line);
		} else {
			line = new MIA2LineWorking(this, lineContent);
			// Working lines can be dropped here, so this method returns null both for malformed
			// lines and for duplicate indices.
			if (!isLineToKeep((MIA2LineWorking) line)) {
				return null;
			}
		}
		return line;
	}
	
	protected void modifyFNLine(MIA2LineProcedure line){
		// Screen types IT, FM and F keep their lines unchanged.
		if (! "IT".equals(screenType) 
				&& ! "FM".equals(screenType)
				&& ! "F".equals(screenType)) {
			String firstToken = line.getCOBOLcontent();
			// Only lines whose column 7 is not '*' and whose column 8 is non-blank are examined.
			if (firstToken.charAt(6)!='*' && firstToken.charAt(7)!=' '){
				firstToken = firstToken.trim();
				int index = firstToken.indexOf(' ');
				if (index != -1) {
					firstToken = firstToken.substring(0, index);
				}
				index = firstToken.indexOf('.');
				if (index != -1) {
					firstToken = firstToken.substring(0, index);
				}
				if (firstToken.endsWith("-FN")){
					// Drops the first character and the "-FN" suffix. For example "F2510-FN."
					// becomes token "F2510-FN", then "2510"; fct "25" gives ssfct "10", which
					// replaces a different two-character value in columns 15-16.
					firstToken = firstToken.substring(1, firstToken.length()-3);
					if (firstToken.length()==4){
						String fct = firstToken.substring(0,2).trim();
						if ("25".equals(fct)){
							String ssfct = firstToken.substring(2);
							String ref = line.lineContent.substring(15,17).trim();
							if (ref.length()==2 && ! ref.equals(ssfct)) {
								StringBuilder sb = new StringBuilder(line.lineContent);
								sb.replace(15,17, ssfct);
								line.lineContent = sb.toString();							
							}
						}
					}
				}
			}
		}
	}
	

	// fct level table
	protected HashMap<String, String> fctAndLevels = new HashMap<String, String>();
	protected void storeLevel(MIA2LineProcedure line){
		String firstToken = getFName(line);
		if (firstToken != null && (getFNLine(line) == null)) {
			firstToken = firstToken.substring(1);
			String lv="";
			// A level written as "lv" in columns 104-105 wins; otherwise a non-macro line gets
			// "__G" added to its key and level "10" when it is SUP.
			if (line.lineContent.length()>106
					&& line.lineContent.charAt(104)=='l'
					&& line.lineContent.charAt(105)=='v'){
					lv = line.lineContent.substring(106, 108);
			} else if (! line.isFromMacro()){
				if (line.isSUP()){
					lv="10";
				}
				firstToken = new StringBuilder(firstToken).append("__G").toString();
			}
			// Blank levels are not stored, so macro lines without the "lv" marker leave the table
			// unchanged.
			if (lv.trim().length()>0){
				fctAndLevels.put(firstToken, lv);
			}
		}
	}

	protected boolean isLineToKeep(MIA2LineWorking line) {
			if (line.getG4().equals("AA") && line.getG5().equals("200")) {
				String futureTagName = null;
				
				if ("D".equals(screenType) && "E".equals(line.getG7A()) && "35".equals(line.getG9A())) {
					futureTagName = line.getFL74().trim().substring(3, 9);					
				}
				if ("C".equals(screenType) && "E".equals(line.getG7A()) && "WW".equals(line.getG9A())) {
					futureTagName = line.getFL74().trim().substring(3, 9);					
				}
				if ("MC".equals(screenType) && "E".equals(line.getG7A()) && "WW".equals(line.getG9A())) {
					futureTagName = line.getFL74().trim().substring(3, 9);					
				}
				if (("S".equals(screenType) || "MS".equals(screenType) || "MV".equals(screenType)) && "E".equals(line.getG7A()) && "W1".equals(line.getG9A())) {
					futureTagName = line.getFL74().trim().substring(3, 9);					
				}
				// The first line producing a given tag name is kept and recorded in allIndices;
				// later lines with the same name are dropped.
				if (futureTagName != null) {
					if (allIndices.contains(futureTagName)) {
						return false;
					} else {
						allIndices.add(futureTagName);
					}
				}
			}
		return true;
	}

	/**
	 * A null second line counts as a break; every deeper isBreakOn check goes through this one, so
	 * none of them dereferences a null second line.
	 */
	protected boolean isBreakOnG3 (MIA2Line firstLine, MIA2Line secondLine){
		return secondLine == null || !firstLine.getG3().equals(secondLine.getG3());
	}
	
	protected boolean isBreakOnG4 (MIA2Line firstLine, MIA2Line secondLine){
		return isBreakOnG3(firstLine, secondLine) 
				|| ! firstLine.getG4().equals(secondLine.getG4());
	}
	
	protected boolean isBreakOnG5 (MIA2Line firstLine, MIA2Line secondLine){
		return isBreakOnG4(firstLine, secondLine) 
				|| ! firstLine.getG5().equals(secondLine.getG5());
	}

	protected boolean isBreakOnG6 (MIA2Line firstLine, MIA2Line secondLine){
		return isBreakOnG5(firstLine, secondLine) 
				|| ! firstLine.getG6().equals(secondLine.getG6());
	}

	protected boolean isBreakOnG7 (MIA2Line firstLine, MIA2Line secondLine){
		return isBreakOnG6(firstLine, secondLine) 
				|| ! firstLine.getG7().equals(secondLine.getG7());
	}

	protected boolean isBreakOnG8 (MIA2Line firstLine, MIA2Line secondLine){
		return isBreakOnG7(firstLine, secondLine) 
				|| ! firstLine.getG8().equals(secondLine.getG8());
	}

	protected boolean isBreakOnG9A (MIA2Line firstLine, MIA2Line secondLine){
		return isBreakOnG8(firstLine, secondLine) 
				|| ! firstLine.getG9A().equals(secondLine.getG9A());
	}

	protected boolean isBreakOnG9B (MIA2Line firstLine, MIA2Line secondLine){
		return isBreakOnG9A(firstLine, secondLine) 
				|| ! firstLine.getG9B().equals(secondLine.getG9B());
	}
	
	private boolean isBreakOnG0 (MIA2Line firstLine, MIA2Line secondLine){
		return isBreakOnG9B(firstLine, secondLine) 
				|| ! firstLine.getG0().equals(secondLine.getG0());
	}

	protected boolean isBreakOnGA (MIA2Line firstLine, MIA2Line secondLine){
		return isBreakOnG0(firstLine, secondLine) 
				|| ! firstLine.getGA().equals(secondLine.getGA());
	}

	private boolean isBreakOnGB (MIA2Line firstLine, MIA2Line secondLine){
		return isBreakOnGA(firstLine, secondLine) 
				|| ! firstLine.getGB().equals(secondLine.getGB());
	}

	/**
	 * This builds on GA, not GB, so a change in GB alone does not count as a break here.
	 */
	protected boolean isBreakOnGB1 (MIA2Line firstLine, MIA2Line secondLine){
		return isBreakOnGA(firstLine, secondLine) 
				|| ! firstLine.getGB1().equals(secondLine.getGB1());
	}

	protected boolean isBreakOnGC (MIA2Line firstLine, MIA2Line secondLine){
		return isBreakOnGB(firstLine, secondLine) 
				|| ! firstLine.getGC().equals(secondLine.getGC());
	}

	private boolean isBreakOnNulim (MIA2Line firstLine, MIA2Line secondLine){
		return isBreakOnGC(firstLine, secondLine) 
				|| ! firstLine.getNulim().equals(secondLine.getNulim());
	}

	private boolean isBreakOnNumberLineOrCondition (MIA2LineProcedure firstLine,
			MIA2LineProcedure secondLine) {
		return !firstLine.getnbLineMsp().equals(secondLine.getnbLineMsp())
				|| firstLine.getConditionOrTreatment() != secondLine.getConditionOrTreatment();
	}

	private boolean isDialogFunction (MIA2LineProcedure line) {
		// Dialog function codes are 20, 25 (unless G5B is "99"), 30, 35, 60, 65 and 80.
		return line.getG4().equals("20") ||
		(line.getG4().equals("25") && !line.getG5B()
				.equals("99")) || line.getG4().equals("30")
				|| line.getG4().equals("35") || line.getG4().equals("60")
				|| line.getG4().equals("65") || line.getG4().equals("80");
	}

	protected boolean isBeginEtiquetteLine (MIA2LineProcedure line){
		// Matches labels such as "F20." or "F2010." on non-comment, non-COA lines.
		return line.getCol7() != '*' && line.getFL11().charAt(0) == 'F'
		&& !line.isCOA()
		&& (line.getFL11().charAt(3) == '.' || line.getFL11().charAt(5) == '.');
	}


}
