/*
 * Models one fixed-width record of 167 characters as a class with nested group classes, each field
 * named by a 1-based start position and a length. EY4S holds a 35-character leading span, the
 * 120-character group GRSRCHNM, and the QNMSEG and COSEG fields. GRSRCHNM splits into five
 * 24-character groups, GRCORUB to GRCORUB5, all with the same four fields. Each setter passes its
 * field's start, the next field's start and the field length to the inherited setters. Each getter
 * takes a substring of getCompleteContentForSegment(), and each group object is created on first
 * request and then cached.
 */
package com.ibm.pdp.pacbase.util.extraction.dialog.model;

import com.ibm.pdp.pacbase.util.segment.GenericPacbaseSegment;

/**
 * The spans add up to the record size: 35 + 120 + 8 + 4 = 167.
 */
public class EY4S extends PacbaseSegment {

	/** Constant value for copyright */
	public static final String copyright = "Licensed Materials - Property of IBM\n5725-h03\n(C) Copyright IBM Corp. 2010, 2015.   All rights reserved.\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with IBM Corp.";

	/**
	 * Childs declaration of GRSRCHNM : 1
	 */

	private GRSRCHNM aGRSRCHNMRubGroupe;
	/**
	 * GRSRCHNM starts right after the 35-character span set by set_GRCLEEY_Value, so with length
	 * 120 it covers positions 36 to 155.
	 */
	private static int GRSRCHNM_Position = 36;
	private static int GRSRCHNM_Length = 120;

	/**
	 * Five 24-character groups fill this group exactly, since 5 * 24 = 120, so no characters lie
	 * between or after them.
	 */
	public class GRSRCHNM extends PacbaseSegmentGroupe {

		/**
		 * Childs declaration of GRCORUB : 1
		 */

		private GRCORUB aGRCORUBRubGroupe;
		/**
		 * Group positions here count from 1 inside GRSRCHNM, not from the start of the record.
		 */
		private int GRCORUB_Position = 1;
		private int GRCORUB_Length = 24;
		private GRCORUB2 aGRCORUB2RubGroupe;

		/**
		 * Field spans add up to the group length: 8 + 10 + 5 + 1 = 24, with each field starting
		 * where the previous one ends.
		 */
		public class GRCORUB extends PacbaseSegmentGroupe {

			private int QRUBDL_Position = 1;
			private int QRUBDL_Length = 8;
			private int PICTUI_Position = 9;
			private int PICTUI_Length = 10;
			private int LORUBI_Position = 19;
			private int LORUBI_Length = 5;
			private int USAGEI_Position = 24;
			private int USAGEI_Length = 1;

			/**
			 * Total_Length is declared below, but instance initializers run right after super()
			 * returns, so it already holds 24 when setLengthGroup reads it.
			 */
			public GRCORUB(GenericPacbaseSegment pGroup, int pInitialPosition) {
				super();
				setMotherGroup(pGroup);
				setBeginningIndexInGroup(pInitialPosition);
				setLengthGroup(Total_Length);

			}

			private int Total_Length = 24;

			/**
			 * The end bound is the next field's start, so the span is positions 1 to 8 here, and
			 * QRUBDL_Length is passed as well.
			 */
			public int set_QRUBDL_Value(String aString) {
				return setCharContentFor(QRUBDL_Position, PICTUI_Position,
						aString, QRUBDL_Length);
			}

			/**
			 * Subtracting 1 turns 1-based positions into String indexes: substring(0, 8) returns
			 * positions 1 to 8.
			 */
			public String get_QRUBDL_Value() {
				return getCompleteContentForSegment().substring(
						QRUBDL_Position - 1, PICTUI_Position - 1);
			}

			public int set_PICTUI_Value(String aString) {
				return setCharContentFor(PICTUI_Position, LORUBI_Position,
						aString, PICTUI_Length);
			}

