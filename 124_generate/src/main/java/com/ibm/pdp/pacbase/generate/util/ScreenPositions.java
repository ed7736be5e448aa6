package com.ibm.pdp.pacbase.generate.util;

import com.ibm.pdp.mdl.pacbase.PacDialog;
import com.ibm.pdp.mdl.pacbase.PacLibrary;
import com.ibm.pdp.mdl.pacbase.PacScreen;
import com.ibm.pdp.mdl.pacbase.PacScreenFieldTypeValues;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.Stack;
import com.ibm.pdp.mdl.kernel.DataElement;
import com.ibm.pdp.mdl.pacbase.PacAbstractCELine;
import com.ibm.pdp.mdl.pacbase.PacAbstractDialog;
import com.ibm.pdp.mdl.pacbase.PacCELineCategory;
import com.ibm.pdp.mdl.pacbase.PacCELineField;
import com.ibm.pdp.mdl.pacbase.PacCELineFieldComplement;
import com.ibm.pdp.mdl.pacbase.PacCELineLabel;
import com.ibm.pdp.mdl.pacbase.PacCELineScreenCall;
import com.ibm.pdp.mdl.pacbase.PacColorAttributeValues;
import com.ibm.pdp.mdl.pacbase.PacIntensityAttributeValues;
import com.ibm.pdp.mdl.pacbase.PacLabelPresentationValues;
import com.ibm.pdp.mdl.pacbase.PacPresentationAttributeValues;
import com.ibm.pdp.mdl.pacbase.PacScreenActionCodeValues;
import com.ibm.pdp.mdl.pacbase.PacScreenCECategoryNatureValues;
import com.ibm.pdp.mdl.pacbase.PacScreenFieldNatureValues;
import com.ibm.pdp.mdl.pacbase.PacScreenLabelNatureValues;
import com.ibm.pdp.mdl.pacbase.PacScreenPositionTypeValues;
import com.ibm.pdp.mdl.pacbase.PacScreenPresenceCheckValues;
import com.ibm.pdp.mdl.pacbase.PacScreenSourceTypeValues;
import com.ibm.pdp.mdl.pacbase.PacScreenUpdateOptionValues;
import java.util.Iterator;
import com.ibm.pdp.mdl.kernel.DataDescriptionExtension;
import com.ibm.pdp.mdl.pacbase.PacDataElementDescription;
import com.ibm.pdp.pacbase.util.extraction.dialog.model.EY1C;
import com.ibm.pdp.pacbase.util.extraction.dialog.model.EY1H;
import com.ibm.pdp.trace.PTTraceManager;
import java.util.Date;
import com.ibm.pdp.mdl.kernel.RadicalEntityExtension;
import com.ibm.pdp.mdl.pacbase.PacDLine;
import com.ibm.pdp.mdl.pacbase.PacDataElement;
import java.util.StringTokenizer;
import org.eclipse.emf.ecore.EObject;
import com.ibm.pdp.mdl.pacbase.PacDialogTypeValues;
import com.ibm.pdp.mdl.pacbase.util.PacTransformationDialog;
import com.ibm.pdp.mdl.pacbase.PacBlankWhenZeroValues;
import com.ibm.pdp.mdl.pacbase.PacDataElementInternalUsageValues;
import com.ibm.pdp.mdl.pacbase.util.PacTransformationDataElementType;

public class ScreenPositions {
	
	public static final String copyright = "Licensed Materials - Property of Sample Vendor\n" +
            "5725-H03\n" +
            "(C) Copyright Sample Vendor 2010, 2025.   All rights reserved.\n" +
            "US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Sample Vendor.";
	
	
	
	/**
	 * Stack of earlier XF2IPR1H values, so an outer value can be restored in last-in, first-out
	 * order.
	 */
	private Stack<String> previousXF2IPR1H = new Stack<String>();
	
	private PacLibrary currentLibrary;
	private PacDialog currentDialog;
	private PacScreen currentScreen;
	private int lineNumber;
	private int columnNumber;

	
	/** Presentation label */
	private boolean presentationLabelEmpty = false;
	
	//variables pour les Xf
	//**************************************************
	private String XF1ILibini;
	private String XF1ILibec;
	private String XF1IVarec;
	private String XF2IPR1H;
	private int XF2IPOLEC1;
	private int XF2IPOLEC2;
	private int XF2IPOCEC1;
	private int XF2IPOCEC2;
	private int XF2ITABUL;
	private String XF2IXSEGM;
	private int XF2IL;
	private int XF2IM; 
	private int XF2IR;
	private int IXF2IL;
	private int IXF2IM;
	private int IXF2IR;
	/**
	 * Kept as a String holding "0", not as an int.
	 */
	private String XF2IGROCC = "0";
	private String XF2ILIBEL;
	char[] XF2IXC1;
	
	//variables pour les Xf3
	//**************************************************
	private int XF3IR;
	private String XF3IXANFI1;
	private String XF3IXANFI2;
	private String XF3ICOECR;
	private String XF3INULI8;
	
	//variables pour les Xf4
	//**************************************************
	private int IXF4IR;
	private int IXF4IL;
	private int IXF4IM;
	private String XF4IPR1H;
	private int XF4IPOLEC1;
	private int XF4IPOLEC2;
	private int XF4IPOCEC1;
	private int XF4IPOCEC2;
	private int XF4ITABUL;
	private String XF4IORGA;
	private String XF4IORGAN;
	private String XF4ICOSEGR;
	private String XF4INOMEXT;
	private String XF4IDESCR;
	private String XF4INUSSC;
	private String XF4ICOSEG;
	private String XF4IACCESS;
	
	//variables pour les Xf5
	//**************************************************
	private String XF5IPICTU;
	private char[] XF5ICP;
	private int XF5IIE;
	private int XF5IIP;
	private int XF5ILORAV;
	private int XF5ILOZTR;
	private String XF5IETAV;
	private String XF5ICS;
	private String XF5ITYDAT;
	private String XF5IPICTUA;
	private String XF5ISUPIC;
	private String XF5IZSOURM;
	private String XF5IFIENR;
	private String XF5ICORUM;
	private String XF5ITYPIC;
	private String XF5IDATSEP;
			
	//variables pour les Xf6
	//**************************************************
	private String XF6ILIBEL;
	private StringBuilder XF6ICP;
	private int XF6IL = 0;
	private int XF6IM = 0;
	private int XF6IM_R = 0;
	private String XF6IPICTU = "";
	private String XF6IPICTUS = "";
	private String XF6IPICTUC = "";
	
	
	//variables pour les Xf7
	//**************************************************
	private char[] PICICA;
	private int XF7IL ;
	private int XF7IM ;
	private int XF7IM_save ;
	private int XF7IR ;
	
	//variables pour les Xf8
	//**************************************************
	private int XF8IL ;
	private int XF8IM ;
	private int XF8IR ;
	private String XF8ILIRUB ;
	private StringBuilder XF8ICA;
	private int XF8ICN ;
	
	private CELineStructure ceLineXF8I = null;
	
	//variables pour les Xf9
	//**************************************************
	String[] XF9ILIBEL = new String[62];
	private int XF9IL ;
	private int XF9IM ;
	private int XF9IR ;
	private String XF9I0 ;
	char[] XF9IXC1;
	int IXF9IR;
	int IXF9IL;
	
	//variables pour les Xf10
	//**************************************************
	private String XF10CORUG ;
	
	//variables pour les Xf11
	//**************************************************
	private String XF11COECR1;
	private String XF11COECR2;
	private String XF11COECR3;
	private String XF11TLIB ;
	private String XF11TIPE1 ;
	private String XF11SIGNE;
	private int XF11NBCHA;
	private int XF11NBCHP;
	private int XF11NBCHQ;
	private String XF11TA;
	private int XF11NULIG = 0;
	private int XF11NUMER = 100;
	private String XF11ICAT;
	private String XF11XANFI = "0";
	
	
	//variables pour les TX :
	//**************************************************
	String[][] TX1I = new String [4][200+1];
	/**
	 * Row indexes into TX1I. The column index selects the entry.
	 */
	int TX1INULIG = 0;
	/**
	 * Row indices into TX1I for code, position and length.
	 */
	int TX1ICORUB = 1;
	int TX1IPOSEC = 2;
	int TX1ILOZTR = 3;
	
	/**
	 * Holds at most 600 elements. Filling past that throws ArrayIndexOutOfBoundsException.
	 */
	private ScreenStructure[] TX4I = new ScreenStructure[600];
	/**
	 * Sized from TX4I.length so both arrays always match. This only works because TX4I is declared
	 * above, since field initializers run in declaration order.
	 */
	private ScreenStructure[] TX4IBefore = new ScreenStructure[TX4I.length];
	
	private int ITX4IM = 0;
	private int ITX4IR = 0;
	private int ITX4IL = 0;
	
	/**
	 * 201 slots, so indexes 0 to 200 are valid. The slots start as null until an ATTR is stored.
	 */
	private ATTR[] Xo10 = new ATTR[200+1];
	/**
	 * Two rows picked by XO20R and XO20POSEC, with 200 slots each, indexes 0 to 199.
	 */
	int[][] XO20 = new int[2][200];
	int XO20R = 0;
	int XO20POSEC = 1;
	int IXO20R = 0;

	/**
	 * Screen attributes for one TX1I entry, copied into the matching screen structure line.
	 */
	class ATTR {
		String TIPE1;
		String ATTRI;
		String ATTRP;
		String ATTRC;
		
		public ATTR() {
		}
		
		public String getTIPE1() {
			return TIPE1;
		}
		
		public void setTIPE1(String t1) {
			this.TIPE1 = t1;
		}
		
		public String getATTRI() {
			return ATTRI;
		}
		
		public void setATTRI(String tri) {
			this.ATTRI = tri;
		}
		
		public String getATTRP() {
			return ATTRP;
		}
		
		public void setATTRP(String trp) {
			this.ATTRP = trp;
		}
		
		public String getATTRC() {
			return ATTRC;
		}
		
		public void setATTRC(String trc) {
			this.ATTRC = trc;
		}
	}
	
	//VARIABLES of variant
	//**************************
	int WPR22NBLTC = 0;
	int WPR22LONTC = 0;
	/**
	 * Sized to the three allowed occurrences, indexes 0 to 2.
	 */
	int[] WPR22ADRC = new int[3]; //maxOccurs = 3
	private boolean noDlineFound = false;
	
	private String[] WXF1ITLIB = new String[200+1];
		
	private ArrayList<CELineStructure> mapOfCELinesStructureScreen;
	
	private ArrayList<CELineStructure> mapOfCELinesStructureCalledScreen;
		
	//constantes
	public static final char DISPLAY_USAGE = 'D';
	
	public static final String INTERNAL_FORMAT = "I";
	
	public static final String INPUT_FORMAT = "E";
	
	public static final String OUTPUT_FORMAT = "S";
	
	//constante pour les variants dialog
	public static final char VARIANT = 'X';
	
 	//VARIABLE pour les variant dialog
	public String XUTPR = "0";
	
	//VARIABLE labelNature
	private boolean labelNatureT = false;
	
	private ScreenModel XF7ICurrent = new ScreenModel();
	
	/**
	 * One positioned screen element. The String fields default to "" and the numbers to 0, so a
	 * new instance can be compared and printed before it is filled.
	 */
	public class ScreenStructure implements Comparable<ScreenStructure> {
		private int POLEC9 = 0;
		private int POCEC9 = 0;
		private int LOLIB = 0;
		private String LIBEL = "";
		private String ATTRI = "";
		private String ATTRP = "";
		private String ATTRC = "";
		private String YPCUR = "";
		private int NULIG = 0;
		private String TLIB = "";
		private String CORUB = "";
		private int REPET91 = 0;
		private int REPET92 = 0;
		private int REPET93 = 0;
		private int REPET92_ADR = 0;
		private int REPET93_ADR = 0;
		private String TOKEN = "";
		private int REPETV = 0;
		private int REPETH = 0;
		/**
		 * Starts empty rather than null so compareTo can call equals on it directly. Setting it to
		 * null would make compareTo throw.
		 */
		private String NARUE = "";
		private int NUORD = 0;
		/**
		 * Kept apart from NUORD so the first order number is still available after NUORD is
		 * reassigned.
		 */
		private int NUORDOrigin = 0;
		private boolean elementWrited = false;
		private PacScreenFieldTypeValues fieldType = PacScreenFieldTypeValues._STANDARD_LITERAL;

		public PacScreenFieldTypeValues getFieldType() {
			return fieldType;
		}
		public void setFieldType(PacScreenFieldTypeValues f) {
			this.fieldType = f;
		}
		public int getPOLEC9() {
			return POLEC9;
		}
		public void setPOLEC9(int polec9) {
			this.POLEC9 = polec9;
		}
		public int getPOCEC9() {
			return POCEC9;
		}
		public void setPOCEC9(int pocec9) {
			this.POCEC9 = pocec9;
		}
		public int getLOLIB() {
			return LOLIB;
		}
		public void setLOLIB(int lolib) {
			this.LOLIB = lolib;
		}
		public void setLIBEL(String libel) {
			  this.LIBEL = libel;
		}
		public String getLIBEL() {
			  return LIBEL;
		}
		public String getATTRI() {
			  return ATTRI;
		}
		public void setATTRI(String tri) {
			  this.ATTRI = tri;
		}
		public String getATTRP() {
			  return ATTRP;
		}
		public void setATTRP(String trp) {
			  this.ATTRP = trp;
		}
		public String getATTRC() {
			  return ATTRC;
		}
		public void setATTRC(String trc) {
			  this.ATTRC = trc;
		}
		public String getYPCUR() {
			  return YPCUR;
		}
		public void setYPCUR(String curs) {
			  this.YPCUR = curs;
		}
		public int getNULIG() {
			  return NULIG;
		}
		public void setNULIG(int nulig) {
			  this.NULIG = nulig;
		}
		public String getTLIB() {
			  return TLIB;
		}
		public void setTLIB(String tlib) {
			  this.TLIB = tlib;
		}
		public String getCORUB() {
			  return CORUB;
		}
		public void setCORUB(String corub) {
			  this.CORUB = corub;
		}
		public int getREPET91() {
			  return REPET91;
		}
		public void setREPET91(int repet91) {
			  this.REPET91 = repet91;
		}
		public int getREPET92() {
			  return REPET92;
		}
		public void setREPET92(int repet92) {
			  this.REPET92 = repet92;
		}
		public int getREPET93() {
			  return REPET93;
		}
		public void setREPET93(int repet93) {
			  this.REPET93 = repet93;
		}
		public int getREPET92_ADR() {
			return REPET92_ADR;
		}
		public void setREPET92_ADR(int repet92_ADR) {
			REPET92_ADR = repet92_ADR;
		}
		public int getREPET93_ADR() {
			return REPET93_ADR;
		}
		public void setREPET93_ADR(int repet93_ADR) {
			REPET93_ADR = repet93_ADR;
		}
		public String getTOKEN() {
			  return TOKEN;
		}
		public void setTOKEN(String token) {
			  this.TOKEN = token;
		}
		public int getREPETV() {
			  return REPETV;
		}
		public void setREPETV(int repetv) {
			  this.REPETV = repetv;
		}
		public int getREPETH() {
			  return REPETH;
		}
		public void setREPETH(int repeth) {
			  this.REPETH = repeth;
		}
		public boolean getElementWrited() {
			return elementWrited;
		}
		public void setElementWrited(boolean eltW) {
			this.elementWrited = eltW;
		}
		/**
		 * Orders elements row-major inside one NARUE group and groups "_V" ahead of "_P"/"_F". For
		 * example, with the same NARUE, lines 3 and 5 give -2, so line 3 sorts first. On one line,
		 * columns 10 and 4 give 6, so column 4 sorts first.
		 */
		@Override
		public int compareTo(ScreenStructure o) {
			// Position only decides the order when both NARUE values are equal. Otherwise the
			// order comes from the NARUE value alone, whatever the positions.
			if (getNARUE().equals(o.getNARUE())) {
				if (getPOLEC9() != o.getPOLEC9()) {
					return (getPOLEC9() - o.getPOLEC9());
				} else {
					return (getPOCEC9() - o.getPOCEC9());
				}
			}
			// A "_V" element always sorts before an element with any other NARUE.
			if (getNARUE().equals("_V")) {
				return -1;
			}
			if (o.getNARUE().equals("_V")) {
				return 1;
			}
			// "_P" and "_F" are checked as one group, after "_V" and ahead of every other value.
			if (getNARUE().equals("_P") || getNARUE().equals("_F")) {
				return -1;
			}
			if (o.getNARUE().equals("_P") || o.getNARUE().equals("_F")) {
				return 1;
			}
			// Two elements whose NARUE values differ and fall outside "_V", "_P" and "_F" compare
			// as equal, so a stable sort keeps their incoming order.
			return 0;
		}
		
		public String getNARUE() {
			return NARUE;
			
		}
		public void setNARUE(String narue) {
			this.NARUE = narue;
		}
		public int getNUORD() {
			return NUORD;
		}
		public void setNUORD(int nuord) {
			this.NUORD = nuord;
		}
		public int getNUORDOrigine() {
			return NUORDOrigin;
		}
		public void setNUORDOrigine(int nuordO) {
			this.NUORDOrigin = nuordO;
		}
		/**
		 * Prints as "CORUB : NARUE NUORD Pos=line/column", for example "X : _V 2 Pos=3/10".
		 */
		@Override
		public String toString() {
			return this.CORUB + " : " + this.NARUE + " " + this.NUORD
				+ " Pos=" + this.POLEC9 + "/" + this.POCEC9;
		}
	}

	// A counter to determine the elements that are V
	private int CptCELineV = 0;
	// A counter to determine the elements that are P or F
	private int CptCELinePOrF = 0;
	
	private Map<String, Integer> listCorub = new HashMap<String, Integer>();
	
	/**
	 * Counters per key, kept apart from the plain counts in listCorub.
	 */
	private HashMap<String,AllCpt> listCorubAllCpt = new HashMap<String,AllCpt>();
	
	/**
	 * Per-key tally of "V" lines and "P"/"F" lines, with a flag for whether both kinds occur.
	 */
	public class AllCpt {
		public int cptLineV = 0;
		public int cptLinePOrF = 0;
		public boolean elementVAndPOrF = false;
		
		public int getCptlineV() {
			return cptLineV;
		}
		
		public int getCptlinePOrF() {
			return cptLinePOrF;
		}

		public void setCptlineV(int cptV) {
			this.cptLineV = cptV;
		}
		
		public void setCptlinePOrF(int cptPOrF) {
			this.cptLinePOrF = cptPOrF;
		}
		
		public boolean getElementVAndPOrF() {
			return elementVAndPOrF;
		}
		
		public void setElementVAndPOrF(boolean VPF) {
			this.elementVAndPOrF = VPF;
		}
		
		
		
	}

	/**
	 * This wraps one CE line. Getters read from the line on first use and cache the result, and
	 * setters override what the line says. A cached 0 or null counts as unset and is read again
	 * from the line.
	 */
	public class CELineStructure {
		private PacAbstractCELine currentCELine;
		PacScreenPositionTypeValues positionType;
		PacLabelPresentationValues labelPresentation;
		PacColorAttributeValues labelColorAtt;
		PacColorAttributeValues fieldColorAtt;
		PacPresentationAttributeValues labelPresentationAtt;
		PacPresentationAttributeValues fieldPresentationAtt;
		PacIntensityAttributeValues labelIntensityAtt;
		PacIntensityAttributeValues fieldIntensityAtt;
		PacScreenLabelNatureValues labelNature;
		String labelCELine;
		String initialValue;
		String simulationValue;
		int linePosition = 0; //0 means unset
		int colPosition = 0; //0 means unset
		int lngADRC = 0;
		String nameCEline;
		int horizontalRepetition = 0;
		int verticalRepetition = 0;
		String cursor;


		public CELineStructure (PacAbstractCELine aCELine){
			 this.currentCELine = aCELine;
		}
		public PacScreenPositionTypeValues getPositionType() {
			if (positionType == null)
				positionType =  currentCELine.getPositionType();
			return positionType;
		}
		/**
		 * Because 0 means unset, setting a position of 0 does not stick. The next get returns the
		 * line's own value again.
		 */
		public int getLinePosition() {
			if ( this.linePosition==0)
				this.linePosition = currentCELine.getLinePosition();
			return this.linePosition; 
		}
		public int getColumnPosition() {
			if ( this.colPosition == 0)
				this.colPosition = currentCELine.getColumnPosition();
			return this.colPosition; 
		
		}
		public void setColumnPosition(int colPos){
			this.colPosition = colPos;
		}
		public PacLabelPresentationValues getLabelPresentation() {
			if (this.labelPresentation == null)
				this.labelPresentation = currentCELine.getLabelPresentation();
			return labelPresentation;
		}
		public void setLabelPresentation(PacLabelPresentationValues labelPres) {
			
			this.labelPresentation = labelPres;
		}
		public PacScreenCECategoryNatureValues getCategoryNature() {
			if (this.currentCELine instanceof PacCELineCategory){
				return ((PacCELineCategory)this.currentCELine).getCategoryNature();
			}
			return null;
		}
		public String getCategoryName(){
			if (this.currentCELine instanceof PacCELineCategory){
				return ((PacCELineCategory)this.currentCELine).getCategoryName();
			}
			return "";
		}
		/**
		 * Only category and field lines carry repetitions; other lines stay at 0. As with
		 * positions, setting 0 brings back the line's value on the next get.
		 */
		public int getVerticalRepetition() {
			if (this.verticalRepetition == 0){
				if (this.currentCELine instanceof  PacCELineCategory){
					this.verticalRepetition = ((PacCELineCategory)this.currentCELine).getVerticalRepetition();
				}else if (this.currentCELine instanceof PacCELineField){
					this.verticalRepetition = ((PacCELineField)this.currentCELine).getVerticalRepetition();
				}	
			}
			
			return this.verticalRepetition;
		}
		public void setVerticalRepetition(int vt){
			this.verticalRepetition = vt;
		}
		public int getHorizontalRepetition() {
			if (this.horizontalRepetition == 0){
				if (this.currentCELine instanceof  PacCELineCategory){
					this.horizontalRepetition = ((PacCELineCategory)this.currentCELine).getHorizontalRepetition();
				}else if (this.currentCELine instanceof PacCELineField){
					this.horizontalRepetition = ((PacCELineField)this.currentCELine).getHorizontalRepetition();
				}
			}
			return this.horizontalRepetition;
		}
		public void setHorizontalRepetition(int rh){
			this.horizontalRepetition = rh;
		}

