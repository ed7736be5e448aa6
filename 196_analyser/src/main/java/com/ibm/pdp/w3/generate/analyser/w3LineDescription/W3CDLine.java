/*
 * Builds one fixed-width description record for a file declared in a program, filled either from a
 * data-structure line or from a report line with its report call. Each constructor stores its
 * sources, creates a W3CommonDescription header from the program, and runs an init method. That
 * method first sets header values, copies the header's common segment into the record, and then
 * sets each record field. The field setters are overridden so each value is blank-padded or
 * zero-padded and cut to the width the superclass holds for that field, which keeps the record at
 * a fixed layout whatever text the model returns.
 */
package com.ibm.pdp.w3.generate.analyser.w3LineDescription;

import com.ibm.pdp.mdl.kernel.RadicalEntity;
import com.ibm.pdp.mdl.pacbase.PacCDLineDataStructure;
import com.ibm.pdp.mdl.pacbase.PacCDLineReport;
import com.ibm.pdp.mdl.pacbase.PacOrganizationValues;
import com.ibm.pdp.mdl.pacbase.PacProgram;
import com.ibm.pdp.mdl.pacbase.PacReportCall;
import com.ibm.pdp.mdl.pacbase.PacServer;
import com.ibm.pdp.pacbase.generate.util.PacbaseLinksEntitiesService;
import com.ibm.pdp.pacbase.generate.util.PacbaseModelService;
import com.ibm.pdp.w3.generate.mdl.W3Model.impl.W3CDLineImpl;

/**
 * Represent a CD Line description.
 */

public class W3CDLine extends W3CDLineImpl implements W3Interface, W3CDLineInterace {

	/** the header. */
	private W3CommonDescription w3Header = null;

	/** the program linked to the description that is genereted. */
	protected PacProgram programToGenerate;

	/** the dataStructureLine to read */
	protected PacCDLineDataStructure currentCDDataStructureline;
	
	/** the Report line to read */
	protected PacCDLineReport currentCDReport;
	
	/** the Report to call */
	protected PacReportCall currentCodeReport;
	
	
	/** The PacbaseLinksEntitiesService */
	protected PacbaseLinksEntitiesService ples;
    public static final String copyright
    = "Licensed Materials - Property of Example Vendor\n"
    +"5725-H03\n"
    +"(C) Copyright Example Vendor 2010, 2017.   All rights reserved.\n"
    +"US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Vendor.";

	/**
	 * Create a w3Cdline for datastructire
	 * @param pgm
	 * @param aCDDataStructure
	 * @param pacbaseLinkEntityService
	 */
	public W3CDLine(PacProgram pgm,PacCDLineDataStructure aCDDataStructure,PacbaseLinksEntitiesService pacbaseLinkEntityService ) {
		this.programToGenerate = pgm;
		this.ples = pacbaseLinkEntityService;
		w3Header = new W3CommonDescription(pgm);
		currentCDDataStructureline = aCDDataStructure;
		// Only this constructor sets ples, and only this path reads it, for the server lookup when
		// the organization is Y. No blanking pass runs first here, unlike the report constructor;
		// initWithCDLineDataStructure assigns the fields itself.
		initWithCDLineDataStructure();
	}
	
	
	/**
	 * Create a w3Cdline for File of Report
	 * @param pgm
	 * @param aCDReport
	 * @param aReportCall
	 */
	public W3CDLine(PacProgram pgm,PacCDLineReport aCDReport, PacReportCall aReportCall ) {
		this.programToGenerate = pgm;
		w3Header = new W3CommonDescription(pgm);
		currentCDReport = aCDReport;
		currentCodeReport =aReportCall;
		// initToSpace runs first because the report path sets only part of the fields; the rest,
		// such as COFIR, COFIS, PRVER and TYDES, keep the blanks written here.
		initToSpace();
		initWithPacCDLineReport();
	}
	
