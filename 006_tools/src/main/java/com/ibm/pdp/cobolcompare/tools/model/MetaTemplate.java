/*
 * Groups a list of Template objects under one named pattern, together with its deleted and added
 * pattern text, source lines, work items and ratio figures. The totals walk the templates,
 * optionally filtered by a list of Template states. Differences are a net sum: DELETED templates
 * subtract their totals, MODIFY templates add their difference gap and all others add their own
 * totals. Cobol counts take each distinct filename once. Collections are returned live, so callers
 * can add templates, lines and names in place.
 */
package com.ibm.pdp.cobolcompare.tools.model;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.StringTokenizer;

public class MetaTemplate {
	public static final String copyright = "Licensed Materials - Property of Acme\n" //$NON-NLS-1$
			+ "5725-H03\n" //$NON-NLS-1$
			+ "(C) Copyright Acme Ltd. 2012, 2016.   All rights reserved.\n" //$NON-NLS-1$
			+ "US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Acme Ltd."; //$NON-NLS-1$

	private List<Template> templates = new ArrayList<Template>();
	private String name;
	private String deletedPattern;
	private String addedPattern;
	private String groupPatternName;
	private String version;
	private String workItems;
	/**
	 * The constructor seeds this list with its line; further lines are appended through getLines.
	 */
	private List<String> lines  = new ArrayList<>();
	private double expressGainRatio;
	private double tauxRatio;
	private int expressGainCobols;
	/**
	 * Read by getIsoCobolFileNames; setIsoCobolsNames replaces the whole set.
	 */
	private Set<String> isoCobolsNames = new HashSet<>();


	/**
	 * New MetaTemplate
	 * 
	 * @param name
	 * @param deletedPattern
	 * @param addedPattern
	 * @param line
	 */
	public MetaTemplate(String name, String deletedPattern, String addedPattern, String line) {
		this.name = name;
		this.deletedPattern = deletedPattern;
		this.addedPattern = addedPattern;
		lines.add(line);
	}

