package com.ibm.pdp.pacbase.util.extraction.dialog.model;

import com.ibm.pdp.pacbase.util.segment.GenericPacbaseSegment;

/**
 * This class is used to read and write things in EY60 segment
 * Format Record length is <B>103</B> characters
 * <P><B>Records Description</B><br>
 * <UL><LI>Field GRCLEEY begins at position 1 and its length is 35 characters (alphanumeric)
 * <LI>Field FILLER1 begins at position 36 and its length is 2 characters (unspecified type)
 * <LI>Field FILLER2 begins at position 38 and its length is 5 characters (unspecified type)
 * <LI>Field SUITE begins at position 43 and its length is 1 characters (unspecified type)
 * <LI>Field APICOD begins at position 44 and its length is 10 characters (unspecified type)
 * <LI>Field GRAPIPAR begins at position 54 and its length is 10 characters (unspecified type)
 * <LI>Field GRAPIPA2 begins at position 64 and its length is 10 characters (unspecified type)
 * <LI>Field GRAPIPA3 begins at position 74 and its length is 10 characters (unspecified type)
 * <LI>Field GRAPIPA4 begins at position 84 and its length is 10 characters (unspecified type)
 * <LI>Field GRAPIPA5 begins at position 94 and its length is 10 characters (unspecified type)
 */ 
public class EY60 extends PacbaseSegment {

public static final String copyright = "Licensed Materials - Property of Example Corp.\n(C) Copyright Example Corp.   All rights reserved.";

/**
 * Dialog class constructor
 */
public EY60() {
  // The new record starts from a line of spaces only. Total_Length is declared at the bottom of
  // the class, but it is static, so it already holds 103 when any constructor runs.
  initializeWith("                                                                                                    ", Total_Length);
}

/**
 * Dialog class
 */
 public EY60(String line) {
  // One space is put in front of line before it is handed over, so a 103-character line arrives as
  // 104 characters. Java string concatenation turns a null line into the text " null" instead of
  // failing here.
  initializeWith(" " + line, Total_Length);
}

/**
 * Methods to access fields
 */
 
 /**
  * Position, getter and setter methods for GRCLEEY attributes
  */
 private static int FILLER1_Position = 36;
 
 /**
  * Set the content of field GRCLEEY
  * @param <code>GRCLEEY_Value</code> the new value to set
  * @return index+length
  */
 public int set_GRCLEEY_Value(String GRCLEEY_Value) {
   // GRCLEEY has no length constant of its own. Its length is FILLER1_Position - 1 = 35, which
   // covers positions 1 to 35.
   return setCharContentFor(1, FILLER1_Position, GRCLEEY_Value, FILLER1_Position - 1);
 }
 
 /**
  * Position, getter and setter methods for FILLER1 attributes
  */
 private static int FILLER1_Length = 2;
 /**
  * Each field ends where the next one begins, so FILLER1 covers positions 36 and 37. Changing one
  * position constant also moves the end of the field before it.
  */
 private static int FILLER2_Position = 38;
 
 /**
  * Set the content of field FILLER1
  * @param <code>FILLER1_Value</code> the new value to set
  * @return index+length
  */
 public int set_FILLER1_Value(String FILLER1_Value) {
   // Setters take the 1-based start, the next field's start as the exclusive end, the value and
   // the field length. Here those are 36, 38, the value and 2.
   return setCharContentFor(FILLER1_Position, FILLER2_Position, FILLER1_Value, FILLER1_Length);
 }
 
 /**
  * Get the content of field FILLER1
  * @return the value of the field FILLER1
  */
 public String get_FILLER1_Value() {
 	// Positions are 1-based and substring is 0-based, so both ends are lowered by one.
 	// substring(35, 37) returns the two characters at positions 36 and 37.
 	return getCompleteContentForSegment().substring(FILLER1_Position - 1, FILLER2_Position - 1);
 }
 
 /**
  * Position, getter and setter methods for FILLER2 attributes
  */
 private static int FILLER2_Length = 5;
 private static int SUITE_Position = 43;
 
