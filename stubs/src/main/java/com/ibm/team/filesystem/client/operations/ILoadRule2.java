/*
 * Stand-in for the team repository API, which no registry serves: written from this project's callers.
 */
package com.ibm.team.filesystem.client.operations;

import org.eclipse.core.runtime.IProgressMonitor;

import com.ibm.team.filesystem.client.ISandbox;

/** A load rule: which components of a workspace to load. */
public interface ILoadRule2 {

	ILoadOperation getLoadOp(ISandbox sandbox, LoadDilemmaHandler handler, IProgressMonitor monitor);
}
