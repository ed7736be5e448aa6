package com.ibm.pdp.pacbase.util.extraction.dialog.model;

import com.ibm.pdp.pacbase.util.segment.GenericPacbaseSegment;

/**
 * Model Segment EY28.
 * 
 */
@SuppressWarnings("unused")
public class EY28 extends PacbaseSegment {

	public static final String copyright = "Licensed Materials - Property of Examplesoft\n5725-h03\n(C) Copyright Examplesoft 2010, 2014.   All rights reserved.\nUS Government Users Restricted Rights - "
			+ "Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Examplesoft.";
	private GRI28 aGRI28RubGroupe;
	/**
	 * Segment layout, 1-based and contiguous: GRCLEEY 1-35, GRI28 36-42, GROPEUR 43-45, GRCOBEX
	 * 46-94, GRSTRNP 95-98, SUITE 99, ICAT 100, GRTABANA 101-105, GROPDAT 106-107, DATSEP 108.
	 * Each position equals the previous position plus its length, so changing one length means
	 * shifting every later position and Total_Length.
	 */
	private static int GRI28_Position = 36;
	private static int GRI28_Length = 7;

	/**
	 * Mapping Group : GRI28
	 */
	public class GRI28 extends PacbaseSegmentGroupe {

		/**
		 * GRI28 layout: COFON 1-2, COSFO 3-4, NULI8 5-7. Total_Length must stay equal to
		 * GRI28_Length (7) at the segment level.
		 */
		private int COFON_Position = 1;
		private int COFON_Length = 2;
		private int COSFO_Position = 3;
		private int COSFO_Length = 2;
		private int NULI8_Position = 5;
		private int NULI8_Length = 3;
		private int Total_Length = 7;

		/**
		 * Group GRI28
		 * 
		 * @param motherGroup
		 *            Mother group for this one
		 * @param begingroup
		 *            position of this group
		 */
		public GRI28(GenericPacbaseSegment motherGroup, int begingroup) {
			// Binds the group to its parent and start position and fixes its length at 7. The
			// field positions below count from that start, not from the segment's position 1.
			setMotherGroup(motherGroup);
			setBeginningIndexInGroup(begingroup);
			setLengthGroup(this.Total_Length);
		}

		/**
		 * COFON Input Mapping Grammar:
		 * <EM>(C(2)</EM><EM>)</EM>
		 * 
		 * @param value
		 *            data to use to fill the field
		 * @return number of data written
		 */
		public int set_COFON_Value(String value) {
			// The second argument is the start of the next field, used as an exclusive 1-based
			// end. COFON covers positions 1 and 2, so it passes 3.
			return setCharContentFor(COFON_Position, COSFO_Position, value, COFON_Length);
		}

		/**
		 * Get the value for the rubrique COFON
		 * 
		 * @return the value
		 */
		public String get_COFON_Value() {
			// Positions are 1-based and substring is 0-based, so both bounds drop by one. COFON
			// becomes substring(0, 2).
			return getCompleteContentForSegment().substring(COFON_Position - 1, COSFO_Position - 1);
		}

		/**
		 * COSFO Input Mapping Grammar:
		 * <EM>(C(2)</EM><EM>)</EM>
		 * 
		 * @param value
		 *            data to use to fill the field
		 * @return number of data written
		 */
		public int set_COSFO_Value(String value) {
			return setCharContentFor(COSFO_Position, NULI8_Position, value, COSFO_Length);
		}

		/**
		 * Get the value for the rubrique COSFO
		 * 
		 * @return the value
		 */
		public String get_COSFO_Value() {
			return getCompleteContentForSegment().substring(COSFO_Position - 1, NULI8_Position - 1);
		}

		/**
		 * NULI8 Input Mapping Grammar:
		 * <EM>(C(3)</EM><EM>)</EM>
		 * 
		 * @param value
		 *            data to use to fill the field
		 * @return number of data written
		 */
		public int set_NULI8_Value(String value) {
			// The last field of a group has no following field, so its end is Total_Length + 1.
			// Here that is 7 + 1 = 8, one past NULI8's last position, 7.
			return setCharContentFor(NULI8_Position, Total_Length + 1, value, NULI8_Length);
		}

