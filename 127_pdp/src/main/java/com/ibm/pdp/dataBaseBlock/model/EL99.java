/*
 * Maps a fixed 260-character record onto named fields, each read and written by its 1-based start
 * position and length. Every getter cuts the segment text with substring from its own position to
 * the next field's position. Every setter passes that same pair plus a length to the inherited
 * setCharContentFor or setIntContentFor, so the positions must run back to back with no gaps. Two
 * nested group classes give subfield access to the 27 characters at position 1 and the 2
 * characters at position 32; each is created on first request and then cached. The constructors
 * build the text through initializeWith with the 260 total.
 */
package com.ibm.pdp.dataBaseBlock.model;

import com.ibm.pdp.pacbase.util.segment.GenericPacbaseSegment;

public class EL99 extends PacbaseSegment {
	public static final String copyright = "Licensed Materials - Property of IBM\n" +
		"5725-H03\n" +
		"(C) Copyright IBM Corp. 2010, 2014.   All rights reserved.\n" +
		"US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with IBM Corp.";
	
	/**
	 * Subfields of the 27-character span that starts at record position 1. Positions here count
	 * from the start of the group, not the record; the constructor hands the enclosing segment and
	 * the start index to the inherited group methods.
	 */
	public class GRCLEEL extends PacbaseSegmentGroupe {
		//	subitem GRCLEEL redefines 27 chars;
		
		private int NUBIB_Position = 1;
		private int NUBIB_Length = 2;
	
		/**
		 * Numeric subfield whose end bound is the next subfield's start (3), so position 1 with
		 * length 2 covers group characters 1 and 2. The String and int overloads both go through
		 * setIntContentFor.
		 */
		public int set_NUBIB_Value(String content) { return setIntContentFor(NUBIB_Position, COBLOC_Position, content, NUBIB_Length);}
	
		/**
		 * substring(0, 2) returns the two raw characters; get_NUBIB_Int_Value passes the same
		 * slice to getIntContentFor for a numeric reading.
		 */
		public String get_NUBIB_Value() { return getCompleteContentForSegment().substring(NUBIB_Position - 1, COBLOC_Position - 1);}
	
		public int set_NUBIB_Value(int content) { return setIntContentFor(NUBIB_Position, COBLOC_Position, content, NUBIB_Length);}
	
		public int get_NUBIB_Int_Value() { return getIntContentFor(NUBIB_Position, COBLOC_Position, getCompleteContentForSegment().substring(NUBIB_Position - 1, COBLOC_Position - 1), NUBIB_Length);}
	
	
		/**
		 * COBLOC is written with setCharContentFor and has no int overload, unlike the numeric
		 * subfields around it.
		 */
		private int COBLOC_Position = 3;
			private int COBLOC_Length = 6;
	
		public int set_COBLOC_Value(String content) { return setCharContentFor(COBLOC_Position, NUMERA_Position, content, COBLOC_Length);}
	
		public String get_COBLOC_Value() { return getCompleteContentForSegment().substring(COBLOC_Position - 1, NUMERA_Position - 1);}
	
		/**
		 * NUMERA to NUMERF are six 3-character numeric fields laid back to back from 9 to 26. Each
		 * position is the previous one plus 3, for example NUMERA 9 + 3 = NUMERB 12, which makes
		 * each getter's substring(pos - 1, nextPos - 1) exactly three characters wide.
		 */
		private int NUMERA_Position = 9;
			private int NUMERA_Length = 3;
	
		public int set_NUMERA_Value(String content) { return setIntContentFor(NUMERA_Position, NUMERB_Position, content, NUMERA_Length);}
	
		public String get_NUMERA_Value() { return getCompleteContentForSegment().substring(NUMERA_Position - 1, NUMERB_Position - 1);}
	
		public int set_NUMERA_Value(int content) { return setIntContentFor(NUMERA_Position, NUMERB_Position, content, NUMERA_Length);}
	
