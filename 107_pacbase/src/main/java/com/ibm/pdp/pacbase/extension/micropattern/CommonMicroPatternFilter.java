package com.ibm.pdp.pacbase.extension.micropattern;

import com.ibm.pdp.engine.IBuilderTag;
import com.ibm.pdp.engine.IGenInfoBuilder;
import com.ibm.pdp.engine.IMicroPattern;
import com.ibm.pdp.engine.IMicroPatternFilter;
import com.ibm.pdp.engine.IMicroPatternProcessingContext;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;

public class CommonMicroPatternFilter extends AbstractMicroPatternFilter
		implements IMicroPatternFilter {

	public static final String copyright = "Licensed Materials - Property of Sample Vendor\n" + //$NON-NLS-1$
			"5725-H03\n" + //$NON-NLS-1$
			"(C) Copyright Sample Vendor 2010, 2014.   All rights reserved.\n" + //$NON-NLS-1$
			"US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Sample Vendor."; //$NON-NLS-1$

	/**
	 * Sorts the micro patterns by location, sets the XNN/YNN usages and removes the duplicated ids.
	 * 
	 * @see com.ibm.pdp.engine.IMicroPatternFilter#filters(List<IMicroPattern>,
	 *      IMicroPatternProcessingContext)
	 * @param microPatterns
	 * @param context
	 * @return the sorted micro patterns
	 */
	public List<IMicroPattern> filters(List<IMicroPattern> microPatterns,
			IMicroPatternProcessingContext context) {
		// The "pattern" property selects the XNN/YNN handling. Batch skips it.
		IGenInfoBuilder gib = context.getGeneratedInfo().toGeneratedInfoBuilder();
		String pattern = gib.getProperty("pattern"); //$NON-NLS-1$
		boolean patternBatch = "com.ibm.pdp.pacbase.batch".equals(pattern); //$NON-NLS-1$

		// This sorts the caller's list in place by ascending begin index, so "first" below means
		// first in the text.
		Collections.sort(microPatterns, new Comparator<IMicroPattern>() {
			@Override
			public int compare(IMicroPattern o1, IMicroPattern o2) {
				return o1.getLocation().getBeginIndex()
						- o2.getLocation().getBeginIndex();
			}
			@Override
			public boolean equals(Object o) {
				return super.equals(o);
			}
		});
		List<Integer> mpIds = new ArrayList<Integer>();
		Iterator<IMicroPattern> itMP = microPatterns.iterator();
		int id = 0;
		while (itMP.hasNext()) {
			IMicroPattern mp = itMP.next();
			// this solve the problem of XNN for dialog and CS (XR, X1,...
			if (!patternBatch) {
				// For example, "X12" becomes usage XNN with nn "12". Which X ids qualify depends
				// on the pattern.
				if ((mp.getId().startsWith("X")) && //$NON-NLS-1$
						isXnnMicroPatternhandler(pattern, mp.getId())) {
					String func = mp.getId().substring(1);
					mp.setUsageId("XNN"); //$NON-NLS-1$
					mp.getAttributes().put("nn", //$NON-NLS-1$
							func);
				} else if (mp.getId().startsWith("Y")) { //$NON-NLS-1$
					String func = mp.getId().substring(1);
					// A bare "Y", or one with only a blank suffix, is left unchanged.
					if (func.trim().length() != 0) {
						mp.setUsageId("YNN"); //$NON-NLS-1$
						mp.getAttributes().put("nn", //$NON-NLS-1$
								func);
					}
				}
			}
			String mpId = mp.getAttribute("id"); //$NON-NLS-1$
			int mpIdInt = 0;
			try {
				// A missing or non-numeric id counts as 0. parseInt throws NumberFormatException
				// on null as well.
				mpIdInt = Integer.parseInt(mpId);
			} catch (NumberFormatException e) {
				mpIdInt = 0;
			}
			if (mpIdInt > id) {
				id = mpIdInt;
			}
			boolean found = false;
			// A later micro pattern whose id was already seen loses its "id" attribute. Because
			// id-less patterns count as 0, an explicit id "0" after them is removed too.
			if (mpIds.size() > 0) {
				for (Integer idTemp : mpIds) {
					if (idTemp.equals(mpIdInt)) {
						if (mpId != null) {
							mp.getAttributes().remove("id"); //$NON-NLS-1$
						}
						found = true;
					}
				}
			}
			if (!found) {
				mpIds.add(mpIdInt); 
			}
		}
		// lastId is the highest numeric id, or 0 when there is none.
		context.setAttribute("lastId", //$NON-NLS-1$
				String.valueOf(id));

		return microPatterns;
	}

	/**
	 * In the case of the generation of X<nb> micro pattern, the handler complete
	 * automatically the usageId of the micro pattern
	 * 
	 * @param pattern
	 * @param id
	 * @return true if the X<nb> has to be managed
	 */
	private boolean isXnnMicroPatternhandler(String pattern, String id) {
		// In dialog, every X id except the listed names is XNN.
		if ("com.ibm.pdp.pacbase.dialog".equals(pattern)) { //$NON-NLS-1$
			if (!"XR".equals(id) //$NON-NLS-1$
					&& !"XP".equals(id) //$NON-NLS-1$
					&& !"XRU".equals(id) //$NON-NLS-1$
					&& !"XRN".equals(id) //$NON-NLS-1$
					&& !"XD".equals(id) //$NON-NLS-1$
					&& !"XW".equals(id) //$NON-NLS-1$
					&& !"XRW".equals(id) //$NON-NLS-1$
					&& !"XUN".equals(id) //$NON-NLS-1$
					&& !"XP1".equals(id)) { //$NON-NLS-1$
				return true;
			}
			return false;
		}
		// In csserver, every X id except XT is XNN.
		if ("com.ibm.pdp.pacbase.csserver".equals(pattern)) { //$NON-NLS-1$
			return (!"XT".equals(id)); //$NON-NLS-1$
		}

		// In other non-batch patterns, every X id is XNN.
		return true;
	}

	/**
	 * @return "Common Micro Pattern Filter"
	 * @see com.ibm.pdp.engine.IMicroPatternFilter#getName()
	 */
	public String getName() {
		return "Common Micro Pattern Filter"; //$NON-NLS-1$
	}

	/**
	 * @param tag
	 * @return the "level" property of the tag, "10" by default
	 */
	public static String GetLevelFrom(IBuilderTag tag) {
		String lev = GetPropertyFor(tag, "level"); //$NON-NLS-1$
		if (lev == null) {
			// "10" is the default when the tag has no level.
			return "10"; //$NON-NLS-1$
		}
		return lev;
	}

}