		/**
		 * Get the value for the rubrique NULI8
		 * 
		 * @return the value
		 */
		public String get_NULI8_Value() {
			// With no end index, this returns everything from NULI8's start to the end of the
			// content returned, not a fixed three characters.
			return getCompleteContentForSegment().substring(NULI8_Position - 1);
		}
	}

	private static int GROPEUR_Position = 43;
	private static int GROPEUR_Length = 3;
	private GROPEUR aGROPEURRubGroupe;

	/**
	 * Mapping Group : GROPEUR
	 */
	public class GROPEUR extends PacbaseSegmentGroupe {

		/**
		 * GROPEUR layout: TYOPE at 1 and OPEUR2 at 2-3, total 3, equal to GROPEUR_Length.
		 */
		private int TYOPE_Position = 1;
		private int TYOPE_Length = 1;
		private int OPEUR2_Position = 2;
		private int OPEUR2_Length = 2;
		private int Total_Length = 3;

		/**
		 * Group GROPEUR
		 * 
		 * @param motherGroup
		 *            Mother group for this one
		 * @param begingroup
		 *            position of this group
		 */
		public GROPEUR(GenericPacbaseSegment motherGroup, int begingroup) {
			setMotherGroup(motherGroup);
			setBeginningIndexInGroup(begingroup);
			setLengthGroup(this.Total_Length);
		}

		/**
		 * TYOPE Input Mapping Grammar:
		 * <EM>(C(1)</EM><EM>)</EM>
		 * 
		 * @param value
		 *            data to use to fill the field
		 * @return number of data written
		 */
		public int set_TYOPE_Value(String value) {
			return setCharContentFor(TYOPE_Position, OPEUR2_Position, value, TYOPE_Length);
		}

		/**
		 * Get the value for the rubrique TYOPE
		 * 
		 * @return the value
		 */
		public String get_TYOPE_Value() {
			return getCompleteContentForSegment().substring(TYOPE_Position - 1, OPEUR2_Position - 1);
		}

		/**
		 * OPEUR2 Input Mapping Grammar:
		 * <EM>(C(2)</EM><EM>)</EM>
		 * 
		 * @param value
		 *            data to use to fill the field
		 * @return number of data written
		 */
		public int set_OPEUR2_Value(String value) {
			// OPEUR2 closes the group, so its exclusive end is 3 + 1 = 4.
			return setCharContentFor(OPEUR2_Position, Total_Length + 1, value, OPEUR2_Length);
		}

		/**
		 * Get the value for the rubrique OPEUR2
		 * 
		 * @return the value
		 */
		public String get_OPEUR2_Value() {
			return getCompleteContentForSegment().substring(OPEUR2_Position - 1);
		}
	}

	private static int GRCOBEX_Position = 46;
	private static int GRCOBEX_Length = 49;
	private GRCOBEX aGRCOBEXRubGroupe;

	/**
	 * Mapping Group : GRCOBEX
	 */
	public class GRCOBEX extends PacbaseSegmentGroupe {

		/**
		 * GRCOBEX layout: COSEGE 1-4, FILLER1 5, ACC80 6-7, FILLER2 8-49. The sum 4 + 1 + 2 + 42 =
		 * 49 equals GRCOBEX_Length.
		 */
		private int COSEGE_Position = 1;
		private int COSEGE_Length = 4;
		private int FILLER1_Position = 5;
		private int FILLER1_Length = 1;
		private int ACC80_Position = 6;
		private int ACC80_Length = 2;
		private int FILLER2_Position = 8;
		private int FILLER2_Length = 42;
		private int Total_Length = 49;

		/**
		 * Group GRCOBEX
		 * 
		 * @param motherGroup
		 *            Mother group for this one
		 * @param begingroup
		 *            position of this group
		 */
		public GRCOBEX(GenericPacbaseSegment motherGroup, int begingroup) {
			setMotherGroup(motherGroup);
			setBeginningIndexInGroup(begingroup);
			setLengthGroup(this.Total_Length);
		}

