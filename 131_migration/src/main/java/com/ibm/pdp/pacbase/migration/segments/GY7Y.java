package com.ibm.pdp.pacbase.migration.segments;

import com.ibm.pdp.pacbase.util.extraction.dialog.model.PacbaseSegmentGroupe;
import com.ibm.pdp.pacbase.util.segment.GenericPacbaseSegment;

/**
 * Fixed-width record of 305 characters with 1-based, contiguous positions. Each field ends where
 * the next begins: 1 + 10 + 8 + 36 + 55 + 195 = 305.
 */
public class GY7Y extends PacbaseSegment {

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
	 * View over segment positions 2-11. Its own positions count from the group's start, so X04 at
	 * group position 7 is segment position 8 (2 + 7 - 1).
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
			// Total_Length is GRTYENT3's own 3 here. The bound 4 is one past X02A's last character
			// (2 + 2).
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
				// Built on the first call and cached, so later calls return the same instance.
				if (aGRTYENT3RubGroupe == null) {
					// Passing this GRPAFTAB as mother makes the offsets nest. X02A is then segment
					// position 3 (2 + 1 - 1 + 2 - 1).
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
					aGRTYPAF3RubGroupe = new GRTYPAF3(this, GRTYPAF3_Position);
				}
				return aGRTYPAF3RubGroupe;
			}

		// get and set the value using the comp-name and entry format
		public int set_X04_Value(String _X04_value) {
			// Total_Length here is GRPAFTAB's 10, which shadows the segment's 305. The end bound
			// is 11, one past X04 (7 + 4).
			return setCharContentFor(X04_Position, Total_Length + 1, _X04_value, X04_Length);
		}

		public String get_X04_Value() {
			return getCompleteContentForSegment().substring(X04_Position - 1);
		}

	}

		private GRPAFTAB aGRPAFTABRubGroupe;
		private static int GRPAFTAB_Position = 2;
		private static int GRPAFTAB_Length = 10;

		// ENTIT // 12 // AN-8 // 8 // //
		private static int ENTIT_Position = 12;
		private static int ENTIT_Length = 8;

		// LIUSEN // 20 // AN-36 // 36 // //
		private static int LIUSEN_Position = 20;
		private static int LIUSEN_Length = 36;

		// DEFSYN // 56 // AN-55 // 55 // //
		private static int DEFSYN_Position = 56;
		private static int DEFSYN_Length = 55;

	// GRRUBVAL group
	public class GRRUBVAL extends PacbaseSegmentGroupe {

		// FILLER0 // 1 // AN-195 // 195 // //
		private int FILLER0_Position = 1;
		private int FILLER0_Length = 195;

		// GRRUBVAL constants
		private int Total_Length = 195;

		public GRRUBVAL(GenericPacbaseSegment _aSegment, int _BegIndexInComp) {
			setMotherGroup(_aSegment);
			setBeginningIndexInGroup(_BegIndexInComp);
			setLengthGroup(Total_Length);
		}

		// get and set the value using the comp-name and entry format
		public int set_FILLER0_Value(String _FILLER0_value) {
			// FILLER0 is the group's only field and spans all 195 characters. This setter and
			// set_GRRUBVAL_Value therefore cover the same segment positions, 111-305.
			return setCharContentFor(FILLER0_Position, Total_Length + 1, _FILLER0_value, FILLER0_Length);
		}

		public String get_FILLER0_Value() {
			// The last field reads to the end of the content, without the Total_Length bound the
			// setter uses.
			return getCompleteContentForSegment().substring(FILLER0_Position - 1);
		}

	}

		private GRRUBVAL aGRRUBVALRubGroupe;
		private static int GRRUBVAL_Position = 111;
		private static int GRRUBVAL_Length = 195;

		// GY7Y constants
		private static int Total_Length = 305;

		public GY7Y(String value) {
			// The prepended blank shifts value one character right. Its first character then lines
			// up with position 2 (GRPAFTAB), not NDMVT.
			initializeWith(" " + value, Total_Length);
		}

		public GY7Y() {
			String greaterString = "                                                                                                    ";
			// The segment length passed is Total_Length, not the length of this blank string.
			initializeWith(greaterString, Total_Length);
		}

		@Override
		public void acceptTransformation(Transformation t){
			// Dispatching here gives this the static type GY7Y, so overload resolution on
			// transform sees the concrete class. An inherited version would see only the base
			// type.
			t.transform(this);
		}

		// get and set the value using the comp-name and entry format
		public int set_NDMVT_Value(String _NDMVT_value) {
			return setCharContentFor(NDMVT_Position, GRPAFTAB_Position, _NDMVT_value, NDMVT_Length);
		}

		public String get_NDMVT_Value() {
			// Getters cut from this field's start to the next field's start, so the _Length
			// constants play no part in reading. Moving or resizing a field means changing the
			// neighbouring bound as well.
			return getCompleteContentForSegment().substring(NDMVT_Position - 1, GRPAFTAB_Position - 1);
		}

			// get and set the value using the comp-name and entry format
			public int set_GRPAFTAB_Value(String _GRPAFTAB_value) {
				// Writes all 10 group characters in one call, covering GRTYENT3, GRTYPAF3 and X04
				// together.
				return setCharContentFor(GRPAFTAB_Position, ENTIT_Position, _GRPAFTAB_value, GRPAFTAB_Length);
			}

			public GRPAFTAB get_GRPAFTAB_Groupe_Value() {
				if (aGRPAFTABRubGroupe == null) {
					aGRPAFTABRubGroupe = new GRPAFTAB(this, GRPAFTAB_Position);
				}
				return aGRPAFTABRubGroupe;
			}

		// get and set the value using the comp-name and entry format
		public int set_ENTIT_Value(String _ENTIT_value) {
			return setCharContentFor(ENTIT_Position, LIUSEN_Position, _ENTIT_value, ENTIT_Length);
		}

		public String get_ENTIT_Value() {
			return getCompleteContentForSegment().substring(ENTIT_Position - 1, LIUSEN_Position - 1);
		}

		// get and set the value using the comp-name and entry format
		public int set_LIUSEN_Value(String _LIUSEN_value) {
			return setCharContentFor(LIUSEN_Position, DEFSYN_Position, _LIUSEN_value, LIUSEN_Length);
		}

		public String get_LIUSEN_Value() {
			return getCompleteContentForSegment().substring(LIUSEN_Position - 1, DEFSYN_Position - 1);
		}

		// get and set the value using the comp-name and entry format
		public int set_DEFSYN_Value(String _DEFSYN_value) {
			return setCharContentFor(DEFSYN_Position, GRRUBVAL_Position, _DEFSYN_value, DEFSYN_Length);
		}

		public String get_DEFSYN_Value() {
			return getCompleteContentForSegment().substring(DEFSYN_Position - 1, GRRUBVAL_Position - 1);
		}

			// get and set the value using the comp-name and entry format
			public int set_GRRUBVAL_Value(String _GRRUBVAL_value) {
				// Total_Length + 1 = 306 is one past the last position, since GRRUBVAL (111,
				// length 195) ends the record.
				return setCharContentFor(GRRUBVAL_Position, Total_Length + 1, _GRRUBVAL_value, GRRUBVAL_Length);
			}

			public GRRUBVAL get_GRRUBVAL_Groupe_Value() {
				if (aGRRUBVALRubGroupe == null) {
					aGRRUBVALRubGroupe = new GRRUBVAL(this, GRRUBVAL_Position);
				}
				return aGRRUBVALRubGroupe;
			}

	}
