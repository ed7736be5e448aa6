package com.ibm.pdp.framework.service;

import com.ibm.pdp.engine.extension.ITextPartitioner;
import com.ibm.pdp.framework.pattern.GenericFullLinePartitioner;

/**
 * Methods that create the text partitioners a pattern's matching extension hands to the engine
 */
public class TextPartitionerService
{
	/**
	 * @return a partitioner giving each non-blank line as one token
	 */
	public static ITextPartitioner newFullLinePartitioner()
	{
		return new GenericFullLinePartitioner();
	}
}