			public String get_PICTUI_Value() {
				return getCompleteContentForSegment().substring(
						PICTUI_Position - 1, LORUBI_Position - 1);
			}

			/**
			 * LORUBI goes through setIntContentFor rather than setCharContentFor, as the numeric
			 * field of the group, over positions 19 to 23.
			 */
			public int set_LORUBI_Value(String aString) {
				return setIntContentFor(LORUBI_Position, USAGEI_Position,
						aString, LORUBI_Length);
			}

			public String get_LORUBI_Value() {
				return getCompleteContentForSegment().substring(
						LORUBI_Position - 1, USAGEI_Position - 1);
			}

			/**
			 * Same span and length as the String overload, but it hands an int to
			 * setIntContentFor.
			 */
			public int set_LORUBI_Value(int anInt) {
				return setIntContentFor(LORUBI_Position, USAGEI_Position,
						anInt, LORUBI_Length);
			}

			/**
			 * Cuts out the five LORUBI characters, substring(18, 23), and passes them with the
			 * span bounds to getIntContentFor to get an int.
			 */
			public int get_LORUBI_Int_Value() {
				return getIntContentFor(
						LORUBI_Position,
						USAGEI_Position,
						getCompleteContentForSegment().substring(
								LORUBI_Position - 1, USAGEI_Position - 1),
						LORUBI_Length);
			}

			/**
			 * USAGEI is the last field, so no next position exists and Total_Length + 1 = 25
			 * serves as the end bound.
			 */
			public int set_USAGEI_Value(String aString) {
				return setCharContentFor(USAGEI_Position, Total_Length + 1,
						aString, USAGEI_Length);
			}

			/**
			 * Without an end index this returns everything from index 23 on, which is the single
			 * character at position 24 when the content is 24 characters long.
			 */
			public String get_USAGEI_Value() {
				return getCompleteContentForSegment().substring(
						USAGEI_Position - 1);
			}

		}

		/**
		 * GRCORUB2 starts where GRCORUB ends: 1 + 24 = 25.
		 */
		private int GRCORUB2_Position = 25;
		private int GRCORUB2_Length = 24;
		private GRCORUB3 aGRCORUB3RubGroupe;

		/**
		 * Same field layout and methods as GRCORUB; the field offsets count from this group's own
		 * start.
		 */
		public class GRCORUB2 extends PacbaseSegmentGroupe {

			private int QRUBDL_Position = 1;
			private int QRUBDL_Length = 8;
			private int PICTUI_Position = 9;
			private int PICTUI_Length = 10;
			private int LORUBI_Position = 19;
			private int LORUBI_Length = 5;
			private int USAGEI_Position = 24;
			private int USAGEI_Length = 1;

			/**
			 * Gives the group GRSRCHNM as mother group and its start of 25, with a length of 24.
			 */
			public GRCORUB2(GenericPacbaseSegment pGroup, int pInitialPosition) {
				super();
				setMotherGroup(pGroup);
				setBeginningIndexInGroup(pInitialPosition);
				setLengthGroup(Total_Length);

			}

			/**
			 * Its initializer also runs before the constructor body, as in GRCORUB.
			 */
			private int Total_Length = 24;

			public int set_QRUBDL_Value(String aString) {
				return setCharContentFor(QRUBDL_Position, PICTUI_Position,
						aString, QRUBDL_Length);
			}

			public String get_QRUBDL_Value() {
				return getCompleteContentForSegment().substring(
						QRUBDL_Position - 1, PICTUI_Position - 1);
			}

			public int set_PICTUI_Value(String aString) {
				return setCharContentFor(PICTUI_Position, LORUBI_Position,
						aString, PICTUI_Length);
			}

			public String get_PICTUI_Value() {
				return getCompleteContentForSegment().substring(
						PICTUI_Position - 1, LORUBI_Position - 1);
			}

			public int set_LORUBI_Value(String aString) {
				return setIntContentFor(LORUBI_Position, USAGEI_Position,
						aString, LORUBI_Length);
			}

