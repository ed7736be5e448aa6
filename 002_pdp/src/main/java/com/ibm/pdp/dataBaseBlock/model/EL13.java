/*
 * Maps a fixed-width text record of 179 columns onto named fields, each addressed by a 1-based
 * start column and a width, with nested group classes for runs of related columns. The outer class
 * and each inner group class follow the same pattern. A setter passes the field's start, the next
 * field's start as an exclusive end, the content and the width to the inherited setCharContentFor
 * or setIntContentFor. A getter cuts that span out of getCompleteContentForSegment() after
 * shifting both bounds down by one. Groups restart their column numbering at 1 and are created
 * lazily by a get_..._Groupe_Value accessor that caches the instance.
 */
package com.ibm.pdp.dataBaseBlock.model;

import com.ibm.pdp.pacbase.util.segment.GenericPacbaseSegment;

/**
 * Top-level record layout whose static position constants chain end to end, each field starting
 * where the previous one stops, so that the last field, TYRUB at column 179, ends exactly at
 * Total_Length.
 */
public class EL13 extends PacbaseSegment {	
 
	public static final String copyright = "" +
		"Licensed Materials - Property of IBM"  + '\n' +
		"5725-H03"  + '\n' +
		"(C) Copyright IBM Corp. 2010, 2014.   All rights reserved."  + '\n' +
		"US Government Users Restricted Rights - Use, duplication or disclosure restricted by" + " " +
		"GSA ADP Schedule Contract with IBM Corp.";

	/**
	 * Cached view of columns 1 to 27; it stays null until get_GRCLEEL_Groupe_Value is first called
	 * and is then reused for the life of this record.
	 */
	private GRCLEEL aGRCLEELRubGroupe;
	/**
	 * Static, so every EL13 instance shares the same column map; changing a value here shifts the
	 * layout for all records at once.
	 */
	private static int GRCLEEL_Position = 1;
	private static int GRCLEEL_Length = 27;

	/**
	 * Group over the first 27 record columns. Its own field positions count from 1 at the group's
	 * start, which here coincides with record column 1.
	 */
	public class GRCLEEL extends PacbaseSegmentGroupe { 
		
		/**
		 * Positions are 1-based and relative to the group; each one equals the previous position
		 * plus the previous length, for example COBLOC_Position 3 = 1 + 2.
		 */
		private int NUBIB_Position = 1;
		private int NUBIB_Length = 2;
		private int COBLOC_Position = 3;
		private int COBLOC_Length = 6;
		private int NUMERA_Position = 9;
		private int NUMERA_Length = 3;
		private int NUMERB_Position = 12;
		private int NUMERB_Length = 3;
		private int NUMERC_Position = 15;
		private int NUMERC_Length = 3;
		private int NUMERD_Position = 18;
		private int NUMERD_Length = 3;
		private int NUMERE_Position = 21;
		private int NUMERE_Length = 3;
		private int NUMERF_Position = 24;
		private int NUMERF_Length = 3;
		private int NUOPT_Position = 27;
		private int NUOPT_Length = 1;
		/**
		 * Must equal the sum of the member lengths (2 + 6 + 6 × 3 + 1 = 27) and GRCLEEL_Length in
		 * the outer class, or the last field's end bound would drift.
		 */
		private int Total_Length = 27;
	
	
		/**
		 * Records the parent segment, this group's 1-based start inside that parent, and the group
		 * width, through the inherited setters; the accessors below depend on these three values
		 * being set first.
		 */
		public GRCLEEL(GenericPacbaseSegment group, int beginningIndexInGroup) {
			setMotherGroup(group);
			setBeginningIndexInGroup(beginningIndexInGroup);
			setLengthGroup(Total_Length);
		}
	
		/**
		 * Numeric setter taking text: the end bound is COBLOC_Position, the first column past
		 * NUBIB, and the width 2 is passed separately to setIntContentFor.
		 */
		public int set_NUBIB_Value(String content) {
			return setIntContentFor(NUBIB_Position, COBLOC_Position, content, NUBIB_Length);
		}
		
		/**
		 * Converts the 1-based inclusive start and exclusive end into Java indexes: NUBIB at 1
		 * with next field at 3 gives substring(0, 2), two characters.
		 */
		public String get_NUBIB_Value() {
			return getCompleteContentForSegment().substring(NUBIB_Position -1 ,COBLOC_Position -1);
		}
		
		/**
		 * Integer overload for the same two-column span, handed to setIntContentFor with the same
		 * bounds as the String form.
		 */
		public int set_NUBIB_Value(int content) {
			return setIntContentFor(NUBIB_Position, COBLOC_Position, content, NUBIB_Length);
		}
		/**
		 * Reads the raw two-character slice first and passes it, along with the bounds and width,
		 * to getIntContentFor, which produces the int.
		 */
		public int get_NUBIB_Int_Value() {
			return getIntContentFor(NUBIB_Position, COBLOC_Position,
			    getCompleteContentForSegment().substring(NUBIB_Position -1 ,COBLOC_Position -1), NUBIB_Length);
		}
		/**
		 * COBLOC is a text field, so it goes through setCharContentFor and has no int overload or
		 * _Int_Value getter.
		 */
		public int set_COBLOC_Value(String content) {
			return setCharContentFor(COBLOC_Position, NUMERA_Position, content, COBLOC_Length);
		}
		
		/**
		 * Columns 3 to 8 of the group: substring(2, 8) returns six characters.
		 */
		public String get_COBLOC_Value() {
			return getCompleteContentForSegment().substring(COBLOC_Position -1 ,NUMERA_Position -1);
		}
		
		/**
		 * NUMERA through NUMERF are six consecutive three-column numeric fields at 9, 12, 15, 18,
		 * 21 and 24, each ending where the next begins.
		 */
		public int set_NUMERA_Value(String content) {
			return setIntContentFor(NUMERA_Position, NUMERB_Position, content, NUMERA_Length);
		}
		
		public String get_NUMERA_Value() {
			return getCompleteContentForSegment().substring(NUMERA_Position -1 ,NUMERB_Position -1);
		}
		
		public int set_NUMERA_Value(int content) {
			return setIntContentFor(NUMERA_Position, NUMERB_Position, content, NUMERA_Length);
		}
		/**
		 * For NUMERA the slice is substring(8, 11), the three characters at group columns 9 to 11.
		 */
		public int get_NUMERA_Int_Value() {
			return getIntContentFor(NUMERA_Position, NUMERB_Position,
			    getCompleteContentForSegment().substring(NUMERA_Position -1 ,NUMERB_Position -1), NUMERA_Length);
		}
		public int set_NUMERB_Value(String content) {
			return setIntContentFor(NUMERB_Position, NUMERC_Position, content, NUMERB_Length);
		}
		
		public String get_NUMERB_Value() {
			return getCompleteContentForSegment().substring(NUMERB_Position -1 ,NUMERC_Position -1);
		}
		
		public int set_NUMERB_Value(int content) {
			return setIntContentFor(NUMERB_Position, NUMERC_Position, content, NUMERB_Length);
		}
		public int get_NUMERB_Int_Value() {
			return getIntContentFor(NUMERB_Position, NUMERC_Position,
			    getCompleteContentForSegment().substring(NUMERB_Position -1 ,NUMERC_Position -1), NUMERB_Length);
		}
		public int set_NUMERC_Value(String content) {
			return setIntContentFor(NUMERC_Position, NUMERD_Position, content, NUMERC_Length);
		}
		
