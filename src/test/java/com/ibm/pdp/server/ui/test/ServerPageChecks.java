package com.ibm.pdp.server.ui.test;

import com.ibm.pdp.explorer.designpath.PTDesignPath;
import com.ibm.pdp.server.model.PTServerLocation;
import com.ibm.pdp.server.plugin.PTServerPlugin;
import com.ibm.pdp.server.repository.PTRepositoryManager;
import com.ibm.team.jfs.app.oauth.OAuthConsumerProperties;
import com.ibm.team.scm.client.SCMPlatform;
import com.ibm.team.scm.common.IWorkspace;
import com.ibm.team.scm.common.dto.IWorkspaceSearchCriteria;
import com.ibm.teampdp.jfs.commons.Config;

import com.ibm.pdp.server.page.PTSPARQLServerSearchPage;
import com.ibm.pdp.server.pattern.PTServerSearchPattern;

import java.util.Set;
import java.util.TreeSet;

import org.eclipse.core.runtime.IConfigurationElement;
import org.eclipse.core.runtime.Platform;
import org.eclipse.jface.preference.PreferencePage;
import org.eclipse.search.ui.ISearchPageContainer;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Text;
import org.eclipse.ui.IWorkbenchPropertyPage;
import org.eclipse.ui.PlatformUI;

/**
 * The team server's preference and property pages, created from their registrations as the
 * Preferences and Properties dialogs create them.
 */
class ServerPageChecks {

	private static Object create(String point, String id) throws Exception {
		for (IConfigurationElement registered : Platform.getExtensionRegistry().getConfigurationElementsFor(point)) {
			if (id.equals(registered.getAttribute("id"))) { //$NON-NLS-1$
				return registered.createExecutableExtension("class"); //$NON-NLS-1$
			}
		}
		throw new IllegalStateException("nothing registered as " + id); //$NON-NLS-1$
	}

	/**
	 * The consumer typed on the Consumer preference page is, after OK, the consumer of the team
	 * server's query service and stays in the server plug-in's preferences.
	 */
	@SuppressWarnings("deprecation")
	static String consumerPage() throws Exception {
		PreferencePage page = (PreferencePage) create("org.eclipse.ui.preferencePages", "com.ibm.pdp.server.page.PTConsumerPreferencePage_ID"); //$NON-NLS-1$ //$NON-NLS-2$
		Shell shell = new Shell(PlatformUI.getWorkbench().getActiveWorkbenchWindow().getShell());
		try {
			page.createControl(shell);
			((Text) ServerUITestApplication.field(page, "_txtConsumerKey")).setText("rpp-key"); //$NON-NLS-1$ //$NON-NLS-2$
			((Text) ServerUITestApplication.field(page, "_txtConsumerSecret")).setText("rpp-secret"); //$NON-NLS-1$ //$NON-NLS-2$
			page.performOk();
		} finally {
			shell.dispose();
		}
		OAuthConsumerProperties consumer = Config.getInstance().getConsumer();
		if (consumer == null || !"rpp-key".equals(consumer.consumerKey) || !"rpp-secret".equals(consumer.consumerSecret)) { //$NON-NLS-1$ //$NON-NLS-2$
			return "the query service's consumer is " + consumer; //$NON-NLS-1$
		}
		String stored = PTServerPlugin.getDefault().getPluginPreferences().getString("_PREF_CONSUMER_KEY"); //$NON-NLS-1$
		return "rpp-key".equals(stored) ? null : "the preferences hold the key " + stored; //$NON-NLS-1$ //$NON-NLS-2$
	}

	/**
	 * The Design Path Diagram property page of the server location Main of the stream shows the
	 * design path the server contributor reads from the stream: the project P1.
	 */
	static String diagramPage() throws Exception {
		ServerUITestApplication.scannedStream();
		IWorkspace stream = (IWorkspace) SCMPlatform.getWorkspaceManager(PTRepositoryManager.getTeamRepository())
				.findWorkspaces(IWorkspaceSearchCriteria.FACTORY.newInstance().setExactName("Stream"), 1, null).get(0); //$NON-NLS-1$
		IWorkbenchPropertyPage page = (IWorkbenchPropertyPage) create("org.eclipse.ui.propertyPages", "com.ibm.pdp.server.page.PTServerDiagramPropertyPage_ID"); //$NON-NLS-1$ //$NON-NLS-2$
		page.setElement(new PTServerLocation("Main", stream)); //$NON-NLS-1$
		Shell shell = new Shell(PlatformUI.getWorkbench().getActiveWorkbenchWindow().getShell());
		PTDesignPath designPath;
		try {
			page.createControl(shell);
			designPath = (PTDesignPath) ServerUITestApplication.field(page, "_designPath"); //$NON-NLS-1$
		} finally {
			shell.dispose();
		}
		TreeSet<String> projects = new TreeSet<String>(designPath == null ? Set.of() : designPath.getByNameNodes().keySet());
		return "[P1]".equals(projects.toString()) ? null : "the diagram shows the projects " + projects; //$NON-NLS-1$ //$NON-NLS-2$
	}

	/**
	 * The SPARQL search page, as the search dialog creates it, sends the typed query over the
	 * stream's URL and shows the query service's response: the stream's index holds CUSTNO.
	 */
	static String sparqlPage() throws Exception {
		PTSPARQLServerSearchPage page = (PTSPARQLServerSearchPage) create("org.eclipse.search.searchPages", PTSPARQLServerSearchPage._PAGE_ID); //$NON-NLS-1$
		page.setContainer((ISearchPageContainer) java.lang.reflect.Proxy.newProxyInstance(ServerPageChecks.class.getClassLoader(),
				new Class<?>[] { ISearchPageContainer.class }, (proxy, method, args) -> method.getReturnType() == boolean.class ? Boolean.FALSE
						: method.getReturnType() == int.class ? Integer.valueOf(0) : null));
		IWorkspace stream = (IWorkspace) SCMPlatform.getWorkspaceManager(PTRepositoryManager.getTeamRepository())
				.findWorkspaces(IWorkspaceSearchCriteria.FACTORY.newInstance().setExactName("Stream"), 1, null).get(0); //$NON-NLS-1$
		Shell shell = new Shell(PlatformUI.getWorkbench().getActiveWorkbenchWindow().getShell());
		try {
			page.createControl(shell);
			((Button) ServerUITestApplication.field(page, "_ckbUrl")).setSelection(true); //$NON-NLS-1$
			((Text) ServerUITestApplication.field(page, "_txtUrl")).setText(PTServerSearchPattern.getStreamURL(stream.getItemId().getUuidValue())); //$NON-NLS-1$
			((Text) ServerUITestApplication.field(page, "_txtQuery")).setText("SELECT ?name WHERE { ?design ?property ?name FILTER (str(?name) = \"CUSTNO\") } LIMIT 1"); //$NON-NLS-1$ //$NON-NLS-2$
			page.performAction();
			String response = ((Text) ServerUITestApplication.field(page, "_txtResponse")).getText(); //$NON-NLS-1$
			return response.contains("CUSTNO") ? null : "the page shows the response " + response; //$NON-NLS-1$ //$NON-NLS-2$
		} finally {
			shell.dispose();
		}
	}
}
