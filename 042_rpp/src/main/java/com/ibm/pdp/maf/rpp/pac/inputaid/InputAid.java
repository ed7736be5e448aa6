package com.ibm.pdp.maf.rpp.pac.inputaid;

import com.ibm.pdp.maf.rpp.pac.common.AbstractRadicalElement;

import java.util.List;

/**
 * An input aid.
 */
public interface InputAid extends AbstractRadicalElement {

	/**
	 * @return the input aid type
	 */
	InputAidTypeValues getType();

	/**
	 * @return the symbolic value lines
	 */
	List<InputAidSymbolicValueLine> getSymbolicValueLines();

	/**
	 * @return the description lines
	 */
	List<InputAidDescriptionLine> getDescriptionLines();
}
