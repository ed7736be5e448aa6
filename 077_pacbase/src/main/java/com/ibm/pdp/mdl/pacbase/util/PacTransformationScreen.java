/*
 * Converts the screen enumerations into the one-character codes of their text form, and builds the
 * option lists and tooltip strings for indicator combos. Each transform method switches on the
 * enumerator's integer value; when no case matches, it prints a message to standard output and
 * returns a blank. transformAttribute picks the intensity, presentation or color transform from
 * the runtime type of its argument. The three list builders take an integer selector and return a
 * new list, which is empty for a selector with no case. getTooltipsForCombo turns such a list,
 * plus a type suffix, into one label string per entry.
 */
package com.ibm.pdp.mdl.pacbase.util;

import com.ibm.pdp.mdl.pacbase.PacAttributeIndicatorTypeValues;
import com.ibm.pdp.mdl.pacbase.PacAttributeIndicatorValues;
import com.ibm.pdp.mdl.pacbase.PacColorAttributeValues;
import com.ibm.pdp.mdl.pacbase.PacIntensityAttributeValues;
import com.ibm.pdp.mdl.pacbase.PacLabelPresentationValues;
import com.ibm.pdp.mdl.pacbase.PacPresentationAttributeValues;
import com.ibm.pdp.mdl.pacbase.PacScreenActionCodeValues;
import com.ibm.pdp.mdl.pacbase.PacScreenCECategoryNatureValues;
import com.ibm.pdp.mdl.pacbase.PacScreenFieldNatureValues;
import com.ibm.pdp.mdl.pacbase.PacScreenLabelNatureValues;
import com.ibm.pdp.mdl.pacbase.PacScreenPositionTypeValues;
import com.ibm.pdp.mdl.pacbase.PacScreenPresenceCheckValues;
import com.ibm.pdp.mdl.pacbase.PacScreenSourceTypeValues;
import com.ibm.pdp.mdl.pacbase.PacScreenUpdateOptionValues;
import com.ibm.pdp.mdl.pacbase.PacSwitchIndicatorValues;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.emf.common.util.AbstractEnumerator;

public class PacTransformationScreen {

public final static String copyright =
	"Licensed Materials - Property of IBM\n5754-H03\n(C) Copyright IBM Corp. 2018.   All rights reserved.\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with IBM Corp.";
	
//	----------------------- Presence Check ---------------------------------------------------
	
	public static String transformPresenceCheck(PacScreenPresenceCheckValues PresenceCheck) {
		// A null argument throws NullPointerException, as in every transform method here. Value 0
		// yields a blank, so a blank is both the code for the first value and the fallback for an
		// unknown one.
		switch(PresenceCheck.getValue()){
		case 0: return(" ");
		case 1: return("R");
		case 2: return("S");
		case 3: return("P");
		case 4: return("F");
		case 5: return("N");
		case 6: return("E");
		case 7: return("O");
		}
		System.out.println("transformPresenceCheck(...) - Unknown PacScreenPresenceCheck value: "+PresenceCheck.toString());
		return(" ");
	}
	
//	----------------------- Action Code ---------------------------------------------------
	
	public static String transformActionCode(PacScreenActionCodeValues actionCode) {
		// Six known values: 0 is blank and 1 to 5 give "O", "I", "T", "X" and "A".
		switch(actionCode.getValue()){
		case 0: return(" ");
		case 1: return("O");
		case 2: return("I");
		case 3: return("T");
		case 4: return("X");
		case 5: return("A");
		}
		System.out.println("transformActionCode(...) - Unknown PacScreenActionCodeValues: "+actionCode.toString());
		return(" ");
	}
	//	----------------------- Position Type ---------------------------------------------------
	
	public static String transformPositionType(PacScreenPositionTypeValues positionType) {
		// Only two values are known: 0 gives a blank and 1 gives "A". Anything else also ends as a
		// blank after the printed message.
		switch(positionType.getValue()){
		case 0: return(" ");
		case 1: return("A");
		}
		System.out.println("transformPositionType(...) - Unknown PacScreenPositionTypeValues: "+positionType.toString());
		return(" ");
	}
	
//	----------------------- Label Presentation ---------------------------------------------------
	