		public String get_NUMERC_Value() {
			return getCompleteContentForSegment().substring(NUMERC_Position -1 ,NUMERD_Position -1);
		}
		
		public int set_NUMERC_Value(int content) {
			return setIntContentFor(NUMERC_Position, NUMERD_Position, content, NUMERC_Length);
		}
		public int get_NUMERC_Int_Value() {
			return getIntContentFor(NUMERC_Position, NUMERD_Position,
			    getCompleteContentForSegment().substring(NUMERC_Position -1 ,NUMERD_Position -1), NUMERC_Length);
		}
		public int set_NUMERD_Value(String content) {
			return setIntContentFor(NUMERD_Position, NUMERE_Position, content, NUMERD_Length);
		}
		
		public String get_NUMERD_Value() {
			return getCompleteContentForSegment().substring(NUMERD_Position -1 ,NUMERE_Position -1);
		}
		
		public int set_NUMERD_Value(int content) {
			return setIntContentFor(NUMERD_Position, NUMERE_Position, content, NUMERD_Length);
		}
		public int get_NUMERD_Int_Value() {
			return getIntContentFor(NUMERD_Position, NUMERE_Position,
			    getCompleteContentForSegment().substring(NUMERD_Position -1 ,NUMERE_Position -1), NUMERD_Length);
		}
		public int set_NUMERE_Value(String content) {
			return setIntContentFor(NUMERE_Position, NUMERF_Position, content, NUMERE_Length);
		}
		
		public String get_NUMERE_Value() {
			return getCompleteContentForSegment().substring(NUMERE_Position -1 ,NUMERF_Position -1);
		}
		
		public int set_NUMERE_Value(int content) {
			return setIntContentFor(NUMERE_Position, NUMERF_Position, content, NUMERE_Length);
		}
		public int get_NUMERE_Int_Value() {
			return getIntContentFor(NUMERE_Position, NUMERF_Position,
			    getCompleteContentForSegment().substring(NUMERE_Position -1 ,NUMERF_Position -1), NUMERE_Length);
		}
		/**
		 * NUMERF ends at NUOPT_Position 27, so it covers columns 24 to 26.
		 */
		public int set_NUMERF_Value(String content) {
			return setIntContentFor(NUMERF_Position, NUOPT_Position, content, NUMERF_Length);
		}
		
		public String get_NUMERF_Value() {
			return getCompleteContentForSegment().substring(NUMERF_Position -1 ,NUOPT_Position -1);
		}
		
		public int set_NUMERF_Value(int content) {
			return setIntContentFor(NUMERF_Position, NUOPT_Position, content, NUMERF_Length);
		}
		public int get_NUMERF_Int_Value() {
			return getIntContentFor(NUMERF_Position, NUOPT_Position,
			    getCompleteContentForSegment().substring(NUMERF_Position -1 ,NUOPT_Position -1), NUMERF_Length);
		}
		/**
		 * Last field of the group: there is no following field, so Total_Length + 1 (28) serves as
		 * the exclusive end bound.
		 */
		public int set_NUOPT_Value(String content) {
			return setCharContentFor(NUOPT_Position, Total_Length+1, content, NUOPT_Length);
		}
		
		/**
		 * Takes everything from index 26 to the end of the returned content rather than a fixed
		 * end, so the result's length depends on how long getCompleteContentForSegment() returns.
		 */
		public String get_NUOPT_Value() {
			return getCompleteContentForSegment().substring(NUOPT_Position -1);
		}
		
	}
	
	/**
	 * Starts right after GRCLEEL: 1 + 27 = 28, occupying columns 28 and 29.
	 */
	private static int NUENR_Position = 28;
	private static int NUENR_Length = 2;
	private static int COCA_Position = 30;
	private static int COCA_Length = 2;
	/**
	 * Lazily created view of columns 32 and 33, cached like the other group fields.
	 */
	private GRTYBLOC aGRTYBLOCRubGroupe;
	private static int GRTYBLOC_Position = 32;
	private static int GRTYBLOC_Length = 2;
	
	/**
	 * Two one-column text fields. Group-relative positions 1 and 2 correspond to record columns 32
	 * and 33 because the group starts at GRTYBLOC_Position.
	 */
	public class GRTYBLOC extends PacbaseSegmentGroupe { 
		
		private int TYBLO1_Position = 1;
		private int TYBLO1_Length = 1;
		private int TYBLO2_Position = 2;
		private int TYBLO2_Length = 1;
		private int Total_Length = 2;
	
	
		/**
		 * Same construction sequence as every group: parent, start within parent, then width.
		 */
		public GRTYBLOC(GenericPacbaseSegment group, int beginningIndexInGroup) {
			setMotherGroup(group);
			setBeginningIndexInGroup(beginningIndexInGroup);
			setLengthGroup(Total_Length);
		}
	
		/**
		 * TYBLO1 spans group column 1 only, ending at TYBLO2_Position 2.
		 */
		public int set_TYBLO1_Value(String content) {
			return setCharContentFor(TYBLO1_Position, TYBLO2_Position, content, TYBLO1_Length);
		}
		
		public String get_TYBLO1_Value() {
			return getCompleteContentForSegment().substring(TYBLO1_Position -1 ,TYBLO2_Position -1);
		}
		
		/**
		 * Uses Total_Length + 1 = 3 as the end because TYBLO2 is the group's final column.
		 */
		public int set_TYBLO2_Value(String content) {
			return setCharContentFor(TYBLO2_Position, Total_Length+1, content, TYBLO2_Length);
		}
		
		/**
		 * Returns the rest of the group content from index 1.
		 */
		public String get_TYBLO2_Value() {
			return getCompleteContentForSegment().substring(TYBLO2_Position -1);
		}
		
	}
	
	/**
	 * FABLOC at 34 and XOPEUR at 35 are single columns between GRTYBLOC (ending at 33) and GRPR13
	 * (starting at 36).
	 */
	private static int FABLOC_Position = 34;
	private static int FABLOC_Length = 1;
	private static int XOPEUR_Position = 35;
	private static int XOPEUR_Length = 1;
	/**
	 * Cached view of the 116-column block at record columns 36 to 151.
	 */
	private GRPR13 aGRPR13RubGroupe;
	private static int GRPR13_Position = 36;
	/**
	 * 36 + 116 = 152, the start of NIVRU; the two constants must stay consistent.
	 */
	private static int GRPR13_Length = 116;
	
	/**
	 * Largest group, 116 columns, holding further nested groups. Each nested group's positions are
	 * relative to its immediate parent, so GRFIENR column 1 is GRNOMSEG column 1, GRI13 column 1
	 * and record column 36.
	 */
	public class GRPR13 extends PacbaseSegmentGroupe { 
		
		/**
		 * Fifteen-column group made of GRNOMSEG (1 to 6), GRNULI8 (7 to 9) and CORUB (10 to 15).
		 */
		public class GRI13 extends PacbaseSegmentGroupe { 
			
			/**
			 * Six-column group: the four-column GRFIENR followed by the two-column FILLER0.
			 */
			public class GRNOMSEG extends PacbaseSegmentGroupe { 
				
				/**
				 * Four-column group of two two-column text fields.
				 */
				public class GRFIENR extends PacbaseSegmentGroupe { 
					
