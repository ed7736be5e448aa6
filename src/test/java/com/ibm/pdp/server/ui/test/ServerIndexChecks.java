package com.ibm.pdp.server.ui.test;

import com.ibm.pdp.explorer.model.PTLocation;
import com.ibm.pdp.explorer.model.PTModelManager;
import com.ibm.pdp.explorer.plugin.IPTServerAction;
import com.ibm.pdp.explorer.plugin.IPTServerContributor;
import com.ibm.pdp.mdl.kernel.DataElement;
import com.ibm.pdp.mdl.kernel.KernelFactory;
import com.ibm.pdp.server.core.pattern.PTServerDesignSearchPattern;
import com.ibm.pdp.server.model.PTServerElementRow;
import com.ibm.pdp.server.query.PTServerDesignSearchQuery;
import com.ibm.pdp.server.repository.PTRepositoryManager;
import com.ibm.pdp.server.result.PTServerDesignSearchResult;
import com.ibm.pdp.server.view.action.PTServerUpdateIndexAction;
import com.ibm.pdp.server.view.tool.RTCWorkspaceItem;
import com.ibm.pdp.server.wizard.PTServerRebuildWizard;
import com.ibm.pdp.server.wizard.PTServerUpdateIndexWizard;
import com.ibm.team.repository.client.ITeamRepository;
import com.ibm.team.repository.service.internal.RepositoryServer;
import com.ibm.team.scm.client.SCMPlatform;
import com.ibm.team.scm.common.IWorkspace;
import com.ibm.team.scm.common.IWorkspaceHandle;
import com.ibm.team.scm.common.dto.IWorkspaceSearchCriteria;

import java.io.File;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Map;
import java.util.TreeSet;

import org.eclipse.core.runtime.NullProgressMonitor;
import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.emf.ecore.resource.impl.ResourceSetImpl;
import org.eclipse.emf.ecore.xmi.impl.XMIResourceFactoryImpl;
import org.eclipse.jface.wizard.IWizard;
import org.eclipse.jface.wizard.WizardDialog;
import org.eclipse.swt.widgets.TreeItem;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.dialogs.ContainerCheckedTreeViewer;

/**
 * In the workbench, on the team repository stand-in: the server index wizards, created as their
 * actions create them, with the stream Stream checked on their page, index the stream so that the
 * server design search finds its designs as they now stand.
 */
class ServerIndexChecks {

	/** Project P1 of the stream Stream of the last scanned repository. */
	private static Path project() {
		return Path.of(System.getProperty(RepositoryServer.FOLDER_PROPERTY), "workspaces/Stream/Design/P1"); //$NON-NLS-1$
	}

	/** Adds the data element to P1. */
	private static void addDesign(String name) throws Exception {
		DataElement element = KernelFactory.eINSTANCE.createDataElement();
		element.setName(name);
		ResourceSetImpl resourceSet = new ResourceSetImpl();
		resourceSet.getResourceFactoryRegistry().getExtensionToFactoryMap().put("*", new XMIResourceFactoryImpl()); //$NON-NLS-1$
		Resource resource = resourceSet.createResource(URI.createFileURI(project().resolve("data/" + element.getIdentifier()).toString())); //$NON-NLS-1$
		resource.getContents().add(element);
		resource.save(null);
	}

	/** Opens the wizard's dialog without waiting, checks Stream on its page and finishes. */
	private static String finish(IWizard wizard, String pageField) throws Exception {
		WizardDialog dialog = new WizardDialog(PlatformUI.getWorkbench().getActiveWorkbenchWindow().getShell(), wizard);
		dialog.setBlockOnOpen(false);
		dialog.open();
		try {
			Object page = wizard.getClass().getField(pageField).get(wizard);
			ContainerCheckedTreeViewer streams = (ContainerCheckedTreeViewer) page.getClass().getField("_cbtrvRepositories").get(page); //$NON-NLS-1$
			for (TreeItem repository : streams.getTree().getItems()) {
				for (TreeItem item : repository.getItems()) {
					if (item.getData() instanceof RTCWorkspaceItem && "Stream".equals(((RTCWorkspaceItem) item.getData()).getWorkspace().getName())) { //$NON-NLS-1$
						streams.setChecked(item.getData(), true);
					}
				}
			}
			if (!wizard.canFinish()) {
				return "the page does not offer the stream Stream"; //$NON-NLS-1$
			}
			wizard.performFinish();
		} finally {
			dialog.close();
		}
		return null;
	}