 /**
  * Set the content of field FILLER2
  * @param <code>FILLER2_Value</code> the new value to set
  * @return index+length
  */
 public int set_FILLER2_Value(String FILLER2_Value) {
   return setCharContentFor(FILLER2_Position, SUITE_Position, FILLER2_Value, FILLER2_Length);
 }
 
 /**
  * Get the content of field FILLER2
  * @return the value of the field FILLER2
  */
 public String get_FILLER2_Value() {
 	// substring(37, 42) returns the five characters at positions 38 to 42.
 	return getCompleteContentForSegment().substring(FILLER2_Position - 1, SUITE_Position - 1);
 }
 
 /**
  * Position, getter and setter methods for SUITE attributes
  */
 private static int SUITE_Length = 1;
 private static int APICOD_Position = 44;
 
 /**
  * Set the content of field SUITE
  * @param <code>SUITE_Value</code> the new value to set
  * @return index+length
  */
 public int set_SUITE_Value(String SUITE_Value) {
   return setCharContentFor(SUITE_Position, APICOD_Position, SUITE_Value, SUITE_Length);
 }
 
 /**
  * Get the content of field SUITE
  * @return the value of the field SUITE
  */
 public String get_SUITE_Value() {
 	// SUITE is a single character, read with substring(42, 43).
 	return getCompleteContentForSegment().substring(SUITE_Position - 1, APICOD_Position - 1);
 }
 
 /**
  * Position, getter and setter methods for APICOD attributes
  */
 private static int APICOD_Length = 10;
 private static int GRAPIPAR_Position = 54;
 
 /**
  * Set the content of field APICOD
  * @param <code>APICOD_Value</code> the new value to set
  * @return index+length
  */
 public int set_APICOD_Value(String APICOD_Value) {
   return setCharContentFor(APICOD_Position, GRAPIPAR_Position, APICOD_Value, APICOD_Length);
 }
 
 /**
  * Get the content of field APICOD
  * @return the value of the field APICOD
  */
 public String get_APICOD_Value() {
 	// substring(43, 53) returns the ten characters at positions 44 to 53.
 	return getCompleteContentForSegment().substring(APICOD_Position - 1, GRAPIPAR_Position - 1);
 }
 
 /**
  * Position, getter and setter methods for GRAPIPAR attributes
  */
 private static int GRAPIPAR_Length = 10;
 /**
  * This is created on the first call to get_GRAPIPAR_Groupe_Value and kept for the life of this
  * segment.
  */
 private GRAPIPAR aGRAPIPARRubGroupe;
 private static int GRAPIPA2_Position = 64;
 
 /**
  * Set the content of field GRAPIPAR
  * @param <code>GRAPIPAR_Value</code> the new value to set
  * @return index+length
  */
 public int set_GRAPIPAR_Value(String GRAPIPAR_Value) {
   // This writes positions 54 to 63 as one 10-character string, the same span on which the
   // GRAPIPAR group object is placed.
   return setCharContentFor(GRAPIPAR_Position, GRAPIPA2_Position, GRAPIPAR_Value, GRAPIPAR_Length);
 }
 
 /**
  * Get the segmentGroup GRAPIPAR
  * @return GRAPIPARRubGroupeValue Value
  */
 public GRAPIPAR get_GRAPIPAR_Groupe_Value() {
 	// The group is bound to this segment at position 54. It is built once, and every later call
 	// returns the same object.
 	if (aGRAPIPARRubGroupe == null) aGRAPIPARRubGroupe = new GRAPIPAR(this, GRAPIPAR_Position);
 	return aGRAPIPARRubGroupe;   	
 }
 
 /**
  * Position, getter and setter methods for GRAPIPA2 attributes
  */
 private static int GRAPIPA2_Length = 10;
 private GRAPIPA2 aGRAPIPA2RubGroupe;
 private static int GRAPIPA3_Position = 74;
 
 /**
  * Set the content of field GRAPIPA2
  * @param <code>GRAPIPA2_Value</code> the new value to set
  * @return index+length
  */
 public int set_GRAPIPA2_Value(String GRAPIPA2_Value) {
   return setCharContentFor(GRAPIPA2_Position, GRAPIPA3_Position, GRAPIPA2_Value, GRAPIPA2_Length);
 }
 