		public int get_NUMERA_Int_Value() { return getIntContentFor(NUMERA_Position, NUMERB_Position, getCompleteContentForSegment().substring(NUMERA_Position - 1, NUMERB_Position - 1), NUMERA_Length);}
	
	
		private int NUMERB_Position = 12;
			private int NUMERB_Length = 3;
	
		public int set_NUMERB_Value(String content) { return setIntContentFor(NUMERB_Position, NUMERC_Position, content, NUMERB_Length);}
	
		public String get_NUMERB_Value() { return getCompleteContentForSegment().substring(NUMERB_Position - 1, NUMERC_Position - 1);}
	
		public int set_NUMERB_Value(int content) { return setIntContentFor(NUMERB_Position, NUMERC_Position, content, NUMERB_Length);}
	
		public int get_NUMERB_Int_Value() { return getIntContentFor(NUMERB_Position, NUMERC_Position, getCompleteContentForSegment().substring(NUMERB_Position - 1, NUMERC_Position - 1), NUMERB_Length);}
	
	
		private int NUMERC_Position = 15;
			private int NUMERC_Length = 3;
	
		public int set_NUMERC_Value(String content) { return setIntContentFor(NUMERC_Position, NUMERD_Position, content, NUMERC_Length);}
	
		public String get_NUMERC_Value() { return getCompleteContentForSegment().substring(NUMERC_Position - 1, NUMERD_Position - 1);}
	
		public int set_NUMERC_Value(int content) { return setIntContentFor(NUMERC_Position, NUMERD_Position, content, NUMERC_Length);}
	
		public int get_NUMERC_Int_Value() { return getIntContentFor(NUMERC_Position, NUMERD_Position, getCompleteContentForSegment().substring(NUMERC_Position - 1, NUMERD_Position - 1), NUMERC_Length);}
	
	
		private int NUMERD_Position = 18;
			private int NUMERD_Length = 3;
	
		public int set_NUMERD_Value(String content) { return setIntContentFor(NUMERD_Position, NUMERE_Position, content, NUMERD_Length);}
	
		public String get_NUMERD_Value() { return getCompleteContentForSegment().substring(NUMERD_Position - 1, NUMERE_Position - 1);}
	
		public int set_NUMERD_Value(int content) { return setIntContentFor(NUMERD_Position, NUMERE_Position, content, NUMERD_Length);}
	
		public int get_NUMERD_Int_Value() { return getIntContentFor(NUMERD_Position, NUMERE_Position, getCompleteContentForSegment().substring(NUMERD_Position - 1, NUMERE_Position - 1), NUMERD_Length);}
	
	
		private int NUMERE_Position = 21;
			private int NUMERE_Length = 3;
	
		public int set_NUMERE_Value(String content) { return setIntContentFor(NUMERE_Position, NUMERF_Position, content, NUMERE_Length);}
	
		public String get_NUMERE_Value() { return getCompleteContentForSegment().substring(NUMERE_Position - 1, NUMERF_Position - 1);}
	
		public int set_NUMERE_Value(int content) { return setIntContentFor(NUMERE_Position, NUMERF_Position, content, NUMERE_Length);}
	
		public int get_NUMERE_Int_Value() { return getIntContentFor(NUMERE_Position, NUMERF_Position, getCompleteContentForSegment().substring(NUMERE_Position - 1, NUMERF_Position - 1), NUMERE_Length);}
	
	
		private int NUMERF_Position = 24;
			private int NUMERF_Length = 3;
	
		public int set_NUMERF_Value(String content) { return setIntContentFor(NUMERF_Position, NUOPT_Position, content, NUMERF_Length);}
	
		public String get_NUMERF_Value() { return getCompleteContentForSegment().substring(NUMERF_Position - 1, NUOPT_Position - 1);}
	
		public int set_NUMERF_Value(int content) { return setIntContentFor(NUMERF_Position, NUOPT_Position, content, NUMERF_Length);}
	
