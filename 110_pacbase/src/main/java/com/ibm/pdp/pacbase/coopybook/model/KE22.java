/*
 * Exposes a fixed-width 173-character text record as named fields and nested groups, each placed
 * by a 1-based start position and a length. The top-level KE22 segment holds the record and hands
 * out group views (GRCLESY, GRSESSI, GRIED, GRPR22 and the groups nested inside them). Each view
 * is created on first request, cached, and tied to its parent through setMotherGroup and to its
 * start within the parent through setBeginningIndexInGroup. Each field's setter passes its start,
 * the next field's start as an exclusive end, the content and its length to setCharContentFor or
 * setIntContentFor. Plain fields also have getters that slice getCompleteContentForSegment() with
 * String.substring, and numeric fields add int overloads and an _Int_ getter built on
 * getIntContentFor.
 */
package com.ibm.pdp.pacbase.coopybook.model;

import com.ibm.pdp.pacbase.util.segment.GenericPacbaseSegment;

/**
 * Outermost segment: the static position and length pairs further down lay the record out end to
 * end, from GRCLESY at position 1 to GRPR22 ending at 173, and each group getter builds its view
 * with this segment as the mother group.
 */
public class KE22 extends PacbaseSegment {
	
	/**
	 * Public constant holding the licence notice text; no position or length in the layout
	 * arithmetic refers to it.
	 */
	public static final String copyright = "Licensed Materials - Property of IBM\n5725-H03\n(C) Copyright IBM Corp. 2011, 2014.   All rights reserved.\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with IBM Corp."; 
	/**
	 * Group of 41 characters at record positions 1 to 41, made of GRCLEKE (8 characters) followed
	 * by GRB09 (33 characters); positions declared inside it count from 1 at the group's own
	 * start.
	 */
	public class GRCLESY extends PacbaseSegmentGroupe {
		/**
		 * Group of 8 characters at GRCLESY positions 1 to 8: two 2-digit numeric fields, NUUTI and
		 * NUBIB, followed by two 2-character sub-groups, GROREDIT and GRCOMEDI.
		 */
		public class GRCLEKE extends PacbaseSegmentGroupe {
			/**
			 * Two one-character fields at GRCLEKE positions 5 and 6; OREDI1 and OREDI2 cover the
			 * same characters that set_GROREDIT_Value on the parent writes in one call.
			 */
			public class GROREDIT extends PacbaseSegmentGroupe {
		
				/**
				 * Positions are 1-based within this group, each start equals the previous start
				 * plus its length, and Total_Length is the sum of the lengths; changing one length
				 * means moving every later position and Total_Length, because each setter and
				 * getter uses the following field's position as its end bound.
				 */
				private int OREDI1_Position = 1;
				private int OREDI1_Length = 1;
				private int OREDI2_Position = 2;
				private int OREDI2_Length = 1;
				private int Total_Length = 2;

				/**
				 * Records the parent and this group's 1-based start inside it, then declares
				 * Total_Length as the group length; GRCLEKE passes itself and GROREDIT_Position,
				 * which is 5.
				 */
				public GROREDIT(GenericPacbaseSegment group,
						int beginningIndexInGroup) {
					this.setMotherGroup(group);
					this.setBeginningIndexInGroup(beginningIndexInGroup);
					this.setLengthGroup(this.Total_Length);
				}
		
	
				/**
				 * The end bound is the next field's start (2), so the exclusive span 1 to 2 holds
				 * exactly OREDI1_Length = 1 character; fitting content that is longer or shorter
				 * is left to setCharContentFor.
				 */
				public int set_OREDI1_Value(String content) {
					return setCharContentFor(OREDI1_Position, OREDI2_Position, content, OREDI1_Length);
				}
				
				/**
				 * Positions are 1-based while String.substring is 0-based, so subtracting 1 from
				 * both bounds turns start 1 and end 2 into substring(0, 1), the first character.
				 */
				public String get_OREDI1_Value() {
					return this.getCompleteContentForSegment().substring(
					OREDI1_Position-1,
					OREDI2_Position-1);
				}
				
				/**
				 * OREDI2 is the last field, so Total_Length + 1 = 3 serves as the exclusive end; 3
				 * - 2 = 1 matches OREDI2_Length.
				 */
				public int set_OREDI2_Value(String content) {
					return setCharContentFor(OREDI2_Position, Total_Length+1, content, OREDI2_Length);
				}
				
				/**
				 * As the last field, OREDI2 is read with the one-argument substring, which runs to
				 * the end of whatever string getCompleteContentForSegment returns and is not cut
				 * at OREDI2_Length characters.
				 */
				public String get_OREDI2_Value() {
					return this.getCompleteContentForSegment().substring(
					OREDI2_Position-1);
				}
				
			}
			/**
			 * Same two one-character layout as GROREDIT, placed at GRCLEKE positions 7 and 8.
			 */
			public class GRCOMEDI extends PacbaseSegmentGroupe {
		
				private int COMEDF_Position = 1;
				private int COMEDF_Length = 1;
				private int COMEDG_Position = 2;
				private int COMEDG_Length = 1;
				private int Total_Length = 2;

				public GRCOMEDI(GenericPacbaseSegment group,
						int beginningIndexInGroup) {
					this.setMotherGroup(group);
					this.setBeginningIndexInGroup(beginningIndexInGroup);
					this.setLengthGroup(this.Total_Length);
				}
		
	
				/**
				 * Span 1 to 2 exclusive, one character, written as character content.
				 */
				public int set_COMEDF_Value(String content) {
					return setCharContentFor(COMEDF_Position, COMEDG_Position, content, COMEDF_Length);
				}
				
				public String get_COMEDF_Value() {
					return this.getCompleteContentForSegment().substring(
					COMEDF_Position-1,
					COMEDG_Position-1);
				}
				
				public int set_COMEDG_Value(String content) {
					// Last field of GRCOMEDI: end bound Total_Length + 1 = 3.
					return setCharContentFor(COMEDG_Position, Total_Length+1, content, COMEDG_Length);
				}
				
				public String get_COMEDG_Value() {
					// Reads from index 1 to the end of the segment text returned by
					// getCompleteContentForSegment.
					return this.getCompleteContentForSegment().substring(
					COMEDG_Position-1);
				}
				
			}

			/**
			 * Layout within GRCLEKE: NUUTI 1-2, NUBIB 3-4, GROREDIT 5-6, GRCOMEDI 7-8; for example
			 * 3 + 2 = 5 gives GROREDIT's start.
			 */
			private int NUUTI_Position = 1;
			private int NUUTI_Length = 2;
			private int NUBIB_Position = 3;
			private int NUBIB_Length = 2;
			/**
			 * Cached view that stays null until get_GROREDIT_Groupe_Value is first called.
			 */
			private GROREDIT aGROREDITRubGroupe;
			private int GROREDIT_Position = 5;
			private int GROREDIT_Length = 2;
			private GRCOMEDI aGRCOMEDIRubGroupe;
			private int GRCOMEDI_Position = 7;
			private int GRCOMEDI_Length = 2;
			private int Total_Length = 8;

			/**
			 * GRCLESY builds this group with itself as the parent and GRCLEKE_Position 1 as the
			 * start, so GRCLEKE begins at the first character of GRCLESY.
			 */
			public GRCLEKE(GenericPacbaseSegment group,
					int beginningIndexInGroup) {
				this.setMotherGroup(group);
				this.setBeginningIndexInGroup(beginningIndexInGroup);
				this.setLengthGroup(this.Total_Length);
			}
		

			/**
			 * A numeric field accepts String content too, but it goes through setIntContentFor
			 * with start 1, end 3 (NUBIB's start) and length 2 rather than through the character
			 * path.
			 */
			public int set_NUUTI_Value(String content) {
				return setIntContentFor(NUUTI_Position, NUBIB_Position, content, NUUTI_Length);
			}
			
			/**
			 * Returns the two stored characters as they are, with no numeric conversion;
			 * get_NUUTI_Int_Value gives the numeric reading.
			 */
			public String get_NUUTI_Value() {
				return this.getCompleteContentForSegment().substring(
						NUUTI_Position-1,
						NUBIB_Position-1);
			}
			