	/**
	 * Initialize the fields thanks to the PacCDLineReport values
	 */
	private void initWithPacCDLineReport() {
		
		// B2 takes the first two characters of the report name, so a non-empty name needs at least
		// two characters or substring throws. An empty name skips B2 here and also COFCB and ARGUM
		// below.
		if( currentCodeReport.getReport().getName().length() > 0)
		{
			w3Header.setB2_Value((currentCodeReport.getReport().getName().substring(0, 2)));
		}
		w3Header.setB3A_Value("H");
		w3Header.setB5_Value(currentCDReport.getCommonDescription().getCodeInProgram());
		w3Header.setB4_Value(programToGenerate.getName());
		w3Header.setCOCA_Value("1");
		w3Header.setIED_Value("08");
		
		// The header setters above must run first: the common segment is read once here as a
		// String, so later header changes do not reach PartieCommune.
		setPartieCommune(w3Header.getCommonSegmentValue().toString());
		setCOFIC(String.valueOf(currentCDReport.getCommonDescription().getCodeInProgram()));
		
		
		
		if( currentCodeReport.getReport().getName().length() > 0)
		{
			setCOFCB((currentCodeReport.getReport().getName().substring(0, 2)));
		}
		
		setNOEXT(currentCDReport.getExternalName());
		// Enum texts here begin with one leading character, an underscore as the "_None" tests in
		// the data-structure path show, so substring(1) keeps only the code, e.g. "_Y" becomes
		// "Y".
		setORGAN(String.valueOf(currentCDReport.getCommonDescription().getOrganization()).substring(1));
		setACCES(String.valueOf(currentCDReport.getAccessMode()).substring(1));
		setRECMO(String.valueOf(currentCDReport.getCommonDescription().getBlockMode()).substring(1));
		setOUVER(String.valueOf(currentCDReport.getIOMode()).substring(1));
		setUNITE(String.valueOf(currentCDReport.getUnitType()).substring(1));
		setBLOCK(String.valueOf(currentCDReport.getBlockFactor()));
		setTYBLO(String.valueOf(currentCDReport.getBlockType()).substring(1));
		// Break and sync levels, and NIVGR below, are fixed at zero for a report, while the
		// data-structure path copies them from the line.
		setNBCOU("0");
		setNBSYN("0");
		setUTFIC(currentCDReport.getUsage().getLiteral().substring(1));
		setCOSTR(_BLANCS);
		setNIVGR("0");
		setLOMAX("00000");
		setDOSNU(currentCDReport.getPhysicalUnitType());
		setDOSLP(currentCDReport.getPhysicalUnitTypeComplement().getLiteral().substring(1));
		setREKEY(currentCDReport.getAccessKeyDataElementCode());
		
		String suffixCodeInPgm = currentCodeReport.getSuffixInProgram();
		if( currentCodeReport.getReport().getName().length() > 0)
		{
		String suffixCodeEtat =currentCodeReport.getReport().getName().substring(2);
			// With report name "AB12" and suffix in program "34", ARGUM becomes "12=34"; with
			// suffix "12" it is just "12". setARGUM then cuts the value to the field width.
			if( ! suffixCodeInPgm.equals(suffixCodeEtat))
			{
				setARGUM (suffixCodeEtat + "=" + suffixCodeInPgm);
			}
			else
			{
				setARGUM(suffixCodeEtat);
			}
		}
		setTYPIC(String.valueOf(currentCDReport.getCommonDescription().getFormatType()).substring(1));
		setNIVEN(String.valueOf(currentCDReport.getCommonDescription().getCobolRecordLevel()).substring(1));
		setEMPLA	("00");
		setPROGR(programToGenerate.getName());
		// A report line always gets units H and J; the data-structure path picks them from the
		// usage code.
		setB1UN("H");
		setB3UN("J");
		setNUORSD("00");

	}

	
	/**
	 * Initialize the fields thanks to the PacDataStructureCD values
	 */
	private void initWithCDLineDataStructure() {
		w3Header.setB3A_Value("H");
		w3Header.setB5_Value(currentCDDataStructureline.getCommonDescription().getCodeInProgram());
		w3Header.setCOCA_Value("1");
		w3Header.setIED_Value("08");

		// Same ordering rule as the report path: header values first, then the one-time segment
		// copy.
		setPartieCommune(w3Header.getCommonSegmentValue().toString());
		setCOFIC(String.valueOf(currentCDDataStructureline.getCommonDescription().getCodeInProgram()));
		setNOEXT(currentCDDataStructureline.getExternalName());
		setORGAN(String.valueOf(currentCDDataStructureline.getCommonDescription().getOrganization()).substring(1));
		
		setACCES(String.valueOf(currentCDDataStructureline.getAccessMode()).substring(1));
		setRECMO(String.valueOf(currentCDDataStructureline.getCommonDescription().getBlockMode()).substring(1));
		setOUVER(String.valueOf(currentCDDataStructureline.getIOMode()).substring(1));
		setUNITE(String.valueOf(currentCDDataStructureline.getUnitType()).substring(1));
		setBLOCK(String.valueOf(currentCDDataStructureline.getBlockFactor()));
		setTYBLO(String.valueOf(currentCDDataStructureline.getBlockType()).substring(1));
		
		// NOKEY first takes the file status; for organization Y it is overwritten below, so the
		// status is not kept for such lines.
		setNOKEY(currentCDDataStructureline.getFileStatus());
		if (	currentCDDataStructureline
						.getCommonDescription()
						.getOrganization()
				.equals(
						PacOrganizationValues.	_Y_LITERAL)) {

			String nameServer =	currentCDDataStructureline.getExternalName();

			String externalNameServer ="";

			// The external name is looked up as a "pacserver" entity through ples. If the result
			// is not a PacServer, including a null result since instanceof is false for null,
			// NOKEY gets the empty string and so only blanks after padding.
			RadicalEntity obj = PacbaseModelService.SearchRadicalEntityDuringGeneration(
					programToGenerate, nameServer, "pacserver",ples);
			if (obj instanceof PacServer) {

				PacServer currentserver = (PacServer) obj;
				externalNameServer =currentserver.getProgramExternalName();
			}
			setNOKEY(externalNameServer);
		}
		
		
		setREKEY(currentCDDataStructureline.getAccessKeyDataElementCode());
		setNBCOU(String.valueOf(currentCDDataStructureline.getBreakLevel()));
		setNBSYN(String.valueOf(currentCDDataStructureline.getSyncLevel()));
		setUTFIC(currentCDDataStructureline.getUsage().getLiteral().substring(1));
		setCOSTR(currentCDDataStructureline.getRecordTypeDataElementCode());
		setCOFIR(String.valueOf(currentCDDataStructureline.getResultDataStructureCode()));
		setCOFIS(String.valueOf(currentCDDataStructureline.getSourceDataStructureCode()));
		setNIVGR(String.valueOf(currentCDDataStructureline.getTransactionBreakLevel()));
		setLOMAX("00000");
		setDOSNU(currentCDDataStructureline.getPhysicalUnitType());
		// A "_None" complement means no value and is written as blanks; any other literal loses
		// its leading character like the enum codes above.
		if (String.valueOf(currentCDDataStructureline.getPhysicalUnitTypeComplement()).equals("_None")) {
			setDOSLP(_BLANCS);
		} else {
			setDOSLP(String.valueOf(currentCDDataStructureline.getPhysicalUnitTypeComplement()).substring(1));
		}

		setARGUM(currentCDDataStructureline.getSortKeys());
		setTYPIC(String.valueOf(currentCDDataStructureline.getCommonDescription().getFormatType()).substring(1));
		// The subscheme text is kept whole, not stripped of its first character, then cut to the
		// PRVER width.
		setPRVER(String.valueOf(currentCDDataStructureline.getCommonDescription().getSubScheme()));
		if (String.valueOf(currentCDDataStructureline.getCommonDescription().getGeneratedDescriptionType()).equals("_None")) {
			setTYDES(_BLANCS);
		} else {
			setTYDES(String.valueOf(currentCDDataStructureline.getCommonDescription().getGeneratedDescriptionType()).substring(1));
		}
		
		setNIVEN(String.valueOf(currentCDDataStructureline.getCommonDescription().getCobolRecordLevel()).substring(1));
		setEMPLA	("00");
		setSUIT1(_BLANCS);
		setPROGR(programToGenerate.getName());
		setETPRO(_BLANCS);
		setFICHP(_BLANCS);
		setNOMEN(_BLANCS);
		if (	String
				.valueOf(
						currentCDDataStructureline.getUsage().getLiteral().substring(1))
				.equals("I")
				||
				String
				.valueOf(
						currentCDDataStructureline.getUsage().getLiteral().substring(1))
				.equals("J")
				) {
			setB1UN("H");
			setB3UN("J");

		} else {
			setB1UN("F");
			setB3UN("R");

		}
		setINGADR(_BLANCS);
		setNUORSD("00");
		setNUVERB(_BLANCS);
		setTYBLO2(_BLANCS);
	    setDESCA(_BLANCS);
	    setVARIA(_BLANCS);
	}