		/**
		 * COSEGE Input Mapping Grammar:
		 * <EM>(C(4)</EM><EM>)</EM>
		 * 
		 * @param value
		 *            data to use to fill the field
		 * @return number of data written
		 */
		public int set_COSEGE_Value(String value) {
			return setCharContentFor(COSEGE_Position, FILLER1_Position, value, COSEGE_Length);
		}

		/**
		 * Get the value for the rubrique COSEGE
		 * 
		 * @return the value
		 */
		public String get_COSEGE_Value() {
			return getCompleteContentForSegment().substring(COSEGE_Position - 1, FILLER1_Position - 1);
		}

		/**
		 * FILLER1 Input Mapping Grammar:
		 * <EM>(C(1)</EM><EM>)</EM>
		 * 
		 * @param value
		 *            data to use to fill the field
		 * @return number of data written
		 */
		public int set_FILLER1_Value(String value) {
			return setCharContentFor(FILLER1_Position, ACC80_Position, value, FILLER1_Length);
		}

		/**
		 * Get the value for the rubrique FILLER1
		 * 
		 * @return the value
		 */
		public String get_FILLER1_Value() {
			return getCompleteContentForSegment().substring(FILLER1_Position - 1, ACC80_Position - 1);
		}

		/**
		 * ACC80 Input Mapping Grammar:
		 * <EM>(C(2)</EM><EM>)</EM>
		 * 
		 * @param value
		 *            data to use to fill the field
		 * @return number of data written
		 */
		public int set_ACC80_Value(String value) {
			return setCharContentFor(ACC80_Position, FILLER2_Position, value, ACC80_Length);
		}

		/**
		 * Get the value for the rubrique ACC80
		 * 
		 * @return the value
		 */
		public String get_ACC80_Value() {
			return getCompleteContentForSegment().substring(ACC80_Position - 1, FILLER2_Position - 1);
		}

		/**
		 * FILLER2 Input Mapping Grammar:
		 * <EM>(C(42)</EM><EM>)</EM>
		 * 
		 * @param value
		 *            data to use to fill the field
		 * @return number of data written
		 */
		public int set_FILLER2_Value(String value) {
			// FILLER2 is the last GRCOBEX field, so its end is 49 + 1 = 50, one past position 49.
			return setCharContentFor(FILLER2_Position, Total_Length + 1, value, FILLER2_Length);
		}

		/**
		 * Get the value for the rubrique FILLER2
		 * 
		 * @return the value
		 */
		public String get_FILLER2_Value() {
			return getCompleteContentForSegment().substring(FILLER2_Position - 1);
		}
	}

	private static int GRSTRNP_Position = 95;
	private static int GRSTRNP_Length = 4;
	private GRSTRNP aGRSTRNPRubGroupe;

	/**
	 * Mapping Group : GRSTRNP
	 */
	public class GRSTRNP extends PacbaseSegmentGroupe {

		/**
		 * GRSTRNP layout: GRNIVST at 1-2 and GRTYPST at 3-4, total 4. This matches GRSTRNP_Length
		 * at the segment level, segment positions 95-98.
		 */
		private int GRNIVST_Position = 1;
		private int GRNIVST_Length = 2;
		private GRNIVST aGRNIVSTRubGroupe;

		/**
		 * Mapping Group : GRNIVST
		 */
		public class GRNIVST extends PacbaseSegmentGroupe {

			private int NIVST9_Position = 1;
			private int NIVST9_Length = 2;
			private int Total_Length = 2;

			/**
			 * Group GRNIVST
			 * 
			 * @param motherGroup
			 *            Mother group for this one
			 * @param begingroup
			 *            position of this group
			 */
			public GRNIVST(GenericPacbaseSegment motherGroup, int begingroup) {
				setMotherGroup(motherGroup);
				setBeginningIndexInGroup(begingroup);
				setLengthGroup(this.Total_Length);
			}

