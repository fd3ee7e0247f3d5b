// Stand-in for EMF Compare's AbstractMerger: the merger's test alone; merging itself is the host's.
package org.eclipse.emf.compare.merge;

import org.eclipse.emf.compare.Diff;

public abstract class AbstractMerger {

	public abstract boolean isMergerFor(Diff target);
}
