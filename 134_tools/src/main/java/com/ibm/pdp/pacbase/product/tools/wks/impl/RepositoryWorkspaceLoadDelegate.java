/*
 * Logs in to a team repository with a user name and password, finds one repository workspace by
 * exact name and loads all of its components into the root of the current Eclipse workspace.
 * doLoad drives the steps in order: start the team platform, build and log in the repository,
 * resolve the workspace connection, and register its owning project area as connected. It then
 * writes XML load rules listing every component and runs the load inside a WorkspaceJob with
 * auto-build switched off. It saves the Eclipse workspace after the job, and once login has been
 * reached it logs out in a finally block whether or not a later step fails. The four fields are
 * set once by the constructor and read by getOrCreateRepository and doLoad.
 */
package com.ibm.pdp.pacbase.product.tools.wks.impl;

import com.ibm.pdp.pacbase.product.tools.rtcz.Activator;
import com.ibm.team.filesystem.client.FileSystemCore;
import com.ibm.team.filesystem.client.FileSystemException;
import com.ibm.team.filesystem.client.ILoadRuleFactory;
import com.ibm.team.filesystem.client.ILocation;
import com.ibm.team.filesystem.client.ISandbox;
import com.ibm.team.filesystem.client.ISharingManager;
import com.ibm.team.filesystem.client.internal.PathLocation;
import com.ibm.team.filesystem.client.operations.ILoadOperation;
import com.ibm.team.filesystem.client.operations.ILoadRule2;
import com.ibm.team.filesystem.client.operations.LoadDilemmaHandler;
import com.ibm.team.process.common.IProjectArea;
import com.ibm.team.process.common.IProjectAreaHandle;
import com.ibm.team.process.common.ITeamArea;
import com.ibm.team.process.common.ITeamAreaHandle;
import com.ibm.team.process.internal.rcp.ui.LoginInfoUIProviderExtensionReader;
import com.ibm.team.process.rcp.ui.teamnavigator.ConnectedProjectAreaRegistry;
import com.ibm.team.repository.client.ILoginHandler2;
import com.ibm.team.repository.client.ILoginInfo2;
import com.ibm.team.repository.client.ITeamRepository;
import com.ibm.team.repository.client.TeamPlatform;
import com.ibm.team.repository.client.login.UsernameAndPasswordLoginInfo;
import com.ibm.team.repository.common.IAuditableHandle;
import com.ibm.team.repository.common.ItemNotFoundException;
import com.ibm.team.repository.common.TeamRepositoryException;
import com.ibm.team.scm.client.IWorkspaceConnection;
import com.ibm.team.scm.client.IWorkspaceManager;
import com.ibm.team.scm.client.SCMPlatform;
import com.ibm.team.scm.common.IComponent;
import com.ibm.team.scm.common.IFlowEntry;
import com.ibm.team.scm.common.IWorkspaceHandle;
import com.ibm.team.scm.common.dto.IWorkspaceSearchCriteria;

import java.io.File;
import java.io.Reader;
import java.io.StringReader;
import java.io.StringWriter;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import javax.xml.stream.FactoryConfigurationError;
import javax.xml.stream.XMLOutputFactory;
import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamWriter;

import org.eclipse.core.resources.IWorkspace;
import org.eclipse.core.resources.IWorkspaceDescription;
import org.eclipse.core.resources.ResourcesPlugin;
import org.eclipse.core.resources.WorkspaceJob;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;

public class RepositoryWorkspaceLoadDelegate {

	public static final String copyright = "Licensed Materials - Property of IBM\n" //$NON-NLS-1$
		+ "5725-H03\n" //$NON-NLS-1$
		+ "(C) Copyright IBM Corp. 2015.   All rights reserved.\n" //$NON-NLS-1$
		+ "US Government Users Restricted Rights - " //$NON-NLS-1$
		+ "Use, duplication or disclosure restricted by" //$NON-NLS-1$
		+ " GSA ADP Schedule Contract with IBM Corp."; //$NON-NLS-1$

	/**
	 * Values as passed in by the caller; any of them may be null when the command-line option was
	 * left out.
	 */
	private String repoUrl = null;
	private String repoWks = null;
	private String userid = null;
	private String password = null;

	public RepositoryWorkspaceLoadDelegate(String repoUrl, String repoWks, String userid, String password) {
		super();
		this.repoUrl = repoUrl;
		this.repoWks = repoWks;
		this.userid = userid;
		this.password = password;
	}
	