	/** The designs of Stream that the server design search finds for cust*. */
	private static String designSearch() throws Exception {
		ITeamRepository repository = PTRepositoryManager.getTeamRepository();
		IWorkspaceHandle handle = SCMPlatform.getWorkspaceManager(repository)
				.findWorkspaces(IWorkspaceSearchCriteria.FACTORY.newInstance().setExactName("Stream"), 1, null).get(0); //$NON-NLS-1$
		IWorkspace stream = (IWorkspace) repository.itemManager().fetchCompleteItem(handle, 0, null);
		String streamID = stream.getItemId().getUuidValue();
		PTServerDesignSearchPattern pattern = new PTServerDesignSearchPattern(new PTLocation("Main")); //$NON-NLS-1$
		pattern._expression = "cust*"; //$NON-NLS-1$
		pattern._checkedTypes.add("*"); //$NON-NLS-1$
		pattern._streamScope = PTServerDesignSearchPattern._STREAM;
		pattern._streamID = streamID;
		pattern._streamIDs = Map.of(streamID, "Stream"); //$NON-NLS-1$
		PTServerDesignSearchQuery query = new PTServerDesignSearchQuery(pattern, Map.of(streamID, stream));
		query.run(new NullProgressMonitor());
		TreeSet<String> found = new TreeSet<String>();
		for (PTServerElementRow row : ((PTServerDesignSearchResult) query.getSearchResult()).getElementRows()) {
			found.add(row.getFieldValue("rpp.name")); //$NON-NLS-1$
		}
		return found.toString();
	}

	/**
	 * CUSTOMER leaves the scanned stream and CUSTADDR comes in: the rebuild wizard deletes the stale
	 * index and rebuilds it, and the search finds CUSTADDR and CUSTNO.
	 */
	static String rebuildIndex() throws Exception {
		ServerUITestApplication.scannedStream();
		for (File design : project().resolve("data").toFile().listFiles()) { //$NON-NLS-1$
			if (design.getName().startsWith("CUSTOMER")) { //$NON-NLS-1$
				design.delete();
			}
		}
		addDesign("CUSTADDR"); //$NON-NLS-1$
		String problem = finish(new PTServerRebuildWizard(new ArrayList<ITeamRepository>(PTRepositoryManager.getLoggedRepositories().values())), "_workspacePage"); //$NON-NLS-1$
		String found = designSearch();
		return problem != null ? problem : "[CUSTADDR, CUSTNO]".equals(found) ? null : "after the rebuild the search finds " + found; //$NON-NLS-1$ //$NON-NLS-2$
	}

	/**
	 * The server contribution hands the update-index action on to the explorer; after CUSTADDR is
	 * added to the scanned stream, the update-index wizard brings it into the index.
	 */
	static String updateIndex() throws Exception {
		boolean handedOn = false;
		for (IPTServerContributor contributor : PTModelManager.getServerContributors()) {
			handedOn |= contributor instanceof IPTServerAction && ((IPTServerAction) contributor).getServerUpdateIndexAction(null) instanceof PTServerUpdateIndexAction;
		}
		if (!handedOn) {
			return "no server contribution hands the update-index action on"; //$NON-NLS-1$
		}
		ServerUITestApplication.scannedStream();
		addDesign("CUSTADDR"); //$NON-NLS-1$
		String problem = finish(new PTServerUpdateIndexWizard(new ArrayList<ITeamRepository>(PTRepositoryManager.getLoggedRepositories().values())), "_workspacePage"); //$NON-NLS-1$
		String found = designSearch();
		return problem != null ? problem : "[CUSTADDR, CUSTNO, CUSTOMER]".equals(found) ? null : "after the update the search finds " + found; //$NON-NLS-1$ //$NON-NLS-2$
	}
}
