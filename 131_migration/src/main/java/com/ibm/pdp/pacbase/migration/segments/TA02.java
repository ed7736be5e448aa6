/*
 * Wraps one fixed-width text record as a segment whose fields sit at fixed character offsets in
 * the inherited completeContentForSegment string. Each field has a setter that hands its start,
 * end and declared length to a base-class helper, and a getter that cuts the same span back out.
 * Some numeric fields also have int overloads and a parsed int getter. acceptTransformation passes
 * the segment to a Transformation so a visitor can act on it.
 */
package com.ibm.pdp.pacbase.migration.segments;

/**
 * PacbaseSegment representing TA02.
 * 
 */
@SuppressWarnings("unused")
public class TA02 extends PacbaseSegment {
	
	//Sub fields used to construct the TA02 segment.
        private static int TYENT3_Position = 1;
        /**
         * Getters take each span from a field's Position up to the next field's Position, for
         * TYENT3 substring(1, 4), three characters; the _Length constants go only to the setters.
         */
        private static int TYENT3_Length = 3;
        private static int CDEEN_Position = 4;
        private static int CDEEN_Length = 30;
        private static int CORUB_Position = 34;
        private static int CORUB_Length = 6;
        private static int BIBLIO_Position = 40;
        private static int BIBLIO_Length = 3;
        private static int TYPMVT_Position = 43;
        private static int TYPMVT_Length = 2;
        private static int NULIGX_Position = 45;
        private static int NULIGX_Length = 3;
        private static int STRUC_Position = 48;
        private static int STRUC_Length = 4;
        private static int DEBRU_Position = 50;
        private static int DEBRU_Length = 3;
        private static int NULRU_Position = 53;
        private static int NULRU_Length = 1;
        private static int COSEG_Position = 54;
        private static int COSEG_Length = 4;
        private static int ENRGY_Position = 58;
        private static int ENRGY_Length = 305;
	
	/**
	 * Serves both as the size passed to initializeWith and as the end bound of the last field,
	 * ENRGY.
	 */
	private static int Total_Length = 362;
	
        /** The copyright. */
        public static final String copyright = "Licensed Materials - Property of IBM\n"
                + "5724-T07\n"
                + "(C) Copyright IBM Corp. 2010.   All rights reserved.\n"
                + "US Government Users Restricted Rights - Use, duplication or disclosure restricted by "
                + "GSA ADP Schedule Contract with IBM Corp.";

    /**
     * Instantiates a new TA02 segment.
     */
    public TA02() {
        super();
        // Starts from a blank string; how it is padded or cut to Total_Length is left to the base
        // class's initializeWith.
        initializeWith("                                                                                                    ", Total_Length);
    }

    /**
     * Instantiates a new TA02 segment based on the contents of the specified
     * string.
     * 
     * @param content
     *            A string used to obtain the data to create the new TA02
     *            segment
     */
    public TA02(String content) {
        super();
        // The added space fills offset 0, since the first field, TYENT3, starts at offset 1, so
        // the content's first character lands at offset 1.
        initializeWith(" " + content, Total_Length);
    }
	
    @Override
    public void acceptTransformation(Transformation t){
        // Since Transformation declares no transform(TA02), this call binds at compile time to
        // transform(PacbaseSegment). The base version reports an error, and a subclass must
        // override that overload to handle this segment.
        t.transform(this); 	
    }
	
	public int set_TYENT3_Value(String content){
            // The bounds and declared length go to the inherited setCharContentFor, and its int
            // result is returned unchanged; the char setters below follow the same pattern.
            return setCharContentFor(TYENT3_Position, CDEEN_Position, content, TYENT3_Length);
    }

    public String get_TYENT3_Value(){
            // Returns the raw span, spaces included, with no trimming.
            return completeContentForSegment.substring(TYENT3_Position, CDEEN_Position);
    }
	
	public int set_CDEEN_Value(String content){
            return setCharContentFor(CDEEN_Position, CORUB_Position, content, CDEEN_Length);
    }

    public String get_CDEEN_Value(){
        return completeContentForSegment.substring(CDEEN_Position, CORUB_Position);
    }
	
