/*
 * Maps a 305-character fixed-layout record onto named fields, each read and written by its 1-based
 * position and length. The top-level fields sit side by side in this order: NDMVT, the
 * 10-character GRPAFTAB group, GRNUMVT, DELIM, DEFSYN and the 237-character GRRUBVAL group. Each
 * group is also reachable as an inner object that is created on first request and cached. That
 * object's positions restart at 1 within the group, and it holds its enclosing segment or group as
 * its mother group. Transformations reach the segment through acceptTransformation.
 */
package com.ibm.pdp.pacbase.migration.segments;

import com.ibm.pdp.pacbase.util.extraction.dialog.model.PacbaseSegmentGroupe;
import com.ibm.pdp.pacbase.util.segment.GenericPacbaseSegment;

public class GY3Y extends PacbaseSegment {

	public static final String copyright = "Licensed Materials - Property of Northwind Ltd.\n5725-H03\n(C) Copyright Northwind Ltd. 2010, 2014.   All rights reserved.\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Northwind Ltd."; //$NON-NLS-1$
	
	/**
	 * Positions are 1-based and each field ends just before the next one begins. So every setter
	 * passes the following field's position as its end bound, and every getter subtracts 1 from
	 * both bounds to get substring indexes.
	 */
	private static int NDMVT_Position = 1;
	private static int NDMVT_Length = 1;
	private GRPAFTAB aGRPAFTABRubGroupe;
	private static int GRPAFTAB_Position = 2;
	private static int GRPAFTAB_Length = 10;
	private GRNUMVT aGRNUMVTRubGroupe;
	private static int GRNUMVT_Position = 12;
	private static int GRNUMVT_Length = 1;
	private static int DELIM_Position = 13;
	private static int DELIM_Length = 1;
	private static int DEFSYN_Position = 14;
	private static int DEFSYN_Length = 55;
	private GRRUBVAL aGRRUBVALRubGroupe;
	private static int GRRUBVAL_Position = 69;
	private static int GRRUBVAL_Length = 237;
	/**
	 * Equals GRRUBVAL_Position plus GRRUBVAL_Length minus 1 (69 + 237 - 1 = 305), the last
	 * character of the record. Setters of the last field therefore pass Total_Length+1 as their
	 * end bound.
	 */
	private static int Total_Length = 305;
	
	
	public GY3Y() {
		super();
		initializeWith("                                                                                                    ",Total_Length); //$NON-NLS-1$
	}

	/**
	 * The given content is shifted one character to the right by a leading space before
	 * initializeWith receives it along with the 305-character length.
	 */
	public GY3Y(String content) {
		super();
		initializeWith(" "+content,Total_Length); //$NON-NLS-1$
	}
	
	/**
	 * Visitor-style dispatch: passing this with the static type GY3Y lets the compiler choose the
	 * transform overload whose parameter accepts a GY3Y.
	 */
	@Override
	public void acceptTransformation(Transformation t) {
		t.transform(this);
	}

	/**
	 * Ten-character view of record positions 2 to 11. It is split into two 3-character subgroups
	 * at relative positions 1-3 and 4-6, plus the 4-character X04 at 7-10.
	 */
	public class GRPAFTAB extends PacbaseSegmentGroupe {
		
		public class GRTYENT3 extends PacbaseSegmentGroupe {

			private int X01A_Position = 1;
			private int X01A_Length = 1;
			private int X02A_Position = 2;
			private int X02A_Length = 2;
			private int Total_Length = 3;
			
			/**
			 * Links the subgroup to its parent and records where it starts in the parent and how
			 * long it is. Positions X01A (1) and X02A (2-3) are counted from that start.
			 */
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
				// As the last field of the subgroup, X02A is read from index 1 to the end of the
				// subgroup's content, with no fixed upper bound.
				return getCompleteContentForSegment().substring(X02A_Position-1);
			}

		}	
		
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

		/**
		 * Writes all 3 characters of GRTYENT3 in one call. The same positions can also be set
		 * field by field through the object from get_GRTYENT3_Groupe_Value.
		 */
		public int set_GRTYENT3_Value(String content) {
			return setCharContentFor(GRTYENT3_Position,GRTYPAF3_Position,content,GRTYENT3_Length);
		}

		/**
		 * Creates the subgroup on the first call, with this group as parent and GRTYENT3_Position
		 * as its start. Later calls return that same cached instance.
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


	/**
	 * One-character group at record position 12. Its only field, SUITGY, covers the whole group,
	 * so set_GRNUMVT_Value and set_SUITGY_Value address the same single character.
	 */
	public class GRNUMVT extends PacbaseSegmentGroupe {

		private int SUITGY_Position = 1;
		private int SUITGY_Length = 1;
		private int Total_Length = 1;
		
		
		public GRNUMVT(GenericPacbaseSegment group,int beginningIndexInGroup) {
			super();
			setMotherGroup(group);
			setBeginningIndexInGroup(beginningIndexInGroup);
			setLengthGroup(Total_Length);
		}

		public int set_SUITGY_Value(String content) {
			return setCharContentFor(SUITGY_Position,Total_Length+1,content,SUITGY_Length);
		}