					private int COFIC_Position = 1;
					private int COFIC_Length = 2;
					/**
					 * Separate from the outer class's static NUENR_Position 28; this instance
					 * field is relative to GRFIENR and equals 3.
					 */
					private int NUENR_Position = 3;
					private int NUENR_Length = 2;
					private int Total_Length = 4;
				
				
					/**
					 * Receives its GRNOMSEG parent as the mother group, so its offsets are
					 * resolved one level at a time through the chain of parents.
					 */
					public GRFIENR(GenericPacbaseSegment group, int beginningIndexInGroup) {
						setMotherGroup(group);
						setBeginningIndexInGroup(beginningIndexInGroup);
						setLengthGroup(Total_Length);
					}
				
					public int set_COFIC_Value(String content) {
						return setCharContentFor(COFIC_Position, NUENR_Position, content, COFIC_Length);
					}
					
					public String get_COFIC_Value() {
						return getCompleteContentForSegment().substring(COFIC_Position -1 ,NUENR_Position -1);
					}
					
					/**
					 * Last field of GRFIENR, so the end bound is Total_Length + 1 = 5.
					 */
					public int set_NUENR_Value(String content) {
						return setCharContentFor(NUENR_Position, Total_Length+1, content, NUENR_Length);
					}
					
					public String get_NUENR_Value() {
						return getCompleteContentForSegment().substring(NUENR_Position -1);
					}
					
				}
				
				/**
				 * Cache for the nested GRFIENR view, created on first request.
				 */
				private GRFIENR aGRFIENRRubGroupe;
				private int GRFIENR_Position = 1;
				private int GRFIENR_Length = 4;
				/**
				 * FILLER0 fills columns 5 and 6 after the four-column GRFIENR, bringing the total
				 * to 6.
				 */
				private int FILLER0_Position = 5;
				private int FILLER0_Length = 2;
				private int Total_Length = 6;
			
			
				public GRNOMSEG(GenericPacbaseSegment group, int beginningIndexInGroup) {
					setMotherGroup(group);
					setBeginningIndexInGroup(beginningIndexInGroup);
					setLengthGroup(Total_Length);
				}
			
				/**
				 * Writes the whole four-column GRFIENR span as one text value, bypassing the
				 * subfield setters; the end bound is FILLER0_Position 5.
				 */
				public int set_GRFIENR_Value(String content) {
					return setCharContentFor(GRFIENR_Position, FILLER0_Position, content, GRFIENR_Length);
				}
				/**
				 * Lazy initialisation: the first call builds GRFIENR with this group as parent and
				 * start 1, and later calls return the same object.
				 */
				public GRFIENR get_GRFIENR_Groupe_Value() {
					if (aGRFIENRRubGroupe == null) {
						aGRFIENRRubGroupe = new GRFIENR(this, GRFIENR_Position);
					}
					return aGRFIENRRubGroupe;
				}
				
				
				public int set_FILLER0_Value(String content) {
					return setCharContentFor(FILLER0_Position, Total_Length+1, content, FILLER0_Length);
				}
				
				public String get_FILLER0_Value() {
					return getCompleteContentForSegment().substring(FILLER0_Position -1);
				}
				
			}
			
			private GRNOMSEG aGRNOMSEGRubGroupe;
			private int GRNOMSEG_Position = 1;
			private int GRNOMSEG_Length = 6;
			
			/**
			 * Three-column group holding one numeric field that spans the whole group.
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
			
				/**
				 * The only field, so the end bound is Total_Length + 1 = 4.
				 */
				public int set_NULIG_Value(String content) {
					return setIntContentFor(NULIG_Position, Total_Length+1, content, NULIG_Length);
				}
				
				public String get_NULIG_Value() {
					return getCompleteContentForSegment().substring(NULIG_Position -1);
				}
				
				/**
				 * Integer form of the setter, with the same bounds as the String form.
				 */
				public int set_NULIG_Value(int content) {
					return setIntContentFor(NULIG_Position, Total_Length+1, content, NULIG_Length);
				}
				/**
				 * Passes the slice from index 0 to the end, with Total_Length 3 as the end
				 * argument, to getIntContentFor.
				 */
				public int get_NULIG_Int_Value() {
					return getIntContentFor(NULIG_Position, Total_Length,
					    getCompleteContentForSegment().substring(NULIG_Position -1), NULIG_Length);
				}
				
			}
			
			/**
			 * GRNULI8 starts at 7, immediately after the six-column GRNOMSEG.
			 */
			private GRNULI8 aGRNULI8RubGroupe;
			private int GRNULI8_Position = 7;
			private int GRNULI8_Length = 3;
			/**
			 * CORUB covers columns 10 to 15, and Total_Length 15 must match GRI13_Length in
			 * GRPR13.
			 */
			private int CORUB_Position = 10;
			private int CORUB_Length = 6;
			private int Total_Length = 15;
		
		
			public GRI13(GenericPacbaseSegment group, int beginningIndexInGroup) {
				setMotherGroup(group);
				setBeginningIndexInGroup(beginningIndexInGroup);
				setLengthGroup(Total_Length);
			}
		
			/**
			 * Writes the six-column GRNOMSEG span as text, ending at GRNULI8_Position 7.
			 */
			public int set_GRNOMSEG_Value(String content) {
				return setCharContentFor(GRNOMSEG_Position, GRNULI8_Position, content, GRNOMSEG_Length);
			}
			/**
			 * Builds GRNOMSEG once with this GRI13 as its parent and start 1.
			 */
			public GRNOMSEG get_GRNOMSEG_Groupe_Value() {
				if (aGRNOMSEGRubGroupe == null) {
					aGRNOMSEGRubGroupe = new GRNOMSEG(this, GRNOMSEG_Position);
				}
				return aGRNOMSEGRubGroupe;
			}
			
			
			/**
			 * Even though GRNULI8 holds a numeric field, setting the whole group goes through the
			 * character setter.
			 */
			public int set_GRNULI8_Value(String content) {
				return setCharContentFor(GRNULI8_Position, CORUB_Position, content, GRNULI8_Length);
			}
			/**
			 * Builds GRNULI8 once at offset 7 within GRI13.
			 */
			public GRNULI8 get_GRNULI8_Groupe_Value() {
				if (aGRNULI8RubGroupe == null) {
					aGRNULI8RubGroupe = new GRNULI8(this, GRNULI8_Position);
				}
				return aGRNULI8RubGroupe;
			}
			
			
			/**
			 * CORUB is GRI13's last field, so 16 (Total_Length + 1) is its end bound.
			 */
			public int set_CORUB_Value(String content) {
				return setCharContentFor(CORUB_Position, Total_Length+1, content, CORUB_Length);
			}
			
			public String get_CORUB_Value() {
				return getCompleteContentForSegment().substring(CORUB_Position -1);
			}
			
		}
		
		/**
		 * GRI13 occupies GRPR13 columns 1 to 15.
		 */
		private GRI13 aGRI13RubGroupe;
		private int GRI13_Position = 1;
		private int GRI13_Length = 15;
		
		/**
		 * Eighteen-column group: GRCORTOT in columns 1 to 4, then the fourteen-column BLANC.
		 */
		public class GRLIRUB extends PacbaseSegmentGroupe { 
			
			/**
			 * Four-column group of CORADA (1 to 2) and BLANC1 (3 to 4).
			 */
			public class GRCORTOT extends PacbaseSegmentGroupe { 
				
				private int CORADA_Position = 1;
				private int CORADA_Length = 2;
				private int BLANC1_Position = 3;
				private int BLANC1_Length = 2;
				private int Total_Length = 4;
			
			
				public GRCORTOT(GenericPacbaseSegment group, int beginningIndexInGroup) {
					setMotherGroup(group);
					setBeginningIndexInGroup(beginningIndexInGroup);
					setLengthGroup(Total_Length);
				}
			
