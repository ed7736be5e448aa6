package com.ibm.pdp.pacbase.util.extraction.dialog.model;

import com.ibm.pdp.pacbase.util.segment.GenericPacbaseSegment;

/**
 * This class is used to read and write things in EY61 segment
 * Format Record length is <B>107</B> characters
 * <P><B>Records Description</B><br>
 * <UL><LI>Field GRCLEEY begins at position 1 and its length is 35 characters (alphanumeric)
 * <LI>Field FILLER1 begins at position 36 and its length is 7 characters (unspecified type)
 * <LI>Field OPEUR begins at position 43 and its length is 3 characters (unspecified type)
 * <LI>Field GRFL60 begins at position 46 and its length is 92 characters (unspecified type)
 */ 
public class EY61 extends PacbaseSegment {

public static final String copyright = "Licensed Materials - Property of Example Corp.\n(C) Copyright Example Corp.   All rights reserved.";

/**
 * Dialog class constructor
 */
public EY61() {
  // The new record starts from a line of spaces only. The static Total_Length, 107, is set when
  // the class loads, even though it is declared last.
  initializeWith("                                                                                                    ", Total_Length);
}

/**
 * Dialog class
 */
 public EY61(String line) {
  // One space is put in front of line before it is handed over. Java string concatenation turns a
  // null line into " null" instead of failing here.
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
   // GRCLEEY's length is FILLER1_Position - 1 = 35, which covers positions 1 to 35.
   return setCharContentFor(1, FILLER1_Position, GRCLEEY_Value, FILLER1_Position - 1);
 }
 
 /**
  * Position, getter and setter methods for FILLER1 attributes
  */
 private static int FILLER1_Length = 7;
 private static int OPEUR_Position = 43;
 
 /**
  * Set the content of field FILLER1
  * @param <code>FILLER1_Value</code> the new value to set
  * @return index+length
  */
 public int set_FILLER1_Value(String FILLER1_Value) {
   return setCharContentFor(FILLER1_Position, OPEUR_Position, FILLER1_Value, FILLER1_Length);
 }
 
 /**
  * Get the content of field FILLER1
  * @return the value of the field FILLER1
  */
 public String get_FILLER1_Value() {
 	// substring(35, 42) returns the seven characters at positions 36 to 42.
 	return getCompleteContentForSegment().substring(FILLER1_Position - 1, OPEUR_Position - 1);
 }
 
 /**
  * Position, getter and setter methods for OPEUR attributes
  */
 private static int OPEUR_Length = 3;
 private static int GRFL60_Position = 46;
 
 /**
  * Set the content of field OPEUR
  * @param <code>OPEUR_Value</code> the new value to set
  * @return index+length
  */
 public int set_OPEUR_Value(String OPEUR_Value) {
   return setCharContentFor(OPEUR_Position, GRFL60_Position, OPEUR_Value, OPEUR_Length);
 }
 
 /**
  * Get the content of field OPEUR
  * @return the value of the field OPEUR
  */
 public String get_OPEUR_Value() {
 	// substring(42, 45) returns OPEUR, which covers positions 43 to 45.
 	return getCompleteContentForSegment().substring(OPEUR_Position - 1, GRFL60_Position - 1);
 }
 
 /**
  * Position, getter and setter methods for GRFL60 attributes
  */
 private static int GRFL60_Length = 92;
 private GRFL60 aGRFL60RubGroupe;
 
 /**
  * Set the content of field GRFL60
  * @param <code>GRFL60_Value</code> the new value to set
  * @return index+length
  */
 public int set_GRFL60_Value(String GRFL60_Value) {
   // GRFL60 is the last field, so its end bound is one past the segment: 107 + 1 = 108.
   return setCharContentFor(GRFL60_Position, Total_Length + 1, GRFL60_Value, GRFL60_Length);
 }
 
 /**
  * Get the segmentGroup GRFL60
  * @return GRFL60RubGroupeValue Value
  */
 public GRFL60 get_GRFL60_Groupe_Value() {
 	// The group is built once, bound to this segment at position 46, and reused on every later
 	// call.
 	if (aGRFL60RubGroupe == null) aGRFL60RubGroupe = new GRFL60(this, GRFL60_Position);
 	return aGRFL60RubGroupe;   	
 }
 
 /**
 * Classes for description of segmentGroup
 * This class is used to read and write things in GRFL60 field of EY61 segment
 * Format Record length is <B>92</B> characters
 * <P><B>Records Description</B><br>
 * <UL><LI>Field ORAND1 begins at position 1 and its length is 30 characters (unspecified type)
 * <LI>Field GRORAND2 begins at position 31 and its length is 30 characters (unspecified type)
 * <LI>Field CONDS begins at position 61 and its length is 32 characters (unspecified type)
 */ 
 public class GRFL60 extends PacbaseSegmentGroupe {
 
 /**
  * Constructor
  */
public GRFL60(GenericPacbaseSegment mother, int beginingIndexInMotherSegment) {
  setMotherGroup(mother);
  setBeginningIndexInGroup(beginingIndexInMotherSegment);
  // Total_Length here is GRFL60's own field, 92, which hides EY61's 107. It is already set because
  // field initialisers run before the constructor body.
  setLengthGroup(Total_Length);
 }
 
 /**
  * Position, getter and setter methods for ORAND1 attributes
  */
 private int ORAND1_Position = 1;
 private int ORAND1_Length = 30;
 private int GRORAND2_Position = 31;
 
 /**
  * Set the content of field ORAND1
  * @param <code>ORAND1_Value</code> the new value to set
  * @return index+length
  */
 public int set_ORAND1_Value(String ORAND1_Value) {
   return setCharContentFor(ORAND1_Position, GRORAND2_Position, ORAND1_Value, ORAND1_Length);
 }
 
