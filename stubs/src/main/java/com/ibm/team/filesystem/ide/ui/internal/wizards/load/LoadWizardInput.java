/*
 * Stand-in for the team client's user interface, which no registry serves: written from this project's callers.
 * The team client's own screens are not rebuilt: this plain stand-in lets the project's code run.
 */
package com.ibm.team.filesystem.ide.ui.internal.wizards.load;

import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.Set;

import org.eclipse.core.resources.ResourcesPlugin;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.jface.operation.IRunnableContext;

import com.ibm.team.filesystem.client.FileSystemCore;
import com.ibm.team.filesystem.client.IOperationFactory;
import com.ibm.team.filesystem.client.ISandbox;
import com.ibm.team.filesystem.client.internal.PathLocation;
import com.ibm.team.filesystem.client.internal.RelativeLocation;
import com.ibm.team.filesystem.client.operations.ILoadOperation;
import com.ibm.team.filesystem.client.operations.LoadDilemmaHandler;
import com.ibm.team.repository.common.TeamRepositoryException;
import com.ibm.team.scm.client.IWorkspaceConnection;
import com.ibm.team.scm.common.IComponentHandle;
import com.ibm.team.scm.common.IVersionableHandle;

/** What the load wizard loads: the named folders of the workspace, each as a project of the Eclipse workspace. */
public class LoadWizardInput {

	private final IWorkspaceConnection connection;

	private final Collection<IComponentHandle> components;

	private final Set<NamedSiloedItem> items;

	private final List<NamedSiloedItem> roots = new ArrayList<NamedSiloedItem>();

	public LoadWizardInput(IWorkspaceConnection connection, Collection<IComponentHandle> components, Set<NamedSiloedItem> items,
			IProgressMonitor monitor) {
		this.connection = connection;
		this.components = components;
		this.items = items;
	}

	public void initialize() {
		roots.clear();
	}

	/** The folders to load: the named items of the chosen components. */
	public void initRoots(IProgressMonitor monitor) throws TeamRepositoryException {
		for (NamedSiloedItem item : items) {
			if (components.contains(item.getComponent())) {
				roots.add(item);
			}
		}
	}

	public List<NamedSiloedItem> getRoots() {
		return Collections.unmodifiableList(roots);
	}

	/** Loads the folders into the Eclipse workspace with the runner's progress. */
	public void doLoad(IRunnableContext runner) {
		try {
			runner.run(true, true, monitor -> {
				try {
					ISandbox sandbox = FileSystemCore.getSharingManager().getSandbox(new PathLocation(ResourcesPlugin.getWorkspace().getRoot().getLocation()), false);
					ILoadOperation load = IOperationFactory.instance.getLoadOperation(LoadDilemmaHandler.getDefault());
					for (NamedSiloedItem root : roots) {
						load.requestLoad(sandbox, new RelativeLocation(), connection, root.getComponent(),
								Collections.<IVersionableHandle> singletonList(root.getFolder()));
					}
					load.run(monitor);
				} catch (TeamRepositoryException e) {
					throw new InvocationTargetException(e);
				}
			});
		} catch (InvocationTargetException | InterruptedException e) {
			throw new IllegalStateException(e);
		}
	}
}
