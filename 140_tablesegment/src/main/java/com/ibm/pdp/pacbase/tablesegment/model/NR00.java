/*
 * Describes a 26-character fixed-layout record as nested groups of named fields, with string
 * accessors for each field and integer accessors for the numeric ones. Each field is located by a
 * 1-based start position and a length. Reads and writes go through inherited content helpers,
 * using the next field's start, or the group's total length plus one, as the end bound. Group
 * accessors lazily build one nested group object per parent, given the parent and the group's
 * start in it, so a group's own positions count from 1 at that start. The record holds GRNULI8,
 * COSNM and GRDT00; GRDT00 nests GRCLEDT, which nests GRCLEDTP and GRNULDTX.
 */
package com.ibm.pdp.pacbase.tablesegment.model;

import com.ibm.pdp.pacbase.util.segment.GenericPacbaseSegment;

public class NR00 extends PacbaseSegment {

	public static final String copyright = "Licensed Materials - Property of IBM\n5725-H03\n(C) Copyright IBM Corp. 2015.   All rights reserved.\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with IBM Corp.";

	/**
	 * Cached group view, null until get_GRNULI8_Groupe_Value first builds it; later calls return
	 * the same object.
	 */
	private GRNULI8 aGRNULI8RubGroupe;

	/**
	 * Top-level layout: GRNULI8 at 1–3, COSNM at 4, GRDT00 at 5–26, so 3 + 1 + 22 = 26, matching
	 * Total_Length.
	 */
	private static int GRNULI8_Position = 1;
	private static int GRNULI8_Length = 3;

	/**
	 * Group whose single field NULIG fills all three of its characters.
	 */
	public class GRNULI8 extends PacbaseSegmentGroupe {

		private int NULIG_Position = 1;
		private int NULIG_Length = 3;

		private int Total_Length = 3;

		public GRNULI8(GenericPacbaseSegment group, int beginningIndexInGroup) {
			setMotherGroup(group);
			setBeginningIndexInGroup(beginningIndexInGroup);
			setLengthGroup(Total_Length);
		}

		public int set_NULIG_Value(String content) {
			// NULIG is the group's last field, so the end bound is Total_Length + 1 = 4, one past
			// its final character.
			return setIntContentFor(NULIG_Position, Total_Length + 1, content, NULIG_Length);
		}
		public String get_NULIG_Value() {
			// No upper bound is given, so this returns everything from position 1 to the end of
			// the group's content.
			return (getCompleteContentForSegment().substring(NULIG_Position - 1));
		}
		public int set_NULIG_Value(int content) {
			return setIntContentFor(NULIG_Position, Total_Length + 1, content, NULIG_Length);
		}
		public int get_NULIG_Int_Value() {
			return getIntContentFor(NULIG_Position, Total_Length, getCompleteContentForSegment().substring(NULIG_Position - 1), NULIG_Length);
		}
	}

	private static int COSNM_Position = 4;
	private static int COSNM_Length = 1;

	private GRDT00 aGRDT00RubGroupe;

	private static int GRDT00_Position = 5;
	private static int GRDT00_Length = 22;

	/**
	 * Spans record positions 5–26: GRCLEDT at its 1–21 and CODDT at 22.
	 */
	public class GRDT00 extends PacbaseSegmentGroupe {

		private GRCLEDT aGRCLEDTRubGroupe;

		private int GRCLEDT_Position = 1;
		private int GRCLEDT_Length = 21;

		public class GRCLEDT extends PacbaseSegmentGroupe {

			private GRCLEDTP aGRCLEDTPRubGroupe;

			/**
			 * GRCLEDTP layout: COSDT at 1, NUTAB at 2–7, GRRANR at 8–9, so 1 + 6 + 2 = 9.
			 */
			private int GRCLEDTP_Position = 1;
			private int GRCLEDTP_Length = 9;

			public class GRCLEDTP extends PacbaseSegmentGroupe {

				private int COSDT_Position = 1;
				private int COSDT_Length = 1;
				private int NUTAB_Position = 2;
				private int NUTAB_Length = 6;

				private GRRANR aGRRANRRubGroupe;
				private int GRRANR_Position = 8;
				private int GRRANR_Length = 2;

				/**
				 * In the record layout, RANRU falls at positions 12–13: GRDT00 starts at 5,
				 * GRCLEDT and GRCLEDTP at their parents' position 1, and GRRANR at 8, giving 5 + 8
				 * - 1 = 12.
				 */
				public class GRRANR extends PacbaseSegmentGroupe {

					private int RANRU_Position = 1;
					private int RANRU_Length = 2;

