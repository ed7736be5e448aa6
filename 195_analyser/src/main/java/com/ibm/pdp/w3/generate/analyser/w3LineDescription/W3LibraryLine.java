package com.ibm.pdp.w3.generate.analyser.w3LineDescription;

import com.ibm.icu.util.Calendar;
import com.ibm.icu.util.GregorianCalendar;
import com.ibm.pdp.mdl.pacbase.PacGLine;
import com.ibm.pdp.mdl.pacbase.PacInputAidGLine;
import com.ibm.pdp.mdl.pacbase.PacLibrary;
import com.ibm.pdp.mdl.pacbase.PacProgram;
import com.ibm.pdp.mdl.pacbase.util.PacInputAidCompletedDetailManager;
import com.ibm.pdp.w3.generate.mdl.W3Model.impl.W3LibraryImpl;

import java.util.Iterator;
import java.util.List;

/**
 * One fixed-column line of a W3 segment describing a library. Each zone array holds {1-based start
 * column, length}. Each zone starts where the previous one ends, e.g. APPLI {1,3} is followed by
 * LIBIB {4,36}, then INVDA at 40. The overriding setters force every value to its zone length.
 */
public class W3LibraryLine extends W3LibraryImpl implements W3Interface {

	public static final String copyright = 
		  "Licensed Materials - Property of Sample Company"
			+ "\n5725-H03"
			+ "\n(C) Copyright Sample Company 2010,2022.   All rights reserved."
			+ "\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Sample Company";

	private W3CommonDescription w3Header = null;

	/**
	 * Pour creer la ligne zonee qui sera transmise au moteur d'editions d'impressions
	 */
	// zone APPLI
	private int[] _APPLI = { 1, 3 };

	// zone LIBIB
	private int[] _LIBIB = { 4, 36 };

	// zone INVDA
	private int[] _INVDA = { 40, 1 };

	// zone CARVE
	private int[] _CARVE = { 41, 1 };

	// zone OPTET
	private int[] _OPTET = { 42, 1 };

	// zone OPQUE
	private int[] _OPQUE = { 43, 1 };

	// zone NLPAG
	private int[] _NLPAG = { 44, 2 };

	// zone SUPSA
	private int[] _SUPSA = { 46, 1 };

	// zone SUPCO
	private int[] _SUPCO = { 47, 1 };

	// zone R7
	private int[] _R7 = { 48, 1 };

	// zone OPAVP
	private int[] _OPAVP = { 49, 1 };

	// zone OPAPR
	private int[] _OPAPR = { 50, 1 };

	// zone LANGA
	private int[] _LANGA = { 51, 1 };

	// zone VARIA
	private int[] _VARIA = { 52, 1 };

	// zone TYPRO
	private int[] _TYPRO = { 53, 1 };

	// zone APPLIC
	private int[] _APPLIC = { 54, 3 };

	// zone R8
	private int[] _R8 = { 57, 1 };

	// zone NIVEAU
	private int[] _NIVEAU = { 58, 1 };

	// zone ETABI
	private int[] _ETABI = { 59, 1 };

	// zone BIPOR
	private int[] _BIPOR = { 60, 4 };

	// zone CVEXT
	private int[] _CVEXT = { 64, 1 };

	// zone QUOTE
	private int[] _QUOTE = { 65, 1 };

	// zone FORDA
	private int[] _FORDA = { 66, 1 };

	// zone DECPO
	private int[] _DECPO = { 67, 1 };

	// zone VARIB
	private int[] _VARIB = { 68, 1 };

	// zone COFOR
	private int[] _COFOR = { 69, 1 };

	// zone SECUR
	private int[] _SECUR = { 70, 1 };

	// zone CARHO
	private int[] _CARHO = { 71, 1 };

	// zone FILLER
	private int[] _FILLER = { 72, 1 };

	// zone DACTYR
	private int[] _DACTYR = { 73, 1 };
	// zone DACTYV
	private int[] _DACTYV = { 74, 2 };