				/**
				 * CORADA ends at BLANC1_Position 3, two columns.
				 */
				public int set_CORADA_Value(String content) {
					return setCharContentFor(CORADA_Position, BLANC1_Position, content, CORADA_Length);
				}
				
				public String get_CORADA_Value() {
					return getCompleteContentForSegment().substring(CORADA_Position -1 ,BLANC1_Position -1);
				}
				
				/**
				 * BLANC1 is last, so its end bound is 5.
				 */
				public int set_BLANC1_Value(String content) {
					return setCharContentFor(BLANC1_Position, Total_Length+1, content, BLANC1_Length);
				}
				
				public String get_BLANC1_Value() {
					return getCompleteContentForSegment().substring(BLANC1_Position -1);
				}
				
			}
			
			/**
			 * Cache for the GRCORTOT view, filled on first access.
			 */
			private GRCORTOT aGRCORTOTRubGroupe;
			private int GRCORTOT_Position = 1;
			private int GRCORTOT_Length = 4;
			/**
			 * BLANC runs from 5 to 18: 5 + 14 − 1 = 18 = Total_Length.
			 */
			private int BLANC_Position = 5;
			private int BLANC_Length = 14;
			private int Total_Length = 18;
		
		
			public GRLIRUB(GenericPacbaseSegment group, int beginningIndexInGroup) {
				setMotherGroup(group);
				setBeginningIndexInGroup(beginningIndexInGroup);
				setLengthGroup(Total_Length);
			}
		
			/**
			 * Writes GRCORTOT's four columns as text, ending at BLANC_Position 5.
			 */
			public int set_GRCORTOT_Value(String content) {
				return setCharContentFor(GRCORTOT_Position, BLANC_Position, content, GRCORTOT_Length);
			}
			/**
			 * Builds GRCORTOT once at offset 1 within GRLIRUB.
			 */
			public GRCORTOT get_GRCORTOT_Groupe_Value() {
				if (aGRCORTOTRubGroupe == null) {
					aGRCORTOTRubGroupe = new GRCORTOT(this, GRCORTOT_Position);
				}
				return aGRCORTOTRubGroupe;
			}
			
			
			public int set_BLANC_Value(String content) {
				return setCharContentFor(BLANC_Position, Total_Length+1, content, BLANC_Length);
			}
			
			/**
			 * Returns from index 4 to the end of the group's content.
			 */
			public String get_BLANC_Value() {
				return getCompleteContentForSegment().substring(BLANC_Position -1);
			}
			
		}
		
		/**
		 * GRLIRUB starts at 16, right after GRI13's 15 columns, and ends at 33.
		 */
		private GRLIRUB aGRLIRUBRubGroupe;
		private int GRLIRUB_Position = 16;
		private int GRLIRUB_Length = 18;
		/**
		 * PICTUI (34 to 43), USAGEI (44) and REPET (45 to 47) sit between GRLIRUB and GRNRURE.
		 */
		private int PICTUI_Position = 34;
		private int PICTUI_Length = 10;
		private int USAGEI_Position = 44;
		private int USAGEI_Length = 1;
		private int REPET_Position = 45;
		private int REPET_Length = 3;
		
		/**
		 * Two-column group containing one numeric field that spans the whole group.
		 */
		public class GRNRURE extends PacbaseSegmentGroupe { 
			
			private int NRUR9_Position = 1;
			private int NRUR9_Length = 2;
			private int Total_Length = 2;
		
		
			public GRNRURE(GenericPacbaseSegment group, int beginningIndexInGroup) {
				setMotherGroup(group);
				setBeginningIndexInGroup(beginningIndexInGroup);
				setLengthGroup(Total_Length);
			}
		
			/**
			 * Sole field, so the end bound is Total_Length + 1 = 3.
			 */
			public int set_NRUR9_Value(String content) {
				return setIntContentFor(NRUR9_Position, Total_Length+1, content, NRUR9_Length);
			}
			
			public String get_NRUR9_Value() {
				return getCompleteContentForSegment().substring(NRUR9_Position -1);
			}
			
			public int set_NRUR9_Value(int content) {
				return setIntContentFor(NRUR9_Position, Total_Length+1, content, NRUR9_Length);
			}
			/**
			 * Passes Total_Length 2 as the end argument together with the slice from index 0.
			 */
			public int get_NRUR9_Int_Value() {
				return getIntContentFor(NRUR9_Position, Total_Length,
				    getCompleteContentForSegment().substring(NRUR9_Position -1), NRUR9_Length);
			}
			
		}
		
		/**
		 * GRNRURE at 48 to 49, then the single-column INDIC at 50.
		 */
		private GRNRURE aGRNRURERubGroupe;
		private int GRNRURE_Position = 48;
		private int GRNRURE_Length = 2;
		private int INDIC_Position = 50;
		private int INDIC_Length = 1;
		
		/**
		 * Twenty-column group: GRSTRCO (1 to 6), GRCONTR (7 to 10) and VCONT (11 to 20).
		 */
		public class GRCONT extends PacbaseSegmentGroupe { 
			
			/**
			 * Six one-column text fields; each field's end is the next field's start, and the
			 * sixth ends at Total_Length + 1 = 7.
			 */
			public class GRSTRCO extends PacbaseSegmentGroupe { 
				
				private int STRCO1_Position = 1;
				private int STRCO1_Length = 1;
				private int STRCO2_Position = 2;
				private int STRCO2_Length = 1;
				private int STRCO3_Position = 3;
				private int STRCO3_Length = 1;
				private int STRCO4_Position = 4;
				private int STRCO4_Length = 1;
				private int STRCO5_Position = 5;
				private int STRCO5_Length = 1;
				private int STRCO6_Position = 6;
				private int STRCO6_Length = 1;
				private int Total_Length = 6;
			
			
				public GRSTRCO(GenericPacbaseSegment group, int beginningIndexInGroup) {
					setMotherGroup(group);
					setBeginningIndexInGroup(beginningIndexInGroup);
					setLengthGroup(Total_Length);
				}
			
				/**
				 * STRCO1 covers group column 1 only: the end bound is STRCO2_Position 2.
				 */
				public int set_STRCO1_Value(String content) {
					return setCharContentFor(STRCO1_Position, STRCO2_Position, content, STRCO1_Length);
				}
				
				public String get_STRCO1_Value() {
					return getCompleteContentForSegment().substring(STRCO1_Position -1 ,STRCO2_Position -1);
				}
				
				public int set_STRCO2_Value(String content) {
					return setCharContentFor(STRCO2_Position, STRCO3_Position, content, STRCO2_Length);
				}
				
				public String get_STRCO2_Value() {
					return getCompleteContentForSegment().substring(STRCO2_Position -1 ,STRCO3_Position -1);
				}
				
				public int set_STRCO3_Value(String content) {
					return setCharContentFor(STRCO3_Position, STRCO4_Position, content, STRCO3_Length);
				}
				
				public String get_STRCO3_Value() {
					return getCompleteContentForSegment().substring(STRCO3_Position -1 ,STRCO4_Position -1);
				}
				
				public int set_STRCO4_Value(String content) {
					return setCharContentFor(STRCO4_Position, STRCO5_Position, content, STRCO4_Length);
				}
				
				public String get_STRCO4_Value() {
					return getCompleteContentForSegment().substring(STRCO4_Position -1 ,STRCO5_Position -1);
				}
				
				public int set_STRCO5_Value(String content) {
					return setCharContentFor(STRCO5_Position, STRCO6_Position, content, STRCO5_Length);
				}
				
