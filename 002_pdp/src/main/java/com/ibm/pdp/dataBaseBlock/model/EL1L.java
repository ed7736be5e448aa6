/*
 * Maps a fixed-width record of 161 characters onto named fields. Each field is read and written by
 * its 1-based start position, and ends where the next field starts. Getters cut the field out of
 * getCompleteContentForSegment() with substring. Setters pass start, end and length to
 * setCharContentFor or setIntContentFor; numeric fields also get an int setter and an int getter.
 * Runs of adjacent fields are also exposed as inner group classes, some nested, each built lazily
 * on first request with its mother and start, then cached. Group objects receive no text of their
 * own, only the mother, their start and their length.
 */
package com.ibm.pdp.dataBaseBlock.model;

import com.ibm.pdp.pacbase.util.segment.GenericPacbaseSegment;

/**
 * The layout is coded as pairs of static Position and Length fields. Each accessor's end index is
 * the next field's Position, so moving or resizing one field means updating that field's Position,
 * its Length and the Position of the field after it.
 */
public class EL1L extends PacbaseSegment
{
	public static final java.lang.String copyright = "Licensed Materials - Property of Sample Vendor\n"
			+ "5725-H03\n"
			+ "(C) Copyright Sample Vendor Corp. 2010, 2014.   All rights reserved.\n"
			+ "US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Sample Vendor Corp.";
	/**
	 * Covers record positions 1 to 27 of EL1L. Inside this class positions start again at 1,
	 * counted from the start the constructor records.
	 */
	public class GRCLEEL extends PacbaseSegmentGroupe
	{
		/**
		 * Instance field initializers run before this body, so Total_Length is already 27 when
		 * setLengthGroup reads it, even though it is declared at the bottom of the class.
		 */
		public GRCLEEL(GenericPacbaseSegment group, int beginningIndexInGroup) {
			setMotherGroup(group);
			setBeginningIndexInGroup(beginningIndexInGroup);
			setLengthGroup(Total_Length);
		} 
		/**
		 * NUBIB occupies group positions 1 to 2. Its end is taken from COBLOC_Position, so
		 * NUBIB_Length and COBLOC_Position must agree.
		 */
		private int NUBIB_Position = 1;
		private int NUBIB_Length = 2;
		/**
		 * Numeric fields get two setter overloads, String and int, and both go through
		 * setIntContentFor with the same start, end and length. Only the type of the content
		 * differs.
		 */
		public int set_NUBIB_Value(String content) {return setIntContentFor(NUBIB_Position, COBLOC_Position, content, NUBIB_Length);}
		/**
		 * substring(NUBIB_Position-1, COBLOC_Position-1) turns the 1-based positions into Java's
		 * 0-based, end-exclusive indexes. Here that is substring(0, 2), which yields two
		 * characters.
		 */
		public String get_NUBIB_Value() {return (getCompleteContentForSegment().substring(NUBIB_Position-1, COBLOC_Position-1));}
		public int set_NUBIB_Value(int content) {return setIntContentFor(NUBIB_Position, COBLOC_Position, content, NUBIB_Length);}
		/**
		 * The text handed to getIntContentFor is the same slice that get_NUBIB_Value returns.
		 * Converting it to an int is left to the inherited method.
		 */
		public int get_NUBIB_Int_Value() {return getIntContentFor(NUBIB_Position, COBLOC_Position, getCompleteContentForSegment().substring(NUBIB_Position-1, COBLOC_Position-1), NUBIB_Length);}
		private int COBLOC_Position = 3;
		private int COBLOC_Length = 6;
		public int set_COBLOC_Value(String content) {return setCharContentFor(COBLOC_Position, NUMERA_Position, content, COBLOC_Length);}
		public String get_COBLOC_Value() {return (getCompleteContentForSegment().substring(COBLOC_Position-1, NUMERA_Position-1));}
		private int NUMERA_Position = 9;
		private int NUMERA_Length = 3;
		/**
		 * NUMERA runs from position 9 to just before NUMERB at 12, so the getter reads
		 * substring(8, 11). That is three characters, matching NUMERA_Length.
		 */
		public int set_NUMERA_Value(String content) {return setIntContentFor(NUMERA_Position, NUMERB_Position, content, NUMERA_Length);}
		public String get_NUMERA_Value() {return (getCompleteContentForSegment().substring(NUMERA_Position-1, NUMERB_Position-1));}
		public int set_NUMERA_Value(int content) {return setIntContentFor(NUMERA_Position, NUMERB_Position, content, NUMERA_Length);}
		public int get_NUMERA_Int_Value() {return getIntContentFor(NUMERA_Position, NUMERB_Position, getCompleteContentForSegment().substring(NUMERA_Position-1, NUMERB_Position-1), NUMERA_Length);}
		private int NUMERB_Position = 12;
		private int NUMERB_Length = 3;
		public int set_NUMERB_Value(String content) {return setIntContentFor(NUMERB_Position, NUMERC_Position, content, NUMERB_Length);}
		public String get_NUMERB_Value() {return (getCompleteContentForSegment().substring(NUMERB_Position-1, NUMERC_Position-1));}
		public int set_NUMERB_Value(int content) {return setIntContentFor(NUMERB_Position, NUMERC_Position, content, NUMERB_Length);}
		public int get_NUMERB_Int_Value() {return getIntContentFor(NUMERB_Position, NUMERC_Position, getCompleteContentForSegment().substring(NUMERB_Position-1, NUMERC_Position-1), NUMERB_Length);}
		private int NUMERC_Position = 15;
		private int NUMERC_Length = 3;
		public int set_NUMERC_Value(String content) {return setIntContentFor(NUMERC_Position, NUMERD_Position, content, NUMERC_Length);}
		public String get_NUMERC_Value() {return (getCompleteContentForSegment().substring(NUMERC_Position-1, NUMERD_Position-1));}
		public int set_NUMERC_Value(int content) {return setIntContentFor(NUMERC_Position, NUMERD_Position, content, NUMERC_Length);}
		public int get_NUMERC_Int_Value() {return getIntContentFor(NUMERC_Position, NUMERD_Position, getCompleteContentForSegment().substring(NUMERC_Position-1, NUMERD_Position-1), NUMERC_Length);}
		private int NUMERD_Position = 18;
		private int NUMERD_Length = 3;
		public int set_NUMERD_Value(String content) {return setIntContentFor(NUMERD_Position, NUMERE_Position, content, NUMERD_Length);}
		public String get_NUMERD_Value() {return (getCompleteContentForSegment().substring(NUMERD_Position-1, NUMERE_Position-1));}
		public int set_NUMERD_Value(int content) {return setIntContentFor(NUMERD_Position, NUMERE_Position, content, NUMERD_Length);}
		public int get_NUMERD_Int_Value() {return getIntContentFor(NUMERD_Position, NUMERE_Position, getCompleteContentForSegment().substring(NUMERD_Position-1, NUMERE_Position-1), NUMERD_Length);}
		private int NUMERE_Position = 21;
		private int NUMERE_Length = 3;
		public int set_NUMERE_Value(String content) {return setIntContentFor(NUMERE_Position, NUMERF_Position, content, NUMERE_Length);}
		public String get_NUMERE_Value() {return (getCompleteContentForSegment().substring(NUMERE_Position-1, NUMERF_Position-1));}
		public int set_NUMERE_Value(int content) {return setIntContentFor(NUMERE_Position, NUMERF_Position, content, NUMERE_Length);}
		public int get_NUMERE_Int_Value() {return getIntContentFor(NUMERE_Position, NUMERF_Position, getCompleteContentForSegment().substring(NUMERE_Position-1, NUMERF_Position-1), NUMERE_Length);}
		private int NUMERF_Position = 24;
		private int NUMERF_Length = 3;
		public int set_NUMERF_Value(String content) {return setIntContentFor(NUMERF_Position, NUOPT_Position, content, NUMERF_Length);}
		public String get_NUMERF_Value() {return (getCompleteContentForSegment().substring(NUMERF_Position-1, NUOPT_Position-1));}
		public int set_NUMERF_Value(int content) {return setIntContentFor(NUMERF_Position, NUOPT_Position, content, NUMERF_Length);}
		public int get_NUMERF_Int_Value() {return getIntContentFor(NUMERF_Position, NUOPT_Position, getCompleteContentForSegment().substring(NUMERF_Position-1, NUOPT_Position-1), NUMERF_Length);}
		private int NUOPT_Position = 27;
		private int NUOPT_Length = 1;
		/**
		 * As the last field of the group, NUOPT uses Total_Length+1 (28) as its end instead of a
		 * following field's position.
		 */
		public int set_NUOPT_Value(String content) {return setCharContentFor(NUOPT_Position, Total_Length+1, content, NUOPT_Length);}
		/**
		 * The last field reads from its start to the end of whatever
		 * getCompleteContentForSegment() returns, here substring(26). It yields exactly one
		 * character only when that content is 27 long.
		 */
		public String get_NUOPT_Value() {return (getCompleteContentForSegment().substring(NUOPT_Position - 1));}
		private int Total_Length = 27;
	}
	/**
	 * Cache for the GRCLEEL view. It stays null until get_GRCLEEL_Groupe_Value is first called.
	 */
	private GRCLEEL aGRCLEELRubGroupe;
	private static int GRCLEEL_Position = 1;
	private static int GRCLEEL_Length = 27;
	/**
	 * Writes all 27 characters of the group as one character field, from position 1 up to NUENR at
	 * 28. This overwrites every subfield, numeric ones included, in a single call.
	 */
	public int set_GRCLEEL_Value(String content) {return setCharContentFor(GRCLEEL_Position, NUENR_Position, content, GRCLEEL_Length);}
	public GRCLEEL get_GRCLEEL_Groupe_Value() 
	{ 
		// Built once with this segment as mother and position 1. Later calls return the same
		// object, so every caller shares one view of the group.
		if (aGRCLEELRubGroupe == null) aGRCLEELRubGroupe = new GRCLEEL(this, GRCLEEL_Position); 
		return aGRCLEELRubGroupe;
	} 
	private static int NUENR_Position = 28;
	private static int NUENR_Length = 2;
	public int set_NUENR_Value(String content) {return setCharContentFor(NUENR_Position, COCA_Position, content, NUENR_Length);}
	public String get_NUENR_Value() {return (getCompleteContentForSegment().substring(NUENR_Position-1, COCA_Position-1));}
	private static int COCA_Position = 30;
	private static int COCA_Length = 2;
	public int set_COCA_Value(String content) {return setCharContentFor(COCA_Position, GRTYBLOC_Position, content, COCA_Length);}
	public String get_COCA_Value() {return (getCompleteContentForSegment().substring(COCA_Position-1, GRTYBLOC_Position-1));}
	/**
	 * Two one-character subfields at record positions 32 and 33, which set_GRTYBLOC_Value can also
	 * write together.
	 */
	public class GRTYBLOC extends PacbaseSegmentGroupe
	{
		public GRTYBLOC(GenericPacbaseSegment group, int beginningIndexInGroup) {
			setMotherGroup(group);
			setBeginningIndexInGroup(beginningIndexInGroup);
			setLengthGroup(Total_Length);
		} 
		private int TYBLO1_Position = 1;
		private int TYBLO1_Length = 1;
		public int set_TYBLO1_Value(String content) {return setCharContentFor(TYBLO1_Position, TYBLO2_Position, content, TYBLO1_Length);}
		public String get_TYBLO1_Value() {return (getCompleteContentForSegment().substring(TYBLO1_Position-1, TYBLO2_Position-1));}
		private int TYBLO2_Position = 2;
		private int TYBLO2_Length = 1;
		/**
		 * The final subfield ends at Total_Length+1 (3), so it spans position 2 only.
		 */
		public int set_TYBLO2_Value(String content) {return setCharContentFor(TYBLO2_Position, Total_Length+1, content, TYBLO2_Length);}
		public String get_TYBLO2_Value() {return (getCompleteContentForSegment().substring(TYBLO2_Position - 1));}
		private int Total_Length = 2;
	}
	private GRTYBLOC aGRTYBLOCRubGroupe;
	/**
	 * This outer GRTYBLOC_Position (32) differs from the field of the same name inside GRPR1L
	 * (51). Code inside GRPR1L sees only its own field.
	 */
	private static int GRTYBLOC_Position = 32;
	private static int GRTYBLOC_Length = 2;
	public int set_GRTYBLOC_Value(String content) {return setCharContentFor(GRTYBLOC_Position, FABLOC_Position, content, GRTYBLOC_Length);}
	public GRTYBLOC get_GRTYBLOC_Groupe_Value() 
	{ 
		// Caches a group starting at record position 32 with length 2.
		if (aGRTYBLOCRubGroupe == null) aGRTYBLOCRubGroupe = new GRTYBLOC(this, GRTYBLOC_Position); 
		return aGRTYBLOCRubGroupe;
	} 
	private static int FABLOC_Position = 34;
	private static int FABLOC_Length = 1;
	public int set_FABLOC_Value(String content) {return setCharContentFor(FABLOC_Position, XOPEUR_Position, content, FABLOC_Length);}
	public String get_FABLOC_Value() {return (getCompleteContentForSegment().substring(FABLOC_Position-1, XOPEUR_Position-1));}
	private static int XOPEUR_Position = 35;
	private static int XOPEUR_Length = 1;
	public int set_XOPEUR_Value(String content) {return setCharContentFor(XOPEUR_Position, GRPR1L_Position, content, XOPEUR_Length);}
	public String get_XOPEUR_Value() {return (getCompleteContentForSegment().substring(XOPEUR_Position-1, GRPR1L_Position-1));}
	/**
	 * Groups record positions 36 to 105 (36 + 70 = 106, where LIBEDS starts). Its inner GRTYBLOC,
	 * FABLOC and COBLOC shadow the outer names of the same name, with offsets relative to this
	 * group.
	 */
	public class GRPR1L extends PacbaseSegmentGroupe
	{
		public GRPR1L(GenericPacbaseSegment group, int beginningIndexInGroup) {
			setMotherGroup(group);
			setBeginningIndexInGroup(beginningIndexInGroup);
			setLengthGroup(Total_Length);
		} 
		/**
		 * Group position 1, not the outer GRCLEEL's COBLOC at 3. The two share only a name.
		 */
		private int COBLOC_Position = 1;
		private int COBLOC_Length = 6;
		public int set_COBLOC_Value(String content) {return setCharContentFor(COBLOC_Position, LIBLOC_Position, content, COBLOC_Length);}
		public String get_COBLOC_Value() {return (getCompleteContentForSegment().substring(COBLOC_Position-1, LIBLOC_Position-1));}
		private int LIBLOC_Position = 7;
		private int LIBLOC_Length = 36;
		public int set_LIBLOC_Value(String content) {return setCharContentFor(LIBLOC_Position, NOMEXT_Position, content, LIBLOC_Length);}
		public String get_LIBLOC_Value() {return (getCompleteContentForSegment().substring(LIBLOC_Position-1, NOMEXT_Position-1));}
		private int NOMEXT_Position = 43;
		private int NOMEXT_Length = 8;
		/**
		 * The end comes from this class's own GRTYBLOC_Position (51), so NOMEXT spans 43 to 50,
		 * its 8 characters.
		 */
		public int set_NOMEXT_Value(String content) {return setCharContentFor(NOMEXT_Position, GRTYBLOC_Position, content, NOMEXT_Length);}
		public String get_NOMEXT_Value() {return (getCompleteContentForSegment().substring(NOMEXT_Position-1, GRTYBLOC_Position-1));}
		/**
		 * Same layout as the outer GRTYBLOC but a separate class. Its mother is the enclosing
		 * GRPR1L, not EL1L.
		 */
		public class GRTYBLOC extends PacbaseSegmentGroupe
		{
			public GRTYBLOC(GenericPacbaseSegment group, int beginningIndexInGroup) {
				setMotherGroup(group);
				setBeginningIndexInGroup(beginningIndexInGroup);
				setLengthGroup(Total_Length);
			} 
			private int TYBLO1_Position = 1;
			private int TYBLO1_Length = 1;
			public int set_TYBLO1_Value(String content) {return setCharContentFor(TYBLO1_Position, TYBLO2_Position, content, TYBLO1_Length);}
			public String get_TYBLO1_Value() {return (getCompleteContentForSegment().substring(TYBLO1_Position-1, TYBLO2_Position-1));}
			private int TYBLO2_Position = 2;
			private int TYBLO2_Length = 1;
			public int set_TYBLO2_Value(String content) {return setCharContentFor(TYBLO2_Position, Total_Length+1, content, TYBLO2_Length);}
			public String get_TYBLO2_Value() {return (getCompleteContentForSegment().substring(TYBLO2_Position - 1));}
			private int Total_Length = 2;
		}
		private GRTYBLOC aGRTYBLOCRubGroupe;
		/**
		 * Position 51 within GRPR1L. It shadows the outer static field of value 32.
		 */
		private int GRTYBLOC_Position = 51;
		private int GRTYBLOC_Length = 2;
		public int set_GRTYBLOC_Value(String content) {return setCharContentFor(GRTYBLOC_Position, NULIG_Position, content, GRTYBLOC_Length);}
		public GRTYBLOC get_GRTYBLOC_Groupe_Value() 
		{ 
			// Passes this GRPR1L as mother, so the cached view is nested two levels below the
			// record.
			if (aGRTYBLOCRubGroupe == null) aGRTYBLOCRubGroupe = new GRTYBLOC(this, GRTYBLOC_Position); 
			return aGRTYBLOCRubGroupe;
		} 
		private int NULIG_Position = 53;
		private int NULIG_Length = 3;
		/**
		 * The end comes from GRPR1L's FABLOC_Position (56), giving NULIG positions 53 to 55.
		 */
		public int set_NULIG_Value(String content) {return setIntContentFor(NULIG_Position, FABLOC_Position, content, NULIG_Length);}
		public String get_NULIG_Value() {return (getCompleteContentForSegment().substring(NULIG_Position-1, FABLOC_Position-1));}
		public int set_NULIG_Value(int content) {return setIntContentFor(NULIG_Position, FABLOC_Position, content, NULIG_Length);}
		public int get_NULIG_Int_Value() {return getIntContentFor(NULIG_Position, FABLOC_Position, getCompleteContentForSegment().substring(NULIG_Position-1, FABLOC_Position-1), NULIG_Length);}
		/**
		 * This FABLOC sits at group position 56 and shadows the outer record's FABLOC at 34.
		 */
		private int FABLOC_Position = 56;
		private int FABLOC_Length = 1;
		public int set_FABLOC_Value(String content) {return setCharContentFor(FABLOC_Position, NOMEXS_Position, content, FABLOC_Length);}
		public String get_FABLOC_Value() {return (getCompleteContentForSegment().substring(FABLOC_Position-1, NOMEXS_Position-1));}
		private int NOMEXS_Position = 57;
		private int NOMEXS_Length = 8;
		public int set_NOMEXS_Value(String content) {return setCharContentFor(NOMEXS_Position, OPAVL1_Position, content, NOMEXS_Length);}
		public String get_NOMEXS_Value() {return (getCompleteContentForSegment().substring(NOMEXS_Position-1, OPAVL1_Position-1));}
		private int OPAVL1_Position = 65;
		private int OPAVL1_Length = 1;
		public int set_OPAVL1_Value(String content) {return setCharContentFor(OPAVL1_Position, OPAPL1_Position, content, OPAVL1_Length);}
		public String get_OPAVL1_Value() {return (getCompleteContentForSegment().substring(OPAVL1_Position-1, OPAPL1_Position-1));}
		private int OPAPL1_Position = 66;
		private int OPAPL1_Length = 1;
		public int set_OPAPL1_Value(String content) {return setCharContentFor(OPAPL1_Position, GRNUVERB_Position, content, OPAPL1_Length);}
		public String get_OPAPL1_Value() {return (getCompleteContentForSegment().substring(OPAPL1_Position-1, GRNUVERB_Position-1));}
		public class GRNUVERB extends PacbaseSegmentGroupe
		{
			public GRNUVERB(GenericPacbaseSegment group, int beginningIndexInGroup) {
				setMotherGroup(group);
				setBeginningIndexInGroup(beginningIndexInGroup);
				setLengthGroup(Total_Length);
			} 
			private int NUVERS_Position = 1;
			private int NUVERS_Length = 4;
			/**
			 * The only subfield, so its end is Total_Length+1 (5) and it covers all four
			 * characters of the group.
			 */
			public int set_NUVERS_Value(String content) {return setIntContentFor(NUVERS_Position, Total_Length+1, content, NUVERS_Length);}
			public String get_NUVERS_Value() {return (getCompleteContentForSegment().substring(NUVERS_Position - 1));}
			public int set_NUVERS_Value(int content) {return setIntContentFor(NUVERS_Position, Total_Length+1, content, NUVERS_Length);}
			/**
			 * The end argument here is Total_Length (4), not Total_Length+1 as in the setters. The
			 * text read is still everything from index 0 onward.
			 */
			public int get_NUVERS_Int_Value() {return getIntContentFor(NUVERS_Position, Total_Length, getCompleteContentForSegment().substring(NUVERS_Position - 1), NUVERS_Length);}
			private int Total_Length = 4;
		}
		private GRNUVERB aGRNUVERBRubGroupe;
		private int GRNUVERB_Position = 67;
		private int GRNUVERB_Length = 4;
		/**
		 * The last field of GRPR1L ends at this group's Total_Length+1 (71). Positions 67 to 70
		 * hold the version group.
		 */
		public int set_GRNUVERB_Value(String content) {return setCharContentFor(GRNUVERB_Position, Total_Length+1, content, GRNUVERB_Length);}
		public GRNUVERB get_GRNUVERB_Groupe_Value() 
		{ 
			// Created lazily with GRPR1L as mother and start 67, then reused.
			if (aGRNUVERBRubGroupe == null) aGRNUVERBRubGroupe = new GRNUVERB(this, GRNUVERB_Position); 
			return aGRNUVERBRubGroupe;
		} 
		/**
		 * Must equal the sum of the subfield lengths: 6+36+8+2+3+1+8+1+1+4 = 70. It must also
		 * match GRPR1L_Length in the outer class.
		 */
		private int Total_Length = 70;
	}
	private GRPR1L aGRPR1LRubGroupe;
	private static int GRPR1L_Position = 36;
	private static int GRPR1L_Length = 70;
	/**
	 * Ends at LIBEDS_Position, 106, so it writes the 70 characters of the whole group at once.
	 */
	public int set_GRPR1L_Value(String content) {return setCharContentFor(GRPR1L_Position, LIBEDS_Position, content, GRPR1L_Length);}
	public GRPR1L get_GRPR1L_Groupe_Value() 
	{ 
		// The cached GRPR1L starts at record position 36, and its nested groups are reached only
		// through it.
		if (aGRPR1LRubGroupe == null) aGRPR1LRubGroupe = new GRPR1L(this, GRPR1L_Position); 
		return aGRPR1LRubGroupe;
	} 
	/**
	 * LIBEDS holds positions 106 to 155, the 50 characters up to OPTEL1.
	 */
	private static int LIBEDS_Position = 106;
	private static int LIBEDS_Length = 50;
	public int set_LIBEDS_Value(String content) {return setCharContentFor(LIBEDS_Position, OPTEL1_Position, content, LIBEDS_Length);}
	public String get_LIBEDS_Value() {return (getCompleteContentForSegment().substring(LIBEDS_Position-1, OPTEL1_Position-1));}
	private static int OPTEL1_Position = 156;
	private static int OPTEL1_Length = 1;
	public int set_OPTEL1_Value(String content) {return setCharContentFor(OPTEL1_Position, OPQUL1_Position, content, OPTEL1_Length);}
	public String get_OPTEL1_Value() {return (getCompleteContentForSegment().substring(OPTEL1_Position-1, OPQUL1_Position-1));}
	private static int OPQUL1_Position = 157;
	private static int OPQUL1_Length = 1;
	public int set_OPQUL1_Value(String content) {return setCharContentFor(OPQUL1_Position, NUPRG_Position, content, OPQUL1_Length);}
	public String get_OPQUL1_Value() {return (getCompleteContentForSegment().substring(OPQUL1_Position-1, NUPRG_Position-1));}
	private static int NUPRG_Position = 158;
	private static int NUPRG_Length = 2;
	/**
	 * NUPRG holds two digits at 158 to 159. Its end is the start of the group that follows,
	 * GRNUORGX.
	 */
	public int set_NUPRG_Value(String content) {return setIntContentFor(NUPRG_Position, GRNUORGX_Position, content, NUPRG_Length);}
	public String get_NUPRG_Value() {return (getCompleteContentForSegment().substring(NUPRG_Position-1, GRNUORGX_Position-1));}
	public int set_NUPRG_Value(int content) {return setIntContentFor(NUPRG_Position, GRNUORGX_Position, content, NUPRG_Length);}
	public int get_NUPRG_Int_Value() {return getIntContentFor(NUPRG_Position, GRNUORGX_Position, getCompleteContentForSegment().substring(NUPRG_Position-1, GRNUORGX_Position-1), NUPRG_Length);}
	/**
	 * A one-character group at record position 160 that wraps the single numeric subfield NUORGE.
	 */
	public class GRNUORGX extends PacbaseSegmentGroupe
	{
		public GRNUORGX(GenericPacbaseSegment group, int beginningIndexInGroup) {
			setMotherGroup(group);
			setBeginningIndexInGroup(beginningIndexInGroup);
			setLengthGroup(Total_Length);
		} 
		private int NUORGE_Position = 1;
		private int NUORGE_Length = 1;
		/**
		 * NUORGE is the only subfield, so it fills the whole group and ends at Total_Length+1 (2).
		 */
		public int set_NUORGE_Value(String content) {return setIntContentFor(NUORGE_Position, Total_Length+1, content, NUORGE_Length);}
		public String get_NUORGE_Value() {return (getCompleteContentForSegment().substring(NUORGE_Position - 1));}
		public int set_NUORGE_Value(int content) {return setIntContentFor(NUORGE_Position, Total_Length+1, content, NUORGE_Length);}
		public int get_NUORGE_Int_Value() {return getIntContentFor(NUORGE_Position, Total_Length, getCompleteContentForSegment().substring(NUORGE_Position - 1), NUORGE_Length);}
		private int Total_Length = 1;
	}
	private GRNUORGX aGRNUORGXRubGroupe;
	private static int GRNUORGX_Position = 160;
	private static int GRNUORGX_Length = 1;
	/**
	 * Writes position 160 as plain characters. Numeric handling applies only through the group's
	 * NUORGE setters.
	 */
	public int set_GRNUORGX_Value(String content) {return setCharContentFor(GRNUORGX_Position, SUITE_Position, content, GRNUORGX_Length);}
	public GRNUORGX get_GRNUORGX_Groupe_Value() 
	{ 
		if (aGRNUORGXRubGroupe == null) aGRNUORGXRubGroupe = new GRNUORGX(this, GRNUORGX_Position); 
		return aGRNUORGXRubGroupe;
	} 
	private static int SUITE_Position = 161;
	private static int SUITE_Length = 1;
	/**
	 * SUITE is the last record field, so its end is the outer static Total_Length+1 (162).
	 */
	public int set_SUITE_Value(String content) {return setCharContentFor(SUITE_Position, Total_Length+1, content, SUITE_Length);}
	/**
	 * Reads from index 160 to the end of the content. This gives one character when the record is
	 * 161 long; longer content would return the extra characters too.
	 */
	public String get_SUITE_Value() {return (getCompleteContentForSegment().substring(SUITE_Position-1));}
	/**
	 * Record length used by both constructors. It must equal the last field's Position plus its
	 * Length, 161 + 1 − 1.
	 */
	private static int Total_Length = 161;
	/**
	 * Starts from a string of blanks and the record length 161. Any padding or trimming to that
	 * length is done by initializeWith.
	 */
	public EL1L()  { 
		super();
		initializeWith("                                                                                                    ", Total_Length);
	} 
	public EL1L(String content)  { 
		super();
		// Puts one blank in front of the caller's text before handing it over. initializeWith
		// therefore receives a string one character longer than content.
		initializeWith(" " + content, Total_Length);
	} 
}