		public PacScreenFieldTypeValues getFieldType() {
			if (this.currentCELine instanceof PacCELineField){
				return ((PacCELineField)this.currentCELine).getFieldType();
			}
			return null;
		}
		
		public PacScreenFieldNatureValues getFieldNature() {
			if (this.currentCELine instanceof PacCELineField)
				return ((PacCELineField)this.currentCELine).getFieldNature();
			return null;
		}
		/**
		 * Label lines have a single set of attributes, so the field getters and the label getters
		 * return the same values for them.
		 */
		public PacIntensityAttributeValues getFieldIntensityAtt() {
			if (this.fieldIntensityAtt==null ){
				if (this.currentCELine instanceof PacCELineField) {
					this.fieldIntensityAtt = ((PacCELineField)this.currentCELine).getFieldIntensityAtt();
				}else if (this.currentCELine instanceof PacCELineLabel) {
					this.fieldIntensityAtt = ((PacCELineLabel)this.currentCELine).getIntensityAtt();
				}else if (this.currentCELine instanceof PacCELineCategory) {
					this.fieldIntensityAtt = ((PacCELineCategory)this.currentCELine).getFieldIntensityAtt();
				}
			}
			return this.fieldIntensityAtt;
		}
		public void setFieldIntensityAtt(PacIntensityAttributeValues intensity){
			this.fieldIntensityAtt = intensity;
		}
		public PacPresentationAttributeValues getFieldPresentationAtt() {
			if (this.fieldPresentationAtt==null ){
				if (this.currentCELine instanceof PacCELineField) {
					this.fieldPresentationAtt = ((PacCELineField)this.currentCELine).getFieldPresentationAtt();
				}else if (this.currentCELine instanceof PacCELineLabel) {
					this.fieldPresentationAtt = ((PacCELineLabel)this.currentCELine).getPresentationAtt();
				}else if (this.currentCELine instanceof PacCELineCategory) {
					this.fieldPresentationAtt = ((PacCELineCategory)this.currentCELine).getFieldPresentationAtt();
				}
			}
			return fieldPresentationAtt;
		}
		public void setFieldPresentationAtt(PacPresentationAttributeValues pres){
			this.fieldPresentationAtt = pres;
		}
		/**
		 * Unlike the intensity and presentation getters, this does not cache. A set value is used
		 * only when it is non-null, and otherwise the line is queried on every call.
		 */
		public PacColorAttributeValues getFieldColorAtt() {
			if (this.fieldColorAtt==null ){
				if (this.currentCELine instanceof PacCELineField) {
					return ((PacCELineField)this.currentCELine).getFieldColorAtt();
				}else if (this.currentCELine instanceof PacCELineLabel) {
					 return ((PacCELineLabel)this.currentCELine).getColorAtt();
				}else if (this.currentCELine instanceof PacCELineCategory) {
					return ((PacCELineCategory)this.currentCELine).getFieldColorAtt();
				}
			}
			return this.fieldColorAtt;
		}
		public void setFieldColorAtt(PacColorAttributeValues col){
			this.fieldColorAtt = col;
		}

	
		
		/**
		 * The line's value is returned without caching, so setLabelIntensityAtt only takes effect
		 * with a non-null value.
		 */
		public PacIntensityAttributeValues getLabelIntensityAtt() {
			if (this.labelIntensityAtt == null ){
				if (this.currentCELine instanceof PacCELineField) {
					return ((PacCELineField)this.currentCELine).getLabelIntensityAtt();
				}else if (this.currentCELine instanceof PacCELineLabel) {
					return ((PacCELineLabel)this.currentCELine).getIntensityAtt();
				}else if (this.currentCELine instanceof PacCELineCategory) {
					return ((PacCELineCategory)this.currentCELine).getLabelIntensityAtt();
				}
			}
			return this.labelIntensityAtt;
		}
		public void setLabelIntensityAtt(PacIntensityAttributeValues intensity){
			this.labelIntensityAtt = intensity;
		}
		public PacPresentationAttributeValues getLabelPresentationAtt() {
			if (this.labelPresentationAtt==null ){
				if (this.currentCELine instanceof PacCELineField){
					return ((PacCELineField)this.currentCELine).getLabelPresentationAtt();
				}else if (this.currentCELine instanceof PacCELineLabel) {
					return ((PacCELineLabel)this.currentCELine).getPresentationAtt();
				}else if (this.currentCELine instanceof PacCELineCategory) {
					return ((PacCELineCategory)this.currentCELine).getLabelPresentationAtt();
				}
			}	
			return this.labelPresentationAtt;
		}
		public void setLabelPresentationAtt(PacPresentationAttributeValues pres){
			this.labelPresentationAtt = pres;
		}
		public PacColorAttributeValues getLabelColorAtt() {
			if (this.labelColorAtt==null ){
				if (this.currentCELine instanceof PacCELineField) {
					return ((PacCELineField)this.currentCELine).getLabelColorAtt();
				}else if (this.currentCELine instanceof PacCELineLabel) {
					 return ((PacCELineLabel)this.currentCELine).getColorAtt();
				}else if (this.currentCELine instanceof PacCELineCategory) {
					return ((PacCELineCategory)this.currentCELine).getLabelColorAtt();
				}
			}
			return this.labelColorAtt;
		}
		/**
		 * Only field and label lines keep the value. For any other line this call has no effect.
		 */
		public void setLabelColorAtt(PacColorAttributeValues col){
			if (this.currentCELine instanceof PacCELineField) {
				 this.labelColorAtt = col;
			}else if (this.currentCELine instanceof PacCELineLabel) {
				 this.labelColorAtt =  col;
			}
		}
		
		/**
		 * Non-field lines cache "". A field line whose value is null is queried again on each
		 * call.
		 */
		public String getInitialValue(){
			if ( this.initialValue==null)
			{
				if (this.currentCELine instanceof PacCELineField){
					this.initialValue = ((PacCELineField)this.currentCELine).getInitialValue();
				}else{
					this.initialValue = "";
				}
			}
			return this.initialValue;

		}
		public String getSimulationValue(){
			if ( this.simulationValue==null)
			{
				if (this.currentCELine instanceof PacCELineField){
					this.simulationValue = ((PacCELineField)this.currentCELine).getSimulationValue();
				}else{
					this.simulationValue = "";
				}
			}
			return this.simulationValue;

		}
		public String getCursor(){
			if ( this.cursor==null) {
				if (this.currentCELine instanceof PacCELineField){
					this.cursor = ((PacCELineField) this.currentCELine).getCursor();
				}else{
					this.cursor = "";
				}
			}
			return this.cursor;
		}
		/**
		 * Label lines without a set nature report the line's own nature. Other lines return
		 * whatever was set, possibly null.
		 */
		public PacScreenLabelNatureValues getLabelNature()
		{
			if (this.labelNature == null && this.currentCELine instanceof PacCELineLabel){
				return ((PacCELineLabel) this.currentCELine).getLabelNature();
			}
			return this.labelNature;
		}

		public void setLabelNature(PacScreenLabelNatureValues labelNat)
		{
			this.labelNature = labelNat;
		}
		public String getLabel(){
			if (this.labelCELine==null ) {
				if (this.currentCELine instanceof PacCELineLabel){
					this.labelCELine = ((PacCELineLabel) currentCELine).getLabel();
				}else{
					this.labelCELine = "";
				}
			}
			return this.labelCELine;
		}
		public void setLabel(String lab){
			labelCELine = lab;
		}
		/**
		 * Repetition and the repeated character only exist on label lines. Other lines report 0
		 * and "".
		 */
		public int getRepetition() {
			if (this.currentCELine instanceof PacCELineLabel)
				return ((PacCELineLabel)this.currentCELine).getRepetition();
			return 0;
		}
		public String getRepeatedCharacter(){
			if (this.currentCELine instanceof PacCELineLabel)
				return ((PacCELineLabel)this.currentCELine).getRepeatedCharacter();
			return "";
		}

		/**
		 * The complement getters return null, "" or 0 for any line that is not a field complement.
		 */
		public PacScreenPresenceCheckValues getPresenceCheck() {
			if (this.currentCELine instanceof PacCELineFieldComplement)
				return ((PacCELineFieldComplement)this.currentCELine).getPresenceCheck();
			return null;
		}

		public PacScreenActionCodeValues getActionCode() {
			if (this.currentCELine instanceof PacCELineFieldComplement)
				return ((PacCELineFieldComplement)this.currentCELine).
						getActionCode();
			return null;
		}
		public PacScreenUpdateOptionValues getUpdateOption(){
			if (this.currentCELine instanceof PacCELineFieldComplement)
				return ((PacCELineFieldComplement)this.currentCELine).getUpdateOption();
			return null;
		}
		public String getUpdateSegmentCode() {
			if (this.currentCELine instanceof PacCELineFieldComplement)
				return ((PacCELineFieldComplement)this.currentCELine).getUpdateSegmentCode();
			return "";
		}
		public PacScreenSourceTypeValues getSourceType(){
			if (this.currentCELine instanceof PacCELineFieldComplement)
				return ((PacCELineFieldComplement)this.currentCELine).getSourceType();
			
			return null;

		}
		public String getDisplaySegmentCode() {
			if (this.currentCELine instanceof PacCELineFieldComplement)
				return ((PacCELineFieldComplement)this.currentCELine). getDisplaySegmentCode();
			return "";
		}
		public int getGenerateLevel() {
			if (this.currentCELine instanceof PacCELineFieldComplement)
				return ((PacCELineFieldComplement)this.currentCELine).getGenerateLevel();
			return 0;
		}
		public DataElement getDataElement() {
			if (this.currentCELine instanceof PacCELineField)
				return ((PacCELineField)this.currentCELine).getDataElement();
			if (this.currentCELine instanceof PacCELineLabel)
				return ((PacCELineLabel)this.currentCELine).getDataElement();
			return null;
		}
		public PacAbstractDialog getScreen() {
			if (this.currentCELine instanceof PacCELineScreenCall)
				return ((PacCELineScreenCall)this.currentCELine).getScreen();
			if (this.currentCELine instanceof PacCELineLabel)
				return ((PacCELineLabel)this.currentCELine).getScreen();

			return null;
		}
		
		public int getADRC() {
			return lngADRC;
		}
		/**
		 * This is stored only; nothing else in this class reads lngADRC.
		 */
		public void setADRC(int adrc) {
			lngADRC = adrc;
		}
		/**
		 * This only stores nameCEline. getDataElement still reads from the line and ignores this
		 * name.
		 */
		public void setDataElement(String name) {
			this.nameCEline = name;
		}
		public PacAbstractCELine getCELine() {
			return this.currentCELine;
		}
		/**
		 * The hash matches the wrapped line's so it agrees with equals when compared against that
		 * line.
		 */
		@Override
		public int hashCode(){
			if (this.getCELine() != null)
				return this.getCELine().hashCode();
			return super.hashCode();
		}
		
		@Override
		public boolean equals(Object o){
			if (o instanceof PacAbstractCELine)
				return this.getCELine().equals(o);
			return super.equals(o);
		}
	}

	
	/**
	 * Every line built by loadTX1I and loadTX4I, in creation order.
	 */
	ArrayList<ScreenStructure> listScreenStructure = new ArrayList<ScreenStructure>();

	private ArrayList<CELineStructure> mapOfCELinesStructure;

	
	/**
	 * This holds the POLEC9x and POCEC9x values together with the label, delimiter and cursor
	 * strings. All numbers start at 0 and all strings at "".
	 */
	class ScreenModel {
		private int POLEC91 = 0;
		private int POLEC92 = 0;
		private int POLEC93 = 0;
		private int POLEC94 = 0;
		private int POLEC95 = 0;
		private int POLEC96 = 0;

		private int POCEC91 = 0;
		private int POCEC92 = 0;
		private int POCEC93 = 0;
		private int POCEC94 = 0;
		private int POCEC95 = 0;
		private int POCEC96 = 0;

		private String LIRUB = "";
		private String LIBEL = "";

		private int CN = 0;
		private int LOLIB = 0;
		private String CORUB = "";
		private String DELIM = "";

		private String CURSOR = "";

		private ScreenModel currentsm;
		
		public ScreenModel (){
			
		}
		/**
		 * This keeps a reference to another model, which getScreenModel returns. The no-arg
		 * constructor leaves it null.
		 */
		public ScreenModel (ScreenModel sm){
			currentsm = sm;
		}
		
		public ScreenModel getScreenModel()
		{
			return currentsm;
		}
		
		public int getPOLEC91() {
			return POLEC91;
		}

		public void setPOLEC91(int polec91) {
			POLEC91 = polec91;
		}

		public int getPOLEC92() {
			return POLEC92;
		}

		public void setPOLEC92(int polec92) {
			POLEC92 = polec92;
		}

		public int getPOLEC93() {
			return POLEC93;
		}

		public void setPOLEC93(int polec93) {
			POLEC93 = polec93;
		}

		public int getPOLEC94() {
			return POLEC94;
		}

		public void setPOLEC94(int polec94) {
			POLEC94 = polec94;
		}

		public int getPOLEC95() {
			return POLEC95;
		}

		public void setPOLEC95(int polec95) {
			POLEC95 = polec95;
		}

		public int getPOLEC96() {
			return POLEC96;
		}

		public void setPOLEC96(int polec96) {
			POLEC96 = polec96;
		}

		public int getPOCEC91() {
			return POCEC91;
		}

		public void setPOCEC91(int pocec91) {
			POCEC91 = pocec91;
		}

		public int getPOCEC92() {
			return POCEC92;
		}

		public void setPOCEC92(int pocec92) {
			POCEC92 = pocec92;
		}

		public int getPOCEC93() {
			return POCEC93;
		}

		public void setPOCEC93(int pocec93) {
			POCEC93 = pocec93;
		}

		public int getPOCEC94() {
			return POCEC94;
		}

		public void setPOCEC94(int pocec94) {
			POCEC94 = pocec94;
		}

		public int getPOCEC95() {
			return POCEC95;
		}

		public void setPOCEC95(int pocec95) {
			POCEC95 = pocec95;
		}

		public int getPOCEC96() {
			return POCEC96;
		}

		public void setPOCEC96(int pocec96) {
			POCEC96 = pocec96;
		}

		public String getLIRUB() {
			return LIRUB;
		}

		public void setLIRUB(String lirub) {
			LIRUB = lirub;
		}

		public String getLIBEL() {
			return LIBEL;
		}

		public void setLIBEL(String libel) {
			LIBEL = libel;
		}

		public String getCURSOR() {
			return CURSOR;
		}
		
		public void setCURSOR(String curs) {
			CURSOR = curs;
		}

		public int getCN() {
			return CN;
		}

		public void setCN(int cn) {
			CN = cn;
		}

		public int getLOLIB() {
			return LOLIB;
		}

		public void setLOLIB(int lolib) {
			LOLIB = lolib;
		}

		public String getCORUB() {
			return CORUB;
		}

		public void setCORUB(String corub) {
			CORUB = corub;
		}

		public String getDELIM() {
			return DELIM;
		}

		public void setDELIM(String delim) {
			DELIM = delim;
		}
	}

	
	public int getColumnNumber(){
		return this.columnNumber;
	}

	public int getLineNumber(){
		return this.lineNumber;
	}

	public void setColumnNumber(int nbcol){
		columnNumber = nbcol;
	}

	public void setLineNumber(int nbline){
		this.lineNumber = nbline;
	}

	/**
	 * This returns the live array, not a copy. Changes made through it change this object's state.
	 */
	public ScreenStructure[] getAllFields(){
		return this.TX4I;
	}

	public ScreenStructure[] getAllFieldsBeforeSort(){
		return this.TX4IBefore;
	}

	/**
	 * The current screen, dialog and library are set before the field list is built. The list is
	 * then sorted in place.
	 */
	public void analyse(PacScreen screen, PacLibrary libScreen)
	{
		this.currentScreen = screen;
		this.currentDialog = screen.getDialog();
		this.currentLibrary = libScreen;
		constituteListField(screen);
		
		sortListField(this.TX4I);
		return;
	}

	
	// Keeps a copy of the unsorted fields, then bubble-sorts the fields by line, then by column
	private void sortListField(ScreenStructure[] TX4I)
	{
		String IK;
		ScreenStructure BG10ZONEC;
		ScreenStructure BG20ZONEC;	
		
		ITX4IR = 1;				
		ITX4IR = 1;

		while (ITX4IR <= ITX4IM)
		{					
			TX4IBefore[ITX4IR] = TX4I[ITX4IR];	
			ITX4IR=ITX4IR+1;
		}

		IK ="0";				
		// IK "0" means the last pass swapped something, so another pass is needed. A pass with no
		// swap leaves IK at "1" and ends the sort.
		while (IK.equals("0"))
		{					
			// This seeds the previous element. On the first step the slot is compared with itself,
			// so no swap happens there.
			BG10ZONEC = TX4I[1] ;
			IK="1";				
			ITX4IR = 1;	
			ITX4IR = 1;	
			while (ITX4IR<=ITX4IM)
			{	
				BG20ZONEC = BG10ZONEC;
				BG10ZONEC  = TX4I[ITX4IR];
				// The order is getPOLEC9 first, then getPOCEC9. Entries with equal keys are never
				// swapped, so ties keep their build order. A null slot in 1..ITX4IM would throw
				// here.
				if (BG10ZONEC.getPOLEC9()<BG20ZONEC.getPOLEC9() || 
				(BG10ZONEC.getPOLEC9()==BG20ZONEC.getPOLEC9() && BG10ZONEC.getPOCEC9()<BG20ZONEC.getPOCEC9()))
				{					
					IK="0";	
					// The smaller element moves one slot back. The larger one becomes the current
					// element so the next step compares against it, which lets a large value
					// travel to the end in one pass. For example, [5,3,4] gives [3,5,4] and then
					// [3,4,5].
					ITX4IL = ITX4IR-1;	
					TX4I[ITX4IL] = BG10ZONEC;
					TX4I[ITX4IR] = BG20ZONEC;	
					BG10ZONEC = BG20ZONEC;
				}
				ITX4IR=ITX4IR+1;
			}
		}
		return;
	}

	
	
