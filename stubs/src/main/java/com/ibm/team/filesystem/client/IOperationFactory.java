/*
 * Stand-in for the team repository API, which no registry serves: written from this project's callers.
 */
package com.ibm.team.filesystem.client;

import com.ibm.team.filesystem.client.internal.SharingManager;
import com.ibm.team.filesystem.client.operations.ChangePropertiesDilemmaHandler;
import com.ibm.team.filesystem.client.operations.IChangePropertiesOperation;

/** Creates the operations on shared resources. */
public interface IOperationFactory {

	IOperationFactory instance = handler -> SharingManager.getInstance().newChangePropertiesOperation();

	IChangePropertiesOperation getChangePropertiesOperation(ChangePropertiesDilemmaHandler handler);
}