	public static String transformLabelPresentation(PacLabelPresentationValues presentation) {
		// Values 9 to 11 yield the digits "1" to "3" rather than letters, so a caller cannot
		// assume the code is alphabetic.
		switch(presentation.getValue()){
		case 0: return(" ");
		case 1: return("F");
		case 2: return("L");
		case 3: return("M");
		case 4: return("N");
		case 5: return("R");
		case 6: return("S");
		case 7: return("T");
		case 8: return("U");
		case 9: return("1");
		case 10: return("2");
		case 11: return("3");
		}
		System.out.println("transformLabelPresentation(...) - Unknown PacPacLabelPresentationValuesValues: "+presentation.toString());
		return(" ");
	}
	
//	----------------------- Field Nature ---------------------------------------------------
	
	public static String transformFieldNature(PacScreenFieldNatureValues fieldNature) {
		// Unlike most methods here, value 0 maps to a letter ("F"), so this method returns a blank
		// only for an unmatched value.
		switch(fieldNature.getValue()){
		case 0: return("F");
		case 1: return("P");
		case 2: return("V");
		}
		System.out.println("transformFieldNature(...) - Unknown PacScreenFieldNatureValues: "+fieldNature.toString());
		return(" ");
	}
	
//	----------------------- Label Nature ---------------------------------------------------
	
	public static String transformLabelNature(PacScreenLabelNatureValues labelNature) {
		// Value 0 gives "L", so a blank result here always means the value was unmatched.
		switch(labelNature.getValue()){
		case 0: return("L");
		case 1: return("T");
		case 2: return("O");
		}
		System.out.println("transformLabelNature(...) - Unknown PacScreenLabelNatureValues: "+labelNature.toString());
		return(" ");
	}
	
//	----------------------- Category Nature ---------------------------------------------------
	
	public static String transformCategoryNature(PacScreenCECategoryNatureValues categoryNature) {
		// Only values 0 ("R") and 1 ("Z") are known; a blank result means the value was unmatched.
		switch(categoryNature.getValue()){
		case 0: return("R");
		case 1: return("Z");
		}
		System.out.println("transformCategoryNature(...) - Unknown PacScreenCategoryNatureValues: "+categoryNature.toString());
		return(" ");
	}
	
//	----------------------- Attributes ---------------------------------------------------
	
	public static String transformAttribute(AbstractEnumerator attribute) {
		// A null attribute fails all three instanceof tests instead of throwing, and the three
		// casts are reached only after their matching test succeeds.
		if(attribute instanceof PacIntensityAttributeValues)			
			return(transformIntensityAttribute((PacIntensityAttributeValues)attribute));
		if(attribute instanceof PacPresentationAttributeValues)			
			return(transformPresentationAttribute((PacPresentationAttributeValues)attribute));
		if(attribute instanceof PacColorAttributeValues)			
			return(transformColorAttribute((PacColorAttributeValues)attribute));
		return("TODO");
	}
	
	public static String transformIntensityAttribute(PacIntensityAttributeValues intensityAttribute) {
		// "B" is also produced by transformPresentationAttribute and transformColorAttribute, so a
		// code alone does not show which attribute kind it came from.
		switch(intensityAttribute.getValue()){
		case 0: return(" ");
		case 1: return("N");
		case 2: return("B");
		case 3: return("D");
		}
		System.out.println("transformIntensityAttribute(...) - Unknown PacIntensityAttributeValues: "+intensityAttribute.toString());
		return(" ");
	}
	
	public static String transformPresentationAttribute(PacPresentationAttributeValues presentationAttribute) {
		// Value 1 gives "N" here, as it does in transformIntensityAttribute, so a caller must keep
		// the attribute kind alongside the code.
		switch(presentationAttribute.getValue()){
		case 0: return(" ");
		case 1: return("N");
		case 2: return("B");
		case 3: return("R");
		case 4: return("U");
		}
		System.out.println("transformPresentationAttribute(...) - Unknown PacPresentationAttributeValues: "+presentationAttribute.toString());
		return(" ");
	}
	