			/**
			 * int overload covering the same 1-to-3 span; converting the number to two characters
			 * is done by setIntContentFor.
			 */
			public int set_NUUTI_Value(int content) {
				return setIntContentFor(NUUTI_Position, NUBIB_Position, content, NUUTI_Length);
			}
			
			/**
			 * Cuts the raw two characters at indices 0 to 2, then passes them with the position
			 * bounds and the length to getIntContentFor, which produces the int.
			 */
			public int get_NUUTI_Int_Value() {
				return getIntContentFor(NUUTI_Position,
						NUBIB_Position,
						this.getCompleteContentForSegment().substring(
							NUUTI_Position-1,
							NUBIB_Position-1),
							NUUTI_Length);
			}
			/**
			 * NUBIB ends where GROREDIT begins, so start 3 and end 5 give the two digits at
			 * positions 3 and 4.
			 */
			public int set_NUBIB_Value(String content) {
				return setIntContentFor(NUBIB_Position, GROREDIT_Position, content, NUBIB_Length);
			}
			
			/**
			 * substring(2, 4) returns the two raw NUBIB characters.
			 */
			public String get_NUBIB_Value() {
				return this.getCompleteContentForSegment().substring(
						NUBIB_Position-1,
						GROREDIT_Position-1);
			}
			
			public int set_NUBIB_Value(int content) {
				return setIntContentFor(NUBIB_Position, GROREDIT_Position, content, NUBIB_Length);
			}
			
			/**
			 * Numeric reading of NUBIB: same 3-to-5 span as the text getter, converted by
			 * getIntContentFor.
			 */
			public int get_NUBIB_Int_Value() {
				return getIntContentFor(NUBIB_Position,
						GROREDIT_Position,
						this.getCompleteContentForSegment().substring(
							NUBIB_Position-1,
							GROREDIT_Position-1),
							NUBIB_Length);
			}
			/**
			 * Writes the whole 2-character GROREDIT span as character content in one call,
			 * replacing OREDI1 and OREDI2 together; the end bound 7 is GRCOMEDI's start.
			 */
			public int set_GROREDIT_Value(String content) {
				return setCharContentFor(GROREDIT_Position, GRCOMEDI_Position, content, GROREDIT_Length);
			}
			
			/**
			 * The view is built on the first call with this GRCLEKE as parent and start 5; later
			 * calls return the same object, so reads and writes through it stay tied to this
			 * instance.
			 */
			public GROREDIT get_GROREDIT_Groupe_Value() {
				if (this.aGROREDITRubGroupe == null)
				this.aGROREDITRubGroupe = new GROREDIT(
				this,
				GROREDIT_Position);
				return this.aGROREDITRubGroupe;
			}
			/**
			 * GRCOMEDI is GRCLEKE's last part, so the end bound is Total_Length + 1 = 9.
			 */
			public int set_GRCOMEDI_Value(String content) {
				return setCharContentFor(GRCOMEDI_Position, Total_Length+1, content, GRCOMEDI_Length);
			}
			
			public GRCOMEDI get_GRCOMEDI_Groupe_Value() {
				if (this.aGRCOMEDIRubGroupe == null)
				this.aGRCOMEDIRubGroupe = new GRCOMEDI(
				this,
				GRCOMEDI_Position);
				return this.aGRCOMEDIRubGroupe;
			}
		}

		/**
		 * Group of 33 characters at GRCLESY positions 9 to 41, made of eight consecutive parts:
		 * seven sub-groups and the single plain field B4.
		 */
		public class GRB09 extends PacbaseSegmentGroupe {
			/**
			 * Three characters at GRB09 positions 1 to 3: B0 (one character) then B1 (two
			 * characters).
			 */
			public class GRB01 extends PacbaseSegmentGroupe {
		
				private int B0_Position = 1;
				private int B0_Length = 1;
				private int B1_Position = 2;
				private int B1_Length = 2;
				private int Total_Length = 3;

				public GRB01(GenericPacbaseSegment group,
						int beginningIndexInGroup) {
					this.setMotherGroup(group);
					this.setBeginningIndexInGroup(beginningIndexInGroup);
					this.setLengthGroup(this.Total_Length);
				}
		
	
				public int set_B0_Value(String content) {
					return setCharContentFor(B0_Position, B1_Position, content, B0_Length);
				}
				
				public String get_B0_Value() {
					return this.getCompleteContentForSegment().substring(
					B0_Position-1,
					B1_Position-1);
				}
				
				/**
				 * B1 ends at Total_Length + 1 = 4, and 4 - 2 = 2 matches B1_Length.
				 */
				public int set_B1_Value(String content) {
					return setCharContentFor(B1_Position, Total_Length+1, content, B1_Length);
				}
				
				/**
				 * Reads B1 from index 1 to the end of the segment text.
				 */
				public String get_B1_Value() {
					return this.getCompleteContentForSegment().substring(
					B1_Position-1);
				}
				
			}
			/**
			 * Six characters at GRB09 positions 4 to 9: B2A (2) then B2B (4).
			 */
			public class GRB2 extends PacbaseSegmentGroupe {
		
				private int B2A_Position = 1;
				private int B2A_Length = 2;
				private int B2B_Position = 3;
				private int B2B_Length = 4;
				private int Total_Length = 6;

				public GRB2(GenericPacbaseSegment group,
						int beginningIndexInGroup) {
					this.setMotherGroup(group);
					this.setBeginningIndexInGroup(beginningIndexInGroup);
					this.setLengthGroup(this.Total_Length);
				}
		
	
				/**
				 * B2A spans positions 1 and 2; end bound 3 is B2B's start.
				 */
				public int set_B2A_Value(String content) {
					return setCharContentFor(B2A_Position, B2B_Position, content, B2A_Length);
				}
				
				public String get_B2A_Value() {
					return this.getCompleteContentForSegment().substring(
					B2A_Position-1,
					B2B_Position-1);
				}
				
				/**
				 * B2B runs from 3 to the exclusive end 7, which is four characters.
				 */
				public int set_B2B_Value(String content) {
					return setCharContentFor(B2B_Position, Total_Length+1, content, B2B_Length);
				}
				
				public String get_B2B_Value() {
					return this.getCompleteContentForSegment().substring(
					B2B_Position-1);
				}
				
			}
			/**
			 * Two one-character fields at GRB09 positions 10 and 11.
			 */
			public class GRB3 extends PacbaseSegmentGroupe {
		
				private int B3A_Position = 1;
				private int B3A_Length = 1;
				private int B3B_Position = 2;
				private int B3B_Length = 1;
				private int Total_Length = 2;

				public GRB3(GenericPacbaseSegment group,
						int beginningIndexInGroup) {
					this.setMotherGroup(group);
					this.setBeginningIndexInGroup(beginningIndexInGroup);
					this.setLengthGroup(this.Total_Length);
				}
		
	
				public int set_B3A_Value(String content) {
					return setCharContentFor(B3A_Position, B3B_Position, content, B3A_Length);
				}
				
				public String get_B3A_Value() {
					return this.getCompleteContentForSegment().substring(
					B3A_Position-1,
					B3B_Position-1);
				}
				
				public int set_B3B_Value(String content) {
					return setCharContentFor(B3B_Position, Total_Length+1, content, B3B_Length);
				}
				
				public String get_B3B_Value() {
					return this.getCompleteContentForSegment().substring(
					B3B_Position-1);
				}
				
			}
			/**
			 * Two one-character fields at GRB09 positions 18 and 19.
			 */
			public class GRB5 extends PacbaseSegmentGroupe {
		
				private int B5A_Position = 1;
				private int B5A_Length = 1;
				private int B5B_Position = 2;
				private int B5B_Length = 1;
				private int Total_Length = 2;

				public GRB5(GenericPacbaseSegment group,
						int beginningIndexInGroup) {
					this.setMotherGroup(group);
					this.setBeginningIndexInGroup(beginningIndexInGroup);
					this.setLengthGroup(this.Total_Length);
				}
		
	
				public int set_B5A_Value(String content) {
					return setCharContentFor(B5A_Position, B5B_Position, content, B5A_Length);
				}
				