	/**
	 * Walks the CE lines of the current screen, treating each data element once. Consecutive
	 * non-literal lines of the same data element are merged into one entry, and a screen call is
	 * expanded with the called screen's lines.
	 */
	private void constituteListField(PacScreen screen) {
		XF2IXSEGM = "0";
		XF2IGROCC = "0";
		XF11TLIB = "L";
		IXO20R = 0;
		XF3IR = 0;
		
		ScreenModel screenModel = new ScreenModel();
		CELineStructure ceLine = null;
		initScreen(currentScreen, screenModel, ceLine);
		
		// initialize the model for the CE lines
		mapOfCELinesStructureScreen = initializeDatasForCeLines(currentScreen.getCELines().iterator()) ;

		Iterator listCeLines = mapOfCELinesStructureScreen.iterator();
		int numberOfCELines = mapOfCELinesStructureScreen.size();
		
		CELineStructure ceLinePrior = null; 
		if (numberOfCELines > 0) ceLinePrior = (CELineStructure) listCeLines.next();
		boolean firstCEDataElt  = true; // Booleen sur le premier element de CE
		int numberOfLinetreated = 0;
		XF3IXANFI1 = "0"; 
		while (numberOfLinetreated < numberOfCELines && ceLinePrior != null ) {

			if (firstCEDataElt) {
				ceLine = ceLinePrior; 
				numberOfLinetreated++;
				// XF11NUMER restarts at 100 for each new data element and rises by one per merged
				// line, so an element spread over 3 CE lines ends at 102.
				XF11NUMER = 100;
				// XF11NULIG counts treated entries across the screen and any called screens and is
				// never reset in this method.
				XF11NULIG++;

				if (ceLinePrior.getInitialValue() != null && ceLinePrior.getInitialValue().length() > 0) {
					XF1ILibini = ceLinePrior.getInitialValue();
				}
				if (ceLinePrior.getSimulationValue() != null && ceLinePrior.getSimulationValue().length() > 0) {
					XF1ILibec = ceLinePrior.getSimulationValue();
				}
			}

			if (numberOfLinetreated < numberOfCELines &&  listCeLines.hasNext() ) {
				ceLinePrior = (CELineStructure) listCeLines.next();
			} else {
				// Marks that the last CE line has been read; the flag is copied to XF11XANFI just
				// before that last element is treated.
				XF3IXANFI1 = "1"; 
				ceLinePrior = null;
			}
			
			// further CE lines of the same data element are merged into the current one
			firstCEDataElt = true;
			// A following line joins the current element only if it has the same data element and
			// its label nature is not a literal; literal lines always start a new entry.
			if ( ceLinePrior != null && ceLinePrior.getDataElement() != null && 
					ceLinePrior.getDataElement().equals(ceLine.getDataElement()) &&
					ceLinePrior.getLabelNature() != null && !ceLinePrior.getLabelNature().equals(PacScreenLabelNatureValues._L_LITERAL)) {
				firstCEDataElt = false;
			
				if (ceLinePrior.getSimulationValue() != null && ceLinePrior.getSimulationValue().length() > 0) {
					XF1ILibec = ceLinePrior.getSimulationValue();
					XF1IVarec = "P";
				}

				if (ceLinePrior.getInitialValue() != null && ceLinePrior.getInitialValue().length() > 0) {
					XF1ILibini = ceLinePrior.getInitialValue();
				}
				
				XF11NUMER++;
				// Skips treatment, so an element is processed only once the next differing line,
				// or the end of the list, is reached.
				continue;
			}

			// case when we find a screen call
			if (ceLine.getScreen() != null && ceLine.getCELine() instanceof PacCELineScreenCall) {
				// XF2IPR1H is saved here and restored after the call, so it leaves the call
				// unchanged while the other XF2I fields take the XF4I values.
				previousXF2IPR1H.push(XF2IPR1H);
				XF7ICurrent = screenModel;

				PacScreen calledScreen = (PacScreen) ceLine.getScreen();
				XF2IXSEGM = "1"; // means call-screen now
				
				// clone the current model to cross over with the sub screen's one
				ScreenModel appModel = new ScreenModel(screenModel);
				ScreenModel calledModel = appModel.getScreenModel();
				initScreen(calledScreen, calledModel, ceLine);
				
				mapOfCELinesStructureCalledScreen = initializeDatasForCeLines(calledScreen.getCELines().iterator());
				int numberOfCELinesCalledScreen = mapOfCELinesStructureCalledScreen.size();
				Iterator listCeLinesCalledScreen = mapOfCELinesStructureCalledScreen.iterator();
				CELineStructure ceLinePriorCalledScreen ;
				if (listCeLinesCalledScreen.hasNext()) {
					ceLinePriorCalledScreen = (CELineStructure) listCeLinesCalledScreen.next();
	
					ceLine = null;			
					boolean firstCEDataEltCalledScreen  = true; // Booleen sur le premier element de CE
					int numberOfLinetreatedCalledScreen = 0;
					while (numberOfLinetreatedCalledScreen < numberOfCELinesCalledScreen && ceLinePriorCalledScreen != null) {
	
						if (firstCEDataEltCalledScreen) {
							ceLine = ceLinePriorCalledScreen; 
							numberOfLinetreatedCalledScreen++;
							XF11NUMER = 100;
							XF11NULIG++;
	
							if (ceLinePriorCalledScreen.getInitialValue() != null && ceLinePriorCalledScreen.getInitialValue().length() > 0) {
								XF1ILibini = ceLinePriorCalledScreen.getInitialValue();
							}
							if (ceLinePriorCalledScreen.getSimulationValue() != null && ceLinePriorCalledScreen.getSimulationValue().length() > 0) {
								XF1ILibec = ceLinePriorCalledScreen.getSimulationValue();
							}
						}
	
						if (numberOfLinetreatedCalledScreen < numberOfCELinesCalledScreen && listCeLinesCalledScreen.hasNext()) { 
							ceLinePriorCalledScreen = (CELineStructure) listCeLinesCalledScreen.next();
						} else {
							ceLinePriorCalledScreen = null;
						}
						
						firstCEDataEltCalledScreen = true;
						if ( ceLinePriorCalledScreen != null && ceLinePriorCalledScreen.getDataElement() != null && 
								ceLinePriorCalledScreen.getDataElement().equals(ceLine.getDataElement()) &&
								ceLinePriorCalledScreen.getLabelNature() != null && !ceLinePriorCalledScreen.getLabelNature().equals(PacScreenLabelNatureValues._L_LITERAL)) {
							firstCEDataEltCalledScreen = false;
	
							if (ceLinePriorCalledScreen.getSimulationValue() != null && ceLinePriorCalledScreen.getSimulationValue().length() > 0) {
								XF1ILibec = ceLinePriorCalledScreen.getSimulationValue();
								XF1IVarec = "P";
							}
	
							if (ceLinePriorCalledScreen.getInitialValue() != null && ceLinePriorCalledScreen.getInitialValue().length() > 0) {
								XF1ILibini = ceLinePriorCalledScreen.getInitialValue();
							}
							
							XF11NUMER++;
							continue;
						}
						
						// PF keys and nested screen calls inside a called screen are skipped, so
						// calls are expanded only one level deep.
						if (String.valueOf(ceLine.getFieldType()).equals("_PFKey") || ceLine.getCELine() instanceof PacCELineScreenCall) {
							continue;
						} else {
							treatmentDataElement(ceLine, calledModel);
						}
					} // End While on mapOfCELinesStructureCalledScreen
				} // end if (listCeLinesCalledScreen.hasNext())

	
				XF2IXSEGM = "0";
				// The parent model takes the end positions left by the called screen before the
				// XF2I fields are overwritten below.
				screenModel.setPOCEC91(XF2IPOCEC2);
				screenModel.setPOLEC91(XF2IPOLEC2);
	
				XF2IPR1H = XF4IPR1H;
				XF2IPOLEC1 = XF4IPOLEC1;
				XF2IPOLEC2 = XF4IPOLEC2;
				XF2IPOCEC1 = XF4IPOCEC1;
				XF2IPOCEC2 = XF4IPOCEC2;
				XF2ITABUL = XF4ITABUL;

				XF2IPR1H = previousXF2IPR1H.pop();				
			} else if (String.valueOf(ceLine.getFieldType()).equals("_PFKey") == false) {
				XF11XANFI = XF3IXANFI1;

				treatmentDataElement(ceLine, screenModel);
			}
		} // end while on mapOfCELinesStructureScreen
	}

	
	/**
	 * @return the mapOfCELinesStructure
	 */
	public ArrayList<CELineStructure> getAllCELineStructure() {
		return mapOfCELinesStructure;
	}

	/**
	 * Replaces mapOfCELinesStructure on every call, so getAllCELineStructure returns the last list
	 * built, which is the called screen's list after a screen call.
	 */
	public ArrayList<CELineStructure> initializeDatasForCeLines(Iterator<PacAbstractCELine> ceLinesIterator) {
	
		mapOfCELinesStructure = new ArrayList<CELineStructure>();
		
		while (ceLinesIterator.hasNext()) {
			PacAbstractCELine ceLine = ceLinesIterator.next();
			mapOfCELinesStructure.add(new CELineStructure(ceLine));
		}
		return mapOfCELinesStructure;
	}

