/*
 * Maps a 97-character fixed-position record onto named fields, each read and written by its
 * 1-based start position and length. The top-level fields GRCLEKY, TYOBJG, VALRU and GRLIRU lie
 * end to end. GRCLEKY and GRLIRU are also exposed as nested group objects, and GRCLEKY in turn
 * nests GRD1 and GRD3. Each setter passes its field's start and the next field's start to the
 * inherited setCharContentFor or setIntContentFor, and each getter cuts the same span from
 * getCompleteContentForSegment. Group objects are built lazily, with the enclosing segment or
 * group as mother group and their start as offset, and are then cached.
 */
package com.ibm.pdp.pacbase.coopybook.model;

import com.ibm.pdp.pacbase.util.segment.GenericPacbaseSegment;

/**
				Fixed-position segment layout for copybook KY1C
			*/
public class KY1C extends PacbaseSegment {

	public static final String copyright = "Licensed Materials - Property of IBM\n"
			+ "5725-H03\n"
			+ "(C) Copyright IBM Corp. 2010, 2014.   All rights reserved.\n"
			+ "US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with IBM Corp.";

	/**
	 * Stays null until the first call to get_GRCLEKY_Groupe_Value, which fills it.
	 */
	private GRCLEKY aGRCLEKYRubGroupe;
	/**
	 * Positions are 1-based, so GRCLEKY covers characters 1 to 30 and the next field, TYOBJG,
	 * starts at 31.
	 */
	private static int GRCLEKY_Position = 1;
	private static int GRCLEKY_Length = 30;
	/**
	 * Splits the 30-character key group into ten end-to-end fields, from GRD1 at 1 to B9 ending at
	 * 30. Their lengths, 2+2+3+2+6+2+6+3+1+3, add up to Total_Length.
	 */
	public class GRCLEKY extends PacbaseSegmentGroupe {
		private GRD1 aGRD1RubGroupe;
		private int GRD1_Position = 1;
		private int GRD1_Length = 2;
		/**
		 * Two-character group holding only NUBIB, which can be read and written both as a string
		 * and as a number.
		 */
		public class GRD1 extends PacbaseSegmentGroupe {
			private int NUBIB_Position = 1;
			private int NUBIB_Length = 2;
			private int Total_Length = 2;

			public GRD1(GenericPacbaseSegment group, int beginningIndexInGroup) {
				super();
				this.setMotherGroup(group);
				this.setBeginningIndexInGroup(beginningIndexInGroup);
				this.setLengthGroup(Total_Length);
			}

			public int set_NUBIB_Value(String content) {
				// NUBIB is the last field in its group, so there is no following field start;
				// Total_Length + 1 (3) serves as the end bound.
				return this.setIntContentFor(NUBIB_Position, Total_Length + 1, content, NUBIB_Length);
			}

			public String get_NUBIB_Value() {
				// Takes everything from NUBIB's start to the end of the content, since NUBIB is
				// the group's last field.
				return this.getCompleteContentForSegment().substring(NUBIB_Position - 1);
			}

			public int set_NUBIB_Value(int content) {
				return this.setIntContentFor(NUBIB_Position, Total_Length + 1, content, NUBIB_Length);
			}

			public int get_NUBIB_Int_Value() {
				return this.getIntContentFor(NUBIB_Position, Total_Length,
				this.getCompleteContentForSegment().substring(NUBIB_Position - 1), NUBIB_Length);
			}

		}
		private int COFIC_Position = 3;
		private int COFIC_Length = 2;
		private GRD3 aGRD3RubGroupe;
		private int GRD3_Position = 5;
		private int GRD3_Length = 3;
		/**
		 * Three-character group at positions 5 to 7 of GRCLEKY, holding only NULIG.
		 */
		public class GRD3 extends PacbaseSegmentGroupe {
			private int NULIG_Position = 1;
			private int NULIG_Length = 3;
			private int Total_Length = 3;

			public GRD3(GenericPacbaseSegment group, int beginningIndexInGroup) {
				super();
				this.setMotherGroup(group);
				this.setBeginningIndexInGroup(beginningIndexInGroup);
				this.setLengthGroup(Total_Length);
			}

			public int set_NULIG_Value(String content) {
				// NULIG is also the last field of its group, so Total_Length + 1 (4) is used as
				// the end bound.
				return this.setIntContentFor(NULIG_Position, Total_Length + 1, content, NULIG_Length);
			}