	/**
	 * Writes _BLANCS to each field through the overridden setters, so each gets exactly its width
	 * in blanks; PartieCommune is not touched here.
	 */
	private void initToSpace() {
		
		setCOFIC(_BLANCS);
		setCOFCB(_BLANCS);
		setNOEXT(_BLANCS);
		setORGAN(_BLANCS);
		setACCES(_BLANCS);
		setRECMO(_BLANCS);
		setOUVER(_BLANCS);
		setUNITE(_BLANCS);
		setBLOCK(_BLANCS);
		setTYBLO(_BLANCS);
		setNOKEY(_BLANCS);
		setREKEY(_BLANCS);
		setNBCOU(_BLANCS);
		setNBSYN(_BLANCS);
		setUTFIC(_BLANCS);
		setCOSTR(_BLANCS);
		setCOFIR(_BLANCS);
		setCOFIS(_BLANCS);
		setNIVGR(_BLANCS);
		setLOMAX(_BLANCS);
		setDOSNU(_BLANCS);
		setDOSLP(_BLANCS);
		setARGUM(_BLANCS);
		setTYPIC(_BLANCS);
		setPRVER(_BLANCS);
		setTYDES(_BLANCS);
		setNIVEN(_BLANCS);
		setEMPLA(_BLANCS);
		setSUIT1(_BLANCS);
		setPROGR(_BLANCS);
		setETPRO(_BLANCS);
		setFICHP(_BLANCS);
		setNOMEN(_BLANCS);
		setB1UN(_BLANCS);
		setB3UN(_BLANCS);
		setINGADR(_BLANCS);
		setNUORSD(_BLANCS);
		setNUVERB(_BLANCS);
		setTYBLO2(_BLANCS);
	    setDESCA(_BLANCS);
	    setVARIA(_BLANCS);
	}

