/*
 * Reads the attributes of one WF micro pattern into typed parameter fields, and holds flags and
 * sizes that generation code sets and reads while building COBOL-style description lines.
 * decodeParameter must run before the getters mean anything. It first merges DES and LEV from
 * shared processing-context data, then for F-structure programs fills missing attributes from the
 * matching CD line, and only then parses and checks each attribute, logging warnings through the
 * micro pattern's processing context. Once DSL or DSP fails, errorRaised stops the later
 * parameters from being read, and callers see it through getErrorOnParameters. The level helpers
 * turn a requested level into a two-digit number written at an ORG-dependent column of a blank
 * line prefix.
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

/**
 * Holds the decoded parameters and the generation state of a WF micro pattern.
 */
public class WFGenerationContext implements WFMicroPatternConstants {

	public static final String copyright = "Licensed Materials - Property of Example Corp" + "\n" 
										+ "5725-H03" + "\n" 
										+ "(C) Copyright Example Corp. 2014, 2015.   All rights reserved." + "\n"
										+ "US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Corp.";
	
	/**
	 * Line separator for generated text; the two-argument constructor replaces this CRLF default.
	 */
	protected String newLine = "\r\n";
	
	/**
	 * Source of every attribute and of the processing context used for warnings; decodeParameter
	 * and the private helpers need it non-null.
	 */
	private IMicroPattern microPattern;
	

	/**
	 * Each field keeps its default when the matching attribute is absent, so FOR stays "I", DES 0
	 * and LEV 1 unless set.
	 */
	private String param_BLC 	= "";
	private String param_DSL 	= "";
	private String param_DSP 	= "";
	private String param_FOR 	= "I";
	private String param_ORG	= "";
	private String param_SDSEL 	= "";
	private String param_SEL	= "";
	private int param_DES 		= 0;
	private int param_LEV 		= 1;
	private String param_PLT	= "";
	private String param_SSC	= "";
	
	
	/**
	 * Fallbacks used when the DES or LEV text cannot be parsed as an integer.
	 */
	private static int default_param_DES 		= 00;
	private static int default_param_LEV 		= 1;
	
	/**
	 * Set by decodeParameter when DSL is blank or DSP is missing or blank. It is never reset, and
	 * once true the later DSL, DSP, ORG, SEL, SDSEL and SSC reads are skipped.
	 */
	boolean errorRaised = false;
	
	/**
	 * Only updateParametersForNatureF sets isSegmentInFDClause, when the CD line organization is
	 * S; the other flags are filled by callers through setters.
	 */
	private boolean isSegmentInFDClause =false;
	private boolean isAtLeastOneSegment =false;
	private boolean isMultiSegments = false;
	private boolean isDescrAllOption =false;
	private boolean isGlobalContrib = false;
	private boolean isSQLIndicator = false;
	protected PacbasePattern pattern;
	
	PacGeneratedDateFormatValues generatedDateFormat = null;
	
	/**
	 * Sizes and segment data recorded by callers during generation; this class only stores them.
	 */
	private int da00Length = 0;
	private boolean isExisting00 = false;
	private int daMaxLength =0;
	private int daOccursNb = 0;
	private String firstSegmentCode = "99";
	private boolean isSegmentEmpty = false;
	private String firstSegment ="";
	private PacProgramStructureValues programStructure;
	
	public WFGenerationContext(){
		
	}
	
	
	public WFGenerationContext(IMicroPattern microPattern, String newLine){
		this.microPattern = microPattern;
		this.newLine = newLine;
	}
	


