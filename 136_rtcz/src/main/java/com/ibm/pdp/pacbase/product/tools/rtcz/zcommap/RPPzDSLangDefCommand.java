/*
 * Applies build metadata to files and folders in a local sandbox from mapping files whose lines
 * pair a sandbox path with a language definition or data set definition name. execute reads the
 * command options, logs into the repository, gathers the mapping files, opens the log streams and
 * calls doRun once per mapping file on a fresh instance. doRun resolves the named repository
 * workspace and reads the file line by line. For each line it finds the shared resource, resolves
 * its component configuration, looks up the definition UUID by name and writes it into the
 * resource's metadata properties when it differs from the current value. Component configurations
 * and definition handles are cached in instance fields, so they last only for one mapping file.
 */
package com.ibm.pdp.pacbase.product.tools.rtcz.zcommap;

import com.ibm.pdp.pacbase.product.tools.rtcz.ProductRTCzMessages;
import com.ibm.pdp.product.tools.RppProductApplication;
import com.ibm.pdp.product.tools.extension.IRppOption;
import com.ibm.pdp.product.tools.extension.IRppSubCommandResult;
import com.ibm.pdp.product.tools.extension.RppSubCommandResult;
import com.ibm.team.enterprise.systemdefinition.client.ClientFactory;
import com.ibm.team.enterprise.systemdefinition.client.ISystemDefinitionClient;
import com.ibm.team.enterprise.systemdefinition.common.ISystemDefinition;
import com.ibm.team.enterprise.systemdefinition.common.ISystemDefinitionHandle;
import com.ibm.team.filesystem.cli.core.subcommands.IScmClientConfiguration;
import com.ibm.team.filesystem.cli.core.util.RepoUtil;
import com.ibm.team.filesystem.cli.core.util.StatusHelper;
import com.ibm.team.filesystem.cli.core.util.SubcommandUtil;
import com.ibm.team.filesystem.client.FileSystemException;
import com.ibm.team.filesystem.client.ILocation;
import com.ibm.team.filesystem.client.IMetadataProperties;
import com.ibm.team.filesystem.client.IOperationFactory;
import com.ibm.team.filesystem.client.ISandbox;
import com.ibm.team.filesystem.client.IShare;
import com.ibm.team.filesystem.client.IShareable;
import com.ibm.team.filesystem.client.ResourceType;
import com.ibm.team.filesystem.client.internal.PathLocation;
import com.ibm.team.filesystem.client.internal.SharingManager;
import com.ibm.team.filesystem.client.operations.ChangePropertiesDilemmaHandler;
import com.ibm.team.filesystem.client.operations.IChangePropertiesOperation;
import com.ibm.team.process.client.IProcessItemService;
import com.ibm.team.process.common.IProjectArea;
import com.ibm.team.repository.client.ILoginHandler2;
import com.ibm.team.repository.client.ILoginInfo2;
import com.ibm.team.repository.client.ITeamRepository;
import com.ibm.team.repository.client.TeamPlatform;
import com.ibm.team.repository.client.login.UsernameAndPasswordLoginInfo;
import com.ibm.team.repository.common.IItem;
import com.ibm.team.repository.common.ItemNotFoundException;
import com.ibm.team.repository.common.TeamRepositoryException;
import com.ibm.team.rtc.cli.infrastructure.internal.util.IndentingPrintStream;
import com.ibm.team.scm.client.IConfiguration;
import com.ibm.team.scm.client.IWorkspaceConnection;
import com.ibm.team.scm.client.IWorkspaceManager;
import com.ibm.team.scm.client.SCMPlatform;
import com.ibm.team.scm.common.ComponentNotInWorkspaceException;
import com.ibm.team.scm.common.IComponent;
import com.ibm.team.scm.common.IWorkspace;
import com.ibm.team.scm.common.IWorkspaceHandle;
import com.ibm.team.scm.common.dto.IWorkspaceSearchCriteria;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.IOException;
import java.io.PrintStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.StringTokenizer;
import java.util.logging.Level;
import java.util.logging.Logger;

import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.NullProgressMonitor;
import org.eclipse.osgi.util.NLS;

/**
 * Associates language definitions with files and data set definitions
 * with folders, as listed in one or more mapping files
 */
public class RPPzDSLangDefCommand {

