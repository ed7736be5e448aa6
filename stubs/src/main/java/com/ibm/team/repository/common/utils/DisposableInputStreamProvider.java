/*
 * Stand-in for the team repository API, which no registry serves: written from this project's callers.
 */
package com.ibm.team.repository.common.utils;

import java.io.IOException;
import java.io.InputStream;

import org.eclipse.core.runtime.IProgressMonitor;

/** Opens the content of a remote file. */
public interface DisposableInputStreamProvider {

	InputStream getInputStream(IProgressMonitor monitor) throws IOException;
}