				public String get_B5A_Value() {
					return this.getCompleteContentForSegment().substring(
					B5A_Position-1,
					B5B_Position-1);
				}
				
				public int set_B5B_Value(String content) {
					return setCharContentFor(B5B_Position, Total_Length+1, content, B5B_Length);
				}
				
				public String get_B5B_Value() {
					return this.getCompleteContentForSegment().substring(
					B5B_Position-1);
				}
				
			}
			/**
			 * Five characters at GRB09 positions 20 to 24: the 2-character sub-group GRB6 followed
			 * by the 3-character field B7.
			 */
			public class GRB67 extends PacbaseSegmentGroupe {
				/**
				 * B6A and FILLER0 take one character each; GRB6 starts at GRB67 position 1 and
				 * GRB67 at GRB09 position 20, so B6A falls on GRB09 position 20 and FILLER0 on 21.
				 */
				public class GRB6 extends PacbaseSegmentGroupe {
			
					private int B6A_Position = 1;
					private int B6A_Length = 1;
					private int FILLER0_Position = 2;
					private int FILLER0_Length = 1;
					private int Total_Length = 2;

					public GRB6(GenericPacbaseSegment group,
							int beginningIndexInGroup) {
						this.setMotherGroup(group);
						this.setBeginningIndexInGroup(beginningIndexInGroup);
						this.setLengthGroup(this.Total_Length);
					}
			
		
					public int set_B6A_Value(String content) {
						return setCharContentFor(B6A_Position, FILLER0_Position, content, B6A_Length);
					}
					
					public String get_B6A_Value() {
						return this.getCompleteContentForSegment().substring(
						B6A_Position-1,
						FILLER0_Position-1);
					}
					
					/**
					 * The filler gets a setter like any other field, with end bound Total_Length +
					 * 1 = 3.
					 */
					public int set_FILLER0_Value(String content) {
						return setCharContentFor(FILLER0_Position, Total_Length+1, content, FILLER0_Length);
					}
					
					public String get_FILLER0_Value() {
						return this.getCompleteContentForSegment().substring(
						FILLER0_Position-1);
					}
					
				}
	
				/**
				 * Cached GRB6 view, built on first request by get_GRB6_Groupe_Value.
				 */
				private GRB6 aGRB6RubGroupe;
				private int GRB6_Position = 1;
				private int GRB6_Length = 2;
				private int B7_Position = 3;
				private int B7_Length = 3;
				private int Total_Length = 5;

				/**
				 * Built by GRB09 with start 20, the GRB67 position passed from
				 * get_GRB67_Groupe_Value.
				 */
				public GRB67(GenericPacbaseSegment group,
						int beginningIndexInGroup) {
					this.setMotherGroup(group);
					this.setBeginningIndexInGroup(beginningIndexInGroup);
					this.setLengthGroup(this.Total_Length);
				}
		

				/**
				 * Writes both GRB6 characters at once, span 1 to 3 exclusive, covering B6A and
				 * FILLER0.
				 */
				public int set_GRB6_Value(String content) {
					return setCharContentFor(GRB6_Position, B7_Position, content, GRB6_Length);
				}
				
				public GRB6 get_GRB6_Groupe_Value() {
					if (this.aGRB6RubGroupe == null)
					this.aGRB6RubGroupe = new GRB6(
					this,
					GRB6_Position);
					return this.aGRB6RubGroupe;
				}
				/**
				 * B7 spans GRB67 positions 3 to 5 (end 6), which is GRB09 positions 22 to 24.
				 */
				public int set_B7_Value(String content) {
					return setCharContentFor(B7_Position, Total_Length+1, content, B7_Length);
				}
				
				public String get_B7_Value() {
					return this.getCompleteContentForSegment().substring(
					B7_Position-1);
				}
				
			}
			/**
			 * Six characters at GRB09 positions 25 to 30, split as B8A 1, B8B 2-3, B8C 4-5, B8D 6.
			 */
			public class GRB8 extends PacbaseSegmentGroupe {
		
				private int B8A_Position = 1;
				private int B8A_Length = 1;
				private int B8B_Position = 2;
				private int B8B_Length = 2;
				private int B8C_Position = 4;
				private int B8C_Length = 2;
				private int B8D_Position = 6;
				private int B8D_Length = 1;
				private int Total_Length = 6;

				public GRB8(GenericPacbaseSegment group,
						int beginningIndexInGroup) {
					this.setMotherGroup(group);
					this.setBeginningIndexInGroup(beginningIndexInGroup);
					this.setLengthGroup(this.Total_Length);
				}
		
	
				public int set_B8A_Value(String content) {
					return setCharContentFor(B8A_Position, B8B_Position, content, B8A_Length);
				}
				
				public String get_B8A_Value() {
					return this.getCompleteContentForSegment().substring(
					B8A_Position-1,
					B8B_Position-1);
				}
				
				/**
				 * B8B runs from 2 to the exclusive end 4, B8C's start, so it holds two characters.
				 */
				public int set_B8B_Value(String content) {
					return setCharContentFor(B8B_Position, B8C_Position, content, B8B_Length);
				}
				
				public String get_B8B_Value() {
					return this.getCompleteContentForSegment().substring(
					B8B_Position-1,
					B8C_Position-1);
				}
				
				public int set_B8C_Value(String content) {
					return setCharContentFor(B8C_Position, B8D_Position, content, B8C_Length);
				}
				
				public String get_B8C_Value() {
					return this.getCompleteContentForSegment().substring(
					B8C_Position-1,
					B8D_Position-1);
				}
				
				/**
				 * B8D is last: end bound 7, one character.
				 */
				public int set_B8D_Value(String content) {
					return setCharContentFor(B8D_Position, Total_Length+1, content, B8D_Length);
				}
				
				public String get_B8D_Value() {
					return this.getCompleteContentForSegment().substring(
					B8D_Position-1);
				}
				
			}
			/**
			 * Final part of GRB09, three characters at positions 31 to 33: the 2-character
			 * sub-group GRB9AB then B9C.
			 */
			public class GRB9 extends PacbaseSegmentGroupe {
				/**
				 * Two one-character fields, B9A and B9B, at GRB9 positions 1 and 2.
				 */
				public class GRB9AB extends PacbaseSegmentGroupe {
			
					private int B9A_Position = 1;
					private int B9A_Length = 1;
					private int B9B_Position = 2;
					private int B9B_Length = 1;
					private int Total_Length = 2;

					public GRB9AB(GenericPacbaseSegment group,
							int beginningIndexInGroup) {
						this.setMotherGroup(group);
						this.setBeginningIndexInGroup(beginningIndexInGroup);
						this.setLengthGroup(this.Total_Length);
					}
			
		
					public int set_B9A_Value(String content) {
						return setCharContentFor(B9A_Position, B9B_Position, content, B9A_Length);
					}
					
					public String get_B9A_Value() {
						return this.getCompleteContentForSegment().substring(
						B9A_Position-1,
						B9B_Position-1);
					}
					
					public int set_B9B_Value(String content) {
						return setCharContentFor(B9B_Position, Total_Length+1, content, B9B_Length);
					}
					
					public String get_B9B_Value() {
						return this.getCompleteContentForSegment().substring(
						B9B_Position-1);
					}
					
				}
	
				private GRB9AB aGRB9ABRubGroupe;
				private int GRB9AB_Position = 1;
				private int GRB9AB_Length = 2;
				private int B9C_Position = 3;
				private int B9C_Length = 1;
				private int Total_Length = 3;

				public GRB9(GenericPacbaseSegment group,
						int beginningIndexInGroup) {
					this.setMotherGroup(group);
					this.setBeginningIndexInGroup(beginningIndexInGroup);
					this.setLengthGroup(this.Total_Length);
				}
		

				public int set_GRB9AB_Value(String content) {
					return setCharContentFor(GRB9AB_Position, B9C_Position, content, GRB9AB_Length);
				}
				
