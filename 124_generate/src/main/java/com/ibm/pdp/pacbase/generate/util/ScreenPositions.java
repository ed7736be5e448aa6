package com.ibm.pdp.pacbase.generate.util;

import com.ibm.pdp.mdl.pacbase.PacDialog;
import com.ibm.pdp.mdl.pacbase.PacLibrary;
import com.ibm.pdp.mdl.pacbase.PacScreen;
import com.ibm.pdp.mdl.pacbase.PacScreenFieldTypeValues;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.Stack;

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
	
	private int CptCELineV = 0;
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

}
