/*
 * Builds one fixed-width W3 comment line record, either from a PacGLine or from a raw line type
 * and description. Each constructor creates a W3CommonDescription header for the program and
 * blanks every field through initToSpace. It then fills the header and copies its common segment
 * and values into the line through the padding setters. Each setter appends 50 blanks and cuts to
 * the field's length, so each field holds exactly that many characters.
 */
package com.ibm.pdp.w3.generate.analyser.w3LineDescription;

import com.ibm.pdp.mdl.pacbase.PacGLine;
import com.ibm.pdp.mdl.pacbase.PacProgram;
import com.ibm.pdp.w3.generate.mdl.W3Model.impl.W3CommentLineImpl;

/**
 * Implementing W3Interface gives unqualified access to _BLANCS, which every setter uses as
 * padding.
 */
public class W3GLine extends W3CommentLineImpl implements W3Interface
{

	/**
	 * 行共通ヘッダ
	 */
	private W3CommonDescription w3Header = null;

	private PacProgram programToGenerate;
	private PacGLine currentGLine;
	
	// 各項目は { 開始位置, 長さ }
	private int[] ADENR = { 1, 8 };

	/**
	 * Only index 1, the length, is read by the getters below; each start is the previous start
	 * plus its length, e.g. 9 + 8 = 17 for NULIG.
	 */
	private int[] LGDOVR = { 9, 8 };

	/*
	 * ジェネレータの行番号出力場所
	 */
	private int[] NULIG = { 17, 3 };

	private int[] DOCAP = { 20, 1 };

	private int[] SYNCO = { 21, 6 };

	private int[] ENTITE = { 27, 6 };

	private int[] NULI8 = { 33, 3 };

	private int[] VCOCA = { 36, 2 };

	private int[] VB0FAM = { 38, 1 };

	private int[] VB1FAM = { 39, 2 };

	private int[] VB3IPR = { 41, 2 };

	private int[] COCA = { 43, 2 };

	private int[] LGDOC = { 45, 1 };

	private int[] SYNMO = { 46, 20 };

	private int[] SYNOP = { 66, 40 };

	private int[] FILLER = { 106, 11 };

	/**
	 * Last field, covering positions 117 and 118.
	 */
	private int[] SYNNB = { 117, 2 };

	/**
	 * numberOfLine counts from zero, because init writes numberOfLine + 1. initToSpace must run
	 * before init so the fields init never sets, such as ADENR, SYNCO and FILLER, end up as
	 * blanks.
	 */
	public W3GLine(PacProgram pgm, PacGLine agLine, boolean gcline, int numberOfLine) {
		super();
		programToGenerate = pgm;
		this.currentGLine = agLine;

		w3Header = new W3CommonDescription(pgm);

		initToSpace();
		init(gcline, numberOfLine);

	}

	/**
	 * currentGLine stays null on this path, so only the String overload of init, which never reads
	 * it, may run from here.
	 */
	public W3GLine(PacProgram pgm, String lineTyp, String lineDesc, boolean gcline, int numberOfLine) {
		super();
		programToGenerate = pgm;

		w3Header = new W3CommonDescription(pgm);

		initToSpace();
		init(lineTyp, lineDesc, gcline, numberOfLine);
	}