				/**
				 * The GRB9AB view is created once with start 1, so its fields share their first
				 * character with GRB9's first character.
				 */
				public GRB9AB get_GRB9AB_Groupe_Value() {
					if (this.aGRB9ABRubGroupe == null)
					this.aGRB9ABRubGroupe = new GRB9AB(
					this,
					GRB9AB_Position);
					return this.aGRB9ABRubGroupe;
				}
				/**
				 * B9C is a single character at position 3; end bound Total_Length + 1 = 4.
				 */
				public int set_B9C_Value(String content) {
					return setCharContentFor(B9C_Position, Total_Length+1, content, B9C_Length);
				}
				
				public String get_B9C_Value() {
					return this.getCompleteContentForSegment().substring(
					B9C_Position-1);
				}
				
			}

	
			/**
			 * Layout within GRB09, each start equal to the previous start plus its length: 1, 4,
			 * 10, 12, 18, 20, 25, 31; for example GRB3 at 10 plus 2 gives B4 at 12, and B4 plus 6
			 * gives GRB5 at 18.
			 */
			private GRB01 aGRB01RubGroupe;
			private int GRB01_Position = 1;
			private int GRB01_Length = 3;
			private GRB2 aGRB2RubGroupe;
			private int GRB2_Position = 4;
			private int GRB2_Length = 6;
			private GRB3 aGRB3RubGroupe;
			private int GRB3_Position = 10;
			private int GRB3_Length = 2;
			private int B4_Position = 12;
			private int B4_Length = 6;
			private GRB5 aGRB5RubGroupe;
			private int GRB5_Position = 18;
			private int GRB5_Length = 2;
			private GRB67 aGRB67RubGroupe;
			private int GRB67_Position = 20;
			private int GRB67_Length = 5;
			private GRB8 aGRB8RubGroupe;
			private int GRB8_Position = 25;
			private int GRB8_Length = 6;
			private GRB9 aGRB9RubGroupe;
			private int GRB9_Position = 31;
			private int GRB9_Length = 3;
			private int Total_Length = 33;

			/**
			 * GRCLESY passes GRB09_Position 9 as the start, so GRB09 position 1 is GRCLESY
			 * position 9.
			 */
			public GRB09(GenericPacbaseSegment group,
					int beginningIndexInGroup) {
				this.setMotherGroup(group);
				this.setBeginningIndexInGroup(beginningIndexInGroup);
				this.setLengthGroup(this.Total_Length);
			}
	

			/**
			 * Writes GRB01's three characters as one span, ending at GRB2's start 4.
			 */
			public int set_GRB01_Value(String content) {
				return setCharContentFor(GRB01_Position, GRB2_Position, content, GRB01_Length);
			}
			
			public GRB01 get_GRB01_Groupe_Value() {
				if (this.aGRB01RubGroupe == null)
				this.aGRB01RubGroupe = new GRB01(
				this,
				GRB01_Position);
				return this.aGRB01RubGroupe;
			}
			/**
			 * Writes the six GRB2 characters, span 4 to 10 exclusive.
			 */
			public int set_GRB2_Value(String content) {
				return setCharContentFor(GRB2_Position, GRB3_Position, content, GRB2_Length);
			}
			
			public GRB2 get_GRB2_Groupe_Value() {
				if (this.aGRB2RubGroupe == null)
				this.aGRB2RubGroupe = new GRB2(
				this,
				GRB2_Position);
				return this.aGRB2RubGroupe;
			}
			/**
			 * Writes GRB3's two characters, span 10 to 12, the start of B4.
			 */
			public int set_GRB3_Value(String content) {
				return setCharContentFor(GRB3_Position, B4_Position, content, GRB3_Length);
			}
			
			public GRB3 get_GRB3_Groupe_Value() {
				if (this.aGRB3RubGroupe == null)
				this.aGRB3RubGroupe = new GRB3(
				this,
				GRB3_Position);
				return this.aGRB3RubGroupe;
			}
			/**
			 * B4 is the only plain field in GRB09: six characters at 12 to 17, bounded by
			 * GRB5_Position 18.
			 */
			public int set_B4_Value(String content) {
				return setCharContentFor(B4_Position, GRB5_Position, content, B4_Length);
			}
			
			/**
			 * substring(11, 17) returns B4's six raw characters.
			 */
			public String get_B4_Value() {
				return this.getCompleteContentForSegment().substring(
				B4_Position-1,
				GRB5_Position-1);
			}
			
			public int set_GRB5_Value(String content) {
				return setCharContentFor(GRB5_Position, GRB67_Position, content, GRB5_Length);
			}
			
			public GRB5 get_GRB5_Groupe_Value() {
				if (this.aGRB5RubGroupe == null)
				this.aGRB5RubGroupe = new GRB5(
				this,
				GRB5_Position);
				return this.aGRB5RubGroupe;
			}
			/**
			 * Writes the whole 5-character GRB67 span, 20 to 25, including both GRB6 and B7.
			 */
			public int set_GRB67_Value(String content) {
				return setCharContentFor(GRB67_Position, GRB8_Position, content, GRB67_Length);
			}
			
			public GRB67 get_GRB67_Groupe_Value() {
				if (this.aGRB67RubGroupe == null)
				this.aGRB67RubGroupe = new GRB67(
				this,
				GRB67_Position);
				return this.aGRB67RubGroupe;
			}
			/**
			 * Writes the 6-character GRB8 span, 25 to 31.
			 */
			public int set_GRB8_Value(String content) {
				return setCharContentFor(GRB8_Position, GRB9_Position, content, GRB8_Length);
			}
			
			public GRB8 get_GRB8_Groupe_Value() {
				if (this.aGRB8RubGroupe == null)
				this.aGRB8RubGroupe = new GRB8(
				this,
				GRB8_Position);
				return this.aGRB8RubGroupe;
			}
			/**
			 * GRB9 is last in GRB09, so the end bound is Total_Length + 1 = 34.
			 */
			public int set_GRB9_Value(String content) {
				return setCharContentFor(GRB9_Position, Total_Length+1, content, GRB9_Length);
			}
			
			/**
			 * Lazily built view of positions 31 to 33, cached for later calls.
			 */
			public GRB9 get_GRB9_Groupe_Value() {
				if (this.aGRB9RubGroupe == null)
				this.aGRB9RubGroupe = new GRB9(
				this,
				GRB9_Position);
				return this.aGRB9RubGroupe;
			}
		}

		/**
		 * Layout within GRCLESY: GRCLEKE at 1-8 and GRB09 at 9-41, with 9 + 33 - 1 = 41 =
		 * Total_Length.
		 */
		private GRCLEKE aGRCLEKERubGroupe;
		private int GRCLEKE_Position = 1;
		private int GRCLEKE_Length = 8;
		private GRB09 aGRB09RubGroupe;
		private int GRB09_Position = 9;
		private int GRB09_Length = 33;
		private int Total_Length = 41;

		/**
		 * KE22 builds this view with itself as the mother group and start 1.
		 */
		public GRCLESY(GenericPacbaseSegment group,
				int beginningIndexInGroup) {
			this.setMotherGroup(group);
			this.setBeginningIndexInGroup(beginningIndexInGroup);
			this.setLengthGroup(this.Total_Length);
		}


		/**
		 * Writes all eight GRCLEKE characters at once, end bound 9.
		 */
		public int set_GRCLEKE_Value(String content) {
			return setCharContentFor(GRCLEKE_Position, GRB09_Position, content, GRCLEKE_Length);
		}
		
		/**
		 * Returns the cached GRCLEKE view, creating it on the first call with start 1.
		 */
		public GRCLEKE get_GRCLEKE_Groupe_Value() {
			if (this.aGRCLEKERubGroupe == null)
			this.aGRCLEKERubGroupe = new GRCLEKE(
			this,
			GRCLEKE_Position);
			return this.aGRCLEKERubGroupe;
		}
		/**
		 * GRB09 ends the group: end bound Total_Length + 1 = 42.
		 */
		public int set_GRB09_Value(String content) {
			return setCharContentFor(GRB09_Position, Total_Length+1, content, GRB09_Length);
		}
		
