package com.ibm.pdp.w3.generate.analyser.w3LineDescription;

import com.ibm.pdp.mdl.pacbase.PacLabel;
import com.ibm.pdp.mdl.pacbase.PacProgram;
import com.ibm.pdp.mdl.pacbase.PacReport;
import com.ibm.pdp.w3.generate.mdl.W3Model.impl.W3ReportLayoutImpl;

/**
 * W3 REPORTLAYOUTLINE line
 */
public class W3ReportLayoutLine extends W3ReportLayoutImpl implements W3Interface {

	/** The W3 header */
	private W3CommonDescription w3Header = null;

	/** the current program */
	private PacProgram programToGenerate;

	/** the current report */
	private PacReport currentReport;

	/** the current report control label */
	private PacLabel currentLabel;

	/** W3 Elementary items definition */
	private int[] COFIC = { 1, 2 };
	/**
	 * Each array is {start position, length}; fields are contiguous (1+2=3, 3+1=4, and so on) and
	 * end at column 116. Only the length is read here.
	 */
	private int[] COETA = { 3, 1 };
	private int[] NULIB = { 4, 2 };
	private int[] NULI4 = { 6, 2 };
	private int[] SAVED9 = { 8, 1 };
	private int[] NUPOL = { 9, 1 };
	private int[] LOLIB = { 10, 3 };
	private int[] LIBELL = { 13, 66 };
	private int[] FILLER = { 79, 38 };

 
	/** copyright */
	public static final String copyright = "Licensed Materials - Property of Acme\n" + "5724-T07\n" //$NON-NLS-1$
			+ "(C) Copyright Acme Corp. 2010, 2013.   All rights reserved.\n" //$NON-NLS-1$
			+ "US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Acme Corp."; //$NON-NLS-1$

	/**
	 * Constructor
	 * @param pgm
	 * @param rep
	 * @param reportLabel
	 */
	public W3ReportLayoutLine(PacProgram pgm, PacReport rep, PacLabel reportLabel) {
		this.programToGenerate = pgm;
		this.currentReport = rep;
		this.currentLabel = reportLabel;
		this.w3Header = new W3CommonDescription(pgm);
		// Blanks go in first, so fields init() never sets (NULI4, LIBELL, FILLER) stay
		// blank-filled rather than unset.
		initToSpace();
		// Needs w3Header already built, since init() fills it before copying its common segment.
		init();
	}

	/**
	 * Initialize all the field that needs a specific initialization
	 */
	private void init() {
		w3Header.setB1_Value("H"); //$NON-NLS-1$
		w3Header.setB2_Value(currentReport.getName());
		w3Header.setB3A_Value("L"); //$NON-NLS-1$
		w3Header.setB4_Value(currentReport.getName().substring(0, 2));
		w3Header.setB5_Value(currentReport.getName().substring(2));
		w3Header.setCOCA_Value("4"); //$NON-NLS-1$
		w3Header.setIED_Value("00"); //$NON-NLS-1$
		// Copied only after all header values are set, so the common part reflects them.
		setPartieCommune(w3Header.getCommonSegmentValue().toString());
		// The report name is split: its first two characters give COFIC, the rest COETA. A name
		// shorter than two characters makes substring throw.
		setCOFIC(String.valueOf(currentReport.getName().substring(0, 2)));
		setCOETA(currentReport.getName().substring(2));
		setNULIB(String.valueOf(currentLabel.getLabelID()));
		String jumpType=String.valueOf(currentLabel.getJumpType());
		setSAVED9("1");
		// "_STAR" maps to "*". Any other jump type gives its second character, e.g. "_1" gives
		// "1"; a value shorter than two characters throws.
		if(jumpType.equals("_STAR"))
		{
			setSAVED9("*");
		}
		else{
			setSAVED9(jumpType.substring(1, 2));
		}
		setNUPOL(String.valueOf(currentLabel.getFontCode()));
		// LOLIB is written as the fixed text "000" here.
		setLOLIB("000");
	}

	/**
	 * all the initialization of each field to SPACE
	 */
	private void initToSpace() {
		setCOFIC(_BLANCS);
		setCOETA(_BLANCS);
		setNULIB(_BLANCS);
		setNULI4(_BLANCS);
		setSAVED9(_BLANCS);
		setNUPOL(_BLANCS);
		setLOLIB(_BLANCS);
		setLIBELL(_BLANCS);
		setFILLER(_260BLANCS);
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
	 * Returns the NULIB length.
	 * 
	 * @return the NULIB length
	 */
	private int getNULIBLength() {
		return NULIB[1];
	}
	
	/**
	 * Returns the NULI4 length.
	 * 
	 * @return the NULI4 length
	 */
	private int getNULI4Length() {
		return NULI4[1];
	}

	/**
	 * Returns the SAVED9 length.
	 * 
	 * @return the SAVED9 length
	 */
	private int getSAVED9Length() {
		return SAVED9[1];
	}

	/**
	 * Returns the NUPOL length.
	 * 
	 * @return the NUPOL length
	 */
	private int getNUPOLLength() {
		return NUPOL[1];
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
	 * Returns the LIBELL length.
	 * 
	 * @return the LIBELL length
	 */
	private int getLIBELLLength() {
		return LIBELL[1];
	}

	/**
	 * Returns the FILLER length.
	 * 
	 * @return the FILLER length
	 */
	private int getFILLERLength() {
		return FILLER[1];
	}

	/**
	 * This method is overwritten in order to align the value on left.
	 */
	@Override
	public void setCOFIC(String value) {
		// Pads with blanks, then cuts to the field length, e.g. "A" gives "A " for COFIC. The
		// blank string must be at least the field length or substring throws. A null value becomes
		// the text "null".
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
	 * This method is overwritten in order to align the cbl value on right.
	 */
	@Override
	public void setNULIB(String value) {
		String str = "00" + value; //$NON-NLS-1$
		// Zero-pads on the left and keeps the last two characters: "5" gives "05", and "123" gives
		// "23".
		super.setNULIB(str.substring(str.length() - getNULIBLength()));
	}
	
	/**
	 * This method is overwritten in order to align the cbl value on right.
	 */
	@Override
	public void setNULI4(String value) {
		String str = "00" + value; //$NON-NLS-1$
		super.setNULI4(str.substring(str.length() - getNULI4Length()));
	}

	/**
	 * This method is overwritten in order to align the value on left.
	 */
	@Override
	public void setSAVED9(String value) {
		super.setSAVED9((value + _BLANCS).substring(0, getSAVED9Length()));
	}

	/**
	 * This method is overwritten in order to align the value on left.
	 */
	@Override
	public void setNUPOL(String value) {
		super.setNUPOL((value + _BLANCS).substring(0, getNUPOLLength()));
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
	public void setLIBELL(String value) {
		// LIBELL (66) and FILLER (38) pad with _260BLANCS so the padded string covers their longer
		// lengths.
		super.setLIBELL((value + _260BLANCS).substring(0, getLIBELLLength()));
	}

	/**
	 * This method is overwritten in order to align the value on left.
	 */
	@Override
	public void setFILLER(String value) {
		super.setFILLER((value + _260BLANCS).substring(0, getFILLERLength()));
	}

	/**
	 * Returns the W3 header.
	 */
	public W3CommonDescription getW3Header() {
		return w3Header;
	}
}
