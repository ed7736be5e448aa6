/*
 * Holds the parameters and generation state of one WF writing micropattern. decodeParameter first
 * copies any DES and LEV pushed for this micropattern through the processing context. For a
 * program of F structure, it then fills the micropattern's attributes from the CD line whose code
 * matches DSP. Only after that does it read each attribute into the param_ fields, checking values
 * and logging warnings through the handler. Once a blank DSL sets errorRaised, the later DSL, DSP,
 * ORG, SEL, SDSEL and SSC reads are skipped. getBeginningOfTheLine combines getRealLevel and
 * getIndexForCurrentLevel to write a two-digit COBOL level number into a blank line prefix.
 */
package com.ibm.pdp.pacbase.extension.micropattern;

import com.ibm.pdp.engine.IMicroPattern;
import com.ibm.pdp.mdl.pacbase.PacCDLineDataStructure;
import com.ibm.pdp.mdl.pacbase.PacDataStructureCall;
import com.ibm.pdp.mdl.pacbase.PacGeneratedDateFormatValues;
import com.ibm.pdp.mdl.pacbase.PacOrganizationValues;
import com.ibm.pdp.mdl.pacbase.PacProgramStructureValues;
import com.ibm.pdp.mdl.pacbase.PacSegmentCall;
import com.ibm.pdp.mdl.pacbase.impl.PacCommonLineDescriptionImpl;
import com.ibm.pdp.mdl.pacbase.impl.PacProgramImpl;
import com.ibm.pdp.mdl.pacbase.util.PacbasePattern;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.eclipse.emf.ecore.EObject;

public class WFGenerationContext implements WFMicroPatternConstants
{
	public static final String copyright = "Licensed Materials - Property of Example\n" +  //$NON-NLS-1$
		"5725-H03\n" +  //$NON-NLS-1$
		"(C) Copyright Example Corp. 2014, 2021.   All rights reserved.\n" +  //$NON-NLS-1$
		"US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Corp."; 
	 
	/**
	 * Stays CRLF when the no-argument constructor is used; the micropattern constructor replaces
	 * it with the processing context's NEW_LINE property.
	 */
	protected String newLine = "\r\n";
	
	private IMicroPattern microPattern;
	
	/**
	 * The param_ fields keep these defaults when an attribute is absent: FOR is I, DES is 0, LEV
	 * is 1 and the strings are empty.
	 */
	private String param_BLC = "";

	private String param_DSL = "";

	private String param_DSP = "";

	private String param_FOR = "I";

	private String param_ORG = "";

	private String param_SDSEL = "";

	private String param_SEL = "";
	
	private int param_DES = 0;
	
	private int param_LEV = 1;
	
	private String param_PLT = "";
	
	private String param_SSC = "";
	
	private String param_PFX = "";
	
	private String param_SIP = "";
	/**
	 * These are the fallbacks used when DES or LEV is present but not an integer.
	 */
	private static int default_param_DES = 0;

	private static int default_param_LEV = 1;

	/**
	 * Set when DSL is given but blank. From then on it blocks the assignments of DSL, DSP, ORG,
	 * SEL, SDSEL and SSC in decodeParameter, and getErrorOnParameters reports it.
	 */
	protected boolean errorRaised = false;
	
	/**
	 * Only updateParametersForNatureF sets this, when the matching CD line's organization is S;
	 * there is no setter.
	 */
	private boolean isSegmentInFDClause = false;

	private boolean isAtLeastOneSegment = false;

	private boolean isMultiSegments = false;
	
	private boolean isDescrAllOption = false;

	private boolean isGlobalContrib = false;
	
	private boolean isSQLIndicator = false;
	
	private boolean isBreakDateOption = false;

	protected PacbasePattern pattern;

	PacGeneratedDateFormatValues generatedDateFormat = null;
	
	private int da00Length = 0;
	
	private boolean isExisting00 = false;
	
	private int daMaxLength = 0;
	
	private int daOccursNb = 0;
	
	private String firstSegmentCode = "99";
	
	private boolean isSegmentEmpty = false;

	private String firstSegment = "";
	
	public WFGenerationContext(){
		
	}

	/**
	 * Only setProgramStructure changes this field; decodeParameter tests the program's own
	 * structure instead.
	 */
	private PacProgramStructureValues programStructure;
	
