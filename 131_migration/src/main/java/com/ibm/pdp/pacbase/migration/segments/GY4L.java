/*
 * Maps a 166-character fixed-width record onto named fields, reading each by cutting a substring
 * between its 1-based start and the next field's start, and writing each through the inherited
 * setCharContentFor or setIntContentFor with start, exclusive end and length. Four runs of the
 * record, GRPAFTAB, GR9NULIG, GRNOMX27 and GRCLESQL, are also exposed as inner group objects that
 * are built lazily over this segment, and GRPAFTAB nests two smaller groups of its own. The field
 * accessors use the next field's start as their exclusive end, so the position constants must stay
 * contiguous and in order. The last field of the record or of a group uses Total_Length + 1
 * instead. acceptTransformation hands the record to a Transformation, which does the work.
 */
package com.ibm.pdp.pacbase.migration.segments;

import com.ibm.pdp.pacbase.util.extraction.dialog.model.PacbaseSegmentGroupe;
import com.ibm.pdp.pacbase.util.segment.GenericPacbaseSegment;

/**
 * Segment layout in order: NDMVT 1, GRPAFTAB 2–11, COBLOC 12–17, GR9NULIG 18–20, TYRCQ 21,
 * GRNOMX27 22–48, COSEGP 49–52, TYCLE 53, TYMVQ 54, GRCLESQL 55–166; the last end equals
 * Total_Length, so there are no gaps or overlaps.
 */
public class GY4L extends PacbaseSegment {


	public static final String copyright =
		"Licensed Materials - Property of Example Corp.\n" +
		"5725-H03\n" + 
		"(C) Copyright Example Corp. 2010, 2014.   All rights reserved.\n" + 
		"US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Corp.";