	// zone DATEC
	private int[] _DATEC = { 76, 10 };

	// zone CODUTI
	private int[] _CODUTI = { 86, 8 };

	// zone SESSI
	private int[] _SESSI = { 94, 8 };

	// zone XLANG
	private int[] _XLANG = { 102, 1 };

	// zone XUTPR
	private int[] _XUTPR = { 103, 4 };

	// zone SIGLE
	private int[] _SIGLE = { 107, 10 };

	// zone CTRAN
	private int[] _CTRAN = { 117, 4 };

	// zone DAT8
	private int[] _DAT8 = { 121, 8 };

	// zone IOVFD
	private int[] _IOVFD = { 129, 1 };

	// zone FORIND
	private int[] _FORIND = { 130, 25 };

	// zone XBREAK
	private int[] _XBREAK = { 155, 1 };

	// zone RELEAS
	private int[] _RELEAS = { 156, 7 };

	// zone GENMIP
	private int[] _GENMIP = { 163, 1 };

	// zone COPIBM
	private int[] _COPIBM = { 164, 1 };

	// the program to generate
	protected PacProgram programToGenerate;

	// constructeur
	public W3LibraryLine(PacProgram pgm, PacLibrary lib) {
		
		programToGenerate = pgm;
		
		// Creation d'une ligne header
		w3Header = new W3CommonDescription(pgm);
		
		// init fills the header built just above, so the header must exist before this call.
		init(lib);
		
	}
	
	
	/* Initialise les data de la ligne data
	 */
	private void init(PacLibrary lib) {
		
		//************************************************
		// partie constante du segment W3
		//************************************************
		
		w3Header.setOREDIT_Value("  ");
		w3Header.setCOMEDI_Value("  ");
		w3Header.setB1_Value("  ");
		w3Header.setB2_Value(lib.getName());
		w3Header.setB3A_Value("B");
		w3Header.setCOCA_Value("*");
		w3Header.setIED_Value("00");
		// The common part is copied as a string at this point, so every header setter has to run
		// before this line. Later header changes would not reach this line.
		setPartieCommune(w3Header.getCommonSegmentValue().toString());
		
		//************************************************
		// partie variable du segment W3
		//************************************************
		
		setAPPLI(lib.getName());
		setLIBIB(lib.getLabel());
		setINVDA(" ");
		// substring(1) drops the first character of the name, and the one-column setter then keeps
		// only the next one. This throws if the name is empty.
		setCARVE(lib.getCobolType().getName().substring(1));
		setOPTET("*");
		setOPQUE(" ");
		setNLPAG("60");
		setSUPSA("O");
		setSUPCO("O");
		setR7("N");
		setOPAVP(" ");
		setOPAPR(" ");
		// Only the second character of the value's string form survives, because the zone is one
		// column wide.
		setLANGA(String.valueOf(lib.getGeneratedLanguage()).substring(1));
		setVARIA(lib.getCobolType().getName().substring(1));
		setTYPRO("P");
		setAPPLIC(lib.getName());
		setR8("N");
		setNIVEAU("3");
		setETABI("1");
		setBIPOR("A0A1");
		setCVEXT("1");
		setQUOTE(String.valueOf(lib.getAlphanumericDelimiter()));
		setFORDA(String.valueOf(lib.getGeneratedDateFormat()).substring(1));
		setDECPO(String.valueOf(lib.getDecimalPointDelimiter()));
		setVARIB(String.valueOf(lib.getMapType()).substring(1));
		setCOFOR(" ");
		setSECUR(" ");
		setCARHO(" ");
		setFILLER(" ");
		setDACTYR(String.valueOf(lib.getCenturySystemDate()).substring(1));
		// DACTYV is two columns wide, so only the first two characters of this value are kept.
		setDACTYV(String.valueOf(lib.getCenturyReferenceYear()));
        String squelLang = lib.getSkeletonLanguage().getLiteral().substring(1);
        String laDate;
		// Prefixing "00" and keeping the last two characters zero-pads the value, e.g. day 5
		// becomes "005" and then "05". Calendar MONTH counts from 0, so index 2 gives "03".
		Calendar now = GregorianCalendar.getInstance();
		String day = "00" + String.valueOf(now.get(GregorianCalendar.DAY_OF_MONTH));
		String month = "00" + String.valueOf(now.get(GregorianCalendar.MONTH) + 1);
		String year = "0000" + String.valueOf(now.get(GregorianCalendar.YEAR));
		
		// The "EN" skeleton language puts the month first. Every other language puts the day
		// first. The result is always 10 characters, which fills the DATEC zone exactly.
		if (squelLang.equals("EN")) 
			laDate = month.substring(month.length()-2) + "/" + day.substring(day.length()-2) + "/" +  year.substring(year.length()-4);
		else
			laDate = day.substring(day.length()-2)  + "/" + month.substring(month.length()-2) + "/" +  year.substring(year.length()-4);
        // Under JUnit, a fixed value replaces the date.
        if (System.getProperty("ProgramGeneration.W1.junit.process") != null
                && System.getProperty("ProgramGeneration.W2.junit.process") != null) {
            setDATEC("JUNIT");
        } else {
            setDATEC(laDate);
        }
		// These constants already match their zone widths of 8 columns, so padding leaves them
		// unchanged.
		setCODUTI("ADMIN   ");
		setSESSI("9999000 ");
		// "F" is used only for "FR". Every other skeleton language, "EN" included, gets "A".
		if (squelLang.equals("FR"))
			setXLANG("F");
		else
			setXLANG("A");
		setXUTPR("    ");
		// The blank run here is the exact width of the SIGLE zone (10 columns), like the 25 blanks
		// given to FORIND.
		setSIGLE("          ");
		setCTRAN("BVAP");
		// contrairement a DATEC, l'annee est sur deux chiffres
		year = "00" + String.valueOf(now.get(GregorianCalendar.YEAR));
		
		if (squelLang.equals("EN")) 
			laDate = month.substring(month.length()-2) + "/" + day.substring(day.length()-2) + "/" +  year.substring(year.length()-2);
		else
			laDate = day.substring(day.length()-2)  + "/" + month.substring(month.length()-2) + "/" +  year.substring(year.length()-2);
		
		if (System.getProperty("ProgramGeneration.W1.junit.process") != null
		        && System.getProperty("ProgramGeneration.W2.junit.process") != null) {
		    setDAT8("JUNIT");
		} else {
		    setDAT8(laDate);
		}
		setIOVFD(" ");
		setFORIND("                         ");
		// Defaults must be set before the GO-line scan, which only overrides them. GENMIP and
		// COPIBM receive "", which the one-column setters pad to a single blank.
		setXBREAK("0");
		setGENMIP("");
		setCOPIBM("");

		// search the GO lines for the BREAKDATE=YES and COPYRIGHT=IBM options
        
        Iterator GOLines = lib.getGOLines().iterator();
        while (GOLines.hasNext()) {
            Object objGO = GOLines.next();
            if (objGO instanceof PacInputAidGLine) {
                List ls = new PacInputAidCompletedDetailManager().getAsGLineList((PacInputAidGLine) objGO, false);
                // The options can only be switched on. No GO line resets them, so duplicate or
                // repeated option lines make no difference.
                for (Iterator iter = ls.iterator(); iter.hasNext();) {
                    PacInputAidCompletedDetailManager.AsGLine iagl = (PacInputAidCompletedDetailManager.AsGLine) iter.next();
                    String descOfGOLine = iagl.getDescription();
                    // Trimming makes a description padded with blanks compare equal to the bare
                    // option text.
                    String desc=descOfGOLine.trim();
                    // An input-aid description longer than 20 characters is a fixed 20-column
                    // label followed by a value. Each part is right-trimmed before joining, so
                    // "BREAKDATE=" blank-padded to 20 columns plus "YES" compares equal to
                    // "BREAKDATE=YES". Descriptions of 20 characters or fewer are only trimmed.
                    if (desc.length()>20) {
                        String fixedLabel = trimRight(descOfGOLine.substring(0, 20));
                        String variableLabel = trimRight(descOfGOLine.substring(20));
                        desc = fixedLabel.concat(variableLabel);
                    }
                    if (desc.equals("BREAKDATE=YES"))
                        setXBREAK("1");
                    if (desc.equals("COPYRIGHT=IBM")){
                        setGENMIP("");
                        setCOPIBM("1");
                    }
                    // This break leaves only the inner loop over the expanded lines. The outer
                    // scan of GO lines goes on, but the setters only ever set "1" again, so the
                    // result is the same.
                    if ((getXBREAK().equals("1")) && (getCOPIBM()!=null) && (getCOPIBM().equals("1")))
                        break;
                }
                 
            }
            else if (objGO instanceof PacGLine) {
                String descOfGOLine = ((PacGLine) objGO).getDescription();
                // Plain GO lines are compared after trimming only, without the 20-column split.
                if (descOfGOLine.trim().equals("BREAKDATE=YES"))
                    setXBREAK("1");
                if (descOfGOLine.trim().equals("COPYRIGHT=IBM")) {
                    setGENMIP("");
                    setCOPIBM("1");
                }
                // Here the break ends the whole GO-line scan once both options have been found.
                if (getXBREAK().equals("1") && getCOPIBM()!=null && getCOPIBM().equals("1"))
                    break;
            }
        }
        
        // RELEAS is seven columns wide, so the release text is blank-padded to 7.
        if (System.getProperty("ProgramGeneration.W1.junit.process") != null
                && System.getProperty("ProgramGeneration.W2.junit.process") != null) {
            setRELEAS("9.1.2");
        } else {
            setRELEAS("9.7.3");
        }			
	}

	
	