	public  WFGenerationContext(IMicroPattern microPattern) {
		this.microPattern = microPattern;
		// Generated lines then use the separator configured in the processing context.
		newLine = AbstractCommonMicroPatternHandler.GetProperty_NEW_LINE(microPattern.getProcessingContext());
	}
	
	/**
	 * The micropattern must be set, since every step reads its attributes. The order matters: the
	 * attributes rewritten by updateParameters and updateParametersForNatureF are read afterwards,
	 * and DES must be parsed before ORG because ORG T overrides it.
	 */
	public void decodeParameter(EObject obj, WFMicroPatternHandler handler) {	
		
		// UPDATE PARAMETERS EACH TIME WE CATCH ONE
		updateParameters();
		
		// NEW WRITING MP PROCESSING
		if(obj != null && obj instanceof PacProgramImpl) {
			PacProgramImpl pgm = (PacProgramImpl) obj;
			// CHECKING IF F-TYPE PROGRAM
			if(pgm.getProgramStructure().equals(PacProgramStructureValues._F_LITERAL)) {
				// IF F-TYPE PROGRAM THE WRITING MP PARAMETERS ARE TAKEN FROM THE MATCHING CD LINE
				updateParametersForNatureF(pgm);
			}
		}

		// TAKING VALUES OF MP PARAMETERS
		String attributeValue = microPattern.getAttribute("PLT");
		if (attributeValue != null) {
			param_PLT = attributeValue; // Platform
		}

		attributeValue = microPattern.getAttribute("PFX");
		if (attributeValue != null) {
			param_PFX = attributeValue; // Prefix
		}

		attributeValue = microPattern.getAttribute("SIP");
		if (attributeValue != null) {
			param_SIP = attributeValue; // SIP
		}

		attributeValue = microPattern.getAttribute("BLC");
		if (attributeValue != null) {
			param_BLC = attributeValue; // BLC
		}
	
		attributeValue = microPattern.getAttribute("DES");
		// A blank DES keeps the previous value. A non-numeric value such as "A" becomes 0 with a
		// warning, and a number above 4 is kept as parsed but still warned about.
		if (attributeValue != null && attributeValue.trim().length() > 0) { // DES
			try {
				param_DES = Integer.parseInt(attributeValue);
			}
			catch (NumberFormatException e) {
				param_DES = default_param_DES;
				handler.logWarning(Messages.WFMicroPatternHandler_WRONG_DES_PARAMETER_VALUE, microPattern);
			}
			// Acceptable values are : 0,1,2,3,4
			if (param_DES  > 4) {
				handler.logWarning(Messages.WFMicroPatternHandler_WRONG_DES_PARAMETER_VALUE, microPattern);
			}
		}

		attributeValue = microPattern.getAttribute("DSL");
		// DSL is mandatory: a value of only spaces sets errorRaised and stops the reads guarded by
		// it below, while an absent DSL raises nothing.
		if (attributeValue != null && !errorRaised) {
			param_DSL = attributeValue; // DSL
			// Verify that DSL value is not empty => MANDATORY
			if (param_DSL.trim().length() == 0) {
				errorRaised  = true;
				handler.logWarning(Messages.WFMicroPatternHandler_MANDATORY_DSL_PARAMETER_VALUE, microPattern);
			}
		}
			
		// Verify value of DSP parameter
		attributeValue = microPattern.getAttribute("DSP"); // DSP
		// DSP is brought to exactly two characters. A longer value becomes "**" and a single
		// character gets a trailing space ("A" becomes "A "), each with a warning. A missing or
		// blank DSP takes the DSL value.
		if(!errorRaised) {
			if (attributeValue != null && attributeValue.trim().length() > 0) {
				param_DSP = attributeValue;
					
				// If DSP length is > 2 : value is replaced by "**"
				if (param_DSP.length() > 2) {
					param_DSP = "**";
					handler.logWarning(Messages.WFMicroPatternHandler_WRONG_DSP_PARAMETER_VALUE, microPattern);
				}
				
				// If DSP length is == 1 we need a white space
				if (param_DSP.length() == 1 ) {
						param_DSP = param_DSP + " ";
						handler.logWarning(Messages.WFMicroPatternHandler_WRONG_DSP_PARAMETER_VALUE, microPattern);
				}
			}
			else { 
				// If DSP value is missing : replace by DSL value
				param_DSP = param_DSL;
			}
		}
	
		attributeValue = microPattern.getAttribute("FOR");
		if (attributeValue != null && attributeValue.trim().length() > 0) {
			param_FOR = attributeValue; // FOR
		}
		
		// Acceptable values are I, S or E. If not a warning is logged
		if(!param_FOR.equals("I")&& !param_FOR.equals("S")&& !param_FOR.equals("E")) {
			handler.logWarning(Messages.WFMicroPatternHandler_WRONG_FOR_PARAMETER_VALUE, microPattern);
		}
		
		attributeValue = microPattern.getAttribute("LEV");
		if (attributeValue != null && attributeValue.trim().length() > 0) { // LEV
			try {
				
				// LEV is handled like DES: a non-numeric value becomes 1 with a warning, and a
				// value above 7 is kept but warned about.
				param_LEV = Integer.parseInt(attributeValue);
			}
			catch (NumberFormatException e) {
				param_LEV = default_param_LEV;
				handler.logWarning(Messages.WFMicroPatternHandler_WRONG_LEV_PARAMETER_VALUE, microPattern);
			}
			// Acceptable values are : 1,2,3,4,5,6,7
			if (param_LEV  > 7) {
				handler.logWarning(Messages.WFMicroPatternHandler_WRONG_LEV_PARAMETER_VALUE, microPattern);
			}
		}
		attributeValue = microPattern.getAttribute("ORG");
		if (attributeValue != null && !errorRaised) {
			param_ORG = attributeValue; // ORG
			// ORG T forces DES to 1, overriding what was parsed above; the warning is logged only
			// when DES differed.
			if ("T".equals(param_ORG)) {
				if (param_DES != 1) {
					param_DES = 1;
					// ORG = T forces DES = 1
					handler.logWarning(Messages.WFMicroPatternHandler_WRONG_DES_PARAMETER_VALUE_ORGT, microPattern);
				}
			}
		}
		attributeValue = microPattern.getAttribute("SEL");
		if (attributeValue != null && !errorRaised) {
			param_SEL = attributeValue; // SEL
		}
		attributeValue = microPattern.getAttribute("SDSEL");
		if (attributeValue != null && !errorRaised) {
			param_SDSEL = attributeValue; // SDSEL
		}
		attributeValue = microPattern.getAttribute("SSC");
		if (attributeValue != null && !errorRaised) {
			param_SSC = attributeValue; // SSC
		}
	}
	
