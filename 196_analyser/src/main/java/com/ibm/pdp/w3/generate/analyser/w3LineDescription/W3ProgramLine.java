/*
 * Builds one fixed-width W3 record line that describes a PacProgram and its variant, on top of the
 * W3ProgramImpl field holder. The constructor stores the program and its variant, builds a common
 * header, then calls init, which fills every field from the program model. Each overriding setter
 * appends _BLANCS to its value and cuts the result to the length in that field's {start, length}
 * table, so short values are padded and long ones truncated. init scans the GO lines to choose
 * NATEC and the CD lines to derive the synchronisation fields, and the permanent file codes it
 * collects stay readable through getPermanentFiles.
 */
package com.ibm.pdp.w3.generate.analyser.w3LineDescription;

import com.ibm.pdp.mdl.pacbase.PacCDLineDataStructure;
import com.ibm.pdp.mdl.pacbase.PacGLine;
import com.ibm.pdp.mdl.pacbase.PacInputAidGLine;
import com.ibm.pdp.mdl.pacbase.PacProgram;
import com.ibm.pdp.mdl.pacbase.PacProgramVariantValues;
import com.ibm.pdp.mdl.pacbase.PacWLineF;
import com.ibm.pdp.mdl.pacbase.util.PacInputAidCompletedDetailManager;
import com.ibm.pdp.w3.generate.mdl.W3Model.impl.W3ProgramImpl;

import java.util.Iterator;
import java.util.List;

/**
 * W3ProgramLine (also named Line W3) class
 * 
 */
public class W3ProgramLine extends W3ProgramImpl implements W3Interface {

	/**
	 * Header built from the same program; init sets three of its values before copying its common
	 * segment into PartieCommune.
	 */
	private W3CommonDescription w3Header = null;
	
	// Definition of all value
	private int[] _BLANC1   = { 1, 4 };
	/**
	 * Each pair is {start column, length}, and the fields are contiguous: PROGR starts at 5 and
	 * spans 6, so NOMEN starts at 11, and AUTEU (17 + 30) ends where VARIA starts at 47. The
	 * setters in this class read only index 1, the length.
	 */
	private int[] _PROGR    = { 5, 6 };
	private int[] _NOMEN    = { 11, 6 };
	private int[] _AUTEU    = { 17, 30 };
	private int[] _VARIA    = { 47, 1 };
	private int[] _CATAL    = { 48, 1 };
	private int[] _CONTI    = { 49, 1 };
	private int[] _FILLER_A = { 50, 1 };
	private int[] _XSQLRE   = { 51, 1 };
	private int[] _OPAVP    = { 52, 1 };
	private int[] _OPAPR    = { 53, 1 };
	private int[] _CPCOB    = { 54, 8 };
	private int[] _TYPRO    = { 62, 1 };
	private int[] _NAPRO    = { 63, 1 };
	private int[] _TYPRE    = { 64, 1 };
	private int[] _SESSIG   = { 65, 5 };
	private int[] _NATEC    = { 70, 1 };
	private int[] _SYFPR    = { 71, 1 };
	private int[] _COUMAX   = { 72, 1 };
	private int[] _SYMIN    = { 73, 1 };
	private int[] _OPTET    = { 74, 1 };
	private int[] _OPQUE    = { 75, 1 };
	private int[] _BLANC    = { 76, 8 };
	private int[] _SESSID   = { 84, 5 };
	private int[] _FILLER_B = { 89, 1 }; 
	private int[] _NUVERG   = { 90, 3 };
	/**
	 * Twenty columns for the concatenated permanent file codes; any codes past the twentieth
	 * character are dropped by setCOFIM.
	 */
	private int[] _COFIM    = {93,20};
	private int[] _NBGEN    = { 113, 3 };
	private int[] _ETPRO    = {116,1};
	
	/**
	 * The actual wProgram which will be generated
	 */
	protected PacProgram programToGenerate;

	/**
	 * The actual variant to generate and initialize
	 */
	private PacProgramVariantValues variant;
	
	/**
	 * Lists of Permanent files
	 */
	StringBuffer permanentFiles = new StringBuffer();
	
	public static final String copyright = "Licensed Materials - Property of Example Corp.\n(C) Copyright Example Corp.   All rights reserved.";
	
	/**
	 * Constructor of W3ProgramLine class
	 * 
	 * @param aProg
	 */
	public W3ProgramLine(PacProgram aProg) {
		super();
		// first init
		this.variant = aProg.getVariante();
		this.programToGenerate = aProg;
		// The header must exist before init runs, because init reads its common segment.
		w3Header = new W3CommonDescription(aProg);

		// Runs last, since it reads both programToGenerate and variant.
		init();
	}