			public String get_LORUBI_Value() {
				return getCompleteContentForSegment().substring(
						LORUBI_Position - 1, USAGEI_Position - 1);
			}

			public int set_LORUBI_Value(int anInt) {
				return setIntContentFor(LORUBI_Position, USAGEI_Position,
						anInt, LORUBI_Length);
			}

			/**
			 * Reads the int from positions 19 to 23 of this group, not of the record.
			 */
			public int get_LORUBI_Int_Value() {
				return getIntContentFor(
						LORUBI_Position,
						USAGEI_Position,
						getCompleteContentForSegment().substring(
								LORUBI_Position - 1, USAGEI_Position - 1),
						LORUBI_Length);
			}

			public int set_USAGEI_Value(String aString) {
				return setCharContentFor(USAGEI_Position, Total_Length + 1,
						aString, USAGEI_Length);
			}

			public String get_USAGEI_Value() {
				return getCompleteContentForSegment().substring(
						USAGEI_Position - 1);
			}

		}

		/**
		 * Third group: 25 + 24 = 49, covering positions 49 to 72 of GRSRCHNM.
		 */
		private int GRCORUB3_Position = 49;
		private int GRCORUB3_Length = 24;
		private GRCORUB4 aGRCORUB4RubGroupe;

		/**
		 * Same 8 + 10 + 5 + 1 layout as the other groups.
		 */
		public class GRCORUB3 extends PacbaseSegmentGroupe {

			private int QRUBDL_Position = 1;
			private int QRUBDL_Length = 8;
			private int PICTUI_Position = 9;
			private int PICTUI_Length = 10;
			private int LORUBI_Position = 19;
			private int LORUBI_Length = 5;
			private int USAGEI_Position = 24;
			private int USAGEI_Length = 1;

			public GRCORUB3(GenericPacbaseSegment pGroup, int pInitialPosition) {
				super();
				setMotherGroup(pGroup);
				setBeginningIndexInGroup(pInitialPosition);
				setLengthGroup(Total_Length);

			}

			private int Total_Length = 24;

			public int set_QRUBDL_Value(String aString) {
				return setCharContentFor(QRUBDL_Position, PICTUI_Position,
						aString, QRUBDL_Length);
			}

			public String get_QRUBDL_Value() {
				return getCompleteContentForSegment().substring(
						QRUBDL_Position - 1, PICTUI_Position - 1);
			}

			public int set_PICTUI_Value(String aString) {
				return setCharContentFor(PICTUI_Position, LORUBI_Position,
						aString, PICTUI_Length);
			}

			public String get_PICTUI_Value() {
				return getCompleteContentForSegment().substring(
						PICTUI_Position - 1, LORUBI_Position - 1);
			}

			public int set_LORUBI_Value(String aString) {
				return setIntContentFor(LORUBI_Position, USAGEI_Position,
						aString, LORUBI_Length);
			}

			public String get_LORUBI_Value() {
				return getCompleteContentForSegment().substring(
						LORUBI_Position - 1, USAGEI_Position - 1);
			}

			public int set_LORUBI_Value(int anInt) {
				return setIntContentFor(LORUBI_Position, USAGEI_Position,
						anInt, LORUBI_Length);
			}

			public int get_LORUBI_Int_Value() {
				return getIntContentFor(
						LORUBI_Position,
						USAGEI_Position,
						getCompleteContentForSegment().substring(
								LORUBI_Position - 1, USAGEI_Position - 1),
						LORUBI_Length);
			}

			/**
			 * End bound 25 is one past the group's last position, 24.
			 */
			public int set_USAGEI_Value(String aString) {
				return setCharContentFor(USAGEI_Position, Total_Length + 1,
						aString, USAGEI_Length);
			}

			public String get_USAGEI_Value() {
				return getCompleteContentForSegment().substring(
						USAGEI_Position - 1);
			}

		}

