/*
 * Checks a segment's description for data element, group and embedded segment names that occur
 * more than once, and records each repeated name. analyzeResource resets the per-resource state
 * and then dispatches by entity type to one of the four segment hooks. Each hook stores the root
 * segment and walks its CE lines. The walk descends through groups, redefinition sets and embedded
 * segments with one shared names set, so a name repeated at any depth counts. The rule passes only
 * when nothing repeats, and getExtraLabel reports what the last analysis found.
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

public class AvoidDuplicateDatacall extends AbstractDesignRule
{
    /**
     * Names seen more than once during the current resource's walk; analyzeResource resets it and
     * getExtraLabel reads it, so the label always reflects the last analyzed resource.
     */
    Set<String>         _duplicateNames      = null;
    /**
     * Design ids of embedded segments already walked for the current resource; each one is
     * expanded at most once, however many times or places it is embedded.
     */
    Set<String>         _segmentComponentIds = null;
    /**
     * Root segment of the current analysis; the embedding guards dereference its design id, so it
     * must be set before collectDuplicateName runs.
     */
    AbstractSegment     _abstractSegment     = null;
    
    public static final String copyright = "Licensed Materials - Property of Example Corp\n" + //$NON-NLS-1$
        "5725-H03\n" + //$NON-NLS-1$
        "(C) Copyright Example Corp. 2011, 2023.   All rights reserved.\n" + //$NON-NLS-1$
        "US Government Users Restricted Rights - Use, duplication or disclosure " + //$NON-NLS-1$
        "restricted by GSA ADP Schedule Contract with Example Corp."; //$NON-NLS-1$
    
    public AvoidDuplicateDatacall()
    {
        super();
    }

    public boolean analyzeResource(DesignEntityResource resource)
    {
    	// Fresh state per resource, so names and visited ids from a previous resource cannot leak
    	// into this result.
    	_duplicateNames = new HashSet<String>() ;
    	_segmentComponentIds = new HashSet<String>();
    	_abstractSegment = null;
        return analyzeSpecificType(resource);
    }



    /**
     * Each of these four type hooks records the root before walking, because the component methods
     * read _abstractSegment in their guards.
     */
    protected boolean analyzeSegment(DesignEntityResource resource)
    {
        _abstractSegment = resource.getSegment();
        return analyseSegmentDescription(resource.getSegment());
    }
    
    protected boolean analyzeMonoStructureSegment(DesignEntityResource resource)
    {
        _abstractSegment = resource.getMonoStructureSegment();
        return analyseSegmentDescription(resource.getMonoStructureSegment());
    }
    
    protected boolean analyzeLogicalViewSegment(DesignEntityResource resource)
    {
        _abstractSegment = resource.getLogicalViewSegment();
        return analyseSegmentDescription(resource.getLogicalViewSegment());
    }
    
    protected boolean analyzeTableSegment(DesignEntityResource resource)
    {
        _abstractSegment = resource.getTableSegment();
        return analyseSegmentDescription(resource.getTableSegment());
    }
    
    protected boolean analyseSegmentDescription(AbstractSegment segment)
    {
        if(segment == null)
        {
            return true;
        }

        // Seeding the root's own name means a component named like the segment itself is reported
        // as a duplicate.
        Set<String> names = new HashSet<String>();
        names.add(segment.getName());

        collectDuplicateName(segment.getCELines(), names);

        // True only when the whole walk, nested levels included, found no repeated name.
        return _duplicateNames.isEmpty();
    }

    protected void collectDuplicateName(List<CELine> ceLinesList, Set<String> names)
    {
        for(CELine lines :ceLinesList)
        {
        	collectDuplicateNameCELines(lines, names);
        }       
    }

    /**
     * Dispatches one CE line by kind; a line of any other kind adds nothing to the names.
     */
    protected void collectDuplicateNameCELines(CELine ceLines, Set<String> names)
    {
        if(ceLines instanceof Component)
        {
        	collectDuplicateNameComponent((Component)ceLines, names);
        }
        else if( ceLines instanceof LogicalViewComponent)
        {
            collectDuplicateNameLogicalViewComponent((LogicalViewComponent)ceLines, names);  			
        }
        else if(ceLines instanceof RedefinesGroup)
        {
            // Every redefinition in the set is walked with the same names set, so a name reused
            // across alternative redefinitions is also reported.
            collectDuplicateName(((RedefinesGroup)ceLines).getSetOfRedefines(), names);
        }
    }
    
    protected void collectDuplicateNameComponent(Component component, Set<String> names)
    {
    	if(component instanceof DataElementComponent)
    	{
    	  // Set.add returns false when the name is already present, which is how a repeat is
    	  // detected; a name seen three times is still stored once.
    	  if (!names.add(((DataElementComponent)component).getDataElement().getName()))
    	  {
    		  _duplicateNames.add(((DataElementComponent)component).getDataElement().getName());
    	  }
    	}
    	else if(component instanceof UndefinedDataElementComponent )
    	{
    	  if (!names.add(((UndefinedDataElementComponent)component).getName()))
    	  {
    		  _duplicateNames.add(((UndefinedDataElementComponent)component).getName());
    	  }
    	}
    	else if(component instanceof GroupComponent)
    	{
    	  if (!names.add(((GroupComponent)component).getName()))
    	  {
    		  _duplicateNames.add(((GroupComponent)component).getName());
    	  }
    	  // Children are walked after the group's own name and share the names set, so a child
    	  // named like its group counts as a duplicate.
    	  collectDuplicateName(((GroupComponent)component).getCompositionGroup(), names);
    	}
    	else if(component instanceof SegmentComponent )
    	{
    	  if (!names.add(((SegmentComponent)component).getSegment().getName()))
    	  {
    		  _duplicateNames.add(((SegmentComponent)component).getSegment().getName());
    	  }
          // Example: if HA0 embeds HA1 twice, the second HA1 name fails names.add and is reported,
          // but its lines are not walked again because its design id is already in
          // _segmentComponentIds.
          AbstractSegment abstractSegment = ((SegmentComponent)component).getSegment();
          // Recursive case: segment HA0 contains a segment HA1.
          // If HA1 also contains HA0, it must not be analyzed (infinite loop)
          String designId = abstractSegment.getDesignId();
          if(false == _segmentComponentIds.contains(designId) && 
             false == designId.equals(_abstractSegment.getDesignId()))
          {
              _segmentComponentIds.add(designId);
              collectDuplicateName(abstractSegment.getCELines(), names);
          }
    	}    	
    }
    
    /**
     * Mirrors collectDuplicateNameComponent for logical view lines; only the data element branch
     * can skip the check.
     */
    protected void collectDuplicateNameLogicalViewComponent(LogicalViewComponent component, Set<String> names)
    {
        if(component instanceof LVDataElementComponent)
        {
          LVDataElementComponent lvDE = (LVDataElementComponent)component;
          String name = lvDE.getDataElement().getName();
          LogicalViewDataTypeValues typeValue = lvDE.getDataType();
          
          // Data elements of type _E are not checked
          if ( (typeValue != LogicalViewDataTypeValues._E) && (!names.add(name)))
          {
              _duplicateNames.add(name);
          }
        }
        else if(component instanceof LVGroupComponent)
        {
          if (!names.add(((LVGroupComponent)component).getName()))
          {
              _duplicateNames.add(((LVGroupComponent)component).getName());
          }
          collectDuplicateName(((LVGroupComponent)component).getCompositionGroup(), names);

        }
        else if(component instanceof LVSegmentComponent )
        {
          if (!names.add(((LVSegmentComponent)component).getSegment().getName()))
          {
              _duplicateNames.add(((LVSegmentComponent)component).getSegment().getName());
          }
          String designId = ((LVSegmentComponent)component).getSegment().getDesignId();
          // Same visit guard as for SegmentComponent, so mutual embedding ends.
          if(false == _segmentComponentIds.contains(designId) && 
             false == designId.equals(_abstractSegment.getDesignId()))
          {
              _segmentComponentIds.add(designId);
              collectDuplicateName(((LVSegmentComponent)component).getSegment().getCELines(), names);
          }
        }
    }

    /**
     * Returns a leading space plus the sorted duplicates in list form, e.g. " [A, B]" for the set
     * {B, A}, or " []" when none were found.
     */
    public String getExtraLabel()
    {
        List<String> myList = new ArrayList<String>(_duplicateNames);
        Collections.sort(myList);
        return new StringBuilder(" ").append(myList.toString()).toString(); //$NON-NLS-1$        
    }
}
