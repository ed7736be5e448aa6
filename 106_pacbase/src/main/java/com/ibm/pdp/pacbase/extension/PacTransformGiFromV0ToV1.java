/*
 * Upgrades generated information for procedures by walking its tags through the inherited
 * converter and adding a level property to certain micro-pattern tags. transformGeneratedInfo
 * resets the per-call fields and runs convert, which feeds the overridden convertTag and
 * convertPropertyValue hooks. It then applies a deferred level to the recorded date tag and cleans
 * date tags through PacGenerationPostProcessor. Because pattern, isProcedure, isModified and
 * dateTag carry state between these hooks, one instance must not convert two inputs at once.
 */
package com.ibm.pdp.pacbase.extension;

import com.ibm.pdp.engine.IBuilderTag;
import com.ibm.pdp.engine.IEngineFactory;
import com.ibm.pdp.engine.IGenInfoBuilder;
import com.ibm.pdp.engine.IGeneratedInfo;
import com.ibm.pdp.engine.IGeneratedInfoFactory;
import com.ibm.pdp.engine.IGeneratedTag;
import com.ibm.pdp.engine.util.geninfo.GeneratedInfoConverter;
import com.ibm.pdp.framework.PdpTool;
import com.ibm.pdp.framework.interfaces.ITransformGeneratedInfo;

/**
 * Transform the generated information for Procedures generated with version 0
 */
