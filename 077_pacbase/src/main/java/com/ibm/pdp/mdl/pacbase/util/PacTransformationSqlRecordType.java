/*
 * Maps SQL record type values to one-letter codes, and builds two lists: the record types allowed
 * for a block base type, and the K-line order values allowed for a record type. The list builders
 * switch on getValue() of their argument and return a new ArrayList on every call, which is empty
 * when the value has no case. Nothing is cached or shared between calls, so a caller may change a
 * returned list without affecting later calls.
 */
package com.ibm.pdp.mdl.pacbase.util;

import com.ibm.pdp.mdl.pacbase.PacBlockBaseTypeValues;
import com.ibm.pdp.mdl.pacbase.PacKLineOrderValues;
import com.ibm.pdp.mdl.pacbase.PacSQLRecordTypeValues;

import java.util.ArrayList;

/**
 * Pac Enumeration transformer 
 */
public class PacTransformationSqlRecordType {

	/**
	 * Transforms a PacSqlRecordTypeValue into their code generator
	 * 
	 * @param value a  PacSqlRecordTypeValue that we need to transform
	 * @return the transformation result
	 */
	public static String transformSqlRecordType(PacSQLRecordTypeValues value) {
		// Values 0 to 10 map one-to-one to distinct letters, e.g. value 3 yields "I" and value 10
		// yields "R"; a null argument throws NullPointerException here.
		switch (value.getValue()) {
		case 0: return "P";
		case 1: return "T";
		case 2: return "V";
		case 3: return "I";
		case 4: return "A";
		case 5: return "K";
		case 6: return "J";
		case 7: return "C";
		case 8: return "E";
		case 9: return "Q";
		case 10: return "R";
		// Unknown values are printed to standard output and give a two-space string, which differs
		// in length from every known code, so comparing it against any one-letter code never
		// matches.
		default:
			System.out.println("transformSqlRecordType(...) - Unknown SqlRecordType value: " + value.toString());
			return "  ";
		}								
	 			
  }