	/**
	 * DES AND LEV PARAMETERS OF THE WRITING MICROPATTERN ARE UPDATED
	 * USING THE NEW PARAMETERS STORED IN THE PROCESSING CONTEXT
	 */
	private void updateParameters() {
		// The context entry maps micropatterns to replacement attributes. Only the entry equal to
		// this micropattern is applied, and only when that entry has no ORG attribute. Its stored
		// DES and LEV overwrite this micropattern's attributes, so decodeParameter then parses
		// those values.
		Map<IMicroPattern, Map<String, String>>newMPs = (HashMap<IMicroPattern, Map<String, String>>)microPattern.getProcessingContext().
				getData("newParametersForWF");
		if (newMPs != null) {
			Iterator<IMicroPattern> mpIterator = newMPs.keySet().iterator();
			while (mpIterator.hasNext()) {
					
				IMicroPattern mp = mpIterator.next();

				if (mp.getAttribute("ORG") == null && mp.equals(microPattern)) {
						Map<String, String> attributes = newMPs.get(mp);
						microPattern.getAttributes().put("DES", attributes.get("DES"));
						microPattern.getAttributes().put("LEV", attributes.get("LEV"));
						
				}
			}
		}
	}
	
	/**
	 * Acts only when DSP is given and DSL is absent, and changes nothing unless a CD line with
	 * that code exists. Every attribute it writes is later read by decodeParameter as if the user
	 * had typed it.
	 */
	private void updateParametersForNatureF(PacProgramImpl pgm)
	{
		// IF PARAMETERS BLOCK IS EMPTY AND IF DSP_CODE GIVEN TAKING ATTRIBUTES VALUES FROM CD LINE
		if(microPattern.getAttribute("DSP") != null && microPattern.getAttribute("DSL") == null)
		{
			PacCDLineDataStructure cdLine = getCdLine(pgm, microPattern.getAttribute("DSP"));
			if (cdLine != null)
			{
				// LEV, FOR, DES and ORG are each the enumeration literal of this description with
				// its first character removed. A generated description type of value 0 gives an
				// empty DES, which decodeParameter skips as blank. ORG keeps the literal only for
				// the eight organizations listed in the condition; any other organization gives an
				// empty ORG.
				PacCommonLineDescriptionImpl description = (PacCommonLineDescriptionImpl) cdLine.getCommonDescription();

				// PARAMETERS SETTING
				
				// FILLING LEV PARAMETER
				microPattern.getAttributes().put("LEV", description.getCobolRecordLevel().getLiteral().substring(1));
				
				// FILLING FOR PARAMETER
				microPattern.getAttributes().put("FOR", description.getFormatType().getLiteral().substring(1));
				
				// FILLING DESCR PARAMETER
				if(description.getGeneratedDescriptionType().getValue() == 0)
					microPattern.getAttributes().put("DES", "");
				else
					microPattern.getAttributes().put("DES", description.getGeneratedDescriptionType().getLiteral().substring(1));
				
				// FILLING ORG PARAMETER
				if(
					!PacOrganizationValues._2_LITERAL.equals(description.getOrganization()) &&
					!PacOrganizationValues._9_LITERAL.equals(description.getOrganization()) &&
					!PacOrganizationValues._D_LITERAL.equals(description.getOrganization()) &&
					!PacOrganizationValues._G_LITERAL.equals(description.getOrganization()) &&
					!PacOrganizationValues._M_LITERAL.equals(description.getOrganization()) &&
					!PacOrganizationValues._N_LITERAL.equals(description.getOrganization()) &&
					!PacOrganizationValues._P_LITERAL.equals(description.getOrganization()) &&
					!PacOrganizationValues._Q_LITERAL.equals(description.getOrganization()))
					microPattern.getAttributes().put("ORG", "");
				else
					microPattern.getAttributes().put("ORG", description.getOrganization().getLiteral().substring(1));
				
				// STACKING THAT WE HAD A SEGMENT IN COMMON AREA
				if(PacOrganizationValues._S_LITERAL.equals(description.getOrganization()))
					isSegmentInFDClause = true;
				
				// WE NEED TO GENERATE 01-X"DxxxxXXX BEGINNING?"
				microPattern.getAttributes().put("GENERATE_SDBEGINNING", "true");
				
				// FILLING DSL AND SEL PARAMETERS
				Iterator<?> dsCalls = cdLine.getDataStructureCalls().iterator();
				// The first data-structure call supplies DSL and SEL, and every later call is
				// appended to SDSEL.
				boolean first = true;
				StringBuilder sdsel = new StringBuilder();
				while(dsCalls.hasNext())
				{
					PacDataStructureCall dsCall = (PacDataStructureCall) dsCalls.next();
					Iterator<?> segmentCalls = dsCall.getSegmentCalls().iterator();
					if(first) // DSL AND SEL
					{
						microPattern.getAttributes().put("DSL", dsCall.getDataStructure().getName());		
						while(segmentCalls.hasNext())
						{
							PacSegmentCall segment = (PacSegmentCall)segmentCalls.next();
							// SEL takes characters 2 and 3 of each segment name, plus "=code" when
							// the segment has a code in program. For example, a segment named ABCD
							// with code XY gives "CD=XY". Each name needs at least four
							// characters.
							sdsel.append(segment.getSegment().getName().substring(2,4));
							if(segment.getCodeInProgram().trim().length() > 0)
								sdsel.append("=").append(segment.getCodeInProgram());
						}
						
						microPattern.getAttributes().put("SEL", sdsel.toString());
						first = false;
						// Cleared so that the SDSEL built from later calls does not start with the
						// SEL text.
						sdsel = new StringBuilder();
					}
					else // SDSEL
					{
						boolean firstSgt = true;
						while(segmentCalls.hasNext())
						{
							PacSegmentCall segment = (PacSegmentCall)segmentCalls.next();
							// FIRST SEGMENT OF THE CALL: FULL NAME
							if(firstSgt)
							{
								// Within one later call, the first segment is written with its
								// full name and the rest with characters 2 and 3 only. For
								// example, segments ABCD and ABEF give "ABCDEF".
								sdsel.append(segment.getSegment().getName());
								firstSgt = false;
							}
							else
								sdsel.append(segment.getSegment().getName().substring(2,4));
							
							// Once SDSEL holds any text, a comma follows each later call, so a
							// single extra call gives a value such as "ABCDEF,".
							if(segment.getCodeInProgram().trim().length() > 0)
								sdsel.append("=").append(segment.getCodeInProgram());
						}
						
						// IF SEGMENT CALL OTHER THAN FIRST
						if(sdsel.toString().trim().length() > 0)
							sdsel.append(",");
					}
				}
				
				// With only one data-structure call, the builder is still empty after the reset,
				// so SDSEL is not written at all.
				if(sdsel.toString().trim().length() > 0)
					microPattern.getAttributes().put("SDSEL", sdsel.toString());
			}
		}
	}
	
