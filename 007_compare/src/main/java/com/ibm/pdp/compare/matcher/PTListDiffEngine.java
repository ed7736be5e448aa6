package com.ibm.pdp.compare.matcher;

import com.ibm.pdp.mdl.kernel.Entity;
import com.ibm.pdp.util.diff.ListDiffEngine;

import java.util.List;

/**
 * This class represents a list diff engine for PDP models
 * 
 * The list elements are Entities, and it is possible to compare the Entities
 * based on the isSame method
 *
 */
public class PTListDiffEngine extends ListDiffEngine<Entity>{
	
	public static final String copyright = 
	"Licensed Materials - Property of IBM\n5724-T07\n" +
	"(C) Copyright IBM Corp. 2012.   All rights reserved.\n" +
	"US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with IBM Corp.";

	/**
	 * Both lists are held by the base engine. Elements must be Entities, because every comparison
	 * casts them.
	 */
	public PTListDiffEngine(List<Entity> left, List<Entity> right) {
		super(left, right);
	}
	
	protected boolean elementsEqual(int leftIndex, int rightIndex){
		Entity leftEntity = left.get(leftIndex);
		Entity rightEntity = right.get(rightIndex);			
		return leftEntity.isSame(rightEntity);
	}
	
	/**
	 * Hashes come from isSameHashCode, so elements that are equal under isSame hash alike on
	 * either side.
	 */
	protected int leftElementHashCode(int index){
		return left.get(index).isSameHashCode();
	}
	
	protected int rightElementHashCode(int index){
		return right.get(index).isSameHashCode();
	}

	/**
	 * Compares two positions within the left list, using the same isSame rule as comparisons
	 * across lists.
	 */
	protected boolean leftElementsEqual(int index1, int index2){
		Entity leftEntity = left.get(index1);
		Entity rightEntity = left.get(index2);
		return leftEntity.isSame(rightEntity);	
	}
	
	protected boolean rightElementsEqual(int index1, int index2){
		Entity leftEntity = right.get(index1);
		Entity rightEntity = right.get(index2);
		return leftEntity.isSame(rightEntity);	
	}
}