					private int Total_Length = 2;

					public GRRANR(GenericPacbaseSegment group, int beginningIndexInGroup) {
						setMotherGroup(group);
						setBeginningIndexInGroup(beginningIndexInGroup);
						setLengthGroup(Total_Length);
					}

					public int set_RANRU_Value(String content) {
						return setIntContentFor(RANRU_Position, Total_Length + 1, content, RANRU_Length);
					}
					public String get_RANRU_Value() {
						return (getCompleteContentForSegment().substring(RANRU_Position - 1));
					}
					public int set_RANRU_Value(int content) {
						return setIntContentFor(RANRU_Position, Total_Length + 1, content, RANRU_Length);
					}
					public int get_RANRU_Int_Value() {
						return getIntContentFor(RANRU_Position, Total_Length, getCompleteContentForSegment().substring(RANRU_Position - 1), RANRU_Length);
					}
				}

				private int Total_Length = 9;

				public GRCLEDTP(GenericPacbaseSegment group, int beginningIndexInGroup) {
					setMotherGroup(group);
					setBeginningIndexInGroup(beginningIndexInGroup);
					setLengthGroup(Total_Length);
				}

				public int set_COSDT_Value(String content) {
					return setCharContentFor(COSDT_Position, NUTAB_Position, content, COSDT_Length);
				}
				public String get_COSDT_Value() {
					// Converts 1-based positions to 0-based substring bounds: COSDT is
					// substring(0, 1) and NUTAB is substring(1, 7).
					return (getCompleteContentForSegment().substring(COSDT_Position - 1, NUTAB_Position - 1));
				}
				public int set_NUTAB_Value(String content) {
					return setCharContentFor(NUTAB_Position, GRRANR_Position, content, NUTAB_Length);
				}
				public String get_NUTAB_Value() {
					return (getCompleteContentForSegment().substring(NUTAB_Position - 1, GRRANR_Position - 1));
				}
				public int set_GRRANR_Value(String content) {
					// Writes GRRANR's two characters as plain character content, while GRRANR's
					// own setters go through the integer helper.
					return setCharContentFor(GRRANR_Position, Total_Length + 1, content, GRRANR_Length);
				}
				public GRRANR get_GRRANR_Groupe_Value() {
					// Built once and reused, so later calls share the same view bound to this
					// group at position 8.
					if (aGRRANRRubGroupe == null) {
						aGRRANRRubGroupe = new GRRANR(this, GRRANR_Position);
					}
					return aGRRANRRubGroupe;
				}
			}

			/**
			 * GRCLEDT continues with CLHTA at 10–17 and GRNULDTX at 18–21, so 9 + 8 + 4 = 21.
			 */
			private int CLHTA_Position = 10;
			private int CLHTA_Length = 8;

			private GRNULDTX aGRNULDTXRubGroupe;

			private int GRNULDTX_Position = 18;
			private int GRNULDTX_Length = 4;

			/**
			 * NULDT fills this group, which sits at record positions 22–25 (5 + 18 - 1 = 22).
			 */
			public class GRNULDTX extends PacbaseSegmentGroupe {

				private int NULDT_Position = 1;
				private int NULDT_Length = 4;

				private int Total_Length = 4;

				public GRNULDTX(GenericPacbaseSegment group, int beginningIndexInGroup) {
					setMotherGroup(group);
					setBeginningIndexInGroup(beginningIndexInGroup);
					setLengthGroup(Total_Length);
				}

				public int set_NULDT_Value(String content) {
					return setIntContentFor(NULDT_Position, Total_Length + 1, content, NULDT_Length);
				}
				public String get_NULDT_Value() {
					return (getCompleteContentForSegment().substring(NULDT_Position - 1));
				}
				public int set_NULDT_Value(int content) {
					return setIntContentFor(NULDT_Position, Total_Length + 1, content, NULDT_Length);
				}
				public int get_NULDT_Int_Value() {
					return getIntContentFor(NULDT_Position, Total_Length, getCompleteContentForSegment().substring(NULDT_Position - 1), NULDT_Length);
				}
			}

			private int Total_Length = 21;

			public GRCLEDT(GenericPacbaseSegment group, int beginningIndexInGroup) {
				setMotherGroup(group);
				setBeginningIndexInGroup(beginningIndexInGroup);
				setLengthGroup(Total_Length);
			}