	/**
	 * Top-level position and length constants are static, so every GY4L instance shares one
	 * layout; positions are 1-based and have one subtracted before any substring call.
	 */
	private static int NDMVT_Position = 1;
	private static int NDMVT_Length = 1;
	/**
	 * Cached view of positions 2 to 11; it stays null until the first call to
	 * get_GRPAFTAB_Groupe_Value and is reused after that.
	 */
	private GRPAFTAB aGRPAFTABRubGroupe;
	/**
	 * Ten-character group holding GRTYENT3 at 1–3, GRTYPAF3 at 4–6 and X04 at 7–10, with positions
	 * counted from the group's own first character rather than from the segment's.
	 */
	public class GRPAFTAB extends PacbaseSegmentGroupe {
		private GRTYENT3 aGRTYENT3RubGroupe;
		/**
		 * Three characters inside GRPAFTAB: a one-character X01A followed by a two-character X02A.
		 */
		public class GRTYENT3 extends PacbaseSegmentGroupe {
			private int X01A_Position = 1;
			private int X01A_Length = 1;
			private int X02A_Position = 2;
			private int X02A_Length = 2;
			/**
			 * Equals X02A_Position + X02A_Length - 1 = 2 + 2 - 1, the last position this group
			 * owns.
			 */
			private int Total_Length = 3;
			/**
			 * Registers the enclosing group as mother, the 1-based place where this group starts
			 * inside it, and the group width, so all three are known before any field accessor
			 * runs.
			 */
			public GRTYENT3(GenericPacbaseSegment group, int beginningIndexInGroup) {
				setMotherGroup(group);
				setBeginningIndexInGroup(beginningIndexInGroup);
				setLengthGroup(Total_Length);
			}
			public int set_X01A_Value(String content) {
				// The end bound is the next field's start, so X01A covers positions 1 up to but
				// not including 2, one character, matching X01A_Length.
				return setCharContentFor(X01A_Position, X02A_Position, content, X01A_Length);
			}
			public String get_X01A_Value() {
				return getCompleteContentForSegment().substring(X01A_Position - 1, X02A_Position - 1);
			}
			public int set_X02A_Value(String content) {
				// X02A is last in the group and has no following field, so Total_Length + 1 = 4
				// serves as the exclusive end, keeping the convention the other setters use.
				return setCharContentFor(X02A_Position, Total_Length + 1, content, X02A_Length);
			}
			public String get_X02A_Value() {
				// Single-argument substring runs to the end of the returned content, so the last
				// field yields everything from position 2 on rather than a fixed two-character
				// slice.
				return getCompleteContentForSegment().substring(X02A_Position - 1);
			}
		}
		private int GRTYENT3_Position = 1;
		private int GRTYENT3_Length = 3;
		private GRTYPAF3 aGRTYPAF3RubGroupe;
		/**
		 * Same three-character shape as GRTYENT3, placed at positions 4 to 6 of GRPAFTAB: X01
		 * followed by the two-character DUSEN.
		 */
		public class GRTYPAF3 extends PacbaseSegmentGroupe {
			private int X01_Position = 1;
			private int X01_Length = 1;
			private int DUSEN_Position = 2;
			private int DUSEN_Length = 2;
			private int Total_Length = 3;
			public GRTYPAF3(GenericPacbaseSegment group, int beginningIndexInGroup) {
				setMotherGroup(group);
				setBeginningIndexInGroup(beginningIndexInGroup);
				setLengthGroup(Total_Length);
			}
			public int set_X01_Value(String content) {
				return setCharContentFor(X01_Position, DUSEN_Position, content, X01_Length);
			}
			public String get_X01_Value() {
				return getCompleteContentForSegment().substring(X01_Position - 1, DUSEN_Position - 1);
			}
			public int set_DUSEN_Value(String content) {
				// DUSEN is last here, so the exclusive end is Total_Length + 1, that is 4.
				return setCharContentFor(DUSEN_Position, Total_Length + 1, content, DUSEN_Length);
			}
			public String get_DUSEN_Value() {
				return getCompleteContentForSegment().substring(DUSEN_Position - 1);
			}
		}
		/**
		 * GRTYPAF3 starts right after GRTYENT3 ends, at 1 + 3 = 4; X04 likewise starts at 4 + 3 =
		 * 7.
		 */
		private int GRTYPAF3_Position = 4;
		private int GRTYPAF3_Length = 3;
		private int X04_Position = 7;
		private int X04_Length = 4;
		/**
		 * 7 + 4 - 1 = 10, matching GRPAFTAB_Length in the enclosing class.
		 */
		private int Total_Length = 10;
		public GRPAFTAB(GenericPacbaseSegment group, int beginningIndexInGroup) {
			setMotherGroup(group);
			setBeginningIndexInGroup(beginningIndexInGroup);
			setLengthGroup(Total_Length);
		}
		public int set_GRTYENT3_Value(String content) {
			// Writes the whole three-character GRTYENT3 run as one string; the object from
			// get_GRTYENT3_Groupe_Value gives field-level access to the same positions.
			return setCharContentFor(GRTYENT3_Position, GRTYPAF3_Position, content, GRTYENT3_Length);
		}
		public GRTYENT3 get_GRTYENT3_Groupe_Value() {
			// Built on first request with this group as mother and then reused, so every caller
			// gets the same GRTYENT3 instance.
			if (aGRTYENT3RubGroupe == null) {
				aGRTYENT3RubGroupe = new GRTYENT3(this, GRTYENT3_Position);
			}
			return aGRTYENT3RubGroupe;
		}
		public int set_GRTYPAF3_Value(String content) {
			return setCharContentFor(GRTYPAF3_Position, X04_Position, content, GRTYPAF3_Length);
		}
		public GRTYPAF3 get_GRTYPAF3_Groupe_Value() {
			if (aGRTYPAF3RubGroupe == null) {
				aGRTYPAF3RubGroupe = new GRTYPAF3(this, GRTYPAF3_Position);
			}
			return aGRTYPAF3RubGroupe;
		}
		public int set_X04_Value(String content) {
			return setCharContentFor(X04_Position, Total_Length + 1, content, X04_Length);
		}
		public String get_X04_Value() {
			// X04 is the group's last field, so the open-ended substring returns everything from
			// position 7 on.
			return getCompleteContentForSegment().substring(X04_Position - 1);
		}
	}
	/**
	 * GRPAFTAB spans 2 to 11, so COBLOC begins at 2 + 10 = 12.
	 */
	private static int GRPAFTAB_Position = 2;
	private static int GRPAFTAB_Length = 10;
	private static int COBLOC_Position = 12;
	private static int COBLOC_Length = 6;
	private GR9NULIG aGR9NULIGRubGroupe;
	/**
	 * Three-character numeric group at segment positions 18 to 20, holding the single field NULIG,
	 * which fills the whole group.
	 */
	public class GR9NULIG extends PacbaseSegmentGroupe {
		private int NULIG_Position = 1;
		private int NULIG_Length = 3;
		private int Total_Length = 3;
		public GR9NULIG(GenericPacbaseSegment group, int beginningIndexInGroup) {
			setMotherGroup(group);
			setBeginningIndexInGroup(beginningIndexInGroup);
			setLengthGroup(Total_Length);
		}
		public int set_NULIG_Value(String content) {
			// Text write routed through setIntContentFor rather than the character helper used by
			// every other field here.
			return setIntContentFor(NULIG_Position, Total_Length + 1, content, NULIG_Length);
		}
		public String get_NULIG_Value() {
			return getCompleteContentForSegment().substring(NULIG_Position - 1);
		}
		/**
		 * Overload taking an int directly; it targets the same positions 1 to 3 as the String
		 * form.
		 */
		public int set_NULIG_Value(int content) {
			return setIntContentFor(NULIG_Position, Total_Length + 1, content, NULIG_Length);
		}
		public int get_NULIG_Int_Value() {
			// Takes the raw text from position 1 onward and passes it to getIntContentFor with the
			// field's position and length to obtain an int; get_NULIG_Value returns the same
			// positions as text.
			return getIntContentFor(NULIG_Position, Total_Length, getCompleteContentForSegment().substring(NULIG_Position - 1), NULIG_Length);
		}
	}
	private static int GR9NULIG_Position = 18;
	private static int GR9NULIG_Length = 3;
	/**
	 * TYRCQ is the single character at 21, right after GR9NULIG's 18 + 3.
	 */
	private static int TYRCQ_Position = 21;
	private static int TYRCQ_Length = 1;
	private GRNOMX27 aGRNOMX27RubGroupe;
	/**
	 * 27-character group at segment positions 22 to 48: an 18-character NOMEXO followed by a
	 * 9-character EXOC27 starting at 19.
	 */
	public class GRNOMX27 extends PacbaseSegmentGroupe {
		private int NOMEXO_Position = 1;
		private int NOMEXO_Length = 18;
		private int EXOC27_Position = 19;
		private int EXOC27_Length = 9;
		private int Total_Length = 27;
		public GRNOMX27(GenericPacbaseSegment group, int beginningIndexInGroup) {
			setMotherGroup(group);
			setBeginningIndexInGroup(beginningIndexInGroup);
			setLengthGroup(Total_Length);
		}
		public int set_NOMEXO_Value(String content) {
			return setCharContentFor(NOMEXO_Position, EXOC27_Position, content, NOMEXO_Length);
		}
		public String get_NOMEXO_Value() {
			return getCompleteContentForSegment().substring(NOMEXO_Position - 1, EXOC27_Position - 1);
		}
		public int set_EXOC27_Value(String content) {
			// EXOC27 ends the group, so its exclusive end is 27 + 1 = 28 and it covers 19 to 27.
			return setCharContentFor(EXOC27_Position, Total_Length + 1, content, EXOC27_Length);
		}
		public String get_EXOC27_Value() {
			return getCompleteContentForSegment().substring(EXOC27_Position - 1);
		}
	}
	private static int GRNOMX27_Position = 22;
	private static int GRNOMX27_Length = 27;
	/**
	 * GRNOMX27 ends at 22 + 27 - 1 = 48, so COSEGP starts at 49.
	 */
	private static int COSEGP_Position = 49;
	private static int COSEGP_Length = 4;
	private static int TYCLE_Position = 53;
	private static int TYCLE_Length = 1;
	private static int TYMVQ_Position = 54;
	private static int TYMVQ_Length = 1;
	private GRCLESQL aGRCLESQLRubGroupe;
	/**
	 * 112-character group at segment positions 55 to 166, holding sixteen pairs of a six-character
	 * RUBCLE field and a one-character ORDRE field; pair n starts at 1 + 7 × (n − 1), so pair 16
	 * starts at 106 and ORDRE16 sits at 112.
	 */
	public class GRCLESQL extends PacbaseSegmentGroupe {
		private int RUBCLE_Position = 1;
		private int RUBCLE_Length = 6;
		private int ORDRE_Position = 7;
		private int ORDRE_Length = 1;
		private int RUBCLE2_Position = 8;
		private int RUBCLE2_Length = 6;
		private int ORDRE2_Position = 14;
		private int ORDRE2_Length = 1;
		private int RUBCLE3_Position = 15;
		private int RUBCLE3_Length = 6;
		private int ORDRE3_Position = 21;
		private int ORDRE3_Length = 1;
		private int RUBCLE4_Position = 22;
		private int RUBCLE4_Length = 6;
		private int ORDRE4_Position = 28;
		private int ORDRE4_Length = 1;
		private int RUBCLE5_Position = 29;
		private int RUBCLE5_Length = 6;
		private int ORDRE5_Position = 35;
		private int ORDRE5_Length = 1;
		private int RUBCLE6_Position = 36;
		private int RUBCLE6_Length = 6;
		private int ORDRE6_Position = 42;
		private int ORDRE6_Length = 1;
		private int RUBCLE7_Position = 43;
		private int RUBCLE7_Length = 6;
		private int ORDRE7_Position = 49;
		private int ORDRE7_Length = 1;
		private int RUBCLE8_Position = 50;
		private int RUBCLE8_Length = 6;
		private int ORDRE8_Position = 56;
		private int ORDRE8_Length = 1;
		private int RUBCLE9_Position = 57;
		private int RUBCLE9_Length = 6;
		private int ORDRE9_Position = 63;
		private int ORDRE9_Length = 1;
		private int RUBCLE10_Position = 64;
		private int RUBCLE10_Length = 6;
		private int ORDRE10_Position = 70;
		private int ORDRE10_Length = 1;
		private int RUBCLE11_Position = 71;
		private int RUBCLE11_Length = 6;
		private int ORDRE11_Position = 77;
		private int ORDRE11_Length = 1;
		private int RUBCLE12_Position = 78;
		private int RUBCLE12_Length = 6;
		private int ORDRE12_Position = 84;
		private int ORDRE12_Length = 1;
		private int RUBCLE13_Position = 85;
		private int RUBCLE13_Length = 6;
		private int ORDRE13_Position = 91;
		private int ORDRE13_Length = 1;
		private int RUBCLE14_Position = 92;
		private int RUBCLE14_Length = 6;
		private int ORDRE14_Position = 98;
		private int ORDRE14_Length = 1;
		private int RUBCLE15_Position = 99;
		private int RUBCLE15_Length = 6;
		private int ORDRE15_Position = 105;
		private int ORDRE15_Length = 1;
		private int RUBCLE16_Position = 106;
		private int RUBCLE16_Length = 6;
		private int ORDRE16_Position = 112;
		private int ORDRE16_Length = 1;
		/**
		 * Sixteen pairs of 6 + 1 characters give 112, matching GRCLESQL_Length.
		 */
		private int Total_Length = 112;
		public GRCLESQL(GenericPacbaseSegment group, int beginningIndexInGroup) {
			setMotherGroup(group);
			setBeginningIndexInGroup(beginningIndexInGroup);
			setLengthGroup(Total_Length);
		}
		public int set_RUBCLE_Value(String content) {
			// Each RUBCLE field ends where its ORDRE starts, and each ORDRE ends where the next
			// RUBCLE starts, so changing one width means shifting every following position by
			// hand.
			return setCharContentFor(RUBCLE_Position, ORDRE_Position, content, RUBCLE_Length);
		}
		public String get_RUBCLE_Value() {
			return getCompleteContentForSegment().substring(RUBCLE_Position - 1, ORDRE_Position - 1);
		}
		public int set_ORDRE_Value(String content) {
			return setCharContentFor(ORDRE_Position, RUBCLE2_Position, content, ORDRE_Length);
		}
		public String get_ORDRE_Value() {
			return getCompleteContentForSegment().substring(ORDRE_Position - 1, RUBCLE2_Position - 1);
		}
		public int set_RUBCLE2_Value(String content) {
			return setCharContentFor(RUBCLE2_Position, ORDRE2_Position, content, RUBCLE2_Length);
		}
		public String get_RUBCLE2_Value() {
			return getCompleteContentForSegment().substring(RUBCLE2_Position - 1, ORDRE2_Position - 1);
		}
		public int set_ORDRE2_Value(String content) {
			return setCharContentFor(ORDRE2_Position, RUBCLE3_Position, content, ORDRE2_Length);
		}
		public String get_ORDRE2_Value() {
			return getCompleteContentForSegment().substring(ORDRE2_Position - 1, RUBCLE3_Position - 1);
		}
		public int set_RUBCLE3_Value(String content) {
			return setCharContentFor(RUBCLE3_Position, ORDRE3_Position, content, RUBCLE3_Length);
		}
		public String get_RUBCLE3_Value() {
			return getCompleteContentForSegment().substring(RUBCLE3_Position - 1, ORDRE3_Position - 1);
		}
		public int set_ORDRE3_Value(String content) {
			return setCharContentFor(ORDRE3_Position, RUBCLE4_Position, content, ORDRE3_Length);
		}
		public String get_ORDRE3_Value() {
			return getCompleteContentForSegment().substring(ORDRE3_Position - 1, RUBCLE4_Position - 1);
		}
		public int set_RUBCLE4_Value(String content) {
			return setCharContentFor(RUBCLE4_Position, ORDRE4_Position, content, RUBCLE4_Length);
		}
		public String get_RUBCLE4_Value() {
			return getCompleteContentForSegment().substring(RUBCLE4_Position - 1, ORDRE4_Position - 1);
		}
		public int set_ORDRE4_Value(String content) {
			return setCharContentFor(ORDRE4_Position, RUBCLE5_Position, content, ORDRE4_Length);
		}
		public String get_ORDRE4_Value() {
			return getCompleteContentForSegment().substring(ORDRE4_Position - 1, RUBCLE5_Position - 1);
		}
		public int set_RUBCLE5_Value(String content) {
			return setCharContentFor(RUBCLE5_Position, ORDRE5_Position, content, RUBCLE5_Length);
		}
		public String get_RUBCLE5_Value() {
			return getCompleteContentForSegment().substring(RUBCLE5_Position - 1, ORDRE5_Position - 1);
		}
		public int set_ORDRE5_Value(String content) {
			return setCharContentFor(ORDRE5_Position, RUBCLE6_Position, content, ORDRE5_Length);
		}
		public String get_ORDRE5_Value() {
			return getCompleteContentForSegment().substring(ORDRE5_Position - 1, RUBCLE6_Position - 1);
		}
		public int set_RUBCLE6_Value(String content) {
			return setCharContentFor(RUBCLE6_Position, ORDRE6_Position, content, RUBCLE6_Length);
		}
		public String get_RUBCLE6_Value() {
			return getCompleteContentForSegment().substring(RUBCLE6_Position - 1, ORDRE6_Position - 1);
		}
		public int set_ORDRE6_Value(String content) {
			return setCharContentFor(ORDRE6_Position, RUBCLE7_Position, content, ORDRE6_Length);
		}
		public String get_ORDRE6_Value() {
			return getCompleteContentForSegment().substring(ORDRE6_Position - 1, RUBCLE7_Position - 1);
		}
		public int set_RUBCLE7_Value(String content) {
			return setCharContentFor(RUBCLE7_Position, ORDRE7_Position, content, RUBCLE7_Length);
		}
		public String get_RUBCLE7_Value() {
			return getCompleteContentForSegment().substring(RUBCLE7_Position - 1, ORDRE7_Position - 1);
		}
		public int set_ORDRE7_Value(String content) {
			return setCharContentFor(ORDRE7_Position, RUBCLE8_Position, content, ORDRE7_Length);
		}
		public String get_ORDRE7_Value() {
			return getCompleteContentForSegment().substring(ORDRE7_Position - 1, RUBCLE8_Position - 1);
		}
		public int set_RUBCLE8_Value(String content) {
			return setCharContentFor(RUBCLE8_Position, ORDRE8_Position, content, RUBCLE8_Length);
		}
		public String get_RUBCLE8_Value() {
			return getCompleteContentForSegment().substring(RUBCLE8_Position - 1, ORDRE8_Position - 1);
		}
		public int set_ORDRE8_Value(String content) {
			return setCharContentFor(ORDRE8_Position, RUBCLE9_Position, content, ORDRE8_Length);
		}
		public String get_ORDRE8_Value() {
			return getCompleteContentForSegment().substring(ORDRE8_Position - 1, RUBCLE9_Position - 1);
		}
		public int set_RUBCLE9_Value(String content) {
			return setCharContentFor(RUBCLE9_Position, ORDRE9_Position, content, RUBCLE9_Length);
		}
		public String get_RUBCLE9_Value() {
			return getCompleteContentForSegment().substring(RUBCLE9_Position - 1, ORDRE9_Position - 1);
		}
		public int set_ORDRE9_Value(String content) {
			return setCharContentFor(ORDRE9_Position, RUBCLE10_Position, content, ORDRE9_Length);
		}
		public String get_ORDRE9_Value() {
			return getCompleteContentForSegment().substring(ORDRE9_Position - 1, RUBCLE10_Position - 1);
		}
		public int set_RUBCLE10_Value(String content) {
			return setCharContentFor(RUBCLE10_Position, ORDRE10_Position, content, RUBCLE10_Length);
		}
		public String get_RUBCLE10_Value() {
			return getCompleteContentForSegment().substring(RUBCLE10_Position - 1, ORDRE10_Position - 1);
		}
		public int set_ORDRE10_Value(String content) {
			return setCharContentFor(ORDRE10_Position, RUBCLE11_Position, content, ORDRE10_Length);
		}
		public String get_ORDRE10_Value() {
			return getCompleteContentForSegment().substring(ORDRE10_Position - 1, RUBCLE11_Position - 1);
		}
		public int set_RUBCLE11_Value(String content) {
			return setCharContentFor(RUBCLE11_Position, ORDRE11_Position, content, RUBCLE11_Length);
		}
		public String get_RUBCLE11_Value() {
			return getCompleteContentForSegment().substring(RUBCLE11_Position - 1, ORDRE11_Position - 1);
		}
		public int set_ORDRE11_Value(String content) {
			return setCharContentFor(ORDRE11_Position, RUBCLE12_Position, content, ORDRE11_Length);
		}
		public String get_ORDRE11_Value() {
			return getCompleteContentForSegment().substring(ORDRE11_Position - 1, RUBCLE12_Position - 1);
		}
		public int set_RUBCLE12_Value(String content) {
			return setCharContentFor(RUBCLE12_Position, ORDRE12_Position, content, RUBCLE12_Length);
		}
		public String get_RUBCLE12_Value() {
			return getCompleteContentForSegment().substring(RUBCLE12_Position - 1, ORDRE12_Position - 1);
		}
		public int set_ORDRE12_Value(String content) {
			return setCharContentFor(ORDRE12_Position, RUBCLE13_Position, content, ORDRE12_Length);
		}
		public String get_ORDRE12_Value() {
			return getCompleteContentForSegment().substring(ORDRE12_Position - 1, RUBCLE13_Position - 1);
		}
		public int set_RUBCLE13_Value(String content) {
			return setCharContentFor(RUBCLE13_Position, ORDRE13_Position, content, RUBCLE13_Length);
		}
		public String get_RUBCLE13_Value() {
			return getCompleteContentForSegment().substring(RUBCLE13_Position - 1, ORDRE13_Position - 1);
		}
		public int set_ORDRE13_Value(String content) {
			return setCharContentFor(ORDRE13_Position, RUBCLE14_Position, content, ORDRE13_Length);
		}
		public String get_ORDRE13_Value() {
			return getCompleteContentForSegment().substring(ORDRE13_Position - 1, RUBCLE14_Position - 1);
		}
		public int set_RUBCLE14_Value(String content) {
			return setCharContentFor(RUBCLE14_Position, ORDRE14_Position, content, RUBCLE14_Length);
		}
		public String get_RUBCLE14_Value() {
			return getCompleteContentForSegment().substring(RUBCLE14_Position - 1, ORDRE14_Position - 1);
		}
		public int set_ORDRE14_Value(String content) {
			return setCharContentFor(ORDRE14_Position, RUBCLE15_Position, content, ORDRE14_Length);
		}
		public String get_ORDRE14_Value() {
			return getCompleteContentForSegment().substring(ORDRE14_Position - 1, RUBCLE15_Position - 1);
		}
		public int set_RUBCLE15_Value(String content) {
			return setCharContentFor(RUBCLE15_Position, ORDRE15_Position, content, RUBCLE15_Length);
		}
		public String get_RUBCLE15_Value() {
			return getCompleteContentForSegment().substring(RUBCLE15_Position - 1, ORDRE15_Position - 1);
		}
		public int set_ORDRE15_Value(String content) {
			return setCharContentFor(ORDRE15_Position, RUBCLE16_Position, content, ORDRE15_Length);
		}
		public String get_ORDRE15_Value() {
			return getCompleteContentForSegment().substring(ORDRE15_Position - 1, RUBCLE16_Position - 1);
		}
		public int set_RUBCLE16_Value(String content) {
			return setCharContentFor(RUBCLE16_Position, ORDRE16_Position, content, RUBCLE16_Length);
		}
		public String get_RUBCLE16_Value() {
			return getCompleteContentForSegment().substring(RUBCLE16_Position - 1, ORDRE16_Position - 1);
		}
		public int set_ORDRE16_Value(String content) {
			// ORDRE16 is last, so 113 is passed as the exclusive end, covering only position 112.
			return setCharContentFor(ORDRE16_Position, Total_Length + 1, content, ORDRE16_Length);
		}
		public String get_ORDRE16_Value() {
			return getCompleteContentForSegment().substring(ORDRE16_Position - 1);
		}
	}
	private static int GRCLESQL_Position = 55;
	private static int GRCLESQL_Length = 112;
	/**
	 * GRCLESQL ends at 55 + 112 - 1 = 166, the record width both constructors pass to
	 * initializeWith.
	 */
	private static int Total_Length = 166;
	public GY4L() {
		// Starts from a blank string; initializeWith is given Total_Length, the width every
		// accessor assumes.
		this.initializeWith("                                                                                                    ", Total_Length);
	}
	public GY4L(String content) {
		// A single space is prepended, so position 1 (NDMVT) is blank and the caller's text begins
		// at position 2, the start of GRPAFTAB.
		this.initializeWith( (" " + content), Total_Length);
	}
	@Override
	public void acceptTransformation(Transformation transformation) {
		// Passes this record back to the transformation so that its transform method for this
		// segment runs; this class only routes the call.
		transformation.transform(this);
	}
	public int set_NDMVT_Value(String content) {
		// NDMVT is the first character, with start 1 and exclusive end 2.
		return setCharContentFor(NDMVT_Position, GRPAFTAB_Position, content, NDMVT_Length);
	}
	public String get_NDMVT_Value() {
		// Becomes substring(0, 1), the single NDMVT character.
		return getCompleteContentForSegment().substring(NDMVT_Position - 1, GRPAFTAB_Position - 1);
	}
	public int set_GRPAFTAB_Value(String content) {
		// Overwrites positions 2 to 11 in one call, covering both nested groups and X04 at once.
		return setCharContentFor(GRPAFTAB_Position, COBLOC_Position, content, GRPAFTAB_Length);
	}
	public GRPAFTAB get_GRPAFTAB_Groupe_Value() {
		// Lazily built with this segment as mother and start 2, so later calls return the same
		// object.
		if (aGRPAFTABRubGroupe == null) {
			aGRPAFTABRubGroupe = new GRPAFTAB(this, GRPAFTAB_Position);
		}
		return aGRPAFTABRubGroupe;
	}
	public int set_COBLOC_Value(String content) {
		return setCharContentFor(COBLOC_Position, GR9NULIG_Position, content, COBLOC_Length);
	}
	public String get_COBLOC_Value() {
		// Worked example: substring(11, 17) yields the six characters at 1-based positions 12 to
		// 17, matching COBLOC_Length.
		return getCompleteContentForSegment().substring(COBLOC_Position - 1, GR9NULIG_Position - 1);
	}
	public int set_GR9NULIG_Value(String content) {
		// Writes the three GR9NULIG characters as plain text through the character helper, unlike
		// the group's own NULIG setters, which use the int helper.
		return setCharContentFor(GR9NULIG_Position, TYRCQ_Position, content, GR9NULIG_Length);
	}
	public GR9NULIG get_GR9NULIG_Groupe_Value() {
		if (aGR9NULIGRubGroupe == null) {
			aGR9NULIGRubGroupe = new GR9NULIG(this, GR9NULIG_Position);
		}
		return aGR9NULIGRubGroupe;
	}
	public int set_TYRCQ_Value(String content) {
		// TYRCQ occupies the one position 21; its exclusive end is GRNOMX27's start, 22.
		return setCharContentFor(TYRCQ_Position, GRNOMX27_Position, content, TYRCQ_Length);
	}
	public String get_TYRCQ_Value() {
		return getCompleteContentForSegment().substring(TYRCQ_Position - 1, GRNOMX27_Position - 1);
	}
	public int set_GRNOMX27_Value(String content) {
		return setCharContentFor(GRNOMX27_Position, COSEGP_Position, content, GRNOMX27_Length);
	}
	public GRNOMX27 get_GRNOMX27_Groupe_Value() {
		if (aGRNOMX27RubGroupe == null) {
			aGRNOMX27RubGroupe = new GRNOMX27(this, GRNOMX27_Position);
		}
		return aGRNOMX27RubGroupe;
	}
	public int set_COSEGP_Value(String content) {
		// COSEGP covers 49 to 52 and ends where TYCLE begins.
		return setCharContentFor(COSEGP_Position, TYCLE_Position, content, COSEGP_Length);
	}
	public String get_COSEGP_Value() {
		return getCompleteContentForSegment().substring(COSEGP_Position - 1, TYCLE_Position - 1);
	}
	public int set_TYCLE_Value(String content) {
		return setCharContentFor(TYCLE_Position, TYMVQ_Position, content, TYCLE_Length);
	}
	public String get_TYCLE_Value() {
		return getCompleteContentForSegment().substring(TYCLE_Position - 1, TYMVQ_Position - 1);
	}
	public int set_TYMVQ_Value(String content) {
		// TYMVQ at 54 is the last single field before GRCLESQL, whose start, 55, is its exclusive
		// end.
		return setCharContentFor(TYMVQ_Position, GRCLESQL_Position, content, TYMVQ_Length);
	}
	public String get_TYMVQ_Value() {
		return getCompleteContentForSegment().substring(TYMVQ_Position - 1, GRCLESQL_Position - 1);
	}
	public int set_GRCLESQL_Value(String content) {
		// GRCLESQL is the last run of the record, so 167, Total_Length + 1, bounds the write.
		return setCharContentFor(GRCLESQL_Position, Total_Length + 1, content, GRCLESQL_Length);
	}
	public GRCLESQL get_GRCLESQL_Groupe_Value() {
		// Same lazy pattern as the other group getters: created once with start 55 and cached in
		// aGRCLESQLRubGroupe.
		if (aGRCLESQLRubGroupe == null) {
			aGRCLESQLRubGroupe = new GRCLESQL(this, GRCLESQL_Position);
		}
		return aGRCLESQLRubGroupe;
	}
}