	/**
	 * Starts from the blank prefix, computes the effective level and its column, and overwrites
	 * two characters there with the zero-padded level. For example, firstTime with LEV 1 and ORG
	 * not G gives level 1 at index 7, so characters 7 and 8 become "01".
	 */
	public StringBuilder getBeginningOfTheLine(int level, boolean firstTime, boolean segmentCode00, boolean indexDataElt) {
		StringBuilder result = new StringBuilder(getBlankBeforeLabel());
		int l = getRealLevel( level, firstTime);
		int index = getIndexForCurrentLevel(l, segmentCode00);
		// PUT THE CURRENT LEVEL NUMBER IN THE LINE
		result.replace(index, index + 2, getNCaractersNumeric(l,2));
		return result;
	}
	
	/**
	 * The first line uses 4 when ORG is G, and LEV otherwise. For later lines, the branches are
	 * tried in order and the first match wins. LEV 4 subtracts 8 (13 becomes 5), and LEV 5 or ORG
	 * O subtracts 9. Without global contribution, ORG P, 9 or M gives 10, and ORG 2 gives 10
	 * unless the description-all option is on or the level is 49. With global contribution, ORG 2,
	 * P, 9 or M gives 5; every other case keeps the given level.
	 */
	public int getRealLevel(int level, boolean firstTime)
	{
		int l = level;
		
		// First line of the description
		if(firstTime) 
		{
			if(getParam_ORG().equals("G"))
				l = 4;
			else
				l = getParam_LEV();
		}
		// OTHERWISE
		else
		{
			if(getParam_LEV() == 4)
			{
				l = l - 8;
			}
			else if(getParam_LEV() == 5 || getParam_ORG().equals("O"))
			{
				l = l - 9;
			}
			else if(!isGlobalContrib() && (getParam_ORG().equals("P") || getParam_ORG().equals("9") || getParam_ORG().equals("M")))
			{
				l = 10;
			}
			else if(!isGlobalContrib() && (getParam_ORG().equals("2") && !isDescrAllOption() && level != 49))
			{
				l = 10;
			}
			else if(isGlobalContrib())
			{
				if(getParam_ORG().equals("2") || getParam_ORG().equals("P") || getParam_ORG().equals("9") || getParam_ORG().equals("M"))
				{
					l = 5;
				}
			}
		}
		
		return l;
	}
	