	/**
	 * The order matters: updateParameters and the F-structure merge write into the micro pattern's
	 * attributes, so they must run before those attributes are read below. Each attribute then
	 * overrides its field only when present, and most invalid values log a warning but are kept.
	 */
	public void decodeParameter(EObject obj){
		

		//take into account status of the pattern and merge with current micropattern
		updateParameters();
		// Only F-structure programs take attributes from their CD line; null or other objects skip
		// this step.
		if(obj!=null && obj instanceof PacProgramImpl){
			PacProgramImpl pgm = (PacProgramImpl)obj;
			if (pgm.getProgramStructure().equals(PacProgramStructureValues._F_LITERAL)){
				updateParametersForNatureF(pgm);
			}
		}
		
		
		String attributeValue = microPattern.getAttribute("PLT");
		if (attributeValue !=null){
			param_PLT = attributeValue;			
		}
		
		attributeValue = microPattern.getAttribute("BLC");
		if (attributeValue !=null){
			param_BLC = attributeValue;			
		}
		
		attributeValue = microPattern.getAttribute("DES");
		// A blank DES leaves the current value, and non-numeric text falls back to 0 with a
		// warning.
		if (attributeValue !=null && attributeValue.trim().length()>0){
			
			try{
				param_DES = Integer.parseInt(attributeValue);
			} catch(NumberFormatException e){
				param_DES = default_param_DES;
				logWarning(Messages.WFMicroPatternHandler_WRONG_DES_PARAMETER_VALUE, microPattern);
			}
			// Values above 4 are warned about but kept as parsed.
			if (param_DES > 4){
				logWarning(Messages.WFMicroPatternHandler_WRONG_DES_PARAMETER_VALUE, microPattern);

			}
		}
		
		
		attributeValue = microPattern.getAttribute("DSL");
		// A DSL that is present but blank is an error; an absent DSL is not.
		if (attributeValue !=null && !errorRaised){
			param_DSL = attributeValue;	
			if (param_DSL.trim().length()==0) {
				errorRaised =true;

				logWarning(Messages.WFMicroPatternHandler_MANDATORY_DSL_PARAMETER_VALUE,microPattern);

			}
		}
		
		attributeValue = microPattern.getAttribute("DSP");		
		// DSP is required, so a missing or blank value sets the error. It is normalized to two
		// characters: "A" becomes "A " and "ABC" becomes "**", each with a warning.
		if (!errorRaised ){
			if (attributeValue !=null && attributeValue.trim().length()>0){
				param_DSP = attributeValue;
				if (param_DSP.length()>2){
					param_DSP = "**";
					logWarning(Messages.WFMicroPatternHandler_WRONG_DSP_PARAMETER_VALUE,microPattern);
				}
				if (param_DSP.length()==1){
					param_DSP = param_DSP + " ";
					logWarning(Messages.WFMicroPatternHandler_WRONG_DSP_PARAMETER_VALUE,microPattern);
				}	
			}else{
				errorRaised = true;
				logWarning(Messages.WFMicroPatternHandler_WRONG_DSP_PARAMETER_VALUE,microPattern);

			}
		}
					
		attributeValue = microPattern.getAttribute("FOR");
		if (attributeValue !=null&& attributeValue.trim().length()>0){
			param_FOR = attributeValue;
		}
		// This check runs even when FOR was absent; any value other than I, S or E is warned about
		// but kept.
		if (!param_FOR.equals("I")&&!param_FOR.equals("S")&&!param_FOR.equals("E")){
			logWarning(Messages.WFMicroPatternHandler_WRONG_FOR_PARAMETER_VALUE,microPattern);
		}
		
		
		attributeValue = microPattern.getAttribute("LEV");
		if (attributeValue !=null && attributeValue.trim().length()>0){
			try{
				param_LEV = Integer.parseInt(attributeValue);
			} catch(NumberFormatException e){
				param_LEV = default_param_LEV;
				logWarning(Messages.WFMicroPatternHandler_WRONG_LEV_PARAMETER_VALUE,microPattern);


			}
			// Values above 7 are warned about but kept.
			if (param_LEV > 7){
				logWarning(Messages.WFMicroPatternHandler_WRONG_LEV_PARAMETER_VALUE,microPattern);

			}

		}
		attributeValue = microPattern.getAttribute("ORG");
		if (attributeValue !=null && !errorRaised){
			param_ORG = attributeValue;	
			//to be sure of conformity 
 			if ("T".equals(param_ORG)&&param_DES!=1){
				param_DES =1;
				logWarning(Messages.WFMicroPatternHandler_WRONG_DES_PARAMETER_VALUE_ORGT,microPattern);
			}
		}
		
		
		attributeValue = microPattern.getAttribute("SEL");
		if (attributeValue !=null && !errorRaised ){
			param_SEL = attributeValue;	
		}
		attributeValue = microPattern.getAttribute("SDSEL");
		if (attributeValue !=null && !errorRaised){
			param_SDSEL = attributeValue;	
		}
		attributeValue = microPattern.getAttribute("SSC");
		if (attributeValue !=null && !errorRaised){
			param_SSC = attributeValue;	
		}
		
		
	
		
	}
	
	