	/**
	 * Computes the attributes and the position of a CE line on the screen.
	 *
	 * @param ceLine
	 * @param screenModel
	 */
	private void treatmentDataElement(CELineStructure ceLine, ScreenModel screenModel) {
		XF11SIGNE = "";
		XF11NBCHA = 0;
		XF11NBCHP = 0;
		XF11NBCHQ = 0;
		XF11TIPE1 = "X";
		XF11TLIB = "L";
		XF11TA = "";
		XF5ITYDAT = "";
		XF5ISUPIC = "";
		labelNatureT = false;
		noDlineFound = false;
		XF7IM_save = 0;
		XF6IM_R = 0;

		if (ceLine.getFieldNature() != null
				&& (ceLine.getFieldNature().equals(PacScreenFieldNatureValues._V_LITERAL)
						|| ceLine.getFieldNature().equals(PacScreenFieldNatureValues._F_LITERAL)
						|| ceLine.getFieldNature().equals(PacScreenFieldNatureValues._P_LITERAL))) {
			String nameOfDE = null;
			AllCpt var;
			if (ceLine.getFieldType() != null
					&& (ceLine.getFieldType().equals(PacScreenFieldTypeValues._ERR_MSG_LITERAL)
							|| ceLine.getFieldType().equals(PacScreenFieldTypeValues._LI_ERR_LITERAL))) {
				if (ceLine.getFieldType().equals(PacScreenFieldTypeValues._LI_ERR_LITERAL))
					nameOfDE = "LIERR";
				if (ceLine.getFieldType().equals(PacScreenFieldTypeValues._ERR_MSG_LITERAL))
					nameOfDE = "ERMSG";

				if (ceLine.getFieldNature().equals(PacScreenFieldNatureValues._V_LITERAL)) {
					CptCELineV++;
					var = new AllCpt();
					var.setCptlineV(CptCELineV);
					var.setCptlinePOrF(0);
					listCorubAllCpt.put(nameOfDE, var);
				}

				if (ceLine.getFieldNature().equals(PacScreenFieldNatureValues._P_LITERAL)
						|| ceLine.getFieldNature().equals(PacScreenFieldNatureValues._F_LITERAL)) {
					CptCELinePOrF++;
					var = new AllCpt();
					var.setCptlineV(0);
					var.setCptlinePOrF(CptCELinePOrF);
					listCorubAllCpt.put(nameOfDE, var);
				}

			}
			if (ceLine.getDataElement() != null && !ceLine.getDataElement().getName().equals("LIERR")
					&& !ceLine.getDataElement().getName().equals("ERMSG")) {
				nameOfDE = ceLine.getDataElement().getName();

				boolean corubFound = listCorubAllCpt.containsKey(nameOfDE);

				if (!corubFound) {
					// First occurrence of this element: register its counters
					if (ceLine.getFieldNature().equals(PacScreenFieldNatureValues._V_LITERAL)) {
						CptCELineV++;
						var = new AllCpt();
						var.setCptlineV(CptCELineV);
						var.setCptlinePOrF(0);
						listCorubAllCpt.put(nameOfDE, var);
					}
					if (ceLine.getFieldNature().equals(PacScreenFieldNatureValues._P_LITERAL)
							|| ceLine.getFieldNature().equals(PacScreenFieldNatureValues._F_LITERAL)) {
						CptCELinePOrF++;
						var = new AllCpt();
						var.setCptlineV(0);
						var.setCptlinePOrF(CptCELinePOrF);
						listCorubAllCpt.put(nameOfDE, var);
					}
				} else {
					if (ceLine.getFieldNature().equals(PacScreenFieldNatureValues._V_LITERAL)) {
						var = listCorubAllCpt.get(nameOfDE);
						if (var.getCptlineV() == 0) {
							if (var.getCptlinePOrF() != 0) {
								var.setCptlineV(++CptCELineV);
								var.setCptlinePOrF(0);
								var.setElementVAndPOrF(true);
							} else {
								CptCELineV++;
							}
						} else {

							CptCELineV++;
						}

					} else {
						CptCELinePOrF++;
					}
				}

			}
		}

		// Reset the label counters and addresses
		WPR22ADRC[2] = WPR22ADRC[1] = WPR22ADRC[0] = 0;
		WPR22NBLTC = WPR22LONTC = 0;
		if (ceLine.getLabelNature() != null && ceLine.getLabelNature().equals(PacScreenLabelNatureValues._T_LITERAL)) {
			ceLine.setLabelNature(PacScreenLabelNatureValues._L_LITERAL);
			if (ceLine.getScreen() != null && ceLine.getScreen().getLabel().length() > 0) {
				ceLine.setLabel(ceLine.getScreen().getLabel());
			} else {
				ceLine.setLabel("???????????????????????????????");
			}
			ceLine.setADRC(30);
			labelNatureT = true;
		}

		// Lines other than the repetition categories R and Z
		if (ceLine.getCategoryNature() == null
				|| (!ceLine.getCategoryNature().equals(PacScreenCECategoryNatureValues._R_LITERAL)
						&& !ceLine.getCategoryNature().equals(PacScreenCECategoryNatureValues._Z_LITERAL))) {

			EY1H lineGroup = new EY1H();
			lineGroup.set_GRPR1H_Value(XF2IPR1H);

			// Default the attributes not set on the line from the line group (GRPR1H)
			if (ceLine.getFieldType() == null || (!ceLine.getFieldType().equals(null)
					&& !ceLine.getFieldType().equals(PacScreenFieldTypeValues._ERR_MSG_LITERAL)
					&& !ceLine.getFieldType().equals(PacScreenFieldTypeValues._LI_ERR_LITERAL))) {
				// Copy attributes from the repeated line while inside a repetition

				if (!XF2IGROCC.equals("0") && ceLineXF8I != null) {

					if (ceLine.getLabelPresentation() == PacLabelPresentationValues._NONE_LITERAL) {
						ceLine.setLabelPresentation(ceLineXF8I.getLabelPresentation());
					}
					if (ceLine.getLabelIntensityAtt().equals(PacIntensityAttributeValues._NONE_LITERAL)) {
						ceLine.setLabelIntensityAtt(ceLineXF8I.getLabelIntensityAtt());
					}
					if (ceLine.getFieldIntensityAtt().equals(PacIntensityAttributeValues._NONE_LITERAL)) {
						ceLine.setFieldIntensityAtt(ceLineXF8I.getFieldIntensityAtt());
					}
					if (ceLine.getLabelPresentationAtt().equals(PacPresentationAttributeValues._NONE_LITERAL)) {
						ceLine.setLabelPresentationAtt(ceLineXF8I.getLabelPresentationAtt());
					}
					if (ceLine.getFieldPresentationAtt().equals(PacPresentationAttributeValues._NONE_LITERAL)) {
						ceLine.setFieldPresentationAtt(ceLineXF8I.getFieldPresentationAtt());
					}
					if (ceLine.getLabelColorAtt().equals(PacColorAttributeValues._NONE_LITERAL)) {
						ceLine.setLabelColorAtt(ceLineXF8I.getLabelColorAtt());
					}
					if (ceLine.getFieldColorAtt().equals(PacColorAttributeValues._NONE_LITERAL)) {
						ceLine.setFieldColorAtt(ceLineXF8I.getFieldColorAtt());
					}
				}

				if (ceLine.getLabelPresentation() == PacLabelPresentationValues._NONE_LITERAL) {
					ceLine.setLabelPresentation(PacLabelPresentationValues
							.get("_" + lineGroup.get_GRPR1H_Groupe_Value().get_PRRUB_Value()));
				}
				if (ceLine.getLabelIntensityAtt() == PacIntensityAttributeValues._NONE_LITERAL) {
					ceLine.setLabelIntensityAtt(PacIntensityAttributeValues
							.get("_" + lineGroup.get_GRPR1H_Groupe_Value().get_ATTRIL_Value()));
				}
				if (ceLine.getLabelPresentationAtt() == PacPresentationAttributeValues._NONE_LITERAL) {
					ceLine.setLabelPresentationAtt(PacPresentationAttributeValues
							.get("_" + lineGroup.get_GRPR1H_Groupe_Value().get_ATTRPL_Value()));
				}
				if (ceLine.getLabelColorAtt() == PacColorAttributeValues._NONE_LITERAL) {
					ceLine.setLabelColorAtt(
							PacColorAttributeValues.get("_" + lineGroup.get_GRPR1H_Groupe_Value().get_ATTRCL_Value()));
				}

				if (ceLine.getFieldNature() != null
						&& ceLine.getFieldNature().equals(PacScreenFieldNatureValues._V_LITERAL)) {
					if (ceLine.getFieldIntensityAtt() == PacIntensityAttributeValues._NONE_LITERAL) {
						ceLine.setFieldIntensityAtt(PacIntensityAttributeValues
								.get("_" + lineGroup.get_GRPR1H_Groupe_Value().get_ATTRIV_Value()));
					}
					if (ceLine.getFieldPresentationAtt() == PacPresentationAttributeValues._NONE_LITERAL) {
						ceLine.setFieldPresentationAtt(PacPresentationAttributeValues
								.get("_" + lineGroup.get_GRPR1H_Groupe_Value().get_ATTRPV_Value()));
					}
					if (ceLine.getFieldColorAtt() == PacColorAttributeValues._NONE_LITERAL) {
						ceLine.setFieldColorAtt(
								PacColorAttributeValues.get("_" + lineGroup.get_GRPR1H_Groupe_Value().get_ATTRCV_Value()));
					}
				} else {
					if (ceLine.getFieldIntensityAtt() == PacIntensityAttributeValues._NONE_LITERAL) {
						ceLine.setFieldIntensityAtt(PacIntensityAttributeValues
								.get("_" + lineGroup.get_GRPR1H_Groupe_Value().get_ATTRIF_Value()));
					}
					if (ceLine.getFieldPresentationAtt() == PacPresentationAttributeValues._NONE_LITERAL) {
						ceLine.setFieldPresentationAtt(PacPresentationAttributeValues
								.get("_" + lineGroup.get_GRPR1H_Groupe_Value().get_ATTRPF_Value()));
					}
					if (ceLine.getFieldColorAtt() == PacColorAttributeValues._NONE_LITERAL) {
						ceLine.setFieldColorAtt(
								PacColorAttributeValues.get("_" + lineGroup.get_GRPR1H_Groupe_Value().get_ATTRCF_Value()));
					}

				}
			}

			// Get Data Element
			DataElement currentDataElement = ceLine.getDataElement();
			Iterator<DataDescriptionExtension> extensions;
			PacDataElementDescription pacded = null;
			if (currentDataElement != null) {
				extensions = currentDataElement.getDataDescription().getExtensions().iterator();
				while (extensions.hasNext()) {
					try {
						pacded = (PacDataElementDescription) extensions.next();
					} catch (Exception e) {
					}
				}
			}

			PacDataElementDescription pacdedPar = null;
			if (pacded != null && pacded.getParent() != null) {
				DataElement parentDataElement = pacded.getParent();
				extensions = parentDataElement.getDataDescription().getExtensions().iterator();

				while (extensions.hasNext()) {
					try {
						pacdedPar = (PacDataElementDescription) extensions.next();
					} catch (Exception e) {
					}
				}
			}
			// Continue treatment of data element unless label nature L
			if (ceLine.getLabelNature() == null || (ceLine.getLabelNature() != null
					&& !ceLine.getLabelNature().equals(PacScreenLabelNatureValues._L_LITERAL))) {
				if (ceLine.getFieldType() != null
						&& (ceLine.getFieldType().equals(PacScreenFieldTypeValues._ERR_MSG_LITERAL)
								|| ceLine.getFieldType().equals(PacScreenFieldTypeValues._LI_ERR_LITERAL))) {

					EY1H errorGroup = new EY1H();
					errorGroup.set_GRPR1H_Value(XF4IPR1H);

					if (ceLine.getFieldIntensityAtt().equals(PacIntensityAttributeValues._NONE_LITERAL)) {
						ceLine.setFieldIntensityAtt(PacIntensityAttributeValues
								.get("_" + errorGroup.get_GRPR1H_Groupe_Value().get_ATTRIM_Value()));
					}
					if (ceLine.getFieldPresentationAtt().equals(PacPresentationAttributeValues._NONE_LITERAL)) {
						ceLine.setFieldPresentationAtt(PacPresentationAttributeValues
								.get("_" + errorGroup.get_GRPR1H_Groupe_Value().get_ATTRPM_Value()));
					}
					if (ceLine.getFieldColorAtt().equals(PacColorAttributeValues._NONE_LITERAL)) {
						ceLine.setFieldColorAtt(
								PacColorAttributeValues.get("_" + errorGroup.get_GRPR1H_Groupe_Value().get_ATTRCM_Value()));
					}
				}

				XF8IL = 36;

				if (ceLine.getDataElement() != null) {
					screenModel.setCORUB(ceLine.getDataElement().getName());
				} else {
					if (ceLine.getFieldType() != null
							&& ceLine.getFieldType().equals(PacScreenFieldTypeValues._LI_ERR_LITERAL)) {
						screenModel.setCORUB("LIERR");
					}
					if (ceLine.getFieldType() != null
							&& ceLine.getFieldType().equals(PacScreenFieldTypeValues._ERR_MSG_LITERAL)) {
						screenModel.setCORUB("ERMSG");
					}
				}

				screenModel.setLIRUB("");
				screenModel.setCURSOR("");

				EY1C ey1cBlock = new EY1C();
				String labelDataElt = "";

				if (ceLine.getDataElement() != null) {
					if (ceLine.getDataElement().getName() != null) {
						ey1cBlock.get_GRPR19_Groupe_Value()
								.set_CORUB_Value(ceLine.getDataElement().getName());
					}
					// Include default data element label here
					EY1C.GRPR19.GRLIRUB9 grLibelAndFormat = ey1cBlock.get_GRPR19_Groupe_Value()
							.get_GRLIRUB9_Groupe_Value();

					if (!ceLine.getLabelPresentation().getLiteral().equals("_F")) {
						labelDataElt = ceLine.getDataElement().getLabel();

					}

					grLibelAndFormat.set_GRLIRU_Value(ceLine.getDataElement().getLabel());
					prepLineForDataElementAndHisMother(pacded, pacdedPar, ey1cBlock);

					if (pacded.getParent() != null) {
						ey1cBlock.get_GRPR19_Groupe_Value().set_CORUG_Value(pacded.getParent().getName());
						// Test for blank data element label and copy group label if there is one
						if (currentDataElement.getLabel().trim().length() == 0) {

							if (!ceLine.getLabelPresentation().getLiteral().equals("_F")) {
								labelDataElt = pacded.getParent().getLabel();
							}

							grLibelAndFormat.set_GRLIRU_Value(pacded.getParent().getLabel());
						}

					}

				}
				boolean error1906 = false;
				if (ey1cBlock.get_GRPR19_Groupe_Value().get_CORUB_Value().length() < 1
						&& !ceLine.getFieldType().equals(null)
						&& !ceLine.getFieldType().equals(PacScreenFieldTypeValues._ERR_MSG_LITERAL)
						&& !ceLine.getFieldType().equals(PacScreenFieldTypeValues._LI_ERR_LITERAL)) {

					error1906 = true;
					XUTPR = "0";
					screenModel.setLIRUB("");
				}

				if (!error1906) {
					if (ey1cBlock.get_GRPR19_Groupe_Value().get_CORUB_Value().trim().length() < 1) {
						ey1cBlock.get_GRPR19_Groupe_Value().get_GRLIRUB9_Groupe_Value().set_PICTUS_Value("072");
						ey1cBlock.get_GRPR19_Groupe_Value().get_GRLIRUB9_Groupe_Value().set_PICTUC_Value("             ");
						XF6ILIBEL = "XXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXX";
						XF6IM = 72;
						screenModel.setLOLIB(72);
					} else {
						// Not a "No data" scenario
						XF10CORUG = ey1cBlock.get_GRPR19_Groupe_Value().get_CORUG_Value();
						// Load LIRUB here from EY1C but will overlay with the data element label if one exists
						screenModel.setLIRUB(ey1cBlock.get_GRPR19_Groupe_Value()
							.get_GRLIRUB9_Groupe_Value().get_GRLIRU_Groupe_Value().get_LIRUB_Value());
						if(labelDataElt.trim().length()>0){
							screenModel.setLIRUB( labelDataElt);
						}
					}

					if (ceLine.getLabelNature() != null
							&& ceLine.getLabelNature().equals(PacScreenLabelNatureValues._O_LITERAL)) {
						// Indicates that there will be no label for this line
						screenModel.setLOLIB(0);
						XF6IL = 0;
						XF6IM = 0;
					} else {
						if (ceLine.getDataElement() != null) {

							// Initialize the Picture content
							XF6ICP = new StringBuilder(160);
							// Call to treatmentPicture method
							treatmentPicture(ceLine, screenModel, XF10CORUG, ey1cBlock, currentDataElement, pacded);
							screenModel.setLOLIB(XF6IL);
							XF6IM = XF6IL;
							XF6IM_R = XF6IM;

							// Fill the label with the initialization character for variable fields
							if (!lineGroup.get_GRPR1H_Groupe_Value().get_CINIT_Value().equals(null)
									&& lineGroup.get_GRPR1H_Groupe_Value().get_CINIT_Value().trim().length() > 0
									&& !ceLine.getFieldNature().equals(null)
									&& ceLine.getFieldNature().equals(PacScreenFieldNatureValues._V_LITERAL)) {
								XF6ICP = new StringBuilder(160);
								for (int row = 1; row <= screenModel.getLOLIB(); row++) {
									XF6ICP.append(lineGroup.get_GRPR1H_Groupe_Value().get_CINIT_Value());
								}
								XF6ILIBEL = XF6ICP.toString();
							}

							if ((ceLine.getSimulationValue() != null && ceLine.getSimulationValue().length() > 0)
									|| (ceLine.getInitialValue() != null && ceLine.getInitialValue().length() > 0)) {
								XF6ILIBEL = XF1ILibec;
								if (ceLine.getInitialValue() != null && ceLine.getInitialValue().length() > 0) {
									XF6ILIBEL = XF1ILibini;
								}
							} else {
								String DLabel = presentationLabel(currentDataElement, pacded);
								if (!DLabel.equals(null) && DLabel.trim().length() > 0) {
									XF6ILIBEL = presentationLabel(currentDataElement, pacded);
								} else {
									if (XF6ICP != null)
										if (presentationLabelEmpty == true) {
											XF6ILIBEL = "";
										} else {
											XF6ILIBEL = XF6ICP.toString();
										}
								}
							}
						}
					}
				}
			}

			// If the label nature is not : L
			// Search for a short label
			if (ceLine.getLabelNature() == null || (ceLine.getLabelNature() != null
					&& !ceLine.getLabelNature().equals(PacScreenLabelNatureValues._L_LITERAL))) {
				if (ceLine.getLabelPresentation().getLiteral().equals("_R")
						|| ceLine.getLabelPresentation().getLiteral().equals("_S")
						|| ceLine.getLabelPresentation().getLiteral().equals("_T")
						|| ceLine.getLabelPresentation().getLiteral().equals("_U")
						|| ceLine.getLabelPresentation().getLiteral().equals("_1")
						|| ceLine.getLabelPresentation().getLiteral().equals("_2")
						|| ceLine.getLabelPresentation().getLiteral().equals("_3")) {
					searchForShortLabel(ceLine, currentDataElement, pacded, screenModel);
				}
			}

			// Left label treatment
			if (!ceLine.getLabelPresentation().getLiteral().equals("_1")
					&& !ceLine.getLabelPresentation().getLiteral().equals("_2")
					&& !ceLine.getLabelPresentation().getLiteral().equals("_3")
					&& !ceLine.getLabelPresentation().getLiteral().equals("_F")
					&& (ceLine.getLabelNature() == null || (ceLine.getLabelNature() != null
							&& !ceLine.getLabelNature().equals(PacScreenLabelNatureValues._L_LITERAL)))) {
				treatmentLeftLabel(ceLine, screenModel);
			}

			if (ceLine.getLabelNature() != null
					&& ceLine.getLabelNature().equals(PacScreenLabelNatureValues._L_LITERAL)) {
				screenModel.setCURSOR("");
				// Manual label treatment
				treatmentManualLabel(ceLine, screenModel);
			}

			// Column label data element is referenced here
			if (ceLine.getLabelNature() == null || (ceLine.getLabelNature() != null
					&& !ceLine.getLabelNature().equals(PacScreenLabelNatureValues._L_LITERAL))) {
				if (ceLine.getLabelPresentation().getLiteral().equals("_1")
						|| ceLine.getLabelPresentation().getLiteral().equals("_2")
						|| ceLine.getLabelPresentation().getLiteral().equals("_3")) {
					// Column label treatment
					treatmentColumnLabel(ceLine, screenModel);
				}
			}

			if (ceLine.getLabelNature() == null
					|| (ceLine.getLabelNature() != null
							&& !ceLine.getLabelNature().equals(PacScreenLabelNatureValues._O_LITERAL))
					&& !ceLine.getLabelNature().equals(PacScreenLabelNatureValues._L_LITERAL)) {
				treatmentCELine(ceLine, screenModel);
			}
		}

		if (XF2IGROCC.equals("1")
				&& (ceLine.getCategoryNature() != null
						&& (ceLine.getCategoryNature().equals(PacScreenCECategoryNatureValues._R_LITERAL)
								|| ceLine.getCategoryNature().equals(PacScreenCECategoryNatureValues._Z_LITERAL))
						|| XF11XANFI.equals("1"))) {

			PTTraceManager traceManager = PTTraceManager.getInstance();
			int engineTraceLevel = traceManager.getTraceLevel("com.ibm.pdp.pac");
			if (engineTraceLevel > 0) {
				String message = "treatmentDataElement F917B:Fin Categorie R " + new Date();
				traceManager.trace(ScreenPositions.class, "com.ibm.pdp.pac", 1, message);
			}

			// So that next line is back to normal settings
			XF2IGROCC = "0";
			IXF2IM = 0;

			if (XF7ICurrent != null && XF7ICurrent.getPOLEC92() > 0) {
				screenModel = XF7ICurrent;
			}

			IXF4IM = screenModel.getPOLEC93() - screenModel.getPOLEC92() + 1;

			if (ceLineXF8I.getHorizontalRepetition() > 0
					&& IXF4IM < ceLineXF8I.getHorizontalRepetition()) {
				// Widen to the horizontal repetition
				IXF4IM = ceLineXF8I.getHorizontalRepetition();
				screenModel.setPOLEC93(screenModel.getPOLEC92() + ceLineXF8I.getHorizontalRepetition() - 1);
			}
			IXF4IL = ceLineXF8I.getVerticalRepetition() - 1;

			int col = 0;
			int charCount = 0;

			if (engineTraceLevel > 0) {
				String message = "treatmentDataElement F917D:Debut repetition pour ligne ou groupe de lignes "
						+ new Date();
				traceManager.trace(ScreenPositions.class, "com.ibm.pdp.pac", 1, message);
			}

			while (IXF4IL > 0) {

				IXF2IM = IXF2IM + IXF4IM;
				IXF2IR = IXF4IR;

				while (IXF2IR <= 200 && TX1I[TX1ICORUB][IXF2IR] != null
						&& TX1I[TX1ICORUB][IXF2IR].length() > 0) {

					if (engineTraceLevel > 0) {
						String message = "treatmentDataElement F917F:repetitionligne ou groupe de lignes "
								+ new Date();
						traceManager.trace(ScreenPositions.class, "com.ibm.pdp.pac", 1, message);
					}
					// The names of the dataElements are stored in TX1I
					String elementName = TX1I[TX1ICORUB][IXF2IR];
					// Get line of data element (from the table)
					int lineNumber = (Integer.parseInt(TX1I[TX1IPOSEC][IXF2IR]) / 160) + 1;
					screenModel.setPOLEC96(lineNumber);

					if (screenModel.getPOLEC96() >= screenModel.getPOLEC92()) {
						// Set column and length for element
						int columnInLine = Integer.parseInt(TX1I[TX1IPOSEC][IXF2IR])
								- (((screenModel.getPOLEC96() - 1) * 160));

						screenModel.setPOCEC96(columnInLine);
						XF2IL = (screenModel.getPOCEC96() - 1);
						XF2IM = Integer.parseInt(TX1I[TX1ILOZTR][IXF2IR]);
						XF2IR = 160 - XF2IL - XF2IM;

						XF9IL = XF2IL;
						XF9IM = XF2IM;
						XF9IR = XF2IR;
						IXF9IR = screenModel.getPOLEC96();

						IXF9IL = IXF9IR + IXF2IM;
						if (IXF9IL <= XF2IPOLEC2) {
							if (XF9ILIBEL[IXF9IR] != null) {
								XF2ILIBEL = XF9ILIBEL[IXF9IR];
								XF2IXC1 = XF2ILIBEL.toCharArray();
							}
							XF9I0 = XF9ILIBEL[IXF9IL];

							// Mark the repeated field with dots, copying the label characters where the entry
							// is a label
							col = XF2IL;
							charCount = 0;
							if (XF9I0 != null) {
								XF9IXC1 = XF9I0.toCharArray();
							} else {
								XF9IXC1 = new char[160];
							}
							if (col > 0 && XF9IXC1[col] != '\u0000') {
								XUTPR = "1";
							}
							charCount++;
							String labelBuilt = "";
							int indForFixLabel = XF2IL;
							String fixLabel = "";

							while (charCount <= XF2IM) {
								if (col < 160) {
									if (XF9IXC1[col] != '\u0000') {
										XUTPR = "1";
									}
									XF9IXC1[col] = '.';

									if (WXF1ITLIB[IXF2IR].equals("L") == false) {
										labelBuilt = labelBuilt.concat(".");
									} else {
										fixLabel = String.valueOf(XF2IXC1[indForFixLabel]);
										labelBuilt = labelBuilt.concat(fixLabel);
										indForFixLabel++;
									}

									if ((WXF1ITLIB[IXF2IR].equals("E") || WXF1ITLIB[IXF2IR].equals("L"))
											&& XF2IXC1[col] != '/') {
										XF9IXC1[col] = XF2IXC1[col];
									}
									col++;
								}
								charCount++;
							} // while
							if (col < 160 && XF9IXC1[col] != '\u0000') {
								XUTPR = "1";
							}

							XF9I0 = String.valueOf(XF9IXC1);

							XF9ILIBEL[IXF9IL] = XF9I0;
							IXF2IR--;

							screenModel.setLIBEL(labelBuilt);
							loadTX4I(screenModel, null, elementName, lineNumber, columnInLine);
							IXF2IR++;

							if (IXO20R < 199) {
								IXO20R++;
							}

							XO20[XO20POSEC][IXO20R] = ((IXF9IL - 1) * 160)
									+ XF2IL + 1;
							XO20[XO20R][IXO20R] = IXF2IR;

						} else {
							XUTPR = "1";

							IXF2IR--;
							loadTX4I(screenModel, null, null, lineNumber, columnInLine);
							IXF2IR++;
						}

					}
					IXF2IR++;
				}
				IXF4IL--;
			}
			int lineNumber = screenModel.getPOLEC92()
					+ ((screenModel.getPOLEC93() - screenModel.getPOLEC92() + 1)
							* ceLineXF8I.getVerticalRepetition())
					- 1;
			screenModel.setPOLEC91(lineNumber);
			screenModel.setPOCEC91(screenModel.getPOCEC93());

		}

		if (ceLine.getCategoryNature() != null
				&& (ceLine.getCategoryNature().equals(PacScreenCECategoryNatureValues._R_LITERAL)
						|| ceLine.getCategoryNature().equals(PacScreenCECategoryNatureValues._Z_LITERAL))) {
			PTTraceManager traceManager = PTTraceManager.getInstance();
			int engineTraceLevel = traceManager.getTraceLevel("com.ibm.pdp.pac");
			if (engineTraceLevel > 0) {
				String message = "treatmentDataElement F917L CATEG = R ou Z:" + new Date();
				traceManager.trace(ScreenPositions.class, "com.ibm.pdp.pac", 1, message);
			}

			XF11ICAT = ceLine.getCategoryNature().getLiteral();
			ceLineXF8I = ceLine; // Trouver la ligne indiquee avec R ou Z
			IXF4IR = XF3IR + 1;
			screenModel.setLOLIB(0);

			nextPosition(ceLine, screenModel);

			int pocec91 = screenModel.getPOCEC91();
			pocec91 = pocec91 - 1;
			screenModel.setPOCEC91(pocec91);
			screenModel.setPOCEC92(pocec91);
			screenModel.setPOCEC93(pocec91);
			int polec91 = screenModel.getPOLEC91();
			screenModel.setPOLEC92(polec91);
			screenModel.setPOLEC93(polec91);

			if (ceLine.getCategoryNature().equals(PacScreenCECategoryNatureValues._R_LITERAL)) {
				XF2IGROCC = "1";
			} else {
				XF2IGROCC = "2";
			}

			if (ceLineXF8I.getVerticalRepetition() == 0
					|| ceLine.getCategoryNature().equals(PacScreenCECategoryNatureValues._Z_LITERAL)) {
				ceLineXF8I.setVerticalRepetition(1);
			}

			if (ceLine.getVerticalRepetition() == 0) {
				ceLine.setVerticalRepetition(1);
			}
			if (ceLine.getHorizontalRepetition() == 0) {
				ceLine.setHorizontalRepetition(1);
			}

		}

	}

	
	/**
	 * Picks the D-line for the short label: type L for _S, _T and _U; R, then L, for _R; C for any
	 * other presentation. The element's own lines are searched first, then the parent's. Sets
	 * LIRUB, DELIM and, for _1 to _3, the column fields.
	 */
	private void searchForShortLabel(CELineStructure ceLine,
			DataElement currentDataElement, PacDataElementDescription pacded,
			ScreenModel screenModel) {
		PacDLine pPacDLine = null;
		if (ceLine.getDataElement() != null) {
			
			PTTraceManager traceManager = PTTraceManager.getInstance();
			int engineTraceLevel = traceManager.getTraceLevel("com.ibm.pdp.pac");
			if (engineTraceLevel > 0) {
				String message = "searchForShortLabel F916F:" + ceLine.getDataElement().getName() + new Date();
				traceManager.trace(ScreenPositions.class, "com.ibm.pdp.pac", 1,message);
			}

		} else {
			PTTraceManager traceManager = PTTraceManager.getInstance();
			int engineTraceLevel = traceManager.getTraceLevel("com.ibm.pdp.pac");
			if (engineTraceLevel > 0) {
				String message = "searchForShortLabel F916F:LIER????" + new Date();
				traceManager.trace(ScreenPositions.class, "com.ibm.pdp.pac", 1,message);
			}

		}
		PacDataElement pdelt = null;
		boolean labelFound = false;
		if (currentDataElement instanceof DataElement) {

			Iterator<RadicalEntityExtension> extensionsElt = currentDataElement
					.getExtensions().iterator();
			// Keeps the last extension that casts to PacDataElement; the others fail the cast and
			// are skipped. The element must carry one, or getDLines below is called on null.
			while (extensionsElt.hasNext()) {
				try {
					pdelt = (PacDataElement) extensionsElt.next();
				} catch (Exception e) {
				}
			}

			Iterator<EObject> DLinesBis = pdelt.getDLines().iterator();

			if (!DLinesBis.equals(null)) {
				while (DLinesBis.hasNext() && !labelFound) {
					pPacDLine = (PacDLine) DLinesBis.next();
					if (ceLine.getLabelPresentation().getLiteral().equals("_S")
							|| ceLine.getLabelPresentation().getLiteral()
									.equals("_T")
							|| ceLine.getLabelPresentation().getLiteral()
									.equals("_U")) {
						if (pPacDLine.getLineType().equals("L")) {
							labelFound = true;
						}
					} else {

						if (ceLine.getLabelPresentation().getLiteral()
								.equals("_R")) {
							if (pPacDLine.getLineType().equals("R")) {
								labelFound = true;
							}

						} else {
							if (pPacDLine.getLineType().equals("C")) {
								labelFound = true;
							}
						}
					}
				}

			}
			// Right edge that treatmentLeftLabel uses when no delimiter is found in the first 18
			// characters.
			XF8IL = 18;
			if (!labelFound) {
				if (ceLine.getLabelPresentation().getLiteral().equals("_R")) {
					DLinesBis = pdelt.getDLines().iterator();
					while (DLinesBis.hasNext() && !labelFound) {
						pPacDLine = (PacDLine) DLinesBis.next();
						if (pPacDLine.getLineType().equals("L")) {
							labelFound = true;
						}
					}
				}
			}

			if (!labelFound) {
				DataElement parentDataElement = pacded.getParent();
				PacDataElement pdeltP = null;
				if (parentDataElement != null) {

					Iterator<RadicalEntityExtension> extensionsEltP = parentDataElement
							.getExtensions().iterator();
					while (extensionsEltP.hasNext()) {
						try {
							pdeltP = (PacDataElement) extensionsEltP.next();
						} catch (Exception e) {
						}
					}

					Iterator<EObject> DLinesP = pdeltP.getDLines().iterator();
					if (!DLinesP.equals(null)) {
						while (DLinesP.hasNext() && !labelFound) {
							pPacDLine = (PacDLine) DLinesP.next();
							if (ceLine.getLabelPresentation().getLiteral()
									.equals("_S")
									|| ceLine.getLabelPresentation()
											.getLiteral().equals("_T")
									|| ceLine.getLabelPresentation()
											.getLiteral().equals("_U")) {
								if (pPacDLine.getLineType().equals("L")) {
									labelFound = true;
								}
							} else {
								if (ceLine.getLabelPresentation().getLiteral()
										.equals("_R")) {
									if (pPacDLine.getLineType().equals("R")) {
										labelFound = true;
									}

								} else {
									if (pPacDLine.getLineType().equals("C")) {
										labelFound = true;
									}
								}
							}
						}
						// For _1, _2 and _3 there is no fallback to an L line of the parent.
						if (ceLine.getLabelPresentation().getLiteral()
								.equals("_1")
								|| ceLine.getLabelPresentation().getLiteral()
										.equals("_2")
								|| ceLine.getLabelPresentation().getLiteral()
										.equals("_3")) {
						} else {
							DLinesP = pdeltP.getDLines().iterator();
							while (DLinesP.hasNext() && !labelFound) {
								pPacDLine = (PacDLine) DLinesP.next();
								if (pPacDLine.getLineType().equals("L")) {
									labelFound = true;
								}
							}
						}
						screenModel.setDELIM("£");
					}
					
				}
				if (!labelFound) {

					screenModel.setDELIM("£");
					if (ceLine.getLabelPresentation().getLiteral()
							.equals("_1")
							|| ceLine.getLabelPresentation().getLiteral()
									.equals("_2")
							|| ceLine.getLabelPresentation().getLiteral()
									.equals("_3")) {
						// When nothing is found for a column presentation, one column is set up,
						// with width and address taken from XF6IL.
						WPR22NBLTC = 1;
						WPR22ADRC[0] = XF6IL;
						WPR22LONTC = XF6IL;
						noDlineFound = true;
					}

				}

			}

			// Without labelFound, pPacDLine is only the last line visited, so the flag must gate
			// this block.
			if (labelFound && !((Object) pPacDLine).equals(null)) {
				screenModel.setLIRUB(pPacDLine.getDescription());
				// creation des colonnes ****************************************************************************
				if (ceLine.getLabelPresentation().getLiteral().equals("_1")
						|| ceLine.getLabelPresentation().getLiteral()
								.equals("_2")
						|| ceLine.getLabelPresentation().getLiteral()
								.equals("_3")) {
					String labelDelim = pPacDLine.getAllowedValues();
					if (labelDelim.equals(null)
							|| labelDelim.trim().length() < 1) {
						labelDelim = "/";
					}

					decodingColumnLabel(pPacDLine.getDescription(),
							labelDelim.substring(0, 1));

				} else {
					if (pPacDLine.getAllowedValues().trim().length() > 0) {
						screenModel.setDELIM(pPacDLine.getAllowedValues());
					} else {
						screenModel.setDELIM("£");
					}
				}
			}
		}

	}

	/**
	 * Splits a label into up to three columns at delim and records where each delimiter sits. For
	 * "AB/CDE/F" with '/': lengths 2, 3 and 1, delimiters at 2 and 6, final state "3". That gives
	 * two columns of width 3, with WPR22ADRC {2, 6}. Characters after a third delimiter are not
	 * counted.
	 */
	private void decodingColumnLabel(String label, String delim) {
		int columnCount = 0;
		int columnLength1 = 0;
		int columnLength2 = 0;
		int columnLength3 = 0;
		int columnAddress1 = 0;
		int columnAddress2 = 0;
		int columnAddress3 = 0;
		String parseState = "1";
		char labelChars[] = new char[18];
		labelChars = label.toCharArray();
		for (int i = 0; i < label.length(); i++) {

			if (labelChars[i] == delim.charAt(0)) {
				// Checked from the highest state down so that one delimiter advances only one
				// state; checking "1" first would cascade to "3" on the same character.
				if (parseState.equals("3")) {
					parseState = "4";
					columnAddress3 = i;
				}
				if (parseState.equals("2")) {
					parseState = "3";
					columnAddress2 = i;
				}
				if (parseState.equals("1")) {
					parseState = "2";
					columnAddress1 = i;
				}

			} else {
				if (parseState.equals("3")) {
					columnLength3++;
				}
				if (parseState.equals("2")) {
					columnLength2++;
				}
				if (parseState.equals("1")) {
					columnLength1++;
				}

			}
		}

		// A column counts only when its closing delimiter was reached and both its delimiter index
		// and text length are non-zero, so a delimiter at index 0 yields no column.
		if (Integer.parseInt(parseState) > 3
				&& !(columnAddress3 == 0 || columnLength3 == 0)) {
			columnCount = 3;

		} else {
			if (Integer.parseInt(parseState) > 2
					&& !(columnAddress2 == 0 || columnLength2 == 0)) {
				columnCount = 2;

			} else {
				if (Integer.parseInt(parseState) > 1
						&& !(columnAddress1 == 0 || columnLength1 == 0)) {
					columnCount = 1;

				}

			}
		}

		// WPR22LONTC ends up as the width of the widest counted column.
		if (columnLength2 > columnLength1 && columnCount > 1) {
			columnLength1 = columnLength2;
		}
		if (columnLength3 > columnLength1 && columnCount > 2) {
			columnLength1 = columnLength3;
		}

		WPR22LONTC = columnLength1;
		WPR22NBLTC = columnCount;
		if (columnCount > 0) {
			WPR22ADRC[0] = columnAddress1;
		}
		if (columnCount > 1) {
			WPR22ADRC[1] = columnAddress2;
		}
		if (columnCount > 2) {
			WPR22ADRC[2] = columnAddress3;
		}

	}