			public int set_GRCLEDTP_Value(String content) {
				// CLHTA_Position, 10, is the end bound, so the nine-character GRCLEDTP is written
				// without reaching CLHTA.
				return setCharContentFor(GRCLEDTP_Position, CLHTA_Position, content, GRCLEDTP_Length);
			}
			public GRCLEDTP get_GRCLEDTP_Groupe_Value() {
				if (aGRCLEDTPRubGroupe == null) {
					aGRCLEDTPRubGroupe = new GRCLEDTP(this, GRCLEDTP_Position);
				}
				return aGRCLEDTPRubGroupe;
			}
			public int set_CLHTA_Value(String content) {
				// GRNULDTX_Position, 18, is the end bound, keeping the eight CLHTA characters
				// inside 10–17.
				return setCharContentFor(CLHTA_Position, GRNULDTX_Position, content, CLHTA_Length);
			}
			public String get_CLHTA_Value() {
				return (getCompleteContentForSegment().substring(CLHTA_Position - 1, GRNULDTX_Position - 1));
			}
			public int set_GRNULDTX_Value(String content) {
				return setCharContentFor(GRNULDTX_Position, Total_Length + 1, content, GRNULDTX_Length);
			}
			public GRNULDTX get_GRNULDTX_Groupe_Value() {
				if (aGRNULDTXRubGroupe == null) {
					aGRNULDTXRubGroupe = new GRNULDTX(this, GRNULDTX_Position);
				}
				return aGRNULDTXRubGroupe;
			}
		}

		/**
		 * CODDT is GRDT00's last character, the record's position 26.
		 */
		private int CODDT_Position = 22;
		private int CODDT_Length = 1;

		private int Total_Length = 22;

		public GRDT00(GenericPacbaseSegment group, int beginningIndexInGroup) {
			setMotherGroup(group);
			setBeginningIndexInGroup(beginningIndexInGroup);
			setLengthGroup(Total_Length);
		}

		public int set_GRCLEDT_Value(String content) {
			// CODDT_Position, 22, is the end bound for the 21 GRCLEDT characters.
			return setCharContentFor(GRCLEDT_Position, CODDT_Position, content, GRCLEDT_Length);
		}
		public GRCLEDT get_GRCLEDT_Groupe_Value() {
			if (aGRCLEDTRubGroupe == null) {
				aGRCLEDTRubGroupe = new GRCLEDT(this, GRCLEDT_Position);
			}
			return aGRCLEDTRubGroupe;
		}
		public int set_CODDT_Value(String content) {
			return setCharContentFor(CODDT_Position, Total_Length + 1, content, CODDT_Length);
		}
		public String get_CODDT_Value() {
			// CODDT ends the group, so the substring runs from index 21 to the end of the group's
			// content.
			return (getCompleteContentForSegment().substring(CODDT_Position - 1));
		}
	}

	/**
	 * Length handed to initializeWith; setters for the record's last group use Total_Length + 1 =
	 * 27 as the end bound.
	 */
	private static int Total_Length = 26;

	public NR00() {
		super();
		// Starts from a run of spaces longer than the record, with the 26-character length passed
		// alongside it.
		this.initializeWith("                                                                                                    ", Total_Length);
	}

	public NR00(String content) {
		super();
		// One space is prepended, so the caller's text starts one place later in the string given
		// to initializeWith.
		this.initializeWith(" " + content, Total_Length);
	}

	public int set_GRNULI8_Value(String content) {
		// COSNM_Position, 4, is the end bound, so the three GRNULI8 characters stop before COSNM.
		return setCharContentFor(GRNULI8_Position, COSNM_Position, content, GRNULI8_Length);
	}
	public GRNULI8 get_GRNULI8_Groupe_Value() {
		if (aGRNULI8RubGroupe == null) {
			aGRNULI8RubGroupe = new GRNULI8(this, GRNULI8_Position);
		}
		return aGRNULI8RubGroupe;
	}
	public int set_COSNM_Value(String content) {
		return setCharContentFor(COSNM_Position, GRDT00_Position, content, COSNM_Length);
	}
	public String get_COSNM_Value() {
		// COSNM is substring(3, 4), the single character at position 4.
		return (getCompleteContentForSegment().substring(COSNM_Position - 1, GRDT00_Position - 1));
	}
	public int set_GRDT00_Value(String content) {
		// GRDT00 is the record's last group, so the end bound is 27, one past position 26.
		return setCharContentFor(GRDT00_Position, Total_Length + 1, content, GRDT00_Length);
	}
	public GRDT00 get_GRDT00_Groupe_Value() {
		// Built on first request with the record as its mother and start 5, then reused.
		if (aGRDT00RubGroupe == null) {
			aGRDT00RubGroupe = new GRDT00(this, GRDT00_Position);
		}
		return aGRDT00RubGroupe;
	}
}
