package com.ibm.pdp.pacbase.migration.segments;

import com.ibm.pdp.pacbase.util.extraction.dialog.model.PacbaseSegmentGroupe;
import com.ibm.pdp.pacbase.util.segment.GenericPacbaseSegment;

/**
 * Fixed-width record of 108 characters with 1-based, contiguous positions: 1 + 10 + 6 + 36 + 55 =
 * 108.
 */
public class GY8J extends PacbaseSegment {

	public static final String copyright = "Licensed Materials - Property of IBM\n" //$NON-NLS-1$
		+ "5725-H03\n"       //$NON-NLS-1$
		+ "(C) Copyright IBM Corp. 2010, 2014.   All rights reserved.\n"  //$NON-NLS-1$
		+ "US Government Users Restricted Rights - " //$NON-NLS-1$
		+ "Use, duplication or disclosure restricted by GSA ADP Schedule " //$NON-NLS-1$
		+ "Contract with IBM Corp."; //$NON-NLS-1$


	// NDMVT // 1 // AN-1 // 1 // //
	private static int NDMVT_Position = 1;
	private static int NDMVT_Length = 1;

	/**
	 * Same 10-character layout as the group in GY7Y, at segment positions 2-11. GRTYENT3 fills
	 * group positions 1-3, GRTYPAF3 4-6 and X04 7-10.
	 */
	public class GRPAFTAB extends PacbaseSegmentGroupe {

	// GRTYENT3 group
	public class GRTYENT3 extends PacbaseSegmentGroupe {

		// X01A // 1 // AN-1 // 1 // //
		private int X01A_Position = 1;
		private int X01A_Length = 1;

		// X02A // 2 // AN-2 // 2 // //
		private int X02A_Position = 2;
		private int X02A_Length = 2;

		// GRTYENT3 constants
		private int Total_Length = 3;

		public GRTYENT3(GenericPacbaseSegment _aSegment, int _BegIndexInComp) {
			setMotherGroup(_aSegment);
			setBeginningIndexInGroup(_BegIndexInComp);
			setLengthGroup(Total_Length);
		}

		// get and set the value using the comp-name and entry format
		public int set_X01A_Value(String _X01A_value) {
			return setCharContentFor(X01A_Position, X02A_Position, _X01A_value, X01A_Length);
		}

		public String get_X01A_Value() {
			return getCompleteContentForSegment().substring(X01A_Position - 1, X02A_Position - 1);
		}

		// get and set the value using the comp-name and entry format
		public int set_X02A_Value(String _X02A_value) {
			return setCharContentFor(X02A_Position, Total_Length + 1, _X02A_value, X02A_Length);
		}

		public String get_X02A_Value() {
			return getCompleteContentForSegment().substring(X02A_Position - 1);
		}

	}

		private GRTYENT3 aGRTYENT3RubGroupe;
		private int GRTYENT3_Position = 1;
		private int GRTYENT3_Length = 3;

	// GRTYPAF3 group
	public class GRTYPAF3 extends PacbaseSegmentGroupe {

		// X01 // 1 // AN-1 // 1 // //
		private int X01_Position = 1;
		private int X01_Length = 1;

		// DUSEN // 2 // AN-2 // 2 // //
		private int DUSEN_Position = 2;
		private int DUSEN_Length = 2;

		// GRTYPAF3 constants
		private int Total_Length = 3;

		public GRTYPAF3(GenericPacbaseSegment _aSegment, int _BegIndexInComp) {
			setMotherGroup(_aSegment);
			setBeginningIndexInGroup(_BegIndexInComp);
			setLengthGroup(Total_Length);
		}

		// get and set the value using the comp-name and entry format
		public int set_X01_Value(String _X01_value) {
			return setCharContentFor(X01_Position, DUSEN_Position, _X01_value, X01_Length);
		}

		public String get_X01_Value() {
			return getCompleteContentForSegment().substring(X01_Position - 1, DUSEN_Position - 1);
		}

		// get and set the value using the comp-name and entry format
		public int set_DUSEN_Value(String _DUSEN_value) {
			return setCharContentFor(DUSEN_Position, Total_Length + 1, _DUSEN_value, DUSEN_Length);
		}

		public String get_DUSEN_Value() {
			return getCompleteContentForSegment().substring(DUSEN_Position - 1);
		}

	}

		private GRTYPAF3 aGRTYPAF3RubGroupe;
		private int GRTYPAF3_Position = 4;
		private int GRTYPAF3_Length = 3;

		// X04 // 7 // AN-4 // 4 // //
		private int X04_Position = 7;
		private int X04_Length = 4;

		// GRPAFTAB constants
		private int Total_Length = 10;

		public GRPAFTAB(GenericPacbaseSegment _aSegment, int _BegIndexInComp) {
			setMotherGroup(_aSegment);
			setBeginningIndexInGroup(_BegIndexInComp);
			setLengthGroup(Total_Length);
		}

			// get and set the value using the comp-name and entry format
			public int set_GRTYENT3_Value(String _GRTYENT3_value) {
				return setCharContentFor(GRTYENT3_Position, GRTYPAF3_Position, _GRTYENT3_value, GRTYENT3_Length);
			}

