package com.ibm.pdp.explorer.model.service;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.eclipse.core.runtime.IStatus;

/**
 * The outcome of an import: the design ids written and the statuses of the problems met.
 */
public class PTMigrationResult {

	private Set<String> _designIds = new HashSet<String>();

	private List<IStatus> _statusList = new ArrayList<IStatus>();

	public Set<String> getDesignIds() {
		return _designIds;
	}

	public List<IStatus> getStatusList() {
		return _statusList;
	}
}