	//****************************************************************
	//    Recuperer la longueur d'une zone tournee par la ligne
	// 
	//****************************************************************

	private int getAPPLILength () {
		// Index 1 holds the zone length. This class reads only the length, never the start column.
		return _APPLI[1];
	}

	private int getLIBIBLength () {
		return _LIBIB[1];
	}

	private int getINVDALength () {
		return _INVDA[1];
	}

	private int getCARVELength () {
		return _CARVE[1];
	}

	private int getOPTETLength () {
		return _OPTET[1];
	}

	private int getOPQUELength () {
		return _OPQUE[1];
	}

	private int getNLPAGLength () {
		return _NLPAG[1];
	}

	private int getSUPSALength () {
		return _SUPSA[1];
	}

	private int getSUPCOLength () {
		return _SUPCO[1];
	}

	private int getR7Length () {
		return _R7[1];
	}

	private int getOPAVPLength () {
		return _OPAVP[1];
	}

	private int getOPAPRLength () {
		return _OPAPR[1];
	}

	private int getLANGALength () {
		return _LANGA[1];
	}

	private int getVARIALength () {
		return _VARIA[1];
	}

	private int getTYPROLength () {
		return _TYPRO[1];
	}

	private int getAPPLICLength () {
		return _APPLIC[1];
	}

