/*
 * Validates a report category and, on request, its edition lines. The inherited entity checks run
 * first, followed by checks on the category ID: it must not be "ZZ", must not be blank, and must
 * be unique among the report's categories. Each line of the category condition must fit in 35
 * characters. When isRecursive is set, a PacEditionLineMarker checks each edition line and is told
 * which line comes first. Last comes a warning about totalisation lines, which counts across the
 * whole report. Errors and warnings are added to the markers list and written as resource markers
 * in the same way as the other checks, and the highest severity is returned.
 */
package com.ibm.pdp.mdl.pacbase.marker.impl;

import com.ibm.pdp.explorer.plugin.IPTMarkerFacet;
import com.ibm.pdp.mdl.kernel.Entity;
import com.ibm.pdp.mdl.kernel.RadicalEntity;
import com.ibm.pdp.mdl.kernel.marker.impl.EntityMarker;
import com.ibm.pdp.mdl.kernel.util.Marker;
import com.ibm.pdp.mdl.pacbase.PacCategory;
import com.ibm.pdp.mdl.pacbase.PacEditionLine;
import com.ibm.pdp.mdl.pacbase.PacEditionLineTotalisationTypeValues;
import com.ibm.pdp.mdl.pacbase.PacReport;
import com.ibm.pdp.mdl.pacbase.PacbasePackage;
import com.ibm.pdp.mdl.pacbase.impl.PacbaseImplLabel;

import java.util.Iterator;
import java.util.List;

import org.eclipse.core.resources.IMarker;
import org.eclipse.emf.ecore.EStructuralFeature;

public class PacCategoryMarker extends EntityMarker {

