/*
 * Stand-in for the team repository API, which no registry serves: written from this project's callers.
 */
package com.ibm.team.filesystem.client;

import com.ibm.team.filesystem.client.operations.LoadDilemmaHandler;
import com.ibm.team.filesystem.client.operations.IUnshareOperation;
import com.ibm.team.filesystem.client.operations.ILoadOperation;
import com.ibm.team.filesystem.client.internal.LoadOperation;
import org.eclipse.core.runtime.IProgressMonitor;
import com.ibm.team.filesystem.client.internal.SharingManager;
import com.ibm.team.filesystem.client.operations.ChangePropertiesDilemmaHandler;
import com.ibm.team.filesystem.client.operations.IChangePropertiesOperation;

/** Creates the operations on shared resources. */
public interface IOperationFactory {

	IOperationFactory instance = new IOperationFactory() {

		// The dilemma handler is ignored in this stub, unlike the real factory, whose operation
		// consults the handler when a change of properties meets a problem.
		public IChangePropertiesOperation getChangePropertiesOperation(ChangePropertiesDilemmaHandler handler) {
			return SharingManager.getInstance().newChangePropertiesOperation();
		}

		public ILoadOperation getLoadOperation(LoadDilemmaHandler handler) {
			return new LoadOperation(handler);
		}

		public IUnshareOperation getUnshareOperation(LoadDilemmaHandler handler, IProgressMonitor monitor) {
			return SharingManager.getInstance().newUnshareOperation();
		}
	};

	IChangePropertiesOperation getChangePropertiesOperation(ChangePropertiesDilemmaHandler handler);

	ILoadOperation getLoadOperation(LoadDilemmaHandler handler);

	IUnshareOperation getUnshareOperation(LoadDilemmaHandler handler, IProgressMonitor monitor);
}
