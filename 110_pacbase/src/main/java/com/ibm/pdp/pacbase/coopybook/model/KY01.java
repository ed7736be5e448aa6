package com.ibm.pdp.pacbase.coopybook.model;

import com.ibm.pdp.pacbase.util.segment.GenericPacbaseSegment;

/**
 * 
 * The KY01 segment object.
 *
 */
public class KY01 extends PacbaseSegment {
	
	public static final String copyright = "Licensed Materials - Property of Example Vendor\n5725-H03\n(C) Copyright Example Vendor 2010, 2014.   All rights reserved.\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Vendor.";

	/**
	 * Layout of the KY01 record. Positions are 1-based, and each field ends where the next one
	 * starts, so position plus length equals the next position (1+30=31, 31+75=106, 106+8=114, and
	 * so on up to 145+9=154). Changing one length means shifting every later position and
	 * Total_Length as well.
	 */
	private GRCLEKY aGRCLEKYRubGroupe;
		/**
		 * This must stay equal to the Total_Length declared inside GRCLEKY (30). The group object
		 * takes its length from its own constant, while the setter here stops at GRPR01_Position.
		 */
		private static int GRCLEKY_Position = 1;
		private static int GRCLEKY_Length = 30;
	private GRPR01 aGRPR01RubGroupe;
		/**
		 * GRPR01 holds only GRNOBIB7, which fills all 75 characters. So set_GRPR01_Value and
		 * GRNOBIB7.set_GRNOBIB7_Value write the same span.
		 */
		private static int GRPR01_Position = 31;
		private static int GRPR01_Length = 75;
	private GRSESSI aGRSESSIRubGroupe;
		private static int GRSESSI_Position = 106;
		private static int GRSESSI_Length = 8;
	/**
	 * XLANG through IPRNUM are plain character fields read straight from the segment text. They
	 * have no group object of their own.
	 */
	private static int XLANG_Position = 114;
		private static int XLANG_Length = 1;
	private static int CODUTI_Position = 115;
		private static int CODUTI_Length = 8;
	private static int DATEC_Position = 123;
		private static int DATEC_Length = 10;
	private static int PASUTI_Position = 133;
		private static int PASUTI_Length = 8;
	private static int CTRAN_Position = 141;
		private static int CTRAN_Length = 4;
	private static int IPRNUM_Position = 145;
		private static int IPRNUM_Length = 9;
	/**
	 * Last position plus length minus one: 145 + 9 - 1 = 153.
	 */
	private static int Total_Length = 153;

	/**
	 * KY01 constructor.
	 * Creates a new instance of KY01.
	 *
	 */
	public KY01() {
		// Starts from a string of spaces only. Total_Length is the record length handed on with
		// it.
		initializeWith("                                                                                                    ", Total_Length);
	}
	/**
	 * KY01 constructor.
	 * Creates a new instance of KY01.
	 *
	 * @param content	The initial content.
	 */
	public KY01(String content) {
		// One space is put in front of the supplied content. The first character of content
		// therefore sits at index 1 of the string handed to initializeWith, not at index 0.
		initializeWith(new StringBuilder(" ").append(content).toString(), Total_Length);
	}
	/**
	 * Method used to modify GRCLEKY
	 * 
	 * @param content	Value to set
	 */
	public int set_GRCLEKY_Value(String content) {
		// Writes the whole 30-character key area in one call. The end bound is the start of the
		// next field, GRPR01 at 31, so the end position minus the start equals the length passed.
		return setCharContentFor(GRCLEKY_Position, GRPR01_Position, content, GRCLEKY_Length);
	}
	/**
	 * Returns the <code>GRCLEKY</code> property value of <code>GRCLEKY</code> type.
	 *
	 * @return <code>GRCLEKY</code> value.
	 */
	public GRCLEKY get_GRCLEKY_Groupe_Value() {
		// The group is created on the first call and cached. Every later call returns the same
		// object, bound to this segment at position 1.
		if(aGRCLEKYRubGroupe == null){
			aGRCLEKYRubGroupe = new GRCLEKY(this, GRCLEKY_Position);
		}
		return aGRCLEKYRubGroupe;
	}
	/**
	 * Method used to modify GRPR01
	 * 
	 * @param content	Value to set
	 */
	public int set_GRPR01_Value(String content) {
		// Covers characters 31 to 105 of the record, the same characters that GRNOBIB7 maps inside
		// the group.
		return setCharContentFor(GRPR01_Position, GRSESSI_Position, content, GRPR01_Length);
	}
	/**
	 * Returns the <code>GRPR01</code> property value of <code>GRPR01</code> type.
	 *
	 * @return <code>GRPR01</code> value.
	 */
	public GRPR01 get_GRPR01_Groupe_Value() {
		if(aGRPR01RubGroupe == null){
			aGRPR01RubGroupe = new GRPR01(this, GRPR01_Position);
		}
		return aGRPR01RubGroupe;
	}
	/**
	 * Method used to modify GRSESSI
	 * 
	 * @param content	Value to set
	 */
	public int set_GRSESSI_Value(String content) {
		// Covers characters 106 to 113, which are the NUSES, NSVER and ETSES fields of GRSESSI.
		return setCharContentFor(GRSESSI_Position, XLANG_Position, content, GRSESSI_Length);
	}
	/**
	 * Returns the <code>GRSESSI</code> property value of <code>GRSESSI</code> type.
	 *
	 * @return <code>GRSESSI</code> value.
	 */
	public GRSESSI get_GRSESSI_Groupe_Value() {
		// Same lazy creation as the other groups: built once with this segment as mother and
		// position 106 as its start.
		if(aGRSESSIRubGroupe == null){
			aGRSESSIRubGroupe = new GRSESSI(this, GRSESSI_Position);
		}
		return aGRSESSIRubGroupe;
	}
	/**
	 * Method used to modify XLANG
	 * 
	 * @param content	Value to set
	 */
	public int set_XLANG_Value(String content) {
		return setCharContentFor(XLANG_Position, CODUTI_Position, content, XLANG_Length);
	}
	/**
	 * Returns the <code>XLANG</code> property value of <code>char</code> type.
	 *
	 * @return <code>XLANG</code> value.
	 */
	public String get_XLANG_Value() {
		// Getters turn 1-based positions into 0-based substring bounds by subtracting one. XLANG
		// is substring(113, 114), a single character.
		return getCompleteContentForSegment().substring(XLANG_Position - 1, CODUTI_Position - 1);
	}
	/**
	 * Method used to modify CODUTI
	 * 
	 * @param content	Value to set
	 */
	public int set_CODUTI_Value(String content) {
		return setCharContentFor(CODUTI_Position, DATEC_Position, content, CODUTI_Length);
	}
	/**
	 * Returns the <code>CODUTI</code> property value of <code>char</code> type.
	 *
	 * @return <code>CODUTI</code> value.
	 */
	public String get_CODUTI_Value() {
		return getCompleteContentForSegment().substring(CODUTI_Position - 1, DATEC_Position - 1);
	}
	/**
	 * Method used to modify DATEC
	 * 
	 * @param content	Value to set
	 */
	public int set_DATEC_Value(String content) {
		return setCharContentFor(DATEC_Position, PASUTI_Position, content, DATEC_Length);
	}
	/**
	 * Returns the <code>DATEC</code> property value of <code>char</code> type.
	 *
	 * @return <code>DATEC</code> value.
	 */
	public String get_DATEC_Value() {
		// substring(122, 132) returns the 10 characters at positions 123 to 132.
		return getCompleteContentForSegment().substring(DATEC_Position - 1, PASUTI_Position - 1);
	}
	/**
	 * Method used to modify PASUTI
	 * 
	 * @param content	Value to set
	 */
	public int set_PASUTI_Value(String content) {
		return setCharContentFor(PASUTI_Position, CTRAN_Position, content, PASUTI_Length);
	}
	/**
	 * Returns the <code>PASUTI</code> property value of <code>char</code> type.
	 *
	 * @return <code>PASUTI</code> value.
	 */
	public String get_PASUTI_Value() {
		return getCompleteContentForSegment().substring(PASUTI_Position - 1, CTRAN_Position - 1);
	}
	/**
	 * Method used to modify CTRAN
	 * 
	 * @param content	Value to set
	 */
	public int set_CTRAN_Value(String content) {
		return setCharContentFor(CTRAN_Position, IPRNUM_Position, content, CTRAN_Length);
	}
	/**
	 * Returns the <code>CTRAN</code> property value of <code>char</code> type.
	 *
	 * @return <code>CTRAN</code> value.
	 */
	public String get_CTRAN_Value() {
		return getCompleteContentForSegment().substring(CTRAN_Position - 1, IPRNUM_Position - 1);
	}
	/**
	 * Method used to modify IPRNUM
	 * 
	 * @param content	Value to set
	 */
	public int set_IPRNUM_Value(String content) {
		// IPRNUM is the last field, so no following position exists. Total_Length + 1 (154) serves
		// as the end bound instead.
		return setCharContentFor(IPRNUM_Position, Total_Length + 1, content, IPRNUM_Length);
	}
	/**
	 * Returns the <code>IPRNUM</code> property value of <code>char</code> type.
	 *
	 * @return <code>IPRNUM</code> value.
	 */
	public String get_IPRNUM_Value() {
		// There is no end index, so this reads to the end of the segment text. Any characters past
		// position 153 would be included in the result.
		return getCompleteContentForSegment().substring(IPRNUM_Position - 1);
	}