				public String get_STRCO5_Value() {
					return getCompleteContentForSegment().substring(STRCO5_Position -1 ,STRCO6_Position -1);
				}
				
				/**
				 * STRCO6 is last, so 7 is used as its exclusive end.
				 */
				public int set_STRCO6_Value(String content) {
					return setCharContentFor(STRCO6_Position, Total_Length+1, content, STRCO6_Length);
				}
				
				/**
				 * Reads from index 5 to the end of the group content.
				 */
				public String get_STRCO6_Value() {
					return getCompleteContentForSegment().substring(STRCO6_Position -1);
				}
				
			}
			
			/**
			 * Cache for the GRSTRCO view inside GRCONT.
			 */
			private GRSTRCO aGRSTRCORubGroupe;
			private int GRSTRCO_Position = 1;
			private int GRSTRCO_Length = 6;
			
			/**
			 * Four-column group: the three-column GRCONTC followed by the one-column SCONT.
			 */
			public class GRCONTR extends PacbaseSegmentGroupe { 
				
				/**
				 * Three one-column text fields: CLASC, LCONT and NEGAT.
				 */
				public class GRCONTC extends PacbaseSegmentGroupe { 
					
					private int CLASC_Position = 1;
					private int CLASC_Length = 1;
					private int LCONT_Position = 2;
					private int LCONT_Length = 1;
					private int NEGAT_Position = 3;
					private int NEGAT_Length = 1;
					private int Total_Length = 3;
				
				
					public GRCONTC(GenericPacbaseSegment group, int beginningIndexInGroup) {
						setMotherGroup(group);
						setBeginningIndexInGroup(beginningIndexInGroup);
						setLengthGroup(Total_Length);
					}
				
					/**
					 * CLASC ends at LCONT_Position 2.
					 */
					public int set_CLASC_Value(String content) {
						return setCharContentFor(CLASC_Position, LCONT_Position, content, CLASC_Length);
					}
					
					public String get_CLASC_Value() {
						return getCompleteContentForSegment().substring(CLASC_Position -1 ,LCONT_Position -1);
					}
					
					public int set_LCONT_Value(String content) {
						return setCharContentFor(LCONT_Position, NEGAT_Position, content, LCONT_Length);
					}
					
					public String get_LCONT_Value() {
						return getCompleteContentForSegment().substring(LCONT_Position -1 ,NEGAT_Position -1);
					}
					
					/**
					 * NEGAT is last, so its end bound is Total_Length + 1 = 4.
					 */
					public int set_NEGAT_Value(String content) {
						return setCharContentFor(NEGAT_Position, Total_Length+1, content, NEGAT_Length);
					}
					
					public String get_NEGAT_Value() {
						return getCompleteContentForSegment().substring(NEGAT_Position -1);
					}
					
				}
				
				/**
				 * GRCONTC takes columns 1 to 3, and SCONT follows at 4.
				 */
				private GRCONTC aGRCONTCRubGroupe;
				private int GRCONTC_Position = 1;
				private int GRCONTC_Length = 3;
				private int SCONT_Position = 4;
				private int SCONT_Length = 1;
				private int Total_Length = 4;
			
			
				public GRCONTR(GenericPacbaseSegment group, int beginningIndexInGroup) {
					setMotherGroup(group);
					setBeginningIndexInGroup(beginningIndexInGroup);
					setLengthGroup(Total_Length);
				}
			
				/**
				 * Writes GRCONTC's three columns as one text value, ending at SCONT_Position 4.
				 */
				public int set_GRCONTC_Value(String content) {
					return setCharContentFor(GRCONTC_Position, SCONT_Position, content, GRCONTC_Length);
				}
				/**
				 * Creates GRCONTC once with this GRCONTR as its parent.
				 */
				public GRCONTC get_GRCONTC_Groupe_Value() {
					if (aGRCONTCRubGroupe == null) {
						aGRCONTCRubGroupe = new GRCONTC(this, GRCONTC_Position);
					}
					return aGRCONTCRubGroupe;
				}
				
				
				/**
				 * SCONT is last, so 5 is the exclusive end.
				 */
				public int set_SCONT_Value(String content) {
					return setCharContentFor(SCONT_Position, Total_Length+1, content, SCONT_Length);
				}
				
				public String get_SCONT_Value() {
					return getCompleteContentForSegment().substring(SCONT_Position -1);
				}
				
			}
			
			/**
			 * GRCONTR sits at GRCONT columns 7 to 10, and VCONT fills 11 to 20.
			 */
			private GRCONTR aGRCONTRRubGroupe;
			private int GRCONTR_Position = 7;
			private int GRCONTR_Length = 4;
			private int VCONT_Position = 11;
			private int VCONT_Length = 10;
			private int Total_Length = 20;
		
		
			public GRCONT(GenericPacbaseSegment group, int beginningIndexInGroup) {
				setMotherGroup(group);
				setBeginningIndexInGroup(beginningIndexInGroup);
				setLengthGroup(Total_Length);
			}
		
			/**
			 * Writes the six GRSTRCO columns at once, ending at GRCONTR_Position 7.
			 */
			public int set_GRSTRCO_Value(String content) {
				return setCharContentFor(GRSTRCO_Position, GRCONTR_Position, content, GRSTRCO_Length);
			}
			/**
			 * Builds GRSTRCO once at offset 1 inside GRCONT.
			 */
			public GRSTRCO get_GRSTRCO_Groupe_Value() {
				if (aGRSTRCORubGroupe == null) {
					aGRSTRCORubGroupe = new GRSTRCO(this, GRSTRCO_Position);
				}
				return aGRSTRCORubGroupe;
			}
			
			
			/**
			 * Writes the four GRCONTR columns at once, ending at VCONT_Position 11.
			 */
			public int set_GRCONTR_Value(String content) {
				return setCharContentFor(GRCONTR_Position, VCONT_Position, content, GRCONTR_Length);
			}
			/**
			 * Builds GRCONTR once at offset 7 inside GRCONT.
			 */
			public GRCONTR get_GRCONTR_Groupe_Value() {
				if (aGRCONTRRubGroupe == null) {
					aGRCONTRRubGroupe = new GRCONTR(this, GRCONTR_Position);
				}
				return aGRCONTRRubGroupe;
			}
			
			
			/**
			 * VCONT is GRCONT's last field, so the end bound is 21.
			 */
			public int set_VCONT_Value(String content) {
				return setCharContentFor(VCONT_Position, Total_Length+1, content, VCONT_Length);
			}
			
			public String get_VCONT_Value() {
				return getCompleteContentForSegment().substring(VCONT_Position -1);
			}
			
		}
		
		/**
		 * GRCONT spans GRPR13 columns 51 to 70.
		 */
		private GRCONT aGRCONTRubGroupe;
		private int GRCONT_Position = 51;
		private int GRCONT_Length = 20;
		
		/**
		 * Ten-column group of three text fields: COFIM (1 to 2), NUENM (3 to 4) and CORUM (5 to
		 * 10).
		 */
		public class GRCOFIM3 extends PacbaseSegmentGroupe { 
			
			private int COFIM_Position = 1;
			private int COFIM_Length = 2;
			private int NUENM_Position = 3;
			private int NUENM_Length = 2;
			private int CORUM_Position = 5;
			private int CORUM_Length = 6;
			private int Total_Length = 10;
		
		
			public GRCOFIM3(GenericPacbaseSegment group, int beginningIndexInGroup) {
				setMotherGroup(group);
				setBeginningIndexInGroup(beginningIndexInGroup);
				setLengthGroup(Total_Length);
			}
		