	public static final String copyright = "Licensed Materials - Property of Example Vendor\n" + //$NON-NLS-1$
		"5725-H03\n" + //$NON-NLS-1$
		"(C) Copyright Example Vendor 2012, 2020.   All rights reserved.\n" + //$NON-NLS-1$
		"US Government Users Restricted Rights - "  //$NON-NLS-1$
		+ "Use, duplication or disclosure restricted by GSA " //$NON-NLS-1$
		+ "ADP Schedule Contract with Example Vendor."; //$NON-NLS-1$

	/**
	 * First field of a mapping line. The match is exact and case-sensitive, so a zFolder line sets
	 * a resource definition on a folder and a zFile line sets a language definition on a file.
	 */
	private static String zFOLDER = "zFolder";
	private static String zFILE = "zFile";

	/**
	 * Set from the repo argument at each doRun call and read by both definition lookups to reach
	 * the process and system definition services.
	 */
	private ITeamRepository fRepo;
	/**
	 * Resolved in doRun from the workspace name and used to get the configuration of each
	 * component found in the mapping file.
	 */
	private IWorkspaceConnection fWorkspaceConnection;
	private IScmClientConfiguration fConfig;
	/**
	 * Error and output writers are taken from the first doRun call only, because doRun assigns
	 * them only while they are still null.
	 */
	private IRPPzDSLangDefWriter fStdErr;
	/**
	 * Cache from component name to workspace configuration, so each component is looked up in the
	 * workspace only once per instance.
	 */
	private HashMap<String, IConfiguration> fCreatedComponentNameToConfigurationMap = new HashMap<String, IConfiguration>();
	private IRPPzDSLangDefWriter fStdOut;
	/**
	 * Filled on the first language definition lookup, then reused by later lookups on this
	 * instance.
	 */
	private List<ISystemDefinitionHandle> fExistingLangdefs;
	/**
	 * Filled on the first data set definition lookup, then searched by name on later lookups.
	 */
	private List<ISystemDefinitionHandle> fExistingDSdefs;
	/**
	 * Components of the workspace, fetched with only their name property, which is all
	 * findComponent compares.
	 */
	private List<IComponent> fExistingComponentsInWorkspace;