	private int getR8Length () {
		return _R8[1];
	}

	private int getNIVEAULength () {
		return _NIVEAU[1];
	}

	private int getETABILength () {
		return _ETABI[1];
	}

	private int getBIPORLength () {
		return _BIPOR[1];
	}

	private int getCVEXTLength () {
		return _CVEXT[1];
	}

	private int getQUOTELength () {
		return _QUOTE[1];
	}

	private int getFORDALength () {
		return _FORDA[1];
	}

	private int getDECPOLength () {
		return _DECPO[1];
	}

	private int getVARIBLength () {
		return _VARIB[1];
	}

	private int getCOFORLength () {
		return _COFOR[1];
	}

	private int getSECURLength () {
		return _SECUR[1];
	}

	private int getCARHOLength () {
		return _CARHO[1];
	}

	private int getFILLERLength () {
		return _FILLER[1];
	}

	private int getDACTYRLength () {
		return _DACTYR[1];
	}
    
	private int getDACTYVLength () {
		return _DACTYV[1];
	}

	private int getDATECLength () {
		return _DATEC[1];
	}

	private int getCODUTILength () {
		return _CODUTI[1];
	}

	private int getSESSILength () {
		return _SESSI[1];
	}

	private int getXLANGLength () {
		return _XLANG[1];
	}