		/**
		 * Fourth group: 49 + 24 = 73, covering positions 73 to 96.
		 */
		private int GRCORUB4_Position = 73;
		private int GRCORUB4_Length = 24;
		private GRCORUB5 aGRCORUB5RubGroupe;

		/**
		 * Same layout again; a change to one group's offsets has to be repeated in all five
		 * classes to keep them alike.
		 */
		public class GRCORUB4 extends PacbaseSegmentGroupe {

			private int QRUBDL_Position = 1;
			private int QRUBDL_Length = 8;
			private int PICTUI_Position = 9;
			private int PICTUI_Length = 10;
			private int LORUBI_Position = 19;
			private int LORUBI_Length = 5;
			private int USAGEI_Position = 24;
			private int USAGEI_Length = 1;

			public GRCORUB4(GenericPacbaseSegment pGroup, int pInitialPosition) {
				super();
				setMotherGroup(pGroup);
				setBeginningIndexInGroup(pInitialPosition);
				setLengthGroup(Total_Length);

			}

			private int Total_Length = 24;

			public int set_QRUBDL_Value(String aString) {
				return setCharContentFor(QRUBDL_Position, PICTUI_Position,
						aString, QRUBDL_Length);
			}

			public String get_QRUBDL_Value() {
				return getCompleteContentForSegment().substring(
						QRUBDL_Position - 1, PICTUI_Position - 1);
			}

			public int set_PICTUI_Value(String aString) {
				return setCharContentFor(PICTUI_Position, LORUBI_Position,
						aString, PICTUI_Length);
			}

			public String get_PICTUI_Value() {
				return getCompleteContentForSegment().substring(
						PICTUI_Position - 1, LORUBI_Position - 1);
			}

			public int set_LORUBI_Value(String aString) {
				return setIntContentFor(LORUBI_Position, USAGEI_Position,
						aString, LORUBI_Length);
			}

			public String get_LORUBI_Value() {
				return getCompleteContentForSegment().substring(
						LORUBI_Position - 1, USAGEI_Position - 1);
			}

			public int set_LORUBI_Value(int anInt) {
				return setIntContentFor(LORUBI_Position, USAGEI_Position,
						anInt, LORUBI_Length);
			}

			public int get_LORUBI_Int_Value() {
				return getIntContentFor(
						LORUBI_Position,
						USAGEI_Position,
						getCompleteContentForSegment().substring(
								LORUBI_Position - 1, USAGEI_Position - 1),
						LORUBI_Length);
			}

			public int set_USAGEI_Value(String aString) {
				return setCharContentFor(USAGEI_Position, Total_Length + 1,
						aString, USAGEI_Length);
			}

			public String get_USAGEI_Value() {
				return getCompleteContentForSegment().substring(
						USAGEI_Position - 1);
			}

		}

		/**
		 * Last group: 73 + 24 = 97, ending at 97 + 24 - 1 = 120, the end of GRSRCHNM.
		 */
		private int GRCORUB5_Position = 97;
		private int GRCORUB5_Length = 24;

		/**
		 * Same layout as the other four groups.
		 */
		public class GRCORUB5 extends PacbaseSegmentGroupe {

			private int QRUBDL_Position = 1;
			private int QRUBDL_Length = 8;
			private int PICTUI_Position = 9;
			private int PICTUI_Length = 10;
			private int LORUBI_Position = 19;
			private int LORUBI_Length = 5;
			private int USAGEI_Position = 24;
			private int USAGEI_Length = 1;

			public GRCORUB5(GenericPacbaseSegment pGroup, int pInitialPosition) {
				super();
				setMotherGroup(pGroup);
				setBeginningIndexInGroup(pInitialPosition);
				setLengthGroup(Total_Length);

			}

			private int Total_Length = 24;

			public int set_QRUBDL_Value(String aString) {
				return setCharContentFor(QRUBDL_Position, PICTUI_Position,
						aString, QRUBDL_Length);
			}