			/**
			 * NIVST9 Input Mapping Grammar:
			 * <EM>(N(2)</EM><EM>)</EM> Output Mapping Grammar:
			 * <EM>(9(2)</EM><EM>)</EM>
			 * 
			 * @param value
			 *            data to use to fill the field
			 * @return number of data written
			 */
			public int set_NIVST9_Value(String value) {
				// NIVST9 is numeric (N(2) in, 9(2) out), so it goes through setIntContentFor. The
				// String and int overloads target the same two positions.
				return setIntContentFor(NIVST9_Position, Total_Length + 1, value, NIVST9_Length);
			}

			/**
			 * Get the value for the rubrique NIVST9
			 * 
			 * @return the value
			 */
			public String get_NIVST9_Value() {
				return getCompleteContentForSegment().substring(NIVST9_Position - 1);
			}

			/**
			 * NIVST9 Input Mapping Grammar:
			 * <EM>(N(2)</EM><EM>)</EM> Output Mapping Grammar:
			 * <EM>(9(2)</EM><EM>)</EM>
			 * 
			 * @param value
			 *            data to use to fill the field
			 * @return number of data written
			 */
			public int set_NIVST9_Value(int value) {
				return setIntContentFor(NIVST9_Position, Total_Length + 1, value, NIVST9_Length);
			}

			/**
			 * Get the int value for the rubrique NIVST9
			 * 
			 * @return the int value
			 */
			public int get_NIVST9_Int_Value() {
				// NIVST9 starts at 1 and spans the whole 2-character GRNIVST group, so the number
				// is read from the full group.
				return getIntContentFor(NIVST9_Position, Total_Length, getCompleteContentForSegment().substring(NIVST9_Position - 1),
						NIVST9_Length);
			}
		}

		private int GRTYPST_Position = 3;
		private int GRTYPST_Length = 2;
		private GRTYPST aGRTYPSTRubGroupe;

		/**
		 * Mapping Group : GRTYPST
		 */
		public class GRTYPST extends PacbaseSegmentGroupe {

			/**
			 * GRTYPST layout: TYPST1 at 1 and FILLER3 at 2, total 2, equal to GRTYPST_Length.
			 */
			private int TYPST1_Position = 1;
			private int TYPST1_Length = 1;
			private int FILLER3_Position = 2;
			private int FILLER3_Length = 1;
			private int Total_Length = 2;

			/**
			 * Group GRTYPST
			 * 
			 * @param motherGroup
			 *            Mother group for this one
			 * @param begingroup
			 *            position of this group
			 */
			public GRTYPST(GenericPacbaseSegment motherGroup, int begingroup) {
				setMotherGroup(motherGroup);
				setBeginningIndexInGroup(begingroup);
				setLengthGroup(this.Total_Length);
			}

			/**
			 * TYPST1 Input Mapping Grammar:
			 * <EM>(C(1)</EM><EM>)</EM>
			 * 
			 * @param value
			 *            data to use to fill the field
			 * @return number of data written
			 */
			public int set_TYPST1_Value(String value) {
				return setCharContentFor(TYPST1_Position, FILLER3_Position, value, TYPST1_Length);
			}

			/**
			 * Get the value for the rubrique TYPST1
			 * 
			 * @return the value
			 */
			public String get_TYPST1_Value() {
				return getCompleteContentForSegment().substring(TYPST1_Position - 1, FILLER3_Position - 1);
			}

			/**
			 * FILLER3 Input Mapping Grammar:
			 * <EM>(C(1)</EM><EM>)</EM>
			 * 
			 * @param value
			 *            data to use to fill the field
			 * @return number of data written
			 */
			public int set_FILLER3_Value(String value) {
				return setCharContentFor(FILLER3_Position, Total_Length + 1, value, FILLER3_Length);
			}

			/**
			 * Get the value for the rubrique FILLER3
			 * 
			 * @return the value
			 */
			public String get_FILLER3_Value() {
				return getCompleteContentForSegment().substring(FILLER3_Position - 1);
			}
		}

		private int Total_Length = 4;

