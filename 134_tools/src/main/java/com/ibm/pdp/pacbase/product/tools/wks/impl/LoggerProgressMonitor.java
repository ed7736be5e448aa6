package com.ibm.pdp.pacbase.product.tools.wks.impl;

import java.util.logging.Logger;

import org.eclipse.core.runtime.NullProgressMonitor;

/**
 * Progress monitor that writes the tasks and sub-tasks of a batch run to its logger.
 */
public class LoggerProgressMonitor extends NullProgressMonitor {

	private final Logger logger;

	public LoggerProgressMonitor(Logger logger) {
		this.logger = logger;
	}

	@Override
	public void beginTask(String name, int totalWork) {
		logger.info(name);
	}

	@Override
	public void subTask(String name) {
		logger.info(name);
	}
}