	/**
	 * Returns the description of the first P line, from the element or else from its parent, and
	 * "" when no P line exists. A P line with an empty description stops the search and skips the
	 * parent lookup, leaving presentationLabelEmpty set.
	 */
	private String presentationLabel(DataElement currentDataElement,
			PacDataElementDescription pacded) {
		PacDataElement pdelt = null;
		String labelPresentation = "";
		if (currentDataElement instanceof DataElement) {

			Iterator<RadicalEntityExtension> extensionsElt = currentDataElement
					.getExtensions().iterator();
			while (extensionsElt.hasNext()) {
				try {
					pdelt = (PacDataElement) extensionsElt.next();
				} catch (Exception e) {
				}
			}

			Iterator<EObject> DLinesBis = pdelt.getDLines().iterator();

			if (DLinesBis == null) {

			} else {
				PacDLine pPacDLine = null;
				presentationLabelEmpty = false;
				while (DLinesBis.hasNext() && !presentationLabelEmpty) {
					pPacDLine = (PacDLine) DLinesBis.next();
					if (pPacDLine.getLineType().equals("P")) {
						if (labelPresentation.length() < 1) {
							labelPresentation = pPacDLine.getDescription();
							if (labelPresentation.length() < 1) {
								presentationLabelEmpty = true;
							}
						}

					}
				}
			}

			if ((labelPresentation.length() < 1) && (!presentationLabelEmpty)) {

				DataElement parentDataElement = pacded.getParent();
				PacDataElement PParentDataElement = null;
				if (parentDataElement != null) {
					if (parentDataElement instanceof DataElement) {
						Iterator<RadicalEntityExtension> extensionsEltP = parentDataElement
								.getExtensions().iterator();
						while (extensionsEltP.hasNext()) {
							try {
								PParentDataElement = (PacDataElement) extensionsEltP
										.next();
							} catch (Exception e) {
							}
						}
					}

				}
				if (PParentDataElement == null) {
				} else {
					Iterator<EObject> DLinesBisPar = PParentDataElement
							.getDLines().iterator();
					if (DLinesBisPar == null) {
					} else {
						PacDLine pPacDLine = null;
						presentationLabelEmpty = false;
						while (DLinesBisPar.hasNext() && !presentationLabelEmpty) {
							pPacDLine = (PacDLine) DLinesBisPar.next();
							if (pPacDLine.getLineType().equals("P")) {
								if (labelPresentation.length() < 1) {
									labelPresentation = pPacDLine
											.getDescription();
									if (labelPresentation.length() < 1) {
										presentationLabelEmpty = true;
									}
								}

							}
						}

					}
				}
			}

		}
		return labelPresentation;
	}

	private void treatmentLeftLabel(CELineStructure ceLine,
			ScreenModel screenModel) {

		XF8ILIRUB = "";
		XF8ICA = new StringBuilder();
		for (int i = 1; i < 134; i++) {
			XF8ICA.append(" ");
		}
		XF8ILIRUB = String.valueOf(XF8ICA);
		XF7IR = 0;
		// A LIRUB longer than 36 characters makes the arraycopy throw; positions not copied stay
		// NUL.
		char screenChars[] = new char[36];
		String lirub = screenModel.getLIRUB();
		System.arraycopy(lirub.toCharArray(), 0, screenChars, 0, lirub
				.length());

		if (ceLine.getLabelPresentation().getLiteral().equals("_S")
				|| ceLine.getLabelPresentation().getLiteral().equals("_T")
				|| ceLine.getLabelPresentation().getLiteral().equals("_U")
				|| ceLine.getLabelPresentation().getLiteral().equals("_R")) {
			char delim = screenModel.getDELIM().charAt(0);
			// _U blanks every delimiter in the first 18 characters. The other presentations stop
			// at the first delimiter and set XF8IL just before it.
			while (XF7IR < 18) {
				if (screenChars[XF7IR] == delim) {
					if (ceLine.getLabelPresentation().getLiteral().equals("_U")) {
						screenChars[XF7IR] = ' ';
					} else {

						XF8IL = XF7IR - 1;
						break;
					}
				}
				XF7IR++;
			}
		}
		screenModel.setLIRUB(String.valueOf(screenChars));

		// XF7IL becomes the length of the label text after trailing blanks and NULs are trimmed.
		// For "NAME" with no delimiter, XF8IL 18 gives XF7IL 17, which is trimmed to 3 and then
		// raised to 4.
		XF7IL = XF8IL - 1;
		if (ceLine.getLabelPresentation().getLiteral().equals("_S")
				&& XF8IL < 18) {
			XF7IL = XF8IL;
		}
		while ((XF7IL > 0)
				&& (XF7IL != 0 && (screenChars[XF7IL] == ' ' || screenChars[XF7IL] == 0))) {
			XF7IL--;
		}
		XF7IL++;
		// With dots instead of blanks, the gap between the text and the colon shows as dots.
		if (ceLine.getLabelPresentation().getLiteral().equals("_L")
				|| ceLine.getLabelPresentation().getLiteral().equals("_R")
				|| (ceLine.getLabelPresentation().getLiteral().equals("_S"))
				&& (ceLine.getLabelNature() == null
				|| !((Object) ceLine.getLabelNature()).equals(null)
				&& !((Object) ceLine.getLabelNature())
						.equals(PacScreenLabelNatureValues._O_LITERAL))) {

			XF8ILIRUB = "";
			XF8ICA = new StringBuilder();
			for (int i = 1; i < 134; i++) {
				XF8ICA.append(".");
			}
			XF8ILIRUB = String.valueOf(XF8ICA);
		}

		if (ceLine.getLabelPresentation().getLiteral().equals("_L")
				|| ceLine.getLabelPresentation().getLiteral().equals("_R")
				|| ceLine.getLabelPresentation().getLiteral().equals("_S")) {
			XF7IR = 0;
			XF8IR = 0;
		}
		if (ceLine.getLabelPresentation().getLiteral().equals("_M")
				|| ceLine.getLabelPresentation().getLiteral().equals("_T")) {
			XF7IR = 0;
			// Right-aligns the text so it ends at XF8IL: with XF8IL 17 and XF7IL 4 it starts at
			// 14.
			XF8IR = XF8IL - XF7IL + 1;
		}
		if ((ceLine.getLabelPresentation().getLiteral().equals("_N"))
				|| ceLine.getLabelPresentation().getLiteral().equals("_U")) {

			XF8ILIRUB = screenModel.getLIRUB();
			XF8IL = XF7IL;

		} else {
			XF7IR = 0;
			char[] labelChars = XF8ILIRUB.toCharArray();
			while (XF7IR < XF7IL) {
				labelChars[XF8IR] = screenChars[XF7IR];
				XF8IR++;
				XF7IR++;
			}

			XF8ILIRUB = String.valueOf(labelChars);
		}

		// Any nature other than _O, including none, puts a colon at XF8IL (moved one right for
		// _S). LOLIB then takes XF8IL + 1 to include it.
		if (ceLine.getLabelNature() == null
				|| !((Object) ceLine.getLabelNature()).equals(null)
				&& !((Object) ceLine.getLabelNature())
						.equals(PacScreenLabelNatureValues._O_LITERAL)) {
			char A[] = new char[133];
			String labelBufferOld = XF8ILIRUB;
			System.arraycopy(labelBufferOld.toCharArray(), 0, A, 0,
					labelBufferOld.length());
			if (ceLine.getLabelPresentation().getLiteral().equals("_S")
					&& XF8IL < 18) {
				XF8IL++;
			}
			A[XF8IL] = ':';
			XF8ILIRUB = String.valueOf(A);
		}

		screenModel.setLIBEL(XF8ILIRUB);
		
		if ((ceLine.getLabelNature() != null)
				&& (((Object) ceLine.getLabelNature()).equals(PacScreenLabelNatureValues._O_LITERAL))) {
			screenModel.setLOLIB(XF8IL);

		} else {
			screenModel.setLOLIB(++XF8IL);
		}
		nextPosition(ceLine, screenModel);
		XF7IM = XF8IL;
		XF8IL = 1;
		
		XF8IM = 1;
		formatScreen(ceLine, screenModel);

		// Each left label advances POCEC91 by one after formatting.
		int position = screenModel.getPOCEC91();
		screenModel.setPOCEC91(position + 1);

	}

	private void treatmentManualLabel(CELineStructure ceLine,
			ScreenModel screenModel) {
		int ADRC = 0;

		// ADRC is the label length without a trailing "/". When labelNatureT is set, it comes from
		// the line instead.
		if (!labelNatureT) {
			if (!ceLine.getLabel().equals(null)
					&& (ceLine.getLabel().trim().length() > 0)) {
				ADRC = ceLine.getLabel().length();
				String s = String.valueOf((ceLine.getLabel()).charAt(ADRC - 1));
				if (s.equals("/")) {
					ADRC--;
				}
			}
		} else {
			ADRC = ceLine.getADRC();

		}
		screenModel.setLOLIB(ADRC);
		XF7IM = ADRC;

		// A repeated character replaces the length with the repetition count, and the text below
		// with that character repeated: "-" five times gives "-----" and LOLIB 5.
		if (!(ceLine.getRepeatedCharacter() == null)
				&& (ceLine.getRepeatedCharacter().length() > 0)) {
			screenModel.setLOLIB(ceLine.getRepetition());
			XF7IM = ceLine.getRepetition();
		}
		nextPosition(ceLine, screenModel);
		
		screenModel.setLIBEL(ceLine.getLabel());

		if (!(ceLine.getRepeatedCharacter() == null)
				&& (ceLine.getRepetition() > 0)) {
			StringBuilder repeatedText = new StringBuilder();
			for (int j = 0; j < ceLine.getRepetition(); j++) {
				repeatedText.append(ceLine.getRepeatedCharacter());
			}
			screenModel.setLIBEL(repeatedText.toString());
		}
		XF11TLIB = "L";
		// Writes back to ceLine: a horizontal repetition of 0 is stored as 1.
		if (ceLine.getHorizontalRepetition() == 0) {
			ceLine.setHorizontalRepetition(1);
		}
		XF8IL = 1;
		XF8IM = 1;
		formatScreen(ceLine, screenModel);

	}

	/**
	 * Resets WPR22NBLTC and WPR22LONTC and recomputes the column fields from the first C line of
	 * the element or, failing that, of its parent. When no C line exists, those two stay 0 and
	 * WPR22ADRC keeps its earlier values.
	 */
	private void initParamForColumLabel(DataElement currentDataElement,
			PacDataElementDescription pacded,
			PacDataElementDescription pacdedPar) {

		PTTraceManager traceManager = PTTraceManager.getInstance();
		int engineTraceLevel = traceManager.getTraceLevel("com.ibm.pdp.pac");
		if (engineTraceLevel > 0) {
			String message = "initParamForColumLabel:" + currentDataElement.getName() + new Date();
			traceManager.trace(ScreenPositions.class, "com.ibm.pdp.pac", 1,message);
		}
		PacDataElement pdelt = null;
		WPR22NBLTC = 0;
		WPR22LONTC = 0;
		boolean typeCFound = false;
		if (currentDataElement instanceof DataElement) {
			Iterator<RadicalEntityExtension> extensionsElt = currentDataElement
					.getExtensions().iterator();
			while (extensionsElt.hasNext()) {
				try {
					pdelt = (PacDataElement) extensionsElt.next();
				} catch (Exception e) {
				}
			}

			Iterator<EObject> DLines = pdelt.getDLines().iterator();
			PacDLine pPacDLine = null;
			while (DLines.hasNext() && !typeCFound) {
				pPacDLine = (PacDLine) DLines.next();

				if (pPacDLine.getLineType().equals("C")) {
					typeCFound = true;

				}
			}
			if (!typeCFound) {
				DataElement parentDataElement = pacded.getParent();
				if (pacded.getParent() != null) {

					Iterator<RadicalEntityExtension> extensionsEltP = parentDataElement
							.getExtensions().iterator();
					PacDataElement pdeltP = null;
					while (extensionsEltP.hasNext()) {
						try {
							pdeltP = (PacDataElement) extensionsEltP.next();
						} catch (Exception e) {
						}
					}
					Iterator<EObject> DLinesP = pdeltP.getDLines().iterator();
					while (DLinesP.hasNext() && !typeCFound) {
						pPacDLine = (PacDLine) DLinesP.next();
						if (pPacDLine.getLineType().equals("C")) {
							typeCFound = true;

						}
					}
				}
			}

			if (typeCFound) {
				// pPacDLine is the C line the loops stopped on. Only the first character of its
				// allowed values is the delimiter, and it is "/" when they are blank.
				String labelDelim = pPacDLine.getAllowedValues();
				if (labelDelim.equals(null) || labelDelim.trim().length() < 1) {
					labelDelim = "/";
				}
				labelDelim = labelDelim.substring(0, 1);
				String completLirub = pPacDLine.getDescription();
				String label1 = "";
				String label2 = "";
				String label3 = "";
				// StringTokenizer merges adjacent delimiters and drops empty parts, so "A//B"
				// gives two tokens while the index search below still sees both delimiters.
				StringTokenizer st = new StringTokenizer(completLirub,
						labelDelim);
				if (st.hasMoreTokens()) {
					label1 = st.nextToken();
					WPR22NBLTC = 1;
					WPR22LONTC = label1.length();
				}
				if (st.hasMoreTokens()) {
					label2 = st.nextToken();
					WPR22NBLTC = 2;
					if (label2.length() > WPR22LONTC) {
						WPR22LONTC = label2.length();
					}
				}
				if (st.hasMoreTokens()) {
					label3 = st.nextToken();
					WPR22NBLTC = 3;
					if (label3.length() > WPR22LONTC) {
						WPR22LONTC = label3.length();
					}
				}
				// WPR22ADRC holds delimiter indexes in the full description, each searched for
				// after the previous one. For "AB/CDE/F": tokens AB, CDE and F give 3 columns of
				// width 3, and indexes 2, 6 and 0, since no third delimiter follows.
				int startPosition = completLirub.indexOf(labelDelim);
				if (startPosition == -1) {
					WPR22ADRC[0] = 0;
					WPR22ADRC[1] = 0;
					WPR22ADRC[2] = 0;
				} else {
					WPR22ADRC[0] = startPosition;
					startPosition++;
					String L = completLirub.substring(startPosition);
					startPosition = L.indexOf(labelDelim);
					if (startPosition == -1) {
						WPR22ADRC[1] = 0;
						WPR22ADRC[2] = 0;
					} else {
						WPR22ADRC[1] = WPR22ADRC[0] + startPosition + 1;
						startPosition++;
						L = L.substring(startPosition);
						startPosition = L.indexOf(labelDelim);
						if (startPosition == -1) {
							WPR22ADRC[2] = 0;
						} else {
							WPR22ADRC[2] = WPR22ADRC[1] + startPosition
									+ 1;
						}
					}
				}
			}
		}

	}

	private void treatmentColumnLabel(CELineStructure line,
			ScreenModel screenModel) {

		if (line.getDataElement() != null) {
			PTTraceManager traceManager = PTTraceManager.getInstance();
			String engine4Pleac = "com.ibm.pdp.pac";
			int customTraceLevel = traceManager.getTraceLevel(engine4Pleac);
			if (customTraceLevel > 0)
				traceManager.trace(ScreenPositions.class, engine4Pleac, 1,
						"treatmentColumnLabel F916K:"
								+ line.getDataElement().getName() + new Date());
		} else {
			PTTraceManager traceManager = PTTraceManager.getInstance();
			String engine4Pleac = "com.ibm.pdp.pac";
			int customTraceLevel = traceManager.getTraceLevel(engine4Pleac);
			if (customTraceLevel > 0)
				traceManager.trace(ScreenPositions.class, engine4Pleac, 1,
						"treatmentColumnLabel F916K:LIERR???" + new Date());
		}

		int wkRange = 0;

		if (line.getHorizontalRepetition() == 0) {
			line.setHorizontalRepetition(1);
		}

		// The second character of the label presentation literal must be a digit (the label line
		// count). A non-digit throws NumberFormatException, and a literal shorter than two
		// characters throws StringIndexOutOfBoundsException.
		int wkRepet =
				Integer.parseInt(
						line.getLabelPresentation().getLiteral().substring(1, 2)
				);

		this.XF8ICN = wkRepet;

		// The number of label lines never exceeds WPR22NBLTC.
		if (this.WPR22NBLTC < this.XF8ICN) {
			this.XF8ICN = this.WPR22NBLTC;
		}

		// After this step, XF6IL and WPR22LONTC both hold the larger of the two widths. When
		// WPR22LONTC wins, XF6IM is reset to it as well.
		if (this.XF6IL > this.WPR22LONTC) {
			this.WPR22LONTC = this.XF6IL;
		} else {
			this.XF6IL = this.WPR22LONTC;
			this.XF6IM = this.WPR22LONTC;
		}

		this.XF7IR = 0;

		wkRange = this.WPR22LONTC;
		screenModel.setLOLIB(wkRange);

		nextPosition(line, screenModel);

		// Save the position that nextPosition produced. The lines below move POLEC91 and POCEC91,
		// and the end of the method restores them from this saved copy.
		screenModel.setPOLEC94(screenModel.getPOLEC91());
		screenModel.setPOCEC94(screenModel.getPOCEC91());

		boolean wkReplace;
		wkReplace = false;
		for (int indLigne = 1; indLigne <= this.XF8ICN; indLigne++) {
			this.XF8IL = indLigne;
			if (indLigne == 1) {
				// XF7IL is the last source index copied for this line. The character at
				// WPR22ADRC[i] itself is never copied, and the next line resumes at WPR22ADRC[i] +
				// 1. Only three break positions exist, so from line 4 on, XF7IL keeps its previous
				// value.
				this.XF7IL = this.WPR22ADRC[0] - 1;
			} else if (indLigne == 2) {
				this.XF7IL = this.WPR22ADRC[1] - 1;
			} else if (indLigne == 3) {
				this.XF7IL = this.WPR22ADRC[2] - 1;
			}

			this.XF8IR = 0;
			this.XF8ILIRUB = "";

			String bBufLRUb;
			bBufLRUb = screenModel.getLIRUB();

			char[] cRUBRUBuffer = bBufLRUb.toCharArray();

			char[] cBufLabel = new char[133];
			String bBufLabel = this.XF8ILIRUB;
			System.arraycopy(bBufLabel.toCharArray(), 0, cBufLabel, 0, bBufLabel.length());

			// copy the label part of this line, at most 18 characters
			while ((this.XF7IR < 18) && (!((this.XF7IR > this.XF7IL) || (this.XF7IR >= cRUBRUBuffer.length)))) {
				cBufLabel[this.XF8IR] = cRUBRUBuffer[this.XF7IR];
				this.XF8IR++;
				this.XF7IR++;
			}
			this.XF8ILIRUB = String.valueOf(cBufLabel);

			int colId2compute;
			this.XF7IM = this.WPR22LONTC;

			String wcpcolib;
			wcpcolib = this.XF8ILIRUB;
			screenModel.setLIBEL(wcpcolib);

			wkRange = screenModel.getPOLEC94();
			// The label lines sit just above the saved row. With POLEC94 = 5 and XF8ICN = 2, line
			// 1 goes to row 5+1-2-1 = 3 and line 2 to row 4. If a line would land on row 1 or
			// above, the else branch runs instead.
			if (wkRange + indLigne > this.XF8ICN + 1) {
				wkRange = screenModel.getPOLEC94() + indLigne;
				wkRange = wkRange - this.XF8ICN - 1;
				screenModel.setPOLEC91(wkRange);

				wkRange = screenModel.getPOCEC94();
				screenModel.setPOCEC91(wkRange);

				this.XF8IM = 1;
			} else {
				// wkReplace is never reset inside the loop, so once it is set, this line and every
				// later label line are skipped.
				wkReplace = true;
			}

			if (!wkReplace) {
				this.XF8IM = 1;
				while (this.XF8IM <= line.getHorizontalRepetition()) {
					// A repetition is placed only if the label, at its full width WPR22LONTC, ends
					// before the right column bound XF2IPOCEC2.
					colId2compute = line.getColumnPosition() + this.WPR22LONTC - 1;
					if (colId2compute < this.XF2IPOCEC2) {
						formatScreen(line, screenModel);

						// Columns are advanced between repetitions but not after the last one.
						if (this.XF8IM <= (line.getHorizontalRepetition() - 1)) {
							wkRange = screenModel.getPOCEC91();
							wkRange++;
							screenModel.setPOCEC91(wkRange);
						}
					}
					this.XF8IM++;
				}

				if (indLigne == 1) {
					this.XF7IR = this.WPR22ADRC[0] + 1;
				} else if (indLigne == 2) {
					this.XF7IR = this.WPR22ADRC[1] + 1;
				} else if (indLigne == 3) {
					this.XF7IR = this.WPR22ADRC[2] + 1;
				}
			}
		}

		screenModel.setPOLEC91(screenModel.getPOLEC94());
		screenModel.setPOCEC91(screenModel.getPOCEC94());
	}

