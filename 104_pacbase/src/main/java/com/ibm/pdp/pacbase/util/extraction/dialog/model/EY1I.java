package com.ibm.pdp.pacbase.util.extraction.dialog.model;

import com.ibm.pdp.pacbase.util.segment.GenericPacbaseSegment;

/**
 * A fixed-width record of 173 characters, laid out as a chain of 1-based positions with get and
 * set accessors per field. The groups GRFORMAT, GRZSOURA and GRIND38X expose their sub-fields
 * through inner classes whose positions restart at 1.
 */
public class EY1I
extends PacbaseSegment {

	public static final String copyright="Licensed Materials - Property of Acme Software\n5725-h03\n(C) Copyright Acme Software 2010, 2014.   All rights reserved.\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Acme Software.";

	/**
	 * Constructor Filling by blanks
	 */
	public EY1I() {
		super();
		String allBlanks = "                                                                                                    "; // 100 characters 

		// Total_Length is a static field declared at the end of the class. Static initialization
		// finishes before any constructor runs, so it is already 173 here.
		initializeWith(allBlanks, Total_Length);
	}

	/**
	 * Constructor with initial content
	 * @param pInitialValue value for initializing object when creating it
	 */
	public EY1I(String pInitialValue) {
		super();
		String prefixBlankChar = " ";
		// A blank is put in front of the content, so the first character of pInitialValue lands at
		// record position 2 and position 1 is a blank. For example "ABC" becomes " ABC". A null
		// argument becomes " null" through Java string concatenation.
		pInitialValue = prefixBlankChar + pInitialValue;
		initializeWith(pInitialValue, Total_Length);
	}

	/**
	 * This rule holds for every field below. Positions are 1-based, and each field runs from its
	 * Position up to, but not including, the next field's Position, so Position + Length must
	 * equal the next Position. For example LOLIB 38 + 3 = 41 = CORUB_Position. Setters and getters
	 * use the next Position as their end bound. Changing a length without shifting every later
	 * position makes fields overlap or leave gaps.
	 */
	private static int NARUE_Position = 36;
	private static int NARUE_Length = 1; 

	private static int TLIB_Position = 37;
	private static int TLIB_Length = 1; 

	private static int LOLIB_Position = 38;
	private static int LOLIB_Length = 3; 

	private static int CORUB_Position = 41;
	private static int CORUB_Length = 6; 

	private static int STRCE_Position = 47;
	private static int STRCE_Length = 1; 

	private static int REPETH_Position = 48;
	private static int REPETH_Length = 2; 

	private static int REPETV_Position = 50;
	private static int REPETV_Length = 2; 

	private static int TIPE1_Position = 52;
	private static int TIPE1_Length = 1; 

	private static int PICTU_Position = 53;
	private static int PICTU_Length = 28; 

	/**
	 * Sets the value of field GRCLEEY with the specified value.
	 * @param pContent value to set
	 * @return number of characters actually stored in the field GRCLEEY
	 */
	public int set_GRCLEEY_Value(String pContent){
		// GRCLEEY has no position constants of its own. It spans positions 1 to 35, and the
		// literal 35 must equal NARUE_Position - 1, so moving NARUE means editing this number too.
		// No getter reads this range.
		return setCharContentFor(1, NARUE_Position, pContent, 35);
	}
	/**
	 * Sets the value of field NARUE with the specified value.
	 * @param pContent value to set
	 * @return number of characters actually stored in the field NARUE
	 */
	public int set_NARUE_Value(String pContent){
		return setCharContentFor(NARUE_Position, TLIB_Position, pContent, NARUE_Length);
	}

	/**
	 * Gets the value of field NARUE
	 * @return pContent the value returned for the field NARUE
	 */
	public String get_NARUE_Value(){
		// Positions are 1-based while substring is 0-based and end-exclusive, which is why both
		// indexes subtract 1. NARUE at 36 reads substring(35, 36), one character. If the content
		// is shorter than the end index, substring throws StringIndexOutOfBoundsException.
		return getCompleteContentForSegment().substring(NARUE_Position - 1 , TLIB_Position -1 );
	}
	/**
	 * Sets the value of field TLIB with the specified value.
	 * @param pContent value to set
	 * @return number of characters actually stored in the field TLIB
	 */
	public int set_TLIB_Value(String pContent){
		return setCharContentFor(TLIB_Position, LOLIB_Position, pContent, TLIB_Length);
	}

	/**
	 * Gets the value of field TLIB
	 * @return pContent the value returned for the field TLIB
	 */
	public String get_TLIB_Value(){
		return getCompleteContentForSegment().substring(TLIB_Position - 1 , LOLIB_Position -1 );
	}
	/**
	 * Sets the value of field LOLIB with the specified value.
	 * @param pContent value to set
	 * @return number of characters actually stored in the field LOLIB
	 */
	public int set_LOLIB_Value(String pContent){
		// LOLIB is numeric. The String and int setters both write the same three positions through
		// setIntContentFor. get_LOLIB_Value returns the raw three characters, and
		// get_LOLIB_Int_Value passes them to getIntContentFor.
		return setIntContentFor(LOLIB_Position, CORUB_Position, pContent, LOLIB_Length);
	}

	/**
	 * Gets the value of field LOLIB
	 * @return pContent the value returned for the field LOLIB
	 */
	public String get_LOLIB_Value(){
		return getCompleteContentForSegment().substring(LOLIB_Position - 1 , CORUB_Position -1 );
	}
	/**
	 * Sets the value of field LOLIB with the specified value.
	 * @param pContent value to set
	 * @return number of characters actually stored in the field LOLIB
	 */
	public int set_LOLIB_Value(int pContent){
		return setIntContentFor(LOLIB_Position, CORUB_Position, pContent, LOLIB_Length);
	}

	/**
	 * Gets the value of field LOLIB
	 * @return pContent the value returned for the field LOLIB
	 */
	public int get_LOLIB_Int_Value(){
		// This takes the raw text of positions 38 to 40, substring(37, 40), and passes it to
		// getIntContentFor together with the range bounds and length.
		return getIntContentFor(LOLIB_Position, CORUB_Position, getCompleteContentForSegment().substring(LOLIB_Position - 1 , CORUB_Position -1 ), LOLIB_Length);
	}
	/**
	 * Sets the value of field CORUB with the specified value.
	 * @param pContent value to set
	 * @return number of characters actually stored in the field CORUB
	 */
	public int set_CORUB_Value(String pContent){
		return setCharContentFor(CORUB_Position, STRCE_Position, pContent, CORUB_Length);
	}

	/**
	 * Gets the value of field CORUB
	 * @return pContent the value returned for the field CORUB
	 */
	public String get_CORUB_Value(){
		return getCompleteContentForSegment().substring(CORUB_Position - 1 , STRCE_Position -1 );
	}
	/**
	 * Sets the value of field STRCE with the specified value.
	 * @param pContent value to set
	 * @return number of characters actually stored in the field STRCE
	 */
	public int set_STRCE_Value(String pContent){
		return setCharContentFor(STRCE_Position, REPETH_Position, pContent, STRCE_Length);
	}

	/**
	 * Gets the value of field STRCE
	 * @return pContent the value returned for the field STRCE
	 */
	public String get_STRCE_Value(){
		return getCompleteContentForSegment().substring(STRCE_Position - 1 , REPETH_Position -1 );
	}
	/**
	 * Sets the value of field REPETH with the specified value.
	 * @param pContent value to set
	 * @return number of characters actually stored in the field REPETH
	 */
	public int set_REPETH_Value(String pContent){
		return setIntContentFor(REPETH_Position, REPETV_Position, pContent, REPETH_Length);
	}

	/**
	 * Gets the value of field REPETH
	 * @return pContent the value returned for the field REPETH
	 */
	public String get_REPETH_Value(){
		return getCompleteContentForSegment().substring(REPETH_Position - 1 , REPETV_Position -1 );
	}
	/**
	 * Sets the value of field REPETH with the specified value.
	 * @param pContent value to set
	 * @return number of characters actually stored in the field REPETH
	 */
	public int set_REPETH_Value(int pContent){
		return setIntContentFor(REPETH_Position, REPETV_Position, pContent, REPETH_Length);
	}

	/**
	 * Gets the value of field REPETH
	 * @return pContent the value returned for the field REPETH
	 */
	public int get_REPETH_Int_Value(){
		return getIntContentFor(REPETH_Position, REPETV_Position, getCompleteContentForSegment().substring(REPETH_Position - 1 , REPETV_Position -1 ), REPETH_Length);
	}
	/**
	 * Sets the value of field REPETV with the specified value.
	 * @param pContent value to set
	 * @return number of characters actually stored in the field REPETV
	 */
	public int set_REPETV_Value(String pContent){
		return setIntContentFor(REPETV_Position, TIPE1_Position, pContent, REPETV_Length);
	}

	/**
	 * Gets the value of field REPETV
	 * @return pContent the value returned for the field REPETV
	 */
	public String get_REPETV_Value(){
		return getCompleteContentForSegment().substring(REPETV_Position - 1 , TIPE1_Position -1 );
	}
	/**
	 * Sets the value of field REPETV with the specified value.
	 * @param pContent value to set
	 * @return number of characters actually stored in the field REPETV
	 */
	public int set_REPETV_Value(int pContent){
		return setIntContentFor(REPETV_Position, TIPE1_Position, pContent, REPETV_Length);
	}

	/**
	 * Gets the value of field REPETV
	 * @return pContent the value returned for the field REPETV
	 */
	public int get_REPETV_Int_Value(){
		return getIntContentFor(REPETV_Position, TIPE1_Position, getCompleteContentForSegment().substring(REPETV_Position - 1 , TIPE1_Position -1 ), REPETV_Length);
	}
	/**
	 * Sets the value of field TIPE1 with the specified value.
	 * @param pContent value to set
	 * @return number of characters actually stored in the field TIPE1
	 */
	public int set_TIPE1_Value(String pContent){
		return setCharContentFor(TIPE1_Position, PICTU_Position, pContent, TIPE1_Length);
	}

	/**
	 * Gets the value of field TIPE1
	 * @return pContent the value returned for the field TIPE1
	 */
	public String get_TIPE1_Value(){
		return getCompleteContentForSegment().substring(TIPE1_Position - 1 , PICTU_Position -1 );
	}
	/**
	 * Sets the value of field PICTU with the specified value.
	 * @param pContent value to set
	 * @return number of characters actually stored in the field PICTU
	 */
	public int set_PICTU_Value(String pContent){
		// PICTU ends where the GRFORMAT group begins, 53 + 28 = 81, so its end bound depends on
		// the group's position.
		return setCharContentFor(PICTU_Position, GRFORMAT_Position, pContent, PICTU_Length);
	}

	/**
	 * Gets the value of field PICTU
	 * @return pContent the value returned for the field PICTU
	 */
	public String get_PICTU_Value(){
		return getCompleteContentForSegment().substring(PICTU_Position - 1 , GRFORMAT_Position -1 );
	}

	// Definition of group GRFORMAT

	private static int GRFORMAT_Position = 81;
	/**
	 * This must equal the inner GRFORMAT Total_Length, 5. Also 81 + 5 = 86, which is
	 * ATTRIL_Position.
	 */
	private static int GRFORMAT_Length = 5; 



	/**
	 * Sets the value of the group GRFORMAT with the specified value.
	 * @param pContent value to set
	 * @return number of characters actually stored in the group GRFORMAT
	 */
	public int set_GRFORMAT_Value(String pContent){
		// This writes all five characters of the group in one call. The range is the same as
		// SIGNE, NBCHA and NBCHP together, so it replaces all three.
		return setCharContentFor(GRFORMAT_Position, ATTRIL_Position, pContent, GRFORMAT_Length);
	}

	/**
	 * This holds the cached group view. It stays null until get_GRFORMAT_Groupe_Value first runs.
	 */
	private GRFORMAT aGRFORMATRubGroupe;	/**
	 * Gets the group GRFORMAT
	 */
	public GRFORMAT get_GRFORMAT_Groupe_Value(){
		// The group object is created on first request and then cached. Every later call returns
		// the same GRFORMAT object, bound to this record.
		if (aGRFORMATRubGroupe == null) {
			aGRFORMATRubGroupe = new GRFORMAT(this, GRFORMAT_Position); 
		} 
		return aGRFORMATRubGroupe; 
	}

	/**
	 * View of record positions 81 to 85: SIGNE at 1, NBCHA at 2 to 3 and NBCHP at 4 to 5, counted
	 * from the group's first character.
	 */
	public class GRFORMAT
	extends PacbaseSegmentGroupe {

		public GRFORMAT(GenericPacbaseSegment group, int beginningIndexInGroup) {
			setMotherGroup(group);
			setBeginningIndexInGroup(beginningIndexInGroup);
			// Total_Length here is the inner instance field, 5, and it shadows the outer static
			// Total_Length of 173. Instance field initializers run before this constructor body,
			// so the group length is already 5 when it is passed on. Renaming the inner field
			// would make the group 173 long without any error.
			setLengthGroup(Total_Length);
		}

		private int SIGNE_Position = 1;
		private int SIGNE_Length = 1; 

		private int NBCHA_Position = 2;
		private int NBCHA_Length = 2; 

		private int NBCHP_Position = 4;
		private int NBCHP_Length = 2; 

		/**
		*	GRFORMAT length
		*/
		private int Total_Length = 5;

		/**
		* Sets the value of field SIGNE with the specified value.
		* @param pContent value to set
		* @return number of characters actually stored in the field SIGNE
		*/
		public int set_SIGNE_Value(String pContent){
			return setCharContentFor(SIGNE_Position, NBCHA_Position, pContent, SIGNE_Length);
		}

		/**
		* Gets the value of field SIGNE
		* @return pContent the value returned for the field SIGNE
		*/
		public String get_SIGNE_Value(){
			return getCompleteContentForSegment().substring(SIGNE_Position - 1 , NBCHA_Position -1 );
		}

		/**
		* Sets the value of field NBCHA with the specified value.
		* @param pContent value to set
		* @return number of characters actually stored in the field NBCHA
		*/
		public int set_NBCHA_Value(String pContent){
			return setIntContentFor(NBCHA_Position, NBCHP_Position, pContent, NBCHA_Length);
		}

		/**
		* Gets the value of field NBCHA
		* @return pContent the value returned for the field NBCHA
		*/
		public String get_NBCHA_Value(){
			return getCompleteContentForSegment().substring(NBCHA_Position - 1 , NBCHP_Position -1 );
		}

		/**
		* Sets the value of field NBCHA with the specified value.
		* @param pContent value to set
		* @return number of characters actually stored in the field NBCHA
		*/
		public int set_NBCHA_Value(int pContent){
			return setIntContentFor(NBCHA_Position, NBCHP_Position, pContent, NBCHA_Length);
		}

		/**
		* Gets the value of field NBCHA
		* @return pContent the value returned for the field NBCHA
		*/
		public int get_NBCHA_Int_Value(){
			return getIntContentFor(NBCHA_Position, NBCHP_Position, getCompleteContentForSegment().substring(NBCHA_Position - 1 , NBCHP_Position -1 ), NBCHA_Length);
		}

		/**
		* Sets the value of field NBCHP with the specified value.
		* @param pContent value to set
		* @return number of characters actually stored in the field NBCHP
		*/
		public int set_NBCHP_Value(String pContent){
			// NBCHP is the last field of the group, so its end bound is one past the group length:
			// 5 + 1 = 6.
			return setIntContentFor(NBCHP_Position, Total_Length+1, pContent, NBCHP_Length);
		}

		/**
		* Gets the value of field NBCHP
		* @return pContent the value returned for the field NBCHP
		*/
		public String get_NBCHP_Value(){
			// With no end index this reads from group position 4 to the end of the content. That
			// is NBCHP's two characters when the group content is exactly 5 long.
			return getCompleteContentForSegment().substring(NBCHP_Position - 1 );
		}

		/**
		* Sets the value of field NBCHP with the specified value.
		* @param pContent value to set
		* @return number of characters actually stored in the field NBCHP
		*/
		public int set_NBCHP_Value(int pContent){
			return setIntContentFor(NBCHP_Position, Total_Length+1, pContent, NBCHP_Length);
		}

		/**
		* Gets the value of field NBCHP
		* @return pContent the value returned for the field NBCHP
		*/
		public int get_NBCHP_Int_Value(){
			return getIntContentFor(NBCHP_Position, Total_Length, getCompleteContentForSegment().substring(NBCHP_Position - 1 ), NBCHP_Length);
		}
	}

	/**
	 * ATTRIL through ATTRZR are seven one-character fields at consecutive positions 86 to 92.
	 */
	private static int ATTRIL_Position = 86;
	private static int ATTRIL_Length = 1; 

	private static int ATTRIR_Position = 87;
	private static int ATTRIR_Length = 1; 

	private static int ATTRPL_Position = 88;
	private static int ATTRPL_Length = 1; 

	private static int ATTRPR_Position = 89;
	private static int ATTRPR_Length = 1; 

	private static int ATTRCL_Position = 90;
	private static int ATTRCL_Length = 1; 

	private static int ATTRCR_Position = 91;
	private static int ATTRCR_Length = 1; 

	private static int ATTRZR_Position = 92;
	private static int ATTRZR_Length = 1; 

	private static int FIENR_Position = 93;
	private static int FIENR_Length = 4; 

	private static int LIRUE_Position = 97;
	private static int LIRUE_Length = 38; 

	private static int REPET9_Position = 135;
	private static int REPET9_Length = 6; 

	private static int OPEP_Position = 141;
	private static int OPEP_Length = 1; 

	private static int CORUM_Position = 142;
	private static int CORUM_Length = 6; 

	private static int NULIM_Position = 148;
	private static int NULIM_Length = 2; 

	/**
	 * Sets the value of field ATTRIL with the specified value.
	 * @param pContent value to set
	 * @return number of characters actually stored in the field ATTRIL
	 */
	public int set_ATTRIL_Value(String pContent){
		return setCharContentFor(ATTRIL_Position, ATTRIR_Position, pContent, ATTRIL_Length);
	}

	/**
	 * Gets the value of field ATTRIL
	 * @return pContent the value returned for the field ATTRIL
	 */
	public String get_ATTRIL_Value(){
		return getCompleteContentForSegment().substring(ATTRIL_Position - 1 , ATTRIR_Position -1 );
	}
	/**
	 * Sets the value of field ATTRIR with the specified value.
	 * @param pContent value to set
	 * @return number of characters actually stored in the field ATTRIR
	 */
	public int set_ATTRIR_Value(String pContent){
		return setCharContentFor(ATTRIR_Position, ATTRPL_Position, pContent, ATTRIR_Length);
	}

	/**
	 * Gets the value of field ATTRIR
	 * @return pContent the value returned for the field ATTRIR
	 */
	public String get_ATTRIR_Value(){
		return getCompleteContentForSegment().substring(ATTRIR_Position - 1 , ATTRPL_Position -1 );
	}
	/**
	 * Sets the value of field ATTRPL with the specified value.
	 * @param pContent value to set
	 * @return number of characters actually stored in the field ATTRPL
	 */
	public int set_ATTRPL_Value(String pContent){
		return setCharContentFor(ATTRPL_Position, ATTRPR_Position, pContent, ATTRPL_Length);
	}

	/**
	 * Gets the value of field ATTRPL
	 * @return pContent the value returned for the field ATTRPL
	 */
	public String get_ATTRPL_Value(){
		return getCompleteContentForSegment().substring(ATTRPL_Position - 1 , ATTRPR_Position -1 );
	}
	/**
	 * Sets the value of field ATTRPR with the specified value.
	 * @param pContent value to set
	 * @return number of characters actually stored in the field ATTRPR
	 */
	public int set_ATTRPR_Value(String pContent){
		return setCharContentFor(ATTRPR_Position, ATTRCL_Position, pContent, ATTRPR_Length);
	}

	/**
	 * Gets the value of field ATTRPR
	 * @return pContent the value returned for the field ATTRPR
	 */
	public String get_ATTRPR_Value(){
		return getCompleteContentForSegment().substring(ATTRPR_Position - 1 , ATTRCL_Position -1 );
	}
	/**
	 * Sets the value of field ATTRCL with the specified value.
	 * @param pContent value to set
	 * @return number of characters actually stored in the field ATTRCL
	 */
	public int set_ATTRCL_Value(String pContent){
		return setCharContentFor(ATTRCL_Position, ATTRCR_Position, pContent, ATTRCL_Length);
	}

	/**
	 * Gets the value of field ATTRCL
	 * @return pContent the value returned for the field ATTRCL
	 */
	public String get_ATTRCL_Value(){
		return getCompleteContentForSegment().substring(ATTRCL_Position - 1 , ATTRCR_Position -1 );
	}
	/**
	 * Sets the value of field ATTRCR with the specified value.
	 * @param pContent value to set
	 * @return number of characters actually stored in the field ATTRCR
	 */
	public int set_ATTRCR_Value(String pContent){
		return setCharContentFor(ATTRCR_Position, ATTRZR_Position, pContent, ATTRCR_Length);
	}

	/**
	 * Gets the value of field ATTRCR
	 * @return pContent the value returned for the field ATTRCR
	 */
	public String get_ATTRCR_Value(){
		return getCompleteContentForSegment().substring(ATTRCR_Position - 1 , ATTRZR_Position -1 );
	}
	/**
	 * Sets the value of field ATTRZR with the specified value.
	 * @param pContent value to set
	 * @return number of characters actually stored in the field ATTRZR
	 */
	public int set_ATTRZR_Value(String pContent){
		return setCharContentFor(ATTRZR_Position, FIENR_Position, pContent, ATTRZR_Length);
	}

	/**
	 * Gets the value of field ATTRZR
	 * @return pContent the value returned for the field ATTRZR
	 */
	public String get_ATTRZR_Value(){
		return getCompleteContentForSegment().substring(ATTRZR_Position - 1 , FIENR_Position -1 );
	}
	/**
	 * Sets the value of field FIENR with the specified value.
	 * @param pContent value to set
	 * @return number of characters actually stored in the field FIENR
	 */
	public int set_FIENR_Value(String pContent){
		return setCharContentFor(FIENR_Position, LIRUE_Position, pContent, FIENR_Length);
	}

	/**
	 * Gets the value of field FIENR
	 * @return pContent the value returned for the field FIENR
	 */
	public String get_FIENR_Value(){
		return getCompleteContentForSegment().substring(FIENR_Position - 1 , LIRUE_Position -1 );
	}
	/**
	 * Sets the value of field LIRUE with the specified value.
	 * @param pContent value to set
	 * @return number of characters actually stored in the field LIRUE
	 */
	public int set_LIRUE_Value(String pContent){
		return setCharContentFor(LIRUE_Position, REPET9_Position, pContent, LIRUE_Length);
	}

	/**
	 * Gets the value of field LIRUE
	 * @return pContent the value returned for the field LIRUE
	 */
	public String get_LIRUE_Value(){
		return getCompleteContentForSegment().substring(LIRUE_Position - 1 , REPET9_Position -1 );
	}
	/**
	 * Sets the value of field REPET9 with the specified value.
	 * @param pContent value to set
	 * @return number of characters actually stored in the field REPET9
	 */
	public int set_REPET9_Value(String pContent){
		return setIntContentFor(REPET9_Position, OPEP_Position, pContent, REPET9_Length);
	}

	/**
	 * Gets the value of field REPET9
	 * @return pContent the value returned for the field REPET9
	 */
	public String get_REPET9_Value(){
		return getCompleteContentForSegment().substring(REPET9_Position - 1 , OPEP_Position -1 );
	}
	/**
	 * Sets the value of field REPET9 with the specified value.
	 * @param pContent value to set
	 * @return number of characters actually stored in the field REPET9
	 */
	public int set_REPET9_Value(int pContent){
		return setIntContentFor(REPET9_Position, OPEP_Position, pContent, REPET9_Length);
	}

	/**
	 * Gets the value of field REPET9
	 * @return pContent the value returned for the field REPET9
	 */
	public int get_REPET9_Int_Value(){
		return getIntContentFor(REPET9_Position, OPEP_Position, getCompleteContentForSegment().substring(REPET9_Position - 1 , OPEP_Position -1 ), REPET9_Length);
	}
	/**
	 * Sets the value of field OPEP with the specified value.
	 * @param pContent value to set
	 * @return number of characters actually stored in the field OPEP
	 */
	public int set_OPEP_Value(String pContent){
		return setCharContentFor(OPEP_Position, CORUM_Position, pContent, OPEP_Length);
	}

	/**
	 * Gets the value of field OPEP
	 * @return pContent the value returned for the field OPEP
	 */
	public String get_OPEP_Value(){
		return getCompleteContentForSegment().substring(OPEP_Position - 1 , CORUM_Position -1 );
	}
	/**
	 * Sets the value of field CORUM with the specified value.
	 * @param pContent value to set
	 * @return number of characters actually stored in the field CORUM
	 */
	public int set_CORUM_Value(String pContent){
		return setCharContentFor(CORUM_Position, NULIM_Position, pContent, CORUM_Length);
	}

	/**
	 * Gets the value of field CORUM
	 * @return pContent the value returned for the field CORUM
	 */
	public String get_CORUM_Value(){
		return getCompleteContentForSegment().substring(CORUM_Position - 1 , NULIM_Position -1 );
	}
	/**
	 * Sets the value of field NULIM with the specified value.
	 * @param pContent value to set
	 * @return number of characters actually stored in the field NULIM
	 */
	public int set_NULIM_Value(String pContent){
		// NULIM ends where GRZSOURA begins, 148 + 2 = 150.
		return setIntContentFor(NULIM_Position, GRZSOURA_Position, pContent, NULIM_Length);
	}

	/**
	 * Gets the value of field NULIM
	 * @return pContent the value returned for the field NULIM
	 */
	public String get_NULIM_Value(){
		return getCompleteContentForSegment().substring(NULIM_Position - 1 , GRZSOURA_Position -1 );
	}
	/**
	 * Sets the value of field NULIM with the specified value.
	 * @param pContent value to set
	 * @return number of characters actually stored in the field NULIM
	 */
	public int set_NULIM_Value(int pContent){
		return setIntContentFor(NULIM_Position, GRZSOURA_Position, pContent, NULIM_Length);
	}

	/**
	 * Gets the value of field NULIM
	 * @return pContent the value returned for the field NULIM
	 */
	public int get_NULIM_Int_Value(){
		return getIntContentFor(NULIM_Position, GRZSOURA_Position, getCompleteContentForSegment().substring(NULIM_Position - 1 , GRZSOURA_Position -1 ), NULIM_Length);
	}

	// Definition of group GRZSOURA

	private static int GRZSOURA_Position = 150;
	/**
	 * This must equal the inner GRZSOURA Total_Length, 10. Also 150 + 10 = 160, which is
	 * NIVST_Position.
	 */
	private static int GRZSOURA_Length = 10; 



	/**
	 * Sets the value of the group GRZSOURA with the specified value.
	 * @param pContent value to set
	 * @return number of characters actually stored in the group GRZSOURA
	 */
	public int set_GRZSOURA_Value(String pContent){
		// This writes all ten characters of GRZSOURA at once. It replaces GRCOSEGA, and with it
		// FL02 and FILLER1, as well as CORUBA.
		return setCharContentFor(GRZSOURA_Position, NIVST_Position, pContent, GRZSOURA_Length);
	}

	private GRZSOURA aGRZSOURARubGroupe;	/**
	 * Gets the group GRZSOURA
	 */
	public GRZSOURA get_GRZSOURA_Groupe_Value(){
		// The group object is created on first request and then cached, so later calls return the
		// same GRZSOURA object.
		if (aGRZSOURARubGroupe == null) {
			aGRZSOURARubGroupe = new GRZSOURA(this, GRZSOURA_Position); 
		} 
		return aGRZSOURARubGroupe; 
	}

	/**
	 * View of record positions 150 to 159: GRCOSEGA at group positions 1 to 4 and CORUBA at 5 to
	 * 10.
	 */
	public class GRZSOURA
	extends PacbaseSegmentGroupe {

		public GRZSOURA(GenericPacbaseSegment group, int beginningIndexInGroup) {
			setMotherGroup(group);
			setBeginningIndexInGroup(beginningIndexInGroup);
			// As in GRFORMAT, Total_Length resolves to this group's own field, 10, and not to the
			// record's 173.
			setLengthGroup(Total_Length);
		}

		private int GRCOSEGA_Position = 1;
		private int GRCOSEGA_Length = 4; 

		private int CORUBA_Position = 5;
		private int CORUBA_Length = 6; 

		/**
		*	GRZSOURA length
		*/
		private int Total_Length = 10;

		/**
		* Sets the value of field GRCOSEGA with the specified value.
		* @param pContent value to set
		* @return number of characters actually stored in the field GRCOSEGA
		*/
		public int set_GRCOSEGA_Value(String pContent){
			// This covers GRZSOURA positions 1 to 4, the same range as the nested FL02 and FILLER1
			// fields.
			return setCharContentFor(GRCOSEGA_Position, CORUBA_Position, pContent, GRCOSEGA_Length);
		}

		// Definition of group GRCOSEGA

		private GRCOSEGA aGRCOSEGARubGroupe;	/**
		 * Gets the group GRCOSEGA
		 */
		public GRCOSEGA get_GRCOSEGA_Groupe_Value(){
			if (aGRCOSEGARubGroupe == null) {
				// The mother passed here is the GRZSOURA instance, not the record.
				// GRCOSEGA_Position 1 therefore counts from GRZSOURA's first character.
				aGRCOSEGARubGroupe = new GRCOSEGA(this, GRCOSEGA_Position); 
			} 
			return aGRCOSEGARubGroupe; 
		}

		/**
		 * Nested view of GRZSOURA positions 1 to 4: FL02 at 1 to 2 and FILLER1 at 3 to 4.
		 */
		public class GRCOSEGA
		extends PacbaseSegmentGroupe {

			public GRCOSEGA(GenericPacbaseSegment group, int beginningIndexInGroup) {
				setMotherGroup(group);
				setBeginningIndexInGroup(beginningIndexInGroup);
				// Total_Length resolves to the innermost field, 4. It shadows both GRZSOURA's 10
				// and the record's 173.
				setLengthGroup(Total_Length);
			}

			private int FL02_Position = 1;
			private int FL02_Length = 2; 

			private int FILLER1_Position = 3;
			private int FILLER1_Length = 2; 

			/**
			*	GRCOSEGA length
			*/
			private int Total_Length = 4;

			/**
			* Sets the value of field FL02 with the specified value.
			* @param pContent value to set
			* @return number of characters actually stored in the field FL02
			*/
			public int set_FL02_Value(String pContent){
				return setCharContentFor(FL02_Position, FILLER1_Position, pContent, FL02_Length);
			}

			/**
			* Gets the value of field FL02
			* @return pContent the value returned for the field FL02
			*/
			public String get_FL02_Value(){
				return getCompleteContentForSegment().substring(FL02_Position - 1 , FILLER1_Position -1 );
			}

			/**
			* Sets the value of field FILLER1 with the specified value.
			* @param pContent value to set
			* @return number of characters actually stored in the field FILLER1
			*/
			public int set_FILLER1_Value(String pContent){
				// FILLER1 is the last field of GRCOSEGA, so its end bound is 4 + 1 = 5.
				return setCharContentFor(FILLER1_Position, Total_Length+1, pContent, FILLER1_Length);
			}

			/**
			* Gets the value of field FILLER1
			* @return pContent the value returned for the field FILLER1
			*/
			public String get_FILLER1_Value(){
				// With no end index this reads from GRCOSEGA position 3 to the end of the content.
				return getCompleteContentForSegment().substring(FILLER1_Position - 1 );
			}
		}

		/**
		* Sets the value of field CORUBA with the specified value.
		* @param pContent value to set
		* @return number of characters actually stored in the field CORUBA
		*/
		public int set_CORUBA_Value(String pContent){
			// CORUBA is the last field of GRZSOURA, so its end bound is 10 + 1 = 11.
			return setCharContentFor(CORUBA_Position, Total_Length+1, pContent, CORUBA_Length);
		}

		/**
		* Gets the value of field CORUBA
		* @return pContent the value returned for the field CORUBA
		*/
		public String get_CORUBA_Value(){
			// With no end index this reads from GRZSOURA position 5 to the end of the content.
			return getCompleteContentForSegment().substring(CORUBA_Position - 1 );
		}
	}

	private static int NIVST_Position = 160;
	private static int NIVST_Length = 2; 

	private static int ICAT_Position = 162;
	private static int ICAT_Length = 1; 

	private static int NULIG_Position = 163;
	private static int NULIG_Length = 3; 

	private static int OPMAJ_Position = 166;
	private static int OPMAJ_Length = 1; 

	private static int TYSOUR_Position = 167;
	private static int TYSOUR_Length = 1; 

	private static int VAREC_Position = 168;
	private static int VAREC_Length = 1; 

	private static int TYDAT_Position = 169;
	private static int TYDAT_Length = 1; 

	private static int SUPIC_Position = 170;
	private static int SUPIC_Length = 1; 

	/**
	 * Sets the value of field NIVST with the specified value.
	 * @param pContent value to set
	 * @return number of characters actually stored in the field NIVST
	 */
	public int set_NIVST_Value(String pContent){
		return setCharContentFor(NIVST_Position, ICAT_Position, pContent, NIVST_Length);
	}

	/**
	 * Gets the value of field NIVST
	 * @return pContent the value returned for the field NIVST
	 */
	public String get_NIVST_Value(){
		return getCompleteContentForSegment().substring(NIVST_Position - 1 , ICAT_Position -1 );
	}
	/**
	 * Sets the value of field ICAT with the specified value.
	 * @param pContent value to set
	 * @return number of characters actually stored in the field ICAT
	 */
	public int set_ICAT_Value(String pContent){
		return setCharContentFor(ICAT_Position, NULIG_Position, pContent, ICAT_Length);
	}

	/**
	 * Gets the value of field ICAT
	 * @return pContent the value returned for the field ICAT
	 */
	public String get_ICAT_Value(){
		return getCompleteContentForSegment().substring(ICAT_Position - 1 , NULIG_Position -1 );
	}
	/**
	 * Sets the value of field NULIG with the specified value.
	 * @param pContent value to set
	 * @return number of characters actually stored in the field NULIG
	 */
	public int set_NULIG_Value(String pContent){
		return setIntContentFor(NULIG_Position, OPMAJ_Position, pContent, NULIG_Length);
	}

	/**
	 * Gets the value of field NULIG
	 * @return pContent the value returned for the field NULIG
	 */
	public String get_NULIG_Value(){
		return getCompleteContentForSegment().substring(NULIG_Position - 1 , OPMAJ_Position -1 );
	}
	/**
	 * Sets the value of field NULIG with the specified value.
	 * @param pContent value to set
	 * @return number of characters actually stored in the field NULIG
	 */
	public int set_NULIG_Value(int pContent){
		return setIntContentFor(NULIG_Position, OPMAJ_Position, pContent, NULIG_Length);
	}

	/**
	 * Gets the value of field NULIG
	 * @return pContent the value returned for the field NULIG
	 */
	public int get_NULIG_Int_Value(){
		return getIntContentFor(NULIG_Position, OPMAJ_Position, getCompleteContentForSegment().substring(NULIG_Position - 1 , OPMAJ_Position -1 ), NULIG_Length);
	}
	/**
	 * Sets the value of field OPMAJ with the specified value.
	 * @param pContent value to set
	 * @return number of characters actually stored in the field OPMAJ
	 */
	public int set_OPMAJ_Value(String pContent){
		return setCharContentFor(OPMAJ_Position, TYSOUR_Position, pContent, OPMAJ_Length);
	}

	/**
	 * Gets the value of field OPMAJ
	 * @return pContent the value returned for the field OPMAJ
	 */
	public String get_OPMAJ_Value(){
		return getCompleteContentForSegment().substring(OPMAJ_Position - 1 , TYSOUR_Position -1 );
	}
	/**
	 * Sets the value of field TYSOUR with the specified value.
	 * @param pContent value to set
	 * @return number of characters actually stored in the field TYSOUR
	 */
	public int set_TYSOUR_Value(String pContent){
		return setCharContentFor(TYSOUR_Position, VAREC_Position, pContent, TYSOUR_Length);
	}

	/**
	 * Gets the value of field TYSOUR
	 * @return pContent the value returned for the field TYSOUR
	 */
	public String get_TYSOUR_Value(){
		return getCompleteContentForSegment().substring(TYSOUR_Position - 1 , VAREC_Position -1 );
	}
	/**
	 * Sets the value of field VAREC with the specified value.
	 * @param pContent value to set
	 * @return number of characters actually stored in the field VAREC
	 */
	public int set_VAREC_Value(String pContent){
		return setCharContentFor(VAREC_Position, TYDAT_Position, pContent, VAREC_Length);
	}

	/**
	 * Gets the value of field VAREC
	 * @return pContent the value returned for the field VAREC
	 */
	public String get_VAREC_Value(){
		return getCompleteContentForSegment().substring(VAREC_Position - 1 , TYDAT_Position -1 );
	}
	/**
	 * Sets the value of field TYDAT with the specified value.
	 * @param pContent value to set
	 * @return number of characters actually stored in the field TYDAT
	 */
	public int set_TYDAT_Value(String pContent){
		return setCharContentFor(TYDAT_Position, SUPIC_Position, pContent, TYDAT_Length);
	}

	/**
	 * Gets the value of field TYDAT
	 * @return pContent the value returned for the field TYDAT
	 */
	public String get_TYDAT_Value(){
		return getCompleteContentForSegment().substring(TYDAT_Position - 1 , SUPIC_Position -1 );
	}
	/**
	 * Sets the value of field SUPIC with the specified value.
	 * @param pContent value to set
	 * @return number of characters actually stored in the field SUPIC
	 */
	public int set_SUPIC_Value(String pContent){
		// SUPIC at 170 is followed directly by the GRIND38X group at 171.
		return setCharContentFor(SUPIC_Position, GRIND38X_Position, pContent, SUPIC_Length);
	}

	/**
	 * Gets the value of field SUPIC
	 * @return pContent the value returned for the field SUPIC
	 */
	public String get_SUPIC_Value(){
		return getCompleteContentForSegment().substring(SUPIC_Position - 1 , GRIND38X_Position -1 );
	}

	// Definition of group GRIND38X

	private static int GRIND38X_Position = 171;
	/**
	 * This must equal the inner GRIND38X Total_Length, 2. Also 171 + 2 = 173, which is
	 * DATSEP_Position.
	 */
	private static int GRIND38X_Length = 2; 



	/**
	 * Sets the value of the group GRIND38X with the specified value.
	 * @param pContent value to set
	 * @return number of characters actually stored in the group GRIND38X
	 */
	public int set_GRIND38X_Value(String pContent){
		// GRIND38X holds only IND38, so this setter and set_IND38_Value write the same two
		// positions, 171 and 172.
		return setCharContentFor(GRIND38X_Position, DATSEP_Position, pContent, GRIND38X_Length);
	}

	private GRIND38X aGRIND38XRubGroupe;	/**
	 * Gets the group GRIND38X
	 */
	public GRIND38X get_GRIND38X_Groupe_Value(){
		if (aGRIND38XRubGroupe == null) {
			aGRIND38XRubGroupe = new GRIND38X(this, GRIND38X_Position); 
		} 
		return aGRIND38XRubGroupe; 
	}

	/**
	 * View of record positions 171 to 172, holding the single numeric field IND38.
	 */
	public class GRIND38X
	extends PacbaseSegmentGroupe {

		public GRIND38X(GenericPacbaseSegment group, int beginningIndexInGroup) {
			setMotherGroup(group);
			setBeginningIndexInGroup(beginningIndexInGroup);
			// Total_Length resolves to GRIND38X's own field, 2, and not to the record's 173.
			setLengthGroup(Total_Length);
		}

		private int IND38_Position = 1;
		private int IND38_Length = 2; 

		/**
		*	GRIND38X length
		*/
		private int Total_Length = 2;

		/**
		* Sets the value of field IND38 with the specified value.
		* @param pContent value to set
		* @return number of characters actually stored in the field IND38
		*/
		public int set_IND38_Value(String pContent){
			// IND38 is the group's only field, so its end bound is one past the group length: 2 +
			// 1 = 3.
			return setIntContentFor(IND38_Position, Total_Length+1, pContent, IND38_Length);
		}

		/**
		* Gets the value of field IND38
		* @return pContent the value returned for the field IND38
		*/
		public String get_IND38_Value(){
			return getCompleteContentForSegment().substring(IND38_Position - 1 );
		}

		/**
		* Sets the value of field IND38 with the specified value.
		* @param pContent value to set
		* @return number of characters actually stored in the field IND38
		*/
		public int set_IND38_Value(int pContent){
			return setIntContentFor(IND38_Position, Total_Length+1, pContent, IND38_Length);
		}

		/**
		* Gets the value of field IND38
		* @return pContent the value returned for the field IND38
		*/
		public int get_IND38_Int_Value(){
			return getIntContentFor(IND38_Position, Total_Length, getCompleteContentForSegment().substring(IND38_Position - 1 ), IND38_Length);
		}
	}

	/**
	 * DATSEP at 173 with length 1 is the last character of the record. Its position equals the
	 * record's Total_Length.
	 */
	private static int DATSEP_Position = 173;
	private static int DATSEP_Length = 1; 

	/**
	 * Sets the value of field DATSEP with the specified value.
	 * @param pContent value to set
	 * @return number of characters actually stored in the field DATSEP
	 */
	public int set_DATSEP_Value(String pContent){
		// DATSEP is the last field, so its end bound is one past the record: 173 + 1 = 174. Here
		// Total_Length is the outer static 173.
		return setCharContentFor(DATSEP_Position, Total_Length+1, pContent, DATSEP_Length);
	}

	/**
	 * Gets the value of field DATSEP
	 * @return pContent the value returned for the field DATSEP
	 */
	public String get_DATSEP_Value(){
		// With no end index this reads from index 172 to the end of the content. For content
		// exactly 173 long that is the single DATSEP character, but any longer content would be
		// returned in full.
		return getCompleteContentForSegment().substring(DATSEP_Position - 1 );
	}

	/**
	*	EY1I length
	*/
	private static int Total_Length = 173;
}