		/**
		 * Group GRSTRNP
		 * 
		 * @param motherGroup
		 *            Mother group for this one
		 * @param begingroup
		 *            position of this group
		 */
		public GRSTRNP(GenericPacbaseSegment motherGroup, int begingroup) {
			setMotherGroup(motherGroup);
			setBeginningIndexInGroup(begingroup);
			setLengthGroup(this.Total_Length);
		}

		/**
		 * GRNIVST Input Mapping Grammar:
		 * <EM>(C(2)</EM><EM>)</EM>
		 * 
		 * @param value
		 *            data to use to fill the field
		 * @return number of data written
		 */
		public int set_GRNIVST_Value(String value) {
			return setCharContentFor(GRNIVST_Position, GRTYPST_Position, value, GRNIVST_Length);
		}

		/**
		 * Get the group element for the group GRNIVST
		 * 
		 * @return the element
		 */
		public GRNIVST get_GRNIVST_Groupe_Value() {
			if (aGRNIVSTRubGroupe == null) {
				// Cached like the segment-level groups. GRNIVST positions count from the start of
				// GRSTRNP, so its position 1 is the first of GRSTRNP's four characters.
				aGRNIVSTRubGroupe = new GRNIVST(this, GRNIVST_Position);
			}
			return aGRNIVSTRubGroupe;
		}

		/**
		 * GRTYPST Input Mapping Grammar:
		 * <EM>(C(2)</EM><EM>)</EM>
		 * 
		 * @param value
		 *            data to use to fill the field
		 * @return number of data written
		 */
		public int set_GRTYPST_Value(String value) {
			// GRTYPST ends the group, so its exclusive end is Total_Length + 1 = 5.
			return setCharContentFor(GRTYPST_Position, Total_Length + 1, value, GRTYPST_Length);
		}

		/**
		 * Get the group element for the group GRTYPST
		 * 
		 * @return the element
		 */
		public GRTYPST get_GRTYPST_Groupe_Value() {
			if (aGRTYPSTRubGroupe == null) {
				aGRTYPSTRubGroupe = new GRTYPST(this, GRTYPST_Position);
			}
			return aGRTYPSTRubGroupe;
		}
	}

	private static int SUITE_Position = 99;
	private static int SUITE_Length = 1;
	private static int ICAT_Position = 100;
	private static int ICAT_Length = 1;
	private static int GRTABANA_Position = 101;
	private static int GRTABANA_Length = 5;
	private GRTABANA aGRTABANARubGroupe;

	/**
	 * Mapping Group : GRTABANA
	 */
	public class GRTABANA extends PacbaseSegmentGroupe {

		/**
		 * GRTABANA fields: FILLER4 at 1 and ADRC at 2-3, with positions counted from segment
		 * position 101.
		 */
		private int FILLER4_Position = 1;
		private int FILLER4_Length = 1;
		private int ADRC_Position = 2;
		private int ADRC_Length = 2;
		private int Total_Length = 3;

		/**
		 * Group GRTABANA
		 * 
		 * @param motherGroup
		 *            Mother group for this one
		 * @param begingroup
		 *            position of this group
		 */
		public GRTABANA(GenericPacbaseSegment motherGroup, int begingroup) {
			setMotherGroup(motherGroup);
			setBeginningIndexInGroup(begingroup);
			setLengthGroup(this.Total_Length);
		}

		/**
		 * FILLER4 Input Mapping Grammar:
		 * <EM>(C(1)</EM><EM>)</EM>
		 * 
		 * @param value
		 *            data to use to fill the field
		 * @return number of data written
		 */
		public int set_FILLER4_Value(String value) {
			return setCharContentFor(FILLER4_Position, ADRC_Position, value, FILLER4_Length);
		}

		/**
		 * Get the value for the rubrique FILLER4
		 * 
		 * @return the value
		 */
		public String get_FILLER4_Value() {
			return getCompleteContentForSegment().substring(FILLER4_Position - 1, ADRC_Position - 1);
		}

