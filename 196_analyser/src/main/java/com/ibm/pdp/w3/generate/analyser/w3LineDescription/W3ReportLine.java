package com.ibm.pdp.w3.generate.analyser.w3LineDescription;

import com.ibm.pdp.mdl.pacbase.PacProgram;
import com.ibm.pdp.mdl.pacbase.PacReport;
import com.ibm.pdp.w3.generate.mdl.W3Model.impl.W3ReportImpl;

/**
 * W3 REPORT line
 */
public class W3ReportLine extends W3ReportImpl implements W3Interface {

	/** The W3 header */
	private W3CommonDescription w3Header = null;

	/** the current program */
	private PacProgram programToGenerate;

	/** the current report */
	private PacReport report;

	/** W3 Elementary items definition */
	private int[] COFIC = { 1, 2 };
	/**
	 * Each array is {start position, length}; fields are contiguous and end at column 78. Only the
	 * length is read here.
	 */
	private int[] COETA = { 3, 1 };
	private int[] LIETA = { 4, 30 };
	private int[] ETCOM = { 34, 36 };
	private int[] NATEC = { 70, 1 };
	private int[] TYETA = { 71, 1 };
	private int[] LOLIB = { 72, 3 };
	private int[] NBCAV = { 75, 2 };
	private int[] NBCAP = { 77, 2 };



	/** copyright */
	public static final String copyright = "Licensed Materials - Property of Acme\n" + "5724-T07\n" //$NON-NLS-1$
			+ "(C) Copyright Acme Corp. 2010.   All rights reserved.\n" //$NON-NLS-1$
			+ "US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Acme Corp."; //$NON-NLS-1$

	/**
	 * Constructor
	 * @param pgm
	 * @param rep
	 */
	public W3ReportLine(PacProgram pgm, PacReport rep) {
		this.programToGenerate = pgm;
		this.report = rep;
		this.w3Header = new W3CommonDescription(pgm);
		// Blanks go in first, so ETCOM, which init() never sets, stays all blanks.
		initToSpace();
		// Needs w3Header already built, since init() fills it before copying its common segment.
		init();
	}

	/**
	 * Initialize all the field that needs a specific initialization
	 */
	private void init() {
		w3Header.setB1_Value("H"); //$NON-NLS-1$
		w3Header.setB2_Value(report.getName());
		w3Header.setB3A_Value("B"); //$NON-NLS-1$
		w3Header.setCOCA_Value("B"); //$NON-NLS-1$
		w3Header.setIED_Value("00"); //$NON-NLS-1$
		setPartieCommune(w3Header.getCommonSegmentValue().toString());
		// First two characters of the report name give COFIC, the rest COETA; a name shorter than
		// two characters throws.
		setCOFIC(report.getName().substring(0, 2));
		setCOETA(report.getName().substring(2));
		// Labels longer than 30 characters are cut by setLIETA.
		setLIETA(report.getLabel());
		// The first character of the text form is dropped, and setNATEC keeps only the next one,
		// e.g. "_A" gives "A". The same applies to TYETA.
		setNATEC(String.valueOf(report.getReportNature()).substring(1));
		setTYETA(String.valueOf(report.getReportType()).substring(1));
		String nbCaracValue=String.valueOf(report.getLabelLength());
		// Zero-pads to three digits: length 66 gives "066". Values above 999 keep only their last
		// three digits.
		String nbc="000"+nbCaracValue;
		String nbCaracDigit=nbc.substring(nbc.length()-3);
		setLOLIB(String.valueOf(nbCaracDigit));
		String nbcavValue=String.valueOf(report.getIntegerPartLength());
		// Zero-pads to two digits: 7 gives "07", and 123 gives "23". NBCAP is built the same way.
		String nbcav="00"+nbcavValue;
		String nbcavDigit=nbcav.substring(nbcav.length()-2);
		setNBCAV(String.valueOf(nbcavDigit));
		String nbcapValue=String.valueOf(report.getDecimalPartLength());
		String nbcap="00"+nbcapValue;
		String nbcapDigit=nbcap.substring(nbcap.length()-2);
		setNBCAP(String.valueOf(nbcapDigit));	
	}