 /**
  * Get the segmentGroup GRAPIPA2
  * @return GRAPIPA2RubGroupeValue Value
  */
 public GRAPIPA2 get_GRAPIPA2_Groupe_Value() {
 	// This is built lazily in the same way as GRAPIPAR, placed at position 64.
 	if (aGRAPIPA2RubGroupe == null) aGRAPIPA2RubGroupe = new GRAPIPA2(this, GRAPIPA2_Position);
 	return aGRAPIPA2RubGroupe;   	
 }
 
 /**
  * Position, getter and setter methods for GRAPIPA3 attributes
  */
 private static int GRAPIPA3_Length = 10;
 private GRAPIPA3 aGRAPIPA3RubGroupe;
 private static int GRAPIPA4_Position = 84;
 
 /**
  * Set the content of field GRAPIPA3
  * @param <code>GRAPIPA3_Value</code> the new value to set
  * @return index+length
  */
 public int set_GRAPIPA3_Value(String GRAPIPA3_Value) {
   return setCharContentFor(GRAPIPA3_Position, GRAPIPA4_Position, GRAPIPA3_Value, GRAPIPA3_Length);
 }
 
 /**
  * Get the segmentGroup GRAPIPA3
  * @return GRAPIPA3RubGroupeValue Value
  */
 public GRAPIPA3 get_GRAPIPA3_Groupe_Value() {
 	if (aGRAPIPA3RubGroupe == null) aGRAPIPA3RubGroupe = new GRAPIPA3(this, GRAPIPA3_Position);
 	return aGRAPIPA3RubGroupe;   	
 }
 
 /**
  * Position, getter and setter methods for GRAPIPA4 attributes
  */
 private static int GRAPIPA4_Length = 10;
 private GRAPIPA4 aGRAPIPA4RubGroupe;
 private static int GRAPIPA5_Position = 94;
 
 /**
  * Set the content of field GRAPIPA4
  * @param <code>GRAPIPA4_Value</code> the new value to set
  * @return index+length
  */
 public int set_GRAPIPA4_Value(String GRAPIPA4_Value) {
   return setCharContentFor(GRAPIPA4_Position, GRAPIPA5_Position, GRAPIPA4_Value, GRAPIPA4_Length);
 }
 
 /**
  * Get the segmentGroup GRAPIPA4
  * @return GRAPIPA4RubGroupeValue Value
  */
 public GRAPIPA4 get_GRAPIPA4_Groupe_Value() {
 	if (aGRAPIPA4RubGroupe == null) aGRAPIPA4RubGroupe = new GRAPIPA4(this, GRAPIPA4_Position);
 	return aGRAPIPA4RubGroupe;   	
 }
 
 /**
  * Position, getter and setter methods for GRAPIPA5 attributes
  */
 private static int GRAPIPA5_Length = 10;
 private GRAPIPA5 aGRAPIPA5RubGroupe;
 
 /**
  * Set the content of field GRAPIPA5
  * @param <code>GRAPIPA5_Value</code> the new value to set
  * @return index+length
  */
 public int set_GRAPIPA5_Value(String GRAPIPA5_Value) {
   // GRAPIPA5 is the last field, so its end bound is one past the segment: Total_Length + 1 = 104.
   return setCharContentFor(GRAPIPA5_Position, Total_Length + 1, GRAPIPA5_Value, GRAPIPA5_Length);
 }
 
 /**
  * Get the segmentGroup GRAPIPA5
  * @return GRAPIPA5RubGroupeValue Value
  */
 public GRAPIPA5 get_GRAPIPA5_Groupe_Value() {
 	if (aGRAPIPA5RubGroupe == null) aGRAPIPA5RubGroupe = new GRAPIPA5(this, GRAPIPA5_Position);
 	return aGRAPIPA5RubGroupe;   	
 }
 
