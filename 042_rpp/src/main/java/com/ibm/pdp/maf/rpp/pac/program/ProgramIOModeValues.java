package com.ibm.pdp.maf.rpp.pac.program;

/**
 * valueOf needs the full name, for example "_R", not "R".
 */
public enum ProgramIOModeValues { _I, _O, _E, _R, _T }
//I : File open in read mode
//O : File open in write mode
//E : File open in extended mode
//R : File open in read update mode
//T : File open in temporary mode
