/*
 * Abstract subtype of StateModel that adds no members of its own.
 */
package unnamed;

public abstract class BaseNodeState extends StateModel {}