			public String get_QRUBDL_Value() {
				return getCompleteContentForSegment().substring(
						QRUBDL_Position - 1, PICTUI_Position - 1);
			}

			public int set_PICTUI_Value(String aString) {
				return setCharContentFor(PICTUI_Position, LORUBI_Position,
						aString, PICTUI_Length);
			}

			public String get_PICTUI_Value() {
				return getCompleteContentForSegment().substring(
						PICTUI_Position - 1, LORUBI_Position - 1);
			}

			public int set_LORUBI_Value(String aString) {
				return setIntContentFor(LORUBI_Position, USAGEI_Position,
						aString, LORUBI_Length);
			}

			public String get_LORUBI_Value() {
				return getCompleteContentForSegment().substring(
						LORUBI_Position - 1, USAGEI_Position - 1);
			}

			public int set_LORUBI_Value(int anInt) {
				return setIntContentFor(LORUBI_Position, USAGEI_Position,
						anInt, LORUBI_Length);
			}

			public int get_LORUBI_Int_Value() {
				return getIntContentFor(
						LORUBI_Position,
						USAGEI_Position,
						getCompleteContentForSegment().substring(
								LORUBI_Position - 1, USAGEI_Position - 1),
						LORUBI_Length);
			}

			/**
			 * As in the other groups, Total_Length + 1 stands in for the start of a next field
			 * that does not exist.
			 */
			public int set_USAGEI_Value(String aString) {
				return setCharContentFor(USAGEI_Position, Total_Length + 1,
						aString, USAGEI_Length);
			}

			public String get_USAGEI_Value() {
				return getCompleteContentForSegment().substring(
						USAGEI_Position - 1);
			}

		}

		/**
		 * Equals the end of GRCORUB5 at 120; the GRSRCHNM constructor reads it as the group
		 * length.
		 */
		private int Total_Length = 120;

		/**
		 * Sets the mother group and the start inside it, 36 when created from EY4S, and the length
		 * of 120.
		 */
		public GRSRCHNM(GenericPacbaseSegment pGroup, int pInitialPosition) {
			super();
			setMotherGroup(pGroup);
			setBeginningIndexInGroup(pInitialPosition);
			setLengthGroup(Total_Length);

		}

		/**
		 * Writes the whole 24-character span of the first group as one text, without going through
		 * its four fields.
		 */
		public int set_GRCORUB_Value(String aString) {
			return setCharContentFor(GRCORUB_Position, GRCORUB2_Position,
					aString, GRCORUB_Length);
		}

		/**
		 * Created on first call with this group as mother and position 1, then the same instance
		 * is returned on every later call.
		 */
		public GRCORUB get_GRCORUB_Groupe_Value() {
			if (aGRCORUBRubGroupe == null) {
				// create Group
				aGRCORUBRubGroupe = new GRCORUB(this, GRCORUB_Position);
			}
			return aGRCORUBRubGroupe;
		}

		public int set_GRCORUB2_Value(String aString) {
			return setCharContentFor(GRCORUB2_Position, GRCORUB3_Position,
					aString, GRCORUB2_Length);
		}

		public GRCORUB2 get_GRCORUB2_Groupe_Value() {
			if (aGRCORUB2RubGroupe == null) {
				// create Group
				aGRCORUB2RubGroupe = new GRCORUB2(this, GRCORUB2_Position);
			}
			return aGRCORUB2RubGroupe;
		}

		public int set_GRCORUB3_Value(String aString) {
			return setCharContentFor(GRCORUB3_Position, GRCORUB4_Position,
					aString, GRCORUB3_Length);
		}

		public GRCORUB3 get_GRCORUB3_Groupe_Value() {
			if (aGRCORUB3RubGroupe == null) {
				// create Group
				aGRCORUB3RubGroupe = new GRCORUB3(this, GRCORUB3_Position);
			}
			return aGRCORUB3RubGroupe;
		}

