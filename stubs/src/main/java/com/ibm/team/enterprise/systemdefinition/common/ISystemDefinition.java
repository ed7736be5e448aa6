/*
 * Stand-in for the team repository API, which no registry serves: written from this project's callers.
 */
package com.ibm.team.enterprise.systemdefinition.common;

/** A system definition. */
public interface ISystemDefinition extends ISystemDefinitionHandle {

	/** The platforms that definitions are made for. */
	enum Platform {
		zos
	}
}