			/**
			 * COFIM ends at NUENM_Position 3.
			 */
			public int set_COFIM_Value(String content) {
				return setCharContentFor(COFIM_Position, NUENM_Position, content, COFIM_Length);
			}
			
			public String get_COFIM_Value() {
				return getCompleteContentForSegment().substring(COFIM_Position -1 ,NUENM_Position -1);
			}
			
			/**
			 * NUENM ends at CORUM_Position 5.
			 */
			public int set_NUENM_Value(String content) {
				return setCharContentFor(NUENM_Position, CORUM_Position, content, NUENM_Length);
			}
			
			public String get_NUENM_Value() {
				return getCompleteContentForSegment().substring(NUENM_Position -1 ,CORUM_Position -1);
			}
			
			/**
			 * CORUM is last, so its end bound is 11.
			 */
			public int set_CORUM_Value(String content) {
				return setCharContentFor(CORUM_Position, Total_Length+1, content, CORUM_Length);
			}
			
			public String get_CORUM_Value() {
				return getCompleteContentForSegment().substring(CORUM_Position -1);
			}
			
		}
		
		/**
		 * GRCOFIM3 covers 71 to 80. It is followed by LORUBI (81 to 85), LORUBE (86 to 90), LIRUBC
		 * (91 to 108), TYAPP (109) and TYAPP3 (110).
		 */
		private GRCOFIM3 aGRCOFIM3RubGroupe;
		private int GRCOFIM3_Position = 71;
		private int GRCOFIM3_Length = 10;
		private int LORUBI_Position = 81;
		private int LORUBI_Length = 5;
		private int LORUBE_Position = 86;
		private int LORUBE_Length = 5;
		private int LIRUBC_Position = 91;
		private int LIRUBC_Length = 18;
		private int TYAPP_Position = 109;
		private int TYAPP_Length = 1;
		private int TYAPP3_Position = 110;
		private int TYAPP3_Length = 1;
		
		/**
		 * Three-column group holding the single numeric field LORUBS.
		 */
		public class GR3LORUS extends PacbaseSegmentGroupe { 
			
			private int LORUBS_Position = 1;
			private int LORUBS_Length = 3;
			private int Total_Length = 3;
		
		
			public GR3LORUS(GenericPacbaseSegment group, int beginningIndexInGroup) {
				setMotherGroup(group);
				setBeginningIndexInGroup(beginningIndexInGroup);
				setLengthGroup(Total_Length);
			}
		
			/**
			 * Sole field, so the end bound is Total_Length + 1 = 4.
			 */
			public int set_LORUBS_Value(String content) {
				return setIntContentFor(LORUBS_Position, Total_Length+1, content, LORUBS_Length);
			}
			
			public String get_LORUBS_Value() {
				return getCompleteContentForSegment().substring(LORUBS_Position -1);
			}
			
			public int set_LORUBS_Value(int content) {
				return setIntContentFor(LORUBS_Position, Total_Length+1, content, LORUBS_Length);
			}
			/**
			 * Hands the whole slice from index 0 to getIntContentFor, with Total_Length 3 as the
			 * end argument.
			 */
			public int get_LORUBS_Int_Value() {
				return getIntContentFor(LORUBS_Position, Total_Length,
				    getCompleteContentForSegment().substring(LORUBS_Position -1), LORUBS_Length);
			}
			
		}
		
		/**
		 * GR3LORUS at 111 to 113, followed by three single-column fields at 114, 115 and 116.
		 */
		private GR3LORUS aGR3LORUSRubGroupe;
		private int GR3LORUS_Position = 111;
		private int GR3LORUS_Length = 3;
		private int NBCRU_Position = 114;
		private int NBCRU_Length = 1;
		private int IDENTM_Position = 115;
		private int IDENTM_Length = 1;
		private int TDESCR_Position = 116;
		private int TDESCR_Length = 1;
		/**
		 * Must match GRPR13_Length in the outer class; the final field, TDESCR at 116, ends
		 * exactly here.
		 */
		private int Total_Length = 116;
	
	
		/**
		 * Registers the EL13 record as parent with start column 36, so the nested groups below
		 * resolve their offsets through this object.
		 */
		public GRPR13(GenericPacbaseSegment group, int beginningIndexInGroup) {
			setMotherGroup(group);
			setBeginningIndexInGroup(beginningIndexInGroup);
			setLengthGroup(Total_Length);
		}
	
		/**
		 * Writes GRI13's fifteen columns as text; the end bound is GRLIRUB_Position 16.
		 */
		public int set_GRI13_Value(String content) {
			return setCharContentFor(GRI13_Position, GRLIRUB_Position, content, GRI13_Length);
		}
		/**
		 * Builds GRI13 once at offset 1 within GRPR13 and returns the cached view afterwards.
		 */
		public GRI13 get_GRI13_Groupe_Value() {
			if (aGRI13RubGroupe == null) {
				aGRI13RubGroupe = new GRI13(this, GRI13_Position);
			}
			return aGRI13RubGroupe;
		}
		
		
		/**
		 * Writes GRLIRUB's eighteen columns as text, ending at PICTUI_Position 34.
		 */
		public int set_GRLIRUB_Value(String content) {
			return setCharContentFor(GRLIRUB_Position, PICTUI_Position, content, GRLIRUB_Length);
		}
		/**
		 * Builds GRLIRUB once at offset 16.
		 */
		public GRLIRUB get_GRLIRUB_Groupe_Value() {
			if (aGRLIRUBRubGroupe == null) {
				aGRLIRUBRubGroupe = new GRLIRUB(this, GRLIRUB_Position);
			}
			return aGRLIRUBRubGroupe;
		}
		
		
		/**
		 * PICTUI covers columns 34 to 43, ending at USAGEI_Position 44.
		 */
		public int set_PICTUI_Value(String content) {
			return setCharContentFor(PICTUI_Position, USAGEI_Position, content, PICTUI_Length);
		}
		
		public String get_PICTUI_Value() {
			return getCompleteContentForSegment().substring(PICTUI_Position -1 ,USAGEI_Position -1);
		}
		
		public int set_USAGEI_Value(String content) {
			return setCharContentFor(USAGEI_Position, REPET_Position, content, USAGEI_Length);
		}
		
		public String get_USAGEI_Value() {
			return getCompleteContentForSegment().substring(USAGEI_Position -1 ,REPET_Position -1);
		}
		
		/**
		 * REPET is numeric and covers 45 to 47. Its end bound is GRNRURE_Position 48 because a
		 * group follows it directly.
		 */
		public int set_REPET_Value(String content) {
			return setIntContentFor(REPET_Position, GRNRURE_Position, content, REPET_Length);
		}
		
		/**
		 * Java indexes 44 to 47 give the three REPET characters.
		 */
		public String get_REPET_Value() {
			return getCompleteContentForSegment().substring(REPET_Position -1 ,GRNRURE_Position -1);
		}
		
