/*
 * Maps a fixed-width 144-character record onto named fields, each read and written through a
 * 1-based position and a length. Top-level fields are sliced directly from the segment content.
 * The GRPAFTAB and GRCOFETA blocks are exposed as nested group objects that are created on first
 * request, bound to this segment and to their start column, and cached. Inside a group, fields use
 * positions counted from 1 within that group. Each setter passes the next field's position (or
 * Total_Length + 1 for the last field) as its end bound, so positions must stay contiguous and
 * ascending.
 */
package com.ibm.pdp.pacbase.migration.segments;

import com.ibm.pdp.pacbase.util.extraction.dialog.model.PacbaseSegmentGroupe;
import com.ibm.pdp.pacbase.util.segment.GenericPacbaseSegment;

public class GY21 extends PacbaseSegment {

	public static final String copyright = "Licensed Materials - Property of IBM\n5725-H03\n(C) Copyright IBM Corp. 2010, 2014.   All rights reserved.\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with IBM Corp.";

	/** Descriptor for field 'NDMVT' */
	private static int NDMVT_Position = 1;
	/**
	 * Positions count from 1 to match the pad character the String constructor adds. NDMVT
	 * occupies column 1 only, and GRPAFTAB_Position also serves as its end bound.
	 */
	private static int NDMVT_Length = 1;
	
	/** Descriptor for GROUP 'GRPAFTAB' */
	private GRPAFTAB aGRPAFTABRubGroupe;	
	/**
	 * GRPAFTAB covers columns 2 to 11 (2 + 10 = 12), so GRCOFETA must start at 12. Segment-level
	 * descriptors are static and shared by every GY21, while the descriptors inside the nested
	 * groups are per instance.
	 */
	private static int GRPAFTAB_Position = 2;
	private static int GRPAFTAB_Length = 10;
		
	/**
	 * A 10-character block made of two 3-character subgroups at group columns 1-3 and 4-6,
	 * followed by the 4-character X04 at 7-10. Its subgroups are bound to this group, not to the
	 * segment.
	 */
	public class GRPAFTAB extends PacbaseSegmentGroupe {
		/** Descriptor for GROUP 'GRTYENT3' */
		private GRTYENT3 aGRTYENT3RubGroupe;	
		private int GRTYENT3_Position = 1;
		private int GRTYENT3_Length = 3;
			
		public class GRTYENT3 extends PacbaseSegmentGroupe {
				/** Descriptor for field 'X01A' */
				private  int X01A_Position = 1;
				private  int X01A_Length = 1;
						
				/** Descriptor for field 'X02A' */
				private  int X02A_Position = 2;
				private  int X02A_Length = 2;
						
				/** Total length of the group GRTYENT3 */						
				private int Total_Length = 3;

				
			/**
			 * Binds the group to its parent and to its 1-based start column there, and records the
			 * width of 3. The lazy getter in GRPAFTAB supplies both, passing itself and
			 * GRTYENT3_Position.
			 */
			public GRTYENT3(GenericPacbaseSegment group, int beginningIndex) {
				setMotherGroup(group);							
				setBeginningIndexInGroup(beginningIndex);				
				setLengthGroup(Total_Length);
			}
			
			public int set_X01A_Value(String ff) {
					return setCharContentFor(X01A_Position, X02A_Position, ff, X01A_Length);
			}
			public String get_X01A_Value() {
					// Turns 1-based bounds into Java's 0-based substring indexes. X01A at 1,
					// ending before X02A at 2, gives substring(0, 1), which is one character.
					return getCompleteContentForSegment().substring((X01A_Position - 1),(X02A_Position - 1));
			}
			public int set_X02A_Value(String ff) {
					// X02A is the last field of the group, so Total_Length + 1 = 4 acts as the
					// exclusive end, covering columns 2 and 3, which matches X02A_Length of 2.
					return setCharContentFor(X02A_Position, Total_Length + 1, ff, X02A_Length);
			}
			public String get_X02A_Value() {
					// With no following field, the substring runs to the end of the returned
					// content instead of stopping at a computed bound.
					return getCompleteContentForSegment().substring((X02A_Position - 1));
			}
		}
		/** Descriptor for GROUP 'GRTYPAF3' */
		private GRTYPAF3 aGRTYPAF3RubGroupe;
		private  int GRTYPAF3_Position = 4;
		private  int GRTYPAF3_Length = 3;
		/**
		 * Same 1 + 2 character layout as GRTYENT3, placed at columns 4-6 of GRPAFTAB, so
		 * GRTYPAF3_Position 4 is where it starts.
		 */
		public class GRTYPAF3 extends PacbaseSegmentGroupe {
				/** Descriptor for field 'X01' */
				private  int X01_Position = 1;
				private  int X01_Length = 1;
						