	private void init(String lineTyp, String lineDesc, boolean gcline, int numberOfLine) {
		/*
		 * 共通ヘッダセット
		 */
		w3Header.setB3A_Value("C");
		// gcline chooses the header B6 code: C when true, O when false.
		if(gcline){
			w3Header.setB6_Value("C");
		}else{
			w3Header.setB6_Value("O");
		}
		// Prefixes zeros and keeps the last NULIG-length (3) characters: numberOfLine 4 gives
		// "0005" then "005"; 1233 gives "0001234" then "234", so numbers above 999 wrap.
		String wkStr = "000" + (numberOfLine+1);		
		w3Header.setB8_Value(wkStr.substring(wkStr.length() - getNULIGLength()));
		w3Header.setCOCA_Value("V3");
		// All header values must be set before the header's common segment is copied into the line
		// just below.
		w3Header.setIED_Value("05");

		// 部分共通部のセット
		setPartieCommune(w3Header.getCommonSegmentValue().toString());

		// 個別部のセット
		setNULIG(w3Header.getB8_Value().trim());
		// lineTyp is cut to its first character.
		setDOCAP(lineTyp);
		setENTITE(w3Header.getB2());
		setVCOCA("0 ");
		setVB1FAM("K ");
		setVB3IPR("C ");
		setCOCA("0 ");
		// A description over 20 characters is split: the first 20 go to SYNMO and the rest to
		// SYNOP, which is cut to 40, so a 70-character text loses its last 10. Twenty or fewer
		// characters go wholly to SYNOP and SYNMO stays blank.
		if(lineDesc.length() > 20){
			setSYNMO(lineDesc.substring(0,20));
			setSYNOP(lineDesc.substring(20));
		}else{
			setSYNOP(lineDesc);
		}
	}

	
	/**
	 * Same header and field setup as the other init, but type and description come from
	 * currentGLine, so only the PacGLine constructor may call it.
	 */
	private void init(boolean gcline, int numberOfLine) {
		/*
		 * 共通ヘッダセット
		 */
		w3Header.setB3A_Value("C");
		if(gcline){
			w3Header.setB6_Value("C");
		}else{
			w3Header.setB6_Value("O");
		}
		String wkStr = "000" + (numberOfLine+1);		
		w3Header.setB8_Value(wkStr.substring(wkStr.length() - getNULIGLength()));
		w3Header.setCOCA_Value("V3");
		w3Header.setIED_Value("05");

		// 部分共通部のセット
		setPartieCommune(w3Header.getCommonSegmentValue().toString());

		// 個別部のセット
		setNULIG(w3Header.getB8_Value().trim());
		setDOCAP(currentGLine.getLineType());
		setENTITE(w3Header.getB2());
		setVCOCA("0 ");
		setVB1FAM("K ");
		setVB3IPR("C ");
		setCOCA("0 ");
		// The whole description goes to SYNMO, cut to 20 characters; unlike the String overload,
		// SYNOP stays blank.
		setSYNMO(currentGLine.getDescription());
	}

	/*
	 * 初期化 Blankで設定する.
	 */
	private void initToSpace() {

		// Each setter cuts the 50 blanks to its field width, leaving every field all blanks.
		setADENR(_BLANCS);
		setLGDOVR(_BLANCS);
		setNULIG(_BLANCS);
		setDOCAP(_BLANCS);
		setSYNCO(_BLANCS);
		setENTITE(_BLANCS);
		setNULI8(_BLANCS);
		setVCOCA(_BLANCS);
		setVB0FAM(_BLANCS);
		setVB1FAM(_BLANCS);
		setVB3IPR(_BLANCS);
		setCOCA(_BLANCS);
		setLGDOC(_BLANCS); 
		setSYNMO(_BLANCS);
		setSYNOP(_BLANCS);
		setFILLER(_BLANCS);
		setSYNNB(_BLANCS);

	}

	/**
	 * These length accessors give the width each setter cuts to.
	 */
	private int getADENRLength() {
		return ADENR[1];
	}

	private int getLGDOVRLength() {
		return LGDOVR[1];
	}

	private int getNULIGLength() {
		return NULIG[1];
	}

	private int getDOCAPLength() {
		return DOCAP[1];
	}

	private int getSYNCOLength() {
		return SYNCO[1];
	}

	private int getENTITELength() {
		return ENTITE[1];
	}

	private int getNULI8Length() {
		return NULI8[1];
	}

	private int getVCOCALength() {
		return VCOCA[1];
	}

	private int getVB0FAMLength() {
		return VB0FAM[1];
	}

	private int getVB1FAMLength() {
		return VB1FAM[1];
	}

	private int getVB3IPRLength() {
		return VB3IPR[1];
	}