	/**
	 * GRCLEKY group object.
	 */
	public class GRCLEKY extends PacbaseSegmentGroupe {
	
		/**
		 * Positions in this group count from the group's own first character, not from the start
		 * of KY01. Field map: GRD1 1-2, COFIC 3-4, GRD3 5-7, B1 8-9, B2 10-15, B3 16-17, B4 18-23,
		 * B7 24-26, TYLIG 27, B9 28-30.
		 */
		private GRD1 aGRD1RubGroupe;
			private int GRD1_Position = 1;
			private int GRD1_Length = 2;
		private int COFIC_Position = 3;
			private int COFIC_Length = 2;
		private GRD3 aGRD3RubGroupe;
			private int GRD3_Position = 5;
			private int GRD3_Length = 3;
		private int B1_Position = 8;
			private int B1_Length = 2;
		private int B2_Position = 10;
			private int B2_Length = 6;
		private int B3_Position = 16;
			private int B3_Length = 2;
		private int B4_Position = 18;
			private int B4_Length = 6;
		private int B7_Position = 24;
			private int B7_Length = 3;
		private int TYLIG_Position = 27;
			private int TYLIG_Length = 1;
		private int B9_Position = 28;
			private int B9_Length = 3;
		/**
		 * Must match GRCLEKY_Length in KY01 (30), because both describe the same span.
		 */
		private int Total_Length = 30;
	