	public String getBlankBeforeLabel()
	{
		return "                          ";
	}
	
	/**
	 * Picks the column where the two-digit level is written: 7 for level 1, 11 for level 4 under
	 * ORG G, 14 for level 49 under ORG 2, Q or N, 10 for level 5 under ORG 9, P or M, and 12
	 * otherwise.
	 */
	public int getIndexForCurrentLevel(int level, boolean segmentCode00)
	{
		if(level == 1){
			return 7;
		}
		else if(level == 4 && getParam_ORG().equals("G")){
			return 11;
		}
		else if(level == 49 && (getParam_ORG().equals("2") || getParam_ORG().equals("Q") || getParam_ORG().equals("N"))){
			return 14;
		}
		else if(level == 5 && (getParam_ORG().equals("9") || getParam_ORG().equals("P") || getParam_ORG().equals("M"))){
			return 10;
		}
		else {
			return 12;
		}
	}
		
	/**
	 * Return the CD line of the program whose code in program is the given DSP
	 * 
	 * @param pgm
	 * @param dsp
	 * @return the matching CD line, or null if none
	 */
	private PacCDLineDataStructure getCdLine(PacProgramImpl pgm, String dsp)
	{
		// Loop through all the lines and check the CD line DS and base on the
		// DSP choose the current CD line DS
		if(pgm.getCDLines() != null && pgm.getCDLines().size() > 0){
			// The first match wins. Entries that are not data-structure CD lines are skipped, and
			// a null or empty list gives null. The comparison is exact, so DSP must equal the code
			// in program character for character.
			Iterator<?> it = pgm.getCDLines().iterator();
			while (it.hasNext()) {
				Object obj = it.next();
				if (obj instanceof PacCDLineDataStructure) {
					String codeInProg = ((PacCDLineDataStructure) obj).getCommonDescription().getCodeInProgram();
					if (dsp.equals(codeInProg)) {
						return (PacCDLineDataStructure) obj;
					}
				}
			}
			return null;
		}
		else
			return null;
	}
	