	/**
	 * Reports at status 4 through the processing context, so decoding carries on after each
	 * warning.
	 */
	private void logWarning(String warningMsg, IMicroPattern microPattern){
		microPattern.getProcessingContext().setStatus(4, microPattern, warningMsg, null);
		
	}
	
	
	/**
	 * Copies DES and LEV from the matching entry of the "newParametersForWF" data
	 * when that entry has no ORG attribute.
	 */
	private void updateParameters() {
		// When the processing context holds no map under this key, nothing is merged.
		HashMap<IMicroPattern,Map<String,String>> newMPs = (HashMap<IMicroPattern,Map<String,String>>)microPattern.getProcessingContext().getData("newParametersForWF");
		
		if(newMPs!=null){
			Iterator<IMicroPattern> mpIterator = newMPs.keySet().iterator();
			while(mpIterator.hasNext()){
				IMicroPattern mp = mpIterator.next();
				// Only an entry that has no ORG attribute and equals this micro pattern is copied;
				// null DES or LEV values from the map are put as they are.
				if(mp.getAttribute("ORG")==null){
					if(mp.equals(microPattern)){
						Map<String,String> attributes = newMPs.get(mp);
						microPattern.getAttributes().put("DES", (String)attributes.get("DES"));
						microPattern.getAttributes().put("LEV", (String)attributes.get("LEV"));
					}
						
				}
			}
		}
	}
	