				/** Descriptor for field 'DUSEN' */
				private  int DUSEN_Position = 2;
				private  int DUSEN_Length = 2;
						
				/** Total length of the group GRTYPAF3 */						
				private int Total_Length = 3;

				
			public GRTYPAF3(GenericPacbaseSegment group, int beginningIndex) {
				setMotherGroup(group);							
				setBeginningIndexInGroup(beginningIndex);				
				setLengthGroup(Total_Length);
			}
			
			public int set_X01_Value(String ff) {
					return setCharContentFor(X01_Position, DUSEN_Position, ff, X01_Length);
			}
			public String get_X01_Value() {
					return getCompleteContentForSegment().substring((X01_Position - 1),(DUSEN_Position - 1));
			}
			public int set_DUSEN_Value(String ff) {
					// DUSEN closes the group: end bound 3 + 1 = 4, giving columns 2-3 for its
					// length of 2.
					return setCharContentFor(DUSEN_Position, Total_Length + 1, ff, DUSEN_Length);
			}
			public String get_DUSEN_Value() {
					return getCompleteContentForSegment().substring((DUSEN_Position - 1));
			}
		}

		/** Descriptor for field 'X04' */
		private int X04_Position = 7;
		private int X04_Length = 4;
				
		/** Total length of the group GRPAFTAB */						
		private int Total_Length = 10;

		
		public GRPAFTAB(GenericPacbaseSegment group, int beginningIndex) {
			setMotherGroup(group);							
			setBeginningIndexInGroup(beginningIndex);				
			setLengthGroup(Total_Length);
		}
		
		public int set_GRTYENT3_Value(String ff) {
				// Writes all three subgroup characters as one string, using GRTYPAF3_Position as
				// the end bound. The subgroup's own setters write the parts one at a time.
				return setCharContentFor(GRTYENT3_Position, GRTYPAF3_Position, ff,GRTYENT3_Length);
		}
			
		public GRTYENT3 get_GRTYENT3_Groupe_Value() {
			// Builds the subgroup only on the first call and returns the cached object afterwards,
			// so every caller shares one instance bound to this GRPAFTAB.
			if(aGRTYENT3RubGroupe == null) {
				aGRTYENT3RubGroupe = new GRTYENT3(this, GRTYENT3_Position);
			}
			return aGRTYENT3RubGroupe;
		}
		public int set_GRTYPAF3_Value(String ff) {
				return setCharContentFor(GRTYPAF3_Position, X04_Position, ff,GRTYPAF3_Length);
		}
			
		public GRTYPAF3 get_GRTYPAF3_Groupe_Value() {
			// Same lazy creation as GRTYENT3, anchored at group column 4.
			if(aGRTYPAF3RubGroupe == null) {
				aGRTYPAF3RubGroupe = new GRTYPAF3(this, GRTYPAF3_Position);
			}
			return aGRTYPAF3RubGroupe;
		}
		public int set_X04_Value(String ff) {
				// X04 is the last field of GRPAFTAB: 10 + 1 = 11 ends the span that starts at 7,
				// giving 4 characters.
				return setCharContentFor(X04_Position, Total_Length + 1, ff, X04_Length);
		}
		public String get_X04_Value() {
				// Reads from column 7 to the end of the content string, because X04 has no
				// successor.
				return getCompleteContentForSegment().substring((X04_Position - 1));
		}
	}
	
	/** Descriptor for GROUP 'GRCOFETA' */
	private GRCOFETA aGRCOFETARubGroupe;	
	/**
	 * GRCOFETA fills columns 12-14 of the segment, which leaves LIETA starting at 15.
	 */
	private static int GRCOFETA_Position = 12;
	private static int GRCOFETA_Length = 3;
	/**
	 * Three-character group holding COFIC in its columns 1-2 and COETA in column 3.
	 */
	public class GRCOFETA extends PacbaseSegmentGroupe {
			/** Descriptor for field 'COFIC' */
			private  int COFIC_Position = 1;
			private  int COFIC_Length = 2;
					
			/** Descriptor for field 'COETA' */
			private  int COETA_Position = 3;
			private  int COETA_Length = 1;
					
			/** Total length of the group GRCOFETA */						
			private int Total_Length = 3;

			
		public GRCOFETA(GenericPacbaseSegment group, int beginningIndex) {
			setMotherGroup(group);							
			setBeginningIndexInGroup(beginningIndex);				
			setLengthGroup(Total_Length);
		}
		