	public int getDa00Length() {
		return da00Length;
	}

	public void setDa00Length(int da00Length) {
		this.da00Length = da00Length;
	}
	
	public int getDaOccursNb() {
		return daOccursNb;
	}

	public void setDaOccursNb(int daOccursNb) {
		this.daOccursNb = daOccursNb;
	}
	
	public int getDaMaxLength() {
		return daMaxLength;
	}

	public void setDaMaxLength(int daMaxLength) {
		this.daMaxLength = daMaxLength;
	}
	
	public String getFirstSegment() {
		return firstSegment;
	}

	public void setFirstSegment(String firstSegment) {
		this.firstSegment = firstSegment;
	}
	
	public String getFirstSegmentCode() {
		return firstSegmentCode;
	}

	public void setFirstSegmentCode(String firstSegmentCode) {
		this.firstSegmentCode = firstSegmentCode;
	}
	
	public IMicroPattern getMicroPattern() {
		return microPattern;
	}

	public void setMicroPattern(IMicroPattern microPattern) {
		this.microPattern = microPattern;
	}

	public String getNewline() {
		return newLine;
	}
	
	public String getParam_BLC() {
		return param_BLC;
	}
	
	public void setParam_BLC(String param) {
		this.param_BLC = param;
	}
	
	public int getParam_DES() {
		return param_DES;
	}
	
	public void setParam_DES(int param) {
		this.param_DES = param;
	}
	
	public String getParam_DSL() {
		return param_DSL;
	}
	
	public void setParam_DSL(String param) {
		this.param_DSL = param;
	}
	
	public String getParam_DSP() {
		return param_DSP;
	}
	
	public void setParam_DSP(String param) {
		this.param_DSP = param;
	}
	public String getParam_FOR() {
		return param_FOR;
	}
	
	public void setParam_FOR(String param) {
		this.param_FOR = param;
	}
		
	public int getParam_LEV() {
		return param_LEV;
	}
	
	public void setParam_LEV(int param) {
		this.param_LEV = param;
	}
	
	public String getParam_ORG() {
		return param_ORG;
	}
	
	public void setParam_ORG(String param) {
		this.param_ORG = param;
	}
	
	public String getParam_PLT() {
		return param_PLT;
	}
	
	public void setParam_PLT(String param) {
		this.param_PLT = param;
	}
	
	public String getParam_SDSEL() {
		return param_SDSEL;
	}
	
	public void setParam_SDSEL(String param) {
		this.param_SDSEL = param;
	}
	
	public String getParam_SEL() {
		return param_SEL;
	}
	
	public void setParam_SEL(String param) {
		this.param_SEL = param;
	}
	
	public String getParam_SSC() {
		return param_SSC;
	}
	
	public void setParam_SSC(String param) {
		this.param_SSC = param;
	}
	
	public void setParam_PFX(String param) {
		this.param_PFX = param;
	}
	
	public String getParam_PFX() {
		return param_PFX;
	}
	
	public void setParam_SIP(String param) {
		this.param_SIP = param;
	}
	
	public String getParam_SIP() {
		return param_SIP;
	}
	
	public PacbasePattern getPattern() {
		return pattern;
	}

	public void setPattern(PacbasePattern pattern) {
		this.pattern = pattern;
	}
	
	public PacProgramStructureValues getProgramStructure() {
		return programStructure;
	}

	public void setProgramStructure(PacProgramStructureValues programStructure) {
		this.programStructure = programStructure;
	}
	
	public boolean isAtLeastOneSegment() {
		return isAtLeastOneSegment;
	}

	public void setAtLeastOneSegment(boolean isAtLeastOneSegment) {
		this.isAtLeastOneSegment = isAtLeastOneSegment;
	}
	
	public boolean isDescrAllOption() {
		return isDescrAllOption;
	}

	public void setDescAllOption(boolean isDescAll) {
		this.isDescrAllOption = isDescAll;
	}
	