 /**
 * Classes for description of segmentGroup
 * This class is used to read and write things in GRAPIPAR field of EY60 segment
 * Format Record length is <B>10</B> characters
 * <P><B>Records Description</B><br>
 * <UL><LI>Field NLWSS begins at position 1 and its length is 5 characters (alphanumeric)
 * <LI>Field FILLER3 begins at position 6 and its length is 5 characters (unspecified type)
 */ 
 public class GRAPIPAR extends PacbaseSegmentGroupe {
 
 /**
  * Constructor
  */
public GRAPIPAR(GenericPacbaseSegment mother, int beginingIndexInMotherSegment) {
  setMotherGroup(mother);
  setBeginningIndexInGroup(beginingIndexInMotherSegment);
  // Inside this inner class, Total_Length means the group's own field, 10, which hides EY60's
  // static 103. If the inner field were removed or renamed, the group would be sized at 103
  // without any error. The field is declared below the constructor, but field initialisers run
  // before the constructor body, so it is already 10 here.
  setLengthGroup(Total_Length);
 }
 
 /**
  * Position, getter and setter methods for NLWSS attributes
  */
 private int NLWSS_Position = 1;
 private int NLWSS_Length = 5;
 private int FILLER3_Position = 6;
 
 /**
  * Set the content of field NLWSS
  * @param <code>NLWSS_Value</code> the new value to set
  * @return index+length
  */
 public int set_NLWSS_Value(String NLWSS_Value) {
   // NLWSS_Position is 1 even though the group sits at 54 in EY60, so positions in this class
   // count from the group's own first character. NLWSS takes start 1, exclusive end 6 and length
   // 5.
   return setCharContentFor(NLWSS_Position, FILLER3_Position, NLWSS_Value, NLWSS_Length);
 }
 
 /**
  * Get the content of field NLWSS
  * @return the value of the field NLWSS
  */
 public String get_NLWSS_Value() {
 	// substring(0, 5) returns the group's first five characters.
 	return getCompleteContentForSegment().substring(NLWSS_Position - 1, FILLER3_Position - 1);
 }
 
 /**
  * Position, getter and setter methods for FILLER3 attributes
  */
 private int FILLER3_Length = 5;
 
 /**
  * the segmentGroup length
  */
 private int Total_Length = 10;
 
 /**
  * Set the content of field FILLER3
  * @param <code>FILLER3_Value</code> the new value to set
  * @return index+length
  */
 public int set_FILLER3_Value(String FILLER3_Value) {
   // The last field's end bound uses the group's Total_Length, 10 + 1 = 11, not EY60's 103.
   return setCharContentFor(FILLER3_Position, Total_Length + 1, FILLER3_Value, FILLER3_Length);
 }
 
 /**
  * Get the content of field FILLER3
  * @return the value of the field FILLER3
  */
 public String get_FILLER3_Value() {
 	// There is no end index, so this reads from position 6 to the end of the returned content.
 	// That gives five characters only while the content stops at the group's end.
 	return getCompleteContentForSegment().substring(FILLER3_Position - 1);
 }
 
}
 
/**
 * Classes for description of segmentGroup
 * This class is used to read and write things in GRAPIPA2 field of EY60 segment
 * Format Record length is <B>10</B> characters
 * <P><B>Records Description</B><br>
 * <UL><LI>Field NLWSS begins at position 1 and its length is 5 characters (alphanumeric)
 */ 
 public class GRAPIPA2 extends PacbaseSegmentGroupe {
 
 /**
  * Constructor
  */
public GRAPIPA2(GenericPacbaseSegment mother, int beginingIndexInMotherSegment) {
  setMotherGroup(mother);
  setBeginningIndexInGroup(beginingIndexInMotherSegment);
  // As in GRAPIPAR, Total_Length here is this group's own 10, and it is already set when the
  // constructor body runs.
  setLengthGroup(Total_Length);
 }
 
 /**
  * Position, getter and setter methods for NLWSS attributes
  */
 private int NLWSS_Position = 1;
 private int NLWSS_Length = 5;
 private int FILLER4_Position = 6;
 