	/**
	 * Only block type values 25 to 35 have cases, and any other value returns an empty list. Every
	 * non-empty list holds A, I, J, K, P, T and V in alphabetical order, and some cases insert
	 * extra letters so that the order stays alphabetical.
	 */
	public static ArrayList<PacSQLRecordTypeValues> getSQLRecordTypes(PacBlockBaseTypeValues blockType) {
		final ArrayList<PacSQLRecordTypeValues> mapSqlRecordTypes = new ArrayList<PacSQLRecordTypeValues>();
		
		switch (blockType.getValue()) {
		  // Values 25, 27, 28, 29, 31, 32, 33 and 34 all build the same seven entries, so a change
		  // meant for all of them must be repeated in each of these cases.
		  case 25: 	
			mapSqlRecordTypes.add(PacSQLRecordTypeValues._A_LITERAL);
			mapSqlRecordTypes.add(PacSQLRecordTypeValues._I_LITERAL);
			mapSqlRecordTypes.add(PacSQLRecordTypeValues._J_LITERAL);
			mapSqlRecordTypes.add(PacSQLRecordTypeValues._K_LITERAL);
			mapSqlRecordTypes.add(PacSQLRecordTypeValues._P_LITERAL);
			mapSqlRecordTypes.add(PacSQLRecordTypeValues._T_LITERAL);
			mapSqlRecordTypes.add(PacSQLRecordTypeValues._V_LITERAL);
            break;
		  // Value 26 inserts Q and R between P and T, giving nine entries.
		  case 26: 	
			mapSqlRecordTypes.add(PacSQLRecordTypeValues._A_LITERAL);
			mapSqlRecordTypes.add(PacSQLRecordTypeValues._I_LITERAL);
			mapSqlRecordTypes.add(PacSQLRecordTypeValues._J_LITERAL);
			mapSqlRecordTypes.add(PacSQLRecordTypeValues._K_LITERAL);
			mapSqlRecordTypes.add(PacSQLRecordTypeValues._P_LITERAL);
			mapSqlRecordTypes.add(PacSQLRecordTypeValues._Q_LITERAL);
			mapSqlRecordTypes.add(PacSQLRecordTypeValues._R_LITERAL);
			mapSqlRecordTypes.add(PacSQLRecordTypeValues._T_LITERAL);
			mapSqlRecordTypes.add(PacSQLRecordTypeValues._V_LITERAL);
		    break;
		  case 27: 	
			mapSqlRecordTypes.add(PacSQLRecordTypeValues._A_LITERAL);
			mapSqlRecordTypes.add(PacSQLRecordTypeValues._I_LITERAL);
			mapSqlRecordTypes.add(PacSQLRecordTypeValues._J_LITERAL);
			mapSqlRecordTypes.add(PacSQLRecordTypeValues._K_LITERAL);
			mapSqlRecordTypes.add(PacSQLRecordTypeValues._P_LITERAL);
			mapSqlRecordTypes.add(PacSQLRecordTypeValues._T_LITERAL);
			mapSqlRecordTypes.add(PacSQLRecordTypeValues._V_LITERAL);
		    break;
		  case 28: 	
			mapSqlRecordTypes.add(PacSQLRecordTypeValues._A_LITERAL);
			mapSqlRecordTypes.add(PacSQLRecordTypeValues._I_LITERAL);
			mapSqlRecordTypes.add(PacSQLRecordTypeValues._J_LITERAL);
			mapSqlRecordTypes.add(PacSQLRecordTypeValues._K_LITERAL);
			mapSqlRecordTypes.add(PacSQLRecordTypeValues._P_LITERAL);
			mapSqlRecordTypes.add(PacSQLRecordTypeValues._T_LITERAL);
			mapSqlRecordTypes.add(PacSQLRecordTypeValues._V_LITERAL);
		    break;
		  case 29: 	
			mapSqlRecordTypes.add(PacSQLRecordTypeValues._A_LITERAL);
			mapSqlRecordTypes.add(PacSQLRecordTypeValues._I_LITERAL);
			mapSqlRecordTypes.add(PacSQLRecordTypeValues._J_LITERAL);
			mapSqlRecordTypes.add(PacSQLRecordTypeValues._K_LITERAL);
			mapSqlRecordTypes.add(PacSQLRecordTypeValues._P_LITERAL);
			mapSqlRecordTypes.add(PacSQLRecordTypeValues._T_LITERAL);
			mapSqlRecordTypes.add(PacSQLRecordTypeValues._V_LITERAL);
		    break;
		  // Value 30 is the widest case, with eleven entries: C and E come after A, and Q and R
		  // come after P.
		  case 30: 	
			mapSqlRecordTypes.add(PacSQLRecordTypeValues._A_LITERAL);
			mapSqlRecordTypes.add(PacSQLRecordTypeValues._C_LITERAL);
			mapSqlRecordTypes.add(PacSQLRecordTypeValues._E_LITERAL);
			mapSqlRecordTypes.add(PacSQLRecordTypeValues._I_LITERAL);
			mapSqlRecordTypes.add(PacSQLRecordTypeValues._J_LITERAL);
			mapSqlRecordTypes.add(PacSQLRecordTypeValues._K_LITERAL);
			mapSqlRecordTypes.add(PacSQLRecordTypeValues._P_LITERAL);
			mapSqlRecordTypes.add(PacSQLRecordTypeValues._Q_LITERAL);
			mapSqlRecordTypes.add(PacSQLRecordTypeValues._R_LITERAL);
			mapSqlRecordTypes.add(PacSQLRecordTypeValues._T_LITERAL);
			mapSqlRecordTypes.add(PacSQLRecordTypeValues._V_LITERAL);
		    break;
		  case 31: 	
			mapSqlRecordTypes.add(PacSQLRecordTypeValues._A_LITERAL);
			mapSqlRecordTypes.add(PacSQLRecordTypeValues._I_LITERAL);
			mapSqlRecordTypes.add(PacSQLRecordTypeValues._J_LITERAL);
			mapSqlRecordTypes.add(PacSQLRecordTypeValues._K_LITERAL);
			mapSqlRecordTypes.add(PacSQLRecordTypeValues._P_LITERAL);
			mapSqlRecordTypes.add(PacSQLRecordTypeValues._T_LITERAL);
			mapSqlRecordTypes.add(PacSQLRecordTypeValues._V_LITERAL);
		    break;
		  case 32: 	
			mapSqlRecordTypes.add(PacSQLRecordTypeValues._A_LITERAL);
			mapSqlRecordTypes.add(PacSQLRecordTypeValues._I_LITERAL);
			mapSqlRecordTypes.add(PacSQLRecordTypeValues._J_LITERAL);
			mapSqlRecordTypes.add(PacSQLRecordTypeValues._K_LITERAL);
			mapSqlRecordTypes.add(PacSQLRecordTypeValues._P_LITERAL);
			mapSqlRecordTypes.add(PacSQLRecordTypeValues._T_LITERAL);
			mapSqlRecordTypes.add(PacSQLRecordTypeValues._V_LITERAL);
		    break;
		  case 33: 	
			mapSqlRecordTypes.add(PacSQLRecordTypeValues._A_LITERAL);
			mapSqlRecordTypes.add(PacSQLRecordTypeValues._I_LITERAL);
			mapSqlRecordTypes.add(PacSQLRecordTypeValues._J_LITERAL);
			mapSqlRecordTypes.add(PacSQLRecordTypeValues._K_LITERAL);
			mapSqlRecordTypes.add(PacSQLRecordTypeValues._P_LITERAL);
			mapSqlRecordTypes.add(PacSQLRecordTypeValues._T_LITERAL);
			mapSqlRecordTypes.add(PacSQLRecordTypeValues._V_LITERAL);
		    break;
		  case 34: 	
			mapSqlRecordTypes.add(PacSQLRecordTypeValues._A_LITERAL);
			mapSqlRecordTypes.add(PacSQLRecordTypeValues._I_LITERAL);
			mapSqlRecordTypes.add(PacSQLRecordTypeValues._J_LITERAL);
			mapSqlRecordTypes.add(PacSQLRecordTypeValues._K_LITERAL);
			mapSqlRecordTypes.add(PacSQLRecordTypeValues._P_LITERAL);
			mapSqlRecordTypes.add(PacSQLRecordTypeValues._T_LITERAL);
			mapSqlRecordTypes.add(PacSQLRecordTypeValues._V_LITERAL);
		    break;
		  // Value 35 builds exactly the same nine entries as value 26.
		  case 35: 	
			mapSqlRecordTypes.add(PacSQLRecordTypeValues._A_LITERAL);
			mapSqlRecordTypes.add(PacSQLRecordTypeValues._I_LITERAL);
			mapSqlRecordTypes.add(PacSQLRecordTypeValues._J_LITERAL);
			mapSqlRecordTypes.add(PacSQLRecordTypeValues._K_LITERAL);
			mapSqlRecordTypes.add(PacSQLRecordTypeValues._P_LITERAL);
			mapSqlRecordTypes.add(PacSQLRecordTypeValues._Q_LITERAL);
			mapSqlRecordTypes.add(PacSQLRecordTypeValues._R_LITERAL);
			mapSqlRecordTypes.add(PacSQLRecordTypeValues._T_LITERAL);
			mapSqlRecordTypes.add(PacSQLRecordTypeValues._V_LITERAL);
		    break;
	    }

		return mapSqlRecordTypes;
	}

