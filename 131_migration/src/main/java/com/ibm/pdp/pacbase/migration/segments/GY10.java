/*
 * Maps a fixed-width 125-character segment record onto named fields, each placed by a 1-based
 * start position and a length. Each setter passes setCharContentFor the field's start, the next
 * field's start as the end bound, the content and the field length. Each getter cuts the same span
 * out of getCompleteContentForSegment by shifting both bounds down by one to 0-based substring
 * indices. Characters 2 to 11 form the GRPAFTAB group, which is split into two three-character
 * subgroups and a four-character field. The group and subgroup objects are built on first request
 * and then reused, and each is told its parent and its start index inside that parent.
 */
package com.ibm.pdp.pacbase.migration.segments;

import com.ibm.pdp.pacbase.util.extraction.dialog.model.PacbaseSegmentGroupe;
import com.ibm.pdp.pacbase.util.segment.GenericPacbaseSegment;

/******************************************************************************
 * GY10 Segment mapping
 * 
 ******************************************************************************/
public class GY10 extends PacbaseSegment {

	public static final String copyright = "Licensed Materials - Property of IBM\n" +
		    "5725-H03\n" +
		    "(C) Copyright IBM Corp. 2010, 2014.   All rights reserved.\n" +
		    "US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with IBM Corp.";

	/**
	 * These positions and lengths are static, so all GY10 instances share them; each field ends
	 * where the next begins, so NDMVT occupies only position 1.
	 */
	private static int NDMVT_Position = 1;
	private static int NDMVT_Length = 1;
	/**
	 * Cached view of the GRPAFTAB group, null until get_GRPAFTAB_Groupe_Value first creates it.
	 */
	private GRPAFTAB aGRPAFTABRubGroupe;
	private static int GRPAFTAB_Position = 2;
	/**
	 * Ten characters, positions 2 to 11, so PROGR must start at 12.
	 */
	private static int GRPAFTAB_Length = 10;
	
	/**
	 * Subdivides the ten GRPAFTAB characters; its positions are relative to the group, so position
	 * 1 here is segment position 2.
	 */
	public class GRPAFTAB extends PacbaseSegmentGroupe {

		private GRTYENT3 aGRTYENT3RubGroupe;
		private int GRTYENT3_Position = 1;
		private int GRTYENT3_Length = 3;
		private GRTYPAF3 aGRTYPAF3RubGroupe;
		
		/**
		 * Three-character subgroup at group positions 1 to 3: a one-character field followed by a
		 * two-character field.
		 */
		public class GRTYENT3 extends PacbaseSegmentGroupe {

			private int X01A_Position = 1;
			private int X01A_Length = 1;
			private int X02A_Position = 2;
			private int X02A_Length = 2;
			private int Total_Length = 3;
			
			/**
			 * Registers the parent group, the start index within it and the fixed length of 3 with
			 * the base class before any field is read or written.
			 */
			public GRTYENT3(GenericPacbaseSegment group,
					int beginningIndexInGroup) {
				super();
				setMotherGroup( group );
				setBeginningIndexInGroup( beginningIndexInGroup );
				setLengthGroup( Total_Length );
			}
			
			public int set_X01A_Value(String content) {
				return setCharContentFor( X01A_Position, X02A_Position, content, X01A_Length );
			}
			public String get_X01A_Value() {
				// For X01A this is substring(0, 1), the single character at subgroup position 1.
				return getCompleteContentForSegment().substring( X01A_Position-1, X02A_Position-1 );
			}
						
			public int set_X02A_Value(String content) {
				// X02A is the last field, so no next start exists and Total_Length+1, which is 4,
				// serves as the end bound.
				return setCharContentFor( X02A_Position, Total_Length+1, content, X02A_Length );
			}
			public String get_X02A_Value() {
				// With no end index, returns everything from index 1 to the end of the content the
				// base class supplies for this subgroup.
				return getCompleteContentForSegment().substring( X02A_Position-1  );
			}			
									
		}
		
		private int GRTYPAF3_Position = 4;
		private int GRTYPAF3_Length = 3;
		
		/**
		 * Second subgroup at group positions 4 to 6, with the same one-plus-two layout as
		 * GRTYENT3.
		 */
		public class GRTYPAF3 extends PacbaseSegmentGroupe {

			private int X01_Position = 1;
			private int X01_Length = 1;
			private int DUSEN_Position = 2;
			private int DUSEN_Length = 2;
			private int Total_Length = 3;
			
			public GRTYPAF3(GenericPacbaseSegment group,
					int beginningIndexInGroup) {
				super();
				setMotherGroup( group );
				setBeginningIndexInGroup( beginningIndexInGroup );
				setLengthGroup( Total_Length );
			}
			
			public int set_X01_Value(String content) {
				return setCharContentFor( X01_Position, DUSEN_Position, content, X01_Length );
			}
			public String get_X01_Value() {
				return getCompleteContentForSegment().substring( X01_Position-1, DUSEN_Position-1 );
			}
			