	private int getXUTPRLength () {
		return _XUTPR[1];
	}

	private int getSIGLELength () {
		return _SIGLE[1];
	}

	private int getCTRANLength () {
		return _CTRAN[1];
	}

	private int getDAT8Length () {
		return _DAT8[1];
	}

	private int getIOVFDLength () {
		return _IOVFD[1];
	}

	private int getFORINDLength () {
		return _FORIND[1];
	}

	private int getXBREAKLength () {
		return _XBREAK[1];
	}

	private int getRELEASLength () {
		return _RELEAS[1];
	}

	private int getGENMIPLength () {
		return _GENMIP[1];
	}

	private int getCOPIBMLength () {
		return _COPIBM[1];
	}

	//****************************************************************
	//     Affectation des valeurs aux differentes zones tournees
	// 
	//****************************************************************

	@Override
	public void setAPPLI(String value) {

		// Le nombre de '_BLANCS' depend de la longueur de la zone	
		super.setAPPLI((( value ) + _BLANCS).substring(0, getAPPLILength()));
	}

	/**
	 * Each setter appends blanks and cuts the result to the zone length. Short values are
	 * blank-padded and long ones truncated, e.g. "ABCDE" in the 3-column APPLI zone becomes "ABC".
	 * A null value is written as the text "null" cut to the zone length.
	 */
	@Override
	public void setLIBIB(String value) {
		// Le nombre de '_BLANCS' depend de la longueur de la zone	
		super.setLIBIB((( value ) + _BLANCS).substring(0, getLIBIBLength()));
	}

	@Override
	public void setINVDA(String value) {

		// Le nombre de '_BLANCS' depend de la longueur de la zone	
		super.setINVDA((( value ) + _BLANCS).substring(0, getINVDALength()));
	}

	@Override
	public void setCARVE(String value) {

		// Le nombre de '_BLANCS' depend de la longueur de la zone	
		super.setCARVE((( value ) + _BLANCS).substring(0, getCARVELength()));
	}

	@Override
	public void setOPTET(String value) {

		// Le nombre de '_BLANCS' depend de la longueur de la zone	
		super.setOPTET((( value ) + _BLANCS).substring(0, getOPTETLength()));
	}

	@Override
	public void setOPQUE(String value) {

		// Le nombre de '_BLANCS' depend de la longueur de la zone	
		super.setOPQUE((( value ) + _BLANCS).substring(0, getOPQUELength()));
	}

	@Override
	public void setNLPAG(String value) {

		// Le nombre de '_BLANCS' depend de la longueur de la zone	
		super.setNLPAG((( value ) + _BLANCS).substring(0, getNLPAGLength()));
	}

	@Override
	public void setSUPSA(String value) {

		// Le nombre de '_BLANCS' depend de la longueur de la zone	
		super.setSUPSA((( value ) + _BLANCS).substring(0, getSUPSALength()));
	}

	@Override
	public void setSUPCO(String value) {

		// Le nombre de '_BLANCS' depend de la longueur de la zone	
		super.setSUPCO((( value ) + _BLANCS).substring(0, getSUPCOLength()));
	}

	@Override
	public void setR7(String value) {

		// Le nombre de '_BLANCS' depend de la longueur de la zone	
		super.setR7((( value ) + _BLANCS).substring(0, getR7Length()));
	}

	@Override
	public void setOPAVP(String value) {

		// Le nombre de '_BLANCS' depend de la longueur de la zone	
		super.setOPAVP((( value ) + _BLANCS).substring(0, getOPAVPLength()));
	}

