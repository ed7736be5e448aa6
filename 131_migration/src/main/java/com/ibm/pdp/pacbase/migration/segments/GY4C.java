/*
 * Maps a 19-character fixed-layout record onto named fields addressed by 1-based position and
 * length. NDMVT is at 1, the 10-character GRPAFTAB group at 2 to 11, CHKP at 12 to 15 and PROCED
 * at 16 to 19. GRPAFTAB is also reachable as a cached inner object, split into two 3-character
 * subgroups and a 4-character field, with positions counted from the group's own start. Each
 * setter bounds its write by the next field's position, and each getter converts both bounds to
 * 0-based substring indexes.
 */
package com.ibm.pdp.pacbase.migration.segments;

import com.ibm.pdp.pacbase.util.extraction.dialog.model.PacbaseSegmentGroupe;
import com.ibm.pdp.pacbase.util.segment.GenericPacbaseSegment;

public class GY4C extends PacbaseSegment {

	public static final String copyright = "Licensed Materials - Property of Northwind Ltd.\n5725-H03\n(C) Copyright Northwind Ltd. 2010, 2014.   All rights reserved.\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Northwind Ltd."; //$NON-NLS-1$
	
	private static int NDMVT_Position = 1;
	private static int NDMVT_Length = 1;
	private GRPAFTAB aGRPAFTABRubGroupe;
	private static int GRPAFTAB_Position = 2;
	private static int GRPAFTAB_Length = 10;
	private static int CHKP_Position = 12;
	private static int CHKP_Length = 4;
	private static int PROCED_Position = 16;
	private static int PROCED_Length = 4;
	/**
	 * Equals PROCED_Position plus PROCED_Length minus 1 (16 + 4 - 1 = 19). PROCED, the last field,
	 * therefore uses Total_Length+1 as its end bound.
	 */
	private static int Total_Length = 19;
	
	
	public GY4C() {
		super();
		initializeWith("                                                                                                    ",Total_Length); //$NON-NLS-1$
	}

	/**
	 * The content gets one leading space before being handed to initializeWith together with the
	 * 19-character length.
	 */
	public GY4C(String content) {
		super();
		initializeWith(" "+content,Total_Length); //$NON-NLS-1$
	}
	
	/**
	 * Passing this with the static type GY4C makes Java pick the transform overload that accepts a
	 * GY4C.
	 */
	@Override
	public void acceptTransformation(Transformation t) {
		t.transform(this);
	}

	/**
	 * This is GY4C's own nested type, distinct from GY3Y.GRPAFTAB even though the layout is the
	 * same. GRTYENT3 sits at relative positions 1 to 3, GRTYPAF3 at 4 to 6 and X04 at 7 to 10.
	 */
	public class GRPAFTAB extends PacbaseSegmentGroupe {
		
		public class GRTYENT3 extends PacbaseSegmentGroupe {

			private int X01A_Position = 1;
			private int X01A_Length = 1;
			private int X02A_Position = 2;
			private int X02A_Length = 2;
			private int Total_Length = 3;
			
			public GRTYENT3(GenericPacbaseSegment group,int beginningIndexInGroup) {
				super();
				setMotherGroup(group);
				setBeginningIndexInGroup(beginningIndexInGroup);
				setLengthGroup(Total_Length);
			}

			public int set_X01A_Value(String content) {
				return setCharContentFor(X01A_Position,X02A_Position,content,X01A_Length);
			}

			public String get_X01A_Value() {
				return getCompleteContentForSegment().substring(X01A_Position-1,X02A_Position-1);
			}

			public int set_X02A_Value(String content) {
				return setCharContentFor(X02A_Position,Total_Length+1,content,X02A_Length);
			}

			public String get_X02A_Value() {
				return getCompleteContentForSegment().substring(X02A_Position-1);
			}

		}	
		
		/**
		 * X01 is relative position 1 and DUSEN covers positions 2 to 3. So get_X01_Value takes
		 * substring(0, 1) of the subgroup content, and get_DUSEN_Value takes everything from index
		 * 1.
		 */
		public class GRTYPAF3 extends PacbaseSegmentGroupe {

			private int X01_Position = 1;
			private int X01_Length = 1;
			private int DUSEN_Position = 2;
			private int DUSEN_Length = 2;
			private int Total_Length = 3;
			
			public GRTYPAF3(GenericPacbaseSegment group,int beginningIndexInGroup) {
				super();
				setMotherGroup(group);
				setBeginningIndexInGroup(beginningIndexInGroup);
				setLengthGroup(Total_Length);
			}