 /**
  * Get the content of field ORAND1
  * @return the value of the field ORAND1
  */
 public String get_ORAND1_Value() {
 	return getCompleteContentForSegment().substring(ORAND1_Position - 1, GRORAND2_Position - 1);
 }
 
 /**
  * Position, getter and setter methods for GRORAND2 attributes
  */
 private int GRORAND2_Length = 30;
 private GRORAND2 aGRORAND2RubGroupe;
 private int CONDS_Position = 61;
 
 /**
  * Set the content of field GRORAND2
  * @param <code>GRORAND2_Value</code> the new value to set
  * @return index+length
  */
 public int set_GRORAND2_Value(String GRORAND2_Value) {
   return setCharContentFor(GRORAND2_Position, CONDS_Position, GRORAND2_Value, GRORAND2_Length);
 }
 
 /**
  * Get the segmentGroup GRORAND2
  * @return GRORAND2RubGroupeValue Value
  */
 public GRORAND2 get_GRORAND2_Groupe_Value() {
 	// GRORAND2 is nested in GRFL60 and receives this group as its mother, not the EY61 segment.
 	// Its start of 31 is therefore counted inside GRFL60.
 	if (aGRORAND2RubGroupe == null) aGRORAND2RubGroupe = new GRORAND2(this, GRORAND2_Position);
 	return aGRORAND2RubGroupe;   	
 }
 
 /**
  * Position, getter and setter methods for CONDS attributes
  */
 private int CONDS_Length = 32;
 
 /**
  * the segmentGroup length
  */
 private int Total_Length = 92;
 
 /**
  * Set the content of field CONDS
  * @param <code>CONDS_Value</code> the new value to set
  * @return index+length
  */
 public int set_CONDS_Value(String CONDS_Value) {
   // The end bound is the group's 92 + 1 = 93, so CONDS covers positions 61 to 92.
   return setCharContentFor(CONDS_Position, Total_Length + 1, CONDS_Value, CONDS_Length);
 }
 
 /**
  * Get the content of field CONDS
  * @return the value of the field CONDS
  */
 public String get_CONDS_Value() {
 	// There is no end index, so this reads from position 61 to the end of the returned content.
 	// That gives 32 characters only while the content stops at the group's end.
 	return getCompleteContentForSegment().substring(CONDS_Position - 1);
 }
 
 /**
 * Classes for description of segmentGroup
 * This class is used to read and write things in GRORAND2 field of EY61 segment
 * Format Record length is <B>30</B> characters
 * <P><B>Records Description</B><br>
 * <UL><LI>Field APICOD begins at position 1 and its length is 10 characters (unspecified type)
 * <LI>Field APIPAR begins at position 11 and its length is 10 characters (unspecified type)
 * <LI>Field FILLER2 begins at position 21 and its length is 10 characters (unspecified type)
 */ 
 public class GRORAND2 extends PacbaseSegmentGroupe {
 
 /**
  * Constructor
  */
public GRORAND2(GenericPacbaseSegment mother, int beginingIndexInMotherSegment) {
  setMotherGroup(mother);
  setBeginningIndexInGroup(beginingIndexInMotherSegment);
  // Total_Length here is GRORAND2's own 30, which hides both GRFL60's 92 and EY61's 107.
  setLengthGroup(Total_Length);
 }
 
 /**
  * Position, getter and setter methods for APICOD attributes
  */
 private int APICOD_Position = 1;
 private int APICOD_Length = 10;
 private int APIPAR_Position = 11;
 
 /**
  * Set the content of field APICOD
  * @param <code>APICOD_Value</code> the new value to set
  * @return index+length
  */
 public int set_APICOD_Value(String APICOD_Value) {
   return setCharContentFor(APICOD_Position, APIPAR_Position, APICOD_Value, APICOD_Length);
 }
 
 /**
  * Get the content of field APICOD
  * @return the value of the field APICOD
  */
 public String get_APICOD_Value() {
 	return getCompleteContentForSegment().substring(APICOD_Position - 1, APIPAR_Position - 1);
 }
 
 /**
  * Position, getter and setter methods for APIPAR attributes
  */
 private int APIPAR_Length = 10;
 private int FILLER2_Position = 21;
 
 /**
  * Set the content of field APIPAR
  * @param <code>APIPAR_Value</code> the new value to set
  * @return index+length
  */
 public int set_APIPAR_Value(String APIPAR_Value) {
   return setCharContentFor(APIPAR_Position, FILLER2_Position, APIPAR_Value, APIPAR_Length);
 }
 
 /**
  * Get the content of field APIPAR
  * @return the value of the field APIPAR
  */
 public String get_APIPAR_Value() {
 	return getCompleteContentForSegment().substring(APIPAR_Position - 1, FILLER2_Position - 1);
 }
 
 /**
  * Position, getter and setter methods for FILLER2 attributes
  */
 private int FILLER2_Length = 10;
 
 /**
  * the segmentGroup length
  */
 private int Total_Length = 30;
 
 /**
  * Set the content of field FILLER2
  * @param <code>FILLER2_Value</code> the new value to set
  * @return index+length
  */
 public int set_FILLER2_Value(String FILLER2_Value) {
   // 30 + 1 = 31 is one past GRORAND2's last position, so FILLER2 covers positions 21 to 30.
   return setCharContentFor(FILLER2_Position, Total_Length + 1, FILLER2_Value, FILLER2_Length);
 }
 
 /**
  * Get the content of field FILLER2
  * @return the value of the field FILLER2
  */
 public String get_FILLER2_Value() {
 	return getCompleteContentForSegment().substring(FILLER2_Position - 1);
 }
 
}
 
}
 
/**
 * the segment length
 */
 private static int Total_Length = 107;
 
}
