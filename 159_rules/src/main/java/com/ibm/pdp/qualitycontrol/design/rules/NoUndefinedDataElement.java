package com.ibm.pdp.qualitycontrol.design.rules;

import com.ibm.pdp.maf.rpp.pac.segment.AbstractSegment;
import com.ibm.pdp.maf.rpp.pac.segment.CELine;
import com.ibm.pdp.maf.rpp.pac.segment.Component;
import com.ibm.pdp.maf.rpp.pac.segment.DataElementComponent;
import com.ibm.pdp.maf.rpp.pac.segment.GroupComponent;
import com.ibm.pdp.maf.rpp.pac.segment.LVDataElementComponent;
import com.ibm.pdp.maf.rpp.pac.segment.LVGroupComponent;
import com.ibm.pdp.maf.rpp.pac.segment.LVSegmentComponent;
import com.ibm.pdp.maf.rpp.pac.segment.LogicalViewComponent;
import com.ibm.pdp.maf.rpp.pac.segment.RedefinesGroup;
import com.ibm.pdp.maf.rpp.pac.segment.SegmentComponent;
import com.ibm.pdp.maf.rpp.pac.segment.UndefinedDataElementComponent;
import com.ibm.pdp.qualitycontrol.design.provider.AbstractDesignRule;
import com.ibm.pdp.qualitycontrol.design.provider.DesignEntityResource;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Fails when a segment description, counting groups, redefines and called segments, holds an
 * undefined data element component.
 */
public class NoUndefinedDataElement extends AbstractDesignRule {

	/**
	 * Names of segments already expanded during the current analysis; it only lives for one call
	 * of analyseSegmentDescription.
	 */
	protected Set<String> segmentNames;
	
	/**
	 * {@inheritDoc}
	 */
	@Override
	public boolean analyzeResource(DesignEntityResource resource) {
		return analyzeSpecificType(resource);
	}

	/**
	 * {@inheritDoc}
	 */
	protected boolean analyzeSegment(DesignEntityResource resource) {
		return analyseSegmentDescription(resource.getSegment());
	}
	
	/**
	 * {@inheritDoc}
	 */
	protected boolean analyzeMonoStructureSegment(DesignEntityResource resource) {
		return analyseSegmentDescription(resource.getMonoStructureSegment());
	}
	
	/**
	 * {@inheritDoc}
	 */
	protected boolean analyzeLogicalViewSegment(DesignEntityResource resource) {
		return analyseSegmentDescription(resource.getLogicalViewSegment());
	}
	
	/**
	 * {@inheritDoc}
	 */
	protected boolean analyzeTableSegment(DesignEntityResource resource) {
		return analyseSegmentDescription(resource.getTableSegment());
	}
	
	
	/**
	 * Analyze the content of the segment to check if there is no undefined
	 * data element
	 * 
	 * @param segment
	 *            segment
	 * @return true if rule is OK
	 */
	protected boolean analyseSegmentDescription(AbstractSegment segment) {
		// Created before the null check, so a null segment still leaves a fresh set rather than
		// the null from the previous call.
		segmentNames = new HashSet<String>();
		if (segment == null)
			return true;
		// The segment's own name is seeded so it is never expanded again when it calls itself.
		segmentNames.add(segment.getName());
		boolean result = !hasUndefinedDataElement(segment.getCELines());
		// The next analysis creates its own set, so this one is released here.
		segmentNames = null; // no need to keep that for the next one.
		return result;
	}

	/**
	 * Tells whether one of the given lines holds an undefined data element.
	 */
	protected boolean hasUndefinedDataElement(List<CELine> ceLinesList) {
		// Stops at the first undefined element found; later lines are not visited.
		for(CELine lines : ceLinesList) {
			if (hasUndefinedDataElementCELines(lines)) {
				return true;
			}
		}
		return false;
	}
	/**
	 * Dispatches a line according to its kind.
	 */
	protected boolean hasUndefinedDataElementCELines(CELine ceLines) {
		if (ceLines instanceof Component) {
			return hasUndefinedDataElementComponent((Component) ceLines);
		} else if (ceLines instanceof LogicalViewComponent) {
			return hasUndefinedDataElementLogicalViewComponent((LogicalViewComponent) ceLines);
		} else if (ceLines instanceof RedefinesGroup){
			return hasUndefinedDataElement(((RedefinesGroup)ceLines).getSetOfRedefines());
		}
		// Line kinds other than components, logical view components and redefines never fail the
		// rule.
		return false;
	}
	
	/**
	 * Tells whether a component is or holds an undefined data element.
	 */
	protected boolean hasUndefinedDataElementComponent(Component component) {
		if (component instanceof DataElementComponent) {
			return false;
		} else if (component instanceof UndefinedDataElementComponent) {
			return true;
		} else if (component instanceof GroupComponent) {
			return hasUndefinedDataElement(((GroupComponent)component).getCompositionGroup());
		} else if (component instanceof SegmentComponent) {
			AbstractSegment segment = ((SegmentComponent)component).getSegment();
			// Set.add returns false for a name already seen, so each called segment is expanded
			// once per analysis and cycles end. A repeated call answers false.
			if (segmentNames.add(segment.getName())) { // don't treat segment twice
				return hasUndefinedDataElement(segment.getCELines());
			}
		}
		return false;
	}
	/**
	 * Tells whether a logical view component holds an undefined data element.
	 */
	protected boolean hasUndefinedDataElementLogicalViewComponent(LogicalViewComponent component) {
		if (component instanceof LVDataElementComponent) {
			return false;
		} else if (component instanceof LVGroupComponent) {
			return hasUndefinedDataElement(( (LVGroupComponent) component).getCompositionGroup());
		} else if (component instanceof LVSegmentComponent) {
			AbstractSegment segment = ((LVSegmentComponent)component).getSegment();
			// Shares the visited set with plain segment calls, so a segment reached both ways is
			// expanded only once.
			if (segmentNames.add(segment.getName())) {// don't treat segment twice
				return hasUndefinedDataElement(((LVSegmentComponent)component).getSegment().getCELines());
			}
		}
		return false;
	}
}