		public int set_REPET_Value(int content) {
			return setIntContentFor(REPET_Position, GRNRURE_Position, content, REPET_Length);
		}
		/**
		 * Parses the three REPET characters through getIntContentFor with the same bounds as the
		 * setters.
		 */
		public int get_REPET_Int_Value() {
			return getIntContentFor(REPET_Position, GRNRURE_Position,
			    getCompleteContentForSegment().substring(REPET_Position -1 ,GRNRURE_Position -1), REPET_Length);
		}
		/**
		 * Writes GRNRURE's two columns as text, ending at INDIC_Position 50.
		 */
		public int set_GRNRURE_Value(String content) {
			return setCharContentFor(GRNRURE_Position, INDIC_Position, content, GRNRURE_Length);
		}
		/**
		 * Builds GRNRURE once at offset 48.
		 */
		public GRNRURE get_GRNRURE_Groupe_Value() {
			if (aGRNRURERubGroupe == null) {
				aGRNRURERubGroupe = new GRNRURE(this, GRNRURE_Position);
			}
			return aGRNRURERubGroupe;
		}
		
		
		/**
		 * INDIC is the single column 50, ending where GRCONT begins at 51.
		 */
		public int set_INDIC_Value(String content) {
			return setCharContentFor(INDIC_Position, GRCONT_Position, content, INDIC_Length);
		}
		
		public String get_INDIC_Value() {
			return getCompleteContentForSegment().substring(INDIC_Position -1 ,GRCONT_Position -1);
		}
		
		/**
		 * Writes all twenty GRCONT columns as text, ending at GRCOFIM3_Position 71.
		 */
		public int set_GRCONT_Value(String content) {
			return setCharContentFor(GRCONT_Position, GRCOFIM3_Position, content, GRCONT_Length);
		}
		/**
		 * Builds GRCONT once at offset 51.
		 */
		public GRCONT get_GRCONT_Groupe_Value() {
			if (aGRCONTRubGroupe == null) {
				aGRCONTRubGroupe = new GRCONT(this, GRCONT_Position);
			}
			return aGRCONTRubGroupe;
		}
		
		
		/**
		 * Writes GRCOFIM3's ten columns as text, ending at LORUBI_Position 81.
		 */
		public int set_GRCOFIM3_Value(String content) {
			return setCharContentFor(GRCOFIM3_Position, LORUBI_Position, content, GRCOFIM3_Length);
		}
		/**
		 * Builds GRCOFIM3 once at offset 71.
		 */
		public GRCOFIM3 get_GRCOFIM3_Groupe_Value() {
			if (aGRCOFIM3RubGroupe == null) {
				aGRCOFIM3RubGroupe = new GRCOFIM3(this, GRCOFIM3_Position);
			}
			return aGRCOFIM3RubGroupe;
		}
		
		
		/**
		 * LORUBI is a five-column numeric field from 81 to 85.
		 */
		public int set_LORUBI_Value(String content) {
			return setIntContentFor(LORUBI_Position, LORUBE_Position, content, LORUBI_Length);
		}
		
		public String get_LORUBI_Value() {
			return getCompleteContentForSegment().substring(LORUBI_Position -1 ,LORUBE_Position -1);
		}
		
		public int set_LORUBI_Value(int content) {
			return setIntContentFor(LORUBI_Position, LORUBE_Position, content, LORUBI_Length);
		}
		/**
		 * The slice substring(80, 85) is passed to getIntContentFor.
		 */
		public int get_LORUBI_Int_Value() {
			return getIntContentFor(LORUBI_Position, LORUBE_Position,
			    getCompleteContentForSegment().substring(LORUBI_Position -1 ,LORUBE_Position -1), LORUBI_Length);
		}
		/**
		 * LORUBE is the next five-column numeric field, from 86 to 90.
		 */
		public int set_LORUBE_Value(String content) {
			return setIntContentFor(LORUBE_Position, LIRUBC_Position, content, LORUBE_Length);
		}
		
		public String get_LORUBE_Value() {
			return getCompleteContentForSegment().substring(LORUBE_Position -1 ,LIRUBC_Position -1);
		}
		
		public int set_LORUBE_Value(int content) {
			return setIntContentFor(LORUBE_Position, LIRUBC_Position, content, LORUBE_Length);
		}
		public int get_LORUBE_Int_Value() {
			return getIntContentFor(LORUBE_Position, LIRUBC_Position,
			    getCompleteContentForSegment().substring(LORUBE_Position -1 ,LIRUBC_Position -1), LORUBE_Length);
		}
		/**
		 * LIRUBC is an eighteen-column text field, from 91 to 108.
		 */
		public int set_LIRUBC_Value(String content) {
			return setCharContentFor(LIRUBC_Position, TYAPP_Position, content, LIRUBC_Length);
		}
		
		public String get_LIRUBC_Value() {
			return getCompleteContentForSegment().substring(LIRUBC_Position -1 ,TYAPP_Position -1);
		}
		
		/**
		 * TYAPP and TYAPP3 are adjacent single columns at 109 and 110.
		 */
		public int set_TYAPP_Value(String content) {
			return setCharContentFor(TYAPP_Position, TYAPP3_Position, content, TYAPP_Length);
		}
		
		public String get_TYAPP_Value() {
			return getCompleteContentForSegment().substring(TYAPP_Position -1 ,TYAPP3_Position -1);
		}
		
		public int set_TYAPP3_Value(String content) {
			return setCharContentFor(TYAPP3_Position, GR3LORUS_Position, content, TYAPP3_Length);
		}
		
		public String get_TYAPP3_Value() {
			return getCompleteContentForSegment().substring(TYAPP3_Position -1 ,GR3LORUS_Position -1);
		}
		
		/**
		 * Writes GR3LORUS's three columns as text, ending at NBCRU_Position 114.
		 */
		public int set_GR3LORUS_Value(String content) {
			return setCharContentFor(GR3LORUS_Position, NBCRU_Position, content, GR3LORUS_Length);
		}
		/**
		 * Builds GR3LORUS once at offset 111.
		 */
		public GR3LORUS get_GR3LORUS_Groupe_Value() {
			if (aGR3LORUSRubGroupe == null) {
				aGR3LORUSRubGroupe = new GR3LORUS(this, GR3LORUS_Position);
			}
			return aGR3LORUSRubGroupe;
		}
		
		
		public int set_NBCRU_Value(String content) {
			return setCharContentFor(NBCRU_Position, IDENTM_Position, content, NBCRU_Length);
		}
		
		public String get_NBCRU_Value() {
			return getCompleteContentForSegment().substring(NBCRU_Position -1 ,IDENTM_Position -1);
		}
		
		public int set_IDENTM_Value(String content) {
			return setCharContentFor(IDENTM_Position, TDESCR_Position, content, IDENTM_Length);
		}
		
		public String get_IDENTM_Value() {
			return getCompleteContentForSegment().substring(IDENTM_Position -1 ,TDESCR_Position -1);
		}
		
		/**
		 * TDESCR is GRPR13's last column, so the end bound is Total_Length + 1 = 117.
		 */
		public int set_TDESCR_Value(String content) {
			return setCharContentFor(TDESCR_Position, Total_Length+1, content, TDESCR_Length);
		}
		
