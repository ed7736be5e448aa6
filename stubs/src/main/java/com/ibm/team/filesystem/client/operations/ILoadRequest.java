/*
 * Stand-in for the team repository API, which no registry serves: written from this project's callers.
 */
package com.ibm.team.filesystem.client.operations;

import org.eclipse.core.runtime.IPath;

import com.ibm.team.filesystem.client.ISandbox;
import com.ibm.team.filesystem.client.internal.namespace.ItemNamespace;
import com.ibm.team.scm.common.IComponentHandle;
import com.ibm.team.scm.common.IVersionableHandle;

/** One item to load, at a path of a sandbox. */
public interface ILoadRequest {
	ISandbox getSandbox();

	IPath getRelativeLoadPath();

	ItemNamespace getConnection();

	IComponentHandle getComponent();

	IVersionableHandle getVersionableToLoad();
}
