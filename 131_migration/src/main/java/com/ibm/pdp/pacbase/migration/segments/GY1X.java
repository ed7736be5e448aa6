/*
 * Maps one fixed-width 121-character record onto named fields, each read and written by a
 * get_/set_ pair built from its 1-based start position and the start of the next field. Three
 * composite fields (GRPAFTAB, GRSESSI, GRSESVRA) can also be reached as inner group objects, whose
 * sub-fields use positions counted from the group's own start. Each group object is built on first
 * request and then cached per record. NUSES, NSVER, NUSESA and NSVERA are written through
 * setIntContentFor and also have int overloads. The other fields go through setCharContentFor, and
 * acceptTransformation hands the record to a Transformation.
 */
package com.ibm.pdp.pacbase.migration.segments;

import com.ibm.pdp.pacbase.util.extraction.dialog.model.PacbaseSegmentGroupe;
import com.ibm.pdp.pacbase.util.segment.GenericPacbaseSegment;

public class GY1X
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
			
			/**
			 * Registers the parent and the offset within it before the length, so positions
			 * 1..Total_Length in this class are read relative to that offset.
			 */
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
				// Converts 1-based positions to Java's 0-based substring bounds: X01A at 1, ending
				// before X02A at 2, becomes substring(0, 1).
				return this.getCompleteContentForSegment().substring(X01A_Position-1, X02A_Position-1);
			}

			public int set_X02A_Value(String content) {
				// The last sub-field has no following field, so Total_Length+1 (here 4) serves as
				// its exclusive end position.
				return this.setCharContentFor(X02A_Position, Total_Length+1, 
											  content, X02A_Length);
			}

			public String get_X02A_Value() {
				// Open-ended substring: reads from X02A to the end of whatever content the group
				// returns.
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
		
		/**
		 * Equals the sub-field lengths 3 + 3 + 4, and is the length given to setLengthGroup.
		 */
		private int Total_Length = 10;			
		
		public GRPAFTAB(GenericPacbaseSegment group, int beginningIndexInGroup) {
			setMotherGroup(group);
			setBeginningIndexInGroup(beginningIndexInGroup);
			setLengthGroup(Total_Length);
		}

		public int set_GRTYENT3_Value(String content) {
			// Writes the whole three-character GRTYENT3 block as plain text in one call, bounded
			// by GRTYPAF3_Position, instead of going through the group object's X01A and X02A
			// setters.
			return this.setCharContentFor(GRTYENT3_Position, GRTYPAF3_Position, 
										  content, GRTYENT3_Length);
		}

		public GRTYENT3 get_GRTYENT3_Groupe_Value() {
			// Lazy creation passes this GRPAFTAB as the mother group and GRTYENT3_Position as the
			// offset, so the sub-group resolves against GRPAFTAB rather than the whole record.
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
			// X04 is last in the group, so its end bound is Total_Length+1 = 11 (exclusive),
			// covering positions 7-10.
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
	 * GRPAFTAB spans columns 2 through 11 (2 + 10 - 1), which is why GRSESSI_Position is 12.
	 */
	private static int GRPAFTAB_Position = 2;
	private static int GRPAFTAB_Length = 10;


	//GRSESSI
	public class GRSESSI 
		extends PacbaseSegmentGroupe {

		//GRSESVR
		public class GRSESVR 
			extends PacbaseSegmentGroupe {

			//NUSES
			private int NUSES_Position = 1;
			private int NUSES_Length = 4;
			//NSVER
			private int NSVER_Position = 5;
			private int NSVER_Length = 3;
			
			private int Total_Length = 7;			
			
			public GRSESVR(GenericPacbaseSegment group, int beginningIndexInGroup) {
				setMotherGroup(group);
				setBeginningIndexInGroup(beginningIndexInGroup);
				setLengthGroup(Total_Length);
			}

			public int set_NUSES_Value(String content) {
				// NUSES is written through setIntContentFor rather than setCharContentFor, with a
				// length of 4 and an end bound at NSVER_Position 5.
				return this.setIntContentFor(NUSES_Position, NSVER_Position, 
											 content, NUSES_Length);
			}

			public String get_NUSES_Value() {
				return this.getCompleteContentForSegment().substring(NUSES_Position-1, NSVER_Position-1);
			}

			/**
			 * int overload of the setter above; both pass the same bounds and length, so only the
			 * content type differs.
			 */
			public int set_NUSES_Value(int content) {
				return this.setIntContentFor(NUSES_Position, NSVER_Position, 
											 content, NUSES_Length);
			}
			public int get_NUSES_Int_Value() {
				// Cuts the four NUSES characters (substring(0, 4)) and hands them to
				// getIntContentFor along with the same positions and length used when writing.
				return this.getIntContentFor(NUSES_Position, NSVER_Position, this.getCompleteContentForSegment().substring(NUSES_Position-1, NSVER_Position-1), NUSES_Length);
			}

			public int set_NSVER_Value(String content) {
				return this.setIntContentFor(NSVER_Position, Total_Length+1, 
											 content, NSVER_Length);
			}

			public String get_NSVER_Value() {
				return this.getCompleteContentForSegment().substring(NSVER_Position-1);
			}

			public int set_NSVER_Value(int content) {
				return this.setIntContentFor(NSVER_Position, Total_Length+1, 
											 content, NSVER_Length);
			}
			public int get_NSVER_Int_Value() {
				// Reads NSVER as the open-ended tail from group position 5 and converts it through
				// getIntContentFor with length 3.
				return this.getIntContentFor(NSVER_Position, Total_Length, this.getCompleteContentForSegment().substring(NSVER_Position-1), NSVER_Length);
			}
		}//End of GRSESVR

		//GRSESVR
		private GRSESVR aGRSESVRRubGroupe;
		/**
		 * In record terms NUSES occupies columns 12-15, NSVER 16-18 and ETSES 19.
		 */
		private int GRSESVR_Position = 1;
		private int GRSESVR_Length = 7;
		//ETSES
		private int ETSES_Position = 8;
		private int ETSES_Length = 1;
		
		private int Total_Length = 8;			
		
		public GRSESSI(GenericPacbaseSegment group, int beginningIndexInGroup) {
			setMotherGroup(group);
			setBeginningIndexInGroup(beginningIndexInGroup);
			setLengthGroup(Total_Length);
		}

		public int set_GRSESVR_Value(String content) {
			return this.setCharContentFor(GRSESVR_Position, ETSES_Position, 
										  content, GRSESVR_Length);
		}

		public GRSESVR get_GRSESVR_Groupe_Value() {
			if(this.aGRSESVRRubGroupe == null)
				this.aGRSESVRRubGroupe = new GRSESVR(this, GRSESVR_Position);
			return this.aGRSESVRRubGroupe;
		}

		public int set_ETSES_Value(String content) {
			return this.setCharContentFor(ETSES_Position, Total_Length+1, 
										  content, ETSES_Length);
		}

		public String get_ETSES_Value() {
			return this.getCompleteContentForSegment().substring(ETSES_Position-1);
		}
	}//End of GRSESSI

	//GRSESSI
	private GRSESSI aGRSESSIRubGroupe;
	/**
	 * Starts right after GRPAFTAB ends at column 11; 12 + 8 puts DATEC at 20.
	 */
	private static int GRSESSI_Position = 12;
	private static int GRSESSI_Length = 8;

	//DATEC
	private static int DATEC_Position = 20;
	private static int DATEC_Length = 10;
	//CODUTI
	private static int CODUTI_Position = 30;
	private static int CODUTI_Length = 8;
	//LITAC
	private static int LITAC_Position = 38;
	private static int LITAC_Length = 60;
	//LIVER
	private static int LIVER_Position = 98;
	private static int LIVER_Length = 15;


	//GRSESVRA
	public class GRSESVRA 
		extends PacbaseSegmentGroupe {

		//GRNUSESW
		public class GRNUSESW 
			extends PacbaseSegmentGroupe {

			//NUSESA
			private int NUSESA_Position = 1;
			private int NUSESA_Length = 4;
			
			private int Total_Length = 4;			
			
			public GRNUSESW(GenericPacbaseSegment group, int beginningIndexInGroup) {
				setMotherGroup(group);
				setBeginningIndexInGroup(beginningIndexInGroup);
				setLengthGroup(Total_Length);
			}

			public int set_NUSESA_Value(String content) {
				// NUSESA fills all of GRNUSESW, so its end bound is Total_Length+1 = 5.
				return this.setIntContentFor(NUSESA_Position, Total_Length+1, 
											 content, NUSESA_Length);
			}

			public String get_NUSESA_Value() {
				return this.getCompleteContentForSegment().substring(NUSESA_Position-1);
			}

			public int set_NUSESA_Value(int content) {
				return this.setIntContentFor(NUSESA_Position, Total_Length+1, 
											 content, NUSESA_Length);
			}
			public int get_NUSESA_Int_Value() {
				return this.getIntContentFor(NUSESA_Position, Total_Length, this.getCompleteContentForSegment().substring(NUSESA_Position-1), NUSESA_Length);
			}
		}//End of GRNUSESW

		//GRNUSESW
		private GRNUSESW aGRNUSESWRubGroupe;
		private int GRNUSESW_Position = 1;
		private int GRNUSESW_Length = 4;
		//NSVERA
		private int NSVERA_Position = 5;
		private int NSVERA_Length = 3;
		
		private int Total_Length = 7;			
		
		public GRSESVRA(GenericPacbaseSegment group, int beginningIndexInGroup) {
			setMotherGroup(group);
			setBeginningIndexInGroup(beginningIndexInGroup);
			setLengthGroup(Total_Length);
		}

		public int set_GRNUSESW_Value(String content) {
			return this.setCharContentFor(GRNUSESW_Position, NSVERA_Position, 
										  content, GRNUSESW_Length);
		}

		public GRNUSESW get_GRNUSESW_Groupe_Value() {
			if(this.aGRNUSESWRubGroupe == null)
				this.aGRNUSESWRubGroupe = new GRNUSESW(this, GRNUSESW_Position);
			return this.aGRNUSESWRubGroupe;
		}

		public int set_NSVERA_Value(String content) {
			// NSVERA is the last sub-field, so it is bounded by Total_Length+1 = 8 and written
			// with length 3, covering record columns 117-119.
			return this.setIntContentFor(NSVERA_Position, Total_Length+1, 
										 content, NSVERA_Length);
		}

		public String get_NSVERA_Value() {
			return this.getCompleteContentForSegment().substring(NSVERA_Position-1);
		}

		public int set_NSVERA_Value(int content) {
			return this.setIntContentFor(NSVERA_Position, Total_Length+1, 
										 content, NSVERA_Length);
		}
		public int get_NSVERA_Int_Value() {
			return this.getIntContentFor(NSVERA_Position, Total_Length, this.getCompleteContentForSegment().substring(NSVERA_Position-1), NSVERA_Length);
		}
	}//End of GRSESVRA

	//GRSESVRA
	private GRSESVRA aGRSESVRARubGroupe;
	/**
	 * LIVER ends at 98 + 15 - 1 = 112, so this group starts at 113.
	 */
	private static int GRSESVRA_Position = 113;
	private static int GRSESVRA_Length = 7;

	//ETSESX
	private static int ETSESX_Position = 120;
	private static int ETSESX_Length = 1;
	//SESPRO
	private static int SESPRO_Position = 121;
	private static int SESPRO_Length = 1;
	
	/**
	 * Equals SESPRO_Position because SESPRO is one character wide and is the last field.
	 */
	private static int Total_Length = 121;

	/**
	 * Starts from a blank string instead of supplied content; initializeWith is given Total_Length
	 * as the record size.
	 */
	public GY1X() {
		this.initializeWith("                                                                                                    ", Total_Length);		
	}

	/**
	 * The leading space fills the one-character NDMVT slot at position 1, so the first character
	 * of content lines up with GRPAFTAB at position 2.
	 */
	public GY1X(String content) {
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
		// NDMVT is the single character at position 1, read as substring(0, 1).
		return this.getCompleteContentForSegment().substring(NDMVT_Position-1, GRPAFTAB_Position-1);
	}

	public int set_GRPAFTAB_Value(String content) {
		return this.setCharContentFor(GRPAFTAB_Position, GRSESSI_Position, 
									  content, GRPAFTAB_Length);
	}

	public GRPAFTAB get_GRPAFTAB_Groupe_Value() {
		if(this.aGRPAFTABRubGroupe == null)
			this.aGRPAFTABRubGroupe = new GRPAFTAB(this, GRPAFTAB_Position);
		return this.aGRPAFTABRubGroupe;
	}

	public int set_GRSESSI_Value(String content) {
		return this.setCharContentFor(GRSESSI_Position, DATEC_Position, 
									  content, GRSESSI_Length);
	}

	public GRSESSI get_GRSESSI_Groupe_Value() {
		if(this.aGRSESSIRubGroupe == null)
			this.aGRSESSIRubGroupe = new GRSESSI(this, GRSESSI_Position);
		return this.aGRSESSIRubGroupe;
	}

	public int set_DATEC_Value(String content) {
		return this.setCharContentFor(DATEC_Position, CODUTI_Position, 
									  content, DATEC_Length);
	}

	public String get_DATEC_Value() {
		// Example: DATEC_Position 20 and CODUTI_Position 30 give substring(19, 29), exactly
		// DATEC_Length 10 characters.
		return this.getCompleteContentForSegment().substring(DATEC_Position-1, CODUTI_Position-1);
	}

	public int set_CODUTI_Value(String content) {
		return this.setCharContentFor(CODUTI_Position, LITAC_Position, 
									  content, CODUTI_Length);
	}

	public String get_CODUTI_Value() {
		return this.getCompleteContentForSegment().substring(CODUTI_Position-1, LITAC_Position-1);
	}

	public int set_LITAC_Value(String content) {
		return this.setCharContentFor(LITAC_Position, LIVER_Position, 
									  content, LITAC_Length);
	}

	public String get_LITAC_Value() {
		return this.getCompleteContentForSegment().substring(LITAC_Position-1, LIVER_Position-1);
	}

	public int set_LIVER_Value(String content) {
		return this.setCharContentFor(LIVER_Position, GRSESVRA_Position, 
									  content, LIVER_Length);
	}

	public String get_LIVER_Value() {
		// LIVER is bounded by GRSESVRA_Position rather than by its own length: substring(97, 112)
		// yields 15 characters.
		return this.getCompleteContentForSegment().substring(LIVER_Position-1, GRSESVRA_Position-1);
	}

	public int set_GRSESVRA_Value(String content) {
		return this.setCharContentFor(GRSESVRA_Position, ETSESX_Position, 
									  content, GRSESVRA_Length);
	}

	public GRSESVRA get_GRSESVRA_Groupe_Value() {
		if(this.aGRSESVRARubGroupe == null)
			this.aGRSESVRARubGroupe = new GRSESVRA(this, GRSESVRA_Position);
		return this.aGRSESVRARubGroupe;
	}

	public int set_ETSESX_Value(String content) {
		return this.setCharContentFor(ETSESX_Position, SESPRO_Position, 
									  content, ETSESX_Length);
	}

	public String get_ETSESX_Value() {
		return this.getCompleteContentForSegment().substring(ETSESX_Position-1, SESPRO_Position-1);
	}

	public int set_SESPRO_Value(String content) {
		// Last field of the record, so the end bound is Total_Length+1 = 122, covering only column
		// 121.
		return this.setCharContentFor(SESPRO_Position, Total_Length+1, 
									  content, SESPRO_Length);
	}

	public String get_SESPRO_Value() {
		// Open-ended read from column 121 to the end of the stored content.
		return this.getCompleteContentForSegment().substring(SESPRO_Position-1);
	}
}