	/**
	 * {@inheritDoc}
	 */
	@Override
	public int checkMarkers(IPTMarkerFacet markerFacet, Entity eObject, boolean isRecursive, boolean markResource,
			List<String> paths, List<Marker> markers) {
		assert eObject instanceof PacCategory;
		PacCategory pacCategory = (PacCategory) eObject;

		int severity = super.checkMarkers(markerFacet, eObject, isRecursive, markResource, paths, markers);
		// checkCompatibilityMarkers receives the running severity and returns it, raised when
		// needed, so taking the max again keeps the higher of the two values.
		severity = Math.max(checkCompatibilityMarkers(markerFacet, pacCategory, isRecursive, markResource, paths,
				severity, markers), severity);

		// Every finding except the ID checks is attached to the owning report's DLines feature,
		// not to a feature of the category.
		EStructuralFeature eStructuralFeature = PacbasePackage.eINSTANCE.getPacReport_DLines();

		if (!isUnique(pacCategory)) {
			severity = Math.max(severity, IMarker.SEVERITY_ERROR);
			String[] array = { pacCategory.getCategoryID() };
			String message = PacbaseImplLabel.getString(PacbaseImplLabel.PacReportImpl_CATEGORY_UNICITY, array);
			if (markResource) {
				pacCategory.addMarker(eStructuralFeature, markerFacet.getMarkerType(), message, IMarker.SEVERITY_ERROR,
						IMarker.PRIORITY_HIGH);
			}
			if (markers != null) {
				markers.add(new Marker(IMarker.SEVERITY_ERROR, eStructuralFeature, message));
			}
		}

		// Each line of the category condition is limited to 35 characters
		boolean conditionLengthOK = true;
		int numLine = 1;
		String cond = pacCategory.getCategoryCondition();
		// A condition of 35 characters or fewer passes as a whole. A longer one is split on the
		// platform line separator, and the first line over 35 characters fails, with numLine set
		// to its 1-based index. For example, lines of 20 and 40 characters fail with numLine 2. A
		// long condition that has no separator fails with numLine still 1.
		if (cond.length() <= 35) {
			conditionLengthOK = true;
		} else {
			// The split uses the line.separator system property, so a condition whose lines are
			// separated in another way is treated as one long line.
			if (cond.contains(System.getProperty("line.separator"))) {
				String[] details = cond.split(System.getProperty("line.separator"));
				for (int i = 0; i < details.length; i++) {
					if (details[i].length() <= 35) {
						conditionLengthOK = true;
						numLine = i + 1;
					} else {
						conditionLengthOK = false;
						numLine = i + 1;
						break;
					}
				}
			} else {
				conditionLengthOK = false;
			}
		}

		if (!conditionLengthOK) {
			severity = Math.max(severity, IMarker.SEVERITY_ERROR);
			String[] array = { pacCategory.getCategoryID(), Integer.toString(numLine) };
			String message = PacbaseImplLabel.getString(PacbaseImplLabel.PacReportImpl_CATEGORY_CONDITION_LENGTH,
					array);
			if (markResource) {
				pacCategory.addMarker(eStructuralFeature, markerFacet.getMarkerType(), message, IMarker.SEVERITY_ERROR,
						IMarker.PRIORITY_HIGH);
			}
			if (markers != null) {
				markers.add(new Marker(IMarker.SEVERITY_ERROR, eStructuralFeature, message));
			}
		}

		// check Edition Line
		if (isRecursive && pacCategory.getEditionLines() != null && !pacCategory.getEditionLines().isEmpty()) {
			boolean isFirst = true;
			PacEditionLineMarker editionLineMarker = new PacEditionLineMarker();
			for (Iterator i = pacCategory.getEditionLines().iterator(); i.hasNext();) {
				PacEditionLine edline = ((PacEditionLine) i.next());
				severity = Math.max(severity,
						editionLineMarker.checkMarkers(markerFacet, edline, isRecursive, markResource, paths, markers,
								isFirst));
				isFirst = false;
			}
		}

		// The returned category is the one holding the thirteenth T or * totalisation line in the
		// report, or null when there are no more than twelve.
		PacCategory aCat = isTotalisationLinesOK(pacCategory);
		if (aCat != null) {

			// The warning goes to the category that reaches the limit and to every later category
			// that has a totalisation line. For example, if the thirteenth line is in the category
			// at index 2, a category at index 3 with a T line is warned, but the one at index 1 is
			// not.
			if ((((this.getRank(pacCategory) >= this.getRank(aCat))) && (hasTotalisationType(pacCategory)))) {
				severity = Math.max(severity, IMarker.SEVERITY_WARNING);
				String[] array = { pacCategory.getCategoryID() };
				String message = PacbaseImplLabel
						.getString(PacbaseImplLabel.PacEditionLineImpl_EXCEEDED_TOTALISATION, array);
				eStructuralFeature = PacbasePackage.eINSTANCE.getPacReport_DLines();
				if (markers != null) {
					markers.add(new Marker(IMarker.SEVERITY_WARNING, eStructuralFeature, message));
				}
				if (markResource) {
					pacCategory.addMarker(eStructuralFeature, markerFacet.getMarkerType(), message,
							IMarker.SEVERITY_WARNING, IMarker.PRIORITY_NORMAL);
				}
			}
		}

		return severity;
	}