		public GRB09 get_GRB09_Groupe_Value() {
			if (this.aGRB09RubGroupe == null)
			this.aGRB09RubGroupe = new GRB09(
			this,
			GRB09_Position);
			return this.aGRB09RubGroupe;
		}
	}

	/**
	 * Eight characters at record positions 48 to 55: NUSES (4 digits), NSVER (3 digits) and ETSES
	 * (one character).
	 */
	public class GRSESSI extends PacbaseSegmentGroupe {
		
		private int NUSES_Position = 1;
		private int NUSES_Length = 4;
		private int NSVER_Position = 5;
		private int NSVER_Length = 3;
		private int ETSES_Position = 8;
		private int ETSES_Length = 1;
		private int Total_Length = 8;

		public GRSESSI(GenericPacbaseSegment group,
				int beginningIndexInGroup) {
			this.setMotherGroup(group);
			this.setBeginningIndexInGroup(beginningIndexInGroup);
			this.setLengthGroup(this.Total_Length);
		}


		/**
		 * NUSES spans 1 to 4; end bound 5 is NSVER's start, and String content goes through
		 * setIntContentFor.
		 */
		public int set_NUSES_Value(String content) {
			return setIntContentFor(NUSES_Position, NSVER_Position, content, NUSES_Length);
		}
		
		/**
		 * Raw four characters, substring(0, 4), with no numeric conversion.
		 */
		public String get_NUSES_Value() {
			return this.getCompleteContentForSegment().substring(
					NUSES_Position-1,
					NSVER_Position-1);
		}
		
		/**
		 * int overload writing the same four-digit span; fitting the number into four characters
		 * is up to setIntContentFor.
		 */
		public int set_NUSES_Value(int content) {
			return setIntContentFor(NUSES_Position, NSVER_Position, content, NUSES_Length);
		}
		
		/**
		 * Numeric reading of the four NUSES characters through getIntContentFor.
		 */
		public int get_NUSES_Int_Value() {
			return getIntContentFor(NUSES_Position,
					NSVER_Position,
					this.getCompleteContentForSegment().substring(
						NUSES_Position-1,
						NSVER_Position-1),
						NUSES_Length);
		}
		/**
		 * NSVER spans 5 to 7; the exclusive end 8 is ETSES's start, and 8 - 5 = 3 matches
		 * NSVER_Length.
		 */
		public int set_NSVER_Value(String content) {
			return setIntContentFor(NSVER_Position, ETSES_Position, content, NSVER_Length);
		}
		
		public String get_NSVER_Value() {
			return this.getCompleteContentForSegment().substring(
					NSVER_Position-1,
					ETSES_Position-1);
		}
		
		public int set_NSVER_Value(int content) {
			return setIntContentFor(NSVER_Position, ETSES_Position, content, NSVER_Length);
		}
		
		/**
		 * Numeric reading of the three NSVER characters, indices 4 to 7.
		 */
		public int get_NSVER_Int_Value() {
			return getIntContentFor(NSVER_Position,
					ETSES_Position,
					this.getCompleteContentForSegment().substring(
						NSVER_Position-1,
						ETSES_Position-1),
						NSVER_Length);
		}
		/**
		 * ETSES is the last field and is stored as character content; end bound Total_Length + 1 =
		 * 9.
		 */
		public int set_ETSES_Value(String content) {
			return setCharContentFor(ETSES_Position, Total_Length+1, content, ETSES_Length);
		}
		
		public String get_ETSES_Value() {
			return this.getCompleteContentForSegment().substring(
					ETSES_Position-1);
		}
		

	}

	/**
	 * Two characters at record positions 56 and 57, filled entirely by the single numeric field
	 * IED9.
	 */
	public class GRIED extends PacbaseSegmentGroupe {
		
		private int IED9_Position = 1;
		private int IED9_Length = 2;
		private int Total_Length = 2;

		public GRIED(GenericPacbaseSegment group,
				int beginningIndexInGroup) {
			this.setMotherGroup(group);
			this.setBeginningIndexInGroup(beginningIndexInGroup);
			this.setLengthGroup(this.Total_Length);
		}


		/**
		 * IED9 is both first and last, so its end bound is Total_Length + 1 = 3.
		 */
		public int set_IED9_Value(String content) {
			return setIntContentFor(IED9_Position, Total_Length+1, content, IED9_Length);
		}
		
		/**
		 * Reads from index 0 to the end of the segment text returned by
		 * getCompleteContentForSegment.
		 */
		public String get_IED9_Value() {
			return this.getCompleteContentForSegment().substring(
					IED9_Position-1);
		}
		
		public int set_IED9_Value(int content) {
			return setIntContentFor(IED9_Position, Total_Length+1, content, IED9_Length);
		}
		
		/**
		 * Numeric reading of IED9; the raw text passed in is the substring from index 0 to the end
		 * of the segment text.
		 */
		public int get_IED9_Int_Value() {
			return getIntContentFor(IED9_Position,
					Total_Length,
					this.getCompleteContentForSegment().substring(
						IED9_Position-1),
						IED9_Length);
		}

	}

	/**
	 * Group of 116 characters at record positions 58 to 173, filled entirely by the single
	 * sub-group GRENREG.
	 */
	public class GRPR22 extends PacbaseSegmentGroupe {
		/**
		 * 116 characters: GRI22 at 1-9 followed by GRCARTE6 at 10-116.
		 */
		public class GRENREG extends PacbaseSegmentGroupe {
			/**
			 * Nine characters: CORUB (6 characters) then NULIG (3 digits).
			 */
			public class GRI22 extends PacbaseSegmentGroupe {
				
				private int CORUB_Position = 1;
				private int CORUB_Length = 6;
				private int NULIG_Position = 7;
				private int NULIG_Length = 3;
				private int Total_Length = 9;

				public GRI22(GenericPacbaseSegment group,
						int beginningIndexInGroup) {
					this.setMotherGroup(group);
					this.setBeginningIndexInGroup(beginningIndexInGroup);
					this.setLengthGroup(this.Total_Length);
				}


				/**
				 * CORUB spans 1 to 6; end bound 7 is NULIG's start.
				 */
				public int set_CORUB_Value(String content) {
					return setCharContentFor(CORUB_Position, NULIG_Position, content, CORUB_Length);
				}
				
				public String get_CORUB_Value() {
					return this.getCompleteContentForSegment().substring(
							CORUB_Position-1,
							NULIG_Position-1);
				}
				
				/**
				 * NULIG is numeric and last: start 7, end Total_Length + 1 = 10, length 3.
				 */
				public int set_NULIG_Value(String content) {
					return setIntContentFor(NULIG_Position, Total_Length+1, content, NULIG_Length);
				}
				
				public String get_NULIG_Value() {
					return this.getCompleteContentForSegment().substring(
							NULIG_Position-1);
				}
				
				public int set_NULIG_Value(int content) {
					return setIntContentFor(NULIG_Position, Total_Length+1, content, NULIG_Length);
				}
				
				/**
				 * Numeric reading of NULIG from index 6 to the end of the segment text.
				 */
				public int get_NULIG_Int_Value() {
					return getIntContentFor(NULIG_Position,
							Total_Length,
							this.getCompleteContentForSegment().substring(
								NULIG_Position-1),
								NULIG_Length);
				}

			}
			/**
			 * 107 characters at GRENREG positions 10 to 116: VALRU, TYCOD and SAVED, then the
			 * sub-groups GRSIGNI, GRXDECOD and GRTABTC, then FILLER1.
			 */
			public class GRCARTE6 extends PacbaseSegmentGroupe {
				/**
				 * 54 characters at GRCARTE6 positions 16 to 69: the 18-character sub-group GRTCRUB
				 * followed by the 36-character LIERC.
				 */
				public class GRSIGNI extends PacbaseSegmentGroupe {
					/**
					 * A single 18-character field, TIRUB, fills the whole group, so
					 * set_GRTCRUB_Value on GRSIGNI and set_TIRUB_Value here target the same
					 * characters.
					 */
					public class GRTCRUB extends PacbaseSegmentGroupe {
				
						private int TIRUB_Position = 1;
						private int TIRUB_Length = 18;
						private int Total_Length = 18;