	/**
	 * init of the W3Program with the findable aProg properties.
	 */
	private void init() {
		// w3Header init
		w3Header.setB3A_Value("B");
		w3Header.setCOCA_Value("0");
		w3Header.setIED_Value("03");
		// Copied after the three header values are set, so the common segment already contains
		// them.
		setPartieCommune(w3Header.getCommonSegmentValue().toString());
		setBLANC1("");
		setPROGR(programToGenerate.getName());
		setNOMEN(programToGenerate.getName());
		setAUTEU(programToGenerate.getLabel());
		// Drops the first character of the variant name, and the setter keeps only the next one;
		// the name must have at least one character or substring(1) throws.
		setVARIA(variant.getName().substring(1));
		setCATAL("");
		setCONTI(_BLANCS);
		setXSQLRE(_BLANCS);
		// XSQLRE is blanked first and becomes "-" only when the program has the SQL indicator.
		if(programToGenerate.isSQLIndicator())
			setXSQLRE("-");
		setOPAVP(_BLANCS);
		setOPAPR(_BLANCS);
		setCPCOB(programToGenerate.getProgramID());
		setTYPRO("P");
		// Takes the structure literal without its leading character; the one-column setter keeps
		// only the first character of what remains.
		setNAPRO(programToGenerate.getProgramStructure().getLiteral().substring(1));
		// The presence validation value "_None" leaves TYPRE blank; any other value contributes
		// the character at index 1 of its text.
		if ((String.valueOf(programToGenerate.getPresenceValidation())).equals("_None"))
			setTYPRE(_BLANCS);
		else 
		setTYPRE(programToGenerate.getPresenceValidation().toString().substring(1,2));
		setSESSIG("9999Z");
		// Default nature; any GO line whose description resolves to SUBPRO=YES switches it to "D",
		// and the loop never sets it back.
		setNATEC("P");
       
        Iterator<?> GOLines = programToGenerate.getGOLines().iterator();
        Iterator<?> it;
        while (GOLines.hasNext()) {
            Object objGO = GOLines.next();
            if (objGO instanceof PacInputAidGLine) {
                String descOfGOLine;
                PacInputAidCompletedDetailManager engineMDG = new PacInputAidCompletedDetailManager();
               // Input-aid G lines are expanded into a list of AsGLine entries, each with its own
               // description.
               List ls = engineMDG.getAsGLineList((PacInputAidGLine) objGO, false);
                for (it = ls.iterator(); it.hasNext();){
                	PacInputAidCompletedDetailManager.AsGLine iagl = (PacInputAidCompletedDetailManager.AsGLine)it.next();
                	String desc;
                	descOfGOLine = iagl.getDescription();
                	desc = descOfGOLine.trim();
                	// A long description is split at column 20 and both parts are right-trimmed
                	// and rejoined. For example, "SUBPRO" followed by 14 blanks and then "=YES"
                	// trims to 24 characters, so "SUBPRO" and "=YES" are joined into "SUBPRO=YES".
                	if (desc.length() > 20) {
                        String fixedLabel = trimRight(descOfGOLine.substring(0, 20)) ;
                        String variableLabel = trimRight(descOfGOLine.substring(20));
                        desc = fixedLabel.concat(variableLabel);
                    }
                    if (desc.equals("SUBPRO=YES"))
                        setNATEC("D");
                }
            } else if (objGO instanceof PacGLine) {
                // Plain G lines are only trimmed; the column-20 join is not applied to them.
                String descOfGOLine = ((PacGLine) objGO).getDescription();
                if (descOfGOLine.trim().equals("SUBPRO=YES"))
                    setNATEC("D");
            }
        }
		setOPTET(_BLANCS);
		setOPQUE(_BLANCS);
		setBLANC(_BLANCS);
		setSESSID("0001Z");
		setNUVERG(_BLANCS);
		// Blanked here, but setMainFileSynchronisation then overwrites COFIM, so it must stay
		// after this line.
		setCOFIM(_BLANCS);	
		setNBGEN("000");
		setETPRO("S");		
		//SYFPR,SYMIN,COUMAX,COFIM
		setMainFileSynchronisation();
		setFILLER_B(_BLANCS);
		setFILLER_A(_BLANCS);
	}

	/**
	 * Each length accessor returns index 1 of its field's {start, length} pair.
	 */
	private int getBLANC1Length(){ 
		return _BLANC1[1];
	}

	private int getPROGRLength(){ 
		return _PROGR[1];
	}

	private int getNOMENLength(){ 
		return _NOMEN[1];
	}

	private int getAUTEULength(){ 
		return _AUTEU[1];
	}

	private int getVARIALength(){ 
		return _VARIA[1];
	}

	private int getCATALLength(){ 
		return _CATAL[1];
	}