	private void treatmentCELine(CELineStructure line, ScreenModel screenModel) {

		if (line.getDataElement() != null) {
			PTTraceManager traceManager = PTTraceManager.getInstance();
			String engine4Pleac = "com.ibm.pdp.pac";
			int customTraceLevel = traceManager.getTraceLevel(engine4Pleac);
			if (customTraceLevel > 0)
				traceManager.trace(ScreenPositions.class, engine4Pleac, 1,
						"treatmentCELine F916O:"
								+ line.getDataElement().getName() + new Date());
		} else {
			PTTraceManager traceManager = PTTraceManager.getInstance();
			String engine4Pleac = "com.ibm.pdp.pac";
			int customTraceLevel = traceManager.getTraceLevel(engine4Pleac);
			if (customTraceLevel > 0)
				traceManager.trace(ScreenPositions.class, engine4Pleac, 1,
						"treatmentCELine F916O:LIERR???" + new Date());
		}

		this.XF11TLIB = "R";

		// A repetition count of 0 is treated as 1 and written back to the line.
		if (line.getHorizontalRepetition() == 0) {
			line.setHorizontalRepetition(1);
		}
		if (line.getVerticalRepetition() == 0) {
			line.setVerticalRepetition(1);
		}

		screenModel.setCURSOR(line.getCursor());

		screenModel.setLIBEL(this.XF6ILIBEL);

		this.XF7IM = this.XF6IM;

		this.XF7IM_save = 0;

		// XF6IM_R replaces XF6IM only when it lies strictly between 0 and XF6IM. XF7IM_save then
		// keeps the original XF6IM.
		if (!(this.XF6IM_R <= 0 || this.XF6IM_R >= this.XF6IM)) {
			this.XF7IM_save = this.XF6IM;
			this.XF7IM = this.XF6IM_R;
		}

		this.XF8IM = 1;
		// Only the "_F" presentation advances to the next position before the field is placed.
		if (line.getLabelPresentation().getLiteral().equals("_F")) {
			this.nextPosition(line, screenModel);
		}

		// The inner loop stacks vertical repetitions downward from POLEC95. The outer loop steps
		// across for each horizontal repetition.
		screenModel.setPOLEC95(screenModel.getPOLEC91());
		this.XF8IM = 1;
		while (this.XF8IM <= line.getHorizontalRepetition()) {
			screenModel.setPOCEC95(screenModel.getPOCEC91());

			this.XF8IL = 1;
			this.XF8IL = 1;
			while (this.XF8IL <= line.getVerticalRepetition()) {
				screenModel.setPOCEC91(screenModel.getPOCEC95());
				formatScreen(line, screenModel);

				screenModel.setPOLEC91((screenModel.getPOLEC91() + 1));

				this.XF8IL++;
			}

			screenModel.setPOLEC91(screenModel.getPOLEC95());

			// Step past the field. With XF6IL = 10 and XF6IM = 4, the column moves by 6, plus 1 as
			// a gap when the field repeats horizontally.
			screenModel.setPOCEC91((screenModel.getPOCEC91() + this.XF6IL - this.XF6IM));

			if (this.XF8IM <= line.getHorizontalRepetition()) {
				if (line.getHorizontalRepetition() > 1) {
					screenModel.setPOCEC91((screenModel.getPOCEC91() + 1));
				} else {
					screenModel.setPOCEC91((screenModel.getPOCEC91()));
				}
			}
			this.XF8IM++;
		}

		// Take back the gap added after the last horizontal repetition.
		if (line.getHorizontalRepetition() > 1) {
			screenModel.setPOCEC91((screenModel.getPOCEC91() - 1));
		}

		screenModel.setPOLEC91(screenModel.getPOLEC95());
	}

	private void initScreen(PacScreen aPacScr, ScreenModel screenModel, CELineStructure line) {

		String wCPCOB1;

		EY1H objScr = new EY1H();
		EY1H.GRPR1H grPR1H = objScr.get_GRPR1H_Groupe_Value();

		PacDialog dialog = aPacScr.getDialog();

		grPR1H.set_LIECR_Value(aPacScr.getLabel());

		// The screen's dialog type is used unless it is NONE or INHERITED. Then the dialog's own
		// type is used unless that is NONE. Otherwise the value is two spaces.
		if (!aPacScr.getDialogType().equals(
				PacDialogTypeValues._NONE_LITERAL)
				&& !aPacScr.getDialogType().equals(
						PacDialogTypeValues._INHERITED_LITERAL)) {
			grPR1H.set_TECR_Value(PacTransformationDialog
					.transformDialogType(aPacScr.getDialogType()));
		} else if (!dialog.getDialogType().equals(
				PacDialogTypeValues._NONE_LITERAL)) {
			grPR1H
					.set_TECR_Value(PacTransformationDialog
							.transformDialogType(dialog.getDialogType()));
		} else {
			grPR1H.set_TECR_Value("  ");
		}

		// A value of 0 on the screen means the dialog's value is inherited. The "_None" and empty
		// checks below follow the same rule. substring(1) drops the first character of the
		// literal's text.
		if (aPacScr.getScreenLineNumber() == 0) {
			grPR1H.set_GRNBLEC_Value(String.valueOf(dialog
					.getScreenLineNumber()));
		} else {
			grPR1H.set_GRNBLEC_Value(String.valueOf(aPacScr
					.getScreenLineNumber()));
		}

		String paddedValue;
		if (aPacScr.getScreenColumnNumber() == 0) {
			String wValueNew = String
					.valueOf(dialog.getScreenColumnNumber());
			// Left-pad to three digits and keep the last three. For example, 80 gives "00080",
			// which becomes "080", and 1234 becomes "234".
			String wValChanged = "000" + wValueNew;
			paddedValue = wValChanged.substring(wValChanged.length() - 3);
			grPR1H.set_GRNBCEC_Value(paddedValue);
		} else {
			String wValueNew = String.valueOf(aPacScr
					.getScreenColumnNumber());
			String wValChanged = "000" + wValueNew;
			paddedValue = wValChanged.substring(wValChanged.length() - 3);
			grPR1H.set_GRNBCEC_Value(paddedValue);
		}

		if (String.valueOf(aPacScr.getLabelPresentation()).equals("_None")) {
			grPR1H.set_PRRUB_Value(String.valueOf(
					dialog.getLabelPresentation()).substring(1));
		} else {
			grPR1H.set_PRRUB_Value(String.valueOf(
					aPacScr.getLabelPresentation()).substring(1));
		}

		if (aPacScr.getTabs() < 1) {
			String wValueNew = String.valueOf(dialog.getTabs());
			// Same padding to two digits, so 5 becomes "05".
			String wValChanged = "00" + wValueNew;
			paddedValue = wValChanged.substring(wValChanged.length() - 2);
			grPR1H.set_GRNBPTL_Value(paddedValue);
		} else {
			String wValueNew = String.valueOf(aPacScr.getTabs());
			String wValChanged = "00" + wValueNew;
			paddedValue = wValChanged.substring(wValChanged.length() - 2);
			grPR1H.set_GRNBPTL_Value(paddedValue);
		}

		if (aPacScr.getHelpCharacterScreen().length() < 1) {
			grPR1H.set_CDOCE_Value(dialog.getHelpCharacterScreen());
		} else {
			grPR1H.set_CDOCE_Value(aPacScr.getHelpCharacterScreen());
		}

		if (aPacScr.getHelpCharacterElement().length() < 1) {
			grPR1H.set_CDOCR_Value(dialog.getHelpCharacterElement());
		} else {
			grPR1H.set_CDOCR_Value(aPacScr.getHelpCharacterElement());
		}

		if (String.valueOf(aPacScr.getLabelIntensityAtt()).equals("_None")) {
			grPR1H.set_ATTRIL_Value(String.valueOf(
					dialog.getLabelIntensityAtt()).substring(1));
		} else {
			grPR1H.set_ATTRIL_Value(String.valueOf(
					aPacScr.getLabelIntensityAtt()).substring(1));
		}
		if (String.valueOf(aPacScr.getDisplayIntensityAtt())
				.equals("_None")) {
			grPR1H.set_ATTRIF_Value(String.valueOf(
					dialog.getDisplayIntensityAtt()).substring(1));
		} else {
			grPR1H.set_ATTRIF_Value(String.valueOf(
					aPacScr.getDisplayIntensityAtt()).substring(1));
		}
		if (String.valueOf(aPacScr.getInputIntensityAtt()).equals("_None")) {
			grPR1H.set_ATTRIV_Value(String.valueOf(
					dialog.getInputIntensityAtt()).substring(1));
		} else {
			grPR1H.set_ATTRIV_Value(String.valueOf(
					aPacScr.getInputIntensityAtt()).substring(1));
		}
		if (String.valueOf(aPacScr.getErrMessIntensityAtt())
				.equals("_None")) {
			grPR1H.set_ATTRIM_Value(String.valueOf(
					dialog.getErrMessIntensityAtt()).substring(1));
		} else {
			grPR1H.set_ATTRIM_Value(String.valueOf(
					aPacScr.getErrMessIntensityAtt()).substring(1));
		}
		if (String.valueOf(aPacScr.getErrFieldIntensityAtt()).equals(
				"_None")) {
			grPR1H.set_ATTRIE_Value(String.valueOf(
					dialog.getErrFieldIntensityAtt()).substring(1));
		} else {
			grPR1H.set_ATTRIE_Value(String.valueOf(
					aPacScr.getErrFieldIntensityAtt()).substring(1));
		}
		if (String.valueOf(aPacScr.getLabelPresentationAtt()).equals(
				"_None")) {
			grPR1H.set_ATTRPL_Value(String.valueOf(
					dialog.getLabelPresentationAtt()).substring(1));
		} else {
			grPR1H.set_ATTRPL_Value(String.valueOf(
					aPacScr.getLabelPresentationAtt()).substring(1));
		}
		if (String.valueOf(aPacScr.getDisplayPresentationAtt()).equals(
				"_None")) {
			grPR1H.set_ATTRPF_Value(String.valueOf(
					dialog.getDisplayPresentationAtt()).substring(1));
		} else {
			grPR1H.set_ATTRPF_Value(String.valueOf(
					aPacScr.getDisplayPresentationAtt()).substring(1));
		}
		if (String.valueOf(aPacScr.getInputPresentationAtt()).equals(
				"_None")) {
			grPR1H.set_ATTRPV_Value(String.valueOf(
					dialog.getInputPresentationAtt()).substring(1));
		} else {
			grPR1H.set_ATTRPV_Value(String.valueOf(
					aPacScr.getInputPresentationAtt()).substring(1));
		}
		if (String.valueOf(aPacScr.getErrMessPresentationAtt()).equals(
				"_None")) {
			grPR1H.set_ATTRPM_Value(String.valueOf(
					dialog.getErrMessPresentationAtt()).substring(1));
		} else {
			grPR1H.set_ATTRPM_Value(String.valueOf(
					aPacScr.getErrMessPresentationAtt()).substring(1));
		}
		if (String.valueOf(aPacScr.getErrFieldPresentationAtt()).equals(
				"_None")) {
			grPR1H.set_ATTRPE_Value(String.valueOf(
					dialog.getErrFieldPresentationAtt()).substring(1));
		} else {
			grPR1H.set_ATTRPE_Value(String.valueOf(
					aPacScr.getErrFieldPresentationAtt()).substring(1));
		}
		if (String.valueOf(aPacScr.getLabelColorAtt()).equals("_None")) {
			grPR1H.set_ATTRCL_Value(String.valueOf(
					dialog.getLabelColorAtt()).substring(1));
		} else {
			grPR1H.set_ATTRCL_Value(String.valueOf(
					aPacScr.getLabelColorAtt()).substring(1));
		}
		if (String.valueOf(aPacScr.getDisplayColorAtt()).equals("_None")) {
			grPR1H.set_ATTRCF_Value(String.valueOf(
					dialog.getDisplayColorAtt()).substring(1));
		} else {
			grPR1H.set_ATTRCF_Value(String.valueOf(
					aPacScr.getDisplayColorAtt()).substring(1));
		}
		if (String.valueOf(aPacScr.getInputColorAtt()).equals("_None")) {
			grPR1H.set_ATTRCV_Value(String.valueOf(
					dialog.getInputColorAtt()).substring(1));
		} else {
			grPR1H.set_ATTRCV_Value(String.valueOf(
					aPacScr.getInputColorAtt()).substring(1));
		}
		if (String.valueOf(aPacScr.getErrMessColorAtt()).equals("_None")) {
			grPR1H.set_ATTRCM_Value(String.valueOf(
					dialog.getErrMessColorAtt()).substring(1));
		} else {
			grPR1H.set_ATTRCM_Value(String.valueOf(
					aPacScr.getErrMessColorAtt()).substring(1));
		}
		if (String.valueOf(aPacScr.getErrFieldColorAtt()).equals("_None")) {
			grPR1H.set_ATTRCE_Value(String.valueOf(
					dialog.getErrFieldColorAtt()).substring(1));
		} else {
			grPR1H.set_ATTRCE_Value(String.valueOf(
					aPacScr.getErrFieldColorAtt()).substring(1));
		}

		if (String.valueOf(aPacScr.getCobolType()).equals("_None")) {
			grPR1H.get_GRVARI_Groupe_Value().set_VARIA_Value(
					String.valueOf(dialog.getCobolType())
							.substring(1));
		} else {
			grPR1H.get_GRVARI_Groupe_Value().set_VARIA_Value(
					String.valueOf(aPacScr.getCobolType()).substring(
							1));
		}
		if (String.valueOf(aPacScr.getMapType()).equals("_None")) {
			grPR1H.get_GRVARI_Groupe_Value().set_VARIB_Value(
					String.valueOf(dialog.getMapType()).substring(1));
		} else {
			grPR1H.get_GRVARI_Groupe_Value().set_VARIB_Value(
					String.valueOf(aPacScr.getMapType()).substring(1));
		}

		// Screens whose name from index 2 onward is "HELP" get no initial character here. Names
		// shorter than two characters throw StringIndexOutOfBoundsException.
		if (!(this.currentScreen.getName().substring(2).equals("HELP"))) {
			if (aPacScr.getInitialCharacter().trim().length() > 0) {
				grPR1H.set_CINIT_Value(aPacScr.getInitialCharacter());
			} else {
				grPR1H.set_CINIT_Value(dialog.getInitialCharacter());
			}
		}

		if (aPacScr.getProgramExternalName().trim().length() > 0) {
			grPR1H.set_CPCOB1_Value(aPacScr.getProgramExternalName());
		}

		wCPCOB1 = aPacScr.getScreenExternalName();
		grPR1H.set_CPCOBM_Value(wCPCOB1);

		if (aPacScr.getTransactionCode().length() < 1) {
			grPR1H.set_CPCOBT_Value(dialog.getTransactionCode());
		} else {
			grPR1H.set_CPCOBT_Value(aPacScr.getTransactionCode());
		}

		// HELP screens fall back to fixed external names when their own are blank. The transaction
		// code comes from the dialog first, then from "PACH".
		if (this.currentScreen.getName().substring(2).equals("HELP")) {
			if (aPacScr.getProgramExternalName().trim().length() < 1) {
				grPR1H.set_CPCOB1_Value("PACHELP");
			}
			if (aPacScr.getScreenExternalName().trim().length() < 1) {
				grPR1H.set_CPCOBM_Value("PACHELM");
			}
			if (aPacScr.getTransactionCode().trim().length() < 1) {
				if (dialog.getTransactionCode().trim().length() < 1) {
					grPR1H.set_CPCOBT_Value("PACH");
				} else {
					grPR1H.set_CPCOBT_Value(dialog.getTransactionCode());
				}
			}
		}

		// The segment text is taken before the tab count fallback below, so a tab count that was 0
		// stays 0 in XF2IPR1H.
		this.XF2IPR1H = grPR1H.getCompleteContentForSegment();

		int wPOGTABB;

		// Segment "1" positions the screen after the previous content, using the column count as
		// the width. Any other value starts at row 1, column 1.
		if (this.XF2IXSEGM.equals("1")) {
			screenModel.setLOLIB(grPR1H.get_GRNBCEC_Groupe_Value()
					.get_NBCEC9_Int_Value());
			nextPosition(line, screenModel);
		} else {
			screenModel.setPOLEC91(1);
			screenModel.setPOCEC91(1);
		}

		// The start column is one less than the position, so columns 1 to 80 give XF2IPOCEC1 = 0
		// and XF2IPOCEC2 = 80.
		wPOGTABB = screenModel.getPOCEC91();
		wPOGTABB--;
		screenModel.setPOCEC91(wPOGTABB);

		this.XF2IPOLEC1 = screenModel.getPOLEC91();
		this.XF2IPOCEC1 = screenModel.getPOCEC91();
		// A tab count of 0 falls back to the line count. If that is also 0, the division below
		// throws ArithmeticException.
		if (grPR1H.get_GRNBPTL_Groupe_Value().get_NBPTL9_Int_Value() < 1) {
			grPR1H.get_GRNBPTL_Groupe_Value().set_NBPTL9_Value(
					grPR1H.get_GRNBLEC_Groupe_Value()
							.get_NBLEC9_Value());
		}

		// For example, start row 1 with 24 lines gives an end row of 24. With 80 columns and 8
		// tabs, XF2ITABUL is 10.
		this.XF2IPOLEC2 = this.XF2IPOLEC1
				+ grPR1H.get_GRNBLEC_Groupe_Value().get_NBLEC9_Int_Value()
				- 1;
		this.XF2IPOCEC2 = this.XF2IPOCEC1
				+ grPR1H.get_GRNBCEC_Groupe_Value().get_NBCEC9_Int_Value();
		this.XF2ITABUL = grPR1H.get_GRNBCEC_Groupe_Value().get_NBCEC9_Int_Value()
				/ grPR1H.get_GRNBPTL_Groupe_Value().get_NBPTL9_Int_Value();

		// Segment "0" also stores the bounds as the XF4 set.
		if (this.XF2IXSEGM.equals("0")) {
			this.XF4IPR1H = this.XF2IPR1H;
			this.XF4IPOLEC1 = this.XF2IPOLEC1;
			this.XF4IPOLEC2 = this.XF2IPOLEC2;
			this.XF4IPOCEC1 = this.XF2IPOCEC1;
			this.XF4IPOCEC2 = this.XF2IPOCEC2;
			this.XF4ITABUL = this.XF2ITABUL;
		}

		// Line and column numbers are published only for the screen being generated. currentScreen
		// must be set before this method runs.
		if (this.currentScreen.getName().equals(aPacScr.getName())) {
			this.setLineNumber(this.XF2IPOLEC2);
			this.setColumnNumber(this.XF2IPOCEC2);
		}
	}

	
	/**
	 * Fills the format data of a data element, falling back on its parent's.
	 */
	private EY1C prepLineForDataElementAndHisMother(PacDataElementDescription pacded, 
			                                        PacDataElementDescription pacdedPar,
			                                        EY1C aEY1C)
	{
		EY1C.GRPR19.GRLIRUB9 grLibelAndFormat =
			aEY1C.get_GRPR19_Groupe_Value().get_GRLIRUB9_Groupe_Value();
		// The element's own formats are read without a null check. Only the parent's are checked.
		if (pacded.getInputFormat().length() > 0)
		{
			grLibelAndFormat.set_PICTUE_Value(pacded.getInputFormat());
		}
		else if (pacdedPar != null && pacdedPar.getInputFormat() != null)
		{
			grLibelAndFormat.set_PICTUE_Value(pacdedPar.getInputFormat());
		}
		if (pacded.getInternalFormat().length() > 0)
		{
			grLibelAndFormat.set_PICTUI_Value(pacded.getInternalFormat());
		}
		else if (pacdedPar != null && pacdedPar.getInternalFormat() != null)
		{
			grLibelAndFormat.set_PICTUI_Value(pacdedPar.getInternalFormat());
		}		
		// Drops the first character of the usage literal. Line 182 passes that same character to
		// the internal length.
		grLibelAndFormat.set_USAGEI_Value(pacded.getInternalUsage().getLiteral().substring(1));
		if (pacded.getOutputFormat().length() > 0)
		{
			grLibelAndFormat.set_PICTUS_Value(pacded.getOutputFormat());
			// Characters from index 14 on also go to PICTUC. A 20-character format puts its last 6
			// there.
			if (pacded.getOutputFormat().length() > 14)
			{
				grLibelAndFormat.set_PICTUC_Value(pacded.getOutputFormat().substring(14));
			}	
		}
		else if (pacdedPar != null && pacdedPar.getOutputFormat() != null)
		{
			grLibelAndFormat.set_PICTUS_Value(pacdedPar.getOutputFormat());
			if (pacdedPar.getOutputFormat().length() > 14)
			{
				grLibelAndFormat.set_PICTUC_Value(pacdedPar.getOutputFormat().substring(14));
			}	
		}
		char usageDEChar = pacded.getInternalUsage().getLiteral().charAt(1);
		grLibelAndFormat.set_LORUBS_Value(String.valueOf(ExtractUtil.GetCobolLength(pacded, "S", 'D')));
		grLibelAndFormat.set_LORUBI_Value(String.valueOf(ExtractUtil.GetCobolLength(pacded, "I", usageDEChar)));
		grLibelAndFormat.set_LORUBE_Value(String.valueOf(ExtractUtil.GetCobolLength(pacded, "E", 'D')));
		String type = PacTransformationDataElementType.transformDataElementType(pacded.getType());
		aEY1C.get_GRPR19_Groupe_Value().set_TYRUB_Value(type);
		if (pacded.getBlkWhenZero().equals(PacBlankWhenZeroValues._TRUE_LITERAL))
		{
			aEY1C.get_GRPR19_Groupe_Value().set_SUPIC_Value("Z");
		}	
		// Runs after the element's own values, so the parent's lengths replace them only where the
		// element's format is empty. When a parent is given, TYRUB always comes from the parent's
		// type.
		if (pacdedPar != null)
		{
			if (pacded.getOutputFormat().length() < 1)
			{
				grLibelAndFormat.set_LORUBS_Value(String.valueOf(ExtractUtil.GetCobolLength(pacdedPar, "S", 'D')));
			}
			if (pacded.getInternalUsage().equals(PacDataElementInternalUsageValues._INHERITED_LITERAL))
			{
				grLibelAndFormat.set_USAGEI_Value(String.valueOf(pacdedPar.getInternalUsage().getLiteral().substring(1)));
			}
			// Must follow the inherited-usage step, because the usage character is read back from
			// USAGEI.
			if (pacded.getInternalFormat().length() < 1)
			{
				char usage = grLibelAndFormat.get_USAGEI_Value().charAt(0);
				grLibelAndFormat.set_LORUBI_Value(String.valueOf(ExtractUtil.GetCobolLength(pacdedPar, "I", usage)));
			}
			if (pacded.getInputFormat().length() < 1)
			{
				grLibelAndFormat.set_LORUBE_Value(String.valueOf(ExtractUtil.GetCobolLength(pacdedPar, "E", 'D')));
			}
			type = PacTransformationDataElementType.transformDataElementType(pacdedPar.getType());
			aEY1C.get_GRPR19_Groupe_Value().set_TYRUB_Value(type);
			// SUPIC is only ever set to "Z" here, never cleared.
			if (pacded.getBlkWhenZero().equals(PacBlankWhenZeroValues._INHERITED_LITERAL) &&
				pacdedPar.getBlkWhenZero().equals(PacBlankWhenZeroValues._TRUE_LITERAL))
			{	
				aEY1C.get_GRPR19_Groupe_Value().set_SUPIC_Value("Z");
			}	
		}
		return aEY1C;
	}

	
	/**
	 * Loads a TX1I entry and a new screen structure line for a /CE line.
	 */
	private ScreenStructure loadTX1I(CELineStructure ceLine, ScreenModel screenModel)
	{
		// Entries run from 1 to 200. Once 200 is reached the index stops advancing, so later calls
		// overwrite entry 200.
		if (XF3IR < 200)
		{
			XF3IR++;
		}
		if (ceLine.getDataElement() != null)
		{
			TX1I[TX1ICORUB][XF3IR] = ceLine.getDataElement().getName();
		}
		else
		{
			TX1I[TX1ICORUB][XF3IR] = "999999";
		}
		TX1I[TX1ILOZTR][XF3IR] = String.valueOf(XF7IM);
		// Position as a single offset on 160-column lines: line 3, column 5 gives (3-1)*160+5 =
		// 325.
		TX1I[TX1IPOSEC][XF3IR] = String.valueOf((screenModel.getPOLEC91()-1) * 160 + screenModel.getPOCEC91());
		ATTR attr = new ATTR();
		Xo10[XF3IR] = attr;
		// "P" for any nature other than V, or for a label line; otherwise "U". The next test can
		// raise a V field on an "R" line to "9". XF11TLIB must be set before this call.
		if ((ceLine.getFieldNature() != null && 
				!ceLine.getFieldNature().equals(PacScreenFieldNatureValues._V_LITERAL))
				|| XF11TLIB.equals("L"))
		{
			attr.setTIPE1("P");
		}
		else
		{
			attr.setTIPE1("U");
		}
		if (ceLine.getFieldNature() != null && 
			ceLine.getFieldNature().equals(PacScreenFieldNatureValues._V_LITERAL) &&
			XF11TLIB.equals ("R") && XF11TIPE1.equals("9"))
			{
				attr.setTIPE1("9");
			}			
		if (XF11TLIB.equals ("R"))
		{
			if (ceLine.getFieldIntensityAtt() != null)
			{
				// "_None" is cut to its first two characters, "_N". Other literals are kept whole.
				if (ceLine.getFieldIntensityAtt().getLiteral().equals("_None"))
    			{
					attr.setATTRI(ceLine.getFieldIntensityAtt().getLiteral().substring(0,2));
    			}
				else
    			{
					attr.setATTRI(ceLine.getFieldIntensityAtt().getLiteral());
    			}
			}
			
			if (ceLine.getFieldPresentationAtt() != null)
			{
				if (ceLine.getFieldPresentationAtt().getLiteral().equals("_None"))
    			{
					attr.setATTRP(ceLine.getFieldPresentationAtt().getLiteral().substring(0,2));
    			}
				else
    			{
					attr.setATTRP(ceLine.getFieldPresentationAtt().getLiteral());
    			}
			}
			
			if (ceLine.getFieldColorAtt() != null)
			{
			
				if (ceLine.getFieldColorAtt().getLiteral().equals("_None"))
    			{
					attr.setATTRC(ceLine.getFieldColorAtt().getLiteral().substring(0,2));
    			}
				else
    			{
					attr.setATTRC(ceLine.getFieldColorAtt().getLiteral());
    			}
			}
		}
		else
		{
			if (ceLine.getLabelIntensityAtt() != null)
			{
				if (ceLine.getLabelIntensityAtt().getLiteral().equals("_None"))
    			{
					attr.setATTRI(ceLine.getLabelIntensityAtt().getLiteral().substring(0,2));
    			}
				else
    			{
					attr.setATTRI(ceLine.getLabelIntensityAtt().getLiteral());
    			}
			}
			if (ceLine.getLabelPresentationAtt() != null)
			{
				if (ceLine.getLabelPresentationAtt().getLiteral().equals("_None"))
    			{
					attr.setATTRP(ceLine.getLabelPresentationAtt().getLiteral().substring(0,2));
    			}
				else
    			{
					attr.setATTRP(ceLine.getLabelPresentationAtt().getLiteral());
    			}
			}
			if (ceLine.getLabelColorAtt() != null)
			{
				if (ceLine.getLabelColorAtt().getLiteral().equals("_None"))
    			{
					attr.setATTRC(ceLine.getLabelColorAtt().getLiteral().substring(0,2));
    			}
				else
    			{
					attr.setATTRC(ceLine.getLabelColorAtt().getLiteral());
    			}
			}
		}
		WXF1ITLIB[XF3IR] = XF11TLIB;
		// A label line whose field nature is not the label nature L is recorded as "E".
		if ((XF11TLIB.equals ("L")) && (ceLine.getFieldNature() != null) && 
				! ceLine.getFieldNature().equals (PacScreenLabelNatureValues._L_LITERAL))
		{
			WXF1ITLIB[XF3IR] = "E";
		}
		
		// ITX4IM stops at 599 here, so later calls reuse slot 599. Slot 0 is never written because
		// the index is raised before each write.
		if (ITX4IM < 599)						// TX4I
		{
			ITX4IM++;
		}
		ScreenStructure scrStruct = new ScreenStructure();
		TX4I[ITX4IM] = scrStruct;
		scrStruct.setPOLEC9(screenModel.getPOLEC91());
		scrStruct.setPOCEC9(screenModel.getPOCEC91());
		scrStruct.setLOLIB(XF7IM);
		
		// TX4I-LIBEL
		if ((scrStruct.getLOLIB() > 0) && (screenModel.getLIBEL() != null)) 
		{
			// The trimmed label is cut to XF7IM characters. With XF7IM 10, "NAME OF CUSTOMER"
			// gives "NAME OF CU".
			if (trimRight(screenModel.getLIBEL()).length() < XF7IM)
			{
				scrStruct.setLIBEL(trimRight(screenModel.getLIBEL()));
			}
			else
			{
				scrStruct.setLIBEL(trimRight(screenModel.getLIBEL()).substring(0, XF7IM));
			}					
		}
		scrStruct.setATTRI(attr.getATTRI());
		scrStruct.setATTRP(attr.getATTRP());
		scrStruct.setATTRC(attr.getATTRC());
		scrStruct.setYPCUR(screenModel.getCURSOR());
		if (ceLine.getFieldNature() != null)
		{
			scrStruct.setNARUE(ceLine.getFieldNature().getLiteral());
			// On a label line a V field is recorded with the label nature L.
			if ((XF11TLIB.equals("L")) && (ceLine.getFieldNature().equals(PacScreenFieldNatureValues._V_LITERAL)))
			{
				scrStruct.setNARUE(PacScreenLabelNatureValues._L_LITERAL.getLiteral());
			}
		}
		else if (ceLine.getLabelNature() != null)
		{
			scrStruct.setNARUE(ceLine.getLabelNature().getLiteral());
			if(labelNatureT)
				scrStruct.setNARUE(PacScreenLabelNatureValues._T_LITERAL.getLiteral());
		}
		if (ceLine.getDataElement() != null)
		{
			// CORUB is left unset when the name is null or "9999999".
			if(ceLine.getDataElement().getName() != null && !ceLine.getDataElement().getName().equals("9999999"))
				scrStruct.setCORUB(ceLine.getDataElement().getName());
		}
		else
		{
			// Without a data element CORUB starts as seven spaces. The field type may then set
			// LIERR or ERMSG, and a screen name overrides both.
			scrStruct.setCORUB("       ");
			if(ceLine.getFieldType() != null &&
				ceLine.getFieldType().equals(PacScreenFieldTypeValues._LI_ERR_LITERAL))
			{
				scrStruct.setCORUB("LIERR");
			}
			if(ceLine.getFieldType() != null &&
				ceLine.getFieldType().equals(PacScreenFieldTypeValues._ERR_MSG_LITERAL))
			{
				scrStruct.setCORUB("ERMSG");
			}
			if (ceLine.getScreen() != null && ceLine.getScreen().getName() != null)
			{
				scrStruct.setCORUB(ceLine.getScreen().getName());
			}
		}
		scrStruct.setFieldType((ceLine.getFieldType()));
		scrStruct.setTLIB(XF11TLIB);
		if(XF2IGROCC.equals("1"))
		{
			scrStruct.setREPET91(1);
		}
		else
		{
			scrStruct.setREPET91(0);
		}
		// Both repetitions at 1 or less give a count of 1 with no address adjustment. Otherwise
		// XF8IM is used for both, whatever the line's own value.
		if (XF8IM <= 1 && ceLine.getHorizontalRepetition() <= 1)
		{	
			scrStruct.setREPET92(1);
			// no adjustment to be done
			scrStruct.setREPET92_ADR(0);
		}
		else
		{
			scrStruct.setREPET92(XF8IM);
			scrStruct.setREPET92_ADR(XF8IM);
		}
		if (XF8IL <= 1 && ceLine.getVerticalRepetition() <= 1)
		{
			scrStruct.setREPET93(1);
			// no adjustment to be done
			scrStruct.setREPET93_ADR(0);
		}
		else
		{
			scrStruct.setREPET93(XF8IL);
			scrStruct.setREPET93_ADR(XF8IL);
		}
		scrStruct.setREPETV(scrStruct.getREPET91());
		scrStruct.setREPETH(ceLine.getHorizontalRepetition());
		// XUTPR is a one-shot flag: it marks only the next line with "<" and is reset.
		if (XUTPR.equals("0"))
		{
			scrStruct.setTOKEN (" ");
		}
		else
		{	
			scrStruct.setTOKEN ("<");
			XUTPR = "0";
		}
		// line order taken from the counters of the data element
		if(scrStruct.getNARUE().equals("_V") || 
		   scrStruct.getNARUE().equals("_P") || 
		   scrStruct.getNARUE().equals("_F") ||
		   (scrStruct.getNARUE().equals("_L") && (ceLine.getFieldNature() != null) &&
		   ceLine.getFieldNature().equals(PacScreenFieldNatureValues._V_LITERAL)))
		{
			AllCpt obj = listCorubAllCpt.get(scrStruct.getCORUB());
			if (obj != null)
			{ 
				if (obj.getCptlineV() > 0)
				{
					scrStruct.setNUORD(obj.getCptlineV());
				}
				if (obj.getCptlinePOrF() > 0)
				{
					// the P or F counter takes precedence
					scrStruct.setNUORD(obj.getCptlinePOrF());
				}
			}
		}
		
		// tracing
	    PTTraceManager traceManager = PTTraceManager.getInstance();
        int engineTraceLevel = traceManager.getTraceLevel ("com.ibm.pdp.pac");
		if (engineTraceLevel > 0)
		{
			String message = new Date() + "loadTX1I scrStruct:"+
			scrStruct.getPOLEC9()+"/"+
			scrStruct.getPOCEC9()+"/"+
			scrStruct.getLOLIB()+"/"+
			XF11TLIB+"/"+
			scrStruct.getTLIB()+"/"+
			scrStruct.getCORUB()+"/"+
			scrStruct.getNARUE()+"/"+
			scrStruct.getNUORD();
			traceManager.trace (ScreenPositions.class, "com.ibm.pdp.pac", 1,message);
			String message2 = new Date() + "loadTX1I TX4I"+"["+"ITX4IM"+"] :"+ITX4IM+"/"+TX4I[ITX4IM];
			traceManager.trace(ScreenPositions.class, "com.ibm.pdp.pac", 1,message2);
		}
		// Lines are kept in creation order; IXF2IR and the search in loadTX4I index this list.
		listScreenStructure.add(scrStruct);

		return scrStruct;
	}

	
	/**
	 * Adds a repeated screen structure line based on an existing one.
	 */
	private void loadTX4I(ScreenModel screenModel, String narue, String nameOfDETX1I, int nulig, int nucol)
	{
		// The cap here is 599, the last slot of TX4I. Once reached, every further repeat
		// overwrites it.
		if (ITX4IM < 599)						// TX4I
		{
			ITX4IM++;
		}
		ScreenStructure scrStruct = new ScreenStructure();
		TX4I[ITX4IM] = scrStruct;
		ScreenStructure scrStructIXF2IR = null;
		// Takes the first line with the same CORUB at the given line and column. Its TLIB also
		// becomes the current XF11TLIB for later calls.
		for (Iterator listScreenStruct = listScreenStructure.iterator(); listScreenStruct.hasNext();)
	    {
			ScreenStructure scr = (ScreenStructure) listScreenStruct.next();
			if (nameOfDETX1I != null && nameOfDETX1I.trim().length() > 0 &&
			    scr.getCORUB().equals(nameOfDETX1I) &&
			    scr.getPOLEC9() == nulig && 
			    scr.getPOCEC9() == nucol)
			{
				scrStructIXF2IR = scr;
				XF11TLIB = scrStructIXF2IR.getTLIB();
				break;
			}
	    }
		// IXF2IR must index an existing line of listScreenStructure, or get throws.
		if (scrStructIXF2IR == null)
		{
			// no matching line found
			scrStructIXF2IR = listScreenStructure.get(IXF2IR);
		}
		// Each repeat raises REPETV on the source line, and the copy takes the raised value. A
		// source at 1 becomes 2 and so does its copy; the next repeat gives 3.
		int i = scrStructIXF2IR.getREPETV() ;
		i++ ;
		scrStructIXF2IR.setREPETV(i) ;

		scrStruct.setPOLEC9(scrStructIXF2IR.getPOLEC9());
		scrStruct.setPOCEC9(scrStructIXF2IR.getPOCEC9());
		scrStruct.setLOLIB(scrStructIXF2IR.getLOLIB());
		scrStruct.setNULIG(scrStructIXF2IR.getNULIG());
		scrStruct.setTLIB(XF11TLIB);
		scrStruct.setCORUB(scrStructIXF2IR.getCORUB());
		scrStruct.setREPET91(scrStructIXF2IR.getREPET91());
		scrStruct.setREPET92(scrStructIXF2IR.getREPET92());
		scrStruct.setREPET93(scrStructIXF2IR.getREPET93());
		scrStruct.setREPET92_ADR(scrStructIXF2IR.getREPET92_ADR());
		scrStruct.setREPET93_ADR(scrStructIXF2IR.getREPET93_ADR());
		scrStruct.setTOKEN(scrStructIXF2IR.getTOKEN());
		scrStruct.setREPETV(scrStructIXF2IR.getREPETV());
		// REPET91 of the copy follows the repeat count, not the value copied from the source.
		scrStruct.setREPET91(scrStruct.getREPETV());
		// new line and column
		scrStruct.setPOLEC9(IXF9IL);
		scrStruct.setPOCEC9(screenModel.getPOCEC96());
		scrStruct.setLIBEL(screenModel.getLIBEL());

		if (narue != null)
		{
			scrStruct.setNARUE(narue);
		}
		else
		{	
			scrStruct.setNARUE(scrStructIXF2IR.getNARUE());
		}
		// line order taken from the counters of the data element
		if (scrStruct.getNARUE().equals("_V") || 
				scrStruct.getNARUE().equals("_P") || 
				scrStruct.getNARUE().equals("_F"))
		{	
			// Expects a counter for every V, P or F CORUB repeated here, since the result is used
			// without a null check.
			AllCpt obj = listCorubAllCpt.get(scrStruct.getCORUB());
			if (obj.getCptlineV() > 0)
			{
				scrStruct.setNUORD(obj.getCptlineV());
			}
			if (obj.getCptlinePOrF() > 0)
			{
				// the P or F counter takes precedence
				scrStruct.setNUORD(obj.getCptlinePOrF());
			}
		}
		// The token is copied from the source line first. A pending XUTPR replaces it with "<"
		// once.
		if (! XUTPR.equals("0"))
		{	
			scrStruct.setTOKEN ("<");
			XUTPR = "0";
		}
		scrStruct.setATTRI(scrStructIXF2IR.getATTRI());
		scrStruct.setATTRP(scrStructIXF2IR.getATTRP());
		scrStruct.setATTRC(scrStructIXF2IR.getATTRC());
		
		listScreenStructure.add(scrStruct);
		
		// tracing
	    PTTraceManager traceManager = PTTraceManager.getInstance();
        int engineTraceLevel = traceManager.getTraceLevel ("com.ibm.pdp.pac");
		if (engineTraceLevel > 0)
		{
			String message = new Date() + "loadTX4I scrStruct:"+
			scrStruct.getPOLEC9()+"/"+
			scrStruct.getPOCEC9()+"/"+
			scrStruct.getLOLIB()+"/"+
			XF11TLIB+"/"+
			scrStruct.getCORUB()+"/"+
			scrStruct.getNARUE()+"/"+
			scrStruct.getNUORD();
			traceManager.trace (ScreenPositions.class, "com.ibm.pdp.pac", 1,message);
			String message2 = new Date() + "loadTX4I TX4I"+"["+"ITX4IM"+"] :"+ITX4IM+"/"+TX4I[ITX4IM];
			traceManager.trace(ScreenPositions.class, "com.ibm.pdp.pac", 1,message2);
		}
	}