			public int set_DUSEN_Value(String content) {
				return setCharContentFor( DUSEN_Position, Total_Length+1, content, DUSEN_Length );
			}
			public String get_DUSEN_Value() {
				return getCompleteContentForSegment().substring( DUSEN_Position-1  );
			}			
									
		}		

		private int X04_Position = 7;
		private int X04_Length = 4;
		/**
		 * Sum of the parts, 3 + 3 + 4 = 10, which matches GRPAFTAB_Length in the enclosing class.
		 */
		private int Total_Length = 10;
		
		public GRPAFTAB(GenericPacbaseSegment group,
				int beginningIndexInGroup) {
			super();
			setMotherGroup( group );
			setBeginningIndexInGroup( beginningIndexInGroup );
			setLengthGroup( Total_Length );
		}
		
		/**
		 * Writes the subgroup's three characters as one raw string; the end bound is the next
		 * sibling's start, 4.
		 */
		public int set_GRTYENT3_Value(String content) {
			return setCharContentFor( GRTYENT3_Position, GRTYPAF3_Position, content, GRTYENT3_Length );
		}
		public GRTYENT3 get_GRTYENT3_Groupe_Value() {
			// The first call builds the subgroup anchored at position 1 of this group, and later
			// calls return that same object.
			if ( aGRTYENT3RubGroupe == null ) {
				aGRTYENT3RubGroupe = new GRTYENT3( this, GRTYENT3_Position ); 
			};
			return aGRTYENT3RubGroupe;
		}
		
		public int set_GRTYPAF3_Value(String content) {
			return setCharContentFor( GRTYPAF3_Position, X04_Position, content, GRTYPAF3_Length );
		}
		public GRTYPAF3 get_GRTYPAF3_Groupe_Value() {
			if ( aGRTYPAF3RubGroupe == null ) {
				aGRTYPAF3RubGroupe = new GRTYPAF3( this, GRTYPAF3_Position ); 
			};
			return aGRTYPAF3RubGroupe;
		}

		public int set_X04_Value(String content) {
			// X04 is the group's last field, so the end bound is 11, one past Total_Length.
			return setCharContentFor( X04_Position, Total_Length+1, content, X04_Length );
		}
		public String get_X04_Value() {
			return getCompleteContentForSegment().substring( X04_Position-1  );
		}		

		
	}
	
	/**
	 * Top-level fields after the group continue back to back, so each getter's end index is the
	 * next field's start minus one.
	 */
	private static int PROGR_Position = 12;
	private static int PROGR_Length = 6;
	private static int AUTEU_Position = 18;
	private static int AUTEU_Length = 30;
	private static int NOMEN_Position = 48;
	private static int NOMEN_Length = 6;
	private static int VARIA_Position = 54;
	private static int VARIA_Length = 1;
	private static int CONTI_Position = 55;
	private static int CONTI_Length = 1;
	private static int OPAVP_Position = 56;
	private static int OPAVP_Length = 1;
	private static int OPAPR_Position = 57;
	private static int OPAPR_Length = 1;
	private static int CPCOB_Position = 58;
	private static int CPCOB_Length = 8;
	private static int TYPRO_Position = 66;
	private static int TYPRO_Length = 1;
	private static int NAPRO_Position = 67;
	private static int NAPRO_Length = 1;
	private static int NATECP_Position = 68;
	private static int NATECP_Length = 1;
	private static int TYPRE_Position = 69;
	private static int TYPRE_Length = 1;
	private static int XSQLRE_Position = 70;
	private static int XSQLRE_Length = 1;
	private static int DEFSYN_Position = 71;
	private static int DEFSYN_Length = 55;
	/**
	 * DEFSYN ends at 71 + 55 - 1 = 125, which equals this total length.
	 */
	private static int Total_Length = 125;

	public GY10() {
		super();
		// A blank string is handed to initializeWith together with Total_Length, so the base class
		// receives 125 as the record length.
		String emptySegment =  "                                                                                                    ";
		initializeWith( emptySegment, Total_Length );
	}
	public GY10(String content) {
		super();
		// A leading space is prepended, so content character 1 lands at segment position 2 and
		// NDMVT at position 1 holds the space.
		initializeWith( " "+content, Total_Length );
	}
	
	@Override
	public void acceptTransformation(Transformation t) {
		// Delegates to the transformation, passing this segment typed as GY10.
		t.transform( this );	
	}
	
	public int set_NDMVT_Value(String content) {
		return setCharContentFor( NDMVT_Position, GRPAFTAB_Position, content, NDMVT_Length );
	}
	public String get_NDMVT_Value() {
		return getCompleteContentForSegment().substring( NDMVT_Position-1, GRPAFTAB_Position-1 );
	}
	