	/**
	 * Each length getter returns element 1 of the field's int array from the superclass, taken as
	 * the field's width in characters; the setters below cut to it.
	 */
	private int getCOFICLength() {
		return COFIC[1];
	}

	private int getCOFCBLength() {
		return COFCB[1];
	}

	private int getNOEXTLength() {
		return NOEXT[1];
	}

	private int getORGANLength() {
		return ORGAN[1];
	}

	private int getACCESLength() {
		return ACCES[1];
	}

	private int getRECMOLength() {
		return RECMO[1];
	}

	private int getOUVERLength() {
		return OUVER[1];
	}

	private int getUNITELength() {
		return UNITE[1];
	}

	private int getBLOCKLength() {
		return BLOCK[1];
	}

	private int getTYBLOLength() {
		return TYBLO[1];
	}

	private int getNOKEYLength() {
		return NOKEY[1];
	}

	private int getREKEYLength() {
		return REKEY[1];
	}

	private int getNBCOULength() {
		return NBCOU[1];
	}

	private int getNBSYNLength() {
		return NBSYN[1];
	}

	private int getUTFICLength() {
		return UTFIC[1];
	}

	private int getCOSTRLength() {
		return COSTR[1];
	}

	private int getCOFIRLength() {
		return COFIR[1];
	}

	private int getCOFISLength() {
		return COFIS[1];
	}

	private int getNIVGRLength() {
		return NIVGR[1];
	}

	private int getLOMAXLength() {
		return LOMAX[1];
	}

	private int getDOSNULength() {
		return DOSNU[1];
	}

