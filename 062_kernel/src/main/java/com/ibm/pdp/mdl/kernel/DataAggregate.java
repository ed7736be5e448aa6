package com.ibm.pdp.mdl.kernel;

/**
 * Data definition whose description is a DataAggregateDescription, a group of data components.
 */
public interface DataAggregate extends DataDefinition {
} // DataAggregate