	/**************************************
	 * @param monitor
	 * @throws TeamRepositoryException
	 * @throws XMLStreamException
	 * @throws FactoryConfigurationError
	 * @throws InterruptedException
	 * @throws CoreException
	 */
	public void doLoad(final IProgressMonitor monitor) throws TeamRepositoryException, XMLStreamException,
			FactoryConfigurationError, InterruptedException, CoreException {
		// Starts the team platform only when it is not already running; later loads reuse it.
		if(!TeamPlatform.isStarted()) {
			TeamPlatform.startup();
		}
		final ITeamRepository repo = getOrCreateRepository();
		// Login runs only when the repository reports it is not logged in; the credentials are the
		// login info attached in getOrCreateRepository.
		if (!repo.loggedIn()) {
			repo.login(monitor);
		}
		// Every step after login sits in this try, so the finally block logs out even when the
		// workspace lookup, rule building or load throws.
		try {
		final IWorkspaceConnection wc = getRepositoryWorkspace(repo, monitor, this.repoWks);

		IProjectArea priviledgedProjectArea = findPrivilegedProjectArea(repo, wc);
		// When no project area is found, the connected-project registry is left unchanged.
		if (priviledgedProjectArea != null) {
			List<IProjectArea> projectAreas = new ArrayList<IProjectArea>(1);
			projectAreas.add(priviledgedProjectArea);
			ConnectedProjectAreaRegistry.getDefault().setConnectedProjectAreas(repo, projectAreas);
		}

		// Built on the calling thread before the job starts, so XML or repository errors here are
		// thrown directly rather than carried in the job status.
		final String loadRules = createLoadRules(repo, wc);
		// Exceptions inside the job become an ERROR status that carries the exception, and doLoad
		// throws that status as a CoreException once the job has finished.
		WorkspaceJob job = new WorkspaceJob("Load RepositoryWorkspace") { //$NON-NLS-1$

			@Override
			public IStatus runInWorkspace(IProgressMonitor jobMonitor) throws CoreException {
				try {
					loadRepositoryWorkspace(jobMonitor, wc, loadRules);
				} catch (Exception e) {
					return new Status(Status.ERROR, Activator.getContext().getBundle().getSymbolicName(), e.getMessage(), e);
				}
				return Status.OK_STATUS;
			}
		};

		// Auto-build is off while files arrive in the workspace, and the earlier setting is
		// restored in finally, even if join is interrupted.
		boolean isAutoBuild = setAutoBuild(false);
		try {
			job.schedule();
			// join blocks until the job has finished, so its result is available below.
			job.join();
		} finally {
			setAutoBuild(isAutoBuild);
		}
		// The Eclipse workspace is saved even when the job failed; a failure status is thrown only
		// after the save.
		ResourcesPlugin.getWorkspace().save(true, monitor);
		IStatus result = job.getResult();
		// A null result or any severity below ERROR counts as success.
		if (result != null && result.getSeverity() == IStatus.ERROR) {
			throw new CoreException(result);
		}
		} finally {
			repo.logout();
		}
	}

	/**************************************
	 * @param isAutoBuild
	 * @return
	 */
	private static boolean setAutoBuild(boolean isAutoBuild) {
		// Returns the setting as it was before the call and writes the description only when the
		// value changes; any exception from setDescription is dropped, and the old value is still
		// returned. Example: called with false while auto-build is on, it switches it off and
		// returns true, which doLoad later passes back to restore it.
		IWorkspace workspace = ResourcesPlugin.getWorkspace();
		IWorkspaceDescription description = workspace.getDescription();
		boolean _isAutoBuild = description.isAutoBuilding();
		if (isAutoBuild != _isAutoBuild) {
			description.setAutoBuilding(isAutoBuild);
			try {
				workspace.setDescription(description);
			} catch (Exception e) {
			}
		}
		return _isAutoBuild;
	}