		/**
		 * Records the mother group, the 1-based start position within it, and the length taken
		 * from this class's Total_Length. As an inner class, each instance is also tied to the
		 * KY01 instance that created it.
		 */
		public GRCLEKY(GenericPacbaseSegment mothergroup, int beginningIndexInGroup ) {
			setMotherGroup(mothergroup);
			setBeginningIndexInGroup(beginningIndexInGroup);
			setLengthGroup(Total_Length);
		}
		/**
		 * Method used to modify GRD1
		 * 
		 * @param content	Value to set
		 */
		public int set_GRD1_Value(String content) {
			// Writes both characters of GRD1, ending at COFIC_Position (3).
			return setCharContentFor(GRD1_Position, COFIC_Position, content, GRD1_Length);
		}
		/**
		 * Returns the <code>GRD1</code> property value of <code>GRD1</code> type.
		 *
		 * @return <code>GRD1</code> value.
		 */
		public GRD1 get_GRD1_Groupe_Value() {
			// Created on first use and then reused. The mother passed is this group rather than
			// KY01, so GRD1 position 1 is position 1 of GRCLEKY.
			if(aGRD1RubGroupe == null){
				aGRD1RubGroupe = new GRD1(this, GRD1_Position);
			}
			return aGRD1RubGroupe;
		}
		/**
		 * Method used to modify COFIC
		 * 
		 * @param content	Value to set
		 */
		public int set_COFIC_Value(String content) {
			// COFIC spans positions 3 and 4 of the group: 5 - 3 = 2 characters.
			return setCharContentFor(COFIC_Position, GRD3_Position, content, COFIC_Length);
		}
		/**
		 * Returns the <code>COFIC</code> property value of <code>char</code> type.
		 *
		 * @return <code>COFIC</code> value.
		 */
		public String get_COFIC_Value() {
			return getCompleteContentForSegment().substring(COFIC_Position - 1, GRD3_Position - 1);
		}
		/**
		 * Method used to modify GRD3
		 * 
		 * @param content	Value to set
		 */
		public int set_GRD3_Value(String content) {
			// Writes all three GRD3 characters, positions 5 to 7, ending at B1_Position (8).
			return setCharContentFor(GRD3_Position, B1_Position, content, GRD3_Length);
		}
		/**
		 * Returns the <code>GRD3</code> property value of <code>GRD3</code> type.
		 *
		 * @return <code>GRD3</code> value.
		 */
		public GRD3 get_GRD3_Groupe_Value() {
			// Created on first use and reused afterwards. It starts at position 5 of this group.
			if(aGRD3RubGroupe == null){
				aGRD3RubGroupe = new GRD3(this, GRD3_Position);
			}
			return aGRD3RubGroupe;
		}
		/**
		 * Method used to modify B1
		 * 
		 * @param content	Value to set
		 */
		public int set_B1_Value(String content) {
			return setCharContentFor(B1_Position, B2_Position, content, B1_Length);
		}
		/**
		 * Returns the <code>B1</code> property value of <code>char</code> type.
		 *
		 * @return <code>B1</code> value.
		 */
		public String get_B1_Value() {
			// substring(7, 9) returns the two B1 characters at group positions 8 and 9.
			return getCompleteContentForSegment().substring(B1_Position - 1, B2_Position - 1);
		}
		/**
		 * Method used to modify B2
		 * 
		 * @param content	Value to set
		 */
		public int set_B2_Value(String content) {
			return setCharContentFor(B2_Position, B3_Position, content, B2_Length);
		}
		/**
		 * Returns the <code>B2</code> property value of <code>char</code> type.
		 *
		 * @return <code>B2</code> value.
		 */
		public String get_B2_Value() {
			// substring(9, 15) returns the six B2 characters at positions 10 to 15.
			return getCompleteContentForSegment().substring(B2_Position - 1, B3_Position - 1);
		}
		/**
		 * Method used to modify B3
		 * 
		 * @param content	Value to set
		 */
		public int set_B3_Value(String content) {
			return setCharContentFor(B3_Position, B4_Position, content, B3_Length);
		}
		/**
		 * Returns the <code>B3</code> property value of <code>char</code> type.
		 *
		 * @return <code>B3</code> value.
		 */
		public String get_B3_Value() {
			return getCompleteContentForSegment().substring(B3_Position - 1, B4_Position - 1);
		}
		/**
		 * Method used to modify B4
		 * 
		 * @param content	Value to set
		 */
		public int set_B4_Value(String content) {
			return setCharContentFor(B4_Position, B7_Position, content, B4_Length);
		}
		/**
		 * Returns the <code>B4</code> property value of <code>char</code> type.
		 *
		 * @return <code>B4</code> value.
		 */
		public String get_B4_Value() {
			return getCompleteContentForSegment().substring(B4_Position - 1, B7_Position - 1);
		}
		/**
		 * Method used to modify B7
		 * 
		 * @param content	Value to set
		 */
		public int set_B7_Value(String content) {
			return setCharContentFor(B7_Position, TYLIG_Position, content, B7_Length);
		}
		/**
		 * Returns the <code>B7</code> property value of <code>char</code> type.
		 *
		 * @return <code>B7</code> value.
		 */
		public String get_B7_Value() {
			return getCompleteContentForSegment().substring(B7_Position - 1, TYLIG_Position - 1);
		}
		/**
		 * Method used to modify TYLIG
		 * 
		 * @param content	Value to set
		 */
		public int set_TYLIG_Value(String content) {
			return setCharContentFor(TYLIG_Position, B9_Position, content, TYLIG_Length);
		}
		/**
		 * Returns the <code>TYLIG</code> property value of <code>char</code> type.
		 *
		 * @return <code>TYLIG</code> value.
		 */
		public String get_TYLIG_Value() {
			return getCompleteContentForSegment().substring(TYLIG_Position - 1, B9_Position - 1);
		}
		/**
		 * Method used to modify B9
		 * 
		 * @param content	Value to set
		 */
		public int set_B9_Value(String content) {
			// B9 is the last field of the group: 28 + 3 = 31 = Total_Length + 1.
			return setCharContentFor(B9_Position, Total_Length + 1, content, B9_Length);
		}
		/**
		 * Returns the <code>B9</code> property value of <code>char</code> type.
		 *
		 * @return <code>B9</code> value.
		 */
		public String get_B9_Value() {
			// Reads from group position 28 to the end of the group text.
			return getCompleteContentForSegment().substring(B9_Position - 1);
		}
	
		/**
		 * GRD1 group object.
		 */
		public class GRD1 extends PacbaseSegmentGroupe {
		
			/**
			 * GRD1 holds a single numeric field, NUBIB, which spans both of its characters.
			 */
			private int NUBIB_Position = 1;
				private int NUBIB_Length = 2;
			private int Total_Length = 2;
		