	private int getCONTILength(){ 
		return _CONTI[1];
	}

	private int getFILLER_ALength(){ 
		return _FILLER_A[1];
	}

	private int getXSQLRELength(){ 
		return _XSQLRE[1];
	}

	private int getOPAVPLength(){ 
		return _OPAVP[1];
	}

	private int getOPAPRLength(){ 
		return _OPAPR[1];
	}

	private int getCPCOBLength(){ 
		return _CPCOB[1];
	}

	private int getTYPROLength(){ 
		return _TYPRO[1];
	}

	private int getNAPROLength(){ 
		return _NAPRO[1];
	}

	private int getTYPRELength(){ 
		return _TYPRE[1];
	}

	private int getSESSIGLength(){ 
		return _SESSIG[1];
	}

	private int getNATECLength(){ 
		return _NATEC[1];
	}

	private int getSYFPRLength(){ 
		return _SYFPR[1];
	}

	private int getCOUMAXLength(){ 
		return _COUMAX[1];
	}

	private int getSYMINLength(){ 
		return _SYMIN[1];
	}

	private int getOPTETLength(){ 
		return _OPTET[1];
	}

	private int getOPQUELength(){ 
		return _OPQUE[1];
	}

	private int getBLANCLength(){ 
		return _BLANC[1];
	}

	private int getSESSIDLength(){ 
		return _SESSID[1];
	}

	private int getFILLER_BLength(){ 
		return _FILLER_B[1];
	}

	private int getNUVERGLength(){ 
		return _NUVERG[1];
	}

	private int getCOFIMLength(){ 
		return _COFIM[1];
	}
	
	private int getNBGENLength(){ 
		return _NBGEN[1];
	}

	private int getETPROLength(){ 
		return _ETPRO[1];
	}

	/**
	 * @return the permanentFiles
	 */
	public StringBuffer getPermanentFiles() {
		// Returns a copy, so callers cannot append to the buffer that setMainFileSynchronisation
		// fills.
		return new StringBuffer(permanentFiles);
	}

	/*
	 * Set all properties of a W3programLine, padded with blanks
	 *  and cut to the right length. 
	 */
	@Override
	public void setBLANC1(String value) {
		// Every setter below follows this pattern. For example, "ABC" sent to PROGR (length 6)
		// becomes "ABC" followed by the first three characters of _BLANCS. A null value becomes
		// the text "null" through string concatenation before it is cut.
		super.setBLANC1((value+_BLANCS).substring(0, getBLANC1Length()));
	}

	@Override
	public void setPROGR(String value) {
		super.setPROGR((value+_BLANCS).substring(0, getPROGRLength()));
	}

	@Override
	public void setNOMEN(String value) {
		super.setNOMEN((value+_BLANCS).substring(0, getNOMENLength()));
	}

	@Override
	public void setAUTEU(String value) {
		super.setAUTEU((value+_BLANCS).substring(0, getAUTEULength()));
	}

	@Override
	public void setVARIA(String value) {
		super.setVARIA((value+_BLANCS).substring(0, getVARIALength()));
	}

	@Override
	public void setCATAL(String value) {
		super.setCATAL((value+_BLANCS).substring(0, getCATALLength()));
	}

	@Override
	public void setCONTI(String value) {
		super.setCONTI((value+_BLANCS).substring(0, getCONTILength()));
	}

	@Override
	public void setFILLER_A(String value) {
		super.setFILLER_A((value+_BLANCS).substring(0, getFILLER_ALength()));
	}

	@Override
	public void setXSQLRE(String value) {
		super.setXSQLRE((value+_BLANCS).substring(0, getXSQLRELength()));
	}

	@Override
	public void setOPAVP(String value) {
		super.setOPAVP((value+_BLANCS).substring(0, getOPAVPLength()));
	}

	@Override
	public void setOPAPR(String value) {
		super.setOPAPR((value+_BLANCS).substring(0, getOPAPRLength()));
	}
	
	@Override
	public void setCPCOB(String value) {
		super.setCPCOB((value+_BLANCS).substring(0, getCPCOBLength()));
	}

	@Override
	public void setTYPRO(String value) {
		super.setTYPRO((value+_BLANCS).substring(0, getTYPROLength()));
	}

	@Override
	public void setNAPRO(String value) {
		super.setNAPRO((value+_BLANCS).substring(0, getNAPROLength()));
	}

	@Override
	public void setTYPRE(String value) {
		super.setTYPRE((value+_BLANCS).substring(0, getTYPRELength()));
	}

	@Override
	public void setSESSIG(String value) {
		super.setSESSIG((value+_BLANCS).substring(0, getSESSIGLength()));
	}

	@Override
	public void setNATEC(String value) {
		super.setNATEC((value+_BLANCS).substring(0, getNATECLength()));
	}