	/**************************************
	 * @param repo
	 * @param wc
	 * @return
	 * @throws XMLStreamException
	 * @throws FactoryConfigurationError
	 * @throws TeamRepositoryException
	 */
	@SuppressWarnings("unchecked")
	private String createLoadRules(ITeamRepository repo, IWorkspaceConnection wc) throws XMLStreamException,
			FactoryConfigurationError, TeamRepositoryException {
		// Produces a rule document with one parentLoadRule per workspace component, each loading
		// that component from its root folder "/", with eclipseProjectOptions set to import.
		StringWriter sw = new StringWriter();
		XMLOutputFactory factory = XMLOutputFactory.newInstance();
		// Namespace repair makes the writer declare the scm prefix on the root element, giving the
		// form shown in the comment below.
		factory.setProperty("javax.xml.stream.isRepairingNamespaces", Boolean.TRUE); //$NON-NLS-1$

		XMLStreamWriter xmlWriter = factory.createXMLStreamWriter(sw);
		xmlWriter.writeStartDocument();
		// <scm:sourceControlLoadRule xmlns:scm="http://com.ibm.team.scm" version="1">
		xmlWriter.setPrefix("scm", "http://com.ibm.team.scm"); //$NON-NLS-1$ //$NON-NLS-2$
		xmlWriter.writeStartElement("http://com.ibm.team.scm", "sourceControlLoadRule"); //$NON-NLS-1$ //$NON-NLS-2$
		xmlWriter.writeAttribute("eclipseProjectOptions", "import"); //$NON-NLS-1$ //$NON-NLS-2$
		xmlWriter.writeAttribute("version", "1"); //$NON-NLS-1$ //$NON-NLS-2$
		// Fetches full component items for the workspace's component handles. A workspace with no
		// components yields a root element with no children; components A and B give two
		// parentLoadRule elements naming A and B.
		List<IComponent> components = (List<IComponent>) repo.itemManager().fetchCompleteItems(wc.getComponents(), 0,
				null);
		Iterator<IComponent> it = components.iterator();
		while (it.hasNext()) {
			IComponent component = it.next();
			xmlWriter.writeStartElement("parentLoadRule"); //$NON-NLS-1$
			xmlWriter.writeStartElement("component"); //$NON-NLS-1$
			xmlWriter.writeAttribute("name", component.getName()); //$NON-NLS-1$
			xmlWriter.writeEndElement();//component
			xmlWriter.writeStartElement("parentFolder"); //$NON-NLS-1$
			xmlWriter.writeAttribute("repositoryPath", "/"); //$NON-NLS-1$ //$NON-NLS-2$
			xmlWriter.writeEndElement();
			xmlWriter.writeEndElement();//parentLoadRule
		}

		xmlWriter.writeEndElement();//sourceControlLoadRule
		xmlWriter.writeEndDocument();
		// The rules are printed to standard output as well as returned.
		System.out.println(sw.toString());
		return sw.toString();
	}

	private IProjectArea findOwningProjectArea(ITeamRepository repo, com.ibm.team.scm.common.IWorkspace workspace)
			throws TeamRepositoryException {
		IProjectArea result = null;
		// The owner may be a project area, which is fetched directly, or a team area, whose
		// project area is fetched; any other owner type, or a team area with no project area,
		// gives null.
		IAuditableHandle owner = workspace.getOwner();
		System.out.println("owner:" + owner);
		if (owner instanceof IProjectAreaHandle) {
			result = (IProjectArea) repo.itemManager().fetchCompleteItem(owner, 0, null);
		} else if (owner instanceof ITeamAreaHandle) {
			ITeamArea teamArea = (ITeamArea) repo.itemManager().fetchCompleteItem(owner, 0, null);
			IProjectAreaHandle ipah = teamArea.getProjectArea();
			if (ipah != null) {
				result = (IProjectArea) repo.itemManager().fetchCompleteItem(ipah, 0, null);
			}
		}
		return result;
	}

	/***************************************
	 * The findPrivilegedProjectArea code below looks for the project area which is the owner of the master workspace OR
	 * of the target workspace declared with the default deliver flow if the master workspace has no owning project area
	 * @param repo
	 * @param wc
	 * @return
	 * @throws TeamRepositoryException
	 */
	private IProjectArea findPrivilegedProjectArea(ITeamRepository repo, IWorkspaceConnection wc) throws TeamRepositoryException {
		com.ibm.team.scm.common.IWorkspace workspace = wc.getResolvedWorkspace();
		IProjectArea result = findOwningProjectArea(repo, workspace);
		if(result == null) {
			// Fallback used only when the workspace has no owning project area: it follows the
			// default deliver flow when that target is a workspace handle and otherwise returns
			// null.
			IFlowEntry defaultDeliver = wc.getFlowTable().getDefaultDeliverFlow();
			if (defaultDeliver != null) {
				System.out.println("defaultDeliver.getFlowNode():" + defaultDeliver.getFlowNode());
				if (defaultDeliver.getFlowNode() instanceof IWorkspaceHandle) {
					result = findOwningProjectArea(repo, (com.ibm.team.scm.common.IWorkspace) repo.itemManager().fetchCompleteItem(defaultDeliver.getFlowNode(), 0, null));
				}
			}
		}
		return result;
	}
	
