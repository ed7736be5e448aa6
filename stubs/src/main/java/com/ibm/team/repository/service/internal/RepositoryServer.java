/*
 * Stand-in for the team repository API, which no registry serves: written from this project's callers.
 */
package com.ibm.team.repository.service.internal;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.BindException;
import java.util.HashMap;
import java.util.Map;
import java.util.Properties;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IConfigurationElement;
import org.eclipse.core.runtime.IExtensionRegistry;
import org.eclipse.core.runtime.RegistryFactory;

import com.ibm.team.jfs.app.oauth.IOAuthImplicitKeyService;
import com.ibm.team.repository.common.TeamRepositoryException;

/**
 * The repository server, run in this process on a folder of this machine: the folder named by the
 * system property team.repository.folder. Its repository.properties holds the user and password that
 * logins must give (user, password), the port of the HTTP side on the loopback address (http.port, 0
 * for any free port) and the configuration properties of the services. Workspaces are folders under
 * workspaces/, their components the folders inside them; project areas are folders under
 * projectareas/. Services are registered on com.ibm.team.repository.services.
 */
public final class RepositoryServer {

	public static final String FOLDER_PROPERTY = "team.repository.folder";

	private static RepositoryServer instance;

	private final File folder;

	private final Properties config = new Properties();

	private final Map<Class<?>, Object> services = new HashMap<Class<?>, Object>();

	private final OAuthKeys oauthKeys = new OAuthKeys();

	private HttpSide http;

	/** The port of this process's last HTTP side: a later repository of port 0 takes it again, so that URLs built once stay valid. */
	private static int lastPort;

	private RepositoryServer(File folder) throws TeamRepositoryException {
		this.folder = folder;
		File properties = new File(folder, "repository.properties");
		try (InputStream in = new FileInputStream(properties)) {
			config.load(in);
		} catch (IOException e) {
			throw new TeamRepositoryException("no repository configured at " + properties, e);
		}
		services.put(IOAuthImplicitKeyService.class, oauthKeys);
	}

	public static synchronized RepositoryServer getDefault() throws TeamRepositoryException {
		String path = System.getProperty(FOLDER_PROPERTY);
		if (path == null) {
			throw new TeamRepositoryException("the setting " + FOLDER_PROPERTY + " names no repository folder");
		}
		File folder = new File(path).getAbsoluteFile();
		if (instance == null || !instance.folder.equals(folder)) {
			if (instance != null && instance.http != null) {
				instance.http.stop();
			}
			instance = new RepositoryServer(folder);
		}
		return instance;
	}

	public File getFolder() {
		return folder;
	}

	public String getConfigProperty(String name) {
		return config.getProperty(name);
	}

	/** Refuses every user and password but the configured ones. */
	public void checkLogin(String user, String password) throws TeamRepositoryException {
		if (user == null || password == null || !user.equals(config.getProperty("user"))
				|| !password.equals(config.getProperty("password"))) {
			throw new TeamRepositoryException("login refused for user " + user);
		}
	}

	public OAuthKeys getOAuthKeys() {
		return oauthKeys;
	}

	/** The server's URL, its HTTP side started on the loopback address on first use. */
	public synchronized String getPublicRepositoryURL() throws TeamRepositoryException {
		if (http == null) {
			int port = Integer.parseInt(config.getProperty("http.port", "0"));
			try {
				try {
					http = new HttpSide(this, port == 0 && lastPort > 0 ? lastPort : port);
				} catch (BindException taken) {
					http = new HttpSide(this, port);
				}
			} catch (IOException e) {
				throw new TeamRepositoryException("the HTTP side cannot start", e);
			}
			lastPort = http.getPort();
		}
		return "http://127.0.0.1:" + http.getPort() + "/";
	}

	/** The service registered for the interface, created once. */
	public synchronized Object getService(Class<?> serviceInterface) throws TeamRepositoryException {
		Object service = services.get(serviceInterface);
		if (service == null) {
			IExtensionRegistry registry = RegistryFactory.getRegistry();
			IConfigurationElement[] elements = registry == null ? new IConfigurationElement[0]
					: registry.getConfigurationElementsFor("com.ibm.team.repository.services");
			for (IConfigurationElement element : elements) {
				if (serviceInterface.getName().equals(element.getAttribute("interface"))) {
					try {
						service = element.createExecutableExtension("class");
					} catch (CoreException e) {
						throw new TeamRepositoryException("service " + serviceInterface.getName() + " cannot start", e);
					}
					services.put(serviceInterface, service);
					break;
				}
			}
		}
		if (service == null) {
			throw new TeamRepositoryException("no service " + serviceInterface.getName());
		}
		return service;
	}
}
