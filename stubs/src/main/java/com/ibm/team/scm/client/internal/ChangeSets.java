/*
 * Stand-in for the team repository API, which no registry serves: written from this project's callers.
 */
package com.ibm.team.scm.client.internal;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.Set;
import java.util.TreeMap;
import java.util.TreeSet;

import com.ibm.team.repository.client.internal.RepositoryItems;
import com.ibm.team.repository.common.UUID;
import com.ibm.team.scm.common.IChangeSet;
import com.ibm.team.scm.common.IComponentHandle;

/**
 * The changes of a repository workspace against its deliver target (the workspace its .flow file names),
 * component by component. A file that the target lacks, or holds with other content and an older date, is
 * outgoing; a file that the workspace lacks, or holds with other content and an older date, is incoming.
 * The outgoing files are grouped into change sets: those recorded in the workspace's .changesets folder
 * (NUMBER.properties: component, active, paths) and, for the files no record holds, the component's open one.
 */
public final class ChangeSets {

	/** A change set of a component of the workspace; the open one has no number until it is recorded. */
	public final class ChangeSet implements IChangeSet {

		final RepositoryItems.Component component;

		final Set<String> paths = new TreeSet<String>();

		Integer number;

		boolean active = true;

		ChangeSet(RepositoryItems.Component component) {
			this.component = component;
		}

		public UUID getItemId() {
			return UUID.forName("changeset:" + workspace.getName() + "/" + (number == null ? component.getName() : number));
		}

		public IComponentHandle getComponent() {
			return component;
		}

		/** The outgoing files of this change set, as /PROJECT/.../NAME. */
		public Set<String> getPaths() {
			return paths;
		}
	}

	private final RepositoryItems.Workspace workspace;

	private final File records;

	public ChangeSets(RepositoryItems.Workspace workspace) {
		this.workspace = workspace;
		records = new File(workspace.getFolder(), ".changesets");
	}

	/** The files under a folder as PREFIX/.../NAME, leaving out the dot-names but .project, as components do. */
	public static Map<String, File> files(File folder, String prefix) {
		Map<String, File> files = new TreeMap<String, File>();
		for (File child : RepositoryItems.listSorted(folder)) {
			if (!child.getName().startsWith(".") || child.getName().equals(".project")) {
				if (child.isDirectory()) {
					files.putAll(files(child, prefix + "/" + child.getName()));
				} else {
					files.put(prefix + "/" + child.getName(), child);
				}
			}
		}
		return files;
	}