public class PacTransformGiFromV0ToV1 extends GeneratedInfoConverter
		implements ITransformGeneratedInfo {

	public static final String copyright = "Licensed Materials - Property of IBM\n" //$NON-NLS-1$
			+ "5725-H03\n" //$NON-NLS-1$
			+ "(C) Copyright IBM Corp. 2015, 2016.   All rights reserved.\n" //$NON-NLS-1$
			+ "US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with IBM Corp."; //$NON-NLS-1$

	private final String LEVEL_PROPERTY = "level"; //$NON-NLS-1$
	private final String MICROPATTERN_PROPERTY = "mp"; //$NON-NLS-1$
	private final String PATTERN_PROPERTY = "pattern"; //$NON-NLS-1$
	private final String VERSION_PROPERTY = "version"; //$NON-NLS-1$
	/**
	 * Combined with categFcts, these give the exact dialog tag names F25A, F25R, F25Z, F35A … F60Z
	 * that receive level 5.5.
	 */
	private String[] dialogFcts = { "F25", "F35", "F60" };
	private String[] categFcts = { "A", "R", "Z" };

	private String pattern = null;
	private boolean isModified = false;
	private boolean isProcedure = false;
	private String dateTag = null;

	public PacTransformGiFromV0ToV1() {
		super();
	}

	public PacTransformGiFromV0ToV1(IGeneratedInfoFactory factory) {
		super(factory);
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public IGeneratedInfo transformGeneratedInfo(IGeneratedInfo genInfo) {
		// Versions 2 and above, and any non-numeric version, return null and are left alone; a
		// missing version is still converted.
		String version = genInfo.getProperty(VERSION_PROPERTY);
		if (null != version) {
			try {
				int v = Integer.parseInt(version);
				if (v >= 2) {
					return null;
				}
			} catch (NumberFormatException e) {
				return null;
			}
		}
		IEngineFactory ief = PdpTool.getEngineFactory();
		factory = ief.newGeneratedInfoFactory();
		// Reset on every call because these fields steer convertTag and would otherwise leak from
		// the previous input.
		dateTag = null;
		pattern = null;
		isModified = false;
		isProcedure = false;
		IGeneratedInfo gi = convert(genInfo);
		if (isModified && dateTag != null) {
			gi = manageLevelForDateTag(gi);
		}
		IGenInfoBuilder gib = gi.toGeneratedInfoBuilder();
		boolean modified = PacGenerationPostProcessor.CleanDateWorkingTags(gib);
		// The second cleanup is placed before || so short-circuiting can never skip it.
		modified = PacGenerationPostProcessor.CleanDateProcedureTags(gib) || modified;
		// Date-tag cleanup marks the result 002; level changes alone return the converted info,
		// whose version convertPropertyValue set to 001; with neither, null means no change.
		if (modified) {
			gib.setProperty(VERSION_PROPERTY, "002");
			return gib.toGeneratedInfo();
		} else if (isModified) {
			return gi;
		}
		return null;
	}

	protected boolean toConvert(IGeneratedInfo generatedInfo) {
		return true;
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	protected void convertTag(IGeneratedTag tag) {
		if (tag.getName().equals("PROCEDURE")) {
			isProcedure = true;
		}

		// Only tags after a PROCEDURE tag, with a micro-pattern and no level yet, qualify; while
		// pattern is still null neither branch runs.
		if (isProcedure && tag.getProperty(MICROPATTERN_PROPERTY) != null
				&& tag.getProperty(LEVEL_PROPERTY) == null) {
			boolean update = false;
			if (pattern != null && (pattern.equals("com.ibm.pdp.pacbase.dialog")
					|| pattern.equals("com.ibm.pdp.pacbase.client"))) {
				update = managePropertiesForDialog(tag);
			} else if (pattern != null && pattern.equals("com.ibm.pdp.pacbase.batch")) {
				update = managePropertiesForBatch(tag);
			}
			// Once true, later tags cannot reset it.
			isModified = isModified ? isModified : update;
		}
		super.convertTag(tag);
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	protected String convertPropertyValue(String name, String value) {
		if (pattern == null && name.equals(PATTERN_PROPERTY)) {
			pattern = value;
		} else if (name.equals(VERSION_PROPERTY)) {
			return "001"; // set back version to 001
		}
		return super.convertPropertyValue(name, value);
	}

	private boolean managePropertiesForBatch(IGeneratedTag tag) {
		if (tag.getName().equals("F9520")) {
			tag.setProperty(LEVEL_PROPERTY, "10");
			return true;
		}
		// The parent's level is not set here; its name is recorded so manageLevelForDateTag sets
		// level 10 after conversion, and only the last such parent is kept.
		if (tag.getName().endsWith("-CONVERT") && tag.getParent().getProperty(LEVEL_PROPERTY) == null
				&& tag.getParent().getProperty(MICROPATTERN_PROPERTY) != null) {
			dateTag = tag.getParent().getName();
			return true;
		}
		return false;
	}

	private boolean managePropertiesForDialog(IGeneratedTag tag) {
		if (tag.getName().equals("F8120")) {
			tag.setProperty(LEVEL_PROPERTY, "10");
			return true;
		}
		if (tag.getName().equals("F2599")) {
			tag.setProperty(LEVEL_PROPERTY, "10");
			return true;
		}
		if (tag.getName().startsWith("F80-")) {
			return manageLevelForF80(tag);
		}
		// Only the first matching prefix is examined: F25B starts with F25, matches no category
		// and returns false.
		for (String fct : dialogFcts) {
			if (tag.getName().startsWith(fct)) {
				for (String categ : categFcts) {
					if (tag.getName().equals(fct + categ)) {
						tag.setProperty(LEVEL_PROPERTY, "5.5");
						return true;
					}
				}
				return false;
			}
		}
		return false;
	}

	private boolean manageLevelForF80(IGeneratedTag tag) {
		// F80-ABCD (8 chars) gets 9.5; F80-AB-CD gets 10 because substring(4) is AB-CD, dash at
		// index 2, while a dash directly after F80- gives index 0 and fails.
		if (tag.getName().length() == 8) {
			tag.setProperty(LEVEL_PROPERTY, "9.5");
			return true;
		}
		if (tag.getName().length() > 8 && tag.getName().substring(4).indexOf("-") > 0) {
			tag.setProperty(LEVEL_PROPERTY, "10");
			return true;
		}
		return false;
	}

	private IGeneratedInfo manageLevelForDateTag(IGeneratedInfo gi) {
		IGenInfoBuilder gib = gi.toGeneratedInfoBuilder();
		IBuilderTag tag = gib.tagFromName(dateTag);
		// If no tag has that name, the input is returned unchanged.
		if (tag != null) {
			tag.setProperty(LEVEL_PROPERTY, "10");
			gi = gib.toGeneratedInfo();
		}
		return gi;
	}
}
