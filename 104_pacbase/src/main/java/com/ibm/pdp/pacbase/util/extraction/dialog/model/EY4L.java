/*
 * Maps an 89-character record onto a 35-character key at 1 to 35 and two 27-character groups:
 * GRNOMX27 at 36 to 62 and GRNOM27A at 63 to 89. Both groups share one layout, a 1-character FL01
 * followed by a 26-character filler, and differ only in the filler's name. The
 * get_..._Groupe_Value methods create each group on first request, with this record as mother
 * group, and then reuse it. Fields are written through setCharContentFor and read as substrings of
 * getCompleteContentForSegment, with 1-based positions shifted by one.
 */
package com.ibm.pdp.pacbase.util.extraction.dialog.model;

import com.ibm.pdp.pacbase.util.segment.GenericPacbaseSegment;

public class EY4L extends PacbaseSegment {

	public static final String copyright = "Licensed Materials - Property of Acme Works"
		+ "\n"
		+ "5725-h03"
		+ "\n"
		+ "(C) Copyright Acme Works 2010, 2014.   All rights reserved."
		+ "\n"
		+ "US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Acme Works";
		

	public class GRNOMX27 extends PacbaseSegmentGroupe {

			private int FL01_Position = 1;
			private int FL01_Length = 1;
			
			private int FILLER1_Position = 2;
			private int FILLER1_Length = 26;
			
		/**
		 * The span is 1 + 26 = 27. Inside the group, this Total_Length hides the record's own
		 * Total_Length of 89.
		 */
		private int Total_Length = 27;
		
		public GRNOMX27(GenericPacbaseSegment group, int beginningIndexInGroup) {
			setMotherGroup(group);
			setBeginningIndexInGroup(beginningIndexInGroup);
			setLengthGroup(Total_Length);
		}

		public int set_FL01_Value(String content) {
			return setCharContentFor(FL01_Position, FILLER1_Position, content, FL01_Length);
		}
		public String get_FL01_Value() {
			return getCompleteContentForSegment().substring(FL01_Position - 1, FILLER1_Position - 1);
		}

		public int set_FILLER1_Value(String content) {
			// No field follows FILLER1, so its end is Total_Length + 1 = 28.
			return setCharContentFor(FILLER1_Position, Total_Length + 1, content, FILLER1_Length);
		}
		public String get_FILLER1_Value() {
			return getCompleteContentForSegment().substring(FILLER1_Position - 1);
		}

	}					
	
	private GRNOMX27 aGRNOMX27RubGroupe;
	/**
	 * GRNOMX27 starts right after the 35-character key and ends at 36 + 27 - 1 = 62.
	 */
	private static int GRNOMX27_Position = 36;
	private static int GRNOMX27_Length = 27;

		public class GRNOM27A extends PacbaseSegmentGroupe {

			private int FL01_Position = 1;
			private int FL01_Length = 1;
			
			private int FILLER2_Position = 2;
			private int FILLER2_Length = 26;
			
		private int Total_Length = 27;
		
		public GRNOM27A(GenericPacbaseSegment group, int beginningIndexInGroup) {
			setMotherGroup(group);
			setBeginningIndexInGroup(beginningIndexInGroup);
			setLengthGroup(Total_Length);
		}

		public int set_FL01_Value(String content) {
			return setCharContentFor(FL01_Position, FILLER2_Position, content, FL01_Length);
		}
		public String get_FL01_Value() {
			return getCompleteContentForSegment().substring(FL01_Position - 1, FILLER2_Position - 1);
		}

		public int set_FILLER2_Value(String content) {
			return setCharContentFor(FILLER2_Position, Total_Length + 1, content, FILLER2_Length);
		}
		public String get_FILLER2_Value() {
			return getCompleteContentForSegment().substring(FILLER2_Position - 1);
		}

	}					
	
	private GRNOM27A aGRNOM27ARubGroupe;
	/**
	 * GRNOM27A starts at 63 = 36 + 27, directly after GRNOMX27, and ends at 63 + 27 - 1 = 89,
	 * which is Total_Length.
	 */
	private static int GRNOM27A_Position = 63;
	private static int GRNOM27A_Length = 27;

	
	private static int Total_Length = 89;
	
	public EY4L() {
		super();
		initializeWith("                                                                                                    ", Total_Length);
	}

	public EY4L(String content) {
		super();
		// As in the default record, the caller's content is handed on with one leading space.
		initializeWith(" " + content, Total_Length);
	}

	// The 35-character GRCLEEY key occupies the start of the segment.
	public int set_GRCLEEY_Value(String content) {
		return setCharContentFor(1, GRNOMX27_Position, content, 35);
	}
	public int set_GRNOMX27_Value(String content) {
		// The end argument is GRNOM27A_Position, so this write stops where the second group
		// starts.
		return setCharContentFor(GRNOMX27_Position, GRNOM27A_Position, content, GRNOMX27_Length);
	}
	
	public GRNOMX27 get_GRNOMX27_Groupe_Value() {
		if (aGRNOMX27RubGroupe == null) {
			aGRNOMX27RubGroupe = new GRNOMX27(this, GRNOMX27_Position);
		}
		return aGRNOMX27RubGroupe;
	}	

	public int set_GRNOM27A_Value(String content) {
		// The record's last span is closed with Total_Length + 1 = 90.
		return setCharContentFor(GRNOM27A_Position, Total_Length + 1, content, GRNOM27A_Length);
	}
	
	public GRNOM27A get_GRNOM27A_Groupe_Value() {
		if (aGRNOM27ARubGroupe == null) {
			aGRNOM27ARubGroupe = new GRNOM27A(this, GRNOM27A_Position);
		}
		return aGRNOM27ARubGroupe;
	}	
	
}