	public List<Template> getTemplates() {
		return templates;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public void setTemplates(List<Template> templates) {
		this.templates = templates;
	}

	public String getDeletedPattern() {
		return deletedPattern;
	}

	public void setDeletedPattern(String detetedPattern) {
		this.deletedPattern = detetedPattern;
	}

	public String getAddedPattern() {
		return addedPattern;
	}

	public void setAddedPattern(String addedPattern) {
		this.addedPattern = addedPattern;
	}

	public int getTotalDifferences() {
		return getTotalDifferences(null);
	}

	public String getGroupPatternName() {
		return groupPatternName;
	}

	public void setGroupPatternName(String groupPatternName) {
		this.groupPatternName = groupPatternName;
	}

	public String getVersion() {
		return version;
	}

	public void setVersion(String version) {
		this.version = version;
	}
	
	public String getWorkItemsAsString() {
		if (workItems == null || workItems.trim().length() == 0) {
			return "";
		} else {
			return workItems;
		}
	}

	public List<String> getWorkItems() {
		List<String> result = new ArrayList<String>();
		if (workItems == null || workItems.trim().length() == 0) {
			return result;
		}
		StringTokenizer tokenizer = new StringTokenizer(workItems, ",");
		while (tokenizer.hasMoreTokens()) {
			// Every "WI" or "wi" in an item is removed, not only a prefix, so "WI12, wi34" yields
			// ["12", "34"].
			result.add(tokenizer.nextToken().replaceAll("WI", "").replaceAll("wi", "").trim());
		}
		return result;
	}
	
	public void setWorkItems(String workItems) {
		this.workItems = workItems;
	}

	public String toString() {
		return new StringBuilder()
				.append((getGroupPatternName() == null || getGroupPatternName().length() == 0) ? "" : ("("
						+ getGroupPatternName() + ")  "))
				.append(name).toString();
	}

	public int getTotalCobols() {
		return getTotalCobols(null);
	}

	public String getCobolFileNames() {
		String result = "";
		Set<String> set = new HashSet<String>();
		// Produces one line per distinct filename, written as filename;entity;library followed by
		// CRLF. The entity and library come from the first Cobol seen with that name.
		for (Template template : getTemplates()) {
			for (Cobol cobol : template.getCobols()) {
				String key = cobol.getFilename();
				if (!set.contains(key)) {
					set.add(key);
					result += new StringBuilder()
							.append(key)
							.append(";") //$NON-NLS-1$
							.append(cobol.getEntityName())
							.append(";") //$NON-NLS-1$
							.append(cobol.getLibraryName())
							.append("\r\n") //$NON-NLS-1$
							.toString();
				}
			}
		}
		return result;
	}
	
	public String getIsoCobolFileNames() {
		String result = "";
		// Each name is followed by a comma, including the last, in the set's iteration order. An
		// empty set gives "".
		for (String cobolName : isoCobolsNames) {
			result += new StringBuilder()
				.append(cobolName)
				.append(",") //$NON-NLS-1$
				.toString();
		}
		return result;
	}

	public List<Template> getTemplates(List<Template.State> states) {
		// A null filter returns the live list itself. A non-null filter yields a new list holding
		// only the templates whose state is in it.
		if (states == null) {
			return getTemplates();
		} else {
			List<Template> templates = new ArrayList<Template>();
			for (Template template : getTemplates()) {
				if (states.contains(template.getState())) {
					templates.add(template);
				}
			}
			return templates;
		}
	}

	/**
	 * Always returns an empty list.
	 * 
	 * @param states
	 * @param text
	 * @return
	 */
	public List<Template> getTemplates(List<Template.State> states, String text) {
		return new ArrayList<Template>();
	}

	public int getTotalDifferences(List<Template.State> states) {
		int diff = 0;
		// Example: a DELETED template with 3 differences, a MODIFY template with a gap of 2 and
		// another template with 5 give -3 + 2 + 5 = 4.
		for (Template template : getTemplates(states)) {
			if (template.getState() == Template.State.DELETED) {
				diff -= template.getTotalDifferences();
			} else if (template.getState() == Template.State.MODIFY) {
				diff += template.getDifferenceGap();				
			} else {
				diff += template.getTotalDifferences();
			}		
		}
		return diff;
	}

	public int getTotalDifferences(List<Template.State> states, String text) {
		int diff = 0;
		// Same sum as getTotalDifferences(states), except that templates in other states are
		// summed through getTotalDifferences(text).
		for (Template template : getTemplates(states)) {
			if (template.getState() == Template.State.DELETED) {
				diff -= template.getTotalDifferences();
			} else if (template.getState() == Template.State.MODIFY) {
				diff += template.getDifferenceGap();				
			} else	{
				diff += template.getTotalDifferences(text);
			}
		}
		return diff;
	}

	public int getTotalCobols(List<Template.State> states) 
	{
		// The set is shared across all templates, so a file listed in several templates is counted
		// once.
		Set<String> set = new HashSet<String>();
		int cobols = 0;
		for (Template template : getTemplates(states))
		{
			for (Cobol cobol : template.getCobols()) 
			{
				// A MODIFY template adds its cobol gap once and then leaves its inner loop. It
				// adds nothing when it has no cobols, and its gap is not checked against the set.
				if (template.getState() == Template.State.MODIFY) {
					cobols += template.getCobolGap();
					break;
				} else {
					String key = cobol.getFilename();
					// Files with no recorded differences are not counted.
					if (cobol.getDifferences().size() > 0) {
						if (!set.contains(key)) {
							set.add(key);
							cobols++;
						}
					}
				}
			}
		}
		return cobols;
	}

	public List<String> getLines() {
		return lines;
	}

	public double getExpressGainRatio() {
		return expressGainRatio;
	}

	public void setExpressGainRatio(double expressGainRatio) {
		this.expressGainRatio = expressGainRatio;
	}

	public Object getTauxRatio() {
		return tauxRatio;
	}
	public void setTauxRatio(double tauxRatio) {
		this.tauxRatio = tauxRatio;
	}

	public void setExpressGainCobols(int expressGainCobols) {
		this.expressGainCobols = expressGainCobols;		
	}

	public int getExpressGainCobols() {
		return expressGainCobols;
	}

	public void setIsoCobolsNames(Set<String> isoCobolsNames) {
		this.isoCobolsNames = isoCobolsNames;		
	}

	public Set<String> getIsoCobolsNames() {
		return isoCobolsNames;
	}
}