			public GRD1(GenericPacbaseSegment mothergroup, int beginningIndexInGroup ) {
				setMotherGroup(mothergroup);
				setBeginningIndexInGroup(beginningIndexInGroup);
				setLengthGroup(Total_Length);
			}
			/**
			 * Method used to modify NUBIB
			 * 
			 * @param content	Value to set
			 */
			public int set_NUBIB_Value(String content) {
				// Numeric field: even the String overload is written through setIntContentFor,
				// unlike the character fields.
				return setIntContentFor(NUBIB_Position, Total_Length + 1, content, NUBIB_Length);
			}
			/**
			 * Returns the <code>NUBIB</code> property value of <code>char</code> type.
			 *
			 * @return <code>NUBIB</code> value.
			 */
			public String get_NUBIB_Value() {
				// Returns the raw characters. get_NUBIB_Int_Value gives the numeric reading of the
				// same span.
				return getCompleteContentForSegment().substring(NUBIB_Position - 1);
			}
			/**
			 * Method used to modify NUBIB with specific <code>int</code> methods.
			 * 
			 * @param content	Value to set
			 */
			public int set_NUBIB_Value(int content) {
				// Same bounds as the String overload. Only the type of the value passed differs.
				return setIntContentFor(NUBIB_Position, Total_Length + 1, content, NUBIB_Length);
			}
			/**
			 * Returns the <code>NUBIB</code> property value of <code>int</code> type.
			 *
			 * @return <code>NUBIB</code> as <code>int</code> value.
			 */
			public int get_NUBIB_Int_Value() {
				return getIntContentFor(NUBIB_Position, Total_Length, getCompleteContentForSegment().substring(NUBIB_Position - 1), NUBIB_Length);
			}
		
		}
		/**
		 * GRD3 group object.
		 */
		public class GRD3 extends PacbaseSegmentGroupe {
		
			/**
			 * GRD3 holds a single 3-character numeric field, NULIG.
			 */
			private int NULIG_Position = 1;
				private int NULIG_Length = 3;
			private int Total_Length = 3;
		
			public GRD3(GenericPacbaseSegment mothergroup, int beginningIndexInGroup ) {
				setMotherGroup(mothergroup);
				setBeginningIndexInGroup(beginningIndexInGroup);
				setLengthGroup(Total_Length);
			}
			/**
			 * Method used to modify NULIG
			 * 
			 * @param content	Value to set
			 */
			public int set_NULIG_Value(String content) {
				// Numeric field: the String overload is also written through setIntContentFor.
				return setIntContentFor(NULIG_Position, Total_Length + 1, content, NULIG_Length);
			}
			/**
			 * Returns the <code>NULIG</code> property value of <code>char</code> type.
			 *
			 * @return <code>NULIG</code> value.
			 */
			public String get_NULIG_Value() {
				// Raw text from position 1 to the end of the group. get_NULIG_Int_Value gives the
				// numeric reading.
				return getCompleteContentForSegment().substring(NULIG_Position - 1);
			}
			/**
			 * Method used to modify NULIG with specific <code>int</code> methods.
			 * 
			 * @param content	Value to set
			 */
			public int set_NULIG_Value(int content) {
				return setIntContentFor(NULIG_Position, Total_Length + 1, content, NULIG_Length);
			}
			/**
			 * Returns the <code>NULIG</code> property value of <code>int</code> type.
			 *
			 * @return <code>NULIG</code> as <code>int</code> value.
			 */
			public int get_NULIG_Int_Value() {
				return getIntContentFor(NULIG_Position, Total_Length, getCompleteContentForSegment().substring(NULIG_Position - 1), NULIG_Length);
			}
		
		}
	
	}

	/**
	 * GRPR01 group object.
	 */
	public class GRPR01 extends PacbaseSegmentGroupe {
	
		private GRNOBIB7 aGRNOBIB7RubGroupe;
			/**
			 * GRNOBIB7 starts at position 1 and is as long as this group, so it covers all 75
			 * characters.
			 */
			private int GRNOBIB7_Position = 1;
			private int GRNOBIB7_Length = 75;
		private int Total_Length = 75;
	
		public GRPR01(GenericPacbaseSegment mothergroup, int beginningIndexInGroup ) {
			setMotherGroup(mothergroup);
			setBeginningIndexInGroup(beginningIndexInGroup);
			setLengthGroup(Total_Length);
		}
		/**
		 * Method used to modify GRNOBIB7
		 * 
		 * @param content	Value to set
		 */
		public int set_GRNOBIB7_Value(String content) {
			// Writes the same span as set_GRPR01_Value in KY01, which is characters 31 to 105 of
			// the record.
			return setCharContentFor(GRNOBIB7_Position, Total_Length + 1, content, GRNOBIB7_Length);
		}
		/**
		 * Returns the <code>GRNOBIB7</code> property value of <code>GRNOBIB7</code> type.
		 *
		 * @return <code>GRNOBIB7</code> value.
		 */
		public GRNOBIB7 get_GRNOBIB7_Groupe_Value() {
			// Created on first use and reused afterwards, with this group as its mother.
			if(aGRNOBIB7RubGroupe == null){
				aGRNOBIB7RubGroupe = new GRNOBIB7(this, GRNOBIB7_Position);
			}
			return aGRNOBIB7RubGroupe;
		}
	
		/**
		 * GRNOBIB7 group object.
		 */
		public class GRNOBIB7 extends PacbaseSegmentGroupe {
		
			/**
			 * Field map: APPLI 1-3 and LIBIB 4-39, then mostly one-character fields. The longer
			 * ones are NLPAG 44-45, APPLIC 54-56, BIPOR 60-63 and DACTYV 74-75.
			 */
			private int APPLI_Position = 1;
				private int APPLI_Length = 3;
			private int LIBIB_Position = 4;
				private int LIBIB_Length = 36;
			private int INVDA_Position = 40;
				private int INVDA_Length = 1;
			private int CARVE_Position = 41;
				private int CARVE_Length = 1;
			private int OPTET_Position = 42;
				private int OPTET_Length = 1;
			private int OPQUE_Position = 43;
				private int OPQUE_Length = 1;
			private int NLPAG_Position = 44;
				private int NLPAG_Length = 2;
			private int SUPSA_Position = 46;
				private int SUPSA_Length = 1;
			private int SUPCO_Position = 47;
				private int SUPCO_Length = 1;
			private int R7_Position = 48;
				private int R7_Length = 1;
			private int OPAVP_Position = 49;
				private int OPAVP_Length = 1;
			private int OPAPR_Position = 50;
				private int OPAPR_Length = 1;
			private int LANGA_Position = 51;
				private int LANGA_Length = 1;
			private int VARIA_Position = 52;
				private int VARIA_Length = 1;
			private int TYPRO_Position = 53;
				private int TYPRO_Length = 1;
			private int APPLIC_Position = 54;
				private int APPLIC_Length = 3;
			private int R8_Position = 57;
				private int R8_Length = 1;
			private int NIVEAU_Position = 58;
				private int NIVEAU_Length = 1;
			private int ETABI_Position = 59;
				private int ETABI_Length = 1;
			private int BIPOR_Position = 60;
				private int BIPOR_Length = 4;
			private int CVEXT_Position = 64;
				private int CVEXT_Length = 1;
			private int QUOTE_Position = 65;
				private int QUOTE_Length = 1;
			private int FORDA_Position = 66;
				private int FORDA_Length = 1;
			private int DECPO_Position = 67;
				private int DECPO_Length = 1;
			private int VARIB_Position = 68;
				private int VARIB_Length = 1;
			private int COFOR_Position = 69;
				private int COFOR_Length = 1;
			private int SECUR_Position = 70;
				private int SECUR_Length = 1;
			private int CARHO_Position = 71;
				private int CARHO_Length = 1;
			private int FILLER0_Position = 72;
				private int FILLER0_Length = 1;
			private int DACTYR_Position = 73;
				private int DACTYR_Length = 1;
			private int DACTYV_Position = 74;
				private int DACTYV_Length = 2;
			/**
			 * DACTYV ends at 74 + 2 - 1 = 75. This matches GRNOBIB7_Length and GRPR01's
			 * Total_Length.
			 */
			private int Total_Length = 75;
		