			public GRTYENT3 get_GRTYENT3_Groupe_Value() {
				if (aGRTYENT3RubGroupe == null) {
					aGRTYENT3RubGroupe = new GRTYENT3(this, GRTYENT3_Position);
				}
				return aGRTYENT3RubGroupe;
			}

			// get and set the value using the comp-name and entry format
			public int set_GRTYPAF3_Value(String _GRTYPAF3_value) {
				return setCharContentFor(GRTYPAF3_Position, X04_Position, _GRTYPAF3_value, GRTYPAF3_Length);
			}

			public GRTYPAF3 get_GRTYPAF3_Groupe_Value() {
				if (aGRTYPAF3RubGroupe == null) {
					// Created once and cached. Offsets nest through this GRPAFTAB, so DUSEN lands
					// at segment positions 6-7 (2 + 4 - 1 + 2 - 1 = 6).
					aGRTYPAF3RubGroupe = new GRTYPAF3(this, GRTYPAF3_Position);
				}
				return aGRTYPAF3RubGroupe;
			}

		// get and set the value using the comp-name and entry format
		public int set_X04_Value(String _X04_value) {
			// Total_Length here is the group's 10, not the segment's 108. The bound 11 is one past
			// X04 (7 + 4).
			return setCharContentFor(X04_Position, Total_Length + 1, _X04_value, X04_Length);
		}

		public String get_X04_Value() {
			return getCompleteContentForSegment().substring(X04_Position - 1);
		}

	}

		private GRPAFTAB aGRPAFTABRubGroupe;
		private static int GRPAFTAB_Position = 2;
		private static int GRPAFTAB_Length = 10;

		// CODEEU // 12 // AN-6 // 6 // //
		private static int CODEEU_Position = 12;
		private static int CODEEU_Length = 6;

		// LIBEUT // 18 // AN-36 // 36 // //
		private static int LIBEUT_Position = 18;
		private static int LIBEUT_Length = 36;

		// WOEU // 54 // AN-55 // 55 // //
		private static int WOEU_Position = 54;
		private static int WOEU_Length = 55;

		// GY8J constants
		private static int Total_Length = 108;

		public GY8J(String value) {
			// The leading blank fills position 1, so value's first character falls on GRPAFTAB at
			// position 2.
			initializeWith(" " + value, Total_Length);
		}

		public GY8J() {
			String greaterString = "                                                                                                    ";
			// The segment length passed is Total_Length, not the length of the blank string.
			initializeWith(greaterString, Total_Length);
		}

		@Override
		public void acceptTransformation(Transformation t){
			// Called from the subclass so that this has the static type GY8J when the transform
			// overload is chosen.
			t.transform(this);
		}

		// get and set the value using the comp-name and entry format
		public int set_NDMVT_Value(String _NDMVT_value) {
			return setCharContentFor(NDMVT_Position, GRPAFTAB_Position, _NDMVT_value, NDMVT_Length);
		}

		public String get_NDMVT_Value() {
			// The end bound is the next field's position, not NDMVT_Length. Inserting a field
			// means updating this bound.
			return getCompleteContentForSegment().substring(NDMVT_Position - 1, GRPAFTAB_Position - 1);
		}

			// get and set the value using the comp-name and entry format
			public int set_GRPAFTAB_Value(String _GRPAFTAB_value) {
				// CODEEU_Position 12 is one past the group's last segment position (2 + 10).
				return setCharContentFor(GRPAFTAB_Position, CODEEU_Position, _GRPAFTAB_value, GRPAFTAB_Length);
			}

			public GRPAFTAB get_GRPAFTAB_Groupe_Value() {
				if (aGRPAFTABRubGroupe == null) {
					aGRPAFTABRubGroupe = new GRPAFTAB(this, GRPAFTAB_Position);
				}
				return aGRPAFTABRubGroupe;
			}

		// get and set the value using the comp-name and entry format
		public int set_CODEEU_Value(String _CODEEU_value) {
			return setCharContentFor(CODEEU_Position, LIBEUT_Position, _CODEEU_value, CODEEU_Length);
		}

		public String get_CODEEU_Value() {
			return getCompleteContentForSegment().substring(CODEEU_Position - 1, LIBEUT_Position - 1);
		}

		// get and set the value using the comp-name and entry format
		public int set_LIBEUT_Value(String _LIBEUT_value) {
			return setCharContentFor(LIBEUT_Position, WOEU_Position, _LIBEUT_value, LIBEUT_Length);
		}

		public String get_LIBEUT_Value() {
			return getCompleteContentForSegment().substring(LIBEUT_Position - 1, WOEU_Position - 1);
		}

		// get and set the value using the comp-name and entry format
		public int set_WOEU_Value(String _WOEU_value) {
			// Total_Length is the segment's 108 here, so the bound is 109 = 54 + 55.
			return setCharContentFor(WOEU_Position, Total_Length + 1, _WOEU_value, WOEU_Length);
		}

		public String get_WOEU_Value() {
			// Reads to the end of the content with no upper bound.
			return getCompleteContentForSegment().substring(WOEU_Position - 1);
		}

	}
