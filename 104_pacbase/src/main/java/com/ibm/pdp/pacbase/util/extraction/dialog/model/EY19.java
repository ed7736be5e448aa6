/*
 * Maps a 71-character fixed-width record: set_GRCLEEY_Value writes positions 1-35, and positions
 * 36-71 form the GRLIRU group of two 18-character text fields. Setters hand the start, the next
 * start and the width to setCharContentFor. Getters cut 1-based ranges out with substring, and the
 * GRLIRU view is built on first request and then cached.
 */
package com.ibm.pdp.pacbase.util.extraction.dialog.model;

import com.ibm.pdp.pacbase.util.segment.GenericPacbaseSegment;

public class EY19 extends PacbaseSegment {
	public static final String copyright = "Licensed Materials - Property of Example Vendor\n" + 
						    				 "5725-h03\n" + 
						    				 "(C) Copyright Example Vendor 2010, 2014.   All rights reserved.\n" + 
						    				 "US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Vendor." ;

	/**
	 * LIRUB takes positions 1-18 and LIRUBC 19-36; 18 + 18 = 36 matches Total_Length.
	 */
	public class GRLIRU extends PacbaseSegmentGroupe {


		private int LIRUB_Position = 1;
		private int LIRUB_Length = 18;

		private int LIRUBC_Position = 19;
		private int LIRUBC_Length = 18;
		private int Total_Length = 36;


		public GRLIRU(GenericPacbaseSegment group, int beginningIndexInGroup) {


			setMotherGroup(group);
			setBeginningIndexInGroup(beginningIndexInGroup);
			setLengthGroup(Total_Length);
		}


		public int set_LIRUB_Value(String content) {
			return setCharContentFor(LIRUB_Position, LIRUBC_Position, content, LIRUB_Length);
		}


		public String get_LIRUB_Value() {
			return getCompleteContentForSegment().substring(LIRUB_Position-1, LIRUBC_Position-1);
		}


		public int set_LIRUBC_Value(String content) {
			return setCharContentFor(LIRUBC_Position, Total_Length+1, content, LIRUBC_Length);
		}


		public String get_LIRUBC_Value() {
			return getCompleteContentForSegment().substring(LIRUBC_Position-1);
		}


	}

	private GRLIRU aGRLIRURubGroupe;
	private static int GRLIRU_Position = 36;
	private static int GRLIRU_Length = 36;

	/**
	 * 36 + 36 - 1 = 71, so GRLIRU ends the record and its setter bound is 72.
	 */
	private static int Total_Length = 71;


	public EY19() {
		initializeWith("                                                                                                    ", Total_Length);
	}

	public EY19(String content) {
		// As in the no-argument constructor, the record length is 71. Here the caller's text is
		// preceded by one space.
		initializeWith(" " + content, Total_Length);
	}


	public int set_GRCLEEY_Value(String content) {
		return setCharContentFor(1, GRLIRU_Position, content, 35);
	}


	public int set_GRLIRU_Value(String content) {
		return setCharContentFor(GRLIRU_Position, Total_Length+1, content, GRLIRU_Length);
	}


	public GRLIRU get_GRLIRU_Groupe_Value() {
		if (aGRLIRURubGroupe == null) {
			aGRLIRURubGroupe = new GRLIRU(this, GRLIRU_Position);
		}
		return aGRLIRURubGroupe;
	}


}