			public GRNOBIB7(GenericPacbaseSegment mothergroup, int beginningIndexInGroup ) {
				setMotherGroup(mothergroup);
				setBeginningIndexInGroup(beginningIndexInGroup);
				setLengthGroup(Total_Length);
			}
			/**
			 * Method used to modify APPLI
			 * 
			 * @param content	Value to set
			 */
			public int set_APPLI_Value(String content) {
				return setCharContentFor(APPLI_Position, LIBIB_Position, content, APPLI_Length);
			}
			/**
			 * Returns the <code>APPLI</code> property value of <code>char</code> type.
			 *
			 * @return <code>APPLI</code> value.
			 */
			public String get_APPLI_Value() {
				return getCompleteContentForSegment().substring(APPLI_Position - 1, LIBIB_Position - 1);
			}
			/**
			 * Method used to modify LIBIB
			 * 
			 * @param content	Value to set
			 */
			public int set_LIBIB_Value(String content) {
				return setCharContentFor(LIBIB_Position, INVDA_Position, content, LIBIB_Length);
			}
			/**
			 * Returns the <code>LIBIB</code> property value of <code>char</code> type.
			 *
			 * @return <code>LIBIB</code> value.
			 */
			public String get_LIBIB_Value() {
				// substring(3, 39) returns the 36 LIBIB characters at positions 4 to 39.
				return getCompleteContentForSegment().substring(LIBIB_Position - 1, INVDA_Position - 1);
			}
			/**
			 * Method used to modify INVDA
			 * 
			 * @param content	Value to set
			 */
			public int set_INVDA_Value(String content) {
				return setCharContentFor(INVDA_Position, CARVE_Position, content, INVDA_Length);
			}
			/**
			 * Returns the <code>INVDA</code> property value of <code>char</code> type.
			 *
			 * @return <code>INVDA</code> value.
			 */
			public String get_INVDA_Value() {
				return getCompleteContentForSegment().substring(INVDA_Position - 1, CARVE_Position - 1);
			}
			/**
			 * Method used to modify CARVE
			 * 
			 * @param content	Value to set
			 */
			public int set_CARVE_Value(String content) {
				return setCharContentFor(CARVE_Position, OPTET_Position, content, CARVE_Length);
			}
			/**
			 * Returns the <code>CARVE</code> property value of <code>char</code> type.
			 *
			 * @return <code>CARVE</code> value.
			 */
			public String get_CARVE_Value() {
				return getCompleteContentForSegment().substring(CARVE_Position - 1, OPTET_Position - 1);
			}
			/**
			 * Method used to modify OPTET
			 * 
			 * @param content	Value to set
			 */
			public int set_OPTET_Value(String content) {
				return setCharContentFor(OPTET_Position, OPQUE_Position, content, OPTET_Length);
			}
			/**
			 * Returns the <code>OPTET</code> property value of <code>char</code> type.
			 *
			 * @return <code>OPTET</code> value.
			 */
			public String get_OPTET_Value() {
				return getCompleteContentForSegment().substring(OPTET_Position - 1, OPQUE_Position - 1);
			}
			/**
			 * Method used to modify OPQUE
			 * 
			 * @param content	Value to set
			 */
			public int set_OPQUE_Value(String content) {
				return setCharContentFor(OPQUE_Position, NLPAG_Position, content, OPQUE_Length);
			}
			/**
			 * Returns the <code>OPQUE</code> property value of <code>char</code> type.
			 *
			 * @return <code>OPQUE</code> value.
			 */
			public String get_OPQUE_Value() {
				return getCompleteContentForSegment().substring(OPQUE_Position - 1, NLPAG_Position - 1);
			}
			/**
			 * Method used to modify NLPAG
			 * 
			 * @param content	Value to set
			 */
			public int set_NLPAG_Value(String content) {
				// NLPAG is numeric, so the String overload is also written through
				// setIntContentFor over positions 44 and 45.
				return setIntContentFor(NLPAG_Position, SUPSA_Position, content, NLPAG_Length);
			}
			/**
			 * Returns the <code>NLPAG</code> property value of <code>char</code> type.
			 *
			 * @return <code>NLPAG</code> value.
			 */
			public String get_NLPAG_Value() {
				// Returns the two raw characters without any numeric conversion.
				return getCompleteContentForSegment().substring(NLPAG_Position - 1, SUPSA_Position - 1);
			}
			/**
			 * Method used to modify NLPAG with specific <code>int</code> methods.
			 * 
			 * @param content	Value to set
			 */
			public int set_NLPAG_Value(int content) {
				return setIntContentFor(NLPAG_Position, SUPSA_Position, content, NLPAG_Length);
			}
			/**
			 * Returns the <code>NLPAG</code> property value of <code>int</code> type.
			 *
			 * @return <code>NLPAG</code> as <code>int</code> value.
			 */
			public int get_NLPAG_Int_Value() {
				// Takes substring(43, 45), the two NLPAG characters, and converts them through
				// getIntContentFor.
				return getIntContentFor(NLPAG_Position, SUPSA_Position, getCompleteContentForSegment().substring(NLPAG_Position - 1, SUPSA_Position - 1), NLPAG_Length);
			}
			/**
			 * Method used to modify SUPSA
			 * 
			 * @param content	Value to set
			 */
			public int set_SUPSA_Value(String content) {
				return setCharContentFor(SUPSA_Position, SUPCO_Position, content, SUPSA_Length);
			}
			/**
			 * Returns the <code>SUPSA</code> property value of <code>char</code> type.
			 *
			 * @return <code>SUPSA</code> value.
			 */
			public String get_SUPSA_Value() {
				return getCompleteContentForSegment().substring(SUPSA_Position - 1, SUPCO_Position - 1);
			}
			/**
			 * Method used to modify SUPCO
			 * 
			 * @param content	Value to set
			 */
			public int set_SUPCO_Value(String content) {
				return setCharContentFor(SUPCO_Position, R7_Position, content, SUPCO_Length);
			}
			/**
			 * Returns the <code>SUPCO</code> property value of <code>char</code> type.
			 *
			 * @return <code>SUPCO</code> value.
			 */
			public String get_SUPCO_Value() {
				return getCompleteContentForSegment().substring(SUPCO_Position - 1, R7_Position - 1);
			}
			/**
			 * Method used to modify R7
			 * 
			 * @param content	Value to set
			 */
			public int set_R7_Value(String content) {
				return setCharContentFor(R7_Position, OPAVP_Position, content, R7_Length);
			}
			/**
			 * Returns the <code>R7</code> property value of <code>char</code> type.
			 *
			 * @return <code>R7</code> value.
			 */
			public String get_R7_Value() {
				return getCompleteContentForSegment().substring(R7_Position - 1, OPAVP_Position - 1);
			}
			/**
			 * Method used to modify OPAVP
			 * 
			 * @param content	Value to set
			 */
			public int set_OPAVP_Value(String content) {
				return setCharContentFor(OPAVP_Position, OPAPR_Position, content, OPAVP_Length);
			}
			/**
			 * Returns the <code>OPAVP</code> property value of <code>char</code> type.
			 *
			 * @return <code>OPAVP</code> value.
			 */
			public String get_OPAVP_Value() {
				return getCompleteContentForSegment().substring(OPAVP_Position - 1, OPAPR_Position - 1);
			}
			/**
			 * Method used to modify OPAPR
			 * 
			 * @param content	Value to set
			 */
			public int set_OPAPR_Value(String content) {
				return setCharContentFor(OPAPR_Position, LANGA_Position, content, OPAPR_Length);
			}
			/**
			 * Returns the <code>OPAPR</code> property value of <code>char</code> type.
			 *
			 * @return <code>OPAPR</code> value.
			 */
			public String get_OPAPR_Value() {
				return getCompleteContentForSegment().substring(OPAPR_Position - 1, LANGA_Position - 1);
			}
			/**
			 * Method used to modify LANGA
			 * 
			 * @param content	Value to set
			 */
			public int set_LANGA_Value(String content) {
				return setCharContentFor(LANGA_Position, VARIA_Position, content, LANGA_Length);
			}
			/**
			 * Returns the <code>LANGA</code> property value of <code>char</code> type.
			 *
			 * @return <code>LANGA</code> value.
			 */
			public String get_LANGA_Value() {
				return getCompleteContentForSegment().substring(LANGA_Position - 1, VARIA_Position - 1);
			}
			/**
			 * Method used to modify VARIA
			 * 
			 * @param content	Value to set
			 */
			public int set_VARIA_Value(String content) {
				return setCharContentFor(VARIA_Position, TYPRO_Position, content, VARIA_Length);
			}
			/**
			 * Returns the <code>VARIA</code> property value of <code>char</code> type.
			 *
			 * @return <code>VARIA</code> value.
			 */
			public String get_VARIA_Value() {
				return getCompleteContentForSegment().substring(VARIA_Position - 1, TYPRO_Position - 1);
			}
			/**
			 * Method used to modify TYPRO
			 * 
			 * @param content	Value to set
			 */
			public int set_TYPRO_Value(String content) {
				return setCharContentFor(TYPRO_Position, APPLIC_Position, content, TYPRO_Length);
			}
			/**
			 * Returns the <code>TYPRO</code> property value of <code>char</code> type.
			 *
			 * @return <code>TYPRO</code> value.
			 */
			public String get_TYPRO_Value() {
				return getCompleteContentForSegment().substring(TYPRO_Position - 1, APPLIC_Position - 1);
			}
			/**
			 * Method used to modify APPLIC
			 * 
			 * @param content	Value to set
			 */
			public int set_APPLIC_Value(String content) {
				return setCharContentFor(APPLIC_Position, R8_Position, content, APPLIC_Length);
			}
			/**
			 * Returns the <code>APPLIC</code> property value of <code>char</code> type.
			 *
			 * @return <code>APPLIC</code> value.
			 */
			public String get_APPLIC_Value() {
				return getCompleteContentForSegment().substring(APPLIC_Position - 1, R8_Position - 1);
			}
			/**
			 * Method used to modify R8
			 * 
			 * @param content	Value to set
			 */
			public int set_R8_Value(String content) {
				return setCharContentFor(R8_Position, NIVEAU_Position, content, R8_Length);
			}
			/**
			 * Returns the <code>R8</code> property value of <code>char</code> type.
			 *
			 * @return <code>R8</code> value.
			 */
			public String get_R8_Value() {
				return getCompleteContentForSegment().substring(R8_Position - 1, NIVEAU_Position - 1);
			}
			/**
			 * Method used to modify NIVEAU
			 * 
			 * @param content	Value to set
			 */
			public int set_NIVEAU_Value(String content) {
				// NIVEAU is a one-character numeric field, written through setIntContentFor.
				return setIntContentFor(NIVEAU_Position, ETABI_Position, content, NIVEAU_Length);
			}
			/**
			 * Returns the <code>NIVEAU</code> property value of <code>char</code> type.
			 *
			 * @return <code>NIVEAU</code> value.
			 */
			public String get_NIVEAU_Value() {
				return getCompleteContentForSegment().substring(NIVEAU_Position - 1, ETABI_Position - 1);
			}
			/**
			 * Method used to modify NIVEAU with specific <code>int</code> methods.
			 * 
			 * @param content	Value to set
			 */
			public int set_NIVEAU_Value(int content) {
				return setIntContentFor(NIVEAU_Position, ETABI_Position, content, NIVEAU_Length);
			}
			/**
			 * Returns the <code>NIVEAU</code> property value of <code>int</code> type.
			 *
			 * @return <code>NIVEAU</code> as <code>int</code> value.
			 */
			public int get_NIVEAU_Int_Value() {
				// Converts the single character at position 58, taken as substring(57, 58).
				return getIntContentFor(NIVEAU_Position, ETABI_Position, getCompleteContentForSegment().substring(NIVEAU_Position - 1, ETABI_Position - 1), NIVEAU_Length);
			}
			/**
			 * Method used to modify ETABI
			 * 
			 * @param content	Value to set
			 */
			public int set_ETABI_Value(String content) {
				return setCharContentFor(ETABI_Position, BIPOR_Position, content, ETABI_Length);
			}
			/**
			 * Returns the <code>ETABI</code> property value of <code>char</code> type.
			 *
			 * @return <code>ETABI</code> value.
			 */
			public String get_ETABI_Value() {
				return getCompleteContentForSegment().substring(ETABI_Position - 1, BIPOR_Position - 1);
			}
			/**
			 * Method used to modify BIPOR
			 * 
			 * @param content	Value to set
			 */
			public int set_BIPOR_Value(String content) {
				// BIPOR spans positions 60 to 63: 64 - 60 = 4 characters.
				return setCharContentFor(BIPOR_Position, CVEXT_Position, content, BIPOR_Length);
			}
			/**
			 * Returns the <code>BIPOR</code> property value of <code>char</code> type.
			 *
			 * @return <code>BIPOR</code> value.
			 */
			public String get_BIPOR_Value() {
				return getCompleteContentForSegment().substring(BIPOR_Position - 1, CVEXT_Position - 1);
			}
			/**
			 * Method used to modify CVEXT
			 * 
			 * @param content	Value to set
			 */
			public int set_CVEXT_Value(String content) {
				return setCharContentFor(CVEXT_Position, QUOTE_Position, content, CVEXT_Length);
			}
			/**
			 * Returns the <code>CVEXT</code> property value of <code>char</code> type.
			 *
			 * @return <code>CVEXT</code> value.
			 */
			public String get_CVEXT_Value() {
				return getCompleteContentForSegment().substring(CVEXT_Position - 1, QUOTE_Position - 1);
			}
			/**
			 * Method used to modify QUOTE
			 * 
			 * @param content	Value to set
			 */
			public int set_QUOTE_Value(String content) {
				return setCharContentFor(QUOTE_Position, FORDA_Position, content, QUOTE_Length);
			}
			/**
			 * Returns the <code>QUOTE</code> property value of <code>char</code> type.
			 *
			 * @return <code>QUOTE</code> value.
			 */
			public String get_QUOTE_Value() {
				return getCompleteContentForSegment().substring(QUOTE_Position - 1, FORDA_Position - 1);
			}
			/**
			 * Method used to modify FORDA
			 * 
			 * @param content	Value to set
			 */
			public int set_FORDA_Value(String content) {
				return setCharContentFor(FORDA_Position, DECPO_Position, content, FORDA_Length);
			}
			/**
			 * Returns the <code>FORDA</code> property value of <code>char</code> type.
			 *
			 * @return <code>FORDA</code> value.
			 */
			public String get_FORDA_Value() {
				return getCompleteContentForSegment().substring(FORDA_Position - 1, DECPO_Position - 1);
			}
			/**
			 * Method used to modify DECPO
			 * 
			 * @param content	Value to set
			 */
			public int set_DECPO_Value(String content) {
				return setCharContentFor(DECPO_Position, VARIB_Position, content, DECPO_Length);
			}
			/**
			 * Returns the <code>DECPO</code> property value of <code>char</code> type.
			 *
			 * @return <code>DECPO</code> value.
			 */
			public String get_DECPO_Value() {
				return getCompleteContentForSegment().substring(DECPO_Position - 1, VARIB_Position - 1);
			}
			/**
			 * Method used to modify VARIB
			 * 
			 * @param content	Value to set
			 */
			public int set_VARIB_Value(String content) {
				return setCharContentFor(VARIB_Position, COFOR_Position, content, VARIB_Length);
			}
			/**
			 * Returns the <code>VARIB</code> property value of <code>char</code> type.
			 *
			 * @return <code>VARIB</code> value.
			 */
			public String get_VARIB_Value() {
				return getCompleteContentForSegment().substring(VARIB_Position - 1, COFOR_Position - 1);
			}
			/**
			 * Method used to modify COFOR
			 * 
			 * @param content	Value to set
			 */
			public int set_COFOR_Value(String content) {
				return setCharContentFor(COFOR_Position, SECUR_Position, content, COFOR_Length);
			}
			/**
			 * Returns the <code>COFOR</code> property value of <code>char</code> type.
			 *
			 * @return <code>COFOR</code> value.
			 */
			public String get_COFOR_Value() {
				return getCompleteContentForSegment().substring(COFOR_Position - 1, SECUR_Position - 1);
			}
			/**
			 * Method used to modify SECUR
			 * 
			 * @param content	Value to set
			 */
			public int set_SECUR_Value(String content) {
				return setCharContentFor(SECUR_Position, CARHO_Position, content, SECUR_Length);
			}
			/**
			 * Returns the <code>SECUR</code> property value of <code>char</code> type.
			 *
			 * @return <code>SECUR</code> value.
			 */
			public String get_SECUR_Value() {
				return getCompleteContentForSegment().substring(SECUR_Position - 1, CARHO_Position - 1);
			}
			/**
			 * Method used to modify CARHO
			 * 
			 * @param content	Value to set
			 */
			public int set_CARHO_Value(String content) {
				return setCharContentFor(CARHO_Position, FILLER0_Position, content, CARHO_Length);
			}
			/**
			 * Returns the <code>CARHO</code> property value of <code>char</code> type.
			 *
			 * @return <code>CARHO</code> value.
			 */
			public String get_CARHO_Value() {
				return getCompleteContentForSegment().substring(CARHO_Position - 1, FILLER0_Position - 1);
			}
			/**
			 * Method used to modify FILLER0
			 * 
			 * @param content	Value to set
			 */
			public int set_FILLER0_Value(String content) {
				return setCharContentFor(FILLER0_Position, DACTYR_Position, content, FILLER0_Length);
			}
			/**
			 * Returns the <code>FILLER0</code> property value of <code>char</code> type.
			 *
			 * @return <code>FILLER0</code> value.
			 */
			public String get_FILLER0_Value() {
				return getCompleteContentForSegment().substring(FILLER0_Position - 1, DACTYR_Position - 1);
			}
			/**
			 * Method used to modify DACTYR
			 * 
			 * @param content	Value to set
			 */
			public int set_DACTYR_Value(String content) {
				return setCharContentFor(DACTYR_Position, DACTYV_Position, content, DACTYR_Length);
			}
			/**
			 * Returns the <code>DACTYR</code> property value of <code>char</code> type.
			 *
			 * @return <code>DACTYR</code> value.
			 */
			public String get_DACTYR_Value() {
				return getCompleteContentForSegment().substring(DACTYR_Position - 1, DACTYV_Position - 1);
			}
			/**
			 * Method used to modify DACTYV
			 * 
			 * @param content	Value to set
			 */
			public int set_DACTYV_Value(String content) {
				// DACTYV is the last field: 74 + 2 = 76 = Total_Length + 1.
				return setCharContentFor(DACTYV_Position, Total_Length + 1, content, DACTYV_Length);
			}
			/**
			 * Returns the <code>DACTYV</code> property value of <code>char</code> type.
			 *
			 * @return <code>DACTYV</code> value.
			 */
			public String get_DACTYV_Value() {
				// Reads from position 74 to the end of the group text.
				return getCompleteContentForSegment().substring(DACTYV_Position - 1);
			}
		
		}
	
	}

