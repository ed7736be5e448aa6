/*
 * Produces icons and text for the lines of a volume editor's outline: title lines, call lines that
 * reference another entity, and search request lines. When the editor is editable, call and
 * request lines are checked for markers and the severity becomes an overlay key, and call line
 * text is resolved through the element wrapper found on the editor's resolving paths. Otherwise
 * the called entity is labelled directly. Call line icons are delegated to a
 * PacbaseCallLabelProvider built on the same editor data. Request line text is assembled from the
 * search expression, the display names of the searched folders and the limit-to criterion.
 */
package com.ibm.pdp.mdl.volume.editor.provider;

import com.ibm.etools.webtools.flatui.LinkLabel;
import com.ibm.pdp.explorer.editor.tool.PTEditorData;
import com.ibm.pdp.explorer.model.PTElement;
import com.ibm.pdp.explorer.model.PTFacet;
import com.ibm.pdp.explorer.model.PTFolder;
import com.ibm.pdp.explorer.model.PTLocation;
import com.ibm.pdp.explorer.model.PTModelLabel;
import com.ibm.pdp.explorer.model.PTModelManager;
import com.ibm.pdp.explorer.model.marker.PTMarkerManager;
import com.ibm.pdp.explorer.plugin.PTExplorerPlugin;
import com.ibm.pdp.explorer.view.tool.PTDecorator;
import com.ibm.pdp.mdl.kernel.RadicalEntity;
import com.ibm.pdp.mdl.kernel.util.KernelLabel;
import com.ibm.pdp.mdl.pacbase.PacCallLine;
import com.ibm.pdp.mdl.pacbase.PacLimitToValues;
import com.ibm.pdp.mdl.pacbase.PacRequest;
import com.ibm.pdp.mdl.pacbase.PacRequestLine;
import com.ibm.pdp.mdl.pacbase.PacSearchRequest;
import com.ibm.pdp.mdl.pacbase.PacTitleLine;
import com.ibm.pdp.mdl.pacbase.editor.provider.PacbaseCallLabelProvider;
import com.ibm.pdp.mdl.volume.editor.VolumeEditorLabel;

import java.util.HashMap;
import java.util.Map;

import org.eclipse.jface.viewers.LabelProvider;
import org.eclipse.swt.accessibility.AccessibleAdapter;
import org.eclipse.swt.accessibility.AccessibleEvent;
import org.eclipse.swt.graphics.Image;

/**
 * Label provider for Volume editor
 *
 */
public class VolumeDLineLabelProvider extends LabelProvider {
	
	public static final String copyright = 
			"Licensed Materials - Property of IBM\n5725-H03\n" +
					"(C) Copyright IBM Corp. 2014, 2018.   " +
					"All rights reserved.\nUS Government Users Restricted Rights - Use, duplication or disclosure " +
					"restricted by GSA ADP Schedule Contract with IBM Corp.";

	private PTDecorator _decorator;
	private PacbaseCallLabelProvider _labelProvider;
	private PTEditorData _editorData;
	/**
	 * Maps folder codes to display names; getDisplayNames builds it on first use and keeps it for
	 * the provider's lifetime.
	 */
	private Map<String, String> _displayNames;