		/**
		 * ADRC Input Mapping Grammar:
		 * <EM>(N(2)</EM><EM>)</EM> Output Mapping Grammar:
		 * <EM>(9(2)</EM><EM>)</EM>
		 * 
		 * @param value
		 *            data to use to fill the field
		 * @return number of data written
		 */
		public int set_ADRC_Value(String value) {
			// ADRC is numeric (N(2) in, 9(2) out) and is written through setIntContentFor. The int
			// overload below targets the same positions.
			return setIntContentFor(ADRC_Position, Total_Length + 1, value, ADRC_Length);
		}

		/**
		 * Get the value for the rubrique ADRC
		 * 
		 * @return the value
		 */
		public String get_ADRC_Value() {
			return getCompleteContentForSegment().substring(ADRC_Position - 1);
		}

		/**
		 * ADRC Input Mapping Grammar:
		 * <EM>(N(2)</EM><EM>)</EM> Output Mapping Grammar:
		 * <EM>(9(2)</EM><EM>)</EM>
		 * 
		 * @param value
		 *            data to use to fill the field
		 * @return number of data written
		 */
		public int set_ADRC_Value(int value) {
			return setIntContentFor(ADRC_Position, Total_Length + 1, value, ADRC_Length);
		}

		/**
		 * Get the int value for the rubrique ADRC
		 * 
		 * @return the int value
		 */
		public int get_ADRC_Int_Value() {
			// Reads the number from ADRC's start onward, with ADRC_Length (2) as the field width.
			return getIntContentFor(ADRC_Position, Total_Length, getCompleteContentForSegment().substring(ADRC_Position - 1),
					ADRC_Length);
		}
	}

	private static int GROPDAT_Position = 106;
	private static int GROPDAT_Length = 2;
	private GROPDAT aGROPDATRubGroupe;

	/**
	 * Mapping Group : GROPDAT
	 */
	public class GROPDAT extends PacbaseSegmentGroupe {

		/**
		 * GROPDAT layout: OPDAT1 at 1 and OPDAT2 at 2, total 2, equal to GROPDAT_Length.
		 */
		private int OPDAT1_Position = 1;
		private int OPDAT1_Length = 1;
		private int OPDAT2_Position = 2;
		private int OPDAT2_Length = 1;
		private int Total_Length = 2;

		/**
		 * Group GROPDAT
		 * 
		 * @param motherGroup
		 *            Mother group for this one
		 * @param begingroup
		 *            position of this group
		 */
		public GROPDAT(GenericPacbaseSegment motherGroup, int begingroup) {
			setMotherGroup(motherGroup);
			setBeginningIndexInGroup(begingroup);
			setLengthGroup(this.Total_Length);
		}

		/**
		 * OPDAT1 Input Mapping Grammar:
		 * <EM>(C(1)</EM><EM>)</EM>
		 * 
		 * @param value
		 *            data to use to fill the field
		 * @return number of data written
		 */
		public int set_OPDAT1_Value(String value) {
			return setCharContentFor(OPDAT1_Position, OPDAT2_Position, value, OPDAT1_Length);
		}

		/**
		 * Get the value for the rubrique OPDAT1
		 * 
		 * @return the value
		 */
		public String get_OPDAT1_Value() {
			return getCompleteContentForSegment().substring(OPDAT1_Position - 1, OPDAT2_Position - 1);
		}

		/**
		 * OPDAT2 Input Mapping Grammar:
		 * <EM>(C(1)</EM><EM>)</EM>
		 * 
		 * @param value
		 *            data to use to fill the field
		 * @return number of data written
		 */
		public int set_OPDAT2_Value(String value) {
			return setCharContentFor(OPDAT2_Position, Total_Length + 1, value, OPDAT2_Length);
		}

		/**
		 * Get the value for the rubrique OPDAT2
		 * 
		 * @return the value
		 */
		public String get_OPDAT2_Value() {
			return getCompleteContentForSegment().substring(OPDAT2_Position - 1);
		}
	}

	private static int DATSEP_Position = 108;
	private static int DATSEP_Length = 1;
	/**
	 * Total_Length is the last used position, DATSEP at 108. Both constructors and the DATSEP
	 * setter depend on it.
	 */
	private static int Total_Length = 108;