	/**
	 * Returns a result with code 1 and a message when login fails, when the mapping folder is
	 * invalid or when any mapping file fails. If every file succeeds, ret keeps its initial null.
	 */
	public IRppSubCommandResult execute(IRppOption command, Map<String, List<String>> map, Logger logger) {
		String uri = null;
		String user = null;
		String password = null;
		String workspace = null;
		String mapordProperty = null;  
		String avoidProperty = null;  

		// Only the first value of each recognized option is used, and unrecognized keys are
		// ignored.
		for (Map.Entry<String, List<String>> entry : map.entrySet()) {
			if ("mapfolder".equals(entry.getKey())) {
				mapordProperty = entry.getValue().get(0);
			} else if ("mapfile".equals(entry.getKey())) {
				avoidProperty = entry.getValue().get(0);
			} else if ("workspace".equals(entry.getKey())) {
				workspace = entry.getValue().get(0);
			} else if ("repository-uri".equals(entry.getKey())) {
				uri = entry.getValue().get(0);
			} else if ("username".equals(entry.getKey())) {
				user = entry.getValue().get(0);
			} else if ("password".equals(entry.getKey())) {
				password = entry.getValue().get(0);
			}	
		}

		// Copied to final locals so the anonymous login handler below can capture them.
		final String finalUserId = user;
		final String finalPassword = password;

		IProgressMonitor monitor = new NullProgressMonitor();

		ITeamRepository repo = TeamPlatform.getTeamRepositoryService().getTeamRepository(uri);

		// The handler answers each login challenge with the supplied username and password.
		repo.registerLoginHandler(new ILoginHandler2() {
			@Override
			public ILoginInfo2 challenge(ITeamRepository repository) {
				return new UsernameAndPasswordLoginInfo(finalUserId, finalPassword);
			}});

		try {
			// A failed login ends the command before any mapping file is read.
			repo.login(monitor);
		} catch (TeamRepositoryException e) {
			String msg = "Unexpected Exception : " + e.getMessage() + " (Exception Class: " + e.getClass().getName();
			logger.log(Level.SEVERE, msg, e);
			return new RppSubCommandResult(1, msg);
		}

		List<String> mappingFiles = new ArrayList<String>();
		// When mapfolder is given it takes precedence and mapfile is ignored. Otherwise the single
		// mapfile path is processed.
		String osMapordProperty = mapordProperty;
		if (osMapordProperty != null) {
			// A path that starts with .metadata is resolved against the workspace folder, with
			// backslashes turned into slashes. For example, .metadata\maps becomes <workspace
			// folder>/.metadata/maps.
			if (osMapordProperty.startsWith(".metadata")) {
				osMapordProperty =  RppProductApplication.getInstance().getWorkpaceFolder() + "/" + (osMapordProperty.replace('\\', '/'));
			}
			File mapfile = new File(osMapordProperty);
			// Only direct regular files of the folder are used. Subfolders are skipped, not
			// searched, and files run in the order listFiles returns them.
			if (mapfile.exists() && mapfile.isDirectory()) {
				File[] fList = mapfile.listFiles();
				for (File f : fList) {
					if (!f.isDirectory()) {
						mappingFiles.add(f.getAbsolutePath());
					}
				}
			} else {
				return new RppSubCommandResult(1, ProductRTCzMessages.RPPUploadSandoxCommand_ZOS_MAPPING_FOLDER_ERROR + ": " + osMapordProperty);
			}
		} else {
			mappingFiles.add(avoidProperty);
		}

		PrintStream outPrintStream = null;
		PrintStream errPrintStream = null;
		try {
			// The log files are recreated on each run. If one cannot be opened, the application's
			// shared output stream is used in its place.
			outPrintStream = new PrintStream(new FileOutputStream(RppProductApplication.getInstance().getWorkpaceFolder() + "/.metadata/" + ".zcompmap.out.log"));
		} catch (Exception e) {
			outPrintStream = RppProductApplication.getInstance().outStream;
		}

		try {
			errPrintStream = new PrintStream(new FileOutputStream(RppProductApplication.getInstance().getWorkpaceFolder() + "/.metadata/" + ".zcompmap.err.log"));
		} catch (Exception e) {
			errPrintStream = RppProductApplication.getInstance().outStream;
		}

		IRppSubCommandResult ret = null;
		// Each mapping file gets its own instance and its own writers, so caches and writers are
		// not shared between files. A false return records a failure and the loop goes on, while a
		// thrown exception records the error and stops the loop.
		for (String mappingOrdFile : mappingFiles) {
			try {
				RPPzDSLangDefCommand mapOrdCommand = new RPPzDSLangDefCommand();
				boolean b =
						mapOrdCommand.doRun(repo, workspace, mappingOrdFile, false, true, false, false,
								mapOrdCommand.getWriter(outPrintStream, true, false, true),
								mapOrdCommand.getWriter(errPrintStream, true, false, true),
								logger);
				if (!b) {
					ret = new RppSubCommandResult(1, ProductRTCzMessages.RPPUploadSandoxCommand_ZOS_MAPPING_ERROR);
				}
			} catch (Throwable e) {
				String error = "Unexpected Exception : " + e.getMessage() + " (Exception Class: " + e.getClass().getName();
				logger.log(Level.SEVERE, error, e);
				ret = new RppSubCommandResult(1, error);
				break;
			}
		}
		// Only the streams opened above are closed. The shared application stream is left open
		// because other code still writes to it.
		if (errPrintStream != RppProductApplication.getInstance().outStream) {
			errPrintStream.close();
		}
		if (outPrintStream != RppProductApplication.getInstance().outStream) {
			outPrintStream.close();
		}
		return ret;
	}