						public GRTCRUB(GenericPacbaseSegment group,
								int beginningIndexInGroup) {
							this.setMotherGroup(group);
							this.setBeginningIndexInGroup(beginningIndexInGroup);
							this.setLengthGroup(this.Total_Length);
						}
				
			
						/**
						 * End bound Total_Length + 1 = 19, giving 19 - 1 = 18 characters.
						 */
						public int set_TIRUB_Value(String content) {
							return setCharContentFor(TIRUB_Position, Total_Length+1, content, TIRUB_Length);
						}
						
						public String get_TIRUB_Value() {
							return this.getCompleteContentForSegment().substring(
							TIRUB_Position-1);
						}
						
					}
		
					/**
					 * Layout within GRSIGNI: GRTCRUB at 1-18, LIERC at 19-54, and 19 + 36 - 1 = 54
					 * = Total_Length.
					 */
					private GRTCRUB aGRTCRUBRubGroupe;
					private int GRTCRUB_Position = 1;
					private int GRTCRUB_Length = 18;
					private int LIERC_Position = 19;
					private int LIERC_Length = 36;
					private int Total_Length = 54;

					public GRSIGNI(GenericPacbaseSegment group,
							int beginningIndexInGroup) {
						this.setMotherGroup(group);
						this.setBeginningIndexInGroup(beginningIndexInGroup);
						this.setLengthGroup(this.Total_Length);
					}
		

					/**
					 * Writes the whole 18-character GRTCRUB span, ending at LIERC's start 19.
					 */
					public int set_GRTCRUB_Value(String content) {
						return setCharContentFor(GRTCRUB_Position, LIERC_Position, content, GRTCRUB_Length);
					}
					
					public GRTCRUB get_GRTCRUB_Groupe_Value() {
						if (this.aGRTCRUBRubGroupe == null)
						this.aGRTCRUBRubGroupe = new GRTCRUB(
						this,
						GRTCRUB_Position);
						return this.aGRTCRUBRubGroupe;
					}
					/**
					 * LIERC is last: end bound 55, and 55 - 19 = 36 characters.
					 */
					public int set_LIERC_Value(String content) {
						return setCharContentFor(LIERC_Position, Total_Length+1, content, LIERC_Length);
					}
					
					public String get_LIERC_Value() {
						return this.getCompleteContentForSegment().substring(
						LIERC_Position-1);
					}
					
				}
				/**
				 * 23 characters at GRCARTE6 positions 70 to 92: TYVAL, BORNEI, TYBORI, BORNES and
				 * TYBORS, all written through setCharContentFor, so none has an int accessor.
				 */
				public class GRXDECOD extends PacbaseSegmentGroupe {
			
					private int TYVAL_Position = 1;
					private int TYVAL_Length = 1;
					private int BORNEI_Position = 2;
					private int BORNEI_Length = 10;
					private int TYBORI_Position = 12;
					private int TYBORI_Length = 1;
					private int BORNES_Position = 13;
					private int BORNES_Length = 10;
					private int TYBORS_Position = 23;
					private int TYBORS_Length = 1;
					private int Total_Length = 23;

					public GRXDECOD(GenericPacbaseSegment group,
							int beginningIndexInGroup) {
						this.setMotherGroup(group);
						this.setBeginningIndexInGroup(beginningIndexInGroup);
						this.setLengthGroup(this.Total_Length);
					}
			

					public int set_TYVAL_Value(String content) {
						return setCharContentFor(TYVAL_Position, BORNEI_Position, content, TYVAL_Length);
					}
					
					public String get_TYVAL_Value() {
						return this.getCompleteContentForSegment().substring(
						TYVAL_Position-1,
						BORNEI_Position-1);
					}
					
					/**
					 * BORNEI runs from 2 to the exclusive end 12, TYBORI's start, which is ten
					 * characters.
					 */
					public int set_BORNEI_Value(String content) {
						return setCharContentFor(BORNEI_Position, TYBORI_Position, content, BORNEI_Length);
					}
					
					/**
					 * substring(1, 11) returns BORNEI's ten raw characters.
					 */
					public String get_BORNEI_Value() {
						return this.getCompleteContentForSegment().substring(
						BORNEI_Position-1,
						TYBORI_Position-1);
					}
					
					public int set_TYBORI_Value(String content) {
						return setCharContentFor(TYBORI_Position, BORNES_Position, content, TYBORI_Length);
					}
					
					public String get_TYBORI_Value() {
						return this.getCompleteContentForSegment().substring(
						TYBORI_Position-1,
						BORNES_Position-1);
					}
					
					/**
					 * BORNES runs from 13 to the exclusive end 23, also ten characters.
					 */
					public int set_BORNES_Value(String content) {
						return setCharContentFor(BORNES_Position, TYBORS_Position, content, BORNES_Length);
					}
					
					public String get_BORNES_Value() {
						return this.getCompleteContentForSegment().substring(
						BORNES_Position-1,
						TYBORS_Position-1);
					}
					
					/**
					 * TYBORS is the last character of the group: end bound 24.
					 */
					public int set_TYBORS_Value(String content) {
						return setCharContentFor(TYBORS_Position, Total_Length+1, content, TYBORS_Length);
					}
					
					public String get_TYBORS_Value() {
						return this.getCompleteContentForSegment().substring(
						TYBORS_Position-1);
					}
					
				}
				/**
				 * Nine characters at GRCARTE6 positions 93 to 101 holding five numeric fields,
				 * each with String and int setters, a raw getter and an _Int_ getter.
				 */
				public class GRTABTC extends PacbaseSegmentGroupe {
			
					/**
					 * Layout within GRTABTC: NBLTC at 1, LONTC at 2-3, ADRC1 at 4-5, ADRC2 at 6-7,
					 * ADRC3 at 8-9.
					 */
					private int NBLTC_Position = 1;
					private int NBLTC_Length = 1;
					private int LONTC_Position = 2;
					private int LONTC_Length = 2;
					private int ADRC1_Position = 4;
					private int ADRC1_Length = 2;
					private int ADRC2_Position = 6;
					private int ADRC2_Length = 2;
					private int ADRC3_Position = 8;
					private int ADRC3_Length = 2;
					private int Total_Length = 9;

					public GRTABTC(GenericPacbaseSegment group,
							int beginningIndexInGroup) {
						this.setMotherGroup(group);
						this.setBeginningIndexInGroup(beginningIndexInGroup);
						this.setLengthGroup(this.Total_Length);
					}
			
		
					/**
					 * NBLTC is a single digit: start 1, end 2.
					 */
					public int set_NBLTC_Value(String content) {
						return setIntContentFor(NBLTC_Position, LONTC_Position, content, NBLTC_Length);
					}
					
					public String get_NBLTC_Value() {
						return this.getCompleteContentForSegment().substring(
						NBLTC_Position-1,
						LONTC_Position-1);
					}
					
					public int set_NBLTC_Value(int content) {
						return setIntContentFor(NBLTC_Position, LONTC_Position, content, NBLTC_Length);
					}
					
					/**
					 * Numeric reading of NBLTC's one character through getIntContentFor.
					 */
					public int get_NBLTC_Int_Value() {
						return getIntContentFor(NBLTC_Position,
						LONTC_Position,
						this.getCompleteContentForSegment().substring(
						NBLTC_Position-1,
						LONTC_Position-1),
						NBLTC_Length);
					}
					/**
					 * LONTC spans 2 and 3; end bound 4 is ADRC1's start.
					 */
					public int set_LONTC_Value(String content) {
						return setIntContentFor(LONTC_Position, ADRC1_Position, content, LONTC_Length);
					}
					
					public String get_LONTC_Value() {
						return this.getCompleteContentForSegment().substring(
						LONTC_Position-1,
						ADRC1_Position-1);
					}
					
					public int set_LONTC_Value(int content) {
						return setIntContentFor(LONTC_Position, ADRC1_Position, content, LONTC_Length);
					}
					