		public int set_GRCORUB4_Value(String aString) {
			return setCharContentFor(GRCORUB4_Position, GRCORUB5_Position,
					aString, GRCORUB4_Length);
		}

		public GRCORUB4 get_GRCORUB4_Groupe_Value() {
			if (aGRCORUB4RubGroupe == null) {
				// create Group
				aGRCORUB4RubGroupe = new GRCORUB4(this, GRCORUB4_Position);
			}
			return aGRCORUB4RubGroupe;
		}

		/**
		 * GRCORUB5 has no next group, so the end bound is Total_Length + 1 = 121.
		 */
		public int set_GRCORUB5_Value(String aString) {
			return setCharContentFor(GRCORUB5_Position, Total_Length + 1,
					aString, GRCORUB5_Length);
		}

		/**
		 * Cached after first creation with start position 97.
		 */
		public GRCORUB5 get_GRCORUB5_Groupe_Value() {
			if (aGRCORUB5RubGroupe == null) {
				// create Group
				aGRCORUB5RubGroupe = new GRCORUB5(this, GRCORUB5_Position);
			}
			return aGRCORUB5RubGroupe;
		}

	}

	/**
	 * QNMSEG follows GRSRCHNM directly: 36 + 120 = 156, covering positions 156 to 163.
	 */
	private static int QNMSEG_Position = 156;
	private static int QNMSEG_Length = 8;
	private static int COSEG_Position = 164;
	private static int COSEG_Length = 4;
	/**
	 * Last position of COSEG: 164 + 4 - 1 = 167.
	 */
	private static int Total_Length = 167;

	/**
	 * Starts from a blank string with a target length of Total_Length, 167.
	 */
	public EY4S() {
		super();
		initializeWith(
				"                                                                                                    "
						, Total_Length);
	}

	/**
	 * A single space goes before valeur, so valeur's first character lands at position 2.
	 */
	public EY4S(String valeur) {
		super();
		initializeWith(
				" " + valeur
				, Total_Length);
	}

	/**
	 * The leading span has no position constants: it starts at 1 and ends before GRSRCHNM_Position
	 * 36, with length 35, and has no getter.
	 */
	public int set_GRCLEEY_Value(String aString) {
		return setCharContentFor(1, GRSRCHNM_Position, aString, 35);
	}

	/**
	 * Writes all 120 characters of GRSRCHNM as one text, bounded by QNMSEG_Position 156.
	 */
	public int set_GRSRCHNM_Value(String aString) {
		return setCharContentFor(GRSRCHNM_Position, QNMSEG_Position, aString,
				GRSRCHNM_Length);
	}

	/**
	 * Creates GRSRCHNM once with this record as mother and start 36, then keeps returning that
	 * instance.
	 */
	public GRSRCHNM get_GRSRCHNM_Groupe_Value() {
		if (aGRSRCHNMRubGroupe == null) {
			// create Group
			aGRSRCHNMRubGroupe = new GRSRCHNM(this, GRSRCHNM_Position);
		}
		return aGRSRCHNMRubGroupe;
	}

	public int set_QNMSEG_Value(String aString) {
		return setCharContentFor(QNMSEG_Position, COSEG_Position, aString,
				QNMSEG_Length);
	}

	/**
	 * substring(155, 163) returns the eight characters at positions 156 to 163.
	 */
	public String get_QNMSEG_Value() {
		return getCompleteContentForSegment().substring(QNMSEG_Position - 1,
				COSEG_Position - 1);
	}

	/**
	 * COSEG is the last field, so the end bound is Total_Length + 1 = 168.
	 */
	public int set_COSEG_Value(String aString) {
		return setCharContentFor(COSEG_Position, Total_Length + 1, aString,
				COSEG_Length);
	}

	/**
	 * Reads from index 163 to the end of the content, which is positions 164 to 167 when the
	 * content is 167 characters long.
	 */
	public String get_COSEG_Value() {
		return getCompleteContentForSegment().substring(COSEG_Position - 1);
	}

}
