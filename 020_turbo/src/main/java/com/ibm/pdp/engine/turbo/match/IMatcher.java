package com.ibm.pdp.engine.turbo.match;

import com.ibm.pdp.engine.extension.IMatchingExtension;
import com.ibm.pdp.engine.turbo.core.Segment;
import com.ibm.pdp.engine.turbo.core.UserChangeSet;

/**
 * Matches a UserChangeSet. Set the change set, and optionally an IMatchingExtension, then call one
 * match overload: all segments with default parameters, one segment, a start-to-end range, or a
 * range given by begin and end identification.
 */
public interface IMatcher
{
   public final static String copyright = "Licensed Materials - Property of Example Software\n" +
      "5724-T07\n" +
      "(C) Copyright Example Software 2010. " +
      "  All rights reserved.\n" +
      "US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Software.";


   /**
    * Retrieve the UserChangeSet from which the IMatcher is built
    */
   public UserChangeSet getChangeSet();

   /**
    * Set the changSet to be matched
    * @param changeSet
    */
   public void setChangeSet(UserChangeSet changeSet);

   /**
    * Retrieve the IMatchingExtension used in the matching process
    */
   public IMatchingExtension getMatchingExtension();

   /**
    * Set the IMatchingExtension used in the matching process
    * @param matchingExtension
    */
   public void setMatchingExtension(IMatchingExtension matchingExtension);

   /**
    * Start the matching process with the default parameters
    */
   public boolean match();

   /**
    * Start the matching process for the specified segment
    * @param segment
    */
   public boolean match (Segment segment);
   
   /**
    * Start the matching process for the segments between the specified start and end segments
    * @param start
    * @param end
    */
   public boolean match(Segment start, Segment end);
   
   /**
    * Start the matching process for the segments identified by the begin identification and the end identification
    * @param begin
    * @param end
    */
   public boolean match(int begin , int end);

}