					/**
					 * Numeric reading of LONTC, indices 1 to 3.
					 */
					public int get_LONTC_Int_Value() {
						return getIntContentFor(LONTC_Position,
						ADRC1_Position,
						this.getCompleteContentForSegment().substring(
						LONTC_Position-1,
						ADRC1_Position-1),
						LONTC_Length);
					}
					/**
					 * ADRC1 spans 4 and 5, bounded by ADRC2's start 6.
					 */
					public int set_ADRC1_Value(String content) {
						return setIntContentFor(ADRC1_Position, ADRC2_Position, content, ADRC1_Length);
					}
					
					public String get_ADRC1_Value() {
						return this.getCompleteContentForSegment().substring(
						ADRC1_Position-1,
						ADRC2_Position-1);
					}
					
					public int set_ADRC1_Value(int content) {
						return setIntContentFor(ADRC1_Position, ADRC2_Position, content, ADRC1_Length);
					}
					
					public int get_ADRC1_Int_Value() {
						return getIntContentFor(ADRC1_Position,
						ADRC2_Position,
						this.getCompleteContentForSegment().substring(
						ADRC1_Position-1,
						ADRC2_Position-1),
						ADRC1_Length);
					}
					/**
					 * ADRC2 spans 6 and 7, bounded by ADRC3's start 8.
					 */
					public int set_ADRC2_Value(String content) {
						return setIntContentFor(ADRC2_Position, ADRC3_Position, content, ADRC2_Length);
					}
					
					public String get_ADRC2_Value() {
						return this.getCompleteContentForSegment().substring(
						ADRC2_Position-1,
						ADRC3_Position-1);
					}
					
					public int set_ADRC2_Value(int content) {
						return setIntContentFor(ADRC2_Position, ADRC3_Position, content, ADRC2_Length);
					}
					
					public int get_ADRC2_Int_Value() {
						return getIntContentFor(ADRC2_Position,
						ADRC3_Position,
						this.getCompleteContentForSegment().substring(
						ADRC2_Position-1,
						ADRC3_Position-1),
						ADRC2_Length);
					}
					/**
					 * ADRC3 is last: end bound Total_Length + 1 = 10.
					 */
					public int set_ADRC3_Value(String content) {
						return setIntContentFor(ADRC3_Position, Total_Length+1, content, ADRC3_Length);
					}
					
					public String get_ADRC3_Value() {
						return this.getCompleteContentForSegment().substring(
						ADRC3_Position-1);
					}
					
					public int set_ADRC3_Value(int content) {
						return setIntContentFor(ADRC3_Position, Total_Length+1, content, ADRC3_Length);
					}
					
					/**
					 * Numeric reading of ADRC3 from index 7 to the end of the segment text.
					 */
					public int get_ADRC3_Int_Value() {
						return getIntContentFor(ADRC3_Position,
						Total_Length,
						this.getCompleteContentForSegment().substring(
						ADRC3_Position-1),
						ADRC3_Length);
					}
					
				}
	
				/**
				 * Layout within GRCARTE6: VALRU 1-13, TYCOD 14, SAVED 15, GRSIGNI 16-69, GRXDECOD
				 * 70-92, GRTABTC 93-101, FILLER1 102-107; for example 16 + 54 = 70 and 93 + 9 =
				 * 102.
				 */
				private int VALRU_Position = 1;
				private int VALRU_Length = 13;
				private int TYCOD_Position = 14;
				private int TYCOD_Length = 1;
				private int SAVED_Position = 15;
				private int SAVED_Length = 1;
				private GRSIGNI aGRSIGNIRubGroupe;
				private int GRSIGNI_Position = 16;
				private int GRSIGNI_Length = 54;
				private GRXDECOD aGRXDECODRubGroupe;
				private int GRXDECOD_Position = 70;
				private int GRXDECOD_Length = 23;
				private GRTABTC aGRTABTCRubGroupe;
				private int GRTABTC_Position = 93;
				private int GRTABTC_Length = 9;
				private int FILLER1_Position = 102;
				private int FILLER1_Length = 6;
				private int Total_Length = 107;

				/**
				 * Built by GRENREG with start 10, so GRCARTE6 position 1 is GRENREG position 10.
				 */
				public GRCARTE6(GenericPacbaseSegment group,
						int beginningIndexInGroup) {
					this.setMotherGroup(group);
					this.setBeginningIndexInGroup(beginningIndexInGroup);
					this.setLengthGroup(this.Total_Length);
				}
		

				/**
				 * VALRU takes thirteen characters, 1 to 13, bounded by TYCOD's start 14.
				 */
				public int set_VALRU_Value(String content) {
					return setCharContentFor(VALRU_Position, TYCOD_Position, content, VALRU_Length);
				}
				
				public String get_VALRU_Value() {
					return this.getCompleteContentForSegment().substring(
					VALRU_Position-1,
					TYCOD_Position-1);
				}
				
				/**
				 * TYCOD is one character: span 14 to 15.
				 */
				public int set_TYCOD_Value(String content) {
					return setCharContentFor(TYCOD_Position, SAVED_Position, content, TYCOD_Length);
				}
				
				public String get_TYCOD_Value() {
					return this.getCompleteContentForSegment().substring(
					TYCOD_Position-1,
					SAVED_Position-1);
				}
				
				/**
				 * SAVED is one character, ending where GRSIGNI starts at 16.
				 */
				public int set_SAVED_Value(String content) {
					return setCharContentFor(SAVED_Position, GRSIGNI_Position, content, SAVED_Length);
				}
				
				public String get_SAVED_Value() {
					return this.getCompleteContentForSegment().substring(
					SAVED_Position-1,
					GRSIGNI_Position-1);
				}
				
				/**
				 * Writes all 54 GRSIGNI characters at once, span 16 to 70, covering TIRUB and
				 * LIERC.
				 */
				public int set_GRSIGNI_Value(String content) {
					return setCharContentFor(GRSIGNI_Position, GRXDECOD_Position, content, GRSIGNI_Length);
				}
				
				public GRSIGNI get_GRSIGNI_Groupe_Value() {
					if (this.aGRSIGNIRubGroupe == null)
					this.aGRSIGNIRubGroupe = new GRSIGNI(
					this,
					GRSIGNI_Position);
					return this.aGRSIGNIRubGroupe;
				}
				/**
				 * Writes the 23-character GRXDECOD span, 70 to 93.
				 */
				public int set_GRXDECOD_Value(String content) {
					return setCharContentFor(GRXDECOD_Position, GRTABTC_Position, content, GRXDECOD_Length);
				}
				
				public GRXDECOD get_GRXDECOD_Groupe_Value() {
					if (this.aGRXDECODRubGroupe == null)
					this.aGRXDECODRubGroupe = new GRXDECOD(
					this,
					GRXDECOD_Position);
					return this.aGRXDECODRubGroupe;
				}
				/**
				 * Writes the nine GRTABTC characters, bounded by FILLER1's start 102.
				 */
				public int set_GRTABTC_Value(String content) {
					return setCharContentFor(GRTABTC_Position, FILLER1_Position, content, GRTABTC_Length);
				}
				
				public GRTABTC get_GRTABTC_Groupe_Value() {
					if (this.aGRTABTCRubGroupe == null)
					this.aGRTABTCRubGroupe = new GRTABTC(
					this,
					GRTABTC_Position);
					return this.aGRTABTCRubGroupe;
				}
				/**
				 * FILLER1 is last: start 102, end Total_Length + 1 = 108, length 6.
				 */
				public int set_FILLER1_Value(String content) {
					return setCharContentFor(FILLER1_Position, Total_Length+1, content, FILLER1_Length);
				}
				
				/**
				 * Reads from index 101 to the end of the segment text.
				 */
				public String get_FILLER1_Value() {
					return this.getCompleteContentForSegment().substring(
					FILLER1_Position-1);
				}
				
			}

	
			/**
			 * Layout within GRENREG: GRI22 at 1-9 and GRCARTE6 at 10-116, with 10 + 107 - 1 = 116.
			 */
			private GRI22 aGRI22RubGroupe;
			private int GRI22_Position = 1;
			private int GRI22_Length = 9;
			private GRCARTE6 aGRCARTE6RubGroupe;
			private int GRCARTE6_Position = 10;
			private int GRCARTE6_Length = 107;
			private int Total_Length = 116;

