/* Stand-in for the software-analyzer framework (a host program, not served by any registry): called members only. */
package com.ibm.rsaz.analysis.core.logging;

import org.eclipse.core.runtime.ILog;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;

/** The analyzer's log. */
public final class Log {

	private Log() {
	}

	public static void severe(String message, Throwable exception) {
		ILog.get().log(new Status(IStatus.ERROR, "com.ibm.rsaz.analysis.core", message, exception)); //-NLS-1$
	}
}