	/**
	 * Writes the label of the current element into the 160-character line buffer
	 * of its screen line and flags overlaps or overflows with a "<" token.
	 */
	private void formatScreen(CELineStructure ceLine, ScreenModel screenModel) {
		int labelPos = 0;
		int charIndex = 0;
		ScreenStructure scrStruct = loadTX1I(ceLine, screenModel);
		IXF9IL = screenModel.getPOLEC91();
		XF2IXC1 = new char[160];
		if (IXF9IL > XF4IPOLEC2) {
			XUTPR = "1";
		}
		// XUTPR "1" marks an overlap or overflow; once set, the label is not written and only the
		// "<" token is produced.
		if (!XUTPR.equals("1")) {
			XF2IL = screenModel.getPOCEC91() - 1;
			XF2IM = XF7IM;
			// The label must end within the right limit XF4IPOCEC2.
			if (XF2IL + XF2IM > XF4IPOCEC2) {
				XUTPR = "1";
			}
			if (!XUTPR.equals("1")) {
				XF2IR = 160 - XF2IL - XF2IM;
				XF2ILIBEL = XF9ILIBEL[IXF9IL];
				labelPos = XF2IL;
				if (XF2ILIBEL != null) {
					XF2IXC1 = XF2ILIBEL.toCharArray();
					// labelPos is the label's first cell (column POCEC91 counted from 1); a
					// non-zero cell there means another label already occupies it.
					if ((labelPos > 0) && (XF2IXC1[labelPos] != 0)) {
						XUTPR = "1";
					}
				}
				if ((screenModel.getLIBEL() != null) && (screenModel.getLIBEL().trim().length() > 0)) {
					char[] labelText = screenModel.getLIBEL().toCharArray();
					for (charIndex = 0; charIndex < XF2IM; charIndex++) {
						if ((XF2ILIBEL != null) && (XF2IXC1[labelPos] != 0)) {
							XUTPR = "1";
						}
						if (charIndex < labelText.length) {
							XF2IXC1[labelPos] = labelText[charIndex];
						}
						// empty positions of the field are marked as occupied
						if (XF2IXC1[labelPos] == 0) {
							XF2IXC1[labelPos] = (char) 65535;
						}
						labelPos++;
					}
				}
				// The cell just after the label must be free too, so adjacent labels are flagged.
				if (XF2IXC1[labelPos] != 0) {
					XUTPR = "1";
				}
				XF2ILIBEL = String.valueOf(XF2IXC1);
				XF9ILIBEL[IXF9IL] = XF2ILIBEL;
				// Moves the column past the label, e.g. column 10 with width 5 gives 15; a
				// differing saved width takes precedence.
				int y = screenModel.getPOCEC91() + XF7IM;
				if ((XF7IM_save != 0) && (XF7IM != XF7IM_save)) {
					y = screenModel.getPOCEC91() + XF7IM_save;
				}
				screenModel.setPOCEC91(y);
				// In group mode, POCEC93/POLEC93 keep the highest column and line reached.
				if ((XF2IGROCC.equals("1")) && (screenModel.getPOCEC91() > screenModel.getPOCEC93())) {
					screenModel.setPOCEC93(screenModel.getPOCEC91());
				}
				if ((XF2IGROCC.equals("1")) && (screenModel.getPOLEC91() > screenModel.getPOLEC93())) {
					screenModel.setPOLEC93(screenModel.getPOLEC91());
				}
			}
		}
		if (XUTPR != "0") {
			scrStruct.setTOKEN("<");
			// Reset so the next element starts unflagged.
			XUTPR = "0";
		}
	}