			/**
			 * GRPR22 builds this view with start 1, so GRENREG coincides with GRPR22.
			 */
			public GRENREG(GenericPacbaseSegment group,
					int beginningIndexInGroup) {
				this.setMotherGroup(group);
				this.setBeginningIndexInGroup(beginningIndexInGroup);
				this.setLengthGroup(this.Total_Length);
			}
	

			/**
			 * Writes GRI22's nine characters, bounded by GRCARTE6's start 10.
			 */
			public int set_GRI22_Value(String content) {
				return setCharContentFor(GRI22_Position, GRCARTE6_Position, content, GRI22_Length);
			}
			
			public GRI22 get_GRI22_Groupe_Value() {
				if (this.aGRI22RubGroupe == null)
				this.aGRI22RubGroupe = new GRI22(
				this,
				GRI22_Position);
				return this.aGRI22RubGroupe;
			}
			/**
			 * GRCARTE6 ends the group: end bound Total_Length + 1 = 117.
			 */
			public int set_GRCARTE6_Value(String content) {
				return setCharContentFor(GRCARTE6_Position, Total_Length+1, content, GRCARTE6_Length);
			}
			
			public GRCARTE6 get_GRCARTE6_Groupe_Value() {
				if (this.aGRCARTE6RubGroupe == null)
				this.aGRCARTE6RubGroupe = new GRCARTE6(
				this,
				GRCARTE6_Position);
				return this.aGRCARTE6RubGroupe;
			}
		}

		/**
		 * GRENREG_Length equals Total_Length (116), so GRENREG is the whole of GRPR22.
		 */
		private GRENREG aGRENREGRubGroupe;
		private int GRENREG_Position = 1;
		private int GRENREG_Length = 116;
		private int Total_Length = 116;

		/**
		 * KE22 builds this view with itself as the mother group and start 58.
		 */
		public GRPR22(GenericPacbaseSegment group,
				int beginningIndexInGroup) {
			this.setMotherGroup(group);
			this.setBeginningIndexInGroup(beginningIndexInGroup);
			this.setLengthGroup(this.Total_Length);
		}


		/**
		 * Writes all 116 characters of GRPR22 in one call, end bound 117.
		 */
		public int set_GRENREG_Value(String content) {
			return setCharContentFor(GRENREG_Position, Total_Length+1, content, GRENREG_Length);
		}
		
		public GRENREG get_GRENREG_Groupe_Value() {
			if (this.aGRENREGRubGroupe == null)
			this.aGRENREGRubGroupe = new GRENREG(
			this,
			GRENREG_Position);
			return this.aGRENREGRubGroupe;
		}
	}


	/**
	 * The position and length values are static and so shared by every KE22, while the cached
	 * group views are per instance; the starts follow 1, 42, 43, 45, 48, 56, 58, and 58 + 116 - 1
	 * = 173 = Total_Length.
	 */
	private GRCLESY aGRCLESYRubGroupe;
	private static int GRCLESY_Position = 1;
	private static int GRCLESY_Length = 41;
	private static int CODMV_Position = 42;
	private static int CODMV_Length = 1;
	private static int COCA_Position = 43;
	private static int COCA_Length = 2;
	private static int APPLI_Position = 45;
	private static int APPLI_Length = 3;
	private GRSESSI aGRSESSIRubGroupe;
	private static int GRSESSI_Position = 48;
	private static int GRSESSI_Length = 8;
	private GRIED aGRIEDRubGroupe;
	private static int GRIED_Position = 56;
	private static int GRIED_Length = 2;
	private GRPR22 aGRPR22RubGroupe;
	private static int GRPR22_Position = 58;
	private static int GRPR22_Length = 116;
	private static int Total_Length = 173;

	/**
	 * Passes a string of spaces and Total_Length 173 to initializeWith; how the text is brought to
	 * 173 characters is handled there.
	 */
	public KE22() {
		initializeWith("                                                                                                    "
				, Total_Length);
	}

	/**
	 * Prepends one space to the caller's text before passing it with Total_Length to
	 * initializeWith, so the caller's first character sits at index 1 of the string handed over.
	 */
	public KE22(String content) {
		initializeWith(new StringBuilder(" ").append(content).toString(), Total_Length);
	}

	/**
	 * Writes all 41 GRCLESY characters, bounded by CODMV's start 42.
	 */
	public int set_GRCLESY_Value(String content) {
		return setCharContentFor(GRCLESY_Position, CODMV_Position, content, GRCLESY_Length);
	}
	
	/**
	 * Creates the GRCLESY view on first use with this segment as parent and start 1, then returns
	 * the cached object.
	 */
	public GRCLESY get_GRCLESY_Groupe_Value() {
		if (this.aGRCLESYRubGroupe == null)
		this.aGRCLESYRubGroupe = new GRCLESY(
		this,
		GRCLESY_Position);
		return this.aGRCLESYRubGroupe;
	}
	/**
	 * CODMV is one character at position 42, bounded by COCA's start 43.
	 */
	public int set_CODMV_Value(String content) {
		return setCharContentFor(CODMV_Position, COCA_Position, content, CODMV_Length);
	}
	
	/**
	 * substring(41, 42) returns the single CODMV character.
	 */
	public String get_CODMV_Value() {
		return this.getCompleteContentForSegment().substring(
		CODMV_Position-1,
		COCA_Position-1);
	}
	
	/**
	 * COCA spans 43 and 44, bounded by APPLI's start 45.
	 */
	public int set_COCA_Value(String content) {
		return setCharContentFor(COCA_Position, APPLI_Position, content, COCA_Length);
	}
	
	public String get_COCA_Value() {
		return this.getCompleteContentForSegment().substring(
		COCA_Position-1,
		APPLI_Position-1);
	}
	
	/**
	 * APPLI spans 45 to 47, bounded by GRSESSI's start 48.
	 */
	public int set_APPLI_Value(String content) {
		return setCharContentFor(APPLI_Position, GRSESSI_Position, content, APPLI_Length);
	}
	
	public String get_APPLI_Value() {
		return this.getCompleteContentForSegment().substring(
		APPLI_Position-1,
		GRSESSI_Position-1);
	}
	
	/**
	 * Writes the eight GRSESSI characters as one span, 48 to 56, including the numeric NUSES and
	 * NSVER digits, without going through setIntContentFor.
	 */
	public int set_GRSESSI_Value(String content) {
		return setCharContentFor(GRSESSI_Position, GRIED_Position, content, GRSESSI_Length);
	}
	
	/**
	 * Returns the cached GRSESSI view, building it on the first call with start 48.
	 */
	public GRSESSI get_GRSESSI_Groupe_Value() {
		if (this.aGRSESSIRubGroupe == null)
		this.aGRSESSIRubGroupe = new GRSESSI(
		this,
		GRSESSI_Position);
		return this.aGRSESSIRubGroupe;
	}
	/**
	 * Writes the two GRIED characters, 56 to 58, as character content.
	 */
	public int set_GRIED_Value(String content) {
		return setCharContentFor(GRIED_Position, GRPR22_Position, content, GRIED_Length);
	}
	
	public GRIED get_GRIED_Groupe_Value() {
		if (this.aGRIEDRubGroupe == null)
		this.aGRIEDRubGroupe = new GRIED(
		this,
		GRIED_Position);
		return this.aGRIEDRubGroupe;
	}
	/**
	 * GRPR22 is last in the record: end bound Total_Length + 1 = 174, covering positions 58 to
	 * 173.
	 */
	public int set_GRPR22_Value(String content) {
		return setCharContentFor(GRPR22_Position, Total_Length+1, content, GRPR22_Length);
	}
	
	/**
	 * Builds the GRPR22 view once with start 58; later calls return the same object.
	 */
	public GRPR22 get_GRPR22_Groupe_Value() {
		if (this.aGRPR22RubGroupe == null)
		this.aGRPR22RubGroupe = new GRPR22(
		this,
		GRPR22_Position);
		return this.aGRPR22RubGroupe;
	}
	

}