	public boolean isExisting00() {
		return isExisting00;
	}

	public void setExisting00(boolean isExisting00) {
		this.isExisting00 = isExisting00;
	}
	
	public boolean isSegmentInFDClause() {
		return isSegmentInFDClause;
	}
	
	public boolean isMultiSegments() {
		return isMultiSegments;
	}
	
	public void setMultiSegments(List<String> segments) {
		// The flag becomes true as soon as two neighbouring entries differ in their first four
		// characters. For example, ABCD01, ABCD02, EFGH01 stops at the second pair. A list with
		// fewer than two entries stays false, and every entry compared needs at least four
		// characters.
		this.isMultiSegments = false;
		int j = 0;
		while(!isMultiSegments && j + 1 < segments.size()) {
			if(!segments.get(j).substring(0, 4).equals(segments.get(j + 1).substring(0, 4)))
				isMultiSegments = true;
			j++;
		}
	}
	
	public boolean isBreakdateOption() {
		return isBreakDateOption;
	}
	
	public void setBreakDateOption(boolean b) {
		this.isBreakDateOption = b;
	}
	
	public boolean isGlobalContrib() {
		return isGlobalContrib;
	}

	public void setGlobalContrib(boolean b) {
		this.isGlobalContrib = b;
	}
	
	public boolean isSegmentEmpty() {
		return isSegmentEmpty;
	}

	public void setSegmentEmpty(boolean b) {
		this.isSegmentEmpty = b;
	}
	
	public boolean isSQLIndicator() {
		return isSQLIndicator;
	}

	public void setSQLIndicator(boolean isSQLIndicator) {
		this.isSQLIndicator = isSQLIndicator;
	}
	/** 
	 * Return the L prefix used in SQL HOST variables name
	 * 
	 * @return "L"
	 */
	public String getDB2KeyPrefix() {
		String prefix;
		
		prefix = "L";
		
		return prefix;
	}

	public PacGeneratedDateFormatValues getGeneratedDateFormat() {
		return generatedDateFormat;
	}

	public void setGeneratedDateFormat(PacGeneratedDateFormatValues generatedDateFormat) {
		this.generatedDateFormat = generatedDateFormat;
	}
	
	/**
	 * Reports errorRaised, the blank-DSL error found by decodeParameter.
	 */
	public boolean getErrorOnParameters() {
		return errorRaised;
	}
		
	public String getSQLSegmentPrefixDash() {
		if (isSQLIndicator()) {
			return "-";
		}
		return "";
	}
	
	public String getSQLSegmentPrefixDash1() {
		// Gives the same result as getSQLSegmentPrefixDash in both cases: "-" with the SQL
		// indicator, and "" without it.
		if (isSQLIndicator()) {
			return getSQLSegmentPrefixDash();
		}
		return "";
	}
	
	/**
	 * Returns an empty string here; because the method is protected, a subclass can supply the
	 * text.
	 */
	protected String generateSDbeginning() {
		StringBuilder result = new StringBuilder();
				
		return result.toString();
	}
	
	public static boolean is00Selected(String sel) {
		boolean result = true;
		// The result is true when "00" is first found at an even index. For example, "0100" finds
		// it at 2 and gives true, while "1002" finds it at 1 and gives false. When "00" is absent,
		// indexOf gives -1 and -1 % 2 is -1, so the result is false.
		result = (sel.indexOf("00") % 2 == 0);
		return result;
	}
	
	// Return the corresponding label with numberOfCharacters characters, filled with leading 0 when shorter.
	 public static String getNCaractersNumeric(int number, int numberOfCharacters) {
		 // A longer label keeps its rightmost digits, so 123 on 2 characters gives "23". A shorter
		 // one is left-padded with zeros, so 5 on 2 characters gives "05".
		 String label = Integer.toString(number);
		 int l = label.length();
		 StringBuilder result = new StringBuilder();
		 
		 // A 6-digit number asked on 5 characters is kept whole
		 if(l == 6 && numberOfCharacters == 5)
		    numberOfCharacters = 6;
		 
		 if(l > numberOfCharacters)
		    return label.substring(l - numberOfCharacters, l);
		 else
		 {
			 while(l < numberOfCharacters)
			 {
				 result.append("0");
				 l++;
			 }
			 result.append(label);
		 }
		 return result.toString();
	}
	
}