	/**
	 * GRSESSI group object.
	 */
	public class GRSESSI extends PacbaseSegmentGroupe {
	
		/**
		 * NUSES (positions 1-4) and NSVER (5-7) are numeric fields. ETSES (8) is a character
		 * field.
		 */
		private int NUSES_Position = 1;
			private int NUSES_Length = 4;
		private int NSVER_Position = 5;
			private int NSVER_Length = 3;
		private int ETSES_Position = 8;
			private int ETSES_Length = 1;
		/**
		 * Must match GRSESSI_Length (8) in KY01.
		 */
		private int Total_Length = 8;
	
		public GRSESSI(GenericPacbaseSegment mothergroup, int beginningIndexInGroup ) {
			setMotherGroup(mothergroup);
			setBeginningIndexInGroup(beginningIndexInGroup);
			setLengthGroup(Total_Length);
		}
		/**
		 * Method used to modify NUSES
		 * 
		 * @param content	Value to set
		 */
		public int set_NUSES_Value(String content) {
			// The String overload also writes through setIntContentFor, over positions 1 to 4.
			return setIntContentFor(NUSES_Position, NSVER_Position, content, NUSES_Length);
		}
		/**
		 * Returns the <code>NUSES</code> property value of <code>char</code> type.
		 *
		 * @return <code>NUSES</code> value.
		 */
		public String get_NUSES_Value() {
			return getCompleteContentForSegment().substring(NUSES_Position - 1, NSVER_Position - 1);
		}
		/**
		 * Method used to modify NUSES with specific <code>int</code> methods.
		 * 
		 * @param content	Value to set
		 */
		public int set_NUSES_Value(int content) {
			return setIntContentFor(NUSES_Position, NSVER_Position, content, NUSES_Length);
		}
		/**
		 * Returns the <code>NUSES</code> property value of <code>int</code> type.
		 *
		 * @return <code>NUSES</code> as <code>int</code> value.
		 */
		public int get_NUSES_Int_Value() {
			// Takes substring(0, 4), the four NUSES characters, and converts them through
			// getIntContentFor.
			return getIntContentFor(NUSES_Position, NSVER_Position, getCompleteContentForSegment().substring(NUSES_Position - 1, NSVER_Position - 1), NUSES_Length);
		}
		/**
		 * Method used to modify NSVER
		 * 
		 * @param content	Value to set
		 */
		public int set_NSVER_Value(String content) {
			return setIntContentFor(NSVER_Position, ETSES_Position, content, NSVER_Length);
		}
		/**
		 * Returns the <code>NSVER</code> property value of <code>char</code> type.
		 *
		 * @return <code>NSVER</code> value.
		 */
		public String get_NSVER_Value() {
			return getCompleteContentForSegment().substring(NSVER_Position - 1, ETSES_Position - 1);
		}
		/**
		 * Method used to modify NSVER with specific <code>int</code> methods.
		 * 
		 * @param content	Value to set
		 */
		public int set_NSVER_Value(int content) {
			return setIntContentFor(NSVER_Position, ETSES_Position, content, NSVER_Length);
		}
		/**
		 * Returns the <code>NSVER</code> property value of <code>int</code> type.
		 *
		 * @return <code>NSVER</code> as <code>int</code> value.
		 */
		public int get_NSVER_Int_Value() {
			// Takes substring(4, 7), the three NSVER characters, and converts them.
			return getIntContentFor(NSVER_Position, ETSES_Position, getCompleteContentForSegment().substring(NSVER_Position - 1, ETSES_Position - 1), NSVER_Length);
		}
		/**
		 * Method used to modify ETSES
		 * 
		 * @param content	Value to set
		 */
		public int set_ETSES_Value(String content) {
			// ETSES is the last field: 8 + 1 = 9 = Total_Length + 1.
			return setCharContentFor(ETSES_Position, Total_Length + 1, content, ETSES_Length);
		}
		/**
		 * Returns the <code>ETSES</code> property value of <code>char</code> type.
		 *
		 * @return <code>ETSES</code> value.
		 */
		public String get_ETSES_Value() {
			// Reads from position 8 to the end of the group text.
			return getCompleteContentForSegment().substring(ETSES_Position - 1);
		}
	
	}

}
