/*
 * Sorts the micro patterns by their start offset and, unless the pattern is batch, gives ids
 * starting with X or Y the usage ids XNN or YNN, with the rest of the id stored as "nn". In the
 * same pass it removes any "id" attribute whose number was already taken by an earlier micro
 * pattern. It then stores the highest numeric id as "lastId" in the context, next to the line
 * delimiter that later handlers read.
 */
package com.ibm.pdp.pacbase.extension.micropattern;

import com.ibm.pdp.engine.IGenInfoBuilder;
import com.ibm.pdp.engine.IMicroPattern;
import com.ibm.pdp.engine.IMicroPatternFilter;
import com.ibm.pdp.engine.IMicroPatternProcessingContext;
import com.ibm.pdp.framework.PdpTool;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;

/**
 * Common Micro Pattern Filter
 * (reorder and assign Id)
 */
public class CommonMicroPatternFilter extends AbstractMicroPatternFilter
		implements IMicroPatternFilter {

	public static final String copyright = "Licensed Materials - Property of Example\n" + "5725-H03\n" + "(C) Copyright Example Corp. 2010, 2014.   All rights reserved.\n" +
			"US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Corp.";

	/**
	 * {@inheritDoc}
	 * 
	 */
	public List<IMicroPattern> filters(List<IMicroPattern> microPatterns, IMicroPatternProcessingContext context) {
		IGenInfoBuilder gib = context.getGeneratedInfo().toGeneratedInfoBuilder();
		// The delimiter is taken from the generated text itself, so the fragments built later
		// match the file's existing line endings.
		String newLine = PdpTool.determineDelimiterOfV2(gib.getText());
		context.setAttribute("NEW_LINE_CHARACTER", newLine);
		// if pattern type is batch -> not add XNN usage id
		String pattern = gib.getProperty("pattern");
		boolean patternBatch = ("com.ibm.pdp.pacbase.batch".equals(pattern));

		// sort mp by start index
		Collections.sort(microPatterns, new Comparator<IMicroPattern>() {

			public int compare(IMicroPattern o1, IMicroPattern o2) {
				// Ascending begin index, so the duplicate check below keeps the id of the micro
				// pattern that appears first in the text.
				return  o1.getLocation().getBeginIndex() - o2.getLocation().getBeginIndex();
			}
			
			@Override
			public boolean equals(Object o) {
				return super.equals(o);
			}
		});

		// set Usage id for X micro pattern by function if Id start by X		
		List<Integer> mpIds = new ArrayList<Integer>();
		Iterator<IMicroPattern> itMP = microPatterns.iterator();
		// Holds the highest numeric id seen, counting ids that are later removed as duplicates.
		int id = 0;
		while (itMP.hasNext()) {
			IMicroPattern mp = itMP.next();

			if (!patternBatch) {
				// For example, "X12" gets usage id XNN with nn "12", unless
				// isXnnMicroPatternhandler excludes that id for the current pattern.
				if (mp.getId().startsWith("X") && isXnnMicroPatternhandler(pattern,mp.getId())) {
					String func = mp.getId().substring(1);
					mp.setUsageId("XNN");
					mp.getAttributes().put("nn", func);
				} else if (mp.getId().startsWith("Y")) {
					String func = mp.getId().substring(1);
					// A bare "Y" with a blank remainder keeps its usage id unchanged.
					if (func.trim().length() != 0) {
						mp.setUsageId("YNN");
						mp.getAttributes().put("nn", func);
					}
				}
			}

			String mpId = mp.getAttribute("id");
			int mpIdInt = 0;
			try {
				// A missing or non-numeric id throws NumberFormatException and counts as 0.
				mpIdInt = Integer.parseInt(mpId);
			} catch (NumberFormatException e) {
				mpIdInt=0;
			}
			if(mpIdInt > id) {
				id = mpIdInt;
			}
			// valid id by removing the ID of each mp whose id was already used by a previous mp
			boolean found = false;
			// For ids 3, 5, 3, the third micro pattern loses its id. A non-numeric id that comes
			// after a 0 is removed too, because both count as 0.
			if(mpIds.size() > 0) {
				for (Integer idTemp : mpIds) {
					if(idTemp.equals(mpIdInt)) {
						if(mpId != null) {
							mp.getAttributes().remove("id");
						}
						found = true;
					}
				}
			} 
			if(!found) {
				mpIds.add(mpIdInt);
			}
			
		}
		context.setAttribute("lastId", String.valueOf(id));

		return microPatterns;
	}

	/**
	 * For dialog patterns, ids on the fixed exclusion list are not XNN. For csserver only XT is
	 * excluded. Any other pattern accepts every X id.
	 */
	private boolean isXnnMicroPatternhandler(String pattern, String id){
		if("com.ibm.pdp.pacbase.dialog".equals(pattern)){
			if(!"XR".equals(id) && !"XP".equals(id) && !"XRU".equals(id) 
					&& !"XRN".equals(id) && !"XD".equals(id) && !"XW".equals(id) && !"XRW".equals(id)
					&& !"XUN".equals(id) && !"XP1".equals(id)) return true;
		}else if("com.ibm.pdp.pacbase.csserver".equals(pattern)){
			if(!"XT".equals(id)) return true;
				
		}
		else return true;
		return false;
	}

	

	public String getName() {
		return "Common Micro Pattern Filter";
	}

}
