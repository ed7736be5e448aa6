/*
 * Exposes the Socrate settings of a wrapped PacSocrateElement as read-only values. Each accessor
 * gets the model object through getPacSocrateElement, and ValuesService turns the model's integer
 * codes into enum constants. When no model object is wrapped, every accessor returns a fixed
 * default instead of failing: false, _A, NONE or an empty string. The ten sub-schema authorization
 * getters all work the same way and differ only in which model field they read.
 */
package com.ibm.pdp.maf.rpp.pac.segment.impl;

import com.ibm.pdp.maf.rpp.kernel.impl.Element;
import com.ibm.pdp.maf.rpp.pac.segment.SocrateAuthorizationValues;
import com.ibm.pdp.maf.rpp.pac.segment.SocrateCharacteristicTypeValues;
import com.ibm.pdp.maf.rpp.util.impl.ValuesService;
import com.ibm.pdp.mdl.pacbase.PacSocrateElement;

public class SocrateElement extends Element implements
		com.ibm.pdp.maf.rpp.pac.segment.SocrateElement {
	/**
	 *
	 * Socrate compatibility
	 * 
	 */
	public boolean isChain() {
		// A null wrapper means no Socrate data is attached, so it reads as not chained.
		if (getPacSocrateElement() == null)
			return false;

		return getPacSocrateElement().isChain();
	}

	public SocrateCharacteristicTypeValues getCharacteristicType() {
		// _A is the characteristic type reported when nothing is wrapped.
		if (getPacSocrateElement() == null)
			return SocrateCharacteristicTypeValues._A;

		// The model stores the type as an enumerator whose integer value ValuesService maps to the
		// matching SocrateCharacteristicTypeValues constant.
		return ValuesService.getSocrateCharacteristicTypeValue(getPacSocrateElement().getCharacteristicType().getValue());
	}

	public SocrateAuthorizationValues getSub0SchemaAutorization() {
		// NONE is the authorization reported for every sub-schema when nothing is wrapped.
		if (getPacSocrateElement() == null)
			return SocrateAuthorizationValues.NONE;

		// The sub-schema getters for 0 to 9 use the same integer-to-enum mapping, each reading its
		// own authorization field.
		return ValuesService.getSocrateAuthorizationValue(getPacSocrateElement().getSub0SchemaAuthorization().getValue());
	}

	public SocrateAuthorizationValues getSub1SchemaAutorization() {
		if (getPacSocrateElement() == null)
			return SocrateAuthorizationValues.NONE;

		return ValuesService.getSocrateAuthorizationValue(getPacSocrateElement().getSub1SchemaAuthorization().getValue());
	}

	public SocrateAuthorizationValues getSub2SchemaAutorization() {
		if (getPacSocrateElement() == null)
			return SocrateAuthorizationValues.NONE;

		return ValuesService.getSocrateAuthorizationValue(getPacSocrateElement().getSub2SchemaAuthorization().getValue());
	}

	
	public SocrateAuthorizationValues getSub3SchemaAutorization() {
		if (getPacSocrateElement() == null)
			return SocrateAuthorizationValues.NONE;
		
		return ValuesService.getSocrateAuthorizationValue(getPacSocrateElement().getSub3SchemaAuthorization().getValue());
	}
	
	
	public SocrateAuthorizationValues getSub4SchemaAutorization() {
		if (getPacSocrateElement() == null)
			return SocrateAuthorizationValues.NONE;
		
		return ValuesService.getSocrateAuthorizationValue(getPacSocrateElement().getSub4SchemaAuthorization().getValue());
	}
	
	
	public SocrateAuthorizationValues getSub5SchemaAutorization() {
		if (getPacSocrateElement() == null)
			return SocrateAuthorizationValues.NONE;
		
		return ValuesService.getSocrateAuthorizationValue(getPacSocrateElement().getSub5SchemaAuthorization().getValue());
	}
	
	
	public SocrateAuthorizationValues getSub6SchemaAutorization() {
		if (getPacSocrateElement() == null)
			return SocrateAuthorizationValues.NONE;
		
		return ValuesService.getSocrateAuthorizationValue(getPacSocrateElement().getSub6SchemaAuthorization().getValue());
	}
	
	
	public SocrateAuthorizationValues getSub7SchemaAutorization() {
		if (getPacSocrateElement() == null)
			return SocrateAuthorizationValues.NONE;
		
		return ValuesService.getSocrateAuthorizationValue(getPacSocrateElement().getSub7SchemaAuthorization().getValue());
	}
	
	
	public SocrateAuthorizationValues getSub8SchemaAutorization() {
		if (getPacSocrateElement() == null)
			return SocrateAuthorizationValues.NONE;

		return ValuesService.getSocrateAuthorizationValue(getPacSocrateElement().getSub8SchemaAuthorization().getValue());
	}
	
	public SocrateAuthorizationValues getSub9SchemaAutorization() {
		if (getPacSocrateElement() == null)
			return SocrateAuthorizationValues.NONE;
		
		return ValuesService.getSocrateAuthorizationValue(getPacSocrateElement().getSub9SchemaAuthorization().getValue());
	}
	
	public String getReferencedCharacteristic() {
		// An empty string, rather than null, lets callers use the result without a null check.
		if (getPacSocrateElement() == null)
			return "";
		return getPacSocrateElement().getReferencedCharacteristic();
	}

	/**
	 * A null wrapper passes through the cast, which is what the null checks above rely on. A
	 * wrapper of any other type throws ClassCastException here.
	 */
	private PacSocrateElement getPacSocrateElement() {
		return (PacSocrateElement) getWrapperObject();
	}

}