	/**
	 * Creates a new segment EY28
	 * 
	 */
	public EY28() {
		super();
		// The starting content is blanks only, and the length given is Total_Length (108), the
		// last position used, by DATSEP.
		this.initializeWith("                                                                                                    ", Total_Length);
	}

	/**
	 * Creates a new segment EY28 with the given content
	 * 
	 */
	public EY28(String individualRecord1) {
		super();
		// The given record is preceded by one blank before initializeWith is called, so the
		// record's first character becomes the second character of the content passed in.
		this.initializeWith(" " + individualRecord1, Total_Length);
	}

	/**
	 * GRCLEEY Input Mapping Grammar:
	 * <EM>(C(35)</EM><EM>)</EM>
	 * 
	 * @param value
	 *            data to use to fill the field
	 * @return number of data written
	 */
	public int set_GRCLEEY_Value(String value) {
		// GRCLEEY has no position constant. It starts at 1 and its end is GRI28_Position (36),
		// which gives 35 characters.
		return setCharContentFor(1, GRI28_Position, value, 35);
	}

	/**
	 * GRI28 Input Mapping Grammar:
	 * <EM>(C(7)</EM><EM>)</EM>
	 * 
	 * @param value
	 *            data to use to fill the field
	 * @return number of data written
	 */
	public int set_GRI28_Value(String value) {
		// Writes the whole 7-character GRI28 area as one character field. These are the same
		// positions that COFON, COSFO and NULI8 cover in the group view.
		return setCharContentFor(GRI28_Position, GROPEUR_Position, value, GRI28_Length);
	}

	/**
	 * Get the group element for the group GRI28
	 * 
	 * @return the element
	 */
	public GRI28 get_GRI28_Groupe_Value() {
		// Built on the first call and then cached, so every call returns the same GRI28 instance,
		// bound to this segment at position 36.
		if (aGRI28RubGroupe == null) {
			aGRI28RubGroupe = new GRI28(this, GRI28_Position);
		}
		return aGRI28RubGroupe;
	}

	/**
	 * GROPEUR Input Mapping Grammar:
	 * <EM>(C(3)</EM><EM>)</EM>
	 * 
	 * @param value
	 *            data to use to fill the field
	 * @return number of data written
	 */
	public int set_GROPEUR_Value(String value) {
		return setCharContentFor(GROPEUR_Position, GRCOBEX_Position, value, GROPEUR_Length);
	}

	/**
	 * Get the group element for the group GROPEUR
	 * 
	 * @return the element
	 */
	public GROPEUR get_GROPEUR_Groupe_Value() {
		if (aGROPEURRubGroupe == null) {
			aGROPEURRubGroupe = new GROPEUR(this, GROPEUR_Position);
		}
		return aGROPEURRubGroupe;
	}

	/**
	 * GRCOBEX Input Mapping Grammar:
	 * <EM>(C(49)</EM><EM>)</EM>
	 * 
	 * @param value
	 *            data to use to fill the field
	 * @return number of data written
	 */
	public int set_GRCOBEX_Value(String value) {
		return setCharContentFor(GRCOBEX_Position, GRSTRNP_Position, value, GRCOBEX_Length);
	}

	/**
	 * Get the group element for the group GRCOBEX
	 * 
	 * @return the element
	 */
	public GRCOBEX get_GRCOBEX_Groupe_Value() {
		if (aGRCOBEXRubGroupe == null) {
			aGRCOBEXRubGroupe = new GRCOBEX(this, GRCOBEX_Position);
		}
		return aGRCOBEXRubGroupe;
	}

	/**
	 * GRSTRNP Input Mapping Grammar:
	 * <EM>(C(4)</EM><EM>)</EM>
	 * 
	 * @param value
	 *            data to use to fill the field
	 * @return number of data written
	 */
	public int set_GRSTRNP_Value(String value) {
		// Writes all four GRSTRNP characters (95-98) as one character field, including the numeric
		// NIVST9 area.
		return setCharContentFor(GRSTRNP_Position, SUITE_Position, value, GRSTRNP_Length);
	}