	private int checkCompatibilityMarkers(IPTMarkerFacet markerFacet, PacCategory pacCategory, boolean isRecursive,
			boolean markResource, List<String> paths, int severity, List<Marker> markers) {
		// equals is case-sensitive, so this check catches only the upper-case ID "ZZ".
		if (pacCategory.getCategoryID().equals("ZZ")) {
			severity = Math.max(severity, IMarker.SEVERITY_ERROR);
			String[] array = {};
			String message = PacbaseImplLabel.getString(PacbaseImplLabel.PacCategoryImpl_ID_CANNOT_BE_ZZ, array);
			EStructuralFeature eStructuralFeature = PacbasePackage.eINSTANCE.getPacCategory_CategoryID();
			if (markers != null) {
				markers.add(new Marker(IMarker.SEVERITY_ERROR, eStructuralFeature, message));
			}
			if (markResource) {
				pacCategory.addMarker(eStructuralFeature, markerFacet.getMarkerType(), message, IMarker.SEVERITY_ERROR,
						IMarker.PRIORITY_HIGH);
			}
		}
		// trim catches an ID made only of spaces as well as an empty one.
		if (pacCategory.getCategoryID().trim().length() == 0) {
			severity = Math.max(severity, IMarker.SEVERITY_ERROR);
			String[] array = {};
			String message = PacbaseImplLabel.getString(PacbaseImplLabel.PacCategoryImpl_ID_CANNOT_BE_EMPTY, array);
			EStructuralFeature eStructuralFeature = PacbasePackage.eINSTANCE.getPacCategory_CategoryID();
			if (markers != null) {
				markers.add(new Marker(IMarker.SEVERITY_ERROR, eStructuralFeature, message));
			}
			if (markResource) {
				pacCategory.addMarker(eStructuralFeature, markerFacet.getMarkerType(), message, IMarker.SEVERITY_ERROR,
						IMarker.PRIORITY_HIGH);
			}
		}
		return severity;
	}

	private boolean isUnique(PacCategory pacCategory) {
		// Compares the ID case-insensitively with every other category of the owning report,
		// skipping this category by identity. An owner that is not a PacReport always counts as
		// unique.
		RadicalEntity radicalObject = pacCategory.getOwner();
		if (radicalObject instanceof PacReport) {
			PacReport pacReport = (PacReport) radicalObject;
			for (Iterator i = pacReport.getDLines().iterator(); i.hasNext();) {
				PacCategory aCategory = (PacCategory) i.next();
				if (aCategory != pacCategory) {
					if (pacCategory.getCategoryID().equalsIgnoreCase(aCategory.getCategoryID())) {
						return false;
					}
				}
			}
		}
		return true;
	}

	private PacCategory isTotalisationLinesOK(PacCategory pacCategory) {

		// Every Report shall have no more than 12 total fields.
		PacReport pacReport = ((PacReport) pacCategory.getOwner());

		int count = 0;
		// Walks categories in report order and counts only the T and * totalisation types.
		for (Iterator i = pacReport.getDLines().iterator(); i.hasNext();) {
			PacCategory aCat = (PacCategory) i.next();
			for (Iterator j = aCat.getEditionLines().iterator(); j.hasNext();) {
				PacEditionLine aPacEditionLine = (PacEditionLine) j.next();
				if (aPacEditionLine.getTotalisationType().equals(PacEditionLineTotalisationTypeValues._T_LITERAL)
						|| aPacEditionLine.getTotalisationType().equals(PacEditionLineTotalisationTypeValues._STAR_LITERAL)) {
					count++;
				}

				// The count is tested after each edition line, so the category returned is the one
				// whose line takes the count from 12 to 13.
				if (count > 12) {
					return aCat;
				}
			}
		}
		return null;
	}

	private int getRank(PacCategory pacCategory) {
		// The rank is the position in the report's DLines of the first category whose ID matches
		// exactly (case-sensitive).
		PacReport report = (PacReport) pacCategory.getOwner();
		for (int i = 0; i <= report.getDLines().size(); i++) {
			PacCategory currentCat = (PacCategory) report.getDLines().get(i);
			if (currentCat.getCategoryID().equals(pacCategory.getCategoryID())) {
				return i;
			}
		}
		return 0;
	}

	private boolean hasTotalisationType(PacCategory pacCategory) {
		// Returns true on the first edition line with a T or * totalisation type.
		for (Iterator j = pacCategory.getEditionLines().iterator(); j.hasNext();) {
			PacEditionLine aPacEditionLine = (PacEditionLine) j.next();
			if (aPacEditionLine.getTotalisationType().equals(PacEditionLineTotalisationTypeValues._T_LITERAL)
					|| aPacEditionLine.getTotalisationType().equals(PacEditionLineTotalisationTypeValues._STAR_LITERAL)) {
				return true;
			}
		}
		return false;
	}
}