	private int getCOCALength() {
		return COCA[1];
	}

	private int getLGDOCLength() {
		return LGDOC[1];
	}

	private int getSYNMOLength() {
		return SYNMO[1];
	}

	private int getSYNOPLength() {
		return SYNOP[1];
	}

	private int getFILLERLength() {
		return FILLER[1];
	}

	private int getSYNNBLength() {
		return SYNNB[1];
	}

	/**
	 * Appending blanks then taking a substring keeps exactly the field length: setADENR("AB")
	 * stores "AB" plus 6 blanks, and input over 8 characters is truncated. No width exceeds 50, so
	 * the substring never runs past the end. A null argument concatenates as the text null.
	 */
	public void setADENR(String pADENR) {
		super.setADENR((pADENR + _BLANCS).substring(0, getADENRLength()));
	}

	public void setLGDOVR(String pLGDOVR) {
		super
				.setLGDOVR((pLGDOVR + _BLANCS).substring(0,
						getLGDOVRLength()));
	}

	public void setNULIG(String pNULIG) {
		super.setNULIG((pNULIG + _BLANCS).substring(0, getNULIGLength()));
	}

	public void setDOCAP(String pDOCAP) {
		super.setDOCAP((pDOCAP + _BLANCS).substring(0, getDOCAPLength()));
	}

	public void setSYNCO(String pSYNCO) {
		super.setSYNCO((pSYNCO + _BLANCS).substring(0, getSYNCOLength()));
	}

	public void setENTITE(String pENTITE) {
		super.setENTITE((pENTITE + _BLANCS).substring(0, getENTITELength()));
	}

	public void setNULI8(String pNULI8) {
		super.setNULI8((pNULI8 + _BLANCS).substring(0, getNULI8Length()));
	}

	public void setVCOCA(String pVCOCA) {
		super.setVCOCA((pVCOCA + _BLANCS).substring(0, getVCOCALength()));
	}

	public void setVB0FAM(String pVB0FAM) {
		super.setVB0FAM((pVB0FAM + _BLANCS).substring(0, getVB0FAMLength()));
	}

	public void setVB1FAM(String pVB1FAM) {
		super.setVB1FAM((pVB1FAM + _BLANCS).substring(0, getVB1FAMLength()));
	}

	public void setVB3IPR(String pVB3IPR) {
		super.setVB3IPR((pVB3IPR + _BLANCS).substring(0, getVB3IPRLength()));
	}

	public void setCOCA(String pCOCA) {
		super.setCOCA((pCOCA + _BLANCS).substring(0, getCOCALength()));
	}

	public void setLGDOC(String pLGDOC) {
		super.setLGDOC((pLGDOC+ _BLANCS).substring(0, getLGDOCLength()));
	}

	public void setSYNMO(String pSYNMO) {
		super.setSYNMO((pSYNMO + _BLANCS).substring(0, getSYNMOLength()));
	}

	public void setSYNOP(String pSYNOP) {
		super.setSYNOP((pSYNOP + _BLANCS).substring(0, getSYNOPLength()));
	}

	public void setFILLER(String pFILLER) {
		super.setFILLER((pFILLER + _BLANCS).substring(0, getFILLERLength()));
	}

	public void setSYNNB(String pSYNNB) {
		super.setSYNNB((pSYNNB + _BLANCS).substring(0, getSYNNBLength()));
	}

	/**
	 * Returns the header object the constructor filled; later changes to it do not reach values
	 * already copied into this line as strings.
	 */
	public W3CommonDescription getW3Header() {
		return w3Header;
	}	


	public static final String copyright = "Licensed Materials - Property of Example Corp.\n" //$NON-NLS-1$
		+ "5724-T07\n(C) Copyright Example Corp. 2010, 2013.   All rights reserved.\n" //$NON-NLS-1$
		+ "US Government Users Restricted Rights - Use, duplication or disclosure "//$NON-NLS-1$
		+ "restricted by GSA ADP Schedule Contract with Example Corp."; //$NON-NLS-1$

}