		public int set_COFIC_Value(String ff) {
				// COETA_Position 3 marks the end of COFIC, so columns 1 and 2 are written,
				// matching COFIC_Length of 2.
				return setCharContentFor(COFIC_Position, COETA_Position, ff, COFIC_Length);
		}
		public String get_COFIC_Value() {
				return getCompleteContentForSegment().substring((COFIC_Position - 1),(COETA_Position - 1));
		}
		public int set_COETA_Value(String ff) {
				// As the last field, COETA is closed by Total_Length + 1 = 4, leaving the single
				// column 3.
				return setCharContentFor(COETA_Position, Total_Length + 1, ff, COETA_Length);
		}
		public String get_COETA_Value() {
				return getCompleteContentForSegment().substring((COETA_Position - 1));
		}
	}
	
	/** Descriptor for field 'LIETA' */
	private static int LIETA_Position = 15;
	/**
	 * Example: LIETA reads substring(14, 44), which is 30 characters from column 15 up to ETCOM's
	 * column 45, equal to LIETA_Length.
	 */
	private static int LIETA_Length = 30;
	
	/** Descriptor for field 'ETCOM' */
	private static int ETCOM_Position = 45;
	private static int ETCOM_Length = 36;
	
	/** Descriptor for field 'NATECB' */
	private static int NATECB_Position = 81;
	private static int NATECB_Length = 1;
	
	/** Descriptor for field 'TYETA' */
	private static int TYETA_Position = 82;
	private static int TYETA_Length = 1;
	
	/** Descriptor for field 'LOLIB' */
	private static int LOLIB_Position = 83;
	private static int LOLIB_Length = 3;
	
	/** Descriptor for field 'NBCAV' */
	private static int NBCAV_Position = 86;
	private static int NBCAV_Length = 2;
	
	/** Descriptor for field 'NBCAP' */
	private static int NBCAP_Position = 88;
	private static int NBCAP_Length = 2;
	
	/** Descriptor for field 'DEFSYN' */
	private static int DEFSYN_Position = 90;
	/**
	 * DEFSYN spans columns 90-144, and 144 - 90 + 1 = 55 matches DEFSYN_Length. It is the last
	 * field, so its bounds use Total_Length.
	 */
	private static int DEFSYN_Length = 55;
	
	/** Total length of the segment */						
	private static int Total_Length = 144;

	
	/** Constructor */	
	public GY21() {
		super();
		// Seeds the content through initializeWith with a run of spaces and the segment length of
		// 144, so the accessors have content to slice before any setter runs.
		initializeWith("                                                                                                    ", Total_Length);
	}
	
	/** Constructor for a String */	
	public GY21(String aString) {
		super();		
		// Addition of a character at the beginning of the String in order to adapt to the segment reference numbering (COBOL starts at 1, not 0)		
		initializeWith(" " + aString, Total_Length);
	}

	@Override
	public void acceptTransformation(Transformation o) {
		// Passes this instance to the transformation, so Java resolves the transform overload with
		// the static type GY21.
		o.transform(this);
	}
	
	public int set_NDMVT_Value(String ff) {
			// NDMVT is closed by GRPAFTAB_Position, so only column 1 is written.
			return setCharContentFor(NDMVT_Position, GRPAFTAB_Position, ff, NDMVT_Length);
	}
	
	public String get_NDMVT_Value() {
			return getCompleteContentForSegment().substring((NDMVT_Position - 1),(GRPAFTAB_Position - 1));
	}

	public int set_GRPAFTAB_Value(String ff) {
			// Writes the whole 10-character GRPAFTAB block as one string, with GRCOFETA_Position
			// 12 as the end bound.
			return setCharContentFor(GRPAFTAB_Position, GRCOFETA_Position, ff,GRPAFTAB_Length);
	}
		
	public GRPAFTAB get_GRPAFTAB_Groupe_Value() {
		// Creates the group once, tied to this segment at column 2, and reuses it afterwards.
		if(aGRPAFTABRubGroupe == null) {
			aGRPAFTABRubGroupe= new GRPAFTAB(this, GRPAFTAB_Position);
		}
		return aGRPAFTABRubGroupe;
	}
	public int set_GRCOFETA_Value(String ff) {
		// Writes the 3 GRCOFETA characters in one call, bounded by LIETA_Position 15.
		return setCharContentFor(GRCOFETA_Position, LIETA_Position, ff,GRCOFETA_Length);
		}

	public GRCOFETA get_GRCOFETA_Groupe_Value() {
		// Lazy creation and caching as for GRPAFTAB, anchored at column 12.
		if(aGRCOFETARubGroupe == null) {
			aGRCOFETARubGroupe= new GRCOFETA(this, GRCOFETA_Position);
			}
		return aGRCOFETARubGroupe;
		}