	private int getDOSLPLength() {
		return DOSLP[1];
	}

	private int getARGUMLength() {
		return ARGUM[1];
	}

	private int getTYPICLength() {
		return TYPIC[1];
	}

	private int getPRVERLength() {
		return PRVER[1];
	}

	private int getTYDESLength() {
		return TYDES[1];
	}

	private int getNIVENLength() {
		return NIVEN[1];
	}

	private int getEMPLALength() {
		return EMPLA[1];
	}

	private int getSUIT1Length() {
		return SUIT1[1];
	}

	private int getPROGRLength() {
		return PROGR[1];
	}

	private int getETPROLength() {
		return ETPRO[1];
	}

	private int getFICHPLength() {
		return FICHP[1];
	}

	private int getNOMENLength() {
		return NOMEN[1];
	}

	private int getB1UNLength() {
		return B1UN[1];
	}

	private int getB3UNLength() {
		return B3UN[1];
	}

	private int getINGADRLength() {
		return INGADR[1];
	}

	private int getNUORSDLength() {
		return NUORSD[1];
	}

	private int getNUVERBLength() {
		return NUVERB[1];
	}

	private int getTYBLO2Length() {
		return TYBLO2[1];
	}

	private int getDESCALength() {
		return DESCA[1];
	}

	private int getVARIALength() {
		return VARIA[1];
	}

	@Override
	public void setCOFIC(String value) {
		// Appending _BLANCS pads short values and substring cuts long ones: with a width of 3, "A"
		// becomes "A  " and "ABCD" becomes "ABC". _BLANCS must be at least as long as the width,
		// and a null value is written as the padded text "null", since Java string concatenation
		// turns null into "null".
		super.setCOFIC((value + _BLANCS).substring(0, getCOFICLength()));
	}

	@Override
	public void setCOFCB(String value) {
		super.setCOFCB((value + _BLANCS).substring(0, getCOFCBLength()));
	}

	@Override
	public void setNOEXT(String value) {
		super.setNOEXT((value + _BLANCS).substring(0, getNOEXTLength()));
	}

	@Override
	public void setORGAN(String value) {
		super.setORGAN((value + _BLANCS).substring(0, getORGANLength()));
	}

	@Override
	public void setACCES(String value) {
		super.setACCES((value + _BLANCS).substring(0, getACCESLength()));
	}

	@Override
	public void setRECMO(String value) {
		super.setRECMO((value + _BLANCS).substring(0, getRECMOLength()));
	}

	@Override
	public void setOUVER(String value) {
		super.setOUVER((value + _BLANCS).substring(0, getOUVERLength()));
	}

	@Override
	public void setUNITE(String value) {
		super.setUNITE((value + _BLANCS).substring(0, getUNITELength()));
	}

	@Override
	public void setBLOCK(String value) {
		// BLOCK is numeric, so it is left-padded with zeros and its last width characters are
		// kept: with a width of 4, "12" becomes "0012" and "12345" becomes "2345". A width more
		// than four above the value's length makes substring fail.
		String str = ("0000" + value);
		super.setBLOCK(str.substring(str.length() - getBLOCKLength()));
	}

	@Override
	public void setTYBLO(String value) {
		super.setTYBLO((value + _BLANCS).substring(0, getTYBLOLength()));
	}

	@Override
	public void setNOKEY(String value) {
		// On the organization Y path this is called twice; the second value, the server's program
		// external name, is the one kept.
		super.setNOKEY((value + _BLANCS).substring(0, getNOKEYLength()));
	}

	@Override
	public void setREKEY(String value) {
		super.setREKEY((value + _BLANCS).substring(0, getREKEYLength()));
	}

	@Override
	public void setNBCOU(String value) {
		super.setNBCOU((value + _BLANCS).substring(0, getNBCOULength()));
	}

	@Override
	public void setNBSYN(String value) {
		super.setNBSYN((value + _BLANCS).substring(0, getNBSYNLength()));
	}

	@Override
	public void setUTFIC(String value) {
		super.setUTFIC((value + _BLANCS).substring(0, getUTFICLength()));
	}

