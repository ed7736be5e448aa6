/*
 * Builds the predefined properties of one source code entity: the current date in the default
 * SimpleDateFormat pattern, the JVM's user.name, and the entity's name, label and source code id.
 * The label and the id fall back to the name when they are null, so those two keys are set
 * whenever the name is.
 */
package com.ibm.pdp.skeleton.framework.api;

import com.ibm.pdp.mdl.skeleton.SourceCode;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

public class SkeletonPredefinedPropertyExtension implements ISkeletonPredefinedPropertyExtension {

	/**  Copyright */
	public static final String copyright = "Licensed Materials - Property of Example Vendor\n5725-H03\n(C) Copyright Example Vendor 2014.   All rights reserved.\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Vendor.";

	/**
	 * Each constant holds the key under which its value is put in the map that
	 * getPredefinedProperties returns.
	 */
	public enum SkeletonPredefinedProperty {
		CURRENT_DATE("currentDate") //
		, LOCAL_USER("localUser") //
		, LABEL("label") //
		, NAME("name") //
		, SOURCE_CODE_ID("sourceCodeId");

		private String name;

		SkeletonPredefinedProperty(String name) {
			this.name = name;
		}

		public String getName() {
			return name;
		}

	}

	/**
	 * One formatter per extension instance, shared by every call on that instance.
	 */
	private SimpleDateFormat dateFormat = new SimpleDateFormat();

	public SkeletonPredefinedPropertyExtension() {
	}

	@Override
	public Map<String, String> getPredefinedProperties(SourceCode sourceCode) {
		Map<String, String> result = new HashMap<>();
		String currentDate;
		// SimpleDateFormat keeps mutable state while formatting, so calls that run at the same
		// time on this instance lock the formatter.
		synchronized (dateFormat) {
			currentDate = dateFormat.format(new Date());
		}
		result.put(SkeletonPredefinedProperty.CURRENT_DATE.getName(), currentDate);
		result.put(SkeletonPredefinedProperty.LOCAL_USER.getName(), System.getProperty("user.name"));
		result.put(SkeletonPredefinedProperty.NAME.getName(), sourceCode.getName());
		result.put(SkeletonPredefinedProperty.LABEL.getName(),
				sourceCode.getLabel() == null ? sourceCode.getName() : sourceCode.getLabel());
		result.put(SkeletonPredefinedProperty.SOURCE_CODE_ID.getName(),
				sourceCode.getSourceCodeId() == null ? sourceCode.getName() : sourceCode.getSourceCodeId());
		return result;
	}

}