			public String get_NULIG_Value() {
				return this.getCompleteContentForSegment().substring(NULIG_Position - 1);
			}

			public int set_NULIG_Value(int content) {
				return this.setIntContentFor(NULIG_Position, Total_Length + 1, content, NULIG_Length);
			}

			public int get_NULIG_Int_Value() {
				return this.getIntContentFor(NULIG_Position, Total_Length,
				this.getCompleteContentForSegment().substring(NULIG_Position - 1), NULIG_Length);
			}

		}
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
		 * Fixed sum of the field lengths. It is passed to setLengthGroup and also serves as the
		 * end bound for B9.
		 */
		private int Total_Length = 30;

		public GRCLEKY(GenericPacbaseSegment group, int beginningIndexInGroup) {
			super();
			this.setMotherGroup(group);
			this.setBeginningIndexInGroup(beginningIndexInGroup);
			this.setLengthGroup(Total_Length);
		}

		public int set_GRD1_Value(String content) {
			// Writes the whole GRD1 span as characters, bounded by COFIC's start. The object from
			// get_GRD1_Groupe_Value gives field-level access to the same span.
			return this.setCharContentFor(GRD1_Position, COFIC_Position, content, GRD1_Length);
		}

		public GRD1 get_GRD1_Groupe_Value() {
			// Creates GRD1 once, with this group as its mother and GRD1_Position as its offset;
			// every later call returns the same shared object.
			if (aGRD1RubGroupe == null) {
				aGRD1RubGroupe = new GRD1(this, GRD1_Position);
			}
			return aGRD1RubGroupe;
		}

		public int set_COFIC_Value(String content) {
			return this.setCharContentFor(COFIC_Position, GRD3_Position, content, COFIC_Length);
		}

		public String get_COFIC_Value() {
			// The end index is the next field's start minus one. For COFIC this is substring(2,
			// 4), which returns exactly the two characters at positions 3 and 4.
			return this.getCompleteContentForSegment().substring(COFIC_Position - 1, GRD3_Position - 1);
		}

		public int set_GRD3_Value(String content) {
			return this.setCharContentFor(GRD3_Position, B1_Position, content, GRD3_Length);
		}

		public GRD3 get_GRD3_Groupe_Value() {
			// Same lazy, once-only creation as GRD1, using offset 5.
			if (aGRD3RubGroupe == null) {
				aGRD3RubGroupe = new GRD3(this, GRD3_Position);
			}
			return aGRD3RubGroupe;
		}

		public int set_B1_Value(String content) {
			return this.setCharContentFor(B1_Position, B2_Position, content, B1_Length);
		}

		public String get_B1_Value() {
			return this.getCompleteContentForSegment().substring(B1_Position - 1, B2_Position - 1);
		}

		public int set_B2_Value(String content) {
			return this.setCharContentFor(B2_Position, B3_Position, content, B2_Length);
		}

		public String get_B2_Value() {
			return this.getCompleteContentForSegment().substring(B2_Position - 1, B3_Position - 1);
		}

		public int set_B3_Value(String content) {
			return this.setCharContentFor(B3_Position, B4_Position, content, B3_Length);
		}

		public String get_B3_Value() {
			return this.getCompleteContentForSegment().substring(B3_Position - 1, B4_Position - 1);
		}

		public int set_B4_Value(String content) {
			return this.setCharContentFor(B4_Position, B7_Position, content, B4_Length);
		}

		public String get_B4_Value() {
			return this.getCompleteContentForSegment().substring(B4_Position - 1, B7_Position - 1);
		}

		public int set_B7_Value(String content) {
			return this.setCharContentFor(B7_Position, TYLIG_Position, content, B7_Length);
		}

		public String get_B7_Value() {
			return this.getCompleteContentForSegment().substring(B7_Position - 1, TYLIG_Position - 1);
		}

		public int set_TYLIG_Value(String content) {
			return this.setCharContentFor(TYLIG_Position, B9_Position, content, TYLIG_Length);
		}

		public String get_TYLIG_Value() {
			return this.getCompleteContentForSegment().substring(TYLIG_Position - 1, B9_Position - 1);
		}

		public int set_B9_Value(String content) {
			// B9 is last in the group, so Total_Length + 1 (31) is the end bound.
			return this.setCharContentFor(B9_Position, Total_Length + 1, content, B9_Length);
		}

