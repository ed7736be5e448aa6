package com.ibm.pdp.explorer.model.marker;

import org.eclipse.core.resources.IMarker;
import org.eclipse.ui.IMarkerResolution;
import org.eclipse.ui.IMarkerResolutionGenerator;

/**
 * Offers the quick fixes of a design out-of-sync marker: synchronize with the master, or open the
 * comparator.
 */
public class PTSyncQuickFixGenerator implements IMarkerResolutionGenerator {

	@Override
	public IMarkerResolution[] getResolutions(IMarker marker) {
		return new IMarkerResolution[] { new PTSyncQuickFix(marker, PTSyncQuickFix._SYNCHRONIZE_FIX),
				new PTSyncQuickFix(marker, PTSyncQuickFix._OPEN_COMPARATOR_FIX) };
	}
}