	/**
	 * Returns true only if every line was applied or already held the requested definition. Bad
	 * syntax, a missing resource or definition, or a local file system error sets the result to
	 * false and moves on to the next line. A missing mapping file, a missing component or a
	 * repository failure throws and stops the file.
	 */
	public boolean doRun(ITeamRepository repo, String workspaceConnectionID, String zCliMapOrdFile,
			boolean verbose, boolean quiet, boolean isScm, boolean isDryRun, 
			IRPPzDSLangDefWriter out,
			IRPPzDSLangDefWriter err,
			Logger logger) throws Throwable {
		boolean success = true;
		if (fStdOut == null) {
			fStdOut = out;
		}
		if (fStdErr == null) {
			fStdErr = err;
		}
		// The output writer is told which mapping file starts before any checks, so even a failing
		// file is announced.
		fStdOut.start(zCliMapOrdFile);
		ILocation relativeLocation;
		fRepo = repo;
		File zCliMapOrdFileHandle = new File(zCliMapOrdFile);
		IProgressMonitor monitor = new NullProgressMonitor();
		// A missing mapping file throws instead of returning false, which makes execute record the
		// error and stop processing further files.
		if (!zCliMapOrdFileHandle.exists()) {
			throw StatusHelper.ambiguousSelector(NLS.bind(ProductRTCzMessages.RPPCliCommand_MAPPING_FILE_NOT_FOUND, zCliMapOrdFile));
		}

		try {
			// The connection and component list are resolved before the file is read because each
			// mapped line needs them to find its configuration.
			if (workspaceConnectionID != null) {
				try {
					fWorkspaceConnection = findNamedWorkspaceConnection(workspaceConnectionID, fRepo, fConfig);
					fExistingComponentsInWorkspace = fRepo.itemManager().fetchPartialItems(fWorkspaceConnection.getComponents(),
							1, Collections.singletonList(IComponent.NAME_PROPERTY), 
							monitor);

				} catch (RepoUtil.UnmatchedSelectorException e) {
					// An unknown or ambiguous workspace name is logged and the file is reported as
					// failed without reading any line.
					logger.log(Level.SEVERE, NLS.bind(ProductRTCzMessages.RPPCliCommand_WORKSPACE_NOT_FOUND, workspaceConnectionID));
					return false;
				} catch (RepoUtil.AmbiguousSelectorException e) {
					logger.log(Level.SEVERE, ProductRTCzMessages.RPPCliCommand_MULTIPLE_WORKSPACES_FOUND);
					return false;
				}
			}
		} catch (TeamRepositoryException e) {
			throw e;
		}
		BufferedReader bufferedReader;
		try {
			bufferedReader = new BufferedReader(new FileReader(zCliMapOrdFileHandle));
			// Paths in the mapping file are resolved against the root of the sandbox that contains
			// the application's workspace folder.
			ILocation sandboxRoot = new PathLocation(RppProductApplication.getInstance().getWorkpaceFolder());
			ISandbox fSandbox = SubcommandUtil.findSandboxContaining(sandboxRoot);
			try {
				String strLine = null;
				int currentLineID = 0;
				// Each line reads: zFile|zFolder#path#definition name
				while ((strLine = bufferedReader.readLine()) != null) {
					currentLineID++;
					// StringTokenizer merges adjacent separators and drops empty fields. So a
					// blank line, zFile##COBOL, or a line with a fourth field fails the count
					// check. For example, zFile # src/A.cbl # COBOL gives kind zFile, path
					// src/A.cbl and value COBOL after trimming.
					StringTokenizer st = new StringTokenizer(strLine, "#");
					if (st.countTokens() !=  3) {
						fStdErr.println(NLS.bind(ProductRTCzMessages.RPPCliCommand_WRONG_SYNTAXE, currentLineID, strLine));
						success = false;
						continue;
					}
					String kind = st.nextToken().trim();
					if (!kind.equals(zFILE) && !kind.equals(zFOLDER)) {
						fStdErr.println(NLS.bind(ProductRTCzMessages.RPPCliCommand_WRONG_SYNTAXE, currentLineID, strLine));
						success = false;
						continue;
					}

					String originCLPath = st.nextToken().trim();
					String value = st.nextToken().trim();

					relativeLocation = SubcommandUtil.makeAbsolutePath(fSandbox.getRoot().toOSString(), originCLPath);
					// The first field decides whether the path is looked up as a folder or as a
					// file.
					IShareable shareable = SharingManager.getInstance().findShareable(relativeLocation, kind.equals(zFOLDER) ? ResourceType.FOLDER : ResourceType.FILE);				
					String componentName = null;
					IConfiguration config = null;
					// The resource must exist and be shared in a component. Otherwise the line is
					// reported and skipped.
					if (shareable.exists(monitor)) {
						if (shareable.getShare(monitor) != null) {
							IShare share = shareable.getShare(monitor);
							componentName = share.getSharingDescriptor().getComponentName();
							config = fCreatedComponentNameToConfigurationMap.get(componentName);

							// On the first use of a component, its configuration is fetched from
							// the workspace and cached. If the component is not in the workspace,
							// the whole file stops with a failure.
							if (config == null) {
								IComponent newComp = findComponent(componentName, fExistingComponentsInWorkspace);
								if (newComp == null) {
									throw StatusHelper.failure(NLS.bind(
											ProductRTCzMessages.RPPCliCommand_COMPONENT_NOT_FOUND, componentName),
											null);
								}
								try {
									config = fWorkspaceConnection.configuration(newComp);						
								} catch (ComponentNotInWorkspaceException e) {
									throw StatusHelper.failure(NLS.bind(
											ProductRTCzMessages.RPPCliCommand_COMPONENT_NOT_FOUND, componentName), e);
								} catch (ItemNotFoundException e) {
									throw StatusHelper.failure(NLS.bind(
											ProductRTCzMessages.RPPCliCommand_COMPONENT_NOT_FOUND, componentName), e);
								} 
								fCreatedComponentNameToConfigurationMap.put(componentName, config);
							}
						} else {
							fStdErr.println(NLS.bind(ProductRTCzMessages.RPPCliCommand_SHAREABLE_NOT_FOUND, originCLPath));
							success = false;
							continue;
						}
					} else {
						fStdErr.println(NLS.bind(ProductRTCzMessages.RPPCliCommand_SHAREABLE_NOT_FOUND, originCLPath));
						success = false;
						continue;
					}
					try {
						IChangePropertiesOperation operation = IOperationFactory.instance.getChangePropertiesOperation(new ChangePropertiesDilemmaHandler());
						
						// The current properties are copied so that the operation sets one key and
						// keeps all the others.
						IMetadataProperties metaData = shareable.getMetadataProperties(monitor);
						Map<String, String> previousPropertiesMap = metaData.getCurrentProperties();
						Map<String, String> propertiesMap = new HashMap<String, String>();
						propertiesMap.putAll(previousPropertiesMap);
						if (kind.equals(zFILE)) {
							String langdef = findLanguageDefinitionUUID(value);
							if (langdef == null) {
								fStdErr.println(NLS.bind(ProductRTCzMessages.RPPCliCommand_LANGDEF_NOT_FOUND, value, strLine));
								success = false;
								continue;
							}
							// If the property already holds this UUID, the line is skipped
							// silently: no operation runs and nothing is written to the output.
							if (!langdef.equals(propertiesMap.get("team.enterprise.language.definition"))) {
								propertiesMap.put("team.enterprise.language.definition", langdef);
								fStdOut.associatedLangdef(value, originCLPath);
							} else {
								continue;
							}
						} else {
							String dsDef = findDSDefUUID(value);
					
							if (dsDef == null) {
								fStdErr.println(NLS.bind(ProductRTCzMessages.RPPCliCommand_DATASET_NOT_FOUND, value, strLine));
								success = false;
								continue;
							}
							if (!dsDef.equals(propertiesMap.get("team.enterprise.resource.definition"))) {
								propertiesMap.put("team.enterprise.resource.definition", dsDef);
								fStdOut.associatedDataSetDefinition(value, originCLPath);
							} else {
								continue;
							}
						}
						// The properties are only recorded by setProperties. run is what applies
						// them to the resource.
						operation.setProperties(shareable, propertiesMap);
						operation.run(monitor);

					} catch (FileSystemException e) {
						// A local file system error fails only this line, and processing moves on
						// to the next one.
						success = false;
						if (kind.equals(zFILE)) {
							fStdErr.println(NLS.bind(ProductRTCzMessages.RPPCliCommand_LANGDEF_ASSOCIATION_ERROR, value) + e.getMessage());
						} else {
							fStdErr.println(NLS.bind(ProductRTCzMessages.RPPCliCommand_DATASET_ASSOCIATION_ERROR, value) + e.getMessage());
						}
						continue;
					} catch (TeamRepositoryException e) {
						// A repository error is wrapped and thrown, which stops this mapping file.
						if (kind.equals(zFILE)) {
							throw StatusHelper.failure(NLS.bind(ProductRTCzMessages.RPPCliCommand_LANGDEF_ASSOCIATION_ERROR, value), e);
						} else {
							throw StatusHelper.failure(NLS.bind(ProductRTCzMessages.RPPCliCommand_DATASET_ASSOCIATION_ERROR, value), e);
						}
					} 
				}
			} finally {
				// The reader is closed in finally, so it is released even when a line throws.
				bufferedReader.close();
			}
		} catch (IOException e) {
			throw StatusHelper.failure(ProductRTCzMessages.RPPCliCommand_FAILURE, e);
		}
		// complete is reached only when no exception escaped, so a file stopped by an exception is
		// never marked complete.
		fStdOut.complete();
		return success;
	}