 /**
  * Set the content of field NLWSS
  * @param <code>NLWSS_Value</code> the new value to set
  * @return index+length
  */
 public int set_NLWSS_Value(String NLWSS_Value) {
   return setCharContentFor(NLWSS_Position, FILLER4_Position, NLWSS_Value, NLWSS_Length);
 }
 
 /**
  * Get the content of field NLWSS
  * @return the value of the field NLWSS
  */
 public String get_NLWSS_Value() {
 	return getCompleteContentForSegment().substring(NLWSS_Position - 1, FILLER4_Position - 1);
 }
 
 /**
  * Position, getter and setter methods for FILLER4 attributes
  */
 private int FILLER4_Length = 5;
 
 /**
  * the segmentGroup length
  */
 private int Total_Length = 10;
 
 /**
  * Set the content of field FILLER4
  * @param <code>FILLER4_Value</code> the new value to set
  * @return index+length
  */
 public int set_FILLER4_Value(String FILLER4_Value) {
   // 11 is one past this group's ten characters, so FILLER4 covers positions 6 to 10.
   return setCharContentFor(FILLER4_Position, Total_Length + 1, FILLER4_Value, FILLER4_Length);
 }
 
 /**
  * Get the content of field FILLER4
  * @return the value of the field FILLER4
  */
 public String get_FILLER4_Value() {
 	return getCompleteContentForSegment().substring(FILLER4_Position - 1);
 }
 
}
 
/**
 * Classes for description of segmentGroup
 * This class is used to read and write things in GRAPIPA3 field of EY60 segment
 * Format Record length is <B>10</B> characters
 * <P><B>Records Description</B><br>
 * <UL><LI>Field NLWSS begins at position 1 and its length is 5 characters (alphanumeric)
 */ 
 public class GRAPIPA3 extends PacbaseSegmentGroupe {
 
 /**
  * Constructor
  */
public GRAPIPA3(GenericPacbaseSegment mother, int beginingIndexInMotherSegment) {
  setMotherGroup(mother);
  setBeginningIndexInGroup(beginingIndexInMotherSegment);
  setLengthGroup(Total_Length);
 }
 
 /**
  * Position, getter and setter methods for NLWSS attributes
  */
 private int NLWSS_Position = 1;
 private int NLWSS_Length = 5;
 private int FILLER5_Position = 6;
 
 /**
  * Set the content of field NLWSS
  * @param <code>NLWSS_Value</code> the new value to set
  * @return index+length
  */
 public int set_NLWSS_Value(String NLWSS_Value) {
   return setCharContentFor(NLWSS_Position, FILLER5_Position, NLWSS_Value, NLWSS_Length);
 }
 
 /**
  * Get the content of field NLWSS
  * @return the value of the field NLWSS
  */
 public String get_NLWSS_Value() {
 	return getCompleteContentForSegment().substring(NLWSS_Position - 1, FILLER5_Position - 1);
 }
 
 /**
  * Position, getter and setter methods for FILLER5 attributes
  */
 private int FILLER5_Length = 5;
 
 /**
  * the segmentGroup length
  */
 private int Total_Length = 10;
 
 /**
  * Set the content of field FILLER5
  * @param <code>FILLER5_Value</code> the new value to set
  * @return index+length
  */
 public int set_FILLER5_Value(String FILLER5_Value) {
   return setCharContentFor(FILLER5_Position, Total_Length + 1, FILLER5_Value, FILLER5_Length);
 }
 
 /**
  * Get the content of field FILLER5
  * @return the value of the field FILLER5
  */
 public String get_FILLER5_Value() {
 	return getCompleteContentForSegment().substring(FILLER5_Position - 1);
 }
 
}
 
/**
 * Classes for description of segmentGroup
 * This class is used to read and write things in GRAPIPA4 field of EY60 segment
 * Format Record length is <B>10</B> characters
 * <P><B>Records Description</B><br>
 * <UL><LI>Field NLWSS begins at position 1 and its length is 5 characters (alphanumeric)
 */ 
 public class GRAPIPA4 extends PacbaseSegmentGroupe {
 