		/**
		 * Reads from index 115 to the end of the group content.
		 */
		public String get_TDESCR_Value() {
			return getCompleteContentForSegment().substring(TDESCR_Position -1);
		}
		
	}
	
	/**
	 * Fields following GRPR13: NIVRU (152 to 153), ADRUBI (154 to 158), COMOU2 (159 to 160), TIRUB
	 * (161 to 178) and TYRUB (179).
	 */
	private static int NIVRU_Position = 152;
	private static int NIVRU_Length = 2;
	private static int ADRUBI_Position = 154;
	private static int ADRUBI_Length = 5;
	private static int COMOU2_Position = 159;
	private static int COMOU2_Length = 2;
	private static int TIRUB_Position = 161;
	private static int TIRUB_Length = 18;
	private static int TYRUB_Position = 179;
	private static int TYRUB_Length = 1;
	/**
	 * Record width: TYRUB at 179 with length 1 ends exactly here. It is also passed to
	 * initializeWith by both constructors.
	 */
	private static int Total_Length = 179;


	/**
	 * Starts the record from a blank string together with the full width of 179.
	 */
	public EL13() {
		initializeWith("                                                                                                    ", Total_Length);
	}
	
	/**
	 * Puts one blank in front of the supplied text before initialisation, so the supplied
	 * characters come after that blank in the string given to initializeWith.
	 */
	public EL13(String content) {
		initializeWith (" " + content, Total_Length );
	}

	/**
	 * Writes columns 1 to 27 as one text value; the end bound is NUENR_Position 28.
	 */
	public int set_GRCLEEL_Value(String content) {
		return setCharContentFor(GRCLEEL_Position, NUENR_Position, content, GRCLEEL_Length);
	}
	/**
	 * Creates the GRCLEEL view on first call with this record as parent and start 1, then returns
	 * the same instance.
	 */
	public GRCLEEL get_GRCLEEL_Groupe_Value() {
		if (aGRCLEELRubGroupe == null) {
			aGRCLEELRubGroupe = new GRCLEEL(this, GRCLEEL_Position);
		}
		return aGRCLEELRubGroupe;
	}
	
	
	/**
	 * NUENR is text, ending at COCA_Position 30.
	 */
	public int set_NUENR_Value(String content) {
		return setCharContentFor(NUENR_Position, COCA_Position, content, NUENR_Length);
	}
	
	/**
	 * substring(27, 29) gives the two characters at columns 28 and 29.
	 */
	public String get_NUENR_Value() {
		return getCompleteContentForSegment().substring(NUENR_Position -1 ,COCA_Position -1);
	}
	
	/**
	 * COCA covers 30 to 31, ending at GRTYBLOC_Position 32.
	 */
	public int set_COCA_Value(String content) {
		return setCharContentFor(COCA_Position, GRTYBLOC_Position, content, COCA_Length);
	}
	
	public String get_COCA_Value() {
		return getCompleteContentForSegment().substring(COCA_Position -1 ,GRTYBLOC_Position -1);
	}
	
	/**
	 * Writes GRTYBLOC's two columns, ending at FABLOC_Position 34.
	 */
	public int set_GRTYBLOC_Value(String content) {
		return setCharContentFor(GRTYBLOC_Position, FABLOC_Position, content, GRTYBLOC_Length);
	}
	/**
	 * Builds GRTYBLOC once at offset 32.
	 */
	public GRTYBLOC get_GRTYBLOC_Groupe_Value() {
		if (aGRTYBLOCRubGroupe == null) {
			aGRTYBLOCRubGroupe = new GRTYBLOC(this, GRTYBLOC_Position);
		}
		return aGRTYBLOCRubGroupe;
	}
	
	
	/**
	 * FABLOC covers column 34 only.
	 */
	public int set_FABLOC_Value(String content) {
		return setCharContentFor(FABLOC_Position, XOPEUR_Position, content, FABLOC_Length);
	}
	
	public String get_FABLOC_Value() {
		return getCompleteContentForSegment().substring(FABLOC_Position -1 ,XOPEUR_Position -1);
	}
	
	/**
	 * XOPEUR covers column 35 only, ending where GRPR13 begins.
	 */
	public int set_XOPEUR_Value(String content) {
		return setCharContentFor(XOPEUR_Position, GRPR13_Position, content, XOPEUR_Length);
	}
	
	public String get_XOPEUR_Value() {
		return getCompleteContentForSegment().substring(XOPEUR_Position -1 ,GRPR13_Position -1);
	}
	
	/**
	 * Writes the full 116-column GRPR13 block as text, ending at NIVRU_Position 152.
	 */
	public int set_GRPR13_Value(String content) {
		return setCharContentFor(GRPR13_Position, NIVRU_Position, content, GRPR13_Length);
	}
	/**
	 * Builds GRPR13 once at offset 36; every nested group under it is reached through this object.
	 */
	public GRPR13 get_GRPR13_Groupe_Value() {
		if (aGRPR13RubGroupe == null) {
			aGRPR13RubGroupe = new GRPR13(this, GRPR13_Position);
		}
		return aGRPR13RubGroupe;
	}
	
	
	/**
	 * NIVRU is a two-column numeric field, ending at ADRUBI_Position 154.
	 */
	public int set_NIVRU_Value(String content) {
		return setIntContentFor(NIVRU_Position, ADRUBI_Position, content, NIVRU_Length);
	}
	
	public String get_NIVRU_Value() {
		return getCompleteContentForSegment().substring(NIVRU_Position -1 ,ADRUBI_Position -1);
	}
	
	/**
	 * Integer form, using the same 152–154 bounds.
	 */
	public int set_NIVRU_Value(int content) {
		return setIntContentFor(NIVRU_Position, ADRUBI_Position, content, NIVRU_Length);
	}
	/**
	 * Passes substring(151, 153) to getIntContentFor.
	 */
	public int get_NIVRU_Int_Value() {
		return getIntContentFor(NIVRU_Position, ADRUBI_Position,
		    getCompleteContentForSegment().substring(NIVRU_Position -1 ,ADRUBI_Position -1), NIVRU_Length);
	}
	/**
	 * ADRUBI is a five-column numeric field from 154 to 158.
	 */
	public int set_ADRUBI_Value(String content) {
		return setIntContentFor(ADRUBI_Position, COMOU2_Position, content, ADRUBI_Length);
	}
	
	public String get_ADRUBI_Value() {
		return getCompleteContentForSegment().substring(ADRUBI_Position -1 ,COMOU2_Position -1);
	}
	
	public int set_ADRUBI_Value(int content) {
		return setIntContentFor(ADRUBI_Position, COMOU2_Position, content, ADRUBI_Length);
	}
	/**
	 * Passes the slice substring(153, 158) to getIntContentFor.
	 */
	public int get_ADRUBI_Int_Value() {
		return getIntContentFor(ADRUBI_Position, COMOU2_Position,
		    getCompleteContentForSegment().substring(ADRUBI_Position -1 ,COMOU2_Position -1), ADRUBI_Length);
	}
	/**
	 * COMOU2 is text covering 159 to 160.
	 */
	public int set_COMOU2_Value(String content) {
		return setCharContentFor(COMOU2_Position, TIRUB_Position, content, COMOU2_Length);
	}
	
	public String get_COMOU2_Value() {
		return getCompleteContentForSegment().substring(COMOU2_Position -1 ,TIRUB_Position -1);
	}
	
	/**
	 * TIRUB is eighteen text columns from 161 to 178, ending at TYRUB_Position 179.
	 */
	public int set_TIRUB_Value(String content) {
		return setCharContentFor(TIRUB_Position, TYRUB_Position, content, TIRUB_Length);
	}
	
	public String get_TIRUB_Value() {
		return getCompleteContentForSegment().substring(TIRUB_Position -1 ,TYRUB_Position -1);
	}
	
	/**
	 * TYRUB is the record's last column, so Total_Length + 1 = 180 is the end bound.
	 */
	public int set_TYRUB_Value(String content) {
		return setCharContentFor(TYRUB_Position, Total_Length+1, content, TYRUB_Length);
	}
	
	/**
	 * Reads from index 178 to the end of the record content.
	 */
	public String get_TYRUB_Value() {
		return getCompleteContentForSegment().substring(TYRUB_Position -1);
	}
	

}