	public static String transformColorAttribute(PacColorAttributeValues colorAttribute) {
		// The letters for values 1 to 7 are the same seven letters that appear in the literal
		// names listed for selector 2 of getPacAttributeIndicatorValues.
		switch(colorAttribute.getValue()){
		case 0: return(" ");
		case 1: return("W");
		case 2: return("B");
		case 3: return("R");
		case 4: return("P");
		case 5: return("Y");
		case 6: return("G");
		case 7: return("T");
		}
		System.out.println("transformColorAttribute(...) - Unknown PacColorAttributeValues: "+colorAttribute.toString());
		return(" ");
	}
	
	//	----------------------- Update Option ---------------------------------------------------
	
	public static String transformUpdateOption(PacScreenUpdateOptionValues updateOption) {
		// Values 4 and 5 yield the sign characters "+" and "-", so the code may be a symbol rather
		// than a letter.
		switch(updateOption.getValue()){
		case 0: return(" ");
		case 1: return("S");
		case 2: return("G");
		case 3: return("M");
		case 4: return("+");
		case 5: return("-");
		case 6: return("P");
		case 7: return("V");
		case 8: return("F");
		}
		System.out.println("transformUpdateOption(...) - Unknown PacScreenUpdateOptionValues: "+updateOption.toString());
		return(" ");
	}
	
	
//	----------------------- Source Type ---------------------------------------------------
	
	public static String transformSourceType(PacScreenSourceTypeValues sourceType) {
		// Value 1 yields "*", a symbol rather than a letter.
		switch(sourceType.getValue()){
		case 0: return(" ");
		case 1: return("*");
		case 2: return("D");
		case 3: return("M");
		case 4: return("S");
		}
		System.out.println("transformSourceType(...) - Unknown PacScreenSourceTypeValues: "+sourceType.toString());
		return(" ");
	}
	
//	----------------------- Swith Indicator---------------------------------------------------
	
	public static String transformIndicatorSwitch(PacSwitchIndicatorValues updateOption) {
		// Three known values: 0 is blank, 1 gives "N" and 2 gives "*".
		switch(updateOption.getValue()){
		case 0: return(" ");
		case 1: return("N");
		case 2: return("*");
		}
		System.out.println("transformSourceType(...) - Unknown PacSwitchIndicatorValues: "+updateOption.toString());
		return(" ");
	}
	
//	----------------------- Indicator Type---------------------------------------------------
	
	public static String transformIndicatorType(PacAttributeIndicatorTypeValues type) {
		// Value 0 maps to "I", so a blank result here only means the value was unmatched. The
		// literal names split into two groups in getPacAttributeTypeValues: C, I, P, R for
		// selector 0 and S, Y for selector 1.
		switch(type.getValue()){
		case 0: return("I");
		case 1: return("P");
		case 2: return("C");
		case 3: return("R");
		case 4: return("S");
		case 5: return("Y");
		}
		System.out.println("transformSourceType(...) - Unknown PacAttributeIndicatorTypeValues: "+type.toString());
		return(" ");
	}
	
//	----------------------- Indicator Attribute---------------------------------------------------
	
	public static String transformIndicatorAttribute(PacAttributeIndicatorValues attribute) {
		// Ten known values, 0 to 9. Value 0 gives the same blank that an unmatched value gets.
		switch(attribute.getValue()){
		case 0: return(" ");
		case 1: return("B");
		case 2: return("D");
		case 3: return("G");
		case 4: return("P");
		case 5: return("R");
		case 6: return("T");
		case 7: return("U");
		case 8: return("W");
		case 9: return("Y");
		
		}
		System.out.println("transformSourceType(...) - Unknown PacAttributeIndicatorValues: "+attribute.toString());
		return(" ");
	}
	
	
	/**
	 * Return list of PacAttributeIndicatorTypeValues from type
	 * @param type subtype of indicator
	 * @return
	 */
	public static List<Object> getPacAttributeTypeValues(int type) {
		// Each call builds a new mutable list. Selector 0 gives four literals in the order C, I,
		// P, R, and selector 1 gives S then Y. Any other selector, negative ones included, gives
		// an empty list rather than null.
		ArrayList<Object> values = new ArrayList<Object>();
		switch (type) {

		case 0:
			values.add(PacAttributeIndicatorTypeValues._C_LITERAL);
			values.add(PacAttributeIndicatorTypeValues._I_LITERAL);
			values.add(PacAttributeIndicatorTypeValues._P_LITERAL);
			values.add(PacAttributeIndicatorTypeValues._R_LITERAL);
			break;
			
		case 1:
			values.add(PacAttributeIndicatorTypeValues._S_LITERAL);
			values.add(PacAttributeIndicatorTypeValues._Y_LITERAL);
			break;
		default:
			break;
		}
		return values;
	}