	@Override
	public void setOPAPR(String value) {

		// Le nombre de '_BLANCS' depend de la longueur de la zone	
		super.setOPAPR((( value ) + _BLANCS).substring(0, getOPAPRLength()));
	}

	@Override
	public void setLANGA(String value) {

		// Le nombre de '_BLANCS' depend de la longueur de la zone	
		super.setLANGA((( value ) + _BLANCS).substring(0, getLANGALength()));
	}

	@Override
	public void setVARIA(String value) {

		// Le nombre de '_BLANCS' depend de la longueur de la zone	
		super.setVARIA((( value ) + _BLANCS).substring(0, getVARIALength()));
	}

	@Override
	public void setTYPRO(String value) {

		// Le nombre de '_BLANCS' depend de la longueur de la zone	
		super.setTYPRO((( value ) + _BLANCS).substring(0, getTYPROLength()));
	}

	@Override
	public void setAPPLIC(String value) {

		// Le nombre de '_BLANCS' depend de la longueur de la zone	
		super.setAPPLIC((( value ) + _BLANCS).substring(0, getAPPLICLength()));
	}

	@Override
	public void setR8(String value) {

		// Le nombre de '_BLANCS' depend de la longueur de la zone	
		super.setR8((( value ) + _BLANCS).substring(0, getR8Length()));
	}

	@Override
	public void setNIVEAU(String value) {

		// Le nombre de '_BLANCS' depend de la longueur de la zone	
		super.setNIVEAU((( value ) + _BLANCS).substring(0, getNIVEAULength()));
	}

	@Override
	public void setETABI(String value) {

		// Le nombre de '_BLANCS' depend de la longueur de la zone	
		super.setETABI((( value ) + _BLANCS).substring(0, getETABILength()));
	}

	@Override
	public void setBIPOR(String value) {

		// Le nombre de '_BLANCS' depend de la longueur de la zone	
		super.setBIPOR((( value ) + _BLANCS).substring(0, getBIPORLength()));
	}

	@Override
	public void setCVEXT(String value) {

		// Le nombre de '_BLANCS' depend de la longueur de la zone	
		super.setCVEXT((( value ) + _BLANCS).substring(0, getCVEXTLength()));
	}

	@Override
	public void setQUOTE(String value) {

		// Le nombre de '_BLANCS' depend de la longueur de la zone	
		super.setQUOTE((( value ) + _BLANCS).substring(0, getQUOTELength()));
	}

	@Override
	public void setFORDA(String value) {

		// Le nombre de '_BLANCS' depend de la longueur de la zone	
		super.setFORDA((( value ) + _BLANCS).substring(0, getFORDALength()));
	}

	@Override
	public void setDECPO(String value) {

		// Le nombre de '_BLANCS' depend de la longueur de la zone	
		super.setDECPO((( value ) + _BLANCS).substring(0, getDECPOLength()));
	}

	@Override
	public void setVARIB(String value) {

		// Le nombre de '_BLANCS' depend de la longueur de la zone	
		super.setVARIB((( value ) + _BLANCS).substring(0, getVARIBLength()));
	}

	@Override
	public void setCOFOR(String value) {

		// Le nombre de '_BLANCS' depend de la longueur de la zone	
		super.setCOFOR((( value ) + _BLANCS).substring(0, getCOFORLength()));
	}

	@Override
	public void setSECUR(String value) {

		// Le nombre de '_BLANCS' depend de la longueur de la zone	
		super.setSECUR((( value ) + _BLANCS).substring(0, getSECURLength()));
	}

	@Override
	public void setCARHO(String value) {

		// Le nombre de '_BLANCS' depend de la longueur de la zone	
		super.setCARHO((( value ) + _BLANCS).substring(0, getCARHOLength()));
	}

	@Override
	public void setFILLER(String value) {

		// Le nombre de '_BLANCS' depend de la longueur de la zone	
		super.setFILLER((( value ) + _BLANCS).substring(0, getFILLERLength()));
	}