	public static boolean sameContent(File one, File other) {
		try {
			return Files.mismatch(one.toPath(), other.toPath()) == -1;
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
	}

	/** Each changed file of the component: true when it is outgoing, false when it is incoming. */
	private Map<String, Boolean> changes(RepositoryItems.Component component) {
		Map<String, Boolean> changes = new TreeMap<String, Boolean>();
		RepositoryItems.Workspace target = workspace.getDeliverTarget();
		if (target == null) {
			return changes;
		}
		Map<String, File> mine = files(component.getFolder(), "");
		Map<String, File> theirs = files(new File(target.getFolder(), component.getName()), "");
		for (Map.Entry<String, File> file : theirs.entrySet()) {
			File own = mine.get(file.getKey());
			if (own == null || !sameContent(own, file.getValue())) {
				changes.put(file.getKey(), own != null && own.lastModified() >= file.getValue().lastModified());
			}
		}
		for (String path : mine.keySet()) {
			if (!theirs.containsKey(path)) {
				changes.put(path, true);
			}
		}
		return changes;
	}

	/** The incoming files of the component. */
	public Set<String> incoming(RepositoryItems.Component component) {
		Set<String> incoming = new TreeSet<String>();
		for (Map.Entry<String, Boolean> change : changes(component).entrySet()) {
			if (!change.getValue()) {
				incoming.add(change.getKey());
			}
		}
		return incoming;
	}

	/** The change sets of the component that hold outgoing files, each with those files only. */
	public List<ChangeSet> outgoing(RepositoryItems.Component component) {
		Set<String> outgoing = new TreeSet<String>();
		for (Map.Entry<String, Boolean> change : changes(component).entrySet()) {
			if (change.getValue()) {
				outgoing.add(change.getKey());
			}
		}
		List<ChangeSet> changeSets = new ArrayList<ChangeSet>();
		ChangeSet open = new ChangeSet(component);
		open.paths.addAll(outgoing);
		try {
			for (ChangeSet recorded : recorded().values()) {
				if (recorded.component.getName().equals(component.getName())) {
					open.paths.removeAll(recorded.paths);
					recorded.paths.retainAll(outgoing);
					if (!recorded.paths.isEmpty()) {
						changeSets.add(recorded);
					}
				}
			}
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
		if (!open.paths.isEmpty()) {
			changeSets.add(open);
		}
		return changeSets;
	}

	/** The recorded change sets, by number. */
	private TreeMap<Integer, ChangeSet> recorded() throws IOException {
		TreeMap<Integer, ChangeSet> changeSets = new TreeMap<Integer, ChangeSet>();
		for (File file : RepositoryItems.listSorted(records)) {
			Properties properties = new Properties();
			try (InputStream in = new FileInputStream(file)) {
				properties.load(in);
			}
			ChangeSet changeSet = new ChangeSet(new RepositoryItems.Component(new File(workspace.getFolder(), properties.getProperty("component"))));
			changeSet.number = Integer.valueOf(file.getName().substring(0, file.getName().indexOf('.')));
			changeSet.active = Boolean.parseBoolean(properties.getProperty("active"));
			for (String path : properties.getProperty("paths", "").split("\n")) {
				if (!path.isEmpty()) {
					changeSet.paths.add(path);
				}
			}
			changeSets.put(changeSet.number, changeSet);
		}
		return changeSets;
	}

	private void record(ChangeSet changeSet) throws IOException {
		if (changeSet.number == null) {
			TreeMap<Integer, ChangeSet> recorded = recorded();
			changeSet.number = recorded.isEmpty() ? 1 : recorded.lastKey() + 1;
		}
		Properties properties = new Properties();
		properties.setProperty("component", changeSet.component.getName());
		properties.setProperty("active", String.valueOf(changeSet.active));
		properties.setProperty("paths", String.join("\n", changeSet.paths));
		records.mkdirs();
		try (OutputStream out = new FileOutputStream(new File(records, changeSet.number + ".properties"))) {
			properties.store(out, null);
		}
	}

	/** A new active change set, with no changes yet, in the component of this workspace. */
	public ChangeSet create(IComponentHandle component) throws IOException {
		for (RepositoryItems.Component each : workspace.getComponents()) {
			if (each.getItemId().equals(component.getItemId())) {
				ChangeSet changeSet = new ChangeSet(each);
				record(changeSet);
				return changeSet;
			}
		}
		throw new IOException(component.getItemId() + " is not in " + workspace.getName());
	}

	/** Closes the change sets: later changes no longer go into them. */
	public void close(List<? extends IChangeSet> changeSets) throws IOException {
		for (IChangeSet changeSet : changeSets) {
			((ChangeSet) changeSet).active = false;
			record((ChangeSet) changeSet);
		}
	}

	/** Moves the changes of the files (file items of this workspace) from the change sets orig to the first of dest. */
	public void relocate(List<?> dest, List<?> files, List<?> orig) throws IOException {
		ChangeSet target = (ChangeSet) dest.get(0);
		Set<String> moved = new TreeSet<String>();
		for (Object file : files) {
			moved.add("/" + target.component.getFolder().toPath().relativize(((RepositoryItems.FileItem) file).getFile().toPath())
					.toString().replace(File.separatorChar, '/'));
		}
		for (Object each : orig) {
			ChangeSet source = (ChangeSet) each;
			source.paths.removeAll(moved);
			if (source.number != null) {
				record(source);
			}
		}
		target.paths.addAll(moved);
		record(target);
	}
}