		public String get_B9_Value() {
			// Reads from position 28 to the end of the group content, giving the final three
			// characters.
			return this.getCompleteContentForSegment().substring(B9_Position - 1);
		}

	}
	/**
	 * TYOBJG spans 31 to 48 and VALRU spans 49 to 61, directly after GRCLEKY.
	 */
	private static int TYOBJG_Position = 31;
	private static int TYOBJG_Length = 18;
	private static int VALRU_Position = 49;
	private static int VALRU_Length = 13;
	private GRLIRU aGRLIRURubGroupe;
	private static int GRLIRU_Position = 62;
	private static int GRLIRU_Length = 36;
	/**
	 * Label group of two 18-character fields, LIRUB then LIRUBC, filling positions 62 to 97 of the
	 * record.
	 */
	public class GRLIRU extends PacbaseSegmentGroupe {
		private int LIRUB_Position = 1;
		private int LIRUB_Length = 18;
		private int LIRUBC_Position = 19;
		private int LIRUBC_Length = 18;
		private int Total_Length = 36;

		public GRLIRU(GenericPacbaseSegment group, int beginningIndexInGroup) {
			super();
			this.setMotherGroup(group);
			this.setBeginningIndexInGroup(beginningIndexInGroup);
			this.setLengthGroup(Total_Length);
		}

		public int set_LIRUB_Value(String content) {
			return this.setCharContentFor(LIRUB_Position, LIRUBC_Position, content, LIRUB_Length);
		}

		public String get_LIRUB_Value() {
			return this.getCompleteContentForSegment().substring(LIRUB_Position - 1, LIRUBC_Position - 1);
		}

		public int set_LIRUBC_Value(String content) {
			// LIRUBC ends the group, so the end bound is Total_Length + 1 (37).
			return this.setCharContentFor(LIRUBC_Position, Total_Length + 1, content, LIRUBC_Length);
		}

		public String get_LIRUBC_Value() {
			return this.getCompleteContentForSegment().substring(LIRUBC_Position - 1);
		}

	}
	/**
	 * The last field, GRLIRU, ends at 62 + 36 - 1 = 97, which matches this length.
	 */
	private static int Total_Length = 97;

	public KY1C() {
		// Starts from a blank string; initializeWith receives Total_Length as the record length.
		this.initializeWith("                                                                                                    ", Total_Length);
	}

	public KY1C(String content) {
		// Unlike the no-argument constructor, this one prepends a single space to the caller's
		// content before initializing.
		this.initializeWith(" " + content, Total_Length);
	}

	public int set_GRCLEKY_Value(String content) {
		// Writes the whole 30-character key as one string, bounded by TYOBJG's start at 31.
		return this.setCharContentFor(GRCLEKY_Position, TYOBJG_Position, content, GRCLEKY_Length);
	}

	public GRCLEKY get_GRCLEKY_Groupe_Value() {
		if (aGRCLEKYRubGroupe == null) {
			aGRCLEKYRubGroupe = new GRCLEKY(this, GRCLEKY_Position);
		}
		return aGRCLEKYRubGroupe;
	}

	public int set_TYOBJG_Value(String content) {
		return this.setCharContentFor(TYOBJG_Position, VALRU_Position, content, TYOBJG_Length);
	}

	public String get_TYOBJG_Value() {
		return this.getCompleteContentForSegment().substring(TYOBJG_Position - 1, VALRU_Position - 1);
	}

	public int set_VALRU_Value(String content) {
		// VALRU's end bound is GRLIRU's start, 62, giving 13 characters.
		return this.setCharContentFor(VALRU_Position, GRLIRU_Position, content, VALRU_Length);
	}

	public String get_VALRU_Value() {
		return this.getCompleteContentForSegment().substring(VALRU_Position - 1, GRLIRU_Position - 1);
	}

	public int set_GRLIRU_Value(String content) {
		// GRLIRU is the record's last field, so Total_Length + 1 (98) is used as the end bound.
		return this.setCharContentFor(GRLIRU_Position, Total_Length + 1, content, GRLIRU_Length);
	}

	public GRLIRU get_GRLIRU_Groupe_Value() {
		// Created once, with this segment as mother group and offset 62, then reused on every
		// later call.
		if (aGRLIRURubGroupe == null) {
			aGRLIRURubGroupe = new GRLIRU(this, GRLIRU_Position);
		}
		return aGRLIRURubGroupe;
	}

}