	/**
	 * Turns the single workspace found by name into a live connection. A repository error is
	 * wrapped together with the repository URI.
	 */
	private static IWorkspaceConnection findNamedWorkspaceConnection(String nameOrUUID, ITeamRepository repo,
			IScmClientConfiguration config) throws FileSystemException, RepoUtil.UnmatchedSelectorException,
	RepoUtil.AmbiguousSelectorException {
		IWorkspaceHandle wsHandle = findNamedWorkspace(nameOrUUID, repo, config);
		IWorkspaceManager manager = SCMPlatform.getWorkspaceManager(repo);
		try {
			return manager.getWorkspaceConnection(wsHandle, null);
		} catch (TeamRepositoryException e) {
			throw StatusHelper.wrap(NLS.bind(ProductRTCzMessages.RepoUtil_11, nameOrUUID), e, new IndentingPrintStream(
					config.getContext().stderr()), repo.getRepositoryURI());
		}
	}

	/**
	 * Searches by exact name for workspaces of the given search kind, then fetches the complete
	 * items. It throws UnmatchedSelectorException when none is found and
	 * AmbiguousSelectorException when more than one is found.
	 */
	private static IWorkspace findNamedWorkspace(String selector, ITeamRepository repo,
			IScmClientConfiguration config) throws FileSystemException, RepoUtil.UnmatchedSelectorException,
	RepoUtil.AmbiguousSelectorException {
		List<IWorkspaceHandle> workspaceHandles = new ArrayList<IWorkspaceHandle>();
		IWorkspaceSearchCriteria wsc = IWorkspaceSearchCriteria.FACTORY.newInstance().setExactName(selector);

		wsc.setKind(2);
		try {
			List<IWorkspaceHandle> foundWorkspaceHandles = SCMPlatform.getWorkspaceManager(repo).findWorkspaces(wsc,
					Integer.MAX_VALUE, null);
			workspaceHandles.addAll(foundWorkspaceHandles);
		} catch (TeamRepositoryException e) {
			throw StatusHelper.wrap(ProductRTCzMessages.RepoUtil_9, e, new IndentingPrintStream(config.getContext()
					.stderr()), repo.getRepositoryURI());
		}
		List<IWorkspace> workspaces = new ArrayList<IWorkspace>();
		if (workspaceHandles.size() > 0) {
			try {
				List<IItem> fetchedWorkspaces = repo.itemManager().fetchCompleteItems(workspaceHandles,
						0, null);
				// Null entries and items that are not workspaces are dropped before counting, so
				// they never cause an ambiguity.
				for (IItem item : fetchedWorkspaces) {
					if (item != null) {
						if (item instanceof IWorkspace) {
							IWorkspace workspace = (IWorkspace) item;
							workspaces.add(workspace);
						}
					}
				}
			} catch (TeamRepositoryException e) {
				throw StatusHelper.wrap(ProductRTCzMessages.RepoUtil_10, e, new IndentingPrintStream(config
						.getContext().stderr()), repo.getRepositoryURI());
			}
		}
		if (workspaces.size() == 0) {
			throw new RepoUtil.UnmatchedSelectorException(RepoUtil.ItemType.WORKSPACE, selector, Collections.EMPTY_LIST,
					Collections.EMPTY_LIST);
		}
		if (workspaces.size() > 1) {
			throw new RepoUtil.AmbiguousSelectorException(RepoUtil.ItemType.WORKSPACE, selector, workspaces, workspaces, repo);
		}
		return workspaces.get(0);
	}

