/*
 * Stand-in for the IDE's build information of one resource.
 */
package org.eclipse.cdt.managedbuilder.core;

public interface IResourceInfo {
}