	/**
	 * Fills attributes from the CD line only when DSP is given and DSL is not, so an explicit DSL
	 * keeps the parameters given on the micro pattern.
	 */
	private void updateParametersForNatureF(PacProgramImpl pgm) {
		if(microPattern.getAttribute("DSP")!=null&&microPattern.getAttribute("DSL")==null)
		{
			// Uses the first data-structure CD line whose code in program equals DSP; when none
			// matches, nothing changes.
			PacCDLineDataStructure cdLine = getCdLine(pgm, microPattern.getAttribute("DSP"));
			if(cdLine!=null){
				PacCommonLineDescriptionImpl description = (PacCommonLineDescriptionImpl)cdLine.getCommonDescription();
				// LEV, FOR and ORG are stored as the enum literal minus its first character.
				microPattern.getAttributes().put("LEV",description.getCobolRecordLevel().getLiteral().substring(1));
				microPattern.getAttributes().put("FOR",description.getFormatType().getLiteral().substring(1));
				// A description type with value 0 gives an empty DES, which decodeParameter treats
				// as absent, so the current DES stays.
				if(description.getGeneratedDescriptionType().getValue()==0){
					microPattern.getAttributes().put("DES","");
				}
				else
					microPattern.getAttributes().put("DES",description.getGeneratedDescriptionType().getLiteral().substring(1));
				
				// Only these organizations are passed on as ORG; any other gives an empty ORG.
				if(((PacOrganizationValues._2_LITERAL.equals(description.getOrganization())) 				|| 
				   (PacOrganizationValues._9_LITERAL.equals(description.getOrganization()))   				||
				   (PacOrganizationValues._D_LITERAL.equals(description.getOrganization()))   				||
				   (PacOrganizationValues._G_LITERAL.equals(description.getOrganization())) 				|| 
				   (PacOrganizationValues._M_LITERAL.equals(description.getOrganization()))					||
				   (PacOrganizationValues._N_LITERAL.equals(description.getOrganization())) 				|| 
				   (PacOrganizationValues._P_LITERAL.equals(description.getOrganization()))					||
				   (PacOrganizationValues._Q_LITERAL.equals(description.getOrganization()))))
				{
					microPattern.getAttributes().put("ORG",description.getOrganization().getLiteral().substring(1));
				}else{
					microPattern.getAttributes().put("ORG","");
				}
				if((PacOrganizationValues._S_LITERAL.equals(description.getOrganization()))){
					this.isSegmentInFDClause = true;
				}
				
				microPattern.getAttributes().put("GENERATE_SDBEGINNING", "true");
				
				
				Iterator<?> dsCalls = cdLine.getDataStructureCalls().iterator();
				
				// The first data-structure call supplies DSL and SEL, and every later call is
				// appended to SDSEL.
				boolean first = true;
				StringBuilder sdsel = new StringBuilder();
				while(dsCalls.hasNext()){
					PacDataStructureCall dsCall = (PacDataStructureCall)dsCalls.next();
									
					Iterator<?> segmentCalls = dsCall.getSegmentCalls().iterator();
					if(first){
						microPattern.getAttributes().put("DSL",dsCall.getDataStructure().getName());
						while(segmentCalls.hasNext()){
							PacSegmentCall segment = (PacSegmentCall)segmentCalls.next();
							// SEL takes characters 2 and 3 of each segment name, plus "=code" when
							// a code in program is set; for example, segments AB10 and AB20 give
							// "1020". Each segment name needs at least four characters.
							sdsel.append(segment.getSegment().getName().substring(2,4));
							if(segment.getCodeInProgram().trim().length()>0)
								sdsel.append("=").append(segment.getCodeInProgram());							
						}
					microPattern.getAttributes().put("SEL", sdsel.toString());
					first = false;
					sdsel = new StringBuilder();
					}
					else{
						// In SDSEL the first segment of each call keeps its full name and the
						// others keep two characters, each group ending with a comma; for example,
						// CD01 and CD05 give "CD0105,".
						boolean firstSgt = true;
						while(segmentCalls.hasNext()){
							PacSegmentCall segment = (PacSegmentCall)segmentCalls.next();
							if(firstSgt){
								sdsel.append(segment.getSegment().getName());
								firstSgt=false;
							}else{
								sdsel.append(segment.getSegment().getName().substring(2,4));
							}
							if(segment.getCodeInProgram().trim().length()>0)
								sdsel.append("=").append(segment.getCodeInProgram());							
						}
						if(sdsel.toString().trim().length()>0)
							sdsel.append(",");

					}
				}
				// SDSEL is set only when a later call added text, so a single call leaves any
				// existing SDSEL attribute alone.
				if(sdsel.toString().trim().length()>0)
					microPattern.getAttributes().put("SDSEL", sdsel.toString());
			}
		};
	}
	
		/**
		 * Writes the two-digit level into a copy of the blank prefix at its ORG-dependent column;
		 * for example, level 1 gives "01" in columns 7 and 8.
		 */
		public StringBuilder getBeginningOfTheLine (int level, boolean firstTime, boolean segmentCode00, boolean indexDataElt){
			StringBuilder result = new StringBuilder(this.getBlankBeforeLabel());
			
			int l = this.getRealLevel(level, firstTime);
						
			int index = this.getIndexForCurrentLevel(l, segmentCode00);
			
			result.replace(index, index + 2, this.getNCaractersNumeric(l,2));
			
			return result;
		}
		
