/*
 * Maps one fixed-width 112-character record onto named fields, each reached through a get_/set_
 * pair built from its 1-based start position and the next field's start. GRPAFTAB is also exposed
 * as a lazily built, cached inner group with the same 10-character split used elsewhere: GRTYENT3,
 * GRTYPAF3 and X04. All setters go through setCharContentFor, and acceptTransformation passes the
 * record to a Transformation.
 */
package com.ibm.pdp.pacbase.migration.segments;

import com.ibm.pdp.pacbase.util.extraction.dialog.model.PacbaseSegmentGroupe;
import com.ibm.pdp.pacbase.util.segment.GenericPacbaseSegment;

public class GY1Y
	extends PacbaseSegment {

	public static final String copyright = "Licensed Materials - Property of IBM\n5725-H03\n(C) Copyright IBM Corp. 2010, 2014.   All rights reserved.\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with IBM Corp.";
	
	
	//NDMVT
	private static int NDMVT_Position = 1;
	private static int NDMVT_Length = 1;
	//GRPAFTAB
	public class GRPAFTAB 
		extends PacbaseSegmentGroupe {

		//GRTYENT3
		public class GRTYENT3 
			extends PacbaseSegmentGroupe {

			//X01A
			private int X01A_Position = 1;
			private int X01A_Length = 1;
			//X02A
			private int X02A_Position = 2;
			private int X02A_Length = 2;
			
			private int Total_Length = 3;			
			
			public GRTYENT3(GenericPacbaseSegment group, int beginningIndexInGroup) {
				setMotherGroup(group);
				setBeginningIndexInGroup(beginningIndexInGroup);
				setLengthGroup(Total_Length);
			}

			public int set_X01A_Value(String content) {
				return this.setCharContentFor(X01A_Position, X02A_Position, 
											  content, X01A_Length);
			}

			public String get_X01A_Value() {
				return this.getCompleteContentForSegment().substring(X01A_Position-1, X02A_Position-1);
			}

			public int set_X02A_Value(String content) {
				return this.setCharContentFor(X02A_Position, Total_Length+1, 
											  content, X02A_Length);
			}

			public String get_X02A_Value() {
				// Open-ended substring: X02A runs from group position 2 to the end of the group's
				// content.
				return this.getCompleteContentForSegment().substring(X02A_Position-1);
			}
		}//End of GRTYENT3

		//GRTYENT3
		private GRTYENT3 aGRTYENT3RubGroupe;
		private int GRTYENT3_Position = 1;
		private int GRTYENT3_Length = 3;


		//GRTYPAF3
		public class GRTYPAF3 
			extends PacbaseSegmentGroupe {

			//X01
			private int X01_Position = 1;
			private int X01_Length = 1;
			//DUSEN
			private int DUSEN_Position = 2;
			private int DUSEN_Length = 2;
			
			private int Total_Length = 3;			
			
			public GRTYPAF3(GenericPacbaseSegment group, int beginningIndexInGroup) {
				setMotherGroup(group);
				setBeginningIndexInGroup(beginningIndexInGroup);
				setLengthGroup(Total_Length);
			}

			public int set_X01_Value(String content) {
				return this.setCharContentFor(X01_Position, DUSEN_Position, 
											  content, X01_Length);
			}

			public String get_X01_Value() {
				return this.getCompleteContentForSegment().substring(X01_Position-1, DUSEN_Position-1);
			}

			public int set_DUSEN_Value(String content) {
				return this.setCharContentFor(DUSEN_Position, Total_Length+1, 
											  content, DUSEN_Length);
			}

			public String get_DUSEN_Value() {
				return this.getCompleteContentForSegment().substring(DUSEN_Position-1);
			}
		}//End of GRTYPAF3

		//GRTYPAF3
		private GRTYPAF3 aGRTYPAF3RubGroupe;
		private int GRTYPAF3_Position = 4;
		private int GRTYPAF3_Length = 3;
		//X04
		private int X04_Position = 7;
		private int X04_Length = 4;
		
		private int Total_Length = 10;			
		
		public GRPAFTAB(GenericPacbaseSegment group, int beginningIndexInGroup) {
			setMotherGroup(group);
			setBeginningIndexInGroup(beginningIndexInGroup);
			setLengthGroup(Total_Length);
		}

		public int set_GRTYENT3_Value(String content) {
			return this.setCharContentFor(GRTYENT3_Position, GRTYPAF3_Position, 
										  content, GRTYENT3_Length);
		}

		public GRTYENT3 get_GRTYENT3_Groupe_Value() {
			if(this.aGRTYENT3RubGroupe == null)
				this.aGRTYENT3RubGroupe = new GRTYENT3(this, GRTYENT3_Position);
			return this.aGRTYENT3RubGroupe;
		}

		public int set_GRTYPAF3_Value(String content) {
			return this.setCharContentFor(GRTYPAF3_Position, X04_Position, 
										  content, GRTYPAF3_Length);
		}

		public GRTYPAF3 get_GRTYPAF3_Groupe_Value() {
			if(this.aGRTYPAF3RubGroupe == null)
				this.aGRTYPAF3RubGroupe = new GRTYPAF3(this, GRTYPAF3_Position);
			return this.aGRTYPAF3RubGroupe;
		}

		public int set_X04_Value(String content) {
			return this.setCharContentFor(X04_Position, Total_Length+1, 
										  content, X04_Length);
		}

		public String get_X04_Value() {
			return this.getCompleteContentForSegment().substring(X04_Position-1);
		}
	}//End of GRPAFTAB

	//GRPAFTAB
	private GRPAFTAB aGRPAFTABRubGroupe;
	/**
	 * GRPAFTAB covers columns 2 through 11, so CENTIT starts at 12.
	 */
	private static int GRPAFTAB_Position = 2;
	private static int GRPAFTAB_Length = 10;

	//CENTIT
	private static int CENTIT_Position = 12;
	private static int CENTIT_Length = 6;
	//LIUSEN
	private static int LIUSEN_Position = 18;
	private static int LIUSEN_Length = 36;
	//TUSEN
	private static int TUSEN_Position = 54;
	private static int TUSEN_Length = 2;
	//TYMET
	private static int TYMET_Position = 56;
	private static int TYMET_Length = 1;
	//TOPLGS
	private static int TOPLGS_Position = 57;
	private static int TOPLGS_Length = 1;
	//DEFSYN
	private static int DEFSYN_Position = 58;
	private static int DEFSYN_Length = 55;
	
	/**
	 * Equals DEFSYN_Position 58 + DEFSYN_Length 55 - 1, the last column of the record.
	 */
	private static int Total_Length = 112;

	public GY1Y() {
		// Blank starting content; the record size is given separately as Total_Length.
		this.initializeWith("                                                                                                    ", Total_Length);		
	}

	public GY1Y(String content) {
		// The prepended space takes NDMVT's single column, so the supplied text starts at
		// GRPAFTAB's position 2.
		this.initializeWith(" " + content, Total_Length);
	}
	
	@Override
	public void acceptTransformation(Transformation t) {
		t.transform(this);
	}

	public int set_NDMVT_Value(String content) {
		return this.setCharContentFor(NDMVT_Position, GRPAFTAB_Position, 
									  content, NDMVT_Length);
	}

	public String get_NDMVT_Value() {
		return this.getCompleteContentForSegment().substring(NDMVT_Position-1, GRPAFTAB_Position-1);
	}

	public int set_GRPAFTAB_Value(String content) {
		// Writes the whole GRPAFTAB block as text, bounded by CENTIT_Position 12 and length 10.
		return this.setCharContentFor(GRPAFTAB_Position, CENTIT_Position, 
									  content, GRPAFTAB_Length);
	}

	public GRPAFTAB get_GRPAFTAB_Groupe_Value() {
		if(this.aGRPAFTABRubGroupe == null)
			this.aGRPAFTABRubGroupe = new GRPAFTAB(this, GRPAFTAB_Position);
		return this.aGRPAFTABRubGroupe;
	}

	public int set_CENTIT_Value(String content) {
		return this.setCharContentFor(CENTIT_Position, LIUSEN_Position, 
									  content, CENTIT_Length);
	}

	public String get_CENTIT_Value() {
		return this.getCompleteContentForSegment().substring(CENTIT_Position-1, LIUSEN_Position-1);
	}

	public int set_LIUSEN_Value(String content) {
		return this.setCharContentFor(LIUSEN_Position, TUSEN_Position, 
									  content, LIUSEN_Length);
	}

	public String get_LIUSEN_Value() {
		// Example: LIUSEN_Position 18 and TUSEN_Position 54 give substring(17, 53), which is 36
		// characters, matching LIUSEN_Length.
		return this.getCompleteContentForSegment().substring(LIUSEN_Position-1, TUSEN_Position-1);
	}

	public int set_TUSEN_Value(String content) {
		return this.setCharContentFor(TUSEN_Position, TYMET_Position, 
									  content, TUSEN_Length);
	}

	public String get_TUSEN_Value() {
		return this.getCompleteContentForSegment().substring(TUSEN_Position-1, TYMET_Position-1);
	}

	public int set_TYMET_Value(String content) {
		return this.setCharContentFor(TYMET_Position, TOPLGS_Position, 
									  content, TYMET_Length);
	}

	public String get_TYMET_Value() {
		return this.getCompleteContentForSegment().substring(TYMET_Position-1, TOPLGS_Position-1);
	}

	public int set_TOPLGS_Value(String content) {
		return this.setCharContentFor(TOPLGS_Position, DEFSYN_Position, 
									  content, TOPLGS_Length);
	}

	public String get_TOPLGS_Value() {
		return this.getCompleteContentForSegment().substring(TOPLGS_Position-1, DEFSYN_Position-1);
	}

	public int set_DEFSYN_Value(String content) {
		// DEFSYN is the last field, so Total_Length+1 = 113 is used as its exclusive end, covering
		// columns 58-112.
		return this.setCharContentFor(DEFSYN_Position, Total_Length+1, 
									  content, DEFSYN_Length);
	}

	public String get_DEFSYN_Value() {
		// Reads from column 58 to the end of the stored content.
		return this.getCompleteContentForSegment().substring(DEFSYN_Position-1);
	}
}