	@Override
	public void setCOSTR(String value) {
		super.setCOSTR((value + _BLANCS).substring(0, getCOSTRLength()));
	}

	@Override
	public void setCOFIR(String value) {
		super.setCOFIR((value + _BLANCS).substring(0, getCOFIRLength()));
	}

	@Override
	public void setCOFIS(String value) {
		super.setCOFIS((value + _BLANCS).substring(0, getCOFISLength()));
	}

	@Override
	public void setNIVGR(String value) {
		super.setNIVGR((value + _BLANCS).substring(0, getNIVGRLength()));
	}

	@Override
	public void setLOMAX(String value) {
		super.setLOMAX((value + _BLANCS).substring(0, getLOMAXLength()));
	}

	@Override
	public void setDOSNU(String value) {
		super.setDOSNU((value + _BLANCS).substring(0, getDOSNULength()));
	}

	@Override
	public void setDOSLP(String value) {
		super.setDOSLP((value + _BLANCS).substring(0, getDOSLPLength()));
	}

	@Override
	public void setARGUM(String value) {
		// ARGUM may receive a composed value such as "12=34" or the sort keys, and any characters
		// beyond its width are dropped.
		super.setARGUM((value + _BLANCS).substring(0, getARGUMLength()));
	}

	@Override
	public void setTYPIC(String value) {
		super.setTYPIC((value + _BLANCS).substring(0, getTYPICLength()));
	}

	@Override
	public void setPRVER(String value) {
		super.setPRVER((value + _BLANCS).substring(0, getPRVERLength()));
	}

	@Override
	public void setTYDES(String value) {
		super.setTYDES((value + _BLANCS).substring(0, getTYDESLength()));
	}

	@Override
	public void setNIVEN(String value) {
		super.setNIVEN((value + _BLANCS).substring(0, getNIVENLength()));
	}

	@Override
	public void setEMPLA(String value) {
		super.setEMPLA((value + _BLANCS).substring(0, getEMPLALength()));
	}

	@Override
	public void setSUIT1(String value) {
		super.setSUIT1((value + _BLANCS).substring(0, getSUIT1Length()));
	}

	@Override
	public void setPROGR(String value) {
		// Both init paths pass the program name here, so a name longer than the PROGR width is
		// cut.
		super.setPROGR((value + _BLANCS).substring(0, getPROGRLength()));
	}

	@Override
	public void setETPRO(String value) {
		super.setETPRO((value + _BLANCS).substring(0, getETPROLength()));
	}

	@Override
	public void setFICHP(String value) {
		super.setFICHP((value + _BLANCS).substring(0, getFICHPLength()));
	}

	@Override
	public void setNOMEN(String value) {
		super.setNOMEN((value + _BLANCS).substring(0, getNOMENLength()));
	}

	@Override
	public void setB1UN(String value) {
		super.setB1UN((value + _BLANCS).substring(0, getB1UNLength()));
	}

	@Override
	public void setB3UN(String value) {
		super.setB3UN((value + _BLANCS).substring(0, getB3UNLength()));
	}

	@Override
	public void setINGADR(String value) {
		super.setINGADR((value + _BLANCS).substring(0, getINGADRLength()));
	}

	@Override
	public void setNUORSD(String value) {
		super.setNUORSD((value + _BLANCS).substring(0, getNUORSDLength()));
	}

	@Override
	public void setNUVERB(String value) {
		super.setNUVERB((value + _BLANCS).substring(0, getNUVERBLength()));
	}

	@Override
	public void setTYBLO2(String value) {
		super.setTYBLO2((value + _BLANCS).substring(0, getTYBLO2Length()));
	}

	@Override
	public void setDESCA(String value) {
		super.setDESCA((value + _BLANCS).substring(0, getDESCALength()));
	}

	@Override
	public void setVARIA(String value) {
		super.setVARIA((value + _BLANCS).substring(0, getVARIALength()));
	}

	/**
	 * for {@link W3Interface}.
	 */
	public W3CommonDescription getW3Header() {
		// Returns the same header object the constructor built and filled; changing it now does
		// not update the common segment already copied into this record.
		return w3Header;
	}

}
