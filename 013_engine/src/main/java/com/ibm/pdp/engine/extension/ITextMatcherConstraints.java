package com.ibm.pdp.engine.extension;

import com.ibm.pdp.engine.IGeneratedTag;

/**
 * This interface is an interface where any constraint from a text match
 * algorithm is stored. The intended use is that once constraints are
 * determined, it is easy to apply the displacement that will enable an
 * appropriate display on the editor side by the implementor of this interface.
 * Thus, the target model is an implicit one: the model can be physical but may
 * also be a data tree or any other equivalent model.
 * 
 *
 */
public interface ITextMatcherConstraints {
	/**
	 * Each call constrains one end of a tag: begin picks its begin or end extremity, and
	 * constraint gives the relation between that extremity and index.
	 */
	public static final String copyright = "Licensed Materials - Property of IBM\n5724-T07\n(C) Copyright IBM Corp. 2012.   All rights reserved.\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with IBM Corp.";

	/**
	 * This method allow to set a constraint on the tag extremity index
	 * @param tag
	 * @param begin
	 * @param index
	 * @param constraint
	 */
	void setTagExtremity(IGeneratedTag tag, boolean begin , int index, ConstraintType constraint);

}
