package com.ibm.pdp.framework;

import com.ibm.pdp.framework.interfaces.IReference;

/**
 * A reference of a generated file to a design resource (or to its generation output), as it is
 * kept by the generation link and written to the .pdp file.
 */
public class Reference implements IReference {

	private final String project;
	private final boolean logicalPackageMode;
	private final String packageName;
	private final String metaType;
	private final String name;
	private final String type;
	private String stateId;
	private String genStateId;
	private final String relationName;

	public Reference(String project, boolean logicalPackageMode, String packageName, String metaType, String name,
			String type, String stateId, String relationName) {
		this(project, logicalPackageMode, packageName, metaType, name, type, stateId, null, relationName);
	}

	public Reference(String project, boolean logicalPackageMode, String packageName, String metaType, String name,
			String type, String stateId, String genStateId, String relationName) {
		this.project = project;
		this.logicalPackageMode = logicalPackageMode;
		this.packageName = packageName == null ? "" : packageName; //$NON-NLS-1$
		this.metaType = metaType;
		this.name = name;
		this.type = type;
		this.stateId = stateId;
		this.genStateId = genStateId;
		this.relationName = relationName;
	}

	/**
	 * The path of the referenced file: "/project/a/b/name.type" for a logical package a.b, or
	 * "/%project/a/b/name.type" when the package is a folder path; a user entity's meta type
	 * stands before its type (name.metaType.type).
	 */
	@Override
	public String getLogicalFileName() {
		StringBuilder sb = new StringBuilder("/"); //$NON-NLS-1$
		if (!logicalPackageMode) sb.append('%');
		sb.append(project).append('/');
		if (packageName.length() > 0) sb.append(packageName.replace('.', '/')).append('/');
		sb.append(name);
		if (metaType != null && metaType.length() > 0) sb.append('.').append(metaType);
		return sb.append('.').append(type).toString();
	}

	@Override
	public String getProject() {
		return project;
	}

	@Override
	public String getPackage() {
		return packageName;
	}

	@Override
	public boolean isLogicalPackageMode() {
		return logicalPackageMode;
	}

	@Override
	public String getName() {
		return name;
	}

	@Override
	public String getType() {
		return type;
	}

	@Override
	public String getMetaType() {
		return metaType;
	}

	@Override
	public String getStateId() {
		return stateId;
	}

	@Override
	public String getGenStateId() {
		return genStateId;
	}

	/**
	 * Gives the reference the current state id of its design (a virtual macro conversion does).
	 */
	public void setStateIdInternal(String stateId) {
		this.stateId = stateId;
	}

	public void setGenStateIdInternal(String genStateId) {
		this.genStateId = genStateId;
	}

	@Override
	public String getRelationName() {
		return relationName;
	}

	@Override
	public String toString() {
		return relationName + " " + getLogicalFileName() + " " + stateId; //$NON-NLS-1$ //$NON-NLS-2$
	}
}
