/*
 * Maps named fields onto a fixed-width character record whose total length is given as 175. Every
 * field has a 1-based position and a length. A setter passes four things to the inherited
 * setCharContentFor or setIntContentFor: the field's start, the next field's start as the
 * exclusive end, the content and the length. A getter slices getCompleteContentForSegment() with
 * the same bounds, each lowered by one. Sub-records are inner classes extending
 * PacbaseSegmentGroupe. Each get_..._Groupe_Value accessor builds one on first use, with the
 * enclosing object as mother group and the group's offset inside it, then caches it. Nesting
 * reaches five inner levels, from GRPR3V down to GRVB0B3.
 */
package com.ibm.pdp.pacbase.coopybook.model;

import com.ibm.pdp.pacbase.util.segment.GenericPacbaseSegment;

/**
 * The top-level layout, in 1-based positions, is: GRCLESY 1-41, CODMV 42, COCA 43-44, APPLI 45-47,
 * GRSESSI 48-55, GRIED 56-57, GRPR3V 58-173, SYNNB 174-175. Each field starts exactly where the
 * previous one ends, and the setters depend on this because they use the next field's position as
 * their end bound.
 */
public class KE3V extends PacbaseSegment {
public static final String copyright = "Licensed Materials - Property of Example Vendor\n5725-H03\n" + //$NON-NLS-1$
	"(C) Copyright Example Vendor 2011, 2014.   All rights reserved.\n" + //$NON-NLS-1$
	"US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Vendor."; //$NON-NLS-1$

/**
 * Cached view of the first 41 characters. It stays null until get_GRCLESY_Groupe_Value is first
 * called, and that same object is returned on every later call for this record.
 */
private GRCLESY aGRCLESYRubGroupe;
/**
 * These top-level positions and lengths are static, so every KE3V instance shares one copy of
 * them. Position 1 means the first character of the record.
 */
private static int GRCLESY_Position = 1;
private static int GRCLESY_Length = 41;

/**
 * Splits the 41-character GRCLESY block into two parts. GRCLEKE holds characters 1-8 and GRB09
 * holds characters 9-41. Positions inside are counted from the start of this group, not from the
 * start of the record.
 */
public class GRCLESY 
	extends PacbaseSegmentGroupe
{
	private GRCLEKE aGRCLEKERubGroupe;
	/**
	 * GRCLEKE runs from 1 through 8, so GRB09_Position (9) is the exclusive end bound its setter
	 * receives.
	 */
	private int GRCLEKE_Position = 1;
	private int GRCLEKE_Length = 8;

	/**
	 * Layout is NUUTI 1-2, NUBIB 3-4, GROREDIT 5-6, GRCOMEDI 7-8. The two numeric fields, NUUTI
	 * and NUBIB, have extra int setters and getters, while the two sub-groups are reached through
	 * cached views.
	 */
	public class GRCLEKE 
		extends PacbaseSegmentGroupe
	{
		private int NUUTI_Position = 1;
		private int NUUTI_Length = 2;

		private int NUBIB_Position = 3;
		private int NUBIB_Length = 2;

		private GROREDIT aGROREDITRubGroupe;
		private int GROREDIT_Position = 5;
		private int GROREDIT_Length = 2;

		/**
		 * Two one-character fields, OREDI1 at 1 and OREDI2 at 2, inside the two characters GRCLEKE
		 * reserves at its positions 5-6.
		 */
		public class GROREDIT
			extends PacbaseSegmentGroupe
		{
			private int OREDI1_Position = 1;
			private int OREDI1_Length = 1;

			private int OREDI2_Position = 2;
			private int OREDI2_Length = 1;

			/**
			 * This field hides the Total_Length of every enclosing class. Inside GROREDIT,
			 * Total_Length + 1 is therefore 3, the exclusive end for its last field, OREDI2.
			 */
			private int Total_Length = 2;

			/**
			 * The three calls record, in order, the enclosing group, this group's 1-based offset
			 * in it, and its own length. Together they tell the inherited helpers which slice of
			 * the mother's content this view covers.
			 */
			public GROREDIT(GenericPacbaseSegment group, int beginningIndexInGroup) {
				setMotherGroup(group);
				setBeginningIndexInGroup(beginningIndexInGroup);
				setLengthGroup(Total_Length);
			}
			
			public int set_OREDI1_Value(String content) {
				// With OREDI1 at 1 and OREDI2 at 2, this call becomes setCharContentFor(1, 2,
				// content, 1), which targets exactly one character. It returns whatever the helper
				// returns.
				return setCharContentFor(OREDI1_Position, OREDI2_Position, content, OREDI1_Length);
			}

			public String get_OREDI1_Value() {
				// Subtracting one turns the 1-based bounds into Java substring indexes. Here
				// substring(0, 1) yields the single OREDI1 character.
				return getCompleteContentForSegment().substring(OREDI1_Position - 1, (OREDI2_Position - 1));
			}
			
			public int set_OREDI2_Value(String content) {
				// OREDI2 is the last field, so no next position exists. The end bound falls back
				// to Total_Length + 1, which is 3.
				return setCharContentFor(OREDI2_Position, (Total_Length + 1), content, OREDI2_Length);
			}

			public String get_OREDI2_Value() {
				// The last field is read from index 1 to the end of the returned content, with no
				// explicit end index.
				return getCompleteContentForSegment().substring(OREDI2_Position - 1);
			}
		}

		private GRCOMEDI aGRCOMEDIRubGroupe;
		private int GRCOMEDI_Position = 7;
		private int GRCOMEDI_Length = 2;

		/**
		 * Same shape as GROREDIT. COMEDF at 1 and COMEDG at 2 fill the two characters at GRCLEKE
		 * positions 7-8.
		 */
		public class GRCOMEDI
			extends PacbaseSegmentGroupe
		{
			private int COMEDF_Position = 1;
			private int COMEDF_Length = 1;

			private int COMEDG_Position = 2;
			private int COMEDG_Length = 1;

			/**
			 * Shadows the outer totals, so Total_Length + 1 in this class evaluates to 3.
			 */
			private int Total_Length = 2;

			public GRCOMEDI(GenericPacbaseSegment group, int beginningIndexInGroup) {
				setMotherGroup(group);
				setBeginningIndexInGroup(beginningIndexInGroup);
				setLengthGroup(Total_Length);
			}
			
			public int set_COMEDF_Value(String content) {
				return setCharContentFor(COMEDF_Position, COMEDG_Position, content, COMEDF_Length);
			}

			public String get_COMEDF_Value() {
				return getCompleteContentForSegment().substring(COMEDF_Position - 1, (COMEDG_Position - 1));
			}
			
			public int set_COMEDG_Value(String content) {
				// COMEDG is last in this group, so its exclusive end is Total_Length + 1, which is
				// 3.
				return setCharContentFor(COMEDG_Position, (Total_Length + 1), content, COMEDG_Length);
			}

			public String get_COMEDG_Value() {
				return getCompleteContentForSegment().substring(COMEDG_Position - 1);
			}
		}


		/**
		 * 8 = NUUTI 2 + NUBIB 2 + GROREDIT 2 + GRCOMEDI 2. This matches the GRCLEKE_Length
		 * declared in the enclosing GRCLESY.
		 */
		private int Total_Length = 8;

		/**
		 * Built by GRCLESY with itself as mother group and offset 1, so GRCLEKE's position 1 is
		 * GRCLESY's first character.
		 */
		public GRCLEKE(GenericPacbaseSegment group, int beginningIndexInGroup) {
			setMotherGroup(group);
			setBeginningIndexInGroup(beginningIndexInGroup);
			setLengthGroup(Total_Length);
		}
		
		public int set_NUUTI_Value(String content) {
			// A numeric field, so it uses setIntContentFor instead of setCharContentFor. The
			// bounds are the same: start 1, end 3, length 2.
			return setIntContentFor(NUUTI_Position, NUBIB_Position, content, NUUTI_Length);
		}

		public String get_NUUTI_Value() {
			return getCompleteContentForSegment().substring(NUUTI_Position - 1, (NUBIB_Position - 1));
		}
		
		/**
		 * The int overload receives the same bounds as the string setter. Both therefore write the
		 * same two characters.
		 */
		public int set_NUUTI_Value(int content) {
			return setIntContentFor(NUUTI_Position, NUBIB_Position, content, NUUTI_Length);
		}

		public int get_NUUTI_Int_Value() {
			// Cuts the raw two-character text exactly as get_NUUTI_Value does. It then hands that
			// text to getIntContentFor together with the field's bounds and length to get an int
			// back.
			return getIntContentFor(NUUTI_Position, NUBIB_Position,
					getCompleteContentForSegment().substring(NUUTI_Position - 1, (NUBIB_Position - 1)), NUUTI_Length);
		}

		public int set_NUBIB_Value(String content) {
			// NUBIB occupies positions 3-4. The next element is the GROREDIT group, so
			// GROREDIT_Position (5) serves as its end.
			return setIntContentFor(NUBIB_Position, GROREDIT_Position, content, NUBIB_Length);
		}

		public String get_NUBIB_Value() {
			return getCompleteContentForSegment().substring(NUBIB_Position - 1, (GROREDIT_Position - 1));
		}
		
		public int set_NUBIB_Value(int content) {
			return setIntContentFor(NUBIB_Position, GROREDIT_Position, content, NUBIB_Length);
		}

		public int get_NUBIB_Int_Value() {
			return getIntContentFor(NUBIB_Position, GROREDIT_Position,
					getCompleteContentForSegment().substring(NUBIB_Position - 1, (GROREDIT_Position - 1)), NUBIB_Length);
		}

		/**
		 * Writes the two GROREDIT characters as one string. The cached GROREDIT view covers the
		 * same characters, so afterwards its OREDI1 and OREDI2 getters read the parts of this
		 * value.
		 */
		public int set_GROREDIT_Value(String content) {
			return setCharContentFor(GROREDIT_Position, GRCOMEDI_Position, content, GROREDIT_Length);
		}

		public GROREDIT get_GROREDIT_Groupe_Value() {
			// Created lazily and cached per GRCLEKE instance. Repeated calls share one GROREDIT
			// object instead of making a new view each time.
			if (aGROREDITRubGroupe == null) {
				aGROREDITRubGroupe = new GROREDIT(this, GROREDIT_Position);
			}
			return aGROREDITRubGroupe;
		}

		public int set_GRCOMEDI_Value(String content) {
			// GRCOMEDI is GRCLEKE's last element. Its end bound is Total_Length + 1, which is 9 in
			// this class.
			return setCharContentFor(GRCOMEDI_Position, (Total_Length + 1), content, GRCOMEDI_Length);
		}

		public GRCOMEDI get_GRCOMEDI_Groupe_Value() {
			// Same lazy creation as GROREDIT: this GRCLEKE is the mother group and 7 is the
			// offset.
			if (aGRCOMEDIRubGroupe == null) {
				aGRCOMEDIRubGroupe = new GRCOMEDI(this, GRCOMEDI_Position);
			}
			return aGRCOMEDIRubGroupe;
		}
	}


	/**
	 * Cached view over GRCLESY positions 9-41. Those 33 characters cover everything after GRCLEKE.
	 */
	private GRB09 aGRB09RubGroupe;
	private int GRB09_Position = 9;
	private int GRB09_Length = 33;

	/**
	 * Layout is GRB01 1-3, GRB2 4-9, GRB3 10-11, B4 12-17, GRB5 18-19, GRB67 20-24, GRB8 25-30,
	 * GRB9 31-33. Only B4 is a plain field; every other element has its own group view.
	 */
	public class GRB09 
		extends PacbaseSegmentGroupe
	{
		private GRB01 aGRB01RubGroupe;
		private int GRB01_Position = 1;
		private int GRB01_Length = 3;

		/**
		 * B0 takes one character at 1 and B1 takes two at 2-3, filling the three characters GRB09
		 * reserves at its start.
		 */
		public class GRB01 
			extends PacbaseSegmentGroupe
		{
			private int B0_Position = 1;
			private int B0_Length = 1;

			private int B1_Position = 2;
			private int B1_Length = 2;

			private int Total_Length = 3;

			public GRB01(GenericPacbaseSegment group, int beginningIndexInGroup) {
				setMotherGroup(group);
				setBeginningIndexInGroup(beginningIndexInGroup);
				setLengthGroup(Total_Length);
			}
			
			public int set_B0_Value(String content) {
				return setCharContentFor(B0_Position, B1_Position, content, B0_Length);
			}

			public String get_B0_Value() {
				return getCompleteContentForSegment().substring(B0_Position - 1, (B1_Position - 1));
			}
			
			public int set_B1_Value(String content) {
				// B1 ends at Total_Length + 1, which is 4, so setCharContentFor receives (2, 4,
				// content, 2).
				return setCharContentFor(B1_Position, (Total_Length + 1), content, B1_Length);
			}

			public String get_B1_Value() {
				return getCompleteContentForSegment().substring(B1_Position - 1);
			}
		}

		private GRB2 aGRB2RubGroupe;
		private int GRB2_Position = 4;
		private int GRB2_Length = 6;

		/**
		 * B2A covers 1-2 and B2B covers 3-6, which fills GRB09 positions 4-9.
		 */
		public class GRB2 
			extends PacbaseSegmentGroupe
		{
			private int B2A_Position = 1;
			private int B2A_Length = 2;

			private int B2B_Position = 3;
			private int B2B_Length = 4;

			private int Total_Length = 6;

			public GRB2(GenericPacbaseSegment group, int beginningIndexInGroup) {
				setMotherGroup(group);
				setBeginningIndexInGroup(beginningIndexInGroup);
				setLengthGroup(Total_Length);
			}
			
			public int set_B2A_Value(String content) {
				return setCharContentFor(B2A_Position, B2B_Position, content, B2A_Length);
			}

			public String get_B2A_Value() {
				return getCompleteContentForSegment().substring(B2A_Position - 1, (B2B_Position - 1));
			}
			
			public int set_B2B_Value(String content) {
				// B2B is last here. Its end is 6 + 1 = 7, and 7 - 3 = 4 matches B2B_Length.
				return setCharContentFor(B2B_Position, (Total_Length + 1), content, B2B_Length);
			}

			public String get_B2B_Value() {
				return getCompleteContentForSegment().substring(B2B_Position - 1);
			}
		}

		private GRB3 aGRB3RubGroupe;
		private int GRB3_Position = 10;
		private int GRB3_Length = 2;

		/**
		 * Two one-character fields, B3A at 1 and B3B at 2, mapped onto GRB09 positions 10-11.
		 */
		public class GRB3 
			extends PacbaseSegmentGroupe
		{
			private int B3A_Position = 1;
			private int B3A_Length = 1;

			private int B3B_Position = 2;
			private int B3B_Length = 1;

			private int Total_Length = 2;

			public GRB3(GenericPacbaseSegment group, int beginningIndexInGroup) {
				setMotherGroup(group);
				setBeginningIndexInGroup(beginningIndexInGroup);
				setLengthGroup(Total_Length);
			}
			
			public int set_B3A_Value(String content) {
				return setCharContentFor(B3A_Position, B3B_Position, content, B3A_Length);
			}

			public String get_B3A_Value() {
				return getCompleteContentForSegment().substring(B3A_Position - 1, (B3B_Position - 1));
			}
			
			public int set_B3B_Value(String content) {
				return setCharContentFor(B3B_Position, (Total_Length + 1), content, B3B_Length);
			}

			public String get_B3B_Value() {
				return getCompleteContentForSegment().substring(B3B_Position - 1);
			}
		}


		/**
		 * B4 is a six-character plain field between two groups. It spans GRB09 positions 12-17.
		 */
		private int B4_Position = 12;
		private int B4_Length = 6;

		private GRB5 aGRB5RubGroupe;
		private int GRB5_Position = 18;
		private int GRB5_Length = 2;

		/**
		 * B5A at 1 and B5B at 2 map onto GRB09 positions 18-19.
		 */
		public class GRB5 
			extends PacbaseSegmentGroupe
		{
			private int B5A_Position = 1;
			private int B5A_Length = 1;

			private int B5B_Position = 2;
			private int B5B_Length = 1;

			private int Total_Length = 2;

			public GRB5(GenericPacbaseSegment group, int beginningIndexInGroup) {
				setMotherGroup(group);
				setBeginningIndexInGroup(beginningIndexInGroup);
				setLengthGroup(Total_Length);
			}
			
			public int set_B5A_Value(String content) {
				return setCharContentFor(B5A_Position, B5B_Position, content, B5A_Length);
			}

			public String get_B5A_Value() {
				return getCompleteContentForSegment().substring(B5A_Position - 1, (B5B_Position - 1));
			}
			
			public int set_B5B_Value(String content) {
				return setCharContentFor(B5B_Position, (Total_Length + 1), content, B5B_Length);
			}

			public String get_B5B_Value() {
				return getCompleteContentForSegment().substring(B5B_Position - 1);
			}
		}


		private GRB67 aGRB67RubGroupe;
		private int GRB67_Position = 20;
		private int GRB67_Length = 5;

		/**
		 * A five-character group holding a nested two-character group GRB6 at 1-2 and a plain
		 * three-character field B7 at 3-5.
		 */
		public class GRB67 
			extends PacbaseSegmentGroupe
		{
			private GRB6 aGRB6RubGroupe;
			private int GRB6_Position = 1;
			private int GRB6_Length = 2;

			/**
			 * Third-level nesting. A GRB6 view's mother group is the GRB67 view, not GRB09 or the
			 * record.
			 */
			public class GRB6 
				extends PacbaseSegmentGroupe
			{
				private int B6A_Position = 1;
				private int B6A_Length = 1;

				/**
				 * FILLER0 is the second character of GRB6 and has getter and setter methods like
				 * any named field.
				 */
				private int FILLER0_Position = 2;
				private int FILLER0_Length = 1;

				private int Total_Length = 2;

				public GRB6(GenericPacbaseSegment group, int beginningIndexInGroup) {
					setMotherGroup(group);
					setBeginningIndexInGroup(beginningIndexInGroup);
					setLengthGroup(Total_Length);
				}
				
				public int set_B6A_Value(String content) {
					return setCharContentFor(B6A_Position, FILLER0_Position, content, B6A_Length);
				}

				public String get_B6A_Value() {
					return getCompleteContentForSegment().substring(B6A_Position - 1, (FILLER0_Position - 1));
				}
				
				public int set_FILLER0_Value(String content) {
					return setCharContentFor(FILLER0_Position, (Total_Length + 1), content, FILLER0_Length);
				}

				public String get_FILLER0_Value() {
					return getCompleteContentForSegment().substring(FILLER0_Position - 1);
				}
			}


			/**
			 * B7 follows GRB6, so GRB67's GRB6 setter uses B7_Position (3) as its end bound.
			 */
			private int B7_Position = 3;
			private int B7_Length = 3;

			/**
			 * 5 = GRB6 2 + B7 3. This value shadows the outer totals inside GRB67.
			 */
			private int Total_Length = 5;

			public GRB67(GenericPacbaseSegment group, int beginningIndexInGroup) {
				setMotherGroup(group);
				setBeginningIndexInGroup(beginningIndexInGroup);
				setLengthGroup(Total_Length);
			}
			
			public int set_GRB6_Value(String content) {
				return setCharContentFor(GRB6_Position, B7_Position, content, GRB6_Length);
			}

			public GRB6 get_GRB6_Groupe_Value() {
				if (aGRB6RubGroupe == null) {
					aGRB6RubGroupe = new GRB6(this, GRB6_Position);
				}
				return aGRB6RubGroupe;
			}

			public int set_B7_Value(String content) {
				return setCharContentFor(B7_Position, (Total_Length + 1), content, B7_Length);
			}

			public String get_B7_Value() {
				// B7 is the last field. The getter reads from index 2 to the end of what
				// getCompleteContentForSegment returns.
				return getCompleteContentForSegment().substring(B7_Position - 1);
			}
		}


		private GRB8 aGRB8RubGroupe;
		private int GRB8_Position = 25;
		private int GRB8_Length = 6;

		/**
		 * Four fields: B8A at 1, B8B at 2-3, B8C at 4-5, B8D at 6. Together they fill GRB09
		 * positions 25-30.
		 */
		public class GRB8 
			extends PacbaseSegmentGroupe
		{
			private int B8A_Position = 1;
			private int B8A_Length = 1;

			private int B8B_Position = 2;
			private int B8B_Length = 2;

			private int B8C_Position = 4;
			private int B8C_Length = 2;

			private int B8D_Position = 6;
			private int B8D_Length = 1;

			private int Total_Length = 6;

			public GRB8(GenericPacbaseSegment group, int beginningIndexInGroup) {
				setMotherGroup(group);
				setBeginningIndexInGroup(beginningIndexInGroup);
				setLengthGroup(Total_Length);
			}
			
			public int set_B8A_Value(String content) {
				return setCharContentFor(B8A_Position, B8B_Position, content, B8A_Length);
			}

			public String get_B8A_Value() {
				return getCompleteContentForSegment().substring(B8A_Position - 1, (B8B_Position - 1));
			}
			
			public int set_B8B_Value(String content) {
				// Example: B8B runs from 2 up to B8C's start 4, so the call is
				// setCharContentFor(2, 4, content, 2).
				return setCharContentFor(B8B_Position, B8C_Position, content, B8B_Length);
			}

			public String get_B8B_Value() {
				return getCompleteContentForSegment().substring(B8B_Position - 1, (B8C_Position - 1));
			}
			
			public int set_B8C_Value(String content) {
				return setCharContentFor(B8C_Position, B8D_Position, content, B8C_Length);
			}

			public String get_B8C_Value() {
				// substring(3, 5) returns B8C's two characters, which sit at 1-based positions 4
				// and 5.
				return getCompleteContentForSegment().substring(B8C_Position - 1, (B8D_Position - 1));
			}
			
			public int set_B8D_Value(String content) {
				return setCharContentFor(B8D_Position, (Total_Length + 1), content, B8D_Length);
			}

			public String get_B8D_Value() {
				return getCompleteContentForSegment().substring(B8D_Position - 1);
			}
		}


		private GRB9 aGRB9RubGroupe;
		private int GRB9_Position = 31;
		private int GRB9_Length = 3;

		/**
		 * Holds a two-character GRB9AB sub-group at 1-2 and a one-character B9C field. Together
		 * they form GRB09 positions 31-33.
		 */
		public class GRB9 
			extends PacbaseSegmentGroupe
		{
			private GRB9AB aGRB9ABRubGroupe;
			private int GRB9AB_Position = 1;
			private int GRB9AB_Length = 2;

			/**
			 * Fourth-level nesting. B9A at 1 and B9B at 2 are relative to GRB9AB's own start.
			 */
			public class GRB9AB 
				extends PacbaseSegmentGroupe
			{
				private int B9A_Position = 1;
				private int B9A_Length = 1;

				private int B9B_Position = 2;
				private int B9B_Length = 1;

				private int Total_Length = 2;

				public GRB9AB(GenericPacbaseSegment group, int beginningIndexInGroup) {
					setMotherGroup(group);
					setBeginningIndexInGroup(beginningIndexInGroup);
					setLengthGroup(Total_Length);
				}
				
				public int set_B9A_Value(String content) {
					return setCharContentFor(B9A_Position, B9B_Position, content, B9A_Length);
				}

				public String get_B9A_Value() {
					return getCompleteContentForSegment().substring(B9A_Position - 1, (B9B_Position - 1));
				}
				
				public int set_B9B_Value(String content) {
					return setCharContentFor(B9B_Position, (Total_Length + 1), content, B9B_Length);
				}

				public String get_B9B_Value() {
					return getCompleteContentForSegment().substring(B9B_Position - 1);
				}
			}


			// B9C follows the two-character GRB9AB group
			private int B9C_Position = 3;
			private int B9C_Length = 1;

			/**
			 * 3 = GRB9AB 2 + B9C 1, so B9C's end bound is 4.
			 */
			private int Total_Length = 3;

			public GRB9(GenericPacbaseSegment group, int beginningIndexInGroup) {
				setMotherGroup(group);
				setBeginningIndexInGroup(beginningIndexInGroup);
				setLengthGroup(Total_Length);
			}
			
			public int set_GRB9AB_Value(String content) {
				return setCharContentFor(GRB9AB_Position, B9C_Position, content, GRB9AB_Length);
			}

			public GRB9AB get_GRB9AB_Groupe_Value() {
				if (aGRB9ABRubGroupe == null) {
					aGRB9ABRubGroupe = new GRB9AB(this, GRB9AB_Position);
				}
				return aGRB9ABRubGroupe;
			}

			public int set_B9C_Value(String content) {
				return setCharContentFor(B9C_Position, (Total_Length + 1), content, B9C_Length);
			}

			public String get_B9C_Value() {
				return getCompleteContentForSegment().substring(B9C_Position - 1);
			}
		}


		/**
		 * 33 = 3 + 6 + 2 + 6 + 2 + 5 + 6 + 3. It equals GRB09_Length in GRCLESY, and GRB09 plus
		 * GRCLEKE's 8 gives the 41 of GRCLESY.
		 */
		private int Total_Length = 33;

		/**
		 * Built by GRCLESY with offset 9, so GRB09's position 1 is the ninth character of GRCLESY.
		 */
		public GRB09(GenericPacbaseSegment group, int beginningIndexInGroup) {
			setMotherGroup(group);
			setBeginningIndexInGroup(beginningIndexInGroup);
			setLengthGroup(Total_Length);
		}
		
		public int set_GRB01_Value(String content) {
			// The end bound is the next element's start. 4 - 1 = 3 matches GRB01_Length, and every
			// setter in this class follows the same rule.
			return setCharContentFor(GRB01_Position, GRB2_Position, content, GRB01_Length);
		}

		public GRB01 get_GRB01_Groupe_Value() {
			if (aGRB01RubGroupe == null) {
				aGRB01RubGroupe = new GRB01(this, GRB01_Position);
			}
			return aGRB01RubGroupe;
		}
		
		public int set_GRB2_Value(String content) {
			return setCharContentFor(GRB2_Position, GRB3_Position, content, GRB2_Length);
		}

		public GRB2 get_GRB2_Groupe_Value() {
			if (aGRB2RubGroupe == null) {
				aGRB2RubGroupe = new GRB2(this, GRB2_Position);
			}
			return aGRB2RubGroupe;
		}
		
		public int set_GRB3_Value(String content) {
			return setCharContentFor(GRB3_Position, B4_Position, content, GRB3_Length);
		}

		public GRB3 get_GRB3_Groupe_Value() {
			if (aGRB3RubGroupe == null) {
				aGRB3RubGroupe = new GRB3(this, GRB3_Position);
			}
			return aGRB3RubGroupe;
		}
		
		public int set_B4_Value(String content) {
			// B4 runs from 12 to GRB5's start 18. 18 - 12 = 6 matches B4_Length.
			return setCharContentFor(B4_Position, GRB5_Position, content, B4_Length);
		}

		public String get_B4_Value() {
			// substring(11, 17) returns the six B4 characters, 1-based positions 12 through 17.
			return getCompleteContentForSegment().substring(B4_Position - 1, (GRB5_Position - 1));
		}
		
		public int set_GRB5_Value(String content) {
			return setCharContentFor(GRB5_Position, GRB67_Position, content, GRB5_Length);
		}

		public GRB5 get_GRB5_Groupe_Value() {
			if (aGRB5RubGroupe == null) {
				aGRB5RubGroupe = new GRB5(this, GRB5_Position);
			}
			return aGRB5RubGroupe;
		}
		
		public int set_GRB67_Value(String content) {
			// GRB67 runs from 20 to GRB8's start 25, five characters.
			return setCharContentFor(GRB67_Position, GRB8_Position, content, GRB67_Length);
		}

		public GRB67 get_GRB67_Groupe_Value() {
			if (aGRB67RubGroupe == null) {
				aGRB67RubGroupe = new GRB67(this, GRB67_Position);
			}
			return aGRB67RubGroupe;
		}
		
		public int set_GRB8_Value(String content) {
			return setCharContentFor(GRB8_Position, GRB9_Position, content, GRB8_Length);
		}

		public GRB8 get_GRB8_Groupe_Value() {
			if (aGRB8RubGroupe == null) {
				aGRB8RubGroupe = new GRB8(this, GRB8_Position);
			}
			return aGRB8RubGroupe;
		}
		
		public int set_GRB9_Value(String content) {
			// GRB9 is GRB09's last element, so its end is Total_Length + 1, which is 34 here.
			return setCharContentFor(GRB9_Position, (Total_Length + 1), content, GRB9_Length);
		}

		public GRB9 get_GRB9_Groupe_Value() {
			if (aGRB9RubGroupe == null) {
				aGRB9RubGroupe = new GRB9(this, GRB9_Position);
			}
			return aGRB9RubGroupe;
		}
	}


	/**
	 * 41 = GRCLEKE 8 + GRB09 33. It matches the static GRCLESY_Length of KE3V.
	 */
	private int Total_Length = 41;

	public GRCLESY(GenericPacbaseSegment group, int beginningIndexInGroup) {
		setMotherGroup(group);
		setBeginningIndexInGroup(beginningIndexInGroup);
		setLengthGroup(Total_Length);
	}
	
	public int set_GRCLEKE_Value(String content) {
		// Writes all eight GRCLEKE characters in one call. GRB09_Position is used as the end
		// bound.
		return setCharContentFor(GRCLEKE_Position, GRB09_Position, content, GRCLEKE_Length);
	}

	public GRCLEKE get_GRCLEKE_Groupe_Value() {
		if (aGRCLEKERubGroupe == null) {
			aGRCLEKERubGroupe = new GRCLEKE(this, GRCLEKE_Position);
		}
		return aGRCLEKERubGroupe;
	}
	
	public int set_GRB09_Value(String content) {
		// GRB09 ends at Total_Length + 1, which is 42 inside GRCLESY.
		return setCharContentFor(GRB09_Position, (Total_Length + 1), content, GRB09_Length);
	}

	public GRB09 get_GRB09_Groupe_Value() {
		if (aGRB09RubGroupe == null) {
			aGRB09RubGroupe = new GRB09(this, GRB09_Position);
		}
		return aGRB09RubGroupe;
	}
}


/**
 * CODMV is one character right after the 41-character GRCLESY block.
 */
private static int CODMV_Position = 42;
private static int CODMV_Length = 1;

private static int COCA_Position = 43;
private static int COCA_Length = 2;

/**
 * APPLI spans 45-47 and ends where GRSESSI begins at 48.
 */
private static int APPLI_Position = 45;
private static int APPLI_Length = 3;

/**
 * Cached view of record positions 48-55. It is null until get_GRSESSI_Groupe_Value is called.
 */
private GRSESSI aGRSESSIRubGroupe;
private static int GRSESSI_Position = 48;
private static int GRSESSI_Length = 8;

/**
 * NUSES 1-4 and NSVER 5-7 are numeric and have int overloads. ETSES at 8 is a one-character text
 * field.
 */
public class GRSESSI 
	extends PacbaseSegmentGroupe
{
	private int NUSES_Position = 1;
	private int NUSES_Length = 4;

	private int NSVER_Position = 5;
	private int NSVER_Length = 3;

	private int ETSES_Position = 8;
	private int ETSES_Length = 1;

	private int Total_Length = 8;

	public GRSESSI(GenericPacbaseSegment group, int beginningIndexInGroup) {
		setMotherGroup(group);
		setBeginningIndexInGroup(beginningIndexInGroup);
		setLengthGroup(Total_Length);
	}
	
	public int set_NUSES_Value(String content) {
		// Numeric setter with bounds (1, 5) and length 4. The int overload below targets the same
		// four characters.
		return setIntContentFor(NUSES_Position, NSVER_Position, content, NUSES_Length);
	}

	public String get_NUSES_Value() {
		return getCompleteContentForSegment().substring(NUSES_Position - 1, (NSVER_Position - 1));
	}
	
	public int set_NUSES_Value(int content) {
		return setIntContentFor(NUSES_Position, NSVER_Position, content, NUSES_Length);
	}

	public int get_NUSES_Int_Value() {
		// The raw four characters cut from positions 1-4 are passed with the bounds to
		// getIntContentFor, which returns the int value.
		return getIntContentFor(NUSES_Position, NSVER_Position,
				getCompleteContentForSegment().substring(NUSES_Position - 1, (NSVER_Position - 1)), NUSES_Length);
	}

	public int set_NSVER_Value(String content) {
		// NSVER is three characters, from 5 up to ETSES's start 8.
		return setIntContentFor(NSVER_Position, ETSES_Position, content, NSVER_Length);
	}

	public String get_NSVER_Value() {
		return getCompleteContentForSegment().substring(NSVER_Position - 1, (ETSES_Position - 1));
	}
	
	public int set_NSVER_Value(int content) {
		return setIntContentFor(NSVER_Position, ETSES_Position, content, NSVER_Length);
	}

	public int get_NSVER_Int_Value() {
		return getIntContentFor(NSVER_Position, ETSES_Position,
				getCompleteContentForSegment().substring(NSVER_Position - 1, (ETSES_Position - 1)), NSVER_Length);
	}

	public int set_ETSES_Value(String content) {
		// ETSES is last, so its end is Total_Length + 1, which is 9 in GRSESSI.
		return setCharContentFor(ETSES_Position, (Total_Length + 1), content, ETSES_Length);
	}

	public String get_ETSES_Value() {
		return getCompleteContentForSegment().substring(ETSES_Position - 1);
	}
}


private GRIED aGRIEDRubGroupe;
private static int GRIED_Position = 56;
private static int GRIED_Length = 2;

/**
 * A group with one numeric field. IED9 fills both characters, so IED9 is also the group's last
 * field.
 */
public class GRIED 
	extends PacbaseSegmentGroupe
{
	private int IED9_Position = 1;
	private int IED9_Length = 2;

	private int Total_Length = 2;

	public GRIED(GenericPacbaseSegment group, int beginningIndexInGroup) {
		setMotherGroup(group);
		setBeginningIndexInGroup(beginningIndexInGroup);
		setLengthGroup(Total_Length);
	}
	
	public int set_IED9_Value(String content) {
		// With no next field, the exclusive end is Total_Length + 1, which is 3.
		return setIntContentFor(IED9_Position, (Total_Length + 1), content, IED9_Length);
	}

	public String get_IED9_Value() {
		// Returns everything from index 0 of the group's content, so both IED9 characters.
		return getCompleteContentForSegment().substring(IED9_Position - 1);
	}
	
	public int set_IED9_Value(int content) {
		return setIntContentFor(IED9_Position, (Total_Length + 1), content, IED9_Length);
	}

	public int get_IED9_Int_Value() {
		return getIntContentFor(IED9_Position, Total_Length,
				getCompleteContentForSegment().substring(IED9_Position - 1), IED9_Length);
	}
}


/**
 * Cached view of record positions 58-173. At 116 characters it is the largest block in the record.
 */
private GRPR3V aGRPR3VRubGroupe;
private static int GRPR3V_Position = 58;
private static int GRPR3V_Length = 116;

/**
 * Layout is ADENR 1-8 and LGDOVR 9-16, both numeric, followed by the 100-character GRLIB1PR group
 * at 17-116.
 */
public class GRPR3V 
	extends PacbaseSegmentGroupe
{
	private int ADENR_Position = 1;
	private int ADENR_Length = 8;

	private int LGDOVR_Position = 9;
	private int LGDOVR_Length = 8;

	private GRLIB1PR aGRLIB1PRRubGroupe;
	private int GRLIB1PR_Position = 17;
	private int GRLIB1PR_Length = 100;

	/**
	 * Layout is GRNULIGX 1-3, DOCAP 4, SYNCO 5-10, GRV3SITE 11-28, LGDOC 29, GRDEBLIB 30-100. Two
	 * of its groups nest further.
	 */
	public class GRLIB1PR 
		extends PacbaseSegmentGroupe
	{
		private GRNULIGX aGRNULIGXRubGroupe;
		private int GRNULIGX_Position = 1;
		private int GRNULIGX_Length = 3;

		/**
		 * Wraps a single three-digit numeric field, NULIG, which fills the whole group.
		 */
		public class GRNULIGX 
			extends PacbaseSegmentGroupe
		{
			private int NULIG_Position = 1;
			private int NULIG_Length = 3;

			private int Total_Length = 3;

			public GRNULIGX(GenericPacbaseSegment group, int beginningIndexInGroup) {
				setMotherGroup(group);
				setBeginningIndexInGroup(beginningIndexInGroup);
				setLengthGroup(Total_Length);
			}
			
			public int set_NULIG_Value(String content) {
				// NULIG is the only field, so its end is Total_Length + 1, which is 4.
				return setIntContentFor(NULIG_Position, (Total_Length + 1), content, NULIG_Length);
			}

			public String get_NULIG_Value() {
				return getCompleteContentForSegment().substring(NULIG_Position - 1);
			}
			
			public int set_NULIG_Value(int content) {
				return setIntContentFor(NULIG_Position, (Total_Length + 1), content, NULIG_Length);
			}

			public int get_NULIG_Int_Value() {
				return getIntContentFor(NULIG_Position, Total_Length,
						getCompleteContentForSegment().substring(NULIG_Position - 1), NULIG_Length);
			}
		}


		private int DOCAP_Position = 4;
		private int DOCAP_Length = 1;

		private int SYNCO_Position = 5;
		/**
		 * SYNCO spans 5-10 and ends where GRV3SITE begins at 11.
		 */
		private int SYNCO_Length = 6;

		private GRV3SITE aGRV3SITERubGroupe;
		private int GRV3SITE_Position = 11;
		private int GRV3SITE_Length = 18;

		/**
		 * ENTITE takes six characters at 1-6 and NULI8 takes three at 7-9. The nine-character
		 * GRVGUIDE group fills 10-18.
		 */
		public class GRV3SITE 
			extends PacbaseSegmentGroupe
		{
			private int ENTITE_Position = 1;
			private int ENTITE_Length = 6;

			private int NULI8_Position = 7;
			private int NULI8_Length = 3;

			private GRVGUIDE aGRVGUIDERubGroupe;
			private int GRVGUIDE_Position = 10;
			private int GRVGUIDE_Length = 9;

			/**
			 * Layout is VCOCA 1-2, the GRVB0B3 sub-group 3-7 and COCA 8-9. Nine characters in all.
			 */
			public class GRVGUIDE 
				extends PacbaseSegmentGroupe
			{
				private int VCOCA_Position = 1;
				private int VCOCA_Length = 2;

				private GRVB0B3 aGRVB0B3RubGroupe;
				private int GRVB0B3_Position = 3;
				private int GRVB0B3_Length = 5;

				/**
				 * Deepest level, five classes below KE3V. VB0FAM is at 1, VB1FAM at 2-3 and VB3IPR
				 * at 4-5.
				 */
				public class GRVB0B3 
					extends PacbaseSegmentGroupe
				{
					private int VB0FAM_Position = 1;
					private int VB0FAM_Length = 1;

					private int VB1FAM_Position = 2;
					private int VB1FAM_Length = 2;

					private int VB3IPR_Position = 4;
					private int VB3IPR_Length = 2;

					private int Total_Length = 5;

					public GRVB0B3(GenericPacbaseSegment group, int beginningIndexInGroup) {
						setMotherGroup(group);
						setBeginningIndexInGroup(beginningIndexInGroup);
						setLengthGroup(Total_Length);
					}
					
					public int set_VB0FAM_Value(String content) {
						return setCharContentFor(VB0FAM_Position, VB1FAM_Position, content, VB0FAM_Length);
					}

					public String get_VB0FAM_Value() {
						return getCompleteContentForSegment().substring(VB0FAM_Position - 1, (VB1FAM_Position - 1));
					}
					
					public int set_VB1FAM_Value(String content) {
						// VB1FAM runs from 2 to VB3IPR's start 4, two characters.
						return setCharContentFor(VB1FAM_Position, VB3IPR_Position, content, VB1FAM_Length);
					}

					public String get_VB1FAM_Value() {
						return getCompleteContentForSegment().substring(VB1FAM_Position - 1, (VB3IPR_Position - 1));
					}
					
					public int set_VB3IPR_Value(String content) {
						// VB3IPR is last, so its end is Total_Length + 1, which is 6 in this
						// class.
						return setCharContentFor(VB3IPR_Position, (Total_Length + 1), content, VB3IPR_Length);
					}

					public String get_VB3IPR_Value() {
						return getCompleteContentForSegment().substring(VB3IPR_Position - 1);
					}
				}


				/**
				 * This instance field hides KE3V's static COCA_Position (43) inside GRVGUIDE. Here
				 * set_COCA_Value and get_COCA_Value address group positions 8-9, while KE3V's own
				 * COCA methods address record positions 43-44.
				 */
				private int COCA_Position = 8;
				private int COCA_Length = 2;

				private int Total_Length = 9;

				public GRVGUIDE(GenericPacbaseSegment group, int beginningIndexInGroup) {
					setMotherGroup(group);
					setBeginningIndexInGroup(beginningIndexInGroup);
					setLengthGroup(Total_Length);
				}
				
				public int set_VCOCA_Value(String content) {
					return setCharContentFor(VCOCA_Position, GRVB0B3_Position, content, VCOCA_Length);
				}

				public String get_VCOCA_Value() {
					return getCompleteContentForSegment().substring(VCOCA_Position - 1, (GRVB0B3_Position - 1));
				}
				
				public int set_GRVB0B3_Value(String content) {
					// GRVB0B3 spans 3 through 7, ending where this class's COCA starts at 8.
					return setCharContentFor(GRVB0B3_Position, COCA_Position, content, GRVB0B3_Length);
				}

				public GRVB0B3 get_GRVB0B3_Groupe_Value() {
					if (aGRVB0B3RubGroupe == null) {
						aGRVB0B3RubGroupe = new GRVB0B3(this, GRVB0B3_Position);
					}
					return aGRVB0B3RubGroupe;
				}

				public int set_COCA_Value(String content) {
					return setCharContentFor(COCA_Position, (Total_Length + 1), content, COCA_Length);
				}

				public String get_COCA_Value() {
					return getCompleteContentForSegment().substring(COCA_Position - 1);
				}
			}


			/**
			 * 18 = ENTITE 6 + NULI8 3 + GRVGUIDE 9. It equals GRV3SITE_Length in GRLIB1PR.
			 */
			private int Total_Length = 18;

			public GRV3SITE(GenericPacbaseSegment group, int beginningIndexInGroup) {
				setMotherGroup(group);
				setBeginningIndexInGroup(beginningIndexInGroup);
				setLengthGroup(Total_Length);
			}
			
			public int set_ENTITE_Value(String content) {
				return setCharContentFor(ENTITE_Position, NULI8_Position, content, ENTITE_Length);
			}

			public String get_ENTITE_Value() {
				return getCompleteContentForSegment().substring(ENTITE_Position - 1, (NULI8_Position - 1));
			}
			
			public int set_NULI8_Value(String content) {
				return setCharContentFor(NULI8_Position, GRVGUIDE_Position, content, NULI8_Length);
			}

			public String get_NULI8_Value() {
				return getCompleteContentForSegment().substring(NULI8_Position - 1, (GRVGUIDE_Position - 1));
			}
			
			public int set_GRVGUIDE_Value(String content) {
				// GRVGUIDE is the last element, so its end is Total_Length + 1, which is 19.
				return setCharContentFor(GRVGUIDE_Position, (Total_Length + 1), content, GRVGUIDE_Length);
			}

			public GRVGUIDE get_GRVGUIDE_Groupe_Value() {
				if (aGRVGUIDERubGroupe == null) {
					aGRVGUIDERubGroupe = new GRVGUIDE(this, GRVGUIDE_Position);
				}
				return aGRVGUIDERubGroupe;
			}
		}


		/**
		 * LGDOC is a one-character field between the GRV3SITE and GRDEBLIB groups.
		 */
		private int LGDOC_Position = 29;
		private int LGDOC_Length = 1;

		private GRDEBLIB aGRDEBLIBRubGroupe;
		private int GRDEBLIB_Position = 30;
		private int GRDEBLIB_Length = 71;

		/**
		 * A 60-character GRSYNGR group followed by an 11-character FILLER1 field. Together they
		 * fill GRLIB1PR positions 30-100.
		 */
		public class GRDEBLIB 
			extends PacbaseSegmentGroupe
		{
			private GRSYNGR aGRSYNGRRubGroupe;
			private int GRSYNGR_Position = 1;
			private int GRSYNGR_Length = 60;

			/**
			 * SYNMO takes 20 characters at 1-20 and SYNOP takes 40 at 21-60.
			 */
			public class GRSYNGR 
				extends PacbaseSegmentGroupe
			{
				private int SYNMO_Position = 1;
				private int SYNMO_Length = 20;

				private int SYNOP_Position = 21;
				private int SYNOP_Length = 40;

				private int Total_Length = 60;

				public GRSYNGR(GenericPacbaseSegment group, int beginningIndexInGroup) {
					setMotherGroup(group);
					setBeginningIndexInGroup(beginningIndexInGroup);
					setLengthGroup(Total_Length);
				}
				
				public int set_SYNMO_Value(String content) {
					return setCharContentFor(SYNMO_Position, SYNOP_Position, content, SYNMO_Length);
				}

				public String get_SYNMO_Value() {
					return getCompleteContentForSegment().substring(SYNMO_Position - 1, (SYNOP_Position - 1));
				}
				
				public int set_SYNOP_Value(String content) {
					// SYNOP is last, so its end is Total_Length + 1, which is 61. 61 - 21 = 40
					// matches SYNOP_Length.
					return setCharContentFor(SYNOP_Position, (Total_Length + 1), content, SYNOP_Length);
				}

				public String get_SYNOP_Value() {
					return getCompleteContentForSegment().substring(SYNOP_Position - 1);
				}
			}


			/**
			 * FILLER1 starts right after GRSYNGR. GRDEBLIB's GRSYNGR setter uses it as its end
			 * bound.
			 */
			private int FILLER1_Position = 61;
			private int FILLER1_Length = 11;

			/**
			 * 71 = GRSYNGR 60 + FILLER1 11.
			 */
			private int Total_Length = 71;

			public GRDEBLIB(GenericPacbaseSegment group, int beginningIndexInGroup) {
				setMotherGroup(group);
				setBeginningIndexInGroup(beginningIndexInGroup);
				setLengthGroup(Total_Length);
			}
			
			public int set_GRSYNGR_Value(String content) {
				return setCharContentFor(GRSYNGR_Position, FILLER1_Position, content, GRSYNGR_Length);
			}

			public GRSYNGR get_GRSYNGR_Groupe_Value() {
				if (aGRSYNGRRubGroupe == null) {
					aGRSYNGRRubGroupe = new GRSYNGR(this, GRSYNGR_Position);
				}
				return aGRSYNGRRubGroupe;
			}
			
			public int set_FILLER1_Value(String content) {
				return setCharContentFor(FILLER1_Position, (Total_Length + 1), content, FILLER1_Length);
			}

			public String get_FILLER1_Value() {
				return getCompleteContentForSegment().substring(FILLER1_Position - 1);
			}
		}


		/**
		 * 100 = GRNULIGX 3 + DOCAP 1 + SYNCO 6 + GRV3SITE 18 + LGDOC 1 + GRDEBLIB 71.
		 */
		private int Total_Length = 100;

		public GRLIB1PR(GenericPacbaseSegment group, int beginningIndexInGroup) {
			setMotherGroup(group);
			setBeginningIndexInGroup(beginningIndexInGroup);
			setLengthGroup(Total_Length);
		}
		
		public int set_GRNULIGX_Value(String content) {
			return setCharContentFor(GRNULIGX_Position, DOCAP_Position, content, GRNULIGX_Length);
		}

		public GRNULIGX get_GRNULIGX_Groupe_Value() {
			if (aGRNULIGXRubGroupe == null) {
				aGRNULIGXRubGroupe = new GRNULIGX(this, GRNULIGX_Position);
			}
			return aGRNULIGXRubGroupe;
		}
		
		public int set_DOCAP_Value(String content) {
			return setCharContentFor(DOCAP_Position, SYNCO_Position, content, DOCAP_Length);
		}

		public String get_DOCAP_Value() {
			return getCompleteContentForSegment().substring(DOCAP_Position - 1, (SYNCO_Position - 1));
		}
		
		public int set_SYNCO_Value(String content) {
			return setCharContentFor(SYNCO_Position, GRV3SITE_Position, content, SYNCO_Length);
		}

		public String get_SYNCO_Value() {
			return getCompleteContentForSegment().substring(SYNCO_Position - 1, (GRV3SITE_Position - 1));
		}
		
		public int set_GRV3SITE_Value(String content) {
			// GRV3SITE spans 11 up to LGDOC's start 29. 29 - 11 = 18 characters.
			return setCharContentFor(GRV3SITE_Position, LGDOC_Position, content, GRV3SITE_Length);
		}

		public GRV3SITE get_GRV3SITE_Groupe_Value() {
			if (aGRV3SITERubGroupe == null) {
				aGRV3SITERubGroupe = new GRV3SITE(this, GRV3SITE_Position);
			}
			return aGRV3SITERubGroupe;
		}
		
		public int set_LGDOC_Value(String content) {
			return setCharContentFor(LGDOC_Position, GRDEBLIB_Position, content, LGDOC_Length);
		}

		public String get_LGDOC_Value() {
			return getCompleteContentForSegment().substring(LGDOC_Position - 1, (GRDEBLIB_Position - 1));
		}
		
		public int set_GRDEBLIB_Value(String content) {
			// GRDEBLIB is GRLIB1PR's last element, so its end is Total_Length + 1, which is 101.
			return setCharContentFor(GRDEBLIB_Position, (Total_Length + 1), content, GRDEBLIB_Length);
		}

		public GRDEBLIB get_GRDEBLIB_Groupe_Value() {
			if (aGRDEBLIBRubGroupe == null) {
				aGRDEBLIBRubGroupe = new GRDEBLIB(this, GRDEBLIB_Position);
			}
			return aGRDEBLIBRubGroupe;
		}
	}


	/**
	 * 116 = ADENR 8 + LGDOVR 8 + GRLIB1PR 100. It matches GRPR3V_Length, so GRPR3V covers record
	 * positions 58-173.
	 */
	private int Total_Length = 116;

	public GRPR3V(GenericPacbaseSegment group, int beginningIndexInGroup) {
		setMotherGroup(group);
		setBeginningIndexInGroup(beginningIndexInGroup);
		setLengthGroup(Total_Length);
	}
	
	public int set_ADENR_Value(String content) {
		// Numeric setter for eight characters. LGDOVR_Position (9) is the end bound.
		return setIntContentFor(ADENR_Position, LGDOVR_Position, content, ADENR_Length);
	}

	public String get_ADENR_Value() {
		return getCompleteContentForSegment().substring(ADENR_Position - 1, (LGDOVR_Position - 1));
	}
	
	public int set_ADENR_Value(int content) {
		return setIntContentFor(ADENR_Position, LGDOVR_Position, content, ADENR_Length);
	}

	public int get_ADENR_Int_Value() {
		return getIntContentFor(ADENR_Position, LGDOVR_Position,
				getCompleteContentForSegment().substring(ADENR_Position - 1, (LGDOVR_Position - 1)), ADENR_Length);
	}

	public int set_LGDOVR_Value(String content) {
		// LGDOVR covers 9-16. The GRLIB1PR group's start, 17, closes it.
		return setIntContentFor(LGDOVR_Position, GRLIB1PR_Position, content, LGDOVR_Length);
	}

	public String get_LGDOVR_Value() {
		return getCompleteContentForSegment().substring(LGDOVR_Position - 1, (GRLIB1PR_Position - 1));
	}
	
	public int set_LGDOVR_Value(int content) {
		return setIntContentFor(LGDOVR_Position, GRLIB1PR_Position, content, LGDOVR_Length);
	}

	public int get_LGDOVR_Int_Value() {
		return getIntContentFor(LGDOVR_Position, GRLIB1PR_Position,
				getCompleteContentForSegment().substring(LGDOVR_Position - 1, (GRLIB1PR_Position - 1)), LGDOVR_Length);
	}

	public int set_GRLIB1PR_Value(String content) {
		// Writes all 100 GRLIB1PR characters at once. The cached GRLIB1PR view and its sub-views
		// read from those same positions.
		return setCharContentFor(GRLIB1PR_Position, (Total_Length + 1), content, GRLIB1PR_Length);
	}

	public GRLIB1PR get_GRLIB1PR_Groupe_Value() {
		if (aGRLIB1PRRubGroupe == null) {
			aGRLIB1PRRubGroupe = new GRLIB1PR(this, GRLIB1PR_Position);
		}
		return aGRLIB1PRRubGroupe;
	}
}


// SYNNB follows GRPR3V (58 + 116)
private static int SYNNB_Position = 174;
private static int SYNNB_Length = 2;

/**
 * The record length passed to initializeWith by both constructors. It is also the source of
 * SYNNB's end bound, Total_Length + 1 = 176.
 */
private static int Total_Length = 175;

/**
 * Initializes the segment from a literal string of spaces together with Total_Length.
 */
public KE3V() {
	super();
	initializeWith("                                                                                                    ", Total_Length);
}

public KE3V(String content) {
	super();
	content = " " + content;
	initializeWith(content, Total_Length);
}
public int set_GRCLESY_Value(String content) {
	// GRCLESY's setter ends at CODMV_Position (42). The block therefore holds positions 1-41.
	return setCharContentFor(GRCLESY_Position, CODMV_Position, content, GRCLESY_Length);
}

public GRCLESY get_GRCLESY_Groupe_Value() {
	if (aGRCLESYRubGroupe == null) {
		aGRCLESYRubGroupe = new GRCLESY(this, GRCLESY_Position);
	}
	return aGRCLESYRubGroupe;
}
public int set_CODMV_Value(String content) {
	return setCharContentFor(CODMV_Position, COCA_Position, content, CODMV_Length);
}

public String get_CODMV_Value() {
	// substring(41, 42) returns the single character at 1-based record position 42.
	return getCompleteContentForSegment().substring(CODMV_Position - 1, (COCA_Position - 1));
}
public int set_COCA_Value(String content) {
	return setCharContentFor(COCA_Position, APPLI_Position, content, COCA_Length);
}

public String get_COCA_Value() {
	// COCA here is the record-level field at 43-44. It is not the COCA of GRVGUIDE.
	return getCompleteContentForSegment().substring(COCA_Position - 1, (APPLI_Position - 1));
}
public int set_APPLI_Value(String content) {
	return setCharContentFor(APPLI_Position, GRSESSI_Position, content, APPLI_Length);
}

public String get_APPLI_Value() {
	return getCompleteContentForSegment().substring(APPLI_Position - 1, (GRSESSI_Position - 1));
}
public int set_GRSESSI_Value(String content) {
	// GRSESSI spans 48 up to GRIED's start 56, eight characters.
	return setCharContentFor(GRSESSI_Position, GRIED_Position, content, GRSESSI_Length);
}

public GRSESSI get_GRSESSI_Groupe_Value() {
	if (aGRSESSIRubGroupe == null) {
		aGRSESSIRubGroupe = new GRSESSI(this, GRSESSI_Position);
	}
	return aGRSESSIRubGroupe;
}
public int set_GRIED_Value(String content) {
	// GRIED spans 56-57. GRPR3V's start at 58 is its end bound.
	return setCharContentFor(GRIED_Position, GRPR3V_Position, content, GRIED_Length);
}

public GRIED get_GRIED_Groupe_Value() {
	if (aGRIEDRubGroupe == null) {
		aGRIEDRubGroupe = new GRIED(this, GRIED_Position);
	}
	return aGRIEDRubGroupe;
}
public int set_GRPR3V_Value(String content) {
	// GRPR3V ends at SYNNB_Position 174, which is 58 + 116.
	return setCharContentFor(GRPR3V_Position, SYNNB_Position, content, GRPR3V_Length);
}

public GRPR3V get_GRPR3V_Groupe_Value() {
	if (aGRPR3VRubGroupe == null) {
		aGRPR3VRubGroupe = new GRPR3V(this, GRPR3V_Position);
	}
	return aGRPR3VRubGroupe;
}
public int set_SYNNB_Value(String content) {
	// SYNNB is the last field of the record. Its end is Total_Length + 1, which is 176, so it
	// covers 174-175.
	return setIntContentFor(SYNNB_Position, (Total_Length + 1), content, SYNNB_Length);
}

public String get_SYNNB_Value() {
	// Reads from index 173 to the end of the content returned by getCompleteContentForSegment.
	return getCompleteContentForSegment().substring(SYNNB_Position - 1);
}
public int set_SYNNB_Value(int content) {
	// The int overload writes the same two SYNNB characters as the string setter above.
	return setIntContentFor(SYNNB_Position, (Total_Length + 1), content, SYNNB_Length);
}

public int get_SYNNB_Int_Value() {
	return getIntContentFor(SYNNB_Position, Total_Length,
			getCompleteContentForSegment().substring(SYNNB_Position - 1), SYNNB_Length);
}
}