	/**
	 * Computes the line and column of the current element, either from its explicit
	 * (absolute or relative) position or from the next free tabulation stop.
	 */
	private void nextPosition(CELineStructure ceLine, ScreenModel screenModel) {
		int candidate = 0;
		int done = 0;
		// With neither line nor column given, the element goes to the first tab stop at or after
		// the current column, e.g. margin 0, step 10, column 15 tries 1, 11, 21.
		if ((ceLine.getLinePosition() == 0) && (ceLine.getColumnPosition() == 0)) {
			while (done == 0) {
				if (!XF2IGROCC.equals("1")) {
					candidate = XF2IPOCEC1 + 1;
				} else {
					candidate = screenModel.getPOCEC92() + 1;
				}
				// A stop counts only if the whole label (LOLIB characters) fits before XF2IPOCEC2.
				while (((candidate + screenModel.getLOLIB() - 1) <= XF2IPOCEC2) && (done == 0)) {
					if (candidate < screenModel.getPOCEC91()) {
						candidate += XF2ITABUL;
					} else {
						done = 1;
					}
				}
				if (done == 0) {
					// No stop fits, so wrap to the next line, adding the digit read from the label
					// presentation literal as extra lines.
					screenModel.setPOLEC91(screenModel.getPOLEC91() + 1);
					if ((ceLine.getLabelPresentation()).equals(PacLabelPresentationValues._1_LITERAL)
							|| (ceLine.getLabelPresentation()).equals(PacLabelPresentationValues._2_LITERAL)
							|| (ceLine.getLabelPresentation()).equals(PacLabelPresentationValues._3_LITERAL)) {
						screenModel.setPOLEC91(screenModel.getPOLEC91() + Integer.parseInt(
								ceLine.getLabelPresentation().getLiteral().substring(1, 2)));
					}
					screenModel.setPOCEC91(XF2IPOCEC1 + 1);
					if (XF2IGROCC.equals("1")) {
						screenModel.setPOCEC91(screenModel.getPOCEC92() + 1);
					}
					if (screenModel.getPOLEC91() > XF4IPOLEC2) {
						XUTPR = "1";
						screenModel.setPOLEC91(XF2IPOLEC2);
						// Past the bottom limit: flag, clamp the line and stop searching.
						done = 2;
					}
				}
			}
			screenModel.setPOCEC91(candidate);
			if (screenModel.getPOLEC91() > XF4IPOLEC2) {
				XUTPR = "1";
				screenModel.setPOLEC91(XF2IPOLEC2);
			}
			// Extra presentation lines apply here only when the element lands in line 1 before
			// column 2.
			if (((ceLine.getLabelPresentation()).equals(PacLabelPresentationValues._1_LITERAL)
					|| (ceLine.getLabelPresentation()).equals(PacLabelPresentationValues._2_LITERAL)
					|| (ceLine.getLabelPresentation()).equals(PacLabelPresentationValues._3_LITERAL))
					&& (screenModel.getPOCEC91() < 2) && ((screenModel.getPOLEC91()) == 1)) {
				int lp = Integer.parseInt(String.valueOf(ceLine.getLabelPresentation()).substring(1));
				screenModel.setPOLEC91(screenModel.getPOLEC91() + lp);
			}
		} else {
			if (ceLine.getColumnPosition() == 0) {
				// An explicit line without a column defaults to column 2.
				ceLine.setColumnPosition(2);
			}
			// Absolute positions are offsets from the margins; relative ones move from the current
			// position.
			if ((ceLine.getPositionType()).equals(PacScreenPositionTypeValues._A_LITERAL)) {
				screenModel.setPOLEC91(ceLine.getLinePosition() + XF2IPOLEC1 - 1);
				screenModel.setPOCEC91(ceLine.getColumnPosition() + XF2IPOCEC1);
			} else {
				if (ceLine.getLinePosition() == 0) {
					screenModel.setPOCEC91(screenModel.getPOCEC91() + ceLine.getColumnPosition());
				} else {
					screenModel.setPOLEC91(screenModel.getPOLEC91() + ceLine.getLinePosition());
					if ((ceLine.getLabelPresentation()).equals(PacLabelPresentationValues._1_LITERAL)
							|| (ceLine.getLabelPresentation()).equals(PacLabelPresentationValues._2_LITERAL)
							|| (ceLine.getLabelPresentation()).equals(PacLabelPresentationValues._3_LITERAL)) {
						int lp = Integer.parseInt(String.valueOf(ceLine.getLabelPresentation()).substring(1));
						screenModel.setPOLEC91(screenModel.getPOLEC91() + lp);
					}
					screenModel.setPOCEC91(ceLine.getColumnPosition() + XF2IPOCEC1);
					if (XF2IGROCC.equals("1")) {
						screenModel.setPOCEC91(screenModel.getPOCEC92() + ceLine.getColumnPosition());
					}
				}
			}
		}
		// Fields of nature F, V or P and labels of nature O or L never start before column 2.
		if ((screenModel.getPOCEC91() < 2) && (ceLine.getColumnPosition() == 0)
				&& ((ceLine.getFieldNature() != null) && ((ceLine.getFieldNature())
						.equals(PacScreenFieldNatureValues._F_LITERAL)
				|| (ceLine.getFieldNature()).equals(PacScreenFieldNatureValues._V_LITERAL)
				|| (ceLine.getFieldNature()).equals(PacScreenFieldNatureValues._P_LITERAL))
				|| (ceLine.getLabelNature() != null)
						&& ((ceLine.getLabelNature()).equals(PacScreenLabelNatureValues._O_LITERAL)
								|| (ceLine.getLabelNature()).equals(PacScreenLabelNatureValues._L_LITERAL)))) {
			screenModel.setPOCEC91(2);
		}
		if (screenModel.getPOLEC91() > XF4IPOLEC2) {
			XUTPR = "1";
			screenModel.setPOLEC91(XF2IPOLEC2);
		}
		int pos = screenModel.getPOCEC91() + screenModel.getLOLIB() - 1;
		// A label overrunning the right limit is flagged and restarts at column 1.
		if (pos > XF4IPOCEC2) {
			XUTPR = "1";
			screenModel.setPOCEC91(1);
		}
		if (XF2IGROCC.equals("1")) {
			if (screenModel.getPOCEC91() > screenModel.getPOCEC93()) {
				screenModel.setPOCEC93(screenModel.getPOCEC91());
			}
			if (screenModel.getPOLEC91() > screenModel.getPOLEC93()) {
				screenModel.setPOLEC93(screenModel.getPOLEC91());
			}
		}
	}

	/**
	 * Derives the picture type into XF5ITYPIC and the picture into XF5IPICTU, expands the picture
	 * into XF6ICP, then counts its integer and decimal digit positions.
	 */
	private void treatmentPicture(CELineStructure ceLine, ScreenModel screenModel, String lineCode,
			EY1C extractionDialog, DataElement currentDataElement, PacDataElementDescription pacded) {
		
		XF5IETAV = "0";
		XF5ITYPIC = "";

		if (ceLine.getFieldNature().equals(PacScreenFieldNatureValues._F_LITERAL)
				|| ceLine.getFieldNature().equals(PacScreenFieldNatureValues._P_LITERAL)) {
			XF5ITYPIC = "S";
		}

		if (ceLine.getFieldNature().equals(PacScreenFieldNatureValues._V_LITERAL)) {
			XF5ITYPIC = "I";
		}

		// With update option F and a non-empty segment code, the segment code's first character
		// becomes the type and the picture is cleared.
		if (ceLine.getUpdateOption() != null
				&& ceLine.getUpdateOption().equals(PacScreenUpdateOptionValues._F_LITERAL)
				&& ceLine.getUpdateSegmentCode().trim().length() > 0) {
			XF5ITYPIC = ceLine.getUpdateSegmentCode().substring(0, 1);
			XF5IPICTU = "";
		}
		

		XF5ISUPIC = "";
		XF5ITYDAT = "";
		boolean formatConversational = false;

		String outputFormat = pacded.getOutputFormat();
		String inputFormat = pacded.getInputFormat();
		String internalFormat = pacded.getInternalFormat();
		String blkWhenZero = pacded.getBlkWhenZero().getLiteral();
		if (ceLine.getUpdateOption() == null
				|| (ceLine.getUpdateOption() != null && !ceLine.getUpdateOption().equals(PacScreenUpdateOptionValues._F_LITERAL))
				|| (XF5ITYPIC.equals("F"))) {
			PacDataElement pacDataElement = null;
			if (currentDataElement instanceof DataElement) {
				Iterator<RadicalEntityExtension> extensionsElt = currentDataElement.getExtensions()
						.iterator();
				// Extensions that do not cast are skipped, so the last PacDataElement extension is
				// used.
				while (extensionsElt.hasNext()) {
					try {
						pacDataElement = (PacDataElement) (extensionsElt.next());
					} catch (Exception e) {
					}
				}
				Iterator<EObject> dLines = pacDataElement.getDLines().iterator();
				if (dLines != null) {
					while (dLines.hasNext()) {
						PacDLine pPacDLine = (PacDLine) (dLines.next());
						// An "F" D-line marks the format as conversational. If several exist, the
						// last one wins.
						if (pPacDLine.getLineType().equals("F")) {
							formatConversational = true;
							XF5ISUPIC = "*";
							XF5ITYPIC = "F";
							// evaluate the allowed values
							if (pPacDLine.getAllowedValues().trim().length() > 0) {
								XF5IPICTU = pPacDLine.getAllowedValues();
							} else {
								XF5IPICTU = pPacDLine.getDescription();
								XF5ICP = XF5IPICTU.toCharArray();
								// Without allowed values, the picture is the description up to its
								// first space or NUL. For example, "9(5)V99 amount" gives
								// "9(5)V99".
								int i = 0;
								while ((i < XF5ICP.length) && XF5ICP[i] != 0x00
										&& XF5ICP[i] != 0x20) {
									i++;
								}
								XF5IPICTU = pPacDLine.getDescription().substring(0, i);
								XF5IPICTUA = pPacDLine.getDescription().substring(0, i);
							}
						}
					}
				}

				// attainment the parent values
				if (!formatConversational) {
					// Parent D-lines and formats are consulted only when the element itself has no
					// "F" line.
					if (pacded.getParent() != null) {
						DataElement parentDataElement = pacded.getParent();
						PacDataElement PParentDataElement = null;
						PacDataElementDescription pacdedPar = null;
						if (parentDataElement instanceof DataElement) {
							Iterator<RadicalEntityExtension> extensionsEltP = parentDataElement
									.getExtensions().iterator();
							while (extensionsEltP.hasNext()) {
								try {
									PParentDataElement = (PacDataElement) (extensionsEltP.next());
								} catch (Exception e) {
								}
							}
							Iterator<DataDescriptionExtension> extensionsPar = parentDataElement
									.getDataDescription().getExtensions().iterator();
							while (extensionsPar.hasNext()) {
								try {
									pacdedPar = (PacDataElementDescription) (extensionsPar
											.next());
									// Empty own formats fall back to the parent's. An inherited
									// blank-when-zero takes the parent's literal.
									if (pacded.getOutputFormat().length() < 1) {
										outputFormat = pacdedPar.getOutputFormat();
									}
									if (pacded.getInputFormat().length() < 1) {
										inputFormat = pacdedPar.getInputFormat();
									}
									if (pacded.getInternalFormat().length() < 1) {
										internalFormat = pacdedPar.getInternalFormat();
									}
									if (pacded.getBlkWhenZero().equals(PacBlankWhenZeroValues._INHERITED_LITERAL)) {
										blkWhenZero = pacdedPar.getBlkWhenZero().getLiteral();
									}
								} catch (Exception e) {
								}
							}
						} // end parent
						if (PParentDataElement != null) {
							Iterator<EObject> dLinesPar = PParentDataElement.getDLines()
									.iterator();
							if (dLinesPar != null) {
								while (dLinesPar.hasNext()) {
									PacDLine pPacDLine = (PacDLine) (dLinesPar.next());
									if (pPacDLine.getLineType().equals("F")) {
										formatConversational = true;
										XF5ISUPIC = "*";
										XF5ITYPIC = "F";
										// evaluate the allowed values
										if (pPacDLine.getAllowedValues().trim().length() > 0) {
											XF5IPICTU = pPacDLine.getAllowedValues();
										} else {
											XF5IPICTU = pPacDLine.getDescription();
											XF5ICP = XF5IPICTU.toCharArray();
											int i = 0;
											while ((i < XF5ICP.length) && XF5ICP[i] != 0x00
													&& XF5ICP[i] != 0x20) {
												i++;
											}
											XF5IPICTU = pPacDLine.getDescription().substring(0, i);
											XF5IPICTUA = pPacDLine.getDescription().substring(0, i);
										}
									}
								}
							} // end dLinesPar
						}
					}
				}
			}
		}

		if (!formatConversational) {
			if (XF5ITYPIC.equals("S")) {
				XF6IPICTUS = outputFormat;
				XF6IPICTUC = "";

				// Output formats longer than 14 characters are split at 14. When blank-when-zero
				// is true, the part after 14 is dropped.
				if (outputFormat.length() > 14) {
					XF6IPICTUS = outputFormat.substring(0, 14);
					XF6IPICTUC = outputFormat.substring(14);
				}

				if (blkWhenZero.equals(
						String.valueOf(PacBlankWhenZeroValues._TRUE_LITERAL))) {
					XF6IPICTUC = "";
				}
				XF6IPICTU = XF6IPICTUS.concat(XF6IPICTUC);
				XF5IPICTU = insert9InPicture(XF6IPICTU);
			}
			if (XF5ITYPIC.equals("I")) {
				// The internal format takes precedence over the input format.
				if (internalFormat.length() > 0) {
					XF5IPICTU = internalFormat;
				} else {
					XF5IPICTU = inputFormat;
				}
				XF5IPICTU = insert9InPicture(XF5IPICTU);
			}
		}

		XF5ICP = XF5IPICTU.toCharArray();
		int pictureLength = XF5ICP.length;

		// Recognises date and time codes: exact D, I, C, S or TS, or a first character of E, M, T
		// or G.
		if (XF5IPICTU.equals("D") || XF5ICP[0] == 'E' || XF5IPICTU.equals("I")
				|| XF5IPICTU.equals("C") || XF5ICP[0] == 'M' || XF5IPICTU.equals("S")
				|| XF5ICP[0] == 'T' || XF5IPICTU.equals("TS")
				|| XF5ICP[0] == 'G') {
			if (XF5ICP[0] != 'T' && !XF5IPICTU.equals("TS")) {
				XF5ITYDAT = XF5IPICTU;
				// The date separator is the second picture character, or a space when there is
				// none.
				if (pictureLength > 1 && XF5ICP[1] != 0x00) {
					XF5IDATSEP = String.valueOf(XF5ICP[1]);
				} else {
					XF5IDATSEP = " ";
				}
			}
			if (XF5IPICTU.equals("I") || XF5IPICTU.equals("D")) {
				XF5IPICTU = "X(6)";
			}
			// A 'T' picture gets X(8) unless its second character is 'S', which is the TS case
			// handled below.
			if (XF5ICP[0] == 'E' || XF5IPICTU.equals("C") || XF5IPICTU.equals("S")
					|| (XF5ICP[0] == 'T'
							&& (pictureLength < 2 || (pictureLength > 1
									&& XF5ICP[1] != 'S')))) {
				XF5IPICTU = "X(8)";
			}
			if (XF5ICP[0] == 'M' || XF5ICP[0] == 'G') {
				XF5IPICTU = "X(10)";
			}

			// Defaults to X(26). It is replaced by an edit picture from our own "TS" output
			// format, then the parent's, then our own "TS" internal format.
			if (XF5IPICTU.equals("TS")) {
				XF5IPICTU = "X(26)";
				String editionFormat = null;
				PacDataElementDescription pacdedPar = null;
				char usageDEChar;

				if (pacded.getParent() != null) {
					DataElement parentDataElement = pacded.getParent();
					Iterator<DataDescriptionExtension> extensionsPar = parentDataElement
							.getDataDescription().getExtensions().iterator();
					while (extensionsPar.hasNext()) {
						try {
							pacdedPar = (PacDataElementDescription) (extensionsPar
									.next());
						} catch (Exception e) {
						}
					}
				}
				// check output format

				if (pacded.getOutputFormat().length() > 1
						&& pacded.getOutputFormat().substring(0, 2).equals("TS")) {
					editionFormat = ExtractUtil.GetCobolPicture(pacded, "S", 'D');
				} else if (pacdedPar != null && pacdedPar.getOutputFormat().length() > 1
						&& pacdedPar.getOutputFormat().substring(0, 2).equals("TS"))
				{
					editionFormat = ExtractUtil.GetCobolPicture(pacdedPar, "S", 'D');
				} else { // check internal format
					if (pacded.getInternalFormat().length() > 1
							&& pacded.getInternalFormat().substring(0, 2).equals("TS")) {
						usageDEChar = pacded.getInternalUsage().getLiteral().charAt(1);
						editionFormat = ExtractUtil.GetCobolPicture(pacded, "I", usageDEChar);
					}
				}

				if (editionFormat != null) {
					XF5IPICTU = editionFormat;
				}
			}

			// XF5IPICTU may have been replaced above, so the character array and length are
			// rebuilt.
			XF5ICP = XF5IPICTU.toCharArray();
			pictureLength = XF5ICP.length;
		}

		// Reads at most 27 picture characters and stops at the first NUL. XF6IL counts the
		// characters inserted into XF6ICP.
		XF6IL = 0;
		XF5IIP = 0;
		while (XF5IIP < 27 && XF6IL <= 160 && XF5IIP < XF5ICP.length
				&& XF5ICP[XF5IIP] != 0x00) {
			if (XF5ICP[XF5IIP] == 'V') {
				// For types S and F, 'V' and 'S' add no character. For other types they become the
				// library decimal delimiter and '+'.
				if ((XF5ITYPIC.equals("S")) || (XF5ITYPIC.equals("F"))) {
					XF5IIP++;
				} else {
					if (currentLibrary.getDecimalPointDelimiter().equals(",")) {
						XF6ICP.insert(XF6IL, ",");
					} else {
						XF6ICP.insert(XF6IL, ".");
					}
					XF6IL++;
					XF5IIP++;
				}
			} else if (XF5ICP[XF5IIP] == 'S') {
				if ((XF5ITYPIC.equals("S")) || (XF5ITYPIC.equals("F"))) {
					XF5IIP++;
				} else {
					XF6ICP.insert(XF6IL, "+");
					XF6IL++;
					XF5IIP++;
				}
			} else if ((XF5ICP[XF5IIP] == 'B')
					&& ((XF5IIP == 1) || !XF5ICS.equals("D"))) {
				XF6ICP.insert(XF6IL, " ");
				XF6IL++;
				XF5IIP++;
			} else if (XF5ICP[XF5IIP] == ')') {
				XF5IIE = 1;
				XF5IETAV = "0";
				// Starts at 1 because the character before '(' was already written once. So "9(3)"
				// yields "999": one 9, then two more. Output stops growing at 160.
				while (XF5IIE < XF5ILOZTR) {
					if (XF6IL < 160) {
						XF6ICP.insert(XF6IL, XF5ICS);
						XF6IL++;
					}
					XF5IIE++;
				}
				XF5IIP++;
			} else if (XF5IETAV.equals("2")) {
				XF5ILOZTR = XF5ILOZTR * 10;
				String digitText = String.valueOf(XF5ICP[XF5IIP]);
				XF5ILORAV = Integer.parseInt(digitText);
				XF5ILOZTR = XF5ILOZTR + XF5ILORAV;
				XF5IIP++;
			} else if (XF5ICP[XF5IIP] == '(') {
				XF5IETAV = "2";
				XF5ILOZTR = 0;
				XF5IIP++;
			} else if (XF5ICP[XF5IIP] == 'P') {
				XF5IIP++;
			} else {
				XF5ICS = String.valueOf(XF5ICP[XF5IIP]);
				XF6ICP.insert(XF6IL, XF5ICS);
				XF6IL++;
				XF5IIP++;
			}
		}

		XF5IIP = 0;
		XF11NBCHQ = 0;
		XF11NBCHA = 0;
		while (XF5IIP < XF6ICP.length()) {
			XF5ICS = String.valueOf(XF6ICP.charAt(XF5IIP));
			if (XF5ICS.equals(currentLibrary.getDecimalPointDelimiter())
					|| XF5ICS.equals("V")) {
				XF11TA = "1";
			}
			if ((XF5ICS.equals("+") || XF5ICS.equals("-"))
					&& (XF5IIP == 1 && XF5ICS.equals("S"))) {
				XF11SIGNE = "+";
			}
			if ((XF5ICS.equals("+") || XF5ICS.equals("-"))
					&& !XF11SIGNE.equals("+")) {
				XF11SIGNE = "-";
			}
			if (XF5ICS.equals("+") || XF5ICS.equals("-")
					|| XF5ICS.equals("Z") || XF5ICS.equals("9")
					|| XF5ICS.equals("S") || XF5ICS.equals("$")) {
				XF11TIPE1 = "9";
				if (XF11TA.equals("1")) {
					XF11NBCHP++;
				} else {
					XF11NBCHA++;
				}
			}
			// On the last expanded character, one sign position is taken off the integer count,
			// or else off the decimal count, and the sign resets to "+".
			if (XF5IIP == XF6IL - 1 && ((XF11SIGNE.equals("+")
					&& XF11NBCHA > 0) || (XF11SIGNE.equals("-") && XF11NBCHP == 0))) {
				XF11NBCHA--;
				XF11SIGNE = "+";
			} else if (XF5IIP == XF6IL - 1 && XF11SIGNE.equals("-")) {
				XF11NBCHP--;
				XF11SIGNE = "+";
			}
			XF5IIP++;
		}
	}

	// Inserts a '9' before a parenthesized decimal repeat count following 'V'
	private String insert9InPicture(String source) {
		PICICA = new char[source.length() + 1];
		char[] sourceChars = source.toCharArray();
		for (int i = 0; i < sourceChars.length; i++) {
			PICICA[i] = sourceChars[i];
		}
		// Example: "9(04)V(02)" becomes "9(04)V9(02)", and "S9(04)V(2)" becomes "S9(04)V9(2)". The
		// array is one longer than the source to hold the right shift.
		if (PICICA.length > 9 && PICICA[9] == ')'
				&& (PICICA[5] == 'V' && PICICA[6] == '(' || PICICA[6] == 'V')) {
			PICICA[10] = PICICA[9];
			PICICA[9] = PICICA[8];
			PICICA[8] = PICICA[7];
			if (PICICA[5] == 'V') {
				PICICA[7] = PICICA[6];
				PICICA[6] = '9';
			}
			if (PICICA[6] == 'V') {
				PICICA[7] = '9';
			}
			source = new String(PICICA);
		}
		return source;
	}

    /**
     * Removes trailing characters up to and including space, so control characters are removed
     * too. "AB \t" gives "AB", and an all-blank string gives "".
     */
    public static String trimRight(String name) {
        int end = name.length() - 1;
        char value[] = name.toCharArray();
        for (; end >= 0 && value[end] <= ' '; end--)
            ;
        return new String(value, 0, end + 1);
    }
}
