/*
 * Holds a fixed table that rates each pairing of a COBOL type value and a map type value under
 * four separate validity columns: standard, client, server and serverEB. Each instance is one row
 * of that table, and all rows live in the shared static list lsVar. The no-arg constructor fills
 * lsVar through init the first time it finds the list empty. The six-argument constructor only
 * builds a row and never touches the list. Each column holds one ValidityType, so the pair X with
 * map type 1 reads OK, OK, OK and KO across the four columns.
 */
package com.ibm.pdp.mdl.pacbase.util;

import com.ibm.pdp.mdl.pacbase.PacCobolTypeValues;
import com.ibm.pdp.mdl.pacbase.PacMapTypeValues;

import java.util.ArrayList;

/**
 * Fields are public and also have getters and setters, so any holder of a row taken from lsVar can
 * change it in place, and every other reader of the shared list sees that change.
 */
public class PacScreenValidityVariant {
	
	public static final String copyright = "Licensed Materials - Property of Acme Software\n" + 
			"5725-H03\n" + 
			"(C) Copyright Acme Software 2013, 2015.   All rights reserved.\n" + 
			"US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Acme Software.";
	
	/**
	 * The six outcomes a cell of the table can take. The argument of each constant is a readable
	 * label that value() returns in place of the constant name; for example, NA yields "Variant
	 * not Supported".
	 */
	public enum ValidityType{
		OK("OK"), NA("Variant not Supported"), KO("Error on Variant"), DEP("Deprecated Var"), ERR("ERROR"), NO("No Variant");
		/**
		 * Set once by the enum constructor and final, so a constant's label cannot change after
		 * the enum is loaded.
		 */
		private final String value;
		ValidityType(String v){
			this.value =v;
		}
		public String value(){
			return this.value;
		}		
	}
	
	public PacCobolTypeValues cobolType;
	public PacMapTypeValues mapType;
	/**
	 * The four columns of a row, in the order the six-argument constructor takes them. On an
	 * instance made by the no-arg constructor each stays null until a setter fills it.
	 */
	public ValidityType standardValidity, clientValidity, serverValidity, serverEBValidity;
	
	/**
	 * Static and final fix only the reference; the list itself is mutable and shared by every
	 * instance. It starts empty, and the first no-arg construction runs init, which leaves it
	 * holding 55 rows.
	 */
	public static final ArrayList<PacScreenValidityVariant> lsVar = new ArrayList<PacScreenValidityVariant>(); 
	
	/**
	 * Besides creating a row whose fields all stay null unless set afterwards, this constructor
	 * seeds the shared table as a side effect.
	 */
	public PacScreenValidityVariant(){
		// This emptiness check keeps a later no-arg construction from appending every row again,
		// because init itself adds rows with no such check.
		if(lsVar.isEmpty()){
			init();
		}
	}
	
	/**
	 * All four validity parameters share one type, so their order matters: st, cl, sr and it go to
	 * standard, client, server and serverEB in that order, and swapping two still compiles. The
	 * list is not touched here, which lets init build rows with this constructor without
	 * re-entering the seeding path.
	 */
	public PacScreenValidityVariant(PacCobolTypeValues cob, PacMapTypeValues map, ValidityType st, ValidityType cl, ValidityType sr, ValidityType it ){
		this.cobolType = cob;
		this.mapType = map;
		this.standardValidity = st;
		this.clientValidity = cl;
		this.serverValidity = sr;
		this.serverEBValidity = it;
	}
	
	public PacCobolTypeValues getCobolType() {
		return cobolType;
	}

	public PacMapTypeValues getMapType() {
		return mapType;
	}

	public ValidityType getStandardValidity() {
		return standardValidity;
	}


	public ValidityType getClientValidity() {
		return clientValidity;
	}


	public ValidityType getServerValidity() {
		return serverValidity;
	}


	public void setCobolType(PacCobolTypeValues cobolType) {
		this.cobolType = cobolType;
	}


	public void setMapType(PacMapTypeValues mapType) {
		this.mapType = mapType;
	}


	public void setStandardValidity(ValidityType standardValidity) {
		this.standardValidity = standardValidity;
	}