	/**************************************
	 * @return
	 * @throws TeamRepositoryException
	 */
	private ITeamRepository getOrCreateRepository() throws TeamRepositoryException {
		// The repository is looked up by URL and registered with the repository service before any
		// login details are attached.
		ITeamRepository repo = TeamPlatform.getTeamRepositoryService().getTeamRepositoryWithOverride(repoUrl, null);
		TeamPlatform.getTeamRepositoryService().addTeamRepository(repo);
		List<String> ids = LoginInfoUIProviderExtensionReader.INSTANCE.getIDs();
		for (String id : ids) {
			System.out.println("LoginInfoUIProvider ID:" + id);
		}
		// TODO maybe not accurate ..
		ILoginInfo2 loginInfo = LoginInfoUIProviderExtensionReader.INSTANCE
				.getDefaultDescriptor().createImplementation().getLoginInfo();

		// The login info comes from the default provider's descriptor; user name and password are
		// applied only when it is of the user name and password type, and any other type is passed
		// on unchanged.
		if (loginInfo instanceof UsernameAndPasswordLoginInfo) {
			UsernameAndPasswordLoginInfo info = (UsernameAndPasswordLoginInfo) loginInfo;
			info.setUsername(userid);
			info.setPassword(password);

		}


		final ILoginInfo2 loginInfo1 = loginInfo;
		repo.setLoginInfo(loginInfo1);
		// The handler answers every challenge with the login info prepared above.
		repo.registerLoginHandler(new ILoginHandler2() {

			public ILoginInfo2 challenge(ITeamRepository repository) {
				return loginInfo1;
			}
		});

		repo.setAutoLogin(false);
		repo.setSavePassword(false);
		repo.setName(repoUrl);
		repo.setUserId(userid);
		return repo;
	}
	
	IWorkspaceConnection getRepositoryWorkspace(ITeamRepository repo, IProgressMonitor monitor, String repoWksName) throws TeamRepositoryException, ItemNotFoundException {

		IWorkspaceConnection connection = null;
		IWorkspaceManager wm = SCMPlatform.getWorkspaceManager(repo);
		// Asking for at most two matches is enough to tell the three cases apart: one match gives
		// a connection, two means the name is ambiguous and none means not found. The last two
		// both throw IllegalArgumentException, so the method never returns null.
		int maxSize = 2;
		monitor.subTask("Searching for desired workspace");
		IWorkspaceSearchCriteria criteria = IWorkspaceSearchCriteria.FACTORY.newInstance();
		criteria.setExactName(repoWksName);
		// repository workspaces only
		criteria.setKind(2);
		List<IWorkspaceHandle> workspaceList = wm.findWorkspaces(criteria, maxSize, monitor);

		System.out.println("found " + workspaceList.size() + " matching workspaces");
		if (workspaceList.size() == 1) {
			IWorkspaceHandle handle = workspaceList.get(0);
			connection = wm.getWorkspaceConnection(handle, monitor);
		} else if (workspaceList.size() > 1) {
			throw new IllegalArgumentException("search criteria was to common. serveral workspaces found for " + repoWksName);
		} else {
			throw new IllegalArgumentException("search failed to find workspace named:" + repoWksName);
		}
		return connection;
	}

	/**************************************
	 * @param monitor
	 * @param wc
	 * @param loadRules
	 * @throws TeamRepositoryException
	 * @throws FileSystemException
	 */
	private void loadRepositoryWorkspace(IProgressMonitor monitor, IWorkspaceConnection wc, String loadRules)
			throws TeamRepositoryException, FileSystemException {
		final ISharingManager sharingManager = FileSystemCore.getSharingManager();
		// The sandbox is the Eclipse workspace root folder, so components load into the workspace
		// directory itself.
		File workspaceRoot = ResourcesPlugin.getWorkspace().getRoot().getLocation().toFile();

		// access the local file as an ILocation
		PathLocation pathlocation = new PathLocation(workspaceRoot.getAbsolutePath());
		ILocation sandBoxLocation = pathlocation.getCanonicalForm();
		ISandbox sandbox = sharingManager.getSandbox(sandBoxLocation, false);
		LoadDilemmaHandler dilemmaHandler = LoadDilemmaHandler.getDefault();

		//read the load rules and set up a load operation.
		Reader xmlReader = new StringReader(loadRules);
		// The rule text from createLoadRules is parsed against the workspace connection, and the
		// resulting rule builds the load operation for the sandbox with the default dilemma
		// handler.
		ILoadRule2 rule = ILoadRuleFactory.loadRuleFactory.getLoadRule(wc, xmlReader, monitor);
		ILoadOperation loadoperator = rule.getLoadOp(sandbox, dilemmaHandler, monitor);
		monitor.subTask("loading files from RTC server...");
		// Runs on the job thread with the job's monitor; exceptions propagate to runInWorkspace,
		// which turns them into an ERROR status.
		loadoperator.run(monitor);
	}

}