		public int get_NUMERF_Int_Value() { return getIntContentFor(NUMERF_Position, NUOPT_Position, getCompleteContentForSegment().substring(NUMERF_Position - 1, NUOPT_Position - 1), NUMERF_Length);}
	
	
		/**
		 * Last subfield of the group, so the setter uses Total_Length + 1 = 28 as its end and the
		 * getter reads to the end of the group text.
		 */
		private int NUOPT_Position = 27;
			private int NUOPT_Length = 1;
	
		public int set_NUOPT_Value(String content) { return setCharContentFor(NUOPT_Position, Total_Length + 1, content, NUOPT_Length);}
	
		public String get_NUOPT_Value() { return getCompleteContentForSegment().substring(NUOPT_Position - 1); }
	
		public GRCLEEL(GenericPacbaseSegment group, int beginningIndexInGroup)
		{
			setMotherGroup(group);
			setBeginningIndexInGroup(beginningIndexInGroup);
			setLengthGroup(Total_Length);
		}
		/**
		 * Although it is declared after the constructor, this initializer runs before the
		 * constructor body, so setLengthGroup receives 27 rather than 0. Methods that read
		 * later-declared positions, such as COBLOC_Position, see their set values for the same
		 * reason.
		 */
		private int Total_Length = 27;
	}
	
	/**
	 * Cached group view; it stays null until get_GRCLEEL_Groupe_Value first builds it.
	 */
	private GRCLEEL aGRCLEELRubGroupe; 
	private static int GRCLEEL_Position = 1;
	private static int GRCLEEL_Length = 27;
	
	/**
	 * <b>set_GRCLEEL_Value</b>
	 * @param content
	 * @return controlCodeForFrame
	 */
	public int set_GRCLEEL_Value(String content) { return setCharContentFor(GRCLEEL_Position, NUENR_Position, content, GRCLEEL_Length);}

	/**
	 * <b>get_GRCLEEL_Groupe_Value</b>
	 * @return <br>An instance object of GRCLEEL <br>
	 */
	public GRCLEEL get_GRCLEEL_Groupe_Value()
	{
		// The first call builds the group over record position 1, and every later call returns
		// that same instance, so all callers share one group object.
		if ( this.aGRCLEELRubGroupe == null )
			this.aGRCLEELRubGroupe = new GRCLEEL(this,GRCLEEL_Position);
		return this.aGRCLEELRubGroupe;
	}
	
	/**
	 * Outer fields are static and count from 1 over the whole 260 characters; NUENR starts at 28
	 * because GRCLEEL fills positions 1 to 27 (1 + 27 = 28).
	 */
	private static int NUENR_Position = 28;
	private static int NUENR_Length = 2;

	public int set_NUENR_Value(String content) { return setCharContentFor(NUENR_Position, COCA_Position, content, NUENR_Length);}

	public String get_NUENR_Value() { return getCompleteContentForSegment().substring(NUENR_Position - 1, COCA_Position - 1);}

	/**
	 * COCA ends where GRTYBLOC begins, so its getter slices record characters 30 and 31.
	 */
	private static int COCA_Position = 30;
	private static int COCA_Length = 2;

	public int set_COCA_Value(String content) { return setCharContentFor(COCA_Position, GRTYBLOC_Position, content,  COCA_Length);}

	public String get_COCA_Value() { return getCompleteContentForSegment().substring(COCA_Position - 1, GRTYBLOC_Position - 1);}

	/**
	 * Two one-character subfields over record positions 32 and 33. TYBLO1 ends at TYBLO2's
	 * position 2, and TYBLO2 ends at Total_Length + 1 = 3.
	 */
	public class GRTYBLOC extends PacbaseSegmentGroupe {
		//	subitem GRTYBLOC redefines 2 chars;
		
		private int TYBLO1_Position = 1;
		private int TYBLO1_Length = 1;
	
		public int set_TYBLO1_Value(String content) { return setCharContentFor(TYBLO1_Position, TYBLO2_Position, content, TYBLO1_Length);}
	
