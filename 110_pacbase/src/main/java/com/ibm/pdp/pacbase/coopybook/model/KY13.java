/*
 * Maps a fixed-length text record of 180 characters onto named fields, so callers read and write
 * each field by name rather than by offset. The record splits into GRCLEKY (positions 1-30),
 * GREY13 (31-179) and VARIA (180). Each group is an inner class whose fields count positions from
 * 1 within that group, and some groups nest further groups the same way. Group objects are created
 * lazily by the get_..._Groupe_Value methods, cached, and tied to their enclosing object as mother
 * group together with their start position. Setters pass a field's start, the next field's start
 * as end bound, the content and the length to setCharContentFor or setIntContentFor, while getters
 * cut getCompleteContentForSegment() with 0-based indices, so adjacent Position values must stay
 * consistent.
 */
package com.ibm.pdp.pacbase.coopybook.model;

/**
 * Fixed-position segment KY13
 */
public class KY13 extends
		com.ibm.pdp.pacbase.coopybook.model.PacbaseSegment {

	public static final String copyright = "Licensed Materials - Property of IBM\n"
			+ "5725-H03\n"
			+ "(C) Copyright IBM Corp. 2010, 2014.   All rights reserved.\n"
			+ "US Government Users Restricted Rights - "
			+ "Use, duplication or disclosure restricted by GSA ADP Schedule "
			+ "Contract with IBM Corp.";
	
	/**
	 * Starts the record as a run of spaces, handed to initializeWith together with KY13's static
	 * Total_Length of 180.
	 */
	public KY13() {
		super();
		initializeWith("                                                                                                    ", Total_Length);
	}
	/**
	 * The string handed to initializeWith is the caller's content preceded by one space, with the
	 * same length of 180 as the default constructor.
	 */
	public KY13(String content) {
		super();
		initializeWith(" " + content, Total_Length);
	}
	
	
	/**
	 * The first 30 characters of the record: GRD1 1-2, COFIC 3-4, GRD3 5-7, B1 8-9, B2 10-15, B3
	 * 16-17, B4 18-23, B7 24-26, TYLIG 27 and B9 28-30. These positions count from the start of
	 * this group, which get_GRCLEKY_Groupe_Value places at record position 1.
	 */
	public class GRCLEKY extends PacbaseSegmentGroupe{
		/**
		 * A two-character sub-group at GRCLEKY positions 1-2 that holds only the numeric field
		 * NUBIB. The hiding warnings are suppressed because these names shadow same-named fields
		 * of the enclosing classes, so inside GRD1, Total_Length means 2, not 30 or 180.
		 */
		@SuppressWarnings("hiding")
		public class GRD1 extends PacbaseSegmentGroupe{
			@SuppressWarnings("hiding")
			private int NUBIB_Position = 1;
			@SuppressWarnings("hiding")
			private int NUBIB_Length = 2;
		
			@SuppressWarnings("hiding")
			private int Total_Length = 2;
			
			/**
			 * Links this sub-group to its parent, then records where it starts in that parent and
			 * how long it is. Every group constructor in this file follows this same order and
			 * passes its own Total_Length.
			 */
			public GRD1(
				com.ibm.pdp.pacbase.util.segment.GenericPacbaseSegment group, 
				int beginningIndexInGroup){
				// setLengthGroup runs after super() has returned, when instance field initializers
				// have already set Total_Length. A call made from inside the superclass
				// constructor would still see 0.
				super();
				setMotherGroup(group);
				setBeginningIndexInGroup(beginningIndexInGroup);
				setLengthGroup(Total_Length);
			}	

			
			/**
			 * Set NUBIB with String value
			 */
			public int set_NUBIB_Value(String content){
				// NUBIB is the last field of GRD1, so its end bound is Total_Length+1 = 3, one
				// past its final position 2.
				return setIntContentFor(NUBIB_Position, Total_Length+1,content, NUBIB_Length);
			}	

			/**
			 * Get NUBIB with String value
			 * @return a string
			 */
			public String get_NUBIB_Value(){
				// Takes the text from index 0 to the end of the group, which for this
				// two-character group is exactly NUBIB.
				return getCompleteContentForSegment().substring(NUBIB_Position-1);
			}	
			
			/**
			 * Set NUBIB with int value
			 */
			public int set_NUBIB_Value(int content){
				// Same bounds as the String overload, 1 to 3, with length 2, but hands the value
				// to setIntContentFor as an int.
				return setIntContentFor(NUBIB_Position, Total_Length+1,content, NUBIB_Length);
			}	

			/**
			 * get NUBIB with int value
			 * @return a int
			 */
			public int get_NUBIB_Int_Value(){
				// Passes getIntContentFor the slice from NUBIB to the end of the group, the field
				// length 2, and Total_Length as the bound.
				return getIntContentFor(NUBIB_Position, Total_Length, getCompleteContentForSegment().substring(NUBIB_Position-1), NUBIB_Length);
			}	
			
			
		}
		
		/**
		  * getter for GRD1
		  */
		public GRD1 get_GRD1_Groupe_Value(){
			// Built on the first call with this GRCLEKY as parent and start 1, then cached, so
			// later calls return the same GRD1 object and its position settings.
			if (aGRD1RubGroupe==null){
				aGRD1RubGroupe = new GRD1(this,GRD1_Position);				
			}
			return aGRD1RubGroupe;
		}
		@SuppressWarnings("hiding")
		private GRD1 aGRD1RubGroupe;
		/**
		 * GRD1 occupies GRCLEKY positions 1-2. COFIC_Position (3) therefore serves as the end
		 * bound for writing the whole GRD1 span.
		 */
		@SuppressWarnings("hiding")
		private int GRD1_Position = 1;
		@SuppressWarnings("hiding")
		private int GRD1_Length = 2;
		
		
			
		/**
		 * Set GRD1 with String value
		 */
		public int set_GRD1_Value(String content){
			// Writes the whole GRD1 span through setCharContentFor, whereas the NUBIB setters
			// inside GRD1 go through setIntContentFor.
			return setCharContentFor(GRD1_Position, COFIC_Position,content, GRD1_Length);
		}
	
		/**
		  * setter for COFIC
		  */
		public int set_COFIC_Value(String content){
			// COFIC covers positions 3-4. Its end bound is GRD3_Position (5) because the GRD3
			// group follows COFIC directly.
			return setCharContentFor(COFIC_Position, GRD3_Position, content, COFIC_Length);
		}
	
		/**
		  * getter for COFIC
		  */
		public String get_COFIC_Value(){
			// With positions 3 and 5 this is substring(2, 4), the two characters at positions 3
			// and 4.
			return getCompleteContentForSegment().substring(COFIC_Position-1, GRD3_Position-1);
		}
	
	
		@SuppressWarnings("hiding")
		private int COFIC_Position = 3;
		@SuppressWarnings("hiding")
		private int COFIC_Length = 2;
		
		/**
		 * A three-character sub-group at GRCLEKY positions 5-7 holding the numeric field NULIG. It
		 * is built like GRD1 but with Total_Length 3.
		 */
		public class GRD3 extends PacbaseSegmentGroupe{
			@SuppressWarnings("hiding")
			private int NULIG_Position = 1;
			@SuppressWarnings("hiding")
			private int NULIG_Length = 3;
		
			@SuppressWarnings("hiding")
			private int Total_Length = 3;
			
			public GRD3(
				com.ibm.pdp.pacbase.util.segment.GenericPacbaseSegment group, 
				int beginningIndexInGroup){
				super();
				setMotherGroup(group);
				setBeginningIndexInGroup(beginningIndexInGroup);
				setLengthGroup(Total_Length);
			}	

			
			/**
			 * Set NULIG with String value
			 */
			public int set_NULIG_Value(String content){
				// NULIG fills all of GRD3, so its end bound is Total_Length+1 = 4.
				return setIntContentFor(NULIG_Position, Total_Length+1,content, NULIG_Length);
			}	

			/**
			 * Get NULIG with String value
			 * @return a string
			 */
			public String get_NULIG_Value(){
				// Returns the group text from index 0, the three NULIG characters.
				return getCompleteContentForSegment().substring(NULIG_Position-1);
			}	
			
			/**
			 * Set NULIG with int value
			 */
			public int set_NULIG_Value(int content){
				return setIntContentFor(NULIG_Position, Total_Length+1,content, NULIG_Length);
			}	

			/**
			 * get NULIG with int value
			 * @return a int
			 */
			public int get_NULIG_Int_Value(){
				// Hands getIntContentFor the slice from NULIG to the group's end, length 3, with
				// Total_Length 3 as bound.
				return getIntContentFor(NULIG_Position, Total_Length, getCompleteContentForSegment().substring(NULIG_Position-1), NULIG_Length);
			}	
			
			
		}
		
		/**
		  * getter for GRD3
		  */
		public GRD3 get_GRD3_Groupe_Value(){
			// Created once with start 5 in this GRCLEKY, then reused on later calls.
			if (aGRD3RubGroupe==null){
				aGRD3RubGroupe = new GRD3(this,GRD3_Position);				
			}
			return aGRD3RubGroupe;
		}
		@SuppressWarnings("hiding")
		private GRD3 aGRD3RubGroupe;
		/**
		 * Start 5 plus length 3 puts the next field, B1, at position 8.
		 */
		@SuppressWarnings("hiding")
		private int GRD3_Position = 5;
		@SuppressWarnings("hiding")
		private int GRD3_Length = 3;
		
		
			
		/**
		 * Set GRD3 with String value
		 */
		public int set_GRD3_Value(String content){
			// Writes GRD3's three characters as plain characters, bounded by B1's start at 8.
			return setCharContentFor(GRD3_Position, B1_Position,content, GRD3_Length);
		}
	
		/**
		  * setter for B1
		  */
		public int set_B1_Value(String content){
			// B1 covers positions 8-9 and is bounded by B2 at 10.
			return setCharContentFor(B1_Position, B2_Position, content, B1_Length);
		}
	
		/**
		  * getter for B1
		  */
		public String get_B1_Value(){
			// substring(7, 9) yields positions 8 and 9.
			return getCompleteContentForSegment().substring(B1_Position-1, B2_Position-1);
		}
	
	
		@SuppressWarnings("hiding")
		private int B1_Position = 8;
		@SuppressWarnings("hiding")
		private int B1_Length = 2;
		
	
		/**
		  * setter for B2
		  */
		public int set_B2_Value(String content){
			// B2 is six characters, positions 10-15, bounded by B3 at 16.
			return setCharContentFor(B2_Position, B3_Position, content, B2_Length);
		}
	
		/**
		  * getter for B2
		  */
		public String get_B2_Value(){
			// substring(9, 15) yields the six characters of B2.
			return getCompleteContentForSegment().substring(B2_Position-1, B3_Position-1);
		}
	
	
		@SuppressWarnings("hiding")
		private int B2_Position = 10;
		@SuppressWarnings("hiding")
		private int B2_Length = 6;
		
	
		/**
		  * setter for B3
		  */
		public int set_B3_Value(String content){
			// B3 covers positions 16-17, bounded by B4 at 18.
			return setCharContentFor(B3_Position, B4_Position, content, B3_Length);
		}
	
		/**
		  * getter for B3
		  */
		public String get_B3_Value(){
			return getCompleteContentForSegment().substring(B3_Position-1, B4_Position-1);
		}
	
	
		@SuppressWarnings("hiding")
		private int B3_Position = 16;
		@SuppressWarnings("hiding")
		private int B3_Length = 2;
		
	
		/**
		  * setter for B4
		  */
		public int set_B4_Value(String content){
			// B4 covers positions 18-23. Its bound is B7_Position because no field lies between B4
			// and B7, which starts at 24.
			return setCharContentFor(B4_Position, B7_Position, content, B4_Length);
		}
	
		/**
		  * getter for B4
		  */
		public String get_B4_Value(){
			return getCompleteContentForSegment().substring(B4_Position-1, B7_Position-1);
		}
	
	
		@SuppressWarnings("hiding")
		private int B4_Position = 18;
		@SuppressWarnings("hiding")
		private int B4_Length = 6;
		
	
		/**
		  * setter for B7
		  */
		public int set_B7_Value(String content){
			// B7 covers positions 24-26, bounded by TYLIG at 27.
			return setCharContentFor(B7_Position, TYLIG_Position, content, B7_Length);
		}
	
		/**
		  * getter for B7
		  */
		public String get_B7_Value(){
			return getCompleteContentForSegment().substring(B7_Position-1, TYLIG_Position-1);
		}
	
	
		@SuppressWarnings("hiding")
		private int B7_Position = 24;
		@SuppressWarnings("hiding")
		private int B7_Length = 3;
		
	
		/**
		  * setter for TYLIG
		  */
		public int set_TYLIG_Value(String content){
			// TYLIG is the single character at position 27, bounded by B9 at 28.
			return setCharContentFor(TYLIG_Position, B9_Position, content, TYLIG_Length);
		}
	
		/**
		  * getter for TYLIG
		  */
		public String get_TYLIG_Value(){
			return getCompleteContentForSegment().substring(TYLIG_Position-1, B9_Position-1);
		}
	
	
		@SuppressWarnings("hiding")
		private int TYLIG_Position = 27;
		@SuppressWarnings("hiding")
		private int TYLIG_Length = 1;
		
	
		/**
		  * setter for B9
		  */
		public int set_B9_Value(String content){
			// B9 is the last field of GRCLEKY, so its end bound is this group's Total_Length+1 =
			// 31, not the record's 181.
			return setCharContentFor(B9_Position, Total_Length+1, content, B9_Length);
		}
	
		/**
		  * getter for B9
		  */
		public String get_B9_Value(){
			// substring(27) returns everything after TYLIG, the three characters at positions
			// 28-30.
			return getCompleteContentForSegment().substring(B9_Position-1);
		}
	
	
		@SuppressWarnings("hiding")
		private int B9_Position = 28;
		@SuppressWarnings("hiding")
		private int B9_Length = 3;
		
	
		
		/**
		 * Shadows KY13's 180, so every Total_Length read in GRCLEKY's own methods, such as
		 * set_B9_Value, sees 30.
		 */
		@SuppressWarnings("hiding")
		private int Total_Length = 30;
	
		/**
		 * Constructor for sous-groupe GRCLEKY
		 */
		public GRCLEKY( 
			com.ibm.pdp.pacbase.util.segment.GenericPacbaseSegment group, 
			int beginningIndexInGroup){
			// Same linking order as the nested group constructors, with length 30.
			super();
			setMotherGroup(group);
			setBeginningIndexInGroup(beginningIndexInGroup);
			setLengthGroup(Total_Length);
		}
	}
	
	/**
	  * getter for GRCLEKY
	  */
	public GRCLEKY get_GRCLEKY_Groupe_Value(){
		// Lazily creates GRCLEKY at record position 1 with this KY13 as mother group, and caches
		// it for later calls.
		if (aGRCLEKYRubGroupe==null){
			aGRCLEKYRubGroupe = new GRCLEKY(this,GRCLEKY_Position);				
		}
		return aGRCLEKYRubGroupe;
	}
	private GRCLEKY aGRCLEKYRubGroupe;
	/**
	 * These static values place GRCLEKY at record positions 1-30. GREY13_Position (31) must equal
	 * GRCLEKY_Position + GRCLEKY_Length for set_GRCLEKY_Value's end bound to line up.
	 */
	private static int GRCLEKY_Position = 1;
	private static int GRCLEKY_Length = 30;
	
	
		
	/**
	 * Set GRCLEKY with String value
	 */
	public int set_GRCLEKY_Value(String content){
		// Writes the whole 30-character GRCLEKY span as characters, bounded by GREY13's start at
		// 31.
		return setCharContentFor(GRCLEKY_Position, GREY13_Position,content, GRCLEKY_Length);
	}
	
	/**
	 * Record positions 31-179, 149 characters. Fields count from 1 within this group, so a field's
	 * record position is 30 plus its group position: LIRUBC at group position 120 sits at record
	 * position 150.
	 */
	public class GREY13 extends PacbaseSegmentGroupe{
	
		/**
		  * setter for CORUB
		  */
		public int set_CORUB_Value(String content){
			// CORUB covers group positions 1-6, bounded by PICTUI at 7.
			return setCharContentFor(CORUB_Position, PICTUI_Position, content, CORUB_Length);
		}
	
		/**
		  * getter for CORUB
		  */
		public String get_CORUB_Value(){
			// substring(0, 6) yields the six CORUB characters.
			return getCompleteContentForSegment().substring(CORUB_Position-1, PICTUI_Position-1);
		}
	
	
		@SuppressWarnings("hiding")
		private int CORUB_Position = 1;
		@SuppressWarnings("hiding")
		private int CORUB_Length = 6;
		
	
		/**
		  * setter for PICTUI
		  */
		public int set_PICTUI_Value(String content){
			// PICTUI is ten characters, positions 7-16, bounded by USAGEI at 17.
			return setCharContentFor(PICTUI_Position, USAGEI_Position, content, PICTUI_Length);
		}
	
		/**
		  * getter for PICTUI
		  */
		public String get_PICTUI_Value(){
			return getCompleteContentForSegment().substring(PICTUI_Position-1, USAGEI_Position-1);
		}
	
	
		@SuppressWarnings("hiding")
		private int PICTUI_Position = 7;
		@SuppressWarnings("hiding")
		private int PICTUI_Length = 10;
		
	
		/**
		  * setter for USAGEI
		  */
		public int set_USAGEI_Value(String content){
			// USAGEI is the single character at position 17, bounded by REPET at 18.
			return setCharContentFor(USAGEI_Position, REPET_Position, content, USAGEI_Length);
		}
	
		/**
		  * getter for USAGEI
		  */
		public String get_USAGEI_Value(){
			return getCompleteContentForSegment().substring(USAGEI_Position-1, REPET_Position-1);
		}
	
	
		@SuppressWarnings("hiding")
		private int USAGEI_Position = 17;
		@SuppressWarnings("hiding")
		private int USAGEI_Length = 1;
		
	
		/**
		  * setter for REPET
		  */
		public int set_REPET_Value(String content){
			// REPET is numeric, positions 18-20. It is written through setIntContentFor and
			// bounded by the GRNRURE group at 21.
			return setIntContentFor(REPET_Position, GRNRURE_Position, content, REPET_Length);
		}
	
		/**
		  * getter for REPET
		  */
		public String get_REPET_Value(){
			return getCompleteContentForSegment().substring(REPET_Position-1, GRNRURE_Position-1);
		}
	
		/**
		  * setter for REPET with int value
		  */
		public int set_REPET_Value(int content){
			// Same bounds as the String overload, 18 to 21, with length 3, but the content is an
			// int.
			return setIntContentFor(REPET_Position, GRNRURE_Position, content, REPET_Length);
		}
	
		/**
		  * getter for REPET with int value
		  */
		public int get_REPET_Int_Value(){
			// Hands getIntContentFor the three-character slice substring(17, 20) along with
			// REPET's bounds and length.
			return getIntContentFor(REPET_Position, GRNRURE_Position, getCompleteContentForSegment().substring(REPET_Position-1, GRNRURE_Position-1), REPET_Length);
		}
	
	
		@SuppressWarnings("hiding")
		private int REPET_Position = 18;
		@SuppressWarnings("hiding")
		private int REPET_Length = 3;
		
		/**
		 * A two-character sub-group at GREY13 positions 21-22 holding the numeric field NRUR9,
		 * built like GRD1.
		 */
		@SuppressWarnings("hiding")
		public class GRNRURE extends PacbaseSegmentGroupe{
			@SuppressWarnings("hiding")
			private int NRUR9_Position = 1;
			@SuppressWarnings("hiding")
			private int NRUR9_Length = 2;
		
			@SuppressWarnings("hiding")
			private int Total_Length = 2;
			
			public GRNRURE(
				com.ibm.pdp.pacbase.util.segment.GenericPacbaseSegment group, 
				int beginningIndexInGroup){
				super();
				setMotherGroup(group);
				setBeginningIndexInGroup(beginningIndexInGroup);
				setLengthGroup(Total_Length);
			}	

			
			/**
			 * Set NRUR9 with String value
			 */
			public int set_NRUR9_Value(String content){
				// NRUR9 fills all of GRNRURE, so its end bound is 3.
				return setIntContentFor(NRUR9_Position, Total_Length+1,content, NRUR9_Length);
			}	

			/**
			 * Get NRUR9 with String value
			 * @return a string
			 */
			public String get_NRUR9_Value(){
				// Returns the whole two-character group text, which is NRUR9.
				return getCompleteContentForSegment().substring(NRUR9_Position-1);
			}	
			
			/**
			 * Set NRUR9 with int value
			 */
			public int set_NRUR9_Value(int content){
				return setIntContentFor(NRUR9_Position, Total_Length+1,content, NRUR9_Length);
			}	

			/**
			 * get NRUR9 with int value
			 * @return a int
			 */
			public int get_NRUR9_Int_Value(){
				// Hands getIntContentFor the slice from NRUR9 to the group's end, length 2, with
				// Total_Length 2 as bound.
				return getIntContentFor(NRUR9_Position, Total_Length, getCompleteContentForSegment().substring(NRUR9_Position-1), NRUR9_Length);
			}	
			
			
		}
		
		/**
		  * getter for GRNRURE
		  */
		public GRNRURE get_GRNRURE_Groupe_Value(){
			// Created once with this GREY13 as parent and start 21, then reused on later calls.
			if (aGRNRURERubGroupe==null){
				aGRNRURERubGroupe = new GRNRURE(this,GRNRURE_Position);				
			}
			return aGRNRURERubGroupe;
		}
		@SuppressWarnings("hiding")
		private GRNRURE aGRNRURERubGroupe;
		@SuppressWarnings("hiding")
		private int GRNRURE_Position = 21;
		@SuppressWarnings("hiding")
		private int GRNRURE_Length = 2;
		
		
			
		/**
		 * Set GRNRURE with String value
		 */
		public int set_GRNRURE_Value(String content){
			// Writes both GRNRURE characters through setCharContentFor, bounded by LORUBI at 23.
			return setCharContentFor(GRNRURE_Position, LORUBI_Position,content, GRNRURE_Length);
		}
	
		/**
		  * setter for LORUBI
		  */
		public int set_LORUBI_Value(String content){
			// LORUBI is numeric, five characters at positions 23-27, bounded by LORUBE at 28.
			return setIntContentFor(LORUBI_Position, LORUBE_Position, content, LORUBI_Length);
		}
	
		/**
		  * getter for LORUBI
		  */
		public String get_LORUBI_Value(){
			return getCompleteContentForSegment().substring(LORUBI_Position-1, LORUBE_Position-1);
		}
	
		/**
		  * setter for LORUBI with int value
		  */
		public int set_LORUBI_Value(int content){
			return setIntContentFor(LORUBI_Position, LORUBE_Position, content, LORUBI_Length);
		}
	
		/**
		  * getter for LORUBI with int value
		  */
		public int get_LORUBI_Int_Value(){
			// Hands getIntContentFor the slice substring(22, 27) with LORUBI's bounds and length.
			return getIntContentFor(LORUBI_Position, LORUBE_Position, getCompleteContentForSegment().substring(LORUBI_Position-1, LORUBE_Position-1), LORUBI_Length);
		}
	
	
		@SuppressWarnings("hiding")
		private int LORUBI_Position = 23;
		@SuppressWarnings("hiding")
		private int LORUBI_Length = 5;
		
	
		/**
		  * setter for LORUBE
		  */
		public int set_LORUBE_Value(String content){
			// LORUBE is numeric, five characters at positions 28-32, bounded by PICTUE at 33.
			return setIntContentFor(LORUBE_Position, PICTUE_Position, content, LORUBE_Length);
		}
	
		/**
		  * getter for LORUBE
		  */
		public String get_LORUBE_Value(){
			return getCompleteContentForSegment().substring(LORUBE_Position-1, PICTUE_Position-1);
		}
	
		/**
		  * setter for LORUBE with int value
		  */
		public int set_LORUBE_Value(int content){
			return setIntContentFor(LORUBE_Position, PICTUE_Position, content, LORUBE_Length);
		}
	
		/**
		  * getter for LORUBE with int value
		  */
		public int get_LORUBE_Int_Value(){
			// Hands getIntContentFor the slice substring(27, 32).
			return getIntContentFor(LORUBE_Position, PICTUE_Position, getCompleteContentForSegment().substring(LORUBE_Position-1, PICTUE_Position-1), LORUBE_Length);
		}
	
	
		@SuppressWarnings("hiding")
		private int LORUBE_Position = 28;
		@SuppressWarnings("hiding")
		private int LORUBE_Length = 5;
		
	
		/**
		  * setter for PICTUE
		  */
		public int set_PICTUE_Value(String content){
			// PICTUE is ten characters at positions 33-42, bounded by NIVRU at 43.
			return setCharContentFor(PICTUE_Position, NIVRU_Position, content, PICTUE_Length);
		}
	
		/**
		  * getter for PICTUE
		  */
		public String get_PICTUE_Value(){
			return getCompleteContentForSegment().substring(PICTUE_Position-1, NIVRU_Position-1);
		}
	
	
		@SuppressWarnings("hiding")
		private int PICTUE_Position = 33;
		@SuppressWarnings("hiding")
		private int PICTUE_Length = 10;
		
	
		/**
		  * setter for NIVRU
		  */
		public int set_NIVRU_Value(String content){
			// NIVRU is numeric, positions 43-44, bounded by NUMER at 45.
			return setIntContentFor(NIVRU_Position, NUMER_Position, content, NIVRU_Length);
		}
	
		/**
		  * getter for NIVRU
		  */
		public String get_NIVRU_Value(){
			return getCompleteContentForSegment().substring(NIVRU_Position-1, NUMER_Position-1);
		}
	
		/**
		  * setter for NIVRU with int value
		  */
		public int set_NIVRU_Value(int content){
			return setIntContentFor(NIVRU_Position, NUMER_Position, content, NIVRU_Length);
		}
	
		/**
		  * getter for NIVRU with int value
		  */
		public int get_NIVRU_Int_Value(){
			// Hands getIntContentFor the two-character slice substring(42, 44).
			return getIntContentFor(NIVRU_Position, NUMER_Position, getCompleteContentForSegment().substring(NIVRU_Position-1, NUMER_Position-1), NIVRU_Length);
		}
	
	
		@SuppressWarnings("hiding")
		private int NIVRU_Position = 43;
		@SuppressWarnings("hiding")
		private int NIVRU_Length = 2;
		
	
		/**
		  * setter for NUMER
		  */
		public int set_NUMER_Value(String content){
			// NUMER is numeric, positions 45-47, bounded by ADRUBI at 48.
			return setIntContentFor(NUMER_Position, ADRUBI_Position, content, NUMER_Length);
		}
	
		/**
		  * getter for NUMER
		  */
		public String get_NUMER_Value(){
			return getCompleteContentForSegment().substring(NUMER_Position-1, ADRUBI_Position-1);
		}
	
		/**
		  * setter for NUMER with int value
		  */
		public int set_NUMER_Value(int content){
			return setIntContentFor(NUMER_Position, ADRUBI_Position, content, NUMER_Length);
		}
	
		/**
		  * getter for NUMER with int value
		  */
		public int get_NUMER_Int_Value(){
			return getIntContentFor(NUMER_Position, ADRUBI_Position, getCompleteContentForSegment().substring(NUMER_Position-1, ADRUBI_Position-1), NUMER_Length);
		}
	
	
		@SuppressWarnings("hiding")
		private int NUMER_Position = 45;
		@SuppressWarnings("hiding")
		private int NUMER_Length = 3;
		
	
		/**
		  * setter for ADRUBI
		  */
		public int set_ADRUBI_Value(String content){
			// ADRUBI is numeric, five characters at positions 48-52, bounded by ADRUBE at 53.
			return setIntContentFor(ADRUBI_Position, ADRUBE_Position, content, ADRUBI_Length);
		}
	
		/**
		  * getter for ADRUBI
		  */
		public String get_ADRUBI_Value(){
			return getCompleteContentForSegment().substring(ADRUBI_Position-1, ADRUBE_Position-1);
		}
	
		/**
		  * setter for ADRUBI with int value
		  */
		public int set_ADRUBI_Value(int content){
			return setIntContentFor(ADRUBI_Position, ADRUBE_Position, content, ADRUBI_Length);
		}
	
		/**
		  * getter for ADRUBI with int value
		  */
		public int get_ADRUBI_Int_Value(){
			return getIntContentFor(ADRUBI_Position, ADRUBE_Position, getCompleteContentForSegment().substring(ADRUBI_Position-1, ADRUBE_Position-1), ADRUBI_Length);
		}
	
	
		@SuppressWarnings("hiding")
		private int ADRUBI_Position = 48;
		@SuppressWarnings("hiding")
		private int ADRUBI_Length = 5;
		
	
		/**
		  * setter for ADRUBE
		  */
		public int set_ADRUBE_Value(String content){
			// ADRUBE is numeric, positions 53-57, bounded by SCONT at 58.
			return setIntContentFor(ADRUBE_Position, SCONT_Position, content, ADRUBE_Length);
		}
	
		/**
		  * getter for ADRUBE
		  */
		public String get_ADRUBE_Value(){
			return getCompleteContentForSegment().substring(ADRUBE_Position-1, SCONT_Position-1);
		}
	
		/**
		  * setter for ADRUBE with int value
		  */
		public int set_ADRUBE_Value(int content){
			return setIntContentFor(ADRUBE_Position, SCONT_Position, content, ADRUBE_Length);
		}
	
		/**
		  * getter for ADRUBE with int value
		  */
		public int get_ADRUBE_Int_Value(){
			return getIntContentFor(ADRUBE_Position, SCONT_Position, getCompleteContentForSegment().substring(ADRUBE_Position-1, SCONT_Position-1), ADRUBE_Length);
		}
	
	
		@SuppressWarnings("hiding")
		private int ADRUBE_Position = 53;
		@SuppressWarnings("hiding")
		private int ADRUBE_Length = 5;
		
	
		/**
		  * setter for SCONT
		  */
		public int set_SCONT_Value(String content){
			// SCONT is the single character at position 58, bounded by the GRVCONT group at 59.
			return setCharContentFor(SCONT_Position, GRVCONT_Position, content, SCONT_Length);
		}
	
		/**
		  * getter for SCONT
		  */
		public String get_SCONT_Value(){
			return getCompleteContentForSegment().substring(SCONT_Position-1, GRVCONT_Position-1);
		}
	
	
		@SuppressWarnings("hiding")
		private int SCONT_Position = 58;
		@SuppressWarnings("hiding")
		private int SCONT_Length = 1;
		
		
		/**
		 * Ten characters at GREY13 positions 59-68 containing only CA, which spans all ten. Unlike
		 * GRD1 or GRNRURE, this group offers only character accessors.
		 */
		public class GRVCONT extends PacbaseSegmentGroupe{
			@SuppressWarnings("hiding")
			private int CA_Position = 1;
			@SuppressWarnings("hiding")
			private int CA_Length = 10;
		
			@SuppressWarnings("hiding")
			private int Total_Length = 10;
			
			public GRVCONT(
				com.ibm.pdp.pacbase.util.segment.GenericPacbaseSegment group, 
				int beginningIndexInGroup){
				super();
				setMotherGroup(group);
				setBeginningIndexInGroup(beginningIndexInGroup);
				setLengthGroup(Total_Length);
			}	

			
			/**
			 * Set CA with String value
			 */
			public int set_CA_Value(String content){
				// CA is the group's only field, so its end bound is Total_Length+1 = 11.
				return setCharContentFor(CA_Position, Total_Length+1,content, CA_Length);
			}	

			/**
			 * Get CA with String value
			 * @return a string
			 */
			public String get_CA_Value(){
				// Returns the whole ten-character group text, which is CA.
				return getCompleteContentForSegment().substring(CA_Position-1);
			}	
			
			
			
		}
		
		/**
		  * getter for GRVCONT
		  */
		public GRVCONT get_GRVCONT_Groupe_Value(){
			// Created once with this GREY13 as parent and start 59, then reused on later calls.
			if (aGRVCONTRubGroupe==null){
				aGRVCONTRubGroupe = new GRVCONT(this,GRVCONT_Position);				
			}
			return aGRVCONTRubGroupe;
		}
		@SuppressWarnings("hiding")
		private GRVCONT aGRVCONTRubGroupe;
		@SuppressWarnings("hiding")
		private int GRVCONT_Position = 59;
		@SuppressWarnings("hiding")
		private int GRVCONT_Length = 10;
		
		
			
		/**
		 * Set GRVCONT with String value
		 */
		public int set_GRVCONT_Value(String content){
			// Writes the GRVCONT span as characters, bounded by GRCOFIM3's start at 69.
			return setCharContentFor(GRVCONT_Position, GRCOFIM3_Position,content, GRVCONT_Length);
		}
	
		/**
		 * Ten characters at GREY13 positions 69-78: COFIM at 1-2, then the nested GRCOLRUB at
		 * 3-10. Counted from GRCOFIM3's start, GRCOLRUB's NUENM sits at 3-4 and CORUM at 5-10.
		 */
		public class GRCOFIM3 extends PacbaseSegmentGroupe{
			@SuppressWarnings("hiding")
			private int COFIM_Position = 1;
			@SuppressWarnings("hiding")
			private int COFIM_Length = 2;
			
			/**
			 * Eight characters inside GRCOFIM3: NUENM at its positions 1-2 and CORUM at 3-8. It is
			 * the third nesting level: record, then GREY13, then GRCOFIM3, then this group.
			 */
			@SuppressWarnings("hiding")
			public class GRCOLRUB extends PacbaseSegmentGroupe{
				@SuppressWarnings("hiding")
				private int NUENM_Position = 1;
				@SuppressWarnings("hiding")
				private int NUENM_Length = 2;
			
				@SuppressWarnings("hiding")
				private int CORUM_Position = 3;
				@SuppressWarnings("hiding")
				private int CORUM_Length = 6;
			
				@SuppressWarnings("hiding")
				private int Total_Length = 8;
				
				public GRCOLRUB(
					com.ibm.pdp.pacbase.util.segment.GenericPacbaseSegment group, 
					int beginningIndexInGroup){
					super();
					setMotherGroup(group);
					setBeginningIndexInGroup(beginningIndexInGroup);
					setLengthGroup(Total_Length);
				}	

				
				/**
				  * setter for NUENM
				  */
				public int set_NUENM_Value(String content){
					// NUENM is bounded by CORUM's start at 3.
					return setCharContentFor(NUENM_Position, CORUM_Position, content, NUENM_Length);
				}
			
				/**
				  * getter for NUENM
				  */
				public String get_NUENM_Value(){
					// substring(0, 2) yields the two NUENM characters.
					return getCompleteContentForSegment().substring(NUENM_Position-1, CORUM_Position-1);
				}
			
			
			
				/**
				  * setter for CORUM
				  */
				public int set_CORUM_Value(String content){
					// CORUM is the last field of GRCOLRUB, so its end bound is this group's
					// Total_Length+1 = 9.
					return setCharContentFor(CORUM_Position, Total_Length+1, content, CORUM_Length);
				}
			
				/**
				  * getter for CORUM
				  */
				public String get_CORUM_Value(){
					// substring(2) returns the six CORUM characters, positions 3-8.
					return getCompleteContentForSegment().substring(CORUM_Position-1);
				}
			
			
			
				
			}
			
			/**
			  * getter for GRCOLRUB
			  */
			public GRCOLRUB get_GRCOLRUB_Groupe_Value(){
				// Built once with this GRCOFIM3, not GREY13, as parent at start 3, so its
				// positions are relative to GRCOFIM3.
				if (aGRCOLRUBRubGroupe==null){
					aGRCOLRUBRubGroupe = new GRCOLRUB(this,GRCOLRUB_Position);				
				}
				return aGRCOLRUBRubGroupe;
			}
			@SuppressWarnings("hiding")
			private GRCOLRUB aGRCOLRUBRubGroupe;
			@SuppressWarnings("hiding")
			private int GRCOLRUB_Position = 3;
			@SuppressWarnings("hiding")
			private int GRCOLRUB_Length = 8;
			
			
			
		
			/**
			 * 10 = COFIM's 2 plus GRCOLRUB's 8. Inside GRCOFIM3 this value shadows both GREY13's
			 * 149 and KY13's 180.
			 */
			@SuppressWarnings("hiding")
			private int Total_Length = 10;
			
			public GRCOFIM3(
				com.ibm.pdp.pacbase.util.segment.GenericPacbaseSegment group, 
				int beginningIndexInGroup){
				super();
				setMotherGroup(group);
				setBeginningIndexInGroup(beginningIndexInGroup);
				setLengthGroup(Total_Length);
			}	

			
			/**
			  * setter for COFIM
			  */
			public int set_COFIM_Value(String content){
				// COFIM covers positions 1-2, bounded by the GRCOLRUB group at 3.
				return setCharContentFor(COFIM_Position, GRCOLRUB_Position, content, COFIM_Length);
			}
		
			/**
			  * getter for COFIM
			  */
			public String get_COFIM_Value(){
				return getCompleteContentForSegment().substring(COFIM_Position-1, GRCOLRUB_Position-1);
			}
		
		
		
			/**
			 * Set GRCOLRUB with String value
			 */
			public int set_GRCOLRUB_Value(String content){
				// GRCOLRUB ends the group, so its end bound is 11. No string getter for the whole
				// GRCOLRUB span exists here, so reads go through its own field getters.
				return setCharContentFor(GRCOLRUB_Position, Total_Length+1,content, GRCOLRUB_Length);
			}
	
			
		}
		
		/**
		  * getter for GRCOFIM3
		  */
		public GRCOFIM3 get_GRCOFIM3_Groupe_Value(){
			// Created once with this GREY13 as parent and start 69, then reused on later calls.
			if (aGRCOFIM3RubGroupe==null){
				aGRCOFIM3RubGroupe = new GRCOFIM3(this,GRCOFIM3_Position);				
			}
			return aGRCOFIM3RubGroupe;
		}
		@SuppressWarnings("hiding")
		private GRCOFIM3 aGRCOFIM3RubGroupe;
		@SuppressWarnings("hiding")
		private int GRCOFIM3_Position = 69;
		@SuppressWarnings("hiding")
		private int GRCOFIM3_Length = 10;
		
		
			
		/**
		 * Set GRCOFIM3 with String value
		 */
		public int set_GRCOFIM3_Value(String content){
			// Writes the GRCOFIM3 span as characters, bounded by GRPICTU's start at 79.
			return setCharContentFor(GRCOFIM3_Position, GRPICTU_Position,content, GRCOFIM3_Length);
		}
	
		/**
		 * Twenty-eight characters at GREY13 positions 79-106: the nested GRPICTUA at 1-27 (PICTUS
		 * 1-14, PICTUC 15-27) followed by the single character SUPIC at 28.
		 */
		public class GRPICTU extends PacbaseSegmentGroupe{
			/**
			 * A 27-character sub-group placed at GRPICTU position 1, made of PICTUS (14
			 * characters) and PICTUC (13 characters).
			 */
			public class GRPICTUA extends PacbaseSegmentGroupe{
				@SuppressWarnings("hiding")
				private int PICTUS_Position = 1;
				@SuppressWarnings("hiding")
				private int PICTUS_Length = 14;
			
				@SuppressWarnings("hiding")
				private int PICTUC_Position = 15;
				@SuppressWarnings("hiding")
				private int PICTUC_Length = 13;
			
				@SuppressWarnings("hiding")
				private int Total_Length = 27;
				
				public GRPICTUA(
					com.ibm.pdp.pacbase.util.segment.GenericPacbaseSegment group, 
					int beginningIndexInGroup){
					super();
					setMotherGroup(group);
					setBeginningIndexInGroup(beginningIndexInGroup);
					setLengthGroup(Total_Length);
				}	

				
				/**
				  * setter for PICTUS
				  */
				public int set_PICTUS_Value(String content){
					// PICTUS is 14 characters, bounded by PICTUC at 15.
					return setCharContentFor(PICTUS_Position, PICTUC_Position, content, PICTUS_Length);
				}
			
				/**
				  * getter for PICTUS
				  */
				public String get_PICTUS_Value(){
					// substring(0, 14) yields the PICTUS characters.
					return getCompleteContentForSegment().substring(PICTUS_Position-1, PICTUC_Position-1);
				}
			
			
			
				/**
				  * setter for PICTUC
				  */
				public int set_PICTUC_Value(String content){
					// PICTUC is the last field of GRPICTUA, so its end bound is 28.
					return setCharContentFor(PICTUC_Position, Total_Length+1, content, PICTUC_Length);
				}
			
				/**
				  * getter for PICTUC
				  */
				public String get_PICTUC_Value(){
					// substring(14) returns the 13 PICTUC characters, positions 15-27.
					return getCompleteContentForSegment().substring(PICTUC_Position-1);
				}
			
			
			
				
			}
			
			/**
			  * getter for GRPICTUA
			  */
			public GRPICTUA get_GRPICTUA_Groupe_Value(){
				// Created once with this GRPICTU as parent and start 1, then reused on later
				// calls.
				if (aGRPICTUARubGroupe==null){
					aGRPICTUARubGroupe = new GRPICTUA(this,GRPICTUA_Position);				
				}
				return aGRPICTUARubGroupe;
			}
			@SuppressWarnings("hiding")
			private GRPICTUA aGRPICTUARubGroupe;
			@SuppressWarnings("hiding")
			private int GRPICTUA_Position = 1;
			@SuppressWarnings("hiding")
			private int GRPICTUA_Length = 27;
			
			
			
		
			/**
			 * 28 = GRPICTUA's 27 plus SUPIC's 1.
			 */
			@SuppressWarnings("hiding")
			private int Total_Length = 28;
			
			public GRPICTU(
				com.ibm.pdp.pacbase.util.segment.GenericPacbaseSegment group, 
				int beginningIndexInGroup){
				super();
				setMotherGroup(group);
				setBeginningIndexInGroup(beginningIndexInGroup);
				setLengthGroup(Total_Length);
			}	

			
			/**
			  * setter for SUPIC
			  */
			public int set_SUPIC_Value(String content){
				// SUPIC is GRPICTU's last position, 28, so its end bound is 29.
				return setCharContentFor(SUPIC_Position, Total_Length+1, content, SUPIC_Length);
			}
		
			/**
			  * getter for SUPIC
			  */
			public String get_SUPIC_Value(){
				// substring(27) returns only the SUPIC character.
				return getCompleteContentForSegment().substring(SUPIC_Position-1);
			}
		
		
		
			/**
			 * Set GRPICTUA with String value
			 */
			public int set_GRPICTUA_Value(String content){
				// SUPIC_Position is declared further down, but instance fields are read at call
				// time, so declaration order does not affect this bound of 28.
				return setCharContentFor(GRPICTUA_Position, SUPIC_Position,content, GRPICTUA_Length);
			}
	
			@SuppressWarnings("hiding")
			private int SUPIC_Position = 28;
			@SuppressWarnings("hiding")
			private int SUPIC_Length = 1;
			
		
			
			
		}
		
		/**
		  * getter for GRPICTU
		  */
		public GRPICTU get_GRPICTU_Groupe_Value(){
			// Created once with this GREY13 as parent and start 79, then reused on later calls.
			if (aGRPICTURubGroupe==null){
				aGRPICTURubGroupe = new GRPICTU(this,GRPICTU_Position);				
			}
			return aGRPICTURubGroupe;
		}
		@SuppressWarnings("hiding")
		private GRPICTU aGRPICTURubGroupe;
		@SuppressWarnings("hiding")
		private int GRPICTU_Position = 79;
		@SuppressWarnings("hiding")
		private int GRPICTU_Length = 28;
		
		
			
		/**
		 * Set GRPICTU with String value
		 */
		public int set_GRPICTU_Value(String content){
			// Writes all 28 GRPICTU characters, bounded by LORUBS at 107.
			return setCharContentFor(GRPICTU_Position, LORUBS_Position,content, GRPICTU_Length);
		}
	
		/**
		  * setter for LORUBS
		  */
		public int set_LORUBS_Value(String content){
			// LORUBS is numeric, positions 107-109, bounded by ADRUBS at 110.
			return setIntContentFor(LORUBS_Position, ADRUBS_Position, content, LORUBS_Length);
		}
	
		/**
		  * getter for LORUBS
		  */
		public String get_LORUBS_Value(){
			return getCompleteContentForSegment().substring(LORUBS_Position-1, ADRUBS_Position-1);
		}
	
		/**
		  * setter for LORUBS with int value
		  */
		public int set_LORUBS_Value(int content){
			return setIntContentFor(LORUBS_Position, ADRUBS_Position, content, LORUBS_Length);
		}
	
		/**
		  * getter for LORUBS with int value
		  */
		public int get_LORUBS_Int_Value(){
			// Hands getIntContentFor the slice substring(106, 109).
			return getIntContentFor(LORUBS_Position, ADRUBS_Position, getCompleteContentForSegment().substring(LORUBS_Position-1, ADRUBS_Position-1), LORUBS_Length);
		}
	
	
		@SuppressWarnings("hiding")
		private int LORUBS_Position = 107;
		@SuppressWarnings("hiding")
		private int LORUBS_Length = 3;
		
	
		/**
		  * setter for ADRUBS
		  */
		public int set_ADRUBS_Value(String content){
			// ADRUBS is numeric, positions 110-112, bounded by INDIC at 113.
			return setIntContentFor(ADRUBS_Position, INDIC_Position, content, ADRUBS_Length);
		}
	
		/**
		  * getter for ADRUBS
		  */
		public String get_ADRUBS_Value(){
			return getCompleteContentForSegment().substring(ADRUBS_Position-1, INDIC_Position-1);
		}
	
		/**
		  * setter for ADRUBS with int value
		  */
		public int set_ADRUBS_Value(int content){
			return setIntContentFor(ADRUBS_Position, INDIC_Position, content, ADRUBS_Length);
		}
	
		/**
		  * getter for ADRUBS with int value
		  */
		public int get_ADRUBS_Int_Value(){
			return getIntContentFor(ADRUBS_Position, INDIC_Position, getCompleteContentForSegment().substring(ADRUBS_Position-1, INDIC_Position-1), ADRUBS_Length);
		}
	
	
		@SuppressWarnings("hiding")
		private int ADRUBS_Position = 110;
		@SuppressWarnings("hiding")
		private int ADRUBS_Length = 3;
		
	
		/**
		  * setter for INDIC
		  */
		public int set_INDIC_Value(String content){
			// INDIC is the single character at position 113, bounded by NIVRUR at 114.
			return setCharContentFor(INDIC_Position, NIVRUR_Position, content, INDIC_Length);
		}
	
		/**
		  * getter for INDIC
		  */
		public String get_INDIC_Value(){
			return getCompleteContentForSegment().substring(INDIC_Position-1, NIVRUR_Position-1);
		}
	
	
		@SuppressWarnings("hiding")
		private int INDIC_Position = 113;
		@SuppressWarnings("hiding")
		private int INDIC_Length = 1;
		
	
		/**
		  * setter for NIVRUR
		  */
		public int set_NIVRUR_Value(String content){
			// NIVRUR is numeric, positions 114-115, bounded by the GRLIRUB group at 116.
			return setIntContentFor(NIVRUR_Position, GRLIRUB_Position, content, NIVRUR_Length);
		}
	
		/**
		  * getter for NIVRUR
		  */
		public String get_NIVRUR_Value(){
			return getCompleteContentForSegment().substring(NIVRUR_Position-1, GRLIRUB_Position-1);
		}
	
		/**
		  * setter for NIVRUR with int value
		  */
		public int set_NIVRUR_Value(int content){
			return setIntContentFor(NIVRUR_Position, GRLIRUB_Position, content, NIVRUR_Length);
		}
	
		/**
		  * getter for NIVRUR with int value
		  */
		public int get_NIVRUR_Int_Value(){
			return getIntContentFor(NIVRUR_Position, GRLIRUB_Position, getCompleteContentForSegment().substring(NIVRUR_Position-1, GRLIRUB_Position-1), NIVRUR_Length);
		}
	
	
		@SuppressWarnings("hiding")
		private int NIVRUR_Position = 114;
		@SuppressWarnings("hiding")
		private int NIVRUR_Length = 2;
		
		
		/**
		 * Four characters at GREY13 positions 116-119. They consist entirely of the nested
		 * GRCORTOT, which starts at position 1 and spans the same four characters.
		 */
		public class GRLIRUB extends PacbaseSegmentGroupe{
			/**
			 * Splits its four characters into CORADA at 1-2 and FILLER0 at 3-4.
			 */
			public class GRCORTOT extends PacbaseSegmentGroupe{
				@SuppressWarnings("hiding")
				private int CORADA_Position = 1;
				@SuppressWarnings("hiding")
				private int CORADA_Length = 2;
			
				@SuppressWarnings("hiding")
				private int FILLER0_Position = 3;
				@SuppressWarnings("hiding")
				private int FILLER0_Length = 2;
			
				@SuppressWarnings("hiding")
				private int Total_Length = 4;
				
				public GRCORTOT(
					com.ibm.pdp.pacbase.util.segment.GenericPacbaseSegment group, 
					int beginningIndexInGroup){
					super();
					setMotherGroup(group);
					setBeginningIndexInGroup(beginningIndexInGroup);
					setLengthGroup(Total_Length);
				}	

				
				/**
				  * setter for CORADA
				  */
				public int set_CORADA_Value(String content){
					// CORADA is bounded by FILLER0's start at 3.
					return setCharContentFor(CORADA_Position, FILLER0_Position, content, CORADA_Length);
				}
			
				/**
				  * getter for CORADA
				  */
				public String get_CORADA_Value(){
					return getCompleteContentForSegment().substring(CORADA_Position-1, FILLER0_Position-1);
				}
			
			
			
				/**
				  * setter for FILLER0
				  */
				public int set_FILLER0_Value(String content){
					// FILLER0 is last, so its end bound is this group's Total_Length+1 = 5.
					return setCharContentFor(FILLER0_Position, Total_Length+1, content, FILLER0_Length);
				}
			
				/**
				  * getter for FILLER0
				  */
				public String get_FILLER0_Value(){
					// substring(2) returns the two FILLER0 characters.
					return getCompleteContentForSegment().substring(FILLER0_Position-1);
				}
			
			
			
				
			}
			
			/**
			  * getter for GRCORTOT
			  */
			public GRCORTOT get_GRCORTOT_Groupe_Value(){
				// Created once with this GRLIRUB as parent and start 1, then reused on later
				// calls.
				if (aGRCORTOTRubGroupe==null){
					aGRCORTOTRubGroupe = new GRCORTOT(this,GRCORTOT_Position);				
				}
				return aGRCORTOTRubGroupe;
			}
			@SuppressWarnings("hiding")
			private GRCORTOT aGRCORTOTRubGroupe;
			@SuppressWarnings("hiding")
			private int GRCORTOT_Position = 1;
			@SuppressWarnings("hiding")
			private int GRCORTOT_Length = 4;
			
			
			
		
			@SuppressWarnings("hiding")
			private int Total_Length = 4;
			
			public GRLIRUB(
				com.ibm.pdp.pacbase.util.segment.GenericPacbaseSegment group, 
				int beginningIndexInGroup){
				super();
				setMotherGroup(group);
				setBeginningIndexInGroup(beginningIndexInGroup);
				setLengthGroup(Total_Length);
			}	

			
		
			/**
			 * Set GRCORTOT with String value
			 */
			public int set_GRCORTOT_Value(String content){
				// GRCORTOT covers the whole of GRLIRUB, so its end bound is GRLIRUB's
				// Total_Length+1 = 5.
				return setCharContentFor(GRCORTOT_Position, Total_Length+1,content, GRCORTOT_Length);
			}
	
			
		}
		
		/**
		  * getter for GRLIRUB
		  */
		public GRLIRUB get_GRLIRUB_Groupe_Value(){
			// Created once with this GREY13 as parent and start 116, then reused on later calls.
			if (aGRLIRUBRubGroupe==null){
				aGRLIRUBRubGroupe = new GRLIRUB(this,GRLIRUB_Position);				
			}
			return aGRLIRUBRubGroupe;
		}
		@SuppressWarnings("hiding")
		private GRLIRUB aGRLIRUBRubGroupe;
		@SuppressWarnings("hiding")
		private int GRLIRUB_Position = 116;
		@SuppressWarnings("hiding")
		private int GRLIRUB_Length = 4;
		
		
			
		/**
		 * Set GRLIRUB with String value
		 */
		public int set_GRLIRUB_Value(String content){
			// Writes the four GRLIRUB characters, bounded by LIRUBC at 120.
			return setCharContentFor(GRLIRUB_Position, LIRUBC_Position,content, GRLIRUB_Length);
		}
	
		/**
		  * setter for LIRUBC
		  */
		public int set_LIRUBC_Value(String content){
			// LIRUBC is 18 characters, positions 120-137, bounded by TYDAT at 138.
			return setCharContentFor(LIRUBC_Position, TYDAT_Position, content, LIRUBC_Length);
		}
	
		/**
		  * getter for LIRUBC
		  */
		public String get_LIRUBC_Value(){
			// substring(119, 137) yields the 18 LIRUBC characters.
			return getCompleteContentForSegment().substring(LIRUBC_Position-1, TYDAT_Position-1);
		}
	
	
		@SuppressWarnings("hiding")
		private int LIRUBC_Position = 120;
		@SuppressWarnings("hiding")
		private int LIRUBC_Length = 18;
		
	
		/**
		  * setter for TYDAT
		  */
		public int set_TYDAT_Value(String content){
			// TYDAT covers position 138 alone, bounded by STRCO1 at 139.
			return setCharContentFor(TYDAT_Position, STRCO1_Position, content, TYDAT_Length);
		}
	
		/**
		  * getter for TYDAT
		  */
		public String get_TYDAT_Value(){
			return getCompleteContentForSegment().substring(TYDAT_Position-1, STRCO1_Position-1);
		}
	
	
		@SuppressWarnings("hiding")
		private int TYDAT_Position = 138;
		@SuppressWarnings("hiding")
		private int TYDAT_Length = 1;
		
	
		/**
		  * setter for STRCO1
		  */
		public int set_STRCO1_Value(String content){
			// STRCO1 covers position 139, bounded by PICTU2 at 140.
			return setCharContentFor(STRCO1_Position, PICTU2_Position, content, STRCO1_Length);
		}
	
		/**
		  * getter for STRCO1
		  */
		public String get_STRCO1_Value(){
			return getCompleteContentForSegment().substring(STRCO1_Position-1, PICTU2_Position-1);
		}
	
	
		@SuppressWarnings("hiding")
		private int STRCO1_Position = 139;
		@SuppressWarnings("hiding")
		private int STRCO1_Length = 1;
		
	
		/**
		  * setter for PICTU2
		  */
		public int set_PICTU2_Value(String content){
			// PICTU2 covers positions 140-141, bounded by STRCO2 at 142.
			return setCharContentFor(PICTU2_Position, STRCO2_Position, content, PICTU2_Length);
		}
	
		/**
		  * getter for PICTU2
		  */
		public String get_PICTU2_Value(){
			return getCompleteContentForSegment().substring(PICTU2_Position-1, STRCO2_Position-1);
		}
	
	
		@SuppressWarnings("hiding")
		private int PICTU2_Position = 140;
		@SuppressWarnings("hiding")
		private int PICTU2_Length = 2;
		
	
		/**
		  * setter for STRCO2
		  */
		public int set_STRCO2_Value(String content){
			// STRCO2 covers position 142, bounded by TYCLE at 143.
			return setCharContentFor(STRCO2_Position, TYCLE_Position, content, STRCO2_Length);
		}
	
		/**
		  * getter for STRCO2
		  */
		public String get_STRCO2_Value(){
			return getCompleteContentForSegment().substring(STRCO2_Position-1, TYCLE_Position-1);
		}
	
	
		@SuppressWarnings("hiding")
		private int STRCO2_Position = 142;
		@SuppressWarnings("hiding")
		private int STRCO2_Length = 1;
		
	
		/**
		  * setter for TYCLE
		  */
		public int set_TYCLE_Value(String content){
			// TYCLE covers position 143, bounded by DASEPE at 144.
			return setCharContentFor(TYCLE_Position, DASEPE_Position, content, TYCLE_Length);
		}
	
		/**
		  * getter for TYCLE
		  */
		public String get_TYCLE_Value(){
			return getCompleteContentForSegment().substring(TYCLE_Position-1, DASEPE_Position-1);
		}
	
	
		@SuppressWarnings("hiding")
		private int TYCLE_Position = 143;
		@SuppressWarnings("hiding")
		private int TYCLE_Length = 1;
		
	
		/**
		  * setter for DASEPE
		  */
		public int set_DASEPE_Value(String content){
			// DASEPE covers position 144, bounded by TYDATE at 145.
			return setCharContentFor(DASEPE_Position, TYDATE_Position, content, DASEPE_Length);
		}
	
		/**
		  * getter for DASEPE
		  */
		public String get_DASEPE_Value(){
			return getCompleteContentForSegment().substring(DASEPE_Position-1, TYDATE_Position-1);
		}
	
	
		@SuppressWarnings("hiding")
		private int DASEPE_Position = 144;
		@SuppressWarnings("hiding")
		private int DASEPE_Length = 1;
		
	
		/**
		  * setter for TYDATE
		  */
		public int set_TYDATE_Value(String content){
			// TYDATE covers position 145, bounded by DASEPI at 146.
			return setCharContentFor(TYDATE_Position, DASEPI_Position, content, TYDATE_Length);
		}
	
		/**
		  * getter for TYDATE
		  */
		public String get_TYDATE_Value(){
			return getCompleteContentForSegment().substring(TYDATE_Position-1, DASEPI_Position-1);
		}
	
	
		@SuppressWarnings("hiding")
		private int TYDATE_Position = 145;
		@SuppressWarnings("hiding")
		private int TYDATE_Length = 1;
		
	
		/**
		  * setter for DASEPI
		  */
		public int set_DASEPI_Value(String content){
			// DASEPI covers position 146, bounded by DASEPS at 147.
			return setCharContentFor(DASEPI_Position, DASEPS_Position, content, DASEPI_Length);
		}
	
		/**
		  * getter for DASEPI
		  */
		public String get_DASEPI_Value(){
			return getCompleteContentForSegment().substring(DASEPI_Position-1, DASEPS_Position-1);
		}
	
	
		@SuppressWarnings("hiding")
		private int DASEPI_Position = 146;
		@SuppressWarnings("hiding")
		private int DASEPI_Length = 1;
		
	
		/**
		  * setter for DASEPS
		  */
		public int set_DASEPS_Value(String content){
			// DASEPS covers position 147, bounded by TYDATS at 148.
			return setCharContentFor(DASEPS_Position, TYDATS_Position, content, DASEPS_Length);
		}
	
		/**
		  * getter for DASEPS
		  */
		public String get_DASEPS_Value(){
			return getCompleteContentForSegment().substring(DASEPS_Position-1, TYDATS_Position-1);
		}
	
	
		@SuppressWarnings("hiding")
		private int DASEPS_Position = 147;
		@SuppressWarnings("hiding")
		private int DASEPS_Length = 1;
		
	
		/**
		  * setter for TYDATS
		  */
		public int set_TYDATS_Value(String content){
			// TYDATS covers position 148, bounded by TYRUB at 149.
			return setCharContentFor(TYDATS_Position, TYRUB_Position, content, TYDATS_Length);
		}
	
		/**
		  * getter for TYDATS
		  */
		public String get_TYDATS_Value(){
			return getCompleteContentForSegment().substring(TYDATS_Position-1, TYRUB_Position-1);
		}
	
	
		@SuppressWarnings("hiding")
		private int TYDATS_Position = 148;
		@SuppressWarnings("hiding")
		private int TYDATS_Length = 1;
		
	
		/**
		  * setter for TYRUB
		  */
		public int set_TYRUB_Value(String content){
			// TYRUB is GREY13's last field, so its end bound is this group's Total_Length+1 = 150.
			return setCharContentFor(TYRUB_Position, Total_Length+1, content, TYRUB_Length);
		}
	
		/**
		  * getter for TYRUB
		  */
		public String get_TYRUB_Value(){
			// substring(148) returns only the TYRUB character.
			return getCompleteContentForSegment().substring(TYRUB_Position-1);
		}
	
	
		@SuppressWarnings("hiding")
		private int TYRUB_Position = 149;
		@SuppressWarnings("hiding")
		private int TYRUB_Length = 1;
		
	
		
		/**
		 * Equals TYRUB's position 149, the last character of the group. It shadows KY13's 180
		 * throughout GREY13's own methods.
		 */
		@SuppressWarnings("hiding")
		private int Total_Length = 149;
	
		/**
		 * Constructor for sous-groupe GREY13
		 */
		public GREY13( 
			com.ibm.pdp.pacbase.util.segment.GenericPacbaseSegment group, 
			int beginningIndexInGroup){
			// Same linking order as the other group constructors, with length 149.
			super();
			setMotherGroup(group);
			setBeginningIndexInGroup(beginningIndexInGroup);
			setLengthGroup(Total_Length);
		}
	}
	
	/**
	  * getter for GREY13
	  */
	public GREY13 get_GREY13_Groupe_Value(){
		// Lazily creates GREY13 at record position 31 with this KY13 as mother group, and caches
		// it for later calls.
		if (aGREY13RubGroupe==null){
			aGREY13RubGroupe = new GREY13(this,GREY13_Position);				
		}
		return aGREY13RubGroupe;
	}
	private GREY13 aGREY13RubGroupe;
	/**
	 * 31 follows GRCLEKY's 30 characters, and 31 + 149 = 180, which is exactly VARIA_Position.
	 */
	private static int GREY13_Position = 31;
	private static int GREY13_Length = 149;
	
	
		
	/**
	 * Set GREY13 with String value
	 */
	public int set_GREY13_Value(String content){
		// Writes all 149 GREY13 characters, bounded by VARIA's start at 180.
		return setCharContentFor(GREY13_Position, VARIA_Position,content, GREY13_Length);
	}
	
	/**
	  * setter for VARIA
	  */
	public int set_VARIA_Value(String content){
		// Here Total_Length is KY13's static 180, so the end bound is 181 for the record's final
		// character.
		return setCharContentFor(VARIA_Position, Total_Length+1, content, VARIA_Length);
	}
	
	/**
	  * getter for VARIA
	  */
	public String get_VARIA_Value(){
		// substring(179) returns only the character at record position 180.
		return getCompleteContentForSegment().substring(VARIA_Position-1);
	}
	
	
	private static int VARIA_Position = 180;
	private static int VARIA_Length = 1;
	
	/**
	 * The full record length, which both constructors pass to initializeWith. It also equals
	 * VARIA's position, the record's last character.
	 */
	private static int Total_Length = 180;
	
}