	public int set_GRPAFTAB_Value(String content) {
		return setCharContentFor( GRPAFTAB_Position, PROGR_Position, content, GRPAFTAB_Length );
	}
	/**
	 * Creates the group view anchored at segment position 2 on the first call and returns the
	 * cached object afterwards.
	 */
	public GRPAFTAB get_GRPAFTAB_Groupe_Value() {
		if ( aGRPAFTABRubGroupe == null ) {
			aGRPAFTABRubGroupe = new GRPAFTAB( this, GRPAFTAB_Position ); 
		};
		return aGRPAFTABRubGroupe;
	}
	
	public int set_PROGR_Value(String content) {
		return setCharContentFor( PROGR_Position, AUTEU_Position, content, PROGR_Length );
	}
	public String get_PROGR_Value() {
		return getCompleteContentForSegment().substring( PROGR_Position-1, AUTEU_Position-1 );
	}
	
	public int set_AUTEU_Value(String content) {
		return setCharContentFor( AUTEU_Position, NOMEN_Position, content, AUTEU_Length );
	}
	/**
	 * Worked example: substring(17, 47) returns 30 characters, exactly AUTEU_Length.
	 */
	public String get_AUTEU_Value() {
		return getCompleteContentForSegment().substring( AUTEU_Position-1, NOMEN_Position-1 );
	}
	
	public int set_NOMEN_Value(String content) {
		return setCharContentFor( NOMEN_Position, VARIA_Position, content, NOMEN_Length );
	}
	public String get_NOMEN_Value() {
		return getCompleteContentForSegment().substring( NOMEN_Position-1, VARIA_Position-1 );
	}
	
	public int set_VARIA_Value(String content) {
		return setCharContentFor( VARIA_Position, CONTI_Position, content, VARIA_Length );
	}
	public String get_VARIA_Value() {
		return getCompleteContentForSegment().substring( VARIA_Position-1, CONTI_Position-1 );
	}
	
	public int set_CONTI_Value(String content) {
		return setCharContentFor( CONTI_Position, OPAVP_Position, content, CONTI_Length );
	}
	public String get_CONTI_Value() {
		return getCompleteContentForSegment().substring( CONTI_Position-1, OPAVP_Position-1 );
	}
	
	public int set_OPAVP_Value(String content) {
		return setCharContentFor( OPAVP_Position, OPAPR_Position, content, OPAVP_Length );
	}
	public String get_OPAVP_Value() {
		return getCompleteContentForSegment().substring( OPAVP_Position-1, OPAPR_Position-1 );
	}
	
	public int set_OPAPR_Value(String content) {
		return setCharContentFor( OPAPR_Position, CPCOB_Position, content, OPAPR_Length );
	}
	public String get_OPAPR_Value() {
		return getCompleteContentForSegment().substring( OPAPR_Position-1, CPCOB_Position-1 );
	}
	
	public int set_CPCOB_Value(String content) {
		return setCharContentFor( CPCOB_Position, TYPRO_Position, content, CPCOB_Length );
	}
	public String get_CPCOB_Value() {
		return getCompleteContentForSegment().substring( CPCOB_Position-1, TYPRO_Position-1 );
	}
	
	public int set_TYPRO_Value(String content) {
		return setCharContentFor( TYPRO_Position, NAPRO_Position, content, TYPRO_Length );
	}
	public String get_TYPRO_Value() {
		return getCompleteContentForSegment().substring( TYPRO_Position-1, NAPRO_Position-1 );
	}
	
	public int set_NAPRO_Value(String content) {
		return setCharContentFor( NAPRO_Position, NATECP_Position, content, NAPRO_Length );
	}
	public String get_NAPRO_Value() {
		return getCompleteContentForSegment().substring( NAPRO_Position-1, NATECP_Position-1 );
	}
	
	public int set_NATECP_Value(String content) {
		return setCharContentFor( NATECP_Position, TYPRE_Position, content, NATECP_Length );
	}
	public String get_NATECP_Value() {
		return getCompleteContentForSegment().substring( NATECP_Position-1, TYPRE_Position-1 );
	}
	
	public int set_TYPRE_Value(String content) {
		return setCharContentFor( TYPRE_Position, XSQLRE_Position, content, TYPRE_Length );
	}
	public String get_TYPRE_Value() {
		return getCompleteContentForSegment().substring( TYPRE_Position-1, XSQLRE_Position-1 );
	}
	
	public int set_XSQLRE_Value(String content) {
		return setCharContentFor( XSQLRE_Position, DEFSYN_Position, content, XSQLRE_Length );
	}
	public String get_XSQLRE_Value() {
		return getCompleteContentForSegment().substring( XSQLRE_Position-1, DEFSYN_Position-1 );
	}
	
	public int set_DEFSYN_Value(String content) {
		// Last field, so the end bound is 126, one past the record.
		return setCharContentFor( DEFSYN_Position, Total_Length+1, content, DEFSYN_Length );
	}
	public String get_DEFSYN_Value() {
		// With no end index, the result runs from index 70 to the end of the full content, which
		// is DEFSYN's 55 characters when that content is 125 long.
		return getCompleteContentForSegment().substring( DEFSYN_Position-1 );
	}
	
}
