/*
 * Stand-in for the compare element of the team repository client
 * (com.ibm.team.filesystem.rcp.ui.internal.compare.InputStreamProviderTypedElement), which no
 * registry serves: written from this project's callers, on Eclipse's compare API.
 */
package com.ibm.team.filesystem.rcp.ui.internal.compare;

import java.io.InputStream;
import java.util.function.Supplier;

import org.eclipse.compare.IStreamContentAccessor;
import org.eclipse.compare.ITypedElement;
import org.eclipse.swt.graphics.Image;

/**
 * A compared version of a file from the repository, whose contents a provider of input streams
 * reads.
 */
public class InputStreamProviderTypedElement implements ITypedElement, IStreamContentAccessor {

	private final String name;

	private final Supplier<InputStream> provider;

	public InputStreamProviderTypedElement(String name, Supplier<InputStream> provider) {
		this.name = name;
		this.provider = provider;
	}

	public InputStream getContents() {
		return provider.get();
	}

	public String getName() {
		return name;
	}

	public Image getImage() {
		return null;
	}

	public String getType() {
		int dot = name.lastIndexOf('.');
		return dot < 0 ? ITypedElement.UNKNOWN_TYPE : name.substring(dot + 1);
	}
}