	public int set_LIETA_Value(String ff) {
			return setCharContentFor(LIETA_Position, ETCOM_Position, ff, LIETA_Length);
	}
	
	public String get_LIETA_Value() {
			return getCompleteContentForSegment().substring((LIETA_Position - 1),(ETCOM_Position - 1));
	}

	public int set_ETCOM_Value(String ff) {
			// ETCOM ends where NATECB begins: columns 45 to 80, 36 characters.
			return setCharContentFor(ETCOM_Position, NATECB_Position, ff, ETCOM_Length);
	}
	
	public String get_ETCOM_Value() {
			return getCompleteContentForSegment().substring((ETCOM_Position - 1),(NATECB_Position - 1));
	}

	public int set_NATECB_Value(String ff) {
			return setCharContentFor(NATECB_Position, TYETA_Position, ff, NATECB_Length);
	}
	
	public String get_NATECB_Value() {
			return getCompleteContentForSegment().substring((NATECB_Position - 1),(TYETA_Position - 1));
	}

	public int set_TYETA_Value(String ff) {
			return setCharContentFor(TYETA_Position, LOLIB_Position, ff, TYETA_Length);
	}
	
	public String get_TYETA_Value() {
			return getCompleteContentForSegment().substring((TYETA_Position - 1),(LOLIB_Position - 1));
	}

	public int set_LOLIB_Value(String ff) {
			// LOLIB is numeric, so even the String overload writes through setIntContentFor rather
			// than setCharContentFor.
			return setIntContentFor(LOLIB_Position, NBCAV_Position, ff, LOLIB_Length);
	}
	
	public String get_LOLIB_Value() {
			return getCompleteContentForSegment().substring((LOLIB_Position - 1),(NBCAV_Position - 1));
	}

	/**
	 * Integer overload for the same columns 83-85, bounded by NBCAV_Position 86.
	 */
	public int set_LOLIB_Value(int ii) {
			return setIntContentFor(LOLIB_Position, NBCAV_Position, ii, LOLIB_Length);
	}
	
	public int get_LOLIB_Int_Value() {
			// Slices the raw columns 83-85 with substring(82, 85), then hands that text, the same
			// bounds and the length to getIntContentFor to get the number.
			return getIntContentFor(LOLIB_Position, NBCAV_Position, getCompleteContentForSegment().substring((LOLIB_Position - 1),(NBCAV_Position - 1)), LOLIB_Length);
	}
	
	/**
	 * NBCAV is numeric like LOLIB and covers columns 86-87.
	 */
	public int set_NBCAV_Value(String ff) {
			return setIntContentFor(NBCAV_Position, NBCAP_Position, ff, NBCAV_Length);
	}
	
	public String get_NBCAV_Value() {
			return getCompleteContentForSegment().substring((NBCAV_Position - 1),(NBCAP_Position - 1));
	}

	public int set_NBCAV_Value(int ii) {
			return setIntContentFor(NBCAV_Position, NBCAP_Position, ii, NBCAV_Length);
	}
	
	public int get_NBCAV_Int_Value() {
			// Slices substring(85, 87) and converts it through getIntContentFor.
			return getIntContentFor(NBCAV_Position, NBCAP_Position, getCompleteContentForSegment().substring((NBCAV_Position - 1),(NBCAP_Position - 1)), NBCAV_Length);
	}
	
	/**
	 * NBCAP covers columns 88-89, and DEFSYN_Position 90 closes it.
	 */
	public int set_NBCAP_Value(String ff) {
			return setIntContentFor(NBCAP_Position, DEFSYN_Position, ff, NBCAP_Length);
	}
	
	public String get_NBCAP_Value() {
			return getCompleteContentForSegment().substring((NBCAP_Position - 1),(DEFSYN_Position - 1));
	}

	public int set_NBCAP_Value(int ii) {
			return setIntContentFor(NBCAP_Position, DEFSYN_Position, ii, NBCAP_Length);
	}
	
	public int get_NBCAP_Int_Value() {
			// Slices substring(87, 89) and converts it through getIntContentFor.
			return getIntContentFor(NBCAP_Position, DEFSYN_Position, getCompleteContentForSegment().substring((NBCAP_Position - 1),(DEFSYN_Position - 1)), NBCAP_Length);
	}
	
	public int set_DEFSYN_Value(String ff) {
			// End bound is 144 + 1 = 145, so columns 90 to 144 are written.
			return setCharContentFor(DEFSYN_Position, Total_Length + 1, ff, DEFSYN_Length);
	}
	
	public String get_DEFSYN_Value() {
			// Reads from column 90 to the end of the content string, because DEFSYN has no
			// successor.
			return getCompleteContentForSegment().substring((DEFSYN_Position - 1));
	}

}