	/**
	 * On the first element, ORG G gives 4 and any other ORG gives LEV. Later levels are shifted or
	 * forced by the branches below, and any case that matches none of them returns the level
	 * unchanged.
	 */
	public int getRealLevel (int level, boolean firstTime){
		int l= level;
		
		//we are on first data element or a 01 data aggregate
			if (firstTime){	
				if (this.getParam_ORG().equals("G")){
					l=4;
				}
				else
					l = this.getParam_LEV();
			} else {
				
				
				// For example, level 13 with LEV 4 becomes 5, and level 14 with LEV 5 or ORG O
				// becomes 5.
				if (this.getParam_LEV() ==4){
					l-=8;
				} else if (this.getParam_LEV() ==5
						|| this.getParam_ORG().equals("O")){
					l-=9;
				} else if (!isGlobalContrib()) {
					if (this.getParam_ORG().equals("P") || this.getParam_ORG().equals("9")
						|| this.getParam_ORG().equals("M")){
						l=10;
					} else if (this.getParam_ORG().equals("2") && !isDescrAllOption() && (level !=49)){
						l=10;
					}
				} else if (isGlobalContrib()  
						&& (this.getParam_ORG().equals("2")
						|| (this.getParam_ORG().equals("P") || this.getParam_ORG().equals("9")
									|| this.getParam_ORG().equals("M")))){
					
						
							l=5;
				
				} 
			
			}
			
		
		
		
		
		
		return l;
		
	}
	
	/**
	 * Blank line prefix into which the level number is written.
	 */
	public String getBlankBeforeLabel(){
		// Twenty-six spaces, wide enough for the largest index used, 14, plus two digits.
		return "                          ";
		
	}
	public int getIndexForCurrentLevel(int level, boolean segmentCode00){
		
		// Level 1 starts at column 7, level 4 with ORG G at 11, level 49 with ORG 2, Q or N at 14,
		// level 5 with ORG 9, P or M at 10, and every other case at 12.
		if (level == 1){
			return 7;
		}
		if (level == 4 && this.getParam_ORG().equals("G")){
			return 11;
		}
		else if (level == 49 
				&&(this.getParam_ORG().equals("2")	
						|| this.getParam_ORG().equals("Q")			
							|| this.getParam_ORG().equals("N"))){
			return 14;
		} else if (level == 5 
				&&(this.getParam_ORG().equals("9")			
						|| this.getParam_ORG().equals("P") 
							|| this.getParam_ORG().equals("M"))){
		
				return 10;
		} 
		
		
		else return 12;
		}
	
