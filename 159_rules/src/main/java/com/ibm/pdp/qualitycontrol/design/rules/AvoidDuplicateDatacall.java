/*
 * Reports names that occur more than once in a segment description, counting names reached through
 * groups, redefines and called segments. analyzeResource resets the shared sets. The segment-type
 * handlers then pass their segment to analyseSegmentDescription, which seeds a name set with the
 * segment's own name and walks the CE lines recursively. Every name that fails to add to that set
 * goes into _duplicateNames. The rule passes only when that set stays empty, and getExtraLabel
 * lists its contents sorted.
 */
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
import com.ibm.pdp.maf.rpp.pac.segment.LogicalViewDataTypeValues;
import com.ibm.pdp.maf.rpp.pac.segment.RedefinesGroup;
import com.ibm.pdp.maf.rpp.pac.segment.SegmentComponent;
import com.ibm.pdp.maf.rpp.pac.segment.UndefinedDataElementComponent;
import com.ibm.pdp.qualitycontrol.design.provider.AbstractDesignRule;
import com.ibm.pdp.qualitycontrol.design.provider.DesignEntityResource;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class AvoidDuplicateDatacall extends AbstractDesignRule {
	
	/**
	 * Names seen more than once during the current analyzeResource call. It is shared by every
	 * description walked in that call and read by getExtraLabel.
	 */
	Set<String> _duplicateNames = null;
	/**
	 * Design ids of called segments already expanded in this call, so each called segment's lines
	 * are walked at most once.
	 */
	Set<String> _segmentComponentIds = null;
	
	/**
	 * {@inheritDoc}
	 */
	@Override
	public boolean analyzeResource(DesignEntityResource resource) {
		// Both sets are recreated for each resource, so findings from an earlier resource don't
		// carry over. The collect methods rely on them being non-null.
		_duplicateNames = new HashSet<String>();
		_segmentComponentIds = new HashSet<String>();
		return analyzeSpecificType(resource);
	}
	
	/**
	 * Set for each analyzed segment and used to keep the analyzed segment from being expanded again
	 * when it is called from its own description.
	 */
	AbstractSegment _abstractSegment = null;

	/**
	 * {@inheritDoc}
	 */
	protected boolean analyzeSegment(DesignEntityResource resource) {
		// analyseSegmentDescription sets this field again, so the other segment handlers get the
		// same self-call guard.
		_abstractSegment = resource.getSegment();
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
	 * Analyse the content of the segment to check if there is no duplicated
	 * name
	 * 
	 * @param segment
	 *            segment
	 * @return true if rule is OK
	 */
	protected boolean analyseSegmentDescription(AbstractSegment segment) {
		// Without a segment there is nothing to check, so the rule passes and the shared sets stay
		// unchanged.
		if (segment == null)
			return true;
		_abstractSegment = segment;
		Set<String> names = new HashSet<String>();
		// Seeding with the segment's own name makes a component that has the segment's name count
		// as a duplicate.
		names.add(segment.getName());
		collectDuplicateName(segment.getCELines(), names);
		// The result covers every duplicate collected since analyzeResource, not only this
		// segment's. Example: for lines X, Y, X the names become {seg, X, Y}. The second X fails
		// to add, so _duplicateNames becomes {X} and the result is false.
		return _duplicateNames.isEmpty();
	}
	/**
	 * Collects the duplicated names of the given lines.
	 */
	protected void collectDuplicateName(List<CELine> ceLinesList, Set<String> names) {
		for(CELine lines : ceLinesList) {
			collectDuplicateNameCELines(lines, names);
		}
	}
	
	/**
	 * Dispatches a line according to its kind.
	 */
	protected void collectDuplicateNameCELines(CELine ceLines, Set<String> names) {
		if (ceLines instanceof Component) {
			collectDuplicateNameComponent((Component) ceLines, names);
		} else if (ceLines instanceof LogicalViewComponent) {
			collectDuplicateNameLogicalViewComponent((LogicalViewComponent) ceLines, names);
		} else if (ceLines instanceof RedefinesGroup){
			// A redefines group is walked with the same name set, so names inside it collide with
			// names outside it.
			collectDuplicateName(((RedefinesGroup)ceLines).getSetOfRedefines(), names);
		}
	}

	/**
	 * Collects the duplicated names of a component; called segments are
	 * visited only once.
	 */
	protected void collectDuplicateNameComponent(Component component, Set<String> names) {
		if (component instanceof DataElementComponent) {
			// Set.add returns false when the name is already present, and that is the only
			// duplicate test.
			if (!names.add(((DataElementComponent) component).getDataElement().getName()))
				_duplicateNames.add(((DataElementComponent) component).getDataElement().getName());
		
		} else if (component instanceof UndefinedDataElementComponent) {
			if (!names.add(((UndefinedDataElementComponent) component).getName()))
					_duplicateNames.add(((UndefinedDataElementComponent)component).getName());
		
		} else if (component instanceof GroupComponent) {
			if (!names.add(((GroupComponent)component).getName()))
				_duplicateNames.add(((GroupComponent)component).getName());
		
			// The group name is recorded before its children are walked, so a child with the
			// group's name is reported.
			collectDuplicateName(((GroupComponent)component).getCompositionGroup(), names);
		
		} else if (component instanceof SegmentComponent) {
			if (!names.add(((SegmentComponent)component).getSegment().getName()))
				_duplicateNames.add(((SegmentComponent)component).getSegment().getName());
		
			AbstractSegment abstractSegment = ((SegmentComponent)component).getSegment();
			String designId = abstractSegment.getDesignId();
			// A called segment is expanded only on its first call, and never when it is the
			// segment being analyzed. Example: calling segment B twice reports B's name as a
			// duplicate, but B's lines are walked once, so its element names are not reported a
			// second time.
			if (!_segmentComponentIds.contains(designId) && !(designId.equals(_abstractSegment.getDesignId()))) {
				_segmentComponentIds.add(designId);
				collectDuplicateName(abstractSegment.getCELines(), names);
			}
		}
	}
	/**
	 * Collects the duplicated names of a logical view component.
	 */
	protected void collectDuplicateNameLogicalViewComponent(LogicalViewComponent component, Set<String> names) {
		if (component instanceof LVDataElementComponent) {
			LVDataElementComponent lvDE = (LVDataElementComponent)component;
			String name = lvDE.getDataElement().getName();
			LogicalViewDataTypeValues typeValue = lvDE.getDataType();
			// Elements whose data type is _E are skipped and add no name.
			if (typeValue != LogicalViewDataTypeValues._E) 
				if (!names.add(name))
					_duplicateNames.add(name);
		
		} else if (component instanceof LVGroupComponent) {
			if (!names.add(((LVGroupComponent)component).getName()))
				_duplicateNames.add(((LVGroupComponent)component).getName());
			
			collectDuplicateName(((LVGroupComponent)component).getCompositionGroup(), names);
		} else if (component instanceof LVSegmentComponent) {
			if (!names.add(((LVSegmentComponent)component).getSegment().getName()))
				_duplicateNames.add(((LVSegmentComponent)component).getSegment().getName());
			
			String designId = ((LVSegmentComponent)component).getSegment().getDesignId();
			// Same visit guard as for segment calls, so segments that call each other end.
			if (!_segmentComponentIds.contains(designId) && !(designId.equals(_abstractSegment.getDesignId()))) {
				_segmentComponentIds.add(designId);
				collectDuplicateName(((LVSegmentComponent)component).getSegment().getCELines(), names);
			}
		}
	}
	
    /**
     * {@inheritDoc}
     */
    @Override
    public String getExtraLabel() {
      // The names are copied and sorted so the label is stable. For {Y, X} it reads " [X, Y]", and
      // " []" when nothing was found.
      List<String> myList = new ArrayList<String>(_duplicateNames);
      Collections.sort(myList);
      return " " + myList.toString();
    }
}