	/**
	 * Returns the UUID string of the first language definition whose name equals langdefName, or
	 * null when none matches. Handles are collected once, for every project area and every
	 * platform value, in that nesting order, so on duplicate names the earliest project area and
	 * platform wins.
	 */
	private String findLanguageDefinitionUUID(String langdefName) throws TeamRepositoryException {
		if (langdefName == null) {
			return null;
		}
		if (fExistingLangdefs == null) {
			fExistingLangdefs = new ArrayList<ISystemDefinitionHandle>();
			try {
				IProcessItemService itemService = (IProcessItemService) fRepo.getClientLibrary(IProcessItemService.class);
				List <IProjectArea> projectAreas = itemService.findAllProjectAreas(Collections.singletonList ("name"), null);
				// A null list of project areas counts as zero, so the cache stays empty and every
				// lookup returns null.
				int numPAs = projectAreas == null ? 0 : projectAreas.size();
				for (int i = 0; i < numPAs; i++) {
					IProjectArea projectArea = projectAreas.get(i);
					ISystemDefinitionClient client = ClientFactory.getSystemDefinitionClient(fRepo);
					for (ISystemDefinition.Platform platform : ISystemDefinition.Platform.values()) {
						List<ISystemDefinitionHandle> definitionHandles = client.getAllSystemDefinitionHandles(projectArea.getItemId(),
								platform,
								"languagedefinition",
								null);
						if (definitionHandles != null) {
							for (ISystemDefinitionHandle handle : definitionHandles) {
								fExistingLangdefs.add(handle);
							}
						}
					}
				}
			} catch (TeamRepositoryException e) {
				throw e;
			}			
		}
		int numExistingLangdefs = fExistingLangdefs.size();
		for (int i = 0; i < numExistingLangdefs; i++) {
			ISystemDefinitionHandle thisLangdef = fExistingLangdefs.get(i);
			// Calling equals on the requested name means a definition with a null name simply
			// fails to match.
			if (langdefName.equals(thisLangdef.getName())) {		
				return thisLangdef.getUuid().getUuidValue();
			}
		}
		return null;
	}