			public int set_X01_Value(String content) {
				return setCharContentFor(X01_Position,DUSEN_Position,content,X01_Length);
			}

			public String get_X01_Value() {
				return getCompleteContentForSegment().substring(X01_Position-1,DUSEN_Position-1);
			}

			public int set_DUSEN_Value(String content) {
				return setCharContentFor(DUSEN_Position,Total_Length+1,content,DUSEN_Length);
			}

			public String get_DUSEN_Value() {
				return getCompleteContentForSegment().substring(DUSEN_Position-1);
			}

		}	
		

		private GRTYENT3 aGRTYENT3RubGroupe;
		private int GRTYENT3_Position = 1;
		private int GRTYENT3_Length = 3;
		private GRTYPAF3 aGRTYPAF3RubGroupe;
		private int GRTYPAF3_Position = 4;
		private int GRTYPAF3_Length = 3;
		private int X04_Position = 7;
		private int X04_Length = 4;
		private int Total_Length = 10;
		
		
		public GRPAFTAB(GenericPacbaseSegment group,int beginningIndexInGroup) {
			super();
			setMotherGroup(group);
			setBeginningIndexInGroup(beginningIndexInGroup);
			setLengthGroup(Total_Length);
		}

		public int set_GRTYENT3_Value(String content) {
			return setCharContentFor(GRTYENT3_Position,GRTYPAF3_Position,content,GRTYENT3_Length);
		}

		/**
		 * Builds the subgroup once, with this group as parent and relative start 1, and returns
		 * the cached instance on every later call.
		 */
		public GRTYENT3 get_GRTYENT3_Groupe_Value() {
			if (aGRTYENT3RubGroupe==null) {
				aGRTYENT3RubGroupe = new GRTYENT3(this,GRTYENT3_Position);
			}
			return aGRTYENT3RubGroupe;
		}

		public int set_GRTYPAF3_Value(String content) {
			return setCharContentFor(GRTYPAF3_Position,X04_Position,content,GRTYPAF3_Length);
		}

		public GRTYPAF3 get_GRTYPAF3_Groupe_Value() {
			if (aGRTYPAF3RubGroupe==null) {
				aGRTYPAF3RubGroupe = new GRTYPAF3(this,GRTYPAF3_Position);
			}
			return aGRTYPAF3RubGroupe;
		}

		public int set_X04_Value(String content) {
			return setCharContentFor(X04_Position,Total_Length+1,content,X04_Length);
		}

		public String get_X04_Value() {
			return getCompleteContentForSegment().substring(X04_Position-1);
		}
	}

	public int set_NDMVT_Value(String content) {
		return setCharContentFor(NDMVT_Position,GRPAFTAB_Position,content,NDMVT_Length);
	}

	public String get_NDMVT_Value() {
		return getCompleteContentForSegment().substring(NDMVT_Position-1,GRPAFTAB_Position-1);
	}

	/**
	 * Writes all 10 characters of GRPAFTAB at once, bounded by CHKP_Position 12. Its sub-fields
	 * can be edited separately through get_GRPAFTAB_Groupe_Value.
	 */
	public int set_GRPAFTAB_Value(String content) {
		return setCharContentFor(GRPAFTAB_Position,CHKP_Position,content,GRPAFTAB_Length);
	}

	public GRPAFTAB get_GRPAFTAB_Groupe_Value() {
		if (aGRPAFTABRubGroupe==null) {
			aGRPAFTABRubGroupe = new GRPAFTAB(this,GRPAFTAB_Position);
		}
		return aGRPAFTABRubGroupe;
	}

	public int set_CHKP_Value(String content) {
		return setCharContentFor(CHKP_Position,PROCED_Position,content,CHKP_Length);
	}

	/**
	 * CHKP occupies positions 12 to 15, read as substring(11, 15).
	 */
	public String get_CHKP_Value() {
		return getCompleteContentForSegment().substring(CHKP_Position-1,PROCED_Position-1);
	}

	public int set_PROCED_Value(String content) {
		return setCharContentFor(PROCED_Position,Total_Length+1,content,PROCED_Length);
	}

	/**
	 * Reads from index 15 to the end of the content returned by getCompleteContentForSegment, with
	 * no fixed upper bound.
	 */
	public String get_PROCED_Value() {
		return getCompleteContentForSegment().substring(PROCED_Position-1);
	}


}