	@Override
	public void setDACTYR(String value) {

		// Le nombre de '_BLANCS' depend de la longueur de la zone	
		super.setDACTYR((( value ) + _BLANCS).substring(0, getDACTYRLength()));
	}

	@Override
	public void setDACTYV(String value) {

		// Le nombre de '_BLANCS' depend de la longueur de la zone	
		super.setDACTYV((( value ) + _BLANCS).substring(0, getDACTYVLength()));
	}

	@Override
	public void setDATEC(String value) {

		// Le nombre de '_BLANCS' depend de la longueur de la zone	
		super.setDATEC((( value ) + _BLANCS).substring(0, getDATECLength()));
	}

	@Override
	public void setCODUTI(String value) {

		// Le nombre de '_BLANCS' depend de la longueur de la zone	
		super.setCODUTI((( value ) + _BLANCS).substring(0, getCODUTILength()));
	}

	@Override
	public void setSESSI(String value) {

		// Le nombre de '_BLANCS' depend de la longueur de la zone	
		super.setSESSI((( value ) + _BLANCS).substring(0, getSESSILength()));
	}

	@Override
	public void setXLANG(String value) {

		// Le nombre de '_BLANCS' depend de la longueur de la zone	
		super.setXLANG((( value ) + _BLANCS).substring(0, getXLANGLength()));
	}

	@Override
	public void setXUTPR(String value) {

		// Le nombre de '_BLANCS' depend de la longueur de la zone	
		super.setXUTPR((( value ) + _BLANCS).substring(0, getXUTPRLength()));
	}

	@Override
	public void setSIGLE(String value) {

		// Le nombre de '_BLANCS' depend de la longueur de la zone	
		super.setSIGLE((( value ) + _BLANCS).substring(0, getSIGLELength()));
	}

	@Override
	public void setCTRAN(String value) {

		// Le nombre de '_BLANCS' depend de la longueur de la zone	
		super.setCTRAN((( value ) + _BLANCS).substring(0, getCTRANLength()));
	}

	@Override
	public void setDAT8(String value) {

		// Le nombre de '_BLANCS' depend de la longueur de la zone	
		super.setDAT8((( value ) + _BLANCS).substring(0, getDAT8Length()));
	}

	public void setIOVFD_Value(String value) {

		// Le nombre de '_BLANCS' depend de la longueur de la zone	
		super.setIOVFD((( value ) + _BLANCS).substring(0, getIOVFDLength()));
	}

	@Override
	public void setFORIND(String value) {

		// Le nombre de '_BLANCS' depend de la longueur de la zone	
		super.setFORIND((( value ) + _BLANCS).substring(0, getFORINDLength()));
	}

	@Override
	public void setXBREAK(String value) {

		// Le nombre de '_BLANCS' depend de la longueur de la zone	
		super.setXBREAK((( value ) + _BLANCS).substring(0, getXBREAKLength()));
	}

	@Override
	public void setRELEAS(String value) {

		// Le nombre de '_BLANCS' depend de la longueur de la zone	
		super.setRELEAS((( value ) + _BLANCS).substring(0, getRELEASLength()));
	}

	@Override
	public void setGENMIP(String value) {

		// Le nombre de '_BLANCS' depend de la longueur de la zone	
		super.setGENMIP((( value ) + _BLANCS).substring(0, getGENMIPLength()));
	}

	@Override
	public void setCOPIBM(String value) {

		// Le nombre de '_BLANCS' depend de la longueur de la zone	
		super.setCOPIBM((( value ) + _BLANCS).substring(0, getCOPIBMLength()));
	}

	/**
	 * Removes trailing characters up to and including the space, which covers blanks and control
	 * characters. Leading characters are kept. An empty or all-blank string gives "".
	 */
	public static String trimRight(String name) {
        int end = name.length() - 1;
        char[] value = name.toCharArray();
        // The loop body is empty. It only moves end back past trailing blanks, and stops at -1 for
        // an all-blank string.
        for (; end >= 0 && value[end] <= ' '; end--);       
        return new String(value, 0, end + 1);
     }
}