	/**
	 * Works like findLanguageDefinitionUUID, but over resource definition handles. The -1 and
	 * false arguments are passed to the service as they stand.
	 */
	private String findDSDefUUID(String dsdefName) throws TeamRepositoryException {
		if (dsdefName == null) {
			return null;
		}
		if (fExistingDSdefs == null) {
			fExistingDSdefs = new ArrayList<ISystemDefinitionHandle>();
			IProcessItemService itemService = (IProcessItemService) fRepo.getClientLibrary(IProcessItemService.class);
			List <IProjectArea> projectAreas = itemService.findAllProjectAreas(Collections.singletonList ("name"), null);
			int numPAs = projectAreas == null ? 0 : projectAreas.size();
			for (int i = 0; i < numPAs; i++) {
				IProjectArea projectArea = projectAreas.get(i);
				ISystemDefinitionClient client = ClientFactory.getSystemDefinitionClient(fRepo);
				for (ISystemDefinition.Platform platform : ISystemDefinition.Platform.values()) {
					List<ISystemDefinitionHandle> definitionHandles = client.getAllResourceDefinitionHandles(projectArea.getItemId(),
							platform,
							-1,
							false,
							null);
					if (definitionHandles != null) {
						for (ISystemDefinitionHandle handle : definitionHandles) {
							fExistingDSdefs.add(handle);
						}
					}
				}
			}
		}
		for (int i = 0 ; i < fExistingDSdefs.size(); i++) {
			ISystemDefinitionHandle resourceDefinition = fExistingDSdefs.get(i);
			// Definitions without a name are skipped, and the first name match across the
			// collected handles wins.
			if ((resourceDefinition.getName() != null) && resourceDefinition.getName().equals(dsdefName)) {
				return resourceDefinition.getUuid().getUuidValue();
			} 
		}
		return null;
	}

	/**
	 * Returns the first component whose name equals componentName, or null when nothing matches. A
	 * null list is treated as empty, and the loop stops as soon as a match is found.
	 */
	protected static IComponent findComponent(String componentName, List<IComponent> listToSearch) {
		IComponent theComp = null;

		int numExistingComponents = listToSearch == null ? 0 : listToSearch.size();
		for (int i = 0; i < numExistingComponents && theComp == null; i++) {
			IComponent thisComp = listToSearch.get(i);
			if (componentName.equals(thisComp.getName())) {
				theComp = thisComp;
			} 
		}
		return theComp;
	}

	/**
	 * Builds a default writer on the given stream with the given flags. execute passes verbose
	 * true, quiet false and error true for both its output and its error writer.
	 */
	protected IRPPzDSLangDefWriter getWriter(PrintStream stream, boolean isVerbose, boolean isQuiet, boolean isError) {
			DefaultRPPzDSLangDefWriter writer =  new DefaultRPPzDSLangDefWriter(stream);
			writer.setVerbose(isVerbose);
			writer.setQuiet(isQuiet);
			writer.setErrorWrite(isError);
		return writer;
	}
}