	public int set_CORUB_Value(String content){
            return setCharContentFor(CORUB_Position, BIBLIO_Position, content, CORUB_Length);
    }

    public String get_CORUB_Value(){
        return completeContentForSegment.substring(CORUB_Position, BIBLIO_Position);
    }
	
	public int set_BIBLIO_Value(String content){
            return setCharContentFor(BIBLIO_Position, TYPMVT_Position, content, BIBLIO_Length);
    }

    public String get_BIBLIO_Value(){
        return completeContentForSegment.substring(BIBLIO_Position, TYPMVT_Position);
    }
	
	public int set_TYPMVT_Value(String content){
            // Unlike the char fields, TYPMVT, STRUC and DEBRU are written through
            // setIntContentFor, both from a String and, in the overload below, from an int.
            return setIntContentFor(TYPMVT_Position, NULIGX_Position, content, TYPMVT_Length);
    }

    public String get_TYPMVT_Value(){
        return completeContentForSegment.substring(TYPMVT_Position, NULIGX_Position);
    }
	
	public int set_TYPMVT_Value(int content){
            return setIntContentFor(TYPMVT_Position, NULIGX_Position, content, TYPMVT_Length);
    }

    public int get_TYPMVT_Int_Value(){
        // Integer.parseInt throws NumberFormatException when the span is not a plain signed
        // number, for example a blank field "  " or one with a leading space such as " 5".
        return Integer.parseInt(completeContentForSegment.substring(TYPMVT_Position, NULIGX_Position));
    }
	public int set_NULIGX_Value(String content){
            return setCharContentFor(NULIGX_Position, STRUC_Position, content, NULIGX_Length);
    }

    public String get_NULIGX_Value(){
        return completeContentForSegment.substring(NULIGX_Position, STRUC_Position);
    }
	
	public int set_STRUC_Value(String content){
            return setIntContentFor(STRUC_Position, DEBRU_Position, content, STRUC_Length);
    }

    public String get_STRUC_Value(){
        return completeContentForSegment.substring(STRUC_Position, DEBRU_Position);
    }
	
	public int set_STRUC_Value(int content){
            return setIntContentFor(STRUC_Position, DEBRU_Position, content, STRUC_Length);
    }

    public int get_STRUC_Int_Value(){
        // Same parsing rule as get_TYPMVT_Int_Value: a blank or space-padded STRUC span throws
        // NumberFormatException.
        return Integer.parseInt(completeContentForSegment.substring(STRUC_Position, DEBRU_Position));
    }
	public int set_DEBRU_Value(String content){
            return setIntContentFor(DEBRU_Position, NULRU_Position, content, DEBRU_Length);
    }

    public String get_DEBRU_Value(){
        return completeContentForSegment.substring(DEBRU_Position, NULRU_Position);
    }
	
	public int set_DEBRU_Value(int content){
            return setIntContentFor(DEBRU_Position, NULRU_Position, content, DEBRU_Length);
    }

    public int get_DEBRU_Int_Value(){
        // Same parsing rule applies to the DEBRU span.
        return Integer.parseInt(completeContentForSegment.substring(DEBRU_Position, NULRU_Position));
    }
	public int set_NULRU_Value(String content){
            return setCharContentFor(NULRU_Position, COSEG_Position, content, NULRU_Length);
    }

    public String get_NULRU_Value(){
        return completeContentForSegment.substring(NULRU_Position, COSEG_Position);
    }

	public int set_COSEG_Value(String content){
            return setCharContentFor(COSEG_Position, ENRGY_Position, content, COSEG_Length);
    }

    public String get_COSEG_Value(){
        return completeContentForSegment.substring(COSEG_Position, ENRGY_Position);
    }
	
	public int set_ENRGY_Value(String content){
            // Uses Total_Length as the end bound because ENRGY is the final field.
            return setCharContentFor(ENRGY_Position, Total_Length, content, ENRGY_Length);
    }

    public String get_ENRGY_Value(){
        // Gives substring(58, 362), 304 characters; it throws StringIndexOutOfBoundsException if
        // the content is shorter than 362.
        return completeContentForSegment.substring(ENRGY_Position, Total_Length);
    }
	
}