		public String get_TYBLO1_Value() { return getCompleteContentForSegment().substring(TYBLO1_Position - 1, TYBLO2_Position - 1);}
	
	
		private int TYBLO2_Position = 2;
			private int TYBLO2_Length = 1;
	
		public int set_TYBLO2_Value(String content) { return setCharContentFor(TYBLO2_Position, Total_Length + 1, content, TYBLO2_Length);}
	
		public String get_TYBLO2_Value() { return getCompleteContentForSegment().substring(TYBLO2_Position - 1); }
	
		public GRTYBLOC(GenericPacbaseSegment group, int beginningIndexInGroup)
		{
			setMotherGroup(group);
			setBeginningIndexInGroup(beginningIndexInGroup);
			setLengthGroup(Total_Length);
		}
		/**
		 * Follows the same initialization order as GRCLEEL's total, so it is already 2 when the
		 * constructor body runs.
		 */
		private int Total_Length = 2;
	}
	
	private GRTYBLOC aGRTYBLOCRubGroupe; 
	private static int GRTYBLOC_Position = 32;
	private static int GRTYBLOC_Length = 2;
	
	/**
	 * <b>set_GRTYBLOC_Value</b>
	 * @param content
	 * @return controlCodeForFrame
	 */
	public int set_GRTYBLOC_Value(String content) { return setCharContentFor(GRTYBLOC_Position, FABLOC_Position, content, GRTYBLOC_Length);}

	/**
	 * <b>get_GRTYBLOC_Groupe_Value</b>
	 * @return <br>An instance object of GRTYBLOC <br>
	 */
	public GRTYBLOC get_GRTYBLOC_Groupe_Value()
	{
		// Same lazy caching as GRCLEEL, anchored at record position 32 so that group position 1
		// maps to record character 32.
		if ( this.aGRTYBLOCRubGroupe == null )
			this.aGRTYBLOCRubGroupe = new GRTYBLOC(this,GRTYBLOC_Position);
		return this.aGRTYBLOCRubGroupe;
	}
	
	/**
	 * FABLOC and XOPEUR are single characters at 34 and 35; each setter takes its end bound from
	 * the following field's start.
	 */
	private static int FABLOC_Position = 34;
	private static int FABLOC_Length = 1;

	public int set_FABLOC_Value(String content) { return setCharContentFor(FABLOC_Position, XOPEUR_Position, content, FABLOC_Length);}

	public String get_FABLOC_Value() { return getCompleteContentForSegment().substring(FABLOC_Position - 1, XOPEUR_Position - 1);}

	private static int XOPEUR_Position = 35;
	private static int XOPEUR_Length = 1;

	public int set_XOPEUR_Value(String content) { return setCharContentFor(XOPEUR_Position, FILLER0_Position, content, XOPEUR_Length);}

	public String get_XOPEUR_Value() { return getCompleteContentForSegment().substring(XOPEUR_Position - 1, FILLER0_Position - 1);}

	/**
	 * FILLER0 covers the remainder: 36 + 225 - 1 = 260, the record's total length, so its getter
	 * reads to the end with no upper bound.
	 */
	private static int FILLER0_Position = 36;
	private static int FILLER0_Length = 225;

	public int set_FILLER0_Value(String content) { return setCharContentFor(FILLER0_Position, Total_Length + 1, content, FILLER0_Length);}

	public String get_FILLER0_Value() { return getCompleteContentForSegment().substring(FILLER0_Position - 1);}

	/**
	 * Used by both constructors and by the last setter. If any field length changes, every later
	 * position must shift so that the final position plus length still equals this total plus one.
	 */
	private static int Total_Length = 260;

	public EL99(String content)
    {
	    // One blank is prepended before initialization, so the caller's text is handed over one
	    // character longer; for example, 259 characters become 260.
	    initializeWith(" " + content, Total_Length);
	}
	
	public EL99()
    {
		// Default record: a run of blanks is passed together with the 260-character total.
		initializeWith("                                                                                                    ", Total_Length);
	}
}