	/**
	 * Return list of PacSwitchIndicatorValues for SUBTYPE indicator
	 * @param type combo 
	 * @return
	 */
	public static List<Object> getPacSwitchValues(int type) {
		// Selector 0 gives the NONE and N literals, selector 1 gives only the STAR literal, and
		// any other selector gives an empty new list.
		ArrayList<Object> values = new ArrayList<Object>();
		switch (type) {

		case 0:
			values.add(PacSwitchIndicatorValues._NONE_LITERAL);
			values.add(PacSwitchIndicatorValues._N_LITERAL);
			break;
		case 1:
			values.add(PacSwitchIndicatorValues._STAR_LITERAL);
			break;

		default:
			break;
		}
		return values;
	}

	/**
	 * Return list of PacAttributeIndicatorValues for subtype combo
	 * @param type combo 
	 * @return
	 */
	public static List<Object> getPacAttributeIndicatorValues(int type) {
				
		// Every non-empty list here begins with the NONE literal. Selector 0 gives 3 entries, 1
		// gives 4, 2 gives 8 and 3 gives 2; any other selector gives an empty list.
		ArrayList<Object> values = new ArrayList<Object>();
		switch (type) {

		case 0:

			values.add(PacAttributeIndicatorValues._NONE_LITERAL);
			values.add(PacAttributeIndicatorValues._B_LITERAL);
			values.add(PacAttributeIndicatorValues._D_LITERAL);

			break;

		case 1:
			values.add(PacAttributeIndicatorValues._NONE_LITERAL);
			values.add(PacAttributeIndicatorValues._B_LITERAL);
			values.add(PacAttributeIndicatorValues._R_LITERAL);
			values.add(PacAttributeIndicatorValues._U_LITERAL);

			break;
		case 2:
			values.add(PacAttributeIndicatorValues._NONE_LITERAL);
			values.add(PacAttributeIndicatorValues._W_LITERAL);
			values.add(PacAttributeIndicatorValues._G_LITERAL);
			values.add(PacAttributeIndicatorValues._R_LITERAL);
			values.add(PacAttributeIndicatorValues._P_LITERAL);
			values.add(PacAttributeIndicatorValues._Y_LITERAL);
			values.add(PacAttributeIndicatorValues._T_LITERAL);
			values.add(PacAttributeIndicatorValues._B_LITERAL);
			break;
		case 3:
			values.add(PacAttributeIndicatorValues._NONE_LITERAL);
			values.add(PacAttributeIndicatorValues._P_LITERAL);
			break;
		
		
			
		default:
			break;
		}

		return values;
	}
	
	
	/**
	 * Returns one string per element of showList, in the same order, so index i of the array
	 * matches index i of the list. An empty list gives an empty array, and a null list throws
	 * NullPointerException.
	 */
	public static String[] getTooltipsForCombo(List<Object> showList, String type){
		
		String[] items = new String[showList.size()];
		for (int i = 0; i < items.length; i++) {
			// The map key is the element's string form followed by type; for example, an element
			// whose toString() is "B" with type "X" looks up "BX". The map value is cast to
			// String, so a value of another type throws ClassCastException.
			items[i] = PacEnumerationLabel.getString((String)PacEnumerationLabel.getMap().get((showList.get(i)+type)));
		}
		return items;
		
	}
	
}
