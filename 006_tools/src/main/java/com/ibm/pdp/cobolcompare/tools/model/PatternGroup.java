/*
 * Names a group of MetaTemplate objects with an id and a version, and totals figures across every
 * template of every meta template. Each total takes an optional list of Template states, where
 * null means all states. Template counts and difference totals are net figures: DELETED templates
 * subtract, and for differences MODIFY templates add their gap. Cobol counts use one filename set
 * for the whole group.
 */
package com.ibm.pdp.cobolcompare.tools.model;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class PatternGroup {
	public static final String copyright = "Licensed Materials - Property of Acme\n" //$NON-NLS-1$
			+ "5725-H03\n" //$NON-NLS-1$
			+ "(C) Copyright Acme Ltd. 2012, 2016.   All rights reserved.\n" //$NON-NLS-1$
			+ "US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Acme Ltd."; //$NON-NLS-1$

	private List<MetaTemplate> metaTemplates = new ArrayList<MetaTemplate>();
	private String name;
	private String id;
	private String version;

	public PatternGroup(String name, String id) {
		this.name = name;
		this.id = id;
	}

	public String getId() {
		return id;
	}

	public List<MetaTemplate> getMetaTemplates() {
		return metaTemplates;
	}

	public int getTotalTemplates() {
		return getTotalTemplates(null);
	}

	public int getTotalDifferences() {
		return getTotalDifferences(null);
	}

	public int getTotalCobols() {
		return getTotalCobols(null);
	}

	public String toString() {
		return new StringBuilder()
				.append(name).append(getId() != null ? " (" + getId() + ")" : "")
				.toString();
	}

	public String getName() {
		return name;
	}

	public int getTotalTemplates(List<Template.State> states) {
		int tmpl = 0;
		for (MetaTemplate metaTemplate : getMetaTemplates()) {
			List<Template> templates = metaTemplate.getTemplates(states);
			for (Template template : templates) {
				// Example: three templates, one of them DELETED, give 1 + 1 - 1 = 1.
				if (template.getState() == Template.State.DELETED) {
					tmpl--;
				} else {
					tmpl++;
				}
			}
		}
		return tmpl;
	}
	
	
	public int getTotalDifferences(List<Template.State> states) {
		int diff = 0;
		for (MetaTemplate metaTemplate : getMetaTemplates()) {
			// Applies the same per-template rule as MetaTemplate.getTotalDifferences, summed over
			// all meta templates.
			for (Template template : metaTemplate.getTemplates(states)) {
				if (template.getState() == Template.State.DELETED) {
					diff -= template.getTotalDifferences();
				} else if (template.getState() == Template.State.MODIFY) {
					diff += template.getDifferenceGap();
				} else {
					diff += template.getTotalDifferences();
				}
			}
		}
		return diff;
	}

	public int getTotalCobols(List<Template.State> states) {
		Set<String> set = new HashSet<String>();
		int cobols = 0;
		for (MetaTemplate metaTemplate : getMetaTemplates()) {
			for (Template template : metaTemplate.getTemplates(states)) {
				for (Cobol cobol : template.getCobols()) {
					// Unlike MetaTemplate.getTotalCobols, a file is counted here whether or not it
					// has differences. A MODIFY template adds its gap once per template.
					if (template.getState() == Template.State.MODIFY) {
						cobols += template.getCobolGap();
						break;
					} else {

						String key = cobol.getFilename();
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

	public String getVersion() {
		return version;
	}

	public void setVersion(String version) {
		this.version = version;
	}
}