		public String get_SUITGY_Value() {
			return getCompleteContentForSegment().substring(SUITGY_Position-1);
		}

	}	
	

	/**
	 * The 237-character tail of the record, positions 69 to 305. FILLER0 takes relative positions
	 * 1 to 234, and the numeric LORUB3 takes the last three, 235 to 237.
	 */
	public class GRRUBVAL extends PacbaseSegmentGroupe {

		private int FILLER0_Position = 1;
		private int FILLER0_Length = 234;
		private int LORUB3_Position = 235;
		private int LORUB3_Length = 3;
		private int Total_Length = 237;
		
		
		public GRRUBVAL(GenericPacbaseSegment group,int beginningIndexInGroup) {
			super();
			setMotherGroup(group);
			setBeginningIndexInGroup(beginningIndexInGroup);
			setLengthGroup(Total_Length);
		}

		public int set_FILLER0_Value(String content) {
			return setCharContentFor(FILLER0_Position,LORUB3_Position,content,FILLER0_Length);
		}

		public String get_FILLER0_Value() {
			return getCompleteContentForSegment().substring(FILLER0_Position-1,LORUB3_Position-1);
		}

		/**
		 * LORUB3 is numeric, so both setters go through setIntContentFor with the 3-character
		 * length. This overload takes text; the one below takes an int.
		 */
		public int set_LORUB3_Value(String content) {
			return setIntContentFor(LORUB3_Position,Total_Length+1,content,LORUB3_Length);
		}

		public String get_LORUB3_Value() {
			return getCompleteContentForSegment().substring(LORUB3_Position-1);
		}

		public int set_LORUB3_Value(int content) {
			return setIntContentFor(LORUB3_Position,Total_Length+1,content,LORUB3_Length);
		}

		/**
		 * Passes getIntContentFor the text from LORUB3 to the end of the group, along with
		 * LORUB3's position, the group length 237 and the field length 3. Returns the int it
		 * yields.
		 */
		public int get_LORUB3_Int_Value() {
			return getIntContentFor(LORUB3_Position,Total_Length,getCompleteContentForSegment().substring(LORUB3_Position-1),LORUB3_Length);
		}

	}	
	

	/**
	 * NDMVT spans position 1 only. The getter takes substring(0, 1), and the setter bounds its
	 * write between 1 and GRPAFTAB_Position, which is 2.
	 */
	public int set_NDMVT_Value(String content) {
		return setCharContentFor(NDMVT_Position,GRPAFTAB_Position,content,NDMVT_Length);
	}

	public String get_NDMVT_Value() {
		return getCompleteContentForSegment().substring(NDMVT_Position-1,GRPAFTAB_Position-1);
	}

	public int set_GRPAFTAB_Value(String content) {
		return setCharContentFor(GRPAFTAB_Position,GRNUMVT_Position,content,GRPAFTAB_Length);
	}

	/**
	 * Builds one GRPAFTAB on first call, bound to this segment at record position 2, and returns
	 * the same instance on every later call.
	 */
	public GRPAFTAB get_GRPAFTAB_Groupe_Value() {
		if (aGRPAFTABRubGroupe==null) {
			aGRPAFTABRubGroupe = new GRPAFTAB(this,GRPAFTAB_Position);
		}
		return aGRPAFTABRubGroupe;
	}

	public int set_GRNUMVT_Value(String content) {
		return setCharContentFor(GRNUMVT_Position,DELIM_Position,content,GRNUMVT_Length);
	}

	public GRNUMVT get_GRNUMVT_Groupe_Value() {
		if (aGRNUMVTRubGroupe==null) {
			aGRNUMVTRubGroupe = new GRNUMVT(this,GRNUMVT_Position);
		}
		return aGRNUMVTRubGroupe;
	}

	public int set_DELIM_Value(String content) {
		return setCharContentFor(DELIM_Position,DEFSYN_Position,content,DELIM_Length);
	}

	public String get_DELIM_Value() {
		return getCompleteContentForSegment().substring(DELIM_Position-1,DEFSYN_Position-1);
	}

	/**
	 * DEFSYN runs from 14 to 68, so its getter's substring(13, 68) yields exactly 55 characters.
	 */
	public int set_DEFSYN_Value(String content) {
		return setCharContentFor(DEFSYN_Position,GRRUBVAL_Position,content,DEFSYN_Length);
	}

	public String get_DEFSYN_Value() {
		return getCompleteContentForSegment().substring(DEFSYN_Position-1,GRRUBVAL_Position-1);
	}

	public int set_GRRUBVAL_Value(String content) {
		return setCharContentFor(GRRUBVAL_Position,Total_Length+1,content,GRRUBVAL_Length);
	}

	/**
	 * Created on first call with this segment as mother group and 69 as start; later calls reuse
	 * the cached object.
	 */
	public GRRUBVAL get_GRRUBVAL_Groupe_Value() {
		if (aGRRUBVALRubGroupe==null) {
			aGRRUBVALRubGroupe = new GRRUBVAL(this,GRRUBVAL_Position);
		}
		return aGRRUBVALRubGroupe;
	}


}