	/**
	 * all the initialization of each field to SPACE
	 */
	private void initToSpace() {
		setCOFIC(_BLANCS);
		setCOETA(_BLANCS);
		setLIETA(_BLANCS);
		setETCOM(_BLANCS);
		setNATEC(_BLANCS);
		setTYETA(_BLANCS);
		setLOLIB(_BLANCS);
		setNBCAV(_BLANCS);
		setNBCAP(_BLANCS);
	}

	/**
	 * Returns the COFIC length.
	 * 
	 * @return the COFIC length
	 */
	private int getCOFICLength() {
		return COFIC[1];
	}

	/**
	 * Returns the COETA length.
	 * 
	 * @return the COETA length
	 */
	private int getCOETALength() {
		return COETA[1];
	}

	/**
	 * Returns the LIETA length.
	 * 
	 * @return the LIETA length
	 */
	private int getLIETALength() {
		return LIETA[1];
	}

	/**
	 * Returns the ETCOM length.
	 * 
	 * @return the ETCOM length
	 */
	private int getETCOMLength() {
		return ETCOM[1];
	}

	/**
	 * Returns the NATEC length.
	 * 
	 * @return the NATEC length
	 */
	private int getNATECLength() {
		return NATEC[1];
	}

	/**
	 * Returns the TYETA length.
	 * 
	 * @return the TYETA length
	 */
	private int getTYETALength() {
		return TYETA[1];
	}

	/**
	 * Returns the LOLIB length.
	 * 
	 * @return the LOLIB length
	 */
	private int getLOLIBLength() {
		return LOLIB[1];
	}
	
	/**
	 * Returns the NBCAV length.
	 * 
	 * @return the NBCAV length
	 */
	private int getNBCAVLength() {
		return NBCAV[1];
	}

	/**
	 * Returns the NBCAP length.
	 * 
	 * @return the NBCAP length
	 */
	private int getNBCAPLength() {
		return NBCAP[1];
	}


	/**
	 * This method is overwritten in order to align the value on left.
	 */
	@Override
	public void setCOFIC(String value) {
		// Pads with blanks, then cuts to the field length. The blank string must be at least the
		// field length or substring throws. A null value becomes the text "null".
		super.setCOFIC((value + _BLANCS).substring(0, getCOFICLength()));
	}

	/**
	 * This method is overwritten in order to align the value on left.
	 */
	@Override
	public void setCOETA(String value) {
		super.setCOETA((value + _BLANCS).substring(0, getCOETALength()));
	}

	/**
	 * This method is overwritten in order to align the value on left.
	 */
	@Override
	public void setLIETA(String value) {
		super.setLIETA((value + _BLANCS).substring(0, getLIETALength()));
	}

	/**
	 * This method is overwritten in order to align the value on left.
	 */
	@Override
	public void setETCOM(String value) {
		super.setETCOM((value + _BLANCS).substring(0, getETCOMLength()));
	}

	/**
	 * This method is overwritten in order to align the value on left.
	 */
	@Override
	public void setNATEC(String value) {
		super.setNATEC((value + _BLANCS).substring(0, getNATECLength()));
	}

	/**
	 * This method is overwritten in order to align the value on left.
	 */
	@Override
	public void setTYETA(String value) {
		super.setTYETA((value + _BLANCS).substring(0, getTYETALength()));
	}

	/**
	 * This method is overwritten in order to align the value on left.
	 */
	@Override
	public void setLOLIB(String value) {
		super.setLOLIB((value + _BLANCS).substring(0, getLOLIBLength()));
	}

	/**
	 * This method is overwritten in order to align the value on left.
	 */
	@Override
	public void setNBCAV(String value) {
		super.setNBCAV((value + _BLANCS).substring(0, getNBCAVLength()));
	}

	/**
	 * This method is overwritten in order to align the value on left.
	 */
	@Override
	public void setNBCAP(String value) {
		super.setNBCAP((value + _BLANCS).substring(0, getNBCAPLength()));
	}

	/**
	 * Returns the W3 header.
	 */
	public W3CommonDescription getW3Header() {
		return w3Header;
	}
}