	@Override
	public void setSYFPR(String value) {
		super.setSYFPR((value+_BLANCS).substring(0, getSYFPRLength()));
	}

	@Override
	public void setCOUMAX(String value) {
		super.setCOUMAX((value+_BLANCS).substring(0, getCOUMAXLength()));
	}

	@Override
	public void setSYMIN(String value) {
		super.setSYMIN((value+_BLANCS).substring(0, getSYMINLength()));
	}

	@Override
	public void setOPTET(String value) {
		super.setOPTET((value+_BLANCS).substring(0, getOPTETLength()));
	}

	@Override
	public void setOPQUE(String value) {
		super.setOPQUE((value+_BLANCS).substring(0, getOPQUELength()));
	}

	@Override
	public void setBLANC(String value) {
		super.setBLANC((value+_BLANCS).substring(0, getBLANCLength()));
	}

	@Override
	public void setSESSID(String value) {
		super.setSESSID((value+_BLANCS).substring(0, getSESSIDLength()));
	}

	@Override
	public void setFILLER_B(String value) {
		super.setFILLER_B((value+_BLANCS).substring(0, getFILLER_BLength()));
	}

	@Override
	public void setNUVERG(String value) {
		super.setNUVERG((value+_BLANCS).substring(0, getNUVERGLength()));
	}

	@Override
	public void setCOFIM(String value) {
		super.setCOFIM((value+_BLANCS).substring(0, getCOFIMLength()));
	}

	@Override
	public void setNBGEN(String value) {
		super.setNBGEN((value+_BLANCS).substring(0, getNBGENLength()));
	}
	
	@Override
	public void setETPRO(String value) {
		super.setETPRO((value+_BLANCS).substring(0, getETPROLength()));
	}
	
	 public static String trimRight(String name){

       // Moves back from the last index past every character whose code is at most a blank. An
       // empty or all-blank input leaves len at -1 and yields an empty string.
       int    len   = name.length()-1 ; 
       char[] value = name.toCharArray() ;
       while ((len >= 0) && (value[len] <= ' ')) {
           len-- ;
       }
       return new String(value, 0, len+1) ;
     }

	private void setMainFileSynchronisation() {
		// All three maxima start at 0, so a program with no qualifying CD lines gets "0" in SYFPR,
		// SYMIN and COUMAX.
		int maxSynchroPermanent = 0;
		int maxSynchroLevel = 0;
		int maxBreakLevel = 0;
		Iterator<?> mdsIterator = programToGenerate.getCDLines().iterator();
		while (mdsIterator.hasNext()) {
			Object obj = mdsIterator.next();
			PacCDLineDataStructure mds;
			PacWLineF f;
			try {
				// Elements that are not PacCDLineDataStructure throw here and are skipped by the
				// catch below.
				mds = (PacCDLineDataStructure) obj;
  			// Skips usage D and organizations X and Y; substring(1) drops the leading character of
  			// each value's text before comparing.
  			if(!(String.valueOf(mds.getUsage())).substring(1).equals("D")) 
				if(!(String.valueOf(mds.getCommonDescription().getOrganization())).substring(1).equals("X"))
					if(!(String.valueOf(mds.getCommonDescription().getOrganization())).substring(1).equals("Y")){
					// Only usage P lines count toward the permanent synchronisation maximum.
					if(String.valueOf(mds.getUsage()).substring(1).equals("P"))
						if(mds.getSyncLevel()>maxSynchroPermanent)					
							maxSynchroPermanent=mds.getSyncLevel();
					// SYMIN takes the highest sync level and COUMAX the highest break level over
					// all lines that pass the filters, whatever their usage.
					if(mds.getSyncLevel()>maxSynchroLevel) maxSynchroLevel=mds.getSyncLevel();
					if(mds.getBreakLevel()>maxBreakLevel)maxBreakLevel=mds.getBreakLevel();
					if(String.valueOf(mds.getUsage()).substring(1).equals("P"))
					permanentFiles.append(mds.getCommonDescription().getCodeInProgram());		
				}	
		  }
		catch (ClassCastException e) {
			try {
				f = (PacWLineF) obj;
			} catch (ClassCastException e1) {
			}
		}
	}
	// Each of these three fields is one column wide, so a level of 12 is stored as "1".
	setSYFPR(String
				.valueOf(maxSynchroPermanent));
		setSYMIN(String
				.valueOf(maxSynchroLevel));
		setCOUMAX(String
				.valueOf(maxBreakLevel));
		
		// COFIM receives the accumulated codes cut to 20 characters, while permanentFiles keeps
		// the full text for getPermanentFiles.
		setCOFIM(String
				.valueOf(permanentFiles.toString()));

	
	}
}