	/**
	 * Constructor
	 *
	 * @param editorData editor data
	 */
	public VolumeDLineLabelProvider(PTEditorData editorData)  {
		super();
		_decorator = PTDecorator.getInstance();
		_editorData = editorData;
		// The call label provider shares this editor data, so its icons depend on the same editor
		// state.
		_labelProvider = new PacbaseCallLabelProvider(_editorData);
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public Image getImage(Object element) {
		Image image = PTExplorerPlugin.getDefault().getImage("unknown");
		int alignment = 3;
		String key = "";
		// Stays -1 and the key stays empty when the editor is not editable.
		int severity = -1;

		if (element instanceof PacTitleLine) {
			PacTitleLine line = (PacTitleLine) element;
			image = _decorator.decorateImage(line, key, alignment);
		} else if (element instanceof PacCallLine) {
			PacCallLine line = (PacCallLine) element;
			if (_editorData.isEditable()) {
				// Call lines pass true as the second checkMarkers argument, while request lines
				// below pass false.
				severity = PTMarkerManager.checkMarkers(line, true, false, _editorData.getResolvingPaths(), null);
				key = _decorator.getOverlayKey(severity);
			}
			RadicalEntity target = line.getCalledInstance();
			if (target != null) {
				// The icon comes from the called entity; with no called instance the unknown icon
				// remains.
				image = _labelProvider.getImage(target);
			} 
		} else if (element instanceof PacRequestLine) {
			PacRequestLine line = (PacRequestLine) element;
			if (_editorData.isEditable()) {
				// The line's marker severity is turned into an overlay key that decorateImage
				// draws over the request line icon.
				severity = PTMarkerManager.checkMarkers(line, false, false, _editorData.getResolvingPaths(), null);
				key = _decorator.getOverlayKey(severity);
			}
			image = _decorator.decorateImage(line, key, alignment);
		}

		return image;
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public String getText(Object element) {
		String text = PTModelLabel.getString(PTModelLabel._UNKNOWN);

		if (element instanceof PacTitleLine) {
			PacTitleLine line = (PacTitleLine) element;
			// The title label is the level, two spaces, then the text; for example, level 2 with
			// empty text gives "2  " followed by the untitled label.
			StringBuilder builder = new StringBuilder(Integer.toString(line.getLevel()));
			builder.append("  ");
			if (line.getText().length() == 0) {
				builder.append(VolumeEditorLabel.getString(VolumeEditorLabel._UNTITLED));
			} else {
				builder.append(line.getText());
			}
			text = builder.toString();
		} else if (element instanceof PacCallLine) {
			PacCallLine line = (PacCallLine) element;
			RadicalEntity target = line.getCalledInstance();
			if (target != null) {
				String type = target.eClass().getName();
				if (_editorData.isEditable()) {
					// In editable mode the target is looked up as a wrapper on the resolving
					// paths; when none is found, the unresolved-resource message names the proxy
					// instead.
					PTLocation bLocation = PTModelManager.getLocation(target.getLocation());
					PTElement bElement = bLocation.getWrapper(target, _editorData.getResolvingPaths());
					if (bElement != null) {
						PTFacet facet = PTModelManager.getFacet("pacbase");
						text = facet.getLabelProvider(type).getText(bElement);
					} else {
						String[] bindings = new String[] {target.getProxyName()};
						text = KernelLabel.getString(KernelLabel._UNRESOLVED_RESOURCE, bindings);					
					}
				} else {
					// In read-only mode the pacbase facet labels the target directly, chosen by
					// its EClass name.
					PTFacet facet = PTModelManager.getFacet("pacbase");
					text = facet.getLabelProvider(type).getText(target);					
				}
			} else {
				// A call line without a called instance shows the missing-reference message.
				text = KernelLabel.getString(KernelLabel._MISSING_REFERENCE);
			}
		} else if (element instanceof PacRequestLine) {
			PacRequestLine line = (PacRequestLine) element;
			PacRequest request = line.getRequest();
			if (request instanceof PacSearchRequest) {
				PacSearchRequest searchRequest = (PacSearchRequest) request;

				StringBuilder inBuilder = new StringBuilder();
				// Only codes that have a display name are kept, joined by ", "; for codes A, X, B
				// where X is unknown, the result is A's name, ", ", then B's name.
				for (int i = 0; i < searchRequest.getSearchFor().size(); i++) {
					String code = searchRequest.getSearchFor().get(i);
					if (getDisplayNames().containsKey(code)) {
						if (inBuilder.length() > 0) {
							inBuilder.append(", ");
						}
						inBuilder.append(getDisplayNames().get(code));
					}
				}

				// A limit-to value other than name, label or keyword leaves the criterion empty.
				String limitTo = "";
				if (searchRequest.getLimitTo() == PacLimitToValues._NAME_LITERAL) {
					limitTo = VolumeEditorLabel.getString(VolumeEditorLabel._NAME);
				} else if (searchRequest.getLimitTo() == PacLimitToValues._LABEL_LITERAL) {
					limitTo = VolumeEditorLabel.getString(VolumeEditorLabel._LABEL);
				} else if (searchRequest.getLimitTo() == PacLimitToValues._KEYWORD_LITERAL) {
					limitTo = VolumeEditorLabel.getString(VolumeEditorLabel._KEYWORD);
				}

				// The three bindings fill the request line message in order: expression, folder
				// list and criterion. A request that is not a search request keeps the unknown
				// label.
				String[] bindings = new String[] {searchRequest.getExpression(), inBuilder.toString(), limitTo};
				text = VolumeEditorLabel.getString(VolumeEditorLabel._REQUEST_LINE_LABEL, bindings);
			}
		}
		return text;
	}

	/**
	 * Fills the map from the predefined folders of a new PTLocation for the preferred facet. Later
	 * calls reuse the cached map even if the preferred facet changes.
	 */
	private Map<String, String> getDisplayNames() {
		if (_displayNames == null) {
			_displayNames = new HashMap<String, String>();
			PTLocation location = new PTLocation(null);
			for (PTFolder folder : location.getPredefinedFolders(PTModelManager.getPreferredFacet())) {
				_displayNames.put(folder.getName(), folder.getDisplayName());
			}
		}
		return _displayNames;
	}


	/**
	 * Set the accessible name of a link label
	 *
	 * @param linkLabel link label
	 * @param title label text
	 */
	public void getAccessibility(final LinkLabel linkLabel, final String title) {
		// Each call adds another listener. The name is read when queried: the title, then the
		// link's current tooltip with no separator, and a null title reads "null".
		linkLabel.getAccessible().addAccessibleListener(new AccessibleAdapter() {
			public void getName(AccessibleEvent e) {
				e.result = new StringBuilder(String.valueOf(title)).append(linkLabel.getToolTipText()).toString();
			}
		});
	}

}