	/**
	 * Get the group element for the group GRSTRNP
	 * 
	 * @return the element
	 */
	public GRSTRNP get_GRSTRNP_Groupe_Value() {
		if (aGRSTRNPRubGroupe == null) {
			aGRSTRNPRubGroupe = new GRSTRNP(this, GRSTRNP_Position);
		}
		return aGRSTRNPRubGroupe;
	}

	/**
	 * SUITE Input Mapping Grammar:
	 * <EM>(C(1)</EM><EM>)</EM>
	 * 
	 * @param value
	 *            data to use to fill the field
	 * @return number of data written
	 */
	public int set_SUITE_Value(String value) {
		return setCharContentFor(SUITE_Position, ICAT_Position, value, SUITE_Length);
	}

	/**
	 * Get the value for the rubrique SUITE
	 * 
	 * @return the value
	 */
	public String get_SUITE_Value() {
		// SUITE is a single character, position 99, so this is substring(98, 99).
		return getCompleteContentForSegment().substring(SUITE_Position - 1, ICAT_Position - 1);
	}

	/**
	 * ICAT Input Mapping Grammar:
	 * <EM>(C(1)</EM><EM>)</EM>
	 * 
	 * @param value
	 *            data to use to fill the field
	 * @return number of data written
	 */
	public int set_ICAT_Value(String value) {
		return setCharContentFor(ICAT_Position, GRTABANA_Position, value, ICAT_Length);
	}

	/**
	 * Get the value for the rubrique ICAT
	 * 
	 * @return the value
	 */
	public String get_ICAT_Value() {
		return getCompleteContentForSegment().substring(ICAT_Position - 1, GRTABANA_Position - 1);
	}

	/**
	 * GRTABANA Input Mapping Grammar:
	 * <EM>(C(5)</EM><EM>)</EM>
	 * 
	 * @param value
	 *            data to use to fill the field
	 * @return number of data written
	 */
	public int set_GRTABANA_Value(String value) {
		return setCharContentFor(GRTABANA_Position, GROPDAT_Position, value, GRTABANA_Length);
	}

	/**
	 * Get the group element for the group GRTABANA
	 * 
	 * @return the element
	 */
	public GRTABANA get_GRTABANA_Groupe_Value() {
		if (aGRTABANARubGroupe == null) {
			aGRTABANARubGroupe = new GRTABANA(this, GRTABANA_Position);
		}
		return aGRTABANARubGroupe;
	}

	/**
	 * GROPDAT Input Mapping Grammar:
	 * <EM>(C(2)</EM><EM>)</EM>
	 * 
	 * @param value
	 *            data to use to fill the field
	 * @return number of data written
	 */
	public int set_GROPDAT_Value(String value) {
		return setCharContentFor(GROPDAT_Position, DATSEP_Position, value, GROPDAT_Length);
	}

	/**
	 * Get the group element for the group GROPDAT
	 * 
	 * @return the element
	 */
	public GROPDAT get_GROPDAT_Groupe_Value() {
		if (aGROPDATRubGroupe == null) {
			aGROPDATRubGroupe = new GROPDAT(this, GROPDAT_Position);
		}
		return aGROPDATRubGroupe;
	}

	/**
	 * DATSEP Input Mapping Grammar:
	 * <EM>(C(1)</EM><EM>)</EM>
	 * 
	 * @param value
	 *            data to use to fill the field
	 * @return number of data written
	 */
	public int set_DATSEP_Value(String value) {
		// DATSEP is the last segment field, at 108, so its exclusive end is Total_Length + 1 =
		// 109.
		return setCharContentFor(DATSEP_Position, Total_Length + 1, value, DATSEP_Length);
	}

	/**
	 * Get the value for the rubrique DATSEP
	 * 
	 * @return the value
	 */
	public String get_DATSEP_Value() {
		// With no end index, this reads from position 108 to the end of the segment content.
		return getCompleteContentForSegment().substring(DATSEP_Position - 1);
	}
}