	/**
	 * The list is typed as Object. Only getValue() 3 to 6 have cases; by transformSqlRecordType
	 * these are the record types coded "I", "A", "K" and "J", and every other record type returns
	 * an empty list.
	 */
	public static ArrayList<Object> getPacKLineOrderValues(PacSQLRecordTypeValues recordSQL) {
		final ArrayList<Object> mapKLineOrder = new ArrayList<Object>();
		
		switch (recordSQL.getValue()) {						
		  // Values 3, 5 and 6 each give NONE, A and D in that order; only value 4 (code "A") adds
		  // M as a fourth entry.
		  case 3: 	
			mapKLineOrder.add(PacKLineOrderValues._NONE_LITERAL);
			mapKLineOrder.add(PacKLineOrderValues._A_LITERAL);
			mapKLineOrder.add(PacKLineOrderValues._D_LITERAL);
			break;
		  case 4: 	
			mapKLineOrder.add(PacKLineOrderValues._NONE_LITERAL);
			mapKLineOrder.add(PacKLineOrderValues._A_LITERAL);
			mapKLineOrder.add(PacKLineOrderValues._D_LITERAL);
			mapKLineOrder.add(PacKLineOrderValues._M_LITERAL);
			break;
		  case 5: 	
			mapKLineOrder.add(PacKLineOrderValues._NONE_LITERAL);
			mapKLineOrder.add(PacKLineOrderValues._A_LITERAL);
			mapKLineOrder.add(PacKLineOrderValues._D_LITERAL);
			break;
		  case 6: 	
			mapKLineOrder.add(PacKLineOrderValues._NONE_LITERAL);
			mapKLineOrder.add(PacKLineOrderValues._A_LITERAL);
			mapKLineOrder.add(PacKLineOrderValues._D_LITERAL);
		    break;				
		}				
		// An empty list means the record type offers no K-line order choices.
		return mapKLineOrder;
	}	
}