	private PacCDLineDataStructure getCdLine(PacProgramImpl pgm, String dsp){
		// A null or empty list gives null, and only PacCDLineDataStructure entries are compared.
		if(pgm.getCDLines()==null || pgm.getCDLines().size()<=0)
			return null;
		Iterator<?> it = pgm.getCDLines().iterator();
		while(it.hasNext()){
			Object obj = it.next();
			if(obj instanceof PacCDLineDataStructure){
				String codeInProg = ((PacCDLineDataStructure)obj).getCommonDescription().getCodeInProgram();
				if(dsp.equals(codeInProg))
					return (PacCDLineDataStructure)obj;
			}
		}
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


	public void setParam_BLC(String param_BLC) {
		this.param_BLC = param_BLC;
	}


	public int getParam_DES() {
		return param_DES;
	}


	public void setParam_DES(int param_DES) {
		this.param_DES = param_DES;
	}


	public String getParam_DSL() {
		return param_DSL;
	}


	public void setParam_DSL(String param_DSL) {
		this.param_DSL = param_DSL;
	}


	public String getParam_DSP() {
		return param_DSP;
	}


	public void setParam_DSP(String param_DSP) {
		this.param_DSP = param_DSP;
	}


	public String getParam_FOR() {
		return param_FOR;
	}


	public void setParam_FOR(String param_FOR) {
		this.param_FOR = param_FOR;
	}


	public int getParam_LEV() {
		return param_LEV;
	}


	public void setParam_LEV(int param_LEV) {
		this.param_LEV = param_LEV;
	}


	public String getParam_ORG() {
		return param_ORG;
	}


	public void setParam_ORG(String param_ORG) {
		this.param_ORG = param_ORG;
	}


	public String getParam_PLT() {
		return param_PLT;
	}


	public void setParam_PLT(String param_PLT) {
		this.param_PLT = param_PLT;
	}


	public String getParam_SDSEL() {
		return param_SDSEL;
	}


	public void setParam_SDSEL(String param_SDSEL) {
		this.param_SDSEL = param_SDSEL;
	}


	public String getParam_SEL() {
		return param_SEL;
	}


	public void setParam_SEL(String param_SEL) {
		this.param_SEL = param_SEL;
	}


	public String getParam_SSC() {
		return param_SSC;
	}


	public void setParam_SSC(String param_SSC) {
		this.param_SSC = param_SSC;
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


	/** Multi segments are set when two consecutive entries differ in their
	 * first four characters.
	 * 
	 * @param segments
	 */
	public void setMultiSegments(List<String> segments) {
		
		// Resetting first makes an empty or single-entry list give false. The loop stops at the
		// first difference, and each compared entry needs at least four characters.
		this.isMultiSegments = false;
		
		for (int j=0; 
			!isMultiSegments && j+1 < segments.size(); 
			j++){
			if (!(segments.get(j).substring(0,4)).equals(segments.get(j+1).substring(0,4))){
				this.isMultiSegments = true;
			}
		}
	}


	



	public boolean isGlobalContrib() {
		return isGlobalContrib;
	}


	public void setGlobalContrib(boolean isGlobalContrib) {
		this.isGlobalContrib = isGlobalContrib;
	}




	public boolean isSegmentEmpty() {
		return isSegmentEmpty;
	}


	public void setSegmentEmpty(boolean isSegmentEmpty) {
		this.isSegmentEmpty = isSegmentEmpty;
	}


	public boolean isSQLIndicator() {
		return isSQLIndicator;
	}


	public void setSQLIndicator(boolean isSQLIndicator) {
		this.isSQLIndicator = isSQLIndicator;
	}


	public String getDB2KeyPrefix() {
		
		// Returns the constant "L".
		return "L";
	}


	public PacGeneratedDateFormatValues getGeneratedDateFormat() {
		return generatedDateFormat;
	}


	public void setGeneratedDateFormat(PacGeneratedDateFormatValues generatedDateFormat) {
		this.generatedDateFormat = generatedDateFormat;
	}


	public boolean getErrorOnParameters() {
		return errorRaised;
	}
	
	/**
	 * When the SQL indicator is set, adds a dash (-) ahead of generated structures segments
	 */
	public String getSQLSegmentPrefixDash() {
		return isSQLIndicator() ? "-":"";
	}
	
	/**
	 * When the SQL indicator is set, adds a dash (-) ahead of generated structures segments
	 */
	public String getSQLSegmentPrefixDash1() {
		// Returns the same value as getSQLSegmentPrefixDash.
		return getSQLSegmentPrefixDash();
	}
	
	/**
	 * Returns an empty string here.
	 */
	protected String generateSDbeginning(){
		StringBuilder result = new StringBuilder();
		return result.toString();
	}

	static public String generateExecBeginSql(){
		return "                 EXEC SQL BEGIN DECLARE SECTION END-EXEC.";
	}

	static public String generateExecEndSql(){
		return "                 EXEC SQL END   DECLARE SECTION END-EXEC.";
	}


	static public boolean is00Selected(String sel) {
		// indexOf gives -1 when "00" is absent and -1 % 2 is -1, so the result is false. An odd
		// position also gives false: "0100" finds index 2 and gives true, while "1002" finds index
		// 1 and gives false.
		return sel.indexOf("00") % 2 == 0;
	}

	static public String getNCaractersNumeric(int number, int numberOfCharacters) {

	String label = Integer.toString(number);
		
	int l = label.length();
	
	// Longer numbers keep their rightmost digits, so (123, 2) gives "23"; shorter ones are
	// zero-padded on the left, so (7, 2) gives "07".
	if (l > numberOfCharacters){
		return label.substring(l-numberOfCharacters,l);
	}
	StringBuilder result = new StringBuilder();	
	
	for (;(l<numberOfCharacters);l++){		
		result.append("0");
	}
		
	result.append(label);
	
	return result.toString();
}
}