	public void setClientValidity(ValidityType clientValidity) {
		this.clientValidity = clientValidity;
	}
	
	public ValidityType getServerEBValidity() {
		return serverEBValidity;
	}

	/**
	 * The parameter name differs from the field, but the value lands in serverEBValidity, the
	 * fourth column.
	 */
	public void setServerEBValidity(ValidityType serverITValidity) {
		this.serverEBValidity = serverITValidity;
	}

	public void setServerValidity(ValidityType serverValidity) {
		this.serverValidity = serverValidity;
	}

	
	/**
	 * Appends one row per listed pair, grouped by COBOL type in a fixed order: N, X, 3, 4, Q, 5,
	 * 6, U, 8, F, I, K, O, 1, Z, R. A pair that is not listed has no row at all. Calling this
	 * directly on an already filled list adds every row a second time, so each pair would then
	 * appear twice; the no-arg constructor reaches it only when the list is empty.
	 */
	public void init(){
		// The type N rows cover twelve map type values, including NONE, and every column of each
		// of them is NO.
		lsVar.add(new PacScreenValidityVariant(PacCobolTypeValues._N_LITERAL, PacMapTypeValues._N_LITERAL, ValidityType.NO, ValidityType.NO, ValidityType.NO, ValidityType.NO));
		lsVar.add(new PacScreenValidityVariant(PacCobolTypeValues._N_LITERAL, PacMapTypeValues._NONE_LITERAL, ValidityType.NO, ValidityType.NO, ValidityType.NO, ValidityType.NO));
		lsVar.add(new PacScreenValidityVariant(PacCobolTypeValues._N_LITERAL, PacMapTypeValues._0_LITERAL, ValidityType.NO, ValidityType.NO, ValidityType.NO, ValidityType.NO));
		lsVar.add(new PacScreenValidityVariant(PacCobolTypeValues._N_LITERAL, PacMapTypeValues._1_LITERAL, ValidityType.NO, ValidityType.NO, ValidityType.NO, ValidityType.NO));
		lsVar.add(new PacScreenValidityVariant(PacCobolTypeValues._N_LITERAL, PacMapTypeValues._2_LITERAL, ValidityType.NO, ValidityType.NO, ValidityType.NO, ValidityType.NO));
		lsVar.add(new PacScreenValidityVariant(PacCobolTypeValues._N_LITERAL, PacMapTypeValues._3_LITERAL, ValidityType.NO, ValidityType.NO, ValidityType.NO, ValidityType.NO));
		lsVar.add(new PacScreenValidityVariant(PacCobolTypeValues._N_LITERAL, PacMapTypeValues._4_LITERAL, ValidityType.NO, ValidityType.NO, ValidityType.NO, ValidityType.NO));
		lsVar.add(new PacScreenValidityVariant(PacCobolTypeValues._N_LITERAL, PacMapTypeValues._5_LITERAL, ValidityType.NO, ValidityType.NO, ValidityType.NO, ValidityType.NO));
		lsVar.add(new PacScreenValidityVariant(PacCobolTypeValues._N_LITERAL, PacMapTypeValues._C_LITERAL, ValidityType.NO, ValidityType.NO, ValidityType.NO, ValidityType.NO));
		lsVar.add(new PacScreenValidityVariant(PacCobolTypeValues._N_LITERAL, PacMapTypeValues._F_LITERAL, ValidityType.NO, ValidityType.NO, ValidityType.NO, ValidityType.NO));
		lsVar.add(new PacScreenValidityVariant(PacCobolTypeValues._N_LITERAL, PacMapTypeValues._R_LITERAL, ValidityType.NO, ValidityType.NO, ValidityType.NO, ValidityType.NO));
		lsVar.add(new PacScreenValidityVariant(PacCobolTypeValues._N_LITERAL, PacMapTypeValues._S_LITERAL, ValidityType.NO, ValidityType.NO, ValidityType.NO, ValidityType.NO));		
		//COBOL TYPE = 'X'
		lsVar.add(new PacScreenValidityVariant(PacCobolTypeValues._X_LITERAL, PacMapTypeValues._0_LITERAL, ValidityType.OK, ValidityType.OK, ValidityType.OK, ValidityType.OK));
		// Under type X, only map type 0 is OK in all four columns. Map 1 drops serverEB to KO, and
		// maps 2 through 5 and C also drop server to KO, which leaves standard and client OK.
		lsVar.add(new PacScreenValidityVariant(PacCobolTypeValues._X_LITERAL, PacMapTypeValues._1_LITERAL, ValidityType.OK, ValidityType.OK, ValidityType.OK, ValidityType.KO));
		lsVar.add(new PacScreenValidityVariant(PacCobolTypeValues._X_LITERAL, PacMapTypeValues._2_LITERAL, ValidityType.OK, ValidityType.OK, ValidityType.KO, ValidityType.KO));
		lsVar.add(new PacScreenValidityVariant(PacCobolTypeValues._X_LITERAL, PacMapTypeValues._3_LITERAL, ValidityType.OK, ValidityType.OK, ValidityType.KO, ValidityType.KO));
		lsVar.add(new PacScreenValidityVariant(PacCobolTypeValues._X_LITERAL, PacMapTypeValues._4_LITERAL, ValidityType.OK, ValidityType.OK, ValidityType.KO, ValidityType.KO));
		lsVar.add(new PacScreenValidityVariant(PacCobolTypeValues._X_LITERAL, PacMapTypeValues._5_LITERAL, ValidityType.OK, ValidityType.OK, ValidityType.KO, ValidityType.KO));
		lsVar.add(new PacScreenValidityVariant(PacCobolTypeValues._X_LITERAL, PacMapTypeValues._C_LITERAL, ValidityType.OK, ValidityType.OK, ValidityType.KO, ValidityType.KO));
		//COBOL TYPE = '3'
		lsVar.add(new PacScreenValidityVariant(PacCobolTypeValues._3_LITERAL, PacMapTypeValues._0_LITERAL, ValidityType.OK, ValidityType.OK, ValidityType.OK, ValidityType.KO));
		// Under type 3, map 1 is DEP in the first three columns, map 3 is OK only for server, and
		// map 4 pairs NA for standard and client with DEP for server. Every type 3 row has
		// serverEB KO.
		lsVar.add(new PacScreenValidityVariant(PacCobolTypeValues._3_LITERAL, PacMapTypeValues._1_LITERAL, ValidityType.DEP, ValidityType.DEP, ValidityType.DEP, ValidityType.KO));
		lsVar.add(new PacScreenValidityVariant(PacCobolTypeValues._3_LITERAL, PacMapTypeValues._2_LITERAL, ValidityType.OK, ValidityType.OK, ValidityType.OK, ValidityType.KO));
		lsVar.add(new PacScreenValidityVariant(PacCobolTypeValues._3_LITERAL, PacMapTypeValues._3_LITERAL, ValidityType.KO, ValidityType.KO, ValidityType.OK, ValidityType.KO));
		lsVar.add(new PacScreenValidityVariant(PacCobolTypeValues._3_LITERAL, PacMapTypeValues._4_LITERAL, ValidityType.NA, ValidityType.NA, ValidityType.DEP, ValidityType.KO));
		//COBOL TYPE = '4'
		lsVar.add(new PacScreenValidityVariant(PacCobolTypeValues._4_LITERAL, PacMapTypeValues._0_LITERAL, ValidityType.OK, ValidityType.OK, ValidityType.OK, ValidityType.KO));
		// Under type 4, map 0 is OK in the first three columns, map 1 reads DEP, DEP, KO, and maps
		// C and F read OK, OK, KO. Every type 4 row has serverEB KO.
		lsVar.add(new PacScreenValidityVariant(PacCobolTypeValues._4_LITERAL, PacMapTypeValues._1_LITERAL, ValidityType.DEP, ValidityType.DEP, ValidityType.KO, ValidityType.KO));
		lsVar.add(new PacScreenValidityVariant(PacCobolTypeValues._4_LITERAL, PacMapTypeValues._C_LITERAL, ValidityType.OK, ValidityType.OK, ValidityType.KO, ValidityType.KO));
		lsVar.add(new PacScreenValidityVariant(PacCobolTypeValues._4_LITERAL, PacMapTypeValues._F_LITERAL, ValidityType.OK, ValidityType.OK, ValidityType.KO, ValidityType.KO));		
		//COBOL TYPE = 'Q'
		lsVar.add(new PacScreenValidityVariant(PacCobolTypeValues._Q_LITERAL, PacMapTypeValues._0_LITERAL, ValidityType.OK, ValidityType.OK, ValidityType.OK, ValidityType.KO));
		//COBOL TYPE = '5'
		lsVar.add(new PacScreenValidityVariant(PacCobolTypeValues._5_LITERAL, PacMapTypeValues._0_LITERAL, ValidityType.NA, ValidityType.NA, ValidityType.NA, ValidityType.KO));
		// Under type 5, map 0 is NA across the first three columns, map 1 is DEP for standard and
		// client, and map C is NA for those two and KO for server. Every type 5 row has serverEB
		// KO.
		lsVar.add(new PacScreenValidityVariant(PacCobolTypeValues._5_LITERAL, PacMapTypeValues._1_LITERAL, ValidityType.DEP, ValidityType.DEP, ValidityType.KO, ValidityType.KO));
		lsVar.add(new PacScreenValidityVariant(PacCobolTypeValues._5_LITERAL, PacMapTypeValues._C_LITERAL, ValidityType.NA, ValidityType.NA, ValidityType.KO, ValidityType.KO));
		//COBOL TYPE = '6'
		lsVar.add(new PacScreenValidityVariant(PacCobolTypeValues._6_LITERAL, PacMapTypeValues._0_LITERAL, ValidityType.NA, ValidityType.NA, ValidityType.NA, ValidityType.KO));
		lsVar.add(new PacScreenValidityVariant(PacCobolTypeValues._6_LITERAL, PacMapTypeValues._1_LITERAL, ValidityType.DEP, ValidityType.DEP, ValidityType.KO, ValidityType.KO));
		// Under type 6, map C is NA in all four columns, unlike the other two type 6 rows, whose
		// serverEB is KO.
		lsVar.add(new PacScreenValidityVariant(PacCobolTypeValues._6_LITERAL, PacMapTypeValues._C_LITERAL, ValidityType.NA, ValidityType.NA, ValidityType.NA, ValidityType.NA));
		// COBOL TYPE = 'U'
		lsVar.add(new PacScreenValidityVariant(PacCobolTypeValues._U_LITERAL, PacMapTypeValues._0_LITERAL, ValidityType.NA, ValidityType.NA, ValidityType.NA, ValidityType.NA));	
		// Under type U, map 0 is NA in all four columns, while map C keeps NA for standard and
		// client but is KO for both server columns.
		lsVar.add(new PacScreenValidityVariant(PacCobolTypeValues._U_LITERAL, PacMapTypeValues._C_LITERAL, ValidityType.NA, ValidityType.NA, ValidityType.KO, ValidityType.KO));		
		// COBOL TYPE = '8'
		lsVar.add(new PacScreenValidityVariant(PacCobolTypeValues._8_LITERAL, PacMapTypeValues._0_LITERAL, ValidityType.NA, ValidityType.NA, ValidityType.NA, ValidityType.NA));
		// Type 8 with map 1 is KO for standard and client and NA for both server columns, the
		// opposite split from its map C row.
		lsVar.add(new PacScreenValidityVariant(PacCobolTypeValues._8_LITERAL, PacMapTypeValues._1_LITERAL, ValidityType.KO, ValidityType.KO, ValidityType.NA, ValidityType.NA));
		lsVar.add(new PacScreenValidityVariant(PacCobolTypeValues._8_LITERAL, PacMapTypeValues._C_LITERAL, ValidityType.NA, ValidityType.NA, ValidityType.KO, ValidityType.KO));
		// COBOL TYPE = 'F'
		lsVar.add(new PacScreenValidityVariant(PacCobolTypeValues._F_LITERAL, PacMapTypeValues._0_LITERAL, ValidityType.KO, ValidityType.KO, ValidityType.NA, ValidityType.NA));
		lsVar.add(new PacScreenValidityVariant(PacCobolTypeValues._F_LITERAL, PacMapTypeValues._1_LITERAL, ValidityType.KO, ValidityType.KO, ValidityType.NA, ValidityType.NA));
		// Under type F, maps 0 and 1 are KO for standard and client and NA for both server
		// columns, while maps R and S are DEP for standard and client and KO for both server
		// columns.
		lsVar.add(new PacScreenValidityVariant(PacCobolTypeValues._F_LITERAL, PacMapTypeValues._R_LITERAL, ValidityType.DEP, ValidityType.DEP, ValidityType.KO, ValidityType.KO));
		lsVar.add(new PacScreenValidityVariant(PacCobolTypeValues._F_LITERAL, PacMapTypeValues._S_LITERAL, ValidityType.DEP, ValidityType.DEP, ValidityType.KO, ValidityType.KO));
		// COBOL TYPE = 'I'
		lsVar.add(new PacScreenValidityVariant(PacCobolTypeValues._I_LITERAL, PacMapTypeValues._0_LITERAL, ValidityType.NA, ValidityType.NA, ValidityType.NA, ValidityType.NA));
		// COBOL TYPE = 'K'
		lsVar.add(new PacScreenValidityVariant(PacCobolTypeValues._K_LITERAL, PacMapTypeValues._C_LITERAL, ValidityType.NA, ValidityType.KO, ValidityType.OK, ValidityType.KO));
		// COBOL TYPE = 'O'
		lsVar.add(new PacScreenValidityVariant(PacCobolTypeValues._O_LITERAL, PacMapTypeValues._0_LITERAL, ValidityType.OK, ValidityType.OK, ValidityType.OK, ValidityType.KO));
		// COBOL TYPE = '1'
		lsVar.add(new PacScreenValidityVariant(PacCobolTypeValues._1_LITERAL, PacMapTypeValues._0_LITERAL, ValidityType.DEP, ValidityType.DEP, ValidityType.KO, ValidityType.KO));
		// Every type 1 row, for maps 0, 2 and C, reads DEP, DEP, KO, KO.
		lsVar.add(new PacScreenValidityVariant(PacCobolTypeValues._1_LITERAL, PacMapTypeValues._2_LITERAL, ValidityType.DEP, ValidityType.DEP, ValidityType.KO, ValidityType.KO));
		lsVar.add(new PacScreenValidityVariant(PacCobolTypeValues._1_LITERAL, PacMapTypeValues._C_LITERAL, ValidityType.DEP, ValidityType.DEP, ValidityType.KO, ValidityType.KO));
		// COBOL TYPE = 'Z'
		lsVar.add(new PacScreenValidityVariant(PacCobolTypeValues._Z_LITERAL, PacMapTypeValues._0_LITERAL, ValidityType.OK, ValidityType.KO, ValidityType.KO, ValidityType.KO));
		// COBOL TYPE = 'R'
		lsVar.add(new PacScreenValidityVariant(PacCobolTypeValues._R_LITERAL, PacMapTypeValues._0_LITERAL, ValidityType.KO, ValidityType.OK, ValidityType.OK, ValidityType.KO));
		// Every type R row has standard KO, client OK and serverEB KO. Server is OK for maps 0 and
		// C but KO for maps F and R.
		lsVar.add(new PacScreenValidityVariant(PacCobolTypeValues._R_LITERAL, PacMapTypeValues._C_LITERAL, ValidityType.KO, ValidityType.OK, ValidityType.OK, ValidityType.KO));
		lsVar.add(new PacScreenValidityVariant(PacCobolTypeValues._R_LITERAL, PacMapTypeValues._F_LITERAL, ValidityType.KO, ValidityType.OK, ValidityType.KO, ValidityType.KO));
		lsVar.add(new PacScreenValidityVariant(PacCobolTypeValues._R_LITERAL, PacMapTypeValues._R_LITERAL, ValidityType.KO, ValidityType.OK, ValidityType.KO, ValidityType.KO));
	}

}