 /**
  * Constructor
  */
public GRAPIPA4(GenericPacbaseSegment mother, int beginingIndexInMotherSegment) {
  setMotherGroup(mother);
  setBeginningIndexInGroup(beginingIndexInMotherSegment);
  setLengthGroup(Total_Length);
 }
 
 /**
  * Position, getter and setter methods for NLWSS attributes
  */
 private int NLWSS_Position = 1;
 private int NLWSS_Length = 5;
 private int FILLER6_Position = 6;
 
 /**
  * Set the content of field NLWSS
  * @param <code>NLWSS_Value</code> the new value to set
  * @return index+length
  */
 public int set_NLWSS_Value(String NLWSS_Value) {
   return setCharContentFor(NLWSS_Position, FILLER6_Position, NLWSS_Value, NLWSS_Length);
 }
 
 /**
  * Get the content of field NLWSS
  * @return the value of the field NLWSS
  */
 public String get_NLWSS_Value() {
 	return getCompleteContentForSegment().substring(NLWSS_Position - 1, FILLER6_Position - 1);
 }
 
 /**
  * Position, getter and setter methods for FILLER6 attributes
  */
 private int FILLER6_Length = 5;
 
 /**
  * the segmentGroup length
  */
 private int Total_Length = 10;
 
 /**
  * Set the content of field FILLER6
  * @param <code>FILLER6_Value</code> the new value to set
  * @return index+length
  */
 public int set_FILLER6_Value(String FILLER6_Value) {
   return setCharContentFor(FILLER6_Position, Total_Length + 1, FILLER6_Value, FILLER6_Length);
 }
 
 /**
  * Get the content of field FILLER6
  * @return the value of the field FILLER6
  */
 public String get_FILLER6_Value() {
 	return getCompleteContentForSegment().substring(FILLER6_Position - 1);
 }
 
}
 
/**
 * Classes for description of segmentGroup
 * This class is used to read and write things in GRAPIPA5 field of EY60 segment
 * Format Record length is <B>10</B> characters
 * <P><B>Records Description</B><br>
 * <UL><LI>Field NLWSS begins at position 1 and its length is 5 characters (alphanumeric)
 */ 
 public class GRAPIPA5 extends PacbaseSegmentGroupe {
 
 /**
  * Constructor
  */
public GRAPIPA5(GenericPacbaseSegment mother, int beginingIndexInMotherSegment) {
  setMotherGroup(mother);
  setBeginningIndexInGroup(beginingIndexInMotherSegment);
  setLengthGroup(Total_Length);
 }
 
 /**
  * Position, getter and setter methods for NLWSS attributes
  */
 private int NLWSS_Position = 1;
 private int NLWSS_Length = 5;
 private int FILLER7_Position = 6;
 
 /**
  * Set the content of field NLWSS
  * @param <code>NLWSS_Value</code> the new value to set
  * @return index+length
  */
 public int set_NLWSS_Value(String NLWSS_Value) {
   return setCharContentFor(NLWSS_Position, FILLER7_Position, NLWSS_Value, NLWSS_Length);
 }
 
 /**
  * Get the content of field NLWSS
  * @return the value of the field NLWSS
  */
 public String get_NLWSS_Value() {
 	return getCompleteContentForSegment().substring(NLWSS_Position - 1, FILLER7_Position - 1);
 }
 
 /**
  * Position, getter and setter methods for FILLER7 attributes
  */
 private int FILLER7_Length = 5;
 
 /**
  * the segmentGroup length
  */
 private int Total_Length = 10;
 
 /**
  * Set the content of field FILLER7
  * @param <code>FILLER7_Value</code> the new value to set
  * @return index+length
  */
 public int set_FILLER7_Value(String FILLER7_Value) {
   return setCharContentFor(FILLER7_Position, Total_Length + 1, FILLER7_Value, FILLER7_Length);
 }
 
 /**
  * Get the content of field FILLER7
  * @return the value of the field FILLER7
  */
 public String get_FILLER7_Value() {
 	return getCompleteContentForSegment().substring(FILLER7_Position - 1);
 }
 
}
 
/**
 * the segment length
 */
 private static int Total_Length = 103;
 
}
