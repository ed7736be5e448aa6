/*
 * Gathers the syntactic tag marks of one category from a text processor.
 */
package com.ibm.pdp.pacbase.extension.organize;

import com.ibm.pdp.engine.turbo.core.SyntacticMark;
import com.ibm.pdp.engine.turbo.impl.TextProcessor;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class SyntacticInfoUtilities {
	public static final String copyright = "Licensed Materials - Property of IBM\n5725-H03\n(C) Copyright IBM Corp. 2017.   All rights reserved.\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with IBM Corp.";	
	
	/**
	 * Keeps each begin mark, in iteration order, that is a tag whose "category" property equals
	 * syntacticTagCategory and that has a peer mark. Missing syntactic info or a null mark
	 * iterator yields an empty list, never null.
	 */
	public static List<SyntacticMark> GetAllMarksFrom(TextProcessor textProcessor, String syntacticTagCategory)
	{
		List<SyntacticMark> result = new ArrayList<SyntacticMark>();
        if	(textProcessor.getSyntacticInfo() != null){
        		Iterator<SyntacticMark> marks = textProcessor.getSyntacticInfo().marks();
        		if (marks != null){

        				while (marks.hasNext())
        				{
        					SyntacticMark mark = marks.next();
  
        						if (mark.isBeginMark()
        								&&	mark.isTag()
        								&&	mark.toTag()!= null	
        								&&	mark.toTag().getProperty("category").equals(syntacticTagCategory)) //$NON-NLS-1$
        							
        							if (mark.getPeer()!=null)
        							{
        								result.add(mark);       								
        							}
        				}
        		}
		}
		return result;
	}
}
